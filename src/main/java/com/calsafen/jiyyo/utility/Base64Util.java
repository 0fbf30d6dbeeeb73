package com.calsafen.jiyyo.utility;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {
    /**
     * Null input gives null. Base64.DEFAULT wraps lines every 76 characters and ends with a
     * newline.
     */
    public static final String encodeBase64(byte[] bytes) throws UnsupportedEncodingException {
        if(bytes!=null)    return new String(Base64.encode(bytes, Base64.DEFAULT), "UTF-8");
        else return null;
    }
}
