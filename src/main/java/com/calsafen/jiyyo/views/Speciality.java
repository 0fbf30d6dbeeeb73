package com.calsafen.jiyyo.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ProfileBean;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.adapters.SpecialityAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Lists the doctor's specialities from the local DBDoctor table and opens the add and edit
 * screens. After a change it sends the whole profile through the profile manager.
 */
public class Speciality extends BasePermissionActivity {

    private EmptyRecyclerView recyclerView;
    ArrayList<String> specialities;
    private CircularProgressView progressView;
    private DBDoctor doctorDb;
    private int requestCode = 1;
    private String jssId = "";
    private boolean profileUpdated = false;

    /**
     * getStringExtra returns null when the extra is absent, so jssId can end up null rather than
     * "". An org.json put with a null value drops the key.
     */
    private void readJssId() {
        if (getIntent() != null) {
            jssId = getIntent().getStringExtra("jssId");
        }
    }

    /**
     * Builds the editProfile request body. With no profile loaded it returns an empty object. On a
     * JSONException the partly filled object is still returned, and a status -1 event is posted,
     * which onEvent turns into an error snackbar.
     */
    private JSONObject buildProfileJson()
    {
        App app = (App) getApplicationContext();
        JSONObject json = new JSONObject();
        ProfileBean profileBean = ModelManager.getInstance().getProfileManager().profileBean;
        if(profileBean != null) {
            try {
                json.put("deviceId", "YOUR_DEVICE_ID");
                json.put("appId", "YOUR_APP_ID");
                json.put("sessionId", "12345");
                json.put("lat", app.defaultLatitude);
                json.put("lon", app.defaultLongitude);
                json.put("userId", DoctorPrefs.getString(Speciality.this, "USERID"));
                json.put("type", DoctorPrefs.getString(Speciality.this, "ProfileType"));
                json.put("name", profileBean.getName().toString());
                json.put("id", DoctorPrefs.getString(Speciality.this, "USERID"));
                json.put("idn", DoctorPrefs.getString(Speciality.this, "idn"));
                json.put("gender", profileBean.getGender());
                json.put("emailId", DoctorPrefs.getString(Speciality.this, "USERNAME"));
                json.put("website", "");

                JSONObject personalObj = new JSONObject();
                personalObj.put("name", profileBean.getName());
                personalObj.put("address", profileBean.getAddress());
                personalObj.put("city", profileBean.getCity());
                personalObj.put("zipCode", "");
                personalObj.put("lat", 0.0);
                personalObj.put("lon", 0.0);
                personalObj.put("location", "");
                json.put("personalDetail", personalObj);
                JSONArray nbrArr = new JSONArray();
                JSONObject numberObj = new JSONObject();
                numberObj.put("type", "Mobile");
                numberObj.put("number", profileBean.getMobile());

                JSONObject number1Obj = new JSONObject();
                number1Obj.put("type", "LandLine");
                number1Obj.put("number", profileBean.getLandLine());

                // Mobile always sits at index 0 and landline at index 1.
                nbrArr.put(0, numberObj);
                nbrArr.put(1, number1Obj);

                json.put("contactNumbers", nbrArr);
                json.put("jssId", jssId);
                JSONArray qualiArr = new JSONArray();
                // A null or empty qualification list still sends an empty array rather than
                // leaving the key out.
                if (profileBean.getArrayQualifications() != null && profileBean.getArrayQualifications().size() > 0) {
                    for (String qualification : profileBean.getArrayQualifications()) {
                        qualiArr.put(qualification);
                    }
                }
                json.put("qualifications", qualiArr);
                json.put("yearEstablish", "");

                JSONArray specialities=new JSONArray();
                // Reads the field, not the local array of the same name. The field is null until
                // submitProfile or onActivityResult loads it, and submitProfile reloads it right
                // before this call.
                for(int i=0;i<this.specialities.size();i++)
                {
                    specialities.put(i,this.specialities.get(i));
                }
                json.put("specialities", specialities);
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.reportException(this, e);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
            }
        }
        return json;
    }

    private void showSpecialities(ArrayList<String> specialities) {
        SpecialityAdapter specialityAdapter=new SpecialityAdapter(Speciality.this,specialities);
        recyclerView.setAdapter(specialityAdapter);
    }

    private void initViews() {
        recyclerView = (EmptyRecyclerView) findViewById(R.id.recycler);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);

    }

    private void setListener() {
        findViewById(com.jiyyo.lyfe.R.id.add).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    public void openEditSpeciality(String name)
    {
        Intent i=new Intent(Speciality.this,EditSpeciality.class);
        i.putExtra("name", name);
        startActivityForResult(i, requestCode);
    }

    /**
     * Shows progress before sending. Progress is hidden here on an exception, or later in onEvent
     * on status -1 or 1001.
     */
    public void submitProfile()
    {
        try
        {
        specialities = doctorDb.getList("speciality");

        progressView.setVisibility(View.VISIBLE);
        ModelManager.getInstance()
                .getProfileManager()
                .editProfile(Speciality.this, buildProfileJson());
    }catch (Exception e)
        {
            e.printStackTrace();
            AppUtils.reportException(getBaseContext(), e);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Add and edit both use the same request code. A cancelled child screen leaves the list and
     * the server untouched. RESULT_OK reloads the list and resubmits the profile.
     */
    @Override
    protected void onActivityResult(int request, int resultCode, Intent data)
    {
        super.onActivityResult(request, resultCode, data);
        if (requestCode == request)
        {
            if(resultCode == RESULT_OK)
            {
                specialities = doctorDb.getList("speciality");
                showSpecialities(specialities);
                submitProfile();
            }
        }
    }
    /**
     * The caller gets RESULT_OK here only after a profile update has succeeded on this screen.
     */
    @Override
    public void onBackPressed()
    {
        if(profileUpdated)
            setResult(RESULT_OK);
        finish();
    }
    @Override public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case com.jiyyo.lyfe.R.id.add:
                startActivityForResult(new Intent(Speciality.this, AddSpeciality.class), requestCode);
                break;

            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speciality);
        readJssId();
        initViews();
        setListener();
        doctorDb=new DBDoctor(Speciality.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
            new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // This local shadows the field, so the field stays unset after creation.
        ArrayList<String> specialities=doctorDb.getList("speciality");
        showSpecialities(specialities);
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onResume() {
        super.onResume();
        // Events are received from resume until stop, matching the unregister in onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Status -1 signals an error, whether posted by buildProfileJson or by another sender. Status
     * 1001 signals a successful update. Other statuses are ignored.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1://error
                Snackbar.make(recyclerView, R.string.some_error_occured, Snackbar.LENGTH_LONG)
                    .show();
                progressView.setVisibility(View.GONE);
                break;

            case 1001:
                ToastUtils.showToast(Speciality.this,"Speciality Updated Successfully");
                setResult(RESULT_OK);
                profileUpdated=true;
                progressView.setVisibility(View.GONE);
                break;

        }
    }
}
