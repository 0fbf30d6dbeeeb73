/*
 * Robolectric tests that drive the doctor's billing screens by clicking their views and then check
 * both what the screens show and what the server object from Host.server() has stored or been
 * called with. Most tests sign in as a doctor, add a patient row to the "patients" table, and
 * build a bill through createBill, which the later steps reuse. Each test waits on the main looper
 * or on waitFor conditions because the server replies arrive asynchronously, and only the "bills"
 * table is emptied between tests. The legacy tests run their steps inside Host.unreachable and
 * check that the loading spinner is hidden again afterwards.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;
import static standin.host.Host.unreachable;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.care_provider.views.billing.ViewBillDetailProviderActivity;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.AllBillActivity;
import com.calsafen.jiyyo.views.EditBillItemActivity;
import com.calsafen.jiyyo.views.NewBillActivity;
import com.google.android.material.tabs.TabLayout;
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

import java.util.List;

import standin.host.Host;
import standin.host.SignIn;

/** A doctor creates a bill for a patient: its lines, the running total and what the server stores. */
@RunWith(RobolectricTestRunner.class)
public class ProviderBillsTest {

    static {
        // Calls Host.server() once when the class loads, before setUp or any test method reaches
        // it.
        Host.server();
    }

    private Application app;

    @Before
    public void setUp() {
        // The Robolectric application is shared by sign-in, preferences reads and the activities
        // each test builds.
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        // Only bills are cleared, so every test starts with an empty table and may assert size 1
        // and read get(0); the patients table keeps rows, which is why patient() makes each id
        // unique.
        Host.server().table("bills").clear();
    }

    @Test
    public void aBillOfTwoLinesIsTotalledAsTheCodeComputesAndStored() {
        // Sign-in must come before patient(), because patient() copies the "idn" value that
        // sign-in leaves in DoctorPrefs.
        SignIn.as(app, "doctor");
        String patientId = patient();
        createBill(patientId);

        List<JsonObject> stored = Host.server().table("bills");
        assertEquals(1, stored.size());
        JsonObject bill = stored.get(0);
        assertEquals(patientId, bill.get("recordId").getAsString());
        // The stored bill carries the signed-in doctor's idn, read the same way patient() reads
        // it.
        assertEquals(DoctorPrefs.getString(app, "idn"), bill.get("idn").getAsString());
        JsonArray lines = bill.getAsJsonArray("billingItems");
        assertEquals("Consultation", lines.get(0).getAsJsonObject().get("description").getAsString());
        // The first line is 200 charges, less 10% discount (180), plus 5% tax (189): the dialog
        // shows "189.0", but the server keeps "189".
        assertEquals("189", lines.get(0).getAsJsonObject().get("finalAmount").getAsString());
        // 189 for Consultation plus 100 for Dressing gives 289.
        assertEquals("289", bill.get("finalAmountTotal").getAsString());
        assertEquals("Unpaid", bill.get("billingStatus").getAsString());
    }

    @Test
    public void aBillsItemsAreAddedEditedAndDeletedThenItIsPaidAndDeleted() {
        SignIn.as(app, "doctor");
        // createBill leaves the activity on its All Bills page, whose list should then hold the
        // one new bill.
        ProviderCreateBillActivity bills = createBill(patient());
        RecyclerView list = bills.findViewById(R.id.allBillRecyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(Host.texts(bills).contains("289"));

        View row = list.getChildAt(0);
        row.findViewById(R.id.dotButton).performClick();
        row.findViewById(R.id.editButton).performClick();
        // The edit button only starts an intent, so the detail screen is built by hand from the
        // intent it recorded.
        Intent next = shadowOf(app).getNextStartedActivity();
        ViewBillDetailProviderActivity detail = Robolectric.buildActivity(ViewBillDetailProviderActivity.class, next).setup().get();
        RecyclerView items = detail.findViewById(R.id.viewBillItemRecyclerView);
        waitFor(() -> items.getChildCount() == 2);
        TextView total = detail.findViewById(R.id.totalAmountTextView);
        assertEquals("289", total.getText().toString());

        // Adding Bandage at 50 with no discount or tax raises 289 to 339.
        detail.findViewById(R.id.relAdd).performClick();
        line(ShadowDialog.getLatestDialog(), "Bandage", "50", "", "");
        waitFor(() -> items.getChildCount() == 3);
        assertEquals("339", total.getText().toString());

        // Position 1 is Dressing; changing it from 100 to 120 adds 20, so the total goes from 339
        // to 359.
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editBtn).performClick();
        line(ShadowDialog.getLatestDialog(), "Dressing", "120", "", "");
        // This waits for the text rather than the row count, because an edit keeps three rows.
        waitFor(() -> "359".equals(total.getText().toString()));

        // Position 2 is the Bandage just added; removing its 50 gives 309.
        items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.deleteBtn).performClick();
        // Delete only asks first; the confirm button in the latest dialog performs it.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        waitFor(() -> items.getChildCount() == 2);
        assertEquals("309", total.getText().toString());
        JsonObject bill = Host.server().table("bills").get(0);
        // The server bill is updated as well, not only the total shown on screen.
        assertEquals("309", bill.get("finalAmountTotal").getAsString());

        // paid in parts, the amounts summed as entered (in decimals, not doubles): All Bills shows them
        pay(detail, "100.1");
        pay(detail, "8.3");
        // pay() does not wait, so the test waits until the server has recorded both payment calls.
        waitFor(() -> Host.server().calls("jws/patient/opd/markBillAsPaid").size() == 2);
        // A fresh activity is built so All Bills loads the bill again from the server: 100.1 + 8.3
        // = 108.4 paid and 309 − 108.4 = 200.6 left.
        ProviderCreateBillActivity again = Robolectric.buildActivity(ProviderCreateBillActivity.class,
                new Intent(app, ProviderCreateBillActivity.class).putExtra("patientId", bill.get("recordId").getAsString())).setup().get();
        waitFor("All Bills showing what was paid and what is left",
                () -> Host.texts(again).contains("108.4") && Host.texts(again).contains("200.6"));
        // Paying the 200.6 left brings the paid amount to 309, so the status becomes Paid.
        pay(detail, "200.6");
        waitFor(() -> Host.server().calls("jws/patient/opd/markBillAsPaid").size() == 3);
        assertEquals("Paid", Host.server().table("bills").get(0).get("billingStatus").getAsString());
        assertEquals("309", Host.server().table("bills").get(0).get("paidAmount").getAsString());

        // The row view captured earlier still belongs to the first activity's list, so the bill is
        // deleted from there.
        row.findViewById(R.id.dotButton).performClick();
        row.findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        waitFor(() -> Host.server().table("bills").isEmpty());
    }

    @Test
    public void aLineNeedsADescriptionAndChargesAndNoLineSendsNoBill() {
        SignIn.as(app, "doctor");
        ProviderCreateBillActivity bills = Robolectric.buildActivity(ProviderCreateBillActivity.class,
                new Intent(app, ProviderCreateBillActivity.class).putExtra("patientId", patient())).setup().get();
        ((TabLayout) bills.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        bills.findViewById(R.id.addNewRowButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving an empty dialog marks the description field first.
        dialog.findViewById(R.id.saveButton).performClick();
        assertEquals("This field is required", ((EditText) dialog.findViewById(R.id.descriptionEditText)).getError().toString());
        ((EditText) dialog.findViewById(R.id.descriptionEditText)).setText("X-ray");
        dialog.findViewById(R.id.saveButton).performClick();
        // With a description but no charges, the charges field gets the error next.
        assertEquals("This field is required", ((EditText) dialog.findViewById(R.id.chargesEditText)).getError().toString());
        // A failed save leaves the dialog open.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.closeButton).performClick();

        // The number of addBilling calls is recorded here, so the assertion below shows that
        // Create with no saved lines sends no new one.
        int sent = Host.server().calls("jws/patient/opd/addBilling").size();
        addTab(bills, R.id.createBillButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, Host.server().calls("jws/patient/opd/addBilling").size());
    }

    @Test
    public void aBillLineIsPickedFromTheBillingItemsSetInSettings() {
        android.app.Activity dashboard = SignIn.as(app, "doctor");
        // Billing items are set up through the UI, going from the dashboard to Settings and then
        // to Manage Billing.
        dashboard.findViewById(R.id.ll_settings).performClick();
        android.app.Activity settings = SignIn.follow(app, dashboard, com.calsafen.jiyyo.SettingsActivity.class);
        settings.findViewById(R.id.manageBillingbutton).performClick();
        android.app.Activity items = SignIn.follow(app, settings, com.calsafen.jiyyo.ManageBillingActivity.class);
        items.findViewById(R.id.addBillingItem).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.itemNameEditText)).setText("X-ray chest");
        ((EditText) add.findViewById(R.id.chargesEditText)).setText("500");
        ((EditText) add.findViewById(R.id.discountEditText)).setText("10");
        ((EditText) add.findViewById(R.id.taxEditText)).setText("5");
        add.findViewById(R.id.saveBtn).performClick();
        // The listed item shows its charges as "500".
        waitFor("the item listed", () -> Host.texts(items).contains("X-ray chest") && Host.texts(items).contains("500"));

        ProviderCreateBillActivity bills = Robolectric.buildActivity(ProviderCreateBillActivity.class,
                new Intent(app, ProviderCreateBillActivity.class).putExtra("patientId", patient())).setup().get();
        ((TabLayout) bills.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        bills.findViewById(R.id.addNewRowButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog line = ShadowDialog.getLatestDialog();
        android.widget.AutoCompleteTextView description = line.findViewById(R.id.descriptionEditText);
        // The description field only gets an adapter once the billing items are loaded, so typing
        // before then could not suggest anything.
        waitFor("the items offered", () -> description.getAdapter() != null);
        description.setText("X-r");
        // "X-r" matches only the item added in Settings.
        waitFor("the item suggested", () -> description.getAdapter().getCount() == 1);
        description.showDropDown();
        // The drop-down's list is reached through the AutoCompleteTextView's private mPopup field,
        // because the widget has no public getter for it.
        android.widget.ListView offered = ((android.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers
                .getField(description, "mPopup")).getListView();
        waitFor("the suggestion shown", () -> offered.getChildCount() == 1);
        // Choosing the suggestion fills charges 500, discount 10 and tax 5 from the stored item.
        offered.performItemClick(offered.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500", ((EditText) line.findViewById(R.id.chargesEditText)).getText().toString());
        assertEquals("10", ((EditText) line.findViewById(R.id.discountEditText)).getText().toString());
        assertEquals("5", ((EditText) line.findViewById(R.id.taxEditText)).getText().toString());
        // 500 less 10% is 450, and 5% tax on that makes 472.5.
        assertEquals("472.5", ((TextView) line.findViewById(R.id.balanceTextView)).getText().toString());
        line.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        addTab(bills, R.id.createBillButton).performClick();
        waitFor(() -> Host.server().table("bills").size() == 1);
        JsonObject stored = Host.server().table("bills").get(0).getAsJsonArray("billingItems").get(0).getAsJsonObject();
        assertEquals("X-ray chest", stored.get("description").getAsString());
        // The stored line keeps the raw charges as "amount" and the computed balance as
        // "finalAmount".
        assertEquals("500", stored.get("amount").getAsString());
        assertEquals("472.5", stored.get("finalAmount").getAsString());
    }

    @Test
    public void aLineEditedInItsTextAloneOrWithItsDiscountClearedKeepsItsBalanceWhereTheLocaleWritesCommas() {
        SignIn.as(app, "doctor");
        // The patient is added before the locale changes, so only the billing screens run under
        // Germany.
        String patientId = patient();
        java.util.Locale before = java.util.Locale.getDefault();
        // Under the German locale, "%s"-style formatting of decimals could write commas; the
        // assertions below expect dots.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            ProviderCreateBillActivity bills = Robolectric.buildActivity(ProviderCreateBillActivity.class,
                    new Intent(app, ProviderCreateBillActivity.class).putExtra("patientId", patientId)).setup().get();
            ((TabLayout) bills.findViewById(R.id.tabLayout)).getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            // 200.5 less 10% is 180.45; with no tax the balance stays the same.
            addLine(bills, "Consultation", "200.5", "10", "", "180.45");
            addLine(bills, "Dressing", "100", "", "", "100.0");
            TextView total = (TextView) addTab(bills, R.id.totalAmountTextView);
            // 180.45 plus 100 is 280.45.
            assertEquals("280.45", total.getText().toString());

            RecyclerView lines = (RecyclerView) addTab(bills, R.id.newBillReyclerView);
            lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editButton).performClick();
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.descriptionEditText)).setText("Consultation, follow-up");
            // Changing only the text must not alter the 280.45 total.
            edit.findViewById(R.id.saveButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("280.45", total.getText().toString());

            lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editButton).performClick();
            edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.discountEditText)).setText("");
            edit.findViewById(R.id.saveButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("300.5", total.getText().toString());

            addTab(bills, R.id.createBillButton).performClick();
            waitFor(() -> Host.server().table("bills").size() == 1);
            JsonObject bill = Host.server().table("bills").get(0);
            assertEquals("Consultation, follow-up", bill.getAsJsonArray("billingItems").get(0).getAsJsonObject().get("description").getAsString());
            assertEquals("300.5", bill.get("finalAmountTotal").getAsString());
        } finally {
            // The old default is restored even if an assertion fails, so other tests keep their
            // locale.
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void twoBillsAreDeletedOneAfterTheOtherFromAllBills() {
        SignIn.as(app, "doctor");
        String patientId = patient();
        // Two bills for one patient; the second call's activity is the one whose list is checked.
        createBill(patientId);
        ProviderCreateBillActivity bills = createBill(patientId);
        RecyclerView list = bills.findViewById(R.id.allBillRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();

        // Each pass deletes whatever is at position 0, so left counts the bills expected
        // afterwards: first 1, then 0.
        for (int left = 1; left >= 0; left--) {
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            row.findViewById(R.id.dotButton).performClick();
            row.findViewById(R.id.deleteButton).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
            // The lambda needs an effectively final copy of the loop variable.
            int expected = left;
            // Both the server table and the adapter must reach the count before the next pass
            // reads position 0.
            waitFor(() -> Host.server().table("bills").size() == expected && list.getAdapter().getItemCount() == expected);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLegacyBillListStopsLoadingWhenTheServerCannotBeReached() throws Exception {
        SignIn.as(app, "doctor");
        // Opening the bill's row asserts that the detail screen was requested; that screen is
        // never built here.
        opened(createBill(patient()));

        unreachable(() -> {
            AllBillActivity all = Robolectric.buildActivity(AllBillActivity.class, new Intent(app, AllBillActivity.class)).setup().get();
            // setup() lets the looper run, so the refused connection's reply may already have come
            View spinner = all.findViewById(R.id.loading);
            // The spinner has to end up hidden even though the list request gets no reply.
            waitFor("the spinner hidden", () -> spinner.getVisibility() == View.GONE);
        });
    }

    @Test
    public void aLegacyBillDeleteStopsLoadingWhenTheServerCannotBeReached() throws Exception {
        SignIn.as(app, "doctor");
        opened(createBill(patient()));
        // The legacy list is built while the server can still be reached, so it loads the one
        // bill.
        AllBillActivity all = Robolectric.buildActivity(AllBillActivity.class, new Intent(app, AllBillActivity.class)).setup().get();
        RecyclerView list = all.findViewById(R.id.allBillRecyclerView);
        View spinner = all.findViewById(R.id.loading);
        // Waiting until the spinner is gone after loading means the GONE check below can only come
        // from the delete.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && spinner.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();

        unreachable(() -> {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
            // Confirming the delete shows the spinner before the request fails.
            assertEquals(View.VISIBLE, spinner.getVisibility());
            waitFor("the spinner hidden", () -> spinner.getVisibility() == View.GONE);
        });
        // The failed delete leaves the bill on the server.
        assertEquals(1, Host.server().table("bills").size());
    }

    @Test
    public void aLegacyNewBillStopsLoadingWhenTheServerCannotBeReached() throws Exception {
        SignIn.as(app, "doctor");
        // Opening the bill first leaves the data in the preferences the legacy new-bill screen
        // reads.
        opened(createBill(patient()));
        NewBillActivity bill = Robolectric.buildActivity(NewBillActivity.class, new Intent(app, NewBillActivity.class)).setup().get();
        bill.findViewById(R.id.addNewRowButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // line() fills and saves one row without checking its balance.
        line(ShadowDialog.getLatestDialog(), "X-ray", "500", "", "");

        unreachable(() -> {
            bill.findViewById(R.id.saveButton).performClick();
            View spinner = bill.findViewById(R.id.loading);
            assertEquals(View.VISIBLE, spinner.getVisibility());
            waitFor("the spinner hidden", () -> spinner.getVisibility() == View.GONE);
        });
        // The save fails, so the table still holds only the bill made by createBill.
        assertEquals(1, Host.server().table("bills").size());
    }

    @Test
    public void aLegacyBillItemDeletedOnTheEditScreenLeavesItsList() {
        SignIn.as(app, "doctor");
        opened(createBill(patient()));
        AllBillActivity all = Robolectric.buildActivity(AllBillActivity.class, new Intent(app, AllBillActivity.class)).setup().get();
        RecyclerView list = all.findViewById(R.id.allBillRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editButton).performClick();
        // The edit screen is built from the intent the row's edit button started.
        EditBillItemActivity edit = Robolectric.buildActivity(EditBillItemActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView items = edit.findViewById(R.id.editBillReyclerView);
        TextView total = edit.findViewById(R.id.totalAmountTextView);
        assertEquals(2, items.getAdapter().getItemCount());
        // The legacy screen writes the total with a label and keeps the ".0".
        assertEquals("Total Amount : 289.0", total.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        // The server bill loses the deleted item, which is position 0, Consultation.
        waitFor(() -> Host.server().table("bills").get(0).getAsJsonArray("billingItems").size() == 1);
        // The list on screen must drop the row as well, not only the server copy.
        waitFor("the deleted item gone from the list", () -> items.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.texts(edit).contains("Dressing") && !Host.texts(edit).contains("Consultation"));
        // With Consultation's 189 removed, only Dressing's 100 is left.
        assertEquals("Total Amount : 100.0", total.getText().toString());
    }

    /**
     * The bill's row on All Bills opened, which hands the patient and the bill to the next screens through
     * the shared preferences the legacy bill screens read.
     */
    private void opened(ProviderCreateBillActivity bills) {
        // This list belongs to the All Bills page of the activity passed in, which must show
        // exactly one bill.
        RecyclerView list = bills.findViewById(R.id.allBillRecyclerView);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        row.findViewById(R.id.dotButton).performClick();
        row.findViewById(R.id.editButton).performClick();
        // The edit button has to start ViewBillDetailProviderActivity; the intent is consumed here
        // and not built into an activity.
        assertEquals(ViewBillDetailProviderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The bill's Pay button: the amount paid typed and saved. */
    private static void pay(ViewBillDetailProviderActivity detail, String amount) {
        // Pay opens a dialog, and its latest instance holds the amount field.
        detail.findViewById(R.id.amtToPayButton).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.amtPaidEditText)).setText(amount);
        // This returns without waiting; callers wait on the server's markBillAsPaid calls.
        pay.findViewById(R.id.saveButton).performClick();
    }

    /** A patient of this doctor, as the doctor's patient list (server table "patients") holds them. */
    private String patient() {
        JsonObject row = new JsonObject();
        // nanoTime keeps ids apart across tests, since the patients table is not cleared.
        String id = "patient-" + System.nanoTime();
        row.addProperty("id", id);
        row.addProperty("patientName", "Asha Rao");
        row.addProperty("patientSex", "Female");
        row.addProperty("patientAge", "34");
        // The row is tied to the signed-in doctor through the idn in DoctorPrefs, so sign-in must
        // come first.
        row.addProperty("idn", DoctorPrefs.getString(app, "idn"));
        Host.server().table("patients").add(row);
        return id;
    }

    /** The patient file's Bills button, the Add New Bill tab, two lines and Create. */
    private ProviderCreateBillActivity createBill(String patientId) {
        // The extras are the patient details the billing screen receives from the patient file.
        ProviderCreateBillActivity bills = Robolectric.buildActivity(ProviderCreateBillActivity.class,
                new Intent(app, ProviderCreateBillActivity.class).putExtra("patientId", patientId)
                        .putExtra("patientname", "Asha Rao").putExtra("patient_age", "34")
                        .putExtra("patientAgeString", "Years").putExtra("patient_sex", "Female")).setup().get();
        ((TabLayout) bills.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the pager really moved to the Add New Bill page before any lines are added.
        assertEquals(1, ((ViewPager) bills.findViewById(R.id.viewPager)).getCurrentItem());

        // 200 less 10% is 180, plus 5% tax is 189.0; Dressing stays 100.0.
        addLine(bills, "Consultation", "200", "10", "5", "189.0");
        addLine(bills, "Dressing", "100", "", "", "100.0");
        // The page total is 189.0 + 100.0 = 289.0.
        assertEquals("289.0", ((TextView) addTab(bills, R.id.totalAmountTextView)).getText().toString());

        addTab(bills, R.id.createBillButton).performClick();
        // Waiting for the pager to return to page 0 is what marks the bill as created, so callers
        // can read the All Bills list.
        waitFor(() -> ((ViewPager) bills.findViewById(R.id.viewPager)).getCurrentItem() == 0);
        return bills;
    }

    /** A view of the Add New Bill page (the All Bills page has views of the same ids). */
    private static View addTab(ProviderCreateBillActivity bills, int id) {
        // The ViewPager's children are only the pages it has created, so the search covers those.
        ViewPager pager = bills.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page that holds addNewRowButton is taken to be Add New Bill, and the id is then
            // looked up inside it alone.
            if (pager.getChildAt(i).findViewById(R.id.addNewRowButton) != null) {
                return pager.getChildAt(i).findViewById(id);
            }
        }
        // Reached when the Add New Bill page has not been created among the pager's children.
        throw new AssertionError("no Add New Bill page");
    }

    /**
     * Empty strings leave discount or tax blank, and callers then expect the charges to pass
     * through unchanged.
     */
    private static void line(Dialog dialog, String description, String charges, String discount, String tax) {
        ((EditText) dialog.findViewById(R.id.descriptionEditText)).setText(description);
        ((EditText) dialog.findViewById(R.id.chargesEditText)).setText(charges);
        ((EditText) dialog.findViewById(R.id.discountEditText)).setText(discount);
        ((EditText) dialog.findViewById(R.id.taxEditText)).setText(tax);
        // The idle lets the save's posted work, such as list and total updates, run before the
        // caller checks them.
        dialog.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addLine(ProviderCreateBillActivity bills, String description, String charges, String discount,
                                String tax, String balance) {
        // The idle after the click lets the dialog appear before ShadowDialog.getLatestDialog()
        // reads it.
        bills.findViewById(R.id.addNewRowButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.descriptionEditText)).setText(description);
        ((EditText) dialog.findViewById(R.id.chargesEditText)).setText(charges);
        ((EditText) dialog.findViewById(R.id.discountEditText)).setText(discount);
        ((EditText) dialog.findViewById(R.id.taxEditText)).setText(tax);
        // The balance is checked before saving, once all four fields are typed in, so it shows the
        // dialog's live calculation for those values.
        assertEquals(balance, ((TextView) dialog.findViewById(R.id.balanceTextView)).getText().toString());
        // After saving, the idle lets the new row and the page total update before the next line
        // is added.
        dialog.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
