/*
 * Robolectric tests walk a signed-in doctor from the dashboard through My Patients to a patient's
 * file and on to the reminder screen. They add, edit and delete reminders through its dialog, then
 * check the listed rows, the server's scheduledEvents table and the recorded calls. The field
 * shown holds the controller of the reminder screen currently set up, and reopened() swaps it for
 * the next instance the app starts. After every save or delete, a test must call reopened() before
 * it reads the list. The three tests cover a full add, edit and delete cycle, a dialog closed
 * halfway, and text in Devanagari script.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.host.Host;
import standin.host.SignIn;

/** A doctor's reminders for a patient (the patient file's Reminders): added, listed, edited, deleted. */
@RunWith(RobolectricTestRunner.class)
public class ProviderRemindersTest {

    /**
     * Besides feeding SignIn, its shadow's queue of started intents is what reopened() drains.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The reminder screen shown now. */
    private ActivityController<ProviderManageReminderActivity> shown;

    @Test
    public void aReminderAddedWithTimeRepeatAndCountIsListedEditedAndDeleted() {
        JsonObject doctor = SignIn.newAccount("doctor");
        // Creates a patient linked to the doctor's idn. The returned id is compared below with the
        // saved userId.
        JsonObject patient = ProviderPatientWorkTest.patient("Meena Iyer", doctor.get("idn").getAsString());
        Activity reminders = reminders(doctor, "Meena Iyer");

        // a new one: empty text gets the code's message, then text, 10:00 AM, every 2 weeks on Mon and Fri, 3 times
        reminders.findViewById(R.id.navigationButton).performClick();
        // The dialog opened by navigationButton is taken as the latest dialog shown.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.reminderEditText)).setText("");
        add.findViewById(R.id.scheduleButton).performClick();
        // The message is accepted either among the screen's texts or inside the dialog's window.
        // The assertion that follows then proves the empty text never reached saveRecord.
        waitFor("the empty text's message", () -> Host.texts(reminders).contains("Reminder text is required")
                || find(add, "Reminder text is required"));
        assertEquals(0, Host.server().calls("jws/scheduled/events/saveRecord").size());

        ((EditText) add.findViewById(R.id.reminderEditText)).setText("Take the blood pressure tablet");
        // The time is picked by its visible label through select() rather than by index.
        select(add, R.id.timeSetSpinner, "10:00 AM");
        // This tick turns repeat on, matching the saved repeat value of true checked later.
        add.findViewById(R.id.untickButton).performClick();
        select(add, R.id.daySpinner, "Week");
        add.findViewById(R.id.mondaySilverSelectButton).performClick();
        add.findViewById(R.id.fridaySilverSelectButton).performClick();
        ((Spinner) add.findViewById(R.id.timeReminderSpinner)).setSelection(1);
        ((Spinner) add.findViewById(R.id.occurencesSpinner)).setSelection(2);
        add.findViewById(R.id.scheduleButton).performClick();

        // The save makes the app start a new reminder screen, and that new instance holds the
        // list.
        Activity listed = reopened();
        RecyclerView rows = listed.findViewById(R.id.allReminderRecyclerView);
        waitFor("the reminder listed", () -> rows.getChildCount() == 1);
        // A single save must produce exactly one stored row.
        List<JsonObject> stored = Host.server().table("scheduledEvents");
        assertEquals(1, stored.size());
        JsonObject saved = stored.get(0);
        assertEquals("Reminder", saved.get("recordType").getAsString());
        assertEquals(patient.get("id").getAsString(), saved.get("userId").getAsString());
        assertEquals(doctor.get("id").getAsString(), saved.get("providerId").getAsString());
        assertEquals("10:00 AM", saved.get("time").getAsString());
        assertTrue(saved.get("repeat").getAsBoolean());
        assertEquals("Week", saved.get("repeatSchedule").getAsString());
        assertEquals("2", saved.get("repeatPeriod").getAsString());
        assertEquals("3", saved.get("occurrences").getAsString());
        List<String> texts = Host.texts(listed);
        assertTrue(texts.toString(), texts.contains("Take the blood pressure tablet"));
        assertTrue(texts.contains("10:00 AM"));
        // The row labels are matched in full, including their odd spacing around the colons.
        assertTrue(texts.contains("Repeated : Yes"));
        assertTrue(texts.contains("Repeated Schedule: 2 Week"));
        assertTrue(texts.contains("Repeated on:Mon, Fri"));
        assertTrue(texts.contains("Occurrences:3"));

        // edit: other text, every day, 4 times
        rows.getChildAt(0).findViewById(R.id.silverDotButton).performClick();
        rows.getChildAt(0).findViewById(R.id.editButton).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Take the blood pressure tablet", ((EditText) edit.findViewById(R.id.reminderEditText)).getText().toString());
        ((EditText) edit.findViewById(R.id.reminderEditText)).setText("Take the tablet after food");
        // Only the text, the schedule and the occurrences change. Time and period are kept, so the
        // row reads "2 Day" and the time stays 10:00 AM.
        select(edit, R.id.daySpinner, "Day");
        ((Spinner) edit.findViewById(R.id.occurencesSpinner)).setSelection(3);
        edit.findViewById(R.id.scheduleButton).performClick();

        Activity edited = reopened();
        RecyclerView rows2 = edited.findViewById(R.id.allReminderRecyclerView);
        waitFor("the edited reminder listed", () -> rows2.getChildCount() == 1
                && Host.texts(edited).contains("Take the tablet after food"));
        assertEquals(1, Host.server().table("scheduledEvents").size());
        JsonObject changed = Host.server().table("scheduledEvents").get(0);
        // An unchanged id shows the edit updated the record instead of adding a second one.
        assertEquals(saved.get("id").getAsString(), changed.get("id").getAsString());
        assertEquals("Day", changed.get("repeatSchedule").getAsString());
        assertEquals("4", changed.get("occurrences").getAsString());
        assertEquals("10:00 AM", changed.get("time").getAsString());
        assertTrue(Host.texts(edited).contains("Repeated Schedule: 2 Day"));
        assertTrue(Host.texts(edited).contains("Occurrences:4"));

        // delete
        rows2.getChildAt(0).findViewById(R.id.silverDotButton).performClick();
        rows2.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // Confirms the deletion in the dialog that deleteButton opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        Activity after = reopened();
        waitFor("deleted", () -> Host.server().table("scheduledEvents").isEmpty());
        RecyclerView rows3 = after.findViewById(R.id.allReminderRecyclerView);
        // Four reminder screens have been set up in this test, one at first and one per change.
        // Waiting for four list fetches lets the zero row count be read after the last screen's
        // fetch rather than before it.
        waitFor(() -> Host.server().calls("jws/scheduled/events/getScheduledEventsForUser").size() >= 4);
        assertEquals(0, rows3.getChildCount());
    }

    @Test
    public void anAddDialogClosedHalfwayLeavesNoRepeatOrDayToTheNextReminder() {
        JsonObject doctor = SignIn.newAccount("doctor");
        ProviderPatientWorkTest.patient("Ravi Kumar", doctor.get("idn").getAsString());
        Activity reminders = reminders(doctor, "Ravi Kumar");

        // repeat ticked, weekly on Sunday, then the dialog closed
        reminders.findViewById(R.id.navigationButton).performClick();
        Dialog halfway = ShadowDialog.getLatestDialog();
        halfway.findViewById(R.id.untickButton).performClick();
        select(halfway, R.id.daySpinner, "Week");
        halfway.findViewById(R.id.sundaySilverSelectButton).performClick();
        // Dismisses the half-filled dialog without saving.
        halfway.findViewById(R.id.closeButton).performClick();

        // the next one, shown unticked and with no day, is saved so
        reminders.findViewById(R.id.navigationButton).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.reminderEditText)).setText("Walk for half an hour");
        add.findViewById(R.id.scheduleButton).performClick();
        // No new screen is opened here; the request body sent to saveRecord is inspected directly
        // instead.
        waitFor("the reminder sent", () -> Host.server().calls("jws/scheduled/events/saveRecord").size() == 1);
        JsonObject sent = Host.server().calls("jws/scheduled/events/saveRecord").get(0).json();
        assertEquals("Walk for half an hour", sent.get("text").getAsString());
        assertFalse(sent.get("repeat").getAsBoolean());
        // Sunday, ticked in the closed dialog, must not reach the next reminder's day list. The
        // assertion message carries the actual string.
        assertFalse(sent.get("weekDaysStr").getAsString(), sent.get("weekDaysStr").getAsString().contains("Sun"));
    }

    @Test
    public void aReminderWrittenInHindiIsStoredAndListedAsTyped() {
        JsonObject doctor = SignIn.newAccount("doctor");
        ProviderPatientWorkTest.patient("Sunita Devi", doctor.get("idn").getAsString());
        Activity reminders = reminders(doctor, "Sunita Devi");

        reminders.findViewById(R.id.navigationButton).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.reminderEditText)).setText("सुबह रक्तचाप की गोली लें");
        add.findViewById(R.id.scheduleButton).performClick();

        Activity listed = reopened();
        RecyclerView rows = listed.findViewById(R.id.allReminderRecyclerView);
        waitFor("the reminder listed", () -> rows.getChildCount() == 1);
        // Text in Devanagari script is compared exactly, both as stored and as listed, so any
        // change in encoding fails the test.
        assertEquals("सुबह रक्तचाप की गोली लें", Host.server().table("scheduledEvents").get(0).get("text").getAsString());
        assertTrue(Host.texts(listed).toString(), Host.texts(listed).contains("सुबह रक्तचाप की गोली लें"));
    }

    /** The doctor signed in, the patient's file opened from My Patients and its reminders button tapped. */
    private Activity reminders(JsonObject doctor, String patientName) {
        Activity dashboard = SignIn.as(app, doctor);
        clickText(dashboard, "My Patients");
        Activity opd = SignIn.follow(app, dashboard, ProviderManageOPDActivity.class);
        waitFor("the patient listed", () -> Host.texts(opd).contains(patientName));
        clickText(opd, patientName);
        ProviderViewPatientActivity file = (ProviderViewPatientActivity) SignIn.follow(app, opd, ProviderViewPatientActivity.class);
        // Waits until the file's patientInfo is set, so the reminder button is tapped only after
        // the file has loaded.
        waitFor("the patient's file loaded", () -> file.patientInfo != null);
        file.findViewById(R.id.reminderButton).performClick();
        // On the first call in a test, shown is still null, so reopened() skips waiting for an
        // earlier screen to finish.
        return reopened();
    }

    /**
     * The reminder screen the app starts next (the code finishes and starts it again once the server
     * has a change); the one it replaces is closed, as leaving it would.
     */
    private Activity reopened() {
        // A previous screen finishing is the sign that its save or delete went through.
        if (shown != null) {
            waitFor("the change stored", () -> shown.get().isFinishing());
        }
        // A one-element array, because the lambda below cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor("the reminder screen started", () -> {
            // Each poll takes one intent off the queue. Intents for other activities are dropped
            // while waiting for the reminder screen.
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && ProviderManageReminderActivity.class.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        // The old screen is torn down only after the new intent is found, then the new one is
        // built and fully set up.
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        shown = Robolectric.buildActivity(ProviderManageReminderActivity.class, next[0]).setup();
        return shown.get();
    }

    /**
     * Builds each adapter row's view and selects the first row whose view shows the text, then
     * idles so selection listeners run. A label no row shows fails with an AssertionError.
     */
    private static void select(Dialog dialog, int spinnerId, String text) {
        Spinner spinner = dialog.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            android.view.View row = spinner.getAdapter().getView(i, null, spinner);
            if (standin.host.Screens.find(row, text) != null) {
                spinner.setSelection(i);
                standin.host.Screens.idle();
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    /**
     * Searches the dialog's whole window, including views outside its content area.
     */
    private static boolean find(Dialog dialog, String text) {
        return standin.host.Screens.find(dialog.getWindow().getDecorView(), text) != null;
    }
}
