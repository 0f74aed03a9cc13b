/*
 * The end callback receives the transition that ended, so one listener can serve several
 * transitions.
 */
package app.transition;

/**
 * Hears a transition start and end.
 */
public interface TransitionListener {
    void onTransitionStart();

    void onTransitionEnd(Transition transition);
}
