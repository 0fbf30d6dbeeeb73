/*
 * Robolectric tests of fingerprint capture from a doctor's dashboard. A scanner counts as attached
 * only while the system property jiyyo.fingerprint.image names a PNG file, and unplug() clears it
 * after each test. The first test stores a print taken from the OPD list, then uses the same print
 * from the dashboard to open the patient's file. The second test presses Done with no property set
 * and checks the error toasts and that no match request was sent, then sets the property and sees
 * a capture succeed. capture() presses the dialog's Done button twice: once to take the print,
 * waiting for the label to change, and once to send it.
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
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.host.Host;
import standin.host.SignIn;

/** Fingerprint capture and match with the MFS100 scanner's stand-in, from the doctor's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {

    /**
     * Set afresh in setUp for every test.
     */
    private Application app;
    private JsonObject doctor;
    private Activity dashboard;

    /**
     * Each test starts signed in as a new doctor, on the activity the sign-in returns.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        doctor = SignIn.newAccount("doctor");
        dashboard = SignIn.as(app, doctor);
    }

    /**
     * System properties are JVM-wide, so a leftover image path would make later tests see a
     * scanner attached.
     */
    @After
    public void unplug() {
        System.clearProperty("jiyyo.fingerprint.image");
    }

    @Test
    public void aFingerprintAddedInTheOpdListLaterFindsThePatient() throws Exception {
        // the scanner attached, with a finger on it
        File finger = File.createTempFile("finger", ".png");
        // The temporary image is removed when the JVM exits.
        finger.deleteOnExit();
        // A 64 by 64 grayscale image holds the print read from the file.
        BufferedImage print = new BufferedImage(64, 64, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                // Bands are 3 pixels wide around (32, 28). The cast applies to hypot before the
                // integer division. For example, (32, 34) is 6 away, 6 / 3 = 2, an even band, so
                // the pixel is 40 (dark). (35, 28) is 3 away, band 1, odd, so the pixel is 220
                // (light).
                int ring = (int) Math.hypot(x - 32, y - 28) / 3;
                print.getRaster().setSample(x, y, 0, ring % 2 == 0 ? 40 : 220);
            }
        }
        ImageIO.write(print, "png", finger);
        // Set before any capture, so the dialog opened below finds a scanner.
        System.setProperty("jiyyo.fingerprint.image", finger.getPath());
        // A patient belonging to this doctor's idn, which the OPD list then shows and the stored
        // print is tied to.
        JsonObject patient = ProviderPatientWorkTest.patient("Kiran Bedi", doctor.get("idn").getAsString());

        clickText(dashboard, "My Patients");
        // "My Patients" only starts an intent; open() builds the OPD activity from it.
        Activity opd = open(ProviderManageOPDActivity.class, shadowOf(app).getNextStartedActivity());
        waitFor(() -> Host.texts(opd).contains("Kiran Bedi"));
        // This click brings up the scanner dialog that capture() waits for.
        opd.findViewById(R.id.appointmentTypeLayout).performClick();
        capture("Save");
        // The save is asynchronous; row 0 is the only fingerprint stored in this test.
        waitFor(() -> !Host.server().table("fingerprints").isEmpty());
        JsonObject stored = Host.server().table("fingerprints").get(0);
        assertEquals(patient.get("id").getAsString(), stored.get("userId").getAsString());
        // The stored print must be a non-trivial base64 string, longer than 40 characters.
        assertTrue(stored.get("base64EncodeISOImage").getAsString().length() > 40);
        waitFor(() -> "Fingerprint Added Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // later, on the dashboard: the same finger finds the patient's file
        dashboard.findViewById(R.id.scanFinger).performClick();
        // The same image file is still set, so this capture matches the print saved above.
        capture("Find Patient");
        // A one-element array lets the lambda hand the found intent back out.
        Intent[] file = new Intent[1];
        // next() consumes each started intent it looks at, so intents of other types are dropped
        // while the wait repeats.
        waitFor(() -> (file[0] = next(ProviderViewPatientActivity.class)) != null);
        assertEquals(patient.get("id").getAsString(), file[0].getStringExtra("patientId"));
    }

    @Test
    public void withNoScannerAttachedNothingIsCapturedUntilOneIsPluggedIn() throws Exception {
        // No image property is set in this test, so the dialog starts with no scanner.
        dashboard.findViewById(R.id.scanFinger).performClick();
        Dialog dialog = shownDialog();
        Button done = dialog.findViewById(R.id.doneButton);
        done.performClick();
        // the screen's message, then the scanner's own answer to the capture it tried
        waitFor(() -> "Device not initialized".equals(ShadowToast.getTextOfLatestToast()));
        // showedToast searches every toast shown, not only the latest, so the scanner's earlier
        // message is still found.
        assertTrue(ShadowToast.showedToast("No device attached to take fingerprint"));
        // Without a capture, no match request reaches the server.
        assertTrue(Host.server().calls("jws/rest/secure/biometric/user/match").isEmpty());

        // plugged in, the next Done captures
        File finger = File.createTempFile("finger", ".png");
        finger.deleteOnExit();
        // A blank image is enough, since only the label change is checked here.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_BYTE_GRAY), "png", finger);
        System.setProperty("jiyyo.fingerprint.image", finger.getPath());
        // The same dialog's Done is pressed again; it now finds the scanner.
        done.performClick();
        // The button becomes "Find Patient" only after a successful capture.
        waitFor(() -> "Find Patient".equals(done.getText().toString()));
    }

    // ----- helpers

    /** In the scanner's dialog: Capture takes the finger, then the button (Save, Find Patient) sends it. */
    private static void capture(String send) {
        // Each capture waits for a shown dialog that has a Done button.
        Dialog dialog = shownDialog();
        Button done = dialog.findViewById(R.id.doneButton);
        done.performClick();
        // The label changing to the send word marks the end of the capture; the second click below
        // then sends the print.
        waitFor(() -> send.equals(done.getText().toString()));
        assertTrue(standin.host.Screens.find(dialog.getWindow().getDecorView(), "Finger print Taken Succesfully") != null);
        done.performClick();
        // Lets the send's posted work run before the caller checks the result.
        idle();
    }

    /**
     * Waits until the latest dialog is showing and contains the Done button, then returns it.
     */
    private static Dialog shownDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.doneButton) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The started activity of that type, or null. */
    private Intent next(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the queue, so a non-matching intent is
        // lost after this call.
        Intent i = shadowOf(app).getNextStartedActivity();
        return i != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
    }

    /**
     * Fails unless an intent was started for exactly this activity class, then builds the activity
     * through create, start and resume and drains pending work.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

}
