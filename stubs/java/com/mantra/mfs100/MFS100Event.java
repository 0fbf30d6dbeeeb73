// Stand-in for the Mantra MFS100 fingerprint SDK's MFS100Event (vendor jar, no registry serves it): what
// the scanner reports about its USB connection.
package com.mantra.mfs100;

public interface MFS100Event {
    void OnDeviceAttached(int vid, int pid, boolean hasPermission);

    void OnDeviceDetached();

    void OnHostCheckFailed(String err);
}
