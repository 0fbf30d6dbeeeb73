/*
 * Drives the patient's side of a doctor's video call under Robolectric. Each test signs a patient
 * in, then starts a second RtcEngine for the doctor in a fresh random channel. It then hands the
 * app either the doctor's call push through PushReceiver or the notification's answer intent
 * through NotificationReceiver. follow() takes the screens the app starts off the application's
 * started-activity queue and builds each one, so a test walks the ringing, call and home screens
 * in order. The doctor's event handler records in doctorSees who joins and who leaves, and each
 * test must make the doctor's engine leave its channel at the end.
 */
package com.ralneLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Host.stored;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PushReceiver;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import standin.host.Host;
import standin.host.SignIn;

/**
 * A signed-in patient's app gets a doctor's video call (the push the doctor's call sends) and
 * answers it. The doctor's app on the other phone is a second engine in the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientIncomingCallTest {

    private Application app;
    private JsonObject patient;
    /**
     * JUnit builds a new instance for each test, so each test gets its own doctor account and its
     * own random channel name.
     */
    private final JsonObject doctor = SignIn.newAccount("doctor");
    private final String channel = UUID.randomUUID().toString();
    /**
     * Index 0 holds the uid the doctor's engine last saw join and index 1 the uid it last saw go
     * offline. Both start at 0, so tests first wait for index 0 to be nonzero; after that, equal
     * values mean the patient who joined has left.
     */
    private final int[] doctorSees = new int[2];

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        patient = SignIn.newAccount("patient");
        // Sign-in must land on the patient home, because the tests below expect the call screens
        // to hand back to that screen.
        assertEquals(PatientHomeActivity.class, SignIn.as(app, patient).getClass());
        // Granted up front so the ringing and call screens find the camera, microphone and other
        // permissions already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void thePatientAnswersTheDoctorsCallTheyTalkAndThePatientHangsUp() throws Exception {
        // The doctor is in the channel and the push has been delivered before the ringing screen
        // is looked for.
        RtcEngine doctorEngine = doctorCalls();
        Activity incoming = ringing();
        incoming.findViewById(R.id.answerButton).performClick();
        ActivityController<PatientCallScreenActivity> controller = follow(PatientCallScreenActivity.class);
        PatientCallScreenActivity call = controller.get();
        TextView duration = call.findViewById(R.id.callDuration);
        // Both conditions are needed: the call screen shows Established, and the doctor's engine
        // has seen the patient's uid join.
        waitFor(() -> Host.texts(call).contains("Established") && doctorSees[0] != 0);
        // The call timer must show 00:01, so it has counted one second since the call connected.
        waitFor(() -> "00:01".equals(duration.getText().toString()));

        call.findViewById(R.id.hangupButton).performClick();
        idle();
        // the doctor is told through the server, and the patient's engine leaves the channel
        JsonObject[] told = new JsonObject[1];
        // told is a one-slot array because a lambda can only capture an effectively final local.
        // The assignment inside the condition keeps the first matching record for the assertions
        // below.
        waitFor(() -> (told[0] = stored("videoCallNotifications", "receiverId", doctor.get("id").getAsString())) != null);
        assertTrue(told[0].get("path").getAsString().endsWith("videoCallNotificationPatientToProviderNew"));
        // follow() already took the earlier started screens off the queue, so the next started
        // activity is the one launched by hang-up.
        assertEquals(PatientHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
        // Waits until the doctor sees the same uid go offline that it saw join.
        waitFor(() -> doctorSees[1] == doctorSees[0]);
        // The doctor's engine belongs to the test, so the test leaves the channel itself.
        doctorEngine.leaveChannel();
    }

    @Test
    public void thePatientDeclinesTheCallAndTheDoctorIsToldThroughTheServer() throws Exception {
        RtcEngine doctorEngine = doctorCalls();
        // Called before the tap so connectivity already reports a validated internet connection
        // when the decline is scheduled.
        online();
        ringing().findViewById(R.id.declineButton).performClick();
        assertEquals(PatientHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the decline goes out once the phone is online, as the code's work request asks
        JsonObject[] told = new JsonObject[1];
        waitFor(() -> (told[0] = stored("videoCallNotifications", "receiverId", doctor.get("id").getAsString())) != null);
        assertTrue(told[0].get("path").getAsString().endsWith("videoCallNotificationPatientToProviderNew"));
        // The record's callerId must be the id the app keeps in preferences under
        // SELECTED_PATIENT_ID.
        assertEquals(DoctorPrefs.getString(app, "SELECTED_PATIENT_ID"), told[0].get("callerId").getAsString());
        doctorEngine.leaveChannel();
    }

    @Test
    public void thePatientAnswersFromTheCallNotificationAndTheCallConnects() throws Exception {
        RtcEngine doctorEngine = doctorCalls();
        // the incoming call notification's answer action carries the push's content
        Intent answer = new Intent("ANSWER_ACTION");
        // Same shape as the push payload: six fields joined by @@@@, with the doctor's name first
        // and the channel last. The assertion below shows the channel reaching the call screen as
        // txnid.
        answer.putExtra("content", doctor.get("name").getAsString() + "@@@@test@@@@test@@@@test@@@@test@@@@" + channel);
        answer.putExtra("receiverId", doctor.get("id").getAsString());
        new NotificationReceiver().onReceive(app, answer);
        ActivityController<PatientCallScreenActivity> controller = follow(PatientCallScreenActivity.class);
        PatientCallScreenActivity call = controller.get();
        assertEquals(channel, call.getIntent().getStringExtra("txnid"));
        waitFor(() -> Host.texts(call).contains("Established") && doctorSees[0] != 0);
        controller.pause().stop().destroy();
        waitFor(() -> doctorSees[1] == doctorSees[0]);
        doctorEngine.leaveChannel();
    }

    /** The phone's network as a phone online reports it: connected, with internet, validated. */
    private void online() {
        // Robolectric's shadow attaches these capabilities to the active network, so the app sees
        // both INTERNET and VALIDATED on it.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The doctor's phone: its engine joins the channel and its call is pushed to the patient's app. */
    private RtcEngine doctorCalls() throws Exception {
        // Only the join and offline callbacks are overridden; they write into doctorSees.
        RtcEngine engine = RtcEngine.create(app, "", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                doctorSees[0] = uid;
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                doctorSees[1] = uid;
            }
        });
        engine.enableVideo();
        // Joining before the push goes out puts the doctor in the channel already, so onUserJoined
        // fires when the patient's app answers.
        engine.joinChannel(null, channel, "", 0);
        Intent push = new Intent("pushy.me");
        push.putExtra("message", "Video call");
        push.putExtra("payload", doctor.get("name").getAsString() + "@@@@test@@@@test@@@@test@@@@test@@@@" + channel);
        push.putExtra("callerId", doctor.get("id").getAsString());
        new PushReceiver().onReceive(app, push);
        return engine;
    }

    /** The incoming-call screen the push opened, showing the doctor's name. */
    private Activity ringing() {
        Activity incoming = follow(NewIncomingCallScreenActivity.class).get();
        // The channel from the payload's last field must arrive as the screen's txnid extra.
        assertEquals(channel, incoming.getIntent().getStringExtra("txnid"));
        assertTrue(Host.texts(incoming).contains(doctor.get("name").getAsString()));
        return incoming;
    }


    /**
     * Robolectric's getNextStartedActivity removes each intent it returns, so intents for other
     * classes are dropped while waiting. The match is kept in next[0] so that later evaluations of
     * the condition do not lose it.
     */
    private <T extends Activity> ActivityController<T> follow(Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        // setup() takes the activity through create, start and resume and makes it visible before
        // the controller is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, next[0]).setup();
        idle();
        return controller;
    }
}
