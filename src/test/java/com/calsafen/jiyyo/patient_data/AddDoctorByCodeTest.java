/*
 * Drives the patient app under Robolectric from the home screen's side menu through adding a
 * doctor, then checks both what the screens show and the rows held in the tables reached through
 * Host.server(). Each test first creates a doctor with PatientScreens.doctor and signs a patient
 * in. Tests that inspect the patient's rows create a new account with SignIn.newAccount. The
 * patient then either types the doctor's code (addByCode, built on openAddDoctor) or searches by
 * name and follows the result to its profile. After a code is added, tests open the doctor from My
 * doctors and exercise its screen: the consultation offer, picked and typed messages, free and
 * paid consultation requests, and the Medical History tab. Asynchronous effects are awaited with
 * waitFor rather than assumed done after a click.
 */
package com.calsafen.jiyyo.patient_data;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static standin.host.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.views.patient.PatientScreens;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;
import standin.server.StandInServer;

/**
 * Adding a doctor (side menu "Add Doctor"): by the doctor's code, or found by a search, with its profile;
 * the doctor then on My doctors and its own screen, with its messages.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDoctorByCodeTest {

    /**
     * The application from Robolectric's runtime; follow uses it to pick up the activity a click
     * started, and getString uses it to read the expected toast texts.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before each test, so each test starts from the same home-page setup.
        app = RuntimeEnvironment.getApplication();
        PatientScreens.homePageConfig();
    }

    @Test
    public void aDoctorAddedByCodeIsListedOnMyDoctors() {
        // The doctor's record also carries the "idn", "id" and "doctorCode" fields that later
        // steps read: the code is typed in, the idn identifies connections and messages, and the
        // id identifies consultation rows.
        JsonObject doctor = PatientScreens.doctor("name", "Deepa Sood", "title", "Cardiologist", "gender", "Female");
        JsonObject patient = SignIn.newAccount("patient");
        MyDoctorActivity myDoctors = addByCode(SignIn.as(app, patient), doctor);

        waitFor("the doctor on My doctors", () -> shows(myDoctors, "Deepa Sood") && shows(myDoctors, "Cardiologist"));
        List<JsonObject> connections = connectionsOf(patient);
        // A new account has no earlier connections, so exactly one row means the confirmed code
        // produced a single connection.
        assertEquals(1, connections.size());
        // Connections are keyed by the doctor's idn, not its id.
        assertEquals(doctor.get("idn").getAsString(), connections.get(0).get("doctorIdn").getAsString());
    }

    @Test
    public void aConnectedDoctorOpensWithItsTabsAndTheFeeToConsult() {
        JsonObject doctor = PatientScreens.doctor("name", "Farah Ali", "title", "Physician", "consultationFee", "400");
        JsonObject patient = SignIn.newAccount("patient");
        MyDoctorActivity myDoctors = addByCode(SignIn.as(app, patient), doctor);
        waitFor("the doctor on My doctors", () -> shows(myDoctors, "Farah Ali"));
        // Clicking the first name row on My doctors works because this patient has only the one
        // doctor just added.
        myDoctors.findViewById(R.id.nameTextView).performClick();

        DoctorConnectedActivity consult = follow(app, DoctorConnectedActivity.class);
        // The fee of 400 given to PatientScreens.doctor must appear in the offer text exactly,
        // including the rupee sign.
        waitFor("the consultation offer", () -> shows(consult, "Click here to pay ₹ 400 & consult"));
        for (String shown : new String[]{"Farah Ali", "Physician", "Chat", "Medical History", "Consultations"}) {
            assertTrue(shown + " in " + Host.texts(consult), shows(consult, shown));
        }
        // Opening the doctor's screen queries isFollowupTxn. The call is matched on this patient's
        // patientId because the server log may also hold calls from other tests.
        StandInServer.Call followup = Host.server().calls("jws/remoteOPDTransaction/isFollowupTxn").stream()
                .filter(call -> patient.get("patientId").getAsString().equals(call.query.get("patientId"))).findFirst().get();
        // The follow-up check identifies the doctor by its id, while connections use its idn.
        assertEquals(doctor.get("id").getAsString(), followup.query.get("providerId"));
    }

    @Test
    public void aMessagePickedForAConnectedDoctorIsStoredAndShownInTheThread() {
        // Adds the predefined message only when the table is empty, so it is seeded once however
        // many tests run. The synchronized block keeps the check and the add together on the
        // shared list.
        List<JsonObject> picks = Host.server().table("patientChatMessages");
        synchronized (picks) {
            if (picks.isEmpty()) {
                JsonObject pick = new JsonObject();
                pick.addProperty("label", "Please call me back");
                picks.add(pick);
            }
        }
        JsonObject doctor = PatientScreens.doctor("name", "Gita Menon", "title", "Paediatrician");
        JsonObject patient = SignIn.newAccount("patient");
        MyDoctorActivity myDoctors = addByCode(SignIn.as(app, patient), doctor);
        waitFor("the doctor on My doctors", () -> shows(myDoctors, "Gita Menon"));
        myDoctors.findViewById(R.id.nameTextView).performClick();
        DoctorConnectedActivity consult = follow(app, DoctorConnectedActivity.class);
        TabLayout tabs = consult.findViewById(R.id.tabLayout);
        // The tabs are filled in after the screen opens, so the test waits for them before reading
        // tab 0.
        waitFor("the doctor's tabs", () -> tabs.getTabCount() > 0);
        assertEquals("Chat", String.valueOf(tabs.getTabAt(0).getText()));
        tabs.getTabAt(0).select();

        // The spinner may not exist until the Chat tab is shown, hence the null check. A count
        // above 1 means entry 1 exists, and the test expects that entry to be the seeded label.
        waitFor("the messages to pick", () -> consult.findViewById(R.id.preDefinedMessagesSpinner) != null
                && ((Spinner) consult.findViewById(R.id.preDefinedMessagesSpinner)).getCount() > 1);
        Spinner messages = consult.findViewById(R.id.preDefinedMessagesSpinner);
        messages.setSelection(1);
        // Selection on a Spinner can settle after setSelection returns, so the send click waits
        // until position 1 is reported.
        waitFor("the message picked", () -> messages.getSelectedItemPosition() == 1);
        consult.findViewById(R.id.messageSendButton).performClick();

        // The stored row must match this patient, this doctor's idn and the picked label's text.
        // The message is stored under the field "comment".
        waitFor("the message stored for the doctor", () -> Host.server().table("messages").stream()
                .anyMatch(row -> row.get("patientId").getAsString().equals(patient.get("patientId").getAsString())
                        && row.get("doctorIdn").getAsString().equals(doctor.get("idn").getAsString())
                        && "Please call me back".equals(row.get("comment").getAsString())));
        RecyclerView thread = consult.findViewById(R.id.messagesRecyclerView);
        // The thread holds exactly one item because this doctor and patient are new, so the only
        // message is the one just sent.
        waitFor("the message in the thread", () -> thread.getAdapter() != null && thread.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFreeConsultationRequestedOnTheDoctorsScreenIsStoredAsPending() {
        JsonObject doctor = PatientScreens.doctor("name", "Hari Nair", "title", "General Physician", "consultationFee", "0");
        JsonObject patient = SignIn.newAccount("patient");
        MyDoctorActivity myDoctors = addByCode(SignIn.as(app, patient), doctor);
        waitFor("the doctor on My doctors", () -> shows(myDoctors, "Hari Nair"));
        myDoctors.findViewById(R.id.nameTextView).performClick();
        DoctorConnectedActivity consult = follow(app, DoctorConnectedActivity.class);
        // A fee of "0" turns the offer into the free wording instead of a price.
        waitFor("the free consultation offer", () -> shows(consult, "Click here to consult For free"));

        // The same button requests a consultation when the fee is zero and starts payment when it
        // is not.
        consult.findViewById(R.id.requestOrPayConsultation).performClick();
        String patientId = patient.get("patientId").getAsString();
        // Rows without a patientId are skipped, because get would return null and fail the
        // comparison.
        waitFor("the request stored", () -> Host.server().table("remoteOPDTransaction").stream()
                .anyMatch(row -> row.has("patientId") && patientId.equals(row.get("patientId").getAsString())));
        JsonObject request = Host.server().table("remoteOPDTransaction").stream()
                .filter(row -> row.has("patientId") && patientId.equals(row.get("patientId").getAsString())).findFirst().get();
        assertEquals(doctor.get("id").getAsString(), request.get("providerId").getAsString());
        // A free request is stored as "Pending", while a paid one is stored as "eConsult".
        assertEquals("Pending", request.get("consultationType").getAsString());
    }

    @Test
    public void aPaidConsultationWaitsForTheCheckoutThenIsListedBesideTheDoctorsRecords() {
        JsonObject doctor = PatientScreens.doctor("name", "Ira Bose", "title", "Dermatologist", "consultationFee", "300");
        JsonObject patient = SignIn.newAccount("patient");
        String patientId = patient.get("patientId").getAsString();
        // A note whose patientRecordId is this patient's id; the test expects it under Medical
        // History as shared by the doctor. The "c-" prefix plus the patient id keeps the row id
        // unique for each new account.
        JsonObject note = new JsonObject();
        note.addProperty("id", "c-" + patientId);
        note.addProperty("patientRecordId", patientId);
        note.addProperty("comment", "Skin biopsy report");
        note.addProperty("creationDate", "Dec 01, 2026 10:00:00 AM");
        Host.server().table("comments").add(note);
        MyDoctorActivity myDoctors = addByCode(SignIn.as(app, patient), doctor);
        waitFor("the doctor on My doctors", () -> shows(myDoctors, "Ira Bose"));
        myDoctors.findViewById(R.id.nameTextView).performClick();
        DoctorConnectedActivity consult = follow(app, DoctorConnectedActivity.class);
        waitFor("the paid offer", () -> shows(consult, "Click here to pay ₹ 300 & consult"));

        consult.findViewById(R.id.requestOrPayConsultation).performClick();
        // The checkout cannot start in this environment, so the click ends in the
        // payment_not_started toast. The test then drives the payment callbacks itself.
        waitFor("the checkout refused (no key)", () -> app.getString(R.string.payment_not_started).equals(ShadowToast.getTextOfLatestToast()));
        // Lets pending main-thread work finish, so the empty check below would catch a row stored
        // late.
        Screens.idle();
        assertTrue("an unpaid checkout stores nothing", consultations(patientId).isEmpty());
        // Calls the payment-error callback directly as the checkout would. Both the failure toast
        // and the still-empty table are checked.
        consult.onPaymentError(0, "Payment cancelled by user");
        waitFor("the failure said", () -> "Your payment has been failed please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(consultations(patientId).isEmpty());

        consult.findViewById(R.id.requestOrPayConsultation).performClick();
        // The button is clicked again so the screen is back in its paying state before the success
        // callback arrives with a payment id.
        consult.onPaymentSuccess("pay_ira1");
        waitFor("the consultation stored", () -> consultations(patientId).size() == 1);
        JsonObject record = consultations(patientId).get(0);
        assertEquals("eConsult", record.get("consultationType").getAsString());
        assertEquals(doctor.get("id").getAsString(), record.get("providerId").getAsString());
        // The stored fee is the doctor's 300, read back as a number even though it was given as
        // the string "300".
        assertEquals(300, record.get("consultationFee").getAsInt());
        RecyclerView listed = consult.findViewById(R.id.consultationsRecyclerView);
        waitFor("the consultation under Consultations", () -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 1);

        TabLayout tabs = consult.findViewById(R.id.tabLayout);
        // Tab 1 must be Medical History, since the record list is looked up only after selecting
        // it.
        assertEquals("Medical History", String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        RecyclerView records = consult.findViewById(R.id.reportInfoRecyclerView);
        waitFor("the doctor's record under Medical History", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        // The page came in while the pager was laid out: its list is laid out here, as the next frame would.
        records.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        records.layout(0, 0, 320, records.getMeasuredHeight());
        // Only one child exists, so child 0 is the note seeded above. Its sharedby text names the
        // doctor as the source.
        assertEquals("Skin biopsy report", ((TextView) records.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Shared By : Doctor", ((TextView) records.getChildAt(0).findViewById(R.id.sharedby)).getText().toString());
    }

    @Test
    public void aMessageWrittenOnTheMessageScreenIsStoredAndShownInTheThread() {
        JsonObject doctor = PatientScreens.doctor("name", "Jai Kapoor", "title", "Orthopaedic");
        JsonObject patient = SignIn.newAccount("patient");
        MyDoctorActivity myDoctors = addByCode(SignIn.as(app, patient), doctor);
        waitFor("the doctor on My doctors", () -> shows(myDoctors, "Jai Kapoor"));
        myDoctors.findViewById(R.id.nameTextView).performClick();
        DoctorConnectedActivity consult = follow(app, DoctorConnectedActivity.class);
        waitFor("the doctor's details", () -> shows(consult, "Orthopaedic"));
        consult.findViewById(R.id.msgBlueButton).performClick();
        MessagePatientActivity chat = follow(app, MessagePatientActivity.class);
        // The message screen opens already showing the doctor's name, taken from the screen that
        // opened it.
        assertTrue(shows(chat, "Jai Kapoor"));

        // Counts the send calls before the blank attempt; an unchanged count afterwards proves a
        // blank message is never sent.
        int sent = Host.server().calls("jws/messages/sendMessageProviderByPatient").size();
        chat.findViewById(R.id.messageSendButton).performClick();
        // The refusal appears as a dialog whose message view holds the text, not as a toast.
        waitFor("the blank message refused", () -> ShadowDialog.getLatestDialog() != null
                && "Please Enter Message".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        assertEquals(sent, Host.server().calls("jws/messages/sendMessageProviderByPatient").size());

        ((EditText) chat.findViewById(R.id.messageEditText)).setText("My knee still hurts");
        chat.findViewById(R.id.messageSendButton).performClick();
        waitFor("the message stored for the doctor", () -> Host.server().table("messages").stream()
                .anyMatch(row -> row.get("patientId").getAsString().equals(patient.get("patientId").getAsString())
                        && row.get("doctorIdn").getAsString().equals(doctor.get("idn").getAsString())
                        && "My knee still hurts".equals(row.get("comment").getAsString())));
        RecyclerView thread = chat.findViewById(R.id.messagesRecyclerView);
        // Here the test reads the laid-out row (getChildCount), not the adapter, so it also checks
        // that the text landed in patientMsgTextView.
        waitFor("the message in the thread", () -> thread.getChildCount() == 1
                && "My knee still hurts".equals(((TextView) thread.getChildAt(0).findViewById(R.id.patientMsgTextView)).getText().toString()));
        // A successful send clears the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.messageEditText)).getText().toString());
    }

    private static List<JsonObject> consultations(String patientId) {
        // Collects all consultation rows for the patient. Rows without a patientId are left out,
        // so an empty list means none was stored for this patient.
        return Host.server().table("remoteOPDTransaction").stream()
                .filter(row -> row.has("patientId") && patientId.equals(row.get("patientId").getAsString())).collect(Collectors.toList());
    }

    /** Side menu "Add Doctor", the doctor's code, the doctor's details confirmed: My doctors opens. */
    private MyDoctorActivity addByCode(Activity home, JsonObject doctor) {
        // The doctor's code is read from the record that PatientScreens.doctor created, so it
        // always matches a doctor the server knows.
        AddDoctorByCode add = openAddDoctor(home);
        ((EditText) add.findViewById(R.id.doctorCodeEdittext)).setText(doctor.get("doctorCode").getAsString());
        add.findViewById(R.id.addDoctorInConnections).performClick();
        // The confirmation is found by its dialog class; the latest dialog could otherwise be some
        // other dialog.
        waitFor("the doctor's details to confirm", () -> ShadowDialog.getLatestDialog() instanceof AddDoctorByCode.AddDoctorConfimation);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(doctor.get("name").getAsString(), ((TextView) confirm.findViewById(R.id.doctorName)).getText().toString());
        // Only after confirming does the app open My doctors, which follow then returns.
        confirm.findViewById(R.id.confirmationButton).performClick();
        return follow(app, MyDoctorActivity.class);
    }

    @Test
    public void anUnknownCodeGetsTheAppsRefusalAndAddsNothing() {
        JsonObject patient = SignIn.newAccount("patient");
        AddDoctorByCode add = openAddDoctor(SignIn.as(app, patient));

        // Counts code lookups before clicking with the code field still empty.
        int lookups = Host.server().calls("jws/patient/opd/getDoctorByDoctorCode").size();
        add.findViewById(R.id.addDoctorInConnections).performClick();
        // An empty code is rejected before any server call, so the count stays the same.
        assertEquals("an empty code is not looked up", lookups, Host.server().calls("jws/patient/opd/getDoctorByDoctorCode").size());

        ((EditText) add.findViewById(R.id.doctorCodeEdittext)).setText("NO-SUCH-CODE");
        add.findViewById(R.id.addDoctorInConnections).performClick();
        // An unknown code is looked up and refused with the app's doctor_error_code toast.
        waitFor("the refusal", () -> app.getString(R.string.doctor_error_code).equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the patient with no connection row.
        assertTrue(connectionsOf(patient).isEmpty());
    }

    @Test
    public void aSearchFindsTheDoctorWhoseProfileShowsItsStoredDetails() {
        PatientScreens.doctor("name", "Esha Gill", "title", "Neurologist", "speciality", "Neurology, Medicine",
                "address", "Sector 22, Chandigarh", "email", "esha@example.com", "description", "Headache and stroke care");
        // No new account is made here; the test only reads screens, not the patient's rows.
        AddDoctorByCode add = openAddDoctor(SignIn.as(app, "patient"));

        ((EditText) add.findViewById(R.id.searchDoctors)).setText("neuro");
        add.findViewById(R.id.searchButton).performClick();
        SearchActivity search = follow(app, SearchActivity.class);
        waitFor("the doctor found", () -> shows(search, "Esha Gill"));
        search.findViewById(R.id.doctorOrDeptNameTextView).performClick();

        PatientProviderProfileViewActivity profile = follow(app, PatientProviderProfileViewActivity.class);
        waitFor("the profile", () -> shows(profile, "Esha Gill"));
        // The speciality value "Neurology, Medicine" is expected to show as two separate entries.
        for (String shown : new String[]{"Neurologist", "Sector 22, Chandigarh", "esha@example.com", "Headache and stroke care", "Neurology", "Medicine"}) {
            assertTrue(shown + " in " + Host.texts(profile), shows(profile, shown));
        }
    }

    @Test
    public void theSpecialitiesArrowOnAFoundDoctorsProfileFoldsItsSpecialitiesAwayAndBack() {
        PatientScreens.doctor("name", "Kiran Bedi", "title", "Physician", "speciality", "Medicine, Diabetology");
        AddDoctorByCode add = openAddDoctor(SignIn.as(app, "patient"));

        ((EditText) add.findViewById(R.id.searchDoctors)).setText("Kiran Bedi");
        add.findViewById(R.id.searchButton).performClick();
        SearchActivity search = follow(app, SearchActivity.class);
        waitFor("the doctor found", () -> shows(search, "Kiran Bedi"));
        search.findViewById(R.id.doctorOrDeptNameTextView).performClick();

        PatientProviderProfileViewActivity profile = follow(app, PatientProviderProfileViewActivity.class);
        waitFor("the specialities", () -> shows(profile, "Diabetology"));
        // The first click folds the specialities away, hiding both names, and the second click
        // brings them back.
        profile.findViewById(R.id.imgSpecialtyExpand).performClick();
        assertTrue(Host.texts(profile).toString(), !shows(profile, "Medicine") && !shows(profile, "Diabetology"));
        profile.findViewById(R.id.imgSpecialtyExpand).performClick();
        assertTrue(Host.texts(profile).toString(), shows(profile, "Medicine") && shows(profile, "Diabetology"));
        // With specialities present, txtSpeciality stays hidden even after the section is unfolded
        // again.
        assertEquals(View.GONE, profile.findViewById(R.id.txtSpeciality).getVisibility());
    }

    @Test
    public void aPatientWhoRefusesThePhonePermissionStillGetsTheDialerWithTheFoundDoctorsNumber() {
        JsonObject doctor = PatientScreens.doctor("name", "Meera Das", "title", "Dermatologist");
        AddDoctorByCode add = openAddDoctor(SignIn.as(app, "patient"));

        ((EditText) add.findViewById(R.id.searchDoctors)).setText("Meera Das");
        add.findViewById(R.id.searchButton).performClick();
        SearchActivity search = follow(app, SearchActivity.class);
        waitFor("the doctor found", () -> shows(search, "Meera Das"));
        search.findViewById(R.id.doctorOrDeptNameTextView).performClick();

        PatientProviderProfileViewActivity profile = follow(app, PatientProviderProfileViewActivity.class);
        waitFor("the profile", () -> shows(profile, "Dermatologist"));
        // the phone permission the user refused
        org.robolectric.Shadows.shadowOf(app).denyPermissions(android.Manifest.permission.CALL_PHONE);
        profile.findViewById(R.id.imgCallDr).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(profile).getLastRequestedPermission();
        assertTrue("the phone permission asked", asked != null);
        org.robolectric.Shadows.shadowOf(app).getNextStartedActivity(); // the system's permission dialog, answered below
        // Answers the recorded request with the same request code and permissions, passing a
        // denial.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // The next started activity after the permission screen is the dialer.
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertTrue("the dialer started", dial != null);
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI built from the doctor's stored mobile number. The patient is
        // only offered the number, so no call permission is needed.
        assertEquals("tel:" + doctor.get("mobile").getAsString(), dial.getDataString());
    }

    @Test
    public void theFoundDoctorsProfileShowsItsQualificationsAlongWithItsExpertise() {
        // The expertise HTML holds two education_list blocks. The second block's item is awaited
        // below as proof that the expertise section is shown.
        JsonObject doctor = PatientScreens.doctor("name", "Ravi Sood", "title", "Cardiologist", "speciality", "Cardiology",
                "expertiseHtml", "<ul class=\"education_list\"><li>MBBS, City College</li></ul>"
                        + "<ul class=\"education_list\"><li>Interventional cardiology</li></ul>");
        // the qualifications the doctor saved in its own profile
        JsonObject saved = new JsonObject();
        // The profile row is matched to the doctor by idn.
        saved.addProperty("idn", doctor.get("idn").getAsString());
        com.google.gson.JsonArray qualifications = new com.google.gson.JsonArray();
        qualifications.add("MBBS");
        qualifications.add("DM");
        saved.add("qualifications", qualifications);
        Host.server().table("profiles").add(saved);
        AddDoctorByCode add = openAddDoctor(SignIn.as(app, "patient"));

        ((EditText) add.findViewById(R.id.searchDoctors)).setText("Ravi Sood");
        add.findViewById(R.id.searchButton).performClick();
        SearchActivity search = follow(app, SearchActivity.class);
        waitFor("the doctor found", () -> shows(search, "Ravi Sood"));
        search.findViewById(R.id.doctorOrDeptNameTextView).performClick();

        PatientProviderProfileViewActivity profile = follow(app, PatientProviderProfileViewActivity.class);
        waitFor("the expertise", () -> shows(profile, "Interventional cardiology"));
        // Both saved qualifications must appear as well as the expertise.
        assertTrue(Host.texts(profile).toString(), shows(profile, "MBBS") && shows(profile, "DM"));
    }

    @Test
    public void theFoundDoctorsExpertiseIsNotMarkedNotSpecifiedWhenItSavedNoQualifications() {
        // The same expertise HTML as the test above but without a profiles row, so the doctor has
        // no saved qualifications.
        PatientScreens.doctor("name", "Kabir Sethi", "title", "Cardiologist", "speciality", "Cardiology",
                "expertiseHtml", "<ul class=\"education_list\"><li>MBBS, City College</li></ul>"
                        + "<ul class=\"education_list\"><li>Interventional cardiology</li></ul>");
        AddDoctorByCode add = openAddDoctor(SignIn.as(app, "patient"));

        ((EditText) add.findViewById(R.id.searchDoctors)).setText("Kabir Sethi");
        add.findViewById(R.id.searchButton).performClick();
        SearchActivity search = follow(app, SearchActivity.class);
        waitFor("the doctor found", () -> shows(search, "Kabir Sethi"));
        search.findViewById(R.id.doctorOrDeptNameTextView).performClick();

        PatientProviderProfileViewActivity profile = follow(app, PatientProviderProfileViewActivity.class);
        waitFor("the expertise", () -> shows(profile, "Interventional cardiology"));
        // Even without saved qualifications the "Not specified" marker stays hidden, because the
        // expertise itself is present.
        assertEquals("the expertise section's \"Not specified\"", View.GONE, profile.findViewById(R.id.txtExpertise).getVisibility());
    }

    /** The home's side menu, its "Add Doctor" item. */
    private AddDoctorByCode openAddDoctor(Activity home) {
        // The side menu's adapter is filled after the home screen opens, so the test waits for
        // items before opening the drawer.
        RecyclerView menu = home.findViewById(R.id.sideMenuOneRecyclerview);
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        home.findViewById(R.id.openDrawerButton).performClick();
        // Adapter items can exist before any row is laid out, so the test also waits for child
        // views, which the clicks below need.
        waitFor("the side menu's items", () -> menu.getChildCount() > 0);
        // The click below targets child 0, so the first menu row must be "Add Doctor".
        assertEquals("Add Doctor", ((TextView) menu.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        menu.getChildAt(0).performClick();
        return follow(app, AddDoctorByCode.class);
    }

    private static List<JsonObject> connectionsOf(JsonObject patient) {
        // Each connection row is compared on its patientId with the patient's patientId.
        return Host.server().table("doctorConnections").stream()
                .filter(row -> row.get("patientId").getAsString().equals(patient.get("patientId").getAsString())).collect(Collectors.toList());
    }
}
