package com.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.views.fragment.PaymentFragment;
import com.jiyyo.lyfe.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter Class for displaying List of all Payments
 */

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.PaymentViewHolder> {

    /**
     * Kept by reference. Changes made by the caller show up only after the adapter is notified.
     */
    private List<PaymentDetail> payments;
    private PaymentFragment paymentFragment;
    private Context context;

    public PaymentListAdapter(Context context, PaymentFragment paymentFragment, List<PaymentDetail> payments) {
        this.paymentFragment = paymentFragment;
        this.context = context;
        this.payments = payments;
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, final int position) {
        holder.billerNameView.setText(payments.get(position).getBillerName());
        holder.amountView.setText(payments.get(position).getAmount());
        holder.statusView.setText(payments.get(position).getStatus());
        if (payments.get(position).getStatus().equalsIgnoreCase("Success")) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorRed));
        }
        if (payments.get(position).getDate() != null) {
            String date = "";
            try {

                SimpleDateFormat formatter = DateHelper.createFormatter("dd MMM yyyy hh:mm:ss");

                // The date is epoch milliseconds as text. An unparsable value leaves the row's
                // date empty.
                date = formatter.format(new Date(Long.parseLong(payments.get(position).getDate())));
            } catch (Exception e) {

            }
            holder.dateView.setText(date);
        }

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "request" extra is added here, so StatusActivity only shows the details and
                // sends no payment request.
                Intent intent = new Intent(context, StatusActivity.class);
                Bundle bundle = new Bundle();
                // StatusActivity reads this key from the nested "Bundle" extra, so both key names
                // must stay in sync with it.
                bundle.putParcelable("paymentDetail", payments.get(position));
                intent.putExtra("Bundle", bundle);
                // Started through the fragment, so results and lifecycle go through that fragment
                // rather than the context.
                paymentFragment.startActivity(intent);
            }
        });
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_payment_listing, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    /**
     * Finds each row's views once per holder, so binding does not repeat the lookups.
     */
    class PaymentViewHolder extends RecyclerView.ViewHolder {
        private TextView billerNameView, amountView, statusView, dateView;
        private LinearLayout itemContainer;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.ll_view);
            billerNameView = itemView.findViewById(R.id.tv_biller_name);
            amountView = itemView.findViewById(R.id.tv_Amount);
            statusView = itemView.findViewById(R.id.tv_status);
            dateView = itemView.findViewById(R.id.tv_date);


        }


    }

}
