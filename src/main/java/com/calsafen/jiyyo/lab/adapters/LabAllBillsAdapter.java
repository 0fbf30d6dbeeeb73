package com.calsafen.jiyyo.lab.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.lab.LabViewTestBillActivity;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacy.PharmacyPrescriptionPreviewActivity;
import com.calsafen.jiyyo.utility.DateHelper;
import com.bumptech.glide.Glide;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

/**
 * Lists lab bills. A row opens the bill screen, and its prescription area opens the prescription
 * preview.
 */
public class LabAllBillsAdapter extends RecyclerView.Adapter<LabAllBillsAdapter.BillViewHolder> implements Serializable {

    private List<Bill> billsPayloadList;
    private Context context;

    public LabAllBillsAdapter(Context context, List<Bill> billsPayloadList) {
        this.context = context;
        this.billsPayloadList = billsPayloadList;

    }

    /**
     * Clears the held list before swapping in listItems, so anyone sharing the old list sees it
     * emptied. Passing that same list keeps its contents.
     */
    public void addAllList(List<Bill> listItems) {
        if (this.billsPayloadList != listItems) {
            this.billsPayloadList.clear();
        }
        this.billsPayloadList = listItems;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference. Later changes to it appear on the next bind.
     */
    public void filterList(List<Bill> filteredItems) {
        this.billsPayloadList = filteredItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return billsPayloadList != null ? billsPayloadList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type, so a recycled holder is only reused for the same
        // position.
        return position;
    }

    /**
     * Rebinds rows from the removed position onward, so later rows pick up their shifted
     * positions. For example, with 5 bills, removing index 2 calls notifyItemRangeChanged(2, 4).
     */
    public void removeItem(int position) {
        billsPayloadList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, billsPayloadList.size());
    }

    public void updateItems(List<Bill> items) {
        this.billsPayloadList = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BillViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Bill bill = billsPayloadList.get(position);

        // Offline rows show Date.toString() as is. Online rows use a 12-hour pattern with an AM/PM
        // marker.
        if (AppUtils.isOfflineMode(context)) {
            if (bill.getCreated() != null) {
                holder.dateTextView.setText(bill.getCreated().toString());
            }
        } else {
            if (bill.getCreated() != null) {
                holder.dateTextView.setText(DateHelper.formatDate(bill.getCreated().getTime(), "dd-MMM-yyyy hh:mm a"));
            }
        }
        try {
            // Any status other than "Free", in any letter case, shows as Unpaid in red. A null
            // status throws and leaves the badge unset.
            if (bill.getBillStatus().equalsIgnoreCase("Free")) {
                holder.statusOfBillText.setText("Free");
                holder.statusOfBillingLayout.setBackground(context.getResources().getDrawable(R.drawable.cp_bg_dash_item_blue));
            } else {
                holder.statusOfBillText.setText("Unpaid");
                holder.statusOfBillingLayout.setBackground(context.getResources().getDrawable(R.drawable.cp_bg_dash_item_red));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each patient field has its own try, so a null patientDetails blanks only the affected
        // views.
        try {
            String getMobile = bill.getPatientDetails().getPatientPhoneNumber();
            holder.phoneNumberTextView.setText(getMobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The name is capped at 25 characters by AppUtils.ellipsize.
            String getPatientName = AppUtils.ellipsize(bill.getPatientDetails().getPatientName(), 25);
            holder.patientNameTextView.setText(getPatientName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.personalInfoTextView.setText(AppUtils.joinAddressParts(bill.getPatientDetails().getUid(), bill.getPatientDetails().getPatientAge(), bill.getPatientDetails().getPatientAgeString(), bill.getPatientDetails().getPatientSex()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A non-blank image URL loads through Glide. Otherwise Picasso shows a placeholder
            // resource chosen from the patient's sex.
            if (!AppUtils.isBlank(bill.getPatientDetails().getProfileImageUrl())) {
                Log.e("Patient Image", bill.getPatientDetails().getProfileImageUrl());
                try {
                    Glide.with(context)
                            .load(bill.getPatientDetails().getProfileImageUrl())
                            .into(holder.profileImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Picasso.with(context)
                        .load(AppUtils.getGenderPlaceholderRes(bill.getPatientDetails().getProfileImageUrl(), bill.getPatientDetails().getPatientSex()))
                        .into(holder.profileImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        holder.fullLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LabViewTestBillActivity.class);
                // Reads the bill by the captured position at click time, so the list must still
                // hold this bill at that index.
                intent.putExtra("billId", billsPayloadList.get(position).getId());
                intent.putExtra("billStatus", billsPayloadList.get(position).getBillStatus());
                context.startActivity(intent);
            }
        });

        holder.prescriptionOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PharmacyPrescriptionPreviewActivity.class);
                // Passes patient fields as separate extras for the preview. patientDetails must be
                // non-null when this is clicked.
                intent.putExtra("prescriptionId", bill.getPrescriptionId());
                intent.putExtra("fromLabView", true);
                intent.putExtra("patientName", bill.getPatientDetails().getPatientName());
                intent.putExtra("patientAge", bill.getPatientDetails().getPatientAge());
                intent.putExtra("patientId", bill.getPatientDetails().getId());
                intent.putExtra("patientSex", bill.getPatientDetails().getPatientSex());
                intent.putExtra("patientAgeYears", bill.getPatientDetails().getPatientAgeString());
                intent.putExtra("patientProfileImage", bill.getPatientDetails().getProfileImageUrl());
                intent.putExtra("patientUid", bill.getPatientDetails().getUid());

                context.startActivity(intent);
            }
        });

    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_lab_breif_view_menu, parent, false);
        return new BillViewHolder(view);
    }

    public class BillViewHolder extends RecyclerView.ViewHolder {

        TextView phoneNumberTextView, patientNameTextView, locationTextView,
                personalInfoTextView, dateTextView, statusOfBillText;
        ImageView profileImageView;
        LinearLayout linearLayout, fullLinearLayout;
        RelativeLayout allBillsTypeLayout, prescriptionOpenLayout, statusOfBillingLayout;

        public BillViewHolder(View view) {
            super(view);
            profileImageView = view.findViewById(R.id.profileImageView);
            phoneNumberTextView = view.findViewById(R.id.phoneNumberTextView);
            allBillsTypeLayout = view.findViewById(R.id.allBillsTypeLayout);
            patientNameTextView = view.findViewById(R.id.patientNameTextView);
            TextView appointmentTypeTextView = view.findViewById(R.id.appointmentTypeTextView);
            locationTextView = view.findViewById(R.id.locationTextView);
            personalInfoTextView = view.findViewById(R.id.personalInfoTextView);
            linearLayout = view.findViewById(R.id.linearLayout);
            fullLinearLayout = view.findViewById(R.id.FullLinearlayout);
            dateTextView = view.findViewById(R.id.dateTextView);
            statusOfBillText = view.findViewById(R.id.statusOfBillText);
            prescriptionOpenLayout = view.findViewById(R.id.prescriptionOpenLayout);
            statusOfBillingLayout = view.findViewById(R.id.statusOfBilling);

        }

    }
}
