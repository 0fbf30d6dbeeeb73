package com.jalsatro.blehelper.manager;

/**
 * Values for a scan's state; this enum enforces no transitions between them.
 */
public enum ScanState {
    READY,
    SCAN_STARTED,
    SCANNING,
    SCAN_STOPPED
}
