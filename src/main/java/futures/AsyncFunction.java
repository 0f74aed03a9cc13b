/*
 * Step that turns an input value into a future; ChainingFuture calls it once the input is
 * available.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture apply(Object input);
}
