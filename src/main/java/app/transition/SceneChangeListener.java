/*
 * Defers a transition on a scene root until the root's next pre-draw pass, then records it among
 * the root's running transitions and plays it. Membership of the root in
 * TransitionManager.sPendingScenes is the state both callbacks share: each removes it, and only
 * onPreDraw acts when its own removal succeeds, so a detach before the frame leaves the transition
 * unplayed. The same instance must be registered as both a pre-draw and an attach-state listener
 * on the root, since removeListeners unregisters both.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import collection.CompactMap;

/**
 * Waits for the next frame of a scene root that has a transition pending, then plays the
 * transition. A detach of the root before that frame drops the pending transition.
 */
public final class SceneChangeListener
        implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public final ViewGroup sceneRoot;
    public final Transition transition;

    public SceneChangeListener(ViewGroup sceneRoot, Transition transition) {
        this.sceneRoot = sceneRoot;
        this.transition = transition;
    }

    private void removeListeners() {
        // Both registrations go together so that whichever callback fires first disarms the other
        // and neither runs twice.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        // The root is no longer pending once this frame comes, so a new transition may begin.
        if (!TransitionManager.sPendingScenes.remove(sceneRoot)) {
            // The pending flag was already cleared elsewhere, for instance by a detach, so nothing
            // plays; returning true lets the frame draw as usual.
            return true;
        }
        // The transition counts as running on the root until it ends.
        final CompactMap runningTransitions = TransitionManager.getRunningTransitions();
        // Yields the root's list, or null for its first transition; a new list is then stored so
        // later transitions on the same root join it.
        ArrayList<Transition> currentTransitions =
                (ArrayList<Transition>) runningTransitions.getOrDefault(sceneRoot, null);
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<>();
            runningTransitions.put(sceneRoot, currentTransitions);
        }
        currentTransitions.add(transition);
        // The anonymous listener removes the transition from this same list when it ends.
        final ArrayList<Transition> running = currentTransitions;
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition ended) {
                // Dropping the listener as well means a later end of the same transition does not
                // try to remove it again.
                running.remove(ended);
                ended.removeListener(this);
            }
        });
        // With start false this clears endValues and captures the end values of the root's whole
        // hierarchy, which now shows the new scene.
        transition.runTransition(sceneRoot, false);
        // With the base playTransition, start and end are reported at once, so the listener above
        // takes the transition off the running list within this call.
        transition.playTransition();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        removeListeners();
        // Only the pending flag is cleared; the transition is never added to the running list or
        // played.
        TransitionManager.sPendingScenes.remove(sceneRoot);
    }
}
