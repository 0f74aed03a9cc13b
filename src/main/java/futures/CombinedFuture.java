/*
 * Future that gathers the results of a list of input futures into one list, in input order. Each
 * input gets a CombinedInputListener carrying its index, run on the given executor. The combined
 * result goes through the completer of a delegate built with CallbackToFutureAdapter, and get,
 * cancel and the status checks all read that delegate.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    public CallbackToFutureAdapter.Completer completer;
    public List futures;
    public ArrayList values;
    /**
     * Count of inputs still to report; it starts at the number of inputs.
     */
    public final AtomicInteger remaining;
    /**
     * When true, get stops its per-input wait at the first failed input.
     */
    public final boolean allMustSucceed;

    public CombinedFuture(ArrayList futures, boolean allMustSucceed, Executor executor) {
        this.futures = futures;
        this.values = new ArrayList(futures.size());
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        this.delegate = CallbackToFutureAdapter.getFuture(new CompleterResolver(17, this));
        addListener(new CombinedFutureCleanup(7, this), new DirectExecutor());
        if (this.futures.isEmpty()) {
            // With no inputs the result is an empty list, set right away.
            this.completer.set(new ArrayList(this.values));
        } else {
            int i;
            // one slot per input, filled in as each input completes
            for (i = 0; i < this.futures.size(); i++) {
                // Slots are filled before any listener is registered, so every index a listener
                // receives already exists in values.
                this.values.add(null);
            }
            for (i = 0; i < this.futures.size(); i++) {
                ListenableFuture listenable = (ListenableFuture) this.futures.get(i);
                listenable.addListener(new CombinedInputListener(this, i, listenable, 2), executor);
            }
        }
    }

    public final Object get() throws InterruptedException, ExecutionException {
        // The field is not final and may be null, so it is read once into a local; when null, get
        // only waits on the delegate.
        List<ListenableFuture> snapshot = this.futures;
        if (!(snapshot == null || isDone())) {
            loop0:
            for (ListenableFuture listenable : snapshot) {
                while (!listenable.isDone()) {
                    try {
                        listenable.get();
                    } catch (Error e) {
                        throw e;
                    } catch (InterruptedException e2) {
                        throw e2;
                    } catch (Throwable th) {
                        // Without allMustSucceed the loop moves on, because the failed input is
                        // now done. Example: with three inputs and the second failing under
                        // allMustSucceed, only the first two are waited on here.
                        if (this.allMustSucceed) {
                            break loop0;
                        }
                    }
                }
            }
        }
        return (List) this.delegate.get();
    }

    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timed form skips the per-input wait and relies only on the delegate.
        return (List) this.delegate.get(timeout, unit);
    }

    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        List<ListenableFuture> snapshot = this.futures;
        if (snapshot != null) {
            for (ListenableFuture listenable : snapshot) {
                // Each input is cancelled with the same flag before the delegate.
                listenable.cancel(mayInterruptIfRunning);
            }
        }
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public final boolean isDone() {
        return this.delegate.isDone();
    }
}
