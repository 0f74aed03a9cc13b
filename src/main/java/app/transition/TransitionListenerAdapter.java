/*
 * Both callbacks ignore the event, so subclasses override only what they need.
 */
package app.transition;

/**
 * A TransitionListener whose callbacks do nothing, for listeners that need only some of them.
 */
public abstract class TransitionListenerAdapter implements TransitionListener {
    @Override
    public void onTransitionStart() {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
