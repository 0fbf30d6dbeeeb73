package com.pelnorel.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.dorvino.model.ApiResponse;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.jiyyo.lyfe.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that posts a questionnaire under a clinical trial. The trial and the author come from the
 * "clinicalTrialId" and "doctorId" extras of the launching intent.
 */
public class AddMyQuestionnaire extends AppCompatActivity {
    private static final String TAG = AddMyQuestionnaire.class.getSimpleName();
    EditText nameInput;
    EditText descInput;
    LinearLayout submitButton;
    private ProgressDialog progressDialog;
    private String clinicalTrialId;
    private String doctorId;

    /**
     * DIALOG HELPERS
     */
    private void dismissDialog() {
        // Safe to call from either callback even after the dialog has closed.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void showDialog() {
        // Avoids a second show on the same dialog.
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Body keys are name, desc, addedByUserId and clinicalTrialId. A null argument drops its key
     * from the JSON, because org.json removes a key whose value is null. The screen closes only
     * after the server reports success.
     */
    public void createQuestionnaire(String name, String desc, String addedByUserId,String clinicalTrialId) {
        progressDialog.setMessage("Loading ...");
        showDialog();
        ApiService model = ApiClient.getClient().create(ApiService.class);
        JSONObject jsonBodyObj = new JSONObject();
        try {
            jsonBodyObj.put("name", name);
            jsonBodyObj.put("desc", desc);
            jsonBodyObj.put("addedByUserId", addedByUserId);
            jsonBodyObj.put("clinicalTrialId", clinicalTrialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonBodyObj.toString();
        model.addQuestionnaire(requestBody).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissDialog();
                // Success comes from the body's flag, not from the HTTP status code.
                if (response.body() == null) {
                    Toast.makeText(AddMyQuestionnaire.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().isSuccess()) {
                    Toast.makeText(AddMyQuestionnaire.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddMyQuestionnaire.this, response.body().getError(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Reached on transport or parsing errors. Server-side rejections go through
                // onResponse instead.
                dismissDialog();
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, AddMyQuestionnaire.this, null, null);
                Toast.makeText(AddMyQuestionnaire.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmyquestionnaire);
        Toolbar myToolbar = findViewById(R.id.add_my_questionnaire_toolbar);
        setSupportActionBar(myToolbar);
        try {
            // Both reads share one try. If the intent has no extras, the first line throws and
            // both ids stay null.
            clinicalTrialId = getIntent().getExtras().getString("clinicalTrialId");
            doctorId = getIntent().getExtras().getString("doctorId");
            Log.e("hellocheck",""+clinicalTrialId+"doctorid"+doctorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Created before the submit listener is set, so createQuestionnaire can always use it. Not
        // cancelable while a request runs.
        progressDialog = new ProgressDialog(AddMyQuestionnaire.this);
        progressDialog.setCancelable(false);
        nameInput = findViewById(R.id.name);
        descInput = findViewById(R.id.des);
        submitButton = (LinearLayout) findViewById(R.id.question_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String nameString = nameInput.getText().toString();
                String descString = descInput.getText().toString();
                String addedByUserId = doctorId;
                // Only empty fields are rejected. Whitespace-only input is sent.
                if (nameString.isEmpty() || descString.isEmpty() ) {
                    Toast.makeText(AddMyQuestionnaire.this, "Please fill in all fields, and try again", Toast.LENGTH_SHORT).show();
                }else {
                    createQuestionnaire(nameString,descString,addedByUserId,clinicalTrialId);
                }
            }
        });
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
}
