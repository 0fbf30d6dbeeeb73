/*
 * Checks family members on the patient side: adding them from the home page, listing and editing
 * them on Manage Family Members, choosing one as the active patient, validating the add form, and
 * attaching a report to a new member. Server state is read from its patients table, filtered by
 * the group stored under the USERNAME preference. Screens opened by a tap are built from the next
 * started intent, so each step follows the tap that starts it. The edit test keeps the Manage
 * Family Members controller, so pausing and resuming it makes the list reload.
 */
package com.calsafen.jiyyo.views.patient;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static standin.host.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.PatientProfileActivity;
import com.calsafen.jiyyo.patient_data.newHomeScreen.ManageFamilyMembers;
import com.darsh.multipleimageselect.models.Image;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.SignIn;

/** Family members: added from the home page, listed and edited on Manage Family Members, picked as the active patient. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest {

    private Application app;

    /**
     * Each test starts with the home page data and a second side-menu entry titled Manage Family
     * Members.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PatientScreens.homePageConfig();
        PatientScreens.sideMenuTwo("Manage Family Members", "MFM");
    }

    @Test
    public void twoMembersAddedOneEditedAndOnePickedAsTheActivePatient() {
        JsonObject patient = SignIn.newAccount("patient");
        Activity home = SignIn.as(app, patient);
        // addFamilyMember drives the home's add form for one member, so two calls should leave two
        // rows in the group.
        PatientScreens.addFamilyMember(app, home, "Ravi Kumar", "34", "9876500011", "Brother");
        PatientScreens.addFamilyMember(app, home, "Meena Kumar", "61", "9876500012", "Mother");
        List<JsonObject> family = familyOf(home);
        assertEquals(2, family.size());

        RecyclerView menu = home.findViewById(R.id.sideMenuTwoRecyclerview);
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getChildCount() > 0);
        // The first side-menu row is the Manage Family Members entry configured in setUp.
        menu.getChildAt(0).performClick();
        // A one-element array lets the polling lambda hand the started intent back, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor("Manage Family Members opens", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The controller is kept so the screen can be paused and resumed later to reload after the
        // edit.
        ActivityController<ManageFamilyMembers> manageScreen = Robolectric.buildActivity(ManageFamilyMembers.class, next[0]).setup();
        ManageFamilyMembers manage = manageScreen.get();
        RecyclerView members = manage.findViewById(R.id.manageFamilyMembers);
        // Both names and exactly two bound rows are required, so a duplicated member would fail.
        waitFor("both members listed", () -> shows(manage, "Ravi Kumar") && shows(manage, "Meena Kumar") && members.getChildCount() == 2);
        assertTrue(shows(manage, "Mother") && shows(manage, "Brother"));

        // The home page's row of members came with the same reply; Meena, the newest, is first.
        RecyclerView picker = home.findViewById(R.id.familyMembersRecyclerview);
        waitFor("the family on the home page", () -> picker.getAdapter().getItemCount() == 2 && picker.getChildCount() > 0);
        // Tapping a member on the home makes it the active patient, which is confirmed by a toast.
        picker.getChildAt(0).performClick();
        waitFor("the active patient", () -> ShadowToast.showedToast("Now Carevia will book consultation for Meena Kumar"));
        // The member is found by age rather than name because the name is edited later.
        JsonObject meena = family.stream().filter(row -> "61".equals(row.get("patientAge").getAsString())).findFirst().get();
        // The choice is stored in preferences as the selected patient's id and name.
        assertEquals(meena.get("id").getAsString(), DoctorPrefs.getString(app, "SELECTED_PATIENT_ID"));
        assertEquals("Meena Kumar", DoctorPrefs.getString(app, "SELECTED_PATIENT_NAME"));

        assertEquals("Meena Kumar", ((TextView) members.getChildAt(0).findViewById(R.id.familyPersonNameTextView)).getText().toString());
        // Tapping a row on Manage Family Members opens the profile form filled with that member.
        members.getChildAt(0).performClick();
        PatientProfileActivity edit = follow(app, PatientProfileActivity.class);
        EditText name = edit.findViewById(R.id.patientNameEditText);
        // The form is filled asynchronously, so the test waits for the name before reading the
        // age.
        waitFor("the member's details", () -> "Meena Kumar".equals(name.getText().toString()));
        assertEquals("61", ((EditText) edit.findViewById(R.id.EdittextPatientAge)).getText().toString());
        name.setText("Meena Devi");
        edit.findViewById(R.id.saveButton).performClick();
        // The form finishing is taken as the sign that the save completed.
        waitFor("the edit saved", edit::isFinishing);
        assertEquals(app.getString(R.string.profile_updated_successfully), ShadowToast.getTextOfLatestToast());
        // This reads the row object collected before the edit, so it passes only if that stored
        // row now carries the new name; the count below rules out a third row.
        assertEquals("Meena Devi", meena.get("patientName").getAsString());
        assertEquals(2, familyOf(home).size());

        // Pausing and resuming makes the screen fetch its list again, which must now show the
        // edited name only.
        manageScreen.pause().resume();
        waitFor("the edited member listed", () -> shows(manage, "Meena Devi") && !shows(manage, "Meena Kumar"));
    }

    @Test
    public void aMemberWithoutNameOrValidAgeIsRefused() {
        Activity home = SignIn.as(app, "patient");
        home.findViewById(R.id.addPatientBtn).performClick();
        PatientProfileActivity form = follow(app, PatientProfileActivity.class);
        form.findViewById(R.id.saveButton).performClick();
        assertEquals("Enter valid patient name", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.patientNameEditText)).setText("Asha");
        ((EditText) form.findViewById(R.id.EdittextPatientAge)).setText("130");
        form.findViewById(R.id.saveButton).performClick();
        assertEquals("Please enter valid Age", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.EdittextPatientAge)).setText("30");
        form.findViewById(R.id.saveButton).performClick();
        assertEquals("Please enter phone number", ShadowToast.getTextOfLatestToast());
        // None of the refused saves may reach the add-patient endpoint.
        assertTrue(Host.server().calls("jws/patient/opd/addPatient").isEmpty());
    }

    @Test
    public void aReportAddedOnTheNewMemberFormIsListedThere() throws Exception {
        // Camera and storage permissions are granted up front so the document picker can start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = SignIn.as(app, "patient");
        home.findViewById(R.id.addPatientBtn).performClick();
        PatientProfileActivity form = follow(app, PatientProfileActivity.class);
        form.findViewById(R.id.addReportButton).performClick();
        form.findViewById(R.id.addNewReportButton).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping the first report type selects it, and its label is kept to compare with the
        // listed report.
        add.findViewById(R.id.reportTypeRelativeLayout1).performClick();
        String type = ((TextView) add.findViewById(R.id.reportTypeTextView1)).getText().toString();
        add.findViewById(R.id.selectDocumentButton).performClick();
        // The gallery option of the source dialog starts the image picker for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File photo = new File(app.getCacheDir(), "ecg.png");
        // An 8x8 PNG is written to the cache so the returned path points at a real image file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Image> images = new ArrayList<>();
        // The result carries one selected Image with the photo's name and path, in the extra
        // "images".
        images.add(new Image(1, photo.getName(), photo.getPath(), true));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        // Done refuses ("Please add a file.") until the stored file's address has come back.
        waitFor("the file uploaded and the report added", () -> {
            // Done is tapped again on each poll while the dialog stays open, until the upload has
            // finished and the dialog closes.
            if (add.isShowing()) {
                add.findViewById(R.id.doneButton).performClick();
            }
            return !add.isShowing();
        });

        RecyclerView reports = form.findViewById(R.id.recyclerAddReports);
        // The form's report list must become visible with one row.
        waitFor("the report listed on the form", () -> reports.getVisibility() == View.VISIBLE && reports.getChildCount() == 1);
        assertEquals(type, ((TextView) reports.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());
    }

    /** The family rows the server stored under the signed-in patient's group. */
    private static List<JsonObject> familyOf(Activity home) {
        // The group is the signed-in account's USERNAME preference value.
        String group = DoctorPrefs.getString(home, "USERNAME");
        // Only rows with a groupId equal to a non-empty group count, so an unset preference
        // matches no rows.
        return Host.server().table("patients").stream()
                .filter(row -> row.has("groupId") && !group.isEmpty() && group.equals(row.get("groupId").getAsString()))
                .collect(Collectors.toList());
    }
}
