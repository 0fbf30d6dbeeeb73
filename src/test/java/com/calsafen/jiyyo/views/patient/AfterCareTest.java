/*
 * Checks that the after-care instructions a doctor stored for the signed-in patient are listed
 * from the older home's follow-up entry and shown in full. The test writes two after-care records
 * to the server's afterCare table, one for this patient and one for another patient id. It then
 * opens the older home, taps follow-up, and expects exactly one row. Opening that row must show
 * each instruction type in its own section once the sections are expanded, and the emergency
 * button must dial the doctor's mobile.
 */
package com.calsafen.jiyyo.views.patient;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.patient_data.PatientAfterCareInstructionFullInformationActivity;
import com.calsafen.jiyyo.patient_data.PatientAfterCareInstructionScreenActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/** After-care instructions: the older home's "follow up" entry lists what a doctor stored for the patient, and a row opens them in full. */
@RunWith(RobolectricTestRunner.class)
public class AfterCareTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theDoctorsInstructionsForThePatientAreListedAndShownInFull() {
        // homePageConfig prepares the home page data the patient home needs before sign-in.
        PatientScreens.homePageConfig();
        // doctor() stores a doctor and returns its record, whose id is used as the provider id and
        // whose mobile is checked against the dial intent.
        JsonObject doctor = PatientScreens.doctor("name", "Meera Nair", "title", "Surgeon", "speciality", "General Surgery");
        JsonObject patient = SignIn.newAccount("patient");
        // the doctor's after-care for this patient as the server keeps it (no screen of the app stores one),
        // and one for another patient
        JsonArray items = new JsonArray();
        // A frequency of "2" and a duration of "10" are what the full screen must render as "2
        // times for 10 days".
        items.add(instruction("General", "Change the dressing", "Keep the wound dry", "2", "10"));
        // The precaution is stored with empty frequency and duration, so only its title is
        // checked.
        items.add(instruction("Precaution", "No lifting", "Nothing over 5 kg", "", ""));
        JsonObject reminder = instruction("Reminder", "Blood sugar test", "Fasting", "", "");
        // The reminder carries reminderDays "7", which is the number asserted on the full screen.
        reminder.addProperty("reminderDays", "7");
        items.add(reminder);
        Host.server().table("afterCare").add(afterCare("ac-1", patient.get("patientId").getAsString(), doctor, "After appendectomy", items));
        // This record has a different patient id and no items, so a list that ignored the patient
        // filter would show two rows and its title.
        Host.server().table("afterCare").add(afterCare("ac-2", "P-other", doctor, "After cataract surgery", new JsonArray()));

        // SignIn.as signs the patient in and returns the home that opened.
        Activity home = SignIn.as(app, patient);
        // The one step outside the app: nothing in the app starts the older home (README), so the test
        // starts it over the signed-in home as the phone would.
        home.startActivity(new Intent(home, PatientHomeOldActivity.class));
        // follow takes the older home from the intent just started over the signed-in home.
        Activity old = SignIn.follow(app, home, PatientHomeOldActivity.class);
        old.findViewById(R.id.followUpNavigationButton).performClick();

        PatientAfterCareInstructionScreenActivity list = follow(app, PatientAfterCareInstructionScreenActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The adapter is set and rows bound only after the reply arrives, so the test polls before
        // counting.
        waitFor("the instructions listed", () -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // Exactly one item confirms the other patient's record was left out.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(Host.texts(list).toString(), shows(list, "Meera Nair") && shows(list, "After appendectomy") && !shows(list, "After cataract surgery"));

        rows.getChildAt(0).findViewById(R.id.selectInstruction).performClick();
        PatientAfterCareInstructionFullInformationActivity full = follow(app, PatientAfterCareInstructionFullInformationActivity.class);
        RecyclerView general = full.findViewById(R.id.generalInstructionRecyclerView);
        RecyclerView reminders = full.findViewById(R.id.followUpTestReminderRecyclerView);
        // The general and the reminder item each land in their own section's list, so each adapter
        // must hold one.
        waitFor("the instructions shown", () -> general.getAdapter().getItemCount() == 1 && reminders.getAdapter().getItemCount() == 1);
        // Before the sections are tapped, the item texts must not be on screen.
        assertTrue("the sections start closed", !shows(full, "Change the dressing"));
        // Each section is expanded by tapping its parent button, and all three are opened before
        // the texts are read.
        for (int section : new int[]{R.id.generalInstructionParentButton, R.id.precautionsParentButton, R.id.followUpTestReminderParentButton}) {
            full.findViewById(section).performClick();
        }
        // Idling lays out the expanded sections so their texts are visible to shows.
        Screens.idle();
        assertTrue(Host.texts(full).toString(), shows(full, "Dr. Meera Nair") && shows(full, "Change the dressing")
                && shows(full, "2 times for 10 days") && shows(full, "No lifting") && shows(full, "Blood sugar test") && shows(full, "7"));

        full.findViewById(R.id.emergencyButton).performClick();
        // The dial intent is started on the application, so it is read from the application's
        // shadow.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial target is the doctor's mobile with the tel: scheme.
        assertEquals("tel:" + doctor.get("mobile").getAsString(), dial.getDataString());
    }

    /**
     * Builds an after-care record in the table's shape, linking it to a patient by patientId and
     * to the doctor by providerId taken from the doctor's id.
     */
    private static JsonObject afterCare(String id, String patientId, JsonObject doctor, String title, JsonArray items) {
        JsonObject care = new JsonObject();
        care.addProperty("id", id);
        care.addProperty("patientId", patientId);
        care.addProperty("providerId", doctor.get("id").getAsString());
        care.addProperty("title", title);
        care.addProperty("createdDate", "2024-03-02 10:15:00");
        care.add("medicalInstructions", items);
        return care;
    }

    /**
     * Builds one instruction item; the note is written to both note and description, and priority
     * is always "High".
     */
    private static JsonObject instruction(String type, String title, String note, String frequency, String duration) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("note", note);
        item.addProperty("description", note);
        item.addProperty("frequency", frequency);
        item.addProperty("duration", duration);
        item.addProperty("priority", "High");
        return item;
    }
}
