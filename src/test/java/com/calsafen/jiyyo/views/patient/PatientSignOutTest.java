/*
 * Seeds a one-item sideMenuTwo group holding Logout with action "LG", signs a new patient in,
 * opens the drawer and logs out through the confirmation dialog, expecting the sliding screen. It
 * then relaunches from the splash screen and checks that the home comes up without the patient's
 * name and with a guest menu whose first item is Signup.
 */
package com.calsafen.jiyyo.views.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.patient_data.Patient_Sliding_ScreenActivity;
import com.calsafen.jiyyo.patient_data.newHomeScreen.PatientSplashScreenActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/** The patient side menu's Logout: back on the sliding screen, and a relaunch does not sign the patient in. */
@RunWith(RobolectricTestRunner.class)
public class PatientSignOutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logoutFromTheSideMenuSignsThePatientOut() {
        // the side menu's second group as an administrator stores it
        JsonObject logout = new JsonObject();
        logout.addProperty("label", "Logout");
        logout.addProperty("action", "LG");
        logout.addProperty("imageUrl", "");
        JsonArray items = new JsonArray();
        items.add(logout);
        JsonObject group = new JsonObject();
        group.addProperty("label", "More");
        group.addProperty("configKey", "sideMenuTwo");
        group.add("data", items);
        // No other sideMenuTwo group is stored in this test, so Logout is the menu's first child
        // below.
        Host.server().table("homePageConfig").add(group);

        JsonObject patient = SignIn.newAccount("patient");
        Activity home = SignIn.as(app, patient);
        RecyclerView menu = home.findViewById(R.id.sideMenuTwoRecyclerview);
        home.findViewById(R.id.openDrawerButton).performClick();
        Screens.waitFor("the side menu's items", () -> menu.getChildCount() > 0);
        // The label is checked before the click, so a wrong item fails here rather than at the
        // dialog.
        assertEquals("Logout", ((TextView) menu.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        menu.getChildAt(0).performClick();
        // Lets the click's delayed work run for 300 ms so the confirmation dialog exists before
        // its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.follow(app, home, Patient_Sliding_ScreenActivity.class);

        // A fresh launch through the launcher Intent that must end on PatientHomeActivity, the
        // same home a signed-in patient sees, so the screen's texts decide whether anyone is still
        // signed in.
        Activity relaunched = Host.run(app, Host.launcherIntent(app, PatientSplashScreenActivity.class), 1000, 10000);
        assertEquals(PatientHomeActivity.class, relaunched.getClass());
        assertFalse(Host.texts(relaunched).contains(patient.get("name").getAsString()));
        // a guest's menu offers the sign-up in its place
        RecyclerView guestMenu = relaunched.findViewById(R.id.sideMenuTwoRecyclerview);
        relaunched.findViewById(R.id.openDrawerButton).performClick();
        Screens.waitFor("the guest's side menu", () -> guestMenu.getChildCount() > 0);
        assertEquals("Signup", ((TextView) guestMenu.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }
}
