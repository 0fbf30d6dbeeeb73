/*
 * Drives the lab user's screens under Robolectric against the HTTP server that Host.server()
 * returns. Data is seeded straight into its tables or through POST calls, and each test then
 * checks what the screens show, what the server stored and which calls it recorded. Every test
 * signs in to the lab dashboard and moves between screens by tapping a view and then following the
 * next started intent into a freshly built activity. The tap must therefore come before the follow
 * that consumes its intent. Waiting uses settle, which advances the main looper and the wall clock
 * together, and await, which is for conditions fed by background work.
 */
package com.calsafen.jiyyo.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.find;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calsafen.jiyyo.Provider_data.notification.NotificationProviderScreenActivity;
import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonArray;
import com.jiyyo.lyfe.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;
import standin.server.StandInServer;

/** The lab's jobs, from the lab's dashboard through its own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LabJobsTest {

    static {
        // Calls Host.server() once when the class loads, before any test instance or setUp runs;
        // setUp fetches it again to keep the reference.
        Host.server();
    }

    /**
     * Both are assigned in setUp before each test; every table seed, POST and recorded-call check
     * goes through server.
     */
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = Host.server();
    }

    /** A new lab user signed in through the doctor entry, on the lab's dashboard. */
    private Activity signIn() {
        // Signing in as "lab" must land directly on LabDashboardActivity, and the class check
        // fails early otherwise. settle(300) lets the dashboard's first loads run before any tile
        // is looked up.
        Activity dash = SignIn.as(app, "lab");
        assertEquals(LabDashboardActivity.class, dash.getClass());
        settle(300);
        return dash;
    }

    @Test
    public void aBillForANewPatientWithTwoTestsIsStoredWithTheAmountsTheFormComputes() {
        Activity dash = signIn();
        // USERID is the signed-in lab's id; the seeded tests carry it in userId, which ties them
        // to this lab.
        String lab = DoctorPrefs.getString(app, "USERID");
        server.table("labTests").add(test(lab, "T-1", "Blood Sugar Fasting"));
        server.table("labTests").add(test(lab, "T-2", "Haemoglobin"));
        // Dashboard tile to bills list, then the newBill button to the form; each follow takes the
        // intent that the preceding click started.
        click(tile(dash, "All Bills"));
        Activity bills = follow(dash);
        click(bills.findViewById(R.id.newBill));
        Activity form = follow(bills);

        type(form, R.id.patientNameEditText, "Asha Rao");
        type(form, R.id.phoneNumberEditText, "9800011111");
        // Cost 200, discount 10 and tax 5 are expected to show 189.00: 200 less 10% is 180, and 5%
        // of 180 adds 9. Added first, this line becomes billItems[0].
        addTest(form, "Haem", "Haemoglobin", "200", "10", "5");
        // With no discount or tax the line amount equals its cost, 150.00.
        addTest(form, "Blood", "Blood Sugar Fasting", "150", "0", "0");
        // Prints every text on the form, which helps when an expected amount is not found.
        System.out.println("TEXTS " + Host.texts(form));
        assertNotNull(withText(form, "189.00"));
        assertNotNull(withText(form, "150.00"));
        click(form.findViewById(R.id.saveButton));
        // The toast text must match exactly, trailing dots and space included; waiting for it
        // gives the save time to reach the server before the stored row is read.
        await(() -> "Bill create successfully.... ".equals(ShadowToast.getTextOfLatestToast()));
        // Saving starts the bills list, which is followed so that its reload can be awaited.
        Activity list = follow(form);
        await(() -> withText(list, "Asha Rao") != null);
        JsonObject bill = server.table("labBills").get(0);
        System.out.println("BILL " + bill);
        assertEquals("Asha Rao", bill.getAsJsonObject("patientDetails").get("patientName").getAsString());
        // The total is the two line amounts summed: 189 + 150 = 339.
        assertEquals(339.0, bill.get("total").getAsDouble(), 0.001);
        JsonArray items = bill.getAsJsonArray("billItems");
        // Items keep the order they were added on the form, not the order of the labTests table:
        // T-2 first, T-1 second.
        assertEquals("T-2", items.get(0).getAsJsonObject().get("testTemplateId").getAsString());
        assertEquals("T-1", items.get(1).getAsJsonObject().get("testTemplateId").getAsString());
        System.out.println("LIST " + Host.texts(list));
    }

    @Test
    public void aPickedTestAndATestNotInTheListWithoutDiscountOrTaxAreBilledAtTheirCost() {
        Activity dash = signIn();
        String lab = DoctorPrefs.getString(app, "USERID");
        // Both titles start with "Blood", so typing that prefix yields exactly two suggestions.
        server.table("labTests").add(test(lab, "T-1", "Blood Sugar Fasting"));
        server.table("labTests").add(test(lab, "T-3", "Blood Sugar"));
        click(tile(dash, "All Bills"));
        Activity bills = follow(dash);
        click(bills.findViewById(R.id.newBill));
        Activity form = follow(bills);
        type(form, R.id.patientNameEditText, "Asha Rao");

        // the second suggestion, picked from the list
        android.widget.AutoCompleteTextView name = form.findViewById(R.id.TestNameEditText);
        // The adapter is attached only after the lab's tests load, so the text is set once it
        // exists.
        await(() -> name.getAdapter() != null);
        name.setText("Blood");
        await(() -> name.getAdapter().getCount() == 2);
        name.showDropDown();
        settle(100);
        // Commits the suggestion at position 1, the second of the two, as a tap in the drop-down
        // would; the field then holds that title.
        name.onCommitCompletion(new android.view.inputmethod.CompletionInfo(1, 1, "Blood Sugar"));
        assertEquals("Blood Sugar", name.getText().toString());
        // Cost 120 with discount and tax left empty, then lladd_item adds the line.
        type(form, R.id.costEditText, "120");
        click(form.findViewById(R.id.lladd_item));
        // a test the lab's list does not hold
        name.setText("Urine Culture");
        // The name was set without picking a suggestion, so this line has no template behind it.
        type(form, R.id.costEditText, "300");
        click(form.findViewById(R.id.lladd_item));
        click(form.findViewById(R.id.saveButton));
        await(() -> "Bill create successfully.... ".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject bill = server.table("labBills").get(0);
        // 120 + 300: with no discount or tax, each line is billed at its cost.
        assertEquals(420.0, bill.get("total").getAsDouble(), 0.001);
        JsonObject picked = bill.getAsJsonArray("billItems").get(0).getAsJsonObject();
        assertEquals("T-3", picked.get("testTemplateId").getAsString());
        // The picked test carries both its template id and the "id-" + testId row id that test()
        // seeded.
        assertEquals("id-T-3", picked.get("itemId").getAsString());
        JsonObject typed = bill.getAsJsonArray("billItems").get(1).getAsJsonObject();
        assertEquals("Urine Culture", typed.get("itemName").getAsString());
        // The typed line may leave out testTemplateId or send it as JSON null; both pass, and any
        // other value fails.
        assertFalse(typed.has("testTemplateId") && !typed.get("testTemplateId").isJsonNull());
    }

    @Test
    public void billsAreListedAndSearchedAndAnUnpaidOneIsMarkedFree() {
        Activity dash = signIn();
        String lab = DoctorPrefs.getString(app, "USERID");
        // Two seeded bills; only the second id is kept, so its row can be read after it is marked
        // free.
        seedBill(lab, "Asha Rao", "T-1", "Blood Sugar Fasting");
        String billId = seedBill(lab, "Vikram Das", "T-2", "Haemoglobin");
        click(tile(dash, "All Bills"));
        Activity list = follow(dash);
        await(() -> withText(list, "Asha Rao") != null);
        // at the default screen size the search box and a row of the bills list are on screen
        androidx.recyclerview.widget.RecyclerView bills = list.findViewById(R.id.LabItemBill);
        // getGlobalVisibleRect returns true only when some part of the view is on screen.
        assertTrue(list.findViewById(R.id.searchEditText).getGlobalVisibleRect(new Rect()));
        assertTrue(bills.getChildCount() > 0 && bills.getChildAt(0).getGlobalVisibleRect(new Rect()));
        // The count line must reflect both seeded bills.
        assertNotNull(withText(list, "Total records - 2"));
        // Scrolling to position 1 makes the RecyclerView bind the second row, so its name becomes
        // findable.
        bills.scrollToPosition(1);
        await(() -> withText(list, "Vikram Das") != null);

        // Lower-case "vik" must still match the second patient and hide the first, so the search
        // is expected to ignore case.
        type(list, R.id.searchEditText, "vik");
        settle(100);
        assertNull(withText(list, "Asha Rao"));
        // click walks up from the name text to the row that listens for taps, and that row opens
        // the bill.
        click(withText(list, "Vikram Das"));
        Activity bill = follow(list);
        await(() -> withText(bill, "Vikram Das") != null);
        assertNotNull(withText(bill, "1. Haemoglobin"));
        // Seeded bills carry no payment, so the paid amount reads 0.0.
        assertNotNull(withText(bill, "Paid amount - 0.0"));
        click(bill.findViewById(R.id.markAsFree));
        // Confirms the dialog that markAsFree opens; the test then waits for the bill screen to
        // finish.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        await(bill::isFinishing);

        assertEquals("Bill marked as free", ShadowToast.getTextOfLatestToast());
        // The query string of the first markBillAsPaid call must carry isFreeTest=true.
        assertEquals("true", server.calls("jws/labTestBill/markBillAsPaid").get(0).query.get("isFreeTest"));
        // The bill's stored row, found by its id, must now have billStatus Free.
        assertEquals("Free", row("labBills", billId).get("billStatus").getAsString());
    }

    @Test
    public void pagingStopsAtTheLastPageAndThePendingListPagesThroughPendingReports() {
        Activity dash = signIn();
        String lab = DoctorPrefs.getString(app, "USERID");
        // 41 bills are expected to fill exactly two pages, so the list shows 1/2.
        for (int i = 1; i <= 41; i++) {
            seedBill(lab, "Patient " + i, "T-1", "Blood Sugar Fasting");
        }
        click(tile(dash, "All Bills"));
        Activity bills = follow(dash);
        TextView page = bills.findViewById(R.id.pageNumber);
        await(() -> "1/2".equals(page.getText().toString()));
        click(bills.findViewById(R.id.forwardResults));
        await(() -> "2/2".equals(page.getText().toString()));
        click(bills.findViewById(R.id.backwardResults));
        await(() -> "1/2".equals(page.getText().toString()));
        click(bills.findViewById(R.id.forwardResults));
        await(() -> "2/2".equals(page.getText().toString()));
        // Call count taken on the last page; the extra forward tap below must not add to it.
        int loads = server.calls("jws/labTestBill/getAllBillsByPage").size();
        click(bills.findViewById(R.id.forwardResults));
        // Past the last page, the screen only shows this toast.
        assertEquals("No further records found", ShadowToast.getTextOfLatestToast());
        // settle gives any stray request time to arrive before the count is compared, and the page
        // label must stay 2/2.
        settle(200);
        assertEquals(loads, server.calls("jws/labTestBill/getAllBillsByPage").size());
        assertEquals("2/2", page.getText().toString());

        // The 41 bills are expected to give as many pending reports, so this list also spans two
        // pages.
        click(tile(dash, "Pending Reports"));
        Activity pending = follow(dash);
        TextView reportsPage = pending.findViewById(R.id.pageNumber);
        await(() -> "1/2".equals(reportsPage.getText().toString()));
        click(pending.findViewById(R.id.forwardResults));
        await(() -> "2/2".equals(reportsPage.getText().toString()));
        List<StandInServer.Call> asked = server.calls("jws/labReport/viewAllPendingReportsByUserIdAndPage");
        // The second page is requested with pageNumber 1, so pages are counted from zero in the
        // query.
        assertEquals("1", asked.get(asked.size() - 1).query.get("pageNumber"));
        // The pending list must use only its own endpoint, never the all-reports one.
        assertTrue(server.calls("jws/labReport/viewAllReportsByUserIdAndPage").isEmpty());
    }

    @Test
    public void resultsEnteredFromThePendingListFillTheTemplateAndAreStored() {
        Activity dash = signIn();
        String lab = DoctorPrefs.getString(app, "USERID");
        // Template for T-1 with two constituents: Total Cholesterol (high 200, low 125) and HDL
        // (high 60, low 40), both in mg/dl.
        server.table("labTemplates").add(template("T-1", "Total Cholesterol", "200", "125", "mg/dl", "HDL", "60", "40", "mg/dl"));
        // The bill's title differs from the constituent names; the form is expected to fill its
        // rows from the template whose testId is T-1.
        seedBill(lab, "Asha Rao", "T-1", "Lipid Profile");
        click(tile(dash, "Pending Reports"));
        Activity pending = follow(dash);
        await(() -> withText(pending, "Generate Report") != null);
        click(withText(pending, "Generate Report"));
        Activity form = follow(pending);
        await(() -> withText(form, "HDL") != null);
        assertNotNull(withText(form, "Total Cholesterol"));
        // Rows 0 and 1 follow the template's constituent order, and each row's result field is set
        // directly.
        androidx.recyclerview.widget.RecyclerView rows = form.findViewById(R.id.billItemsRecyclerView);
        ((TextView) rows.getChildAt(0).findViewById(R.id.resultValue)).setText("180");
        ((TextView) rows.getChildAt(1).findViewById(R.id.resultValue)).setText("52");
        click(form.findViewById(R.id.saveButton));
        // Confirms the save dialog; the form finishing marks the end of the save.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        await(form::isFinishing);

        assertEquals("Report saved", ShadowToast.getTextOfLatestToast());
        // report(lab) takes the first stored report for this lab; its items keep template order
        // and hold the entered values.
        JsonArray items = report(lab).getAsJsonArray("testItems");
        assertEquals("Total Cholesterol", items.get(0).getAsJsonObject().get("testItemName").getAsString());
        assertEquals("180", items.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("HDL", items.get(1).getAsJsonObject().get("testItemName").getAsString());
        assertEquals("52", items.get(1).getAsJsonObject().get("value").getAsString());
        // back on the list, the report now has results to edit
        click(tile(dash, "Pending Reports"));
        Activity again = follow(dash);
        await(() -> withText(again, "Edit Report") != null);
    }

    @Test
    public void aGeneratedReportShowsItsValuesAndMarkedReadyLeavesThePendingList() {
        Activity dash = signIn();
        String lab = DoctorPrefs.getString(app, "USERID");
        // The seeded bill gives a pending report, and the result body below must name that
        // report's billItemId.
        seedBill(lab, "Asha Rao", "T-1", "Blood Sugar Fasting");
        JsonObject result = new JsonObject();
        result.addProperty("testItemName", "Glucose");
        result.addProperty("value", "96");
        result.addProperty("unit", "mg/dl");
        result.addProperty("lowRange", "70");
        result.addProperty("highRange", "110");
        // Empty range strings and no unit key, yet the view must still show the value.
        JsonObject group = new JsonObject(); // a result with no range and no unit
        group.addProperty("testItemName", "Blood Group");
        group.addProperty("value", "B+");
        group.addProperty("lowRange", "");
        group.addProperty("highRange", "");
        JsonArray results = new JsonArray();
        results.add(result);
        results.add(group);
        JsonObject body = new JsonObject();
        // report(lab) returns null when no report row exists for the lab, which would fail here
        // with a NullPointerException.
        body.addProperty("billItemId", report(lab).get("billItemId").getAsString());
        body.add("testItems", results);
        // Posts the results straight to the server, so the report appears under All Reports
        // without using the form.
        post("jws/labReport/createLabReport", body);

        click(tile(dash, "All Reports"));
        Activity all = follow(dash);
        await(() -> withText(all, "Blood Sugar Fasting") != null);
        click(withText(all, "Blood Sugar Fasting"));
        Activity view = follow(all);
        await(() -> withText(view, "Result value - 96") != null);
        assertNotNull(withText(view, "Result value - B+"));
        // After the results alone, the report still reads Pending.
        assertNotNull(withText(view, "Lab Report - Pending"));
        click(view.findViewById(R.id.markReadyOrPending));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        await(view::isFinishing);

        assertEquals("Report marked as Ready", ShadowToast.getTextOfLatestToast());
        // The server row now has status Ready.
        assertEquals("Ready", report(lab).get("status").getAsString());
        click(tile(dash, "All Reports"));
        Activity allAgain = follow(dash);
        // A fresh All Reports list is followed, and it must show the new status.
        await(() -> withText(allAgain, "Ready") != null);
        click(tile(dash, "Pending Reports"));
        Activity pending = follow(dash);
        // An absence cannot be awaited, so a fixed settle gives the list time to load before
        // asserting that the test is gone.
        settle(500);
        assertNull(withText(pending, "Blood Sugar Fasting"));
    }

    @Test
    public void anOfflineBloodSugarResultBelowItsLowRangeIsShownLow() {
        // A new account with a project code; LabOfflineTest's helpers then seed a bill and switch
        // the app to offline mode.
        Activity dashboard = SignIn.as(app, SignIn.newAccount("lab", "projectCode", "Helpage"));
        String billId = LabOfflineTest.bill(server, DoctorPrefs.getString(app, "USERID"), DoctorPrefs.getString(app, "idn"), "Asha Rao", "Blood Sugar Fasting");
        Activity settings = LabOfflineTest.mode(app, dashboard);
        // The two waits hold until the mode reads Offline and Room's pending reports include one
        // for the seeded bill.
        await(() -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));
        await(() -> Host.room(() -> com.DaldaNia.DBJiyyoRoom.getInstance(app).labReportDao().getAllPendingReportsPayload()).stream()
                .anyMatch(r -> billId.equals(r.getBillId())));
        dashboard = SignIn.back(settings);
        // The network is reported down only after returning to the dashboard, so what follows
        // works from Room.
        Host.connected(app, false);

        LabOfflineTest.tile(dashboard, "Pending Reports");
        Activity pending = SignIn.follow(app, dashboard, LabAllReportsActivity.class);
        await(() -> withText(pending, "Generate Report") != null);
        click(withText(pending, "Generate Report"));
        Activity form = SignIn.follow(app, pending, LabCreateReportActivity.class);
        await(() -> form.findViewById(R.id.resultValue) != null);
        // The form's low range for this blood sugar test reads 70.
        assertEquals("70", ((TextView) form.findViewById(R.id.lowrange)).getText().toString());
        // 50 is below that low range of 70, so the generated report is expected to label it Low.
        type(form, R.id.resultValue, "50");
        click(form.findViewById(R.id.saveButton));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        await(form::isFinishing);

        // Two backs: from the form to the pending list, then from the list to the dashboard.
        dashboard = SignIn.back(SignIn.back(form));
        LabOfflineTest.tile(dashboard, "All Reports");
        Activity reports = SignIn.follow(app, dashboard, LabAllReportsActivity.class);
        await(() -> withText(reports, "Blood Sugar Fasting") != null);
        click(withText(reports, "Blood Sugar Fasting"));
        Activity view = SignIn.follow(app, reports, LabViewGeneratedReport.class);
        await(() -> withText(view, "Result value - 50") != null);
        // If the label is missing, the failure message lists every text on the view.
        assertNotNull(Host.texts(view).toString(), withText(view, "Test Result - Low"));
    }

    @Test
    public void aBillsPrescriptionOpensThePrescriptionTheDoctorStored() {
        Activity dash = signIn();
        String lab = DoctorPrefs.getString(app, "USERID");
        // the doctor's prescription (the prescription screens store it), and the bill the lab got with it
        JsonObject doctor = new JsonObject();
        // Builds a prescription with the doctor's name under providerProfile.personalDetail, one
        // Test item and an instruction, then posts it; the new id is read from payload[0].id.
        doctor.addProperty("name", "Dr Meera Iyer");
        JsonObject profile = new JsonObject();
        profile.add("personalDetail", doctor);
        JsonObject test = new JsonObject();
        test.addProperty("id", "rx-item-1");
        test.addProperty("itemType", "Test");
        test.addProperty("itemName", "Blood Sugar Fasting");
        JsonArray rxItems = new JsonArray();
        rxItems.add(test);
        JsonObject rx = new JsonObject();
        rx.add("providerProfile", profile);
        rx.addProperty("instruction", "Fasting sample before 9 am");
        rx.add("prescriptionItems", rxItems);
        String rxId = post("jws/prescription/createPrescription", rx).getAsJsonArray("payload").get(0).getAsJsonObject().get("id").getAsString();
        // The bill carries the prescription id, which its list row uses to open the prescription.
        seedBill(lab, "Asha Rao", "T-1", "Blood Sugar Fasting", rxId);

        click(tile(dash, "All Bills"));
        Activity list = follow(dash);
        await(() -> withText(list, "Asha Rao") != null);
        // Only one bill exists, so findViewById reaches that row's prescription link.
        click(list.findViewById(R.id.prescriptionOpenLayout));
        Activity preview = follow(list);
        await(() -> withText(preview, "Dr Meera Iyer") != null);
        assertNotNull(withText(preview, "Fasting sample before 9 am"));
        assertNotNull(withText(preview, "Blood Sugar Fasting"));
        assertNotNull(withText(preview, "Asha Rao"));
        // The preview must have fetched the prescription by sending its id in the JSON body of
        // getPrescription.
        assertEquals(rxId, server.calls("jws/prescription/getPrescription").get(0).json().get("id").getAsString());
    }

    @Test
    public void theDashboardsShareNotificationsSettingsAndSignOutOpenWhatTheCodeOpens() {
        // A release row with versionCode 198 that is not mandatory; after sign-in, the dashboard
        // is expected to show its AppUpdateDialog for it.
        JsonObject release = new JsonObject(); // a newer release an administrator published
        release.addProperty("app", "Provider");
        release.addProperty("versionCode", "198");
        release.addProperty("mandatory", "false");
        server.table("appReleases").add(release);
        Activity dash = signIn();
        // Waits until the latest dialog is the dashboard's update dialog, then checks that it is
        // showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof LabDashboardActivity.AppUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the tiles are as tall as what they show, so all three are on screen; the menu square sits beside its word
        View pending = withText(dash, "Pending Reports");
        assertTrue(pending != null && pending.getGlobalVisibleRect(new Rect()));
        // A false Rect.intersects means the menu icon and the Menu label do not overlap.
        Rect square = new Rect(), word = new Rect();
        dash.findViewById(R.id.iv_menu).getGlobalVisibleRect(square);
        withText(dash, "Menu").getGlobalVisibleRect(word);
        assertFalse(Rect.intersects(square, word));
        click(dash.findViewById(R.id.notificationButton));
        // Each follow consumes one started intent, so the notification screen's intent is taken
        // before Settings is tapped.
        assertEquals(NotificationProviderScreenActivity.class, follow(dash).getClass());
        click(dash.findViewById(R.id.SettingsButton));
        Activity settings = follow(dash);
        assertEquals(SettingsActivity.class, settings.getClass());
        // Settings must be opened with the appType extra set to provider.
        assertEquals("provider", settings.getIntent().getStringExtra("appType"));

        click(dash.findViewById(R.id.shareAppButton));
        // Sharing first asks the server for a short URL; settle then gives the chooser time to
        // start once that answer arrives.
        await(() -> !server.calls("jws/data/getShortUrlDoctorApp").isEmpty());
        settle(300);
        // The next started activity is the chooser, which wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The newest shortUrls row is the link made for this share. The shared text ends with the
        // base URL, then s/ and its code.
        JsonObject link = server.table("shortUrls").get(server.table("shortUrls").size() - 1);
        assertTrue(shared.endsWith(server.baseUrl() + "s/" + link.get("code").getAsString()));
        assertTrue(link.get("url").getAsString().startsWith("https://play.google.com/store/apps/details?id="));

        click(dash.findViewById(R.id.LogOutNavigationButton));
        settle(300);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the sign-out dialog's positive button, USERID reads empty and the sliding screen
        // is the next one started.
        settle(100);
        assertEquals("", DoctorPrefs.getString(app, "USERID"));
        assertEquals(Provider_Sliding_ScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBillWithoutAPatientNameOrWithoutATestGetsTheFormsMessageAndIsNotSent() {
        Activity dash = signIn();
        click(tile(dash, "All Bills"));
        Activity bills = follow(dash);
        click(bills.findViewById(R.id.newBill));
        Activity form = follow(bills);
        // Create calls counted before any tap, so only sends from this form can change the count.
        int sent = server.calls("jws/labTestBill/createTestBill").size();

        // Checks run in order: patient name first, then at least one item; each failure shows its
        // own toast.
        click(form.findViewById(R.id.saveButton));
        assertEquals("Enter valid patient name", ShadowToast.getTextOfLatestToast());
        type(form, R.id.patientNameEditText, "Asha Rao");
        click(form.findViewById(R.id.saveButton));
        assertEquals("Bill item is missing", ShadowToast.getTextOfLatestToast());
        // Adding a line with no test name is refused with a third toast.
        click(form.findViewById(R.id.lladd_item));
        assertEquals("TestName is required.", ShadowToast.getTextOfLatestToast());
        // settle gives any request time to arrive before the count is compared.
        settle(200);
        assertEquals(sent, server.calls("jws/labTestBill/createTestBill").size());
    }

    /**
     * Returns the first labReports row whose userId is this lab, or null when none exists.
     */
    private JsonObject report(String lab) {
        for (JsonObject r : server.table("labReports")) {
            if (lab.equals(r.get("userId").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** A bill the lab's portal made, sent to the server as the app sends one. */
    private String seedBill(String lab, String patient, String testId, String title) {
        // Without a prescription, the bill's prescriptionId is sent as JSON null.
        return seedBill(lab, patient, testId, title, null);
    }

    /**
     * Builds a one-item bill at cost and amount 100.0 and posts it through the same create
     * endpoint the form uses. Returns the id the server puts in payload[0].
     */
    private String seedBill(String lab, String patient, String testId, String title, String prescriptionId) {
        JsonObject item = new JsonObject();
        item.addProperty("itemId", "id-" + testId);
        item.addProperty("itemName", title);
        item.addProperty("testTemplateId", testId);
        item.addProperty("cost", 100.0);
        item.addProperty("amount", 100.0);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject details = new JsonObject();
        details.addProperty("patientName", patient);
        // The remainder of hashCode by 100000 lies strictly between -100000 and 100000, so
        // Math.abs cannot overflow; the suffix is not zero-padded, so its length varies.
        details.addProperty("patientPhoneNumber", "98000" + Math.abs(patient.hashCode() % 100000));
        JsonObject bill = new JsonObject();
        bill.addProperty("userId", lab);
        bill.addProperty("prescriptionId", prescriptionId);
        bill.add("patientDetails", details);
        bill.add("billItems", items);
        return post("jws/labTestBill/createTestBill", bill).getAsJsonArray("payload").get(0).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Sends body as UTF-8 JSON in a POST to the server's base URL plus path and parses the whole
     * reply as a JSON object. Any IOException becomes an unchecked IllegalStateException, so a
     * failed seed stops the test.
     */
    private JsonObject post(String path, JsonObject body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds a row of the named table by its id field; returns null if none matches.
     */
    private JsonObject row(String table, String id) {
        for (JsonObject r : server.table(table)) {
            if (id.equals(r.get("id").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** A result template; its fields come four values each: name, high, low, unit. */
    private static JsonObject template(String testId, String... fields) {
        JsonArray cs = new JsonArray();
        for (int i = 0; i < fields.length; i += 4) {
            JsonObject c = new JsonObject();
            c.addProperty("testItemName", fields[i]);
            c.addProperty("highRange", fields[i + 1]);
            c.addProperty("lowRange", fields[i + 2]);
            c.addProperty("unit", fields[i + 3]);
            cs.add(c);
        }
        JsonObject t = new JsonObject();
        t.addProperty("testId", testId);
        t.add("testConstituents", cs);
        return t;
    }

    /**
     * Types the prefix first and then the full title, waits until the adapter holds exactly one
     * suggestion with that title, then fills cost, discount and tax and adds the line.
     */
    private void addTest(Activity form, String typed, String title, String cost, String discount, String tax) {
        android.widget.AutoCompleteTextView name = form.findViewById(R.id.TestNameEditText);
        await(() -> name.getAdapter() != null);
        name.setText(typed);
        // the suggestions narrow to the test the lab picks
        name.setText(title);
        await(() -> name.getAdapter().getCount() == 1 && title.equals(((LabTest) name.getAdapter().getItem(0)).getLabTestTitle()));
        type(form, R.id.costEditText, cost);
        type(form, R.id.discountEditText, discount);
        type(form, R.id.taxEditText, tax);
        click(form.findViewById(R.id.lladd_item));
    }

    /**
     * Casts to TextView, so the id must name a TextView or one of its subclasses.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * A labTests row for the given lab; its id is "id-" + testId, which is the itemId a picked
     * test carries.
     */
    private static JsonObject test(String lab, String testId, String title) {
        JsonObject t = new JsonObject();
        t.addProperty("userId", lab);
        t.addProperty("id", "id-" + testId);
        t.addProperty("testId", testId);
        t.addProperty("labTestTitle", title);
        return t;
    }

    // ---- driving the screens

    private void settle(long millis) {
        // Runs millis / 20 + 1 turns, each advancing the main looper 50 ms and sleeping 20 ms of
        // real time. For example, settle(300) runs 16 turns: 800 ms of looper time and about 320
        // ms of wall clock, which gives work on other threads a chance to post back.
        for (long turn = 0; turn <= millis / 20; turn++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    private void await(BooleanSupplier condition) {
        // Delegates to Screens.waitFor, for conditions fed by background work.
        Screens.waitFor(condition);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the view, or the nearest view around it that listens for taps (a list row). */
    private void click(View v) {
        assertNotNull(v);
        // Climbs until a view has a click listener or the parent is no longer a View; at the root,
        // the topmost view is clicked even without a listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs what the click posted to the main looper before the caller looks for a started
        // intent or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once, in start order.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Builds the started activity class with its own intent and takes it through setup, so
            // its extras are seen as on a real start; settle then lets its first loads run.
            Activity a = Robolectric.buildActivity(type, next).setup().get();
            settle(200);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tile of the dashboard's grid, scrolled into view as a user would. */
    private View tile(Activity dash, String title) {
        // Scrolls one position at a time until a view with the title is bound. Returns null if no
        // position shows it, and click then fails on its null check.
        androidx.recyclerview.widget.RecyclerView grid = dash.findViewById(R.id.gridListofPharmaOptions);
        for (int i = 0; i < grid.getAdapter().getItemCount() && withText(dash, title) == null; i++) {
            grid.scrollToPosition(i);
            settle(50);
        }
        return withText(dash, title);
    }

    private static View withText(Activity a, String text) {
        // Searches the whole window from the decor view, dialogs excluded.
        return find(a.getWindow().getDecorView(), text);
    }
}
