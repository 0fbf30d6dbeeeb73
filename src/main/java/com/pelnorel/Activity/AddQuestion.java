package com.pelnorel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.dorvino.model.ApiResponse;
import com.dorvino.model.QuestionTypesResponse;
import com.dorvino.model.TextValue;
import com.dorvino.model.TypeName;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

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

/**
 * Adds or edits one question of a questionnaire. The "typestring" extra drives the form: the value
 * "edit" prefills the fields. Submit uses the update calls when typeString and questionId are
 * both non-null.
 */
public class AddQuestion extends AppCompatActivity {
    private static final String TAG = AddClinicalTrail.class.getSimpleName();
    EditText nameInput;
    EditText descInput;
    LinearLayout submitButton;
    private ProgressDialog progressDialog;
    TextView buttonText;
    String doctorId;
    //Names of the question types shown in the spinner
    List<String> categoryNames;
    String questionnaireId;
    JSONArray categoriesJson;
    JSONArray editCategoriesJson;
    String questionId, questionName, questionDesc,typeString, typeOfQuestion;
    String questionName2, questionDesc2, questionType;
    String firstQuestion,secondQuestion,thirdQuestion;
    Spinner typeSpinner;
    TextView headerText;
    List<TextValue> categories =new ArrayList<>();


    /**
     * Loads the doctor's question types into the spinner. The spinner has no items until this
     * response arrives. In edit mode the stored type is selected here, because the adapter only
     * exists now.
     */
    private void Prepare() {
        ApiService model = ApiClient.getClient().create(ApiService.class);
        Map<String, String> map=new HashMap<>();
        map.put("doctorId",doctorId);
        model.getAllQuestionType(map).enqueue(new Callback<QuestionTypesResponse>() {
            @Override
            public void onResponse(Call<QuestionTypesResponse> call, Response<QuestionTypesResponse> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // A fresh list per response, so a repeated load does not append to the old
                    // names.
                    categoryNames = new ArrayList<>();
                    categoryNames.clear();
                    List<TypeName> insuranceResponse = response.body().getPayload();
                    for (int i = 0; i < insuranceResponse.size(); i++) {
                        if (insuranceResponse.size() > 0) {
                            categoryNames.add(insuranceResponse.get(i).getName());
                        }
                    }
                    typeSpinner.setAdapter(new ArrayAdapter<String>(AddQuestion.this, android.R.layout.simple_spinner_dropdown_item, categoryNames));
                    try {
                        // equals on a null typeString throws. The catch turns that into "no
                        // preselection".
                        if (typeString.equals("edit")) {
                            typeSpinner.setSelection(findSpinnerPosition(typeSpinner, typeOfQuestion));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(AddQuestion.this, "wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<QuestionTypesResponse> call, Throwable t) {
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, AddQuestion.this, null, null);
                Toast.makeText(AddQuestion.this, "Something", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Returns the first index whose label equals insuranceType, ignoring case. Returns 0 when
     * nothing matches or the spinner is empty. Example: items ["Text", "Categorical"] give 1 for
     * "categorical" and 0 for "Scale".
     */
    private int findSpinnerPosition(Spinner spinnerCategory, String insuranceType) {
        for (int i = 0; i < spinnerCategory.getCount(); i++) {
            String lp = spinnerCategory.getItemAtPosition(i).toString();
            if (lp.equalsIgnoreCase(insuranceType)) {
                return i;
            }
        }
        return 0;
    }
    /**
     * DIALOG HELPERS
     */
    private void dismissDialog() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void showDialog() {
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Body keys are name, desc, type, addedByUserId and questionnaireId. A null argument leaves
     * its key out.
     */
    public void createQuestion(String name, String desc,String type, String addedByUserId,String questionnaireId) {
        progressDialog.setMessage("Loading ...");
        showDialog();
        ApiService model = ApiClient.getClient().create(ApiService.class);
        JSONObject jsonBodyObj = new JSONObject();
        try {
            jsonBodyObj.put("name", name);
            jsonBodyObj.put("desc", desc);
            jsonBodyObj.put("type", type);
            jsonBodyObj.put("addedByUserId", addedByUserId);
            jsonBodyObj.put("questionnaireId", questionnaireId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonBodyObj.toString();
        model.addQuestion(requestBody).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissDialog();
                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(AddQuestion.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddQuestion.this, response.body() != null ? response.body().getError() : "Something went wrong", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                dismissDialog();
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, AddQuestion.this, null, null);
                Toast.makeText(AddQuestion.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Like createQuestion, plus "categories". The array is nested as a JSON array, not as a
     * string.
     */
    public void createCategoricalQuestion(String name, String desc,String type, String addedByUserId,String questionnaireId,JSONArray array) {
        progressDialog.setMessage("Loading ...");
        showDialog();
        ApiService model = ApiClient.getClient().create(ApiService.class);
        JSONObject jsonBodyObj = new JSONObject();
        try {
            jsonBodyObj.put("name", name);
            jsonBodyObj.put("desc", desc);
            jsonBodyObj.put("type", type);
            jsonBodyObj.put("addedByUserId", addedByUserId);
            jsonBodyObj.put("questionnaireId", questionnaireId);
            jsonBodyObj.put("categories", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonBodyObj.toString();
        model.addQuestion(requestBody).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissDialog();
                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(AddQuestion.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddQuestion.this, response.body() != null ? response.body().getError() : "Something went wrong", Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                dismissDialog();
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, AddQuestion.this, null, null);
                Toast.makeText(AddQuestion.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Body is the same as for create. The question's id travels separately in a map under "id",
     * not in the JSON.
     */
    public void updateQuestion(String name, String desc,String type, String addedByUserId, String questionId,String questionnaireId) {
        progressDialog.setMessage("Loading ...");
        showDialog();
        ApiService model = ApiClient.getClient().create(ApiService.class);
        JSONObject jsonBodyObj = new JSONObject();
        try {
            jsonBodyObj.put("name", name);
            jsonBodyObj.put("desc", desc);
            jsonBodyObj.put("type", type);
            jsonBodyObj.put("addedByUserId", addedByUserId);
            jsonBodyObj.put("questionnaireId", questionnaireId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonBodyObj.toString();
        Map<String,String> map=new HashMap<>();
        map.put("id",questionId);
        model.editQuestion(requestBody,map).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissDialog();
                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(AddQuestion.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddQuestion.this, response.body() != null ? response.body().getError() : "Something went wrong", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                dismissDialog();
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, AddQuestion.this, null, null);
                Toast.makeText(AddQuestion.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same as updateQuestion, plus the "categories" array.
     */
    public void updateCategoricalQuestion(String name, String desc,String type, String addedByUserId, String questionId,String questionnaireId,JSONArray array) {
        progressDialog.setMessage("Loading ...");
        showDialog();
        ApiService model = ApiClient.getClient().create(ApiService.class);
        JSONObject jsonBodyObj = new JSONObject();
        try {
            jsonBodyObj.put("name", name);
            jsonBodyObj.put("desc", desc);
            jsonBodyObj.put("type", type);
            jsonBodyObj.put("addedByUserId", addedByUserId);
            jsonBodyObj.put("questionnaireId", questionnaireId);
            jsonBodyObj.put("categories", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonBodyObj.toString();
        Map<String,String> map=new HashMap<>();
        map.put("id",questionId);
        model.editQuestion(requestBody,map).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissDialog();
                if (response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(AddQuestion.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddQuestion.this, response.body() != null ? response.body().getError() : "Something went wrong", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                dismissDialog();
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, AddQuestion.this, null, null);
                Toast.makeText(AddQuestion.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addquestion);
        Toolbar myToolbar = findViewById(R.id.addquestion_toolbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Without extras every field stays null except typeString. That is set to "Add"; the
        // submit handler still creates, because questionId stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            questionId = extras.getString("id");
            questionName = extras.getString("name");
            questionDesc = extras.getString("desc");
            typeString= extras.getString("typestring");
            typeOfQuestion = extras.getString("typeofquestion");
            questionnaireId = extras.getString("questionnaireid");
            doctorId = getIntent().getExtras().getString("doctorId");
            firstQuestion = getIntent().getExtras().getString("firstquestion");
            secondQuestion = getIntent().getExtras().getString("secondquestion");
            thirdQuestion = getIntent().getExtras().getString("thirdquestion");
        }else {
            typeString ="Add";
        }
        // Created before the listener and before Prepare, because every request path shows it.
        progressDialog = new ProgressDialog(AddQuestion.this);
        progressDialog.setCancelable(false);
        nameInput = findViewById(R.id.name);
        descInput = findViewById(R.id.des);
        typeSpinner = findViewById(R.id.type);
        submitButton = (LinearLayout) findViewById(R.id.question_submit);
        buttonText =  findViewById(R.id.buttontxt);
        headerText =  findViewById(R.id.header);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                questionName2 = nameInput.getText().toString();
                questionDesc2 = descInput.getText().toString();
                // The spinner's label is used as the type value. An exact, case-sensitive
                // "Categorical" opens the category dialog instead of sending at once.
                questionType = typeSpinner.getSelectedItem() == null ? "" : typeSpinner.getSelectedItem().toString();
                if (questionName2.isEmpty() || questionDesc2.isEmpty() || questionType.isEmpty() ) {
                    Toast.makeText(AddQuestion.this, "Please fill in all fields, and try again", Toast.LENGTH_SHORT).show();
                }else {
                    if (typeString!=null && questionId!=null){
                        // For non-categorical types the request goes out immediately. Categorical
                        // types defer it to CategoricalDialog, which adds the categories.
                        if (!questionType.equals("Categorical")){
                            updateQuestion(questionName2,questionDesc2,questionType,doctorId,questionId,questionnaireId);
                        }else {
                            // The dialog reads questionName2, questionDesc2 and questionType,
                            // which were stored just above at submit time.
                            CategoricalDialog cdd = new CategoricalDialog(AddQuestion.this);
                            cdd.show();
                        }
                    }else {
                        if (!questionType.equals("Categorical")){
                            createQuestion(questionName2,questionDesc2,questionType,doctorId,questionnaireId);
                        }else {
                            CategoricalDialog cdd = new CategoricalDialog(AddQuestion.this);
                            cdd.show();
                        }
                    }
                }
            }
        });
        // Runs after the listener is attached. Its result arrives later, so the spinner selection
        // is not done here.
        Prepare();
        try {
            // The try absorbs a null typeString, leaving the form in add mode.
            if (typeString.equals("edit")){
                nameInput.setText(questionName);
                descInput.setText(questionDesc);
                headerText.setText("Edit");
                buttonText.setText("Edit Question");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //The action bar's up button closes the screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Collects up to three category labels and then sends the categorical create or update. It
     * uses the activity's fields as they were at submit time.
     */
    public class CategoricalDialog extends Dialog implements
            android.view.View.OnClickListener {

        public Button saveButton;
        public RelativeLayout crossButton;
        public EditText firstCategoryInput;
        public EditText secondCategoryInput;
        public EditText thirdCategoryInput;

        public CategoricalDialog(Activity a) {
            super(a);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.crossBtn:
                    dismiss();
                    break;
                case R.id.saveBtn:
                    // The first two categories are required. The third may be empty and is still
                    // sent. Example: "Yes", "No", "" gives three entries, the last one empty.
                    if (firstCategoryInput.getText().toString().isEmpty()){
                        AppUtils.showMessageDialog(AddQuestion.this,"Please Enter 1st Category");
                    }else if (secondCategoryInput.getText().toString().isEmpty()){
                        AppUtils.showMessageDialog(AddQuestion.this,"Please Enter 2nd Category");
                    }else {
                        if (typeString!=null && questionId!=null){
                            // Cleared on every save, so repeated taps do not pile up entries.
                            categories.clear();
                            categories.add(new TextValue(firstCategoryInput.getText().toString()));
                            categories.add(new TextValue(secondCategoryInput.getText().toString()));
                            categories.add(new TextValue(thirdCategoryInput.getText().toString()));
                            try {
                                // Serialized with Gson, then reparsed because the request body is
                                // built with org.json.
                                String json = new Gson().toJson(categories);
                                editCategoriesJson = new JSONArray(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The dialog is not dismissed here. The activity finishes once the
                            // server reports success.
                            updateCategoricalQuestion(questionName2,questionDesc2,questionType,doctorId,questionId,questionnaireId,editCategoriesJson);
                        }else {
                            categories.clear();
                            categories.add(new TextValue(firstCategoryInput.getText().toString()));
                            categories.add(new TextValue(secondCategoryInput.getText().toString()));
                            categories.add(new TextValue(thirdCategoryInput.getText().toString()));
                            try {
                                String json = new Gson().toJson(categories);
                                categoriesJson = new JSONArray(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            createCategoricalQuestion(questionName2,questionDesc2,questionType,doctorId,questionnaireId,categoriesJson);
                        }
                    }
                    break;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView, or the window feature cannot be applied.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.alert_dialouge_add_categorical_question);

            saveButton = (Button) findViewById(R.id.saveBtn);
            crossButton = (RelativeLayout) findViewById(R.id.crossBtn);
            TextView infoTitleTextView = (TextView) findViewById(R.id.infoTitleTextView);

            firstCategoryInput = (EditText) findViewById(R.id.first_category_itemName);
            secondCategoryInput = (EditText) findViewById(R.id.second_category_itemName);
            thirdCategoryInput = (EditText) findViewById(R.id.third_category_itemName);

            // Prefills from the "firstquestion", "secondquestion" and "thirdquestion" extras
            // whenever typeString is non-null.
            if (typeString!=null){
                firstCategoryInput.setText(firstQuestion);
                secondCategoryInput.setText(secondQuestion);
                thirdCategoryInput.setText(thirdQuestion);
            }

            crossButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            crossButton.setOnClickListener(this);
        }

    }
}
