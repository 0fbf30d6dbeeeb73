package com.pelnorel.Activity;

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

import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.Inputs;
import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.QuestFormActivityCt;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.pelnorel.adapter.QuestionnaireAdapter;
import com.dorvino.model.QuestionType;
import com.dorvino.model.QuestionsResponse;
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

public class PrePareQuestionnaire extends QuestFormActivityCt implements SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = PrePareQuestionnaire.class.getSimpleName();
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    LinearLayout addQuestionButton;
    List<QuestionType> questions;
    String questionnaireId;
    Inputs inputs;
    QuestionType question;
    private String doctorId;

    private void Prepare() {
        refreshLayout.setRefreshing(true);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The doctor's id is sent under the key userId.
        map.put("userId",doctorId);
        map.put("questionnaireId", questionnaireId);
        apiService.getQuestionsByUserId(map).enqueue(new Callback<QuestionsResponse>() {
            @Override
            public void onResponse(Call<QuestionsResponse> call, Response<QuestionsResponse> response) {
                refreshLayout.setRefreshing(false);
                List<List<QuestionType>> questions1;
                // When isSuccess() is false, no message is shown and the previous list stays on
                // screen.
                if (response.body() != null && response.body().isSuccess()) {
                    questions1 = response.body().getPayload();
                    questions = new ArrayList<>();
                    // The payload is a list of lists; copy every entry into one flat list.
                    for (int i = 0; i < questions1.size(); i++) {
                        for (int j = 0; j < questions1.get(i).size(); j++) {
                            if (questions1.get(i).size() > 0) {
                                question = new QuestionType();
                                question.setId(questions1.get(i).get(j).getId());
                                question.setName(questions1.get(i).get(j).getName());
                                question.setDesc(questions1.get(i).get(j).getDesc());
                                question.setType(questions1.get(i).get(j).getType());
                                // Only id, name, desc, type and categories are copied into the new
                                // QuestionType.
                                question.setCategories(questions1.get(i).get(j).getCategories());
                                questions.add(question);
                                // transform is inherited from QuestFormActivityCt. Both inputs and
                                // question are overwritten on every pass, so after the loop they
                                // hold only the last question.
                                inputs=transform(question);
                            }
                        }
                    }

                    // A new adapter is built for every response, so the whole list is replaced.
                    QuestionnaireAdapter adapter = new QuestionnaireAdapter(PrePareQuestionnaire.this, questions);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(Call<QuestionsResponse> call, Throwable e) {
                // Network errors and response conversion errors end up here. The list on screen is
                // left unchanged.
                refreshLayout.setRefreshing(false);
                Log.e(TAG, e.toString());
                AppUtils.handleError(e, PrePareQuestionnaire.this, null, null);
                Toast.makeText(PrePareQuestionnaire.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public void onRefresh() {
        Prepare();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepare_questionnaire);

        Toolbar mToolbar= findViewById(R.id.prepare_toolbar);
        setSupportActionBar(mToolbar);
        try {
            Intent intent = getIntent();
            // Both extras share one try block. If getExtras() fails, neither field is set and both
            // stay null.
            questionnaireId = intent.getExtras().getString("id");
            doctorId = intent.getExtras().getString("doctorId");
            Log.i("hello", questionnaireId);
        }catch (Exception ex){ex.printStackTrace();}
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.prepare_swipe_refresh_layout);
        recyclerView = findViewById(R.id.prepare_recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager llm = (LinearLayoutManager) mLayoutManager;
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        addQuestionButton=findViewById(R.id.addquestion);
        addQuestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PrePareQuestionnaire.this,AddQuestion.class);
                // The key here is lowercase questionnaireid, while this screen reads its own id
                // from the key id. The key must match whatever AddQuestion reads.
                intent.putExtra("questionnaireid",questionnaireId);
                intent.putExtra("doctorId",doctorId);
                Log.i("hello",questionnaireId);
                startActivity(intent);

            }
        });

    }



    @Override
    public void loadJsonData() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Home closes this screen instead of navigating to a parent activity. The item is
            // still passed to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // refreshLayout is assigned in onCreate, which always runs before onStart.
        refreshLayout.setOnRefreshListener(this);
        // Reloading in onStart means questions added in AddQuestion appear when the user returns.
        // post() waits for the layout to be attached so the spinner is drawn.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                Prepare();
            }
        });
    }
}
