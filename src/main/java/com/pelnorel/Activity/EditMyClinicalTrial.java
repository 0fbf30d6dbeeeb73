package com.pelnorel.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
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
 * Edits an existing trial's name and description; the trial id, name and desc arrive as intent
 * extras.
 */
public class EditMyClinicalTrial extends AppCompatActivity {
    private ProgressDialog progressDialog;

    EditText nameInput,descInput;
    String doctorId;
    LinearLayout submitButton;
    String trialId,trialName,trialDescription;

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
     * Sends the fields as a JSON string body, with the trial id passed in the map. If building the
     * JSON throws, the affected keys are left out and the request is still sent.
     */
    public void submitTrial(String name, String desc, String doctorId,String trialId){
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
        map.put("id", trialId);
        retrofit2.Call<ApiResponse> callBack = apiService.editClinicalTrial(json.toString(),map);
        callBack.enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissDialog();
                if (response.body() == null) {
                    Toast.makeText(EditMyClinicalTrial.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().isSuccess()) {
                    // On success the first server message is shown and the screen closes. On an
                    // unsuccessful response it stays open so the user can retry.
                    Toast.makeText(EditMyClinicalTrial.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(EditMyClinicalTrial.this, response.body().getError(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ApiResponse> call, Throwable t) {
                dismissDialog();
                AppUtils.handleError(t, EditMyClinicalTrial.this, null, null);
                Toast.makeText(EditMyClinicalTrial.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_clinical_trial);
        Toolbar toolbar = (Toolbar) findViewById(R.id.editquestion_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog cannot be dismissed while a request runs; only the
        // callbacks close it.
        progressDialog.setCancelable(false);
        try{
            doctorId = getIntent().getExtras().getString("doctorId");
        }catch (Exception e){
            e.printStackTrace();
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trialId = bundle.getString("id");
            trialName = bundle.getString("name");
            trialDescription = bundle.getString("desc");

        }
        nameInput = (EditText) findViewById(R.id.name);
        nameInput.setText(trialName);

        descInput = (EditText) findViewById(R.id.des);
        descInput.setText(trialDescription);

        submitButton = (LinearLayout) findViewById(R.id.edit_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getText().toString();
                String desc = descInput.getText().toString();
                // Only zero-length input is blocked; whitespace-only text is sent as it is.
                if (name.isEmpty()||desc.isEmpty()) {
                    Toast.makeText(EditMyClinicalTrial.this, "Please fill in all fields, and try again", Toast.LENGTH_SHORT).show();
                } else {
                    submitTrial(name,desc,doctorId,trialId);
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
