/*
 * Lets CallbackToFutureAdapter hand a new future's completer to a ForwardingFuture or a
 * CombinedFuture, chosen by kind.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Receives the completer of a new future and stores it into target; kind tells the target: 16 a
 * ForwardingFuture, 17 a CombinedFuture.
 */
public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object target;

    public CompleterResolver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 16:
                ((ForwardingFuture) target).completer = completer;
                break;
            // Every kind other than 16 is treated as a CombinedFuture, so any other target type
            // throws ClassCastException here.
            default:
                ((CombinedFuture) target).completer = completer;
                break;
        }
        // CallbackToFutureAdapter uses the returned object only as a debug label in the future's
        // toString; null adds none.
        return null;
    }
}
