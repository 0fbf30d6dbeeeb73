/*
 * Drives the doctor's appointment screens in Robolectric against the server object returned by
 * Host.server(), whose "scheduledEvents" table is both seeded and checked. The first test seeds a
 * booking the patient made, opens the patient's appointment list, follows its navigation button
 * into the booking screen, books a follow-up, reloads the list and deletes one row through a
 * confirmation dialog. The second checks the new-patient form's validation before it books. The
 * third checks the booking-type message when the booking screen gets no extras. connectedPatient
 * and pickNextYearsDay are shared helpers, and pickNextYearsDay only works once the booking
 * screen's time list has loaded.
 */
package com.calsafen.jiyyo.care_provider.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/** A doctor books an appointment for a patient, sees the patient's own booking beside it and cancels one. */
@RunWith(RobolectricTestRunner.class)
public class ProviderAppointmentsTest {

    static {
        // Host.server() is called once as the class loads, before any setUp or test runs.
        Host.server();
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        // Emptying "scheduledEvents" before each test lets the first test expect exactly two and
        // then one stored booking, and lets the second test read its booking at index 0.
        Host.server().table("scheduledEvents").clear();
    }

    @Test
    public void theDoctorBooksForAPatientSeesBothBookingsAndCancelsOne() {
        SignIn.as(app, "doctor");
        // The doctor's id is read back from the preferences that sign-in filled, so the seeded row
        // and the booked row can both be matched to it.
        String doctorId = DoctorPrefs.getString(app, "USERID");
        String patientId = connectedPatient();
        // the patient's own booking with this doctor, made on the patient's phone
        JsonObject own = new JsonObject();
        own.addProperty("id", "booked-by-patient");
        own.addProperty("recordType", "Appointment");
        own.addProperty("bookedBy", "Patient");
        own.addProperty("bookingType", "Consultation");
        own.addProperty("text", "Your appointment is on 01/05/2030 at 09:00 AM");
        own.addProperty("date", "01/05/2030");
        own.addProperty("time", "09:00 AM");
        own.addProperty("patientId", patientId);
        own.addProperty("providerId", doctorId);
        // Seeded first, so the patient's booking sits at index 0 of the table and the doctor's new
        // booking is expected at index 1.
        Host.server().table("scheduledEvents").add(own);

        // the patient file's Appointments button
        ActivityController<ProviderViewPatientAppointmentActivity> list = Robolectric.buildActivity(ProviderViewPatientAppointmentActivity.class,
                new Intent(app, ProviderViewPatientAppointmentActivity.class).putExtra("fromScreen", "ExistingPatient")
                        .putExtra("connectionStatus", "Accepted").putExtra("patientId", patientId)
                        .putExtra("patientName", "Asha Rao")).setup();
        RecyclerView rows = list.get().findViewById(R.id.viewAppointmentRecyclerView);
        // The list is expected to show one row, the seeded booking, before its navigation button
        // is used.
        waitFor(() -> rows.getChildCount() == 1);

        list.get().findViewById(R.id.navigationButton).performClick();
        // getNextStartedActivity only returns the recorded intent, so the booking screen is then
        // built by hand from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BookAppointmentProviderActivity.class.getName(), next.getComponent().getClassName());
        BookAppointmentProviderActivity booking = Robolectric.buildActivity(BookAppointmentProviderActivity.class, next).setup().get();
        // More than three time rows means the slots have loaded; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out, so the later slot lookup needs them on
        // screen.
        waitFor(() -> ((RecyclerView) booking.findViewById(R.id.timeRecyclerView)).getChildCount() > 3);
        // The patient name passed in the list's extras is expected among the booking screen's
        // texts.
        assertTrue(Host.texts(booking).contains("Asha Rao"));
        // followUpButton chooses the type that the stored row must carry as "Followup".
        booking.findViewById(R.id.followUpButton).performClick();
        pickNextYearsDay(booking);
        ((RecyclerView) booking.findViewById(R.id.timeRecyclerView)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.layoutButton).performClick();
        ((EditText) booking.findViewById(R.id.patientProblemDescription)).setText("knee pain");
        // The slot clicked just above is adapter position 1, which the stored row must show as
        // "09:30 AM"; the new-patient test clicks position 0 and expects "09:00 AM".
        booking.findViewById(R.id.confirmButton).performClick();
        // waitFor polls until the booking activity finishes, which the test takes as the server
        // having accepted the booking.
        waitFor(booking::isFinishing);

        List<JsonObject> stored = Host.server().table("scheduledEvents");
        assertEquals(2, stored.size());
        // Index 1 is the doctor's booking, because the patient's booking was added to the emptied
        // table first.
        JsonObject made = stored.get(1);
        assertEquals("Provider", made.get("bookedBy").getAsString());
        assertEquals("Followup", made.get("bookingType").getAsString());
        assertEquals("09:30 AM", made.get("time").getAsString());
        assertEquals(patientId, made.get("patientId").getAsString());
        assertEquals(doctorId, made.get("providerId").getAsString());

        // The test relies on pausing and resuming the list activity to reload its rows, which must
        // then number two.
        list.pause().resume();
        waitFor(() -> rows.getChildCount() == 2);
        // The row's text joins who booked it with the problem typed in the booking screen.
        assertTrue(Host.texts(list.get()).contains("Booked By : Provider for knee pain"));

        // Row 0 is deleted after the dialog's confirm; since the row left on the server is the
        // doctor's, row 0 must have held the patient's own booking.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteAppointmentButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(1, Host.server().table("scheduledEvents").size());
        assertEquals("Provider", Host.server().table("scheduledEvents").get(0).get("bookedBy").getAsString());
    }

    @Test
    public void aNewPatientFromTheOpdNeedsANameAndAnAgeThenIsBookedWithThem() {
        SignIn.as(app, "doctor");
        BookAppointmentProviderActivity booking = Robolectric.buildActivity(BookAppointmentProviderActivity.class,
                new Intent(app, BookAppointmentProviderActivity.class).putExtra("fromScreen", "NewPatient")).setup().get();
        waitFor(() -> ((RecyclerView) booking.findViewById(R.id.timeRecyclerView)).getChildCount() > 3);
        // Counts addAppointmentByProvider requests before any confirm; the count is compared after
        // the invalid attempts, proving none of them sent a request.
        int sent = Host.server().calls("jws/scheduled/events/addAppointmentByProvider").size();

        // With the form empty, the name check is the first one to fail.
        booking.findViewById(R.id.confirmButton).performClick();
        Screens.message(booking, "Please enter patient name.");
        ((EditText) booking.findViewById(R.id.newPatientNameEditText)).setText("Ravi Kumar");
        ((EditText) booking.findViewById(R.id.edittextPatientAge)).setText("forty");
        // "forty" is not a number; "130" below is a number but is refused with the same age
        // message.
        booking.findViewById(R.id.confirmButton).performClick();
        Screens.message(booking, "Please input a valid age");
        ((EditText) booking.findViewById(R.id.edittextPatientAge)).setText("130");
        booking.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> Host.texts(booking).contains("Please input a valid age"));
        assertTrue(Host.texts(booking).contains("Please input a valid age"));
        assertEquals(sent, Host.server().calls("jws/scheduled/events/addAppointmentByProvider").size());

        ((EditText) booking.findViewById(R.id.edittextPatientAge)).setText("41");
        ((EditText) booking.findViewById(R.id.patientPhoneNumberEditText)).setText("9876543210");
        booking.findViewById(R.id.patientSexMaleLayout).performClick();
        booking.findViewById(R.id.consultationButton).performClick();
        pickNextYearsDay(booking);
        ((RecyclerView) booking.findViewById(R.id.timeRecyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.layoutButton).performClick();
        booking.findViewById(R.id.confirmButton).performClick();
        waitFor(booking::isFinishing);

        // Index 0 is the only booking, because setUp emptied the table.
        JsonObject made = Host.server().table("scheduledEvents").get(0);
        // newPatient is stored as the string "true", and the row gets a patientId although no
        // patient account existed before booking.
        assertEquals("true", made.get("newPatient").getAsString());
        assertEquals("09:00 AM", made.get("time").getAsString());
        JsonObject data = made.getAsJsonObject("patientData");
        assertEquals("Ravi Kumar", data.get("patientName").getAsString());
        assertEquals("41", data.get("patientAge").getAsString());
        assertEquals("Male", data.get("patientSex").getAsString());
        assertNotNull(made.get("patientId"));
    }

    @Test
    public void theBookingTheReferralsAppointmentButtonOpensAsksForTheBookingType() {
        SignIn.as(app, "doctor");
        // the referral details' Appointment button starts the booking with no extras
        BookAppointmentProviderActivity booking = Robolectric.buildActivity(BookAppointmentProviderActivity.class,
                new Intent(app, BookAppointmentProviderActivity.class)).setup().get();
        // With no extras no booking type is chosen, and confirm stops at that check.
        booking.findViewById(R.id.confirmButton).performClick();
        Screens.message(booking, "Please select booking type.");
    }

    /** A patient of this doctor, as the doctor's patient list (server table "patients") holds them. */
    private String connectedPatient() {
        JsonObject patient = SignIn.newAccount("patient");
        // The new account's id comes from "patientId" when the returned object has that key,
        // otherwise from "id".
        String id = patient.has("patientId") ? patient.get("patientId").getAsString() : patient.get("id").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("patientName", "Asha Rao");
        // The row carries the doctor's idn from preferences and an Accepted status, which ties the
        // patient to this doctor's list.
        row.addProperty("idn", DoctorPrefs.getString(app, "idn"));
        row.addProperty("connectionStatus", "Accepted");
        Host.server().table("patients").add(row);
        return id;
    }

    private void pickNextYearsDay(BookAppointmentProviderActivity activity) {
        // The slot-request count is taken before the year changes, so the later wait measures only
        // the requests this pick triggers.
        int calls = Host.server().calls("jws/scheduled/events/getBookedAppointmentSlots").size();
        ((Spinner) activity.findViewById(R.id.yearSpinner)).setSelection(1);
        // Selecting year index 1 happens just above; idling the main looper runs the work that
        // selection queued before the date cell is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The date cell clicked is at adapter position calDate - 1; for example a calDate of 15
        // gives position 14.
        RecyclerView.ViewHolder today = ((RecyclerView) activity.findViewById(R.id.dateRecyclerView))
                .findViewHolderForAdapterPosition(activity.calDate - 1);
        today.itemView.findViewById(R.id.dateSelectedButton).performClick();
        // Waits for at least two more slot requests than were counted, then for more than three
        // time rows before returning.
        waitFor(() -> Host.server().calls("jws/scheduled/events/getBookedAppointmentSlots").size() >= calls + 2);
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.timeRecyclerView)).getChildCount() > 3);
    }
}
