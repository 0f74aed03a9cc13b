package support;

/**
 * The type of a transition's propagation, which sets the start delays of its views.
 */
public abstract class Propagation {
}
