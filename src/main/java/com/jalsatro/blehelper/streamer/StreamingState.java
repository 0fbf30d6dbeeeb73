package com.jalsatro.blehelper.streamer;

/**
 * Reported to listeners only when it differs from the previous value.
 */
public enum StreamingState {
    STREAMING,
    NOT_STREAMING
}
