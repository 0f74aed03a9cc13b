/*
 * Stores a kind number fixed at construction, which code then compares to tell instances apart.
 */
package base;

/**
 * A base whose subclasses tell their role by a kind number (7 is ViewUtilsApi19). Transitions
 * also take it as their epicenter callback.
 */
public class Variant {
    public final int kind;

    public Variant(int kind) {
        this.kind = kind;
    }
}
