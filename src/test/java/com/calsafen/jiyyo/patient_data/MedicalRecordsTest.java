/*
 * Tests the Medical Records screen end to end under Robolectric, for a family member and for the
 * patient. setUp configures the home page, gives its second side menu a Medical Records entry and
 * grants location, camera and storage permissions before any screen opens. records() opens the
 * screen from that menu, and uploadPhoto writes a small PNG and passes it to upload(). upload()
 * walks the add dialog, answers the file picker with a prepared result intent and presses Upload
 * until the dialog closes. Stored records are checked in the server's comments table through
 * recordsOf, and shared ones in sharedRecords.
 */
package com.calsafen.jiyyo.patient_data;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static standin.host.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.patient.PatientScreens;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.SignIn;

/**
 * Medical records (side menu): a photo from the gallery and a PDF from the files uploaded for a family member, listed, one
 * deleted, one shared with a doctor; the patient's own record uploaded and viewed; a doctor with no picture booked.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalRecordsTest {

    /**
     * Set afresh in setUp before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PatientScreens.homePageConfig();
        // records() clicks the first child of this second side menu, so it depends on this entry
        // being there.
        PatientScreens.sideMenuTwo("Medical Records", "MR");
        // Granted up front so the camera and storage flows are not interrupted by permission
        // requests.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aPhotoAndAPdfAreUploadedListedOneDeletedAndOneSharedWithADoctor() throws Exception {
        Activity home = SignIn.as(app, "patient");
        PatientScreens.addFamilyMember(app, home, "Anil Rao", "52", "9876500021", "Father");
        // The newly added member's server row, found by phone number; get() throws if no such row
        // was stored, which fails the test at once.
        JsonObject anil = Host.server().table("patients").stream()
                .filter(row -> "9876500021".equals(row.get("patientPhoneNumber").getAsString())).findFirst().get();

        PatientMedicalRecordActivity records = records(home);
        RecyclerView family = records.findViewById(R.id.horizontalFamilyInfoRecyclerView);
        waitFor("the family to pick from", () -> family.getChildCount() > 0);
        // Picking the first family tile must store the member's id and name in DoctorPrefs; the
        // uploads that follow are then expected under that member's id (see recordsOf(anil)).
        family.getChildAt(0).findViewById(R.id.familyInfoProfileImageView).performClick();
        assertEquals(anil.get("id").getAsString(), DoctorPrefs.getString(app, "SELECTED_PATIENT_ID"));
        assertEquals("the member picked is named, not given its gender", "Anil Rao", DoctorPrefs.getString(app, "SELECTED_PATIENT_NAME"));

        uploadPhoto(records, "blood-test.png");
        RecyclerView list = records.findViewById(R.id.reportRecyclerView);
        waitFor("the photo listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // A PDF is made by writing a short text with a PDF header into the cache dir. It is
        // returned to the documents option under SELECTED_DOCS, with report-type tile 2 and no
        // picker class check.
        File pdf = new File(app.getCacheDir(), "discharge.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 discharge summary".getBytes());
        ArrayList<Uri> docs = new ArrayList<>();
        docs.add(Uri.fromFile(pdf));
        upload(records, 2, R.id.selectPdf, null, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", docs));
        // Waits for both the adapter count and the laid-out children to reach 2, because later
        // steps click child 0.
        waitFor("both records listed", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        List<JsonObject> stored = recordsOf(anil);
        assertEquals(2, stored.size());
        // Takes each stored record's first attachment path; they are expected in upload order, the
        // photo first, then the PDF.
        List<String> files = stored.stream().map(r -> r.getAsJsonArray("attachments").get(0).getAsJsonObject().get("filePath").getAsString())
                .collect(Collectors.toList());
        assertTrue(files.toString(), files.get(0).endsWith("blood-test.png") && files.get(1).endsWith("discharge.pdf"));
        // The first row's report-type label must also appear on the screen.
        String firstType = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.reportNameTextView)).getText().toString();
        assertTrue(firstType, shows(records, firstType));

        list.getChildAt(0).findViewById(R.id.deleteReportRelativeLayout).performClick();
        // The delete confirmation is an AndroidX AlertDialog, so it is taken from ShadowDialog and
        // cast, not from ShadowAlertDialog, which returns the platform class.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the server until one record is left for the member; the list's own count is
        // checked afterwards.
        waitFor("the record deleted", () -> recordsOf(anil).size() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        records.finish();

        // The record shared with a doctor added by code, from the doctor's screen.
        JsonObject doctor = PatientScreens.doctor("name", "Kavya Iyer", "title", "Physician");
        // The doctor is added by code and listed; clicking the name opens the connected-doctor
        // screen, whose share button leads to SendRecordsActivity.
        MyDoctorActivity myDoctors = PatientScreens.addDoctorByCode(app, home, doctor);
        myDoctors.findViewById(R.id.nameTextView).performClick();
        DoctorConnectedActivity consult = follow(app, DoctorConnectedActivity.class);
        consult.findViewById(R.id.shareBlueButton).performClick();
        SendRecordsActivity send = follow(app, SendRecordsActivity.class);
        RecyclerView mine = send.findViewById(R.id.myRecordRecyclerView);
        // Only the record left after the delete is offered for sharing.
        waitFor("the record to share", () -> mine.getAdapter() != null && mine.getChildCount() == 1);
        mine.getChildAt(0).findViewById(R.id.linearLayoutcustom).performClick();
        send.findViewById(R.id.shareReportButton).performClick();
        // The shared row must tie together the remaining record's id, the doctor's idn and the
        // member's id, so sharing uses the selected member, not the account holder.
        waitFor("the record shared", () -> !Host.server().table("sharedRecords").isEmpty());
        JsonObject shared = Host.server().table("sharedRecords").get(0);
        assertEquals(recordsOf(anil).get(0).get("id").getAsString(), shared.get("recordId").getAsString());
        assertEquals(doctor.get("idn").getAsString(), shared.get("providerIdn").getAsString());
        assertEquals(anil.get("id").getAsString(), shared.get("patientId").getAsString());
    }

    @Test
    public void thePatientsOwnRecordIsUploadedAndViewedAndADoctorWithNoPictureIsBooked() throws Exception {
        Activity home = SignIn.as(app, "patient");
        // Right after sign-in, with no member picked, SELECTED_PATIENT_ID holds the patient's own
        // id, and the upload below is expected under it.
        String own = DoctorPrefs.getString(app, "SELECTED_PATIENT_ID");
        PatientMedicalRecordActivity records = records(home);
        File photo = uploadPhoto(records, "x-ray.png");
        RecyclerView list = records.findViewById(R.id.reportRecyclerView);
        waitFor("the own record listed", () -> list.getAdapter() != null && list.getChildCount() == 1);
        // Host.stored looks for a comments row whose patientRecordId equals that own id.
        assertNotNull("stored for the patient's own id", Host.stored("comments", "patientRecordId", own));

        // Viewed: the platform downloads the stored file, and the app offers to open its copy.
        list.getChildAt(0).findViewById(R.id.reportIconImageView).performClick();
        // Exactly one downloaded file, byte-for-byte equal to the PNG that was uploaded.
        List<File> downloaded = Host.downloads(app);
        assertEquals("the record's file downloaded", 1, downloaded.size());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(downloaded.get(0).toPath()));
        // The app starts an activity for result whose EXTRA_INTENT holds an ACTION_VIEW intent;
        // its data URI must end with the downloaded file's name.
        Intent open = shadowOf(records).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString(), open.getData().toString().endsWith(downloaded.get(0).getName()));
        records.finish();

        // The doctor is created with a name and title only; booking must still open and show the
        // name.
        JsonObject doctor = PatientScreens.doctor("name", "Ravi Menon", "title", "Physician");
        MyDoctorActivity myDoctors = PatientScreens.addDoctorByCode(app, home, doctor);
        myDoctors.findViewById(R.id.bookAppointmentText).performClick();
        BookAppointmentPatientActivity booking = follow(app, BookAppointmentPatientActivity.class);
        assertTrue(shows(booking, "Ravi Menon"));
    }

    /** The home's second side menu: Medical Records. */
    private PatientMedicalRecordActivity records(Activity home) {
        // The first child of the second side menu is the Medical Records entry set up in setUp.
        RecyclerView menu = home.findViewById(R.id.sideMenuTwoRecyclerview);
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        // follow waits for the started activity and returns it with the given type.
        return follow(app, PatientMedicalRecordActivity.class);
    }

    /** A photo of that name picked from the gallery and uploaded as a test report. */
    private File uploadPhoto(PatientMedicalRecordActivity records, String name) throws Exception {
        // An 8x8 ARGB bitmap is compressed to PNG; PNG is lossless, so the quality of 100 has no
        // effect. The file keeps the given name, which later ends the stored file path.
        File photo = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Image> images = new ArrayList<>();
        // The gallery picker's result is a list of Image with id 1, the file's name and path, and
        // marked selected; it is sent with tile 1, and the picker must be AlbumSelectActivity.
        images.add(new Image(1, photo.getName(), photo.getPath(), true));
        upload(records, 1, R.id.gallery, AlbumSelectActivity.class, new Intent().putParcelableArrayListExtra("images", images));
        return photo;
    }

    /** The add dialog: report type tile, the file options' choice, the picker's result, Upload. */
    private void upload(PatientMedicalRecordActivity records, int tile, int choice, Class<?> picker, Intent result) {
        // Counting addComment calls first lets the last wait detect this upload's request rather
        // than an earlier one.
        int before = Host.server().calls("jws/patient/opd/addComment").size();
        records.findViewById(R.id.navigationButton).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        // Tiles are looked up by resource name, so tile 2 resolves to reportTypeRelativeLayout2.
        add.findViewById(records.getResources().getIdentifier("reportTypeRelativeLayout" + tile, "id", records.getPackageName())).performClick();
        add.findViewById(R.id.selectDocumentButton).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // The chosen option starts an activity for result, which is read from the shadow and
        // answered below.
        options.findViewById(choice).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(records).getNextStartedActivityForResult();
        // A null picker skips the class check, as in the PDF upload.
        if (picker != null) {
            assertEquals(picker.getName(), pick.intent.getComponent().getClassName());
        }
        // The same intent is passed back so the result matches the request that started it, with
        // RESULT_OK and the prepared extras.
        shadowOf(records).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // Upload refuses ("Please add a file.") until the stored file's address has come back.
        waitFor("the file uploaded and sent", () -> {
            // Upload is pressed again on each poll while the dialog shows, so the wait ends once a
            // press is accepted and closes it.
            if (add.isShowing()) {
                add.findViewById(R.id.uploadButton).performClick();
            }
            return !add.isShowing();
        });
        // The record itself is sent after the dialog closes, so a second wait looks for a new
        // addComment call.
        waitFor("the record sent", () -> Host.server().calls("jws/patient/opd/addComment").size() > before);
    }

    /**
     * Rows of the server's comments table whose patientRecordId equals the patient's id, in table
     * order.
     */
    private static List<JsonObject> recordsOf(JsonObject patient) {
        return Host.server().table("comments").stream()
                .filter(row -> patient.get("id").getAsString().equals(row.get("patientRecordId").getAsString())).collect(Collectors.toList());
    }
}
