package com.calsafen.jiyyo.views.patient.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.BasePatientsBean;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.patient.NewPatientDetail;
import com.calsafen.jiyyo.views.patient.fragment.PatientMyRecordsFragment;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * RecyclerView adapter for a patient's records; a row tap opens the record detail and the call
 * link dials the patient.
 */
public class PatientRecordsAdapter extends RecyclerView.Adapter<PatientRecordsAdapter.PatientRecordViewHolder> {

    private Activity activity;
    private List<MyPatientsBean> records;
    PatientMyRecordsFragment fragment;

    public PatientRecordsAdapter(PatientMyRecordsFragment fragment, Activity activity, List<MyPatientsBean> records) {
        this.activity = activity;
        this.records = records;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(PatientRecordViewHolder holder, final int position) {
        BasePatientsBean record = records.get(position);
        holder.nameView.setText(record.getPatientName());
        // Blank sex or age is shown as "-"; age is followed by its unit string.
        holder.genderView.setText(AppUtils.isBlank(record.getPatientSex()) ? "-" : record.getPatientSex());
        holder.yearsView.setText(AppUtils.isBlank(record.getPatientAge()) ? "-" : record.getPatientAge() + " " + record.getPatientAgeString());
        // Diagnosis is shown only when remarks are non-blank, otherwise the view is cleared.
        holder.diagnosisView.setText(AppUtils.isBlank(record.getRemarks()) ? "" : "Diagnosis : " + record.getRemarks());
        // The creation date must be non-null. A value with a space is split into a date part and a
        // time part; otherwise the whole value goes to the date view and the time view is
        // cleared.
        String date = record.getCreationDate();
        if (date.contains(" ")) {
            String[] dateTime = date.split(" ");
            holder.dateView.setText(dateTime[0]);
            holder.timeView.setText(dateTime[1]);
        } else {
            holder.dateView.setText(date);
            holder.timeView.setText("");
        }
        holder.callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.dialPhone(activity, records.get(position).getPatientPhoneNumber());
            }
        });
        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started through the fragment with request code 10, so the result comes back to
                // the fragment rather than the activity.
                fragment.startActivityForResult(new Intent(activity, NewPatientDetail.class)
                        .putExtra("id", records.get(position).getId()), 10);
            }
        });


    }

    @Override
    public PatientRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_patient_record, parent, false);
        return new PatientRecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (records == null)
            return 0;
        else
            return records.size();
    }

    public class PatientRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, yearsView, genderView;
        private TextView callView;
        private TextView dateView, timeView;
        private TextView diagnosisView;
        private LinearLayout detailLayout;

        public PatientRecordViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            yearsView = (TextView) itemView.findViewById(R.id.tv_years);
            genderView = (TextView) itemView.findViewById(R.id.tv_male_female);
            callView = (TextView) itemView.findViewById(R.id.iv_call);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            diagnosisView = (TextView) itemView.findViewById(R.id.tv_diagnosis);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.ll_view_detail);
        }
    }
}
