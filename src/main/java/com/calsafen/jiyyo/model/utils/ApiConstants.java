package com.calsafen.jiyyo.model.utils;

/**
 * Names shared by the API managers.
 */
public class ApiConstants {
    /** Log tag of request bodies sent to the server. */
    public static final String TAG = "JiyyoApi";
}
