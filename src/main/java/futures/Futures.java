/*
 * Blocks for a future's result without giving up on interrupts, and builds already-completed
 * futures through CallbackToFutureAdapter. getDone first checks isDone and then reuses
 * getUninterruptibly, so it never really waits; an unfinished future fails fast with
 * IllegalStateException instead.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Waits for a future's value, and makes futures that are already completed.
 */
public final class Futures {
    private Futures() {
    }

    /** Waits for the future's value through interrupts, then restores the interrupt flag. */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        // Records any interrupt so the loop can keep waiting; the flag is restored once, in
        // finally, not on every catch.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // Swallowed and retried: get is called again until it returns a value or
                    // throws ExecutionException or another exception.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Runs on normal return and on ExecutionException alike, so the caller still sees
                // that an interrupt arrived while it waited.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The value of a future that is done; IllegalStateException if it is not. */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return getUninterruptibly(future);
    }

    /** A future already completed with the value. */
    public static ListenableFuture immediateFuture(Object value) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(value));
    }
}
