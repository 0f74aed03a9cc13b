/*
 * Captures no values in either hook and adds no animators, so playing it only fires the start and
 * end callbacks it inherits.
 */
package app.transition;

/**
 * The default transition: it captures and animates nothing, but still reports its start and its
 * end when played.
 */
public class NoTransition extends Transition {
    @Override
    public void captureStartValues(TransitionValues transitionValues) {
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
    }
}
