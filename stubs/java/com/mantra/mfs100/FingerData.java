// Stand-in for the Mantra MFS100 fingerprint SDK's FingerData (vendor jar, not served): what a capture
// yields (the image, the ISO template and the quality); empty until the scanner (MFS100) fills it.
package com.mantra.mfs100;

public class FingerData {
    byte[] fingerImage = new byte[0];
    byte[] isoTemplate = new byte[0];
    int quality;

    public byte[] FingerImage() {
        return fingerImage;
    }

    public byte[] ISOTemplate() {
        return isoTemplate;
    }

    public int Quality() {
        return quality;
    }
}
