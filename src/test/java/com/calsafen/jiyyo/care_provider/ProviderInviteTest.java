/*
 * Checks a referral doctor's invite flow end to end. The doctor's server account is switched to
 * the referral view before sign-in, and a contacts provider is registered. The Expand Network tile
 * then opens the contact list. Sending with nothing checked must only show a prompt. Sending with
 * two contacts checked must start one SMS intent to both numbers, whose body ends with the newest
 * short link the server stored; that link itself points at an app store listing.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.host.Host;
import standin.host.SignIn;

/** A referral doctor invites contacts to the network by SMS from the referral dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp") // a tablet: the referral home's tiles are below its quick referral form
public class ProviderInviteTest {

    @Test
    public void theChosenContactsAreInvitedBySmsWithTheAppsShortLink() {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject doctor = SignIn.newAccount("doctor");
        // the clinic set this doctor's account up for the referral view
        for (JsonObject account : Host.server().table("accounts")) {
            if (account.get("id").equals(doctor.get("id"))) {
                account.addProperty("accountSpecificDataJson", "{\"preferencesSetting\":{\"userView\":\"Referral\"}}");
            }
        }
        Activity dashboard = SignIn.as(app, doctor);
        // Registered before the network screen is built, so the contacts it lists are served by
        // ProviderAccountTest's Contacts provider under the platform's contacts authority.
        Robolectric.setupContentProvider(ProviderAccountTest.Contacts.class, android.provider.ContactsContract.AUTHORITY);
        // the tile grid, scrolled down to its second row
        androidx.recyclerview.widget.RecyclerView tiles = dashboard.findViewById(R.id.reffralRv);
        // The later scroll to position 3 needs at least four tiles, so the wait requires an
        // adapter with more than three items.
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 3);
        tiles.scrollToPosition(3);
        waitFor(() -> find(dashboard.getWindow().getDecorView(), "Expand Network") != null);
        clickText(dashboard, "Expand Network");
        // The tile click only starts an activity. The test builds ProviderExpandNetwork itself
        // from the captured intent, so it runs with the extras the dashboard put there.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity network = Robolectric.buildActivity(ProviderExpandNetwork.class, intent).setup().get();
        waitFor(() -> Host.texts(network).contains("Ann Das"));

        // none is chosen at first
        network.findViewById(R.id.sendInvitesButton).performClick();
        waitFor(() -> "Please select contacts to proceed".equals(ShadowToast.getTextOfLatestToast()));

        check(network, "Bob Roy");
        check(network, "Cara Sen");
        network.findViewById(R.id.sendInvitesButton).performClick();
        // A one-element array lets the lambda keep the intent it found, because a captured local
        // must be effectively final.
        Intent[] sms = new Intent[1];
        waitFor(() -> (sms[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SENDTO, sms[0].getAction());
        // Both checked contacts' numbers are joined by a semicolon into one smsto address, so a
        // single SMS reaches both.
        assertEquals("smsto:9822222222;9833333333", sms[0].getData().toString());
        java.util.List<JsonObject> links = Host.server().table("shortUrls");
        // The newest short link is taken as the one this send created. Its code must be the last
        // path segment of the link that ends the SMS body.
        JsonObject link = links.get(links.size() - 1);
        assertTrue(link.get("url").getAsString().startsWith("https://play.google.com/store/apps/details?id="));
        String body = sms[0].getStringExtra("sms_body");
        assertTrue(body, body.contains("add you to my referral network"));
        assertTrue(body, body.endsWith(Host.server().baseUrl() + "s/" + link.get("code").getAsString()));
    }

    /**
     * Starts at the view showing the name and climbs through its parents until one holds a
     * checkbox. The click then lands on that row's own box, not on the first checkbox on screen.
     */
    private static void check(Activity network, String name) {
        View row = find(network.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.checkbox) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.checkbox).performClick();
    }
}
