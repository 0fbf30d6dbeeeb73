/*
 * Checks the payments tab of a referral's details for the consulting doctor. The test seeds a
 * referral sent to the consultant, plus two paid, completed tele-consultations stored against that
 * referral's id, with fees of 400 and 200. It signs the consultant in, opens the referral from the
 * Referrals tile and inbox, and turns the details pager to the payments page. There it expects the
 * summed provider earnings and a zero total paid, and it checks that the records were requested by
 * the referral's id. consultation() builds each stored record with the fee split computed in
 * integer arithmetic.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/**
 * A doctor's earnings from a referral's tele-consultations: the payments tab of the referral's details
 * (the earnings screen itself, ProviderRemoteConsultationTransactions, is started by nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralEarningsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theReferralsConsultationsAreListedWithTheDoctorsEarnings() {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject consultant = SignIn.newAccount("doctor");
        // The same timestamp is used for the referral's creation and for every consultation time.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        JsonObject referral = ProviderReferralJobsTest.sent(referrer, consultant, "Lata Menon");
        // This id is the patientId the consultations carry and the id the records are requested
        // by.
        referral.addProperty("id", "ref-earn-1");
        referral.addProperty("patientAge", "58");
        referral.addProperty("reasonForReferral", "palpitations");
        referral.addProperty("creationDate", now);
        // two paid tele-consultations of the referral, as the server stored them (fee split 10% / 15%)
        Host.server().table("remoteOPDTransaction").add(consultation(referrer, consultant, 400, now));
        Host.server().table("remoteOPDTransaction").add(consultation(referrer, consultant, 200, now));

        Activity dashboard = SignIn.as(app, consultant);
        RecyclerView tiles = dashboard.findViewById(R.id.reffralRv);
        waitFor("the Referrals tile", () -> Screens.find(tiles, "Referrals") != null);
        Screens.clickText(dashboard, "Referrals");
        Activity referrals = SignIn.follow(app, dashboard, ProviderReferralActivity.class);
        RecyclerView inbox = referrals.findViewById(R.id.recyclerViewIncomingReferals);
        waitFor("the referral listed", () -> inbox.getChildCount() > 0 && Screens.find(inbox, "Lata Menon") != null);
        // The first row is taken, since the poll above found the patient in the inbox.
        View row = inbox.getChildAt(0);
        row.findViewById(R.id.viewButton).performClick();
        Activity details = SignIn.follow(app, referrals, ProviderViewReferralDetailsActivity.class);
        waitFor("the details", () -> Host.texts(details).contains("Lata Menon"));

        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Provider earnings: 400 - 40 - 60 = 300 and 200 - 20 - 30 = 150, so 450 in all.
        waitFor("the earnings", () -> Host.texts(details).contains("Earnings: ₹" + (300 + 150)));
        assertTrue(Host.texts(details).contains("Total Paid: ₹0"));
        // The first records request was made with the referral's id as patientId.
        assertEquals("ref-earn-1", Host.server().calls("jws/remoteOPDTransaction/getRecordsByPatientId").get(0).query.get("patientId"));
    }

    private static JsonObject consultation(JsonObject referrer, JsonObject consultant, int fee, String when) {
        JsonObject t = new JsonObject();
        // nanoTime gives each of the two records a different id.
        t.addProperty("id", "txn-" + System.nanoTime());
        t.addProperty("remoteTxnId", "R" + System.nanoTime());
        t.addProperty("sourceId", referrer.get("id").getAsString());
        t.addProperty("sourceName", referrer.get("name").getAsString());
        t.addProperty("providerId", consultant.get("id").getAsString());
        t.addProperty("providerName", consultant.get("name").getAsString());
        t.addProperty("patientId", "ref-earn-1");
        t.addProperty("patientName", "Lata Menon");
        t.addProperty("recordType", "Referral");
        t.addProperty("consultationFee", fee);
        // Integer arithmetic: for 400, the source gets 40, the platform 60 and the provider 300;
        // for 200, 20, 30 and 150.
        t.addProperty("sourceEarning", fee / 10);
        t.addProperty("jiyyoEarning", fee * 15 / 100);
        t.addProperty("providerEarning", fee - fee / 10 - fee * 15 / 100);
        t.addProperty("paidStatus", true);
        t.addProperty("callStatus", "Completed");
        t.addProperty("startTime", when);
        t.addProperty("startTimeStr", when);
        t.addProperty("created", when);
        return t;
    }
}
