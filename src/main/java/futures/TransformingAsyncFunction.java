package futures;

import androidx.viewpager2.adapter.a_2;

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
    public final t2.a_2 apply(Object object) {
        return a_2.v(this.transformer.a_3(object));
    }
}
