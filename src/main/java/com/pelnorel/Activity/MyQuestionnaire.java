package com.pelnorel.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.pelnorel.adapter.QuestionnaireAdapter2;
import com.dorvino.model.Questionnaire2;
import com.dorvino.model.QuestionnaireResponse;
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

public class MyQuestionnaire extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = MyQuestionnaire.class.getSimpleName();
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    LinearLayout addQuestionnaireButton;
    List<Questionnaire2> questionnaires;
    private String clinicalTrialId;
    private String doctorId;


    private void loadQuestionnaires() {
        refreshLayout.setRefreshing(true);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The doctor's id is sent under the key userId.
        map.put("userId",doctorId);
        map.put("clinicalTrialId",clinicalTrialId);
        apiService.getQuestionnaireByUserId(map).enqueue(new Callback<QuestionnaireResponse>() {
            @Override
            public void onResponse(Call<QuestionnaireResponse> call, Response<QuestionnaireResponse> response) {
                // The spinner is stopped before the body is checked, so it also stops on an
                // unsuccessful result.
                refreshLayout.setRefreshing(false);
                List<List<Questionnaire2>> connectedDoctorsList2D;
                // When isSuccess() is false, nothing new is shown and the list from the previous
                // load stays on screen.
                if (response.body() != null && response.body().isSuccess()) {
                    connectedDoctorsList2D = response.body().getPayload();
                    questionnaires = new ArrayList<>();
                    // The payload is a list of lists; copy every entry into one flat list.
                    for (int i = 0; i < connectedDoctorsList2D.size(); i++) {
                        for (int j = 0; j < connectedDoctorsList2D.get(i).size(); j++) {
                            if (connectedDoctorsList2D.get(i).size() > 0) {
                                // Only id, name, desc and created are copied into the new object.
                                // Any other field on the server object is dropped here.
                                Questionnaire2 questionnaire = new Questionnaire2();
                                questionnaire.setId(connectedDoctorsList2D.get(i).get(j).getId());
                                questionnaire.setName(connectedDoctorsList2D.get(i).get(j).getName());
                                questionnaire.setDesc(connectedDoctorsList2D.get(i).get(j).getDesc());
                                questionnaire.setCreated(connectedDoctorsList2D.get(i).get(j).getCreated());
                                questionnaires.add(questionnaire);
                            }
                        }
                    }

                    // A new adapter is built for every response, so the previous list is replaced
                    // as a whole rather than merged.
                    QuestionnaireAdapter2 adapter = new QuestionnaireAdapter2(MyQuestionnaire.this, R.layout.my_questionnaire_list, questionnaires);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<QuestionnaireResponse> call, Throwable e) {
                // Network errors and response conversion errors end up here. The list already on
                // screen is left as it was.
                refreshLayout.setRefreshing(false);
                Log.e(TAG, e.toString());
                AppUtils.handleError(e, MyQuestionnaire.this, null, null);
                Toast.makeText(MyQuestionnaire.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        });
    }
    @Override
    public void onRefresh() {
        loadQuestionnaires();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_questionnaire);
        // Each extra is read in its own try block, so a failure reading clinicalTrialId still lets
        // doctorId be read below. Any value that fails to read stays null.
        try{
            Intent intent=getIntent();
            clinicalTrialId=intent.getExtras().getString("clinicalTrialId");
            Log.i("hello",clinicalTrialId);

        }catch (Exception ex){ex.printStackTrace();}
        Toolbar mToolbar= findViewById(R.id.myquestionnaire_toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        try{
            Intent intent=getIntent();
            doctorId=intent.getExtras().getString("doctorId");


        }catch (Exception ex){ex.printStackTrace();}

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.my_questionnaire_swipe_refresh_layout);
        recyclerView = findViewById(R.id.my_questionnaire_recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager llm = (LinearLayoutManager) mLayoutManager;
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Changes in row count do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        addQuestionnaireButton=findViewById(R.id.addquestionnaire);
        addQuestionnaireButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyQuestionnaire.this,AddMyQuestionnaire.class);
                // Both ids are passed on under the same keys this screen reads them from.
                intent.putExtra("clinicalTrialId",clinicalTrialId);
                intent.putExtra("doctorId",doctorId);
                startActivity(intent);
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

    @Override
    protected void onStart() {
        super.onStart();
        // refreshLayout is assigned in onCreate, which always runs before onStart, so it is set by
        // the time it is used here.
        refreshLayout.setOnRefreshListener(this);
        // Reloading in onStart rather than onCreate means entries added in AddMyQuestionnaire show
        // up when the user comes back. post() waits until the layout is attached so the refresh
        // spinner is actually drawn.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadQuestionnaires();
            }
        });
    }
}
