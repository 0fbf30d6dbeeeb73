package com.calsafen.jiyyo.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.calsafen.jiyyo.care_provider.OneTimePermissionsProviderActivity;
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.host.Host;
import standin.host.SignIn;

/** The lab dashboard's sign-out: the push token is deregistered, the user is back on the sliding screen. */
@RunWith(RobolectricTestRunner.class)
public class LabSignOutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signingOutDeregistersThePushTokenAndARelaunchDoesNotSignIn() {
        JsonObject lab = SignIn.newAccount("lab");
        Activity dashboard = SignIn.as(app, lab);
        assertEquals(LabDashboardActivity.class, dashboard.getClass());
        dashboard.findViewById(R.id.LogOutNavigationButton).performClick();
        // Runs the main looper for 300 ms so that the confirm dialog is showing before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.follow(app, dashboard, Provider_Sliding_ScreenActivity.class);
        // Matches on the account id inside the request body, so a deregister call for any other
        // user does not count.
        waitFor(() -> Host.server().calls("jws/providers/deregisterNotification").stream()
                .anyMatch(c -> c.body.contains(lab.get("id").getAsString())));

        Activity relaunched = Host.run(app, Host.launcherIntent(app, OneTimePermissionsProviderActivity.class), 500, 10000);
        assertEquals(Provider_Sliding_ScreenActivity.class, relaunched.getClass());
        // The name missing from the relaunched screen shows that the session was not restored.
        assertFalse(Host.texts(relaunched).contains(lab.get("name").getAsString()));
    }
}
