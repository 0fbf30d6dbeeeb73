/*
 * Runs one long Robolectric scenario: a doctor signed up with a project code switches the app to
 * offline mode in Settings, writes a prescription with one medicine and one lab test while the
 * connection is reported down, then switches back, syncs, and checks the server received each
 * record once. Between those steps it reads the Room database through Host.room to see the
 * prescription, its lab bill and its pending lab report stored locally and later marked synced.
 * mode, addItem and pickTest drive the Settings switch and the editor's add dialogs; mode is
 * called twice and each call taps the same switch, flipping the mode.
 */
package com.calsafen.jiyyo.care_provider.prescription.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;
import static standin.host.Host.room;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;


import com.DaldaNia.DBJiyyoRoom;
import com.DaldaNia.Model.ModelPrescription;
import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.care_provider.ProviderManageOPDActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.prescription.fragment.PrescriptionFragment;
import com.calsafen.jiyyo.lab.model.LabTest;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;
import standin.server.StandInServer;

/** A Helpage doctor offline: a prescription and its lab bill go to Room, and back online each is uploaded once. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionOfflineTest {

    /**
     * Fetched when the test instance is built; the same object is queried for tables and recorded
     * calls throughout.
     */
    private final StandInServer server = Host.server();
    private Application app;

    @Test
    public void offlineAPrescriptionAndItsLabBillGoToRoomAndAreUploadedOnceBackOnline() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        JsonObject doctor = SignIn.newAccount("doctor", "projectCode", "Helpage"); // an account of the Helpage project
        // A random id keeps this patient row apart from any other row in the table.
        String patient = UUID.randomUUID().toString();
        JsonObject row = new JsonObject();
        row.addProperty("id", patient);
        row.addProperty("patientName", "Asha Rao");
        row.addProperty("patientAge", "34");
        row.addProperty("patientPhoneNumber", "9811122233");
        row.addProperty("doctorIdn", doctor.get("idn").getAsString());
        // The row is tied to the new doctor through its idn in both doctorIdn and addedByIdn.
        row.addProperty("addedByIdn", doctor.get("idn").getAsString());
        row.addProperty("updated", "2026-12-15T09:30:00Z");
        row.addProperty("visits", "1");
        server.table("patients").add(row);
        // SignIn.as returns the dashboard activity that the rest of the walk starts from.
        Activity dashboard = SignIn.as(app, doctor);

        // First tap of the data-mode switch; the next two waits confirm it turned offline mode on.
        Activity settings = mode(dashboard);
        waitFor("offline", () -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));
        // The patient must be in Room before the connection is cut, since the offline screens
        // below are expected to list it from there.
        waitFor("patient in Room", () -> room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatientDetails(patient)) != null);
        dashboard = SignIn.back(settings);
        // Connectivity goes off only after offline mode is set and the patient is copied locally.
        Host.connected(app, false);

        clickText(dashboard, "My Patients");
        Activity opd = SignIn.follow(app, dashboard, ProviderManageOPDActivity.class);
        waitFor("patient listed", () -> Host.texts(opd).contains("Asha Rao"));
        clickText(opd, "Asha Rao");
        Activity file = SignIn.follow(app, opd, ProviderViewPatientActivity.class);
        waitFor(() -> Host.texts(file).contains("Asha Rao"));
        clickText(file, "Prescription(RX)");
        // Screens.shown returns the fragment once the tab shows it; its view holds the add button.
        PrescriptionFragment shown = Screens.shown(file, PrescriptionFragment.class);
        shown.getView().findViewById(R.id.addNewPrescriptionButton).performClick();
        Activity editor = SignIn.follow(app, file, ProviderAddNewUiPrescriptionActivity.class);
        addItem(editor, R.id.addMedicineButton, R.id.medicineNameEditText, "Paracetamol 500");
        // pickTest only selects a suggestion whose title matches this text exactly.
        pickTest(editor, "Blood SugarRandom");
        ((EditText) editor.findViewById(R.id.titleEditText)).setText("Viral fever");
        editor.findViewById(R.id.saveButton).performClick();

        // Only rows that getOfflinePrescriptions returns count, so the save must have written a
        // pending local row.
        waitFor("prescription in Room", () -> !room(() -> DBJiyyoRoom.getInstance(app).prescriptionDAO().getOfflinePrescriptions()).isEmpty());
        List<ModelPrescription> offline = room(() -> DBJiyyoRoom.getInstance(app).prescriptionDAO().getOfflinePrescriptions());
        assertEquals(1, offline.size());
        // Its id keys the lab bill lookup now and the server bill check after sync.
        String id = offline.get(0).getId();
        assertEquals(patient, offline.get(0).getPatientId());
        assertEquals("Viral fever", offline.get(0).getDiagnosisStr());
        waitFor("lab bill in Room", () -> room(() -> DBJiyyoRoom.getInstance(app).labBillsDAO().getBillPayloadByPrescriptionId(id)) != null);
        // its pending report bears the test's name, which the lab's result form knows
        waitFor("report in Room", () -> !room(() -> DBJiyyoRoom.getInstance(app).labReportDao().getAllPendingReportsPayload()).isEmpty());
        LabReport report = room(() -> DBJiyyoRoom.getInstance(app).labReportDao().getAllPendingReportsPayload()).get(0);
        assertEquals("Blood SugarRandom", report.getTestName());
        assertEquals("Blood SugarRandom", report.getTestItems().get(0).getTestItemName());
        // No createPrescription request yet proves the save stayed local.
        assertTrue(server.calls("jws/prescription/createPrescription").isEmpty());
        // Waits for an AlertDialog whose message is the save confirmation; the positive button
        // just below then closes the editor.
        waitFor("saved", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "Prescription saved successfully!".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the click's queued work run before isFinishing is checked.
        idle();
        assertTrue(editor.isFinishing());
        Activity patientFile = SignIn.back(editor);
        waitFor("listed", () -> Host.texts(patientFile).contains("Viral fever"));

        // The connection is restored before the mode switch, so the later sync can reach the
        // server.
        Host.connected(app, true);
        Activity back = patientFile;
        // Steps back one screen at a time until the dashboard is reached, because mode opens
        // Settings from the dashboard's drawer.
        while (!(back instanceof com.calsafen.jiyyo.care_provider.ProviderDashboardActivity)) {
            back = SignIn.back(back);
        }
        // Second tap of the same switch, expected to leave the mode at "Online".
        settings = mode(back);
        assertEquals("Online", DoctorPrefs.getString(app, "APPLICATION_MODE"));
        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor("sync started", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Sync process started"));
        // Sync is asynchronous, so each upload is waited for by its recorded request.
        waitFor("prescription uploaded", () -> !server.calls("jws/prescription/createPrescription").isEmpty());
        JsonObject sent = server.calls("jws/prescription/createPrescription").get(0).json();
        assertEquals(patient, sent.get("patientId").getAsString());
        waitFor("lab bill uploaded", () -> !server.calls("jws/labTestBill/createTestBill").isEmpty());
        // The lab bill's id is read from Room after upload so the server's bill row can be found
        // by it.
        String labBill = room(() -> DBJiyyoRoom.getInstance(app).labBillsDAO().getBillPayloadByPrescriptionId(id)).getId();
        // Both offline lists empty means each uploaded row was marked synced locally.
        waitFor("rows marked synced", () -> room(() -> DBJiyyoRoom.getInstance(app).prescriptionDAO().getOfflinePrescriptions()).isEmpty()
                && room(() -> DBJiyyoRoom.getInstance(app).labBillsDAO().getOfflineLabBillList()).isEmpty());

        // A second sync must report nothing to send, and the request counts below stay at one
        // each, so nothing is uploaded twice.
        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor("nothing left", () -> "There are no records to be synced with the server.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.calls("jws/prescription/createPrescription").size());
        assertEquals(1, server.calls("jws/labTestBill/createTestBill").size());
        // findFirst().get() throws if no server bill has the Room bill's id, which fails the test.
        JsonObject bill = server.table("labBills").stream().filter(b -> labBill.equals(b.get("id").getAsString())).findFirst().get();
        assertEquals(id, bill.get("prescriptionId").getAsString());
        assertEquals("Asha Rao", bill.getAsJsonObject("patientDetails").get("patientName").getAsString());
        assertEquals("Blood SugarRandom", bill.getAsJsonArray("billItems").get(0).getAsJsonObject().get("itemName").getAsString());
    }

    /** Settings from the dashboard's drawer, the data-mode switch tapped; returns Settings. */
    private Activity mode(Activity dashboard) {
        dashboard.findViewById(R.id.ll_settings).performClick();
        Activity settings = SignIn.follow(app, dashboard, SettingsActivity.class);
        // Screens.press taps the switch; each call flips the mode once.
        Screens.press(settings.findViewById(R.id.modeSwitch));
        return settings;
    }

    /** Opens the add dialog with the button, types the name and taps Add. */
    private static void addItem(Activity editor, int button, int field, String name) {
        editor.findViewById(button).performClick();
        // idle lets the dialog open before it is fetched as the latest one.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(name);
        dialog.findViewById(R.id.addButton).performClick();
        // idle lets the Add click's work finish before the next step.
        idle();
    }

    /** Opens the add-test dialog, types the name, taps the suggestion that shows it, and taps Add. */
    private void pickTest(Activity editor, String title) {
        editor.findViewById(R.id.addTestButton).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AutoCompleteTextView test = dialog.findViewById(R.id.editTest);
        test.setText(title);
        // idle lets the field filter its suggestions before the adapter is read.
        idle();
        // A throwaway ListView that shares the field's adapter, only to pass as the parent
        // argument to the item-click listener.
        ListView suggestions = new ListView(app);
        suggestions.setAdapter(test.getAdapter());
        // Every adapter item whose title equals the text fires the listener; if none matches,
        // nothing is picked and Add is tapped with only the typed text.
        for (int i = 0; i < test.getAdapter().getCount(); i++) {
            if (title.equals(((LabTest) test.getAdapter().getItem(i)).getLabTestTitle())) {
                // Calls the field's item-click listener directly with position and id both set to
                // i.
                test.getOnItemClickListener().onItemClick(suggestions, null, i, i);
            }
        }
        dialog.findViewById(R.id.addButton).performClick();
        idle();
    }


}
