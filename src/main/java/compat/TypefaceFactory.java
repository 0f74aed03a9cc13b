/*
 * Unwraps fetched entries to FontInfo and lets TypefaceCompat build one typeface in the given
 * style.
 */
package compat;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import app.typeface.FontEntry;

/**
 * Builds a typeface from fetched fonts, handed on to androidx.core's TypefaceCompat.
 */
public final class TypefaceFactory {
    public static final TypefaceFactory instance = new TypefaceFactory();

    /** Null when no typeface could be built from the fonts. */
    public Typeface createTypeface(Context context, FontEntry[] fonts, int style) {
        // Keeps the entries' order; an empty fonts array gives an empty infos array.
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        // The null second argument is the cancellation signal, so this build cannot be cancelled.
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
