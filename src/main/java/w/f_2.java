package w;

/**
 * Gives the direct executor.
 */
public final class f_2 {
    private f_2() {
    }

    /** An executor that runs each task on the calling thread. */
    public static a_2 e() {
        return new a_2();
    }
}
