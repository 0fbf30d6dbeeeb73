package com.calsafen.jiyyo.lab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.lab.report.TestItem;
import com.jiyyo.lyfe.R;

import java.io.Serializable;
import java.util.List;

/**
 * Lists a report's test items, one row per TestItem, showing name, reference range, result value,
 * unit and result label.
 */
public class LabViewReportAdpater extends RecyclerView.Adapter<LabViewReportAdpater.ReportViewHolder> implements Serializable {

    private List<TestItem> testItemList;
    private Context context;


    public LabViewReportAdpater(Context context, List<TestItem> testItemList) {
        this.context = context;
        this.testItemList = testItemList;
    }


    /**
     * Empties the current list in place, so any caller still holding it sees it cleared, then
     * adopts testItems by reference without copying.
     */
    public void addAllList(List<TestItem> testItems) {
        if (this.testItemList != testItems) {
            this.testItemList.clear();
        }
        testItemList = testItems;
        notifyDataSetChanged();
    }

    /**
     * Adopts the given list by reference, so later changes to it show after the next rebind.
     */
    public void filterList(List<TestItem> filteredList) {
        this.testItemList = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if (testItemList != null) {
            return testItemList.size();
        }
        return 0;
    }


    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cp_custom_lab_bill_items, viewGroup, false);
        return new ReportViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {

        TestItem testItem = testItemList.get(position);
        if (testItem.getTestItemName() != null && !testItem.getTestItemName().isEmpty()) {
            holder.testAndDescription.setText("Test and description - "+testItem.getTestItemName());
        }
        if (testItem.getLowRange() != null && !testItem.getLowRange().isEmpty()) {
            holder.referenceRange.setText("Reference range - "+testItem.getLowRange()+"-"+testItem.getHighRange());
        }
        if (testItem.getHighRange() != null) {
            holder.resultValue.setText("Result value - "+testItem.getValue());
        }
        if (testItem.getUnit() != null && !testItem.getUnit().isEmpty()) {
            holder.unit.setText("Unit - "+testItem.getUnit());
        }
        // A null label blanks the result text and leaves the colour as it was. A label equal to
        // "Normal" in any case is green, and any other label is red.
        if (testItem.getLabel() == null) {
            holder.testResult.setText("");
        } else if (!testItem.getLabel().isEmpty() || testItem.getLabel() != null) {
            if (testItem.getLabel().equalsIgnoreCase("Normal")) {
                holder.testResult.setTextColor(context.getResources().getColor(R.color.callGreen));
            } else {
                holder.testResult.setTextColor(context.getResources().getColor(R.color.colorRed));
            }
            holder.testResult.setText("Test Result - "+testItem.getLabel());
        }
    }


    public class ReportViewHolder extends RecyclerView.ViewHolder {

        TextView testAndDescription;
        TextView resultValue;
        TextView unit;
        TextView referenceRange;
        TextView testResult;

        public ReportViewHolder(View itemView) {
            super(itemView);
            testAndDescription = itemView.findViewById(R.id.testAndDescription);
            resultValue = itemView.findViewById(R.id.resultValue);
            unit = itemView.findViewById(R.id.unit);
            referenceRange = itemView.findViewById(R.id.referenceRange);
            testResult = itemView.findViewById(R.id.testResult);
        }
    }


    /**
     * Ids equal positions, so ids move when rows are removed or reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder from one
     * position for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void updateItems(List<TestItem> bills) {
        testItemList = bills;
        notifyDataSetChanged();
    }

    /**
     * index must be in 0..size-1. Rows from index onward are rebound because their positions
     * shifted down by one.
     */
    public void removeItem(int index) {
        testItemList.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, testItemList.size());
    }
}
