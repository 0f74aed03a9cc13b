/*
 * Adapts a plain Function to AsyncFunction by wrapping its result with Futures.immediateFuture. An
 * exception from the function escapes apply, and ChainingFuture.run turns it into the chain's
 * failure.
 */
package futures;

import androidx.arch.core.util.Function;

import com.google.common.util.concurrent.ListenableFuture;

public final class TransformingAsyncFunction implements AsyncFunction {
    public final Function transformer;

    public TransformingAsyncFunction(Function transformer) {
        this.transformer = transformer;
    }

    public final ListenableFuture apply(Object object) {
        return Futures.immediateFuture(this.transformer.apply(object));
    }
}
