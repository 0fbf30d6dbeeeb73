/*
 * Checks the patient app's update path: signing in as a patient makes the home ask the server for
 * the patient app's release settings. With a published version code of 150 and a mandatory flag,
 * no update is started. After a release with version code 198 is published and the splash screen
 * is run again, an immediate update must be started. Update starts are detected only through
 * messages logged under the UpdateManager tag.
 */
package com.calsafen.jiyyo.views.patient;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.calsafen.jiyyo.patient_data.newHomeScreen.PatientSplashScreenActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/**
 * The patient home asks for the patient app's release settings: a newer release starts the in-app update,
 * immediate when the release is mandatory; an older one starts none.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Adds one patient-app release row to the appReleases table, with the version code and
     * mandatory flag given as strings.
     */
    private static void publish(String versionCode, String mandatory) {
        JsonObject release = new JsonObject();
        release.addProperty("app", "Patient");
        release.addProperty("versionCode", versionCode);
        release.addProperty("mandatory", mandatory);
        Host.server().table("appReleases").add(release);
    }

    /**
     * True when any UpdateManager log message contains the given text, so "update" matches any
     * start mode.
     */
    private static boolean updateStarted(String mode) {
        return ShadowLog.getLogsForTag("UpdateManager").stream().anyMatch(l -> l.msg.contains(mode));
    }

    @Test
    public void anOlderReleaseStartsNoUpdateAndANewerMandatoryOneTheImmediateUpdate() {
        // Clearing the log first keeps earlier logging from satisfying the checks below.
        ShadowLog.clear();
        publish("150", "true");
        SignIn.as(app, "patient");
        // Waits until the home has called the release-settings endpoint at least once.
        Screens.waitFor("the release settings asked for",
                () -> !Host.server().calls("jws/app/settings/getPatientAppReleaseSettings").isEmpty());
        // Waits until a message with exactly this text is logged under ERRORCHECK, which the test
        // takes as the point where the comparison has run.
        Screens.waitFor("the release compared", () -> ShadowLog.getLogsForTag("ERRORCHECK").stream()
                .anyMatch(l -> "1971".equals(l.msg)));
        // Once the comparison has run, no UpdateManager message may contain "update".
        assertFalse(updateStarted("update"));

        // The newer mandatory release is added beside the older one, and the splash screen is run
        // again so the settings are read anew.
        publish("198", "true");
        Host.run(app, Host.launcherIntent(app, PatientSplashScreenActivity.class), 500, 10000);
        Screens.waitFor("the update started", () -> updateStarted("immediate"));
    }
}
