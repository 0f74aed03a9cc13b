/*
 * Runs each task synchronously inside execute, on the caller's thread, so any exception from the
 * task reaches the caller.
 */
package futures;

import java.util.concurrent.Executor;

/**
 * An executor that runs each task at once on the calling thread.
 */
public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
