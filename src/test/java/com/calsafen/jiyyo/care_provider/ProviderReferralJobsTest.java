/*
 * Drives the referral screens end to end under Robolectric: doctors are signed in against the
 * server that Host exposes, and each case checks both what the screens show and the rows the
 * server stores. The helpers chain into flows. refer signs the referrer in, fills the new-referral
 * form, attaches a file, picks a target through the search screen and waits for the success alert.
 * signInAgain then switches to another account so that doctor's inbox can be checked. Every
 * activity the test builds goes through start, which records its controller in opened so
 * closeScreens can tear it down. Many steps wait on shared state, such as the model managers'
 * lists or the latest dialog and toast, so the order of taps and waits matters.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Host.stored;
import static standin.host.Screens.waitFor;
import static standin.host.Host.unreachable;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;
import standin.server.StandInServer;

/** Referrals, from the doctor entry: refer a patient, then the inbox, outbox and details. */
@RunWith(RobolectricTestRunner.class)
public class ProviderReferralJobsTest {

    /**
     * The Robolectric application for the current case, set in setUp. shadowOf(app) is where the
     * test reads the activities the app asked to start and where it grants permissions.
     */
    private Application app;
    /** The home screen of the last sign-in. */
    private Activity dashboard;

    /** The screens this test opened; they are closed after it, as leaving them would. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * Runs before each case. It snapshots the sources manager's list reference into sourcesSeen
     * before any screen opens, so the first call of list for the outbox can tell when the sources
     * tab's reply has replaced that list.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Only the reference is kept. list later compares the manager's field with != to detect a
        // new reply, not by contents.
        sourcesSeen = com.calsafen.jiyyo.model.ModelManager.getInstance().getProviderSourcesReferralManager().referralBeanArrayList;
    }

    /**
     * Tears down every recorded controller, newest first, taking each through pause, stop and
     * destroy. signInAgain also calls this in the middle of a case and then clears opened, so no
     * screen is driven through its lifecycle twice.
     */
    @After
    public void closeScreens() {
        // Counting down from the last index closes a screen launched from another before the
        // screen that launched it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // A screen the app has already finished may make one of these steps throw. That
                // RuntimeException is swallowed so the remaining screens still close.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen the app finished itself
            }
        }
    }

    /**
     * Builds the activity from the given intent and runs setup (create, start, resume, visible),
     * so its views are laid out as soon as it returns. Recording the controller here is what lets
     * closeScreens reach the screen later. Every screen the test builds itself passes through this
     * method, directly or through next.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Class<T> type) {
        // Takes the next intent the app passed to startActivity. Each call consumes one queued
        // intent, so an earlier start that was never followed would be returned first and fail the
        // class check below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The queued intent must name the expected activity class by its full name before the test
        // builds that activity from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The dashboard's "Referrals" tile opens the referral screen. */
    private ProviderReferralActivity referrals(Activity dashboard) {
        // The dashboard's tiles are read from this recycler. Only tiles currently laid out as
        // children are scanned, and the AssertionError lists the dashboard's texts when none of
        // them reads Referrals.
        RecyclerView tiles = dashboard.findViewById(R.id.reffralRv);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (Host.texts(dashboard).size() > 0 && textsOf(tiles.getChildAt(i)).contains("Referrals")) {
                // The click goes to the tile's button of this id, not to the tile itself. The
                // start it causes is then followed with next.
                tiles.getChildAt(i).findViewById(R.id.feedbackAndHelpButton).performClick();
                return next(ProviderReferralActivity.class);
            }
        }
        throw new AssertionError("no Referrals tile: " + Host.texts(dashboard));
    }

    /**
     * A depth-first walk that records the text of every TextView, including Buttons and EditTexts
     * as TextView subclasses. A view's own text comes before its children's. Callers match the
     * result with contains, which compares whole texts, so a label "Pending review" would not
     * match "Pending".
     */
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
        // The referral screen's navigation button opens the new-referral form. The values typed
        // below (age 42, a fixed phone number and the note) are the ones later assertions read
        // back from the stored row and from the inbox rows.
        referrals.findViewById(R.id.navigationButton).performClick();
        ProviderOldNewReferActivity form = next(ProviderOldNewReferActivity.class);
        ((EditText) form.findViewById(R.id.et_patient_name)).setText(patient);
        ((EditText) form.findViewById(R.id.edittextPatientAge)).setText("42");
        ((EditText) form.findViewById(R.id.et_phone)).setText("9000000001");
        ((EditText) form.findViewById(R.id.addReferalNoteEditText)).setText("chest pain on exertion");
        // Sex is set by clicking the radio button, so its listener runs. The stored row is
        // expected to read Male.
        form.findViewById(R.id.radiobtn_male).performClick();
        return form;
    }

    /** The target field opens the search; typing the doctor's name and tapping the result picks them. */
    private void pickTarget(Activity form, String name) {
        // Defaults to the department field, the field the new-referral and edit forms open the
        // search from.
        pickTarget(form, R.id.deptInfoEditText, name);
    }

    /**
     * Clicking the field makes the form call startActivityForResult. The test builds the search
     * screen itself from the recorded intent, types the name, picks the row, and then hands the
     * search's result back to the form with receiveResult, as a return from the search would.
     */
    private void pickTarget(Activity form, int field, String name) {
        form.findViewById(field).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        HospitalActivity search = start(HospitalActivity.class, pick.intent);
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        ExpandableListView results = search.findViewById(R.id.recycler);
        // The search answers asynchronously. Until its adapter is set there are no groups to
        // expand or read.
        waitFor(() -> results.getExpandableListAdapter() != null);
        // Only group 0 is expanded and searched. In the grouped results, group 0 is where doctors
        // are listed.
        results.expandGroup(0);
        // Idling the main looper lets the expansion lay out the child rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        int child = 0;
        // Walks group 0's children by index until a DoctorBean's name equals the one typed. When
        // several names contain the searched text, this still picks the exact doctor.
        while (!name.equals(((com.calsafen.jiyyo.model.bean.DoctorBean) results.getExpandableListAdapter().getChild(0, child)).getName())) {
            child++;
        }
        // Uses flat position 1 + child. With group 0 expanded, its header is at 0 and its children
        // follow, so child 0 is at 1 and child 2 is at 3. The view argument is null; only the
        // position and id reach the list's click handling.
        results.performItemClick(null, 1 + child, 0);
        // The search's own result code and intent are passed to the form as the answer to the
        // form's request. This is how the form learns which target was picked.
        shadowOf(form).receiveResult(pick.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** The attachment sheet's document choice; the picker hands back a file, which is uploaded. */
    private void attachRecord(ProviderOldNewReferActivity form) throws Exception {
        // Opens the attachment sheet and chooses its PDF option. The test then answers the
        // picker's request with a real file written to the cache dir, passed as a one-item Uri
        // list under SELECTED_DOCS.
        form.findViewById(R.id.attachmentButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_select_pdf).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        File record = new File(app.getCacheDir(), "xray.pdf");
        // The bytes begin like a PDF header. Later assertions check only the ending of the
        // attachment's filePath on the server.
        Files.write(record.toPath(), "%PDF-1.4 chest x-ray".getBytes());
        ArrayList<Uri> docs = new ArrayList<>();
        docs.add(Uri.fromFile(record));
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", docs));
        // The upload is taken as done once the form lists the attachment under Medical Record.
        // refer relies on this before it sends the referral.
        waitFor(() -> Host.texts(form).contains("Medical Record"));
    }

    /** Signs in as the referrer and refers the patient to the receiver with a record; returns the stored row. */
    private JsonObject refer(JsonObject referrer, JsonObject receiver, String patient) throws Exception {
        // Sets dashboard to the referrer's home. Later steps of the same case reuse it to reopen
        // the referral screen without signing in again.
        dashboard = SignIn.as(app, referrer);
        ProviderOldNewReferActivity form = newReferralForm(referrals(dashboard), patient);
        // The record is attached before the target is picked and before Refer Now. The stored
        // row's first comment carries that attachment.
        attachRecord(form);
        pickTarget(form, receiver.get("name").getAsString());
        // The table size before sending lets the assertion below prove that exactly one row was
        // added. For example, 3 rows before must give 4 after.
        int before = Host.server().table("referrals").size();
        // Keeping the dialog shown before the tap lets the wait detect the new dialog by
        // reference. Comparing messages alone could match the success alert of an earlier
        // referral.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(R.id.btnReferNow).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != shown);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(done);
        assertEquals("Referral Sent Successfully!", shadowOf(done).getMessage().toString());
        List<JsonObject> rows = Host.server().table("referrals");
        assertEquals(before + 1, rows.size());
        // The new row is taken as the table's last entry. Callers keep this object, and later
        // assertions read the server's changes to the referral through it, such as reviewed,
        // reReferCount or a changed target.
        return rows.get(rows.size() - 1);
    }

    /**
     * Checks the fields the stored row takes from each side: the receiver's idn and name, the
     * referrer's idn, the patient details from the form, and the path of the attachment on the
     * first comment.
     */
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
        // The attachment is read from comments[0].attachments[0].filePath. Only the file name at
        // the end of the path is compared.
        String path = row.getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("attachments")
                .get(0).getAsJsonObject().get("filePath").getAsString();
        assertTrue(path, path.endsWith("xray.pdf"));
    }

    /**
     * Three accounts match the search text: two doctors and one whose profileType is Hospital. The
     * results are expected in two groups, Provider with 2 children and Hospital with 1. The two
     * doctors keep the order they were stored in, and picking from the second group fills the
     * form's field with the hospital's name.
     */
    @Test
    public void searchResultsOfMixedTypesAreGroupedByTypeAndTheHospitalIsPickedFromItsGroup() {
        // the server answers in the order stored: a doctor, a hospital, a doctor
        SignIn.newAccount("doctor", "name", "Asha Varma");
        SignIn.newAccount("doctor", "name", "Asha Care Hospital", "profileType", "Hospital");
        SignIn.newAccount("doctor", "name", "Asha Menon");
        // SignIn.as is given the string "doctor" rather than an account object. The case only
        // needs some doctor to refer from.
        dashboard = SignIn.as(app, "doctor");
        ProviderOldNewReferActivity form = newReferralForm(referrals(dashboard), "Leela Iyer");
        form.findViewById(R.id.deptInfoEditText).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        HospitalActivity search = start(HospitalActivity.class, pick.intent);
        ((EditText) search.findViewById(R.id.et_search)).setText("Asha");
        ExpandableListView results = search.findViewById(R.id.recycler);
        // The grouped adapter is inspected only after the search's reply has set it.
        waitFor(() -> results.getExpandableListAdapter() != null);

        android.widget.ExpandableListAdapter groups = results.getExpandableListAdapter();
        // The hospital was stored between the two doctors, yet it is expected alone in group 1,
        // while both doctors stay in group 0 in their stored order.
        assertEquals(2, groups.getGroupCount());
        assertEquals("Provider", groups.getGroup(0));
        assertEquals(2, groups.getChildrenCount(0));
        assertEquals("Asha Varma", ((com.calsafen.jiyyo.model.bean.DoctorBean) groups.getChild(0, 0)).getName());
        assertEquals("Asha Menon", ((com.calsafen.jiyyo.model.bean.DoctorBean) groups.getChild(0, 1)).getName());
        assertEquals("Hospital", groups.getGroup(1));
        assertEquals(1, groups.getChildrenCount(1));

        // the adapter keeps every group open; the list is scrolled to the second
        results.setSelectedGroup(1);
        // Texts are read from the search screen, so the hospital's header and row must be laid out
        // after the list is moved to the second group.
        waitFor("the hospital's row", () -> Host.texts(search).containsAll(List.of("Hospital", "Asha Care Hospital")));
        // The child's packed position is turned into a flat position. With both groups open,
        // Provider's header is 0, its children are 1 and 2, Hospital's header is 3, so the
        // hospital row is at flat position 4.
        results.performItemClick(null, results.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        // This is the same hand-back pattern pickTarget uses.
        shadowOf(form).receiveResult(pick.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The form's department field now shows the chosen hospital's name.
        assertEquals("Asha Care Hospital", ((EditText) form.findViewById(R.id.deptInfoEditText)).getText().toString());
    }

    /**
     * Validation runs in order. An age that is not a number is refused first. Once the age is
     * valid, the missing target is reported. Counting the calls to the refer endpoint before and
     * after shows that neither attempt reached the server.
     */
    @Test
    public void aReferralWithNoTargetGetsTheFormsMessageAndIsNotSent() {
        Activity dashboard = SignIn.as(app, "doctor");
        ProviderOldNewReferActivity form = newReferralForm(referrals(dashboard), "Mira Das");
        // Calls to the refer endpoint are counted before any tap, so calls made in earlier cases
        // do not matter.
        int before = Host.server().calls("jws/referral/refer").size();
        ((EditText) form.findViewById(R.id.edittextPatientAge)).setText("forty");
        form.findViewById(R.id.btnReferNow).performClick();
        // snackbar waits for the message to appear and then to leave, so the next tap's snackbar
        // is not confused with this one.
        snackbar(form, "Please input valid patient age");
        ((EditText) form.findViewById(R.id.edittextPatientAge)).setText("42");
        form.findViewById(R.id.btnReferNow).performClick();
        snackbar(form, "Please enter the doctor / hospital");
        assertEquals(before, Host.server().calls("jws/referral/refer").size());
    }

    /** The row of the patient's referral, once the list shows it (the app's cache may hold others, and
     *  the outbox's dates, to the minute, may list it below them: the list is scrolled to each row in turn). */
    private static View row(RecyclerView list, String patient) {
        // Single-element arrays let the lambda hand back the found view and keep the scroll
        // position between attempts, since the lambda may only capture effectively final locals.
        View[] found = new View[1];
        int[] next = {0};
        // Each attempt first checks the rows laid out now. If none shows the patient, it scrolls
        // to the next position and wraps around: with 3 items it goes 0, 1, 2, 0. In this way
        // every row is brought on screen in turn.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (textsOf(list.getChildAt(i)).contains(patient)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            // With no adapter yet, or an empty one, nothing is scrolled and the wait just tries
            // again.
            int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (rows > 0) {
                list.scrollToPosition(next[0]++ % rows);
            }
            return false;
        });
        assertNotNull(patient + " not listed", found[0]);
        return found[0];
    }

    /** The rows a referral list shows once the app has loaded them. */
    private RecyclerView list(Activity screen, int id) {
        // Waits until the recycler has laid out at least one row. A list that stays empty keeps
        // this waiting.
        RecyclerView list = screen.findViewById(id);
        waitFor(() -> list.getChildCount() > 0);
        // Only the outbox list also waits for the sources tab's reply.
        if (id == R.id.recyclerViewOutgoingReferals) {
            // the sources tab, made beside the outbox, asks for its figures too: its reply's event (1001)
            // would also close a screen opened from the outbox meanwhile (the edit screen), so it is awaited
            com.calsafen.jiyyo.care_provider.model.ProviderReferralSourcesManager sources =
                    com.calsafen.jiyyo.model.ModelManager.getInstance().getProviderSourcesReferralManager();
            // A reply is recognised by the manager's list reference being replaced, not by its
            // contents. The new reference is stored, so the next visit to an outbox waits for a
            // further reply.
            waitFor(() -> sources.referralBeanArrayList != sourcesSeen);
            sourcesSeen = sources.referralBeanArrayList;
        }
        return list;
    }

    /** The referral sources the last outbox's tab beside it was answered. */
    private Object sourcesSeen;

    /**
     * The referrer, still signed in after refer, finds the row in the outbox on tab 1. The
     * receiver, signed in afresh, finds it in the inbox, showing the reason and the referrer's
     * email. The inbox's last request must carry the receiver's idn, and the inbox search filters
     * the adapter down to zero rows and back to one.
     */
    @Test
    public void theSenderSeesTheReferralInTheOutboxAndTheReceiverInTheInboxWhereSearchNarrowsIt() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        refer(referrer, receiver, "Anil Roy");

        // dashboard is still the referrer's home, set by refer.
        ProviderReferralActivity sent = referrals(dashboard);
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        // list also waits here for the sources reply, which row then follows by finding the
        // patient.
        row(list(sent, R.id.recyclerViewOutgoingReferals), "Anil Roy");

        // signInAgain closes the referrer's screens before the receiver signs in, so the
        // referrer's screens do not receive the receiver's events.
        ProviderReferralActivity received = referrals(signInAgain(receiver));
        RecyclerView inbox = list(received, R.id.recyclerViewIncomingReferals);
        List<String> row = textsOf(row(inbox, "Anil Roy"));
        assertTrue(row.toString(), row.contains("chest pain on exertion") && row.contains(referrer.get("email").getAsString()));
        // The last recorded call to the inbox endpoint is the one the receiver's inbox has just
        // made. Its JSON body's referredToIdn must be the receiver's idn.
        assertEquals(receiver.get("idn").getAsString(),
                Host.server().calls("jws/referral/referredToIdn").get(Host.server().calls("jws/referral/referredToIdn").size() - 1)
                        .json().get("referredToIdn").getAsString());

        // The search box is found through the recycler's parent, the container the inbox tab lays
        // out around its list.
        EditText search = (EditText) ((View) inbox.getParent()).findViewById(R.id.searchEditText);
        search.setText("no such patient");
        // Filtering is checked through the adapter's item count rather than the laid-out children,
        // so rows that are off screen are counted too.
        waitFor(() -> inbox.getAdapter().getItemCount() == 0);
        assertEquals(0, inbox.getAdapter().getItemCount());
        // A partial name brings back the single matching referral.
        search.setText("Anil");
        waitFor(() -> inbox.getAdapter().getItemCount() == 1);
        assertEquals(1, inbox.getAdapter().getItemCount());
    }

    /** Another sign-in on the same phone; the screens the earlier session opened were followed already,
     *  and are closed (left open, they would still answer the events of the new session's screens). */
    private Activity signInAgain(JsonObject account) {
        // Follows the queued starts one by one, idling the main looper in between, until none is
        // left. Those intents are discarded, so the next call of next sees only screens the new
        // session starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Closes the earlier session's screens and empties opened, so @After does not drive them
        // again.
        closeScreens();
        opened.clear();
        // dashboard now points at the new account's home, which later helpers use.
        dashboard = SignIn.as(app, account);
        return dashboard;
    }

    /** A row's View button opens the referral's details, loaded from the server. */
    private ProviderViewReferralDetailsActivity open(RecyclerView list, String patient) {
        // Taps View on the patient's row and follows the details screen. It then waits until the
        // screen's texts include the patient's name, which shows that the server's copy has been
        // loaded into it.
        row(list, patient).findViewById(R.id.viewButton).performClick();
        ProviderViewReferralDetailsActivity details = next(ProviderViewReferralDetailsActivity.class);
        waitFor(() -> Host.texts(details).contains(patient));
        return details;
    }

    /**
     * Opening the details as the receiver sends markAsReviewed with the referral's id, and the
     * stored row gets reviewed set to true. Back as the referrer, Re-refer shows a fee dialog
     * titled with amount_to_be_charged. Confirming it makes the server count one re-referral and
     * set the last consultation status back to Pending.
     */
    @Test
    public void theReceiverOpensTheReferralWhichIsMarkedReviewedAndTheSenderReRefersItAfterTheFeeCheck() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject stored = refer(referrer, receiver, "Meena Iyer");
        String id = stored.get("id").getAsString();

        ProviderReferralActivity received = referrals(signInAgain(receiver));
        ProviderViewReferralDetailsActivity details = open(list(received, R.id.recyclerViewIncomingReferals), "Meena Iyer");
        List<String> shown = Host.texts(details);
        // The details show the receiver under a heading built as "To " followed by their name.
        assertTrue(shown.toString(), shown.contains("chest pain on exertion") && shown.contains("To " + receiver.get("name").getAsString()));
        // The app sends markAsReviewed on its own when the details open. Waiting for the stored
        // flag makes sure the request has arrived before the call list is read.
        waitFor(() -> stored.has("reviewed"));
        assertEquals(id, Host.server().calls("jws/referral/markAsReviewed").get(0).json().get("id").getAsString());
        assertTrue(stored.get("reviewed").getAsBoolean());

        ProviderReferralActivity sent = referrals(signInAgain(referrer));
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        ProviderViewReferralDetailsActivity outgoing = open(list(sent, R.id.recyclerViewOutgoingReferals), "Meena Iyer");
        outgoing.findViewById(R.id.reReferButton).performClick();
        AlertDialog fee = ShadowAlertDialog.getLatestAlertDialog();
        // The fee dialog is identified by its title, which comes from the app's string resource.
        assertEquals(outgoing.getString(R.string.amount_to_be_charged), shadowOf(fee).getTitle().toString());
        fee.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both effects together: the server's re-refer count on the row, and the app's
        // alert whose message contains the resend text. While the fee dialog is still the latest
        // one, the message read may be null.
        waitFor(() -> {
            CharSequence message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
            return stored.has("reReferCount") && message != null && message.toString().contains("Referral sent again");
        });
        assertEquals(1, stored.get("reReferCount").getAsInt());
        assertEquals("Pending", stored.get("lastConsultationStatus").getAsString());
    }

    /**
     * Edit is reached from the outbox row's Edit button. The form opens with the stored note,
     * which is changed, and the target is picked again. After Refer, the edit screen finishes and
     * the stored row holds the new note and target. The details screen then deletes the referral:
     * it finishes, shows record_deleted as a toast, and no row with that id is left on the server.
     */
    @Test
    public void theSenderEditsTheReferralFromTheOutboxThenDeletesIt() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject stored = refer(referrer, receiver, "Ravi Sen");

        ProviderReferralActivity sent = referrals(dashboard);
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView outbox = list(sent, R.id.recyclerViewOutgoingReferals);
        row(outbox, "Ravi Sen").findViewById(R.id.editButton).performClick();
        ProviderEditReferPatientActivity edit = next(ProviderEditReferPatientActivity.class);
        assertEquals("chest pain on exertion", ((EditText) edit.findViewById(R.id.addReferalNoteEditText)).getText().toString());
        ((EditText) edit.findViewById(R.id.addReferalNoteEditText)).setText("breathless at rest");
        pickTarget(edit, receiver.get("name").getAsString());
        edit.findViewById(R.id.referButton).performClick();
        // The edit screen finishing is the sign that the save's reply came back. The stored row is
        // read only after that.
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals("breathless at rest", stored.get("reasonForReferral").getAsString());
        assertEquals(receiver.get("idn").getAsString(), stored.get("referredToIdn").getAsString());

        // The outbox list from before the edit is reused. row scrolls it until it can tap the
        // patient's row.
        ProviderViewReferralDetailsActivity details = open(outbox, "Ravi Sen");
        assertTrue(Host.texts(details).contains("breathless at rest"));
        details.findViewById(R.id.deleteButton).performClick();
        waitFor(details::isFinishing);
        assertTrue(details.isFinishing());
        assertEquals(details.getString(R.string.record_deleted), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The check looks for the id across the whole table, so it proves the row is gone rather
        // than just moved.
        assertTrue(Host.server().table("referrals").stream().noneMatch(r -> r.get("id").equals(stored.get("id"))));
    }

    /**
     * Saving with only the note changed, and no target picked again, must leave the stored
     * target's idn and name as the receiver's.
     */
    @Test
    public void theSenderChangesOnlyTheNotesOfAReferralAndItKeepsItsTarget() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject stored = refer(referrer, receiver, "Asha Rao");

        ProviderReferralActivity sent = referrals(dashboard);
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        row(list(sent, R.id.recyclerViewOutgoingReferals), "Asha Rao").findViewById(R.id.editButton).performClick();
        ProviderEditReferPatientActivity edit = next(ProviderEditReferPatientActivity.class);
        ((EditText) edit.findViewById(R.id.addReferalNoteEditText)).setText("fever for three days");
        edit.findViewById(R.id.referButton).performClick();
        waitFor(edit::isFinishing);
        assertEquals("fever for three days", stored.get("reasonForReferral").getAsString());
        assertEquals(receiver.get("idn").getAsString(), stored.get("referredToIdn").getAsString());
        assertEquals(receiver.get("name").getAsString(), stored.get("referredToName").getAsString());
    }

    /**
     * Builds the receiver's saved targets by hand, in the same shape target and saveTargets
     * produce, so the forward dialog can list the colleague. Forwarding from the inbox row moves
     * referredToIdn to the colleague and records reassignAction as Forward. The colleague then
     * finds the referral in their own inbox with its reason.
     */
    @Test
    public void theReceiverForwardsTheReferralToATargetDoctorWhoThenHasItInTheInbox() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject colleague = SignIn.newAccount("doctor");
        // the receiver's referral targets, saved with their account earlier (the app loads them at sign-in)
        JsonObject target = new JsonObject();
        target.add("id", colleague.get("id"));
        target.add("name", colleague.get("name"));
        target.add("doctoridn", colleague.get("idn"));
        target.addProperty("type", "Doctor");
        JsonObject saved = new JsonObject();
        saved.add("referralTargetPojoClasses", new com.google.gson.JsonArray());
        saved.getAsJsonArray("referralTargetPojoClasses").add(target);
        // Written into the server's account row, matched by idn, before refer signs anyone in. The
        // receiver's app loads it when the receiver signs in later.
        for (JsonObject account : Host.server().table("accounts")) {
            if (account.get("idn").equals(receiver.get("idn"))) {
                account.addProperty("accountSpecificDataJson", saved.toString());
            }
        }
        JsonObject stored = refer(referrer, receiver, "Sunil Kher");

        ProviderReferralActivity received = referrals(signInAgain(receiver));
        // On an inbox row, the reAssign button is the receiver's forward action.
        row(list(received, R.id.recyclerViewIncomingReferals), "Sunil Kher").findViewById(R.id.reAssignReferralButton).performClick();
        AlertDialog forward = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView doctors = forward.findViewById(R.id.doctorsRecyclerView);
        // The dialog's doctor list fills after the dialog opens, so it is read only once it has
        // rows.
        waitFor(() -> doctors.getChildCount() > 0);
        assertTrue(textsOf(doctors).contains(colleague.get("name").getAsString()));
        forward.findViewById(R.id.reAssignReferral).performClick();
        // The stored row is watched until its target switches to the colleague's idn.
        waitFor(() -> colleague.get("idn").getAsString().equals(stored.get("referredToIdn").getAsString()));
        assertEquals(colleague.get("idn").getAsString(), stored.get("referredToIdn").getAsString());
        assertEquals("Forward", stored.get("reassignAction").getAsString());

        ProviderReferralActivity colleagues = referrals(signInAgain(colleague));
        assertTrue(textsOf(row(list(colleagues, R.id.recyclerViewIncomingReferals), "Sunil Kher")).contains("chest pain on exertion"));
    }

    /**
     * The referrer's own saved target is the colleague. A reassign tapped right after sending is
     * refused with a toast giving the minutes left, and no reassign call is made. The stored
     * creation time is then moved 20 minutes back and the outbox refreshed. After that, the same
     * button opens the Re-Assign dialog, and confirming moves the referral to the colleague with
     * reassignAction Reassign.
     */
    @Test
    public void theSenderReassignsFromTheOutboxOnlyAfterFifteenMinutesAndTheNewReceiverHasIt() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject colleague = SignIn.newAccount("doctor");
        saveTargets(referrer, colleague);
        JsonObject stored = refer(referrer, receiver, "Vijay Nair");

        ProviderReferralActivity sent = referrals(dashboard);
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView outbox = list(sent, R.id.recyclerViewOutgoingReferals);
        // just sent: the rule asks the sender to wait out the 15 minutes
        row(outbox, "Vijay Nair").findViewById(R.id.reAssignReferralButton).performClick();
        String wait = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // The toast is matched against a pattern whose single group captures the number of
        // minutes. Just after sending, that number must be at least 14, which allows for a minute
        // having passed.
        java.util.regex.Matcher minutes = java.util.regex.Pattern.compile("कृपया (\\d+) मिनट प्रतीक्षा करें").matcher(wait);
        assertTrue(wait, minutes.find() && Integer.parseInt(minutes.group(1)) >= 14);
        // The refused tap has made no request to the reassign endpoint.
        assertEquals(0, Host.server().calls("jws/referral/reassignReferralApp").size());

        // 20 minutes later (the stored referral was sent then), the refreshed outbox shows its time
        java.util.Date sentAt = new java.util.Date(System.currentTimeMillis() - 20 * 60_000L);
        // The server's creation time is rewritten in the server's text format, in the JVM's
        // default time zone.
        stored.addProperty("creationDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(sentAt));
        // The expected display text: two-digit day, English month abbreviation, four-digit year,
        // 12-hour clock with AM or PM, in the Asia/Kolkata zone.
        java.text.SimpleDateFormat shown = new java.text.SimpleDateFormat("dd-MMM-yyyy hh:mm a", java.util.Locale.ENGLISH);
        shown.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        // The refresh button reloads the referral lists from the server. Only after the refresh
        // does the outbox row carry the backdated time, and the next reassign tap relies on it.
        sent.findViewById(R.id.refreshIncomingReferral).performClick();
        // row is called inside the condition, so each attempt looks for the row again after the
        // list has been rebuilt by the refresh.
        waitFor(() -> textsOf(row(outbox, "Vijay Nair")).contains(shown.format(sentAt)));

        row(outbox, "Vijay Nair").findViewById(R.id.reAssignReferralButton).performClick();
        AlertDialog reassign = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is recognised by its title view, which reads Re-Assign Referral for the
        // sender.
        assertEquals("Re-Assign Referral", ((android.widget.TextView) reassign.findViewById(R.id.infoTitleTextView)).getText().toString());
        RecyclerView doctors = reassign.findViewById(R.id.doctorsRecyclerView);
        waitFor(() -> doctors.getChildCount() > 0);
        assertTrue(textsOf(doctors).contains(colleague.get("name").getAsString()));
        reassign.findViewById(R.id.reAssignReferral).performClick();
        waitFor(() -> colleague.get("idn").getAsString().equals(stored.get("referredToIdn").getAsString()));
        assertEquals("Reassign", stored.get("reassignAction").getAsString());
        // The success toast is awaited last, so the colleague's sign-in starts after the reassign
        // has finished.
        waitFor(() -> "Referral has been successfully reassigned".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        ProviderReferralActivity colleagues = referrals(signInAgain(colleague));
        assertTrue(textsOf(row(list(colleagues, R.id.recyclerViewIncomingReferals), "Vijay Nair")).contains("chest pain on exertion"));
    }

    /** A doctor as a saved referral target. */
    private static JsonObject target(JsonObject doctor) {
        // The shape of a saved target: the account's id and name copied as JSON elements, its idn
        // stored under doctoridn, and the type fixed to Doctor.
        JsonObject target = new JsonObject();
        target.add("id", doctor.get("id"));
        target.add("name", doctor.get("name"));
        target.add("doctoridn", doctor.get("idn"));
        target.addProperty("type", "Doctor");
        return target;
    }

    /** The doctor's referral targets, saved with their account earlier (the app loads them at sign-in). */
    private static void saveTargets(JsonObject doctor, JsonObject... targets) {
        // Builds account data that holds only the given targets, which is an empty list when none
        // are passed. It writes this as a JSON string into each server account row whose idn
        // matches, replacing any data stored there before.
        JsonObject saved = new JsonObject();
        saved.add("referralTargetPojoClasses", new com.google.gson.JsonArray());
        for (JsonObject doctorTarget : targets) {
            saved.getAsJsonArray("referralTargetPojoClasses").add(target(doctorTarget));
        }
        for (JsonObject account : Host.server().table("accounts")) {
            if (account.get("idn").equals(doctor.get("idn"))) {
                account.addProperty("accountSpecificDataJson", saved.toString());
            }
        }
    }

    /**
     * The receiver calls from the inbox. Confirming the dialog stores a notification to the
     * referrer and an Acknowledged call record keyed by the referral's id, and starts the patient
     * call screen. A second engine joins the notification's channel, so the screen shows
     * Established. Hanging up finishes the screen, stores a call log with both ids and the
     * patient's name, and sends a second notification.
     */
    @Test
    public void theReceiverVideoCallsTheReferrerFromTheInboxRowAndTheCallIsStoredWithTheReferral() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        String id = refer(referrer, receiver, "Lata Bose").get("id").getAsString();
        inboxCall(receiver, "Lata Bose");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // the referral is acknowledged, and the referrer's app is told with the channel last in the payload
        JsonObject[] told = new JsonObject[1];
        // The assignment inside the condition keeps the found row for the assertions below.
        waitFor(() -> (told[0] = stored("videoCallNotifications", "receiverId", referrer.get("id").getAsString())) != null);
        assertEquals(receiver.get("id").getAsString(), told[0].get("callerId").getAsString());
        // The payload is split on its separator and the last part is taken as the channel. For
        // example, "a@@@@b@@@@ch1" gives ch1.
        String[] parts = told[0].get("payload").getAsString().split("@@@@");
        String channel = parts[parts.length - 1];
        waitFor(() -> stored("callDetails", "patientId", id) != null);
        JsonObject acknowledged = stored("callDetails", "patientId", id);
        // The call record's status is Acknowledged, and its provider is the receiver who placed
        // the call.
        assertEquals("Acknowledged", acknowledged.get("callStatus").getAsString());
        assertEquals(receiver.get("id").getAsString(), acknowledged.get("providerId").getAsString());

        Intent screen = callScreenStarted();
        com.ralneLor.PatientCallScreenActivity call = start(com.ralneLor.PatientCallScreenActivity.class, screen);
        // the referrer's phone answers: its engine joins the channel
        io.agora.rtc.RtcEngine other = io.agora.rtc.RtcEngine.create(app, "referrer-app", new io.agora.rtc.IRtcEngineEventHandler() { });
        other.enableVideo();
        assertEquals(0, other.joinChannel(null, channel, "", 0));
        waitFor(() -> Host.texts(call).contains("Established"));

        call.findViewById(R.id.hangupButton).performClick();
        waitFor(call::isFinishing);
        JsonObject[] log = new JsonObject[1];
        waitFor(() -> (log[0] = stored("videoCallingLog", "recordId", id)) != null);
        assertEquals(receiver.get("id").getAsString(), log[0].get("callerId").getAsString());
        assertEquals(referrer.get("id").getAsString(), log[0].get("receiverId").getAsString());
        assertEquals("Lata Bose", log[0].get("recordName").getAsString());
        // the hang-up notice to the referrer is sent on its own, after the log
        waitFor(() -> Host.server().calls("jws/notifications/videoCallNotificationProviderToProivderNew").size() >= 2);
        assertEquals(2, Host.server().calls("jws/notifications/videoCallNotificationProviderToProivderNew").size());
        // Leaving the channel ends the other phone's part of the call.
        other.leaveChannel();
    }

    /**
     * The stored referral's referredByUserId is blanked, so the app must find the referrer's user
     * id from the idn. The started call screen's retry and receiver extras must still hold the
     * referrer's id.
     */
    @Test
    public void theReceiverCallsAReferrerWhoseUserIdTheReferralLacksAndTheCallGoesToTheReferrer() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        // the server's copy knows the referrer by idn only
        refer(referrer, receiver, "Mira Sen").addProperty("referredByUserId", "");
        inboxCall(receiver, "Mira Sen");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent screen = callScreenStarted();
        assertEquals(referrer.get("id").getAsString(), screen.getStringExtra("userIdTocallOnRetry"));
        // the screen's hang-up notice goes to its receiverId
        assertEquals(referrer.get("id").getAsString(), screen.getStringExtra("receiverId"));
    }

    /**
     * A Phone created with answers set to true accepts the invitation and joins its channel. The
     * call screen carries the referral's id, the invitation names the referrer as the caller, and
     * the saved log records both ids with the invitation's channel id as remoteOpdTxnId.
     */
    @Test
    public void theSenderCallsTheReceiverFromTheReferralAndTheReceiversPhoneAnswers() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        String id = refer(referrer, receiver, "Neha Gill").get("id").getAsString();
        // The phone logs in as the receiver before the call, so the invitation the app sends
        // reaches it.
        Phone phone = new Phone(receiver.get("id").getAsString(), true);

        com.ralneLor.CallScreenActivity call = callFromTheOutbox("Neha Gill");
        assertEquals(id, call.getIntent().getStringExtra("referralRecordId"));
        assertEquals(referrer.get("id").getAsString(), phone.invitation.getCallerId());
        // The engine is set in the invitation callback after the invitation is accepted, and the
        // call screen shows Established only after that.
        waitFor(() -> phone.engine != null);
        waitFor(() -> Host.texts(call).contains("Established"));

        call.findViewById(R.id.hangupButton).performClick();
        waitFor(call::isFinishing);
        JsonObject[] log = new JsonObject[1];
        waitFor(() -> (log[0] = stored("videoCallingLog", "recordId", id)) != null);
        assertEquals(referrer.get("id").getAsString(), log[0].get("callerId").getAsString());
        assertEquals(receiver.get("id").getAsString(), log[0].get("receiverId").getAsString());
        assertEquals(phone.invitation.getChannelId(), log[0].get("remoteOpdTxnId").getAsString());
        // Ends the receiver phone's part of the call.
        phone.engine.leaveChannel();
    }

    /**
     * A phone that does not answer lets the test refuse the invitation itself. The app then shows
     * a toast ending " rejected your call", and the call screen finishes.
     */
    @Test
    public void theReceiverRefusesTheSendersCallAndTheSenderIsTold() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        refer(referrer, receiver, "Om Puri");
        Phone phone = new Phone(receiver.get("id").getAsString(), false);

        com.ralneLor.CallScreenActivity call = callFromTheOutbox("Om Puri");
        phone.client.getRtmCallManager().refuseRemoteInvitation(phone.invitation, null);
        // String.valueOf turns a missing toast into "null", so endsWith stays false until a toast
        // is shown.
        waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).endsWith(" rejected your call"));
        waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
    }

    /**
     * The outbox row's video button opens an instructions dialog whose submit area stays hidden
     * until the checkbox is ticked. Submitting stores a Consent Form document for the referrer
     * under the referral's id, with a description, and then starts the patient call screen. That
     * screen requests the consent for this referral and shows the patient in its consent dialog.
     */
    @Test
    public void theSenderAgreesToTheCallInstructionsOnTheOutboxRowAndTheConsentIsKeptForTheCall() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        String id = refer(referrer, receiver, "Kamla Devi").get("id").getAsString();
        // Camera, audio and phone-state permissions are granted up front, so the call flow finds
        // them already granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_PHONE_STATE);
        ProviderReferralActivity sent = referrals(dashboard);
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        row(list(sent, R.id.recyclerViewOutgoingReferals), "Kamla Devi").findViewById(R.id.videoBlueButton).performClick();
        android.app.Dialog instructions = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, instructions.findViewById(R.id.submit_layout).getVisibility());
        instructions.findViewById(R.id.vc_instrcution_checkbox).performClick();
        assertEquals(View.VISIBLE, instructions.findViewById(R.id.submit_layout).getVisibility());
        instructions.findViewById(R.id.submitButton).performClick();

        JsonObject[] consent = new JsonObject[1];
        // The consent document is found by patientId, which holds the referral's id rather than a
        // patient account's id.
        waitFor(() -> (consent[0] = stored("documents", "patientId", id)) != null);
        assertEquals("Consent Form", consent[0].get("documentType").getAsString());
        assertEquals(referrer.get("id").getAsString(), consent[0].get("userId").getAsString());
        assertTrue(consent[0].get("description").getAsString().length() > 0);

        // the call screen asks for the consent of this referral
        Intent screen = callScreenStarted();
        com.ralneLor.PatientCallScreenActivity call = start(com.ralneLor.PatientCallScreenActivity.class, screen);
        // The request is matched by patientId in the call's JSON body, so another referral's
        // consent request would not satisfy the wait.
        waitFor(() -> Host.server().calls("jws/document/getConsentForm").stream().anyMatch(c -> id.equals(c.json().get("patientId").getAsString())));
        call.findViewById(R.id.getConsentInfoButton).performClick();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog's patient line must end with the patient's name; only its ending is checked.
        assertTrue(((android.widget.TextView) shown.findViewById(R.id.patientTextView)).getText().toString().endsWith("Kamla Devi"));
        call.findViewById(R.id.hangupButton).performClick();
        waitFor(call::isFinishing);
    }

    /**
     * The stored row is changed after sending: the receiver's user id is blanked and the reason is
     * replaced. The new reason is the marker outboxCallInstructions waits for, proving the outbox
     * shows the server's changed copy. The notification must still reach the receiver's id, and
     * the call screen's extras must name the receiver.
     */
    @Test
    public void theSenderCallsAReceiverWhoseUserIdTheReferralLacksAndTheCallGoesToTheReceiver() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject stored = refer(referrer, receiver, "Gita Paul");
        // the server's copy, changed since: it knows the receiver by idn only
        stored.addProperty("referredToUserId", "");
        stored.addProperty("reasonForReferral", "short of breath");
        outboxCallInstructions("Gita Paul").findViewById(R.id.submitButton).performClick();

        JsonObject[] told = new JsonObject[1];
        waitFor(() -> (told[0] = stored("videoCallNotifications", "receiverId", receiver.get("id").getAsString())) != null);
        assertEquals(referrer.get("id").getAsString(), told[0].get("callerId").getAsString());
        Intent screen = callScreenStarted();
        assertEquals(receiver.get("id").getAsString(), screen.getStringExtra("userIdTocallOnRetry"));
        assertEquals(receiver.get("id").getAsString(), screen.getStringExtra("receiverId"));
    }

    /**
     * With a phone that lets the call ring, the call screen gives up. Once the screen's duration
     * shows at least 15 seconds, the case waits for the screen to finish, the "Not able to connect
     * call" toast, the invitation's cancellation at the phone, and one call log. Then, after the
     * shown duration moves on by two more seconds, the toast count and the single saveRecord call
     * must be unchanged.
     */
    @Test
    public void theSendersCallTheReceiverLetsRingIsHungUpOnceAfter20sAndTheInvitationCancelled() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        String id = refer(referrer, receiver, "Ravi Das").get("id").getAsString();
        Phone phone = new Phone(receiver.get("id").getAsString(), false);

        com.ralneLor.CallScreenActivity call = callFromTheOutbox("Ravi Das");
        // The invitation reaching the phone shows the call was placed before the timing starts.
        waitFor(() -> phone.invitation != null);
        // the receiver's phone rings on: more than 20 s after the call screen opened it gives up (CallScreenActivity.onTimerTick)
        android.widget.TextView duration = call.findViewById(R.id.callDuration);
        // The duration is read as seconds. 15 is a point reached before the give-up, after which
        // the finish is awaited.
        waitFor(() -> seconds(duration) >= 15);
        waitFor(call::isFinishing);
        assertEquals("Not able to connect call", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor(() -> phone.canceled);
        waitFor(() -> stored("videoCallingLog", "recordId", id) != null);

        // the screen's timer runs on until the screen stops, and neither the message nor the save comes again
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        int shown = seconds(duration);
        waitFor(() -> seconds(duration) >= shown + 2);
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertEquals(1, Host.server().calls("jws/videoCallingLog/saveRecord").size());
    }

    /** The call screen the app starts next (other started screens before it are passed over). */
    private Intent callScreenStarted() {
        // The condition both takes the next queued start and tests its class. Starts of other
        // screens are consumed and dropped, and the wait goes on while the queue is empty.
        Intent[] screen = new Intent[1];
        waitFor(() -> (screen[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen[0].getComponent().getClassName().equals(com.ralneLor.PatientCallScreenActivity.class.getName()));
        return screen[0];
    }

    /** The call screen's "mm:ss" duration in seconds. */
    private static int seconds(android.widget.TextView duration) {
        // Splits "mm:ss" on the colon. For example, "01:05" gives 1 × 60 + 5 = 65 seconds.
        String[] mmss = duration.getText().toString().split(":");
        return Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
    }

    /** The receiver signed in again, the inbox row's video call button tapped. */
    private void inboxCall(JsonObject receiver, String patient) {
        // Switches to the receiver, grants the call permissions, and taps the video button on the
        // patient's inbox row. Callers then confirm the dialog this opens.
        ProviderReferralActivity received = referrals(signInAgain(receiver));
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_PHONE_STATE);
        row(list(received, R.id.recyclerViewIncomingReferals), patient).findViewById(R.id.videoBlueButton).performClick();
    }

    /**
     * The outbox row's video call button, once the outbox is refreshed from the server and shows the stored
     * referral's reason: the call's instructions dialog, its box ticked.
     */
    private android.app.Dialog outboxCallInstructions(String patient) {
        // The referrer is still the signed-in account here, so dashboard leads to their outbox.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_PHONE_STATE);
        ProviderReferralActivity sent = referrals(dashboard);
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView outbox = list(sent, R.id.recyclerViewOutgoingReferals);
        // the outbox shows what the phone keeps until the user refreshes it from the server
        sent.findViewById(R.id.refreshIncomingReferral).performClick();
        waitFor(() -> textsOf(row(outbox, patient)).contains("short of breath"));
        row(outbox, patient).findViewById(R.id.videoBlueButton).performClick();
        android.app.Dialog instructions = ShadowDialog.getLatestDialog();
        // Ticking the box reveals the submit area. The caller taps Submit itself, either inside
        // the unreachable block or outside it.
        instructions.findViewById(R.id.vc_instrcution_checkbox).performClick();
        return instructions;
    }

    /** The outbox row's details, their call button, YES: the receiver is invited and the call screen opens. */
    private com.ralneLor.CallScreenActivity callFromTheOutbox(String patient) {
        // Opens the referral's details from the outbox, taps the call button on the "To" side and
        // confirms with YES. The queued starts are then read until one names CallScreenActivity;
        // that screen is built through start and returned, and starts of other screens are
        // dropped.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_PHONE_STATE);
        ProviderReferralActivity sent = referrals(dashboard);
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        ProviderViewReferralDetailsActivity details = open(list(sent, R.id.recyclerViewOutgoingReferals), patient);
        details.findViewById(R.id.videoBlueButtonTo).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] screen = new Intent[1];
        waitFor(() -> (screen[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen[0].getComponent().getClassName().equals(com.ralneLor.CallScreenActivity.class.getName()));
        return start(com.ralneLor.CallScreenActivity.class, screen[0]);
    }

    /** The other doctor's phone: signed in to the call service; it answers an invitation or lets it ring. */
    private final class Phone implements io.agora.rtm.RtmCallEventListener {
        final boolean answers;
        volatile io.agora.rtm.RemoteInvitation invitation;
        volatile io.agora.rtc.RtcEngine engine;
        volatile boolean canceled;
        final io.agora.rtm.RtmClient client;

        /**
         * Blocks until login succeeds. A failed login never sets the flag that the wait checks.
         */
        Phone(String userId, boolean answers) throws Exception {
            this.answers = answers;
            client = io.agora.rtm.RtmClient.createInstance(app, "other-phone", (state, reason) -> { });
            // The listener is registered before login, so it is in place when invitations can
            // first arrive.
            client.getRtmCallManager().setEventListener(this);
            boolean[] in = new boolean[1];
            client.login(null, userId, new io.agora.rtm.ResultCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                    in[0] = true;
                }

                @Override
                public void onFailure(io.agora.rtm.ErrorInfo e) {
                }
            });
            waitFor(() -> in[0]);
        }

        /**
         * Keeps every invitation received, answered or not, so a case can refuse it or read its
         * caller and channel. When answering, it accepts the invitation, then creates a video
         * engine and joins the invitation's channel.
         */
        @Override
        public void onRemoteInvitationReceived(io.agora.rtm.RemoteInvitation received) {
            invitation = received;
            if (answers) {
                client.getRtmCallManager().acceptRemoteInvitation(received, null);
                try {
                    engine = io.agora.rtc.RtcEngine.create(app, "other-phone", new io.agora.rtc.IRtcEngineEventHandler() { });
                } catch (Exception e) {
                    // Creating the engine can throw a checked exception, which this callback
                    // cannot declare, so it is rethrown as an AssertionError.
                    throw new AssertionError(e);
                }
                engine.enableVideo();
                engine.joinChannel(null, received.getChannelId(), "", 0);
            }
        }

        /**
         * The callbacks for invitations this phone sends, and for other outcomes, are not used by
         * the cases and stay empty.
         */
        @Override
        public void onLocalInvitationReceivedByPeer(io.agora.rtm.LocalInvitation i) {
        }

        @Override
        public void onLocalInvitationAccepted(io.agora.rtm.LocalInvitation i, String response) {
        }

        @Override
        public void onLocalInvitationRefused(io.agora.rtm.LocalInvitation i, String response) {
        }

        @Override
        public void onLocalInvitationCanceled(io.agora.rtm.LocalInvitation i) {
        }

        @Override
        public void onLocalInvitationFailure(io.agora.rtm.LocalInvitation i, int errorCode) {
        }

        @Override
        public void onRemoteInvitationAccepted(io.agora.rtm.RemoteInvitation i) {
        }

        @Override
        public void onRemoteInvitationRefused(io.agora.rtm.RemoteInvitation i) {
        }

        /**
         * Set when the caller cancels an invitation this phone received. The ringing-timeout case
         * waits on it.
         */
        @Override
        public void onRemoteInvitationCanceled(io.agora.rtm.RemoteInvitation i) {
            canceled = true;
        }

        @Override
        public void onRemoteInvitationFailure(io.agora.rtm.RemoteInvitation i, int errorCode) {
        }
    }

    /**
     * Sending an empty comment shows "Please Enter Comment". The referrer's comment is stored last
     * on the row with their idn, then edited through a long press. The receiver sees the edited
     * text and the sender label, adds a comment, and deletes it after confirming. The row's
     * comment count then drops by one, and the referrer's comment is still shown.
     */
    @Test
    public void theDoctorsCommentOnTheReferralEachSeesTheOthersAndTheirOwnCanBeEditedOrDeleted() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject stored = refer(referrer, receiver, "Gita Rao");
        ProviderReferralActivity sent = referrals(dashboard);
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        ProviderViewReferralDetailsActivity mine = open(list(sent, R.id.recyclerViewOutgoingReferals), "Gita Rao");

        mine.findViewById(R.id.messageSendButton).performClick();
        assertEquals("Please Enter Comment", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        comment(mine, "Please send the ECG");
        // The newest comment is the last entry of the row's comments array.
        JsonObject sentComment = last(stored);
        assertEquals("Please send the ECG", sentComment.get("comment").getAsString());
        assertEquals(referrer.get("idn").getAsString(), sentComment.get("fromIdn").getAsString());
        longPress(mine, "Please send the ECG", R.id.editButton);
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.txtEditMessage)).setText("Please send the ECG and the echo");
        edit.findViewById(R.id.btnSubmitMessage).performClick();
        // The edited text is awaited in the message list before the stored value is checked.
        waitFor(() -> standin.host.Screens.find(mine.findViewById(R.id.messagesRecyclerView), "Please send the ECG and the echo") != null);
        assertEquals("Please send the ECG and the echo", last(stored).get("comment").getAsString());

        ProviderReferralActivity received = referrals(signInAgain(receiver));
        ProviderViewReferralDetailsActivity theirs = open(list(received, R.id.recyclerViewIncomingReferals), "Gita Rao");
        waitFor(() -> Host.texts(theirs).contains("Please send the ECG and the echo"));
        // The receiver's view labels the comment with "From : " and the referrer's name.
        assertTrue(Host.texts(theirs).contains("From : " + referrer.get("name").getAsString()));
        comment(theirs, "Sent by mistake");
        // The count is taken after the receiver's own comment is stored, so a successful delete
        // leaves one fewer.
        int before = stored.getAsJsonArray("comments").size();
        longPress(theirs, "Sent by mistake", R.id.deleteButton);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> standin.host.Screens.find(theirs.findViewById(R.id.messagesRecyclerView), "Sent by mistake") == null);
        assertEquals(before - 1, stored.getAsJsonArray("comments").size());
        assertTrue(Host.texts(theirs).contains("Please send the ECG and the echo"));
    }

    /** Types the comment in the referral's Comments tab and sends it; it is listed once stored. */
    private static void comment(Activity details, String text) {
        ((EditText) details.findViewById(R.id.messageEditText)).setText(text);
        // comment then waits until the message list shows the text, which is taken as the comment
        // having been stored.
        details.findViewById(R.id.messageSendButton).performClick();
        waitFor(() -> standin.host.Screens.find(details.findViewById(R.id.messagesRecyclerView), text) != null);
    }

    /** Long-presses the own comment showing the text and picks edit or delete in the dialog. */
    private static void longPress(Activity details, String text, int choice) {
        // Finds the view showing the text and climbs its parents to the outgoingSideLayout, the
        // layout that holds one's own messages and takes the long press. The dialog that opens has
        // the edit and delete choices, picked by id.
        View shown = standin.host.Screens.find(details.findViewById(R.id.messagesRecyclerView), text);
        while (shown.getId() != R.id.outgoingSideLayout) {
            shown = (View) shown.getParent();
        }
        shown.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    /**
     * The newest comment is the array's last entry. An empty comments array would throw here.
     */
    private static JsonObject last(JsonObject referral) {
        com.google.gson.JsonArray comments = referral.getAsJsonArray("comments");
        return comments.get(comments.size() - 1).getAsJsonObject();
    }

    /**
     * The sender takes a photo in the Reports tab. The camera intent is ACTION_IMAGE_CAPTURE with
     * an output Uri, and a small JPEG registered at that Uri serves as the captured file. The
     * upload adds a comment "Record" from the referrer, whose attachment path ends in .jpg and can
     * be fetched. The receiver then sees the record, renames it, and deletes it, which brings the
     * count back.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h1280dp") // a tablet: the referral's tabs are above its many buttons
    public void aPhotoTheSenderTakesInTheReportsTabIsAttachedAndTheReceiverSeesEditsAndDeletesIt() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject stored = refer(referrer, receiver, "Hema Roy");
        // The comment count before the photo; the upload must add exactly one.
        int before = stored.getAsJsonArray("comments").size();
        ProviderReferralActivity sent = referrals(dashboard);
        ((androidx.viewpager.widget.ViewPager) sent.findViewById(R.id.viewPager)).setCurrentItem(1);
        ProviderViewReferralDetailsActivity mine = open(list(sent, R.id.recyclerViewOutgoingReferals), "Hema Roy");
        standin.host.Screens.clickText(mine, "Reports");
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        mine.findViewById(R.id.navigationButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_select_from_cam).performClick();
        // the camera writes its photo where it was asked to
        ShadowActivity.IntentForResult camera = shadowOf(mine).getNextStartedActivityForResult();
        // The camera request must be an image capture that names an output Uri.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.ByteArrayOutputStream photo = new java.io.ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed to JPEG at quality 90 gives the bytes the app reads back.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo);
        // The content resolver returns these bytes when the app opens the output Uri.
        shadowOf(app.getContentResolver()).registerInputStream(output, new java.io.ByteArrayInputStream(photo.toByteArray()));
        // RESULT_OK with no data intent, as a camera returns when it writes to EXTRA_OUTPUT.
        shadowOf(mine).receiveResult(camera.intent, Activity.RESULT_OK, null);

        waitFor(() -> stored.getAsJsonArray("comments").size() == before + 1);
        JsonObject record = last(stored);
        assertEquals("Record", record.get("comment").getAsString());
        assertEquals(referrer.get("idn").getAsString(), record.get("fromIdn").getAsString());
        String path = record.getAsJsonArray("attachments").get(0).getAsJsonObject().get("filePath").getAsString();
        // Host.fetch returning bytes shows the uploaded file can be read back from the stored
        // path.
        assertTrue(path, path.endsWith(".jpg") && Host.fetch(path).length > 0);
        waitFor(() -> reports(mine, "Record") != null);

        ProviderReferralActivity received = referrals(signInAgain(receiver));
        ProviderViewReferralDetailsActivity theirs = open(list(received, R.id.recyclerViewIncomingReferals), "Hema Roy");
        standin.host.Screens.clickText(theirs, "Reports");
        waitFor(() -> reports(theirs, "Record") != null);

        // the receiver edits the record's text, then deletes it
        reports(theirs, "Record").findViewById(R.id.editReportRelativeLayout).performClick();
        // The latest dialog is the report's edit popup; its name field holds the record's text.
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.medicine_itemName)).setText("Chest photo, day 2");
        edit.findViewById(R.id.saveBtn).performClick();
        waitFor(() -> reports(theirs, "Chest photo, day 2") != null);
        assertEquals("Chest photo, day 2", last(stored).get("comment").getAsString());
        reports(theirs, "Chest photo, day 2").findViewById(R.id.deleteReportRelativeLayout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the delete, the count returns to the value read before the photo.
        waitFor(() -> stored.getAsJsonArray("comments").size() == before);
        waitFor(() -> reports(theirs, "Chest photo, day 2") == null);
    }

    /**
     * Four reports are added straight to the stored row, so the receiver's Reports tab lists five
     * items: these four newest first, then the original PDF record. Only the two .jpg reports are
     * pictures, so the gallery has two pages. Tapping each photo opens the gallery on that photo:
     * the newer one at page 0, the older at page 1.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h1280dp") // a tablet: the referral's tabs are above its many buttons
    public void aPhotoTappedInTheReportsTabOpensTheGalleryOnThatPhoto() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject stored = refer(referrer, receiver, "Uma Das");
        // the sender's later reports, listed newest first: two photos between two PDFs
        report(stored, "Wound photo", "wound.jpg");
        report(stored, "ECG strip", "ecg.pdf");
        report(stored, "Chest photo", "chest.jpg");
        report(stored, "Blood count", "blood.pdf");

        ProviderReferralActivity received = referrals(signInAgain(receiver));
        ProviderViewReferralDetailsActivity theirs = open(list(received, R.id.recyclerViewIncomingReferals), "Uma Das");
        standin.host.Screens.clickText(theirs, "Reports");
        RecyclerView shown = theirs.findViewById(R.id.reportInfoRecyclerView);
        // Five items: the first record from refer plus the four added.
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 5);
        assertEquals(0, galleryPage(theirs, "Chest photo"));
        assertEquals(1, galleryPage(theirs, "Wound photo"));
    }

    /** A report the sender added later, stored as the referral's first record is, with this text and file. */
    private static void report(JsonObject referral, String text, String file) {
        // Copies the referral's first comment as refer uploaded it, so the attachment keeps the
        // server's fields. The copy gets a fresh id from nanoTime, the new text, and a new file
        // name after the last slash: a path ending "/xray.pdf" becomes one ending "/wound.jpg".
        // The copy is appended, so each later call adds a newer report.
        JsonObject comment = referral.getAsJsonArray("comments").get(0).getAsJsonObject().deepCopy();
        comment.addProperty("id", "report-" + System.nanoTime());
        comment.addProperty("comment", text);
        JsonObject attachment = comment.getAsJsonArray("attachments").get(0).getAsJsonObject();
        String path = attachment.get("filePath").getAsString();
        attachment.addProperty("filePath", path.substring(0, path.lastIndexOf('/') + 1) + file);
        attachment.addProperty("name", file);
        referral.getAsJsonArray("comments").add(comment);
    }

    /** Taps the report's picture, scrolled to in the list; the page of the two photos that the gallery opens on. */
    private static int galleryPage(Activity details, String report) {
        // Walks the positions one by one, scrolling to each and idling so its holder exists, until
        // a row shows the report. The picture on that row is tapped, and the gallery dialog's
        // pager must hold exactly the two photos. The page it opened on is returned, and the
        // dialog is dismissed so the next call sees its own gallery.
        RecyclerView list = details.findViewById(R.id.reportInfoRecyclerView);
        View row = null;
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View at = list.findViewHolderForAdapterPosition(i).itemView;
            row = Screens.find(at, report) != null ? at : null;
        }
        row.findViewById(R.id.reportIconImageView).performClick();
        android.app.Dialog gallery = ShadowDialog.getLatestDialog();
        androidx.viewpager.widget.ViewPager pager = gallery.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        int page = pager.getCurrentItem();
        gallery.dismiss();
        return page;
    }

    /**
     * The receiver adds Blood Pressure and Pulse Rate in the Vital history tab. The shown summary
     * and the stored row must match, including the vitals array's exact JSON with seq 0 and 1,
     * Manual input and the units. While editing, choosing a vital the record already has is
     * refused with a toast and the rows stay at two. Changing the pulse to 80 updates the stored
     * value in place, and deleting leaves the tab's empty message and removes the row.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h1280dp") // a tablet: the referral's tabs are above its many buttons
    public void vitalsAddedInTheVitalHistoryTabAreStoredAndListedThenEditedAndDeleted() {
        JsonObject receiver = SignIn.newAccount("doctor");
        // sent stores the referral straight on the server, without using any form.
        JsonObject referral = sent(SignIn.newAccount("doctor"), receiver, "Nila Bose");
        // sent now: the inbox asks only for referrals newer than the newest its store holds (DBJiyyoRoom
        // is one instance for the JVM, so it keeps an earlier test's)
        referral.addProperty("creationDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        String id = referral.get("id").getAsString();
        // Signs in as the receiver directly and opens the referral from the inbox.
        ProviderViewReferralDetailsActivity details = open(list(referrals(SignIn.as(app, receiver)), R.id.recyclerViewIncomingReferals), "Nila Bose");
        standin.host.Screens.clickText(details, "Vital history");
        standin.host.Screens.clickText(details, "Add vitals");
        vitals(0, "120/80");
        vitals(1, "72").findViewById(R.id.saveButton).performClick();
        // The summary is a single text with the two readings separated by a line break.
        waitFor(() -> Host.texts(details).contains("Blood Pressure: 120/80 mm Hg\nPulse Rate: 72 bpm"));
        JsonObject row = stored("vitals", "patientId", id);
        assertEquals(receiver.get("id").getAsString(), row.get("providerId").getAsString());
        assertEquals("[{\"seq\":0,\"parameter\":\"Blood Pressure\",\"value\":\"120/80\",\"unit\":\"mm Hg\",\"inputType\":\"Manual\"},"
                + "{\"seq\":1,\"parameter\":\"Pulse Rate\",\"value\":\"72\",\"unit\":\"bpm\",\"inputType\":\"Manual\"}]", row.get("vitals").toString());

        details.findViewById(R.id.editVitalsButton).performClick();
        // the record's Pulse Rate picked again in the drop-down (hint, Body Weight, Blood Pressure, Body Temperature, Pulse Rate) is refused
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) edit.findViewById(R.id.commonVitals)).setSelection(4);
        // Idling lets the spinner's selection listener run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vital already exists", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Still two rows: the duplicate choice added none.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.addVitalsRecyclerView)).getAdapter().getItemCount());
        vitals(1, "80").findViewById(R.id.saveButton).performClick();
        waitFor(() -> Host.texts(details).contains("Blood Pressure: 120/80 mm Hg\nPulse Rate: 80 bpm"));
        // The same stored row object is read, and its second vital now holds 80.
        assertEquals("80", row.getAsJsonArray("vitals").get(1).getAsJsonObject().get("value").getAsString());
        details.findViewById(R.id.deleteVitalsButton).performClick();
        waitFor(() -> Host.texts(details).contains("No vitals recorded yet"));
        // After the delete, no vitals row is found for the referral's id.
        assertEquals(null, stored("vitals", "patientId", id));
    }

    /** Types the value into the vitals popup's row; returns the popup. */
    private static android.app.Dialog vitals(int row, String value) {
        // Always uses the latest dialog, and waits until the row at that index is laid out before
        // typing into its value field.
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView rows = popup.findViewById(R.id.addVitalsRecyclerView);
        waitFor(() -> rows.getChildCount() > row);
        ((EditText) rows.getChildAt(row).findViewById(R.id.valueOfVital)).setText(value);
        return popup;
    }

    /** The row of the referral's reports tab showing the text, or null. */
    private static View reports(Activity details, String text) {
        // Climbs from the matching text view to the list's direct child, which is the whole report
        // row. When no view matches it returns null, which lets the waits see a report disappear.
        RecyclerView list = details.findViewById(R.id.reportInfoRecyclerView);
        View shown = standin.host.Screens.find(list, text);
        while (shown != null && shown.getParent() != list) {
            shown = (View) shown.getParent();
        }
        return shown;
    }

    /** A doctor whose clinic set their account up for the referral view, with these saved referral targets. */
    private static JsonObject referralDoctor(JsonObject... targets) {
        // Creates a doctor account whose data sets the user view to Referral, which gives the
        // dashboard the quick form. Each given doctor is saved as a target with their
        // consultationFee copied at this moment. A doctor with no fee yet gets JSON null there,
        // since Gson stores a null element as JsonNull.
        JsonObject data = com.google.gson.JsonParser.parseString("{\"preferencesSetting\":{\"userView\":\"Referral\"}}").getAsJsonObject();
        com.google.gson.JsonArray saved = new com.google.gson.JsonArray();
        for (JsonObject doctor : targets) {
            JsonObject target = target(doctor);
            target.add("consultationFee", doctor.get("consultationFee"));
            saved.add(target);
        }
        data.add("referralTargetPojoClasses", saved);
        return SignIn.newAccount("doctor", "accountSpecificDataJson", data.toString());
    }

    /** The referral view's quick form, with the patient typed in. */
    private Activity quickForm(JsonObject doctor, String patient) {
        // Signs in and types the patient and phone number into the dashboard's own fields. The
        // dashboard is the form, so it is both stored in dashboard and returned.
        dashboard = SignIn.as(app, doctor);
        ((EditText) dashboard.findViewById(R.id.patientEditText)).setText(patient);
        ((EditText) dashboard.findViewById(R.id.patientNumberEditText)).setText("9000000007");
        return dashboard;
    }

    /** Waits for the alert the screen shows with this message. */
    private static void alert(String message) {
        // String.valueOf keeps a dialog without a message from throwing. The wait ends only on an
        // exact match.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    /**
     * The saved target holds no fee, since the colleague had none when saved. The colleague's
     * account is then marked available with a fee of 500. The target list shows ₹500 and the
     * charge dialog's message ₹ 500, so the fee shown comes from the account now. After
     * confirming, the patient's row has the colleague as target, the typed phone number and the
     * reason Treatment, and the patient field is cleared.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h1280dp") // a tablet: the targets are above the tiles
    public void aReferralDoctorRefersFromTheQuickFormToTheirOnlineTargetAtItsFee() {
        JsonObject colleague = SignIn.newAccount("doctor");
        JsonObject doctor = referralDoctor(colleague); // the colleague saved as a target before they had a fee
        for (JsonObject account : Host.server().table("accounts")) {
            if (account.get("id").equals(colleague.get("id"))) {
                account.addProperty("available", true); // the colleague is online
                account.addProperty("consultationFee", "500"); // and their profile's fee now
            }
        }
        // The name is typed in lower case with a double space; the stored row is looked up under
        // the title-cased name with a single space.
        Activity form = quickForm(doctor, "asha  verma");
        RecyclerView targets = form.findViewById(R.id.manageSelectTargetRecyclerView);
        // Exactly one target row, the single saved target.
        waitFor(() -> targets.getChildCount() == 1);
        assertTrue(textsOf(targets).contains(colleague.get("name").getAsString()));
        assertTrue(textsOf(targets).toString(), textsOf(targets).contains("₹500"));

        form.findViewById(R.id.referButton).performClick();
        AlertDialog price = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(form.getString(R.string.amount_to_be_charged), shadowOf(price).getTitle().toString());
        assertTrue(shadowOf(price).getMessage().toString(), shadowOf(price).getMessage().toString().contains("₹ 500"));
        price.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        alert("Referral Sent Successfully!");

        JsonObject row = stored("referrals", "patientName", "Asha Verma");
        assertNotNull(row);
        assertEquals(colleague.get("idn").getAsString(), row.get("referredToIdn").getAsString());
        assertEquals(colleague.get("name").getAsString(), row.get("referredToName").getAsString());
        assertEquals("9000000007", row.get("patientPhoneNumber").getAsString());
        assertEquals("Treatment", row.get("reasonForReferral").getAsString());
        assertEquals("", ((EditText) form.findViewById(R.id.patientEditText)).getText().toString());
    }

    /**
     * With no target picked, a snackbar asks for one. A target found by search fills the
     * autocomplete field, but Refer is refused as not available. The advance button carries the
     * patient, phone and target to the full form, where the age check and a PDF attachment work as
     * in the new-referral form before the referral is stored with the searched colleague as
     * target.
     */
    @Test
    public void aTargetFoundBySearchInTheQuickFormIsReferredThroughTheFullFormWithARecord() throws Exception {
        JsonObject colleague = SignIn.newAccount("doctor");
        // referralDoctor is called with no targets, so the quick form starts with nothing saved.
        Activity form = quickForm(referralDoctor(), "Ravi Kumar");
        form.findViewById(R.id.referButton).performClick();
        snackbar(form, "Please select a referral target");

        pickTarget(form, R.id.searchReferralButton, colleague.get("name").getAsString());
        assertEquals(colleague.get("name").getAsString(), ((EditText) form.findViewById(R.id.autocompletereferral)).getText().toString());
        // only a saved target says whether its doctor is online
        form.findViewById(R.id.referButton).performClick();
        snackbar(form, colleague.get("name").getAsString() + " is not available right now please select another doctor");

        form.findViewById(R.id.advanceButton).performClick();
        ProviderNewReferActivity full = next(ProviderNewReferActivity.class);
        // The full form opens with the quick form's patient name and phone number already filled
        // in.
        assertEquals("Ravi Kumar", ((EditText) full.findViewById(R.id.et_patient_name)).getText().toString());
        assertEquals("9000000007", ((EditText) full.findViewById(R.id.et_phone)).getText().toString());
        assertTrue(Host.texts(full).contains(colleague.get("name").getAsString()));
        ((EditText) full.findViewById(R.id.edittextPatientAge)).setText("thirty five");
        full.findViewById(R.id.btnReferNow).performClick();
        snackbar(full, "Please input valid patient age");
        ((EditText) full.findViewById(R.id.edittextPatientAge)).setText("35");
        ((EditText) full.findViewById(R.id.addReferalNoteEditText)).setText("recurrent fever");
        full.findViewById(R.id.attachmentButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_select_pdf).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(full).getNextStartedActivityForResult();
        File record = new File(app.getCacheDir(), "blood-count.pdf");
        Files.write(record.toPath(), "%PDF-1.4 blood count".getBytes());
        ArrayList<Uri> docs = new ArrayList<>();
        docs.add(Uri.fromFile(record));
        shadowOf(full).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", docs));
        // The attachment is taken as ready once the records list has an adapter.
        waitFor(() -> ((RecyclerView) full.findViewById(R.id.recyclerRecords)).getAdapter() != null);
        full.findViewById(R.id.btnReferNow).performClick();
        alert("Referral Sent Successfully!");

        JsonObject row = stored("referrals", "patientName", "Ravi Kumar");
        assertNotNull(row);
        assertEquals(colleague.get("idn").getAsString(), row.get("referredToIdn").getAsString());
        assertEquals("35", row.get("patientAge").getAsString());
        assertEquals("recurrent fever", row.get("reasonForReferral").getAsString());
        String path = row.getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("attachments")
                .get(0).getAsJsonObject().get("filePath").getAsString();
        assertTrue(path, path.endsWith("blood-count.pdf"));
    }

    /**
     * A saved target that is online is shown as the chosen one. A searched target then replaces
     * it. Refer gives the not-available snackbar, and the latest dialog stays the same object, so
     * no charge dialog appears with the saved target's fee.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h1280dp") // a tablet: the targets are above the tiles
    public void aTargetFoundBySearchAfterTheOnlineSavedOneIsNotReferredAtTheSavedOnesFee() {
        JsonObject saved = SignIn.newAccount("doctor");
        JsonObject colleague = SignIn.newAccount("doctor");
        JsonObject doctor = referralDoctor(saved);
        for (JsonObject account : Host.server().table("accounts")) {
            if (account.get("id").equals(saved.get("id"))) {
                account.addProperty("available", true); // the saved target is online
                account.addProperty("consultationFee", "500");
            }
        }
        Activity form = quickForm(doctor, "Nila Sharma");
        RecyclerView targets = form.findViewById(R.id.manageSelectTargetRecyclerView);
        waitFor(() -> targets.getChildCount() == 1); // shown as the chosen target

        pickTarget(form, R.id.searchReferralButton, colleague.get("name").getAsString());
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(R.id.referButton).performClick();
        // only a saved target says whether its doctor is online
        snackbar(form, colleague.get("name").getAsString() + " is not available right now please select another doctor");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == shown);
    }

    /**
     * Two posts are added to the blogs collection before sign-in. The referral view's home reads
     * them and logs each under the tag TAGOne. The logs are expected in insertion order, each
     * starting with its document id followed by " => " and containing its title.
     */
    @Test
    public void theReferralViewReadsThePostsOfTheBlogsFeed() {
        // two posts their authors stored in the feed
        java.util.Map<String, Object> post = new java.util.HashMap<>();
        post.put("title", "Managing hypertension");
        post.put("description", "Salt, sleep and follow-up");
        com.google.firebase.firestore.CollectionReference blogs = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("blogs");
        // The second post reuses the same map with a new title; the description stays the same.
        String first = blogs.add(post).getResult().getId();
        post.put("title", "When to refer a murmur");
        String second = blogs.add(post).getResult().getId();

        SignIn.as(app, referralDoctor());
        waitFor(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("TAGOne").size() >= 2);
        List<String> read = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("TAGOne")) {
            read.add(item.msg);
        }
        assertTrue(read.toString(), read.get(0).startsWith(first + " => ") && read.get(0).contains("Managing hypertension"));
        assertTrue(read.toString(), read.get(1).startsWith(second + " => ") && read.get(1).contains("When to refer a murmur"));
    }

    /** Waits for a snackbar of the screen to show the message, then for it to leave (see Screens.message). */
    private static void snackbar(Activity screen, String message) {
        // Two waits. The first looks for a view showing the message whose id is Material's
        // snackbar text id, so a field or label with the same words does not count. The second
        // waits until no view shows the message at all.
        waitFor(message, () -> {
            View shown = Screens.find(screen.getWindow().getDecorView(), message);
            return shown != null && shown.getId() == com.google.android.material.R.id.snackbar_text;
        });
        waitFor(message + " gone", () -> Screens.find(screen.getWindow().getDecorView(), message) == null);
    }

    /**
     * Fifty-two follow-ups, one minute apart, are put on the server for a medical officer; all are
     * Done except the newest, whose status is blank. The worklist on tab 1 shows 50 rows per page,
     * so 52 give page "1/2" with 50 rows and page "2/2" with 2. Marking the newest one sets its
     * status to Pending on the server and on its row, and going past the last page gives "No
     * further records found".
     */
    @Test
    public void theMedicalOfficerPagesThroughTheirFollowUpsAndMarksOneAsNeedingFollowUp() {
        JsonObject officer = SignIn.newAccount("doctor");
        JsonObject referrer = SignIn.newAccount("doctor");
        for (JsonObject account : Host.server().table("accounts")) {
            if (account.get("idn").equals(officer.get("idn"))) {
                account.addProperty("profileSubType", "MedicalOfficer");
            }
        }
        // the follow-ups of consultations on 52 patients referred to the officer, oldest first
        List<JsonObject> followUps = new ArrayList<>();
        for (int i = 1; i <= 52; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", java.util.UUID.randomUUID().toString());
            r.addProperty("patientName", String.format("Patient %02d", i));
            r.addProperty("reasonForReferral", "review after surgery");
            // The minutes 01 to 52 order the follow-ups by creation time. Patient 52 is the newest
            // and is expected on page 1, and Patients 01 and 02 on page 2.
            r.addProperty("creationDate", String.format("2026-12-01 10:%02d:00", i));
            r.addProperty("status", "Reviewed");
            r.add("referredByIdn", referrer.get("idn"));
            r.add("referredByName", referrer.get("name"));
            r.add("referredByUserId", referrer.get("id"));
            r.add("referredToIdn", officer.get("idn"));
            r.add("referredToName", officer.get("name"));
            r.add("referredToUserId", officer.get("id"));
            r.addProperty("postConsultationType", "PostConsultation");
            // Index 51 in followUps is Patient 52, the row whose status the reAssign button later
            // changes.
            r.addProperty("postConsultationStatus", i == 52 ? "" : "Done");
            r.add("comments", new com.google.gson.JsonArray());
            followUps.add(r);
            Host.server().table("referrals").add(r);
        }

        // For a medical officer, tab 1 is the worklist rather than the outbox.
        ProviderReferralActivity referrals = referrals(SignIn.as(app, officer));
        ((androidx.viewpager.widget.ViewPager) referrals.findViewById(R.id.viewPager)).setCurrentItem(1);
        View worklist = waitForWorklist(referrals);
        RecyclerView rows = worklist.findViewById(R.id.recyclerViewIncomingReferals);
        android.widget.TextView page = worklist.findViewById(R.id.pageNumber);
        waitFor(() -> "1/2".equals(page.getText().toString()));
        assertEquals(50, rows.getAdapter().getItemCount());
        View newest = row(rows, "Patient 52");
        assertTrue(textsOf(newest).contains("review after surgery"));
        // The newest row must not yet read Pending, since its stored status is blank.
        assertTrue(!textsOf(newest).contains("Pending"));

        newest.findViewById(R.id.reAssignReferralButton).performClick();
        // The dialog asks for confirmation; the server row is then watched for the new status.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Pending".equals(followUps.get(51).get("postConsultationStatus").getAsString()));
        waitFor(() -> "Postconsultation status successfully changed".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        waitFor(() -> textsOf(row(rows, "Patient 52")).contains("Pending"));

        worklist.findViewById(R.id.forwardResults).performClick();
        waitFor(() -> "2/2".equals(page.getText().toString()) && rows.getAdapter().getItemCount() == 2);
        row(rows, "Patient 02");
        // Scrolls to the second row before looking for it; row would also scroll there on its own.
        rows.scrollToPosition(1);
        row(rows, "Patient 01");
        worklist.findViewById(R.id.forwardResults).performClick();
        assertEquals("No further records found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Goes back and forward between the two pages, then taps forward once more past the last page.
     * The toast appears, no extra request reaches the follow-ups endpoint, and the page text stays
     * "2/2".
     */
    @Test
    public void theMedicalOfficerGoesBackAPageAndForwardAgainAndIsStillStoppedAtTheLastPage() {
        View worklist = waitForWorklist(officerWithFollowUps(52, "2026-12-01"));
        RecyclerView rows = worklist.findViewById(R.id.recyclerViewIncomingReferals);
        android.widget.TextView page = worklist.findViewById(R.id.pageNumber);
        waitFor(() -> "1/2".equals(page.getText().toString()) && rows.getAdapter().getItemCount() == 50);
        worklist.findViewById(R.id.forwardResults).performClick();
        waitFor(() -> "2/2".equals(page.getText().toString()) && rows.getAdapter().getItemCount() == 2);
        worklist.findViewById(R.id.backwardResults).performClick();
        waitFor(() -> "1/2".equals(page.getText().toString()) && rows.getAdapter().getItemCount() == 50);
        worklist.findViewById(R.id.forwardResults).performClick();
        waitFor(() -> "2/2".equals(page.getText().toString()) && rows.getAdapter().getItemCount() == 2);
        // Counts the follow-up requests before the extra tap.
        int asked = Host.server().calls("jws/referral/getPostConsultFollowups").size();

        worklist.findViewById(R.id.forwardResults).performClick();
        assertEquals("No further records found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Idling first lets any request the tap queued be sent before the calls are counted.
        Screens.idle();
        assertEquals(asked, Host.server().calls("jws/referral/getPostConsultFollowups").size());
        assertEquals("2/2", page.getText().toString());
    }

    /**
     * The follow-ups are dated in the past, so the inbox's check for newer referrals finds none,
     * and inboxLoaded waits for that check to end before the server is cut off. Inside
     * unreachable, paging forward must show the spinner at once and hide it again.
     */
    @Test
    public void theMedicalOfficersWorklistStopsLoadingWhenTheServerCannotBeReached() throws Exception {
        // Taken before sign-in, so inboxLoaded can tell a new inbox list from the one an earlier
        // case left behind.
        Object inbox = inboxReply();
        View worklist = waitForWorklist(officerWithFollowUps(52, "2020-01-01"));
        android.widget.TextView page = worklist.findViewById(R.id.pageNumber);
        View spinner = worklist.findViewById(R.id.progress_view);
        waitFor(() -> "1/2".equals(page.getText().toString()) && spinner.getVisibility() == View.GONE);
        // Without this wait, the inbox's own late loads could fall inside the unreachable block.
        inboxLoaded(inbox);

        unreachable(() -> {
            worklist.findViewById(R.id.forwardResults).performClick();
            assertEquals(View.VISIBLE, spinner.getVisibility());
            waitFor("the spinner hidden", () -> spinner.getVisibility() == View.GONE);
        });
    }

    /** The referral screen of a new medical officer with follow-ups of consultations on n patients referred to them on a day. */
    private ProviderReferralActivity officerWithFollowUps(int n, String day) {
        // Creates an officer and a referrer and marks the officer's account as MedicalOfficer. It
        // stores n Reviewed referrals from the referrer, each with a post-consultation status of
        // Done and creation times one minute apart on the given day. It then signs the officer in
        // and switches to tab 1.
        JsonObject officer = SignIn.newAccount("doctor");
        JsonObject referrer = SignIn.newAccount("doctor");
        for (JsonObject account : Host.server().table("accounts")) {
            if (account.get("idn").equals(officer.get("idn"))) {
                account.addProperty("profileSubType", "MedicalOfficer");
            }
        }
        for (int i = 1; i <= n; i++) {
            JsonObject r = sent(referrer, officer, String.format("Patient %02d", i));
            r.add("referredByUserId", referrer.get("id"));
            r.add("referredToUserId", officer.get("id"));
            r.addProperty("creationDate", String.format("%s 10:%02d:00", day, i));
            r.addProperty("status", "Reviewed");
            r.addProperty("postConsultationType", "PostConsultation");
            r.addProperty("postConsultationStatus", "Done");
        }
        ProviderReferralActivity referrals = referrals(SignIn.as(app, officer));
        ((androidx.viewpager.widget.ViewPager) referrals.findViewById(R.id.viewPager)).setCurrentItem(1);
        return referrals;
    }

    /**
     * Waits for the inbox tab's loads, which every screen of the referral screen hears of: the referrals it
     * has, from the phone or the server, then the check for newer ones answered. The referrals the cases
     * put in are older than any the phone has kept, so that check finds none.
     */
    private static void inboxLoaded(Object before) {
        // Waits for two things. Some inbox request must have carried lastRecordTimestamp, meaning
        // the check for newer referrals was sent. The manager's list must also have been replaced
        // since before and be empty, which is the answer to that check. The list is compared by
        // reference, so a reply that kept the same object would not count.
        com.calsafen.jiyyo.care_provider.model.ProviderReferralManager inbox =
                com.calsafen.jiyyo.model.ModelManager.getInstance().getProviderReferralManager();
        waitFor(() -> {
            boolean checked = false;
            for (StandInServer.Call call : Host.server().calls("jws/referral/referredToIdn")) {
                checked |= call.json().has("lastRecordTimestamp");
            }
            return checked && inbox.incomingReferralList != before && inbox.incomingReferralList.isEmpty();
        });
    }

    /** The inbox's referrals as the app last had them from the server (to see when the inbox's loads end). */
    private static Object inboxReply() {
        // Returns the list object itself, so a later reference comparison can see it replaced.
        return com.calsafen.jiyyo.model.ModelManager.getInstance().getProviderReferralManager().incomingReferralList;
    }

    /** The medical officer's worklist tab once it is shown. */
    private static View waitForWorklist(ProviderReferralActivity referrals) {
        // Looks through the activity's fragments for the medical officer fragment that has a view.
        // The last one found in the list is returned.
        View[] found = new View[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : referrals.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.calsafen.jiyyo.care_provider.medical_officer.ProviderMedicalOfficerFragment && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Adds three targets from Settings: two found by search, one with a fee of 450 and one with a
     * picture URL, plus one typed in by hand. The manage list then shows three, the colleague's
     * fee as ₹450.0 and the hand-typed target's default. Deleting the pictured target removes it
     * from the account data while the colleague stays. The new-referral form then offers the two
     * left, and its toggle changes to Hide Targets with the list shown.
     */
    @Test
    public void targetsAddedBySearchOrByHandInSettingsAreOfferedByTheReferFormAndOneCanBeDeleted() {
        JsonObject colleague = SignIn.newAccount("doctor", "consultationFee", "450"); // with no picture
        JsonObject other = SignIn.newAccount("doctor");
        JsonObject doctor = SignIn.newAccount("doctor");
        dashboard = SignIn.as(app, doctor);
        // the picture the other doctor has on their profile
        for (JsonObject a : Host.server().table("accounts")) {
            if (a.get("idn").equals(other.get("idn"))) {
                // The picture URL points, through toURI, to a file in the cache dir named after
                // the idn. The file itself is not written.
                a.addProperty("profileImageUrl", new File(app.getCacheDir(), other.get("idn").getAsString() + ".png").toURI().toString());
            }
        }
        // null marks the round that types a target by hand instead of searching for one.
        for (JsonObject target : new JsonObject[]{colleague, other, null}) {
            ProviderManageReferralTargetActivity manage = manageTargets();
            manage.findViewById(R.id.addNewTargetButton).performClick();
            ProviderAddReferralTargetActivity add = next(ProviderAddReferralTargetActivity.class);
            if (target == null) { // one typed in by hand, with the add button the screen shows
                // The hand-entry round checks that the add button is already visible before
                // anything is searched.
                assertEquals(View.VISIBLE, add.findViewById(R.id.addTargetButton).getVisibility());
                ((EditText) add.findViewById(R.id.doctorEditText)).setText("Nita Das");
                ((EditText) add.findViewById(R.id.phoneNumberEditText)).setText("9000000011");
            } else {
                pickTarget(add, R.id.autocomplete, target.get("name").getAsString());
                assertEquals(target.get("name").getAsString(), ((android.widget.TextView) add.findViewById(R.id.doctorNameSelectTarget)).getText().toString());
            }
            add.findViewById(R.id.addTargetButton).performClick();
            // Each add finishes its screen. The next round reopens Settings from the same
            // dashboard.
            waitFor(add::isFinishing);
        }
        // The hand-typed name appearing in the account's data string shows that the last save
        // reached the server.
        waitFor(() -> savedTargets(doctor).contains("Nita Das"));

        ProviderManageReferralTargetActivity manage = manageTargets();
        RecyclerView targets = manage.findViewById(R.id.manageReferralRecyclerView);
        waitFor(() -> targets.getAdapter() != null && targets.getAdapter().getItemCount() == 3);
        assertTrue(textsOf(row(targets, colleague.get("name").getAsString())).contains("₹450.0"));
        assertTrue(textsOf(row(targets, "Nita Das")).contains("₹90")); // no fee given: the code's default
        // The row's button with id callButton opens the dialog that holds the delete choice.
        row(targets, other.get("name").getAsString()).findViewById(R.id.callButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.deleteReminderButton).performClick();
        waitFor(() -> !savedTargets(doctor).contains(other.get("name").getAsString()));
        assertTrue(savedTargets(doctor).contains(colleague.get("name").getAsString()));

        ProviderOldNewReferActivity form = newReferralForm(referrals(dashboard), "Uma Shah");
        RecyclerView offered = form.findViewById(R.id.manageSelectTargetRecyclerView);
        android.widget.TextView select = form.findViewById(R.id.selectTargets);
        // The form offers the two targets left, and its select toggle is visible before it is
        // tapped.
        waitFor(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2 && select.getVisibility() == View.VISIBLE);
        select.performClick();
        assertEquals("Hide Targets", select.getText().toString());
        assertEquals(View.VISIBLE, offered.getVisibility());
    }

    /** Settings (the dashboard's drawer) → Referral targets. */
    private ProviderManageReferralTargetActivity manageTargets() {
        // Settings opens from the dashboard's drawer item. Each call follows two starts with next,
        // so the queue must hold exactly these two starts, in this order.
        dashboard.findViewById(R.id.ll_settings).performClick();
        Activity settings = next(com.calsafen.jiyyo.SettingsActivity.class);
        settings.findViewById(R.id.referTargetButton).performClick();
        return next(ProviderManageReferralTargetActivity.class);
    }

    /** The account-specific data the doctor's app saved with their account. */
    private static String savedTargets(JsonObject account) {
        // Returns the raw JSON string of the first account with this idn that has data, or an
        // empty string. Callers test it with contains, which matches a substring of the text.
        for (JsonObject a : Host.server().table("accounts")) {
            if (a.get("idn").equals(account.get("idn")) && a.has("accountSpecificDataJson")) {
                return a.get("accountSpecificDataJson").getAsString();
            }
        }
        return "";
    }

    /**
     * Four referrals are stored: two from one doctor and one from another to the receiver, and one
     * from the second doctor to someone else. The sources tab, index 2, lists two sources, the
     * first with a count of 2 and the other with 1. The referral sent elsewhere is not counted. A
     * source's picture opens only that source's patients. The row opens a view with every source
     * as a chip, where choosing the other chip narrows the patients to its one.
     */
    @Test
    public void theReceiverSeesWhoRefersToThemWithTheirCountsAndEachSourcesPatients() {
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject often = SignIn.newAccount("doctor");
        JsonObject once = SignIn.newAccount("doctor");
        JsonObject elsewhere = SignIn.newAccount("doctor");
        // the referrals the doctors sent earlier: three to the receiver, one to another doctor
        Object[][] sent = {{"Hari Pal", often, receiver}, {"Ila Sen", once, receiver}, {"Joy Das", often, receiver},
                {"Kavi Rao", once, elsewhere}};
        for (Object[] referral : sent) {
            JsonObject by = (JsonObject) referral[1];
            JsonObject to = (JsonObject) referral[2];
            // sent adds each referral to the server's table; the reason and date are then
            // overwritten on the same row.
            JsonObject r = sent(by, to, (String) referral[0]);
            r.addProperty("reasonForReferral", "second opinion");
            r.addProperty("creationDate", "2026-12-10 09:00:00");
        }

        ProviderReferralActivity referrals = referrals(SignIn.as(app, receiver));
        ((androidx.viewpager.widget.ViewPager) referrals.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView sources = list(referrals, R.id.recyclerViewReferalSources);
        waitFor(() -> sources.getAdapter().getItemCount() == 2);
        List<String> first = textsOf(sources.getChildAt(0));
        // Row 0 must be the source with two referrals; "2" is matched as a whole text.
        assertTrue(first.toString(), first.contains(often.get("name").getAsString()) && first.contains("2"));
        sources.scrollToPosition(1);
        assertTrue(textsOf(row(sources, once.get("name").getAsString())).contains("1"));

        // the source's picture: their referrals to the receiver
        sources.scrollToPosition(0);
        row(sources, often.get("name").getAsString()).findViewById(R.id.profileImageView).performClick();
        ProviderIncomingReferralSourcesActivity fromOne = next(ProviderIncomingReferralSourcesActivity.class);
        RecyclerView patients = list(fromOne, R.id.recyclerViewIncomingReferals);
        waitFor(() -> patients.getAdapter().getItemCount() == 2);
        List<String> shown = textsOf(patients);
        // Only this source's two patients are shown; the other source's patient and the referral
        // sent elsewhere are absent.
        assertTrue(shown.toString(), !shown.contains("Ila Sen") && !shown.contains("Kavi Rao"));

        // the source's row: every source as a chip, the chosen one's patients below
        row(sources, often.get("name").getAsString()).findViewById(R.id.linearMain).performClick();
        ProviderViewDetailsReferalActivity details = next(ProviderViewDetailsReferalActivity.class);
        RecyclerView chips = details.findViewById(R.id.recyclerview_dr_specilaity);
        RecyclerView theirs = details.findViewById(R.id.recyclerview_patient_frm_referal_source);
        waitFor(() -> theirs.getAdapter() != null && theirs.getAdapter().getItemCount() == 2);
        // One chip for each source that referred to the receiver.
        assertEquals(2, chips.getAdapter().getItemCount());
        chips.scrollToPosition(1);
        // Choosing the second chip narrows the list to that source's single patient.
        row(chips, once.get("name").getAsString()).findViewById(R.id.drLayoutButton).performClick();
        waitFor(() -> theirs.getAdapter().getItemCount() == 1);
        assertTrue(textsOf(row(theirs, "Ila Sen")).contains("second opinion"));
    }

    /**
     * Stores one incoming and one outgoing referral dated in the past, then waits for the inbox's
     * loads and for the outbox to fill. With the server unreachable, it switches to the sources
     * tab, whose spinner must be seen showing and later hidden.
     */
    @Test
    public void theReferralSourcesTabStopsLoadingWhenTheServerCannotBeReached() throws Exception {
        Object inbox = inboxReply();
        JsonObject receiver = SignIn.newAccount("doctor");
        sent(SignIn.newAccount("doctor"), receiver, "Hari Pal").addProperty("creationDate", "2020-01-01 10:00:00");
        sent(receiver, SignIn.newAccount("doctor"), "Ila Sen").addProperty("creationDate", "2020-01-01 10:00:00");
        ProviderReferralActivity referrals = referrals(SignIn.as(app, receiver));
        inboxLoaded(inbox);
        RecyclerView outbox = referrals.findViewById(R.id.recyclerViewOutgoingReferals);
        waitFor(() -> outbox.getAdapter() != null && outbox.getAdapter().getItemCount() > 0);

        unreachable(() -> {
            ((androidx.viewpager.widget.ViewPager) referrals.findViewById(R.id.viewPager)).setCurrentItem(2);
            // one task at a time, so the tab is seen as it starts loading, before the failed load's reply
            View[] spinner = new View[1];
            // Runs the main looper one task at a time, at most 1000 tasks, checking after each for
            // the sources fragment's view. This catches the spinner before the failed reply hides
            // it.
            for (int task = 0; spinner[0] == null && task < 1000; task++) {
                for (androidx.fragment.app.Fragment f : referrals.getSupportFragmentManager().getFragments()) {
                    if (f instanceof com.calsafen.jiyyo.care_provider.fragment.ProviderReferralSourceFragment && f.getView() != null) {
                        spinner[0] = f.getView().findViewById(R.id.progress_view);
                    }
                }
                if (spinner[0] == null) {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                }
            }
            assertNotNull(spinner[0]);
            assertEquals(View.VISIBLE, spinner[0].getVisibility());
            waitFor("the spinner hidden", () -> spinner[0].getVisibility() == View.GONE);
        });
    }

    /**
     * The legacy home's three list items are all checked through listStopsLoading; this case opens
     * the referral sources.
     */
    @Test
    public void theLegacyHomesReferralSourcesStopLoadingWhenTheServerCannotBeReached() throws Exception {
        Activity home = legacyHome();
        unreachable(() -> listStopsLoading(home, R.id.referralsSourcesButton, com.calsafen.jiyyo.views.fragment.ReferralSourcesFragment.class));
    }

    /**
     * The same check, for the incoming referrals item.
     */
    @Test
    public void theLegacyHomesIncomingReferralsStopLoadingWhenTheServerCannotBeReached() throws Exception {
        Activity home = legacyHome();
        unreachable(() -> listStopsLoading(home, R.id.incomingReferralsButton, com.calsafen.jiyyo.views.fragment.IncomingReferralsFragment.class));
    }

    /**
     * The same check, for the outgoing referrals item.
     */
    @Test
    public void theLegacyHomesOutgoingReferralsStopLoadingWhenTheServerCannotBeReached() throws Exception {
        Activity home = legacyHome();
        unreachable(() -> listStopsLoading(home, R.id.outgoingReferralsButton, com.calsafen.jiyyo.views.fragment.OutgoingReferralsFragment.class));
    }

    /** The legacy drawer home of a new doctor (nothing in the app starts it: README), once its dashboard has loaded. */
    private Activity legacyHome() {
        // Signs a new doctor in, then starts the home screen directly by class. It waits until the
        // frame holds the dashboard fragment with a view whose spinner is hidden, so the
        // dashboard's own load is over before the server is cut off.
        SignIn.as(app, SignIn.newAccount("doctor"));
        Activity home = start(com.calsafen.jiyyo.views.HomeActivity.class, new Intent(app, com.calsafen.jiyyo.views.HomeActivity.class));
        waitFor(() -> {
            android.app.Fragment shown = home.getFragmentManager().findFragmentById(R.id.frame);
            return shown instanceof com.calsafen.jiyyo.views.fragment.DashboardFragment && shown.getView() != null
                    && shown.getView().findViewById(R.id.progress_view).getVisibility() == View.GONE;
        });
        return home;
    }

    /** Taps the legacy drawer's item: the list it opens shows its spinner while it loads, then hides it. */
    private static void listStopsLoading(Activity home, int item, Class<? extends android.app.Fragment> list) {
        // Runs one task and then checks the frame's fragment, up to 1000 times, so the list is
        // caught while it is loading. Its spinner must be visible then and hidden once the failed
        // load ends.
        home.findViewById(item).performClick();
        // one task at a time, so the list is seen as it starts loading, before the failed load's reply
        View spinner = null;
        for (int task = 0; spinner == null && task < 1000; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            android.app.Fragment shown = home.getFragmentManager().findFragmentById(R.id.frame);
            if (list.isInstance(shown) && shown.getView() != null) {
                spinner = shown.getView().findViewById(R.id.progress_view);
            }
        }
        assertNotNull(list.getSimpleName(), spinner);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Copied to an effectively final local so the lambda can capture it.
        View loading = spinner;
        waitFor("the spinner hidden", () -> loading.getVisibility() == View.GONE);
    }

    /** A referral another doctor sent, as the server keeps it (the stored row: a test changes what its case needs). */
    static JsonObject sent(JsonObject from, JsonObject to, String patient) {
        // Builds a referral row with fixed patient details and Pending status, appends it to the
        // server's referrals table, and returns the same object. Changes the caller makes to it
        // afterwards are therefore what the server holds. Both sides are stored by idn, id and
        // name; the user-id fields are left unset here.
        JsonObject r = new JsonObject();
        r.addProperty("id", java.util.UUID.randomUUID().toString());
        r.add("referredByIdn", from.get("idn"));
        r.add("referredById", from.get("id"));
        r.add("referredByName", from.get("name"));
        r.add("referredToIdn", to.get("idn"));
        r.add("referredToId", to.get("id"));
        r.add("referredToName", to.get("name"));
        r.addProperty("patientName", patient);
        r.addProperty("patientAge", "61");
        r.addProperty("patientSex", "Female");
        r.addProperty("phoneNumber", "9000000002");
        r.addProperty("reasonForReferral", "murmur on auscultation");
        r.addProperty("status", "Pending");
        r.addProperty("lastConsultationStatus", "Pending");
        r.addProperty("creationDate", "2026-12-01 10:00:00");
        r.add("comments", new com.google.gson.JsonArray());
        Host.server().table("referrals").add(r);
        return r;
    }

    /** Waits for the app's message that the call cannot be placed; the call screen is not opened. */
    private void callNotPlaced() {
        // First waits for the toast, then drains every queued start and asserts that none of them
        // is the patient call screen.
        waitFor("the call refused", () -> "Not able to connect call".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertTrue(!started.getComponent().getClassName().equals(com.ralneLor.PatientCallScreenActivity.class.getName()));
        }
    }

    /**
     * The referral's referredByUserId is blanked, so the app must look the user id up by idn. With
     * that lookup unanswered, confirming the call gives the toast, no call screen and no new
     * notification.
     */
    @Test
    public void theReceiversCallIsNotPlacedWhenTheReferrersUserIdIsNotFoundInTime() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        refer(referrer, receiver, "Tara Roy").addProperty("referredByUserId", "");
        inboxCall(receiver, "Tara Roy");
        // Notifications are counted before confirming, to compare with the count afterwards.
        int told = Host.server().calls("jws/notifications/videoCallNotificationProviderToProivderNew").size();
        // the lookup of the referrer's user id by idn gets no answer
        unreachable(() -> {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Screens.idle();
        });

        callNotPlaced();
        assertEquals(told, Host.server().calls("jws/notifications/videoCallNotificationProviderToProivderNew").size());
    }

    /**
     * Same as the receiver's case, but from the outbox instructions dialog and for the receiver's
     * user id.
     */
    @Test
    public void theSendersCallIsNotPlacedWhenTheReceiversUserIdIsNotFoundInTime() throws Exception {
        JsonObject referrer = SignIn.newAccount("doctor");
        JsonObject receiver = SignIn.newAccount("doctor");
        JsonObject stored = refer(referrer, receiver, "Uday Jain");
        stored.addProperty("referredToUserId", "");
        stored.addProperty("reasonForReferral", "short of breath");
        android.app.Dialog instructions = outboxCallInstructions("Uday Jain");
        int told = Host.server().calls("jws/notifications/videoCallNotificationProviderToProivderNew").size();
        // the lookup of the receiver's user id by idn gets no answer
        unreachable(() -> instructions.findViewById(R.id.submitButton).performClick());

        callNotPlaced();
        assertEquals(told, Host.server().calls("jws/notifications/videoCallNotificationProviderToProivderNew").size());
    }

    /**
     * A worklist row whose stored referredByUserId is blank. Calling from it with the lookup
     * unanswered gives the same result as in the receiver's case.
     */
    @Test
    public void theMedicalOfficersCallIsNotPlacedWhenTheReferrersUserIdIsNotFoundInTime() throws Exception {
        JsonObject officer = SignIn.newAccount("doctor");
        JsonObject referrer = SignIn.newAccount("doctor");
        for (JsonObject account : Host.server().table("accounts")) {
            if (account.get("idn").equals(officer.get("idn"))) {
                account.addProperty("profileSubType", "MedicalOfficer");
            }
        }
        // a follow-up whose referrer the server knows by idn only
        JsonObject r = sent(referrer, officer, "Vani Rao");
        r.addProperty("referredByUserId", "");
        r.add("referredToUserId", officer.get("id"));
        r.addProperty("status", "Reviewed");
        r.addProperty("postConsultationType", "PostConsultation");
        r.addProperty("postConsultationStatus", "Done");
        ProviderReferralActivity referrals = referrals(SignIn.as(app, officer));
        ((androidx.viewpager.widget.ViewPager) referrals.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_PHONE_STATE);
        RecyclerView rows = waitForWorklist(referrals).findViewById(R.id.recyclerViewIncomingReferals);
        row(rows, "Vani Rao").findViewById(R.id.videoBlueButton).performClick();
        int told = Host.server().calls("jws/notifications/videoCallNotificationProviderToProivderNew").size();
        // the lookup of the referrer's user id by idn gets no answer
        unreachable(() -> {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Screens.idle();
        });

        callNotPlaced();
        assertEquals(told, Host.server().calls("jws/notifications/videoCallNotificationProviderToProivderNew").size());
    }

    /** The worklist's search dialog, the text typed in, Done. */
    private static void searchWorklist(View worklist, String text) {
        // Opens the worklist's search dialog, types the text, and confirms with Done.
        worklist.findViewById(R.id.localsearchButton).performClick();
        android.app.Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.searchPatient)).setText(text);
        search.findViewById(R.id.doneButton).performClick();
    }

    /**
     * From page 2 of 52 follow-ups, a search for one patient's name shows page "1/1" with that
     * single match.
     */
    @Test
    public void theMedicalOfficerSearchesAPatientByNameFromTheLastPageAndIsShownThatPatient() {
        View worklist = waitForWorklist(officerWithFollowUps(52, "2026-12-01"));
        RecyclerView rows = worklist.findViewById(R.id.recyclerViewIncomingReferals);
        android.widget.TextView page = worklist.findViewById(R.id.pageNumber);
        waitFor(() -> "1/2".equals(page.getText().toString()) && rows.getAdapter().getItemCount() == 50);
        worklist.findViewById(R.id.forwardResults).performClick();
        waitFor(() -> "2/2".equals(page.getText().toString()) && rows.getAdapter().getItemCount() == 2);

        searchWorklist(worklist, "Patient 51");
        waitFor("the one patient found", () -> "1/1".equals(page.getText().toString()) && rows.getAdapter().getItemCount() == 1);
        row(rows, "Patient 51");
    }
}
