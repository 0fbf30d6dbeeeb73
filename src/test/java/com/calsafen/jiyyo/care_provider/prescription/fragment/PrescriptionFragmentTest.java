package com.calsafen.jiyyo.care_provider.prescription.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.host.Host;
import standin.host.SignIn;

/** P5: a doctor writes a patient's prescription and previews a stored one. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionFragmentTest {

    private Application app;
    private JsonObject doctor;
    private JsonObject patient;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.server().table("prescriptions").clear();
    }

    @Test
    public void aDoctorWritesAPrescriptionWithTwoMedicinesAndATestAndItIsStored() {
        Activity editor = openEditor();
        assertEquals("Asha Rao", ((android.widget.TextView) editor.findViewById(R.id.patientNameTextView)).getText().toString());

        addItem(editor, R.id.addMedicineButton, R.id.medicineNameEditText, "Paracetamol 500");
        addItem(editor, R.id.addMedicineButton, R.id.medicineNameEditText, "Cetirizine 10");
        addItem(editor, R.id.addTestButton, R.id.editTest, "Blood count");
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
        assertEquals(3, items.size());
        assertEquals("Paracetamol 500", items.get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals("Cetirizine 10", items.get(1).getAsJsonObject().get("itemName").getAsString());
        assertEquals("Blood count", items.get(2).getAsJsonObject().get("itemName").getAsString());
        assertEquals("Test", items.get(2).getAsJsonObject().get("itemType").getAsString());

        // OK on the message closes the editor with RESULT_OK, which makes the list reload
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void aMedicineWithNoNameGetsTheCodesMessageAndIsNotAdded() {
        Activity editor = openEditor();
        editor.findViewById(R.id.addMedicineButton).performClick();
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.addButton).performClick();
        idle(300);
        assertTrue(dialog.isShowing());
        assertTrue(textsOf(dialog).toString(), textsOf(dialog).contains("Please enter medicine and instructions"));
        assertEquals(0, ((RecyclerView) editor.findViewById(R.id.medicineInfoRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void thePreviewShowsTheStoredItemsAndItsEditButtonOpensTheEditorWithThem() {
        signIn();
        JsonObject rx = storedPrescription("Asthma");
        rx.addProperty("providerId", doctor.get("id").getAsString());
        rx.addProperty("patientId", patient.get("id").getAsString());
        Host.server().table("prescriptions").add(rx);
        // the intent the patient's prescription list opens for a row's View button
        Intent open = new Intent(app, ProviderPreviewPrescriptionNew.class)
                .putExtra("patientId", patient.toString())
                .putExtra("prescriptionData", rx.toString())
                .putExtra("PRESCRIPTION_ID", rx.get("id").getAsString())
                .putExtra("recordType", "OPD");
        Activity preview = Robolectric.buildActivity(ProviderPreviewPrescriptionNew.class, open).setup().get();
        waitFor(() -> Host.texts(preview).contains("Salbutamol inhaler Inhaler   times"));
        List<String> shown = Host.texts(preview);
        assertTrue(shown.toString(), shown.contains("Asthma") && shown.contains("Wheezing") && shown.contains("Asha Rao"));
        assertEquals(1, Host.server().calls("jws/prescription/getPrescription").size());

        preview.findViewById(R.id.editButton).performClick();
        Intent edit = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertTrue(edit.getBooleanExtra("foredit", false));
        assertTrue(edit.getStringExtra("prescriptionData").contains("Salbutamol inhaler"));
    }

    /** A prescription the doctor wrote earlier for the patient openPrescriptions adds. */
    private JsonObject storedPrescription(String diagnosis) {
        JsonObject rx = new JsonObject();
        rx.addProperty("id", "rx-" + diagnosis);
        rx.addProperty("diagnosisStr", diagnosis);
        rx.addProperty("sysmptomsStr", "Wheezing");
        rx.addProperty("instruction", "Avoid dust");
        rx.addProperty("recordType", "OPD");
        rx.addProperty("creationDate", "15-12-2026");
        JsonObject item = new JsonObject();
        item.addProperty("id", "item-1");
        item.addProperty("itemType", "Medicine");
        item.addProperty("itemName", "Salbutamol inhaler");
        item.addProperty("itemSubType", "Inhaler");
        JsonArray items = new JsonArray();
        items.add(item);
        rx.add("prescriptionItems", items);
        return rx;
    }

    /** Signs in as a doctor who has added one patient (the patients table is the doctor's patients). */
    private void signIn() {
        doctor = SignIn.newAccount("doctor");
        patient = new JsonObject();
        patient.addProperty("id", "patient-" + doctor.get("idn").getAsString());
        patient.addProperty("patientName", "Asha Rao");
        patient.addProperty("patientPhoneNumber", "9811122233");
        patient.addProperty("doctorIdn", doctor.get("idn").getAsString());
        patient.addProperty("addedById", doctor.get("id").getAsString());
        patient.addProperty("connectionStatus", "Connected");
        Host.server().table("patients").add(patient);
        Activity home = SignIn.as(app, doctor);
        assertEquals(ProviderDashboardActivity.class, home.getClass());
    }

    /** The editor as the patient's prescription list opens it with its add button. */
    private Activity openEditor() {
        signIn();
        Intent add = new Intent(app, ProviderAddNewUiPrescriptionActivity.class)
                .putExtra("recordType", "OPD")
                .putExtra("patientId", patient.toString());
        Activity editor = Robolectric.buildActivity(ProviderAddNewUiPrescriptionActivity.class, add).setup().get();
        idle(300);
        return editor;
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
        return d != null && d.isShowing() && textsOf(d).contains(text);
    }

    private static List<String> textsOf(Dialog dialog) {
        List<String> out = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private interface Condition {
        boolean holds();
    }

    /** Lets the loopers run (replies arrive on other threads) until the condition holds, at most 10 s. */
    private static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(25);
        }
    }

    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }
}
