/*
 * Drives the patient's wallet screen, opened from a side menu stored on the server, through
 * recharges checked against the host's tables. A valid amount creates an order. A checkout error
 * leaves the balance unchanged and stores a failed payment. A success callback raises the balance
 * and lists the payment. Amounts that are empty or below the minimum must create no order. setUp
 * stores the side menu and a connected network before each test signs in; sideMenu and
 * connectedNetwork are package-visible.
 */
package com.calsafen.jiyyo.care_provider;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static standin.host.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.SignIn;

/** The patient's wallet (side menu "Credits"): balance, history, a recharge through the checkout. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The menu is stored before sign-in so the home screen finds it when it loads; clicking
        // this one item leads to the wallet.
        sideMenu("Credits", "JC");
        connectedNetwork(app);
    }

    @Test
    public void aRechargeLeavesTheBalanceUntilPaidThenRaisesItByTheAmount() throws Exception {
        JsonObject patient = SignIn.newAccount("patient");
        Provider_User_Wallet_Activity wallet = openFromSideMenu(SignIn.as(app, patient), Provider_User_Wallet_Activity.class);
        // A new account starts at zero, and the text is compared as displayed: currency prefix and
        // one decimal.
        waitFor("the balance", () -> "Rs 0.0".equals(balance(wallet)));

        recharge(wallet, "1500");
        // The order amount is in hundredths of the rupee: 1500 × 100 = 150000.
        assertEquals(150000, Host.server().table("razorpayOrders").get(0).get("amount").getAsLong());
        // the checkout has no key in this build, so it does not open: the app says so
        waitFor("the checkout refused", () -> app.getString(R.string.payment_not_started).equals(ShadowToast.getTextOfLatestToast()));

        // the checkout answers unpaid: the app asks the server, which has no payment for the order
        wallet.onPaymentError(0, "Payment cancelled by user");
        // The app stores a Failure payment for this patient once the server has no payment for the
        // order.
        waitFor("the failure reported", () -> payments(patient).stream().anyMatch(p -> "Failure".equals(p.get("orderStatus").getAsString())));
        assertEquals("Payment Failed Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("Rs 0.0", balance(wallet));

        // the test's own call: the checkout reports the payment made
        wallet.onPaymentSuccess("pay_test1");
        // The balance rises by exactly the 1500 recharged.
        waitFor("the balance raised", () -> "Rs 1500.0".equals(balance(wallet)));
        RecyclerView history = wallet.findViewById(R.id.recyclerViewTransactions);
        // Only one entry appears in the history although a Failure payment is also stored.
        waitFor("the recharge listed", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        JsonObject paid = payments(patient).stream().filter(p -> "Success".equals(p.get("orderStatus").getAsString())).findFirst().get();
        assertEquals("pay_test1", paid.get("paymentGatewayPaymentID").getAsString());
    }

    @Test
    public void aRechargeBelowTheMinimumOrEmptyCreatesNoOrder() {
        Provider_User_Wallet_Activity wallet = openFromSideMenu(SignIn.as(app, "patient"), Provider_User_Wallet_Activity.class);
        // An empty amount is refused before any request; recharge skips its order wait for empty
        // input.
        recharge(wallet, "");
        assertEquals("Enter amount to recharge", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.amount_to_add)).setText("999");
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        assertEquals("Minimum recharge value is ₹1000", ShadowToast.getTextOfLatestToast());
        // Neither refused amount reached the order endpoint.
        assertTrue(Host.server().calls("jws/payment/createRazorPayOrder").isEmpty());
    }

    private static void recharge(Provider_User_Wallet_Activity wallet, String amount) {
        wallet.findViewById(R.id.addFundsButton).performClick();
        // The add-funds dialog is shown only after the main looper runs; getLatestDialog then
        // returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.amount_to_add)).setText(amount);
        add.findViewById(R.id.yesButton).performClick();
        // Only non-empty amounts are expected to create an order, so an empty one does not wait
        // here.
        if (!amount.isEmpty()) {
            waitFor("the order", () -> !Host.server().table("razorpayOrders").isEmpty());
        }
    }

    /** The phone's part: a connected, validated network, which the recording worker waits for. */
    static void connectedNetwork(Application app) {
        // Sets both the older active NetworkInfo and the active network's NetworkCapabilities,
        // then notifies callbacks already registered. Code that checks either API, or listens for
        // changes, sees internet with validation.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), capabilities);
        }
    }

    private static String balance(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.userBalance)).getText().toString();
    }

    /**
     * All payments the server stored whose userId is this patient's id.
     */
    private static List<JsonObject> payments(JsonObject patient) {
        return Host.server().table("payments").stream()
                .filter(p -> patient.get("id").getAsString().equals(p.get("userId").getAsString())).collect(Collectors.toList());
    }

    /** The home's side menu with one item, as the administrator configures it. */
    static void sideMenu(String label, String action) {
        // Builds one group under configKey "sideMenuOne", the key whose list openFromSideMenu
        // reads, holding one item at rank 0 with an empty image url.
        JsonObject item = new JsonObject();
        item.addProperty("label", label);
        item.addProperty("action", action);
        item.addProperty("imageUrl", "");
        item.addProperty("rank", 0);
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject group = new JsonObject();
        group.addProperty("label", "Menu");
        group.addProperty("configKey", "sideMenuOne");
        group.add("data", data);
        Host.server().table("homePageConfig").add(group);
    }

    /** The side menu's item, the screen it opens. */
    <T extends Activity> T openFromSideMenu(Activity home, Class<T> screen) {
        // Waits for the menu's adapter to load, opens the drawer, and waits for rows to be laid
        // out. It then taps the first item and follows the activity that tap starts.
        RecyclerView menu = home.findViewById(R.id.sideMenuOneRecyclerview);
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        home.findViewById(R.id.openDrawerButton).performClick();
        waitFor("the side menu's items", () -> menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        return follow(app, screen);
    }
}
