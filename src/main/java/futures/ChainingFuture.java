/*
 * Future whose result comes from applying an AsyncFunction to an input future's result, then
 * waiting on the future that function returns. ForwardingFuture.transform registers it as a
 * listener on the input, so run executes once the input completes. A CompletionListener later
 * copies the returned future's outcome through the completer. cancel and run coordinate through a
 * one-slot queue carrying the interrupt flag, and the latch holds blocking get calls until run has
 * finished its setup.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainingFuture extends ForwardingFuture implements Runnable {
    /**
     * Volatile because run sets it on one thread while cancel and get read it on others;
     * CompletionListener clears it once it completes.
     */
    public volatile ListenableFuture pendingFuture;
    /**
     * Holds the mayInterruptIfRunning flag that a successful cancel puts here.
     */
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue(1);
    public final CountDownLatch latch = new CountDownLatch(1);
    public AsyncFunction function;
    public ListenableFuture inputFuture;

    public ChainingFuture(AsyncFunction function, ListenableFuture input) {
        this.function = function;
        this.inputFuture = Objects.requireNonNull(input);
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (super.cancel(mayInterruptIfRunning)) {
            // keep the flag for a pending future that is only created later in run()
            boolean wasInterrupted = false;
            try {
                while (true) {
                    try {
                        // The put is retried after each interruption, and the thread's interrupt
                        // status is restored afterwards.
                        this.queue.put(mayInterruptIfRunning);
                        break;
                    } catch (InterruptedException e) {
                        wasInterrupted = true;
                    }
                }
            } finally {
                if (wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // Cancellation is passed on to the input and to the pending future while either field
            // is still set; run clears inputFuture when it ends.
            ListenableFuture input = this.inputFuture;
            if (input != null) {
                input.cancel(mayInterruptIfRunning);
            }
            ListenableFuture pending = this.pendingFuture;
            if (pending != null) {
                pending.cancel(mayInterruptIfRunning);
            }
            return true;
        }
        return false;
    }

    public final Object get() throws InterruptedException, ExecutionException {
        // Waits in the same order as run: the input, then the latch (run has set pendingFuture),
        // then the pending future. A failed input surfaces here as its ExecutionException.
        if (!isDone()) {
            ListenableFuture input = this.inputFuture;
            if (input != null) {
                input.get();
            }
            this.latch.await();
            ListenableFuture pending = this.pendingFuture;
            if (pending != null) {
                pending.get();
            }
        }
        return super.get();
    }

    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long time = timeout;
        if (!isDone()) {
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            if (unit != timeUnit) {
                // Everything works in nanoseconds and each wait's elapsed time is subtracted: a
                // 2-second timeout is 2,000,000,000 ns, and if the input takes 500 ms the latch
                // and pending future share the remaining 1,500,000,000 ns.
                time = timeUnit.convert(timeout, unit);
                unit = timeUnit;
            }
            ListenableFuture input = this.inputFuture;
            if (input != null) {
                long start = System.nanoTime();
                input.get(time, unit);
                time -= Math.max(0, System.nanoTime() - start);
            }
            long start2 = System.nanoTime();
            if (this.latch.await(time, unit)) {
                time -= Math.max(0, System.nanoTime() - start2);
                ListenableFuture pending = this.pendingFuture;
                if (pending != null) {
                    pending.get(time, unit);
                }
            } else {
                throw new TimeoutException();
            }
        }
        return super.get(time, unit);
    }

    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean wasInterrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    wasInterrupted = true;
                }
            }
        } finally {
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final void run() {
        try {
            Throwable cause;
            try {
                Object input;
                try {
                    input = Futures.getUninterruptibly(this.inputFuture);
                } catch (CancellationException e2) {
                    // A cancelled input cancels this future too, without interruption.
                    cancel(false);
                    return;
                } catch (ExecutionException e) {
                    setException(e.getCause());
                    return;
                }
                this.pendingFuture = this.function.apply(input);
                if (isCancelled()) {
                    // cancel marks this future cancelled before queueing the flag, so take waits
                    // for that put; the new future is then cancelled with the same flag.
                    this.pendingFuture.cancel(((Boolean) ChainingFuture.takeUninterruptibly(this.queue)).booleanValue());
                    this.pendingFuture = null;
                    return;
                }
                this.pendingFuture.addListener(new CompletionListener(this, this.pendingFuture), new DirectExecutor());
                return;
            } catch (UndeclaredThrowableException e3) {
                // An exception thrown by the function is unwrapped from
                // UndeclaredThrowableException, or used as is, and becomes this future's failure.
                cause = e3.getCause();
            } catch (Exception | Error e4) {
                cause = e4;
            }
            setException(cause);
        } finally {
            this.function = null;
            this.inputFuture = null;
            // Counting down last releases get callers only after pendingFuture has been set or the
            // failure recorded.
            this.latch.countDown();
        }
    }
}
