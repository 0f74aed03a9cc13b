/*
 * An LruCache of typefaces by String key; sizeOf is not overridden, so each entry counts as one
 * toward maxSize.
 */
package collection;

import android.graphics.Typeface;

import androidx.collection.LruCache;

/**
 * The loader's typefaces by key, keeping the most recently used up to the given count.
 */
public final class BoundedCache extends LruCache<String, Typeface> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
