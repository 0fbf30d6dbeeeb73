// Stand-in for the Mantra MFS100 fingerprint SDK's MFS100 (vendor jar, no registry serves it). The scanner
// is a USB device, so this is a plain stand-in whose scanner is the setting jiyyo.fingerprint.image (a Java
// system property). Unset, as by default, no scanner is attached and every device call answers "no device".
// Set to an image file, a scanner is attached and each capture takes that file as the finger laid on it:
// the image is the file, the ISO template a digest of it (the same finger gives the same template), and
// the quality 100 when the platform decodes the image (the stand-in grades no prints).
package com.mantra.mfs100;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MFS100 {
    public static final int NO_ERROR = 0;
    public static final int E_NO_DEVICE = -1307;
    public static final int E_NOT_INITIALIZED = -1315;
    public static final int E_BAD_IMAGE = -1319;
    static final String SETTING = "jiyyo.fingerprint.image";
    /** The scanner's USB ids once its firmware is loaded. */
    static final int VENDOR_ID = 11279;
    static final int PRODUCT_ID = 34323;

    private final MFS100Event event;
    private Context context;
    private boolean initialized;

    public MFS100(MFS100Event event) {
        this.event = event;
    }

    private static String image() {
        String path = System.getProperty(SETTING, "");
        return path.isEmpty() ? null : path;
    }

    /** Starts watching for the scanner; an attached one is reported on the main thread. */
    public int SetApplicationContext(Context context) {
        this.context = context;
        if (image() != null) {
            new Handler(Looper.getMainLooper()).post(() -> event.OnDeviceAttached(VENDOR_ID, PRODUCT_ID, true));
        }
        return NO_ERROR;
    }

    public boolean IsConnected() {
        return image() != null;
    }

    public int Init() {
        if (image() == null) {
            return E_NO_DEVICE;
        }
        initialized = true;
        return NO_ERROR;
    }

    public int LoadFirmware() {
        return image() == null ? E_NO_DEVICE : NO_ERROR;
    }

    public int AutoCapture(FingerData fingerData, int timeout, boolean detectFinger) {
        if (!initialized) {
            return E_NOT_INITIALIZED;
        }
        String path = image();
        if (path == null) {
            return E_NO_DEVICE;
        }
        byte[] image;
        try {
            image = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return E_BAD_IMAGE;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return E_BAD_IMAGE;
        }
        fingerData.fingerImage = image;
        fingerData.isoTemplate = template(image);
        fingerData.quality = 100;
        return NO_ERROR;
    }

    /** An ISO/IEC 19794-2 record header ("FMR", version 20) followed by the image's SHA-256 digest. */
    private static byte[] template(byte[] image) {
        try {
            byte[] header = "FMR\0 20\0".getBytes(StandardCharsets.US_ASCII);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(image);
            byte[] out = new byte[header.length + digest.length];
            System.arraycopy(header, 0, out, 0, header.length);
            System.arraycopy(digest, 0, out, header.length, digest.length);
            return out;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public int StopAutoCapture() {
        return image() == null ? E_NO_DEVICE : NO_ERROR;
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
            case E_BAD_IMAGE:
                return "Capture failed: the image could not be read";
            default:
                return "Unknown error " + errorCode;
        }
    }
}
