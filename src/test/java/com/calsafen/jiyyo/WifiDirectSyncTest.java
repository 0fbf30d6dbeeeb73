package com.calsafen.jiyyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Host.room;
import static standin.host.Screens.clickText;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.DaldaNia.DBJiyyoRoom;
import com.DaldaNia.Model.PatientInfo;
import com.MessageService;
import com.bellador.ReceiveMessageServer;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.DaldaNia.Model.ModelPrescription;
import com.calsafen.jiyyo.care_provider.ProviderAddNewPatientActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.prescription.activity.ProviderAddNewUiPrescriptionActivity;
import com.calsafen.jiyyo.care_provider.prescription.fragment.PrescriptionFragment;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/**
 * Wi-Fi Direct peer sync, enabled in Settings. In this one JVM the other clinic device is the same
 * app: the platform first reports it the owner of a group at 127.0.0.1 (the sync switch then starts
 * the owner's receiving side, MessageService), then a member of the group whose owner is 127.0.0.1;
 * what it sends as a member reaches the owner's receiving side, which stores it in Room as received
 * over Wi-Fi Direct (the same Room here, so the received copy replaces the sent row).
 */
@RunWith(RobolectricTestRunner.class)
public class WifiDirectSyncTest {

    private Application app;

    @Test
    public void aPatientAndAPrescriptionAddedOfflineReachTheGroupOwnersRoom() throws Exception {
        app = RuntimeEnvironment.getApplication();
        JsonObject doctor = SignIn.newAccount("doctor", "projectCode", "Helpage"); // a Helpage doctor, who may work offline
        Activity dashboard = SignIn.as(app, doctor);
        dashboard.findViewById(R.id.ll_settings).performClick();
        SettingsActivity settings = (SettingsActivity) SignIn.follow(app, dashboard, SettingsActivity.class);
        Screens.press(settings.findViewById(R.id.modeSwitch));
        waitFor("offline", () -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));

        // no group yet: the switch refuses and stays off
        Screens.press(settings.findViewById(R.id.wifiDirectSwitch));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Setup Wi-Fi Direct Connection."));
        assertFalse(((CompoundButton) settings.findViewById(R.id.wifiDirectSwitch)).isChecked());
        assertEquals("Off", DoctorPrefs.getString(app, "WI_FI_DIRECT_CONNECTION"));

        group(true, (ReferralCallActivity) dashboard, settings);
        waitFor("owner shown", () -> "Server".equals(text(settings)));
        takePorts();
        Screens.press(settings.findViewById(R.id.wifiDirectSwitch));
        assertEquals("Starting wifi Direct as Server", ShadowToast.getTextOfLatestToast());
        assertEquals("On", DoctorPrefs.getString(app, "WI_FI_DIRECT_CONNECTION"));
        runStartedService();
        // a peer that connects and drops before sending a message leaves the receiving side listening
        waitFor("a dropped connection", () -> {
            try (Socket dropped = new Socket("127.0.0.1", ReceiveMessageServer.SERVER_PORT)) {
                return true;
            } catch (IOException notListeningYet) {
                return false;
            }
        });

        group(false, (ReferralCallActivity) dashboard, settings);
        waitFor("member shown", () -> "Client".equals(text(settings)));
        dashboard = SignIn.back(settings);
        clickText(dashboard, "Add Patient");
        Activity add = SignIn.follow(app, dashboard, ProviderAddNewPatientActivity.class);
        ((TextView) add.findViewById(R.id.patientNameEditText)).setText("Kavita Joshi");
        ((TextView) add.findViewById(R.id.edittextPatientAge)).setText("41");
        ((TextView) add.findViewById(R.id.phoneNumberEditText)).setText("9822200033");
        clickText(add, "Female");
        add.findViewById(R.id.saveButton).performClick();

        PatientInfo[] received = new PatientInfo[1];
        waitFor("received over Wi-Fi Direct", () -> (received[0] = patient("9822200033")) != null
                && received[0].isSourceWifiDirect());
        assertEquals("Kavita Joshi", received[0].getPatientName());
        assertEquals("41", received[0].getPatientAge());
        assertEquals("Female", received[0].getPatientSex());
        assertEquals(doctor.get("idn").getAsString(), received[0].getAddedByIdn());
        assertTrue(received[0].isCreatedOffline());
        assertTrue(received[0].isOriginOffline());
        assertTrue(Host.server().calls("jws/patient/opd/addPatient").isEmpty());

        // a prescription written for the patient in the file the save opened goes the same way
        Activity file = SignIn.follow(app, add, ProviderViewPatientActivity.class);
        waitFor(() -> Host.texts(file).contains("Kavita Joshi"));
        clickText(file, "Prescription(RX)");
        PrescriptionFragment shown = Screens.shown(file, PrescriptionFragment.class);
        shown.getView().findViewById(R.id.addNewPrescriptionButton).performClick();
        Activity editor = SignIn.follow(app, file, ProviderAddNewUiPrescriptionActivity.class);
        editor.findViewById(R.id.addMedicineButton).performClick();
        Screens.idle();
        Dialog medicine = ShadowDialog.getLatestDialog();
        ((TextView) medicine.findViewById(R.id.medicineNameEditText)).setText("Amoxicillin 250");
        medicine.findViewById(R.id.addButton).performClick();
        Screens.idle();
        ((TextView) editor.findViewById(R.id.titleEditText)).setText("Sore throat");
        editor.findViewById(R.id.saveButton).performClick();

        String patientId = received[0].getId();
        ModelPrescription[] prescription = new ModelPrescription[1];
        waitFor("prescription received over Wi-Fi Direct", () -> {
            for (ModelPrescription p : room(() -> DBJiyyoRoom.getInstance(app).prescriptionDAO().getOfflinePrescriptions())) {
                if (patientId.equals(p.getPatientId()) && p.isSourceWifiDirect()) {
                    prescription[0] = p;
                }
            }
            return prescription[0] != null;
        });
        assertEquals("Sore throat", prescription[0].getDiagnosisStr());
        assertTrue(prescription[0].isCreatedOffline());
        assertTrue(Host.server().calls("jws/prescription/createPrescription").isEmpty());
    }

    /**
     * The platform's connection broadcast (sticky, as the platform sends it) for a group formed with
     * the owner at 127.0.0.1, this device its owner or a member; the connection info the platform
     * answers on each screen's channel.
     */
    private void group(boolean owner, ReferralCallActivity... screens) throws Exception {
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = owner;
        info.groupOwnerAddress = InetAddress.getByName("127.0.0.1");
        WifiP2pManager manager = (WifiP2pManager) app.getSystemService(Context.WIFI_P2P_SERVICE);
        for (ReferralCallActivity screen : screens) {
            shadowOf(manager).setConnectionInfo(screen.getmChannel(), info);
        }
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI_P2P, 0, true, NetworkInfo.State.CONNECTED);
        app.sendStickyBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info)
                .putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, network));
    }

    private static String text(SettingsActivity settings) {
        return ((TextView) settings.findViewById(R.id.wifiDirectRoleText)).getText().toString();
    }

    /** The platform starts the service the app asked for. */
    private void runStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !MessageService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("MessageService started", started);
        Robolectric.buildService(MessageService.class, started).create().startCommand(0, 1);
    }

    /** Held till this test's JVM ends, which closes the ports the app's sync opened. */
    private static FileChannel portsLock;

    /**
     * Waits while another run on this machine uses the code's own ports (4444, 4445) that the app's sync
     * listens on and sends to: a free port seen by one run could be taken by the other before it binds.
     */
    private static void takePorts() throws IOException {
        portsLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "jiyyo-wifi-direct.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        portsLock.lock();
    }

    private PatientInfo patient(String phone) {
        for (PatientInfo p : room(() -> DBJiyyoRoom.getInstance(app).patientDao().getAllPatients())) {
            if (phone.equals(p.getPatientPhoneNumber())) {
                return p;
            }
        }
        return null;
    }
}
