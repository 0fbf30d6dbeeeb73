package com.calsafen.jiyyo.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderAddNewPatientActivity;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.pharmacy.adapters.PharmacyCustomerPrescriptionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.StandInServer;

/** The pharmacy's jobs, from the pharmacist's dashboard through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyTest {

    static {
        // Host.server() is first called when the class loads, ahead of any test instance's fields.
        Host.server();
    }

    private final StandInServer server = Host.server();
    /**
     * The activities this class started, oldest first; the last is on top. When it is empty, the
     * dashboard is on top.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Controllers this class has paused and stopped. Each enters once when covered and leaves when
     * it is destroyed or restarted, so no controller is stopped or restarted twice.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private Application app;
    private Activity dashboard;
    private String userId;
    private String idn;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        // Signs in a new pharmacist, then settles so the dashboard's first requests finish before
        // the test reads the preferences.
        dashboard = SignIn.as(app, "pharmacist");
        settle(400);
        userId = DoctorPrefs.getString(app, "USERID");
        idn = DoctorPrefs.getString(app, "idn");
    }

    /** Closes the screens left open, so none of them hears the next test's replies. */
    @After
    public void closeScreens() {
        // Each pop finishes the top screen and settles, which destroys it and restarts the screen
        // beneath, until none of this class's screens remain.
        while (!screens.isEmpty()) {
            pop();
        }
    }

    @Test
    public void theCustomersListPagesSearchesAndOpensEachCustomersPrescriptionsAndBills() {
        // 40 customers plus one more gives 41. With 40 rows on the first page, the list shows
        // "1/2", and the second page holds 1 row. The phone numbers run from 9000000011 to
        // 9000000050, all distinct.
        for (int i = 1; i <= 40; i++) {
            customer("Customer " + i, "90000000" + (10 + i));
        }
        String zoya = customer("Zoya Khan", "9811122233");

        Activity list = tile("My Customers");
        assertEquals(PharmacyAllCustomersActivity.class, list.getClass());
        // Opening the list makes exactly one list request.
        assertEquals(1, server.calls("jws/patient/opd/getAllPatientsByDoctor").size());
        assertTrue(Host.texts(list).contains("Total records - 41"));
        assertEquals("1/2", text(list, R.id.pageNumber));
        assertEquals(40, rows(list, R.id.manageOPDRecyclerView).getAdapter().getItemCount());
        // a row is as tall as what it shows, and the page scrolls the second customer onto the screen
        ViewGroup first = (ViewGroup) rows(list, R.id.manageOPDRecyclerView).getChildAt(0);
        // Measures the row at its own width with an unbounded height. A row whose measured height
        // equals its laid-out height is exactly as tall as its content.
        first.measure(View.MeasureSpec.makeMeasureSpec(first.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(first.getMeasuredHeight(), first.getHeight());
        View second = rows(list, R.id.manageOPDRecyclerView).getChildAt(1);
        // Asks the page to scroll the second row onto the screen, then checks that some part of it
        // is visible.
        second.requestRectangleOnScreen(new Rect(0, 0, second.getWidth(), second.getHeight()), true);
        assertTrue(second.getGlobalVisibleRect(new Rect()));
        // The customer added last is listed first, and the first-added customer is the one left
        // over for page two.
        assertEquals("Zoya Khan", text(row(list, R.id.manageOPDRecyclerView, 0), R.id.patientNameTextView));

        list.findViewById(R.id.forwardResults).performClick();
        settle(800);
        assertEquals("2/2", text(list, R.id.pageNumber));
        assertEquals(1, rows(list, R.id.manageOPDRecyclerView).getAdapter().getItemCount());
        assertEquals("Customer 1", text(row(list, R.id.manageOPDRecyclerView, 0), R.id.patientNameTextView));
        // The second page is requested as pageNumber 1, so pages are counted from 0.
        assertEquals(1, last("jws/patient/opd/getAllPatientsByDoctor").get("pageNumber").getAsInt());

        list.findViewById(R.id.searchButtonHeader).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.searchPatient)).setText("9811122");
        search.findViewById(R.id.doneButton).performClick();
        settle(800);
        // The search text is the beginning of the last customer's number and matches none of the
        // 90000000xx numbers, which leaves one result.
        assertEquals("9811122", last("jws/patient/opd/getAllPatientsByDoctor").get("query").getAsString());
        assertEquals(1, rows(list, R.id.manageOPDRecyclerView).getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("Total records - 1"));

        row(list, R.id.manageOPDRecyclerView, 0).findViewById(R.id.FullLinearlayout).performClick();
        Activity prescriptions = settle(600);
        assertEquals(PharmacyCustomerPrescriptionActivity.class, prescriptions.getClass());
        // Tapping the row asks for that customer's prescriptions by patientId.
        assertEquals(zoya, last("jws/prescription/getAllPrescriptions").get("patientId").getAsString());
        prescriptions.findViewById(R.id.buttonback).performClick();
        settle(300);

        row(list, R.id.manageOPDRecyclerView, 0).findViewById(R.id.allBillsTypeLayout).performClick();
        Activity bills = settle(600);
        assertEquals(PharmacyCustomerAllBills.class, bills.getClass());
        // The bills screen asks viewBills for the same customer; the last call's query carries the
        // patientId.
        assertEquals(zoya, server.calls("jws/inventory/viewBills").get(server.calls("jws/inventory/viewBills").size() - 1).query.get("patientId"));
    }

    @Test
    public void aPrescriptionBecomesABillMatchedAndPricedFromTheInventory() {
        String customer = customer("Ravi Kumar", "9822200011");
        String paracetamol = stock(userId, "Paracetamol", 50, 3);
        stock(userId, "Cetirizine", 20, 5);
        // The second medicine has no inventory id, so nothing in stock matches it. Cetirizine is
        // stocked but not prescribed.
        String prescription = prescription(userId, customer, medicine("Paracetamol", paracetamol), medicine("Unobtainium", ""));

        Activity preview = openPrescription(0);
        assertEquals(PharmacyPrescriptionPreviewActivity.class, preview.getClass());
        List<String> shown = Host.texts(preview);
        assertTrue(shown.contains("Paracetamol  500 mg 3 times"));
        // The preview lists both medicines, while the bill below keeps only the one matched to
        // stock.
        assertTrue(shown.stream().anyMatch(t -> t.startsWith("Unobtainium")));

        preview.findViewById(R.id.editButton).performClick();
        Activity bill = settle(1000);
        assertEquals(PharmacyGenerateBillActivity.class, bill.getClass());
        RecyclerView medicines = rows(bill, R.id.medicineInfoRecyclerView);
        assertEquals(1, medicines.getAdapter().getItemCount());
        assertEquals("Paracetamol  500 mg 3 times", text(row(bill, R.id.medicineInfoRecyclerView, 0), R.id.titleTextView));
        assertFalse(Host.texts(bill).stream().anyMatch(t -> t.contains("Unobtainium")));

        ((EditText) row(bill, R.id.medicineInfoRecyclerView, 0).findViewById(R.id.Quantity)).setText("4");
        bill.findViewById(R.id.saveBillButton).performClick();
        Activity view = settle(1000);
        assertTrue(ShadowToast.showedToast("BILL SAVED"));
        assertEquals(PharmacyViewBill.class, view.getClass());
        // 4 units at a unit price of 3 give a total of 12.0.
        assertTrue(Host.texts(view).contains("Total - 12.0"));
        assertTrue(Host.texts(view).contains("Quantity - 4"));
        assertTrue(Host.texts(view).contains("Unit Price (Rs) - 3"));

        JsonObject stored = only("pharmacyBills", "patientId", customer);
        assertEquals(prescription, stored.get("prescriptionId").getAsString());
        assertEquals(12.0, stored.get("total").getAsDouble(), 0);
        JsonObject item = stored.getAsJsonArray("billItems").get(0).getAsJsonObject();
        assertEquals(paracetamol, item.get("itemId").getAsString());
        assertEquals(4, item.get("quantity").getAsInt());
        // Saving the bill marks its prescription as pharmacyBillGenerated on the server.
        assertTrue(only("prescriptions", "id", prescription).get("pharmacyBillGenerated").getAsBoolean());
    }

    @Test
    public void eachMedicineOfABillKeepsItsOwnQuantityAfterAnotherIsDeleted() {
        String customer = customer("Suresh Pillai", "9866600055");
        List<String> ids = new ArrayList<>();
        JsonObject[] medicines = new JsonObject[3];
        for (int i = 0; i < medicines.length; i++) {
            // Three stocked medicines, each at a unit price of 1 with 100 in stock, so the
            // quantities are not limited by stock.
            ids.add(stock(userId, "Medicine " + i, 100, 1));
            medicines[i] = medicine("Medicine " + i, ids.get(i));
        }
        prescription(userId, customer, medicines);

        Activity bill = generate(openPrescription(0));
        assertEquals(3, rows(bill, R.id.medicineInfoRecyclerView).getAdapter().getItemCount());
        for (int i = 0; i < medicines.length; i++) {
            ((EditText) row(bill, R.id.medicineInfoRecyclerView, i).findViewById(R.id.Quantity)).setText(String.valueOf(i + 1));
        }
        // The first row, with quantity 1, is deleted after all three quantities are typed.
        row(bill, R.id.medicineInfoRecyclerView, 0).findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        settle(300);
        bill.findViewById(R.id.saveBillButton).performClick();
        assertEquals(PharmacyViewBill.class, settle(1000).getClass());

        JsonArray items = only("pharmacyBills", "patientId", customer).getAsJsonArray("billItems");
        assertEquals(2, items.size());
        // The item from stock entry i must keep quantity i+1: the second medicine keeps 2 and the
        // third keeps 3.
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            assertEquals(ids.indexOf(item.get("itemId").getAsString()) + 1, item.get("quantity").getAsInt());
        }
    }

    @Test
    public void theBillScreenRefusesOutOfStockMedicinesAndAnEmptyQuantity() {
        String customer = customer("Meena Das", "9833300022");
        // ORS has 0 in stock and Zinc has 10; each gets its own prescription.
        String ors = stock(userId, "ORS", 0, 2);
        String zinc = stock(userId, "Zinc", 10, 1);
        prescription(userId, customer, medicine("ORS", ors));
        prescription(userId, customer, medicine("Zinc", zinc));

        // The test relies on ORS's prescription being listed second, at position 1.
        Activity outOfStock = generate(openPrescription(1));
        outOfStock.findViewById(R.id.saveBillButton).performClick();
        assertTrue(ShadowToast.showedToast("Some Medicines in prescription are out of stock please replace them or delete them."));
        outOfStock.findViewById(R.id.backButton).performClick();
        settle(300);
        // After the back tap, one more screen is closed before the next prescription is opened.
        pop();

        Activity empty = generate(openPrescription(0));
        empty.findViewById(R.id.saveBillButton).performClick();
        assertTrue(ShadowToast.showedToast("Please enter the quantity of medicine"));
        // Neither refusal may have sent a bill for this customer.
        assertTrue(server.calls("jws/inventory/addBill").stream().noneMatch(c -> c.json().get("patientId").getAsString().equals(customer)));
    }

    @Test
    public void aCustomersBillIsViewedEditedDispensedForFreeAndAnotherDeleted() {
        String customer = customer("Kiran Rao", "9844400033");
        // Amoxicillin at 7 per unit with 30 in stock; cough syrup at 40 per unit with 12 in stock.
        String amoxicillin = stock(userId, "Amoxicillin", 30, 7);
        String cough = stock(userId, "Cough syrup", 12, 40);
        prescription(userId, customer, medicine("Amoxicillin", amoxicillin));
        prescription(userId, customer, medicine("Cough syrup", cough));
        // The two bills come to 10 × 7 = 70 and 1 × 40 = 40 for the medicines on their
        // prescriptions.
        billFromPrescription(1, "10");
        billFromPrescription(0, "1");

        Activity list = tile("My Customers");
        row(list, R.id.manageOPDRecyclerView, 0).findViewById(R.id.allBillsTypeLayout).performClick();
        Activity bills = settle(800);
        assertEquals(2, rows(bills, R.id.billItemPharmacy).getAdapter().getItemCount());
        // Picks the amoxicillin bill by its charges containing 70; the 40 bill's charges do not
        // contain it.
        int amox = text(row(bills, R.id.billItemPharmacy, 0), R.id.txtCharges).contains("70") ? 0 : 1;

        row(bills, R.id.billItemPharmacy, amox).findViewById(R.id.viewButton).performClick();
        Activity view = settle(800);
        assertTrue(Host.texts(view).toString(), Host.texts(view).contains("Total - 70.0"));
        row(view, R.id.medicineInfoRecyclerView, 0).findViewById(R.id.editQuantityOfMedicine).performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.editTextMedicineQuantity)).setText("6");
        quantity.findViewById(R.id.yesButton).performClick();
        settle(600);
        assertTrue(ShadowToast.showedToast("Quantity edited succesfully"));
        // The edited bill is found through the id of the last editBill call. Changing the quantity
        // from 10 to 6 gives 6 × 7 = 42.0.
        JsonObject bill = only("pharmacyBills", "id", last("jws/inventory/editBill").get("id").getAsString());
        assertEquals(42.0, bill.get("total").getAsDouble(), 0);
        view.findViewById(R.id.backButton).performClick();
        settle(600);

        row(bills, R.id.billItemPharmacy, amox).findViewById(R.id.viewButton).performClick();
        view = settle(800);
        assertTrue(Host.texts(view).contains("Total - 42.0"));
        assertTrue(Host.texts(view).contains("Quantity - 6"));
        view.findViewById(R.id.despenseForFree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        settle(800);
        assertTrue(ShadowToast.showedToast("Bill dispensed for free"));
        // bill is the object held in the server table, so its status change after dispensing is
        // read from it directly.
        assertEquals("Free", bill.get("status").getAsString());
        assertTrue(bill.get("medicineDispened").getAsBoolean());
        // Dispensing takes the bill's 6 units out of stock: 30 - 6 = 24.
        assertEquals(24, only("inventory", "id", amoxicillin).get("itemQuantity").getAsInt());
        assertEquals("Free", text(row(bills, R.id.billItemPharmacy, amox), R.id.statusOfBillingText));

        // 1 - amox is the other bill's row, which is undispensed and so can be deleted.
        row(bills, R.id.billItemPharmacy, 1 - amox).findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        settle(600);
        assertEquals(1, rows(bills, R.id.billItemPharmacy).getAdapter().getItemCount());
        assertEquals(1, rows("pharmacyBills", "patientId", customer).size());

        // The remaining bill has been dispensed, so deleting it is refused and it stays stored.
        row(bills, R.id.billItemPharmacy, 0).findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        settle(600);
        assertTrue(ShadowToast.showedToast("Error : A dispensed bill cannot be deleted"));
        assertEquals(1, rows("pharmacyBills", "patientId", customer).size());
    }

    @Test
    public void aNewCustomerIsStoredAndListedUnderMyCustomers() {
        Activity add = tile("Add New Customer");
        assertEquals(ProviderAddNewPatientActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.patientNameEditText)).setText("Farah Ali");
        ((EditText) add.findViewById(R.id.phoneNumberEditText)).setText("9855500044");
        ((EditText) add.findViewById(R.id.edittextPatientAge)).setText("29");
        add.findViewById(R.id.radiobtn_female).performClick();
        add.findViewById(R.id.saveButton).performClick();
        settle(1500);
        JsonObject stored = only("patients", "patientPhoneNumber", "9855500044");
        assertEquals("Farah Ali", stored.get("patientName").getAsString());
        assertEquals(idn, stored.get("doctorIdn").getAsString());
        // Closes the add screen and anything it started, so the tile below is tapped on the
        // dashboard.
        closeScreens();

        Activity list = tile("My Customers");
        assertEquals(1, rows(list, R.id.manageOPDRecyclerView).getAdapter().getItemCount());
        assertEquals("Farah Ali", text(row(list, R.id.manageOPDRecyclerView, 0), R.id.patientNameTextView));
        assertEquals("9855500044", text(row(list, R.id.manageOPDRecyclerView, 0), R.id.phoneNumberTextView));
    }

    // ---- the app's own screens ----

    /** Taps a tile of the dashboard's menu and returns the screen it opens. */
    private Activity tile(String label) {
        // Always taps the dashboard held since sign-in, whatever screen this class currently has
        // on top.
        RecyclerView grid = dashboard.findViewById(R.id.gridListofPharmaOptions);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.equals(text(grid.getChildAt(i), R.id.gridtextview))) {
                grid.getChildAt(i).findViewById(R.id.layoutgrid).performClick();
                return settle(1000);
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** My Customers, the first customer's prescriptions, and the preview of the one at the position. */
    private Activity openPrescription(int position) {
        Activity list = tile("My Customers");
        // Always opens the first customer's row, so tests that use it seed a single customer.
        row(list, R.id.manageOPDRecyclerView, 0).findViewById(R.id.FullLinearlayout).performClick();
        Activity prescriptions = settle(800);
        row(prescriptions, R.id.prescriptionItemPharmacy, position).findViewById(R.id.viewButton).performClick();
        return settle(600);
    }

    private Activity generate(Activity preview) {
        preview.findViewById(R.id.editButton).performClick();
        return settle(1000);
    }

    /** Bills the first customer's prescription at the position with the quantity, back to the dashboard. */
    private void billFromPrescription(int position, String quantity) {
        Activity bill = generate(openPrescription(position));
        ((EditText) row(bill, R.id.medicineInfoRecyclerView, 0).findViewById(R.id.Quantity)).setText(quantity);
        bill.findViewById(R.id.saveBillButton).performClick();
        // A saved bill opens the bill view. Popping every screen afterwards leaves the dashboard
        // on top for the next call.
        assertEquals(PharmacyViewBill.class, settle(800).getClass());
        while (!screens.isEmpty()) {
            pop();
        }
    }

    // ---- data other users made: customers (patients), the pharmacy's stock, a doctor's prescriptions ----

    private String customer(String name, String phone) {
        JsonObject row = new JsonObject();
        String id = UUID.randomUUID().toString();
        row.addProperty("id", id);
        // uid is "C" followed by the phone number from its seventh digit on: 9822200011 gives
        // C0011.
        row.addProperty("uid", "C" + phone.substring(6));
        row.addProperty("patientName", name);
        row.addProperty("patientPhoneNumber", phone);
        row.addProperty("patientAge", "34");
        row.addProperty("patientSex", "Female");
        row.addProperty("patientAddress", "Sector 4");
        row.addProperty("doctorIdn", idn);
        server.table("patients").add(row);
        return id;
    }

    static String stock(String userId, String name, int quantity, int price) {
        JsonObject row = new JsonObject();
        String id = UUID.randomUUID().toString();
        row.addProperty("id", id);
        row.addProperty("inventoryItemName", name);
        row.addProperty("inventoryItemType", "Tablet");
        row.addProperty("itemQuantity", quantity);
        // The unit price is what bill totals are worked out from, such as 4 × 3 = 12.0.
        row.addProperty("unitPrice", price);
        row.addProperty("addedByUserId", userId);
        Host.server().table("inventory").add(row);
        return id;
    }

    static JsonObject medicine(String name, String inventoryId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", UUID.randomUUID().toString());
        item.addProperty("itemName", name);
        item.addProperty("itemType", "Medicine");
        item.addProperty("dose", "500 mg");
        // Together with the dose, this frequency produces the shown text "<name>  500 mg 3 times".
        item.addProperty("frequency", "3");
        // An empty inventoryId leaves the medicine unmatched to stock.
        item.addProperty("inventoryId", inventoryId);
        return item;
    }

    static String prescription(String userId, String customer, JsonObject... medicines) {
        JsonObject row = new JsonObject();
        String id = UUID.randomUUID().toString();
        row.addProperty("id", id);
        // The prescription belongs to the pharmacist through providerId and to the customer
        // through patientId.
        row.addProperty("providerId", userId);
        row.addProperty("patientId", customer);
        row.addProperty("recordType", "OPD");
        row.addProperty("creationDate", "15-12-2026");
        row.addProperty("diagnosisStr", "Fever");
        row.addProperty("sysmptomsStr", "Headache");
        JsonArray items = new JsonArray();
        for (JsonObject m : medicines) {
            items.add(m);
        }
        row.add("prescriptionItems", items);
        Host.server().table("prescriptions").add(row);
        return id;
    }

    // ---- reading what is shown and stored ----

    private List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        // Iterates over a copy, so rows the server adds while the loop runs do not disturb it.
        // Rows without the key are skipped.
        for (JsonObject row : new ArrayList<>(server.table(table))) {
            if (row.has(key) && value.equals(row.get(key).getAsString())) {
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject only(String table, String key, String value) {
        List<JsonObject> found = rows(table, key, value);
        // Fails unless exactly one row matches, so duplicate or missing rows are caught.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private JsonObject last(String path) {
        List<StandInServer.Call> calls = server.calls(path);
        // Fails, naming the path, when the server got no such call, instead of failing on an
        // index.
        assertFalse(path, calls.isEmpty());
        return calls.get(calls.size() - 1).json();
    }

    private static RecyclerView rows(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static View row(Activity screen, int list, int position) {
        // Scrolls first and runs the looper for 50 ms, so a row beyond the visible ones is bound
        // before its holder is looked up.
        rows(screen, list).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = rows(screen, list).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        // Trims the text, so padding in the layouts does not affect comparisons.
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    // ---- the host: a phone's activity stack ----

    /**
     * Lets the loopers run, the clock for twice millis and real time for at least millis (the server
     * answers on other threads), starting each screen the app starts (the one beneath stops) and closing each one it finishes
     * (the one beneath comes back). Returns the screen on top.
     */
    private Activity settle(long millis) {
        // Each turn moves the clock 20 ms and sleeps 10 ms of real time. For example, settle(1000)
        // runs 100 turns: 2000 ms on the clock and at least 1000 ms of real time. A value under 10
        // runs no turns.
        for (long turn = 0; turn < millis / 10; turn++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The screen beneath is paused and stopped only if it is not already in stopped.
                if (!screens.isEmpty() && stopped.add(top())) {
                    top().pause().stop();
                }
                // setup() creates, starts and resumes the new activity. The turn then skips the
                // finish check and the sleep.
                screens.add(Robolectric.buildActivity(type(next), next).setup());
                continue;
            }
            // Loops over a copy, because finished screens are removed from screens inside the
            // loop.
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    // A screen that was already stopped only needs destroying; one still running
                    // is paused and stopped first.
                    if (stopped.remove(screen)) {
                        screen.destroy();
                    } else {
                        screen.pause().stop().destroy();
                    }
                    screens.remove(screen);
                    // When the covered screen was stopped, it is restarted and resumed so it is
                    // running again.
                    if (!screens.isEmpty() && stopped.remove(top())) {
                        top().restart().resume();
                    }
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Returns the dashboard when this class has no screens of its own.
        return screens.isEmpty() ? dashboard : top().get();
    }

    private void pop() {
        top().get().finish();
        // Settles for 100 ms, which is 10 turns, so the finish is noticed and the screen beneath
        // comes back.
        settle(100);
    }

    private ActivityController<? extends Activity> top() {
        return screens.get(screens.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> type(Intent intent) {
        try {
            // Resolves the activity class from the intent's component name. An unknown class stops
            // the test with IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
