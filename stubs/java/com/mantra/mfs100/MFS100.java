// Stand-in for the Mantra MFS100 fingerprint SDK's MFS100 (vendor jar, no registry serves it). The scanner
// is a USB device, so this is a plain stand-in for a machine with no scanner attached: it never reports an
// attached device, and every device call answers "no device".
package com.mantra.mfs100;

import android.content.Context;

public class MFS100 {
    public static final int NO_ERROR = 0;
    public static final int E_NO_DEVICE = -1307;
    public static final int E_NOT_INITIALIZED = -1315;

    private final MFS100Event event;
    private Context context;
    private boolean initialized;

    public MFS100(MFS100Event event) {
        this.event = event;
    }

    /** Starts watching for the scanner; with none attached, OnDeviceAttached is never called. */
    public int SetApplicationContext(Context context) {
        this.context = context;
        return NO_ERROR;
    }

    public boolean IsConnected() {
        return false;
    }

    public int Init() {
        return E_NO_DEVICE;
    }

    public int LoadFirmware() {
        return E_NO_DEVICE;
    }

    public int AutoCapture(FingerData fingerData, int timeout, boolean detectFinger) {
        return initialized ? E_NO_DEVICE : E_NOT_INITIALIZED;
    }

    public int StopAutoCapture() {
        return E_NO_DEVICE;
    }

    public int UnInit() {
        initialized = false;
        return NO_ERROR;
    }

    public void Dispose() {
        initialized = false;
        context = null;
    }

    public String GetErrorMsg(int errorCode) {
        switch (errorCode) {
            case NO_ERROR:
                return "Success";
            case E_NO_DEVICE:
                return "No device found";
            case E_NOT_INITIALIZED:
                return "Device not initialized";
            default:
                return "Unknown error " + errorCode;
        }
    }
}
