/*
 * Drives an incoming referral's reminders end to end through WorkManager. The receiver opens the
 * referrals screen, and that enqueues one video-call check per referral, each tagged with the
 * worker's class name. The test then starts each waiting work item itself instead of waiting out
 * its delay. While no call was tried, a run posts the video-call reminder. Sending that reminder's
 * DO NOT DISTURB action cancels it, and the next run then enqueues a prescription check, whose run
 * posts the prescription reminder. Both helpers look work up by tag, so work must be enqueued
 * before deliver can start it.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/**
 * The local reminders of an incoming referral: the video-call reminder while no call was tried (its
 * DO NOT DISTURB marks the call tried), then the prescription reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralRemindersTest {

    /**
     * Tags of the two workers' work. enqueued and deliver find work only through these strings, so
     * they must equal the tag the app puts on each request.
     */
    private static final String VIDEO = "com.calsafen.jiyyo.utility.IncomingReferralNotificationWorker";
    private static final String PRESCRIPTION = "com.calsafen.jiyyo.utility.PrescriptionNotificationWorker";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anUnansweredReferralRemindsOfTheCallThenOfThePrescription() throws Exception {
        // Two fresh doctor accounts. sent stores a referral from the first to the second and
        // returns its stored record, which the next lines edit in place.
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject referral = ProviderReferralJobsTest.sent(referrer, receiver, "Kiran Das");
        referral.addProperty("id", "ref-246813579-a");
        referral.addProperty("patientSex", "Male");
        referral.addProperty("reasonForReferral", "breathless on walking");
        // Stamped with the current time in yyyy-MM-dd HH:mm:ss. The root locale keeps the digits
        // and separators independent of the machine's locale.
        referral.addProperty("creationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));

        // the receiver opens the referrals: the inbox is stored on the phone and its check scheduled
        Activity dashboard = SignIn.as(app, receiver);
        RecyclerView tiles = dashboard.findViewById(R.id.reffralRv);
        // The dashboard fills its tiles asynchronously, so the test waits for the tile to exist
        // before clicking it.
        waitFor("the Referrals tile", () -> Screens.find(tiles, "Referrals") != null);
        Screens.clickText(dashboard, "Referrals");
        SignIn.follow(app, dashboard, ProviderReferralActivity.class);
        waitFor("the video-call check scheduled", () -> !enqueued(VIDEO).isEmpty());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Scheduling alone posts nothing; a reminder can only come from a run of the check.
        assertEquals(0, notifications.size());

        // the check comes due (the platform starts the work): no call tried, so the reminder
        deliver(VIDEO);
        waitFor("the video-call reminder", () -> notifications.size() == 1);
        Notification call = notifications.getAllNotifications().get(0);
        assertEquals("SEND MESSAGE", call.actions[0].title.toString());
        assertEquals("DO NOT DISTURB", call.actions[1].title.toString());
        // Robolectric records the intent behind a PendingIntent instead of launching it, so the
        // tap target is read back from there.
        Intent opens = shadowOf(call.contentIntent).getSavedIntent();
        assertEquals(ProviderReferralActivity.class.getName(), opens.getComponent().getClassName());
        // After reminding, a video-call check is waiting again, which is what the later deliver
        // calls run.
        assertTrue(!enqueued(VIDEO).isEmpty());

        // DO NOT DISTURB: the reminder goes and the call counts as tried
        call.actions[1].actionIntent.send();
        waitFor("the reminder cancelled", () -> notifications.size() == 0);

        // the next check finds the call tried and schedules the prescription check, which reminds
        waitFor("the call marked tried", () -> {
            deliver(VIDEO);
            return !enqueued(PRESCRIPTION).isEmpty();
        });
        // A run that finds the call tried posts no new reminder of its own.
        assertEquals(0, notifications.size());
        deliver(PRESCRIPTION);
        waitFor("the prescription reminder", () -> notifications.size() == 1);
        Notification prescription = notifications.getAllNotifications().get(0);
        assertEquals("PRESCRIPTION NOT REQUIRED", prescription.actions[0].title.toString());
        Intent notRequired = shadowOf(prescription.actions[0].actionIntent).getSavedIntent();
        assertEquals(ProviderViewReferralDetailsActivity.class.getName(), notRequired.getComponent().getClassName());
        // The not-required action opens the referral's details with the referral id under "check"
        // and isPrescriptionNotRequired set to true.
        assertEquals("ref-246813579-a", notRequired.getStringExtra("check"));
        assertTrue(notRequired.getBooleanExtra("isPrescriptionNotRequired", false));
    }

    @Test
    public void twoReferralsEachRemindAndActOnTheirOwnReferral() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        // One timestamp is shared by both referrals.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        for (String[] r : new String[][]{{"ref-135792468-a", "Kiran Das"}, {"ref-975318642-b", "Meena Pal"}}) {
            JsonObject referral = ProviderReferralJobsTest.sent(referrer, receiver, r[1]);
            referral.addProperty("id", r[0]);
            referral.addProperty("creationDate", now);
        }
        Activity dashboard = SignIn.as(app, receiver);
        RecyclerView tiles = dashboard.findViewById(R.id.reffralRv);
        waitFor("the Referrals tile", () -> Screens.find(tiles, "Referrals") != null);
        Screens.clickText(dashboard, "Referrals");
        SignIn.follow(app, dashboard, ProviderReferralActivity.class);
        // One check per referral, so the count must reach exactly two.
        waitFor("both video-call checks scheduled", () -> enqueued(VIDEO).size() == 2);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        // each video-call reminder's SEND MESSAGE and DO NOT DISTURB carry its own referral
        deliver(VIDEO);
        waitFor("both video-call reminders", () -> notifications.size() == 2);
        // Each notification is looked up by the digits of its referral's id. The assertions below
        // fail if two reminders swapped referrals or collided on one id.
        Notification first = notifications.getNotification(135792468);
        Notification second = notifications.getNotification(975318642);
        assertEquals("ref-135792468-a", shadowOf(first.actions[0].actionIntent).getSavedIntent().getStringExtra("check"));
        assertEquals("ref-975318642-b", shadowOf(second.actions[0].actionIntent).getSavedIntent().getStringExtra("check"));
        // DO NOT DISTURB carries the referral id under "recordId", a different extra from the
        // "check" that SEND MESSAGE carries.
        assertEquals("ref-135792468-a", shadowOf(first.actions[1].actionIntent).getSavedIntent().getStringExtra("recordId"));
        first.actions[1].actionIntent.send();
        second.actions[1].actionIntent.send();
        // Both calls must count as tried before two prescription checks are waiting.
        waitFor("both calls marked tried", () -> {
            deliver(VIDEO);
            return enqueued(PRESCRIPTION).size() == 2;
        });

        // each prescription reminder opens, and declares not required, its own referral
        deliver(PRESCRIPTION);
        waitFor("both prescription reminders", () -> notifications.size() == 2);
        for (int id : new int[]{135792468, 975318642}) {
            Notification prescription = notifications.getNotification(id);
            // Maps each notification id back to the referral whose digits it uses.
            String referral = id == 135792468 ? "ref-135792468-a" : "ref-975318642-b";
            assertEquals(referral, shadowOf(prescription.contentIntent).getSavedIntent().getStringExtra("check"));
            assertEquals(referral, shadowOf(prescription.actions[0].actionIntent).getSavedIntent().getStringExtra("check"));
        }
    }

    /** The work of that worker waiting to run. */
    private List<WorkInfo> enqueued(String worker) {
        try {
            List<WorkInfo> out = new ArrayList<>();
            for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag(worker).get()) {
                if (info.getState() == WorkInfo.State.ENQUEUED) {
                    out.add(info);
                }
            }
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The platform's scheduler starts the waiting work of that worker, as it does when its delay is over. */
    private void deliver(String worker) {
        // Starts each waiting item by id through WorkManagerImpl, skipping its initial delay, then
        // idles so what the work posts can be observed.
        for (WorkInfo info : enqueued(worker)) {
            WorkManagerImpl.getInstance(app).startWork(info.getId().toString());
        }
        Screens.idle();
    }
}
