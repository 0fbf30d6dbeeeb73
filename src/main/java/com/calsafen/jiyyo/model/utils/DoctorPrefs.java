/*
 * Static helpers over the private shared-preferences file "DoctPref". Setters write with commit,
 * so the value is on disk when they return. Getters return 0, "" or false for a missing key.
 * getProviderLoginResponse rebuilds the stored login response from its JSON.
 */
package com.calsafen.jiyyo.model.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calsafen.jiyyo.care_provider.model.ProviderLoginResponse;
import com.google.gson.Gson;

public class DoctorPrefs {

    private static SharedPreferences getPrefs(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(
                "DoctPref", Context.MODE_PRIVATE);

        return prefs;

    }

    public static ProviderLoginResponse getProviderLoginResponse(Context context) {
        SharedPreferences prefs = getPrefs(context);
        String userResponse = prefs.getString("userResponse", "");

        // A missing or empty entry gives a new empty ProviderLoginResponse rather than null, while
        // malformed JSON makes Gson throw.
        if (userResponse != null && userResponse.length() > 0) {
            return new Gson().fromJson(userResponse, ProviderLoginResponse.class);
        }
        return new ProviderLoginResponse();
    }

    public static void saveInt(Context context, String key, int value) {
        SharedPreferences prefs = getPrefs(context);
        // commit blocks the calling thread until the write completes.
        prefs.edit().putInt(key, value).commit();
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putString(key, value).commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getInt(key, 0);
    }

    public static String getString(Context context, String key) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getBoolean(key, false);
    }

    /**
     * If the source key is missing, "" is written to the target key.
     */
    public static void copyString(Context context, String fromKey, String toKey) {
        saveString(context, toKey, getString(context, fromKey));
    }

}
