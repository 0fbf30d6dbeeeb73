package com.calsafen.jiyyo.patient_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.AccountsEndpoints;

/** A patient signs in on LoginActivity (from the guest home's sign-up prompt) and lands on the patient home. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPatientLogsInByEmailAndPasswordAndLandsOnTheHome() {
        JsonObject account = SignIn.newAccount("patient");
        Activity shown = SignIn.as(app, account);
        assertEquals(PatientHomeActivity.class, shown.getClass());
        assertEquals(account.get("name").getAsString(), ((TextView) shown.findViewById(R.id.nameTextView)).getText().toString());
        assertTrue(Host.server().calls("jws/providers/loginProvider").stream()
                .anyMatch(c -> c.json().get("password").getAsString().equals(account.get("password").getAsString())));
    }

    @Test
    public void aPatientLogsInByMobileAndTheOtpTheServerSent() {
        JsonObject account = SignIn.newAccount("patient");
        String mobile = account.get("mobile").getAsString();
        Activity login = SignIn.loginScreen(app, "patient");
        EditText user = login.findViewById(R.id.et_username);
        user.requestFocus();
        user.setText(mobile);
        login.findViewById(R.id.ResendOtp).performClick();
        String otp = waitForOtp(mobile);

        ((EditText) login.findViewById(R.id.et_password)).setText(otp);
        Activity home = SignIn.follow(app, login, PatientHomeActivity.class);
        assertEquals(account.get("name").getAsString(), ((TextView) home.findViewById(R.id.nameTextView)).getText().toString());
        // the OTP was used up by the login
        assertEquals("", AccountsEndpoints.lastOtp(Host.server(), mobile));
    }

    @Test
    public void aWrongPasswordOrOtpIsRefusedAndAnEmptyFieldGetsTheCodesMessage() {
        JsonObject account = SignIn.newAccount("patient");
        Activity login = SignIn.loginScreen(app, "patient");
        SignIn.type(login, account.get("email").getAsString(), "NotMine1");
        waitForText(login, "Incorrect login or password");

        SignIn.type(login, account.get("mobile").getAsString(), "0000");
        waitForText(login, "Incorrect login or password");
        assertEquals(LoginActivity.class, login.getClass());

        SignIn.type(login, "", "");
        login.findViewById(R.id.loginButton).performClick();
        waitForText(login, "Please enter mobile number");
    }

    private String waitForOtp(String mobile) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            String otp = AccountsEndpoints.lastOtp(Host.server(), mobile);
            if (!otp.isEmpty()) {
                return otp;
            }
            sleep();
        }
        throw new AssertionError("no OTP was sent to " + mobile);
    }

    static void waitForText(Activity activity, String text) {
        // the server's reply takes real time, the snackbars looper time: a busy machine gives the loop fewer turns
        long end = System.currentTimeMillis() + 10000;
        for (int turn = 0; turn < 80 || System.currentTimeMillis() < end; turn++) {
            // the snackbar slides in on the main looper's clock (the one before it leaves first)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (Host.texts(activity).contains(text)) {
                return;
            }
            sleep();
        }
        throw new AssertionError(text + " not shown: " + Host.texts(activity));
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
