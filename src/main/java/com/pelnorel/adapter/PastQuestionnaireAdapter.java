package com.pelnorel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.QuestFormActivityCt;
import com.dorvino.model.QuestionnaireSession;
import com.jiyyo.lyfe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists past questionnaire sessions; tapping one reopens QuestFormActivityCt with the session's
 * stored answers and ids.
 */
public class PastQuestionnaireAdapter  extends RecyclerView.Adapter<PastQuestionnaireAdapter.PastQuestionnaireViewHolder> {

    private List<QuestionnaireSession> items;
    private int itemLayoutId;
    private String viewName;
    private Context context;

    private List<String> descAnswers = new ArrayList<>();
    private List<String> descAnswersType = new ArrayList<>();
    private List<String> descQuestion = new ArrayList<>();
    private List<String> descQuestionType = new ArrayList<>();

    public PastQuestionnaireAdapter(Context context, int itemLayoutId, List<QuestionnaireSession> items) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(PastQuestionnaireViewHolder holder, final int position) {

        final QuestionnaireSession questionnaire = items.get(position);

        holder.pastLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewIntent = new Intent(context, QuestFormActivityCt.class);
                viewIntent.putExtra("patientId",questionnaire.getPatientId());
                viewIntent.putExtra("doctorId", questionnaire.getDoctorId());
                viewIntent.putExtra("id", questionnaire.getQuestionnaireId());
                viewIntent.putExtra("pastFillData", questionnaire.getPastJson());
                viewIntent.putExtra("sessionName", questionnaire.getSessionName());
                viewIntent.putExtra("pastFillId", questionnaire.getId());
                // viewName is filled in when a holder is created, so it carries the host
                // activity's "view" extra.
                viewIntent.putExtra("view", viewName);
                context.startActivity(viewIntent);
            }
        });

        // getCreated() must be epoch milliseconds as a decimal string, or parseLong throws
        // NumberFormatException. The row reads "EEEE, dd-MMM-yyyy hh:mm a" in the default zone and
        // locale, with a 12-hour clock.
        String dateString = new SimpleDateFormat("dd-MMM-yyy hh:mm a").format(new Date(Long.parseLong(questionnaire.getCreated())));
        String dayString = new SimpleDateFormat("EEEE").format(new Date(Long.parseLong(questionnaire.getCreated())));
        holder.nameView.setText(dayString + ", " + dateString);
    }

    @Override
    public PastQuestionnaireViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(this.itemLayoutId, viewGroup, false);
        return new PastQuestionnaireViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class PastQuestionnaireViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout pastLayout;
        private TextView nameView;


        public PastQuestionnaireViewHolder(View view) {
            super(view);
            pastLayout = (LinearLayout) view.findViewById(R.id.linear_past);
            nameView = (TextView) view.findViewById(R.id.name);

            // context must be an Activity, or this cast throws ClassCastException; every new
            // holder rereads the extra.
            viewName = ((Activity) context).getIntent().getStringExtra("view");
        }

    }
}
