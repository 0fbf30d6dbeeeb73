/*
 * Exercises the stethoscope screen reached from a referral's Reports tab, with a paired BLE device
 * driven through Stethoscope. The flow covers connecting, streaming samples that the waveform view
 * draws, and saving a WAV whose path and name come back in the result intent. The details screen
 * then uploads that file and adds a comment record carrying it as an attachment. The second test
 * pairs an extra BLE device that lacks the streaming service and connects it first. It then checks
 * that the stethoscope can still be picked, connected and drawn. Helpers count canvas line draws,
 * search the storage folder for an uploaded file, pick spinner items by name, and build activities
 * from intents the app started.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import standin.host.Host;
import standin.host.SignIn;
import standin.host.Stethoscope;

/** The BLE stethoscope: a referral's reports tab records what the stethoscope streams and attaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp") // a tablet: the referral's tabs are above its many buttons
public class StethoscopeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aStreamedHeartSoundIsDrawnRecordedAndAttachedToTheReferral() throws Exception {
        JsonObject doctor = SignIn.newAccount("doctor");
        // A fresh doctor sends the referral to the signed-in doctor. Its stored server record is
        // kept so later steps can read the comments the app adds to it.
        JsonObject stored = ProviderReferralJobsTest.sent(SignIn.newAccount("doctor"), doctor, "Usha Nair");
        // The returned object lets the test see a connect attempt, accept it and push audio
        // samples.
        Stethoscope stethoscope = Stethoscope.pair("BlueVoice", "00:80:E1:26:0A:11");

        Activity dashboard = SignIn.as(app, doctor);
        clickText(dashboard, "Referrals");
        // open fails unless the app started exactly this activity, then builds it from the app's
        // own intent.
        Activity referrals = open(ProviderReferralActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView inbox = referrals.findViewById(R.id.recyclerViewIncomingReferals);
        waitFor(() -> Host.texts(referrals).contains("Usha Nair"));
        inbox.getChildAt(0).findViewById(R.id.viewButton).performClick();
        Activity details = open(ProviderViewReferralDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        waitFor(() -> Host.texts(details).contains("Usha Nair"));
        clickText(details, "Reports");
        details.findViewById(R.id.sethoscopeButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(details).getNextStartedActivityForResult();
        // The screen is started for a result under request code 9271. receiveResult below hands
        // the recording back through this same request.
        assertEquals(9271, request.requestCode);
        Activity scope = open(ProviderStethoscopeActivity.class, request.intent);

        scope.findViewById(R.id.connectButton).performClick();
        // Clicking Connect must already have begun a connection to the stethoscope before accept
        // completes it.
        assertTrue(stethoscope.connecting());
        stethoscope.accept();
        waitFor(() -> Host.texts(scope).contains("Connected. Tap Record to start."));
        View waveform = scope.findViewById(R.id.waveformView);
        // Line draws with no samples yet, that is the grid alone; this is the baseline for the
        // waveform check.
        int gridLines = linesDrawn(waveform);
        scope.findViewById(R.id.recordButton).performClick();
        // Pushes 400 samples and returns them, so the saved file can be compared with what was
        // sent.
        short[] heard = stethoscope.stream(400);
        idle();
        // More than 100 extra line draws over the baseline shows the streamed samples were
        // plotted, not just the grid.
        assertTrue(linesDrawn(waveform) > gridLines + 100);
        scope.findViewById(R.id.saveButton).performClick();
        assertTrue(scope.isFinishing());

        // the recording: a 16-bit WAV of the decoded sound, 8000 samples a second
        Intent result = shadowOf(scope).getResultIntent();
        File wav = new File(result.getStringExtra("filepath"));
        // WAV headers are little-endian. Offset 24 holds the sample rate, offset 40 the data
        // chunk's byte count, and samples start at byte 44.
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(8000, bytes.getInt(24));
        // 16-bit samples take two bytes each, so 400 samples give 800 data bytes.
        assertEquals(heard.length * 2, bytes.getInt(40));
        double error = 0;
        double power = 0;
        // Sums the squared per-sample difference from what was sent, and the squared samples
        // themselves.
        for (int i = 0; i < heard.length; i++) {
            error += Math.pow(bytes.getShort(44 + 2 * i) - heard[i], 2);
            power += Math.pow(heard[i], 2);
        }
        // The sound passes when the error energy is under 1% of the signal energy, so the decoded
        // copy need not match bit for bit. A silent file fails, because its error equals the whole
        // power.
        assertTrue("the decoded sound follows the heart sound", error < power / 100);

        // back on the referral it is uploaded to the storage the reports' files go to
        shadowOf(details).receiveResult(request.intent, Activity.RESULT_OK, result);
        // One-element arrays let the waitFor lambdas hand back what they found.
        File[] uploaded = new File[1];
        waitFor(() -> (uploaded[0] = stored(result.getStringExtra("filename"))) != null);
        // The uploaded copy must be byte-identical to the saved WAV.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(wav.toPath()), Files.readAllBytes(uploaded[0].toPath())));

        // and attached to the referral as a record
        JsonObject[] attached = new JsonObject[1];
        // recording returns a copy only once the stethoscope comment has its attachments, so
        // polling waits past any earlier partial state.
        waitFor(() -> (attached[0] = recording(stored)) != null);
        JsonObject file = attached[0].getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals(result.getStringExtra("filename"), file.get("localFileId").getAsString());
        // The stored path must end with the uploaded file's name; if not, the path itself becomes
        // the failure message.
        assertTrue(file.get("filePath").getAsString(), file.get("filePath").getAsString().endsWith(uploaded[0].getName()));
        assertEquals(doctor.get("idn").getAsString(), attached[0].get("fromIdn").getAsString());

        // opened again, the reports tab lists it, and tapping it plays it
        inbox.getChildAt(0).findViewById(R.id.viewButton).performClick();
        Activity again = open(ProviderViewReferralDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        waitFor(() -> Host.texts(again).contains("Usha Nair"));
        clickText(again, "Reports");
        RecyclerView reports = again.findViewById(R.id.reportInfoRecyclerView);
        waitFor(() -> standin.host.Screens.find(reports, "Stethoscope recording") != null);
        View row = standin.host.Screens.find(reports, "Stethoscope recording");
        // Climbs from the matched text view to the row that is a direct child of the list, where
        // the row's own ids can be found.
        while (row.getParent() != reports) {
            row = (View) row.getParent();
        }
        // the phone's media player knows the file and its length (ms)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(heard.length / 8, 0));
        row.findViewById(R.id.downloadReportRelativeLayout).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        // Tapping the row opens the stethoscope screen in Play mode, with the stored path as
        // "url".
        assertEquals("Play", play.getStringExtra("viewType"));
        assertEquals(file.get("filePath").getAsString(), play.getStringExtra("url"));
        Activity player = open(ProviderStethoscopeActivity.class, play);
        waitFor(() -> Host.texts(player).contains("Playing the recording"));

        // a photo taken next on the referral that recorded is filed as a plain record, not as a recording
        int comments = stored.getAsJsonArray("comments").size();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        details.findViewById(R.id.navigationButton).performClick();
        // The navigation button's dialog offers the camera option used here.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lyt_select_from_cam).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(details).getNextStartedActivityForResult();
        // The camera intent names the Uri the photo must be written to. Registering a small JPEG
        // for that Uri plays the camera's part.
        android.net.Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.ByteArrayOutputStream photo = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        shadowOf(app.getContentResolver()).registerInputStream(output, new java.io.ByteArrayInputStream(photo.toByteArray()));
        // Null data, as a camera returns when it writes to EXTRA_OUTPUT.
        shadowOf(details).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> stored.getAsJsonArray("comments").size() == comments + 1);
        // Reads under the table's lock, as recording does, because the stored record can change
        // while the app writes to it.
        synchronized (Host.server().table("referrals")) {
            // The photo is labelled "Record", not "Stethoscope recording", even though this
            // referral just recorded.
            assertEquals("Record", stored.getAsJsonArray("comments").get(comments).getAsJsonObject().get("comment").getAsString());
        }
    }

    @Test
    public void aPairedDeviceWithoutTheStreamingServiceLeavesTheStethoscopeToBeConnected() throws Exception {
        JsonObject doctor = SignIn.newAccount("doctor");
        // sent just now: the inbox asks only for referrals newer than the newest it holds
        ProviderReferralJobsTest.sent(SignIn.newAccount("doctor"), doctor, "Lata Menon").addProperty("creationDate",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        Stethoscope stethoscope = Stethoscope.pair("BlueVoice", "00:80:E1:26:0A:11");
        // a fitness band is paired too: a BLE device offering only its battery service
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A second BLE device with its own name and address.
        BluetoothDevice band = adapter.getRemoteDevice("C4:7C:8D:6A:3E:21");
        shadowOf(band).setName("FitBand");
        Set<BluetoothDevice> paired = new HashSet<>(adapter.getBondedDevices());
        paired.add(band);
        // The band is added on top of the devices already bonded, so both it and the stethoscope
        // appear in the device spinner.
        shadowOf(adapter).setBondedDevices(paired);

        Activity dashboard = SignIn.as(app, doctor);
        clickText(dashboard, "Referrals");
        Activity referrals = open(ProviderReferralActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView inbox = referrals.findViewById(R.id.recyclerViewIncomingReferals);
        waitFor(() -> standin.host.Screens.find(inbox, "Lata Menon") != null);
        View row = standin.host.Screens.find(inbox, "Lata Menon");
        // Climbs to the list's direct child, as in the first test, so viewButton is found on the
        // matched row.
        while (row.getParent() != inbox) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.viewButton).performClick();
        Activity details = open(ProviderViewReferralDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        waitFor(() -> Host.texts(details).contains("Lata Menon"));
        clickText(details, "Reports");
        details.findViewById(R.id.sethoscopeButton).performClick();
        Activity scope = open(ProviderStethoscopeActivity.class, shadowOf(details).getNextStartedActivityForResult().intent);

        // the band picked by mistake connects and its services are found, without the stethoscope's
        Spinner devices = scope.findViewById(R.id.deviceSpinner);
        pick(devices, "FitBand");
        scope.findViewById(R.id.connectButton).performClick();
        // Connect opened a GATT client to the band. Its only discoverable service is added before
        // the connection change, so discovery finds that service and not the stethoscope's.
        BluetoothGatt bandGatt = shadowOf(band).getBluetoothGatts().get(0);
        shadowOf(bandGatt).addDiscoverableService(new BluetoothGattService(
                UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(band).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // the stethoscope picked next connects and what it streams is drawn
        pick(devices, "BlueVoice");
        scope.findViewById(R.id.connectButton).performClick();
        // After the band lacked the service, the same Connect button must still reach the
        // stethoscope.
        assertTrue(stethoscope.connecting());
        stethoscope.accept();
        View waveform = scope.findViewById(R.id.waveformView);
        int gridLines = linesDrawn(waveform);
        // Streams without tapping Record: drawing does not wait for recording.
        stethoscope.stream(100);
        idle();
        assertTrue(linesDrawn(waveform) > gridLines + 100);
    }

    /** The stethoscope's record among the referral's comments, once stored. */
    private static JsonObject recording(JsonObject referral) {
        synchronized (Host.server().table("referrals")) {
            for (com.google.gson.JsonElement c : referral.getAsJsonArray("comments")) {
                JsonObject comment = c.getAsJsonObject();
                if ("Stethoscope recording".equals(comment.get("comment").getAsString()) && comment.has("attachments")) {
                    return comment.deepCopy();
                }
            }
        }
        return null;
    }

    // ----- helpers

    /** The lines the view draws (its grid, and the waveform once samples arrive). */
    private static int linesDrawn(View view) {
        // Draws onto a bitmap at least 1x1, because createBitmap rejects a zero size, which a view
        // with no layout has. It then counts the lines through the shadow canvas's paint history.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas).getLinePaintHistoryCount();
    }

    /** The file of that name in the storage stand-in's folders, or null. */
    private static File stored(String filename) {
        // The root is the firebase.storage.dir system property, else a folder under the temp
        // directory.
        File root = new File(System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
        // Walks every subfolder for the first file with exactly that name. A missing root throws
        // IOException and gives null, so waitFor keeps polling.
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(root.toPath())) {
            return files.filter(f -> f.getFileName().toString().equals(filename)).map(java.nio.file.Path::toFile)
                    .findFirst().orElse(null);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Picks the paired device of that name in the device list. */
    private static void pick(Spinner devices, String name) {
        // Compares each spinner item with the name and idles after selecting so the selection
        // listener runs; an unlisted name fails the test.
        for (int i = 0; i < devices.getCount(); i++) {
            if (name.equals(devices.getItemAtPosition(i))) {
                devices.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * Fails on a null intent or one for another class, then creates, starts and resumes the
     * activity through setup and lets queued work run.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
