package com.calsafen.jiyyo.views.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.Referral;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.ActivityAddComment;
import com.calsafen.jiyyo.views.PatientDetail;
import com.calsafen.jiyyo.views.fragment.OutgoingReferralsFragment;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Lists referrals with patient details, a status icon and call, detail and comment actions. The
 * row whose id matches selectedId is highlighted.
 */
public class IncomingReferralsAdapter extends RecyclerView.Adapter<IncomingReferralsAdapter.IncomingReferralViewHolder> {

    private Context context;
    private List<Referral> referrals;
    private OutgoingReferralsFragment fragment;

    private String selectedId = "";

    private String commentId = "";

    /**
     * fragment may be null, and then the detail screen is started without a result. id picks the
     * highlighted row, and commentId is passed on to the detail screen.
     */
    public IncomingReferralsAdapter(Context context, OutgoingReferralsFragment fragment, List<Referral> referrals, String id, String commentId) {
        this.context = context;
        this.referrals = referrals;
        this.fragment = fragment;
        this.selectedId = id;
        this.commentId = commentId;
    }

    public class IncomingReferralViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView yearsText;
        private TextView genderText;
        private TextView callButton;
        private TextView dateText;
        private TextView timeText;
        private TextView fromText;
        private TextView reasonText;
        private TextView hospitalText;
        private ImageView statusIcon;
        private LinearLayout detailLayout;
        private LinearLayout commentLayout;
        private LinearLayout fullView;

        public IncomingReferralViewHolder(View view) {
            super(view);
            fullView = (LinearLayout) view.findViewById(R.id.ll_full_view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            yearsText = (TextView) view.findViewById(R.id.tv_years);
            genderText = (TextView) view.findViewById(R.id.tv_male_female);
            callButton = (TextView) view.findViewById(R.id.iv_call);
            dateText = (TextView) view.findViewById(R.id.tv_date);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            callButton = (TextView) view.findViewById(R.id.iv_call);
            fromText = (TextView) view.findViewById(R.id.tv_from);
            reasonText = (TextView) view.findViewById(R.id.tv_reason);
            statusIcon = (ImageView) view.findViewById(R.id.iv_satus);
            detailLayout = (LinearLayout) view.findViewById(R.id.ll_view_detail);
            commentLayout = (LinearLayout) view.findViewById(R.id.ll_add_comment);
            hospitalText = (TextView) view.findViewById(R.id.tv_hospital);
        }
    }

    @Override
    public void onBindViewHolder(final IncomingReferralViewHolder holder, final int position) {
        Referral referral = referrals.get(position);

        holder.nameText.setText(referral.getPatientName());
        // A blank sex or age shows "-" instead. The age and getPatientAgeString are joined by one
        // space, so "5" and "Years" give "5 Years".
        holder.genderText.setText(!AppUtils.isBlank(referral.getPatientSex()) ? referral.getPatientSex() : "-");
        holder.yearsText.setText(!AppUtils.isBlank(referral.getPatientAge()) ? referral.getPatientAge() + " " + referral.getPatientAgeString() : "-");
        holder.reasonText.setText("Reason : " + referral.getReasonForReferral());
        holder.fromText.setText("To : " + referral.getReferredToName());
        // An empty referred-to doctor shows "Not mentioned". The value must not be null, since
        // equals is called on it.
        String hospital = referral.getReferredToDoctor().equals("") ? "Not mentioned" : referral.getReferredToDoctor();
        holder.hospitalText.setText("Hospital/Doctor : " + hospital);

        // The status must match one of these exact, case-sensitive strings. Any other value sets
        // no icon, so a recycled row keeps the icon it showed before.
        if (referral.getPatientStatus().equals("Under Processing")) {
            holder.statusIcon.setBackgroundResource(R.mipmap.underprocess);
        } else if (referral.getPatientStatus().equals("Waiting for reply")) {
            holder.statusIcon.setBackgroundResource(R.mipmap.waiting);
        } else if (referral.getPatientStatus().equals("Accepted")) {
            holder.statusIcon.setBackgroundResource(R.mipmap.accepted);
        } else if (referral.getPatientStatus().equals("Facility Not Available")) {
            holder.statusIcon.setBackgroundResource(R.mipmap.canprocess);
        } else if (referral.getPatientStatus().equals("On Hold")) {
            holder.statusIcon.setBackgroundResource(R.mipmap.onhold);
        }

        // The creation date is split on spaces: "D T" gives date "D" and time "T", and any further
        // parts are ignored. Without a space the whole value goes to the date view and the time
        // view is cleared.
        String date = referral.getCreationDate();
        if (date.contains(" ")) {
            String[] arr = date.split(" ");
            holder.dateText.setText(arr[0]);
            holder.timeText.setText(arr[1]);
        } else {
            holder.dateText.setText(date);
            holder.timeText.setText("");
        }

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirm dialog appears only when the patient has a phone number. Otherwise a
                // message dialog says why no call is made.
                if (!AppUtils.isBlank(referrals.get(position).getPatientPhoneNumber())) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setTitle("Confirm");

                    alertDialogBuilder.setMessage("Are you sure you want to make call?");
                    // Not cancelable, so the dialog closes only through Yes or No.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            AppUtils.dialPhone(context, referrals.get(position).getPatientPhoneNumber());
                        }
                    });
                    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    AppUtils.showMessageDialog(context, "Medora is unable to initiate the call. The phone number is not specified for this patient.");
                }
            }
        });


        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no fragment there is nothing to receive a result, so plain startActivity is
                // used. With a fragment, the result returns to it under request code 20.
                if (fragment == null) {
                    context.startActivity(new Intent(context, PatientDetail.class)
                            .putExtra("id", referrals.get(position).getId())
                            .putExtra("commentId", commentId));
                } else {
                    fragment.startActivityForResult(new Intent(context, PatientDetail.class)
                            .putExtra("id", referrals.get(position).getId())
                            .putExtra("commentId", commentId), 20);
                }
            }
        });

        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment screen with the referral id and the referrer's idn.
                context.startActivity(new Intent(context, ActivityAddComment.class)
                        .putExtra("id", referrals.get(position).getId())
                        .putExtra("idn", referrals.get(position).getReferredByIdn()));
            }
        });

        // The id match ignores case. The else branch clears the background so a recycled row does
        // not keep the highlight.
        if (selectedId.equalsIgnoreCase(referral.getId()))
            holder.fullView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        else
            holder.fullView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

    }

    @Override
    public IncomingReferralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_incoming_referrals, parent, false);

        return new IncomingReferralViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (referrals == null) {
            return 0;
        }
        return referrals.size();
    }
}
