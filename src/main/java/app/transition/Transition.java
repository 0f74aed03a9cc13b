/*
 * Captures per-view values across a scene root's hierarchy and reports start and end to listeners.
 * runTransition clears one of the two value maps and walks the tree depth-first, filling it for
 * every view that passes isValidTarget through the subclass's capture hook followed by
 * capturePropagationValues. playTransition then notifies the listeners; SceneChangeListener and
 * SequentialTransitionListener rely on that end notification to update a root's running list and
 * to chain a set's children. Settings live in public fields that other code reads directly, and a
 * negative timing value means none is set, as toIndentedString shows.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import base.Variant;
import shared.ViewBundle;
import support.Propagation;

/**
 * Base of the transitions. It holds the settings, the targets and the listeners, and captures
 * values of the scene root's views. A plain transition has no animators: playing it reports its
 * start and its end to the listeners.
 */
public abstract class Transition implements Cloneable {
    // The set this transition is a child of, or null
    public TransitionSet parent;
    // A negative duration or start delay means none is set
    public long duration = -1;
    public long startDelay = -1;
    /**
     * A null interpolator means none is set; toIndentedString then leaves it out.
     */
    public TimeInterpolator interpolator;
    public boolean ordered;
    public Propagation propagation;
    public Variant epicenterCallback;
    // An empty target list means every view is a target
    public ArrayList<View> targets = new ArrayList<>();
    public ArrayList<TransitionListener> listeners = new ArrayList<>();
    // Values captured by runTransition, keyed by view
    public ArrayMap<View, TransitionValues> startValues = new ArrayMap<>();
    public ArrayMap<View, TransitionValues> endValues = new ArrayMap<>();

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    /** The propagation's values; a plain transition captures none. */
    public void capturePropagationValues(TransitionValues transitionValues) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOrdering() {
        ordered = true;
    }

    public void setPropagation(Propagation propagation) {
        this.propagation = propagation;
    }

    public void setEpicenterCallback(Variant callback) {
        epicenterCallback = callback;
    }

    public void addTarget(View target) {
        targets.add(target);
    }

    public void removeTarget(View target) {
        targets.remove(target);
    }

    /**
     * Example: with targets [a], only a matches; with an empty list every view matches, the root
     * included.
     */
    public boolean isValidTarget(View view) {
        return targets.isEmpty() || targets.contains(view);
    }

    /** Builds the animators; a plain transition has none. */
    public void createAnimators(ViewGroup sceneRoot, ViewBundle startValues,
                                ViewBundle endValues, ArrayList startValuesList,
                                ArrayList endValuesList) {
    }

    /** Ends the running animators at once; a plain transition has none. */
    public void forceToEnd(ViewGroup sceneRoot) {
    }

    /** Pauses the running animators; a plain transition has none. */
    public void pause(View sceneRoot) {
    }

    /**
     * Captures the start (start true) or end values of every target view under the scene root,
     * the root included.
     */
    public void runTransition(ViewGroup sceneRoot, boolean start) {
        (start ? startValues : endValues).clear();
        // Clearing first keeps views from an earlier run that are no longer in the hierarchy out
        // of the new map.
        captureHierarchy(sceneRoot, start);
    }

    private void captureHierarchy(View view, boolean start) {
        // A view that is not a target still has its children walked below, so a target nested
        // under a non-target is captured.
        if (isValidTarget(view)) {
            TransitionValues values = new TransitionValues(view);
            if (start) {
                captureStartValues(values);
                startValues.put(view, values);
            } else {
                captureEndValues(values);
                endValues.put(view, values);
            }
            // Runs on the same values object just stored, so propagation data lands in that view's
            // entry in whichever map was filled.
            capturePropagationValues(values);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }

    /**
     * No animators exist here, so start and end are reported back to back, and every listener
     * reaction, such as playing the next child of a set, runs before this returns.
     */
    public void playTransition() {
        notifyStart();
        notifyEnd();
    }

    // Listeners may remove themselves while they are told, so a copy of the list is walked
    public void notifyStart() {
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart();
        }
    }

    public void notifyEnd() {
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }

    /**
     * Duplicates are kept: a listener added twice is told twice, and removeListener drops one copy
     * per call.
     */
    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionListener listener) {
        listeners.remove(listener);
    }

    /**
     * The clone keeps the settings, the targets and the listeners in lists of its own, and starts
     * with no captured values.
     */
    @Override
    public Transition clone() {
        try {
            // Object.clone copies every field shallowly, so parent, interpolator, propagation and
            // epicenterCallback stay shared with the original.
            Transition clone = (Transition) super.clone();
            // New lists let targets or listeners be added to the clone without touching the
            // original; the listener objects themselves are shared.
            clone.targets = new ArrayList<>(targets);
            clone.listeners = new ArrayList<>(listeners);
            clone.startValues = new ArrayMap<>();
            clone.endValues = new ArrayMap<>();
            return clone;
        } catch (CloneNotSupportedException e) {
            // Transition implements Cloneable, so super.clone does not throw here; the catch only
            // satisfies the checked exception.
            throw new AssertionError(e);
        }
    }

    public String toIndentedString(String indent) {
        // Example: a NoTransition with duration 300 and nothing else set gives the indent, then
        // NoTransition@ and its hash in hex, a colon, then " dur(300)".
        String result = indent + getClass().getSimpleName() + "@"
                + Integer.toHexString(hashCode()) + ":";
        // Zero is printed, since only a negative value means unset.
        if (duration >= 0) {
            result += " dur(" + duration + ")";
        }
        if (startDelay >= 0) {
            result += " dly(" + startDelay + ")";
        }
        if (interpolator != null) {
            result += " interp(" + interpolator + ")";
        }
        if (!targets.isEmpty()) {
            result += " tgts(" + targets + ")";
        }
        return result;
    }
}
