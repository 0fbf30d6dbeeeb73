/*
 * Launches the patient app from the splash screen with an install referrer set as a system
 * property, and checks where the launch ends. A "Shareapp=" referrer carrying a web token leads to
 * sign-up, and the new account records the sharer's email as its referrer. A bare user token leads
 * to sign-up with the name and number already filled in. Each test sets the property before the
 * libraries and the referrer service are installed, then grants every requested permission, then
 * launches. The @After method clears the property.
 */
package com.calsafen.jiyyo.patient_data.newHomeScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calsafen.jiyyo.patient_data.PatientRegisterActivity;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.AccountsEndpoints;

/**
 * An app installed from a patient's shared link opens the sign-up, and the new account is referred by the sharer;
 * one installed from a patient's invitation opens it with the patient's name and number.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noReferrer() {
        // Removes the referrer after each test, so no later test starts as an install from a link.
        System.clearProperty("jiyyo.install.referrer");
    }

    @Test
    public void aSharedLinkLeadsToSignUpAndTheAccountIsReferredByTheSharer() throws Exception {
        // the sharer's app asked the server for the token its link carries
        JsonObject sharer = SignIn.newAccount("patient");
        // The token is issued against the sharer's email, which is what the stored account must
        // finally name as its referrer.
        String token = AccountsEndpoints.issueWebToken(Host.server(), sharer.get("email").getAsString());
        // The shared-link form is the "Shareapp=" prefix followed by the token. The invitation
        // test below sets the token alone.
        System.setProperty("jiyyo.install.referrer", "Shareapp=" + token);
        // The property is set before the libraries and the referrer service are installed, so they
        // start with the referrer already in place.
        Host.initLibraries(app);
        Host.installReferrerService(app);
        // Grants every permission the package requests, so the launch runs with all of them
        // already held.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);

        // Runs the launcher intent and returns the screen the launch ends on. The assertion
        // message prints that screen if it is the wrong one.
        Activity register = Host.run(app, Host.launcherIntent(app, PatientSplashScreenActivity.class), 1500, 15000);
        assertTrue(register.toString(), register instanceof PatientRegisterActivity);
        // The splash sent this exact token to decryptWebToken as the encodedBase64Text query
        // parameter.
        assertTrue(Host.server().calls("jws/encryption/decryptWebToken").stream()
                .anyMatch(c -> token.equals(c.query.get("encodedBase64Text"))));

        ((EditText) register.findViewById(R.id.et_name)).setText("Asha Rani");
        ((InputMethodManager) register.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(register.getWindow().getDecorView().getWindowToken(), 0);
        ((EditText) register.findViewById(R.id.et_mobileno)).setText("9876500031");
        // the screen has the OTP's answer when it opens the keyboard on the OTP field
        InputMethodManager keyboard = (InputMethodManager) register.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard opening on the OTP field means the OTP request has been answered, so the
        // server's last OTP for this number can be read.
        waitFor(() -> shadowOf(keyboard).isSoftInputVisible());
        ((EditText) register.findViewById(R.id.et_otp)).setText(AccountsEndpoints.lastOtp(Host.server(), "9876500031"));
        register.findViewById(R.id.untickEditButton).performClick();
        register.findViewById(R.id.signUpButton).performClick();

        SignIn.follow(app, register, PatientHomeActivity.class);
        JsonObject stored = Host.server().table(AccountsEndpoints.ACCOUNTS).stream()
                .filter(a -> a.get("mobile").getAsString().equals("9876500031")).findFirst().get();
        // The account stored for the new number carries the sharer's email as its referrer. This
        // links the two tests' referral path end to end.
        assertEquals(sharer.get("email").getAsString(), stored.get("referrer").getAsString());
    }

    @Test
    public void anInvitationsTokenOpensTheSignUpWithThePatientsNameAndNumber() throws Exception {
        // the server's invitation to a patient a doctor added carries this token
        String token = AccountsEndpoints.issueUserToken(Host.server(), "Ravi Kumar", "9876500032");
        // No prefix here; that is the only difference from the shared-link case in how the
        // referrer is set.
        System.setProperty("jiyyo.install.referrer", token);
        Host.initLibraries(app);
        Host.installReferrerService(app);
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);

        Activity register = Host.run(app, Host.launcherIntent(app, PatientSplashScreenActivity.class), 1500, 15000);
        assertTrue(register.toString(), register instanceof PatientRegisterActivity);
        // A bare token goes to decryptUserToken, not decryptWebToken.
        assertTrue(Host.server().calls("jws/encryption/decryptUserToken").stream()
                .anyMatch(c -> token.equals(c.query.get("encodedBase64Text"))));
        // The name and number filled into the sign-up fields come from the decrypted token.
        assertEquals("Ravi Kumar", ((EditText) register.findViewById(R.id.et_name)).getText().toString());
        assertEquals("9876500032", ((EditText) register.findViewById(R.id.et_mobileno)).getText().toString());
    }
}
