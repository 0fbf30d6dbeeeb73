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

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.dorvino.model.ApiResponse;
import com.dorvino.model.QuestionType;
import com.dorvino.model.TextValue;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.pelnorel.Activity.AddQuestion;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows question types with an expandable details section, plus edit and delete actions per row.
 */
public class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.QuestionnaireViewHolder> {

    private List<QuestionType> items;
    private Context context;
    String  doctorId;
    private ProgressDialog progressDialog;
    private static final String TAG = QuestionnaireAdapter2.class.getSimpleName();

    public QuestionnaireAdapter(Context context, List<QuestionType> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public QuestionnaireViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prepare_questionnaire_list, viewGroup, false);
        return new QuestionnaireViewHolder(view);
    }

    public class QuestionnaireViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout deleteButton;
        private TextView nameView, typeView, descView;
        private RelativeLayout silverDotButton, orangeDotButton;
        private LinearLayout detailsLayout;
        private RelativeLayout editButton;


        public QuestionnaireViewHolder(View view) {
            super(view);

            deleteButton = (RelativeLayout) view.findViewById(R.id.deleteButton);
            nameView = (TextView) view.findViewById(R.id.name);
            typeView = (TextView) view.findViewById(R.id.type);
            descView = (TextView) view.findViewById(R.id.desc);
            orangeDotButton = (RelativeLayout) view.findViewById(R.id.orangeDotButton);
            silverDotButton = (RelativeLayout) view.findViewById(R.id.silverDotButton);
            detailsLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            editButton = (RelativeLayout) view.findViewById(R.id.editButton);


            RelativeLayout viewButton = (RelativeLayout) view.findViewById(R.id.viewButton);

            // Writes the shared doctorId field from the host Activity's intent, so context must be
            // an Activity. Edit and delete both read this field.
            doctorId = ((Activity)context).getIntent().getStringExtra("doctorId");

        }

    }

    @Override
    public void onBindViewHolder(final QuestionnaireViewHolder holder, int position) {
        final QuestionType questionType = items.get(position);
        // Holders are recycled, so every bind resets the row to its collapsed state.
        holder.silverDotButton.setVisibility(View.VISIBLE);
        holder.orangeDotButton.setVisibility(View.GONE);
        holder.detailsLayout.setVisibility(View.GONE);

        // One dialog for the adapter, made at the first bind, so a bind while a delete is pending
        // does not replace the dialog that the delete's callback hides.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
        }

        // The listener keeps this bind-time position; it is refreshed when a removal rebinds the
        // shifted rows.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, holder, questionType, position));
        holder.nameView.setText(questionType.getName());
        holder.typeView.setText(questionType.getType());
        holder.descView.setText(questionType.getDesc());

        holder.silverDotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.detailsLayout.setVisibility(View.VISIBLE);
                holder.silverDotButton.setVisibility(View.GONE);
                holder.orangeDotButton.setVisibility(View.VISIBLE);
            }
        });

        holder.orangeDotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.detailsLayout.setVisibility(View.GONE);
                holder.silverDotButton.setVisibility(View.VISIBLE);
                holder.orangeDotButton.setVisibility(View.GONE);
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent addQuestionIntent = new Intent(context, AddQuestion.class);

                addQuestionIntent.putExtra("id", questionType.getId());
                addQuestionIntent.putExtra("name", questionType.getName());
                addQuestionIntent.putExtra("desc", questionType.getDesc());
                addQuestionIntent.putExtra("typeofquestion", questionType.getType());
                addQuestionIntent.putExtra("doctorId", doctorId);
                addQuestionIntent.putExtra("typestring", "edit");


                //question1 question2 question3
                try {

                    // Three blank slots mean get(0), get(1) and get(2) below never fail, even with
                    // fewer than three categories.
                    List<String> list = new ArrayList<>();

                    for (int i=0;i<3;i++){
                        list.add("");
                    }

                    String listString = " ";
                    for (int i=0;i<questionType.getCategories().size();i++){

                        listString = listString + ((TextValue) questionType.getCategories().get(i)).getValue();
                        listString += " ";

                        if (((TextValue) questionType.getCategories().get(i)).getValue() != null){
                            // Inserting at i pushes the blanks right, so category i lands in slot
                            // i and a null category leaves a blank there. Example: [A, null, C]
                            // gives [A, "", C, "", ""], sent as A, "", C.
                            list.add(i,((TextValue) questionType.getCategories().get(i)).getValue());
                        }
                    }

                    addQuestionIntent.putExtra("firstquestion",list.get(0));
                    addQuestionIntent.putExtra("secondquestion",list.get(1));
                    addQuestionIntent.putExtra("thirdquestion",list.get(2));

                } catch (Exception e){
                    e.printStackTrace();
                }


                context.startActivity(addQuestionIntent);
            }
        });

    }

    /**
     * Asks for confirmation in a dialog before deleting; holder and position are fixed at bind
     * time.
     */
    class DeleteClickListener implements View.OnClickListener {

        final QuestionnaireAdapter outerAdapter;
        final QuestionType questionType;
        final QuestionnaireViewHolder holder;
        final int position;

        DeleteClickListener(QuestionnaireAdapter outerAdapter, QuestionnaireViewHolder holder, QuestionType questionType, int position) {
            this.outerAdapter = outerAdapter;
            this.holder = holder;
            this.questionType = questionType;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(holder.deleteButton.getContext());
            // Inflated with a null parent because the dialog supplies its own container.
            View customView = LayoutInflater.from(holder.deleteButton.getContext()).inflate(R.layout.custom_delete_particular_reminder, null);
            dialogBuilder.setView(customView);

            // The returned dialog is the instance the buttons below dismiss.
            final AlertDialog dialog = dialogBuilder.show();


            TextView infoTitleTextView = (TextView) customView.findViewById(R.id.infoTitleTextView);
            RelativeLayout cancelButton = (RelativeLayout) customView.findViewById(R.id.cancelButton);
            RelativeLayout closeButton = (RelativeLayout) customView.findViewById(R.id.closeButton);
            RelativeLayout deleteReminderButton = (RelativeLayout) customView.findViewById(R.id.deleteReminderButton);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            deleteReminderButton.setOnClickListener(new ConfirmDeleteListener(this, dialog));

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        class ConfirmDeleteListener implements View.OnClickListener {
            final DeleteClickListener deleteListener;
            final AlertDialog dialog;

            ConfirmDeleteListener(DeleteClickListener deleteListener, AlertDialog dialog) {
                this.deleteListener = deleteListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                // Dismisses right away; the request's progress dialog covers the wait.
                deleteListener.outerAdapter.deleteQuestionnaire(deleteListener.questionType.getId(), deleteListener.outerAdapter.doctorId, deleteListener.position);
                dialog.dismiss();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    /**
     * Sends the question id, and the doctor id as userId; on success removes the row at position locally.
     */
    final void deleteQuestionnaire(final String questionId, final String doctorId, final int position) {
        progressDialog.setMessage("Loading ...");
        showProgress();

        final ApiService apiService = ApiClient.getClient().create(ApiService.class);

        Map<String,String> param = new HashMap<>();

        param.put("id", questionId);
        param.put("userId", doctorId);

        apiService.deleteQuestion(param).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The progress dialog is hidden on both the failure and the response path.
                hideProgress();
                Log.e(TAG, t.toString());
                AppUtils.handleError(t,context, null, null);
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                hideProgress();
                ApiResponse apiResponse = response.body();
                if (apiResponse == null) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (apiResponse.isSuccess()) {
                    items.remove(position);
                    notifyItemRemoved(position);
                    // Rebinds the shifted rows so their delete listeners pick up their new
                    // positions.
                    notifyItemRangeChanged(position, items.size());
                    // Only the first message from the server is shown.
                    Toast.makeText(context, apiResponse.getMessage().get(0), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, response.body().getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void hideProgress() {
        // Guarded so repeated calls are no-ops.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
