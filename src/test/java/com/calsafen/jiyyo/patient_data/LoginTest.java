/*
 * Drives the patient login screen under Robolectric in four ways: email with password, mobile with
 * an OTP, wrong or empty credentials, and a password typed one key at a time. Each test makes a
 * fresh patient account with SignIn.newAccount. It then checks both the screen that is reached and
 * the loginProvider requests recorded by Host.server(). The OTP test reads the code the server
 * holds for the mobile instead of knowing it in advance. It also expects that held code to be
 * empty once the login has used it.
 */
package com.calsafen.jiyyo.patient_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;
import standin.server.AccountsEndpoints;

/** A patient signs in on LoginActivity (from the guest home's sign-up prompt) and lands on the patient home. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Robolectric's application, shared by every test here; the SignIn helpers need it to start
     * and follow activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPatientLogsInByEmailAndPasswordAndLandsOnTheHome() {
        JsonObject account = SignIn.newAccount("patient");
        Activity shown = SignIn.as(app, account);
        assertEquals(PatientHomeActivity.class, shown.getClass());
        assertEquals(account.get("name").getAsString(), ((TextView) shown.findViewById(R.id.nameTextView)).getText().toString());
        // Proves the typed password reached the server: at least one recorded loginProvider
        // request carries the account's password in its JSON body.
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
        // Asks the server to send a code to the number just typed; the code is then polled for,
        // not read at once, because the send may finish later.
        login.findViewById(R.id.ResendOtp).performClick();
        String otp = waitForOtp(mobile);

        ((EditText) login.findViewById(R.id.et_password)).setText(otp);
        login.findViewById(R.id.loginButton).performClick();
        // Waits for the activity the login started and returns it typed as the patient home.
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
        login.findViewById(R.id.loginButton).performClick();
        // A wrong password for the email and the code 0000 for the mobile both give the same
        // message.
        Screens.message(login, "Incorrect login or password");

        SignIn.type(login, account.get("mobile").getAsString(), "0000");
        login.findViewById(R.id.loginButton).performClick();
        Screens.message(login, "Incorrect login or password");
        // After both refusals the screen is still LoginActivity, so neither attempt navigated
        // away.
        assertEquals(LoginActivity.class, login.getClass());

        // With both fields blank the message asks for a mobile number, even though an email is
        // accepted too; waitFor polls until that text appears.
        SignIn.type(login, "", "");
        login.findViewById(R.id.loginButton).performClick();
        Screens.waitFor(() -> Host.texts(login).contains("Please enter mobile number"));
    }

    @Test
    public void aPasswordTypedKeyByKeyIsSentOnceWhenLoginIsTapped() {
        JsonObject account = SignIn.newAccount("patient");
        String password = account.get("password").getAsString();
        Activity login = SignIn.loginScreen(app, "patient");
        SignIn.type(login, account.get("email").getAsString(), "");
        EditText secret = login.findViewById(R.id.et_password);
        // Each append is a separate edit of the field, so a request sent per keystroke would show
        // up as extra loginProvider calls below.
        for (char key : password.toCharArray()) {
            secret.append(String.valueOf(key));
        }
        login.findViewById(R.id.loginButton).performClick();
        SignIn.follow(app, login, PatientHomeActivity.class);
        // Exactly one login request, and its password is the whole string, not a partial one.
        assertEquals(1, Host.server().calls("jws/providers/loginProvider").size());
        assertEquals(password, Host.server().calls("jws/providers/loginProvider").get(0).json().get("password").getAsString());
    }

    /**
     * Polls until the server's last OTP for this mobile is non-empty, naming the mobile if it
     * times out, then reads it again to return it; an empty string means no code is held.
     */
    private String waitForOtp(String mobile) {
        Screens.waitFor("no OTP was sent to " + mobile, () -> !AccountsEndpoints.lastOtp(Host.server(), mobile).isEmpty());
        return AccountsEndpoints.lastOtp(Host.server(), mobile);
    }
}
