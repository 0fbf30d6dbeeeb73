package com.calsafen.jiyyo.views.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.Referral;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.ActivitySendSMS;
import com.calsafen.jiyyo.views.fragment.IncomingReferralsSourceFragment;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Lists referring doctors with their referral totals. Each row offers call, SMS and a drill-down
 * into that doctor's incoming referrals.
 */
public class ReferralSourcesAdapter extends RecyclerView.Adapter<ReferralSourcesAdapter.ReferralSourcesViewHolder> {
    private Activity activity;
    private List<Referral> referrals;

    /**
     * An Activity is needed here for dialogs, for starting screens and for the framework fragment
     * manager.
     */
    public ReferralSourcesAdapter(Activity activity, List<Referral> referrals) {
        this.activity = activity;
        this.referrals = referrals;
    }

    public class ReferralSourcesViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView totalText;
        private TextView callButton;
        private LinearLayout smsLayout;
        private LinearLayout referralsLayout;

        public ReferralSourcesViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            totalText = (TextView) view.findViewById(R.id.tv_total);
            callButton = (TextView) view.findViewById(R.id.iv_call);
            smsLayout = (LinearLayout) view.findViewById(R.id.ll_send_sms);
            referralsLayout = (LinearLayout) view.findViewById(R.id.ll_view_referrals);
        }
    }

    @Override
    public void onBindViewHolder(final ReferralSourcesViewHolder holder, final int position) {
        Referral referral = referrals.get(position);

        holder.nameText.setText(referral.getReferredByName());
        holder.totalText.setText(referral.getTotal());

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirm dialog appears only when the doctor has a phone number. Otherwise a
                // message dialog says why no call is made.
                if (!AppUtils.isBlank(referrals.get(position).getDoctorPhoneNumber())) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle("Confirm ");

                    alertDialogBuilder.setMessage("Are you sure you want to make call ?");
                    // Not cancelable, so the dialog closes only through Yes or No.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            AppUtils.dialPhone(activity, referrals.get(position).getDoctorPhoneNumber());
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
                    AppUtils.showMessageDialog(activity, "Medora is unable to initiate the call. The phone number is not specified.");
                }
            }
        });

        // The SMS listener is chosen at bind time from the bound referral's phone number. A blank
        // number gets a listener that only shows a snackbar. Both branches set a listener, so a
        // recycled row never keeps the old one.
        if (!AppUtils.isBlank(referral.getDoctorPhoneNumber())) {
            holder.smsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the SMS screen with the referrer's idn and sms_type "Provider".
                    activity.startActivity(new Intent(activity, ActivitySendSMS.class).putExtra("idn", referrals.get(position).getReferredByIdn()).putExtra("sms_type", "Provider"));
                }
            });
        } else {
            holder.smsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showSnackbar(v, "Medora is Unable to send the message. Phone number is not specified.");
                }
            });
        }

        holder.referralsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referrer's idn is passed as the "referredByIdn" argument of the new
                // fragment.
                Bundle bundle = new Bundle();
                bundle.putString("referredByIdn", referrals.get(position).getReferredByIdn());
                Fragment fragment = new IncomingReferralsSourceFragment();
                fragment.setArguments(bundle);
                // Replaces the content of R.id.frame and adds the change to the back stack, so
                // Back returns to this list. The framework fragment manager is used, so the
                // fragment must be an android.app.Fragment.
                activity.getFragmentManager().beginTransaction().replace(R.id.frame, fragment, "IncomingReferralsFragmentSource").addToBackStack("IncomingReferralsFragmentSource").commit();
            }
        });
    }

    @Override
    public ReferralSourcesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_referral_sources, parent, false);

        return new ReferralSourcesViewHolder(itemView);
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
