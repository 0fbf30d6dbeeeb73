/*
 * Pays a doctor found by speciality through the patient's booking popup. Because the checkout
 * cannot start, the test reports the payment itself. It then checks what follows on the server, in
 * order: the payment record, the addDoctorToPatient call and the consultation record. Before
 * onPaymentSuccess is called, records must stay empty. This shows the consultation is stored only
 * after a successful payment.
 */
package com.calsafen.jiyyo.patient_data;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.views.patient.PatientScreens;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.SignIn;

/** Paying a doctor found by speciality (PatientSelectDoctorActivity): the checkout, the payment reported, the doctor connected, the consultation stored. */
@RunWith(RobolectricTestRunner.class)
public class SelectDoctorPaymentTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Seeds the home page configuration so the home screen has its menus to load.
        PatientScreens.homePageConfig();
    }

    @Test
    public void aDoctorFoundBySpecialityIsPaidThroughTheCheckoutThenConnected() {
        // The fee given here is what the popup's button has to quote: a fee of 300 gives "Pay ₹
        // 300 & Consult".
        JsonObject doctor = PatientScreens.doctor("name", "Asha Kaur", "speciality", "Cardiology", "consultationFee", "300");
        JsonObject patient = SignIn.newAccount("patient");
        Activity home = SignIn.as(app, patient);
        // Waiting for the speciality's name makes sure the top-specialities list has rows before
        // its first child is tapped.
        waitFor("the top specialities", () -> shows(home, "Cardiology"));
        ((RecyclerView) home.findViewById(R.id.topSpecialitiesRecyclerview)).getChildAt(0).performClick();
        PatientSelectDoctorActivity list = follow(app, PatientSelectDoctorActivity.class);
        waitFor("the doctor listed", () -> shows(list, "Asha Kaur"));

        ((RecyclerView) list.findViewById(R.id.displayDoctorsRecyclerview)).getChildAt(0).findViewById(R.id.book_appointment_button).performClick();
        // Runs the main looper so the booking popup is shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        Button pay = popup.findViewById(R.id.payAndConsultButton);
        assertEquals("Pay ₹ 300 & Consult", pay.getText().toString());
        pay.performClick();
        // Runs the tap's work so the checkout's refusal toast can appear.
        shadowOf(Looper.getMainLooper()).idle();
        // the checkout has no key in this build, so it does not open and nothing is paid: the app says so
        waitFor("the checkout refused", () -> app.getString(R.string.payment_not_started).equals(ShadowToast.getTextOfLatestToast()));
        // Proves that tapping pay on its own stores no consultation for this patient.
        assertTrue("nothing stored while the checkout has not answered", records(patient).isEmpty());

        // the checkout answers paid (the test's own call): the payment is reported and the doctor connected
        list.onPaymentSuccess("pay_sd1");
        // The id passed to onPaymentSuccess comes back as the stored payment's orderId, with
        // status Success.
        waitFor("the payment stored", () -> Host.server().table("payments").stream()
                .anyMatch(p -> "pay_sd1".equals(p.get("orderId").getAsString()) && "Success".equals(p.get("orderStatus").getAsString())));
        // The doctor is connected by idn, and the patient is sent under the key id carrying the
        // patient's patientId.
        waitFor("the doctor connected", () -> Host.server().calls("jws/patient/opd/addDoctorToPatient").stream()
                .anyMatch(c -> c.json().get("doctorIdn").getAsString().equals(doctor.get("idn").getAsString())
                        && c.json().get("id").getAsString().equals(patient.get("patientId").getAsString())));
        // The consultation record appears only after the payment and the connection.
        waitFor("the consultation stored once connected", () -> !records(patient).isEmpty());
    }

    /**
     * Returns this patient's rows in remoteOPDTransaction. Rows without a patientId are skipped,
     * so the comparison never reads a missing key.
     */
    private static List<JsonObject> records(JsonObject patient) {
        return Host.server().table("remoteOPDTransaction").stream()
                .filter(t -> t.has("patientId") && patient.get("patientId").getAsString().equals(t.get("patientId").getAsString()))
                .collect(Collectors.toList());
    }
}
