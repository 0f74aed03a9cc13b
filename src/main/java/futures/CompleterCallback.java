package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.viewpager2.adapter.a_2;

/**
 * Passes a transformed success value, or a failure, to the completer.
 */
public final class CompleterCallback implements FutureCallback {
    public final j.a_2 transformer;
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterCallback(CallbackToFutureAdapter.Completer completer) {
        this.transformer = a_2.l;
        this.completer = completer;
    }

    public final void onSuccess(Object object) {
        try {
            // A transformer exception is reported through completer.setException, the same call
            // onFailure uses.
            this.completer.set(this.transformer.a_3(object));
        } catch (Throwable thr) {
            this.completer.setException(thr);
        }
    }

    public final void onFailure(Throwable cause) {
        this.completer.setException(cause);
    }
}
