/*
 * Books, lists and cancels appointments from the patient's side of a connected doctor, and checks
 * both the screens and the scheduledEvents rows. Each test creates a doctor account and signs a
 * patient in. open then starts the booking screen with the extras My Doctors would pass, and
 * pickNextYearsDay chooses today's day of the month one year ahead, so the slots never lie in the
 * past. slot reads a time row by its adapter position. The first test follows the booking into
 * ViewAppointmentActivity, opens the booking screen again to see the slot withdrawn, and cancels
 * through the delete dialog. The second checks the validation messages and that no booking call is
 * sent.
 */
package com.calsafen.jiyyo.patient_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.host.Host;
import standin.host.SignIn;

/** A patient books an appointment with a connected doctor, sees it listed and cancels it. */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentPatientTest {

    static {
        // Reaches the server once when the class is loaded, before any setUp runs.
        Host.server();
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        // Empties the appointments table before each test, so the single row checked later can
        // only be this test's booking.
        Host.server().table("scheduledEvents").clear();
    }

    @Test
    public void aBookedSlotIsListedNoLongerOfferedAndGoneOnceCancelled() {
        JsonObject doctor = SignIn.newAccount("doctor");
        SignIn.as(app, "patient");
        // The booking is expected to be stored under the patient id that sign-in saved in
        // DoctorPrefs.
        String patientId = DoctorPrefs.getString(app, "SELECTED_PATIENT_ID");

        BookAppointmentPatientActivity booking = open(doctor);
        booking.findViewById(R.id.consultationButton).performClick();
        pickNextYearsDay(booking);
        // Position 2 in the time list is the 10:00 AM slot, the one booked and checked below.
        assertEquals("10:00 AM", ((TextView) slot(booking, 2).findViewById(R.id.timeTextView)).getText().toString());
        slot(booking, 2).findViewById(R.id.layoutButton).performClick();
        booking.findViewById(R.id.confirmButton).performClick();
        // Confirming closes the booking screen once the booking is stored, so the table is read
        // only after that.
        waitFor(booking::isFinishing);

        List<JsonObject> rows = Host.server().table("scheduledEvents");
        assertEquals(1, rows.size());
        JsonObject stored = rows.get(0);
        assertEquals("Appointment", stored.get("recordType").getAsString());
        assertEquals("Patient", stored.get("bookedBy").getAsString());
        assertEquals("Consultation", stored.get("bookingType").getAsString());
        assertEquals("10:00 AM", stored.get("time").getAsString());
        assertEquals(patientId, stored.get("patientId").getAsString());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewAppointmentActivity.class.getName(), next.getComponent().getClassName());
        // The list screen is built from the intent the booking started, so it gets the same
        // extras.
        Activity list = Robolectric.buildActivity(ViewAppointmentActivity.class, next).setup().get();
        RecyclerView appointments = list.findViewById(R.id.viewAppointmentRecyclerView);
        waitFor(() -> appointments.getChildCount() == 1);
        assertTrue(Host.texts(list).contains(doctor.get("name").getAsString()));
        assertTrue(Host.texts(list).contains("Consultation"));

        // the next booking on that day no longer offers the slot
        BookAppointmentPatientActivity again = open(doctor);
        pickNextYearsDay(again);
        // A booked slot is shown without a click listener, while position 3 on the same day still
        // has one.
        assertFalse(slot(again, 2).findViewById(R.id.layoutButton).hasOnClickListeners());
        assertTrue(slot(again, 3).findViewById(R.id.layoutButton).hasOnClickListeners());

        // Cancelling is two steps: the row's delete button opens a dialog, and the dialog's button
        // deletes.
        appointments.getChildAt(0).findViewById(R.id.deleteAppointmentButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.deleteReminderButton).performClick();
        waitFor(() -> appointments.getChildCount() == 0);
        // Cancelling removes the stored row, not just the list entry.
        assertTrue(Host.server().table("scheduledEvents").isEmpty());
    }

    @Test
    public void confirmingWithoutATypeDayOrTimeSaysWhichIsMissingAndSendsNothing() {
        JsonObject doctor = SignIn.newAccount("doctor");
        SignIn.as(app, "patient");
        BookAppointmentPatientActivity booking = open(doctor);
        View confirm = booking.findViewById(R.id.confirmButton);
        int sent = Host.server().calls("jws/scheduled/events/addAppointmentByPatient").size();

        // Nothing is selected yet, so the booking type is reported missing first.
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.texts(booking).contains("Please select booking type."));
        // After choosing Follow-up, the next missing item reported is the time. The check of the
        // send count shows neither attempt reached the server.
        booking.findViewById(R.id.followUpButton).performClick();
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.texts(booking).contains("Please select booking time."));
        assertEquals(sent, Host.server().calls("jws/scheduled/events/addAppointmentByPatient").size());
    }

    /** The booking screen as the My Doctors list opens it for a connected doctor. */
    private BookAppointmentPatientActivity open(JsonObject doctor) {
        // The same doctor id goes in both providerId and forproviderId. "Accepted" marks the
        // doctor as connected.
        Intent intent = new Intent(app, BookAppointmentPatientActivity.class)
                .putExtra("providerId", doctor.get("id").getAsString())
                .putExtra("forproviderId", doctor.get("id").getAsString())
                .putExtra("providerName", doctor.get("name").getAsString())
                .putExtra("providerIdn", doctor.get("idn").getAsString())
                .putExtra("connectionStatus", "Accepted");
        BookAppointmentPatientActivity activity = Robolectric.buildActivity(BookAppointmentPatientActivity.class, intent).setup().get();
        RecyclerView times = activity.findViewById(R.id.timeRecyclerView);
        // More than three rows must be laid out, because the tests use the rows at positions 2 and
        // 3.
        waitFor(() -> times.getChildCount() > 3);
        return activity;
    }

    /** Next year, so the day is never in the past: today's day of the month is the one shown. */
    private void pickNextYearsDay(BookAppointmentPatientActivity activity) {
        // Counts the booked-slot lookups first, so the wait below sees only the new ones.
        int calls = Host.server().calls("jws/scheduled/events/getBookedAppointmentSlots").size();
        ((Spinner) activity.findViewById(R.id.yearSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = activity.findViewById(R.id.dateRecyclerView);
        // Adapter positions start at 0 and days at 1, so calDate - 1 is today's day: the 15th is
        // at position 14.
        RecyclerView.ViewHolder today = days.findViewHolderForAdapterPosition(activity.calDate - 1);
        assertNotNull(today);
        today.itemView.findViewById(R.id.dateSelectedButton).performClick();
        // Waits for at least two more booked-slot lookups before trusting the time list.
        waitFor(() -> Host.server().calls("jws/scheduled/events/getBookedAppointmentSlots").size() >= calls + 2);
        RecyclerView times = activity.findViewById(R.id.timeRecyclerView);
        waitFor(() -> times.getChildCount() > 3);
    }

    private static View slot(Activity activity, int position) {
        RecyclerView times = activity.findViewById(R.id.timeRecyclerView);
        // Reads the holder by adapter position, which is null if that row is not laid out; open
        // and pickNextYearsDay wait for more than three rows.
        return times.findViewHolderForAdapterPosition(position).itemView;
    }
}
