package com.calsafen.jiyyo.care_provider.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderCallLogs;
import com.calsafen.jiyyo.care_provider.model.RemoteTransactionModel;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Lists remote consultation transactions for the signed-in user. What each row shows depends on
 * whether that user is the transaction's provider or its source.
 */
public class ProviderPendingPaidAdapter extends RecyclerView.Adapter<ProviderPendingPaidAdapter.MyViewHolderClass> {
    private List<RemoteTransactionModel> remoteTransactionModels;
    private Activity context;
    public ProviderPendingAdapterListener onClickListner;
    String paymentType;

    public ProviderPendingPaidAdapter(Activity context, List<RemoteTransactionModel> remoteTransactionModels, ProviderPendingAdapterListener onClickListner, String paymentType) {
        this.remoteTransactionModels = remoteTransactionModels;
        this.context = context;
        this.onClickListner = onClickListner;
        this.paymentType = paymentType;
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {
        TextView txtPatientName, callStatus, txtSource, txtProvider, txtYourEarnings, textViewDate, consultationFee, outStandingAmount;
        Button payButton, requestRefund;
        RelativeLayout viewCalls, fullLayout;

        public MyViewHolderClass(@NonNull View view) {
            super(view);
            txtPatientName = view.findViewById(R.id.txtPatientName);
            callStatus = view.findViewById(R.id.callStatus);
            txtSource = view.findViewById(R.id.txtSource);
            txtProvider = view.findViewById(R.id.txtProvider);
            txtYourEarnings = view.findViewById(R.id.txtYourEarnings);
            textViewDate = view.findViewById(R.id.textViewDate);
            consultationFee = view.findViewById(R.id.consultationFee);
            payButton = view.findViewById(R.id.payButton);
            requestRefund = view.findViewById(R.id.requestRefund);
            viewCalls = view.findViewById(R.id.viewCalls);
            outStandingAmount = view.findViewById(R.id.outStandingAmount);
            fullLayout = view.findViewById(R.id.fullLayout);
        }
    }

    @Override
    public int getItemCount() {
        return remoteTransactionModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolderClass holder, int position) {
        final RemoteTransactionModel remoteTransactionModel = remoteTransactionModels.get(position);

        holder.txtPatientName.setText("Patient name : " + remoteTransactionModel.getPatientName());
        holder.textViewDate.setText(remoteTransactionModel.getStartTimeStr());
        holder.txtSource.setText("Source : " + remoteTransactionModel.getSourceName());
        holder.txtProvider.setText("Provider : " + remoteTransactionModel.getProviderName());
        holder.requestRefund.setVisibility(View.GONE);
        // The user id is read from DoctorPrefs under "USERID" and compared case-insensitively. The
        // provider check runs first, so a user who is both provider and source sees the provider
        // earning. This call sits outside any try, so a null provider id throws.
        if (remoteTransactionModel.getProviderId().equalsIgnoreCase(DoctorPrefs.getString(context, "USERID"))) {
            holder.txtYourEarnings.setText("Your Earnings : \u20B9 " + String.valueOf(remoteTransactionModel.getProviderEarning()));
            holder.payButton.setVisibility(View.GONE);
            holder.outStandingAmount.setVisibility(View.GONE);
        } else if (remoteTransactionModel.getSourceId().equalsIgnoreCase(DoctorPrefs.getString(context, "USERID"))) {
            holder.txtYourEarnings.setText("Your Earnings : \u20B9 " + String.valueOf(remoteTransactionModel.getSourceEarning()));
            holder.outStandingAmount.setVisibility(View.GONE);
            // A null call status or consultation type throws here and is caught. The refund button
            // then stays hidden.
            try {
                if (!remoteTransactionModel.getCallStatus().equalsIgnoreCase("Completed")&&!remoteTransactionModel.getConsultationType().equalsIgnoreCase("Followup")) {
                    holder.requestRefund.setVisibility(View.VISIBLE);
                    holder.requestRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The model's toString() output is passed as the refund details text.
                            AppUtils.showRefundDialog(context, remoteTransactionModel.getPatientName(), remoteTransactionModel.toString());
                        }
                    });
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.consultationFee.setText("\u20B9 " + String.valueOf(remoteTransactionModel.getConsultationFee()));

        holder.viewCalls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callLogsIntent = new Intent(context, ProviderCallLogs.class);
                // ProviderCallLogs receives the transaction id under the extra key "txnid".
                callLogsIntent.putExtra("txnid", remoteTransactionModel.getRemoteTxnId());
                context.startActivity(callLogsIntent);
            }
        });

        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it tracks moves after binding. It is
                // RecyclerView.NO_POSITION (-1) for a row that is no longer in the adapter.
                onClickListner.iconPaymentViewOnClick(holder.getAdapterPosition());
            }
        });

        holder.fullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListner.longClick(v, holder.getAdapterPosition());
            }
        });

        // This runs after the earnings branches, so a followup row shows the orange notice even
        // where those branches hid outStandingAmount.
        try {
            if (remoteTransactionModel.getConsultationType().equalsIgnoreCase("Followup")) {
                holder.outStandingAmount.setVisibility(View.VISIBLE);
                holder.outStandingAmount.setText("This was a followup transaction");
                holder.outStandingAmount.setTextColor(context.getResources().getColor(R.color.orangenew));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // The pay button is hidden on every bind, after both earnings branches, so its listener
        // above has no visible target.
        holder.payButton.setVisibility(View.GONE);

        try {
            // Any status other than "Completed" (case-insensitive) is shown as pending. A null
            // status is caught, and the row keeps its previous text and colour.
            if (remoteTransactionModel.getCallStatus().equalsIgnoreCase("Completed")) {
                holder.callStatus.setTextColor(context.getResources().getColor(R.color.callGreen));
                holder.callStatus.setText("Call status - Completed ");
            } else {
                holder.callStatus.setTextColor(context.getResources().getColor(R.color.callRed));
                holder.callStatus.setText("Call status - Pending ");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public ProviderPendingPaidAdapter.MyViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_row_pending_paid, parent, false);
        return new MyViewHolderClass(view);
    }

    @Override
    public long getItemId(int id) {
        // The id is just the position, so ids are not stable across inserts or removals.
        return id;
    }

    @Override
    public int getItemViewType(int viewType) {
        // The view type is the position itself. RecyclerView reuses holders only within the same
        // type, so in effect no row reuses another row's holder.
        return viewType;
    }

    public interface ProviderPendingAdapterListener {
        void iconPaymentViewOnClick(int position);

        void longClick(View view, int pos);
    }

}
