package androidx.work.impl.utils.j;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * Supplies the executors that work runs on: a main-thread one and a wrapped background one.
 */
public interface a {
    // Executor that runs its tasks on the main thread
    Executor getMainThreadExecutor();

    // Executor wrapping the background executor
    SerialExecutor getBackgroundExecutor();

    // Runs the task on the background executor
    void executeOnBackgroundThread(Runnable runnable);
}
