package futures;

/**
 * Returns a future that ChainingFuture waits on before it completes.
 */
public interface AsyncFunction {
    t2.a_2 apply(Object input);
}
