package com.calsafen.jiyyo.care_provider.questionnaire;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.DatabaseLocalQuestion;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.QuestionnaireDatabase;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.QuestionnaireOutputModel;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Answers;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Forms;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Inputs;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Jumps;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.QuestionProjectForm;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Questionnaire;
import com.calsafen.jiyyo.download.DownloadHelper;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Attachment;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class QuestFormActivityJiyyo extends ReferralCallActivity {

    private static final String TAG = QuestFormActivityJiyyo.class.getSimpleName();
    /**
     * Static so the static adapter below can add download receivers that this activity
     * unregisters. The list is shared by every instance.
     */
    private static final List<BroadcastReceiver> registeredBroadcastReceivers = new ArrayList<>();
    @BindView(R.id.spinnerCategory)
    Spinner     spinnerCategory;
    @BindView(R.id.txtFormName)
    TextView    txtFormName;
    @BindView(R.id.txtProjectCode)
    TextView    txtProjectCode;
    @BindView(R.id.linearlayoutHeadingTitle)
    LinearLayout linearlayoutHeadingTitle;
    @BindView(R.id.btnDone)
    Button             btnDone;
    @BindView(R.id.btnNext)
    Button             btnNext;
    @BindView(R.id.btnSave)
    Button             btnSave;
    @BindView(R.id.btnCancel)
    Button             btnCancel;
    @BindView(R.id.recyclerViewForm)
    RecyclerView recyclerViewForm;
    /**
     * Replaced by the project code of the form picked in the selection dialog.
     */
    String selectedProjectCode = "ICMR001.json";
    public List<String> categoryList = new ArrayList<>();
    public List<Inputs> arrJumpList = new ArrayList<>();
    private QuestAnsAdapterJiyyo questAnsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Context mContext;
    private int selectedCatPosition = 0;
    private String patientId = null;
    private String provideridfrompatient;
    final List<DatabaseLocalQuestion> allProjectQuestionnaire = new ArrayList<>();
    String localId;
    /**
     * -1 means no form chosen yet. Otherwise it holds the index into the selected project's form
     * list.
     */
    int selectFormPosition = -1;
    private boolean isMandatoryAnswerCheckApplicable = true;
    /**
     * Questionnaires the Submit button sent that the server has not accepted yet.
     */
    private int submitsUnconfirmed = 0;

    /**
     * Returns the visible required questions with no answer, in list order, highlighting them.
     * Readme and untyped questions, and children of those kinds, have their highlight cleared.
     */
    private List<Inputs> checkForMandatoryAnswersMissing(QuestAnsAdapter adapter) {

        List<Inputs> arr = adapter.getArrQuestAns();
        List<Inputs> missingAnswersList = new ArrayList<>();

        for (Inputs totalInputs : arr) {
            if (totalInputs == null) {
                continue;
            }

            String type = totalInputs.getType();
            String is_required = totalInputs.getIs_required();
            List<Answers> possible_answers = totalInputs.getPossible_answers();

            // Don't consider readme or questions without a type
            if (type == null || type.equalsIgnoreCase("readme")) {
                totalInputs.setHighlighted(false);
                continue;
            }

            // Hidden questions are skipped without touching their highlight, so a highlight set
            // before the question was hidden stays in place.
            if (!totalInputs.isVisible()) {
                continue;
            }
            checkForMissingAnswer(is_required, possible_answers, missingAnswersList, totalInputs);

            // A visible group is checked as a question itself and then child by child. Each child
            // gets the group's ref as its parent ref, which submitForm uses to tell whether the
            // first missing answer sits inside a group.
            if (type != null && type.equalsIgnoreCase("group") && totalInputs.isVisible()) {
                for (Inputs groupQuestion : totalInputs.getGroup()) {
                    groupQuestion.setParentRef(totalInputs.getRef());

                    String groupQuestionType = groupQuestion.getType();
                    String groupQuestionIsRequired = groupQuestion.getIs_required();
                    List<Answers> groupQuestionPossibleAnswers = groupQuestion.getPossible_answers();

                    if (groupQuestionType == null || groupQuestionType.equalsIgnoreCase("readme") || !groupQuestion.isVisible()) {
                        groupQuestion.setHighlighted(false);
                        continue;
                    }
                    checkForMissingAnswer(groupQuestionIsRequired, groupQuestionPossibleAnswers, missingAnswersList, groupQuestion);
                }
            }
        }
        return missingAnswersList;
    }

    /**
     * Only the text "true", in any case, makes a question required. Every other path clears the
     * highlight, so answering a question removes the mark left by an earlier failed submit.
     */
    private void checkForMissingAnswer(String is_required, List<Answers> possible_answers, List<Inputs> missingAnswersList, Inputs totalInputs) {
        if (is_required != null && "true".equalsIgnoreCase(is_required)) {
            if (!isAnswered(possible_answers)) {
                totalInputs.setHighlighted(true);
                missingAnswersList.add(totalInputs);
            } else {
                totalInputs.setHighlighted(false);
            }
        } else {
            totalInputs.setHighlighted(false);
        }
    }

    /**
     * Returns the first row whose project code matches, ignoring case, or null when none does.
     */
    private DatabaseLocalQuestion getDatabaseLocalQuestion(final List<DatabaseLocalQuestion> allProjectQuestionnaire, String selectedProjectCode) {

        for (DatabaseLocalQuestion databaseLocalQuestion : allProjectQuestionnaire) {
            if (databaseLocalQuestion.getProjectCode().equalsIgnoreCase(selectedProjectCode)) {
                return databaseLocalQuestion;
            }
        }
        return null;
    }

    /**
     * Returns the rows for this patient and the logged-in provider user, possibly empty.
     */
    private DatabaseLocalQuestion[] getQuestionnaireFromRoomDB() {
        Log.d("Offline", "loading questionnaire from local db for patient : " + patientId);
        DatabaseLocalQuestion[] questionnaireDatabases = QuestionnaireDatabase.getDatabase(this).questionnaireDao().getQuestionnaire(patientId, DoctorPrefs.getProviderLoginResponse(mContext).getUserId());
        return questionnaireDatabases;
    }

    /**
     * A new adapter replaces the old one on every call. It is first called from onCreate with an
     * empty list and no project code, so the list has an adapter before any form loads.
     */
    private void initQuestionsRecyclerView(List<Inputs> data, List<Inputs> inputsList, String projectCode) {
        Log.d("selectedProjectCode", "1 : " + projectCode);
        questAnsAdapter = new QuestAnsAdapterJiyyo(this, data, inputsList, allProjectQuestionnaire, projectCode, selectFormPosition, patientId);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewForm.setLayoutManager(linearLayoutManager);
        recyclerViewForm.setAdapter(questAnsAdapter);
        recyclerViewForm.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Focus moves into rows only while the list is idle, so an edit field does not
                // take focus and open the keyboard mid-scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Allow changing of edit text at the end of scrolling
                    recyclerViewForm.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                } else {
                    if (recyclerViewForm.getDescendantFocusability() == ViewGroup.FOCUS_AFTER_DESCENDANTS) {
                        // Don't allow edit text when scrolling
                        recyclerViewForm.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    }
                }
            }
        });
    }

    private void initView() {

        if (homeButton != null) {
            homeButton.setVisibility(View.GONE);
        }
        if (notificationButton != null) {
            notificationButton.setVisibility(View.GONE);
        }
        if (profileButton != null) {
            profileButton.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty answer lists count as unanswered. One selected option or one non-blank single
     * answer is enough.
     */
    private boolean isAnswered(List<Answers> possible_answers) {
        if (possible_answers == null || possible_answers.isEmpty()) {
            return false;
        }
        Answers answers;
        for (Iterator<Answers> iterator = possible_answers.iterator(); iterator.hasNext(); ) {
            answers = iterator.next();
            if (answers.selected_answer || !AppUtils.isBlank(answers.single_answer)) {
                return true;
            }
        }
        return false;
    }

    private void loadAnswerFromServer() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("Questionnaire", "Calling : loadAnswerFromServer : patientId = " + patientId);
                    ModelManager.getInstance().getQuestionnaireManager().getAllQuestionnairesAnswer(patientId, QuestFormActivityJiyyo.this, progressView);
                } catch (Exception e) {
                    AppUtils.reportError(e, QuestFormActivityJiyyo.this, progressView);
                }
            }
        });
    }

    private void loadFormData(final Forms forms, final int i, final String projectCode) {
        try {
            linearlayoutHeadingTitle.setVisibility(View.VISIBLE);
            txtProjectCode.setText(projectCode.replace(".json", ""));
            txtProjectCode.setVisibility(View.GONE);
            txtFormName.setText(forms.getName());
            txtFormName.setVisibility(View.GONE);

            {
                // The category and jump lists are built off the UI thread. The adapter and spinner
                // are then built on the UI thread from the finished lists.
                new Thread(new Runnable() {
                    public void run() {
                        // Index 0 is this placeholder, which is why the spinner listener ignores
                        // position 0. Entries are only appended here, never cleared.
                        categoryList.add("Select Question Category");

                        boolean isCategory;
                        for (Inputs questionList : forms.getInputs()) {
                            if (questionList == null) {
                                continue;
                            }
                            if ("group".equalsIgnoreCase(questionList.getType())) {

                                isCategory = false;

                                // A group whose own ref is the target of one of its jumps is kept
                                // out of the category list. It is hidden from categories and
                                // collected once in arrJumpList for the adapter. Every other group
                                // adds its question text as a category, skipping duplicates.
                                for (Jumps jumpData : questionList.getJumps()) {
                                    if (questionList.getRef().equalsIgnoreCase(jumpData.getTo())) {
                                        if (!arrJumpList.contains(questionList)) {
                                            questionList.setCatVisible(false);
                                            arrJumpList.add(questionList);
                                        }
                                        isCategory = true;
                                    }
                                }
                                if (!categoryList.contains(questionList.getQuestion()) && !isCategory) {
                                    questionList.setCatVisible(true);
                                    categoryList.add(questionList.getQuestion());
                                }
                            }
                        }
                        QuestFormActivityJiyyo.this.runOnUiThread(new Runnable() {
                            public void run() {
                                screenTitleTextView.setText(forms.getName());
                                initQuestionsRecyclerView(forms.getInputs(), arrJumpList, projectCode);
                                ArrayAdapter<String> adapterCategory = new ArrayAdapter<>(QuestFormActivityJiyyo.this, android.R.layout.simple_list_item_1, categoryList);
                                adapterCategory.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerCategory.setAdapter(adapterCategory);

                                // The spinner is shown only when at least one real category
                                // follows the placeholder.
                                if (categoryList != null && categoryList.size() > 1) {
                                    spinnerCategory.setVisibility(View.VISIBLE);
                                } else {
                                    spinnerCategory.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    private void loadJsonData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadQuestionnaire();
            }
        }).start();
    }

    /**
     * Local rows win. Only when none exist for this patient and user is the server asked: in
     * offline mode for the questionnaires, otherwise for saved answers. Runs on a background
     * thread, because the Room query executes on the caller's thread.
     */
    private void loadQuestionnaire() {
        try {
            final List<DatabaseLocalQuestion> arrQuestFormDBModel = new ArrayList<>(Arrays.asList(getQuestionnaireFromRoomDB()));

            if (arrQuestFormDBModel != null && arrQuestFormDBModel.size() > 0) {
                showFormSelection(arrQuestFormDBModel);
                showLog("Array" + arrQuestFormDBModel.toString());
                return;
            } else {
                if (arrQuestFormDBModel == null || arrQuestFormDBModel.size() <= 0) {
                    Log.d("Questionnaire", "Loading the loadAnswerFromServer");

                    if (AppUtils.isOfflineMode(mContext)) {
                        Log.d("Offline", "Loading the questionnaire for offline mode");
                        loadQuestionnaireFromServer();
                        return;
                    }

                    loadAnswerFromServer();
                    return;
                }

            }

        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    private void loadQuestionnaireFromServer() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String doctorID;
                    // When the current profile is a patient, questionnaires are fetched for the
                    // doctor id passed in the intent. Otherwise the stored user id is used.
                    String current_role_type = DoctorPrefs.getString(getApplicationContext(), "ProfileType");

                    if (current_role_type.equalsIgnoreCase("Patient")) {
                        doctorID = provideridfrompatient;
                    } else {
                        doctorID = DoctorPrefs.getString(getApplicationContext(), "USERID");
                    }

                    ModelManager.getInstance().getQuestionnaireManager().getAllQuestionnaires(QuestFormActivityJiyyo.this, doctorID, progressView);
                } catch (Exception e) {
                    AppUtils.reportError(e, QuestFormActivityJiyyo.this, progressView);
                }
            }
        });
    }

    /**
     * Copies the adapter's current answers into the selected form and updates the local row.
     * Unless localCopyOnly is set, it then sends the questionnaire to the server on the UI thread.
     */
    private boolean saveQuestionnaire(final boolean localCopyOnly, final String questionnaireStatus) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d("selectedProjectCode", "6 : " + selectedProjectCode);
                final DatabaseLocalQuestion databaseLocalQuestion = getDatabaseLocalQuestion(allProjectQuestionnaire, selectedProjectCode);

                if (databaseLocalQuestion != null) {
                    final Questionnaire questionnaire = databaseLocalQuestion.getQuestionnaire();
                    // Nothing is saved until a form has been picked: selectFormPosition stays -1
                    // until then, and the row is looked up by the selected project code.
                    if (questionnaire != null && questAnsAdapter != null && selectFormPosition > -1) {
                        // A form already marked "submitted" (any case) keeps that status, so a
                        // later Draft save from Back or Save cannot downgrade it. The inputs below
                        // are written back either way.
                        if (!"submitted".equalsIgnoreCase(questionnaire.getData().getProject().getForms().get(selectFormPosition).getStatus())) {
                            questionnaire.getData().getProject().getForms().get(selectFormPosition).setStatus(questionnaireStatus);
                        }
                        boolean sync = !AppUtils.isOfflineMode(QuestFormActivityJiyyo.this);
                        questionnaire.getData().getProject().getForms().get(selectFormPosition).setInputs((ArrayList<Inputs>) questAnsAdapter.getArrQuestAns());

                        // The whole questionnaire is written back as its toString() text under
                        // patient, logged-in user and project code. The sync flag is stored as the
                        // text "true" or "false", and is "true" only when the app is not in
                        // offline mode.
                        QuestionnaireDatabase.getDatabase(QuestFormActivityJiyyo.this).questionnaireDao().updateRow(questionnaire.toString(), patientId, DoctorPrefs.getProviderLoginResponse(mContext).getUserId(), selectedProjectCode, sync + "");

                        if (!localCopyOnly) {
                            QuestFormActivityJiyyo.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Answers under this fixed ref are joined into one string
                                        // and sent next to the full questionnaire text. The status
                                        // sent is the questionnaire-level status, not the form
                                        // status set above. It becomes "QuestionnaireDraft"
                                        // whenever the check on the next line holds.
                                        List<Answers> answersForRef = AppUtils.getAnswersForRef("b8cf3275316a4f469d36973e27748f60_5b5f140d57fc8_5b5f14482047b", questionnaire);
                                        Log.d("Answers", answersForRef.toString());
                                        String joinedSelectedAnswers = AppUtils.joinSelectedAnswers(answersForRef);
                                        Log.d("Answers", joinedSelectedAnswers);
                                        String questionnaireStatus = questionnaire.getStatus();

                                        if (org.apache.commons.lang3.StringUtils.isEmpty(questionnaireStatus)) {
                                            questionnaireStatus = "QuestionnaireDraft";
                                        }

                                        ModelManager.getInstance().getQuestionnaireManager().callSaveQuestionnaireAnswer(mContext, patientId,
                                                DoctorPrefs.getProviderLoginResponse(mContext).getUserId(),
                                                databaseLocalQuestion.getLocalId(),
                                                selectedProjectCode,
                                                joinedSelectedAnswers,
                                                questionnaireStatus,
                                                questionnaire.toString());
                                    } catch (Exception e) {
                                        AppUtils.reportError(e, QuestFormActivityJiyyo.this, progressView);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }).start();
        // This always returns true at once. The save runs on its own thread, so callers get no
        // result from it and do not wait for it.
        return true;
    }

    private void setListener() {
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Position 0 is the "Select Question Category" placeholder.
                if (arg2 == 0) {
                    return;
                }
                final String selectedDropDownItem = arg0.getSelectedItem().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (questAnsAdapter == null || questAnsAdapter.getItemCount() <= 0) {
                            return;
                        }
                        for (Inputs qa : questAnsAdapter.getArrQuestAns()) {
                            if (qa != null && qa.getQuestion().equalsIgnoreCase(selectedDropDownItem)) {
                                selectedCatPosition = questAnsAdapter.getArrQuestAns().indexOf(qa);
                                break;
                            }
                        }
                        QuestFormActivityJiyyo.this.runOnUiThread(new Runnable() {
                            public void run() {
                                linearLayoutManager.scrollToPositionWithOffset(selectedCatPosition, 0);
                            }
                        });
                    }
                }).start();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (submitForm()) {
                    showOkMessage(QuestFormActivityJiyyo.this, "Your form submitted successfully.", false);
                    // The screen is restarted with only the patient id extra.
                    refereshActivity();
                } else {
                    AppUtils.showMessageDialog(QuestFormActivityJiyyo.this, "Please answer all mandatory questions.");
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppUtils.showMessageDialog(QuestFormActivityJiyyo.this, "Going to next questionnaire");
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toast is shown at once. The save itself finishes later on a background
                // thread.
                saveQuestionnaire(false, "Draft");
                AppUtils.showLongToast(QuestFormActivityJiyyo.this, "Your changes saved successfully.");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showCancelDialog();
            }
        });
    }

    /**
     * Fills each question with a placeholder answer: the first option of choice questions, and
     * "123" appended to text-like questions, including readme.
     */
    private void setupAnswerForTest(QuestAnsAdapter questAnsAdapter) {

        for (Inputs totalInputs : questAnsAdapter.getArrQuestAns()) {
            if (totalInputs == null) {
                continue;
            }

            String type = totalInputs.getType();
            if (type != null && type.equalsIgnoreCase("dropdown")) {
                for (Answers a : totalInputs.getPossible_answers()) {
                    a.setSelected_answer(true);
                    break;
                }
                totalInputs.setHighlighted(false);
            } else if (type != null && type.equalsIgnoreCase("checkbox")) {
                if (totalInputs.getPossible_answers().size() > 0) {
                    totalInputs.getPossible_answers().get(0).setSelected_answer(true);
                }
                totalInputs.setHighlighted(false);
            } else if (type != null && type.equalsIgnoreCase("radio")) {
                if (totalInputs.getPossible_answers().size() > 0) {
                    totalInputs.getPossible_answers().get(0).setSelected_answer(true);
                }
                totalInputs.setHighlighted(false);
            } else if (type != null && (type.equalsIgnoreCase("phone") ||
                    type.equalsIgnoreCase("integer") ||
                    type.equalsIgnoreCase("date") ||
                    type.equalsIgnoreCase("readme") ||
                    type.equalsIgnoreCase("decimal") ||
                    type.equalsIgnoreCase("text"))) {
                Answers a = new Answers();
                a.setSingle_answer("123");
                totalInputs.getPossible_answers().add(a);
                totalInputs.setHighlighted(false);
            } else if (type != null && type.equalsIgnoreCase("group")) {

                for (Inputs groupQuestion : totalInputs.getGroup()) {
                    String groupQuestionType = groupQuestion.getType();

                    if (groupQuestionType != null && groupQuestionType.equalsIgnoreCase("dropdown")) {
                        for (Answers a : groupQuestion.getPossible_answers()) {
                            a.setSelected_answer(true);
                            break;
                        }
                        totalInputs.setHighlighted(false);
                    } else if (groupQuestionType != null && groupQuestionType.equalsIgnoreCase("checkbox")) {
                        if (groupQuestion.getPossible_answers().size() > 0) {
                            groupQuestion.getPossible_answers().get(0).setSelected_answer(true);
                        }
                    } else if (groupQuestionType != null && groupQuestionType.equalsIgnoreCase("radio")) {
                        if (groupQuestion.getPossible_answers().size() > 0) {
                            groupQuestion.getPossible_answers().get(0).setSelected_answer(true);
                        }
                    } else if (groupQuestionType != null && (groupQuestionType.equalsIgnoreCase("phone") ||
                            groupQuestionType.equalsIgnoreCase("integer") ||
                            groupQuestionType.equalsIgnoreCase("date") ||
                            groupQuestionType.equalsIgnoreCase("readme") ||
                            groupQuestionType.equalsIgnoreCase("decimal") ||
                            groupQuestionType.equalsIgnoreCase("text"))) {
                        Answers a = new Answers();
                        a.setSingle_answer("123");
                        groupQuestion.getPossible_answers().add(a);
                        groupQuestion.setHighlighted(false);
                    }
                }
            }
        }
    }

    private void showCancelDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Are you sure you want to close the form without submitting it ?");
        // YES finishes directly, so the Draft save done in onBackPressed does not happen here.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                QuestFormActivityJiyyo.this.finish();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * Replaces the loaded rows the save and submit paths search. Projects are deduplicated with
     * QuestionProjectForm.equals. Callers run on background and UI threads, so the dialog is
     * always posted to the UI thread.
     */
    private void showFormSelection(final List<DatabaseLocalQuestion> arrQuestFormDBModel) {
        allProjectQuestionnaire.clear();
        allProjectQuestionnaire.addAll(arrQuestFormDBModel);

        final List<QuestionProjectForm> arrProjectFrm = new ArrayList<>();

        for (DatabaseLocalQuestion databaseLocalQuestion : arrQuestFormDBModel) {
            QuestionProjectForm databaseProjectCode = new QuestionProjectForm();
            databaseProjectCode.setProjectCode(databaseLocalQuestion.getProjectCode());
            databaseProjectCode.setProjectName(databaseLocalQuestion.getQuestionnaire().getData().getProject().getName());
            databaseProjectCode.setArrForms(databaseLocalQuestion.getQuestionnaire().getData().getProject().getForms());
            if (!arrProjectFrm.contains(databaseProjectCode)) {
                Log.d("AcmeForm", databaseProjectCode.toString());
                arrProjectFrm.add(databaseProjectCode);
            }
        }

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showQuestionnaireDialog(arrProjectFrm);
            }
        });
    }

    private void showLog(String logMessage) {
        if (logMessage == null || logMessage.length() <= 0) {
            Log.d(TAG, "Trying to log empty or null log");
        } else {
            Log.d(TAG, logMessage);
        }
    }

    /**
     * When activityFinish is true the context must be an Activity, since OK casts it before
     * finishing.
     */
    public static void showOkMessage(final Context context, String msg, final boolean activityFinish) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("CareConnect");
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activityFinish) {
                            ((Activity) context).finish();
                        }
                        dialog.dismiss();
                    }
                });
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Returns false and scrolls to the first missing answer when a required question is
     * unanswered. Otherwise it starts a "Submitted" save and returns true before that save
     * completes.
     */
    private boolean submitForm() {

        List<Inputs> missingAnswers = null;
        // Check for mandatory answers
        if (isMandatoryAnswerCheckApplicable) {
            missingAnswers = checkForMandatoryAnswersMissing(questAnsAdapter);
        }

        // Some of the mandatory answers are missing
        // Move to the category where missing mandatory answers are there
        if (missingAnswers != null && !missingAnswers.isEmpty() && isMandatoryAnswerCheckApplicable) {

            // The adapter is redrawn so the highlights just set become visible.
            questAnsAdapter.notifyDataSetChanged();
            Inputs visibleGroupWithoutCat = questAnsAdapter.expandVisibleGroupForMissingAnswers(questAnsAdapter.getArrQuestAns());

            if (visibleGroupWithoutCat != null && visibleGroupWithoutCat.getType() != null && visibleGroupWithoutCat.getType().equalsIgnoreCase("group")) {

                Inputs missingAnswer = missingAnswers.get(0);

                // Only the first missing answer is considered. If it belongs to the group the
                // adapter expanded, the list scrolls to the group row; otherwise it scrolls to the
                // answer's own position.
                boolean isMissingQuestionAvailableInGroup = visibleGroupWithoutCat.getRef().equalsIgnoreCase(missingAnswer.getParentRef());

                if (isMissingQuestionAvailableInGroup) {
                    selectedCatPosition = questAnsAdapter.getArrQuestAns().indexOf(visibleGroupWithoutCat);
                } else {
                    selectedCatPosition = questAnsAdapter.getArrQuestAns().indexOf(missingAnswer);
                }
                linearLayoutManager.scrollToPositionWithOffset(selectedCatPosition, 0);

            } else {

                Inputs missingAnswer = missingAnswers.get(0);
                selectedCatPosition = questAnsAdapter.getArrQuestAns().indexOf(missingAnswer);
                linearLayoutManager.scrollToPositionWithOffset(selectedCatPosition, 0);
            }

            return false;
        }

        // Save the questionnaire locally and send it to the server
        saveQuestionnaire(false, "Submitted");

        return true;
    }

    /**
     * Marks every loaded project belonging to this patient as "QuestionnaireSubmitted", rewrites
     * its local row and sends it. Rows for other patients are skipped.
     */
    private void submitQuestionnaire() {
        Log.d("submitQuestionnaire", ", allProjectQuestionnaire : " + allProjectQuestionnaire);

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (allProjectQuestionnaire != null) {

                    for (DatabaseLocalQuestion databaseLocalQuestion : allProjectQuestionnaire) {
                        Log.d("submitQuestionnaire", "submitQuestionnaire 2 " + databaseLocalQuestion);

                        if (databaseLocalQuestion != null) {
                            if (patientId.equalsIgnoreCase(databaseLocalQuestion.getPatientId())) {
                                Questionnaire questionnaire = databaseLocalQuestion.getQuestionnaire();
                                Log.d("submitQuestionnaire", "submitQuestionnaire 3 " + questionnaire);

                                if (questionnaire != null) {
                                    questionnaire.setStatus("QuestionnaireSubmitted");

                                    boolean sync = !AppUtils.isOfflineMode(QuestFormActivityJiyyo.this);
                                    Log.d("submitQuestionnaire", "submitQuestionnaire 4");
                                    Log.d("submitQuestionnaire", "5 : " + questionnaire.getStatus());
                                    QuestionnaireDatabase.getDatabase(QuestFormActivityJiyyo.this).questionnaireDao().updateRow(questionnaire.toString(), patientId, DoctorPrefs.getProviderLoginResponse(mContext).getUserId(), databaseLocalQuestion.getProjectCode(), sync + "");
                                    Log.d("submitQuestionnaire", "submitQuestionnaire 5");

                                    submitQuestionnaireToServer(questionnaire);
                                }
                            }
                        }
                    }
                }
            }
        }).start();
    }

    private void submitQuestionnaireToServer(final Questionnaire questionnaire) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // In offline mode nothing is sent; the answers stay on the phone.
                    if (!AppUtils.isOfflineMode(mContext)) {
                        submitsUnconfirmed++;
                    }
                    List<Answers> answersForRef = AppUtils.getAnswersForRef("b8cf3275316a4f469d36973e27748f60_5b5f140d57fc8_5b5f14482047b", questionnaire);
                    Log.d("Answers", answersForRef.toString());

                    String joinedSelectedAnswers = AppUtils.joinSelectedAnswers(answersForRef);
                    Log.d("Answers", joinedSelectedAnswers);
                    String status = questionnaire.getStatus();

                    if (org.apache.commons.lang3.StringUtils.isEmpty(status)) {
                        status = "QuestionnaireSubmitted";
                    }

                    Log.d("submitQuestionnaire", "3 status : " + status);

                    // Unlike saveQuestionnaire, this call passes 0 where the local id goes and the
                    // questionnaire id where the project code goes. An empty status that passes
                    // the check becomes "QuestionnaireSubmitted".
                    ModelManager.getInstance().getQuestionnaireManager().callSaveQuestionnaireAnswer(mContext, patientId,
                            DoctorPrefs.getProviderLoginResponse(mContext).getUserId(),
                            0,
                            questionnaire.getId(),
                            joinedSelectedAnswers,
                            status,
                            questionnaire.toString());
                } catch (Exception e) {
                    AppUtils.reportError(e, QuestFormActivityJiyyo.this, progressView);
                }
            }
        });
    }

    /**
     * In offline mode the base class's connectivity check is skipped.
     */
    protected void checkForInternet() {
        if (!AppUtils.isOfflineMode(this)) {
            super.checkForInternet();
        }

    }

    /**
     * Leaving with Back always stores the current answers as a Draft and syncs them. The Cancel
     * and close buttons finish without that save.
     */
    public void onBackPressed() {
        saveQuestionnaire(false, "Draft");

        super.onBackPressed();
    }

    public void onClick(View v) {
        if (v.getId() == com.jiyyo.lyfe.R.id.backButton) {
            showCancelDialog();
        } else {
            super.onClick(v);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already sees this
        // screen's views.
        setContentView(com.jiyyo.lyfe.R.layout.cp_layout_quest_form);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        mContext = this;

        if (getIntent() != null && getIntent().hasExtra("patientId")) {
            patientId = getIntent().getStringExtra("patientId");
            provideridfrompatient = getIntent().getStringExtra("doctorId");
            // The patient id also serves as the local id stored with every row inserted from
            // server data.
            localId = patientId;

            if (localId == null) {
                AppUtils.showLongToast(QuestFormActivityJiyyo.this, "Error: Something went wrong please check with admin");
                AppUtils.sendAlert(QuestFormActivityJiyyo.this, "Questionnaire Patient Missing", "Form Questionnaire didn't get the patient Id");
                finish();
            }
        }

        initView();
        initQuestionsRecyclerView(new ArrayList<Inputs>(), arrJumpList, null);
        setListener();

        screenTitleTextView.setText(getString(com.jiyyo.lyfe.R.string.select_a_questionarie));
        loadJsonData();

        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);
        // Pan mode keeps the focused field visible without resizing the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    protected void onDestroy() {
        super.onDestroy();

        try {
            // Unregisters every receiver the adapter recorded, then empties the shared list. Any
            // failure is only logged.
            for (BroadcastReceiver broadcastReceiver : registeredBroadcastReceivers) {
                unregisterReceiver(broadcastReceiver);
            }
            registeredBroadcastReceivers.clear();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CaseHistory", "Error while un registering broadcast receivers " + e);
        }

    }

    @Subscribe
    public void onEvent(Event event) {
        // Every loading branch stores the parsed rows and reopens form selection. Parse failures
        // and empty answer results fall back to loading the questionnaires.
        switch (event.getStatus()) {

            // All questionnaires received from the server
            case 2334: {
                try {
                    Log.d("Offline", "GET_ALL_QUESTIONNAIRES : " + event.getPayLoaddata());
                    JSONObject jsonObject = new JSONObject(event.getPayLoaddata());
                    // Only the first element of the payload array is read. Each project code and
                    // JSON string pair in it becomes one stored row.
                    QuestionnaireOutputModel questionnaireOutputModel = new Gson().fromJson(jsonObject.getJSONArray("payload").getJSONObject(0).toString(),
                            QuestionnaireOutputModel.class);

                    if (questionnaireOutputModel == null) {
                        return;
                    }
                    final QuestionnaireOutputModel finalQuestionnaireOutputModel = questionnaireOutputModel;

                    final List<DatabaseLocalQuestion> arrDbForms = new ArrayList<>();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (Map.Entry<String, String> stringStringEntry : finalQuestionnaireOutputModel.getProjectQuestionnaireJsonMap().entrySet()) {
                                String projectCode = stringStringEntry.getKey();
                                String questionStringJson = stringStringEntry.getValue();
                                Questionnaire questionnaire = new Gson().fromJson(questionStringJson, Questionnaire.class);

                                try {
                                    String sync = AppUtils.isOfflineMode(QuestFormActivityJiyyo.this) ? "false" : "true";
                                    DatabaseLocalQuestion databaseQuestionnaire = new DatabaseLocalQuestion(questionnaire, patientId,
                                            DoctorPrefs.getProviderLoginResponse(mContext).getUserId(), projectCode, localId, sync);
                                    QuestionnaireDatabase.getDatabase(QuestFormActivityJiyyo.this).questionnaireDao().insertQuestionnaire(databaseQuestionnaire);

                                    arrDbForms.add(databaseQuestionnaire);
                                } catch (Exception e) {
                                    AppUtils.reportError(e, QuestFormActivityJiyyo.this, progressView);
                                }
                            }
                            QuestFormActivityJiyyo.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showFormSelection(arrDbForms);
                                }
                            });
                        }
                    }).start();


                } catch (Exception e) {
                    AppUtils.showLongToast((Activity) mContext, "Questionnaire not found. Please check with administrator");
                    AppUtils.reportError(e, this, progressView);
                }
                break;
            }

            // Answers of all questionnaires received from the server
            case 2342: {
                try {

                    JSONObject jsonObject = new JSONObject(event.getPayLoaddata());
                    Log.d("Questionnaire", "jsonObject " + jsonObject.toString());
                    Log.d("Questionnaire", "Questionnaire : " + jsonObject.getJSONArray("payload").getJSONArray(0).toString());

                    // Here the first payload element is itself an array of answer records, one per
                    // project.
                    final List<QuestionnaireAnswersOutputDataModel> questionnaireAnswersOutputDataModels = new Gson().fromJson(jsonObject.getJSONArray("payload").getJSONArray(0).toString(),
                            new TypeToken<List<QuestionnaireAnswersOutputDataModel>>() {
                            }.getType());

                    if (questionnaireAnswersOutputDataModels == null || questionnaireAnswersOutputDataModels.isEmpty()) {
                        Log.d("Questionnaire", "Loading the loadQuestionnaireFromServer 3");
                        loadQuestionnaireFromServer();
                        return;
                    } else {
                        Log.d("Questionnaire", "questionnaireAnswersOutputDataModel 2 : " + questionnaireAnswersOutputDataModels);
                        final List<DatabaseLocalQuestion> arrDbForms = new ArrayList<>();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (final QuestionnaireAnswersOutputDataModel questionnaireAnswersOutputDataModel : questionnaireAnswersOutputDataModels) {
                                    final String projectCode = questionnaireAnswersOutputDataModel.getProjectCode();
                                    Log.d("Questionnaire", "projectCode" + projectCode);
                                    final String answerJsonString = questionnaireAnswersOutputDataModel.getAnswerJsonString();

                                    Log.d("Questionnaire", "questionnaire " + answerJsonString);

                                    final Questionnaire allQuestionnaire = new Gson().fromJson(answerJsonString, Questionnaire.class);

                                    try {
                                        String sync = AppUtils.isOfflineMode(QuestFormActivityJiyyo.this) ? "false" : "true";
                                        DatabaseLocalQuestion databaseQuestionnaire = new DatabaseLocalQuestion(allQuestionnaire, patientId, DoctorPrefs.getProviderLoginResponse(mContext).getUserId(),
                                                projectCode, localId, sync);
                                        QuestionnaireDatabase.getDatabase(QuestFormActivityJiyyo.this).questionnaireDao().insertQuestionnaire(databaseQuestionnaire);

                                        Log.d("Questionnaire", "Adding forms " + databaseQuestionnaire);
                                        arrDbForms.add(databaseQuestionnaire);
                                    } catch (Exception e) {
                                        AppUtils.reportError(e, QuestFormActivityJiyyo.this, progressView);
                                    }
                                }

                                QuestFormActivityJiyyo.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showFormSelection(arrDbForms);
                                    }
                                });
                            }
                        }).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Questionnaire", "Loading the loadQuestionnaireFromServer 5");
                    loadQuestionnaireFromServer();
                }
                break;
            }

            // Answers of a single questionnaire received from the server
            case 2338: {
                try {
                    JSONObject jsonObject = new JSONObject(event.getPayLoaddata());
                    Log.d("Questionnaire", "jsonObject " + jsonObject.toString());

                    // An empty payload, or an empty first element by the check below, means no
                    // saved answers. The questionnaires are loaded instead.
                    if (jsonObject.getJSONArray("payload").length() <= 0) {
                        Log.d("Questionnaire", "Loading the loadQuestionnaireFromServer 2");
                        loadQuestionnaireFromServer();

                        return;

                    } else {
                        if (jsonObject.getJSONArray("payload").getJSONObject(0).length() <= 0) {
                            Log.d("Questionnaire", "Loading the loadQuestionnaireFromServer 2");
                            loadQuestionnaireFromServer();

                            return;
                        }
                    }

                    Log.d("Questionnaire", jsonObject.getJSONArray("payload").getJSONObject(0).toString());

                    QuestionnaireAnswersOutputDataModel questionnaireAnswersOutputDataModel = new Gson().fromJson(jsonObject.getJSONArray("payload").getJSONObject(0).toString(),
                            QuestionnaireAnswersOutputDataModel.class);

                    final QuestionnaireAnswersOutputDataModel finalQuestionnaireAnswersOutputModel;

                    if (questionnaireAnswersOutputDataModel == null) {
                        Log.d("Questionnaire", "Loading the loadQuestionnaireFromServer 1");

                        loadQuestionnaireFromServer();
                        return;
                    } else {
                        Log.d("Questionnaire", "questionnaireAnswersOutputDataModel 1 : " + questionnaireAnswersOutputDataModel);
                        finalQuestionnaireAnswersOutputModel = questionnaireAnswersOutputDataModel;
                    }

                    final List<DatabaseLocalQuestion> arrDbForms = new ArrayList<>();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String projectCode = finalQuestionnaireAnswersOutputModel.getProjectCode();
                            String answerJsonString = finalQuestionnaireAnswersOutputModel.getAnswerJsonString();

                            Questionnaire allQuestionnaire = new Gson().fromJson(answerJsonString, Questionnaire.class);

                            try {
                                String sync = AppUtils.isOfflineMode(QuestFormActivityJiyyo.this) ? "false" : "true";
                                DatabaseLocalQuestion databaseQuestionnaire = new DatabaseLocalQuestion(allQuestionnaire, patientId, DoctorPrefs.getProviderLoginResponse(mContext).getUserId(),
                                        projectCode, localId, sync);
                                QuestionnaireDatabase.getDatabase(QuestFormActivityJiyyo.this).questionnaireDao().insertQuestionnaire(databaseQuestionnaire);

                                arrDbForms.add(databaseQuestionnaire);
                            } catch (Exception e) {
                                AppUtils.reportError(e, QuestFormActivityJiyyo.this, progressView);
                            }

                            QuestFormActivityJiyyo.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showFormSelection(arrDbForms);
                                }
                            });
                        }
                    }).start();


                } catch (Exception e) {
                    loadQuestionnaireFromServer();
                }
                break;
            }

            case 2339: {
                loadQuestionnaireFromServer();
                break;
            }

            // A questionnaire was accepted by the server
            case 2336: {
                submitsUnconfirmed--;
                break;
            }

            // Request failed
            case -1: {
                showLog(event.getMessage());
                AppUtils.showLongToast(this, "Error: " + event.getMessage());

                break;
            }
        }

    }

    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    public void refereshActivity() {
        finish();
        Intent i = new Intent(this, QuestFormActivityJiyyo.class);
        i.putExtra("patientId", patientId);
        startActivity(i);
    }

    public void showQuestionnaireDialog(final List<QuestionProjectForm> arrStrList) {
        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(1);
        alertDialog.setContentView(com.jiyyo.lyfe.R.layout.cp_dialog_select_quest_form_type);
        RecyclerView mRecyclerViewFormList = (RecyclerView) alertDialog.findViewById(com.jiyyo.lyfe.R.id.recyclerViewFormList);
        FormListAdapter adapterMyTeam = new FormListAdapter(this, arrStrList, new FormListAdapter.OnItemClickListener() {
            public void onItemClick(View view, int position, QuestionProjectForm questFormData, String name, String ref) {
                // selectFormPosition takes the form index from the box's tag.
                selectFormPosition = position;
                selectedProjectCode = questFormData.getProjectCode();
                Log.d("selectedProjectCode", "2 : " + selectedProjectCode);
                loadFormData((Forms) questFormData.getArrForms().get(position), position, questFormData.getProjectCode());
                alertDialog.dismiss();
            }
        });
        mRecyclerViewFormList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewFormList.setAdapter(adapterMyTeam);
        ImageView imageViewClose = (ImageView) alertDialog.findViewById(com.jiyyo.lyfe.R.id.imageViewClose);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing the selection dialog also closes this screen.
                alertDialog.dismiss();
                QuestFormActivityJiyyo.this.finish();
            }
        });


        Button btnClose = alertDialog.findViewById(com.jiyyo.lyfe.R.id.btnCloseQuestionnaire);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                QuestFormActivityJiyyo.this.finish();
            }
        });

        Button btnSubmitQuestionnaire = alertDialog.findViewById(com.jiyyo.lyfe.R.id.btnSubmitQuestionnaire);
        // Every loaded project for this patient is marked submitted, not just the open form. The
        // dialog is shown only when AppUtils.allVisibleFormsSubmitted accepts the list; otherwise
        // the user is told to submit every form first.
        btnSubmitQuestionnaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is allowed only when AppUtils.allVisibleFormsSubmitted accepts the
                // project list.
                if (AppUtils.allVisibleFormsSubmitted(arrStrList)) {
                    submitsUnconfirmed = 0;
                    submitQuestionnaire();
                    // REFRESH_PREVIOUS_SCREEN is saved so the screen this one returns to can
                    // refresh.
                    DoctorPrefs.saveBoolean(QuestFormActivityJiyyo.this, "REFRESH_PREVIOUS_SCREEN", true);
                    progressView.setVisibility(View.VISIBLE);
                    alertDialog.dismiss();
                    // The progress view is hidden and the closing message shown after a fixed 8000
                    // ms. This timer does not wait for submitQuestionnaire's background thread or
                    // its server calls to finish: a questionnaire the server has not accepted by
                    // then is reported as not submitted, and nothing is shown once the screen is
                    // left. The message is built with activityFinish true, so OK closes this screen.
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (isFinishing() || isDestroyed()) {
                                        return;
                                    }
                                    progressView.setVisibility(View.GONE);
                                    showOkMessage(QuestFormActivityJiyyo.this, submitsUnconfirmed > 0 ? "Your questionnaire could not be submitted. Please try again." : "Your questionnaire is submitted.", true);
                                }
                            },
                            8000);
                } else {
                    showOkMessage(QuestFormActivityJiyyo.this, "Please submit all the forms for submitting the questionnaire.", false);
                }
            }
        });

        // A color of 0 is fully transparent, so only the dialog layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.show();
    }

    private void callGenerateDataFileAPI(Context context) {

    }

    /**
     * Lists one row per project. Each row holds one clickable box per form, green when the form
     * status is "Submitted" and red otherwise.
     */
    public static class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.MyViewHolder> {
        private OnItemClickListener OnItemClickListener = null;
        private LayoutInflater inflater;
        private Context mContext;
        private List<QuestionProjectForm> arrStrList;

        public interface OnItemClickListener {
            void onItemClick(View view, int position, QuestionProjectForm questionProjectForm, String name, String ref);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtTitle;
            TextView openAnnexure;
            LinearLayout linearLayoutForms;

            public MyViewHolder(View itemView) {
                super(itemView);
                txtTitle = (TextView) itemView.findViewById(com.jiyyo.lyfe.R.id.txtTitle);
                openAnnexure = (TextView) itemView.findViewById(com.jiyyo.lyfe.R.id.tvOpenAnnexure);
                linearLayoutForms = (LinearLayout) itemView.findViewById(com.jiyyo.lyfe.R.id.linearLayoutForms);
            }

            public void bind(final MyViewHolder holder, final int position, final QuestionProjectForm questionProjectForm, final OnItemClickListener listener) {
                // Research project users see the project code without ".json"; everyone else sees
                // the project name.
                if (AppUtils.isResearchProjectUser((Activity) mContext)) {
                    holder.txtTitle.setText(arrStrList.get(position).getProjectCode().replace(".json", ""));
                } else {
                    holder.txtTitle.setText(arrStrList.get(position).getProjectName());
                }

                final Attachment attachment = new GetProfileDataBean().getAttachment("Annexure", "https://res.cloudinary.com/example-cloud/image/upload/v1545739031/providers/ACME/ANNEXURE.png");

                // The annexure link ends up hidden for both kinds of user.
                if (AppUtils.isResearchProjectUser((Activity) mContext)) {
                    holder.openAnnexure.setVisibility(View.GONE);
                } else {
                    holder.openAnnexure.setText(com.jiyyo.lyfe.R.string.cp_instructions);
                    holder.openAnnexure.setVisibility(View.GONE);
                }

                holder.openAnnexure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (attachment != null) {
                            DownloadHelper downloadHelper = new DownloadHelper((Activity) mContext);
                            BroadcastReceiver broadcastReceiver = downloadHelper.downloadAttachment(attachment);
                            if (broadcastReceiver != null) {
                                registeredBroadcastReceivers.add(broadcastReceiver);
                            }
                        }
                    }
                });
                // The form boxes are created on a background thread and attached on the UI thread,
                // in form order.
                new Thread(new Runnable() {
                    public void run() {
                        int i = 0;
                        for (final Forms formData : questionProjectForm.getArrForms()) {
                            RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                            android.widget.LinearLayout.LayoutParams rel_btn1 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            rel_btn1.setMargins(10, 15, 10, 20);
                            rel_btn.topMargin = 20;
                            rel_btn.bottomMargin = 20;
                            final TextView textView = new TextView(mContext);
                            textView.setText(formData.getName());
                            textView.setGravity(Gravity.LEFT);
                            textView.setPadding(10, 25, 10, 25);
                            textView.setLayoutParams(rel_btn1);
                            // The id is the current time in milliseconds plus the form index, cast
                            // to int. It only needs to differ between the views added in one pass.
                            textView.setId((int) (System.currentTimeMillis() + i));

                            textView.setTextSize(18);

                            // The tag is the form's index within this project's form list, not the
                            // adapter position. The click listener passes it on, and the activity
                            // stores it in selectFormPosition to index getForms(). For example,
                            // the third form of a project gets tag 2.
                            textView.setTag(Integer.valueOf(i));

                            if ("Submitted".equalsIgnoreCase(formData.getStatus())) {
                                textView.setBackground(ContextCompat.getDrawable(mContext, com.jiyyo.lyfe.R.drawable.cp_bg_dialog_textview_border_green));
                            } else {
                                textView.setBackground(ContextCompat.getDrawable(mContext, com.jiyyo.lyfe.R.drawable.cp_bg_dialog_textview_border_red));
                            }

                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                public void run() {
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                            listener.onItemClick(view, ((Integer) view.getTag()).intValue(), questionProjectForm, formData.getName(), formData.getRef());
                                        }
                                    });
                                    linearLayoutForms.addView(textView);
                                }
                            });
                            i++;
                        }
                    }
                }).start();
            }
        }

        public FormListAdapter(Context context, List<QuestionProjectForm> arrStrList, OnItemClickListener listener) {
            this.inflater = LayoutInflater.from(context);
            this.mContext = context;
            this.arrStrList = arrStrList;
            this.OnItemClickListener = listener;
        }

        public int getItemCount() {
            return this.arrStrList.size();
        }

        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bind(holder, position, this.arrStrList.get(position), this.OnItemClickListener);
        }

        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(this.inflater.inflate(com.jiyyo.lyfe.R.layout.cp_dialog_select_quest_form_item, parent, false));
        }
    }
}
