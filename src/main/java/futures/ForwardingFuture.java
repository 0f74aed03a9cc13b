/*
 * ListenableFuture that forwards every call to a delegate; ChainingFuture builds on it. The
 * no-argument constructor creates the delegate with CallbackToFutureAdapter, so results arrive
 * through completer, while the other constructor wraps an existing future. transform chains an
 * AsyncFunction after this future.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    public CallbackToFutureAdapter.Completer completer;

    public static ForwardingFuture wrap(ListenableFuture future) {
        // An existing ForwardingFuture is returned as is, so wrapping twice adds no layer.
        return future instanceof ForwardingFuture ? (ForwardingFuture) future : new ForwardingFuture(future);
    }

    public ForwardingFuture() {
        this.delegate = CallbackToFutureAdapter.getFuture(new CompleterResolver(16, this));
    }

    public ForwardingFuture(ListenableFuture delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    final boolean setException(Throwable exception) {
        CallbackToFutureAdapter.Completer completer = this.completer;
        // Returns false when completer is null.
        return completer != null ? completer.setException(exception) : false;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    public final ForwardingFuture transform(AsyncFunction function, Executor executor) {
        // The chain takes this future as its input, and its run is executed on the given executor
        // once this future completes.
        ChainingFuture chain = new ChainingFuture(function, this);
        addListener(chain, executor);
        return chain;
    }

    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public final boolean isDone() {
        return this.delegate.isDone();
    }
}
