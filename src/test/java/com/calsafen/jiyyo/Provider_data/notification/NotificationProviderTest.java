/*
 * Seeds the server's notifications table and signs in as a lab account to exercise the dashboard's
 * notification bell and the list screen it opens. The first test follows a note that carries a
 * referral payload through the unread badge, the list, being marked Viewed, opening the referral
 * details screen and deletion. The second test checks that tapping the picture of a note without a
 * payload starts no screen. note builds each row, and the tests extend it before adding it to the
 * table.
 */
package com.calsafen.jiyyo.Provider_data.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderViewReferralDetailsActivity;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.SignIn;

/** A provider's notifications (the dashboard's bell with its badge): listed, marked read, opened, deleted. */
@RunWith(RobolectricTestRunner.class)
public class NotificationProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The payload points at a referral record. Tapping the row's picture must start
     * ProviderViewReferralDetailsActivity with that record's id in the check extra.
     */
    @Test
    public void aReferralCommentIsCountedListedReadOpensTheReferralAndIsDeleted() {
        JsonObject lab = SignIn.newAccount("lab");
        JsonObject doctor = SignIn.newAccount("doctor");
        JsonObject note = note(lab, doctor, "Referral", "New comment on the referral of Asha Rao");
        JsonObject payload = new JsonObject();
        payload.addProperty("recordId", "REF-77");
        payload.addProperty("commentId", "C-1");
        payload.addProperty("screenId", "IncomingReferral");
        payload.addProperty("recordType", "Referral");
        payload.addProperty("payloadType", 2);
        payload.addProperty("componentType", 2);
        note.add("payload", payload);
        // The table keeps this same object, so status changes made by the server can be read from
        // note itself.
        Host.server().table("notifications").add(note);

        Activity dashboard = SignIn.as(app, lab);
        TextView badge = dashboard.findViewById(R.id.numberOfNotificationTextView);
        // The badge shows the unread count, here 1, before the bell is tapped.
        waitFor("the unread badge", () -> "1".equals(badge.getText().toString()));
        dashboard.findViewById(R.id.notificationButton).performClick();
        // The badge is hidden as soon as the bell is tapped, before the list screen is followed.
        assertEquals(View.GONE, badge.getVisibility());
        Activity screen = SignIn.follow(app, dashboard, NotificationProviderScreenActivity.class);

        waitFor("the notification listed", () -> Host.texts(screen).contains("New comment on the referral of Asha Rao"));
        assertTrue(Host.texts(screen).contains("You have 1 new notifications"));
        assertTrue(Host.texts(screen).contains(doctor.get("name").getAsString()));
        // Opening the list must move the note's status from Sent to Viewed.
        waitFor("marked read", () -> "Viewed".equals(note.get("status").getAsString()));

        RecyclerView list = screen.findViewById(R.id.notificationRecyclerView);
        View row = list.getChildAt(0);
        row.findViewById(R.id.profileImageView).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ProviderViewReferralDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("REF-77", opened.getStringExtra("check"));

        // The dot button reveals the row's delete button. The wait and the click read the first
        // child again rather than reusing row.
        row.findViewById(R.id.dotButton).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.deleteButton).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // Deletion must empty both the server table and the adapter; the empty-list message
        // checked next follows from that.
        waitFor("deleted", () -> Host.server().table("notifications").isEmpty() && list.getAdapter().getItemCount() == 0);
        assertTrue(Host.texts(screen).contains("There is no new notification!"));
    }

    /**
     * No payload key is added at all, so tapping the picture must start nothing.
     */
    @Test
    public void aNotificationWithoutAPayloadOpensNothingWhenItsPictureIsTapped() {
        JsonObject lab = SignIn.newAccount("lab");
        JsonObject doctor = SignIn.newAccount("doctor");
        JsonObject note = note(lab, doctor, "Profile", "Your profile was viewed");
        Host.server().table("notifications").add(note); // one with no payload

        Activity dashboard = SignIn.as(app, lab);
        dashboard.findViewById(R.id.notificationButton).performClick();
        Activity screen = SignIn.follow(app, dashboard, NotificationProviderScreenActivity.class);
        waitFor("the notification listed", () -> Host.texts(screen).contains("Your profile was viewed"));
        RecyclerView list = screen.findViewById(R.id.notificationRecyclerView);
        list.getChildAt(0).findViewById(R.id.profileImageView).performClick();
        // A null next started activity means the tap opened no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A notification the doctor sent to the lab, as the server stores it (no payload yet). */
    private static JsonObject note(JsonObject lab, JsonObject doctor, String type, String message) {
        JsonObject note = new JsonObject();
        // The id is built from the nanosecond clock, so notes built in one run get different ids.
        note.addProperty("id", "N" + System.nanoTime());
        note.addProperty("receiverId", lab.get("id").getAsString());
        note.addProperty("senderId", doctor.get("id").getAsString());
        note.addProperty("senderName", doctor.get("name").getAsString());
        note.addProperty("senderIdn", doctor.get("idn").getAsString());
        note.addProperty("notificationType", type);
        note.addProperty("message", message);
        note.addProperty("status", "Sent");
        // The picture URL key is present but set to JSON null, so the list is shown a row with no
        // picture.
        note.add("profileImageUrl", JsonNull.INSTANCE);
        note.addProperty("creationDate", "2026-12-15 10:00");
        return note;
    }
}
