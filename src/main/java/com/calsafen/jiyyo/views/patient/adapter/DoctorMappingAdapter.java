package com.calsafen.jiyyo.views.patient.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsafen.jiyyo.model.bean.DoctorDetailMapping;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.fragment.PatientProfileFragment;
import com.calsafen.jiyyo.views.ActivitySendSMS;
import com.calsafen.jiyyo.views.patient.NewPatientDetail;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * ListView adapter for a patient's doctor mappings; each row shows the doctor, the connection
 * status and links to send an SMS or open the patient detail.
 */
public class DoctorMappingAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    private PatientProfileFragment profileFragment;
    ArrayList<DoctorDetailMapping> mappings;

    public DoctorMappingAdapter(Activity activity, ArrayList<DoctorDetailMapping> mappings) {
        this.mappings = mappings;
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    /**
     * With a non-null profileFragment, the comment link is routed to the fragment instead of
     * starting NewPatientDetail.
     */
    public DoctorMappingAdapter(Activity activity, PatientProfileFragment profileFragment, ArrayList<DoctorDetailMapping> mappings) {
        this.mappings = mappings;
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.profileFragment = profileFragment;
    }

    @Override
    public int getCount() {
        return mappings.size();
    }

    @Override
    public Object getItem(int position) {
        return mappings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused when ListView supplies one, so every field and listener below is reset
        // on each call.
        if (convertView == null)
            convertView = this.inflater.inflate(R.layout.row_doctor_list_view, null);
        TextView nameView = convertView.findViewById(R.id.tv_name);
        TextView statusView = convertView.findViewById(R.id.tv_connectionStatus);

        nameView.setText(mappings.get(position).getDoctorName());

        // A "Muted" status, in any letter case, is shown as "Pending Approval"; any other status
        // is shown as received.
        if ("Muted".equalsIgnoreCase(mappings.get(position).getStatus())) {
            statusView.setText("Pending Approval");
        } else {
            statusView.setText(mappings.get(position).getStatus());
        }

        // Title wins over speciality. The suffix gets 32 minus the name length, e.g. a 12-char
        // name leaves 20 chars. The doctor name must be non-null here.
        if (mappings.get(position).getDoctorTitle() != null && mappings.get(position).getDoctorTitle().length() > 0) {
            nameView.setText(mappings.get(position).getDoctorName() + " (" + AppUtils.ellipsize(mappings.get(position).getDoctorTitle(), 32 - mappings.get(position).getDoctorName().length()) + ")");
        } else if (mappings.get(position).getDoctorSpeciality() != null) {
            nameView.setText(mappings.get(position).getDoctorName() + " (" + AppUtils.ellipsize(mappings.get(position).getDoctorSpeciality(), 32 - mappings.get(position).getDoctorName().length()) + ")");
        }

        TextView smsView = convertView.findViewById(R.id.tv_send_sms);
        TextView commentView = convertView.findViewById(R.id.tv_view_comment);

        // Listeners are set again on each call so a reused row acts on its current position.
        smsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoctorMappingAdapter.this.activity.startActivity(new Intent(DoctorMappingAdapter.this.activity,
                        ActivitySendSMS.class)
                        .putExtra("toIdn", mappings.get(position).getDoctorIdn())
                        .putExtra("sms_type", "Patient Connection")
                        .putExtra("patientId", mappings.get(position).getPatientId())
                        .putExtra("patientType", "Connection"));
            }
        });
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment, when given, takes precedence over the activity.
                if (profileFragment != null) {
                    profileFragment.openPatientDetail(mappings.get(position).getPatientId(), mappings.get(position).getDoctorIdn());
                } else {
                    DoctorMappingAdapter.this.activity.startActivity(new Intent(DoctorMappingAdapter.this.activity, NewPatientDetail.class)
                            .putExtra("from", "doctor")
                            .putExtra("id", mappings.get(position).getPatientId())
                            .putExtra("idn", mappings.get(position).getDoctorIdn()));
                }
            }
        });
        return convertView;
    }

    public void setFilter(String module) {

    }
}
