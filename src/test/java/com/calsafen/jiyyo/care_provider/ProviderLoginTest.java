/*
 * Signs each provider role in through ProviderLoginActivity and checks three things: the home it
 * lands on, the name shown there, and that a loginProvider request carried the account's email.
 * Two tests cover offline sign-in. They sign out through the logout dialog and the sliding screen
 * to reach the login screen again, then clear the active network. They count loginProvider calls
 * before and after, so an offline success is shown to come from the locally cached login with no
 * server request.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calsafen.jiyyo.lab.LabDashboardActivity;
import com.calsafen.jiyyo.pharmacy.PharmacistDashboardActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.AccountsEndpoints;

/**
 * Doctors, labs, pharmacists and collectors sign in on ProviderLoginActivity and land on their homes; without a
 * connection the login cached in Room lets the last good password in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderLoginTest {

    /**
     * Shared context whose connectivity service the offline tests switch between connected and no
     * network.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Makes a fresh account of the role, so each role test starts from its own server row.
     */
    private Activity signIn(String role, Class<? extends Activity> home) {
        return signIn(SignIn.newAccount(role), home);
    }

    /**
     * A sign-in passes only if three checks hold: the landing activity's class, tv_name containing
     * the account name, and some loginProvider call having this email as its username.
     */
    private Activity signIn(JsonObject account, Class<? extends Activity> home) {
        Activity shown = SignIn.as(app, account);
        assertEquals(home, shown.getClass());
        assertTrue(((TextView) shown.findViewById(R.id.tv_name)).getText().toString().contains(account.get("name").getAsString()));
        assertTrue(Host.server().calls("jws/providers/loginProvider").stream()
                .anyMatch(c -> c.json().get("username").getAsString().equals(account.get("email").getAsString())));
        return shown;
    }

    @Test
    public void withoutAConnectionTheCachedLoginLetsTheLastGoodPasswordInAndRefusesAnother() {
        JsonObject lab = SignIn.newAccount("lab");
        Activity dashboard = signIn(lab, LabDashboardActivity.class);
        // The lab signs out after an online sign-in, so the cache was written with the right
        // password. The logout confirm dialog must be accepted before the sliding screen appears.
        dashboard.findViewById(R.id.LogOutNavigationButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity sliding = SignIn.follow(app, dashboard, Provider_Sliding_ScreenActivity.class);
        sliding.findViewById(R.id.loginButton).performClick();
        Activity login = SignIn.follow(app, sliding, ProviderLoginActivity.class);

        // A null active network makes the app see no connection. The call count taken next must
        // stay the same through both attempts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int sent = Host.server().calls("jws/providers/loginProvider").size();
        // A wrong password is tried first. Its refusal can only come from the cached login, since
        // the server is not asked.
        SignIn.type(login, lab.get("email").getAsString(), "Wrong" + lab.get("password").getAsString());
        login.findViewById(R.id.loginButton).performClick();
        waitFor("the refusal", () -> Host.texts(login).contains("Incorrect login or password"));

        SignIn.type(login, lab.get("email").getAsString(), lab.get("password").getAsString());
        login.findViewById(R.id.loginButton).performClick();
        Activity home = SignIn.follow(app, login, LabDashboardActivity.class);
        assertTrue(Host.texts(home).toString(), ((TextView) home.findViewById(R.id.tv_name)).getText().toString().contains(lab.get("name").getAsString()));
        // Neither offline attempt sent a loginProvider request.
        assertEquals(sent, Host.server().calls("jws/providers/loginProvider").size());
    }

    @Test
    public void withoutAConnectionThePasswordChangedSinceTheLastOfflineSignInLetsTheUserIn() {
        JsonObject lab = SignIn.newAccount("lab");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be restored after the first offline
        // sign-in.
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // Online sign-in, then offline sign-in with the same password, then sign-out. This leaves
        // a cached login that offline sign-in has already used.
        Activity login = signOut(signIn(lab, LabDashboardActivity.class));
        shadowOf(network).setActiveNetworkInfo(null);
        SignIn.type(login, lab.get("email").getAsString(), lab.get("password").getAsString());
        login.findViewById(R.id.loginButton).performClick();
        login = signOut(SignIn.follow(app, login, LabDashboardActivity.class));

        // back online, with the password changed on another device since
        shadowOf(network).setActiveNetworkInfo(connected);
        // The password changes only in the server's row, so the next online sign-in is the only
        // way the app can learn the new one.
        Host.server().table(AccountsEndpoints.ACCOUNTS).stream().filter(a -> a.get("id").equals(lab.get("id")))
                .findFirst().get().addProperty("password", "NewSecret9");
        // The online sign-in with the new password must update the cached login. The last offline
        // attempt with that password succeeding without a request shows it did.
        SignIn.type(login, lab.get("email").getAsString(), "NewSecret9");
        login.findViewById(R.id.loginButton).performClick();
        login = signOut(SignIn.follow(app, login, LabDashboardActivity.class));

        shadowOf(network).setActiveNetworkInfo(null);
        int sent = Host.server().calls("jws/providers/loginProvider").size();
        SignIn.type(login, lab.get("email").getAsString(), "NewSecret9");
        login.findViewById(R.id.loginButton).performClick();
        Activity home = SignIn.follow(app, login, LabDashboardActivity.class);
        assertTrue(Host.texts(home).toString(), ((TextView) home.findViewById(R.id.tv_name)).getText().toString().contains(lab.get("name").getAsString()));
        assertEquals(sent, Host.server().calls("jws/providers/loginProvider").size());
    }

    /** Signs out from the lab dashboard's menu and opens the login screen again. */
    private Activity signOut(Activity dashboard) {
        dashboard.findViewById(R.id.LogOutNavigationButton).performClick();
        // Also waits for the dialog to be showing, because the latest dialog may still be one left
        // from an earlier step.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity sliding = SignIn.follow(app, dashboard, Provider_Sliding_ScreenActivity.class);
        sliding.findViewById(R.id.loginButton).performClick();
        return SignIn.follow(app, sliding, ProviderLoginActivity.class);
    }

    @Test
    public void aDoctorLandsOnTheProviderDashboard() {
        signIn("doctor", ProviderDashboardActivity.class);
    }

    @Test
    public void aLabUserLandsOnTheLabDashboard() {
        signIn("lab", LabDashboardActivity.class);
    }

    @Test
    public void aPharmacistLandsOnThePharmacyDashboard() {
        signIn("pharmacist", PharmacistDashboardActivity.class);
    }

    @Test
    public void aCollectorLandsOnTheDashboardsOpdView() {
        // A collector lands on the same dashboard class as a doctor; only the class is checked.
        signIn("collector", ProviderDashboardActivity.class);
    }
}
