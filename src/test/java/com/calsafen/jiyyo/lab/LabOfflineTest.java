package com.calsafen.jiyyo.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static standin.host.Screens.waitFor;
import static standin.host.Host.room;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.DaldaNia.DBJiyyoRoom;
import com.DaldaNia.Model.JiyyoExceptionLog;
import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;
import standin.server.StandInServer;

/** The lab offline: a Helpage lab's bills from Room, one marked free there, an error logged there; each uploaded once back online. */
@RunWith(RobolectricTestRunner.class)
public class LabOfflineTest {

    private final StandInServer server = Host.server();
    /**
     * Assigned at the start of the test and read by the one-argument mode helper, so that helper
     * works only after the assignment.
     */
    private Application app;

    @Test
    public void offlineTheBillsComeFromRoomAndABillMarkedFreeAndTheErrorLoggedAreUploadedOnceBackOnline() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        JsonObject account = SignIn.newAccount("lab", "projectCode", "Helpage"); // an account of the Helpage project
        Activity dashboard = SignIn.as(app, account);
        // The id the server gave this bill; it keys the Room lookups and the upload checks below.
        String billId = bill(DoctorPrefs.getString(app, "USERID"), DoctorPrefs.getString(app, "idn"), "Asha Rao");
        // a bill for another doctor's patient, whom the lab's download does not hold
        bill(DoctorPrefs.getString(app, "USERID"), "another-doctor", "Ravi Kumar");
        // Counts the create calls the two seeding posts made, so the sync upload shows up as
        // exactly seeded + 1 calls and sits at index seeded.
        int seeded = server.calls("jws/labTestBill/createTestBill").size();

        Activity settings = mode(dashboard);
        waitFor("offline", () -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));
        // Waiting for this bill in Room also ensures the offline download has run before
        // connectivity is dropped.
        waitFor("bill in Room", () -> room(() -> DBJiyyoRoom.getInstance(app).labBillsDAO().getBillPayload(billId)) != null);
        dashboard = SignIn.back(settings);
        Host.connected(app, false);

        tile(dashboard, "All Bills");
        Activity list = SignIn.follow(app, dashboard, LabAllBillsActivity.class);
        // both bills are listed, one row fits the list at a time, and bills made in the same second come in either order
        RecyclerView bills = list.findViewById(R.id.LabItemBill);
        // The adapter is null until the list is filled, so it is checked before its count.
        waitFor("bills listed", () -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 2);
        scrollTo(bills, "Asha Rao");
        waitFor("bill listed", () -> find(bills, "Asha Rao") != null);
        // reading that bill's patient fails, and the app logs the error in Room
        waitFor("error logged", () -> !room(() -> DBJiyyoRoom.getInstance(app).jiyyoExceptionLogDAO().getAllOfflineRecordsForSync()).isEmpty());
        List<JiyyoExceptionLog> logged = room(() -> DBJiyyoRoom.getInstance(app).jiyyoExceptionLogDAO().getAllOfflineRecordsForSync());
        // This message is later matched against the alerts the server received.
        assertTrue(logged.get(0).getMessage().contains("NullPointerException"));
        clickText(list, "Asha Rao");
        Activity bill = SignIn.follow(app, list, LabViewTestBillActivity.class);
        waitFor("bill shown", () -> find(bill.getWindow().getDecorView(), "Asha Rao") != null);
        bill.findViewById(R.id.markAsFree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor("marked free in Room", () -> "Free".equals(room(() -> DBJiyyoRoom.getInstance(app).labBillsDAO().getBillPayload(billId)).getBillStatus()));
        // Offline, marking the bill free changes only Room; no call reaches the paid/free
        // endpoint.
        assertTrue(server.calls("jws/labTestBill/markBillAsPaid").isEmpty());

        Host.connected(app, true);
        Activity back = bill;
        // Goes back one activity at a time from the bill view until the dashboard is on top,
        // however many screens lie between.
        while (!(back instanceof LabDashboardActivity)) {
            back = SignIn.back(back);
        }
        // Pressing the switch a second time flips the mode back, which the next assert confirms.
        settings = mode(back);
        assertEquals("Online", DoctorPrefs.getString(app, "APPLICATION_MODE"));
        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor("sync started", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Sync process started"));
        // The upload reuses the create endpoint: exactly one new call, so only the bill changed
        // offline is sent.
        waitFor("bill uploaded", () -> server.calls("jws/labTestBill/createTestBill").size() == seeded + 1);
        JsonObject sent = server.calls("jws/labTestBill/createTestBill").get(seeded).json();
        assertEquals(billId, sent.get("id").getAsString());
        assertEquals("Free", sent.get("billStatus").getAsString());
        // The server's stored row for the bill carries the Free status as well, not just the
        // request.
        assertEquals("Free", server.table("labBills").stream().filter(b -> billId.equals(b.get("id").getAsString())).findFirst().get().get("billStatus").getAsString());
        // The offline list in Room empties once the upload has been handled.
        waitFor("bill marked synced", () -> room(() -> DBJiyyoRoom.getInstance(app).labBillsDAO().getOfflineLabBillList()).isEmpty());
        waitFor("errors sent", () -> room(() -> DBJiyyoRoom.getInstance(app).jiyyoExceptionLogDAO().getAllOfflineRecordsForSync()).isEmpty());
        // The alerts table may hold more rows than were logged, hence the lower bound rather than
        // equality.
        int alerts = server.table("alerts").size();
        assertTrue(alerts >= logged.size());
        assertTrue(server.table("alerts").stream().anyMatch(x -> logged.get(0).getMessage().equals(x.get("message").getAsString())));

        // A second sync finds nothing pending; the unchanged call counts below show that neither
        // the bill nor the alerts were sent again.
        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor("nothing left", () -> "There are no records to be synced with the server.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(seeded + 1, server.calls("jws/labTestBill/createTestBill").size());
        assertEquals(alerts, server.calls("jws/data/sendAlert").size());
    }

    /** Settings from the dashboard, the data-mode switch tapped; returns Settings. */
    private Activity mode(Activity dashboard) {
        // Passes the field so instance code need not supply the application.
        return mode(app, dashboard);
    }

    /**
     * Opens Settings through the dashboard button, follows the started activity and presses the
     * mode switch; callers wait for or check APPLICATION_MODE themselves.
     */
    static Activity mode(Application app, Activity dashboard) {
        dashboard.findViewById(R.id.SettingsButton).performClick();
        Activity settings = SignIn.follow(app, dashboard, SettingsActivity.class);
        Screens.press(settings.findViewById(R.id.modeSwitch));
        return settings;
    }

    static void tile(Activity dashboard, String title) {
        // The dashboard grid may not show the tile yet, so it is scrolled into view before the
        // click.
        scrollTo(dashboard.findViewById(R.id.gridListofPharmaOptions), title);
        clickText(dashboard, title);
    }

    /** Scrolls the list row by row until a row showing the text is on screen. */
    static void scrollTo(RecyclerView list, String text) {
        // Stops once the text is found or every position has been tried; the trivial wait lets
        // each scroll be processed before the next find.
        for (int i = 0; i < list.getAdapter().getItemCount() && find(list, text) == null; i++) {
            list.scrollToPosition(i);
            waitFor(() -> true);
        }
    }



    /** A bill the lab made earlier for a patient of the lab, stored by the server (another session's work). */
    private String bill(String lab, String idn, String patient) {
        // Fills in a default test name for bills seeded by this class.
        return bill(server, lab, idn, patient, "Haemoglobin");
    }

    /**
     * Adds the patient straight to the server's patients table, then posts a bill naming that
     * patient to createTestBill and returns the id from the first payload entry of the reply. Ids
     * come from the hash codes of the names, so the same patient name gives the same patient id in
     * every call.
     */
    static String bill(StandInServer server, String lab, String idn, String patient, String test) {
        JsonObject person = new JsonObject();
        person.addProperty("id", "patient-" + patient.hashCode());
        person.addProperty("patientName", patient);
        person.addProperty("patientPhoneNumber", "9800012345");
        person.addProperty("doctorIdn", idn);
        person.addProperty("updated", "2026-12-15T09:30:00Z");
        server.table("patients").add(person);
        JsonObject item = new JsonObject();
        item.addProperty("id", "item-" + patient.hashCode());
        item.addProperty("itemId", "test-" + test.hashCode());
        item.addProperty("itemName", test);
        item.addProperty("testTemplateId", "T-2");
        item.addProperty("cost", 100.0);
        item.addProperty("amount", 100.0);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject details = new JsonObject();
        details.addProperty("patientName", patient);
        details.addProperty("patientPhoneNumber", "9800012345");
        JsonObject bill = new JsonObject();
        bill.addProperty("userId", lab);
        // Links the bill to the patient row added above.
        bill.addProperty("patientId", person.get("id").getAsString());
        bill.add("patientDetails", details);
        bill.add("billItems", items);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "jws/labTestBill/createTestBill").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(bill.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return reply.getAsJsonArray("payload").get(0).getAsJsonObject().get("id").getAsString();
        } catch (IOException e) {
            // Wrapped in an unchecked exception so that callers do not have to declare
            // IOException.
            throw new IllegalStateException(e);
        }
    }
}
