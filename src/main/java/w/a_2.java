package w;

import java.util.concurrent.Executor;

/**
 * An executor that runs each task at once on the calling thread.
 */
public final class a_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
