/*
 * JUnit tests of ForwardingFuture chains built with transform, of CompletionListener reporting
 * through CompleterCallback, and of CombinedFuture, which gathers several inputs into one list.
 * Every chain runs on the shared DIRECT executor. The untimed get calls and the immediate isDone
 * and isCancelled checks rely on each callback having run before the triggering set, setException
 * or cancel returns. Outcomes are read through get, and failure() unwraps the cause of an
 * ExecutionException.
 */
package futures;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class FuturesTest {
    private static final DirectExecutor DIRECT = new DirectExecutor();

    /**
     * Returns the cause the future failed with. A successful get falls through to the
     * AssertionError. A cancelled future makes get throw CancellationException, which is not
     * caught here.
     */
    private static Throwable failure(Future f) throws InterruptedException {
        try {
            f.get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
        throw new AssertionError("did not fail");
    }

    /**
     * Inputs go into a fresh ArrayList in argument order, which is also the order of the result
     * list. allMustSucceed chooses between the strict and lenient failure rules.
     */
    private static CombinedFuture combine(boolean allMustSucceed, Object... inputs) {
        return new CombinedFuture(new ArrayList(Arrays.asList(inputs)), allMustSucceed, DIRECT);
    }

    @Test
    public void transformWaitsForInputThenForReturnedFuture() throws Exception {
        ForwardingFuture in = new ForwardingFuture();
        ForwardingFuture pending = new ForwardingFuture();
        // The chain waits for both the input and the future the function returns. It stays pending
        // after the input gets 1 and takes the inner value, 2.
        ForwardingFuture chain = in.transform(x -> pending, DIRECT);
        in.completer.set(1);
        assertFalse(chain.isDone());
        pending.completer.set(2);
        assertEquals(2, chain.get());
    }

    @Test
    public void transformingAsyncFunctionAppliesTransformer() throws Exception {
        ForwardingFuture in = new ForwardingFuture();
        // TransformingAsyncFunction wraps a plain function, so "a" gives "a!". The timed get makes
        // a chain that never completes fail the test instead of hanging it.
        ForwardingFuture chain = in.transform(new TransformingAsyncFunction(x -> x + "!"), DIRECT);
        in.completer.set("a");
        assertEquals("a!", chain.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void chainFailsWithInputOrFunctionFailure() throws Exception {
        ForwardingFuture in = new ForwardingFuture();
        ForwardingFuture chain = in.transform(new TransformingAsyncFunction(x -> x), DIRECT);
        // The chain fails with the very same exception object, whether the input failed or the
        // function threw. assertSame checks identity, not just type.
        IllegalStateException boom = new IllegalStateException();
        in.completer.setException(boom);
        assertSame(boom, failure(chain));

        ForwardingFuture in2 = new ForwardingFuture();
        ForwardingFuture chain2 = in2.transform(new TransformingAsyncFunction(x -> {
            throw boom;
        }), DIRECT);
        in2.completer.set("a");
        assertSame(boom, failure(chain2));
    }

    @Test
    public void cancellationPassesBetweenChainAndInput() {
        ForwardingFuture in = new ForwardingFuture();
        ForwardingFuture chain = in.transform(x -> Futures.immediateFuture(x), DIRECT);
        // Cancellation spreads both ways. Cancelling the chain cancels its input, and cancelling
        // the input cancels the chain. Once the input has a value, cancelling the chain cancels
        // the pending future the function returned.
        assertTrue(chain.cancel(true));
        assertTrue(in.isCancelled());

        ForwardingFuture in2 = new ForwardingFuture();
        ForwardingFuture chain2 = in2.transform(x -> Futures.immediateFuture(x), DIRECT);
        in2.cancel(false);
        assertTrue(chain2.isCancelled());

        ForwardingFuture in3 = new ForwardingFuture();
        ForwardingFuture pending = new ForwardingFuture();
        ForwardingFuture chain3 = in3.transform(x -> pending, DIRECT);
        in3.completer.set(1);
        chain3.cancel(false);
        assertTrue(pending.isCancelled());
    }

    @Test(expected = TimeoutException.class)
    public void timedGetRunsOut() throws Exception {
        ForwardingFuture in = new ForwardingFuture();
        // The input never completes, so the chain stays pending and the 20 ms get must throw
        // TimeoutException.
        in.transform(x -> Futures.immediateFuture(x), DIRECT).get(20, TimeUnit.MILLISECONDS);
    }

    @Test
    public void completionListenerReportsOutcomeThroughCompleterCallback() throws Exception {
        ForwardingFuture src = new ForwardingFuture();
        ForwardingFuture dst = new ForwardingFuture();
        // The listener copies the source's outcome into dst's completer. A value and an exception
        // pass through unchanged, and a cancelled source becomes a CancellationException as dst's
        // failure cause.
        src.addListener(new CompletionListener(src, new CompleterCallback(dst.completer)), DIRECT);
        src.completer.set("v");
        assertEquals("v", dst.get());

        IllegalStateException boom = new IllegalStateException();
        ForwardingFuture src2 = new ForwardingFuture();
        ForwardingFuture dst2 = new ForwardingFuture();
        src2.addListener(new CompletionListener(src2, new CompleterCallback(dst2.completer)), DIRECT);
        src2.completer.setException(boom);
        assertSame(boom, failure(dst2));

        ForwardingFuture src3 = new ForwardingFuture();
        ForwardingFuture dst3 = new ForwardingFuture();
        src3.addListener(new CompletionListener(src3, new CompleterCallback(dst3.completer)), DIRECT);
        src3.cancel(false);
        assertTrue(failure(dst3) instanceof CancellationException);
    }

    @Test
    public void combinedKeepsInputOrderAndDropsInputsWhenDone() throws Exception {
        ForwardingFuture a = new ForwardingFuture();
        ForwardingFuture b = new ForwardingFuture();
        // Results keep input order, not completion order: b finishing first still gives [a, b].
        // Once done, the combined future nulls its futures and values, and no inputs at all gives
        // an empty list at once.
        CombinedFuture all = combine(true, a, b);
        b.completer.set("b");
        assertFalse(all.isDone());
        a.completer.set("a");
        assertEquals(Arrays.asList("a", "b"), all.get());
        assertNull(all.futures);
        assertNull(all.values);

        assertEquals(new ArrayList(), combine(true).get());
    }

    @Test
    public void combinedFailureRules() throws Exception {
        IllegalStateException boom = new IllegalStateException();
        ForwardingFuture a = new ForwardingFuture();
        ForwardingFuture b = new ForwardingFuture();
        // Strict mode fails with the first failing input's exception while b is still pending.
        // Lenient mode records null for a failed input and keeps the others, giving [null, d].
        CombinedFuture strict = combine(true, a, b);
        a.completer.setException(boom);
        assertSame(boom, failure(strict));

        ForwardingFuture c = new ForwardingFuture();
        CombinedFuture lenient = combine(false, c, Futures.immediateFuture("d"));
        c.completer.setException(boom);
        assertEquals(Arrays.asList(null, "d"), lenient.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void combinedCancellationReachesInputsAndBack() {
        ForwardingFuture a = new ForwardingFuture();
        // Cancelling the combined future cancels its inputs. Cancelling one input cancels the
        // combined future even in lenient mode, where a failed input only yields null.
        CombinedFuture one = combine(false, a);
        one.cancel(true);
        assertTrue(one.isCancelled() && a.isCancelled());

        ForwardingFuture b = new ForwardingFuture();
        CombinedFuture all = combine(false, b, new ForwardingFuture());
        b.cancel(false);
        assertTrue(all.isCancelled());
    }
}
