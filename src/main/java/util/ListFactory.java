/*
 * Wraps an array as a list: set writes through to the array, while add and remove throw
 * UnsupportedOperationException.
 */
package util;

import java.util.Arrays;
import java.util.List;

public abstract class ListFactory {
    /** A fixed-size list over the items, in their order. */
    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }
}
