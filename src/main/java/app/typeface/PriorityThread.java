/*
 * Sets its own Android thread priority at the start of run(), because setThreadPriority applies to
 * the calling thread, then runs the runnable.
 */
package app.typeface;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        super.run();
    }
}
