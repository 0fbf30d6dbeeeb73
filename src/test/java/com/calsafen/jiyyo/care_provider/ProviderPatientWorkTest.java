/*
 * Exercises the doctor's patient work on the real screens, each test starting from a newly
 * signed-in doctor on ProviderDashboardActivity. Patients are mostly put straight into the
 * server's patients table by the patient helper and reached through dashboard tiles. The tile
 * helper clicks a tile title and returns the started intent, and open builds that activity and
 * idles the main looper. The follow helper waits for a later activity of a given type, and
 * openFile chains these to reach a patient's file. Outcomes are checked in the server's stored
 * rows and call log, in Room for the offline case, or in the texts on screen.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;
import static standin.host.Host.stored;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.calsafen.jiyyo.views.ChangeConnectionStatus;
import com.calsafen.jiyyo.views.EditOpdPatientActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/** The doctor's patient work: from the doctor's dashboard through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class ProviderPatientWorkTest {

    /**
     * These three are set in setUp before each test. The offline test reassigns dashboard after
     * returning from settings.
     */
    private Application app;
    private JsonObject doctor;
    private Activity dashboard;

    /**
     * The assert makes sure a doctor lands on the provider dashboard before any tile is clicked,
     * since every helper clicks through it.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        doctor = SignIn.newAccount("doctor");
        dashboard = SignIn.as(app, doctor);
        assertEquals(ProviderDashboardActivity.class, dashboard.getClass());
    }

    @Test
    public void aPatientAddedFromTheDashboardIsStoredForTheDoctorAndItsFileOpens() throws Exception {
        // The assigned-to spinner fills after the screen opens. Its first entry must be the
        // signed-in doctor's name.
        ProviderAddNewPatientActivity add = open(ProviderAddNewPatientActivity.class, tile("Add Patient"));
        Spinner assignedTo = add.findViewById(R.id.spinnerAssignedTo);
        waitFor(() -> assignedTo.getAdapter() != null);
        assertEquals(doctor.get("name").getAsString(), assignedTo.getAdapter().getItem(0));

        type(add, R.id.patientNameEditText, "Asha Rao");
        type(add, R.id.edittextPatientAge, "34");
        type(add, R.id.phoneNumberEditText, "9800011122");
        clickText(add, "Female");
        // a symptom typed in its dialog
        ((com.calsafen.jiyyo.views.materialchips.ChipsInput) add.findViewById(R.id.chips_input_symptoms)).getEditText().performClick();
        Dialog symptoms = ShadowDialog.getLatestDialog();
        ((com.calsafen.jiyyo.views.materialchips.ChipsInput) symptoms.findViewById(R.id.chips_input)).getEditText().setText("Fever");
        symptoms.findViewById(R.id.btnSave).performClick();
        // The image button opens a source dialog. Choosing the gallery starts the picker whose
        // answer pickPhoto delivers.
        add.findViewById(R.id.addImageButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_select_from_gallery).performClick();
        pickPhoto(add, "asha.png");
        // Save is pressed only after the upload toast, so the patient is sent with the uploaded
        // photo's address.
        waitFor(() -> "File Uploaded ".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        idle();
        add.findViewById(R.id.saveButton).performClick();

        JsonObject[] saved = new JsonObject[1];
        // The new row's id is not known yet, so it is found by the doctor's idn as addedByIdn.
        // This works here because the new doctor has no other patients in this test.
        waitFor(() -> (saved[0] = stored("patients", "addedByIdn", doctor.get("idn").getAsString())) != null);
        JsonObject stored = saved[0];
        assertEquals("Asha Rao", stored.get("patientName").getAsString());
        assertEquals("34", stored.get("patientAge").getAsString());
        assertEquals("Female", stored.get("patientSex").getAsString());
        assertEquals("Fever", stored.get("medicalSymptomsStr").getAsString());
        assertEquals(doctor.get("idn").getAsString(), stored.get("addedByIdn").getAsString());
        // the photo picked was uploaded and its stored copy's address sent with the patient
        assertTrue(Host.fetch(stored.get("profileImageUrl").getAsString()).length > 0);

        // After saving, the add screen opens the patient file with the new row's id as the
        // patientId extra.
        Activity file = follow(ProviderViewPatientActivity.class, add);
        assertEquals(stored.get("id").getAsString(), file.getIntent().getStringExtra("patientId"));
        waitFor(() -> Host.texts(file).contains("Asha Rao"));
    }

    @Test
    public void anEmptyNameOrAgeGetsTheCodesMessageAndNothingIsSent() {
        // The count is taken first, so the last assert shows neither rejected save sent an
        // addPatient request.
        int sent = Host.server().calls("jws/patient/opd/addPatient").size();
        ProviderAddNewPatientActivity add = open(ProviderAddNewPatientActivity.class, tile("Add Patient"));
        type(add, R.id.edittextPatientAge, "34");
        add.findViewById(R.id.saveButton).performClick();
        // Only the age is filled, so the name check fails first.
        Screens.message(add, "Please enter valid Patient Name");

        type(add, R.id.patientNameEditText, "Asha Rao");
        // With a name set, an age of 130 is rejected by the age check.
        type(add, R.id.edittextPatientAge, "130");
        add.findViewById(R.id.saveButton).performClick();
        waitFor(() -> Host.texts(add).contains("Please enter valid Patient Age"));
        assertEquals(sent, Host.server().calls("jws/patient/opd/addPatient").size());
    }

    @Test
    public void myPatientsListsTheDoctorsOwnPatientsAndASwipeDeletesOne() {
        // Two patients of this doctor and one of another doctor: both the list and its total must
        // count only the two.
        patient("Ravi Kumar", doctor.get("idn").getAsString());
        patient("Meena Iyer", doctor.get("idn").getAsString());
        patient("Someone Else", "another-doctor");

        Activity opd = open(ProviderManageOPDActivity.class, tile("My Patients"));
        waitFor(() -> Host.texts(opd).contains("Ravi Kumar") && Host.texts(opd).contains("Meena Iyer"));
        assertFalse(Host.texts(opd).contains("Someone Else"));
        assertTrue(Host.texts(opd).contains("Total records - 2"));
        // the date strip can be read: each day's and date's colour differs from what is behind it (the window's white where no box is)
        androidx.recyclerview.widget.RecyclerView strip = opd.findViewById(R.id.dateRecyclerView);
        assertTrue(strip.getChildCount() > 0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            for (int id : new int[]{R.id.dateTextView, R.id.weekDayTextView}) {
                TextView day = strip.getChildAt(i).findViewById(id);
                Drawable behind = ((View) day.getParent()).getBackground();
                // When the text's parent has no plain colour background, the window's white is
                // taken as what is behind it. White text on no box therefore fails as unreadable.
                assertNotEquals(behind instanceof ColorDrawable ? ((ColorDrawable) behind).getColor() : Color.WHITE, day.getCurrentTextColor());
            }
        }

        // the filter's All patients asks once, so each is listed once
        androidx.recyclerview.widget.RecyclerView list = opd.findViewById(R.id.manageOPDRecyclerView);
        // The count before the filter lets the test require exactly one more
        // getAllPatientsByDoctor request. One request keeps the list at two rows with no
        // duplicates.
        int asked = Host.server().calls("jws/patient/opd/getAllPatientsByDoctor").size();
        opd.findViewById(R.id.filterTheData).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.allPatientsData).performClick();
        filter.findViewById(R.id.doneButton).performClick();
        // Waits for the new request and for the progress view to hide, so the adapter count is
        // read after the reply is applied.
        waitFor(() -> Host.server().calls("jws/patient/opd/getAllPatientsByDoctor").size() > asked
                && opd.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertEquals(asked + 1, Host.server().calls("jws/patient/opd/getAllPatientsByDoctor").size());
        assertEquals(2, list.getAdapter().getItemCount());

        // swiping the first row away asks first, then deletes that patient
        View first = list.getChildAt(0);
        // The name is read before the swipe, so the deleted patient can be looked up after the
        // row's view is gone or reused.
        String name = ((TextView) first.findViewById(R.id.patientNameTextView)).getText().toString();
        swipe(list, first);
        yes();
        // The patient must disappear from the server's table and then from the shown texts.
        waitFor(() -> stored("patients", "patientName", name) == null);
        waitFor(() -> !Host.texts(opd).contains(name));
    }

    @Test
    public void anUnverifiedPatientMovedUpByARevisitIsNotShownVerified() {
        patient("Ravi Kumar", doctor.get("idn").getAsString());
        // Only the second patient is marked verified. The asserts below expect it at position 0
        // showing Verified, and the unverified one at position 1.
        patient("Meena Iyer", doctor.get("idn").getAsString()).addProperty("verified", true);
        Activity settings = open(com.calsafen.jiyyo.SettingsActivity.class, tile("Settings"));
        ((android.widget.CompoundButton) settings.findViewById(R.id.patientVerificationSwitch)).setChecked(true);
        // Verification is turned on in Settings and confirmed by its toast before My Patients
        // opens, so the list shows each row's verification state.
        waitFor(() -> "Patient verification enabled successfully".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        Activity opd = open(ProviderManageOPDActivity.class, tile("My Patients"));
        androidx.recyclerview.widget.RecyclerView list = opd.findViewById(R.id.manageOPDRecyclerView);
        // Both rows must be laid out as child views, not just counted by the adapter, because
        // views are then read by adapter position.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ravi Kumar", ((TextView) second.findViewById(R.id.patientNameTextView)).getText().toString());
        assertEquals("Verified", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.verificationLayoutTextView)).getText().toString());

        // the revisit moves Ravi into the row that showed Meena
        second.findViewById(R.id.revisitLayout).performClick();
        waitFor(() -> Host.server().calls("jws/patient/opd/addComment").size() == 1);
        idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) first.findViewById(R.id.patientNameTextView)).getText().toString().startsWith("Ravi Kumar"));
        assertNotEquals("Verified", ((TextView) first.findViewById(R.id.verificationLayoutTextView)).getText().toString());
        assertTrue(first.findViewById(R.id.verificationLayout).isEnabled());
    }

    @Test
    public void anEditInThePatientFileIsStoredAndASearchListsOnlyTheMatches() {
        JsonObject asha = patient("Asha Rao", doctor.get("idn").getAsString());
        patient("Ravi Kumar", doctor.get("idn").getAsString());
        Activity file = openFile(asha);

        file.findViewById(R.id.editButton).performClick();
        // The edit screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        Intent editIntent = shadowOf(file).getNextStartedActivityForResult().intent;
        Activity edit = open(EditOpdPatientActivity.class, editIntent);
        assertEquals("Asha Rao", ((TextView) edit.findViewById(R.id.et_patient_name)).getText().toString());
        type(edit, R.id.et_patient_name, "Asha Menon");
        // ll_new_patient is the edit screen's save. The new name must reach the stored row, and a
        // dialog on the edit screen is awaited before searching.
        edit.findViewById(R.id.ll_new_patient).performClick();
        waitFor(() -> "Asha Menon".equals(stored("patients", "id", asha.get("id").getAsString()).get("patientName").getAsString()));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The search text is lower case, while the stored name is not. The match must therefore
        // ignore case, and the other patient must not be listed.
        type(dashboard, R.id.autocomplete, "menon");
        dashboard.findViewById(R.id.searchButton).performClick();
        Activity search = follow(ProviderSearchPatientActivity.class, dashboard);
        waitFor(() -> Host.texts(search).contains("Asha Menon"));
        assertFalse(Host.texts(search).contains("Ravi Kumar"));
    }

    @Test
    public void aDocumentAttachedInThePatientsEditIsSentWithTheEdit() throws Exception {
        // Location, camera and storage are granted before the edit screen opens, so checks on
        // these permissions in the document path pass.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject asha = patient("Asha Rao", doctor.get("idn").getAsString());
        Activity file = openFile(asha);
        file.findViewById(R.id.editButton).performClick();
        Activity edit = open(EditOpdPatientActivity.class, shadowOf(file).getNextStartedActivityForResult().intent);

        // the document row offers the gallery; the photo picked there is uploaded
        edit.findViewById(R.id.ll_doc).performClick();
        idle();
        Dialog options = ShadowDialog.getLatestDialog();
        assertNotNull("the document row opens its options", options);
        assertTrue(options.isShowing());
        options.findViewById(R.id.gallery).performClick();
        pickPhoto(edit, "report.png");
        // The save row is clicked only once it is visible again after the picked photo is handled.
        waitFor(() -> edit.findViewById(R.id.ll_new_patient).getVisibility() == View.VISIBLE);
        edit.findViewById(R.id.ll_new_patient).performClick();

        waitFor(() -> Host.server().calls("jws/patient/opd/editPatient").size() == 1);
        // The only editPatient request must carry the patient's id. Its first comment's first
        // attachment must hold a file path the server serves back with content.
        JsonObject sent = Host.server().calls("jws/patient/opd/editPatient").get(0).json();
        assertEquals(asha.get("id").getAsString(), sent.get("id").getAsString());
        String path = sent.getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("attachments")
                .get(0).getAsJsonObject().get("filePath").getAsString();
        assertTrue(Host.fetch(path).length > 0);
    }

    @Test
    public void aNoteAddedInThePatientFileIsStoredAndListedThereAndDeleted() {
        JsonObject asha = patient("Asha Rao", doctor.get("idn").getAsString());
        Activity file = openFile(asha);
        clickText(file, "Medical History");
        // The note dialog's upload button saves the comment for the patient whose file is open.
        file.findViewById(R.id.addCommentButton).performClick();
        idle();
        Dialog note = ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.etComment)).setText("BP normal, review in a week");
        note.findViewById(R.id.uploadButton).performClick();

        JsonObject[] stored = new JsonObject[1];
        // Notes are stored in the comments table under patientRecordId, which is the patient's id.
        waitFor(() -> (stored[0] = stored("comments", "patientRecordId", asha.get("id").getAsString())) != null);
        assertEquals("BP normal, review in a week", stored[0].get("comment").getAsString());
        waitFor(() -> Host.texts(file).contains("BP normal, review in a week"));

        // The note's Delete asks for confirmation, and yes accepts it. The row must then leave
        // both the table and the screen.
        clickText(file, "Delete");
        yes();
        waitFor(() -> stored("comments", "patientRecordId", asha.get("id").getAsString()) == null);
        waitFor(() -> !Host.texts(file).contains("BP normal, review in a week"));
    }

    @Test
    public void thePatientFileOpensAgainAfterGoingBack() {
        JsonObject asha = patient("Asha Rao", doctor.get("idn").getAsString());
        Activity file = openFile(asha);
        clickText(file, "Medical History");
        // Going back and opening the file again through My Patients must show the patient and its
        // history tab again.
        file.onBackPressed();
        idle();
        Activity again = openFile(asha);
        clickText(again, "Medical History");
        assertTrue(Host.texts(again).contains("Asha Rao"));
    }

    @Test
    public void aMessageSentFromThePatientFileIsStoredAndShowsInTheThreadWithThePatients() {
        JsonObject asha = patient("Asha Rao", doctor.get("idn").getAsString());
        // A message from the patient is put straight into the messages table. The thread then
        // already holds one item, and the doctor's reply makes two.
        JsonObject fromPatient = new JsonObject();
        fromPatient.addProperty("id", UUID.randomUUID().toString());
        fromPatient.addProperty("patientId", asha.get("id").getAsString());
        fromPatient.addProperty("doctorIdn", doctor.get("idn").getAsString());
        fromPatient.addProperty("toIdn", doctor.get("idn").getAsString());
        fromPatient.addProperty("comment", "I have a fever since Monday");
        fromPatient.addProperty("fromName", "Asha Rao");
        Host.server().table("messages").add(fromPatient);

        Activity file = openFile(asha);
        clickText(file, "Chat");
        waitFor(() -> Host.texts(file).contains("I have a fever since Monday"));
        type(file, R.id.messageEditText, "Please take rest and fluids");
        file.findViewById(R.id.messageSendButton).performClick();

        JsonObject[] sent = new JsonObject[1];
        // The reply is found by its text. It must carry the patient's id and have the doctor's idn
        // as fromIdn.
        waitFor(() -> (sent[0] = stored("messages", "comment", "Please take rest and fluids")) != null);
        assertEquals(asha.get("id").getAsString(), sent[0].get("patientId").getAsString());
        assertEquals(doctor.get("idn").getAsString(), sent[0].get("fromIdn").getAsString());
        // the box empties and the thread reloads with both messages
        androidx.recyclerview.widget.RecyclerView thread = file.findViewById(R.id.messagesRecyclerView);
        waitFor(() -> thread.getAdapter().getItemCount() == 2);
        assertEquals("", ((TextView) file.findViewById(R.id.messageEditText)).getText().toString());
    }

    @Test
    public void aConnectionMutedFromThePatientFileIsStored() {
        JsonObject asha = patient("Asha Rao", doctor.get("idn").getAsString());
        // The status is set on the same object patient stored in the table. The check after saving
        // reads the server's change from that object.
        asha.addProperty("connectionStatus", "Accepted");
        Activity file = openFile(asha);
        file.findViewById(R.id.connectionButton).performClick();
        Intent change = shadowOf(file).getNextStartedActivityForResult().intent;
        Activity status = open(ChangeConnectionStatus.class, change);
        Spinner choice = status.findViewById(R.id.spinner_connection_status);
        assertEquals("Accepted", choice.getSelectedItem());
        // The second choice is selected; the stored status afterwards must read Muted.
        choice.setSelection(1);
        idle();
        status.findViewById(R.id.ll_change_status).performClick();
        waitFor(status::isFinishing);
        assertEquals("Muted", asha.get("connectionStatus").getAsString());
        // The status screen returns RESULT_OK to the file screen that started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(status).getResultCode());
    }

    @Test
    public void theConnectionSmsIsSentFromThePatientFileAndAnEmptyOneGetsTheCodesMessage() {
        JsonObject ravi = patient("Ravi Kumar", doctor.get("idn").getAsString());
        Activity file = openFile(ravi);
        file.findViewById(R.id.connectNowButton).performClick();
        Activity connect = follow(ProviderActivityAddConnection.class, file);

        // With both the message and the username empty, the screen must show the code's prompt
        // instead of sending.
        connect.findViewById(R.id.ll_send_sms).performClick();
        waitFor(() -> Host.texts(connect).contains("Please enter message or enter username"));

        type(connect, R.id.et_comment, "Connect with me on the app for follow-ups");
        connect.findViewById(R.id.ll_send_sms).performClick();
        JsonObject[] sent = new JsonObject[1];
        waitFor(() -> (sent[0] = stored("messages", "comment", "Connect with me on the app for follow-ups")) != null);
        assertEquals(ravi.get("id").getAsString(), sent[0].get("patientId").getAsString());
        // A message-only send is stored for this patient with sendInvitation true, then the screen
        // finishes with its toast.
        assertTrue(sent[0].get("sendInvitation").getAsBoolean());
        waitFor(connect::isFinishing);
        assertEquals("Your connection request has been sent.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUsernameEnteredOnTheConnectScreenSendsTheConnectionRequestForThatPatientToTheServer() {
        JsonObject ravi = patient("Ravi Kumar", doctor.get("idn").getAsString());
        Activity file = openFile(ravi);
        file.findViewById(R.id.connectNowButton).performClick();
        Activity connect = follow(ProviderActivityAddConnection.class, file);

        type(connect, R.id.usernameToConnect, "ravi.kumar");
        connect.findViewById(R.id.ll_send_sms).performClick();
        JsonObject[] row = new JsonObject[1];
        // A username alone must create a doctorConnections row that ties that username to this
        // patient and this doctor.
        waitFor(() -> (row[0] = stored("doctorConnections", "patientUserName", "ravi.kumar")) != null);
        assertEquals(ravi.get("id").getAsString(), row[0].get("patientId").getAsString());
        assertEquals(doctor.get("idn").getAsString(), row[0].get("doctorIdn").getAsString());
    }

    @Test
    public void aPhotoPickedForThePatientFileIsUploadedStoredAsARecordThereAndOpensInTheGalleryBelowTwoNotes() throws Exception {
        JsonObject asha = patient("Asha Rao", doctor.get("idn").getAsString());
        Activity file = openFile(asha);
        clickText(file, "Medical History");
        // The navigation button opens the source dialog, and the gallery entry starts the picker
        // answered below.
        file.findViewById(R.id.navigationButton).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_select_from_gallery).performClick();
        pickPhoto(file, "xray.png");

        JsonObject[] stored = new JsonObject[1];
        waitFor(() -> (stored[0] = stored("comments", "patientRecordId", asha.get("id").getAsString())) != null);
        // The stored comment for the picked photo must mention Medical Record.
        assertTrue(stored[0].toString(), stored[0].toString().contains("Medical Record"));
        waitFor(() -> Host.texts(file).contains("Medical Record"));

        // listed below two notes, the photo still opens in the gallery
        for (String text : new String[]{"Rash fading", "Review in a week"}) {
            file.findViewById(R.id.addCommentButton).performClick();
            idle();
            Dialog note = ShadowDialog.getLatestDialog();
            ((TextView) note.findViewById(R.id.etComment)).setText(text);
            note.findViewById(R.id.uploadButton).performClick();
            waitFor(() -> Host.texts(file).contains(text));
        }

        // newest first: the photo is the third row
        androidx.recyclerview.widget.RecyclerView list = file.findViewById(R.id.reportInfoRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        idle();
        View photo = list.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(find(photo, "Medical Record"));
        photo.findViewById(R.id.reportIconImageView).performClick();
        Dialog gallery = ShadowDialog.getLatestDialog();
        androidx.viewpager.widget.ViewPager pages = gallery.findViewById(R.id.pager);
        // The gallery holds the single photo and opens on it, not on a position moved by the two
        // notes above it.
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void offlineAPhotoPickedForThePatientFileIsKeptInRoomWithItsPath() throws Exception {
        JsonObject asha = patient("Asha Rao", doctor.get("idn").getAsString());
        // These fields are set on the server row before offline mode is switched on, so they are
        // in the row when it is copied to Room.
        asha.addProperty("updated", "2026-12-15T09:30:00Z");
        asha.addProperty("visits", "1");
        asha.addProperty("patientPhoneNumber", "9811122233");
        String id = asha.get("id").getAsString();
        dashboard.findViewById(R.id.ll_settings).performClick();
        Activity settings = SignIn.follow(app, dashboard, com.calsafen.jiyyo.SettingsActivity.class);
        // The mode switch turns on the app's offline mode. The test leaves settings only after
        // this patient's details are in Room.
        Screens.press(settings.findViewById(R.id.modeSwitch));
        waitFor("offline", () -> com.calsafen.jiyyo.model.utils.AppUtils.isOfflineMode(app));
        waitFor("patient in Room", () -> Host.room(() -> com.DaldaNia.DBJiyyoRoom.getInstance(app).patientDao().getAllPatientDetails(id)) != null);
        dashboard = SignIn.back(settings);
        // With the connection cut, the list, the file and the photo pick all run without the
        // server.
        Host.connected(app, false);

        clickText(dashboard, "My Patients");
        Activity opd = SignIn.follow(app, dashboard, ProviderManageOPDActivity.class);
        waitFor("patient listed", () -> Host.texts(opd).contains("Asha Rao"));
        clickText(opd, "Asha Rao");
        Activity file = SignIn.follow(app, opd, ProviderViewPatientActivity.class);
        waitFor(() -> Host.texts(file).contains("Asha Rao"));
        clickText(file, "Medical History");
        file.findViewById(R.id.navigationButton).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_select_from_gallery).performClick();
        pickPhoto(file, "xray-offline.png");
        // The Room attachment must keep the local path of the picked file, which pickPhoto wrote
        // in the cache directory.
        String picked = new java.io.File(app.getCacheDir(), "xray-offline.png").getPath();
        waitFor("attachment in Room", () -> !Host.room(() -> com.DaldaNia.DBJiyyoRoom.getInstance(app).patientDao().getAllAttachmentsById(id)).isEmpty());
        assertEquals(picked, Host.room(() -> com.DaldaNia.DBJiyyoRoom.getInstance(app).patientDao().getAllAttachmentsById(id)).get(0).getFilePath());
    }

    @Test
    public void patientConnectionsListsOnlyTheDoctorsConnectedPatients() {
        // Accepted and Pending patients count as connections. A patient with no status, and one of
        // another doctor, must not be listed.
        patient("Asha Rao", doctor.get("idn").getAsString()).addProperty("connectionStatus", "Accepted");
        patient("Ravi Kumar", doctor.get("idn").getAsString()).addProperty("connectionStatus", "Pending");
        patient("Meena Iyer", doctor.get("idn").getAsString());
        patient("Someone Else", "another-doctor").addProperty("connectionStatus", "Accepted");

        Activity connections = open(ProviderPatientConnectionActivity.class, tile("Patient Connections"));
        androidx.recyclerview.widget.RecyclerView list = connections.findViewById(R.id.patientConnectionRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // the connected two, newest first; the rest are not listed
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Host.texts(connections).contains("Ravi Kumar"));
        assertTrue(Host.texts(connections).contains("Pending"));
        // The list must come from a single getConnectionsByDoctor request.
        assertEquals(1, Host.server().calls("jws/patient/opd/getConnectionsByDoctor").size());
    }

    @Test
    public void aTapOnAConnectedPatientsFingerprintAreaLeavesTheListAsItWas() {
        patient("Asha Rao", doctor.get("idn").getAsString()).addProperty("connectionStatus", "Accepted");

        Activity connections = open(ProviderPatientConnectionActivity.class, tile("Patient Connections"));
        androidx.recyclerview.widget.RecyclerView list = connections.findViewById(R.id.patientConnectionRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Clicking the appointment type area of the only row must leave the screen open with the
        // patient still shown.
        list.getChildAt(0).findViewById(R.id.appointmentTypeLayout).performClick();
        idle();
        assertFalse(connections.isFinishing());
        assertTrue(Host.texts(connections).contains("Asha Rao"));
    }

    @Test
    public void theLegacyHomesMyPatientsListsTheDoctorsPatients() {
        patient("Ravi Kumar", doctor.get("idn").getAsString());
        patient("Someone Else", "another-doctor");
        // nothing in the app starts the legacy drawer home; it stays registered
        Activity home = Robolectric.buildActivity(com.calsafen.jiyyo.views.HomeActivity.class).setup().get();
        home.findViewById(R.id.manageOPDButton).performClick();
        waitFor(() -> Host.texts(home).contains("Ravi Kumar"));
        assertFalse(Host.texts(home).contains("Someone Else"));
    }

    @Test
    public void aReminderDatePickedInTheLegacyMyPatientsIsShownInTheReminder() {
        patient("Ravi Kumar", doctor.get("idn").getAsString());
        Activity home = Robolectric.buildActivity(com.calsafen.jiyyo.views.HomeActivity.class).setup().get();
        home.findViewById(R.id.manageOPDButton).performClick();
        waitFor(() -> Host.texts(home).contains("Ravi Kumar"));
        clickText(home, "Reminder");
        Dialog reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.setDateButton).performClick();
        idle();

        // the picker's day tapped, then its OK
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        // The day is chosen through the picker's own selection callback and then confirmed with
        // its OK button. Calendar.MARCH is zero-based, but the text shown in the reminder uses a
        // one-based, unpadded month/day/year form.
        picker.onDayOfMonthSelected(2027, java.util.Calendar.MARCH, 14);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        assertEquals("3/14/2027", ((TextView) reminder.findViewById(R.id.dateVisitTextView)).getText().toString());
        assertTrue(((TextView) reminder.findViewById(R.id.reminderEditText)).getText().toString().contains("3/14/2027"));
    }

    // ----- helpers

    /** The gallery's answer to the picker the screen started: a small photo it holds. */
    private void pickPhoto(Activity activity, String name) throws Exception {
        // Takes the screen's pending start-for-result and checks it targets the image selector's
        // album screen. It then writes an 8 by 8 PNG under the given name in the cache directory
        // and answers with an images list holding one Image for that file. Callers that check a
        // stored path rebuild it from the cache directory and the same name.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.darsh.multipleimageselect.activities.AlbumSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        java.io.File photo = new java.io.File(app.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<com.darsh.multipleimageselect.models.Image> images = new java.util.ArrayList<>();
        images.add(new com.darsh.multipleimageselect.models.Image(1, name, photo.getPath(), true));
        // The result is delivered against the intent that was started, so the screen gets back the
        // request code it used.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
    }

    /** A patient of the doctor's clinic, as another user of it (a receptionist) would have added it (the stored row). */
    public static JsonObject patient(String name, String doctorIdn) {
        // Adds the row to the server's table and returns that row. Later addProperty calls on it
        // therefore change what the server serves.
        JsonObject p = new JsonObject();
        p.addProperty("id", UUID.randomUUID().toString());
        // uid counts up from 200000 by the table's size before the add. The first seeded patient
        // gets 200000, and the second gets 200001.
        p.addProperty("uid", String.valueOf(200000 + Host.server().table("patients").size()));
        p.addProperty("patientName", name);
        p.addProperty("patientAge", "40");
        p.addProperty("patientAgeString", "Years");
        p.addProperty("doctorIdn", doctorIdn);
        p.addProperty("addedByIdn", doctorIdn);
        p.addProperty("creationDate", "Dec 01, 2026 10:00:00 AM");
        Host.server().table("patients").add(p);
        return p;
    }

    /** The stored row of the table whose key has the value, or null. */

    /** The patient file, opened from the row of My Patients. */
    private Activity openFile(JsonObject patient) {
        // Goes through My Patients each time, so calling it twice builds a new list screen and a
        // new file screen.
        Activity opd = open(ProviderManageOPDActivity.class, tile("My Patients"));
        String name = patient.get("patientName").getAsString();
        waitFor(() -> Host.texts(opd).contains(name));
        clickText(opd, name);
        Activity file = follow(ProviderViewPatientActivity.class, opd);
        waitFor(() -> Host.texts(file).contains(name));
        return file;
    }

    /**
     * Returns the intent of whatever the click started next, or null; open then asserts it is
     * present and of the expected class.
     */
    private Intent tile(String title) {
        clickText(dashboard, title);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * setup runs create, start and resume. idle then runs posted work, so first loads have started
     * before the caller reads the screen.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity of that type the screen starts next (waiting for the server's reply). */
    private <T extends Activity> T follow(Class<T> type, Activity from) {
        // Each retry of the wait takes the next started intent and drops any of another class. It
        // stops at the first one for the type, which the array keeps across retries.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return open(type, next[0]);
    }

    /** A finger drawn across the row, left to right, as the platform delivers it. */
    private static void swipe(View list, View row) {
        // The finger goes down at x=5 in the row's vertical middle. Ten moves of 40 pixels take it
        // to x=405 over 100 ms, and it lifts at 110 ms. The main looper is then advanced 100 ms
        // per retry until a dialog is showing.
        long t = android.os.SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 5 + i * 40, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, 405, y, 0));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    /** Taps the positive button of the dialog shown. */
    private static void yes() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, such as a delete request, before the caller checks its
        // outcome.
        idle();
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
