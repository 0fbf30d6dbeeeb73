package com.pelnorel.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.pelnorel.adapter.PastQuestionnaireAdapter;
import com.dorvino.model.PastFilledDataResponse;
import com.dorvino.model.QuestionnaireSession;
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

public class PastFillData extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = ConnectedDoctors.class.getSimpleName();

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    List<QuestionnaireSession> pastFills;
    String patientId;
    String doctorId;
    String questionnaireId;

    /**
     * The ids are passed in as arguments; both callers pass the fields set from the intent extras.
     */
    private void loadPastFills(String patientId,String doctorId,String questionnaireId) {
        refreshLayout.setRefreshing(true);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("patientId",patientId);
        map.put("doctorId",doctorId);
        map.put("questionnaireId",questionnaireId);
        apiService.getPastFilledData(map).enqueue(new Callback<PastFilledDataResponse>() {
            @Override
            public void onResponse(Call<PastFilledDataResponse> call, Response<PastFilledDataResponse> response) {
                // The spinner is stopped before the body is checked, so it also stops on an
                // unsuccessful result.
                refreshLayout.setRefreshing(false);
                List<List<QuestionnaireSession>> pastFillList2D;
                if (response.body() == null) {
                    Toast.makeText(PastFillData.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().isSuccess()) {
                    pastFillList2D = response.body().getPayload();
                    pastFills = new ArrayList<>();
                    // The payload is a list of lists; copy every entry into one flat list.
                    for (int i = 0; i < pastFillList2D.size(); i++) {
                        for (int j = 0; j < pastFillList2D.get(i).size(); j++) {
                            if (pastFillList2D.get(i).size() > 0) {
                                // Only the eight fields below are copied into a fresh
                                // QuestionnaireSession. Anything else on the server object is
                                // dropped.
                                QuestionnaireSession pastFill = new QuestionnaireSession();
                                pastFill.setPatientId(pastFillList2D.get(i).get(j).getPatientId());
                                pastFill.setDoctorId(pastFillList2D.get(i).get(j).getDoctorId());
                                pastFill.setSessionName(pastFillList2D.get(i).get(j).getSessionName());
                                pastFill.setQuestionnaireId(pastFillList2D.get(i).get(j).getQuestionnaireId());
                                pastFill.setQuestionnaireName(pastFillList2D.get(i).get(j).getQuestionnaireName());
                                pastFill.setCreated(pastFillList2D.get(i).get(j).getCreated());
                                pastFill.setPastJson(pastFillList2D.get(i).get(j).getPastJson());
                                pastFill.setId(pastFillList2D.get(i).get(j).getId());
                                pastFills.add(pastFill);

                            }
                        }
                    }

                    // A new adapter is built for every response, so the whole list is replaced.
                    PastQuestionnaireAdapter adapter = new PastQuestionnaireAdapter(PastFillData.this, R.layout.past_fill_list, pastFills);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(PastFillData.this, response.body().getError(), Toast.LENGTH_SHORT).show();

                }
            }
            @Override
            public void onFailure(Call<PastFilledDataResponse> call, Throwable e) {
                // Network errors and response conversion errors end up here. The rows already
                // shown are kept.
                refreshLayout.setRefreshing(false);
                Log.e(TAG, e.toString());
                AppUtils.handleError(e, PastFillData.this, null, null);
                Toast.makeText(PastFillData.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        });
    }
    @Override
    public void onRefresh() {
        loadPastFills(patientId,doctorId,questionnaireId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pastfill);
        Toolbar mToolbar= findViewById(R.id.past_fill_toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        Bundle extras=getIntent().getExtras();
        // Without extras, all three ids stay null and loadPastFills is still called with them.
        if(extras!=null)
        {
            patientId=extras.getString("patientId");
            doctorId=extras.getString("doctorId");
            questionnaireId=extras.getString("questionnaireId");
            String view=extras.getString("view");
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pastfill_swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.pastfill_recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager llm = (LinearLayoutManager) mLayoutManager;
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        // Draws a divider line between consecutive rows.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Swipe-to-refresh reuses the ids taken from the extras above.
        refreshLayout.setOnRefreshListener(this);
        // The first load starts here in onCreate, not in onStart. Returning to this screen keeps
        // the old list until the user swipes to refresh. post() waits for the layout to be
        // attached so the spinner is drawn.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadPastFills(patientId,doctorId,questionnaireId);
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes this screen instead of navigating to a parent activity. The item is still
        // passed to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
