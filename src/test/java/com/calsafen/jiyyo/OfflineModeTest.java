/*
 * Drives the pharmacist's screens under Robolectric against the server from Host.server(). Each
 * test signs in, opens Settings from the dashboard and flips the mode switch, then checks the
 * stored preferences, the requests the server recorded and the rows in Room. Every screen built
 * through open is recorded in the screens list. close tears down the newest one, and the @After
 * hook closes whatever is left, so screens are destroyed in the reverse order they were opened.
 * The app and dashboard fields are set by settings(account), which must run before openSettings,
 * tile or addCustomer is used.
 */
package com.calsafen.jiyyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Host.room;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DaldaNia.DBJiyyoRoom;
import com.DaldaNia.Model.PatientInfo;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.pharmacy.PharmacistDashboardActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;
import standin.server.StandInServer;

/** Offline mode, from the pharmacist's dashboard through Settings. */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeTest {

    /**
     * Tests seed this server's tables and then read back, by endpoint path, the requests the app
     * sent to it.
     */
    private final StandInServer server = Host.server();
    private Application app;
    private Activity dashboard;
    /**
     * Controllers of the screens opened through open, with the newest last; close removes them
     * from the end.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * Seeds one patient row keyed to the signed-in doctor's idn and one inventory row keyed to the
     * user id. Switching offline must then store the mode and the setup flag, call the
     * patients-by-date endpoint, and write both rows into Room.
     */
    @Test
    public void switchingToOfflineModeDownloadsTheUsersDataIntoRoom() throws Exception {
        Activity settings = settings();
        String patient = UUID.randomUUID().toString();
        JsonObject row = new JsonObject();
        row.addProperty("id", patient);
        row.addProperty("patientName", "Meena Devi");
        row.addProperty("patientPhoneNumber", "9833300011");
        // The idn is read from the preferences that sign-in filled, so the seeded row belongs to
        // this account.
        row.addProperty("doctorIdn", DoctorPrefs.getString(app, "idn"));
        server.table("patients").add(row);
        String medicine = UUID.randomUUID().toString();
        JsonObject stock = new JsonObject();
        stock.addProperty("id", medicine);
        stock.addProperty("inventoryItemName", "Paracetamol");
        stock.addProperty("itemQuantity", 50);
        stock.addProperty("unitPrice", 3);
        stock.addProperty("addedByUserId", DoctorPrefs.getString(app, "USERID"));
        server.table("inventory").add(stock);

        Screens.press(settings.findViewById(R.id.modeSwitch));
        // The test waits for the stored mode instead of asserting right away, because the switch's
        // work can finish after the press returns.
        waitFor(() -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));

        assertEquals("Data mode changed successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(DoctorPrefs.getBoolean(app, "FIRST_TIME_OFFLINE_SETUP_COMPLETED"));
        assertTrue(!server.calls("jws/patient/opd/getPatientsByDoctorByDate").isEmpty());
        // Room is polled until the seeded patient's row exists; only then is it read again for its
        // name, because an earlier read could return null.
        waitFor(() -> room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatientDetails(patient)) != null);
        PatientInfo stored = room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatientDetails(patient));
        assertEquals("Meena Devi", stored.getPatientName());
        // For the inventory, the test only checks that a row with the random id seeded above
        // exists.
        waitFor(() -> room(() -> DBJiyyoRoom.getInstance(app).localInventoryDAO().getLocalMedObj(medicine)) != null);
    }

    /**
     * The same switch, for an account made without a project code and with nothing seeded. The
     * toast and the setup flag are still expected.
     */
    @Test
    public void anAccountOfAnotherProjectAlsoFinishesTheOfflineSetup() {
        Activity settings = settings(SignIn.newAccount("pharmacist"));

        Screens.press(settings.findViewById(R.id.modeSwitch));
        waitFor(() -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));
        assertEquals("Data mode changed successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(DoctorPrefs.getBoolean(app, "FIRST_TIME_OFFLINE_SETUP_COMPLETED"));
    }

    @Test
    public void offlineWithoutAConnectionANewCustomerGoesToRoom() throws Exception {
        goOffline(settings());
        // Connectivity is cut only after going offline, because the offline setup itself downloads
        // from the server.
        Host.connected(app, false);

        PatientInfo stored = addCustomer("Farah Ali", "9855500044");
        assertEquals("Farah Ali", stored.getPatientName());
        assertTrue(stored.isCreatedOffline());
        // No addPatient request means the customer was stored only in Room.
        assertTrue(server.calls("jws/patient/opd/addPatient").isEmpty());
    }

    /**
     * Adds a customer offline, restores connectivity and switches back online. One sync must
     * upload the customer with applicationMode "offline" and flip its Room flags. A second sync
     * must find nothing and send no further request.
     */
    @Test
    public void backOnlineTheSyncButtonUploadsTheOfflineCustomerOnce() throws Exception {
        goOffline(settings());
        Host.connected(app, false);
        String id = addCustomer("Imran Sheikh", "9866600055").getId();
        Host.connected(app, true);

        // A new Settings screen is opened because goOffline closed the earlier one.
        Activity settings = openSettings();
        Screens.press(settings.findViewById(R.id.modeSwitch));
        // This is asserted without waiting, unlike the switch to offline.
        assertEquals("Online", DoctorPrefs.getString(app, "APPLICATION_MODE"));
        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("Sync process started"));
        waitFor(() -> !server.calls("jws/patient/opd/addPatient").isEmpty());
        // The row losing its created-offline flag shows that the upload's answer was written back
        // to Room.
        waitFor(() -> !room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatientDetails(id)).isCreatedOffline());

        JsonObject sent = server.calls("jws/patient/opd/addPatient").get(0).json();
        assertEquals("Imran Sheikh", sent.get("patientName").getAsString());
        assertEquals("offline", sent.get("applicationMode").getAsString());
        assertTrue(room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatientDetails(id)).isSyncedWithServer());

        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor(() -> "There are no records to be synced with the server.".equals(ShadowToast.getTextOfLatestToast()));
        // One request after two clicks shows the second sync skipped the customer that was already
        // synced.
        assertEquals(1, server.calls("jws/patient/opd/addPatient").size());
    }


    /** Add New Customer on the pharmacist's dashboard; returns the customer as Room keeps it. */
    private PatientInfo addCustomer(String name, String phone) {
        // tile opens the form and records it, so the close below tears down this screen.
        Activity add = tile("Add New Customer");
        ((EditText) add.findViewById(R.id.patientNameEditText)).setText(name);
        ((EditText) add.findViewById(R.id.phoneNumberEditText)).setText(phone);
        ((EditText) add.findViewById(R.id.edittextPatientAge)).setText("29");
        add.findViewById(R.id.radiobtn_female).performClick();
        add.findViewById(R.id.saveButton).performClick();
        // The new row is found by phone number, because its id is assigned by the app; polling
        // lasts until the save reaches Room.
        waitFor(() -> offline(room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatients()), phone) != null);
        // Closing the form keeps it from reacting to events in later steps. Room is then read
        // again for the value returned.
        close();
        return offline(room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatients()), phone);
    }

    /** A Helpage pharmacist (whose data includes the inventory) signed in, and Settings opened from the drawer. */
    private Activity settings() {
        return settings(SignIn.newAccount("pharmacist", "projectCode", "Helpage")); // an account of the Helpage project
    }

    /** That pharmacist signed in, and Settings opened from the drawer. */
    private Activity settings(JsonObject account) {
        // app is set here, and every helper below reads it.
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        dashboard = SignIn.as(app, account);
        // Checks that sign-in landed on the pharmacist dashboard, which owns both the Settings
        // button and the tile grid.
        assertEquals(PharmacistDashboardActivity.class, dashboard.getClass());
        return openSettings();
    }

    /**
     * Clicks Settings on the dashboard and builds SettingsActivity from the intent that started
     * it, so its extras reach the screen. It fails if no such intent was started.
     */
    private Activity openSettings() {
        dashboard.findViewById(R.id.SettingsButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Other activities started earlier in the queue are drained and ignored until the Settings
        // intent comes up.
        while (next != null && !SettingsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        return open(Robolectric.buildActivity(SettingsActivity.class, next));
    }

    /**
     * Switches to offline, waits for the stored mode, then closes Settings, which must be the last
     * screen opened.
     */
    private void goOffline(Activity settings) {
        Screens.press(settings.findViewById(R.id.modeSwitch));
        waitFor(() -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));
        close();
    }

    /** Taps a tile of the pharmacist's dashboard and returns the screen it opens. */
    private Activity tile(String label) {
        // Waits for the grid to exist. The loop below sees only children the RecyclerView has laid
        // out, so a tile that is not laid out ends in the AssertionError.
        waitFor(() -> dashboard.findViewById(R.id.gridListofPharmaOptions) != null);
        RecyclerView grid = dashboard.findViewById(R.id.gridListofPharmaOptions);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.gridtextview);
            if (label.equals(text.getText().toString())) {
                grid.getChildAt(i).findViewById(R.id.layoutgrid).performClick();
                // The next started intent is taken as the tile's screen, and type resolves the
                // class it names.
                Intent next = shadowOf(app).getNextStartedActivity();
                Activity screen = open(Robolectric.buildActivity(type(next), next));
                // Runs up to 800 ms of posted main-looper work, so delayed work of the new screen
                // has run before the caller types into it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
                return screen;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /**
     * setup takes the controller through create, start and resume. The controller is then recorded
     * so close can reach it.
     */
    private Activity open(ActivityController<? extends Activity> controller) {
        screens.add(controller.setup());
        return controller.get();
    }

    /** Closes the screen opened last, so it no longer hears the app's events. */
    private void close() {
        // Pops the newest controller and takes it through pause, stop and destroy. On an empty
        // list, size() - 1 is -1 and remove throws IndexOutOfBoundsException, so each close must
        // follow an open.
        screens.remove(screens.size() - 1).pause().stop().destroy();
    }

    /** Closes the screens left open, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        // Repeats close until the list is empty, newest screen first.
        while (!screens.isEmpty()) {
            close();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> type(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first row whose phone number equals phone, or null when none does or the list is
     * empty.
     */
    private static PatientInfo offline(List<PatientInfo> rows, String phone) {
        for (PatientInfo p : rows) {
            if (phone.equals(p.getPatientPhoneNumber())) {
                return p;
            }
        }
        return null;
    }
}
