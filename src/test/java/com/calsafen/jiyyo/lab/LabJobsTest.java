package com.calsafen.jiyyo.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonArray;
import com.jiyyo.lyfe.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.host.Host;
import standin.server.StandInServer;

/** The lab's jobs, from the lab's dashboard through its own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LabJobsTest {

    static {
        Host.server();
    }

    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        server = Host.server();
    }

    // TEMPORARY until SignIn is on main
    private Activity signIn() {
        DoctorPrefs.saveString(app, "USERID", "lab-1");
        DoctorPrefs.saveString(app, "NAME", "City Lab");
        DoctorPrefs.saveString(app, "ProfileType", "lab");
        DoctorPrefs.saveString(app, "SELECTED_USER_VIEW", "lab");
        Activity a = Robolectric.buildActivity(LabDashboardActivity.class).setup().get();
        settle(300);
        return a;
    }

    @Test
    public void aBillForANewPatientWithTwoTestsIsStoredWithTheAmountsTheFormComputes() {
        server.table("labTests").add(test("T-1", "Blood Sugar Fasting"));
        server.table("labTests").add(test("T-2", "Haemoglobin"));
        Activity dash = signIn();
        click(withText(dash, "All Bills"));
        Activity bills = follow(dash);
        click(bills.findViewById(R.id.newBill));
        Activity form = follow(bills);

        type(form, R.id.patientNameEditText, "Asha Rao");
        type(form, R.id.phoneNumberEditText, "9800011111");
        addTest(form, "Haem", "Haemoglobin", "200", "10", "5");
        addTest(form, "Blood", "Blood Sugar Fasting", "150", "0", "0");
        System.out.println("TEXTS " + Host.texts(form));
        assertNotNull(withText(form, "189.00"));
        assertNotNull(withText(form, "150.00"));
        click(form.findViewById(R.id.saveButton));
        await(() -> !server.calls("jws/labTestBill/createTestBill").isEmpty());
        settle(300);

        assertEquals("Bill create successfully.... ", ShadowToast.getTextOfLatestToast());
        Activity list = follow(form);
        await(() -> withText(list, "Asha Rao") != null);
        JsonObject bill = server.table("labBills").get(0);
        System.out.println("BILL " + bill);
        assertEquals("Asha Rao", bill.getAsJsonObject("patientDetails").get("patientName").getAsString());
        assertEquals(339.0, bill.get("total").getAsDouble(), 0.001);
        JsonArray items = bill.getAsJsonArray("billItems");
        assertEquals("T-2", items.get(0).getAsJsonObject().get("testTemplateId").getAsString());
        assertEquals("T-1", items.get(1).getAsJsonObject().get("testTemplateId").getAsString());
        System.out.println("LIST " + Host.texts(list));
    }

    private void addTest(Activity form, String typed, String title, String cost, String discount, String tax) {
        android.widget.AutoCompleteTextView name = form.findViewById(R.id.TestNameEditText);
        name.setText(typed);
        settle(300);
        // the suggestion the lab picks
        name.setText(title);
        settle(300);
        type(form, R.id.costEditText, cost);
        type(form, R.id.discountEditText, discount);
        type(form, R.id.taxEditText, tax);
        click(form.findViewById(R.id.lladd_item));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static JsonObject test(String testId, String title) {
        JsonObject t = new JsonObject();
        t.addProperty("id", "id-" + testId);
        t.addProperty("testId", testId);
        t.addProperty("labTestTitle", title);
        return t;
    }

    // ---- driving the screens

    private void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the view, or the nearest view around it that listens for taps (a list row). */
    private void click(View v) {
        assertNotNull(v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private Activity follow(Activity from) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(type, next).setup().get();
            settle(200);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View withText(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
