package com.downloader.i;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class b implements e_2 {

    private final c_2 a;
    private final Executor b;
    /**
     * Twice the core count plus one. For example, 4 cores give 9.
     */
    private static final int c = Runtime.getRuntime().availableProcessors() * 2 + 1;

    b() {
        // Worker threads lower themselves to background priority when they start.
        g_2 threadFactory = new g_2(Process.THREAD_PRIORITY_BACKGROUND);
        a = new c_2(c, threadFactory);
       Executors.newSingleThreadExecutor();
        // b() hands out this f_2, so its tasks run on the main thread.
        b = new f_2();
    }

    @Override
    public c_2 a() {
        return a;
    }

    @Override
    public Executor b() {
        return b;
    }
}
