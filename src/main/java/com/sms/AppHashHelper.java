/*
 * Reads the package's signing certificates from PackageManager and turns each one into the short
 * hash string that the SMS Retriever matches against. getAppSignatures loops over the signatures,
 * and hash does the digest, truncation and Base64 step. A failed package lookup is logged and
 * gives an empty list, and a failed digest is logged and leaves out that entry.
 */
package com.sms;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes the app's hash strings that the SMS Retriever API expects at the end of an OTP SMS:
 * for each signing certificate, the first 9 bytes of SHA-256("package signature") in Base64
 * (11 characters).
 */
public class AppHashHelper extends ContextWrapper {

    private static final String TAG = AppHashHelper.class.getSimpleName();
    private static final String HASH_TYPE = "SHA-256";
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    public AppHashHelper(Context context) {
        super(context);
    }

    /** One hash per signature of this package; empty when the package has no signature. */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            Signature[] signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                return appCodes;
            }
            for (Signature signature : signatures) {
                // toCharsString gives the certificate as hex text, and that text, not the raw
                // bytes, is what gets hashed.
                String hash = hash(packageName, signature.toCharsString());
                if (hash != null) {
                    appCodes.add(hash);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }
        return appCodes;
    }

    private static String hash(String packageName, String signature) {
        // Package name and certificate text are joined by one space before hashing; changing the
        // separator changes every hash.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            // Nine bytes are 72 bits, and Base64 packs 6 bits per character, so they encode to
            // exactly 12 characters with no padding.
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // Only the first 11 of those 12 characters are kept, which is the length the SMS
            // Retriever message format uses.
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
        }
        return null;
    }
}
