/*
 * A transition made of child transitions, run either all at once or one after another in list
 * order. A setting made on the set is pushed to the children it has now and recorded in flags, so
 * addTransition gives the same setting to children added later. Capturing start and end values is
 * delegated to each child that accepts the view. When played, one TransitionSetListener counts
 * numStarted down: the set reports its start when the first child starts and its end once every
 * child has ended. clone copies the children as well and points their parent at the copy.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import base.Variant;
import shared.ViewBundle;
import support.Propagation;

public class TransitionSet extends Transition {
    public ArrayList<Transition> transitions = new ArrayList<>();
    /**
     * True starts every child in the same playTransition call; false starts only the first and
     * lets each child start the next one.
     */
    public boolean playTogether = true; // default
    public boolean started = false;
    /**
     * Children not yet ended: playTransition sets it to the child count, TransitionSetListener
     * lowers it by one per ended child, and at 0 the set ends.
     */
    public int numStarted;
    // Settings made on the set itself: 1 interpolator, 2 ordering, 4 epicenter callback, 8 propagation
    public int flags = 0;

    /**
     * Marks the ordering as set on this set and applies it to every child.
     */
    @Override
    public final void setOrdering() {
        // Bit 2 is kept so that a child added afterwards through addTransition also gets
        // setOrdering.
        flags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition child = transitions.get(i);
            child.setOrdering();
        }
    }

    @Override
    public final void setPropagation(Propagation propagation) {
        // Stored on the set as well, because addTransition hands this same propagation to later
        // children while bit 8 is set.
        this.propagation = propagation;
        flags |= 8;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition child = transitions.get(i);
            child.setPropagation(propagation);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        flags |= 1;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                Transition child = transitions.get(i);
                child.setInterpolator(interpolator);
            }
        }
        // Stored after the children are updated; addTransition reads this field for new children
        // while bit 1 is set.
        this.interpolator = interpolator;
    }

    /**
     * Adds child to this transition set. Transitions are started in the order in which
     * they are added. The child takes over the set's duration, if one is set, and every
     * setting that was made on the set itself.
     *
     * @param transition A non-null child transition to be added to this set.
     */
    public final void addTransition(Transition transition) {
        transitions.add(transition);
        // The parent link is reset to the copy in clone, so a cloned child never points at the
        // original set.
        transition.parent = this;
        // Only a non-negative duration is passed on; with -1 the child keeps its own duration,
        // with 300 the child is set to 300.
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        // Only settings flagged as made on the set are replayed, so a child keeps its own
        // interpolator, ordering, epicenter callback or propagation unless the set was given one.
        if ((flags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((flags & 2) != 0) {
            transition.setOrdering();
        }
        if ((flags & 4) != 0) {
            transition.setEpicenterCallback(epicenterCallback);
        }
        if ((flags & 8) != 0) {
            transition.setPropagation(propagation);
        }
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, ViewBundle startValues,
                                   ViewBundle endValues, ArrayList startValuesList,
                                   ArrayList endValuesList) {
        long startDelay = this.startDelay;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition trans = transitions.get(i);
            // Add the set's start delay to each child that starts together with the set,
            // on top of any delay the child already has
            if (startDelay > 0 && (playTogether || i == 0)) {
                // Example with a set delay of 100: a child with delay 50 becomes 150 and one with
                // 0 becomes 100; in sequential mode only the child at index 0 is changed.
                long childStartDelay = trans.startDelay;
                if (childStartDelay > 0) {
                    trans.setStartDelay(childStartDelay + startDelay);
                } else {
                    trans.setStartDelay(startDelay);
                }
            }
            // Every child builds its animators from the same bundles and lists, whether or not its
            // delay changed.
            trans.createAnimators(sceneRoot, startValues, endValues, startValuesList,
                    endValuesList);
        }
    }

    @Override
    public final void setDuration(long duration) {
        this.duration = duration;
        // A negative duration is kept on the set but is not pushed to the children.
        if (duration >= 0) {
            if (transitions != null) {
                int numTransitions = transitions.size();
                for (int i = 0; i < numTransitions; ++i) {
                    transitions.get(i).setDuration(duration);
                }
            }
        }
    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Not passed to the children here; it reaches them only in createAnimators, as an added
        // start delay.
        this.startDelay = startDelay;
    }

    @Override
    public final void addTarget(View target) {
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).addTarget(target);
        }
        // The target is added to every child and then to the set's own targets, so both filters
        // accept it.
        targets.add(target);
    }

    @Override
    public final void removeTarget(View target) {
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).removeTarget(target);
        }
        targets.remove(target);
    }

    @Override
    public final void setEpicenterCallback(Variant callback) {
        // The superclass stores the callback; bit 4 lets addTransition pass it to children added
        // later.
        super.setEpicenterCallback(callback);
        flags |= 4;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setEpicenterCallback(callback);
            }
        }
    }

    @Override
    public final void forceToEnd(ViewGroup sceneRoot) {
        super.forceToEnd(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).forceToEnd(sceneRoot);
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        final View view = transitionValues.view;
        // The set's own target filter comes first, so a view it rejects is captured by no child;
        // every child that accepts the view writes into the same TransitionValues and is listed in
        // targetedTransitions.
        if (isValidTarget(view)) {
            for (Transition child : transitions) {
                if (child.isValidTarget(view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void capturePropagationValues(TransitionValues transitionValues) {
        // Unlike start and end capture, every child gets the propagation values, with no target
        // check.
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).capturePropagationValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        final View view = transitionValues.view;
        if (isValidTarget(view)) {
            for (Transition child : transitions) {
                if (child.isValidTarget(view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void pause(View sceneRoot) {
        super.pause(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    public final void playTransition() {
        // With no children, start and end are reported at once, so listeners still see a full
        // start-to-end cycle.
        if (transitions.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        // A single listener is shared by all children; numStarted equals the child count, so the
        // set ends only after each child has ended once.
        TransitionSetListener listener = new TransitionSetListener(this);
        for (Transition child : transitions) {
            child.addListener(listener);
        }
        numStarted = transitions.size();
        if (!playTogether) {
            // Setup sequence with listeners
            for (int i = 1; i < transitions.size(); ++i) {
                Transition previousTransition = transitions.get(i - 1);
                Transition nextTransition = transitions.get(i);
                previousTransition.addListener(new SequentialTransitionListener(2, this, nextTransition));
            }
            Transition firstTransition = transitions.get(0);
            if (firstTransition != null) {
                firstTransition.playTransition();
            }
        } else {
            for (Transition child : transitions) {
                child.playTransition();
            }
        }
    }

    @Override
    public final void removeListener(TransitionListener listener) {
        super.removeListener(listener);
    }

    @Override
    public final void addListener(TransitionListener listener) {
        super.addListener(listener);
    }

    @Override
    public final Transition clone() {
        // super.clone copies the fields, flags included; the child list is then replaced so that
        // the copy and the original share no children.
        TransitionSet clone = (TransitionSet) super.clone();
        clone.transitions = new ArrayList<Transition>();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childClone = transitions.get(i).clone();
            clone.transitions.add(childClone);
            childClone.parent = clone;
        }
        return clone;
    }

    @Override
    public final String toIndentedString(String indent) {
        // Each child is printed on its own line with two more spaces of indent, so nested sets are
        // indented further.
        String result = super.toIndentedString(indent);
        for (int i = 0; i < transitions.size(); ++i) {
            result += "\n" + transitions.get(i).toIndentedString(indent + "  ");
        }
        return result;
    }
}
