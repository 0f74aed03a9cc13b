/*
 * The FontSupport held here stores whatever typeface onTypefaceLoaded hands it in its own typeface
 * field.
 */
package callback;

import fonts.FontSupport;

/**
 * Holds the callback that a loaded typeface is handed to; null when no one waits.
 */
public final class TaggedResolver {
    public final FontSupport callback;

    public TaggedResolver(FontSupport callback) {
        this.callback = callback;
    }
}
