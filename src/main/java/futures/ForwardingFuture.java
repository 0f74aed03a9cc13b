package futures;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Forwards every call to the delegate. Failures go through the completer, which stays null until
 * assigned.
 */
public class ForwardingFuture implements t2.a_2 {
    public final t2.a_2 delegate;
    public i0.i_2 completer;

    public static ForwardingFuture wrap(t2.a_2 future) {
        // Avoids wrapping an instance that is already a ForwardingFuture.
        return future instanceof ForwardingFuture ? (ForwardingFuture) future : new ForwardingFuture(future);
    }

    public ForwardingFuture() {
        this.delegate = s.d_2.g(new CompleterResolver(16, this));
    }

    public ForwardingFuture(t2.a_2 delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    public final void a(Runnable listener, Executor executor) {
        this.delegate.a(listener, executor);
    }

    final boolean setException(Throwable exception) {
        i0.i_2 completer = this.completer;
        // Returns false while no completer is set, and the failure is then dropped.
        return completer != null ? completer.b(exception) : false;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    /**
     * The chain is registered as a listener on this future, so it runs on the executor after this
     * future is done. The chain is returned at once.
     */
    public final ForwardingFuture transform(AsyncFunction function, Executor executor) {
        ChainingFuture chain = new ChainingFuture(function, this);
        a(chain, executor);
        return chain;
    }

    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public final boolean isDone() {
        return this.delegate.isDone();
    }
}
