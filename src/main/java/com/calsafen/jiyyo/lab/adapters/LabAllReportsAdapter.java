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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.lab.LabCreateReportActivity;
import com.calsafen.jiyyo.lab.LabViewGeneratedReport;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.lab.report.TestItem;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacy.PharmacyPrescriptionPreviewActivity;
import com.calsafen.jiyyo.utility.DateHelper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

/**
 * Lists lab reports. A row opens the generated report, the prescription area opens a preview, and
 * the button opens the report editor.
 */
public class LabAllReportsAdapter extends RecyclerView.Adapter<LabAllReportsAdapter.ReportViewHolder> implements Serializable {

    private List<LabReport> payloadLabReports;
    private Context context;

    public LabAllReportsAdapter(Context context, List<LabReport> payloadLabReports) {
        this.context = context;
        this.payloadLabReports = payloadLabReports;

    }

    /**
     * Clears the held list before swapping in listItems, so anyone sharing the old list sees it
     * emptied. Passing that same list keeps its contents.
     */
    public void addAllList(List<LabReport> listItems) {
        if (this.payloadLabReports != listItems) {
            this.payloadLabReports.clear();
        }
        this.payloadLabReports = listItems;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference. Later changes to it appear on the next bind.
     */
    public void filterList(List<LabReport> filteredItems) {
        this.payloadLabReports = filteredItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return payloadLabReports != null ? payloadLabReports.size() : 0;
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
     * Rebinds rows from the removed position onward. For example, with 5 reports, removing index 2
     * calls notifyItemRangeChanged(2, 4).
     */
    public void removeItem(int position) {
        payloadLabReports.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, payloadLabReports.size());
    }

    public void updateItems(List<LabReport> items) {
        this.payloadLabReports = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ReportViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final LabReport labReport = payloadLabReports.get(position);
        // Offline rows show Date.toString() as is. Online rows use a 12-hour pattern with an AM/PM
        // marker.
        if (AppUtils.isOfflineMode(context)) {
            if (labReport.getCreated() != null) {
                holder.dateTextView.setText(labReport.getCreated().toString());
            }
        } else {
            if (labReport.getCreated() != null) {
                holder.dateTextView.setText(DateHelper.formatDate(labReport.getCreated().getTime(),"dd-MMM-yyyy hh:mm a"));
            }
        }

        try {
            // A non-empty id means a report exists, so the button is relabelled "Edit Report".
            // Both branches leave the button visible, and the status check below decides whether
            // it hides.
            if (labReport.getId()!=null && !labReport.getId().isEmpty()) {
                holder.generateReportButton.setVisibility(View.VISIBLE);
                holder.generateReportTextView.setText("Edit Report");
            } else {
                holder.generateReportButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // "Pending", in any letter case, shows red. Any other status shows Ready in blue and
            // hides the button. This runs after the id check, so Ready always hides the button.
            if (labReport.getStatus().equalsIgnoreCase("Pending")) {
                holder.statusTextView.setText("Pending");
                holder.statusOfBillingLayout.setBackground(context.getResources().getDrawable(R.drawable.cp_bg_dash_item_red));
            } else {
                holder.statusTextView.setText("Ready");
                holder.statusOfBillingLayout.setBackground(context.getResources().getDrawable(R.drawable.cp_bg_dash_item_blue));
                holder.generateReportButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.testNameTextView.setText(labReport.getTestName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String getMobile = labReport.getPatientDetails().getPatientPhoneNumber();
            holder.phoneNumberTextView.setText(getMobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String getPatientName = AppUtils.ellipsize(labReport.getPatientDetails().getPatientName(), 25);
            // Unlike the bills list, the name is shown with a "Patient name - " prefix.
            holder.patientNameTextView.setText("Patient name - " + getPatientName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.personalInfoTextView.setText(AppUtils.joinAddressParts(labReport.getPatientDetails().getUid(), labReport.getPatientDetails().getPatientAge(), labReport.getPatientDetails().getPatientAgeString(), labReport.getPatientDetails().getPatientSex()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!AppUtils.isBlank(labReport.getPatientDetails().getProfileImageUrl())) {
                Log.e("Patient Image", labReport.getPatientDetails().getProfileImageUrl());
                try {
                    Glide.with(context)
                            .load(labReport.getPatientDetails().getProfileImageUrl())
                            .into(holder.profileImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Picasso.with(context)
                        .load(AppUtils.getGenderPlaceholderRes(labReport.getPatientDetails().getProfileImageUrl(), labReport.getPatientDetails().getPatientSex()))
                        .into(holder.profileImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        holder.fullLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null id shows a toast. The second check passes for any non-null id, and the
                // viewer is opened by billItemId rather than by report id.
                if (labReport.getId()==null){
                    Toast.makeText(context, "Report not generarted", Toast.LENGTH_SHORT).show();
                } else
                if (!labReport.getId().isEmpty() || labReport.getId()!=null) {
                    Intent intent = new Intent(context, LabViewGeneratedReport.class);
                    intent.putExtra("billItemId", labReport.getBillItemId());
                    context.startActivity(intent);
                }
            }
        });

        holder.prescriptionOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the preview without any prescription or patient extras.
                Intent intent = new Intent(context, PharmacyPrescriptionPreviewActivity.class);
                context.startActivity(intent);
            }
        });

        holder.generateReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // billItemId must be non-null. Any non-null value
                // passes, including an empty one.
                if (labReport.getBillItemId()!=null) {
                    Intent intent = new Intent(context, LabCreateReportActivity.class);
                    intent.putExtra("billItemId", labReport.getBillItemId());
                    intent.putExtra("billId", labReport.getBillId());
                    intent.putExtra("templateId", labReport.getTemplateId());
                    intent.putExtra("testName", labReport.getTestName());
                    try {
                        // Only in offline mode is the first test item sent as JSON. An empty or
                        // null list is caught, the extra is left out, and the editor still opens.
                        if (AppUtils.isOfflineMode(context)) {
                            intent.putExtra("testItems", new Gson().toJson(labReport.getTestItems().get(0), TestItem.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("labTestId", labReport.getLabTestId());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_lab_reports_breif_view_menu, parent, false);
        return new ReportViewHolder(view);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        TextView phoneNumberTextView, patientNameTextView, generateReportTextView,
                personalInfoTextView, dateTextView, statusTextView, testNameTextView;
        ImageView profileImageView;
        LinearLayout linearLayout, fullLinearLayout;
        RelativeLayout allBillsTypeLayout, prescriptionOpenLayout, statusOfBillingLayout, generateReportButton;

        public ReportViewHolder(View view) {
            super(view);
            profileImageView = view.findViewById(R.id.profileImageView);
            phoneNumberTextView = view.findViewById(R.id.phoneNumberTextView);
            allBillsTypeLayout = view.findViewById(R.id.allBillsTypeLayout);
            generateReportTextView = view.findViewById(R.id.generateReportTextView);
            patientNameTextView = view.findViewById(R.id.patientNameTextView);
            TextView appointmentTypeTextView = view.findViewById(R.id.appointmentTypeTextView);
            TextView locationTextView = view.findViewById(R.id.locationTextView);
            personalInfoTextView = view.findViewById(R.id.personalInfoTextView);
            linearLayout = view.findViewById(R.id.linearLayout);
            fullLinearLayout = view.findViewById(R.id.FullLinearlayout);
            dateTextView = view.findViewById(R.id.dateTextView);
            // The status text uses the statusOfBillText id from the shared row layout.
            statusTextView = view.findViewById(R.id.statusOfBillText);
            prescriptionOpenLayout = view.findViewById(R.id.prescriptionOpenLayout);
            testNameTextView = view.findViewById(R.id.testName);
            generateReportButton = view.findViewById(R.id.generateReportButton);
            statusOfBillingLayout = view.findViewById(R.id.statusOfBilling);

        }

    }
}
