/*
 * Covers the biomedical waste screen for collectors and providers, checked against the host's
 * wasteRecords table. A scanned sticker code is split into clinic name, clinic id and sticker,
 * checked for reuse, weighed through a paired serial scale and saved with the GPS location. A used
 * sticker or a missing weight stops the save. Stored records are filtered by provider and deleted,
 * and a provider sees only collections taken from itself. record seeds server rows directly, and
 * row reads them back under the table's lock.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.idle;
import static standin.host.Screens.message;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import standin.host.Host;
import standin.host.SignIn;

/** Biomedical waste collection: a collector records, views and deletes collections. */
@RunWith(RobolectricTestRunner.class)
public class WasteCollectionTest {

    private Application app;
    /**
     * The provider account that scan codes and seeded records refer to.
     */
    private JsonObject clinic;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        clinic = SignIn.newAccount("doctor");
        // the phone's GPS has a fix, and the weighing scale (an HC-05 serial link) is paired
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled with a last known location, so a save has coordinates; these are the lat
        // and lon the first test expects back.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.7333);
        here.setLongitude(76.7794);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void aScannedAndWeighedCollectionIsStoredAndListed() throws Exception {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is on with exactly one bonded device, so the scale is the only entry in the
        // device picker.
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice scale = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(scale).setName("HC-05");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(scale));

        JsonObject collector = SignIn.newAccount("collector");
        Activity waste = wasteScreen(SignIn.as(app, collector));
        clickText(waste, "Add New Collection");
        // A colon-separated code. The saved record shows the first field as providerName, the
        // second as providerUid, "STK-1001" as stickerUID and "Red" as recordType.
        scan(waste, "City Clinic:" + id(clinic) + ":HCF7:STK-1001:Red:BMW7");
        waitFor(() -> Host.texts(waste).contains("STK-1001"));
        // Exactly one reuse check is sent for the scanned sticker.
        waitFor(() -> Host.server().calls("jws/manage/collection/checkUsedSticker").size() == 1);

        // the scale: picked from the paired devices, it sends its weight line
        waste.findViewById(R.id.scale_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Feeds one weight line into the scale's socket input: +1.250 kg, which the screen shows
        // as 1250.0 grams.
        shadowOf(scale.createRfcommSocketToServiceRecord(UUID.randomUUID())).getInputStreamFeeder()
                .write("ST,GS,+  1.250kg\r\n".getBytes(StandardCharsets.US_ASCII));
        EditText weight = waste.findViewById(R.id.et_barcode_weight);
        waitFor(() -> "1250.0".equals(weight.getText().toString()));
        // A weight read from the scale locks the field against editing.
        assertFalse(weight.isEnabled());

        ((EditText) waste.findViewById(R.id.et_barcode_comments)).setText("two bags");
        waste.findViewById(R.id.save_button).performClick();
        JsonObject[] saved = new JsonObject[1];
        waitFor(() -> (saved[0] = row("stickerUID", "STK-1001")) != null);
        assertEquals(id(clinic), saved[0].get("providerUid").getAsString());
        assertEquals("City Clinic", saved[0].get("providerName").getAsString());
        assertEquals(id(collector), saved[0].get("collectorId").getAsString());
        assertEquals("1250.0", saved[0].get("weight").getAsString());
        // "Automatic" marks a scale reading; rows seeded by record say "Manual".
        assertEquals("Automatic", saved[0].get("weighingScale").getAsString());
        // The scanned colour "Red" is stored lower-cased.
        assertEquals("red", saved[0].get("recordType").getAsString());
        assertEquals("two bags", saved[0].get("comments").getAsString());
        // Coordinates are compared within 1e-6 degrees of the GPS location set in setUp.
        assertEquals(30.7333, saved[0].get("lat").getAsDouble(), 1e-6);
        assertEquals(76.7794, saved[0].get("lon").getAsDouble(), 1e-6);

        waitFor(() -> dialogShows("Collection record saved successfully"));
        waitFor(() -> Host.texts(waste).contains("Collected From : City Clinic (" + id(clinic) + ")"));
    }

    @Test
    public void aStickerAlreadyUsedIsRefusedAndABlankWeightIsNotSent() {
        // another collector's earlier collection used the sticker
        JsonObject earlier = new JsonObject();
        earlier.addProperty("id", UUID.randomUUID().toString());
        earlier.addProperty("collectorId", "U0");
        earlier.addProperty("providerId", id(clinic));
        earlier.addProperty("stickerUID", "STK-2002");
        // Seeds a record by another collector id that already uses STK-2002, so the reuse check
        // refuses the scan below.
        Host.server().table("wasteRecords").add(earlier);

        Activity waste = wasteScreen(SignIn.as(app, "collector"));
        clickText(waste, "Add New Collection");
        scan(waste, "City Clinic:" + id(clinic) + ":HCF7:STK-2002:Blue:BMW7");
        waitFor(() -> dialogShows("This sticker has already been used. Please scan a new sticker."));
        // The scanned-info panel stays hidden for a refused sticker.
        assertEquals(android.view.View.GONE, waste.findViewById(R.id.linearScannedInfo).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // the refused sticker's scan was cleared: no save without a scan
        waste.findViewById(R.id.save_button).performClick();
        // Saving now must complain that nothing is scanned, which shows the refused scan was
        // cleared.
        message(waste, "Please scan the bar code.");
        scan(waste, "City Clinic:" + id(clinic) + ":HCF7:STK-2003:Blue:BMW7");
        waitFor(() -> Host.texts(waste).contains("STK-2003"));
        waste.findViewById(R.id.save_button).performClick();
        // With a valid new sticker but no weight, Save asks for the weight and sends no save
        // request.
        waitFor(() -> Host.texts(waste).contains("Please enter the weight in grams."));
        assertTrue(Host.server().calls("jws/manage/collection/saveRecord").isEmpty());
    }

    @Test
    public void theCollectorFiltersRecordsByProviderAndDeletesOne() {
        JsonObject collector = SignIn.newAccount("collector");
        JsonObject hospital = SignIn.newAccount("doctor");
        record(collector, clinic, "City Clinic", "STK-1", "400");
        record(collector, clinic, "City Clinic", "STK-2", "500");
        JsonObject green = record(collector, hospital, "Green Hospital", "STK-3", "600");

        Activity waste = wasteScreen(SignIn.as(app, collector));
        android.widget.Spinner providers = waste.findViewById(R.id.providerSpinner);
        // The spinner lists "All" plus each provider name among the collector's records: two names
        // from three records, three entries in all.
        waitFor(() -> providers.getAdapter() != null && providers.getAdapter().getCount() == 3);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < providers.getAdapter().getCount(); i++) {
            names.add(providers.getAdapter().getItem(i).toString());
        }
        // Compared as sets, because the spinner's order is not asserted.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("All", "City Clinic", "Green Hospital")),
                new java.util.HashSet<>(names));
        providers.setSelection(names.indexOf("All"));
        waitFor(() -> Host.texts(waste).contains("STK-1") && Host.texts(waste).contains("STK-2"));
        providers.setSelection(names.indexOf("Green Hospital"));
        waitFor(() -> !Host.texts(waste).contains("STK-1") && Host.texts(waste).contains("STK-3"));

        // the row's menu: Delete asks first
        androidx.recyclerview.widget.RecyclerView list = waste.findViewById(R.id.recycler);
        android.view.View row = null;
        // Finds the visible row that holds STK-3; after the filter it is the only Green Hospital
        // row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (standin.host.Screens.find(list.getChildAt(i), "STK-3") != null) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        // The row's three-dot control leads to the delete confirmation.
        row.findViewById(R.id.reldotVertical).performClick();
        waitFor(() -> dialogShows("Are you sure want to delete?"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The record must leave the server table first, then the list.
        waitFor(() -> row("id", green.get("id").getAsString()) == null);
        waitFor(() -> !Host.texts(waste).contains("STK-3"));
    }

    @Test
    public void aProviderSeesTheCollectionsTakenFromIt() {
        JsonObject collector = SignIn.newAccount("collector");
        JsonObject hospital = SignIn.newAccount("doctor");
        record(collector, clinic, "City Clinic", "STK-4", "700");
        record(collector, hospital, "Green Hospital", "STK-5", "800");

        Activity waste = wasteScreen(SignIn.as(app, clinic));
        // Weight shows as grams with the weighing type. The clinic sees its own 700 g record, and
        // not the 800 g one taken from the other provider.
        waitFor(() -> Host.texts(waste).contains("700 gm   (Manual)"));
        assertTrue(Host.texts(waste).contains("Collector Name : " + collector.get("name").getAsString()));
        assertFalse(Host.texts(waste).contains("800 gm   (Manual)"));
    }

    // ----- helpers

    private Activity wasteScreen(Activity dashboard) {
        // Fails unless the dashboard started the waste activity, then creates and resumes it from
        // that intent and lets queued work run.
        clickText(dashboard, "Waste Collection");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ProviderBioMedicalWasteCollectionActivity.class.getName(), intent.getComponent().getClassName());
        Activity waste = Robolectric.buildActivity(ProviderBioMedicalWasteCollectionActivity.class, intent).setup().get();
        idle();
        return waste;
    }

    /** Taps Scan; the scanner app's result comes back as the platform delivers it. */
    private static void scan(Activity waste, String contents) {
        waste.findViewById(R.id.scan_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(waste).getNextStartedActivityForResult();
        assertNotNull(request);
        // Returns the code to the pending request with RESULT_OK and the QR_CODE format, as a
        // scanner app would, then idles so the result handler runs.
        shadowOf(waste).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        idle();
    }

    private static boolean dialogShows(String text) {
        // True only when the latest dialog is showing and its standard message view contains the
        // text. A dialog without android.R.id.message gives false.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return false;
        }
        TextView message = d.findViewById(android.R.id.message);
        return message != null && message.getText().toString().contains(text);
    }

    /** A collection the collector recorded earlier, as the server keeps it. */
    private static JsonObject record(JsonObject collector, JsonObject provider, String providerName, String sticker,
                                     String grams) {
        // Writes both the id and uid forms of collector and provider, manual weighing and a yellow
        // type. It returns the row so tests can read its generated id.
        JsonObject r = new JsonObject();
        r.addProperty("id", UUID.randomUUID().toString());
        r.addProperty("collectorId", id(collector));
        r.addProperty("collectorUid", id(collector));
        r.addProperty("collectorName", collector.get("name").getAsString());
        r.addProperty("providerId", id(provider));
        r.addProperty("providerUid", id(provider));
        r.addProperty("providerName", providerName);
        r.addProperty("weight", grams);
        r.addProperty("comments", "");
        r.addProperty("creationDate", "12/01/2026 10:00");
        r.addProperty("recordType", "yellow");
        r.addProperty("stickerUID", sticker);
        r.addProperty("weighingScale", "Manual");
        Host.server().table("wasteRecords").add(r);
        return r;
    }

    private static String id(JsonObject account) {
        return account.get("id").getAsString();
    }

    /** The stored waste record whose key has the value, or null. */
    private static JsonObject row(String key, String value) {
        // Scans under the list's lock because the app's saves and deletes change it. The first
        // match wins, and rows without the key are skipped.
        List<JsonObject> rows = Host.server().table("wasteRecords");
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (r.has(key) && value.equals(r.get(key).getAsString())) {
                    return r;
                }
            }
        }
        return null;
    }
}
