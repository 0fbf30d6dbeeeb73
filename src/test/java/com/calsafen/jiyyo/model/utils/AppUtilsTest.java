/*
 * Checks the shared helpers of AppUtils, ApiUrls and DoctorPrefs against values saved through
 * DoctorPrefs or plain SharedPreferences. The tests cover request URLs built from a system
 * property, role and mode flags read back from saved strings, the first-run switch between the
 * permissions screen and home, sign-out clearing stored login data, fee arithmetic, and lookups in
 * a home-page configuration JSON. Started activities are read from Robolectric's shadow
 * application, and dialogs from the shadow dialog registry.
 */
package com.calsafen.jiyyo.model.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.calsafen.jiyyo.patientlist.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The rules the app's jobs rest on in AppUtils, ApiUrls and DoctorPrefs: where requests go, who the
 * signed-in user is, what a first run is, and how prices and the home-page configuration are read.
 * (The app's own Application class is not built yet, so a plain Application hosts these.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    static {
        // Sets the server setting only when it is unset, so a value passed to the test JVM takes
        // precedence; the static block runs before any test.
        if (System.getProperty("jiyyo.server.url") == null) {
            System.setProperty("jiyyo.server.url", "http://127.0.0.1:8089/");
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Appends a trailing slash when it is missing, so expected URLs join with their paths exactly
     * as built by ApiUrls.
     */
    private static String setting() {
        String url = System.getProperty("jiyyo.server.url");
        return url.endsWith("/") ? url : url + "/";
    }

    @Test
    public void requestsGoToTheServerOfTheSettingWhateverTheProjectCode() {
        assertEquals(setting() + "jws/providers/loginProvider", ApiUrls.buildUrl(context, "jws/providers/loginProvider"));
        // Saving a research project code does not change the host the URL points to.
        DoctorPrefs.saveString(context, "ICMR_PROJECT_CODE", "ICMR");
        assertEquals(setting() + "jws/icmrquestionnaire/getQuestionnaires",
                ApiUrls.buildUrl(context, "jws/icmrquestionnaire/getQuestionnaires"));
        assertEquals(setting(), AppUtils.getBaseUrl());
    }

    @Test
    public void rolesAndModeComeFromWhatTheLoginSaved() {
        // The lab and pharmacy checks are made with ProfileType set to Provider.
        DoctorPrefs.saveString(context, "ProfileType", "Provider");
        AppUtils.saveSelectedUserView(context, "lab");
        assertTrue(AppUtils.isLabUser(context));
        assertFalse(AppUtils.isPharmacyUser(context));
        assertFalse(AppUtils.isPatientProfile(context));

        // Saving another view replaces the previous one, so the lab check turns false.
        AppUtils.saveSelectedUserView(context, "pharmacy");
        assertTrue(AppUtils.isPharmacyUser(context));
        assertFalse(AppUtils.isLabUser(context));

        // With APPLICATION_MODE unset, the app counts as online.
        assertFalse(AppUtils.isOfflineMode(context));
        DoctorPrefs.saveString(context, "APPLICATION_MODE", "Offline");
        assertTrue(AppUtils.isOfflineMode(context));

        assertFalse(AppUtils.isResearchProjectUser(context));
        DoctorPrefs.saveString(context, "ICMR_PROJECT_CODE", "ICMR");
        assertTrue(AppUtils.isResearchProjectUser(context));
        DoctorPrefs.saveString(context, "projectcode", "Helpage");
        assertTrue(AppUtils.isHelpageProject(context));
    }

    @Test
    public void theFirstRunOpensThePermissionsScreenAndLaterRunsTheHome() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openPermissionsOrHome(activity);
        // getNextStartedActivity hands out started intents in order, so each call returns the one
        // just started by the call above it.
        Intent first = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(AppUtils.PATIENT_PERMISSIONS, first.getComponent().getClassName());

        AppUtils.openPermissionsOrHome(activity);
        Intent second = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(AppUtils.PATIENT_HOME, second.getComponent().getClassName());

        // The first call for a key returns true and records the key, so the second call for the
        // same key returns false.
        assertTrue(AppUtils.isFirstRun(context, "USER_LOGIN_OFFER"));
        assertFalse(AppUtils.isFirstRun(context, "USER_LOGIN_OFFER"));
    }

    @Test
    public void signingOutClearsTheLoginAndReturnsToTheSlidingScreen() {
        DoctorPrefs.saveString(context, "USERID", "u1");
        DoctorPrefs.saveString(context, "ProfileType", "Patient");
        // Written directly with commit so the username is stored before the sign-out runs.
        context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().putString("username", "5550100123").commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AppUtils.showSignOutDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work posted by the positive button runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppUtils.hasUserId(context));
        assertFalse(AppUtils.isPatientProfile(context));
        // Reads back as the empty default, so the stored username was cleared or removed.
        assertEquals("", context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getString("username", ""));
        Intent next = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(AppUtils.PATIENT_SLIDING_SCREEN, next.getComponent().getClassName());
    }

    @Test
    public void feesAndWalletUseAreComputed() {
        // Text without a number parses to zero, while a currency prefix is stripped, giving 500.
        assertEquals(0.0, AppUtils.parseFee("Fee not specified"), 0.0);
        assertEquals(500.0, AppUtils.parseFee("₹ 500"), 0.0);
        // 10% of a 1000 wallet is 100, raised to the minimum 150, never above the wallet itself
        assertEquals(150.0, AppUtils.clampedPercent(1000, 10, 150, 300), 0.0);
        // 5000 at 10% is 500, cut to the maximum of 300.
        assertEquals(300.0, AppUtils.clampedPercent(5000, 10, 150, 300), 0.0);
        // 80 at 10% is 8; it is raised to the minimum 150 and then held to the wallet's 80.
        assertEquals(80.0, AppUtils.clampedPercent(80, 10, 150, 300), 0.0);
        // 500 minus 150 gives 350; a negative difference, as with 100 minus 150, becomes zero.
        assertEquals(350.0, AppUtils.positiveDifference(500, 150), 0.0);
        assertEquals(0.0, AppUtils.positiveDifference(100, 150), 0.0);
        // cost 100, 10% discount, 20% tax on the remaining 90
        assertEquals("10.0,18.0", AppUtils.computeSplit(100, 10, 20));
        assertEquals("34 years", AppUtils.ageWithUnit("34", "years"));
        // Joins id, age with its unit, and gender using " | ".
        assertEquals("P12 | 34 years | Male", AppUtils.joinAddressParts("P12", "34", "years", "Male"));
    }

    @Test
    public void theHomePageConfigurationIsReadByGroup() {
        // One payload entry holding three config groups, each with its own label, configKey and
        // data list.
        String json = "{\"success\":true,\"payload\":[{\"showQRCode\":false,\"config\":["
                + "{\"label\":\"Credits\",\"configKey\":\"jiyyoCredits\",\"data\":["
                + "{\"label\":\"MinCreditLimit\",\"description\":\"50\"},{\"label\":\"MaxCreditLimit\",\"description\":\"500\"}]},"
                + "{\"label\":\"OTP\",\"configKey\":\"otpWorking\",\"data\":[{\"label\":\"IN_APP\"}]},"
                + "{\"label\":\"Top Symptoms\",\"configKey\":\"topSymptoms\",\"data\":[{\"label\":\"Fever\"},{\"label\":\"Cough\"}]}]}]}";
        // Finds the data entry labelled MaxCreditLimit inside the group whose configKey is
        // jiyyoCredits and returns its description.
        assertEquals("500", AppUtils.findConfigValue(json, "MaxCreditLimit", "jiyyoCredits"));
        // An absent label yields the empty string rather than null.
        assertEquals("", AppUtils.findConfigValue(json, "PercentCreditLimit", "jiyyoCredits"));
        // Returns the label of the first data entry in the otpWorking group.
        assertEquals("IN_APP", AppUtils.getConfigFirst(json, "otpWorking"));
        // This lookup goes by the group's label, not its configKey, and keeps the order of the
        // data entries.
        List<ListItem> symptoms = AppUtils.getConfigList(json, "Top Symptoms");
        assertEquals(2, symptoms.size());
        assertEquals("Cough", symptoms.get(1).getLabel());
        // Strips the outer quotes, brackets and inner quotes around a single message.
        assertEquals("Login Successful", AppUtils.stripJsonDecorations("\"[\"Login Successful\"]\""));
    }
}
