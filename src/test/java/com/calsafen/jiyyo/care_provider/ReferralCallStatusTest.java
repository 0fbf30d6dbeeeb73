/*
 * Runs a video call about a referral, from the receiving doctor's side, past the 40 s after which
 * the call screen stores the call Completed, and checks the referral afterwards. The referral is
 * created over HTTP as the referrer's app would create it. The receiver then opens it from the
 * dashboard's Referrals tile, checks that mark-as-done is offered, and calls from the inbox row. A
 * second RtcEngine joins the channel named last in the notification payload. After the looper is
 * advanced, the test expects a Completed callDetails row for the referral and a details screen
 * with no mark-as-done.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Host.stored;
import static standin.host.Screens.find;
import static standin.host.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jiyyo.lyfe.R;
import com.ralneLor.PatientCallScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import standin.host.Host;
import standin.host.SignIn;

/** A call about a referral, run past the time after which the call screen stores it Completed, as the referral then shows. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ralneLor") // the call screens' clock (System.currentTimeMillis) is the looper's, which the test advances
public class ReferralCallStatusTest {

    @Test
    public void theReceiversCallRunPast40sStoresTheReferralCompletedAndItsDetailsNoLongerOfferMarkAsDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        // The referral is posted over HTTP before sign-in, so the inbox lists it on its first
        // load.
        String id = referral(referrer, receiver, "Lata Bose");
        Activity dashboard = SignIn.as(app, receiver);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);

        // the dashboard's Referrals tile
        RecyclerView tiles = dashboard.findViewById(R.id.reffralRv);
        // Every tile containing "Referrals" has its button clicked; the loop does not stop at the
        // first match.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (find(tiles.getChildAt(i), "Referrals") != null) {
                tiles.getChildAt(i).findViewById(R.id.feedbackAndHelpButton).performClick();
            }
        }
        Activity inbox = SignIn.follow(app, dashboard, ProviderReferralActivity.class);
        // Before the call, the reloaded details still offer mark-as-done.
        Activity before = details(app, inbox);
        assertEquals(View.VISIBLE, before.findViewById(R.id.markAsDoneButton).getVisibility());
        // Going back returns the inbox, which the row and details lookups below reuse.
        Activity referrals = SignIn.back(before);
        row(referrals, "Lata Bose").findViewById(R.id.videoBlueButton).performClick();
        // Confirms the latest alert dialog to place the video call.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JsonObject[] told = new JsonObject[1];
        // The notification goes to the referrer, the other party of the call.
        waitFor(() -> (told[0] = stored("videoCallNotifications", "receiverId", referrer.get("id").getAsString())) != null);
        String[] parts = told[0].get("payload").getAsString().split("@@@@");
        Intent[] screen = new Intent[1];
        // Takes one started intent per poll until it is the call screen; any other intent taken on
        // the way is dropped.
        waitFor(() -> (screen[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen[0].getComponent().getClassName().equals(PatientCallScreenActivity.class.getName()));
        PatientCallScreenActivity call = Robolectric.buildActivity(PatientCallScreenActivity.class, screen[0]).setup().get();
        RtcEngine other = RtcEngine.create(app, "referrer-app", new IRtcEngineEventHandler() { });
        other.enableVideo();
        // The last "@@@@" field of the payload is the channel.
        other.joinChannel(null, parts[parts.length - 1], "", 0);
        waitFor(() -> Host.texts(call).contains("Established"));

        // more than 40 s of talk: the call screen stores the referral's call Completed (PatientCallScreenActivity.updateCallTimer)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(41));
        waitFor(() -> stored("callDetails", "callStatus", "Completed") != null);
        JsonObject completed = stored("callDetails", "callStatus", "Completed");
        // The row's patientId holds the referral's id, not a patient account.
        assertEquals(id, completed.get("patientId").getAsString());
        assertEquals("Referral", completed.get("recordType").getAsString());
        // The doctor hangs up from the call screen, before the other party leaves.
        call.findViewById(R.id.hangupButton).performClick();
        waitFor(call::isFinishing);
        other.leaveChannel();

        // the referral's details, loaded again, show the consultation done: no mark-as-done
        assertEquals("Completed", stored("referrals", "id", id).get("lastConsultationStatus").getAsString());
        assertEquals(View.GONE, details(app, referrals).findViewById(R.id.markAsDoneButton).getVisibility());
    }

    /** The inbox row's View button: the referral's details, loaded from the server. */
    private static Activity details(Application app, Activity referrals) {
        // Waits for the row, opens its details, and waits until they show the patient's name.
        row(referrals, "Lata Bose").findViewById(R.id.viewButton).performClick();
        Activity details = SignIn.follow(app, referrals, ProviderViewReferralDetailsActivity.class);
        waitFor(() -> Host.texts(details).contains("Lata Bose"));
        return details;
    }

    /** The referral the referrer's app sent earlier (jws/referral/refer, as NewReferralManager sends it). */
    private static String referral(JsonObject referrer, JsonObject receiver, String patient) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("patientName", patient);
        body.addProperty("patientAge", "42");
        body.addProperty("patientSex", "Female");
        body.addProperty("reasonForReferral", "chest pain on exertion");
        body.addProperty("referredToIdn", receiver.get("idn").getAsString());
        body.addProperty("referredToName", receiver.get("name").getAsString());
        body.addProperty("referredByIdn", referrer.get("idn").getAsString());
        body.addProperty("referredByName", referrer.get("name").getAsString());
        // Posts the referral's JSON to the server's refer endpoint and returns the id of the first
        // record in the reply's payload array.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server().baseUrl() + "jws/referral/refer").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // The reply is read whole as UTF-8 and parsed as one JSON object.
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return reply.getAsJsonArray("payload").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The inbox row of the patient's referral, once listed. */
    private static View row(Activity referrals, String patient) {
        // Polls the visible rows until one holds the patient's name; the assert then fails if none
        // was found.
        RecyclerView inbox = referrals.findViewById(R.id.recyclerViewIncomingReferals);
        View[] found = new View[1];
        waitFor(patient + " listed", () -> {
            for (int i = 0; i < inbox.getChildCount(); i++) {
                if (find(inbox.getChildAt(i), patient) != null) {
                    found[0] = inbox.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return found[0];
    }

}
