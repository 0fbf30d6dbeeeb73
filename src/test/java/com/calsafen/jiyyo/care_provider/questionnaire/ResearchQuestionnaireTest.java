/*
 * Drives the doctor app from the signed-in dashboard through My Patients, a patient's file and the
 * questionnaire button to a research form, then checks what reaches the host's server tables and
 * the questionnaire Room database on the phone. setUp signs a doctor in and places one
 * questionnaire offer on the server, and some tests add more offers through offer before opening a
 * form. Helpers open each screen by reading the next started intent from the shadow application,
 * so each navigation step must come after the click that starts it. Room reads run on background
 * executors, and closeDatabase waits out queued AsyncTask work before it closes the database
 * singleton.
 */
package com.calsafen.jiyyo.care_provider.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;
import static standin.host.Host.stored;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calsafen.jiyyo.care_provider.ProviderManageOPDActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.DatabaseLocalQuestion;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.QuestionnaireDatabase;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.calsafen.jiyyo.care_provider.ProviderPatientWorkTest;

import standin.host.Host;
import standin.host.Screens;
import standin.host.SignIn;

/**
 * A research questionnaire filled for a patient from the patient menu; without a connection the
 * answers wait on the phone until the form is saved online.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp") // a tall screen, so the whole form is laid out at once
public class ResearchQuestionnaireTest {

    /** The research team's form: text, radio with a jump, dropdown, checkbox with a skip, a group. */
    private static final String FORM = "{'id':'q-1','status':'','data':{'project':{'name':'Lung Health Study','forms':[{'ref':'f1',"
            + "'name':'Baseline visit','status':'','inputs':["
            + "{'ref':'q1','type':'text','question':'Participant name','is_required':'true'},"
            + "{'ref':'q2','type':'radio','question':'Does the participant smoke?','is_required':'true',"
            + "'possible_answers':[{'answer':'Yes','answer_ref':'a1'},{'answer':'No','answer_ref':'a2'}],"
            + "'jumps':[{'when':'IS','answer_ref':'a2','to':'q4'}]},"
            + "{'ref':'q3','type':'integer','question':'Cigarettes per day'},"
            + "{'ref':'q4','type':'dropdown','question':'Blood group',"
            + "'possible_answers':[{'answer':'A','answer_ref':'b1'},{'answer':'B','answer_ref':'b2'}]},"
            + "{'ref':'q5','type':'checkbox','question':'Symptoms',"
            + "'possible_answers':[{'answer':'None','answer_ref':'s1'},{'answer':'Cough','answer_ref':'s2'}],"
            + "'skips':[{'when':'IS','answer_ref':'s1','skipList':['q6']}]},"
            + "{'ref':'q6','type':'integer','question':'Days with symptoms'},"
            + "{'ref':'q7','type':'group','question':'Measurements','group':[{'ref':'q71','type':'decimal','question':'Haemoglobin g/dl'}]}"
            + "]}]}}}";

    private Application app;
    /**
     * The signed-in account; its "idn" value ties each created patient to the doctor's clinic.
     */
    private JsonObject doctor;
    /**
     * The activity SignIn.as returns; openForm and the offline-mode test start their clicks here.
     */
    private Activity dashboard;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        doctor = SignIn.newAccount("doctor");
        dashboard = SignIn.as(app, doctor);
        JsonObject offered = new JsonObject();
        offered.addProperty("projectCode", "LUNG01.json");
        // FORM is written with single quotes, which Gson's lenient parser accepts; toString writes
        // it back as standard double-quoted JSON, which is the text the server table holds.
        offered.addProperty("questionnaire", JsonParser.parseString(FORM).toString());
        Host.server().table("researchQuestionnaires").add(offered);
    }

    /** The next test's app starts with its own files: the database this app opened is not carried over. */
    @After
    public void closeDatabase() throws Exception {
        // the Room work the app queued on AsyncTask's serial executor (a save's sync flag) runs first
        FutureTask<Void> queued = new FutureTask<>(() -> null);
        // AsyncTask.execute uses the serial executor by default, so this empty task finishes only
        // after every task queued before it has run.
        AsyncTask.execute(queued);
        queued.get(20, TimeUnit.SECONDS);
        // The database singleton is a private static field, reached by reflection so it can be
        // closed and set to null.
        java.lang.reflect.Field instance = com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.QuestionnaireDatabase.class
                .getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Object db = instance.get(null);
        // Null when no test step opened the database, so there is nothing to close.
        if (db != null) {
            ((androidx.room.RoomDatabase) db).close();
            instance.set(null, null);
        }
    }

    @Test
    public void aFormFilledFromThePatientMenuJumpsSkipsAndIsStoredOnTheServer() {
        JsonObject asha = patient("Asha Rao");
        QuestFormActivityJiyyo form = openForm(asha);

        // a required answer left empty gets the code's message
        form.findViewById(R.id.btnDone).performClick();
        idle();
        assertTrue(dialogText().contains("Please answer all mandatory questions."));
        ShadowDialog.getLatestDialog().dismiss();

        answer(form, "Participant name *", "Asha Rao");
        // "No" has answer_ref a2, and q2's jump on a2 goes to q4, so q3 (cigarettes) is hidden.
        clickText(form, "No");
        // "No" jumps over the cigarettes question to the blood group
        waitFor(() -> !Host.texts(form).contains("Cigarettes per day"));
        // Picking "Yes" brings q3 back, so a jump is undone when the answer changes; "No" then
        // hides it again.
        clickText(form, "Yes");
        waitFor(() -> Host.texts(form).contains("Cigarettes per day"));
        clickText(form, "No");
        waitFor(() -> !Host.texts(form).contains("Cigarettes per day"));
        // "None" skips the days with symptoms
        assertTrue(Host.texts(form).contains("Days with symptoms"));
        // "None" is s1, and q5's skip on s1 lists q6.
        clickText(form, "None");
        waitFor(() -> !Host.texts(form).contains("Days with symptoms"));
        // the group's question shows once the group's arrow is tapped
        assertFalse(Host.texts(form).contains("Haemoglobin g/dl"));
        View group = find(form.getWindow().getDecorView(), "Measurements");
        // Climbs from the group's title text to the first ancestor that holds the show/hide
        // button.
        while (group.findViewById(R.id.imgBtnShowHide) == null) {
            group = (View) group.getParent();
        }
        group.findViewById(R.id.imgBtnShowHide).performClick();
        waitFor(() -> Host.texts(form).contains("Haemoglobin g/dl"));
        answer(form, "Haemoglobin g/dl", "12.5");

        form.findViewById(R.id.btnDone).performClick();
        JsonObject[] saved = new JsonObject[1];
        // The lambda cannot assign a local, so the found row is kept in a one-element array; the
        // wait ends on the first poll that finds a stored row for the patient.
        waitFor(() -> (saved[0] = stored("researchAnswers", "patientId", asha.get("id").getAsString())) != null);
        assertEquals("LUNG01.json", saved[0].get("projectCode").getAsString());
        String answers = saved[0].get("answerJsonString").getAsString();
        assertTrue(answers, answers.contains("Asha Rao") && answers.contains("12.5"));
        JsonObject stored = JsonParser.parseString(answers).getAsJsonObject();
        // inputs index 1 is q2, and its possible_answers index 1 is "No", the answer picked last.
        JsonObject smoke = stored.getAsJsonObject("data").getAsJsonObject("project").getAsJsonArray("forms").get(0)
                .getAsJsonObject().getAsJsonArray("inputs").get(1).getAsJsonObject();
        assertTrue(smoke.getAsJsonArray("possible_answers").get(1).getAsJsonObject().get("selected_answer").getAsBoolean());
        assertEquals("Submitted", stored.getAsJsonObject("data").getAsJsonObject("project").getAsJsonArray("forms").get(0)
                .getAsJsonObject().get("status").getAsString());
        // The success dialog may appear only after the save, so it is waited for rather than
        // asserted at once.
        waitFor(() -> dialogText().contains("Your form submitted successfully."));
    }

    @Test
    public void withoutAConnectionTheAnswersWaitOnThePhoneAndGoUpWhenSavedOnline() throws Exception {
        JsonObject ravi = patient("Ravi Das");
        String id = ravi.get("id").getAsString();
        QuestFormActivityJiyyo form = openForm(ravi);
        // The connected network info is kept so it can be put back later; setting it to null
        // leaves the app with no active network.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);

        answer(form, "Participant name *", "Ravi Das");
        clickText(form, "No");
        form.findViewById(R.id.btnDone).performClick();
        // the answers are kept in the questionnaire database, and nothing went to the server
        waitFor("the answers kept on the phone", () -> kept(id).contains("Ravi Das"));
        // Checked only after the kept answers appear, so the save has already finished on the
        // phone.
        assertNull(stored("researchAnswers", "patientId", id));

        // back online, the form opened again shows the kept answers, and Done sends them
        QuestFormActivityJiyyo again = follow(QuestFormActivityJiyyo.class);
        shadowOf(network).setActiveNetworkInfo(connected);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Baseline visit") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Baseline visit").performClick();
        waitFor(() -> Host.texts(again).contains("Ravi Das"));
        again.findViewById(R.id.btnDone).performClick();
        JsonObject[] saved = new JsonObject[1];
        waitFor(() -> (saved[0] = stored("researchAnswers", "patientId", id)) != null);
        assertTrue(saved[0].get("answerJsonString").getAsString().contains("Ravi Das"));
    }

    @Test
    public void aFormWithNoStatusYetIsSubmittedToTheServer() {
        // the sleep study's form comes with its status still null
        offer("SLEEP01.json", "{'id':'q-3','status':'','data':{'project':{'name':'Sleep Study','forms':[{'ref':'s1',"
                + "'name':'Sleep diary','status':null,'inputs':[{'ref':'s1q1','type':'text','question':'Hours slept','is_required':'true'}]}]}}}");
        JsonObject meera = patient("Meera Iyer");
        // A form other than the lung study's needs its own form name and starred question to wait
        // on.
        QuestFormActivityJiyyo form = openForm(meera, "Sleep diary", "Hours slept *");

        answer(form, "Hours slept *", "7");
        form.findViewById(R.id.btnDone).performClick();
        JsonObject[] saved = new JsonObject[1];
        waitFor(() -> (saved[0] = stored("researchAnswers", "patientId", meera.get("id").getAsString())) != null);
        assertEquals("SLEEP01.json", saved[0].get("projectCode").getAsString());
        JsonObject diary = JsonParser.parseString(saved[0].get("answerJsonString").getAsString()).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("project").getAsJsonArray("forms").get(0).getAsJsonObject();
        assertEquals("Submitted", diary.get("status").getAsString());
    }

    @Test
    public void aFormWithAnInputWithoutATypeOpensAndIsSubmitted() {
        // the diet study's form opens with a line of guidance that has no type (null), and has another in its group
        offer("DIET01.json", "{'id':'q-4','status':'','data':{'project':{'name':'Diet Study','forms':[{'ref':'d1',"
                + "'name':'Food diary','status':'','inputs':[{'ref':'d1q0','type':null,'question':'About the last seven days'},"
                + "{'ref':'d1q1','type':'text','question':'Meals a day','is_required':'true'},"
                + "{'ref':'d1q2','type':'group','question':'Snacks','group':[{'ref':'d1q21','type':null,'question':'Fruit counts as a snack'},"
                + "{'ref':'d1q22','type':'integer','question':'Snacks a day'}]}]}]}}}");
        JsonObject kiran = patient("Kiran Shah");
        QuestFormActivityJiyyo form = openForm(kiran, "Food diary", "Meals a day *");
        // The group title is shown although one of its inputs has no type.
        assertTrue(Host.texts(form).contains("Snacks"));

        answer(form, "Meals a day *", "3");
        form.findViewById(R.id.btnDone).performClick();
        JsonObject[] saved = new JsonObject[1];
        waitFor(() -> (saved[0] = stored("researchAnswers", "patientId", kiran.get("id").getAsString())) != null);
        assertEquals("DIET01.json", saved[0].get("projectCode").getAsString());
        // The untyped guidance line is still in the stored answers.
        assertTrue(saved[0].get("answerJsonString").getAsString().contains("About the last seven days"));
    }

    @Test
    public void aQuestionnaireTheServerDidNotGetIsNotReportedSubmitted() throws Exception {
        JsonObject sunil = patient("Sunil Nair");
        String id = sunil.get("id").getAsString();
        QuestFormActivityJiyyo form = openForm(sunil);
        answer(form, "Participant name *", "Sunil Nair");
        clickText(form, "No");
        // the answers are kept on the phone as they are given, before the doctor taps Done
        waitFor(() -> kept(id).contains("Sunil Nair") && kept(id).contains("\"selected_answer\": true"));
        form.findViewById(R.id.btnDone).performClick();
        waitFor(() -> stored("researchAnswers", "patientId", id) != null);

        // every form is submitted, so the screen opened again offers to submit the questionnaire;
        // the server can't be reached when the doctor does
        follow(QuestFormActivityJiyyo.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Baseline visit") != null);
        // The dialog is held in a local because the submit and result dialogs come later and
        // change what getLatestDialog returns.
        Dialog forms = ShadowDialog.getLatestDialog();
        // The submit tap and the wait for its result both run inside Host.unreachable; the last
        // assertion reads the result dialog after the block returns.
        Host.unreachable(() -> {
            forms.findViewById(R.id.btnSubmitQuestionnaire).performClick();
            waitFor(() -> dialogText().contains("Your questionnaire"));
        });
        assertTrue(dialogText(), dialogText().contains("Your questionnaire could not be submitted."));
    }

    @Test
    public void answersKeptOfflineStayUnsentWhenAnotherFormOfThePatientIsSentOnline() throws Exception {
        // This sleep form has no required question, so "Hours slept" carries no star.
        offer("SLEEP01.json", "{'id':'q-3','status':'','data':{'project':{'name':'Sleep Study','forms':[{'ref':'s1',"
                + "'name':'Sleep diary','status':'','inputs':[{'ref':'s1q1','type':'text','question':'Hours slept'}]}]}}}");
        JsonObject meera = patient("Meera Iyer");
        String id = meera.get("id").getAsString();
        QuestFormActivityJiyyo form = openForm(meera);
        // the doctor switches to offline mode in Settings, and the lung study's answers stay on the phone
        dashboard.findViewById(R.id.ll_settings).performClick();
        // follow consumes intents until Settings' start; the settings activity is kept for the
        // second switch press.
        Activity settings = follow(SettingsActivity.class);
        Screens.press(settings.findViewById(R.id.modeSwitch));
        // The mode is read from DoctorPrefs under "APPLICATION_MODE" and polled until it reads
        // "Offline".
        waitFor("offline", () -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));
        answer(form, "Participant name *", "Meera Iyer");
        clickText(form, "No");
        form.findViewById(R.id.btnDone).performClick();
        waitFor("the answers kept on the phone", () -> kept(id).contains("Meera Iyer"));
        // The sync flag is stored as the text "false", not a boolean.
        assertEquals("false", synced(id, "LUNG01.json"));

        // back online, the sleep diary is filled and sent
        QuestFormActivityJiyyo again = follow(QuestFormActivityJiyyo.class);
        // Pressing the same switch again turns online mode back on before the sleep diary is
        // picked.
        Screens.press(settings.findViewById(R.id.modeSwitch));
        assertEquals("Online", DoctorPrefs.getString(app, "APPLICATION_MODE"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sleep diary") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sleep diary").performClick();
        waitFor(() -> Host.texts(again).contains("Hours slept"));
        answer(again, "Hours slept", "7");
        // The subscriber is registered before Done so the event posted after the save is not
        // missed, and unregistered after so it does not outlive the test.
        Saves saves = new Saves();
        EventBus.getDefault().register(saves);
        again.findViewById(R.id.btnDone).performClick();
        waitFor("the server's answer to the save", () -> saves.done > 0);
        EventBus.getDefault().unregister(saves);

        assertEquals("SLEEP01.json", stored("researchAnswers", "patientId", id).get("projectCode").getAsString());
        // the lung study's answers were not sent, and the phone still counts them as unsent
        assertEquals(1, Host.server().table("researchAnswers").stream().filter(r -> id.equals(r.get("patientId").getAsString())).count());
        assertEquals("false", synced(id, "LUNG01.json"));
    }

    // ----- helpers

    /** Counts the questionnaire saves the server accepted, as the app posts them. */
    public static class Saves {
        /**
         * Read by the test thread in its wait loop; it only rises.
         */
        int done;

        @Subscribe
        public void onEvent(Event event) {
            // Only events with this status value are counted; any other status is ignored.
            if (event.getStatus() == 2336) {
                done++;
            }
        }
    }

    /**
     * The sync flag the phone keeps with the patient's answers to the project, read after the Room work
     * the app queued on AsyncTask's serial executor before.
     */
    private String synced(String patientId, String projectCode) throws Exception {
        // Runs on AsyncTask's serial executor, so it reads after the Room work queued before it;
        // it returns the first row whose project code matches, or null when none does.
        FutureTask<String> read = new FutureTask<>(() -> {
            for (DatabaseLocalQuestion row : QuestionnaireDatabase.getDatabase(app).questionnaireDao().getQuestionnaire(patientId)) {
                if (projectCode.equals(row.getProjectCode())) {
                    return row.getSynced();
                }
            }
            return null;
        });
        AsyncTask.execute(read);
        // Waits at most 20 seconds; on timeout get throws TimeoutException, failing the test.
        return read.get(20, TimeUnit.SECONDS);
    }

    /** A questionnaire the research team offers besides the lung study's. */
    private static void offer(String projectCode, String questionnaire) {
        JsonObject offered = new JsonObject();
        offered.addProperty("projectCode", projectCode);
        // Re-serialised like FORM in setUp, so single-quoted input is stored as standard JSON.
        offered.addProperty("questionnaire", JsonParser.parseString(questionnaire).toString());
        Host.server().table("researchQuestionnaires").add(offered);
    }

    /** The questionnaires the app keeps on the phone for the patient (Room localQuestionDB), as text. */
    private String kept(String patientId) {
        try {
            // The query runs on a fresh single thread, since Room rejects queries on the main
            // thread by default; rows are joined with newlines, and a null questionnaire becomes
            // the text "null".
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> java.util.Arrays.stream(
                    com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.QuestionnaireDatabase.getDatabase(app)
                            .questionnaireDao().getQuestionnaire(patientId)).map(r -> String.valueOf(r.getQuestionnaire()))
                    .collect(java.util.stream.Collectors.joining("\n"))).get();
        } catch (Exception e) {
            // Any failure of the query or its thread fails the test with the cause attached.
            throw new IllegalStateException(e);
        }
    }

    private QuestFormActivityJiyyo openForm(JsonObject patient) {
        // The lung study's form and its required first question, used by most tests.
        return openForm(patient, "Baseline visit", "Participant name *");
    }

    /** Opens the patient's questionnaire screen, picks the form and waits for its question. */
    private QuestFormActivityJiyyo openForm(JsonObject patient, String formName, String question) {
        clickText(dashboard, "My Patients");
        // The dashboard's click starts the patients screen, so its intent is taken at once rather
        // than polled.
        Activity opd = open(ProviderManageOPDActivity.class, shadowOf(app).getNextStartedActivity());
        String name = patient.get("patientName").getAsString();
        waitFor(() -> Host.texts(opd).contains(name));
        clickText(opd, name);
        // The patient's file screen starts only once the name is tapped, so follow polls for it.
        Activity file = follow(ProviderViewPatientActivity.class);
        waitFor(() -> Host.texts(file).contains(name));
        file.findViewById(R.id.questionButton).performClick();
        QuestFormActivityJiyyo form = follow(QuestFormActivityJiyyo.class);
        // the research team's forms are offered in a dialog; the form is picked there
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), formName) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), formName).performClick();
        // a required question is marked with a star
        waitFor(() -> Host.texts(form).contains(question));
        return form;
    }

    /** Types into the answer field of the question and leaves the field, as a user moving on does. */
    private static void answer(Activity form, String question, String text) {
        // Climbs from the question's text to the row that holds its answer field; questions
        // without such a field never end the loop.
        View row = find(form.getWindow().getDecorView(), question);
        while (row.findViewById(R.id.editQuestAns) == null) {
            row = (View) row.getParent();
        }
        EditText field = row.findViewById(R.id.editQuestAns);
        // The field gets focus before the text is set and loses it after, so any handling tied to
        // leaving the field runs; idle then runs the work that posts.
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        idle();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed or absent dialog gives an empty string, so contains checks fail rather than
        // throw.
        if (d == null || !d.isShowing()) {
            return "";
        }
        return String.join("\n", texts(d.getWindow().getDecorView(), new java.util.ArrayList<>()));
    }

    /**
     * Depth-first walk collecting every TextView's text in layout order, which includes buttons
     * and edit fields as TextView subclasses.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A patient of the doctor's clinic, with a research questionnaire assigned by the research team. */
    private JsonObject patient(String name) {
        // The patient is built for the signed-in doctor's "idn" and marked "Pending" for the lung
        // project code only.
        JsonObject p = ProviderPatientWorkTest.patient(name, doctor.get("idn").getAsString());
        JsonObject status = new JsonObject();
        status.addProperty("LUNG01.json", "Pending");
        p.add("questionnaireStatus", status);
        return p;
    }


    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        // The intent must name the expected class; a null intent fails the assertion before
        // getComponent is called.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume; idle then runs work the
        // screen posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so starts of other classes
            // are dropped while polling.
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return open(type, next[0]);
    }
}
