package com.calsafen.jiyyo.utility;

public class ElapsedTimer {
    long startTime;
    public ElapsedTimer() {
        reset();
    }
    public ElapsedTimer reset() {
        // Wall-clock time, so a system clock change shifts the result.
        startTime = System.currentTimeMillis();
        return this;
    }
    public long getElapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }
}
