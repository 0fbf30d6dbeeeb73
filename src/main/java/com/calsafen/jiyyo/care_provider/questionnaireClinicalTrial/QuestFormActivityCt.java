package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.DatabaseLocalQuestionCt;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.AnswersCt;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.Data;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.FormsCt;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.Inputs;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.JumpsCt;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.ProjectCt;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.QuestionnaireCt;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.pelnorel.Activity.PastFillData;
import com.pelnorel.Activity.SharedQuestionnaire;
import com.dorvino.model.ApiResponse;
import com.dorvino.model.FilledQuestion;
import com.dorvino.model.QuestionType;
import com.dorvino.model.QuestionsResponse;
import com.dorvino.model.TextValue;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestFormActivityCt extends ReferralCallActivity {
    int selectFormPosition = -1;
    public QuestionnaireCt questionnaireMain;
    public ArrayList<String> questions = new ArrayList<>();
    public ArrayList<String> ans = new ArrayList<>();
    public ArrayList<String> categoryList = new ArrayList<>();
    public ArrayList<Inputs> arrJumpList = new ArrayList<>();
    @BindView(R.id.recyclerViewForm)
    EmptyRecyclerView recyclerViewForm;
    @BindView(R.id.spinnerCategory)
    public Spinner spinnerCategory;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnPastfill)
    Button btnPastFill;
    @BindView(R.id.linearlayoutDone)
    LinearLayout linearlayoutDone;
    private QuestAnsAdapterCt questAnsAdapterCt;
    private DatabaseLocalQuestionCt databaseLocalQuestionCt;
    private Context mContext;
    private boolean isClickable = true;
    private String view;
    private int selectedCatPosition = 0;
    private LinearLayoutManager linearLayoutManager;

    private String patientId = null;
    private String questionnnaireId;
    private String doctorId;
    private String sessionname;
    private String passFillData;
    private String nameOfForm;
    private String pastFillId;

    public ArrayList<Inputs> arrInputs = new ArrayList<>();
    JSONArray categories;
    List<FilledQuestion> fill = new ArrayList<FilledQuestion>();
    List<TextValue> categoriesFills = new ArrayList<TextValue>();
    private ArrayList<TextValue> answersArrayCate = new ArrayList<TextValue>();
    private ArrayList<AnswersCt> answersCtArrayList = new ArrayList<AnswersCt>();
    private ArrayList<AnswersCt> answersCtArrayListBoolean = new ArrayList<AnswersCt>();
    private ArrayList<AnswersCt> answersCtArrayListCategories = new ArrayList<AnswersCt>();


    /**
     * Requests the questions for doctorId and questionnnaireId, turns each one into an Inputs
     * entry and then builds the form.
     */
    private void Prepare() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("userId", doctorId);
        bodyMap.put("questionnaireId", questionnnaireId);

        apiService.getQuestionsByUserId(bodyMap).enqueue(new Callback<QuestionsResponse>() {
            @Override
            public void onFailure(Call<QuestionsResponse> call, Throwable t) {
                AppUtils.handleError(t, QuestFormActivityCt.this, null, null);
                Toast.makeText(QuestFormActivityCt.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<QuestionsResponse> rcall, Response<QuestionsResponse> response) {

                if (response.body() == null) {
                    Toast.makeText(QuestFormActivityCt.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().isSuccess()) {
                    List<List<QuestionType>> questionString = response.body().getPayload();
                    for (int i = 0; i < questionString.size(); i++) {
                        for (int k = 0; k < questionString.get(i).size(); k++) {
                            if (questionString.get(i).size() > 0) {
                                QuestionType transform = new QuestionType();
                                transform.setId(questionString.get(i).get(k).getId());
                                transform.setName(questionString.get(i).get(k).getName());
                                transform.setDesc(questionString.get(i).get(k).getDesc());
                                String type = questionString.get(i).get(k).getType();

                                // Map the server's question types to the form's input types
                                if ("Slider".equals(type)) {
                                    type = "dropdown";
                                } else if ("Numeric".equals(type)) {
                                    type = "integer";
                                } else if ("Boolean".equals(type)) {
                                    type = "radio";
                                } else if ("Categorical".equals(type)) {
                                    type = "checkbox";
                                    // Only Categorical questions get their options copied across;
                                    // the checkbox branch of transformmm reads them from getCategories().
                                    transform.setCategories(questionString.get(i).get(k).getCategories());
                                } else {
                                    type = "text";
                                }
                                transform.setType(type);
                                arrInputs.add(transformmm(transform));
                            }
                        }
                    }
                    // This runs only after every question from every group has been added to
                    // arrInputs.
                    loadJsonData();
                } else {
                    Toast.makeText(QuestFormActivityCt.this, response.body().getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the bundled questionnaire.json as UTF-8. Returns null if the asset cannot be read.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("questionnaire.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Copies only type, ref and question; no possible answers are set.
     */
    public static Inputs transform(QuestionType questionType) {
        Inputs inputs = new Inputs();

        /* SET TYPE */
        inputs.setType(questionType.getType());

        /* SET NAME / REF / QUESTION */
        inputs.setRef((questionType.getId()));
        inputs.setQuestion(questionType.getName());

        return inputs;
    }

    /**
     * Returns a one-element list holding a fixed text input.
     */
    public static ArrayList<Inputs> transformm() {
        ArrayList<Inputs> duk = new ArrayList<>();
        Inputs inputs = new Inputs();

        /* SET TYPE */
        inputs.setType("text");

        /* SET NAME / REF / QUESTION */
        inputs.setRef("1234");
        inputs.setQuestion("jordan");
        duk.add(inputs);
        return duk;
    }


    /**
     * Builds an Inputs entry for a question whose type has already been mapped in Prepare, filling
     * in the fixed or categorical answer options.
     */
    public Inputs transformmm(QuestionType questionType) {
        Inputs inputs = new Inputs();

        /* SET TYPE */
        String function = questionType.getType();
        // The dropdown and radio answer lists are fields that are cleared and refilled on each call;
        // the categorical list is created anew for each question.
        if ("dropdown".equals(function)) {
            answersCtArrayList.clear();
            // The loop bound of 11 gives the answers "1" through "10".
            for (int i = 1; i < 11; i++) {
                AnswersCt answersCt = new AnswersCt();
                answersCt.setAnswer(String.valueOf(i));
                answersCtArrayList.add(answersCt);
            }
            inputs.setPossible_answers(answersCtArrayList);
            inputs.setType(questionType.getType());

            /* SET NAME / REF / QUESTION */
            inputs.setRef((questionType.getId()));
            inputs.setQuestion(questionType.getName());
        } else if ("radio".equals(function)) {
            answersCtArrayListBoolean.clear();
            AnswersCt answersCt1 = new AnswersCt();
            AnswersCt answersCt2 = new AnswersCt();
            answersCt1.setAnswer("Yes");
            answersCtArrayListBoolean.add(answersCt1);
            answersCt2.setAnswer("No");
            answersCtArrayListBoolean.add(answersCt2);
            inputs.setPossible_answers(answersCtArrayListBoolean);
            inputs.setType(questionType.getType());

            /* SET NAME / REF / QUESTION */
            inputs.setRef((questionType.getId()));
            inputs.setQuestion(questionType.getName());
        } else if ("checkbox".equals(function)) {
            answersCtArrayListCategories = new ArrayList<AnswersCt>();
            List<TextValue> catData = questionType.getCategories();
            for (int i = 0; i < catData.size(); i++) {
                AnswersCt answersCt = new AnswersCt();
                answersCt.setAnswer(catData.get(i).getValue());
                answersCtArrayListCategories.add(answersCt);
            }
            inputs.setPossible_answers(answersCtArrayListCategories);
            inputs.setType(questionType.getType());

            /* SET NAME / REF / QUESTION */
            inputs.setRef((questionType.getId()));
            inputs.setQuestion(questionType.getName());
        } else {
            inputs.setType(questionType.getType());

            /* SET NAME / REF / QUESTION */
            inputs.setRef((questionType.getId()));
            inputs.setQuestion(questionType.getName());
        }

        return inputs;
    }


    private void setListner() {
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder entry, so selecting it does nothing.
                if (position == 0) return;
                String selectedDropDownItem = parent.getSelectedItem().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (questAnsAdapterCt == null || questAnsAdapterCt.getItemCount() <= 0) {
                            return;
                        }
                        // The first input whose question matches the chosen category, ignoring
                        // case, is used. If none matches, selectedCatPosition keeps its previous
                        // value, which starts at 0.
                        for (Inputs qa : questAnsAdapterCt.getArrQuestAns()) {
                            if (qa.getQuestion().equalsIgnoreCase(selectedDropDownItem)) {
                                selectedCatPosition = questAnsAdapterCt.getArrQuestAns().indexOf(qa);
                                break;
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An offset of 0 places the matched item at the top of the list.
                                linearLayoutManager.scrollToPositionWithOffset(selectedCatPosition, 0);
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveQuestionnarie();
            }
        });

        btnPastFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The past-fill screen gets the same patient, doctor and questionnaire ids. This
                // screen finishes so it does not stay in the back stack.
                Intent intent = new Intent(QuestFormActivityCt.this, PastFillData.class);

                intent.putExtra("patientId", patientId);
                intent.putExtra("doctorId", doctorId);
                intent.putExtra("questionnaireId", questionnnaireId);
                intent.putExtra("view", "PastFillDetails");
              startActivity(intent);
               finish();
            }
        });
    }


    /**
     * Builds the filled answers on a background thread and returns early until both the
     * questionnaire and the adapter exist.
     */
    private void saveQuestionnarie() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (questionnaireMain == null || questAnsAdapterCt == null) {
                    return;
                }
                // Only the first form is read or written back here; loadJsonData always builds
                // exactly one FormsCt, so index 0 is the whole questionnaire.
                questionnaireMain.getData().getProjectCt().getForms().get(0).setInputs(questAnsAdapterCt.getArrQuestAns());
                Log.e("errorcheck", questionnaireMain.toString());
                // The edited inputs are serialized through questionnaireMain.toString() and parsed
                // back with Gson, so toString must yield JSON in the QuestionnaireCt shape. The
                // same string is sent as pastJson and later reloaded through
                // loadJsonDataPastFills.
                ArrayList<Inputs> arr = new Gson().fromJson(questionnaireMain.toString(), QuestionnaireCt.class).getData().getProjectCt().getForms().get(0).getInputs();
                fill.clear();
                for (int i = 0; i < arr.size(); i++) {
                    FilledQuestion filledQuestion = new FilledQuestion();
                    filledQuestion.setQuestion(arr.get(i).getQuestion());
                    filledQuestion.setId(arr.get(i).getRef());
                    if ("integer".equals(arr.get(i).getType()) && !arr.get(i).getPossible_answers().isEmpty()) {
                        filledQuestion.setAnswer((arr.get(i).getPossible_answers().get(0).getSingle_answer()));
                        filledQuestion.setType(arr.get(i).getType());
                    } else if ("checkbox".equals(arr.get(i).getType())) {
                        // Each checkbox question gets its own list of options
                        answersArrayCate = new ArrayList<TextValue>();
                        for (int j = 0; j < arr.get(i).getPossible_answers().size(); j++) {
                            if (arr.get(i).getPossible_answers().get(j).isSelected_answer()) {
                                filledQuestion.setAnswer((arr.get(i).getPossible_answers().get(j).getAnswer()));
                                filledQuestion.setType(arr.get(i).getType());
                            }
                            TextValue textValue = new TextValue();
                            textValue.setValue((arr.get(i).getPossible_answers().get(j).getAnswer()));
                            answersArrayCate.add(textValue);
                            filledQuestion.setCategories(answersArrayCate);
                        }
                    } else {
                        for (int j = 0; j < arr.get(i).getPossible_answers().size(); j++) {
                            if (arr.get(i).getPossible_answers().get(j).isSelected_answer()) {
                                filledQuestion.setAnswer((arr.get(i).getPossible_answers().get(j).getAnswer()));
                                filledQuestion.setType(arr.get(i).getType());
                            }
                        }
                    }
                    fill.add(filledQuestion);
                }
                JSONObject jsonObject = new JSONObject();
                try {

                    // If the JSON conversion fails, the request is still sent, but without a
                    // questionAnswer entry.
                    jsonObject.put("questionAnswer", new JSONArray(new Gson().toJson(fill)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // In the PastFillDetails view the existing record is updated by pastFillId. Every
                // other view creates a new record from the patient, doctor and questionnaire ids.
                if ("PastFillDetails".equals(view)) {
                    saveEditedQuestionnaire(pastFillId, jsonObject, nameOfForm, questionnaireMain.toString());
                } else {
                    saveQuestionnaire(patientId, doctorId, questionnnaireId, jsonObject, nameOfForm, questionnaireMain.toString());
                }
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_layout_quest_form_ct);

        // ButterKnife.bind must come after setContentView, because it looks up the bound views in
        // the layout set there.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = getApplicationContext();
        spinnerCategory.setVisibility(View.GONE);
        try {
            // Extras are read only when a patientId extra is present. Without it nothing is loaded
            // and the form stays empty.
            if (getIntent() != null && getIntent().hasExtra("patientId")) {
                patientId = getIntent().getStringExtra("patientId");
                questionnnaireId = getIntent().getStringExtra("id");
                doctorId = getIntent().getStringExtra("doctorId");
                sessionname = getIntent().getStringExtra("sessionName");
                pastFillId = getIntent().getStringExtra("pastFillId");
                nameOfForm = getIntent().getStringExtra("nameofquestion");
                view = getIntent().getStringExtra("view");
                // Both past-fill views rebuild the form from the saved JSON instead of asking the
                // server for the questions. DocViewPatient also hides every save control, so it is
                // view-only.
                if ("PastFillDetails".equals(view) || "DocViewPatient".equals(view)) {
                    screenTitleTextView.setText("Filled AnswersCt");
                    passFillData = getIntent().getStringExtra("pastFillData");
                    btnPastFill.setVisibility(View.GONE);
                    loadJsonDataPastFills();
                    if ("DocViewPatient".equals(view)) {
                        linearlayoutDone.setVisibility(View.GONE);
                        btnDone.setVisibility(View.GONE);
                        btnPastFill.setVisibility(View.GONE);
                    }
                } else {
                    Prepare();
                    screenTitleTextView.setText("Fill Up QuestionnaireCt");
                }
                // The extra may be present but null. In that case the user is told, an alert is
                // sent and the screen closes.
                if (patientId == null) {
                    AppUtils.showLongToast(this, "Error: Enable to find patient id");
                    AppUtils.sendAlert(this, "Questionnarie Patient Missing", "Form Questionnarie didnt get the patient Id");
                    finish();
                }
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }

        // An empty adapter is attached right away so the list has one before any data arrives.
        // loadFormData later replaces it with the real inputs.
        initRecyclerView(new ArrayList<Inputs>(), arrJumpList);
        setListner();

        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);
        // With ADJUST_PAN the window pans to keep the focused field visible instead of resizing
        // the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each call creates a new adapter and layout manager, so the spinner listener always scrolls
     * the manager currently attached.
     */
    public void initRecyclerView(ArrayList<Inputs> quest, ArrayList<Inputs> arrJumps) {
        questAnsAdapterCt = new QuestAnsAdapterCt(this, quest, arrJumps);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewForm.setLayoutManager(linearLayoutManager);
        recyclerViewForm.setAdapter(questAnsAdapterCt);
    }

    /**
     * Builds the spinner categories and the hidden jump groups from the first form's inputs, then
     * shows the form.
     */
    public void loadFormData() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Position 0 of the spinner is this placeholder, which the spinner listener
                    // ignores.
                    categoryList.add("Select Question Category");
                    for (Inputs r : questionnaireMain.getData().getProjectCt().getForms().get(0).getInputs()) {
                        boolean isJumpQuest = false;
                        // Only group inputs are considered. A group whose own ref is the target of
                        // one of its jumps is kept hidden in arrJumpList. Every other group
                        // becomes a spinner category, once per distinct question text.
                        if (r.getType().equalsIgnoreCase("group")) {
                            for (JumpsCt j : r.getJumps()) {
                                if (r.getRef().equalsIgnoreCase(j.getTo())) {
                                    isJumpQuest = true;
                                    // The contains check keeps a group from being added to
                                    // arrJumpList twice.
                                    if (!arrJumpList.contains(r)) {
                                        r.setCatVisible(false);
                                        arrJumpList.add(r);
                                    }
                                    break;
                                }
                            }
                            if (!categoryList.contains(r.getQuestion()) && !isJumpQuest) {
                                r.setCatVisible(true);
                                categoryList.add(r.getQuestion());
                            }
                        }
                    }
                    // The adapter and spinner are replaced on the UI thread because views may not
                    // be touched from this worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initRecyclerView(questionnaireMain.getData().getProjectCt().getForms().get(0).getInputs(), arrJumpList);
                            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(QuestFormActivityCt.this,
                                    android.R.layout.simple_list_item_1, categoryList);
                            categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerCategory.setAdapter(categoryAdapter);
                        }
                    });
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void loadJsonData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The questionnaire is wrapped as a single form inside a project, the same
                    // structure a past-fill JSON is parsed into, so both paths feed loadFormData
                    // alike.
                    FormsCt formsClasss = new FormsCt();
                    formsClasss.setRef(questionnnaireId);
                    formsClasss.setName(nameOfForm);
                    formsClasss.setSlug(nameOfForm);
                    formsClasss.setType(nameOfForm);
                    formsClasss.setInputs(arrInputs);

                    List<FormsCt> formsClasses = new ArrayList<>();
                    formsClasses.add(formsClasss);

                    ProjectCt projectCt = new ProjectCt();
                    projectCt.setForms(new ArrayList<FormsCt>(formsClasses));

                    Data data = new Data();
                    data.setProjectCt(projectCt);

                    QuestionnaireCt questionnaireCt = new QuestionnaireCt();
                    questionnaireCt.setData(data);

                    // Serializing and parsing back gives questionnaireMain objects built fresh by
                    // Gson, separate from arrInputs and its answer lists.
                    String json = new Gson().toJson(questionnaireCt, QuestionnaireCt.class);
                    Log.i("checkcheck", json);

                    questionnaireMain = new Gson().fromJson(json, QuestionnaireCt.class);
                    loadFormData();
                    Log.d("Question", "Question Parsing done");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * passFillData is the pastJson saved with an earlier fill. It is parsed straight into
     * questionnaireMain with no server request.
     */
    public void loadJsonDataPastFills() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = passFillData;
                    Log.i("checkcheck", json);

                    questionnaireMain = new Gson().fromJson(json, QuestionnaireCt.class);
                    loadFormData();
                    Log.d("Question", "Question Parsing done");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Creates a new filled-questionnaire record. The session name is the form name, and pastJson
     * holds the full questionnaire so it can be reopened later.
     */
    public void saveQuestionnaire(String patientId, String doctorId, String questionnaireId, JSONObject filledQuestionnaire, String name, String pastJson) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("patientId", patientId);
            jsonBody.put("doctorId", doctorId);
            jsonBody.put("questionnaireId", questionnaireId);
            jsonBody.put("filledQuestionnaire", filledQuestionnaire);
            jsonBody.put("sessionName", name);
            jsonBody.put("pastJson", pastJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the screen closes; otherwise the message from the response is shown and the
        // user stays on the form.
        apiService.saveQuestionnaireData(jsonBody.toString()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppUtils.handleError(t, QuestFormActivityCt.this, null, null);
                Toast.makeText(QuestFormActivityCt.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> rcall, Response<ApiResponse> response) {
                if (response.body() == null) {
                    Toast.makeText(QuestFormActivityCt.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().isSuccess()) {
                    Toast.makeText(QuestFormActivityCt.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();

                } else {
                    Toast.makeText(QuestFormActivityCt.this, response.body().getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uses the same endpoint as saveQuestionnaire, but the body is keyed by the past-fill id
     * instead of the patient, doctor and questionnaire ids.
     */
    public void saveEditedQuestionnaire(String pastFillId, JSONObject filledQuestionnaire, String name, String pastjson) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("id", pastFillId);
            jsonBody.put("sessionName", name);
            jsonBody.put("filledQuestionnaire", filledQuestionnaire);
            jsonBody.put("pastJson", pastjson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiService.saveQuestionnaireData(jsonBody.toString()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppUtils.handleError(t, QuestFormActivityCt.this, null, null);
                Toast.makeText(QuestFormActivityCt.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> rcall, Response<ApiResponse> response) {
                // After an edited fill is saved, the user is sent to SharedQuestionnaire rather
                // than simply returned to the previous screen.
                if (response.body() == null) {
                    Toast.makeText(QuestFormActivityCt.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().isSuccess()) {
                    Toast.makeText(QuestFormActivityCt.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(QuestFormActivityCt.this, SharedQuestionnaire.class));
                    finish();
                } else {
                    Toast.makeText(QuestFormActivityCt.this, response.body().getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Lets the user pick a form. The tapped position is kept in selectFormPosition, and closing
     * with the close icon also closes this screen.
     */
    public void showNewAppointmentDialog(ArrayList<String> formList) {
        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.cp_dialog_select_quest_form_type);
        EmptyRecyclerView emptyRecyclerViewFormList = (EmptyRecyclerView) alertDialog.findViewById(R.id.recyclerViewFormList);
        FormListAdapter formListAdapter = new FormListAdapter(this, formList, new FormListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String strItem) {
                selectFormPosition = position;
                alertDialog.dismiss();
            }
        });

        emptyRecyclerViewFormList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        emptyRecyclerViewFormList.setAdapter(formListAdapter);

        ImageView imageViewClose = (ImageView) alertDialog.findViewById(R.id.imageViewClose);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    public static class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.MyViewHolder> {
        private LayoutInflater inflater;
        private Context mContext;
        private OnItemClickListener OnItemClickListener = null;
        private ArrayList<String> arrStrList;

        public FormListAdapter(Context context, ArrayList<String> arrStrs, OnItemClickListener onItemClickListener) {
            inflater = LayoutInflater.from(context);
            mContext = context;
            arrStrList = arrStrs;
            OnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return arrStrList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final String strItem = arrStrList.get(position);
            holder.bind(holder, position, strItem, OnItemClickListener);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.cp_dialog_select_quest_form_item, parent, false);
            MyViewHolder myvieholder = new MyViewHolder(view);
            return myvieholder;
        }

        public interface OnItemClickListener {
            void onItemClick(View v, int pos, String strItem);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtFormName;

            public MyViewHolder(View itemview) {
                super(itemview);
                txtFormName = (TextView) itemview.findViewById(R.id.text1);
            }

            /**
             * The position and item are captured when the row is bound, so a click reports the
             * values from the last bind of this holder.
             */
            public void bind(final MyViewHolder holder, final int position, final String strItem, final OnItemClickListener listener) {
                holder.txtFormName.setText(arrStrList.get(position));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position, strItem);
                    }
                });
            }
        }
    }
}
