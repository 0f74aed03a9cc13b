/*
 * One static, process-wide map; an entry goes away once its view key is no longer strongly
 * reachable.
 */
package viewsupport;

import java.util.WeakHashMap;

/**
 * Data kept for views; the map holds its views weakly.
 */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
