package app.transition;

import android.view.ViewGroup;

import com.evrinix.watermakeca.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import collection.CompactMap;
import viewsupport.ViewState;
import viewsupport.ViewSupport;

/**
 * Static helpers for starting transitions on a scene root. The running transitions are tracked
 * separately for each thread.
 */
public abstract class TransitionManager {

    public static final NoTransition DEFAULT_TRANSITION = new NoTransition();

    // Per-thread map of scene roots to the transitions running on them
    public static final ThreadLocal<WeakReference<CompactMap>>
            sRunningTransitions = new ThreadLocal<>();

    // Scene roots that already have a transition pending
    public static final ArrayList<ViewGroup> sPendingScenes = new ArrayList<>();

    /**
     * Starts a transition on the given scene root; a null transition uses the default one.
     * Does nothing if a transition is already pending on the root or the root is not ready.
     */
    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
        // A root that is already in the pending list is skipped, so a second call for the same
        // root while it is still pending does nothing.
        if (!sPendingScenes.contains(sceneRoot)) {
            // Reads the shared view map so that its holder is initialized
            WeakHashMap viewMap = ViewSupport.viewMap;
            if (ViewState.isReady(sceneRoot)) {
                sPendingScenes.add(sceneRoot);
                // Work on a copy so that the original transition isn't modified
                if (transition == null) {
                    transition = DEFAULT_TRANSITION;
                }
                transition = transition.clone();

                // Pause the transitions already running on this scene root
                ArrayList<Transition> runningTransitions =
                        (ArrayList<Transition>) getRunningTransitions().getOrDefault(sceneRoot, null);
                // Transitions already running on this root are paused first, so they stop
                // animating the views the new transition is about to take over.
                if (runningTransitions != null && runningTransitions.size() > 0) {
                    for (Transition runningTransition : runningTransitions) {
                        runningTransition.pause(sceneRoot);
                    }
                }
                if (transition != null) {
                    transition.runTransition(sceneRoot, true);
                }

                exitScene(sceneRoot.getTag(R.id.transition_current_scene));
                // The current scene tag is read and then cleared, so after a delayed transition
                // the root reports no current scene.
                sceneRoot.setTag(R.id.transition_current_scene, null);
                if (transition != null) {
                    // One listener is registered for both attach-state changes and pre-draw. It
                    // therefore sees the next frame of the root and also a detach of the root.
                    SceneChangeListener listener = new SceneChangeListener(sceneRoot, transition);
                    sceneRoot.addOnAttachStateChangeListener(listener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                }
            }
        }
    }

    /**
     * Exits the scene held in a root's transition_current_scene tag. The project has no scene
     * class, so a scene is its exit action (a Runnable); anything else has nothing to exit.
     */
    private static void exitScene(Object scene) {
        if (scene instanceof Runnable) {
            ((Runnable) scene).run();
        }
    }

    /**
     * Returns this thread's map of running transitions, creating it when it is missing
     * or has been collected.
     */
    public static CompactMap getRunningTransitions() {
        // The map is held only weakly, so it can be collected. A fresh empty map then replaces it,
        // and transitions recorded in the old map are no longer found.
        WeakReference<CompactMap> runningTransitions =
                sRunningTransitions.get();
        if(runningTransitions != null){
            CompactMap transitions = runningTransitions.get();
            if(transitions != null) {
                return transitions;
            }
        }
        CompactMap transitions = new CompactMap();
        sRunningTransitions.set(new WeakReference<>(transitions));
        return transitions;
    }
}
