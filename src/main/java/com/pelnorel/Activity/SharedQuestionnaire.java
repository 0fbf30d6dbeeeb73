package com.pelnorel.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.pelnorel.adapter.PatientQuestionnaireAdapter;
import com.dorvino.model.DoctorPatientQuestionnaire;
import com.dorvino.model.DoctorPatientQuestionnaireResponse;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the questionnaires shared between one patient and one doctor within a clinical trial. The
 * list reloads on pull-to-refresh.
 */
public class SharedQuestionnaire extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String logTag = SharedQuestionnaire.class.getSimpleName();
    String patientId, doctorId, clinicalTrialId;
    List<DoctorPatientQuestionnaire> questionnaireList;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Ids are sent as a query map under the server's field names, connectedPatient and
     * connectedDoctor. Each call builds a fresh list and a fresh adapter, so a refresh replaces
     * the items instead of appending to them.
     */
    private void loadQuestionnaires(final String patientId,
                              final String doctorId,
                              final String clinicalTrialId) {

        swipeRefreshLayout.setRefreshing(true);

        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        Map<String, String> params = new HashMap<>();
        params.put("connectedPatient", patientId);
        params.put("connectedDoctor", doctorId);
        params.put("clinicalTrialId", clinicalTrialId);


        apiService.getDoctorPatientQuestionnaire(params).enqueue(new Callback<DoctorPatientQuestionnaireResponse>() {

            @Override
            public void onResponse(Call<DoctorPatientQuestionnaireResponse> call, Response<DoctorPatientQuestionnaireResponse> response) {

                swipeRefreshLayout.setRefreshing(false);

                if (response.body() == null) {
                    Toast.makeText(SharedQuestionnaire.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (response.body().isSuccess()) {

                    // The payload is a list of lists. It is flattened in order into one list, and
                    // each item is copied with only patient, doctor, questionnaire id and name
                    // kept.
                    List<List<DoctorPatientQuestionnaire>> filterResponse = response.body().getPayload();

                    questionnaireList = new ArrayList<>();

                    for(int i=0; i<filterResponse.size(); i++) {

                        for(int j=0; j<filterResponse.get(i).size(); j++) {

                            if(filterResponse.get(i).size() > 0) {

                                DoctorPatientQuestionnaire doctorPatientQuestionnaire = new DoctorPatientQuestionnaire();
                                doctorPatientQuestionnaire.setConnectedPatient(filterResponse.get(i).get(j).getConnectedPatient());
                                doctorPatientQuestionnaire.setConnectedDoctor(filterResponse.get(i).get(j).getConnectedDoctor());
                                doctorPatientQuestionnaire.setQuestionnaireId(filterResponse.get(i).get(j).getQuestionnaireId());
                                doctorPatientQuestionnaire.setQuestionnaireName(filterResponse.get(i).get(j).getQuestionnaireName());

                                questionnaireList.add(doctorPatientQuestionnaire);
                            }
                        }
                    }

                    // A new adapter is set on every successful load. An empty payload gives an
                    // empty list.
                    RecyclerView.Adapter recyclerViewAdapter = new PatientQuestionnaireAdapter(SharedQuestionnaire.this,
                            R.layout.shared_ques_list,
                            questionnaireList);

                    recyclerView.setAdapter(recyclerViewAdapter);
                    recyclerViewAdapter.notifyDataSetChanged();

                } else {

                    Toast.makeText(SharedQuestionnaire.this, response.body().getError(), Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<DoctorPatientQuestionnaireResponse> call, Throwable throwable) {

                swipeRefreshLayout.setRefreshing(false);

                Log.e(logTag, throwable.toString());
                AppUtils.handleError(throwable, SharedQuestionnaire.this, null, null);
                Toast.makeText(SharedQuestionnaire.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {

        loadQuestionnaires(patientId, doctorId, clinicalTrialId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_ques);

        Toolbar toolbar = findViewById(R.id.shared_ques_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            patientId = bundle.getString("patientId");
            doctorId = bundle.getString("doctorId");
            clinicalTrialId = bundle.getString("clinicalTrialId");

            bundle.getString("userType");
            Log.e("Checkcheck", "PAID"+patientId+"DocID"+doctorId+"CLID"+clinicalTrialId );
        }

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.shareques_swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.shareques_recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(this);

        // Posted so that the spinner and the first load start after the view is attached. Calling
        // setRefreshing directly in onCreate may not show the indicator.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadQuestionnaires(patientId, doctorId, clinicalTrialId);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

}
