package com.pelnorel.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderManageOPDActivity;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.pelnorel.Activity.EditMyQuestionnaire;
import com.pelnorel.Activity.PrePareQuestionnaire;
import com.dorvino.model.ApiResponse;
import com.dorvino.model.Questionnaire2;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.jiyyo.lyfe.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Lists a doctor's questionnaires. Each row can open, edit, view, delete or share one
 * questionnaire, and the two dot buttons show or hide a row of actions.
 */
public class QuestionnaireAdapter2 extends RecyclerView.Adapter<QuestionnaireAdapter2.QuestionnaireViewHolder> {

    private static final String TAG = "d";
    private Context context;
    private List<Questionnaire2> questionnaires;
    private int layoutId;
    private ProgressDialog progressDialog;
    String doctorId;
    private String patientId;

    public QuestionnaireAdapter2(Context context, int layoutId, List<Questionnaire2> questionnaires) {
        this.context = context;
        this.layoutId = layoutId;
        this.questionnaires = questionnaires;
    }
    /**
     * Asks the server to delete questionnaireId for userId and, on success, drops the row at position from
     * the list. progressDialog is only created in onBindViewHolder, so at least one row must be
     * bound before this runs.
     */
    final void deleteQuestionnaire(String questionnaireId, String userId, final int position) {
        this.progressDialog.setMessage("Loading ...");
        showProgress();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", questionnaireId);
        hashMap.put("userId", userId);
        // The request map carries exactly the keys "id" and "userId", and the server call depends
        // on these names.
        ApiClient.getClient().create(ApiService.class).deleteQuestionnaire(hashMap)
                .enqueue(new retrofit2.Callback<ApiResponse>() {
                    // Progress is hidden before the error is reported, so the non-cancelable
                    // dialog does not stay up after a failure.
                    public void onFailure(retrofit2.Call<ApiResponse> call, Throwable t) {
                        QuestionnaireAdapter2.this.hideProgress();
                        Log.e(TAG, t.toString());
                        AppUtils.handleError(t, QuestionnaireAdapter2.this.context, null, null);
                        Toast.makeText(QuestionnaireAdapter2.this.context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(retrofit2.Call<ApiResponse> call, Response<ApiResponse> response) {
                        // Hidden first on both paths. The dialog is not cancelable, so only this
                        // call takes it away.
                        QuestionnaireAdapter2.this.hideProgress();
                        if (response.body() == null) {
                            Toast.makeText(QuestionnaireAdapter2.this.context, "Something went wrong", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (response.body().isSuccess()) {
                            // The backing list shrinks before the notify calls, so getItemCount
                            // already agrees with the removal RecyclerView is told about.
                            QuestionnaireAdapter2.this.questionnaires.remove(position);
                            QuestionnaireAdapter2.this.notifyItemRemoved(position);
                            // Rebinds every row from position to the end so later rows take their new
                            // positions. With 5 rows and position 1, 4 remain and rows from index 1
                            // onward are refreshed.
                            QuestionnaireAdapter2.this.notifyItemRangeChanged(position, QuestionnaireAdapter2.this.questionnaires.size());
                            // Shows the first entry of the message list. An empty list throws
                            // IndexOutOfBoundsException here.
                            Toast.makeText(QuestionnaireAdapter2.this.context, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(QuestionnaireAdapter2.this.context, response.body().getError(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Both helpers check isShowing first, so repeated calls do nothing extra.
     */
    private void hideProgress() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void showProgress() {
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    public int getItemCount() {
        List<Questionnaire2> list = this.questionnaires;
        // A null list counts as empty, so the adapter can be set before data arrives.
        return list != null ? list.size() : 0;
    }


    /**
     * Each bind resets the row to collapsed: silver dot shown, orange dot and action row hidden. A
     * recycled holder may still carry another item's expanded state.
     */
    public void onBindViewHolder(QuestionnaireViewHolder questionnaireViewHolder, int position) {
        final Questionnaire2 questionnaire = this.questionnaires.get(position);
        questionnaireViewHolder.silverDotButton.setVisibility(View.VISIBLE);
        questionnaireViewHolder.orangeDotButton.setVisibility(View.GONE);
        questionnaireViewHolder.expandedLayout.setVisibility(View.GONE);
        // One non-cancelable dialog for the adapter, made at the first bind, so a bind while a
        // delete is pending does not replace the dialog that the delete's callback hides.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setCancelable(false);
        }
        questionnaireViewHolder.questionnaireLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(QuestionnaireAdapter2.this.context, PrePareQuestionnaire.class);
                intent.putExtra("id", questionnaire.getId());
                Log.i("checkcheck", questionnaire.getId());
                intent.putExtra("nameofquestion", questionnaire.getName());
                // doctorId comes from the hosting activity's intent and is read in the view holder
                // constructor.
                intent.putExtra("doctorId",doctorId);
                QuestionnaireAdapter2.this.context.startActivity(intent);
            }
        });
        questionnaireViewHolder.questionnaireText.setText("QuestionnaireCt : " + questionnaire.getName());
        questionnaireViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(QuestionnaireAdapter2.this.context, EditMyQuestionnaire.class);
                intent.putExtra("id", questionnaire.getId());
                intent.putExtra("name", questionnaire.getName());
                intent.putExtra("desc", questionnaire.getDesc());
                intent.putExtra("doctorId", QuestionnaireAdapter2.this.doctorId);
                intent.putExtra("type", "edit");
                QuestionnaireAdapter2.this.context.startActivity(intent);
            }
        });
        questionnaireViewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(QuestionnaireAdapter2.this.context, EditMyQuestionnaire.class);
                intent.putExtra("id", questionnaire.getId());
                intent.putExtra("name", questionnaire.getName());
                intent.putExtra("desc", questionnaire.getDesc());
                // Opens the same screen as edit. Only "type" differs, and no doctorId is passed.
                intent.putExtra("type", "view");
                QuestionnaireAdapter2.this.context.startActivity(intent);
            }
        });
        // The listener keeps the position as it was at this bind. The delete later uses that index
        // against the list.
        questionnaireViewHolder.deleteButton.setOnClickListener(new QuestionnaireDeleteListener(this, questionnaireViewHolder, questionnaire, position));

        questionnaireViewHolder.descText.setText("Description : " + questionnaire.getDesc());
        questionnaireViewHolder.timeText.setText("Created at : " + questionnaire.getCreated());
        questionnaireViewHolder.silverDotButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                questionnaireViewHolder.expandedLayout.setVisibility(View.VISIBLE);
                questionnaireViewHolder.silverDotButton.setVisibility(View.GONE);
                questionnaireViewHolder.orangeDotButton.setVisibility(View.VISIBLE);
            }
        });

        questionnaireViewHolder.orangeDotButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                questionnaireViewHolder.expandedLayout.setVisibility(View.GONE);
                questionnaireViewHolder.silverDotButton.setVisibility(View.VISIBLE);
                questionnaireViewHolder.orangeDotButton.setVisibility(View.GONE);
            }
        });
        // Shares the questionnaire. It reuses the delete-confirmation layout with new texts, and
        // its confirm button opens the patient picker.
        questionnaireViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(questionnaireViewHolder.deleteButton.getContext());
                View dialogView = LayoutInflater.from(questionnaireViewHolder.deleteButton.getContext()).inflate(R.layout.custom_delete_particular_reminder, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.show();
                TextView titleText = dialogView.findViewById(R.id.infoTitleTextView);
                TextView messageText = dialogView.findViewById(R.id.shareRecord);
                TextView confirmText = dialogView.findViewById(R.id.shareConfirm);
                RelativeLayout cancelButton = dialogView.findViewById(R.id.cancelButton);
                RelativeLayout closeButton = dialogView.findViewById(R.id.closeButton);
                RelativeLayout confirmButton = dialogView.findViewById(R.id.deleteReminderButton);
                titleText.setText("Share Record");
                messageText.setText("Are you sure share this questionnaireClinicalTrial?");
                confirmText.setText("Select patient");

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(QuestionnaireAdapter2.this.context, ProviderManageOPDActivity.class);
                        intent.putExtra("title", "Select Patients");
                        // The picker receives the id and name of the questionnaire to share.
                        intent.putExtra("questionnaireId",questionnaire.getId());
                        intent.putExtra("questionnaireName",questionnaire.getName());
                        QuestionnaireAdapter2.this.context.startActivity(intent);
                    }
                });
                closeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }


    public QuestionnaireViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        return new QuestionnaireViewHolder(itemView);
    }

    public class QuestionnaireViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout deleteButton;
        private RelativeLayout editButton;
        private TextView questionnaireText;
        private LinearLayout questionnaireLayout;
        private TextView descText;
        private TextView timeText;
        private RelativeLayout orangeDotButton;
        private RelativeLayout silverDotButton;
        private LinearLayout expandedLayout;
        private RelativeLayout addButton;
        private RelativeLayout viewButton;

        public QuestionnaireViewHolder(View view) {
            super(view);
            this.questionnaireLayout = view.findViewById(R.id.questionnaire_linear);
            this.questionnaireText = view.findViewById(R.id.questionnaire);
            this.editButton = view.findViewById(R.id.edit);
            this.descText = view.findViewById(R.id.desc);
            this.timeText = view.findViewById(com.jiyyo.lyfe.R.id.time);
            this.deleteButton = view.findViewById(R.id.delete);
            this.orangeDotButton = view.findViewById(R.id.orangeDotButton);
            this.silverDotButton = view.findViewById(R.id.silverDotButton);
            this.expandedLayout = view.findViewById(R.id.linearLayout);
            this.addButton = view.findViewById(R.id.Add);
            this.viewButton = view.findViewById(R.id.viewButton);
            // Both ids are read from the hosting activity's intent each time a holder is created
            // and stored on the adapter. The context must be an Activity, or the cast throws
            // ClassCastException.
            patientId=((Activity)(QuestionnaireAdapter2.this.context)).getIntent().getStringExtra("patientId");
            doctorId=((Activity)(QuestionnaireAdapter2.this.context)).getIntent().getStringExtra("doctorId");
        }
    }
}
