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
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Binds Referral items into row_incoming_referrals. The row whose id matches selectedId is
 * highlighted, and commentId is passed unchanged to the detail and comment screens.
 */
public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ReferralViewHolder> {

    private List<Referral> referrals;
    private Context context;
    /**
     * Both start non-null, so the two-argument constructor still leaves a receiver for
     * equalsIgnoreCase in onBindViewHolder and a value for the commentId extra.
     */
    private String selectedId = "";
    private String commentId  = "";
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ReferralViewHolder extends RecyclerView.ViewHolder {
        // you provide access to all the views for a data item in a view holder

        private LinearLayout fullView;
        private TextView nameText;
        private TextView ageText;
        private TextView sexText;
        private TextView callButton;
        private TextView dateText;
        private TextView timeText;
        private TextView fromText;
        private TextView reasonText;
        private ImageView statusIcon;
        private LinearLayout detailLayout;
        private LinearLayout commentLayout;
        private TextView hospitalText;


        public ReferralViewHolder(View view) {

            super(view);

            fullView    = (LinearLayout) view.findViewById(R.id.ll_full_view);
            nameText    = (TextView) view.findViewById(R.id.tv_name);
            ageText     = (TextView) view.findViewById(R.id.tv_years);
            sexText     = (TextView) view.findViewById(R.id.tv_male_female);
            callButton  = (TextView) view.findViewById(R.id.iv_call);
            dateText    = (TextView) view.findViewById(R.id.tv_date);
            timeText    = (TextView) view.findViewById(R.id.tv_time);
            callButton  = (TextView) view.findViewById(R.id.iv_call);
            fromText     = (TextView) view.findViewById(R.id.tv_from);
            reasonText     = (TextView) view.findViewById(R.id.tv_reason);
            statusIcon     = (ImageView) view.findViewById(R.id.iv_satus);
            detailLayout     = (LinearLayout) view.findViewById(R.id.ll_view_detail);
            commentLayout     = (LinearLayout) view.findViewById(R.id.ll_add_comment);
            hospitalText    = (TextView) view.findViewById(R.id.tv_hospital);


        }

    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public ReferralAdapter(Context context,List<Referral> patients) {
        this.context       = context;
        this.referrals = patients;
    }

    /**
     * selectedId must not be null, because every bind calls equalsIgnoreCase on it.
     */
    public ReferralAdapter(Context context,List<Referral> patients,String selectedId,String commentId) {
        this.context       = context;
        this.referrals = patients;
        this.selectedId = selectedId;
        this.commentId = commentId;
    }
    // Create new views (invoked by the layout manager)
    @Override
    public ReferralViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // create a new view

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_incoming_referrals, parent, false);
        return new ReferralViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ReferralViewHolder holder, final int position) {

        Referral referral = referrals.get(position);

        holder.nameText.setText(referral.getPatientName());
        // A blank sex or age shows "-". Age joins value, a space and the age string, e.g. "5" and
        // "Years" give "5 Years".
        holder.sexText.setText(!AppUtils.isBlank(referral.getPatientSex())?referral.getPatientSex():"-");
        holder.ageText.setText(!AppUtils.isBlank(referral.getPatientAge())?referral.getPatientAge()+" "+referral.getPatientAgeString():"-");
        holder.reasonText.setText("Reason : "+referral.getReasonForReferral());
        holder.fromText.setText("From : "+referral.getReferredByName());

        // getReferredToDoctor must be non-null here. An empty value is shown as "Not mentioned".
        String hospitalName = referral.getReferredToDoctor().equals("")?"Not mentioned":referral.getReferredToDoctor();
        holder.hospitalText.setText("Hospital/Doctor : "+hospitalName);

        // Statuses are matched exactly and case-sensitively, and getPatientStatus must be
        // non-null. A status outside these five leaves the icon background as it already was.
        if(referral.getPatientStatus().equals("Under Processing")){
            holder.statusIcon.setBackgroundResource(R.mipmap.underprocess);

        }else if(referral.getPatientStatus().equals("Waiting for reply")){
            holder.statusIcon.setBackgroundResource(R.mipmap.waiting);

        }else if(referral.getPatientStatus().equals("Accepted")){
            holder.statusIcon.setBackgroundResource(R.mipmap.accepted);

        }else if(referral.getPatientStatus().equals("Facility Not Available")){
            holder.statusIcon.setBackgroundResource(R.mipmap.canprocess);

        }else if(referral.getPatientStatus().equals("On Hold")){
            holder.statusIcon.setBackgroundResource(R.mipmap.onhold);
        }

        // The creation date must be non-null. "A B" puts A in the date field and B in the time
        // field. With "A B C", C is dropped. With no space the time field is cleared.
        String dateTime = referral.getCreationDate();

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

                // The number is read from the list at click time. A blank number shows a message
                // instead of the call prompt.
                if (!AppUtils.isBlank(referrals.get(position).getPatientPhoneNumber())) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Confirm ");
                    builder.setMessage("Are you sure you want to make call ?");
                    // Not cancelable, so the dialog closes only through Yes or No.
                    builder.setCancelable(false);

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AppUtils.dialPhone(context, referrals.get(position).getPatientPhoneNumber());
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    String message = "Carelink is unable to initiate the call. The phone number is not specified for this patient.";
                    AppUtils.showMessageDialog(context, message);

                }
            }
        });

        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // PatientDetail receives the referral id as "id" along with this adapter's
                // commentId.
                context.startActivity(new Intent(context, PatientDetail.class).putExtra("id",referrals.get(position).getId())
                                                                              .putExtra("commentId",commentId));

            }
        });


        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActivityAddComment receives the referral id, the referrer's idn and commentId.
                context.startActivity(new Intent(context, ActivityAddComment.class)
                .putExtra("id",referrals.get(position).getId())
                .putExtra("idn",referrals.get(position).getReferredByIdn())
                .putExtra("commentId",commentId));
            }
        });

        // Ids are compared case-insensitively. Non-matching rows are set to transparent
        // explicitly, so a recycled holder does not keep another row's highlight.
        if(selectedId.equalsIgnoreCase(referral.getId())){

            holder.fullView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }else {
            holder.fullView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        // A null list shows as empty.
        if (referrals == null) {
            return 0;
        }

        return referrals.size();
    }
}
