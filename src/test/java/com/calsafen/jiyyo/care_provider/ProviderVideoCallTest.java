/*
 * Drives a signed-in doctor's app through calls to one patient under Robolectric, and checks both
 * the screens and the rows the host server stores. Before each test, setUp signs in a fresh doctor
 * and grants camera, audio, phone, location and storage permissions. Each test then builds a
 * connected patient with patient(), opens the patient's file through openFile, and acts on that
 * file. The video tests take the channel from the last "@@@@" field of the stored notification
 * payload and join it with a second RtcEngine, so the doctor's call screen has a remote party.
 * Robolectric records startActivity calls instead of launching them, so open, follow and classOf
 * build each started activity from its recorded intent.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Host.stored;
import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;
import static standin.host.Host.unreachable;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;
import com.ralneLor.PatientCallScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.UUID;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import standin.host.Host;
import standin.host.SignIn;

/** The doctor video-calls a patient from the patient's file; the patient's engine is the other party. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ralneLor") // the call screens' clock (System.currentTimeMillis) is the looper's, which a test may advance
public class ProviderVideoCallTest {

    /**
     * The Robolectric application; its shadow records started activities and holds the granted
     * permissions.
     */
    private Application app;
    /**
     * The signed-in doctor's account; later assertions read its id, idn and mobile.
     */
    private JsonObject doctor;
    /**
     * The screen SignIn.as returns; openFile starts every navigation from here, so the same
     * dashboard is reused within a test.
     */
    private Activity dashboard;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        doctor = SignIn.newAccount("doctor");
        dashboard = SignIn.as(app, doctor);
        // Granted before any screen opens, so every test starts with all these permissions already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theDoctorCallsAConnectedPatientTheyTalkAndTheCallIsStored() throws Exception {
        JsonObject patientAccount = SignIn.newAccount("patient");
        // groupId is the patient account's id, which the notification and log assertions below
        // compare against.
        JsonObject asha = patient("Asha Rao", patientAccount.get("id").getAsString());
        Activity file = openFile(asha);
        file.findViewById(R.id.videoCallPatient).performClick();

        // the patient's app is told through the server, with the channel last in the payload
        JsonObject[] told = new JsonObject[1];
        // A lambda can only write into an effectively final array element, so the row found while
        // polling is kept in told[0].
        waitFor(() -> (told[0] = stored("videoCallNotifications", "receiverId", asha.get("id").getAsString())) != null);
        assertEquals(doctor.get("id").getAsString(), told[0].get("callerId").getAsString());
        // The payload is split on "@@@@" and the channel is its last field, whatever the number of
        // fields; for five fields the channel is parts[4].
        String[] parts = told[0].get("payload").getAsString().split("@@@@");
        String channel = parts[parts.length - 1];
        // Waits for the call screen's intent among the started activities and builds that screen.
        PatientCallScreenActivity call = follow(PatientCallScreenActivity.class);
        TextView duration = call.findViewById(R.id.callDuration);

        // the patient's engine joins the channel: the doctor's screen connects and the timer runs
        RtcEngine patientEngine = RtcEngine.create(app, "patient-app", new IRtcEngineEventHandler() { });
        patientEngine.enableVideo();
        // 0 is the engine's success code for joining; any other value fails the test before the
        // screen is polled.
        assertEquals(0, patientEngine.joinChannel(null, channel, "", 0));
        waitFor(() -> Host.texts(call).contains("Established"));
        // "00:01" is only reached after the connection, so the timer has counted at least one
        // second of talk.
        waitFor(() -> "00:01".equals(duration.getText().toString()));

        // the patient hangs up: the doctor's screen ends and the call is stored
        patientEngine.leaveChannel();
        // The remote party leaving is enough to finish the doctor's call screen.
        waitFor(call::isFinishing);
        JsonObject[] log = new JsonObject[1];
        waitFor(() -> (log[0] = stored("videoCallingLog", "callerId", doctor.get("id").getAsString())) != null);
        assertEquals(patientAccount.get("id").getAsString(), log[0].get("receiverId").getAsString());
        // The stored log ties the call to the channel through remoteOpdTxnId.
        assertEquals(channel, log[0].get("remoteOpdTxnId").getAsString());
        assertEquals("Asha Rao", log[0].get("recordName").getAsString());
        // At least one second, because the timer already showed "00:01".
        assertTrue(log[0].get("callDuration").getAsInt() >= 1);
        // The Start row is looked up by the patient record's id, not by the account id the log
        // uses.
        JsonObject start = stored("callDetails", "patientId", asha.get("id").getAsString());
        assertEquals("Start", start.get("action").getAsString());
        assertEquals(doctor.get("id").getAsString(), start.get("providerId").getAsString());
    }

    @Test
    public void aCallThePatientDoesNotTakeIsHungUpOnceAfter35s() {
        JsonObject asha = patient("Asha Rao", SignIn.newAccount("patient").get("id").getAsString());
        Activity file = openFile(asha);
        file.findViewById(R.id.videoCallPatient).performClick();
        waitFor(() -> stored("videoCallNotifications", "receiverId", asha.get("id").getAsString()) != null);
        PatientCallScreenActivity call = follow(PatientCallScreenActivity.class);
        TextView duration = call.findViewById(R.id.callDuration);

        // nobody joins the channel for more than 35 s (PatientCallScreenActivity.updateCallTimer)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(36));
        waitFor(call::isFinishing);
        assertEquals("User not available to take call", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the patient's phone is told the call is over, as the end call button tells it, and the call is stored
        waitFor(() -> Host.server().calls("jws/notifications/videoCallNotificationProviderToPatientNew").size() == 2);
        waitFor(() -> stored("videoCallingLog", "callerId", doctor.get("id").getAsString()) != null);

        // the screen's timer runs on until the screen stops, and neither the message nor the save comes again
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        int shown = seconds(duration);
        waitFor(() -> seconds(duration) >= shown + 2);
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertEquals(1, Host.server().calls("jws/videoCallingLog/saveRecord").size());
        assertEquals(2, Host.server().calls("jws/notifications/videoCallNotificationProviderToPatientNew").size());
    }

    /** The call screen's "mm:ss" duration in seconds. */
    private static int seconds(TextView duration) {
        // Expects exactly "mm:ss"; "01:05" gives 1 * 60 + 5 = 65, and text without a colon throws.
        String[] mmss = duration.getText().toString().split(":");
        return Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
    }

    @Test
    public void theDoctorPhonesThePatientThroughTheBridgeAndAMissedCallIsPosted() {
        JsonObject asha = patient("Asha Rao", SignIn.newAccount("patient").get("id").getAsString());
        Activity file = openFile(asha);
        file.findViewById(R.id.audioCallPatient).performClick();
        // Lets the click's dialog appear before it is read.
        idle();
        android.app.AlertDialog consent = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button accepts the consent dialog and starts the bridged call.
        consent.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        JsonObject[] bridged = new JsonObject[1];
        waitFor(() -> (bridged[0] = stored("exotelCalls", "patientId", asha.get("id").getAsString())) != null);
        // The bridge rings from the doctor's mobile to the patient's number set in patient().
        assertEquals(doctor.get("mobile").getAsString(), bridged[0].get("fromNumber").getAsString());
        assertEquals("9811122233", bridged[0].get("toNumber").getAsString());
        waitFor(() -> "Call is connecting please wait...".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A callDetails row with medium Phone records the call.
        waitFor(() -> stored("callDetails", "callMedium", "Phone") != null);

        // the phone rings and is left: the receiver posts that the call came in and was not taken
        MissedCalls listener = new MissedCalls();
        org.greenrobot.eventbus.EventBus.getDefault().register(listener);
        android.telephony.TelephonyManager phone = (android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        // Ringing and then idle, each set before its own broadcast and idle, so the receiver sees
        // the two states in order.
        for (int state : new int[]{android.telephony.TelephonyManager.CALL_STATE_RINGING, android.telephony.TelephonyManager.CALL_STATE_IDLE}) {
            shadowOf(phone).setCallState(state);
            // setPackage keeps the broadcast within the app, so it reaches the app's own receiver.
            app.sendBroadcast(new Intent(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName()));
            idle();
        }
        // Unregistered before asserting, so the default bus does not keep this listener after the
        // test.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(listener);
        assertEquals("Inc", listener.posted);
    }

    @Test
    public void thePatientsPaidConsultationIsInTheFileAndMarkedDoneItShowsCompleted() {
        JsonObject asha = patient("Asha Rao", SignIn.newAccount("patient").get("id").getAsString());
        // The connection is marked Pending, so the file offers the mark-as-done button.
        asha.addProperty("lastConsultationStatus", "Pending");
        JsonObject paid = paidConsultation(asha);

        Activity file = consultations(asha);
        file.findViewById(R.id.markAsDoneButton).performClick();
        // paid is the same object added to the server table, so this poll sees the server's update
        // directly.
        waitFor(() -> "Completed".equals(paid.get("callStatus").getAsString()));
        assertEquals("manuallyMarkedAsCompleted", paid.get("callMedium").getAsString());

        Activity again = consultations(asha);
        assertTrue(Host.texts(again).contains("Consultation is completed"));
        // After the mark, the reloaded file hides the button and shows the completed text.
        assertEquals(android.view.View.GONE, again.findViewById(R.id.markAsDoneButton).getVisibility());
    }

    @Test
    public void aPaidConsultationsCallIsListedWithTheCallStatusTheCallStored() throws Exception {
        JsonObject asha = patient("Asha Rao", SignIn.newAccount("patient").get("id").getAsString());
        JsonObject paid = paidConsultation(asha);
        Activity file = consultations(asha);
        assertTrue(Host.texts(file).contains("Please call patient is waiting"));

        // the call: the patient's engine answers, they talk for more than 40 s, the patient hangs up
        file.findViewById(R.id.videoCallPatient).performClick();
        JsonObject[] told = new JsonObject[1];
        waitFor(() -> (told[0] = stored("videoCallNotifications", "receiverId", asha.get("id").getAsString())) != null);
        String[] parts = told[0].get("payload").getAsString().split("@@@@");
        PatientCallScreenActivity call = follow(PatientCallScreenActivity.class);
        RtcEngine patientEngine = RtcEngine.create(app, "patient-app", new IRtcEngineEventHandler() { });
        patientEngine.enableVideo();
        patientEngine.joinChannel(null, parts[parts.length - 1], "", 0);
        waitFor(() -> Host.texts(call).contains("Established"));
        // The Start row is stored once the call connects; End is not stored yet.
        assertEquals(asha.get("id").getAsString(), stored("callDetails", "action", "Start").get("patientId").getAsString());
        assertNull(stored("callDetails", "action", "End"));
        // the call's end is stored once the call has run more than 40 s (PatientCallScreenActivity.updateCallTimer)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(41));
        waitFor(() -> stored("callDetails", "action", "End") != null);
        assertEquals(asha.get("id").getAsString(), stored("callDetails", "action", "End").get("patientId").getAsString());
        patientEngine.leaveChannel();
        waitFor(call::isFinishing);
        waitFor(() -> stored("videoCallingLog", "callerId", doctor.get("id").getAsString()) != null);

        // the consultation lists the status the call's end stored: an OPD call stays Pending
        assertEquals("Caremint", paid.get("callMedium").getAsString());
        Activity again = consultations(asha);
        // The status the call's end stored is listed, and the waiting prompt stays.
        assertTrue(Host.texts(again).contains("Call status - Pending"));
        assertTrue(Host.texts(again).contains("Please call patient is waiting"));
    }

    @Test
    public void thePatientsConsultationsStopLoadingWhenTheServerCannotBeReached() throws Exception {
        Activity file = openFile(patient("Asha Rao", SignIn.newAccount("patient").get("id").getAsString()));
        androidx.viewpager.widget.ViewPager tabs = file.findViewById(R.id.viewPager);
        // the Chat tab: the Consultations page goes, as the file keeps only the pages beside the one shown
        tabs.setCurrentItem(0, false);
        // Both conditions are polled together, because the page leaves the fragment manager only
        // after the switch settles.
        waitFor(() -> tabs.getCurrentItem() == 0 && consultations(file) == null);
        unreachable(() -> {
            // back on Consultations: its page is made again, and its load sent, as the tab is chosen
            tabs.setCurrentItem(3, false);
            androidx.fragment.app.Fragment consultations = consultations(file);
            assertNotNull(consultations);
            android.view.View spinner = consultations.getView().findViewById(R.id.progress_view);
            assertEquals(android.view.View.VISIBLE, spinner.getVisibility());
            // The spinner shows first and must be hidden once the failed load returns.
            waitFor("the spinner hidden", () -> spinner.getVisibility() == android.view.View.GONE);
        });
    }

    /** The patient file's Consultations page, while the file holds it. */
    private static androidx.fragment.app.Fragment consultations(Activity file) {
        // Returns the first ConsultationFragment the file's manager holds, or null when the pager
        // has dropped that page.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) file).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.calsafen.jiyyo.patient_data.fragment.ConsultationFragment) {
                return f;
            }
        }
        return null;
    }

    /** What the patient's app stored when paying the doctor for a consultation (jws/remoteOPDTransaction/saveRecord). */
    private JsonObject paidConsultation(JsonObject patient) {
        // Added straight to the server's table; the same object is returned, so tests can watch
        // the server change it in place.
        JsonObject paid = new JsonObject();
        paid.addProperty("id", UUID.randomUUID().toString());
        paid.addProperty("remoteTxnId", UUID.randomUUID().toString());
        paid.addProperty("providerId", doctor.get("id").getAsString());
        paid.addProperty("patientId", patient.get("id").getAsString());
        paid.addProperty("patientName", patient.get("patientName").getAsString());
        paid.addProperty("callerType", "Patient");
        paid.addProperty("paidStatus", true);
        paid.addProperty("callStatus", "Pending");
        // consultations(JsonObject) waits for this fee in the list.
        paid.addProperty("consultationFee", 250);
        paid.addProperty("startTimeStr", "2026-12-15 09:30:00");
        Host.server().table("remoteOPDTransaction").add(paid);
        return paid;
    }

    /** The patient's file on its Consultations tab, once the paid consultation is listed. */
    private Activity consultations(JsonObject patient) {
        // Opens the file, picks the Consultations tab, and waits for the fee before checking that
        // the start time is listed too.
        Activity file = openFile(patient);
        clickText(file, "Consultations");
        waitFor(() -> Host.texts(file).contains("₹ 250"));
        List<String> shown = Host.texts(file);
        // The whole text list is the failure message, so a missing time shows what was listed
        // instead.
        assertTrue(shown.toString(), shown.contains("2026-12-15 09:30:00"));
        return file;
    }

    /** Listens on the app's event bus for what PhoneStatReceiver posts. */
    public static class MissedCalls {
        /**
         * Volatile, as the bus may deliver on another thread than the test's. Only the last
         * matching message is kept.
         */
        volatile String posted;

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(com.calsafen.jiyyo.model.bean.Event event) {
            // Events with any other status are ignored.
            if (event.getStatus() == 3594) {
                posted = event.getMessage();
            }
        }
    }

    // ----- helpers

    /** A patient of the doctor, connected to the patient's account (the connection accepted there). */
    private JsonObject patient(String name, String userId) {
        // Built on the shared patient helper under this doctor's idn, then linked to the patient
        // account and accepted.
        JsonObject p = ProviderPatientWorkTest.patient(name, doctor.get("idn").getAsString());
        p.addProperty("patientPhoneNumber", "9811122233");
        p.addProperty("groupId", userId);
        p.addProperty("connectionStatus", "Accepted");
        return p;
    }

    private Activity openFile(JsonObject patient) {
        // Each call starts from the dashboard, so a file can be opened again in the same test.
        clickText(dashboard, "My Patients");
        Activity opd = open(shadowOf(app).getNextStartedActivity());
        String name = patient.get("patientName").getAsString();
        waitFor(() -> Host.texts(opd).contains(name));
        clickText(opd, name);
        // Waits for the file's own intent; any other intents started on the way are consumed and
        // dropped.
        Activity file = follow(ProviderViewPatientActivity.class);
        waitFor(() -> Host.texts(file).contains(name));
        return file;
    }


    private Activity open(Intent intent) {
        assertNotNull(intent);
        // setup() runs the activity to resumed, and idle() then lets its posted work run.
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // An intent naming a class that cannot be loaded fails the test with an
            // AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        // Each poll takes one started intent; intents for other classes are discarded, and polling
        // stops once one for type is kept.
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return (T) open(next[0]);
    }
}
