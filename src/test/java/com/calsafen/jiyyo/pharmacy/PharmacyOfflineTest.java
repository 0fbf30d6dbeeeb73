/*
 * One end-to-end test of a pharmacist working offline. It seeds a customer, stock and a
 * prescription on the server, then switches the app to offline mode in Settings. It waits until
 * the stock has been copied into Room and then marks the device disconnected. With the network
 * off, the pharmacist bills the prescription, edits the bill and dispenses it for free, working
 * only from Room. After reconnecting, switching the mode back and tapping sync, the bill is
 * uploaded exactly once. The helpers open Settings, tap dashboard tiles and read the first row of
 * a list, always on the screens SignIn.follow reports.
 */
package com.calsafen.jiyyo.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.host.Screens.waitFor;
import static standin.host.Host.room;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DaldaNia.DBJiyyoRoom;
import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.pharmacy.adapters.PharmacyCustomerPrescriptionActivity;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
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

/** The pharmacy offline: a Helpage pharmacist's customers, bills and stock from Room, the bill edited and dispensed there and uploaded once back online. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyOfflineTest {

    private final StandInServer server = Host.server();
    private Application app;

    @Test
    public void offlineAPrescriptionIsBilledEditedAndDispensedFromRoomAndTheBillUploadedOnceBackOnline() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        // The extra pair sets the account's projectCode, so the whole flow runs under that
        // project.
        JsonObject account = SignIn.newAccount("pharmacist", "projectCode", "Helpage"); // an account of the Helpage project
        Activity dashboard = SignIn.as(app, account);
        // USERID and idn are read from the app's preferences after sign-in, so the seeded rows
        // carry the pharmacist's own ids.
        String userId = DoctorPrefs.getString(app, "USERID");
        // The customer carries the pharmacist's idn as doctorIdn, which is what makes it one of
        // this pharmacist's customers.
        String customer = customer("Sunita Rao", "9877700066", DoctorPrefs.getString(app, "idn"));
        // 50 units at 3 each. Later checks count down from these 50.
        String paracetamol = PharmacyTest.stock(userId, "Paracetamol", 50, 3);
        PharmacyTest.prescription(userId, customer, PharmacyTest.medicine("Paracetamol", paracetamol));

        // The first switch moves the app from online to offline.
        Activity settings = mode(dashboard);
        waitFor("offline", () -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));
        // room runs the DAO query. The stock row showing up in Room means the offline copy has
        // been made.
        waitFor("stock in Room", () -> room(() -> DBJiyyoRoom.getInstance(app).localInventoryDAO().getLocalMedObj(paracetamol)) != null);
        dashboard = SignIn.back(settings);
        // Connectivity is cut only after the copy is done, so everything below has to come from
        // Room.
        Host.connected(app, false);

        dashboard = tile(dashboard, "My Customers");
        assertEquals(PharmacyAllCustomersActivity.class, dashboard.getClass());
        Activity list = dashboard;
        // count returns -1 while the list has no adapter, so this wait does not pass on a screen
        // that has not loaded yet.
        waitFor("customer listed", () -> count(list, R.id.manageOPDRecyclerView) == 1);
        row(list, R.id.manageOPDRecyclerView).findViewById(R.id.FullLinearlayout).performClick();
        Activity prescriptions = SignIn.follow(app, list, PharmacyCustomerPrescriptionActivity.class);
        waitFor("prescription listed", () -> count(prescriptions, R.id.prescriptionItemPharmacy) == 1);
        row(prescriptions, R.id.prescriptionItemPharmacy).findViewById(R.id.viewButton).performClick();
        Activity preview = SignIn.follow(app, prescriptions, PharmacyPrescriptionPreviewActivity.class);
        // The row text joins the medicine's name, its dose "500 mg" and its frequency "3" into
        // "Paracetamol  500 mg 3 times".
        waitFor("medicine shown", () -> Host.texts(preview).contains("Paracetamol  500 mg 3 times"));
        preview.findViewById(R.id.editButton).performClick();
        Activity bill = SignIn.follow(app, preview, PharmacyGenerateBillActivity.class);
        waitFor("medicine matched", () -> count(bill, R.id.medicineInfoRecyclerView) == 1);
        ((EditText) row(bill, R.id.medicineInfoRecyclerView).findViewById(R.id.Quantity)).setText("5");
        bill.findViewById(R.id.saveBillButton).performClick();
        Activity view = SignIn.follow(app, bill, PharmacyViewBill.class);
        // A freshly saved bill is shown as Unpaid, with the quantity 5 typed on the bill screen.
        waitFor("bill shown", () -> Host.texts(view).contains("Quantity - 5") && Host.texts(view).contains("Status : Unpaid"));

        row(view, R.id.medicineInfoRecyclerView).findViewById(R.id.editQuantityOfMedicine).performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.editTextMedicineQuantity)).setText("4");
        quantity.findViewById(R.id.yesButton).performClick();
        // The bill's quantity is edited from 5 to 4 in the dialog, still offline.
        waitFor("quantity edited", () -> Host.texts(view).contains("Quantity - 4"));

        // The edited bill exists only in Room: there is one offline bill for this customer, and
        // the server has received no addBill yet.
        List<BillViewModelOffline> bills = room(() -> DBJiyyoRoom.getInstance(app).generatedBillsDAO().getOfflinePharmacyBills());
        assertEquals(1, bills.size());
        assertEquals(customer, bills.get(0).getPatientId());
        assertTrue(server.calls("jws/inventory/addBill").isEmpty());

        view.findViewById(R.id.despenseForFree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        // Dispensing the edited quantity lowers Room's stock from 50 to 46 (50 minus 4).
        waitFor("stock lowered", () -> room(() -> DBJiyyoRoom.getInstance(app).localInventoryDAO().getLocalMedObj(paracetamol)).getItemQuantity() == 46);

        Activity back = view;
        // Goes back one screen at a time until the customers list is on top, since the bills are
        // opened from its row.
        while (!(back instanceof PharmacyAllCustomersActivity)) {
            back = SignIn.back(back);
        }
        row(back, R.id.manageOPDRecyclerView).findViewById(R.id.allBillsTypeLayout).performClick();
        Activity customerBills = SignIn.follow(app, back, PharmacyCustomerAllBills.class);
        waitFor("bill listed", () -> count(customerBills, R.id.billItemPharmacy) == 1);
        // The bill's status changes from Unpaid to Free after dispensing.
        assertEquals("Free", ((TextView) row(customerBills, R.id.billItemPharmacy).findViewById(R.id.statusOfBillingText)).getText().toString().trim());

        // Connectivity comes back before the mode switch, so the switch to online and the sync can
        // reach the server.
        Host.connected(app, true);
        back = customerBills;
        while (!(back instanceof PharmacistDashboardActivity)) {
            back = SignIn.back(back);
        }
        settings = mode(back);
        // The second tap of the switch has turned the mode back to Online.
        assertEquals("Online", DoctorPrefs.getString(app, "APPLICATION_MODE"));
        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor("sync started", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Sync process started"));
        // The upload is signalled by the first addBill call to reach the server.
        waitFor("bill uploaded", () -> !server.calls("jws/inventory/addBill").isEmpty());
        JsonObject sent = server.calls("jws/inventory/addBill").get(0).json();
        assertEquals(customer, sent.get("patientId").getAsString());
        // The uploaded quantity is 4, the edited value, not the 5 first typed.
        assertEquals(4, sent.getAsJsonArray("billItems").get(0).getAsJsonObject().get("quantity").getAsInt());
        JsonObject stored = server.table("pharmacyBills").stream()
                .filter(b -> customer.equals(b.get("patientId").getAsString())).findFirst().get();
        // The server keeps the status the app sent.
        assertEquals(sent.get("status").getAsString(), stored.get("status").getAsString());
        // Room's offline-bill list empties once the upload is acknowledged, so the next sync has
        // nothing to send.
        waitFor("bill marked synced", () -> room(() -> DBJiyyoRoom.getInstance(app).generatedBillsDAO().getOfflinePharmacyBills()).isEmpty());

        settings.findViewById(R.id.syncDataButton).performClick();
        // A second sync finds no records, and the addBill count stays at 1, so the bill is not
        // sent twice.
        waitFor("nothing left", () -> "There are no records to be synced with the server.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.calls("jws/inventory/addBill").size());
    }

    /** Settings from the dashboard, the data-mode switch tapped; returns Settings. */
    private Activity mode(Activity dashboard) {
        // Opens Settings from the dashboard, presses the mode switch once (each call flips it) and
        // returns Settings.
        dashboard.findViewById(R.id.SettingsButton).performClick();
        Activity settings = SignIn.follow(app, dashboard, SettingsActivity.class);
        Screens.press(settings.findViewById(R.id.modeSwitch));
        return settings;
    }

    private Activity tile(Activity dashboard, String label) {
        // Searches only the tiles the grid has laid out, matching each tile's label text.
        RecyclerView grid = dashboard.findViewById(R.id.gridListofPharmaOptions);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.equals(((TextView) grid.getChildAt(i).findViewById(R.id.gridtextview)).getText().toString())) {
                grid.getChildAt(i).findViewById(R.id.layoutgrid).performClick();
                // Passing null to follow accepts whatever screen the tap starts.
                return SignIn.follow(app, dashboard, null);
            }
        }
        // Fails loudly when no laid-out tile carries the label.
        throw new AssertionError("no tile " + label);
    }

    private static int count(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        // Returns -1 when no adapter is set yet, so callers can tell "not loaded" apart from
        // "empty".
        return rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
    }

    private static View row(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        // Waits until position 0 has a bound view holder, so only the first row is ever returned.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }



    // ---- data other users made: the customer (the pharmacy's stock and a doctor's prescription as PharmacyTest makes them) ----

    private String customer(String name, String phone, String idn) {
        // A row for the server's patients table with a random id, tied to the pharmacist through
        // doctorIdn; returns the id.
        JsonObject row = new JsonObject();
        String id = UUID.randomUUID().toString();
        row.addProperty("id", id);
        row.addProperty("patientName", name);
        row.addProperty("patientPhoneNumber", phone);
        row.addProperty("patientAge", "41");
        row.addProperty("patientSex", "Female");
        row.addProperty("doctorIdn", idn);
        row.addProperty("updated", "2026-12-15T09:30:00Z");
        row.addProperty("lastPrescriptionDate", "2026-12-15T09:30:00Z");
        server.table("patients").add(row);
        return id;
    }
}
