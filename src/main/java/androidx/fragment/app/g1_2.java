package androidx.fragment.app;

/**
 * Short names the transition files call: a string join and the exit of a scene root's current
 * scene.
 */
public final class g1_2 {
    private g1_2() {
    }

    public static String f(String first, String second) {
        return first + second;
    }

    /**
     * Exits the scene held in a root's transition_current_scene tag. The project has no scene
     * class, so a scene is its exit action (a Runnable); anything else has nothing to exit.
     */
    public static void o(Object scene) {
        if (scene instanceof Runnable) {
            ((Runnable) scene).run();
        }
    }
}
