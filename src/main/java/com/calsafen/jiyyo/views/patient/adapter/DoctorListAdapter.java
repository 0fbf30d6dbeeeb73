package com.calsafen.jiyyo.views.patient.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.ActivitySendSMS;
import com.calsafen.jiyyo.views.patient.NewPatientDetail;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter for a patient's doctors; each row lists the doctor, the address, linked
 * patients and an SMS link.
 */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder> {

    private LayoutInflater inflater;
    private Activity activity;
    ArrayList<DoctorListPayload> doctors;
    /**
     * One patient id for the whole list; every row's SMS link sends this id, not a per-row one.
     */
    private String patientId = "";

    public DoctorListAdapter(Activity activity, ArrayList<DoctorListPayload> doctors, String patientId) {
        this.doctors = doctors;
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.patientId = patientId;
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, final int position) {
        holder.nameView.setText(doctors.get(position).getDoctorName());
        // The address is capped at 43 chars.
        holder.addressView.setText(AppUtils.ellipsize(doctors.get(position).getDoctorAddress(), 43));
        // Title wins over speciality. The suffix gets 28 minus the name length, e.g. a 10-char
        // name leaves 18 chars. The doctor name must be non-null here.
        if (doctors.get(position).getDoctorTitle() != null && doctors.get(position).getDoctorTitle().length() > 0) {
            holder.nameView.setText(doctors.get(position).getDoctorName() + " (" + AppUtils.ellipsize(doctors.get(position).getDoctorTitle(), 28 - doctors.get(position).getDoctorName().length()) + ")");
        } else if (doctors.get(position).getDoctorSpeciality() != null) {
            holder.nameView.setText(doctors.get(position).getDoctorName() + " (" + AppUtils.ellipsize(doctors.get(position).getDoctorSpeciality(), 28 - doctors.get(position).getDoctorName().length()) + ")");
        }
        // Recycled holders still carry the patient views of an earlier row
        holder.patientsLayout.removeAllViews();
        // A null or empty patient list hides the whole patients strip.
        if (doctors.get(position).getPatients() != null && doctors.get(position).getPatients().size() > 0) {
            holder.patientsLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < doctors.get(position).getPatients().size(); i++) {
                View view = this.inflater.inflate(R.layout.view_patient, null);
                TextView patientName = view.findViewById(R.id.tv_patient_name);
                // The first name has no prefix; later names are prefixed with " ," so the strip
                // reads as one list.
                if (i == 0) {
                    patientName.setText(doctors.get(position).getPatients().get(i).getPatientName());
                } else {
                    patientName.setText(" ," + doctors.get(position).getPatients().get(i).getPatientName());
                }
                // The patient index is stored as the tag so the shared listener can tell which
                // name was tapped.
                patientName.setTag(i);
                patientName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position was captured at bind time, so the list must be notified of
                        // changes before the next tap.
                        activity.startActivity(new Intent(activity, NewPatientDetail.class)
                                .putExtra("from", "doctor")
                                .putExtra("id", doctors.get(position).getPatients().get((int) view.getTag()).getId())
                                .putExtra("idn", doctors.get(position).getDoctorIdn()));
                    }
                });
                holder.patientsLayout.addView(view);
            }
        } else {
            holder.patientsLayout.setVisibility(View.GONE);
        }
        holder.smsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoctorListAdapter.this.activity.startActivity(new Intent(DoctorListAdapter.this.activity,
                        ActivitySendSMS.class)
                        .putExtra("toIdn", doctors.get(position).getDoctorIdn())
                        .putExtra("sms_type", "Patient Connection")
                        .putExtra("patientId", DoctorListAdapter.this.patientId)
                        .putExtra("patientType", "Connection"));
            }
        });
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, since RecyclerView adds the item view
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mydoctor_list, parent, false);
        return new DoctorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    /**
     * Ids are positions, so they change whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class DoctorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout patientsLayout;
        TextView smsView;
        TextView nameView, addressView;

        public DoctorViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            addressView = (TextView) itemView.findViewById(R.id.tv_doc_address);
            patientsLayout = (LinearLayout) itemView.findViewById(R.id.ll_patient);
            smsView = (TextView) itemView.findViewById(R.id.tv_send_sms);
        }
    }
}
