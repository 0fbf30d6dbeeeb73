/*
 * Drives the reset-password screens from both login screens. Each test makes a new account on the
 * test server, presses the forgot button on that role's login screen, and fills the address on the
 * reset screen that opens. The ask helper types into the field and presses the submit row. Results
 * are read back from the server's table of resets, so a test passes only when the request reached
 * the server and the screen also showed its message or toast.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.calsafen.jiyyo.patient_data.LoginActivity;
import com.calsafen.jiyyo.views.ActivityForgotPassword;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.AccountsEndpoints;

/** Forgot password, from the doctor's and the patient's login screens: the server mails a reset link. */
@RunWith(RobolectricTestRunner.class)
public class ProviderForgotPasswordTest {

    /**
     * Shared by both tests as the context SignIn builds and follows screens with.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * requestFocus and the shadow's setCurrentFocus make the field the activity's focused view, as
     * a real tap would. The text is set and the submit row is clicked only after that.
     */
    private static void ask(Activity screen, String email) {
        EditText field = screen.findViewById(R.id.et_username);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(email);
        screen.findViewById(R.id.ll_login).performClick();
    }

    /**
     * True when any stored reset row has exactly this address. The string comparison is
     * case-sensitive, so the address must be typed as the account stored it.
     */
    private static boolean resetSentTo(String email) {
        return Host.server().table(AccountsEndpoints.RESETS).stream().anyMatch(r -> r.get("email").getAsString().equals(email));
    }

    @Test
    public void aDoctorAsksForAResetLinkAndAnUnknownEmailIsRefused() {
        JsonObject doctor = SignIn.newAccount("doctor");
        Activity login = SignIn.loginScreen(app, "doctor");
        login.findViewById(R.id.forgetButton).performClick();
        Activity forgot = SignIn.follow(app, login, ProviderForgotPasswordActivity.class);

        // The unknown address is tried first on the same screen. The refusal must appear while the
        // screen stays open, so the known address can then be sent from it.
        ask(forgot, "nobody@example.com");
        waitFor(() -> Host.texts(forgot).contains("This email is not registered with us"));
        assertTrue(Host.texts(forgot).contains("This email is not registered with us"));

        ask(forgot, doctor.get("email").getAsString());
        // A known address closes the reset screen. The toast and the stored reset are checked only
        // after it is finishing.
        waitFor(forgot::isFinishing);
        assertEquals("Reset your password from your email", ShadowToast.getTextOfLatestToast());
        assertTrue(resetSentTo(doctor.get("email").getAsString()));
    }

    @Test
    public void aPatientAsksForAResetLinkFromTheLoginScreen() {
        JsonObject patient = SignIn.newAccount("patient");
        Activity login = SignIn.loginScreen(app, "patient");
        // Makes sure the patient role opened LoginActivity and not the provider login screen the
        // first test uses.
        assertEquals(LoginActivity.class, login.getClass());
        login.findViewById(R.id.forgetButton).performClick();
        Activity forgot = SignIn.follow(app, login, ActivityForgotPassword.class);

        ask(forgot, patient.get("email").getAsString());
        // This screen's finish is not awaited, so the wait covers both the stored reset and the
        // toast before they are asserted.
        waitFor(() -> resetSentTo(patient.get("email").getAsString()) && "Reset your password from your email".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Reset your password from your email", ShadowToast.getTextOfLatestToast());
        assertTrue(resetSentTo(patient.get("email").getAsString()));
    }
}
