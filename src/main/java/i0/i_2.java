package i0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes the future it was made with; androidx.concurrent's Completer does the work.
 */
public final class i_2 {
    private final CallbackToFutureAdapter.Completer completer;

    public i_2(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    /** Sets the value; false if the future was already done. */
    public boolean a(Object value) {
        return completer.set(value);
    }

    /** Sets the failure; false if the future was already done. */
    public boolean b(Throwable throwable) {
        return completer.setException(throwable);
    }
}
