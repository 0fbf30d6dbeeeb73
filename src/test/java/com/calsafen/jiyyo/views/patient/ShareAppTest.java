/*
 * Three flows around sharing the app, checked against the test server's tables. The first reads
 * the referral token that the older home keeps in preferences and checks that the server's
 * web-token row ties it to the patient's email. It then drains started activities for the chooser
 * and checks that the share text ends with the one short link the server made for that token. The
 * other two seed referred accounts and open the earnings history from the second side menu; the
 * last stops the history before its reply arrives, counts replies with an EventBus subscriber, and
 * checks that the rows still appear after restart.
 */
package com.calsafen.jiyyo.views.patient;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.newHomeScreen.AppShareHistory;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.AccountsEndpoints;

/** Share the app: the share carries the server's short link to the user's referral link; the history lists the installs the user referred. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theShareCarriesTheServersShortLinkToTheUsersReferralLink() {
        PatientScreens.homePageConfig();
        JsonObject patient = SignIn.newAccount("patient");
        Activity home = SignIn.as(app, patient);
        // The one step outside the app: only the older home shares the app through the server's short
        // link, and nothing in the app starts it (README), so the test starts it over the signed-in home.
        home.startActivity(new Intent(home, PatientHomeOldActivity.class));
        Activity old = SignIn.follow(app, home, PatientHomeOldActivity.class);
        // The token lands in DoctorPrefs only after the server replies, so it is polled until
        // non-empty.
        waitFor("the referral token", () -> !DoctorPrefs.getString(app, "REFERRER_TOKEN").isEmpty());
        String token = DoctorPrefs.getString(app, "REFERRER_TOKEN");
        // The token must match a server web-token row whose plainText is this patient's email.
        assertTrue(Host.server().table(AccountsEndpoints.WEB_TOKENS).stream().anyMatch(row ->
                token.equals(row.get("token").getAsString()) && patient.get("email").getAsString().equals(row.get("plainText").getAsString())));

        old.findViewById(R.id.shareAppButton).performClick();
        List<Intent> shares = new ArrayList<>();
        waitFor("the share sheet", () -> {
            // Each poll drains every pending start and keeps only chooser Intents; other starts
            // are dropped, and shares collects across polls.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                    shares.add(next);
                }
            }
            return !shares.isEmpty();
        });
        List<JsonObject> links = Host.server().table("shortUrls");
        // Exactly one short URL row: its long url ends with "referrer=Shareapp=" plus the token,
        // and the short link is the server's base URL plus "s/" and the row's code.
        assertEquals(1, links.size());
        assertTrue(links.get(0).get("url").getAsString().endsWith("referrer=Shareapp=" + token));
        String shortLink = Host.server().baseUrl() + "s/" + links.get(0).get("code").getAsString();
        // the new home under it is stopped, so it does not open a second share sheet for the same link
        assertEquals(1, shares.size());
        // The chooser wraps the real share Intent in EXTRA_INTENT, whose text must end with a
        // newline and then the short link.
        Intent share = shares.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + shortLink));
    }

    @Test
    public void theHistoryListsTheInstallsTheUserReferredWithTheEarnings() {
        PatientScreens.homePageConfig();
        // The earnings entry is the only sideMenuTwo item here, so it is the menu's first child.
        PatientScreens.sideMenuTwo("Your earnings", "YES");
        JsonObject patient = SignIn.newAccount("patient");
        String email = patient.get("email").getAsString();
        // two users who signed up from this patient's link, as the server credited them, and one from another's
        SignIn.newAccount("patient", "referrer", email, "deviceName", "Redmi Note 9", "created", "2024-03-01 09:00:00", "referralEarning", "25");
        SignIn.newAccount("patient", "referrer", email, "deviceName", "Moto G8", "created", "2024-03-04 18:30:00", "referralEarning", "15.5");
        // Referred by a different account, so its device must not appear in the list.
        SignIn.newAccount("patient", "referrer", "someone@example.com", "deviceName", "Nokia 5", "referralEarning", "25");

        Activity home = SignIn.as(app, patient);
        RecyclerView menu = home.findViewById(R.id.sideMenuTwoRecyclerview);
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        AppShareHistory history = follow(app, AppShareHistory.class);
        RecyclerView installs = history.findViewById(R.id.recyclerViewEarningsHistory);
        // Exactly two rows, one for each account this patient referred.
        waitFor("the installs listed", () -> installs.getAdapter() != null && installs.getChildCount() == 2);
        // The count shows "2" and the total shows 25 + 15.5 = "40.5", while each row shows its
        // earning with one decimal, so 25 appears as "25.0".
        assertTrue(Host.texts(history).toString(), shows(history, "2") && shows(history, "40.5")
                && shows(history, "Redmi Note 9") && shows(history, "You have earned \u20b9 25.0") && shows(history, "2024-03-01 09:00:00")
                && shows(history, "Moto G8") && shows(history, "You have earned \u20b9 15.5") && !shows(history, "Nokia 5"));
    }

    @Test
    public void theHistoryLeftBeforeItsReplyCameShowsTheInstallsOnReturn() {
        PatientScreens.homePageConfig();
        PatientScreens.sideMenuTwo("Your earnings", "YES");
        JsonObject patient = SignIn.newAccount("patient");
        SignIn.newAccount("patient", "referrer", patient.get("email").getAsString(), "deviceName", "Redmi Note 9",
                "created", "2024-03-01 09:00:00", "referralEarning", "25");

        Activity home = SignIn.as(app, patient);
        RecyclerView menu = home.findViewById(R.id.sideMenuTwoRecyclerview);
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        // The history's Intent is taken but not built yet, so the subscriber is registered before
        // the screen is created and no reply it triggers is missed.
        Intent[] next = new Intent[1];
        waitFor("the history opens", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // the user leaves the history at once, and its reply comes while it is away
        Replies replies = new Replies();
        EventBus.getDefault().register(replies);
        ActivityController<AppShareHistory> screen = Robolectric.buildActivity(AppShareHistory.class, next[0]).create().start().resume();
        // Paused and stopped right after resume, before the reply can be shown on screen.
        screen.pause().stop();
        waitFor("the reply while the history is away", () -> replies.installs > 0);
        EventBus.getDefault().unregister(replies);

        // restart and resume bring the stopped screen back, and it must then list the one referred
        // install.
        screen.restart().resume().visible();
        AppShareHistory history = screen.get();
        RecyclerView installs = history.findViewById(R.id.recyclerViewEarningsHistory);
        waitFor("the installs listed on return", () -> installs.getAdapter() != null && installs.getChildCount() == 1);
        assertTrue(Host.texts(history).toString(), shows(history, "Redmi Note 9") && shows(history, "You have earned \u20b9 25.0"));
    }

    /** Counts the install-history replies the app posts. */
    public static class Replies {
        /**
         * Incremented by onEvent and read by the test's polling.
         */
        int installs;

        @Subscribe
        public void onEvent(Event event) {
            // Only events with status 31234 are counted, and all others are ignored.
            if (event.getStatus() == 31234) {
                installs++;
            }
        }
    }
}
