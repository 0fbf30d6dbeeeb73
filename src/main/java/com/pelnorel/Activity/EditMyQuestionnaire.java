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

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits a questionnaire's name and description, or shows them read-only when the "type" extra is
 * "view".
 */
public class EditMyQuestionnaire extends AppCompatActivity {
    private static final String TAG = EditMyQuestionnaire.class.getSimpleName();
    EditText nameInput, descriptionInput;
    String doctorId;
    LinearLayout submitButton;
    String questionId,questionName,questionDescription,questionType;
    private ProgressDialog progressDialog;

    /**
     * The isShowing guards make dismiss and show safe to call repeatedly.
     */
    private void dismissDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void showDialog() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Same request shape as the trial edit: a JSON string body with name, desc and addedByUserId,
     * and the questionnaire id in the map. A JSONException while building leaves those keys out,
     * and the request is still sent.
     */
    public void submitQuestionnaire(String name, String desc, String doctorId,String questionnaireId){
        progressDialog.setMessage("Loading ...");
        showDialog();
        final ApiService apiService = ApiClient.getClient().create(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("name",name);
            json.put("desc", desc);
            json.put("addedByUserId", doctorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Map<String, String> map = new HashMap<>();
        map.put("id", questionnaireId);
        retrofit2.Call<ApiResponse> callBack = apiService.editQuestionnaire(json.toString(),map);
        callBack.enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissDialog();
                if (response.body() == null) {
                    Toast.makeText(EditMyQuestionnaire.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().isSuccess()) {
                    // On success the first server message is shown and the screen closes;
                    // otherwise the server's error is shown and editing can continue.
                    Toast.makeText(EditMyQuestionnaire.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(EditMyQuestionnaire.this, response.body().getError(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ApiResponse> call, Throwable t) {
                dismissDialog();
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, EditMyQuestionnaire.this, null, null);
                Toast.makeText(EditMyQuestionnaire.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editquestionnaire);
        Toolbar toolbar = (Toolbar) findViewById(R.id.editquestion_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays up until a callback dismisses it.
        progressDialog.setCancelable(false);

        try{
            doctorId = getIntent().getExtras().getString("doctorId");
        }catch (Exception e){
            e.printStackTrace();
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            questionId = bundle.getString("id");
            questionName = bundle.getString("name");
            questionDescription = bundle.getString("desc");
            // The "type" extra must be supplied, because it is compared below with no null check.
            questionType = bundle.getString("type");

        }

        nameInput = (EditText) findViewById(R.id.name);
        nameInput.setText(questionName);
        descriptionInput = (EditText) findViewById(R.id.des);
        descriptionInput.setText(questionDescription);
        submitButton = (LinearLayout) findViewById(R.id.edit_submit);
        // In view mode both fields are disabled and submit is hidden. The click listener is still
        // attached but cannot be reached.
        if(questionType.equals("view")){
            nameInput.setEnabled(false);
            descriptionInput.setEnabled(false);
            submitButton.setVisibility(View.GONE);
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getText().toString();
                String desc = descriptionInput.getText().toString();
                // Only zero-length input is blocked; whitespace-only text passes.
                if (name.isEmpty()||desc.isEmpty()) {
                    Toast.makeText(EditMyQuestionnaire.this, "Please fill in all fields, and try again", Toast.LENGTH_SHORT).show();
                } else {
                    submitQuestionnaire(name,desc,doctorId,questionId);
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
