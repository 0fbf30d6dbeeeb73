package com.calsafen.jiyyo.views.adapters;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.BasePatientsBean;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.ActivitySendSMS;
import com.calsafen.jiyyo.views.ChangeConnectionStatus;
import com.calsafen.jiyyo.views.PatientDetailOpd;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Binds MyPatientsBean rows into row_my_connections. Results of the status change screen return to
 * the fragment, not to the activity.
 */
public class ConnectionAdapter extends RecyclerView.Adapter<ConnectionAdapter.ConnectionViewHolder> {

    private Context context;
    private Fragment fragment;
    private List<MyPatientsBean> patients;


    public ConnectionAdapter(Fragment fragment, List<MyPatientsBean> patients) {

        this.fragment  = fragment;
        // getActivity() is null while the fragment is detached, and every click handler uses this
        // context. The fragment must therefore be attached when the adapter is built.
        this.context   = fragment.getActivity();
        this.patients = patients;
    }

    @Override
    public ConnectionViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // create a new view

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_connections, parent, false);
        return new ConnectionViewHolder(view);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ConnectionViewHolder holder, final int position) {

        BasePatientsBean patientBean = patients.get(position);

        holder.nameText.setText(patientBean.getPatientName());
        holder.sexText.setText(!AppUtils.isBlank(patientBean.getPatientSex())?patientBean.getPatientSex():"-");
        // Age joins value and age string with no separator, e.g. "5" and "Y" give "5Y". A blank
        // age shows "-".
        holder.ageText.setText(!AppUtils.isBlank(patientBean.getPatientAge())?patientBean.getPatientAge()+patientBean.getPatientAgeString():"-");
        // A blank diagnosis or status leaves only the label text.
        holder.diagnosisText.setText("Diagnosis : "+(AppUtils.isBlank(patientBean.getDiagnosis())?"":patientBean.getDiagnosis()));
        holder.connectionStatusText.setText("Status : "+(!AppUtils.isBlank(patientBean.getConnectionStatus())?patientBean.getConnectionStatus():""));



        // A null status skips the icon. "Pending" and "Pending Approval" share the waiting icon.
        // Any other status leaves the icon background as it was.
        if(patientBean.getConnectionStatus()!=null){

            if(patientBean.getConnectionStatus().equals("Accepted")) {
                holder.statusIcon.setBackgroundResource(R.mipmap.accepted);

            }else if(patientBean.getConnectionStatus().equals("Pending")) {
                holder.statusIcon.setBackgroundResource(R.mipmap.waiting);

            }else if(patientBean.getConnectionStatus().equals("Pending Approval")) {
                holder.statusIcon.setBackgroundResource(R.mipmap.waiting);

            }else if(patientBean.getConnectionStatus().equals("Muted")) {
                holder.statusIcon.setBackgroundResource(R.mipmap.onhold);

            }else if(patientBean.getConnectionStatus().equals("Deleted")) {
                holder.statusIcon.setBackgroundResource(R.mipmap.rejected);
            }

        }

        // The creation date must be non-null. "A B" fills date with A and time with B. With no
        // space the time field is cleared.
        String dateTime = patientBean.getCreationDate();

        if (dateTime.contains(" ")) {
            String[] parts = dateTime.split(" ");
            holder.dateText.setText(parts[0]);
            holder.timeText.setText(parts[1]);
        }else{
            holder.dateText.setText(dateTime);
            holder.timeText.setText("");
        }


        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dials at once, with whatever number the list holds at click time.
                AppUtils.dialPhone(context, patients.get(position).getPatientPhoneNumber());

            }
        });

        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(context, PatientDetailOpd.class).putExtra("id",patients.get(position).getId()));

            }
        });

        holder.changeStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started through the fragment with request code 10001, so the result reaches that
                // fragment's onActivityResult under that code.
                fragment.startActivityForResult(new Intent(context, ChangeConnectionStatus.class)
                .putExtra("id",patients.get(position).getId())
                .putExtra("idn", DoctorPrefs.getString(context, "idn"))
                .putExtra("connectionstatus",patients.get(position).getConnectionStatus()),10001);
            }
        });

        // The listener is chosen at bind time from whether a phone number exists. Both branches
        // set one, so a recycled row never keeps the other row's behaviour.
        if(!AppUtils.isBlank(patientBean.getPatientPhoneNumber())) {

            holder.sendSmsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The SMS screen gets the doctor's idn, the patient id, and fixed "Patient"
                    // and "OPD" type values.
                    context.startActivity(new Intent(context, ActivitySendSMS.class)
                            .putExtra("idn", DoctorPrefs.getString(context, "idn"))
                            .putExtra("sms_type", "Patient")
                            .putExtra("patientId", patients.get(position).getId())
                            .putExtra("patientType","OPD"));


                }
            });

        }else{
            holder.sendSmsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.showSnackbar(view,"Carelink is Unable to send the message. Phone number is not specified for this patient.");

                }
            });

        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        // A null list shows as empty.
        if (patients == null) {
            return 0;
        }

        return patients.size();
    }

    public class ConnectionViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView ageText;
        private TextView sexText;
        private TextView callButton;
        private TextView dateText;
        private TextView timeText;
        private TextView connectionStatusText;
        private ImageView statusIcon;
        private TextView diagnosisText;
        private LinearLayout detailLayout;
        private LinearLayout changeStatusLayout;
        private LinearLayout sendSmsLayout;



        public ConnectionViewHolder(View view) {

            super(view);

            nameText    = (TextView) view.findViewById(R.id.tv_name);
            ageText     = (TextView) view.findViewById(R.id.tv_years);
            sexText     = (TextView) view.findViewById(R.id.tv_male_female);
            callButton  = (TextView) view.findViewById(R.id.iv_call);
            dateText    = (TextView) view.findViewById(R.id.tv_date);
            timeText    = (TextView) view.findViewById(R.id.tv_time);
            connectionStatusText     = (TextView) view.findViewById(R.id.tv_connectionStatus);
            statusIcon     = (ImageView) view.findViewById(R.id.iv_connection_status);
            diagnosisText     = (TextView) view.findViewById(R.id.tv_diagnosis);
            detailLayout     = (LinearLayout) view.findViewById(R.id.ll_view_detail);
            changeStatusLayout= (LinearLayout) view.findViewById(R.id.ll_change_status);
            sendSmsLayout  = (LinearLayout) view.findViewById(R.id.ll_send_sms_patient);


        }

    }

}
