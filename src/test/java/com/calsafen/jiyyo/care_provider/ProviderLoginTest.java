package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.calsafen.jiyyo.lab.LabDashboardActivity;
import com.calsafen.jiyyo.pharmacy.PharmacistDashboardActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.SignIn;

/** Doctors, labs, pharmacists and collectors sign in on ProviderLoginActivity and land on their homes. */
@RunWith(RobolectricTestRunner.class)
public class ProviderLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Activity signIn(String role, Class<? extends Activity> home) {
        JsonObject account = SignIn.newAccount(role);
        Activity shown = SignIn.as(app, account);
        assertEquals(home, shown.getClass());
        assertTrue(((TextView) shown.findViewById(R.id.tv_name)).getText().toString().contains(account.get("name").getAsString()));
        assertTrue(Host.server().calls("jws/providers/loginProvider").stream()
                .anyMatch(c -> c.json().get("username").getAsString().equals(account.get("email").getAsString())));
        return shown;
    }

    @Test
    public void aDoctorLandsOnTheProviderDashboard() {
        signIn("doctor", ProviderDashboardActivity.class);
    }

    @Test
    public void aLabUserLandsOnTheLabDashboard() {
        signIn("lab", LabDashboardActivity.class);
    }

    @Test
    public void aPharmacistLandsOnThePharmacyDashboard() {
        signIn("pharmacist", PharmacistDashboardActivity.class);
    }

    @Test
    public void aCollectorLandsOnTheDashboardsOpdView() {
        signIn("collector", ProviderDashboardActivity.class);
    }
}
