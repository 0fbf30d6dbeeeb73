/*
 * Tests the patient's bills screens against rows put straight into the server's bills and payments
 * tables. bill() adds a two-line bill of 250, with 100 already paid, for the signed-in patient.
 * openBill launches the bills list, picks the page with one row and opens the bill detail.
 * Activities started by clicks are taken from the application's started-intent queue and built
 * with Robolectric.buildActivity. One test checks the detail's lines, balance and the bill id
 * requested; the other pays the balance and opens a stored payment's status screen.
 */
package com.calsafen.jiyyo.patient_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.views.billing.ViewBillDetailPatientActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.host.Host;
import standin.host.SignIn;

/** A patient sees the bills a doctor made for them and opens one. */
@RunWith(RobolectricTestRunner.class)
public class MyBillingPatientTest {

    @Test
    public void theDoctorsBillIsListedUnderDoctorAndOpensWithItsLinesAndBalance() {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject doctor = SignIn.newAccount("doctor");
        // Signing in as the patient sets SELECTED_PATIENT_ID to that patient, which bill() stores
        // as the bill's recordId.
        SignIn.as(app, "patient");
        String billId = bill(doctor, DoctorPrefs.getString(app, "SELECTED_PATIENT_ID"));
        ViewBillDetailPatientActivity detail = openBill(app, doctor);
        assertTrue(Host.texts(detail).contains("Consultation"));
        // The total field shows the balance, 150 = 250 final amount minus 100 already paid.
        assertEquals("150", ((TextView) detail.findViewById(R.id.totalAmountTextView)).getText().toString());
        java.util.List<standin.server.StandInServer.Call> reads = Host.server().calls("jws/patient/opd/getBilling");
        // The most recent getBilling request must name this bill's id; get(size - 1) throws if no
        // request was made.
        assertEquals(billId, reads.get(reads.size() - 1).json().get("id").getAsString());
    }

    @Test
    public void payingTheBillRecordsItAndShowsThePaymentsWhoseStatusOpens() {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject doctor = SignIn.newAccount("doctor");
        JsonObject patient = SignIn.newAccount("patient");
        SignIn.as(app, patient);
        bill(doctor, DoctorPrefs.getString(app, "SELECTED_PATIENT_ID"));
        // a payment the patient made earlier, as the server stored it
        JsonObject earlier = new JsonObject();
        // The earlier payment is keyed by the patient's account id, which the payments list is
        // expected to read back.
        earlier.addProperty("userId", patient.get("id").getAsString());
        earlier.addProperty("orderId", "order_K1");
        earlier.addProperty("amount", "500");
        earlier.addProperty("orderStatus", "Success");
        earlier.addProperty("billingName", "Wallet recharge");
        earlier.addProperty("paymentMode", "RazorPay");
        earlier.addProperty("created", "1765792800000");
        Host.server().table("payments").add(earlier);
        ViewBillDetailPatientActivity detail = openBill(app, doctor);

        detail.findViewById(R.id.amtToPayButton).performClick();
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) pay.findViewById(R.id.amtPaidEditText)).setText("150");
        pay.findViewById(R.id.saveButton).performClick();
        // Reads the first bills row, which is the bill seeded by this test.
        waitFor("the bill paid", () -> "Paid".equals(Host.server().table("bills").get(0).get("billingStatus").getAsString()));

        // the payments list shown in the bill's pay area, from the server's payments of this user
        RecyclerView payments = detail.findViewById(R.id.pay).findViewById(R.id.recycler);
        // One row only: the earlier stored payment, found on the server by this user's id.
        waitFor("the payments listed", () -> payments.getChildCount() == 1);
        assertTrue(Host.texts(detail).contains("Wallet recharge"));
        assertTrue(Host.texts(detail).contains("Success"));
        payments.getChildAt(0).findViewById(R.id.ll_view).performClick();
        // Clicking the row starts the status screen; the intent is built into the activity, which
        // must show that payment's order id, amount and status.
        Intent status = shadowOf(app).getNextStartedActivity();
        assertEquals(com.payment.StatusActivity.class.getName(), status.getComponent().getClassName());
        com.payment.StatusActivity shown = Robolectric.buildActivity(com.payment.StatusActivity.class, status).setup().get();
        assertEquals("order_K1", ((TextView) shown.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("500", ((TextView) shown.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("Success", ((TextView) shown.findViewById(R.id.tv_order_status)).getText().toString());
        // No savePayment request was sent during the test.
        assertEquals(0, Host.server().calls("jws/payment/savePayment").size());
    }

    /** The side menu's My Bills, the doctor's bill listed, opened. */
    private static ViewBillDetailPatientActivity openBill(Application app, JsonObject doctor) {
        // Built directly with an explicit intent rather than through the side menu.
        MyBillingPatientActivity bills = Robolectric.buildActivity(MyBillingPatientActivity.class,
                new Intent(app, MyBillingPatientActivity.class)).setup().get();
        waitFor(() -> ((ViewPager) bills.findViewById(R.id.viewPager)).getAdapter() != null);
        ViewPager pager = bills.findViewById(R.id.viewPager);
        // The pager opens on page index 1, the second page, where the doctor's bill is expected.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> Host.texts(bills).contains(doctor.get("name").getAsString()));
        // 250 is the bill's final amount shown in the list.
        assertTrue(Host.texts(bills).contains("250"));

        RecyclerView list = null;
        // Several pages may be laid out, so the first page whose list has exactly one row is used;
        // if none matches, list stays null and the click below throws.
        for (int i = 0; i < pager.getChildCount() && list == null; i++) {
            RecyclerView candidate = pager.getChildAt(i).findViewById(R.id.myBillingRecyclerView);
            if (candidate != null && candidate.getChildCount() == 1) {
                list = candidate;
            }
        }
        list.getChildAt(0).findViewById(R.id.cardView).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewBillDetailPatientActivity.class.getName(), next.getComponent().getClassName());
        ViewBillDetailPatientActivity detail = Robolectric.buildActivity(ViewBillDetailPatientActivity.class, next).setup().get();
        RecyclerView items = detail.findViewById(R.id.viewBillItemRecyclerView);
        // Two item rows, one for each of the bill's two lines.
        waitFor(() -> items.getChildCount() == 2);
        return detail;
    }

    /** A bill the doctor made for this patient: two lines, 100 of 250 paid. */
    private static String bill(JsonObject doctor, String patientId) {
        JsonObject bill = new JsonObject();
        // nanoTime keeps ids distinct between bills made in the same run.
        String id = "bill-" + System.nanoTime();
        bill.addProperty("id", id);
        // recordId links the bill to the patient; idn and userId come from the doctor's account.
        bill.addProperty("recordId", patientId);
        bill.addProperty("idn", doctor.get("idn").getAsString());
        bill.addProperty("userId", doctor.get("id").getAsString());
        bill.addProperty("creationDate", "15-12-2026");
        JsonArray lines = new JsonArray();
        // The lines add up to the total: 200 + 50 = 250.
        lines.add(line("Consultation", "200"));
        lines.add(line("Dressing", "50"));
        bill.add("billingItems", lines);
        bill.addProperty("description", "Consultation");
        bill.addProperty("amountTotal", "250");
        bill.addProperty("discountTotal", "0");
        bill.addProperty("taxTotal", "0");
        bill.addProperty("finalAmountTotal", "250");
        bill.addProperty("extraPaid", 100);
        bill.addProperty("paidAmount", 100.0);
        // 250 final amount minus 100 paid leaves a 150 balance.
        bill.addProperty("balanceAmount", 150.0);
        bill.addProperty("billingStatus", "Unpaid");
        Host.server().table("bills").add(bill);
        return id;
    }

    private static JsonObject line(String description, String amount) {
        // No discount or tax, so each line's finalAmount equals its amount, and nothing is paid on
        // it yet.
        JsonObject l = new JsonObject();
        l.addProperty("id", description + "-" + System.nanoTime());
        l.addProperty("description", description);
        l.addProperty("amount", amount);
        l.addProperty("discount", "0");
        l.addProperty("tax", "0");
        l.addProperty("finalAmount", amount);
        l.addProperty("paidAmount", "0");
        return l;
    }
}
