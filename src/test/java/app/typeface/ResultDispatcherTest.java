/*
 * Checks ResultDispatcher's kinds. Kind 2 runs a callable and posts its result, or null when it
 * throws, to a consumer on the handler's thread; kind 0 hands a typeface to TaggedResolver's
 * callback and tolerates a null one. The last test checks that TypefaceLoader.executor runs tasks
 * on PriorityThread at background priority.
 */
package app.typeface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callback.TaggedResolver;
import fonts.FontSupport;

@RunWith(RobolectricTestRunner.class)
public class ResultDispatcherTest {
    @Test
    public void kindTwoPostsCallableResultToConsumerOnHandlerThread() throws Exception {
        List<Object> got = new ArrayList<>();
        Handler main = new Handler(Looper.getMainLooper());
        Callable<Object> fails = () -> { throw new Exception(); };
        // Runs the dispatchers on a worker so delivery on the main looper can be told apart from
        // delivery inline.
        Thread worker = new Thread(() -> {
            new ResultDispatcher(main, (Callable<Object>) () -> "v",
                    (consumer.ResultConsumer) r -> got.add(r + "@" + (Looper.myLooper() == main.getLooper())), 2).run();
            new ResultDispatcher(main, fails, (consumer.ResultConsumer) got::add, 2).run();
        });
        worker.start();
        worker.join();
        // Nothing arrives before the main looper is idled, so delivery goes only through the
        // handler.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The throwing callable reaches the consumer as null, after "v", in posting order.
        assertEquals("[v@true, null]", got.toString());
    }

    @Test
    public void kindZeroHandsTypefaceToCallback() {
        FontSupport callback = new FontSupport();
        new ResultDispatcher(null, new TaggedResolver(callback), Typeface.SERIF, 0).run();
        // A null callback must not throw, and the first callback still holds SERIF.
        new ResultDispatcher(null, new TaggedResolver(null), Typeface.SERIF, 0).run();
        assertSame(Typeface.SERIF, callback.typeface);
    }

    @Test
    public void loaderWorkersArePriorityThreadsAtBackgroundPriority() throws Exception {
        // get waits for a pool worker to report its thread class and priority.
        Object[] seen = TypefaceLoader.executor.submit(() -> new Object[]{
                Thread.currentThread().getClass(), Process.getThreadPriority(Process.myTid())}).get();
        assertArrayEquals(new Object[]{PriorityThread.class, Process.THREAD_PRIORITY_BACKGROUND}, seen);
    }
}
