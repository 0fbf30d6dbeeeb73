package com.calsafen.jiyyo.patient_data;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static standin.host.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.SignIn;

/** The patient's notifications (side menu "Notifications"): listed with the unread count, read, deleted. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPatientTest {

    private Application app;

    @Before
    public void setUp() {
        // Robolectric's application for this test, used to sign in and to read string resources.
        app = RuntimeEnvironment.getApplication();
        JsonObject item = new JsonObject();
        item.addProperty("label", "Notifications");
        item.addProperty("action", "NT");
        item.addProperty("imageUrl", "");
        // The group has exactly one item, at rank 0, so the drawer has a single row. That is why
        // the test can tap the menu's first child and expect the notifications screen.
        item.addProperty("rank", 0);
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject group = new JsonObject();
        group.addProperty("label", "Menu");
        group.addProperty("configKey", "sideMenuOne");
        // The items sit under "data" inside a group keyed by configKey; the group is the unit
        // added to the table.
        group.add("data", data);
        Host.server().table("homePageConfig").add(group);
    }

    @Test
    public void aDoctorsMessageIsListedAsNewThenMarkedReadAndDeleted() {
        // Both accounts exist before the notification is stored, because the notification copies
        // the doctor's id, name and idn and the patient's id.
        JsonObject doctor = SignIn.newAccount("doctor");
        JsonObject patient = SignIn.newAccount("patient");
        JsonObject note = notification(doctor, patient, "Your bill of Rs 300 is ready");
        // The notification is already on the server when the patient signs in, so the screen's
        // first fetch can list it.
        Activity home = SignIn.as(app, patient);

        RecyclerView menu = home.findViewById(R.id.sideMenuOneRecyclerview);
        // The adapter is null, or has no rows, until the menu config has been loaded. Opening the
        // drawer before that would leave nothing to tap.
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        home.findViewById(R.id.openDrawerButton).performClick();
        // Rows are only laid out once the drawer is open; before that, getChildAt(0) would return
        // null.
        waitFor("the side menu's items", () -> menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        NotificationPatientScreenActivity screen = follow(app, NotificationPatientScreenActivity.class);

        waitFor("the notification listed", () -> shows(screen, "Your bill of Rs 300 is ready"));
        // The only notification has status Sent, which is why the count reads 1.
        assertTrue(shows(screen, "You have 1 new notifications"));
        assertTrue(shows(screen, doctor.get("name").getAsString()));
        // The test reads the status from the object it added itself. So it relies on the server
        // updating that stored object in place when the screen reports the notification as viewed.
        waitFor("marked read", () -> "Viewed".equals(note.get("status").getAsString()));

        RecyclerView list = screen.findViewById(R.id.notificationRecyclerView);
        View row = list.getChildAt(0);
        // Tapping the row's dot button reveals the delete button; the assertion checks that before
        // the delete button is tapped.
        row.findViewById(R.id.dotButton).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.deleteButton).getVisibility());
        row.findViewById(R.id.deleteButton).performClick();
        // A deletion counts as done only when both sides agree: the server table is empty and the
        // screen shows its empty-list message.
        waitFor("deleted", () -> Host.server().table("notifications").isEmpty() && shows(screen, app.getString(R.string.notification_message)));
    }

    /** A notification the server made for the patient when the doctor acted (a bill, a message). */
    private static JsonObject notification(JsonObject sender, JsonObject receiver, String message) {
        JsonObject n = new JsonObject();
        // nanoTime gives an id that does not repeat within the run, so two notifications made in
        // one test would not collide.
        n.addProperty("id", "N" + System.nanoTime());
        n.addProperty("receiverId", receiver.get("id").getAsString());
        n.addProperty("senderId", sender.get("id").getAsString());
        n.addProperty("senderName", sender.get("name").getAsString());
        n.addProperty("senderIdn", sender.get("idn").getAsString());
        n.addProperty("notificationType", "Bill");
        n.addProperty("message", message);
        // The notification starts as Sent so that the screen counts it as new, and so the later
        // change to Viewed can be seen.
        n.addProperty("status", "Sent");
        n.add("profileImageUrl", com.google.gson.JsonNull.INSTANCE);
        n.addProperty("creationDate", "2026-12-15 10:00");
        // The object is added to the table and also returned, so callers can watch the same
        // instance the server changes.
        Host.server().table("notifications").add(n);
        return n;
    }
}
