package com.calsafen.jiyyo.patient_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;
import standin.server.AccountsEndpoints;

/** A patient signs up on PatientRegisterActivity with the OTP sent to their number and is signed in. */
@RunWith(RobolectricTestRunner.class)
public class PatientRegisterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the login screen for the patient role, taps its sign-up link and returns the
     * PatientRegisterActivity that SignIn.follow finds started.
     */
    private Activity registerScreen() {
        Activity login = SignIn.loginScreen(app, "patient");
        login.findViewById(R.id.signup).performClick();
        return SignIn.follow(app, login, PatientRegisterActivity.class);
    }

    private static ShadowInputMethodManager keyboard(Activity activity) {
        // Robolectric's shadow of the input method manager is what exposes isSoftInputVisible.
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /** The OTP the server sent, once the screen has its answer (it opens the keyboard on the OTP field). */
    private static String otpFor(Activity register, String mobile) {
        // This only means something if the keyboard was hidden before the number was typed. Each
        // test hides it right after typing the name, so a visible keyboard here comes from the OTP
        // answer and not from the name field.
        waitFor("no OTP for " + mobile, () -> keyboard(register).isSoftInputVisible());
        // Reads the OTP from the server's records rather than from the screen, so the code typed
        // is exactly the one that was issued.
        return AccountsEndpoints.lastOtp(Host.server(), mobile);
    }

    @Test
    public void aPatientSignsUpWithTheOtpAndTheStoredAccountIsTheOneSignedIn() {
        Activity register = registerScreen();
        ((EditText) register.findViewById(R.id.et_name)).setText("Meena Kumari");
        ((InputMethodManager) register.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(register.getWindow().getDecorView().getWindowToken(), 0);
        // the tenth digit sends the OTP
        ((EditText) register.findViewById(R.id.et_mobileno)).setText("9876500011");
        // The keyboard was hidden just before the number was typed, so otpFor returns only once
        // the OTP request has been answered.
        String otp = otpFor(register, "9876500011");
        ((EditText) register.findViewById(R.id.et_otp)).setText(otp);
        register.findViewById(R.id.untickEditButton).performClick();
        register.findViewById(R.id.signUpButton).performClick();

        // Sign-up is judged by the home screen opening and showing the typed name, then by the
        // account stored on the server.
        Activity home = SignIn.follow(app, register, PatientHomeActivity.class);
        assertEquals("Meena Kumari", ((TextView) home.findViewById(R.id.nameTextView)).getText().toString());
        // The stored account is looked up by mobile number. get() throws if none was stored, which
        // fails the test.
        JsonObject stored = Host.server().table(AccountsEndpoints.ACCOUNTS).stream()
                .filter(a -> a.get("mobile").getAsString().equals("9876500011")).findFirst().get();
        assertEquals("Patient", stored.get("profileType").getAsString());
        assertEquals("Meena Kumari", stored.get("name").getAsString());
        // After sign-up the app signs in through loginProvider, with the mobile number as
        // username; this ties the signed-in account to the stored one.
        assertTrue(Host.server().calls("jws/providers/loginProvider").stream()
                .anyMatch(c -> c.json().get("username").getAsString().equals("9876500011")));
    }

    @Test
    public void aWrongOtpIsNotSentOnAndARegisteredNumberGetsNoOtp() {
        // An account made only to supply a mobile number that is already registered, for the
        // second half of the test.
        JsonObject taken = SignIn.newAccount("patient");
        Activity register = registerScreen();
        register.findViewById(R.id.untickEditButton).performClick();
        ((EditText) register.findViewById(R.id.et_name)).setText("Ravi");
        ((InputMethodManager) register.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(register.getWindow().getDecorView().getWindowToken(), 0);
        ((EditText) register.findViewById(R.id.et_mobileno)).setText("9876500012");
        // The code typed next is 2222 if the real OTP is 1111, and 1111 otherwise, so it can never
        // match.
        String otp = otpFor(register, "9876500012");
        ((EditText) register.findViewById(R.id.et_otp)).setText(otp.equals("1111") ? "2222" : "1111");
        register.findViewById(R.id.signUpButton).performClick();
        assertEquals("Please enter a valid OTP", ShadowToast.getTextOfLatestToast());
        // The wrong OTP must stop the screen before any sign-up request carrying this number
        // reaches the server.
        assertTrue(Host.server().calls("jws/providers/signup").stream().noneMatch(c -> c.body.contains("9876500012")));

        ((EditText) register.findViewById(R.id.et_mobileno)).setText(taken.get("mobile").getAsString());
        // Typing the taken number must not produce an OTP. otpForOrEmpty gives replies time to
        // arrive and then expects lastOtp to find no OTP for that number.
        assertEquals("", otpForOrEmpty(taken.get("mobile").getAsString()));
    }

    @Test
    public void aNumberThatGotNoOtpCannotSignUpWithTheOtpFieldEmpty() {
        JsonObject taken = SignIn.newAccount("patient");
        String mobile = taken.get("mobile").getAsString();
        Activity register = registerScreen();
        register.findViewById(R.id.untickEditButton).performClick();
        ((EditText) register.findViewById(R.id.et_name)).setText("Ravi");
        ((InputMethodManager) register.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(register.getWindow().getDecorView().getWindowToken(), 0);
        ((EditText) register.findViewById(R.id.et_mobileno)).setText(mobile);
        // For a taken number the screen answers with a dialog carrying the refusal text. The wait
        // checks that a dialog is showing and that this text is in it.
        waitFor("the refusal shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This mobile number is already registered") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // The OTP field is still empty here, because no OTP was ever sent for this number.
        register.findViewById(R.id.signUpButton).performClick();
        assertEquals("Please enter a valid OTP", ShadowToast.getTextOfLatestToast());
        // the loopers run for a while, so a sign-up the tap sent would have reached the server
        assertEquals("", otpForOrEmpty(mobile));
        // No signup call of any kind may have been made, not only none for this number.
        assertTrue(Host.server().calls("jws/providers/signup").isEmpty());
    }

    /**
     * Unlike otpFor, this waits for no sign and returns even when no OTP was issued.
     */
    private static String otpForOrEmpty(String mobile) {
        // The 1.5-second bound is wall-clock time, not Robolectric's clock. Server replies come
        // from other threads and need real time before the main looper can deliver them.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) {
            // Each pass runs whatever the main looper has queued, so replies that arrived during
            // the window reach the screen.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return AccountsEndpoints.lastOtp(Host.server(), mobile);
    }
}
