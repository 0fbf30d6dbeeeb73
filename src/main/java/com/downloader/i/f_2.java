package com.downloader.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class f_2 implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Every command is queued on the main looper in post order, even when execute is called
        // from the main thread.
        handler.post(command);
    }
}
