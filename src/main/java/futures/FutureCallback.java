/*
 * Receives a future's outcome; CompletionListener calls one of the two methods per run.
 */
package futures;

public interface FutureCallback {
    public void onFailure(Throwable thr);

    public void onSuccess(Object value);
}
