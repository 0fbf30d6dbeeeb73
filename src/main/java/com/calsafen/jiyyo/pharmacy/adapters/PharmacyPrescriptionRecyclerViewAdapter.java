package com.calsafen.jiyyo.pharmacy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacy.PharmacyViewBill;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Shows prescription rows. It keeps a reference to the caller's list instead of a copy, so addAll
 * also changes the activity's list.
 */
public class PharmacyPrescriptionRecyclerViewAdapter extends RecyclerView.Adapter<PharmacyPrescriptionRecyclerViewAdapter.MyViewHolderClass> {
    Context context;
    ArrayList<PrescriptionModel> mArrPrescriptionModels;
    private ClickListner clickListner;

    public interface ClickListner {
        void prescriptionViewClicked(int position);

        void prescriptionEditClicked(int position);

        void prescriptionDeleteClicked(int position);
    }

    public PharmacyPrescriptionRecyclerViewAdapter(Context context, ArrayList<PrescriptionModel> arrPrescriptionModels, ClickListner clickListner) {
        this.context = context;
        this.mArrPrescriptionModels = arrPrescriptionModels;
        this.clickListner = clickListner;
    }

    /**
     * A null or empty input is ignored and the current rows are kept, so a fetch that returns
     * nothing never clears the list. Any other input replaces the contents entirely.
     */
    public void addAll(ArrayList<PrescriptionModel> prescriptionModels) {
        if (prescriptionModels != null && prescriptionModels.size() > 0) {
            mArrPrescriptionModels.clear();
            mArrPrescriptionModels.addAll(prescriptionModels);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mArrPrescriptionModels.size();
    }

    @Override
    public PharmacyPrescriptionRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolderClass(LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_pharmacy_prescription_page_item, parent, false));
    }

    /**
     * Every visibility is reset on each bind because holders are recycled and may carry state from
     * another row. Both dots start hidden and the details start shown.
     */
    @Override
    public void onBindViewHolder(final PharmacyPrescriptionRecyclerViewAdapter.MyViewHolderClass holder, final int position) {
        final PrescriptionModel item = mArrPrescriptionModels.get(position);
        holder.silverDotButton.setVisibility(View.GONE);
        holder.orangeDotButton.setVisibility(View.GONE);
        holder.linearLayout.setVisibility(View.VISIBLE);
        holder.statusOfBilling.setVisibility(View.VISIBLE);
        holder.txtcreationDate.setText(item.getCreationDate());
        // A blank value shows a placeholder. Anything else is shown with its JSON decorations
        // stripped.
        if (!AppUtils.isBlank(item.getDiagnosisStr())) {
            holder.txtDiagnosisStr.setText(AppUtils.stripJsonDecorations(item.getDiagnosisStr()));
        } else {
            holder.txtDiagnosisStr.setText("Diagnosis not specified");
        }
        if (!AppUtils.isBlank(item.getSysmptomsStr())) {
            holder.txtSymptomsStr.setText(AppUtils.stripJsonDecorations(item.getSysmptomsStr()));
        } else {
            holder.txtSymptomsStr.setText("Symptoms not specified");
        }
        holder.txtInstruction.setText(item.getInstruction());
        // The silver dot shows the details and swaps to the orange dot; the orange dot hides them
        // again.
        holder.silverDotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.linearLayout.setVisibility(View.VISIBLE);
                holder.silverDotButton.setVisibility(View.GONE);
                holder.orangeDotButton.setVisibility(View.VISIBLE);
            }
        });
        holder.orangeDotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.linearLayout.setVisibility(View.GONE);
                holder.silverDotButton.setVisibility(View.VISIBLE);
                holder.orangeDotButton.setVisibility(View.GONE);
            }
        });
        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time so the index follows removals. It is -1
                // while an update is still pending layout.
                PharmacyPrescriptionRecyclerViewAdapter.this.clickListner.prescriptionViewClicked(holder.getAdapterPosition());
            }
        });
        holder.prescriptionItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PharmacyPrescriptionRecyclerViewAdapter.this.clickListner.prescriptionViewClicked(holder.getAdapterPosition());
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PharmacyPrescriptionRecyclerViewAdapter.this.clickListner.prescriptionDeleteClicked(holder.getAdapterPosition());
            }
        });
        // The status label comes only from the dispensed flag, whether or not a bill exists.
        if (mArrPrescriptionModels.get(position).isMedicineDispened()) {
            holder.statusOfBillingText.setText("Dispensed");
        } else {
            holder.statusOfBillingText.setText("Pending");
        }
        // The bill button appears only once a pharmacy bill has been generated.
        if (mArrPrescriptionModels.get(position).isPharmacyBillGenerated()) {
            holder.openBill.setVisibility(View.VISIBLE);
        } else {
            holder.openBill.setVisibility(View.GONE);
        }
        holder.openBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bill screen takes the patient data from the prescription's own patient
                // details, not from the activity's extras.
                Intent intent = new Intent(context, PharmacyViewBill.class);
                intent.putExtra("billId", mArrPrescriptionModels.get(position).getPharmacyBillId());
                intent.putExtra("prescriptionid", mArrPrescriptionModels.get(position).getId());
                intent.putExtra("patientName", mArrPrescriptionModels.get(position).getPatientDetails().getPatientName());
                intent.putExtra("patientAge", mArrPrescriptionModels.get(position).getPatientDetails().getPatientAge());
                intent.putExtra("patientId", mArrPrescriptionModels.get(position).getPatientDetails().getId());
                intent.putExtra("patientUid", mArrPrescriptionModels.get(position).getPatientDetails().getUid());
                intent.putExtra("patientSex", mArrPrescriptionModels.get(position).getPatientDetails().getPatientSex());
                intent.putExtra("patientAgeYears", mArrPrescriptionModels.get(position).getPatientDetails().getPatientAgeString());
                intent.putExtra("patientProfileImage", mArrPrescriptionModels.get(position).getPatientDetails().getProfileImageUrl());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up each row's views once per holder, so binding does not search the view tree again.
     */
    public class MyViewHolderClass extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        RelativeLayout openBill;
        RelativeLayout orangeDotButton;
        LinearLayout prescriptionItemLayout;
        RelativeLayout silverDotButton;
        RelativeLayout statusOfBilling;
        TextView statusOfBillingText;
        TextView txtDiagnosisStr;
        TextView txtInstruction;
        TextView txtSymptomsStr;
        TextView txtcreationDate;
        RelativeLayout viewButton;
        RelativeLayout deleteButton;

        public MyViewHolderClass(View view) {
            super(view);
            this.linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            this.prescriptionItemLayout = (LinearLayout) view.findViewById(R.id.prescriptionItemLayout);
            this.txtcreationDate = (TextView) view.findViewById(R.id.txtcreationDate);
            this.txtDiagnosisStr = (TextView) view.findViewById(R.id.txtDiagnosisStr);
            this.txtSymptomsStr = (TextView) view.findViewById(R.id.txtSymptomsStr);
            this.txtInstruction = (TextView) view.findViewById(R.id.txtInstruction);
            this.silverDotButton = (RelativeLayout) view.findViewById(R.id.silverDotButton);
            this.orangeDotButton = (RelativeLayout) view.findViewById(R.id.orangeDotButton);
            this.viewButton = (RelativeLayout) view.findViewById(R.id.viewButton);
            this.deleteButton = (RelativeLayout) view.findViewById(R.id.deleteButton);
            this.statusOfBilling = (RelativeLayout) view.findViewById(R.id.statusOfBilling);
            this.statusOfBillingText = (TextView) view.findViewById(R.id.statusOfBillingText);
            this.openBill = (RelativeLayout) view.findViewById(R.id.openBill);
        }
    }
}
