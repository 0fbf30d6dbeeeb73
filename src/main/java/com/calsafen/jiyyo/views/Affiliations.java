package com.calsafen.jiyyo.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ProfileBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.adapters.AffiliationAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists affiliations from the local database. Each confirmed add or edit is followed by a full
 * profile save through the profile manager.
 */
public class Affiliations extends BasePermissionActivity {
    private DBDoctor dbDoctor;
    private RecyclerView recyclerView;
    private CircularProgressView progressView;
    /**
     * One request code serves both the add and edit screens, so either returning RESULT_OK
     * triggers a reload and a save.
     */
    private int requestCode = 1;
    private boolean profileUpdated = false;
    private String jssId;
    ArrayList<String> affiliations;

    /**
     * jssId stays null when the extra is missing. JSONObject.put removes the mapping for a null
     * value, so the key is then left out of the profile JSON.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            jssId = getIntent().getStringExtra("jssId");
        }
    }

    /**
     * Builds the profile payload from the cached profileBean and preferences. With no profileBean,
     * an empty object is returned. The affiliations field must already be loaded, which
     * saveProfile does first. A JSONException stops filling part-way, posts a -1 event and returns
     * what was built so far.
     */
    private JSONObject buildProfileJson() {
        App app = (App) getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        ProfileBean profileBean = ModelManager.getInstance().getProfileManager().profileBean;
        if (profileBean != null) {
            try {
                jsonObject.put("deviceId", "YOUR_DEVICE_ID");
                jsonObject.put("appId", "YOUR_APP_ID");
                jsonObject.put("sessionId", "12345");
                jsonObject.put("lat", app.defaultLatitude);
                jsonObject.put("lon", app.defaultLongitude);
                jsonObject.put("userId", DoctorPrefs.getString(this, "USERID"));
                jsonObject.put("type", DoctorPrefs.getString(this, "ProfileType"));
                jsonObject.put("name", profileBean.getName().toString());
                jsonObject.put("id", DoctorPrefs.getString(this, "USERID"));
                jsonObject.put("idn", DoctorPrefs.getString(this, "idn"));
                jsonObject.put("gender", profileBean.getGender());
                jsonObject.put("emailId", DoctorPrefs.getString(this, "USERNAME"));
                jsonObject.put("website", "");
                JSONObject personalDetail = new JSONObject();
                personalDetail.put("name", profileBean.getName());
                personalDetail.put("address", profileBean.getAddress());
                personalDetail.put("city", profileBean.getCity());
                personalDetail.put("zipCode", "");
                personalDetail.put("lat", 0.0d);
                personalDetail.put("lon", 0.0d);
                personalDetail.put("location", "");
                jsonObject.put("personalDetail", personalDetail);
                JSONArray contactNumbers = new JSONArray();
                JSONObject mobileNumber = new JSONObject();
                mobileNumber.put("type", "Mobile");
                mobileNumber.put("number", profileBean.getMobile());
                JSONObject landLineNumber = new JSONObject();
                landLineNumber.put("type", "LandLine");
                landLineNumber.put("number", profileBean.getLandLine());
                // Contact numbers keep a fixed order: index 0 is mobile, index 1 is landline.
                contactNumbers.put(0, mobileNumber);
                contactNumbers.put(1, landLineNumber);
                jsonObject.put("contactNumbers", contactNumbers);
                jsonObject.put("jssId", jssId);
                JSONArray qualifications = new JSONArray();
                // An empty array is sent when the profile has no qualifications, so the key is
                // present whenever building gets this far.
                if (profileBean.getArrayQualifications() != null && profileBean.getArrayQualifications().size() > 0) {
                    for (String qualification : profileBean.getArrayQualifications()) {
                        qualifications.put(qualification);
                    }
                }
                jsonObject.put("qualifications", qualifications);
                jsonObject.put("yearEstablish", "");
                JSONArray affiliationArray = new JSONArray();
                for (int i = 0; i < affiliations.size(); i++) {
                    affiliationArray.put(i, affiliations.get(i));
                }
                jsonObject.put("affiliations", affiliationArray);
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.reportException(this, e);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@app.example"));
            }
        }
        return jsonObject;
    }

    private void showAffiliations(ArrayList<String> list) {
        AffiliationAdapter affiliationAdapter = new AffiliationAdapter(this, list);
        recyclerView.setAdapter(affiliationAdapter);
    }

    private void initViews() {
        dbDoctor = new DBDoctor(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
    }

    private void setListener() {
        findViewById(com.jiyyo.lyfe.R.id.add).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);
    }

    public void openEditAffiliation(String name) {
        Intent intent = new Intent(this, EditAffiliations.class);
        intent.putExtra("name", name);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The list is reloaded first because buildProfileJson reads affiliations. The progress view is
     * hidden again by the 1001 or -1 event, or here if the call throws.
     */
    public void saveProfile() {
        try {
            affiliations = dbDoctor.getList("affiliation");
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getProfileManager().editProfile(this, buildProfileJson());
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getBaseContext(), e);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful add or edit refreshes the list; cancelling leaves both the list and
        // the profile untouched.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            affiliations = this.dbDoctor.getList("affiliation");
            showAffiliations(affiliations);
            saveProfile();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is reported only after a save confirmed with status 1001.
        if (profileUpdated) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.jiyyo.lyfe.R.id.add) {
            startActivityForResult(new Intent(this, AddAffiliations.class), this.requestCode);
        } else if (id == R.id.ll_menu) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiliations);
        readIntentExtras();
        initViews();
        setListener();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The first list is read straight from the database without filling the affiliations
        // field, which stays null until a save.
        recyclerView.setAdapter(new AffiliationAdapter(this, dbDoctor.getList("affiliation")));
    }

    @Subscribe
    public void onEvent(Event event) {
        int status = event.getStatus();
        // Status 1001 confirms the profile save, and -1 reports a failure; other statuses are
        // ignored.
        if (status != -1) {
            if (status == 1001) {
                ToastUtils.showToast(this, "Affiliations Updated Successfully");
                setResult(RESULT_OK);
                this.profileUpdated = true;
                this.progressView.setVisibility(View.GONE);
            }
        } else {
            View anchor = getCurrentFocus() != null ? getCurrentFocus() : recyclerView;
            Snackbar.make(anchor, R.string.some_error_occured, Snackbar.LENGTH_LONG).show();
            this.progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are received only between onResume and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
