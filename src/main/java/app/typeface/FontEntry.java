/*
 * Pairs a provider's FontInfo with its result code, read from it once when the entry is built.
 */
package app.typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * One font a provider returned, with its result code (0 ok).
 */
public final class FontEntry {
    public final FontsContractCompat.FontInfo info;
    public final int resultCode;

    public FontEntry(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
    }
}
