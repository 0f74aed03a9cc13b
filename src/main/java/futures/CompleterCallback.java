package futures;

import androidx.viewpager2.adapter.a_2;

/**
 * Passes a transformed success value, or a failure, to the completer.
 */
public final class CompleterCallback implements FutureCallback {
    public final j.a_2 transformer;
    public final i0.i_2 completer;

    public CompleterCallback(i0.i_2 completer) {
        this.transformer = a_2.l;
        this.completer = completer;
    }

    public final void onSuccess(Object object) {
        try {
            // A transformer exception is reported through completer.b, the same call onFailure
            // uses.
            this.completer.a(this.transformer.a_3(object));
        } catch (Throwable thr) {
            this.completer.b(thr);
        }
    }

    public final void onFailure(Throwable cause) {
        this.completer.b(cause);
    }
}
