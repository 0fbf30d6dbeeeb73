package com.pelnorel.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.patient_data.PatientBaseActivity;
import com.calsafen.jiyyo.patient_data.bean.DoctorWithPatientDetailsResponse;
import com.calsafen.jiyyo.views.App;
import com.pelnorel.adapter.ClinicalTrialAdapter;
import com.dorvino.model.ClinicalTrial;
import com.dorvino.model.ClinicalTrialResponse;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists clinical trials in one of three modes chosen by the "userType" extra. "DoctorView" loads
 * the doctor's own trials. "DocPatientView" loads trials for the patient passed in the intent. Any
 * other value first looks the patient up from preferences. Only DoctorView keeps the add-trial
 * button visible.
 */
public class ClinicalTrials extends PatientBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ClinicalTrials.class.getSimpleName();
    private RecyclerView recyclerView;
    List<ClinicalTrial> trials;
    String doctorId,userType,doctorIdn,patientId;
    private SwipeRefreshLayout swipeRefresh;
    LinearLayout addTrialLayout;
    String fetchedPatientId;
    DoctorListPayload doctorPayload;



    /**
     * Loads every trial for doctorId. The spinner is cleared in both callbacks. When the body is
     * missing or isSuccess is false nothing is shown and the previous list stays on screen.
     */
    private void loadDoctorTrials() {
        swipeRefresh.setRefreshing(true);
        final ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("userId", doctorId);
        retrofit2.Call<ClinicalTrialResponse> callBack = apiService.getClinicalTrialByUserId(map);
        callBack.enqueue(new Callback<ClinicalTrialResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ClinicalTrialResponse> call, Response<ClinicalTrialResponse> response) {
                swipeRefresh.setRefreshing(false);
                if (response.body() != null && response.body().isSuccess()) {
                    // The payload is a list of lists and is flattened in order: [[a, b], [], [c]]
                    // gives [a, b, c]. Empty inner lists add nothing.
                    List<List<ClinicalTrial>> trialData = response.body().getPayload();
                    // A fresh list each time, so a reload replaces the rows instead of appending
                    // to them.
                    trials = new ArrayList<>();
                    for (int g = 0; g < trialData.size(); g++) {
                        for (int r = 0; r < trialData.get(g).size(); r++) {
                            if (trialData.get(g).size() > 0) {
                                // Only id, name, desc and created are copied; any other field on
                                // the server object is dropped.
                                ClinicalTrial clinicalTrial = new ClinicalTrial();
                                clinicalTrial.setId(trialData.get(g).get(r).getId());
                                clinicalTrial.setName(trialData.get(g).get(r).getName());
                                clinicalTrial.setDesc(trialData.get(g).get(r).getDesc());
                                clinicalTrial.setCreated(trialData.get(g).get(r).getCreated());
                                trials.add(clinicalTrial);
                            }
                        }
                    }

                    // SET ADAPTER
                    RecyclerView.Adapter<ClinicalTrialAdapter.ClinicalTrialViewHolder> adapter = new ClinicalTrialAdapter(ClinicalTrials.this, R.layout.trails_list_row, trials);
                    // A new adapter is built on every load, holding the list built just above.
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClinicalTrialResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, ClinicalTrials.this, null, null);
                Toast.makeText(ClinicalTrials.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flattening as loadDoctorTrials, but filtered by both doctorId and the given patient.
     * The parameter shadows the patientId field, so the caller decides which patient is queried.
     */
    private void loadPatientTrials(final String patientId) {
        swipeRefresh.setRefreshing(true);
        final ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("userId", doctorId);
        map.put("patientId", patientId);
        retrofit2.Call<ClinicalTrialResponse> callBack = apiService.getClinicalTrialByUserIdAndPatientId(map);
        callBack.enqueue(new Callback<ClinicalTrialResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ClinicalTrialResponse> call, Response<ClinicalTrialResponse> response) {
                swipeRefresh.setRefreshing(false);
                if (response.body() != null && response.body().isSuccess()) {
                    List<List<ClinicalTrial>> trialData = response.body().getPayload();
                    trials = new ArrayList<>();
                    for (int g =0;g<trialData.size();g++) {
                        for (int r =0; r <trialData.get(g).size();r++) {
                            if (trialData.get(g).size()>0) {
                                ClinicalTrial clinicalTrial = new ClinicalTrial();
                                clinicalTrial.setId(trialData.get(g).get(r).getId());
                                clinicalTrial.setName(trialData.get(g).get(r).getName());
                                clinicalTrial.setDesc(trialData.get(g).get(r).getDesc());
                                clinicalTrial.setCreated(trialData.get(g).get(r).getCreated());
                                // Every row carries the queried patient id in its note field.
                                clinicalTrial.setNote(patientId);
                                trials.add(clinicalTrial);
                            }
                        }
                    }
                    // SET ADAPTER
                    RecyclerView.Adapter<ClinicalTrialAdapter.ClinicalTrialViewHolder> adapter = new ClinicalTrialAdapter(ClinicalTrials.this, R.layout.trails_list_row, trials);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClinicalTrialResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, ClinicalTrials.this, null, null);
                Toast.makeText(ClinicalTrials.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Pull-to-refresh only reloads in DoctorView; in the other modes a pull starts no request.
     */
    @Override
    public void onRefresh() {
        if ("DoctorView".equals(userType)) {
            loadDoctorTrials();
        }

    }


    /**
     * Resolves the patient record for the given id and doctor, then loads that patient's trials.
     * Without a connection it returns with no request and no message. Building the body can throw
     * JSONException, and StringEntity can throw UnsupportedEncodingException.
     */
    public void fetchDoctorWithPatient(final Context context, final String patientId, String doctorIdn) throws JSONException, UnsupportedEncodingException {
        // NoInternet check
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        final App app = (App) context.getApplicationContext();
        JSONObject json = new JSONObject();
        json.put("id", patientId);
        json.put("doctorIdn", doctorIdn);
        // The body's userId comes from the stored "USERID" preference, not from the intent's
        // doctorId.
        json.put("userId", DoctorPrefs.getString(context, "USERID"));
        StringEntity entity = new StringEntity(json.toString());

        com.calsafen.jiyyo.model.utils.ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/getDoctorWithPatientDetails"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                if (response != null) {
                    String resp = new String(response);
                    Log.d(TAG, "success-" + resp);
                    try {

                        JSONObject jResp = new JSONObject(resp);
                        if (jResp.getBoolean("success")) {

                            Gson gson = new Gson();
                            DoctorWithPatientDetailsResponse detailsResponse = gson.fromJson(resp, DoctorWithPatientDetailsResponse.class);

                            // Only the first payload entry is used; an empty payload starts no
                            // trials load.
                            if (detailsResponse.getPayload().size()>0) {

                                doctorPayload = detailsResponse.getPayload().get(0);
                                // The trials query uses the id from the server response, not the
                                // one passed in.
                                fetchedPatientId = doctorPayload.getPatientDetails().getId();
                                Log.e("patientid", fetchedPatientId);
                                loadPatientTrials(fetchedPatientId);
                            }
                        } else {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                    }
                }
            }

            // Failures without a body are dropped with no log and no message.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (errorResponse != null) {
                    String resp = new String(errorResponse);
                    AppUtils.reportApiError(context, resp);
                }
            }
        });

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clinical_trials);
        Toolbar toolbar = (Toolbar) findViewById(R.id.clinicaltrail_toolbar);
        setSupportActionBar(toolbar);
        // For back button:
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // A missing extras bundle throws here and leaves all four ids null; the screen still
        // opens.
        try{
            doctorId = getIntent().getExtras().getString("doctorId");
            userType = getIntent().getExtras().getString("userType");
            doctorIdn = getIntent().getExtras().getString("doctorIdn");
            patientId = getIntent().getExtras().getString("patientId");
        }catch (Exception e){
            e.printStackTrace();
        }
        /*swipeRefresh*/
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.clinicaltrail_swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.clinicaltrail_recycler_view);

        // recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        addTrialLayout= (LinearLayout) findViewById(R.id.addtrail);
        addTrialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the doctor id is forwarded to the add screen.
                Intent intent = new Intent(ClinicalTrials.this,AddClinicalTrail.class);
                intent.putExtra("doctorId",doctorId);
                startActivity(intent);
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

    /**
     * Runs on every start, so the list reloads each time the screen comes back to the foreground,
     * for example after returning from the add screen.
     */
    @Override
    public void onStart() {
        super.onStart();
            swipeRefresh.setOnRefreshListener(this);
        // Posted so the work runs after the view is attached; setting the refresh indicator before
        // layout may not show it.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
                if ("DoctorView".equals(userType)) {
                    loadDoctorTrials();
                } else {
                    if ("DocPatientView".equals(userType)) {
                            loadPatientTrials(patientId);
                        addTrialLayout.setVisibility(View.GONE);
                    }
                    else
                    try {
                        // In this mode the patient comes from the "SELECTED_PATIENT_ID"
                        // preference, and the intent's patientId is not used.
                        fetchDoctorWithPatient(ClinicalTrials.this,DoctorPrefs.getString(ClinicalTrials.this, "SELECTED_PATIENT_ID"),doctorIdn);
                        addTrialLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
