package futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Adapts a synchronous transformer to AsyncFunction.
 */
public final class TransformingAsyncFunction implements AsyncFunction {
    public final j.a_2 transformer;

    public TransformingAsyncFunction(j.a_2 transformer) {
        this.transformer = transformer;
    }

    /**
     * Anything the transformer throws propagates to ChainingFuture.run, which records it as the
     * chain's failure.
     */
    public final ListenableFuture apply(Object object) {
        return Futures.immediateFuture(this.transformer.a_3(object));
    }
}
