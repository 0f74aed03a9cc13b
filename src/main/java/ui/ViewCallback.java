package ui;

/**
 * A callback about a view.
 */
public interface ViewCallback {
}
