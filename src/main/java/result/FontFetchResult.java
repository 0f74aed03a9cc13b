/*
 * Immutable pair of a provider's status code and the fonts it returned; the array reference is
 * stored as given, not copied.
 */
package result;

import app.typeface.FontEntry;

/**
 * A font provider's answer: its status (0 ok, 1 wrong certificates, other failures) and its fonts.
 */
public final class FontFetchResult {
    public final int statusCode;
    public final FontEntry[] fonts;

    public FontFetchResult(int statusCode, FontEntry[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
