package com.calsafen.jiyyo.model.utils;

/**
 * Preference keys of the patient home screen. CHAPTERS_ID is the key the login stores the
 * patient's chapter under.
 */
public class Constants {
    public static final String CHAPTERS_ID = "CHAPTERS_ID";
    public static final String FREE_CREDITS = "FREE_CREDITS";
    public static final String OTP_IMPLIMENTATION = "OTP_IMPLIMENTATION";
}
