package s;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future of androidx.concurrent's CallbackToFutureAdapter, under the listenable type the files use.
 */
public final class d_2 implements t2.a_2 {
    private final ListenableFuture future;

    private d_2(ListenableFuture future) {
        this.future = future;
    }

    /** The future whose completer the resolver receives. */
    public static t2.a_2 g(CallbackToFutureAdapter.Resolver resolver) {
        return new d_2(CallbackToFutureAdapter.getFuture(resolver));
    }

    public void a(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }

    public boolean isDone() {
        return future.isDone();
    }

    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
