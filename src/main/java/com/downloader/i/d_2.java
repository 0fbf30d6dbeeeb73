package com.downloader.i;

import com.downloader.Priority;

import java.util.concurrent.FutureTask;

public class d_2 extends FutureTask<com.downloader.m.c_2>
        implements Comparable<d_2> {

    private final com.downloader.m.c_2 b;

    d_2(com.downloader.m.c_2 request) {
        // With a null result, get() returns null once the request has run.
        super(request, null);
        this.b = request;
    }

    @Override
    public int compareTo(d_2 targetTask) {
        Priority targetPriority = targetTask.b.b;
        Priority priority = b.b;
        // The higher priority ordinal sorts first. Within one priority, the smaller g sorts first.
        // For example, ordinal 2 against 1 gives -1.
        return priority == targetPriority ? b.g - targetTask.b.g
                : targetPriority.ordinal() - priority.ordinal();
    }

}
