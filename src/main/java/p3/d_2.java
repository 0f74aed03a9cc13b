package p3;

public final class d_2 {
    private d_2() {
    }

    /** s with every oldValue replaced by newValue. */
    public static String X(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }
}
