package com.calsafen.jiyyo.pharmacy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacy.models.BillViewModel;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * bill item recyclerview adapter
 */
public class PharmacyBillRecyclerViewAdapter extends RecyclerView.Adapter<PharmacyBillRecyclerViewAdapter.MyViewHolderClass> {

    /**
     * The listener receives adapter positions, not bills. The caller looks up the bill in its own
     * list.
     */
    private ClickListner clickListner; //variable declaration
    ArrayList<BillViewModel> billViewModelArrayList; //variable declaration
    Context context; //variable declaration

    /**
     * The list is kept by reference, so later changes made through addAll also change the caller's
     * list.
     */
    public PharmacyBillRecyclerViewAdapter(Context context, ArrayList<BillViewModel> billViewModelArrayList, ClickListner clickListner) {
        this.context = context;
        this.billViewModelArrayList = billViewModelArrayList;
        this.clickListner = clickListner;

    }

    /**
     * Replaces the shown bills with the given ones; a null or empty list is ignored.
     */
    public void addAll(ArrayList<BillViewModel> billViewModelArrayListTemp) {

        if (billViewModelArrayListTemp != null && billViewModelArrayListTemp.size() > 0) {
            // Clears and refills the same list object the constructor received, so the caller's
            // list is replaced as well.
            billViewModelArrayList.clear();
            billViewModelArrayList.addAll(billViewModelArrayListTemp);
            notifyDataSetChanged(); //view change on refresh
        }
    }

    @Override
    public int getItemCount() {
        return billViewModelArrayList.size();
    }

    /**
     * It is called by RecyclerView to display the data at the specified position
     *
     * @param holder view holder to fill
     * @param position position of the bill in the list
     */
    @Override
    public void onBindViewHolder(final MyViewHolderClass holder, int position) {

        final BillViewModel model = billViewModelArrayList.get(position);

        // Visibility is set on every bind because holders are recycled and may have been changed
        // elsewhere.
        holder.linearLayout.setVisibility(View.VISIBLE);

        holder.statusOfBilling.setVisibility(View.VISIBLE);

        holder.txtcreationDate.setText(model.getCreated());

        // Name and UID are set only when they are non-blank. Otherwise the text is cleared.
        if (!AppUtils.isBlank(model.getPatientDetails().getPatientName())) {
            holder.txtCustomerName.setText(AppUtils.stripJsonDecorations(model.getPatientDetails().getPatientName()));
        } else {
            holder.txtCustomerName.setText("");
        }

        if (!AppUtils.isBlank(model.getPatientDetails().getUid())) {
            holder.txtCustomerUid.setText(AppUtils.stripJsonDecorations(model.getPatientDetails().getUid()));
        } else {
            holder.txtCustomerUid.setText("");
        }

        // When the bill has no items, the count text is cleared. For example, three items
        // show "3 Items".
        if (model.getBillItems().size()>0){
            holder.txtItems.setText(model.getBillItems().size()+" Items");
        } else {
            holder.txtItems.setText("");
        }

        // The total is appended with no separator, so a total of "120" shows as "Charges120".
        if (!AppUtils.isBlank(model.getTotal())){
            holder.txtCharges.setText("Charges"+model.getTotal());
        } else {
            holder.txtCharges.setText("");
        }

        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it reflects inserts or removals made
                // after binding. It can be RecyclerView.NO_POSITION (-1) while the adapter is
                // updating.
                clickListner.billViewClicked(holder.getAdapterPosition());
            }
        });

        holder.prescriptionItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the row does the same as the view button.
                clickListner.billViewClicked(holder.getAdapterPosition());
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListner.billDeleteClicked(holder.getAdapterPosition());
            }
        });

        // Any status other than "unpaid" (matched ignoring case) is shown as "Free".
        if (billViewModelArrayList.get(position).getStatus().equalsIgnoreCase("unpaid")) {
            holder.statusOfBillingText.setText("Unpaid");
        } else {
            holder.statusOfBillingText.setText("Free");
        }
    }

    /**
     * It is called by RecyclerView when it needs a new ViewHolder to represent an item.
     *
     * @param parent parent view group
     * @param viewType view type of the new view
     * @return the new view holder
     */
    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_custom_pharmacy_bill_page_item, parent, false);
        return new MyViewHolderClass(view);
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {
        LinearLayout linearLayout, prescriptionItemLayout; //variable declaration
        TextView txtcreationDate, txtCustomerName, txtCustomerUid; //variable declaration
        TextView txtItems, txtCharges; //variable declaration
        RelativeLayout statusOfBilling, viewButton, deleteButton, openBill; //variable declaration
        TextView statusOfBillingText; //variable declaration

        public MyViewHolderClass(View itemView) {
            super(itemView);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            prescriptionItemLayout = (LinearLayout) itemView.findViewById(R.id.prescriptionItemLayout);
            txtcreationDate = (TextView) itemView.findViewById(R.id.txtcreationDate);
            txtCustomerName = (TextView) itemView.findViewById(R.id.txtCustomerName);
            txtCustomerUid = (TextView) itemView.findViewById(R.id.txtCustomerUid);
            txtItems = (TextView) itemView.findViewById(R.id.txtItems);
            txtCharges = (TextView) itemView.findViewById(R.id.txtCharges);
            viewButton = (RelativeLayout) itemView.findViewById(R.id.viewButton);
            deleteButton = (RelativeLayout) itemView.findViewById(R.id.deleteButton);
            statusOfBilling = (RelativeLayout) itemView.findViewById(R.id.statusOfBilling);
            statusOfBillingText = (TextView) itemView.findViewById(R.id.statusOfBillingText);
            openBill = (RelativeLayout) itemView.findViewById(R.id.openBill);
        }
    }

    public interface ClickListner {
        /**
         * edit clicked call
         *
         * @param view adapter position of the clicked bill
         */
        void prescriptionEditClicked(final int view);

        /**
         * delete clicked call
         *
         * @param view adapter position of the clicked bill
         */
        void billDeleteClicked(final int view);

        /**
         * view clicked call
         *
         * @param view adapter position of the clicked bill
         */
        void billViewClicked(final int view);
    }
}
