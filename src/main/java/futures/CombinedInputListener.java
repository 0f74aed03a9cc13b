/*
 * Records one input's outcome into a CombinedFuture's values list at its index and counts the
 * input down. The shared state is the target's values list, its remaining counter and its
 * completer, which CompleterResolver stores; the input that brings the counter to zero completes
 * the whole with a copy of the list.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Kind 2: runs once input index of a CombinedFuture is done and puts its outcome into the whole.
 */
public final class CombinedInputListener implements Runnable {
    public final CombinedFuture target;
    public final int index;
    public final ListenableFuture input;
    public final int kind;

    public CombinedInputListener(CombinedFuture target, int index, ListenableFuture input, int kind) {
        this.target = target;
        this.index = index;
        this.input = input;
        this.kind = kind;
    }

    /**
     * Stores the value in its slot. A failed input fails the whole only with allMustSucceed;
     * otherwise its slot stays null. A cancelled input cancels the whole. Every input counts down,
     * and the last one completes the whole with the list.
     */
    @Override
    public void run() {
        ArrayList values = target.values;
        if (values == null) {
            // The whole is already done and has dropped its values.
            return;
        }
        try {
            // Reaching this line means the input is done; its value fills slot index, which must
            // already exist in the list.
            values.set(index, Futures.getDone(input));
        } catch (CancellationException e) {
            // False means the inputs' threads are not interrupted.
            target.cancel(false);
        } catch (ExecutionException e) {
            if (target.allMustSucceed) {
                // The cause is unwrapped so the whole fails with the input's own exception, not
                // with the wrapper.
                target.completer.setException(e.getCause());
            }
        } finally {
            // The finally block counts every input, failed or cancelled too, so zero is reached
            // once: with 2 remaining, the next finisher makes it 1 and the last makes it 0 and
            // completes.
            if (target.remaining.decrementAndGet() == 0) {
                // Read again because cleanup may have cleared the field since the check at the
                // top.
                values = target.values;
                if (values != null) {
                    // Consumers get a copy apart from the internal list; a slot whose input failed
                    // without allMustSucceed holds null.
                    target.completer.set(new ArrayList(values));
                }
            }
        }
    }
}
