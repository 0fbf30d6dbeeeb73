package com.calsafen.jiyyo.patient_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.SignIn;

/** A patient signs in on LoginActivity and lands on the patient home. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPatientLogsInByEmailAndPasswordAndLandsOnTheHome() {
        JsonObject account = SignIn.newAccount("patient");
        Activity shown = SignIn.as(app, account);
        assertEquals(PatientHomeActivity.class, shown.getClass());
        assertEquals(account.get("name").getAsString(), ((TextView) shown.findViewById(R.id.nameTextView)).getText().toString());
        assertTrue(Host.server().calls("jws/providers/loginProvider").stream()
                .anyMatch(c -> c.json().get("password").getAsString().equals(account.get("password").getAsString())));
    }
}
