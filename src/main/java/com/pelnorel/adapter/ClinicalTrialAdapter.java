package com.pelnorel.adapter;

import android.app.Activity;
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
import com.pelnorel.Activity.ClinicalTrials;
import com.pelnorel.Activity.EditMyClinicalTrial;
import com.pelnorel.Activity.MyQuestionnaire;
import com.pelnorel.Activity.SharedQuestionnaire;
import com.dorvino.model.ApiResponse;
import com.dorvino.model.ClinicalTrial;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.jiyyo.lyfe.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Lists clinical trials. For "patientView" and "DocPatientView" users, rows open questionnaires
 * shared with the patient and the more-menu is hidden. For all others, rows open the doctor's own
 * questionnaires, with edit, view and delete in the expandable row.
 */
public class ClinicalTrialAdapter extends RecyclerView.Adapter<ClinicalTrialAdapter.ClinicalTrialViewHolder> {

    private Context context;
    private List<ClinicalTrial> clinicalTrials;
    private int layoutId;
    private ProgressDialog progressDialog;
    String doctorId;
    private String patientId;
    private String userType;

    public ClinicalTrialAdapter(Context context, int layoutId, List<ClinicalTrial> clinicalTrials) {
        this.context = context;
        this.layoutId = layoutId;
        this.clinicalTrials = clinicalTrials;
        new ClinicalTrials();
    }

    /**
     * Deletes trialId for userId on the server and removes the row at position on success. progressDialog
     * is only created in onBindViewHolder, so a row must be bound first.
     */
    final void deleteClinicalTrial(String trialId, String userId, final int position) {
        this.progressDialog.setMessage("Loading ...");
        showProgress();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", trialId);
        hashMap.put("userId", userId);
        ApiClient.getClient().create(ApiService.class).deleteClinicalTrial(hashMap)
                .enqueue(new retrofit2.Callback<ApiResponse>() {
                    // Progress is hidden before error handling, so the non-cancelable dialog does
                    // not outlive a failure.
                    public void onFailure(retrofit2.Call<ApiResponse> call, Throwable t) {
                        ClinicalTrialAdapter.this.hideProgress();
                        AppUtils.handleError(t, ClinicalTrialAdapter.this.context, null, null);
                        Toast.makeText(ClinicalTrialAdapter.this.context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                    public void onResponse(retrofit2.Call<ApiResponse> call, Response<ApiResponse> response) {
                        ClinicalTrialAdapter.this.hideProgress();
                        if (response.body() != null && response.body().isSuccess()) {
                            // The list changes before the notify calls, so getItemCount already
                            // agrees with the removal.
                            ClinicalTrialAdapter.this.clinicalTrials.remove(position);
                            ClinicalTrialAdapter.this.notifyItemRemoved(position);
                            // Refreshes from position to the end. With 3 trials and position 0, 2 remain and
                            // both are rebound at their new positions.
                            ClinicalTrialAdapter.this.notifyItemRangeChanged(position, ClinicalTrialAdapter.this.clinicalTrials.size());
                            // Shows the first message entry. An empty list throws
                            // IndexOutOfBoundsException.
                            Toast.makeText(ClinicalTrialAdapter.this.context, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(ClinicalTrialAdapter.this.context, response.body() != null ? response.body().getError() : "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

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
        List<ClinicalTrial> list = this.clinicalTrials;
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    /**
     * Each bind resets the row to collapsed, since a recycled holder may still be expanded.
     */
    public void onBindViewHolder(ClinicalTrialViewHolder clinicalTrialViewHolder, int position) {
        final ClinicalTrial clinicalTrial = this.clinicalTrials.get(position);
        clinicalTrialViewHolder.silverDotButton.setVisibility(View.VISIBLE);
        clinicalTrialViewHolder.orangeDotButton.setVisibility(View.GONE);
        clinicalTrialViewHolder.linearLayout.setVisibility(View.GONE);
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setCancelable(false);
        }
        clinicalTrialViewHolder.titleText.setText("Clinical Trial : " + clinicalTrial.getName());
        clinicalTrialViewHolder.descText.setText("Description : " + clinicalTrial.getDesc());
        // getCreated() must hold epoch milliseconds as a decimal string. Anything else, including
        // null, makes parseLong throw NumberFormatException. Both formats use the device's default
        // locale and time zone.
        String dateTime = new SimpleDateFormat("dd-MMM-yyy hh:mm a").format(new Date(Long.parseLong(clinicalTrial.getCreated())));
        String weekday = new SimpleDateFormat("EEEE").format(new Date(Long.parseLong(clinicalTrial.getCreated())));
        // Shows the weekday, then day-month-year and 12-hour time with an am/pm marker.
        clinicalTrialViewHolder.timeText.setText(weekday + ", " + dateTime);

        clinicalTrialViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Calling equals on the constant copes with a missing userType, which takes the
                // else branch.
                if ("patientView".equals(userType)||"DocPatientView".equals(userType)) {
                    Intent intent = new Intent(ClinicalTrialAdapter.this.context, SharedQuestionnaire.class);
                    intent.putExtra("clinicalTrialId", clinicalTrial.getId());
                    // For these users, the patient id is taken from the trial's note field.
                    intent.putExtra("patientId", clinicalTrial.getNote());
                    intent.putExtra("doctorId", ClinicalTrialAdapter.this.doctorId);
                    intent.putExtra("userType", userType);
                    Log.e("checkwhich", ClinicalTrialAdapter.this.doctorId);
                    ClinicalTrialAdapter.this.context.startActivity(intent);
               } else {
                    Intent intent = new Intent(ClinicalTrialAdapter.this.context, MyQuestionnaire.class);
                    intent.putExtra("clinicalTrialId", clinicalTrial.getId());
                    intent.putExtra("doctorId", ClinicalTrialAdapter.this.doctorId);
                    Log.e("checkwhich", ClinicalTrialAdapter.this.doctorId);
                    ClinicalTrialAdapter.this.context.startActivity(intent);
                }
            }
        });
        clinicalTrialViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ClinicalTrialAdapter.this.context, EditMyClinicalTrial.class);
                intent.putExtra("id", clinicalTrial.getId());
                intent.putExtra("name", clinicalTrial.getName());
                intent.putExtra("desc", clinicalTrial.getDesc());
                intent.putExtra("doctorId", ClinicalTrialAdapter.this.doctorId);
                intent.putExtra("type", "edit");
                ClinicalTrialAdapter.this.context.startActivity(intent);
            }
        });
        // Behaves exactly like a tap on the main row.
        clinicalTrialViewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if ("patientView".equals(userType)||"DocPatientView".equals(userType)) {
                    Intent intent = new Intent(ClinicalTrialAdapter.this.context, SharedQuestionnaire.class);
                    intent.putExtra("clinicalTrialId", clinicalTrial.getId());
                    intent.putExtra("patientId", clinicalTrial.getNote());
                    intent.putExtra("doctorId", ClinicalTrialAdapter.this.doctorId);
                    intent.putExtra("userType", userType);
                    Log.e("checkwhich", ClinicalTrialAdapter.this.doctorId);
                    ClinicalTrialAdapter.this.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(ClinicalTrialAdapter.this.context, MyQuestionnaire.class);
                    intent.putExtra("clinicalTrialId", clinicalTrial.getId());
                    intent.putExtra("doctorId", ClinicalTrialAdapter.this.doctorId);
                    Log.e("checkwhich", ClinicalTrialAdapter.this.doctorId);
                    ClinicalTrialAdapter.this.context.startActivity(intent);
                }
            }
        });
        // The listener keeps the position from this bind for the later delete.
        clinicalTrialViewHolder.deleteButton.setOnClickListener(new ClinicalTrialDeleteListener(this, clinicalTrialViewHolder, clinicalTrial, position));
        clinicalTrialViewHolder.silverDotButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clinicalTrialViewHolder.linearLayout.setVisibility(View.VISIBLE);
                clinicalTrialViewHolder.silverDotButton.setVisibility(View.GONE);
                clinicalTrialViewHolder.orangeDotButton.setVisibility(View.VISIBLE);
            }
        });
        clinicalTrialViewHolder.orangeDotButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clinicalTrialViewHolder.linearLayout.setVisibility(View.GONE);
                clinicalTrialViewHolder.silverDotButton.setVisibility(View.VISIBLE);
                clinicalTrialViewHolder.orangeDotButton.setVisibility(View.GONE);
            }
        });
    }


    public ClinicalTrialViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        return new ClinicalTrialViewHolder(itemView);
    }

    public class ClinicalTrialViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout deleteButton;
        private LinearLayout mainLayout;
        private TextView titleText;
        private TextView descText;
        private TextView timeText;
        private RelativeLayout editButton;
        private RelativeLayout orangeDotButton;
        private RelativeLayout silverDotButton;
        private LinearLayout linearLayout;
        private RelativeLayout viewButton;
        private RelativeLayout moreMenuButton;

        public ClinicalTrialViewHolder(View view) {
            super(view);
            this.mainLayout = view.findViewById(R.id.linearlayoutmain);
            this.titleText = view.findViewById(com.jiyyo.lyfe.R.id.title);
            this.descText = view.findViewById(R.id.desc);
            this.timeText = view.findViewById(com.jiyyo.lyfe.R.id.time);
            this.editButton = view.findViewById(R.id.editButton);
            this.deleteButton = view.findViewById(R.id.deleteButton);
            this.orangeDotButton = view.findViewById(R.id.orangeDotButton);
            this.silverDotButton = view.findViewById(R.id.silverDotButton);
            this.linearLayout = view.findViewById(R.id.linearLayout);
            RelativeLayout addButton = view.findViewById(R.id.Add);
            this.viewButton = view.findViewById(R.id.viewButton);
            // All three values come from the hosting activity's intent and are stored on the
            // adapter. The context must be an Activity.
            patientId=((Activity)(ClinicalTrialAdapter.this.context)).getIntent().getStringExtra("patientId");
            doctorId=((Activity)(ClinicalTrialAdapter.this.context)).getIntent().getStringExtra("doctorId");
            userType=((Activity)(ClinicalTrialAdapter.this.context)).getIntent().getStringExtra("userType");
            moreMenuButton=view.findViewById(R.id.relativelayoutMoreMenu);
            // Hidden once per holder. userType comes from the same activity for every row, so the
            // rule holds for recycled holders too.
            if("patientView".equals(userType)||"DocPatientView".equals(userType)){
                moreMenuButton.setVisibility(View.GONE);
            }
        }
    }
}
