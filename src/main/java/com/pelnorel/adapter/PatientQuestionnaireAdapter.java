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
import com.pelnorel.Activity.PastFillData;
import com.dorvino.model.DoctorPatientQuestionnaire;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Lists questionnaires linked to a doctor and patient. A tap opens past answers when the host
 * intent's userType is "DocPatientView", and the fill-in form otherwise.
 */
public class PatientQuestionnaireAdapter extends RecyclerView.Adapter<PatientQuestionnaireAdapter.PatientQuestionnaireViewHolder> {

    private Context context;
    private String userType;
    private List<DoctorPatientQuestionnaire> questionnaires;
    private int layoutId;

    public PatientQuestionnaireAdapter(Context context, int layoutId, List<DoctorPatientQuestionnaire> questionnaires) {
        this.context = context;
        this.layoutId = layoutId;
        this.questionnaires = questionnaires;
    }
    public void onBindViewHolder(PatientQuestionnaireViewHolder patientQuestionnaireViewHolder, int position) {
        final DoctorPatientQuestionnaire questionnaire = this.questionnaires.get(position);
        patientQuestionnaireViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Requires the host intent to carry "userType", because the value is dereferenced
                // here.
                if (userType.equals("DocPatientView")) {
                    Intent intent = new Intent(context, PastFillData.class);
                    intent.putExtra("patientId", questionnaire.getConnectedPatient());
                    intent.putExtra("doctorId", questionnaire.getConnectedDoctor());
                    intent.putExtra("questionnaireId", questionnaire.getQuestionnaireId());
                    // Tells the past-data screen that it was opened from this doctor view.
                    intent.putExtra("view", "DocViewPatient");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, QuestFormActivityCt.class);
                    intent.putExtra("patientId", questionnaire.getConnectedPatient());
                    intent.putExtra("doctorId", questionnaire.getConnectedDoctor());
                    // The form screen takes the questionnaire id under "id", not
                    // "questionnaireId".
                    intent.putExtra("id", questionnaire.getQuestionnaireId());
                    intent.putExtra("nameofquestion", questionnaire.getQuestionnaireName());
                    context.startActivity(intent);
                }

            }
        });
        patientQuestionnaireViewHolder.titleText.setText("Questionnaire : " + questionnaire.getQuestionnaireName());
    }

    public PatientQuestionnaireViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        return new PatientQuestionnaireViewHolder(itemView);
    }

    public int getItemCount() {
        List<DoctorPatientQuestionnaire> list = this.questionnaires;
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public class PatientQuestionnaireViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private TextView titleText;

        public PatientQuestionnaireViewHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.questionnaire_linear);
            this.titleText = view.findViewById(com.jiyyo.lyfe.R.id.title);
            // userType is stored on the adapter from the hosting activity's intent. The context
            // must be an Activity.
            userType=((Activity)(PatientQuestionnaireAdapter.this.context)).getIntent().getStringExtra("userType");
        }
    }
}
