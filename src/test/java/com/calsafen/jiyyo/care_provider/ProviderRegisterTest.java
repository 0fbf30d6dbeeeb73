/*
 * Robolectric tests open the provider sign-up screen from the sign-up link on the doctor login
 * screen, fill its form and press sign up. Each test then checks the screen that follows and what
 * the in-process server recorded. One test follows a successful registration to the dashboard and
 * checks the stored account and the login call made with the same credentials. The other checks a
 * form-level message for an empty name, then a server refusal for a mobile number that an existing
 * account already uses.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.AccountsEndpoints;

/** A doctor signs up on ProviderRegisterActivity (from the login screen's sign-up link) and is signed in. */
@RunWith(RobolectricTestRunner.class)
public class ProviderRegisterTest {

    /**
     * Robolectric's application, passed to the SignIn helpers that open and follow activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the doctor login screen and clicks its sign-up link, then returns what SignIn.follow
     * yields for ProviderRegisterActivity after that click.
     */
    private Activity registerScreen() {
        Activity login = SignIn.loginScreen(app, "doctor");
        login.findViewById(R.id.signup).performClick();
        return SignIn.follow(app, login, ProviderRegisterActivity.class);
    }

    /**
     * The same password goes into both password fields, so a mismatch is never what these tests
     * exercise. The city is fixed. The profile is chosen by its position in
     * provider_profile_types, so it must be one of that array's labels exactly as written.
     */
    private static void fill(Activity screen, String name, String user, String mobile, String password, String profile) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_username)).setText(user);
        ((EditText) screen.findViewById(R.id.et_mobileno)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_city)).setText("Mohali");
        ((Spinner) screen.findViewById(R.id.spinner_register_profile)).setSelection(
                Arrays.asList(screen.getResources().getStringArray(R.array.provider_profile_types)).indexOf(profile));
    }

    @Test
    public void aNursingHomeSignsUpAsAHospitalAndIsSignedInToTheDashboard() {
        Activity register = registerScreen();
        // The label chosen here is "Nursing Home", yet the stored profileType is expected to be
        // "Hospital", so this test pins how that spinner label maps to the stored value.
        fill(register, "Sunrise Nursing Home", "sunrise@example.com", "9812300001", "Sunrise#1", "Nursing Home");
        register.findViewById(R.id.signUpButton).performClick();

        Activity home = SignIn.follow(app, register, ProviderDashboardActivity.class);
        assertTrue(((TextView) home.findViewById(R.id.tv_name)).getText().toString().contains("Sunrise Nursing Home"));
        // The account is looked up by the address typed as username. If no such account was
        // stored, get() throws and the test fails.
        JsonObject stored = Host.server().table(AccountsEndpoints.ACCOUNTS).stream()
                .filter(a -> a.get("email").getAsString().equals("sunrise@example.com")).findFirst().get();
        assertEquals("Hospital", stored.get("profileType").getAsString());
        assertEquals("9812300001", stored.get("mobile").getAsString());
        assertEquals("Mohali", stored.get("city").getAsString());
        // the app signed in with what it had just registered
        assertTrue(Host.server().calls("jws/providers/loginProvider").stream().anyMatch(c ->
                c.json().get("username").getAsString().equals("sunrise@example.com")
                        && c.json().get("password").getAsString().equals("Sunrise#1")));
    }

    @Test
    public void anEmptyNameGetsTheCodesMessageAndATakenNumberTheServersRefusal() {
        // An existing doctor account whose mobile number is reused below to provoke the refusal.
        JsonObject taken = SignIn.newAccount("doctor");
        Activity register = registerScreen();
        fill(register, "", "new@example.com", "9812300002", "Secret#2", "Provider");
        register.findViewById(R.id.signUpButton).performClick();
        // Advances the main looper by 500 ms before reading the screen's texts, so that a posted
        // or delayed message has time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Host.texts(register).contains("Please enter name"));

        // The same screen is refilled with a new name and email but the taken number, so only the
        // number can cause the refusal.
        fill(register, "Dr Second", "second@example.com", taken.get("mobile").getAsString(), "Secret#2", "Provider");
        register.findViewById(R.id.signUpButton).performClick();
        // The refusal is read from the standard message view of the latest dialog, so the test
        // waits until that view exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This user is already registered", message.getText().toString());
        // The refused sign-up must leave no stored account for the second address.
        assertTrue(Host.server().table(AccountsEndpoints.ACCOUNTS).stream()
                .noneMatch(a -> a.get("email").getAsString().equals("second@example.com")));
    }
}
