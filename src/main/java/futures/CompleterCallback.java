/*
 * FutureCallback that passes a result or a failure straight to a CallbackToFutureAdapter
 * completer, through an identity transformer.
 */
package futures;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterCallback implements FutureCallback {
    public final Function transformer;
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterCallback(CallbackToFutureAdapter.Completer completer) {
        // Identity function, so onSuccess forwards the value unchanged.
        this.transformer = input -> input;
        this.completer = completer;
    }

    public final void onSuccess(Object object) {
        try {
            // A transformer exception is reported through completer.setException, the same call
            // onFailure uses.
            this.completer.set(this.transformer.apply(object));
        } catch (Throwable thr) {
            this.completer.setException(thr);
        }
    }

    public final void onFailure(Throwable cause) {
        // Failures are forwarded as given, without unwrapping.
        this.completer.setException(cause);
    }
}
