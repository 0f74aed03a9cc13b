/*
 * Once a CombinedFuture is done, clears its futures and values so both can be collected.
 */
package futures;

/**
 * Kind 7: runs once a CombinedFuture is done and drops its inputs and values.
 */
public final class CombinedFutureCleanup implements Runnable {
    public final int kind;
    public final Object target;

    public CombinedFutureCleanup(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CombinedFuture future = (CombinedFuture) target;
        future.futures = null;
        // With values null, any CombinedInputListener that runs afterwards returns at once.
        future.values = null;
    }
}
