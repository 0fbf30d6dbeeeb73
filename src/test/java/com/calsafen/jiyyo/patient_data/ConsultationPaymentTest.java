/*
 * Pays a connected doctor for a tele-consultation and checks the rows the app stores. consultation
 * adds the doctor by code through PatientScreens.addDoctorByCode and opens its screen from My
 * doctors. credit seeds a wallet transaction, and records and walletRows read back the
 * consultation and wallet rows for one patient. The paid test accepts the wallet dialog and then
 * calls onPaymentSuccess itself, as the checkout would. It then checks the consultation, the
 * wallet debit, the payment row and the follow-up offer. The free test shows that a zero fee
 * stores a pending request with no payment.
 */
package com.calsafen.jiyyo.patient_data;

import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static standin.host.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import android.app.AlertDialog;

import com.calsafen.jiyyo.views.patient.PatientScreens;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.SignIn;

/** Paying a connected doctor for a tele-consultation: wallet credits first, the checkout for the rest. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationPaymentTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PatientScreens.homePageConfig();
    }

    @Test
    public void theWalletPaysFirstAndTheCheckoutTheRestThenTheConsultationIsStored() {
        // freeFollowupPeriod is what turns the offer into a follow-up after the payment.
        JsonObject doctor = PatientScreens.doctor("name", "Gita Rai", "consultationFee", "400", "freeFollowupPeriod", "7");
        JsonObject patient = SignIn.newAccount("patient");
        credit(patient, 10000);
        DoctorConnectedActivity consult = consultation(SignIn.as(app, patient), doctor);
        waitFor("the offer", () -> shows(consult, "Click here to pay ₹ 400 & consult"));

        consult.findViewById(R.id.requestOrPayConsultation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With wallet credit present, the button first shows a wallet dialog instead of storing
        // anything.
        AlertDialog wallet = (AlertDialog) ShadowDialog.getLatestDialog();
        // The offer text does not change while the dialog is open.
        assertTrue(shows(consult, "Click here to pay ₹ 400 & consult"));
        wallet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the wallet alone stores no consultation; the checkout's answer is still
        // needed.
        assertTrue("nothing stored before the checkout answers", records(patient).isEmpty());

        consult.onPaymentSuccess("pay_c1");
        // Two wallet rows are the seeded credit and the new debit.
        waitFor("the consultation stored", () -> records(patient).size() == 1 && walletRows(patient).size() == 2);
        JsonObject record = records(patient).get(0);
        assertEquals("eConsult", record.get("consultationType").getAsString());
        assertEquals(doctor.get("id").getAsString(), record.get("providerId").getAsString());
        // The wallet credit of 10000 seeded in paise is expected in the record as 100.0, so the
        // record stores rupees.
        assertEquals(100.0, record.get("walletCreditAmount").getAsDouble(), 0.001);
        // Index 1 is the debit, because the seeded credit was added first.
        JsonObject debit = walletRows(patient).get(1);
        assertEquals("Debit", debit.get("transactionType").getAsString());
        // The debit takes the whole 10000 in the wallet's own units.
        assertEquals(10000, debit.get("amount").getAsLong());
        // The payment is stored under the id given to onPaymentSuccess with status Success.
        assertTrue(Host.server().table("payments").stream().anyMatch(p -> "pay_c1".equals(p.get("orderId").getAsString())
                && "Success".equals(p.get("orderStatus").getAsString())));
        // After a paid consultation within the free follow-up period, the button offers a
        // follow-up instead of another payment.
        waitFor("a free follow-up offered", () -> shows(consult, "Click here follow-up"));
    }

    @Test
    public void aDoctorWithoutAFeeIsRequestedForFree() {
        JsonObject doctor = PatientScreens.doctor("name", "Hari Om", "consultationFee", "0");
        JsonObject patient = SignIn.newAccount("patient");
        DoctorConnectedActivity consult = consultation(SignIn.as(app, patient), doctor);
        waitFor("the free offer", () -> shows(consult, "Click here to consult For free"));
        consult.findViewById(R.id.requestOrPayConsultation).performClick();
        // No payment or wallet step is involved: the click alone stores the request.
        waitFor("the request stored", () -> records(patient).size() == 1);
        assertEquals("Pending", records(patient).get(0).get("consultationType").getAsString());
    }

    /** A credit in the patient's wallet, as the administrator gives one. */
    private static void credit(JsonObject patient, long paise) {
        // Linked to the patient by the account's "id", not its "patientId".
        JsonObject t = new JsonObject();
        t.addProperty("userId", patient.get("id").getAsString());
        t.addProperty("amount", paise);
        t.addProperty("transactionType", "Credit");
        t.addProperty("transactionName", "Welcome credit");
        Host.server().table("walletTransactions").add(t);
    }

    private static List<JsonObject> walletRows(JsonObject patient) {
        // Wallet rows are matched on the account id, the key credit stores them under.
        return Host.server().table("walletTransactions").stream()
                .filter(t -> patient.get("id").getAsString().equals(t.get("userId").getAsString())).collect(Collectors.toList());
    }

    private static List<JsonObject> records(JsonObject patient) {
        // Consultation rows are matched on patientId. Rows without one are skipped.
        return Host.server().table("remoteOPDTransaction").stream()
                .filter(t -> t.has("patientId") && patient.get("patientId").getAsString().equals(t.get("patientId").getAsString()))
                .collect(Collectors.toList());
    }

    /** Side menu "Add Doctor", the doctor's code confirmed, the doctor opened from My doctors. */
    private DoctorConnectedActivity consultation(Activity home, JsonObject doctor) {
        MyDoctorActivity myDoctors = PatientScreens.addDoctorByCode(app, home, doctor);
        // The patient has only this doctor, so the first name row opens it.
        myDoctors.findViewById(R.id.nameTextView).performClick();
        return follow(app, DoctorConnectedActivity.class);
    }
}
