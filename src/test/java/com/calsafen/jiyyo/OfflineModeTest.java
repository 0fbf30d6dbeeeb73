package com.calsafen.jiyyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.DaldaNia.DBJiyyoRoom;
import com.DaldaNia.Model.PatientInfo;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.StandInServer;

/** Offline mode, from the pharmacist's dashboard through Settings. */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeTest {

    private final StandInServer server = Host.server();
    private Application app;

    @Test
    public void switchingToOfflineModeDownloadsTheUsersDataIntoRoom() throws Exception {
        Activity settings = settings();
        String patient = UUID.randomUUID().toString();
        JsonObject row = new JsonObject();
        row.addProperty("id", patient);
        row.addProperty("patientName", "Meena Devi");
        row.addProperty("patientPhoneNumber", "9833300011");
        row.addProperty("doctorIdn", DoctorPrefs.getString2(app, "idn"));
        server.table("patients").add(row);
        String medicine = UUID.randomUUID().toString();
        JsonObject stock = new JsonObject();
        stock.addProperty("id", medicine);
        stock.addProperty("inventoryItemName", "Paracetamol");
        stock.addProperty("itemQuantity", 50);
        stock.addProperty("unitPrice", 3);
        stock.addProperty("addedByUserId", DoctorPrefs.getString2(app, "USERID"));
        server.table("inventory").add(stock);

        Switch mode = settings.findViewById(R.id.modeSwitch);
        mode.setPressed(true);
        mode.performClick();
        until(() -> "Offline".equals(DoctorPrefs.getString2(app, "APPLICATION_MODE")), 8000);

        assertEquals("Data mode changed successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(DoctorPrefs.getBoolean2(app, "FIRST_TIME_OFFLINE_SETUP_COMPLETED"));
        assertTrue(!server.calls("jws/patient/opd/getPatientsByDoctorByDate").isEmpty());
        until(() -> room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatientDetails(patient)) != null, 3000);
        PatientInfo stored = room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatientDetails(patient));
        assertEquals("Meena Devi", stored.getPatientName());
        assertNotNull(room(() -> DBJiyyoRoom.getInstance(app).localInventoryDAO().getLocalMedObj(medicine)));
    }

    /** A Helpage pharmacist (whose data includes the inventory) signed in, and Settings opened from the drawer. */
    private Activity settings() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        JsonObject account = SignIn.newAccount("pharmacist");
        for (JsonObject stored : server.table("accounts")) {
            if (stored.get("id").equals(account.get("id"))) {
                stored.addProperty("projectCode", "Helpage");
            }
        }
        Activity dashboard = SignIn.as(app, account);
        dashboard.findViewById(R.id.SettingsButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !SettingsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    private static <T> T room(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void until(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
