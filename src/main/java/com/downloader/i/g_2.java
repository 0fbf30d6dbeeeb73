package com.downloader.i;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class g_2 implements ThreadFactory {

    private final int threadPriority;

    g_2(int priority) {
        this.threadPriority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Set inside the new thread because setThreadPriority without a tid changes
                    // the calling thread. On failure, the task still runs.
                    Process.setThreadPriority(threadPriority);
                } catch (Throwable ignored) {
                }
                runnable.run();
            }
        };
        // The thread is returned unstarted.
        return new Thread(wrapperRunnable);
    }
}
