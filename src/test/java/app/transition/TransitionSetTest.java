/*
 * Checks TransitionSet: settings made on the set must reach children added before and after,
 * playTogether chooses parallel or sequential play, and clone copies children. Step logs its name
 * when played and then reports start; the listener added by set logs 'S' and 'E' for the set only,
 * so the log shows the order of child plays against the set's own start and end.
 */
package app.transition;

import static org.junit.Assert.*;

import android.animation.TimeInterpolator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.Variant;
import support.Propagation;

@RunWith(RobolectricTestRunner.class)
public class TransitionSetTest {
    private final StringBuilder log = new StringBuilder();

    private class Step extends NoTransition {
        final String name;
        Step(String name) { this.name = name; }
        /**
         * Appends before notifyStart, so the log places the child's play before the set's 'S'.
         */
        @Override public void playTransition() { log.append(name); notifyStart(); }
    }

    private TransitionSet set(Transition... children) {
        TransitionSet set = new TransitionSet();
        for (Transition child : children) set.addTransition(child);
        set.addListener(new TransitionListenerAdapter() {
            @Override public void onTransitionStart() { log.append('S'); }
            @Override public void onTransitionEnd(Transition t) { log.append('E'); }
        });
        return set;
    }

    @Test
    public void settingsReachChildrenAddedLater() {
        NoTransition before = new NoTransition();
        TransitionSet set = set(before);
        TimeInterpolator interpolator = t -> t;
        Variant epicenter = new Variant(0);
        Propagation propagation = new Propagation() { };
        View target = new View(RuntimeEnvironment.getApplication());
        set.setDuration(300);
        set.setInterpolator(interpolator);
        // Takes no argument; the loop below expects ordered to be true on every child afterwards.
        set.setOrdering();
        set.setEpicenterCallback(epicenter);
        set.setPropagation(propagation);
        set.addTarget(target);
        NoTransition later = new NoTransition();
        // Added after every setter, so it checks that the set copies its stored settings onto new
        // children, not only onto existing ones.
        set.addTransition(later);
        for (Transition child : new Transition[] {before, later}) {
            assertEquals(300, child.duration);
            assertSame(interpolator, child.interpolator);
            assertTrue(child.ordered);
            assertSame(epicenter, child.epicenterCallback);
            assertSame(propagation, child.propagation);
        }
        assertTrue(before.targets.contains(target));
    }

    @Test
    public void playsTogetherOrInSequence() {
        set(new NoTransition(), new NoTransition()).playTransition();
        assertEquals("SE", log.toString());
        log.setLength(0);
        Step a = new Step("a");
        Step b = new Step("b");
        TransitionSet sequence = set(a, b);
        sequence.playTogether = false;
        // In sequence only a plays at first: it logs 'a', its notifyStart lets the set log 'S',
        // and b waits.
        sequence.playTransition();
        assertEquals("aS", log.toString());
        // Ending a starts b; the set logs 'E' only once the last child ends.
        a.notifyEnd();
        assertEquals("aSb", log.toString());
        b.notifyEnd();
        assertEquals("aSbE", log.toString());
    }

    @Test
    public void cloneSharesNoChildAndText() {
        NoTransition child = new NoTransition();
        TransitionSet set = set(child);
        set.setDuration(100);
        TransitionSet clone = (TransitionSet) set.clone();
        Transition copy = clone.transitions.get(0);
        // The clone holds its own copy of the child, whose parent is the clone and not the
        // original set.
        assertNotSame(child, copy);
        assertSame(clone, copy.parent);
        String text = set.toIndentedString("");
        // The text starts with the simple class name and '@', shows the duration as dur(100), and
        // puts each child on its own line indented by two spaces.
        assertTrue(text, text.startsWith("TransitionSet@") && text.contains("dur(100)"));
        assertTrue(text, text.contains("\n  NoTransition@"));
    }
}
