package com.calsafen.jiyyo.model.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Names of the values kept in the "DoctPref" preferences (each is the literal key the rest of the
 * code reads and writes for the same value), and the build switches that choose the server.
 */
public class PreferenceKeys {

    // Server environments compared by ApiUrls.resolveUrl
    public static final int ENV_CUSTOM = 1;
    public static final int ENV_STAGING = 2;
    public static final int ENV_SECURED = 3;
    /** ENV_CUSTOM: the main host is CloudinaryConfig.BASE_URL, the jiyyo.server.url setting. */
    public static final int ENVIRONMENT = ENV_CUSTOM;

    // Offline-sync server chosen by ApiManager.getServerUrl
    public static final int DEFAULT_ENVIRONMENT = 0;
    public static final int FIRST_ENVIRONMENT = 1;
    public static final int SECOND_ENVIRONMENT = 2;
    public static final int CURRENT_ENVIRONMENT = DEFAULT_ENVIRONMENT;

    // Build mode
    public static final int MODE_PRODUCTION = 0;
    public static final int MODE_DEVELOPMENT = 1;
    public static final int MODE_TESTING = 2;
    public static final int APP_MODE = MODE_PRODUCTION;

    /** Research project codes served by the research host. */
    public static final List<String> ICMR_PROJECT_CODES = Arrays.asList("ICMR");

    // Account and login
    public static final String USER_PHONE = "PHONENUMBER";
    public static final String REFERRAL_CODE = "REFERRAL_CODE";
    public static final String REFERRER_CODE = "REFERRAL_CODE";
    public static final String FAMILY_MEMBERS = "FAMILY_MEMBERS";
    public static final String OTP_WORKING = "otpWorking";
    public static final String OTP_MODE = "otpWorking";
    public static final String otpMode = "otpWorking";

    // Wallet and credit limits (saved from the home config by PatientHomeActivity.saveCreditLimits)
    public static final String WALLET_BALANCE = "userbalancestring";
    public static final String MAX_CREDIT_LIMIT = "MAX_CREDIT_LIMIT";
    public static final String MIN_CREDIT_LIMIT = "MIN_CREDIT_LIMIT";
    public static final String PERCENT_CREDIT_LIMIT = "PERCENT_CREDIT_LIMIT";
    public static final String WALLET_MAX_USAGE = MAX_CREDIT_LIMIT;
    public static final String WALLET_MIN_USAGE = MIN_CREDIT_LIMIT;
    public static final String WALLET_USAGE_PERCENT = PERCENT_CREDIT_LIMIT;

    // Payment modes offered (ProfileFragment)
    public static final String paymentWallet = "paymentWallet";
    public static final String paymentPaytm = "paymentPaytm";
    public static final String paymentEbanking = "paymentEbanking";
    public static final String paymentCash = "paymentCash";
    public static final String paymentCard = "paymentCard";

    // Session flags cleared at sign-out
    public static final String LOGGEDIN = "LOGGEDIN";
    public static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    public static final String IS_INTRO_SHOWN = "IS_INTRO_SHOWN";
    public static final String IS_PROFILE_COMPLETED = "IS_PROFILE_COMPLETED";
    public static final String IS_SESSION_ACTIVE = "IS_SESSION_ACTIVE";
    public static final String IS_SETUP_DONE = "IS_SETUP_DONE";
    public static final String IS_VERIFIED = "IS_VERIFIED";
    public static final String ACCOUNT_FLAG = "ACCOUNT_FLAG";
    public static final String LOGIN_FLAG = "LOGIN_FLAG";
    public static final String PROFILE_FLAG = "PROFILE_FLAG";
    public static final String SESSION_FLAG = "SESSION_FLAG";
    public static final String SETUP_FLAG = "SETUP_FLAG";
    public static final String SYNC_FLAG = "SYNC_FLAG";
    public static final String loginStateKey = "loginStateKey";
    public static final String onboardingKey = "onboardingKey";
    public static final String profileSetupKey = "profileSetupKey";
    public static final String termsAcceptedKey = "termsAcceptedKey";
    public static final String verifiedKey = "verifiedKey";
    public static final String flagI = "flagI";
    public static final String flagJ = "flagJ";
    public static final String flagK = "flagK";
    public static final String flagL = "flagL";
    public static final String flagM = "flagM";
    public static final String flagN = "flagN";

    // Screens already loaded or shown
    public static final String DASHBOARD_LOADED = "DASHBOARD_LOADED";
    public static final String PATIENTS_LOADED = "PATIENTS_LOADED";
    public static final String PAYMENT_LOADED = "PAYMENT_LOADED";
    public static final String REFERRAL_LOADED = "REFERRAL_LOADED";
    public static final String PLANSCREEN = "PLANSCREEN";
    public static final String PROFILECOMPLETIONSCREEN = "PROFILECOMPLETIONSCREEN";
    public static final String PROFILECREATIONSCREEN = "PROFILECREATIONSCREEN";
    public static final String SERVICECOMPLETIONSCREEN = "SERVICECOMPLETIONSCREEN";
    public static final String SERVICECREATIONSCREEN = "SERVICECREATIONSCREEN";
}
