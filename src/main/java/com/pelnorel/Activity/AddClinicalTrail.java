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
 * Screen that posts a new clinical trial from a name and a description. The trial is attributed to
 * the "doctorId" extra of the launching intent.
 */
public class AddClinicalTrail extends AppCompatActivity {
    private static final String TAG = AddClinicalTrail.class.getSimpleName();
    EditText nameInput;
    EditText descInput;
    LinearLayout submitButton;
    private ProgressDialog progressDialog;
    String doctorId;

    /**
     * DIALOG HELPERS
     */
    private void dismissDialog() {
        // The isShowing check lets either callback call this safely even if the dialog is already
        // closed.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void showDialog() {
        // Guarded so a second request cannot call show on a dialog that is already up.
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Sends the fields as a JSON string. The dialog stays up until a callback fires. On success
     * the screen closes; on a server error it stays open so the user can retry.
     */
    public void createClinicalTrail(String name, String desc, String addedByUserId) {
        progressDialog.setMessage("Loading ...");
        showDialog();
        ApiService model = ApiClient.getClient().create(ApiService.class);
        JSONObject jsonBodyObj = new JSONObject();
        try {
            jsonBodyObj.put("name", name);
            jsonBodyObj.put("desc", desc);
            jsonBodyObj.put("addedByUserId", addedByUserId);
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number. The keys here are literals,
            // so strings do not land here. A null value removes the key, so a null doctorId leaves
            // addedByUserId out of the body.
            e.printStackTrace();
        }
        String requestBody = jsonBodyObj.toString();
        model.addClinicalTrial(requestBody).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissDialog();
                // Success is read from the body's own flag, not from the HTTP status.
                if (response.body() == null) {
                    Toast.makeText(AddClinicalTrail.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().isSuccess()) {
                    Toast.makeText(AddClinicalTrail.this, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddClinicalTrail.this, response.body().getError(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                dismissDialog();
                Log.e(TAG, t.toString());
                // Only transport or conversion errors arrive here. Server rejections come through
                // onResponse.
                AppUtils.handleError(t, AddClinicalTrail.this, null, null);
                Toast.makeText(AddClinicalTrail.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinicaltrail);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.add_clinical_trail_toolbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        try {
            // getExtras returns null when the intent carries none. The catch then leaves doctorId
            // null.
            doctorId = getIntent().getExtras().getString("doctorId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must exist before the submit listener can fire. Not cancelable, so back cannot hide it
        // mid-request.
        progressDialog = new ProgressDialog(AddClinicalTrail.this);
        progressDialog.setCancelable(false);
        nameInput = findViewById(R.id.name);
        descInput = findViewById(R.id.des);
        submitButton = (LinearLayout) findViewById(R.id.trail_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String nameString = nameInput.getText().toString();
                String descString = descInput.getText().toString();
                String addedByUserId = doctorId;
                // Only truly empty text is rejected. A value of only spaces still passes.
                if (nameString.isEmpty() || descString.isEmpty() ) {
                    Toast.makeText(AddClinicalTrail.this, "Please fill in all fields, and try again", Toast.LENGTH_SHORT).show();
                }else {
                    createClinicalTrail(nameString,descString,addedByUserId);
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
