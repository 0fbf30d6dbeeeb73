/*
 * Checks push handling for a doctor account. The first test seeds a push-registration row holding
 * a token, signs in, and expects the phone to store that token and register it with its device id
 * and LoggedIn status. It then turns the Settings switch off and expects both the server row and
 * the local preference to read off. The second test drains the activities the sign-in started,
 * delivers a push broadcast, and expects exactly one started activity: the incoming-call screen
 * carrying the payload's transaction id and the caller id. registration finds a user's row by
 * account id.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Switch;

import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;
import com.ralneLor.NewIncomingCallScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/** Push: the sign-in registers the device, Settings turns notifications off, a push opens the incoming call. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Shared by both tests; the started-activity record is read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theSignInRegistersTheDeviceAndSettingsTurnNotificationsOff() {
        JsonObject doctor = SignIn.newAccount("doctor");
        // the push token the server holds for this user from an earlier registration of the user's phone
        String token = UUID.randomUUID().toString();
        // The row carries the doctor's id, so registration() finds it again after sign-in.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("id", doctor.get("id").getAsString());
        earlier.addProperty("fcmRegId", token);
        Host.server().table("pushRegistrations").add(earlier);
        Activity dashboard = SignIn.as(app, doctor);
        // Polled, because loginStatus is only added when the phone registers after sign-in.
        waitFor("the device registered", () -> registration(doctor).has("loginStatus"));
        JsonObject reg = registration(doctor);
        assertEquals("LoggedIn", reg.get("loginStatus").getAsString());
        // the sign-in's reply gave the phone that token, and the phone registered it with this device
        assertEquals(token, DoctorPrefs.getString(app, "fcmRegID"));
        assertEquals(token, reg.get("fcmRegId").getAsString());
        assertEquals(AppUtils.getDeviceId(app), reg.get("deviceId").getAsString());

        dashboard.findViewById(R.id.ll_settings).performClick();
        Activity settings = SignIn.follow(app, dashboard, SettingsActivity.class);
        Switch notifications = settings.findViewById(R.id.notificationswitch);
        // The switch is checked only after Settings reads the current state, so it is waited for
        // before being turned off.
        waitFor(notifications::isChecked);
        notifications.performClick();
        // Both the key's presence and a false value are required, so a row without the field does
        // not pass.
        waitFor("turned off on the server", () -> registration(doctor).has("enableNotification")
                && !registration(doctor).get("enableNotification").getAsBoolean());
        // The local preference is turned off as well as the server row.
        assertFalse(DoctorPrefs.getBoolean(app, "NOTIFICATION_ON"));
    }

    @Test
    public void aPushForACallOpensTheIncomingCallWhileTheAppIsShown() {
        SignIn.as(app, "doctor");
        // Drains every activity the sign-in started, so the next started one can only come from
        // the push.
        while (shadowOf(app).getNextStartedActivity() != null) {
            Screens.idle();
        }
        // the push service delivers the message as the platform's broadcast to the app's receiver
        Intent push = new Intent("pushy.me").setPackage(app.getPackageName())
                .putExtra("message", "Incoming video call")
                .putExtra("payload", "U1001@@@@Dr Rao@@@@video@@@@1@@@@2@@@@TXN-5531@@@@now")
                .putExtra("callerId", "U1001");
        // Delivered as a broadcast to the app's receiver, and then idled so its startActivity
        // runs.
        app.sendBroadcast(push);
        Screens.idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(NewIncomingCallScreenActivity.class.getName(), call.getComponent().getClassName());
        // The transaction id is the sixth of the payload's seven "@@@@" fields.
        assertEquals("TXN-5531", call.getStringExtra("txnid"));
        // The intent's receiverId carries the push's callerId.
        assertEquals("U1001", call.getStringExtra("receiverId"));
        // Only one activity is started for the push.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static JsonObject registration(JsonObject account) {
        // Scans under the list's own lock and returns null when no row has the account's id.
        List<JsonObject> rows = Host.server().table("pushRegistrations");
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (account.get("id").getAsString().equals(r.get("id").getAsString())) {
                    return r;
                }
            }
        }
        return null;
    }
}
