/*
 * Takes a doctor through creating a prescription template, then listing, previewing, editing and
 * renaming it, and checks the server's prescriptions table after each save. Screens are reached
 * one at a time through follow, which waits for a started intent of the given class, builds that
 * activity and stores its controller in opened. The test pauses and stops that controller by hand
 * when a new screen covers Settings. Dialogs are found among Robolectric's shown dialogs by a view
 * they hold, because more than one can be showing at a time.
 */
package com.calsafen.jiyyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.prescription.activity.PrescriptionTemplateActivity;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderAddNewPrescriptionActivity;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderPreviewPrescriptionActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.host.Host;
import standin.host.SignIn;

/** A doctor's prescription templates, from Settings → Manage templates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the preview's lists sit below a long header
public class PrescriptionTemplatesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A save without a template name must show the toast and send nothing. Naming the template in
     * the dialog and saving again must send one row carrying the placeholder patient id, the
     * doctor's id, the title as diagnosis and the medicine that was added.
     */
    @Test
    public void aTemplateIsSavedWithItsNameListedPreviewedAndRenamed() throws ReflectiveOperationException {
        JsonObject doctor = SignIn.newAccount("doctor");
        clickText(SignIn.as(app, doctor), "Settings"); // the dashboard drawer's entry
        follow(SettingsActivity.class).findViewById(R.id.manageTemplatebutton).performClick();
        opened.pause().stop(); // the templates screen covers Settings, which stops listening for the app's events
        Activity templates = follow(PrescriptionTemplateActivity.class);

        templates.findViewById(R.id.imgBtnAdd).performClick();
        Activity editor = follow(ProviderAddNewPrescriptionActivity.class);
        editor.findViewById(R.id.addMedicineButton).performClick();
        // Lets pending work run so the medicine dialog is showing before it is searched for.
        idle();
        Dialog medicine = dialogWith(R.id.medicineNameEditText);
        ((EditText) medicine.findViewById(R.id.medicineNameEditText)).setText("Sumatriptan 50");
        ((EditText) medicine.findViewById(R.id.medicineTypeEditText)).setText("Tablet");
        ((EditText) medicine.findViewById(R.id.syrup_doses_spinner)).setText("1");
        ((EditText) medicine.findViewById(R.id.medicineFrequency)).setText("2");
        ((EditText) medicine.findViewById(R.id.durationEditText)).setText("5");
        medicine.findViewById(R.id.addButton).performClick();
        idle();
        ((EditText) editor.findViewById(R.id.titleEditText)).setText("Migraine");

        // no name yet: the code's message, and the name dialog opens
        editor.findViewById(R.id.saveButton).performClick();
        idle();
        assertEquals("Please enter template name", ShadowToast.getTextOfLatestToast());
        // Zero rows shows the first save never reached the server.
        assertEquals(0, Host.server().table("prescriptions").size());
        // The name dialog is taken to be a showing AppCompat AlertDialog with an EditText
        // somewhere in its views. If several match, the last one in shown order wins.
        androidx.appcompat.app.AlertDialog name = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing() && editText(d.getWindow().getDecorView()) != null) {
                name = (androidx.appcompat.app.AlertDialog) d;
            }
        }
        editText(name.getWindow().getDecorView()).setText("Headache");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        editor.findViewById(R.id.saveButton).performClick();
        // Polls until the second save has stored exactly one row.
        waitFor(() -> Host.server().table("prescriptions").size() == 1);
        // The rename check at the end reads this same object again, so it relies on the server
        // updating the stored row in place.
        JsonObject template = Host.server().table("prescriptions").get(0);
        assertEquals("Headache", template.get("templateName").getAsString());
        assertEquals("dummy_id", template.get("patientId").getAsString());
        assertEquals(doctor.get("id").getAsString(), template.get("providerId").getAsString());
        assertEquals("Migraine", template.get("diagnosisStr").getAsString());
        assertEquals("Sumatriptan 50", template.getAsJsonArray("prescriptionItems").get(0).getAsJsonObject().get("itemName").getAsString());

        // back in the list (it reloads on the result) the template is shown; View opens its preview
        shadowOf(templates).receiveResult(new Intent(app, ProviderAddNewPrescriptionActivity.class), Activity.RESULT_OK, null);
        RecyclerView list = templates.findViewById(R.id.recyclerTemplates);
        waitFor(() -> Host.texts(templates).contains("Headache"));
        // Rows are read from the first child, which holds the only template.
        list.getChildAt(0).findViewById(R.id.viewButton).performClick();
        Activity preview = follow(ProviderPreviewPrescriptionActivity.class);
        waitFor(() -> Host.texts(preview).contains("Migraine"));
        assertTrue(Host.texts(preview).toString(), Host.texts(preview).contains("2 times")); // the frequency typed
        // Edit on the preview of a template (which has no patient) opens the editor with it
        preview.findViewById(R.id.editButton).performClick();
        // The preview's Edit intent is only inspected, not built. It must set foredit and carry
        // template JSON that names the medicine.
        Intent edited = shadowOf(app).getNextStartedActivity();
        assertTrue(edited.getBooleanExtra("foredit", false) && edited.getStringExtra("prescriptionData").contains("Sumatriptan 50"));

        // Edit → the template's name → rename, stored
        list.getChildAt(0).findViewById(R.id.editButton).performClick();
        // follow builds a new editor and replaces opened. The intent must flag template editing.
        Activity edit = follow(ProviderAddNewPrescriptionActivity.class);
        assertTrue(edit.getIntent().getBooleanExtra("fortemplateedit", false));
        edit.findViewById(R.id.editTemplateNameButton).performClick();
        idle();
        Dialog rename = dialogWith(R.id.editTemplateName);
        ((EditText) rename.findViewById(R.id.editTemplateName)).setText("Migraine kit");
        rename.findViewById(R.id.btnSave).performClick();
        // Polls the same row object fetched after the first save.
        waitFor(() -> "Migraine kit".equals(template.get("templateName").getAsString()));
        waitFor(() -> Host.texts(edit).contains("Migraine kit"));
    }

    /**
     * Controller of the screen most recently built by follow. Each call replaces it, so only that
     * screen can be paused or stopped through it.
     */
    private org.robolectric.android.controller.ActivityController<? extends Activity> opened;

    /**
     * Each poll drains one started intent and drops it unless it targets type. The first match is
     * set up with that intent, and pending work then runs before the activity is returned.
     */
    private <T extends Activity> T follow(Class<T> type) {
        // A one-element array lets the lambda keep the intent it finds, because locals a lambda
        // captures must be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        opened = Robolectric.buildActivity(type, next[0]).setup();
        T activity = type.cast(opened.get());
        idle();
        return activity;
    }

    /**
     * Depth-first search for the first EditText at or under v; it returns null when there is none.
     */
    private static EditText editText(android.view.View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        // For a view that is not a ViewGroup, the loop condition is false at once.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The last dialog shown that holds the view. */
    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from newest to oldest and skips dialogs no longer showing, so the most recent
        // showing dialog that holds the id is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with " + id);
    }
}
