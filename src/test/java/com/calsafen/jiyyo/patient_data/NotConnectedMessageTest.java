/*
 * Tests the message form for a doctor the patient found by search but is not connected to.
 * openFromSearch goes through side menu one's first item, a search query and the found doctor's
 * booking link to reach PatientBookAppointmentNotConnected. One test checks that the phone field
 * is prefilled with the account's mobile and that the stored message names the doctor. It also
 * checks that the message text is the comment and the number joined by a space. The other test
 * checks that an empty comment or an empty number sends no request and keeps the screen open.
 */
package com.calsafen.jiyyo.patient_data;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static standin.host.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.views.patient.PatientScreens;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.SignIn;

/** A doctor found by search, not connected: the patient's message (with a call-back number) is sent to that doctor. */
@RunWith(RobolectricTestRunner.class)
public class NotConnectedMessageTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The home page is configured before each test signs in.
        PatientScreens.homePageConfig();
    }

    @Test
    public void aMessageToADoctorNotConnectedIsStoredForThatDoctor() {
        // The search query "derma" below is expected to find this doctor.
        JsonObject doctor = PatientScreens.doctor("name", "Lata Sen", "title", "Dermatologist", "speciality", "Dermatology");
        JsonObject patient = SignIn.newAccount("patient");
        PatientBookAppointmentNotConnected screen = openFromSearch(SignIn.as(app, patient), "derma");
        EditText phone = screen.findViewById(R.id.patientPhoneNumberEditText);
        assertEquals(patient.get("mobile").getAsString(), phone.getText().toString());

        ((EditText) screen.findViewById(R.id.et_comment)).setText("Is Saturday possible?");
        screen.findViewById(R.id.ll_send_sms).performClick();
        // A sent request finishes the screen, so the test waits on isFinishing before reading the
        // toast and the server.
        waitFor("the request sent", screen::isFinishing);
        assertEquals("Your request has been sent successfully.", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = messagesOf(patient);
        assertEquals(1, sent.size());
        assertEquals(doctor.get("idn").getAsString(), sent.get(0).get("doctorIdn").getAsString());
        // The number is appended after a space, e.g. "Is Saturday possible?" with the mobile gives
        // "Is Saturday possible? " followed by that mobile.
        assertEquals("Is Saturday possible? " + patient.get("mobile").getAsString(), sent.get(0).get("comment").getAsString());
    }

    @Test
    public void noMessageOrNoNumberSendsNothing() {
        PatientScreens.doctor("name", "Mohan Das", "title", "Orthopaedic", "speciality", "Orthopaedics");
        JsonObject patient = SignIn.newAccount("patient");
        PatientBookAppointmentNotConnected screen = openFromSearch(SignIn.as(app, patient), "ortho");
        // First press with the comment empty and the number prefilled; the second press has a
        // comment but the number cleared.
        screen.findViewById(R.id.ll_send_sms).performClick();
        ((EditText) screen.findViewById(R.id.et_comment)).setText("Knee pain");
        ((EditText) screen.findViewById(R.id.patientPhoneNumberEditText)).setText("");
        screen.findViewById(R.id.ll_send_sms).performClick();
        // Neither press reached the send endpoint, and the screen stays open with nothing stored.
        assertTrue(Host.server().calls("jws/messages/sendMessageProviderByPatient").isEmpty());
        assertTrue(!screen.isFinishing() && messagesOf(patient).isEmpty());
    }

    /** Side menu "Add Doctor", a search, the found doctor's booking link. */
    private PatientBookAppointmentNotConnected openFromSearch(Activity home, String query) {
        RecyclerView menu = home.findViewById(R.id.sideMenuOneRecyclerview);
        // The menu's adapter is filled before the drawer opens; its child views are only awaited
        // once the drawer is open.
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        home.findViewById(R.id.openDrawerButton).performClick();
        waitFor("the side menu's items", () -> menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        AddDoctorByCode add = follow(app, AddDoctorByCode.class);
        ((EditText) add.findViewById(R.id.searchDoctors)).setText(query);
        add.findViewById(R.id.searchButton).performClick();
        SearchActivity search = follow(app, SearchActivity.class);
        // findViewById returns null until a result row exists, so this polls for the search
        // results.
        waitFor("the doctor found", () -> search.findViewById(R.id.bookAppointmentText) != null);
        search.findViewById(R.id.bookAppointmentText).performClick();
        return follow(app, PatientBookAppointmentNotConnected.class);
    }

    /**
     * Messages are matched on the account's patientId field, not its id.
     */
    private static List<JsonObject> messagesOf(JsonObject patient) {
        return Host.server().table("messages").stream()
                .filter(row -> patient.get("patientId").getAsString().equals(row.get("patientId").getAsString())).collect(Collectors.toList());
    }
}
