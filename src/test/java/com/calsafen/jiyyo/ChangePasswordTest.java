/*
 * Drives the real screens under Robolectric through the host helpers. A new lab account signs in,
 * walks through the dashboard, settings and change-password screens, and saves a new password,
 * which is then checked in the server's accounts table. The app is then launched again from its
 * launcher activity and signed out through the menu's confirm dialog. On the login screen the old
 * password must be refused, and the new one must reach the lab dashboard.
 */
package com.calsafen.jiyyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.calsafen.jiyyo.care_provider.OneTimePermissionsProviderActivity;
import com.calsafen.jiyyo.care_provider.ProviderLoginActivity;
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity;
import com.calsafen.jiyyo.lab.LabDashboardActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.AccountsEndpoints;

/** Settings → change password: the new password signs in, the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theNewPasswordSignsInAndTheOldOneNoLonger() {
        // The returned JSON keeps the account's id, email and original password, used later to
        // find the stored row and to try the old password.
        JsonObject lab = SignIn.newAccount("lab");
        Activity dashboard = SignIn.as(app, lab);
        dashboard.findViewById(R.id.SettingsButton).performClick();
        Activity settings = SignIn.follow(app, dashboard, SettingsActivity.class);
        settings.findViewById(R.id.changepasswordbutton).performClick();
        Activity change = SignIn.follow(app, settings, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.passwordhint)).setText("NewSecret9");
        ((EditText) change.findViewById(R.id.confirmpasswordhint)).setText("NewSecret9");
        change.findViewById(R.id.changepasswordbutton).performClick();
        // Waiting until the screen is finishing lets the change run before the toast and the
        // stored password are checked.
        waitFor(change::isFinishing);
        assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
        // The account is matched by id, so other accounts in the table do not affect the check.
        JsonObject stored = Host.server().table(AccountsEndpoints.ACCOUNTS).stream()
                .filter(a -> a.get("id").equals(lab.get("id"))).findFirst().get();
        assertEquals("NewSecret9", stored.get("password").getAsString());

        // the app opened again (the lab dashboard), signed out from its menu, then signed in again
        Activity home = Host.run(app, Host.launcherIntent(app, OneTimePermissionsProviderActivity.class), 500, 10000);
        // While still signed in, the launcher activity leads straight on to the lab dashboard.
        assertEquals(LabDashboardActivity.class, home.getClass());
        home.findViewById(R.id.LogOutNavigationButton).performClick();
        // Idling the main looper briefly lets the sign-out confirm dialog show before its positive
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity sliding = SignIn.follow(app, home, Provider_Sliding_ScreenActivity.class);
        sliding.findViewById(R.id.loginButton).performClick();
        Activity login = SignIn.follow(app, sliding, ProviderLoginActivity.class);

        SignIn.type(login, lab.get("email").getAsString(), lab.get("password").getAsString());
        login.findViewById(R.id.loginButton).performClick();
        // The old password must now be refused with the login error text.
        waitFor(() -> Host.texts(login).contains("Incorrect login or password"));

        SignIn.type(login, lab.get("email").getAsString(), "NewSecret9");
        login.findViewById(R.id.loginButton).performClick();
        assertEquals(LabDashboardActivity.class, SignIn.follow(app, login, LabDashboardActivity.class).getClass());
    }
}
