package com.calsafen.jiyyo.lab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.lab.model.bill.BillItem;
import com.jiyyo.lyfe.R;

import java.io.Serializable;
import java.util.List;

/**
 * Lists bill item names, each with a number in front.
 */
public class LabViewTestBillAdpater extends RecyclerView.Adapter<LabViewTestBillAdpater.BillViewHolder> implements Serializable {

    private List<BillItem> billItemList;
    private Context context;
    /**
     * Holds the number shown for the row being bound, taken from its position.
     */
    int counter = 0;

    public LabViewTestBillAdpater(Context context, List<BillItem> billItemList) {
        this.context = context;
        this.billItemList = billItemList;
    }


    /**
     * Empties the current list in place before adopting testItems, so any caller still holding the
     * old list sees it cleared.
     */
    public void addAllList(List<BillItem> testItems) {
        if (this.billItemList != testItems) {
            this.billItemList.clear();
        }
        billItemList = testItems;
        notifyDataSetChanged();
    }

    public void filterList(List<BillItem> filteredList) {
        this.billItemList = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (billItemList != null) {
            return billItemList.size();
        }
        return 0;
    }


    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cp_view_lab_test_bill, viewGroup, false);
        return new BillViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BillViewHolder holder, int position) {

        final BillItem billItem = billItemList.get(position);
        if (billItem.getItemName() != null && !billItem.getItemName().isEmpty()) {
            counter = position + 1;
            holder.testAndDescription.setText(counter + ". " + billItem.getItemName());
        }
    }


    public class BillViewHolder extends RecyclerView.ViewHolder {

        TextView testAndDescription;

        public BillViewHolder(View itemView) {
            super(itemView);
            testAndDescription = itemView.findViewById(R.id.testAndDescription);
            TextView resultValue = itemView.findViewById(R.id.resultValue);
            TextView unit = itemView.findViewById(R.id.unit);
            TextView referenceRange = itemView.findViewById(R.id.referenceRange);
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void updateItems(List<BillItem> bills) {
        billItemList = bills;
        notifyDataSetChanged();
    }

    /**
     * index must be in 0..size-1. Rows from index onward are rebound because their positions
     * shifted.
     */
    public void removeItem(int index) {
        billItemList.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, billItemList.size());
    }
}
