package app.transition;

/**
 * Shared by every child of one set. It turns the children's callbacks into a single start and a
 * single end for the set.
 */
public final class TransitionSetListener extends TransitionListenerAdapter {
    public final TransitionSet transitionSet;

    public TransitionSetListener(TransitionSet transitionSet) {
        this.transitionSet = transitionSet;
    }

    @Override
    public final void onTransitionStart() {
        if (!transitionSet.started) {
            // Kick off the entire set as soon as the first one starts
            transitionSet.notifyStart();
            transitionSet.started = true;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // numStarted is reset to the child count in playTransition, so the set ends when the last
        // of its children ends.
        --transitionSet.numStarted;
        if (transitionSet.numStarted == 0) {
            // All children are done running, so end the entire set now
            transitionSet.started = false;
            transitionSet.notifyEnd();
        }
        // The listener detaches from each child as that child ends.
        transition.removeListener(this);
    }
}
