/*
 * Covers the doctor's prescription screens in Robolectric: tests sign up a doctor with one
 * patient, walk Dashboard, My Patients, the patient's file and its Prescription(RX) tab, then work
 * the newer editor, the older editor chosen by a Settings switch, the preview, or the list's
 * repeat, edit and delete buttons. Server data is seeded by adding JsonObjects to Host.server()
 * tables and checked through those tables and the recorded calls. Fields carry state between
 * helpers: signIn fills doctor, patient and dashboard, openPrescriptions fills file, and helpage
 * must be set before signIn to choose the account kind. Navigation uses follow, which consumes
 * started intents until one of the wanted class appears, and idle, which advances both the looper
 * clock and real time.
 */
package com.calsafen.jiyyo.care_provider.prescription.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static standin.host.Screens.press;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;


import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.model.HelpageMedicines;
import com.calsafen.jiyyo.care_provider.ProviderManageOPDActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderAddNewPrescriptionActivity;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderAddNewUiPrescriptionActivity;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderPreviewPrescriptionNew;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.zip.InflaterInputStream;

import com.calsafen.jiyyo.care_provider.ProviderPatientWorkTest;

import standin.host.Host;
import standin.host.ShadowPdfDocument;
import standin.host.Screens;
import standin.host.SignIn;

/** From the patient file's Prescription(RX) tab a doctor writes, lists, previews, repeats, edits and deletes prescriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the preview's PDF page is the prescription as drawn
public class PrescriptionFragmentTest {

    private Application app;
    /**
     * The signed-up doctor's account; its "id" is matched against stored providerId and its "idn"
     * ties the patient to it.
     */
    private JsonObject doctor;
    /**
     * The patient row signIn creates; tests compare stored patientId values with its "id".
     */
    private JsonObject patient;
    /**
     * The activity signIn lands on; openPrescriptions and inSettings always start from it.
     */
    private Activity dashboard;
    /**
     * The patient-file activity last opened by openPrescriptions; tests read its texts after the
     * list loads.
     */
    private Activity file;
    /**
     * Read only by signIn; false unless a test sets it before signing in, as the inventory test
     * does.
     */
    private boolean helpage;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // setUp only takes the application; each test signs in itself, through signIn or
        // openEditor.
        app = RuntimeEnvironment.getApplication();
    }

    @org.junit.After
    public void tearDown() {
        // Clears the property the template-spinner test sets, so later tests keep Robolectric's
        // default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void aDoctorWritesAPrescriptionWithTwoMedicinesAndATestAndItIsStored() {
        // openEditor signs in first, so this test needs no separate signIn call.
        Activity editor = openEditor();
        assertEquals("Asha Rao", ((android.widget.TextView) editor.findViewById(R.id.patientNameTextView)).getText().toString());

        addItem(editor, R.id.addMedicineButton, R.id.medicineNameEditText, "Paracetamol 500");
        addItem(editor, R.id.addMedicineButton, R.id.medicineNameEditText, "Cetirizine 10");
        addItem(editor, R.id.addTestButton, R.id.editTest, "Blood count");
        // Only the two medicines count here; the test added through the test dialog appears among
        // the stored items below.
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.medicineInfoRecyclerView)).getAdapter().getItemCount());
        ((EditText) editor.findViewById(R.id.titleEditText)).setText("Viral fever");
        ((EditText) editor.findViewById(R.id.descriptionEditText)).setText("Fever,Cough");
        ((EditText) editor.findViewById(R.id.txtInstruction)).setText("Rest and fluids");
        editor.findViewById(R.id.saveButton).performClick();
        waitFor(() -> dialogSays("Prescription saved successfully!"));

        List<JsonObject> stored = Host.server().table("prescriptions");
        assertEquals(1, stored.size());
        JsonObject rx = stored.get(0);
        assertEquals(doctor.get("id").getAsString(), rx.get("providerId").getAsString());
        assertEquals(patient.get("id").getAsString(), rx.get("patientId").getAsString());
        assertEquals("Viral fever", rx.get("diagnosisStr").getAsString());
        assertEquals("Fever,Cough", rx.get("sysmptomsStr").getAsString());
        assertEquals("Rest and fluids", rx.get("instruction").getAsString());
        JsonArray items = rx.getAsJsonArray("prescriptionItems");
        // Stored items keep the order they were added in: both medicines, then the test with
        // itemType "Test".
        assertEquals(3, items.size());
        assertEquals("Paracetamol 500", items.get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals("Cetirizine 10", items.get(1).getAsJsonObject().get("itemName").getAsString());
        assertEquals("Blood count", items.get(2).getAsJsonObject().get("itemName").getAsString());
        assertEquals("Test", items.get(2).getAsJsonObject().get("itemType").getAsString());

        // OK on the message closes the editor with RESULT_OK, which makes the list reload
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 100 ms gives idle four 25 ms turns for the dialog click to finish the editor.
        idle(100);
        assertTrue(editor.isFinishing());
        // shadowOf reads the result the editor set, which must be RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void withTheSettingsSwitchOnTheOlderEditorOpensAndItsPrescriptionIsStored() {
        signIn();
        // Settings (the drawer's entry) → the prescription mode switch
        inSettings(R.id.modeSwitchPrescription);
        // With the switch tapped, the add button is expected to start
        // ProviderAddNewPrescriptionActivity instead of the newer editor.
        openPrescriptions().findViewById(R.id.addNewPrescriptionButton).performClick();
        Activity editor = follow(ProviderAddNewPrescriptionActivity.class);

        editor.findViewById(R.id.addMedicineButton).performClick();
        idle(200);
        // The older editor's dialog has separate type, dose, frequency and duration fields, filled
        // below.
        Dialog medicine = ShadowDialog.getLatestDialog();
        ((EditText) medicine.findViewById(R.id.medicineNameEditText)).setText("Amoxicillin 500");
        ((EditText) medicine.findViewById(R.id.medicineTypeEditText)).setText("Capsule");
        ((EditText) medicine.findViewById(R.id.syrup_doses_spinner)).setText("1");
        ((EditText) medicine.findViewById(R.id.medicineFrequency)).setText("3");
        ((EditText) medicine.findViewById(R.id.durationEditText)).setText("5");
        medicine.findViewById(R.id.addButton).performClick();
        idle(200);
        ((EditText) editor.findViewById(R.id.titleEditText)).setText("Tonsillitis");
        ((EditText) editor.findViewById(R.id.descriptionEditText)).setText("Sore throat");
        editor.findViewById(R.id.saveButton).performClick();
        waitFor(() -> dialogSays("Prescription saved successfully!"));

        JsonObject rx = Host.server().table("prescriptions").get(0);
        assertEquals(patient.get("id").getAsString(), rx.get("patientId").getAsString());
        assertEquals("Tonsillitis", rx.get("diagnosisStr").getAsString());
        assertEquals("Sore throat", rx.get("sysmptomsStr").getAsString());
        JsonObject item = rx.getAsJsonArray("prescriptionItems").get(0).getAsJsonObject();
        assertEquals("Amoxicillin 500", item.get("itemName").getAsString());
        // The text typed as the medicine type is stored as itemSubType.
        assertEquals("Capsule", item.get("itemSubType").getAsString());
    }

    @Test
    public void theOlderEditorWritesAPrescriptionFromATemplateChosenInItsList() {
        signIn();
        // storedPrescription adds the row at table index 0; the templateName and "dummy_id"
        // patient are set on the same object afterwards, so the test relies on the table holding
        // that object.
        JsonObject template = storedPrescription("Asthma");
        template.addProperty("templateName", "Asthma kit");
        template.addProperty("patientId", "dummy_id");
        inSettings(R.id.modeSwitchPrescription);
        openPrescriptions().findViewById(R.id.addNewPrescriptionButton).performClick();
        Activity editor = follow(ProviderAddNewPrescriptionActivity.class);

        // the list of templates: New Prescription, then the doctor's templates; a finger picks one.
        // (Robolectric's spinner calls the listener inside setSelection, and this listener sets the
        // selection again; the platform reports the change once, after its layout, as on a phone.)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        android.widget.Spinner templates = editor.findViewById(R.id.spinnerTemplates);
        // Two entries: New Prescription and the one template.
        waitFor(() -> templates.getAdapter().getCount() == 2);
        long now = android.os.SystemClock.uptimeMillis();
        // A touch-down event stamped with the uptime clock is dispatched before the click that
        // opens the spinner's popup.
        templates.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        templates.performClick();
        idle(100);
        // find searches the popup's content view for its ListView.
        ListView choices = find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals("Asthma kit", ((android.widget.TextView) choices.getAdapter().getView(1, null, choices)).getText().toString());
        // Position 1 is the template; position 0 would be New Prescription.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        idle(200);
        // Picking the template fills the diagnosis and the template's one medicine.
        assertEquals("Asthma", ((EditText) editor.findViewById(R.id.titleEditText)).getText().toString());
        assertEquals(1, ((RecyclerView) editor.findViewById(R.id.medicineInfoRecyclerView)).getAdapter().getItemCount());

        editor.findViewById(R.id.saveButton).performClick();
        waitFor(() -> dialogSays("Prescription saved successfully!"));
        // Index 1, because the template was stored first at index 0.
        JsonObject rx = Host.server().table("prescriptions").get(1);
        assertEquals(patient.get("id").getAsString(), rx.get("patientId").getAsString());
        assertEquals("Asthma", rx.get("diagnosisStr").getAsString());
        assertEquals("Wheezing", rx.get("sysmptomsStr").getAsString());
        assertEquals("Avoid dust", rx.get("instruction").getAsString());
        assertEquals("Salbutamol inhaler", rx.getAsJsonArray("prescriptionItems").get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals("Asthma kit", template.get("templateName").getAsString()); // the template stays as it was
    }

    @Test
    public void bothEditorsOfferAMedicineTemplateSavedInManageData() {
        signIn();
        // Settings → All (it shows Manage Data) → Settings → Manage Data → add a medicine template
        inSettings(R.id.showAllRadio);
        // Tapping Show All first is what makes the Manage Data entry available in this second
        // visit to Settings.
        inSettings(R.id.manageDatabutton);
        Activity tabs = follow(com.calsafen.jiyyo.care_provider.template_managing_tabs.ActivityViewPager.class);
        tabs.findViewById(R.id.add_medicine_template_id).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.medicine_itemName)).setText("Azithromycin 500");
        add.findViewById(R.id.saveBtn).performClick();
        // The tabs screen must list the new template's name before the editor is tried.
        waitFor(() -> Host.texts(tabs).contains("Azithromycin 500"));

        // the prescription editor offers it when its first letters are typed; the pick is stored
        Activity editor = openEditorFromFile();
        editor.findViewById(R.id.addMedicineButton).performClick();
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AutoCompleteTextView name = dialog.findViewById(R.id.medicineNameEditText);
        ListView suggestions = offered(name, "Az", "Azithromycin 500");
        // Tapping the first suggestion and then Add stores the template's name as the item name.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        idle(100);
        dialog.findViewById(R.id.addButton).performClick();
        idle(200);
        ((EditText) editor.findViewById(R.id.titleEditText)).setText("Pharyngitis");
        editor.findViewById(R.id.saveButton).performClick();
        waitFor(() -> dialogSays("Prescription saved successfully!"));
        JsonObject item = Host.server().table("prescriptions").get(0).getAsJsonArray("prescriptionItems").get(0).getAsJsonObject();
        assertEquals("Azithromycin 500", item.get("itemName").getAsString());

        // the older editor (the settings switch) offers it too
        inSettings(R.id.modeSwitchPrescription);
        openPrescriptions().findViewById(R.id.addNewPrescriptionButton).performClick();
        Activity older = follow(ProviderAddNewPrescriptionActivity.class);
        older.findViewById(R.id.addMedicineButton).performClick();
        // Only that the suggestion appears is checked in the older editor; nothing is saved there.
        idle(200);
        offered(ShadowDialog.getLatestDialog().findViewById(R.id.medicineNameEditText), "Az", "Azithromycin 500");
    }

    /** Types the first letters into the medicine field; the list it drops down offers the one name. */
    private ListView offered(AutoCompleteTextView name, String typed, String expected) {
        // Focus is requested before typing; showDropDown below opens the list only when the filter
        // has not already shown it.
        name.requestFocus();
        name.setText(typed);
        // Waits until the filter leaves exactly one entry.
        waitFor(() -> name.getAdapter() != null && name.getAdapter().getCount() == 1);
        if (!name.isPopupShowing()) {
            name.showDropDown(); // the list the filter opens once the dialog's window has focus
        }
        // The drop-down is the latest list popup window the shadow application recorded.
        ListView suggestions = shadowOf(app).getLatestListPopupWindow().getListView();
        assertEquals(expected, ((android.widget.TextView) suggestions.getAdapter().getView(0, null, suggestions)).getText().toString());
        return suggestions;
    }

    @Test
    @Config(qualifiers = "h1600dp") // the editors' lists on one screen
    public void inBothEditorsTwoTestsAreDeletedOneAfterTheOther() {
        Activity editor = openEditor();
        addItem(editor, R.id.addTestButton, R.id.editTest, "Blood count");
        addItem(editor, R.id.addTestButton, R.id.editTest, "Lipid profile");
        RecyclerView tests = editor.findViewById(R.id.labInfoRecyclerView);
        // deleteRow takes a child index; once the first row goes, the former second row becomes
        // child 0.
        deleteRow(tests, 0);
        assertTrue(Host.texts(editor).contains("Lipid profile") && !Host.texts(editor).contains("Blood count"));
        deleteRow(tests, 0); // the row that was second
        assertEquals(0, tests.getAdapter().getItemCount());

        // The same two deletions are then repeated in the older editor, reached through the
        // Settings switch.
        inSettings(R.id.modeSwitchPrescription);
        openPrescriptions().findViewById(R.id.addNewPrescriptionButton).performClick();
        Activity older = follow(ProviderAddNewPrescriptionActivity.class);
        addItem(older, R.id.addTestButton, R.id.editTest, "Blood count");
        addItem(older, R.id.addTestButton, R.id.editTest, "Lipid profile");
        RecyclerView olderTests = older.findViewById(R.id.labInfoRecyclerView);
        deleteRow(olderTests, 0);
        assertTrue(Host.texts(older).contains("Lipid profile") && !Host.texts(older).contains("Blood count"));
        deleteRow(olderTests, 0);
        assertEquals(0, olderTests.getAdapter().getItemCount());
    }

    /** The row's delete button, then Delete in the confirmation. */
    private void deleteRow(RecyclerView list, int i) {
        // getChildAt indexes laid-out children, which match adapter positions only while every row
        // is on screen.
        list.getChildAt(i).findViewById(R.id.deleteButton).performClick();
        idle(200);
        // The confirmation dialog's deleteReminderButton carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        idle(200);
    }

    @Test
    public void aMedicineWithNoNameGetsTheCodesMessageAndIsNotAdded() {
        Activity editor = openEditor();
        editor.findViewById(R.id.addMedicineButton).performClick();
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Add with nothing typed must leave the dialog open with its message and the medicine list
        // empty.
        dialog.findViewById(R.id.addButton).performClick();
        idle(300);
        assertTrue(dialog.isShowing());
        // The first argument prints the dialog's texts if the check fails.
        assertTrue(textsOf(dialog).toString(), textsOf(dialog).contains("Please enter medicine and instructions"));
        assertEquals(0, ((RecyclerView) editor.findViewById(R.id.medicineInfoRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void thePreviewShowsTheStoredItemsDownloadsThemAsAPdfAndItsEditButtonOpensTheEditorWithThem() throws IOException {
        signIn();
        JsonObject rx = storedPrescription("Asthma");
        // The stored prescription is changed after it was stored: its first medicine gets
        // frequency "2", and a second medicine and a lab test are appended, expecting the preview
        // to show them.
        rx.getAsJsonArray("prescriptionItems").get(0).getAsJsonObject().addProperty("frequency", "2");
        rx.getAsJsonArray("prescriptionItems").add(item("Medicine", "Paracetamol 650 mg"));
        rx.getAsJsonArray("prescriptionItems").add(item("Test", "Lipid profile"));
        View list = openPrescriptions();
        waitFor(() -> Host.texts(file).contains("Asthma"));
        // at the phone's size the patient file's tabs, and above them the name and the header's icons, are on the first screen
        View tabs = file.findViewById(R.id.tabLayout);
        int[] at = new int[2];
        tabs.getLocationInWindow(at);
        // at[1] is the tab layout's top in window coordinates, so top plus height is its bottom,
        // which must not pass the decor view's height.
        assertTrue(at[1] + tabs.getHeight() <= file.getWindow().getDecorView().getHeight());
        row(list, 0).findViewById(R.id.viewButton).performClick();
        Activity preview = follow(ProviderPreviewPrescriptionNew.class);
        // a frequency shows with " times", a blank one shows nothing
        waitFor(() -> Host.texts(preview).contains("Salbutamol inhaler Inhaler  2 times") && Host.texts(preview).contains("Paracetamol 650 mg"));
        List<String> shown = Host.texts(preview);
        assertTrue(shown.toString(), shown.contains("Asthma") && shown.contains("Wheezing") && shown.contains("Asha Rao") && shown.contains("Lipid profile"));
        // the lab test's line is drawn below the medicines' last line, not over it
        RecyclerView medicines = preview.findViewById(R.id.medicineInfoRecyclerView);
        // The medicine list's top plus its second row's bottom gives that row's bottom in the
        // parent's coordinates, which must not pass the lab list's top.
        assertTrue(medicines.getTop() + medicines.getChildAt(1).getBottom() <= preview.findViewById(R.id.labInfoRecyclerView).getTop());
        assertTrue(Host.server().calls("jws/prescription/getPrescription").size() >= 1);

        // Download: the drawn prescription is written as a one-page PDF in Download/careapp and the
        // chooser's view intent carries it
        preview.findViewById(R.id.downloadButton).performClick();
        // nextStarted consumes started intents until one with the chooser action appears.
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        // The chooser wraps the view intent as EXTRA_INTENT; its data's last path segment names
        // the PDF under Downloads/careapp.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        // (on a phone the external storage's Download is the public Downloads; Robolectric gives them two roots)
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "careapp/" + view.getData().getLastPathSegment());
        // ISO_8859_1 maps each byte to one char and back, so the binary image stream survives for
        // shades.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // Checks the PDF header, a page count of one and the page box.
        assertTrue(text.startsWith("%PDF") && text.contains("/Count 1") && text.contains("/MediaBox [0 0 650 842]"));
        int[] shades = shades(text);
        // Light pixels must exceed half of all pixels and at least one pixel must be dark; with
        // 1000 pixels, 501 light ones pass.
        assertTrue("the page is light with the prescription's text dark on it", shades[0] > shades[2] / 2 && shades[1] > 0);

        preview.findViewById(R.id.editButton).performClick();
        // The edit button starts the editor for a result, so the intent is read from the
        // for-result record.
        Intent edit = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertTrue(edit.getBooleanExtra("foredit", false));
        assertTrue(edit.getStringExtra("prescriptionData").contains("Salbutamol inhaler"));
    }

    @Test
    public void aPatientsPrescriptionIsListedRepeatedEditedAndDeleted() {
        signIn();
        JsonObject rx = storedPrescription("Asthma");
        View list = openPrescriptions();
        waitFor(() -> Host.texts(file).contains("Asthma") && Host.texts(file).contains("Wheezing"));

        // repeat: a copy is stored and listed first
        row(list, 0).findViewById(R.id.repeatPrescription).performClick();
        // The repeat stores its copy at table index 1, and the list then shows two rows with the
        // copy first.
        waitFor(() -> Host.server().table("prescriptions").size() == 2 && rows(list) == 2);
        String copy = Host.server().table("prescriptions").get(1).get("id").getAsString();

        // delete the copy after the confirmation
        row(list, 0).findViewById(R.id.deleteButton).performClick();
        idle(100);
        // Row 0, the copy, is deleted once the dialog's deleteReminderButton confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        waitFor(() -> Host.server().table("prescriptions").size() == 1 && rows(list) == 1);
        assertEquals(rx.get("id").getAsString(), Host.server().table("prescriptions").get(0).get("id").getAsString());
        // The first recorded delete request's body must contain the copy's id.
        assertTrue(Host.server().calls("jws/prescription/deletePrescription").get(0).body.contains(copy));

        // edit: the editor opens with the row, a changed diagnosis is stored on it
        row(list, 0).findViewById(R.id.editButton).performClick();
        Activity editor = follow(ProviderAddNewUiPrescriptionActivity.class);
        // Edit on row 0, now the original, opens the newer editor with foredit true.
        assertTrue(editor.getIntent().getBooleanExtra("foredit", false));
        EditText diagnosis = editor.findViewById(R.id.titleEditText);
        assertEquals("Asthma", diagnosis.getText().toString());
        diagnosis.setText("Bronchial asthma");
        editor.findViewById(R.id.saveButton).performClick();
        // Waits on rx itself, so the edit must reach the very object the test stored; the table
        // size staying 1 shows the edit updated the row instead of adding one.
        waitFor(() -> "Bronchial asthma".equals(rx.get("diagnosisStr").getAsString()));
        assertEquals(1, Host.server().table("prescriptions").size());
    }

    @Test
    public void twoTemplatesAreCombinedIntoTheFormAndThePrescriptionWrittenFromThemIsStored() {
        signIn();
        JsonObject fever = storedPrescription("Fever");
        fever.addProperty("templateName", "Fever kit");
        fever.addProperty("patientId", "dummy_id");
        JsonObject cough = storedPrescription("Cough");
        cough.addProperty("templateName", "Cough kit");
        cough.addProperty("patientId", "dummy_id");
        // Only the cough template's medicine is renamed, which lets the stored items show whose
        // medicine comes first.
        cough.getAsJsonArray("prescriptionItems").get(0).getAsJsonObject().addProperty("itemName", "Dextromethorphan syrup");
        View list = openPrescriptions();
        list.findViewById(R.id.addNewPrescriptionButton).performClick();
        Activity editor = follow(ProviderAddNewUiPrescriptionActivity.class);
        waitFor(() -> Host.server().calls("jws/prescription/getAllTemplates").size() > 0);
        // The template request is waited for, then 300 ms of idle lets its reply be handled before
        // the dialog opens.
        idle(300);

        // Add templates: both are listed (newest first) with a box; tick both and Done
        editor.findViewById(R.id.addTemplates).performClick();
        idle(200);
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView templates = pick.findViewById(R.id.templateRecyclerview);
        // The dialog's list must lay out both templates before their checkboxes are clicked.
        waitFor(() -> templates.getChildCount() == 2);
        assertTrue(textsOf(pick).toString(), textsOf(pick).contains("Fever kit") && textsOf(pick).contains("Cough kit"));
        // Listed newest first, so child 0 is the cough template and child 1 the fever one; ticking
        // 0 then 1 yields the diagnosis "Cough,Fever".
        templates.getChildAt(0).findViewById(R.id.checkbox).performClick();
        templates.getChildAt(1).findViewById(R.id.checkbox).performClick();
        pick.findViewById(R.id.doneButton).performClick();

        // the combined template fills the form
        RecyclerView medicines = editor.findViewById(R.id.medicineInfoRecyclerView);
        waitFor(() -> medicines.getAdapter().getItemCount() == 2);
        assertEquals("Cough,Fever", ((EditText) editor.findViewById(R.id.titleEditText)).getText().toString()); // in the order ticked
        // The first getCombinedTemplate request body must carry the fever template's id.
        assertTrue(Host.server().calls("jws/prescription/getCombinedTemplate").get(0).body.contains(fever.get("id").getAsString()));

        editor.findViewById(R.id.saveButton).performClick();
        waitFor(() -> dialogSays("Prescription saved successfully!"));
        JsonObject written = null;
        // Keeps the last row whose patientId is the patient's; the templates carry "dummy_id" and
        // are skipped, and with no match written stays null and the next line throws.
        for (JsonObject row : Host.server().table("prescriptions")) {
            if (patient.get("id").getAsString().equals(row.get("patientId").getAsString())) {
                written = row;
            }
        }
        assertEquals("Cough,Fever", written.get("diagnosisStr").getAsString());
        JsonArray items = written.getAsJsonArray("prescriptionItems");
        assertEquals(2, items.size());
        // Item 0 is the renamed cough medicine, so the combined items follow the tick order too.
        assertEquals("Dextromethorphan syrup", items.get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals(2, written.getAsJsonArray("templateIds").size());
    }

    @Test
    public void aHelpageDoctorPicksMedicinesFromTheInventoryAndAnOutOfStockOneIsRefused() {
        JsonObject inStock = inventory("Amlodipine 5", 20);
        // Quantity 0 is the stock the test expects the editor to refuse; both names start with
        // "Am", so four letters are typed to narrow each pick to one.
        inventory("Amiodarone 100", 0);
        // Set before openEditor, because signIn reads it to create the project account.
        helpage = true;
        Activity editor = openEditor();
        waitFor(() -> Host.server().calls("jws/inventory/getAllInventory").size() > 0);
        idle(300);

        editor.findViewById(R.id.addMedicineButton).performClick();
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AutoCompleteTextView name = dialog.findViewById(R.id.medicineNameEditText);
        // the out-of-stock pick gets the code's message and is cleared
        pick(name, "Amio");
        waitFor(() -> "This medicine is out of stock please select another".equals(ShadowToast.getTextOfLatestToast()));
        // A refused pick leaves the name field empty.
        assertEquals("", name.getText().toString());
        pick(name, "Amlo");
        assertEquals("Amlodipine 5", name.getText().toString());
        ((EditText) dialog.findViewById(R.id.medicineInstructions)).setText("Once at night");
        dialog.findViewById(R.id.addButton).performClick();
        idle(200);

        ((EditText) editor.findViewById(R.id.titleEditText)).setText("Hypertension");
        editor.findViewById(R.id.saveButton).performClick();
        waitFor(() -> dialogSays("Prescription saved successfully!"));
        JsonObject item = Host.server().table("prescriptions").get(0).getAsJsonArray("prescriptionItems").get(0).getAsJsonObject();
        assertEquals("Amlodipine 5", item.get("itemName").getAsString());
        // The stored item links back to the in-stock inventory row by its id.
        assertEquals(inStock.get("id").getAsString(), item.get("inventoryId").getAsString());
        assertEquals("Once at night", item.get("instruction").getAsString());
    }

    /** Types the start of a name and taps the one suggestion the inventory gives for it. */
    private void pick(AutoCompleteTextView name, String typed) {
        name.requestFocus();
        name.setText(typed);
        // Waits for exactly one suggestion whose inventory name starts with the typed text.
        waitFor(() -> name.getAdapter().getCount() == 1
                && ((HelpageMedicines) name.getAdapter().getItem(0)).getInventoryItemName().startsWith(typed));
        if (!name.isPopupShowing()) {
            name.showDropDown(); // the list the filter opens once the dialog's window has focus
        }
        ListView suggestions = shadowOf(app).getLatestListPopupWindow().getListView();
        // Uses the first laid-out row when there is one, otherwise builds that row's view from the
        // adapter.
        View row = suggestions.getChildCount() > 0 ? suggestions.getChildAt(0) : suggestions.getAdapter().getView(0, null, suggestions);
        // The click passes position 0 and the id the list reports for it.
        suggestions.performItemClick(row, 0, suggestions.getItemIdAtPosition(0));
        idle(100);
    }

    /** A medicine in the Helpage inventory (kept on the portal, not in the app). */
    private static JsonObject inventory(String name, int quantity) {
        JsonObject row = new JsonObject();
        row.addProperty("id", UUID.randomUUID().toString());
        row.addProperty("inventoryItemName", name);
        row.addProperty("inventoryItemType", "Tablet");
        // Quantity is stored as a number.
        row.addProperty("itemQuantity", quantity);
        row.addProperty("strength", "5 mg");
        Host.server().table("inventory").add(row);
        return row;
    }

    /** A prescription the doctor wrote earlier for the patient, as the server keeps it. */
    private JsonObject storedPrescription(String diagnosis) {
        JsonObject rx = new JsonObject();
        rx.addProperty("id", UUID.randomUUID().toString());
        rx.addProperty("providerId", doctor.get("id").getAsString());
        rx.addProperty("patientId", patient.get("id").getAsString());
        rx.addProperty("diagnosisStr", diagnosis);
        rx.addProperty("sysmptomsStr", "Wheezing");
        rx.addProperty("instruction", "Avoid dust");
        rx.addProperty("recordType", "OPD");
        rx.addProperty("creationDate", "15-12-2026");
        JsonObject item = item("Medicine", "Salbutamol inhaler");
        item.addProperty("itemSubType", "Inhaler");
        JsonArray items = new JsonArray();
        items.add(item);
        rx.add("prescriptionItems", items);
        Host.server().table("prescriptions").add(rx);
        // Returns the same object it added, which callers then change to make templates or extra
        // items.
        return rx;
    }

    /** A prescription's line: a medicine or a lab test. */
    private static JsonObject item(String type, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", UUID.randomUUID().toString());
        // Each item gets both an id and a uid, each a fresh random UUID.
        item.addProperty("uid", UUID.randomUUID().toString());
        item.addProperty("itemType", type);
        item.addProperty("itemName", name);
        return item;
    }

    /** Signs in as a doctor whose clinic has one patient (as another user of it would have added). */
    private void signIn() {
        // The helpage field picks between a project-coded account and a plain doctor account.
        doctor = helpage ? SignIn.newAccount("doctor", "projectCode", "Helpage") // an account of the Helpage project
                : SignIn.newAccount("doctor");
        // The patient is created under the doctor's idn; the phone number is set afterwards on the
        // returned object.
        patient = ProviderPatientWorkTest.patient("Asha Rao", doctor.get("idn").getAsString());
        patient.addProperty("patientPhoneNumber", "9811122233");
        dashboard = SignIn.as(app, doctor);
        // Fails early when sign-in lands anywhere but the dashboard.
        assertEquals(ProviderDashboardActivity.class, dashboard.getClass());
    }

    /** Dashboard → My Patients → the patient's row → the Prescription(RX) tab; the list's view. */
    private View openPrescriptions() {
        clickText(dashboard, "My Patients");
        Activity opd = follow(ProviderManageOPDActivity.class);
        waitFor(() -> Host.texts(opd).contains("Asha Rao"));
        clickText(opd, "Asha Rao");
        file = follow(ProviderViewPatientActivity.class);
        waitFor(() -> Host.texts(file).contains("Asha Rao"));
        clickText(file, "Prescription(RX)");
        // Screens.shown returns the fragment once the tab displays it; its view holds the list and
        // the add button.
        PrescriptionFragment shown = Screens.shown(file, PrescriptionFragment.class);
        return shown.getView();
    }

    /** The editor, opened with the add button of the patient's prescription list. */
    private Activity openEditor() {
        signIn();
        return openEditorFromFile();
    }

    /** The editor, opened from the dashboard through the patient's file. */
    private Activity openEditorFromFile() {
        openPrescriptions().findViewById(R.id.addNewPrescriptionButton).performClick();
        Activity editor = follow(ProviderAddNewUiPrescriptionActivity.class);
        // 300 ms of idle is twelve 25 ms turns for the editor to finish loading.
        idle(300);
        return editor;
    }

    /**
     * The dashboard drawer's Settings, and a tap on its entry. Then the screen stops, as on a phone where what
     * the entry opens covers it or it closes: it stops listening for the events of the app's other screens.
     */
    private void inSettings(int entry) {
        clickText(dashboard, "Settings");
        Intent[] next = new Intent[1];
        // Polls started intents, dropping any that are not for SettingsActivity; the one-element
        // array lets the lambda hand back the match.
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && SettingsActivity.class.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        org.robolectric.android.controller.ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, next[0]).setup();
        idle(100);
        press(settings.get().findViewById(entry));
        settings.pause().stop();
    }

    /** The activity of that type started next (waiting for the server's reply). */
    private <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        // Intents for other classes are taken from the queue and dropped, so a later follow cannot
        // see them.
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        T activity = Robolectric.buildActivity(type, next[0]).setup().get();
        idle(100);
        return activity;
    }

    /** The next intent started with the action (the preview's download waits 3 s before it draws). */
    private Intent nextStarted(String action) {
        Intent[] next = new Intent[1];
        // Matches on the intent's action rather than its component class.
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && action.equals(i.getAction())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** The PDF's page image (its one FlateDecode stream of RGB bytes): its light, its dark and all its pixels. */
    private static int[] shades(String pdf) throws IOException {
        // Finds the first "stream\n" after the image's subtype; adding 7 skips those seven
        // characters to the data's first byte.
        int start = pdf.indexOf("stream\n", pdf.indexOf("/Subtype /Image")) + 7;
        byte[] data = pdf.substring(start, pdf.indexOf("\nendstream", start)).getBytes(StandardCharsets.ISO_8859_1);
        // Inflates the stream into raw bytes, three per pixel.
        byte[] rgb = new InflaterInputStream(new ByteArrayInputStream(data)).readAllBytes();
        // Holds light count, dark count and pixel total; 300 bytes give a total of 100.
        int[] shades = {0, 0, rgb.length / 3};
        // The loop bound skips any trailing bytes that do not make a whole pixel.
        for (int i = 0; i + 2 < rgb.length; i += 3) {
            int sum = (rgb[i] & 0xff) + (rgb[i + 1] & 0xff) + (rgb[i + 2] & 0xff);
            // Channel sums run from 0 to 765: white's 765 counts as light, black's 0 as dark, and
            // a grey of 200 per channel, summing 600, counts as neither.
            if (sum > 600) {
                shades[0]++;
            } else if (sum < 450) {
                shades[1]++;
            }
        }
        return shades;
    }

    private static View row(View list, int i) {
        // getChildAt returns the i-th laid-out row, not adapter position i.
        return ((RecyclerView) list.findViewById(R.id.prescriptionRecyclerView)).getChildAt(i);
    }

    private static int rows(View list) {
        // The adapter count includes rows that are not laid out.
        return ((RecyclerView) list.findViewById(R.id.prescriptionRecyclerView)).getAdapter().getItemCount();
    }

    /** Opens the add dialog with the button, types the name and taps Add. */
    private void addItem(Activity editor, int button, int field, String name) {
        editor.findViewById(button).performClick();
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(name);
        dialog.findViewById(R.id.addButton).performClick();
        idle(200);
    }

    private static boolean dialogSays(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // True only for a non-null, showing dialog with a visible text view holding exactly this
        // text.
        return d != null && d.isShowing() && textsOf(d).contains(text);
    }

    private static List<String> textsOf(Dialog dialog) {
        List<String> out = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Buttons extend TextView, so their labels are collected too; isShown leaves out hidden
        // views and views under hidden parents.
        if (view instanceof android.widget.TextView && view.isShown()) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            // Walks depth-first in child order, so texts come out in layout order.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lets the main looper's clock and real time (replies arrive on other threads) both pass millis. */
    private static void idle(long millis) {
        // Runs millis / 25 turns: 100 gives four, 30 gives one because the remainder is dropped,
        // and anything under 25 gives none.
        for (long turn = 0; turn < millis / 25; turn++) {
            // Advances the looper's clock by 25 ms, running tasks that fall due; the sleep then
            // lets replies arriving on other threads come in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop goes on with its remaining turns.
                Thread.currentThread().interrupt();
            }
        }
    }
}
