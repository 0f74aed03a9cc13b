package t2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that runs listeners once it is done.
 */
public interface a_2<V> extends Future<V> {
    /** Runs the listener on the executor once this future is done (addListener). */
    void a(Runnable listener, Executor executor);
}
