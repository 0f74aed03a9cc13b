/*
 * Has one method, so it can be written as a lambda.
 */
package tasks;

/**
 * Hears a chosen value: a record type from the watermark grid, or an option's row position.
 */
public interface OptionListener<T> {
    void onDataChanged(T data);
}
