package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.views.HospitalActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.host.Host;
import standin.host.SignIn;

/** P4 referrals, from the doctor entry: refer a patient, then the inbox, outbox and details. */
@RunWith(RobolectricTestRunner.class)
public class ProviderReferralJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Lets the loopers run until the condition holds (server replies come on other threads). */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The dashboard's "Referrals" tile opens the referral screen. */
    private ProviderReferralActivity referrals(Activity dashboard) {
        RecyclerView tiles = dashboard.findViewById(R.id.reffralRv);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (Host.texts(dashboard).size() > 0 && textsOf(tiles.getChildAt(i)).contains("Referrals")) {
                tiles.getChildAt(i).findViewById(R.id.feedbackAndHelpButton).performClick();
                return next(ProviderReferralActivity.class);
            }
        }
        throw new AssertionError("no Referrals tile: " + Host.texts(dashboard));
    }

    private static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(textsOf(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The referral screen's new-referral form, filled in for a patient. */
    private ProviderOldNewReferActivity newReferralForm(ProviderReferralActivity referrals, String patient) {
        referrals.findViewById(R.id.navigationButton).performClick();
        ProviderOldNewReferActivity form = next(ProviderOldNewReferActivity.class);
        ((EditText) form.findViewById(R.id.et_patient_name)).setText(patient);
        ((EditText) form.findViewById(R.id.edittextPatientAge)).setText("42");
        ((EditText) form.findViewById(R.id.et_phone)).setText("9000000001");
        ((EditText) form.findViewById(R.id.addReferalNoteEditText)).setText("chest pain on exertion");
        form.findViewById(R.id.radiobtn_male).performClick();
        return form;
    }

    /** The target field opens the search; typing the doctor's name and tapping the result picks them. */
    private void pickTarget(ProviderOldNewReferActivity form, String name) {
        form.findViewById(R.id.deptInfoEditText).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        HospitalActivity search = Robolectric.buildActivity(HospitalActivity.class, pick.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        ExpandableListView results = search.findViewById(R.id.recycler);
        waitFor(() -> results.getExpandableListAdapter() != null);
        results.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        results.performItemClick(null, 1, 0);
        shadowOf(form).receiveResult(pick.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** The attachment sheet's document choice; the picker hands back a file, which is uploaded. */
    private void attachRecord(ProviderOldNewReferActivity form) throws Exception {
        form.findViewById(R.id.attachmentButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_select_pdf).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        File record = new File(app.getCacheDir(), "xray.pdf");
        Files.write(record.toPath(), "%PDF-1.4 chest x-ray".getBytes());
        ArrayList<Uri> docs = new ArrayList<>();
        docs.add(Uri.fromFile(record));
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", docs));
        waitFor(() -> Host.texts(form).contains("Medical Record"));
    }

    /** Signs in as the referrer and refers the patient to the receiver with a record; returns the stored row. */
    private JsonObject refer(JsonObject referrer, JsonObject receiver, String patient) throws Exception {
        Activity dashboard = SignIn.as(app, referrer);
        ProviderOldNewReferActivity form = newReferralForm(referrals(dashboard), patient);
        attachRecord(form);
        pickTarget(form, receiver.get("name").getAsString());
        int before = Host.server().table("referrals").size();
        form.findViewById(R.id.btnReferNow).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(done);
        assertEquals("Referral Sent Successfully!", shadowOf(done).getMessage().toString());
        List<JsonObject> rows = Host.server().table("referrals");
        assertEquals(before + 1, rows.size());
        return rows.get(rows.size() - 1);
    }

    @Test
    public void aDoctorRefersAPatientWithARecordToADoctorFoundBySearch() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject row = refer(referrer, receiver, "Kiran Bala");

        assertEquals(receiver.get("idn").getAsString(), row.get("referredToIdn").getAsString());
        assertEquals(receiver.get("name").getAsString(), row.get("referredToName").getAsString());
        assertEquals(referrer.get("idn").getAsString(), row.get("referredByIdn").getAsString());
        assertEquals("Kiran Bala", row.get("patientName").getAsString());
        assertEquals("42", row.get("patientAge").getAsString());
        assertEquals("Male", row.get("patientSex").getAsString());
        assertEquals("chest pain on exertion", row.get("reasonForReferral").getAsString());
        String path = row.getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("attachments")
                .get(0).getAsJsonObject().get("filePath").getAsString();
        assertTrue(path, path.endsWith("xray.pdf"));
    }

    @Test
    public void aReferralWithNoTargetGetsTheFormsMessageAndIsNotSent() {
        Activity dashboard = SignIn.as(app, "doctor");
        ProviderOldNewReferActivity form = newReferralForm(referrals(dashboard), "Mira Das");
        int before = Host.server().calls("jws/referral/refer").size();
        form.findViewById(R.id.btnReferNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = form.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(bar);
        assertEquals("Please enter the doctor / hospital", ((android.widget.TextView) bar).getText().toString());
        assertEquals(before, Host.server().calls("jws/referral/refer").size());
    }
}
