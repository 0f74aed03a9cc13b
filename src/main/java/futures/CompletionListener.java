/*
 * Runnable registered as a future listener, in one of two modes fixed by the constructor. Mode 0,
 * used by ChainingFuture.run, copies the pending future's value, cancellation or failure into that
 * chaining future and then clears its pendingFuture. Mode 1 reads a finished future and reports it
 * to a FutureCallback.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CompletionListener implements Runnable {
    // 0: hands the pending future's result to a ChainingFuture, 1: reports a future's result to a FutureCallback
    public final int mode;
    public final Future future;
    public final Object target;

    public CompletionListener(ChainingFuture future, ListenableFuture input) {
        this.mode = 0;
        this.target = future;
        this.future = input;
    }

    public CompletionListener(Future future, FutureCallback callback) {
        this.mode = 1;
        this.future = future;
        this.target = callback;
    }

    public final void run() {
        Object value;
        switch (this.mode) {
            case 0:
                try {
                    // This runs as the pending future's listener, so that future has completed by
                    // now.
                    value = Futures.getUninterruptibly(this.future);
                    CallbackToFutureAdapter.Completer c = ((ChainingFuture) this.target).completer;
                    // The value is dropped if the chaining future has no completer.
                    if (c != null) {
                        c.set(value);
                    }
                } catch (CancellationException e) {
                    ((ChainingFuture) this.target).cancel(false);
                } catch (ExecutionException e2) {
                    ((ChainingFuture) this.target).setException(e2.getCause());
                } finally {
                    ((ChainingFuture) this.target).pendingFuture = null;
                }
                return;
            default:
                FutureCallback callback = (FutureCallback) this.target;
                try {
                    value = Futures.getDone(this.future);
                } catch (ExecutionException exception) {
                    Throwable cause = exception.getCause();
                    // An ExecutionException without a cause is reported itself as the failure.
                    callback.onFailure(cause != null ? cause : exception);
                    return;
                } catch (RuntimeException | Error throwable) {
                    callback.onFailure(throwable);
                    return;
                }
                // onSuccess is called outside the try, so an exception it throws propagates
                // instead of reaching onFailure.
                callback.onSuccess(value);
        }
    }

    public final String toString() {
        switch (this.mode) {
            case 1:
                // Mode 1 text is the simple class name, a comma and the callback's own toString.
                return CompletionListener.class.getSimpleName() + "," + ((FutureCallback) this.target);
            default:
                return super.toString();
        }
    }
}
