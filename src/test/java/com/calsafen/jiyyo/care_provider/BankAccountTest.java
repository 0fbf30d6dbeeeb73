/*
 * Robolectric tests that drive the payout bank-account dialog, which is reached from the signed-in
 * home screen's side menu. Results are checked against the toasts shown and the rows in the
 * bankAccounts table of Host.server(). Each test signs in a patient and works through helpers:
 * open() clicks the first side-menu item and returns the dialog only after a fresh
 * getBankAccountInfo request. fill() types every field and then drains the main looper. accounts()
 * reads back the rows for that patient's id. The first test depends on step order: save, then
 * reopen to update, then reopen to delete, each in a newly opened dialog.
 */
package com.calsafen.jiyyo.care_provider;

import static standin.host.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** The bank account for payouts (side menu "Bank Details"): save, reopen, update, delete. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {

    /**
     * Robolectric's application for the current test, used to sign in.
     */
    private Application app;

    /**
     * Runs before each test's sign-in, because both tests afterwards reach the form through the
     * side menu.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WalletTest.sideMenu("Bank Details", "ABD");
    }

    @Test
    public void anAccountIsSavedShownAgainUpdatedAndDeleted() {
        // accounts() later filters rows by this account's id, so the assertions look only at rows
        // stored for it.
        JsonObject patient = SignIn.newAccount("patient");
        Activity home = SignIn.as(app, patient);

        Dialog form = open(home);
        fill(form, "Asha Clinic", "SBIN0001234", "123456789", "123456789", "Asha Kaur");
        // The save runs asynchronously, so the success toast, not the click, marks when the server
        // row can be read.
        form.findViewById(R.id.saveButton).performClick();
        waitFor("saved", () -> "Payment details saved".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0 is read because the form was saved once; the number stored is the one typed twice
        // in fill().
        assertEquals("123456789", accounts(patient).get(0).get("accountNumber").getAsString());
        // The stored business type comes from fill() choosing spinner position 1; the assertion
        // shows that position is saved as "Private Limited".
        assertEquals("Private Limited", accounts(patient).get(0).get("businessType").getAsString());

        // Each open() shows a new dialog that asks the server for the stored account again.
        Dialog again = open(home);
        // Once the stored account is loaded, the save button's label changes to "Update"; waiting
        // on it means the fields below are already filled.
        waitFor("the saved account shown", () -> "Update".equals(text(again, R.id.saveText)));
        assertEquals("Asha Clinic", text(again, R.id.et_businessName));
        // The re-entry field is also filled from the stored number, so the update below passes the
        // match check without retyping it.
        assertEquals("123456789", text(again, R.id.et_re_enter_account_number));
        ((EditText) again.findViewById(R.id.et_beneficiary)).setText("Asha K. Kaur");
        // Only the beneficiary differs from what is stored; the rest of the form is sent as it was
        // loaded.
        again.findViewById(R.id.saveButton).performClick();
        waitFor("updated", () -> "Payment details updated".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0 now carries the new beneficiary name.
        assertEquals("Asha K. Kaur", accounts(patient).get(0).get("beneficiaryName").getAsString());

        Dialog last = open(home);
        // The delete control is checked only after it becomes VISIBLE, which happens once the
        // stored account has loaded.
        waitFor("the delete control", () -> last.findViewById(R.id.deletePaymentDetails).getVisibility() == View.VISIBLE);
        last.findViewById(R.id.deletePaymentDetails).performClick();
        waitFor("deleted", () -> "Payment details deleted".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete, no row is left for this patient.
        assertTrue(accounts(patient).isEmpty());
    }

    @Test
    public void anEmptyOrMismatchedAccountNumberGetsTheCodesMessageAndSavesNothing() {
        JsonObject patient = SignIn.newAccount("patient");
        Dialog form = open(SignIn.as(app, patient));
        // Empty account and re-entry fields produce the "enter your account number" message.
        fill(form, "Asha Clinic", "SBIN0001234", "", "", "Asha Kaur");
        form.findViewById(R.id.saveButton).performClick();
        assertEquals("Please Enter your bank account number", ShadowToast.getTextOfLatestToast());
        // The same form is refilled with "111" and "112", which differ, so the mismatch message
        // appears instead.
        fill(form, "Asha Clinic", "SBIN0001234", "111", "112", "Asha Kaur");
        form.findViewById(R.id.saveButton).performClick();
        assertEquals("Account numbers does not match please check", ShadowToast.getTextOfLatestToast());
        // Neither attempt sent a save request to the server.
        assertTrue(Host.server().calls("jws/payment/saveBankAccountInfo").isEmpty());
    }

    /** The side menu's item; the dialog it shows, once the stored account has been asked for. */
    private static Dialog open(Activity home) {
        // Counts the earlier fetches first, so the wait below needs a new request made by this
        // opening, not one left from an earlier open().
        int asked = Host.server().calls("jws/payment/getBankAccountInfo").size();
        RecyclerView menu = home.findViewById(R.id.sideMenuOneRecyclerview);
        // The menu's adapter is filled asynchronously after sign-in; clicking before it has items
        // would find no children.
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        home.findViewById(R.id.openDrawerButton).performClick();
        // Item views exist only once the drawer is open and the list has been laid out.
        waitFor("the side menu's items", () -> menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        // A dialog with an account-number field being shown is not enough: the wait also needs the
        // stored-account request to have gone out.
        waitFor("the form", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_accountNumber) != null
                && Host.server().calls("jws/payment/getBankAccountInfo").size() > asked);
        // Draining the main looper lets the posted response handling fill the dialog before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the business type to spinner position 1 on every call, then fills each text field,
     * overwriting what was there.
     */
    private static void fill(Dialog form, String business, String ifsc, String account, String again, String beneficiary) {
        ((Spinner) form.findViewById(R.id.businessType)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_businessName)).setText(business);
        ((EditText) form.findViewById(R.id.et_branch_ifsc_code)).setText(ifsc);
        ((EditText) form.findViewById(R.id.et_accountNumber)).setText(account);
        ((EditText) form.findViewById(R.id.et_re_enter_account_number)).setText(again);
        ((EditText) form.findViewById(R.id.et_beneficiary)).setText(beneficiary);
        // Runs the posted callbacks for the spinner selection and text changes, so the form's
        // state is settled before a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works for EditText fields as well, since EditText extends TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Reads the live table on every call and keeps the rows whose userId string equals the
     * patient's id, so results reflect saves and deletes made since.
     */
    private static List<JsonObject> accounts(JsonObject patient) {
        return Host.server().table("bankAccounts").stream()
                .filter(a -> patient.get("id").getAsString().equals(a.get("userId").getAsString())).collect(Collectors.toList());
    }
}
