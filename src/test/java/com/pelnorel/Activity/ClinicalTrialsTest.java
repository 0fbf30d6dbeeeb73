/*
 * Robolectric tests that sign a lab account in with its mobile number and walk from the lab
 * dashboard through settings to the clinical trials list, which setUp leaves in the trials field.
 * Each test then drives the real screens to add, edit and delete trials, add a questionnaire and
 * its questions, share it with a patient, or fill a form. The tests confirm what was sent by
 * reading the test server's tables through stored and its call log. Helpers open each next screen
 * with SignIn.follow and return with SignIn.back, so trials is reassigned every time the list is
 * shown again, and later helpers act on that current instance.
 */
package com.pelnorel.Activity;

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
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.lab.LabDashboardActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import com.calsafen.jiyyo.care_provider.ProviderPatientWorkTest;

import standin.host.Host;
import standin.host.SignIn;

/**
 * Clinical trials: from settings, a provider signed in with a mobile number (the code shows
 * the clinical trials only to such user names) creates, edits and deletes trials, adds a questionnaire to
 * one and questions of two types to it. Settings is reached from the lab dashboard, the screen of the app
 * that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicalTrialsTest {

    private Application app;
    private JsonObject user;
    /**
     * The trials list now on screen; addTrial and the tests reassign it after each return so that
     * rowView and clickAdd act on the live instance.
     */
    private Activity trials;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh lab account, so stored rows from other tests do not share its
        // user id.
        user = SignIn.newAccount("lab");
        Activity login = SignIn.loginScreen(app, "lab");
        // The account's mobile number is typed as the user name, together with its password.
        SignIn.type(login, user.get("mobile").getAsString(), user.get("password").getAsString());
        login.findViewById(R.id.loginButton).performClick();
        Activity dashboard = SignIn.follow(app, login, LabDashboardActivity.class);
        // the dashboard shows its tiles a moment later
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // After the 300 ms idle the settings button is in place to click.
        dashboard.findViewById(R.id.SettingsButton).performClick();
        Activity settings = SignIn.follow(app, dashboard, SettingsActivity.class);
        settings.findViewById(R.id.clinicalTrialButton).performClick();
        trials = SignIn.follow(app, settings, ClinicalTrials.class);
    }

    @Test
    public void aTrialIsCreatedEditedAndDeletedAndTheListFollows() {
        // an empty form gets the code's message and sends nothing
        trials.findViewById(R.id.addtrail).performClick();
        Activity add = SignIn.follow(app, trials, AddClinicalTrail.class);
        add.findViewById(R.id.trail_submit).performClick();
        assertEquals("Please fill in all fields, and try again", ShadowToast.getTextOfLatestToast());
        // No recorded call to the add endpoint shows that the form stopped before sending.
        assertTrue(Host.server().calls("jws/clinicalTrial/addClinicalTrial").isEmpty());

        // The first add reuses the form opened for the empty-form check, and the second opens a
        // new form through clickAdd from the refreshed list.
        trials = addTrial(add, "Asthma Trial", "Inhaler adherence");
        addTrial(clickAdd(), "Diabetes Trial", "Diet and HbA1c");
        JsonObject asthma = stored("clinicalTrials", "name", "Asthma Trial");
        // The stored trial records the signed-in user's id as addedByUserId and the typed
        // description as desc.
        assertEquals(user.get("id").getAsString(), asthma.get("addedByUserId").getAsString());
        assertEquals("Inhaler adherence", asthma.get("desc").getAsString());
        waitFor(() -> Host.texts(trials).contains("Clinical Trial : Diabetes Trial"));

        // The row's menu button is pressed first, then edit in the same row, which is found again
        // by its title.
        rowView("Clinical Trial : Asthma Trial").findViewById(R.id.silverDotButton).performClick();
        rowView("Clinical Trial : Asthma Trial").findViewById(R.id.editButton).performClick();
        Activity edit = SignIn.follow(app, trials, EditMyClinicalTrial.class);
        assertEquals("Asthma Trial", ((TextView) edit.findViewById(R.id.name)).getText().toString());
        ((TextView) edit.findViewById(R.id.name)).setText("Asthma Trial Phase 2");
        edit.findViewById(R.id.edit_submit).performClick();
        // Polls the stored trial's name until the edit reaches the server.
        waitFor(() -> "Asthma Trial Phase 2".equals(asthma.get("name").getAsString()));
        // SignIn.back returns the list screen underneath, which must then show the new title.
        trials = SignIn.back(edit);
        waitFor(() -> Host.texts(trials).contains("Clinical Trial : Asthma Trial Phase 2"));

        rowView("Clinical Trial : Diabetes Trial").findViewById(R.id.silverDotButton).performClick();
        rowView("Clinical Trial : Diabetes Trial").findViewById(R.id.deleteButton).performClick();
        // Runs the posted work so that the delete confirmation is the latest dialog.
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.deleteReminderButton).performClick();
        // The stored row is gone before the list is checked, and the renamed trial must remain
        // listed.
        waitFor(() -> stored("clinicalTrials", "name", "Diabetes Trial") == null);
        waitFor(() -> !Host.texts(trials).contains("Clinical Trial : Diabetes Trial"));
        assertTrue(Host.texts(trials).contains("Clinical Trial : Asthma Trial Phase 2"));
    }

    @Test
    public void aQuestionnaireInATrialTakesATextAndACategoricalQuestion() {
        Activity mine = baselineQuestionnaireListed();
        JsonObject trial = stored("clinicalTrials", "name", "Asthma Trial");
        JsonObject questionnaire = stored("questionnaires", "name", "Baseline");
        // The questionnaire is linked to its trial through clinicalTrialId.
        assertEquals(trial.get("id").getAsString(), questionnaire.get("clinicalTrialId").getAsString());

        clickText(mine, "QuestionnaireCt : Baseline");
        Activity prepare = SignIn.follow(app, mine, PrePareQuestionnaire.class);
        // Each addQuestion call returns the preparation screen shown again, and the next call
        // starts from it.
        prepare = addQuestion(prepare, "Age", "Age in years", "Text", null);
        prepare = addQuestion(prepare, "Smoker", "Smoking status", "Categorical", new String[]{"Never", "Former", "Current"});

        JsonObject age = stored("questions", "name", "Age");
        assertEquals("Text", age.get("type").getAsString());
        assertEquals(questionnaire.get("id").getAsString(), age.get("questionnaireId").getAsString());
        JsonObject smoker = stored("questions", "name", "Smoker");
        assertEquals("Categorical", smoker.get("type").getAsString());
        // The middle category is checked as a substring of the stored categories JSON.
        assertTrue(smoker.get("categories").toString(), smoker.get("categories").toString().contains("Former"));
        Activity questions = prepare;
        waitFor(() -> Host.texts(questions).contains("Age") && Host.texts(questions).contains("Smoker"));
    }

    @Test
    public void aQuestionSubmittedWithNoQuestionTypeToPickGetsTheCodesMessage() {
        // the questionnaire server offers no question types yet, so the type spinner stays empty
        Host.server().table("questionTypes").clear();
        Activity list = baselineQuestionnaireListed();
        clickText(list, "QuestionnaireCt : Baseline");
        Activity prepare = SignIn.follow(app, list, PrePareQuestionnaire.class);

        prepare.findViewById(R.id.addquestion).performClick();
        Activity add = SignIn.follow(app, prepare, AddQuestion.class);
        Spinner types = add.findViewById(R.id.type);
        // Waits only for the adapter to exist, unlike addQuestion, which needs more than one
        // entry; here no type is picked.
        waitFor(() -> types.getAdapter() != null);
        type(add, R.id.name, "Age");
        type(add, R.id.des, "Age in years");
        add.findViewById(R.id.question_submit).performClick();
        idle();
        // With a name and description but no type, the form shows the missing-fields message,
        // stays open and sends nothing.
        assertEquals("Please fill in all fields, and try again", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(Host.server().calls("jws/question/addQuestion").isEmpty());
    }

    @Test
    public void aQuestionnaireIsSharedWithAPatientPickedFromThePatientList() {
        // The patient is created with the lab user's idn, so it can be picked from the patient
        // list below.
        JsonObject asha = ProviderPatientWorkTest.patient("Asha Rao", user.get("idn").getAsString());

        Activity list = baselineQuestionnaireListed();

        View row = find(list.getWindow().getDecorView(), "QuestionnaireCt : Baseline");
        // Climbs from the title text to the nearest ancestor holding the Add button, which is the
        // whole row.
        while (row.findViewById(R.id.Add) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.silverDotButton).performClick();
        row.findViewById(R.id.Add).performClick();
        idle();
        // The share confirmation uses the deleteReminderButton id for its confirm button, and
        // pressing it opens the patient list.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        Activity pick = SignIn.follow(app, list, com.calsafen.jiyyo.care_provider.ProviderManageOPDActivity.class);
        waitFor(() -> Host.texts(pick).contains("Asha Rao"));
        clickText(pick, "Asha Rao");

        JsonObject[] shared = new JsonObject[1];
        // The shared row is found by the patient's id in connectedPatient and must point at
        // Baseline and at the lab user as connectedDoctor.
        waitFor(() -> (shared[0] = stored("sharedQuestionnaires", "connectedPatient", asha.get("id").getAsString())) != null);
        assertEquals(stored("questionnaires", "name", "Baseline").get("id").getAsString(), shared[0].get("questionnaireId").getAsString());
        assertEquals(user.get("id").getAsString(), shared[0].get("connectedDoctor").getAsString());
        waitFor(() -> pick.isFinishing() && ShadowToast.showedToast("Questionnaire shared"));
    }

    @Test
    @Config(qualifiers = "h1600dp") // the whole form on one screen
    public void aFilledFormSavesItsNumericAnswerAndEachCategoricalQuestionOffersItsOwnChoices() {
        // the doctor's questions, as the question editor stores them
        String doctorId = user.get("id").getAsString();
        // A random questionnaire id keeps these four questions apart from any other rows in the
        // table.
        String questionnaireId = UUID.randomUUID().toString();
        question(doctorId, questionnaireId, "Age", "Numeric");
        question(doctorId, questionnaireId, "Weight", "Numeric"); // left blank
        question(doctorId, questionnaireId, "Smoker", "Categorical", "Never", "Current");
        question(doctorId, questionnaireId, "Diet", "Categorical", "Veg", "Mixed");

        // the form as the patient's list of shared questionnaires opens it
        Intent open = new Intent(app, com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.QuestFormActivityCt.class)
                .putExtra("patientId", "patient-1").putExtra("doctorId", doctorId)
                .putExtra("id", questionnaireId).putExtra("nameofquestion", "Baseline");
        // Opened directly with the extras the patient's list passes, rather than through a click.
        Activity form = Robolectric.buildActivity(com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.QuestFormActivityCt.class, open).setup().get();
        // Waits for the last question and its last choice, so every row is bound before rows are
        // indexed.
        waitFor(() -> Host.texts(form).contains("Diet") && Host.texts(form).contains("Mixed"));
        assertTrue(Host.texts(form).toString(), Host.texts(form).contains("Never") && Host.texts(form).contains("Current"));

        RecyclerView questions = form.findViewById(R.id.recyclerViewForm);
        ((TextView) questions.getChildAt(0).findViewById(R.id.editQuestAns)).setText("42");
        find(questions.getChildAt(2), "Current").performClick();
        form.findViewById(R.id.btnDone).performClick();

        JsonObject[] saved = new JsonObject[1];
        waitFor(() -> (saved[0] = stored("filledQuestionnaires", "patientId", "patient-1")) != null);
        String answers = saved[0].get("filledQuestionnaire").toString();
        assertTrue(answers, answers.contains("\"question\":\"Age\",\"answer\":\"42\""));
        assertTrue(answers, answers.contains("\"question\":\"Smoker\",\"answer\":\"Current\""));
        // Blank Weight must leave no answer entry in the saved JSON.
        assertFalse(answers, answers.contains("\"question\":\"Weight\",\"answer\""));
    }

    // ----- helpers

    /** A question of the doctor's questionnaire, with its categories. */
    private static void question(String doctorId, String questionnaireId, String name, String type, String... categories) {
        // Builds a question row as the question editor stores it, with a fresh id, the name reused
        // as desc, and the owner and questionnaire ids.
        JsonObject row = new JsonObject();
        row.addProperty("id", UUID.randomUUID().toString());
        row.addProperty("name", name);
        row.addProperty("desc", name);
        row.addProperty("type", type);
        row.addProperty("addedByUserId", doctorId);
        row.addProperty("questionnaireId", questionnaireId);
        // A categories array is added only when choices are given, with each choice as an object
        // holding a value field.
        if (categories.length > 0) {
            com.google.gson.JsonArray values = new com.google.gson.JsonArray();
            for (String c : categories) {
                JsonObject v = new JsonObject();
                v.addProperty("value", c);
                values.add(v);
            }
            row.add("categories", values);
        }
        Host.server().table("questions").add(row);
    }

    /** Adds the trial "Asthma Trial" and in it the questionnaire "Baseline"; returns the questionnaire list showing it. */
    private Activity baselineQuestionnaireListed() {
        trials = addTrial(clickAdd(), "Asthma Trial", "Inhaler adherence");
        waitFor(() -> Host.texts(trials).contains("Clinical Trial : Asthma Trial"));
        // Clicking the trial's title opens its questionnaire list.
        clickText(trials, "Clinical Trial : Asthma Trial");
        Activity mine = SignIn.follow(app, trials, MyQuestionnaire.class);
        mine.findViewById(R.id.addquestionnaire).performClick();
        Activity addQ = SignIn.follow(app, mine, AddMyQuestionnaire.class);
        type(addQ, R.id.name, "Baseline");
        type(addQ, R.id.des, "First visit");
        addQ.findViewById(R.id.question_submit).performClick();
        // Waits for the add form to close before going back, so the list shown is the one after
        // the save.
        waitFor(addQ::isFinishing);
        Activity list = SignIn.back(addQ);
        waitFor(() -> Host.texts(list).contains("QuestionnaireCt : Baseline"));
        return list;
    }

    private Activity clickAdd() {
        // Opens the add-trial form from whichever list trials currently holds.
        trials.findViewById(R.id.addtrail).performClick();
        return SignIn.follow(app, trials, AddClinicalTrail.class);
    }

    /** Fills the add-trial form and sends it; returns the trial list shown again. */
    private Activity addTrial(Activity add, String name, String desc) {
        type(add, R.id.name, name);
        type(add, R.id.des, desc);
        add.findViewById(R.id.trail_submit).performClick();
        // The form closes on success and the toast is read afterwards, so it is the add's own
        // message.
        waitFor(add::isFinishing);
        assertEquals("Clinical trial added", ShadowToast.getTextOfLatestToast());
        trials = SignIn.back(add);
        return trials;
    }

    private Activity addQuestion(Activity prepare, String name, String desc, String type, String[] categories) {
        prepare.findViewById(R.id.addquestion).performClick();
        Activity add = SignIn.follow(app, prepare, AddQuestion.class);
        Spinner types = add.findViewById(R.id.type);
        // The types come from the server, so the wait needs more than one entry before picking.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() > 1);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            // Matches the type by its text; the loop does not stop at a match, so if two entries
            // match, the last one is selected.
            if (type.equals(types.getAdapter().getItem(i).toString())) {
                types.setSelection(i);
            }
        }
        // Lets the selection settle before the fields are typed.
        idle();
        type(add, R.id.name, name);
        type(add, R.id.des, desc);
        add.findViewById(R.id.question_submit).performClick();
        idle();
        // A Categorical question opens a dialog with three category fields, so categories must
        // hold at least three values; Text questions pass null and skip this.
        if (categories != null) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.first_category_itemName)).setText(categories[0]);
            ((TextView) dialog.findViewById(R.id.second_category_itemName)).setText(categories[1]);
            ((TextView) dialog.findViewById(R.id.third_category_itemName)).setText(categories[2]);
            dialog.findViewById(R.id.saveBtn).performClick();
        }
        // Returns only after the question is stored and the form has closed.
        waitFor(() -> stored("questions", "name", name) != null);
        waitFor(add::isFinishing);
        return SignIn.back(add);
    }

    private View rowView(String title) {
        View v = find(trials.getWindow().getDecorView(), title);
        // Fails early with the title if that text is not on screen, then climbs to the ancestor
        // holding the edit button, which is the row.
        assertNotNull(title, v);
        while (v.findViewById(R.id.editButton) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Casts to TextView, so it also fills EditText fields.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

}
