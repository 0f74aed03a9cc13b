/*
 * Every thread it creates is a PriorityThread named typeface-loader at
 * Process.THREAD_PRIORITY_BACKGROUND, the priority below normal foreground work.
 */
package app.typeface;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the typeface loader's worker threads, which run at background priority.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, "typeface-loader", Process.THREAD_PRIORITY_BACKGROUND);
    }
}
