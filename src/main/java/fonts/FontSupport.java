/*
 * Fetches a font family from a provider and wraps each returned FontInfo in a FontEntry, giving
 * back the status code with the entries. An instance also stores the last typeface it is handed.
 */
package fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.typeface.FontEntry;

import result.FontFetchResult;

/**
 * Fetches fonts from a font provider through androidx.core's FontsContractCompat; an instance is
 * the callback that receives a loaded typeface.
 */
public final class FontSupport {
    /** The typeface last handed to onTypefaceLoaded. */
    public Typeface typeface;

    /** Throws when the request's provider is not installed. */
    public static FontFetchResult fetchFonts(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        // The null argument is the cancellation signal, so the fetch cannot be cancelled from
        // here.
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        FontsContractCompat.FontInfo[] infos = result.getFonts();
        // A failed fetch has no fonts.
        FontEntry[] fonts = null;
        if (infos != null) {
            fonts = new FontEntry[infos.length];
            for (int i = 0; i < infos.length; i++) {
                fonts[i] = new FontEntry(infos[i]);
            }
        }
        // The status code is passed on unchanged, with fonts null when the result had no font
        // list.
        return new FontFetchResult(result.getStatusCode(), fonts);
    }

    public void onTypefaceLoaded(Typeface typeface) {
        this.typeface = typeface;
    }
}
