/*
 * Runs the onboarding flow end to end under Robolectric, from the launcher-started tour through
 * the welcome and login screens to the patient home. It first registers a patient account,
 * prepares the host libraries and referrer service, and grants every permission the app requests.
 * Each next screen is built by SignIn.follow from the intent the previous one started, so the taps
 * must happen in this order. The test passes when the home shows the account's name.
 */
package com.calsafen.jiyyo.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.calsafen.jiyyo.patient_data.LoginActivity;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.SignIn;

/** The onboarding tour (MainActivity, as the Wi-Fi Direct notification opens it) → WelcomeActivity → login. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theTourLeadsThroughTheWelcomeScreenToTheLoginAndTheHome() throws Exception {
        // The account is registered before any screen opens, so the later login with its email and
        // password can succeed and its name can be checked on the home.
        JsonObject patient = SignIn.newAccount("patient");
        Host.initLibraries(app);
        Host.installReferrerService(app);
        // Reads the permission list from the app's own package info (GET_PERMISSIONS) and grants
        // all of it, so no request in the flow is denied.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);

        // ACTION_MAIN with CATEGORY_LAUNCHER gives the tour the same kind of intent a launcher
        // start would.
        Intent tap = new Intent(app, MainActivity.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity tour = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // The tour is moved forward twice before its get-started control is reachable and tapped.
        tour.findViewById(R.id.forward).performClick();
        tour.findViewById(R.id.forward).performClick();
        tour.findViewById(R.id.tv_getStarted).performClick();
        // follow builds the welcome screen from the intent the tour started, so it fails if the
        // tap started nothing or started a different screen.
        Activity welcome = SignIn.follow(app, tour, WelcomeActivity.class);
        welcome.findViewById(R.id.login).performClick();
        Activity login = SignIn.follow(app, welcome, LoginActivity.class);

        // SignIn.type fills the login fields with the credentials of the account made above.
        SignIn.type(login, patient.get("email").getAsString(), patient.get("password").getAsString());
        login.findViewById(R.id.loginButton).performClick();
        Activity home = SignIn.follow(app, login, PatientHomeActivity.class);
        // The name on the home must equal the name stored on the account, which ties the home to
        // the signed-in account.
        assertEquals(patient.get("name").getAsString(), ((TextView) home.findViewById(R.id.nameTextView)).getText().toString());
    }
}
