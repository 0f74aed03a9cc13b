package collection;

import androidx.collection.ArrayMap;

/**
 * A compact map (androidx ArrayMap); TransitionManager keeps each scene root's running
 * transitions in it.
 */
public final class CompactMap extends ArrayMap<Object, Object> {
}
