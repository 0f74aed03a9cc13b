/*
 * Either outcome of a typeface fetch: the Typeface constructor fixes result at 0, and the int
 * constructor leaves typeface null.
 */
package app.typeface;

import android.graphics.Typeface;

/**
 * What a typeface fetch gives: a typeface with result 0, or no typeface and a result code.
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
