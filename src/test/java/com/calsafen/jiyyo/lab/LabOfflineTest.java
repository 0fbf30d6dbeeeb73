package com.calsafen.jiyyo.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.DaldaNia.DBJiyyoRoom;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.StandInServer;

/** The lab offline: a Helpage lab's bills from Room, one marked free there, and the change uploaded once back online. */
@RunWith(RobolectricTestRunner.class)
public class LabOfflineTest {

    private final StandInServer server = Host.server();
    private Application app;

    @Test
    public void offlineTheBillsComeFromRoomAndABillMarkedFreeIsUploadedOnceBackOnline() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        JsonObject account = SignIn.newAccount("lab");
        for (JsonObject stored : server.table("accounts")) {
            if (stored.get("id").equals(account.get("id"))) {
                stored.addProperty("projectCode", "Helpage");
            }
        }
        Activity dashboard = SignIn.as(app, account);
        String billId = bill(DoctorPrefs.getString2(app, "USERID"), DoctorPrefs.getString2(app, "idn"), "Asha Rao");

        Activity settings = mode(dashboard);
        waitFor("offline", () -> "Offline".equals(DoctorPrefs.getString2(app, "APPLICATION_MODE")));
        waitFor("bill in Room", () -> room(() -> DBJiyyoRoom.getInstance(app).labBillsDAO().getBillPayload(billId)) != null);
        dashboard = SignIn.back(settings);
        connected(false);

        tile(dashboard, "All Bills");
        Activity list = SignIn.follow(app, dashboard, LabAllBillsActivity.class);
        waitFor("bill listed", () -> find(list.getWindow().getDecorView(), "Asha Rao") != null);
        clickText(list, "Asha Rao");
        Activity bill = SignIn.follow(app, list, LabViewTestBillActivity.class);
        waitFor("bill shown", () -> find(bill.getWindow().getDecorView(), "Asha Rao") != null);
        bill.findViewById(R.id.markAsFree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor("marked free in Room", () -> "Free".equals(room(() -> DBJiyyoRoom.getInstance(app).labBillsDAO().getBillPayload(billId)).getBillStatus()));
        assertTrue(server.calls("jws/labTestBill/markBillAsPaid").isEmpty());

        connected(true);
        Activity back = bill;
        while (!(back instanceof LabDashboardActivity)) {
            back = SignIn.back(back);
        }
        settings = mode(back);
        assertEquals("Online", DoctorPrefs.getString2(app, "APPLICATION_MODE"));
        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor("sync started", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Sync process started"));
        waitFor("bill uploaded", () -> server.calls("jws/labTestBill/createTestBill").size() == 2);
        JsonObject sent = server.calls("jws/labTestBill/createTestBill").get(1).json();
        assertEquals(billId, sent.get("id").getAsString());
        assertEquals("Free", sent.get("billStatus").getAsString());
        assertEquals("Free", server.table("labBills").stream().filter(b -> billId.equals(b.get("id").getAsString())).findFirst().get().get("billStatus").getAsString());
        waitFor("bill marked synced", () -> room(() -> DBJiyyoRoom.getInstance(app).labBillsDAO().getOfflineLabBillList()).isEmpty());

        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor("nothing left", () -> "There are no records to be synced with the server.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.calls("jws/labTestBill/createTestBill").size());
    }

    /** Settings from the dashboard, the data-mode switch tapped; returns Settings. */
    private Activity mode(Activity dashboard) {
        dashboard.findViewById(R.id.SettingsButton).performClick();
        Activity settings = SignIn.follow(app, dashboard, SettingsActivity.class);
        Switch mode = settings.findViewById(R.id.modeSwitch);
        mode.setPressed(true);
        mode.performClick();
        return settings;
    }

    private static void tile(Activity dashboard, String title) {
        RecyclerView grid = dashboard.findViewById(R.id.gridListofPharmaOptions);
        for (int i = 0; i < grid.getAdapter().getItemCount() && find(grid, title) == null; i++) {
            grid.scrollToPosition(i);
            waitFor(() -> true);
        }
        clickText(dashboard, title);
    }

    private void connected(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            // a charged phone, and this test's app's own WorkManager (one per process, started with the app)
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
                    .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
            Trackers.setInstance(null);
            Configuration configuration = new Configuration.Builder().build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static <T> T room(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A bill the lab made earlier for a patient of the lab, stored by the server (another session's work). */
    private String bill(String lab, String idn, String patient) {
        JsonObject person = new JsonObject();
        person.addProperty("id", "patient-" + patient.hashCode());
        person.addProperty("patientName", patient);
        person.addProperty("patientPhoneNumber", "9800012345");
        person.addProperty("doctorIdn", idn);
        person.addProperty("updated", "2026-12-15T09:30:00Z");
        server.table("patients").add(person);
        JsonObject item = new JsonObject();
        item.addProperty("id", "item-" + patient.hashCode());
        item.addProperty("itemName", "Haemoglobin");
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
            throw new IllegalStateException(e);
        }
    }
}
