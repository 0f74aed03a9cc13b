/*
 * Chains a sequential set's children: when the child this listener watches ends, the stored next
 * child plays.
 */
package app.transition;

/**
 * Listens to one child of a set; kind 2 (the only kind) plays the next child when this one ends,
 * so a sequential set's children run one after another.
 */
public final class SequentialTransitionListener extends TransitionListenerAdapter {
    public final int kind;
    public final TransitionSet transitionSet;
    public final Transition nextTransition;

    public SequentialTransitionListener(int kind, TransitionSet transitionSet,
                                        Transition nextTransition) {
        this.kind = kind;
        this.transitionSet = transitionSet;
        this.nextTransition = nextTransition;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        nextTransition.playTransition();
        // Removing itself inside the callback works because notifyEnd walks a copy of the listener
        // list; a later end of this child no longer plays the next one.
        transition.removeListener(this);
    }
}
