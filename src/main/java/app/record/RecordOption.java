/*
 * Describes one labelled field of a record tag. A fixed label and editable flag are set at
 * construction, plus a mutable shown flag and value, all decoded from one bit mask.
 */
package app.record;

import kotlin.jvm.internal.Intrinsics;

public final class RecordOption {
    public final boolean editable;   // 是否可编辑
    public final String key;       // 显示的名称
    public boolean shown;   // 是否显示
    public String value;    // Tag显示的值

    // flags：1 可编辑，2 显示，8 值初始为空字符串（否则为 null，会被检查拒绝）
    public RecordOption(String key, int flags) {
        // Bit 4 is never read. Example: flags 11 (1+2+8) gives an editable, shown field with value
        // ""; flags 9 (1+8) gives an editable, hidden field with value "".
        boolean shown = false;
        if ((flags & 2) != 0) {
            shown = true;
        }
        String value;
        if ((flags & 8) != 0) {
            value = "";
        } else {
            value = null;
        }
        Intrinsics.checkNotNullParameter(value, "value");
        this.editable = (flags & 1) != 0;
        this.shown = shown;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecordOption)) return false;

        RecordOption option = (RecordOption) other;

        if (editable != option.editable) return false;
        if (shown != option.shown) return false;
        if (!Intrinsics.areEqual(key, option.key)) return false;
        if (!Intrinsics.areEqual(value, option.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal options hash alike; because
        // shown and value can change, the hash shifts if an option is edited while stored in a
        // hash set or map.
        int result = editable ? 1 : 0;
        result = 31 * result + (shown ? 1 : 0);
        result = 31 * result + key.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Option(editable=" + editable + ", isShow=" + shown + ", key=" + key + ", value=" + value + ")";
    }
}
