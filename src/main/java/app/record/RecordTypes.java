/*
 * TYPES snapshots the enum in declaration order; selected is shared mutable state that starts at
 * MEETING.
 */
package app.record;

/**
 * 所有记录类型以及当前选中的记录类型
 */
public abstract class RecordTypes {
    public static final RecordType[] TYPES = RecordType.values();

    public static RecordType selected = RecordType.MEETING;

}
