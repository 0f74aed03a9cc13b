/*
 * Checks TransitionManager.beginDelayedTransition under Robolectric with a listener that logs 's'
 * on start and 'e' on end. The first test expects one play per root, deferred to the next
 * pre-draw, with a repeat call dropped. The second expects a root that is not laid out to be
 * skipped, running transitions on the root to be paused and kept, and null to mean
 * DEFAULT_TRANSITION.
 */
package app.transition;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import collection.CompactMap;

@RunWith(RobolectricTestRunner.class)
public class TransitionManagerTest {
    /**
     * JUnit makes a new test object per method, so each test starts with an empty log.
     */
    private final StringBuilder log = new StringBuilder();
    private final TransitionListener listener = new TransitionListenerAdapter() {
        @Override public void onTransitionStart() { log.append('s'); }
        @Override public void onTransitionEnd(Transition t) { log.append('e'); }
    };

    private static FrameLayout laidOutRoot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Idling the main looper runs the layout pass, so the root counts as laid out before any
        // transition begins.
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    @Test
    public void playsOnceOnNextFrameAndIgnoresSecondCall() {
        FrameLayout root = laidOutRoot();
        NoTransition transition = new NoTransition();
        transition.addListener(listener);
        TransitionManager.beginDelayedTransition(root, transition);
        // The same root is still pending in sPendingScenes, so this second call is expected to add
        // nothing.
        TransitionManager.beginDelayedTransition(root, transition);
        assertEquals("", log.toString());
        // The first pre-draw plays the transition; the second must not play it again, so the log
        // stays "se" rather than "sese".
        root.getViewTreeObserver().dispatchOnPreDraw();
        root.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals("se", log.toString());
        assertFalse(TransitionManager.sPendingScenes.contains(root));
    }

    @Test
    public void skipsRootNotReadyPausesRunningAndNullUsesDefault() {
        FrameLayout root = laidOutRoot();
        // Never attached or laid out, so beginDelayedTransition is expected to leave it out of
        // sPendingScenes.
        FrameLayout loose = new FrameLayout(root.getContext());
        TransitionManager.beginDelayedTransition(loose, null);
        assertFalse(TransitionManager.sPendingScenes.contains(loose));
        final boolean[] paused = {false};
        ArrayList<Transition> running = new ArrayList<>();
        running.add(new NoTransition() {
            @Override public void pause(View sceneRoot) { paused[0] = true; }
        });
        CompactMap map = TransitionManager.getRunningTransitions();
        // Puts a running transition on the root so beginDelayedTransition finds it and is expected
        // to call its pause.
        map.put(root, running);
        // DEFAULT_TRANSITION is static, so the listener is removed after the pre-draw to keep it
        // out of other tests.
        TransitionManager.DEFAULT_TRANSITION.addListener(listener);
        TransitionManager.beginDelayedTransition(root, null);
        assertTrue(paused[0]);
        root.getViewTreeObserver().dispatchOnPreDraw();
        TransitionManager.DEFAULT_TRANSITION.removeListener(listener);
        assertEquals("se", log.toString());
        // The running list for the root is expected to be the same object with its one entry, not
        // replaced or grown.
        assertSame(running, map.get(root));
        assertEquals(1, running.size());
    }
}
