package com.calsafen.jiyyo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.calsafen.jiyyo.model.HelpageMedicines;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter for medicines that filters by case-insensitive substring of the item name.
 */
public class AutocompleteMedicineAdapter extends ArrayAdapter<HelpageMedicines> {

    private Context context;
    private List<HelpageMedicines> medicines;
    private List<HelpageMedicines> allMedicines;

    private List<HelpageMedicines> filteredMedicines;
    public AutocompleteMedicineAdapter(Context context, int resource, int textViewResourceId,List<HelpageMedicines> medicineList) {
        super(context, resource, textViewResourceId, medicineList);
        this.context = context;
        this.medicines = medicineList;
        // A separate copy, so filtering always searches the full original list even after clear()
        // and add() have changed the shown entries.
        this.allMedicines = new ArrayList<>(medicineList);
        this.filteredMedicines = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    Filter filter = new Filter() {

        // Picking an entry puts only the item name in the input, not the longer row label built in
        // getView.
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((HelpageMedicines) resultValue).getInventoryItemName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, which publishResults ignores,
            // leaving the current list as it is.
            if (constraint != null) {
                List<HelpageMedicines> filteredMedicines = new ArrayList<>();
                for (HelpageMedicines medicineObj : allMedicines) {
                    // For example, "para" matches "Paracetamol 500".
                    if (medicineObj.getInventoryItemName().toLowerCase()
                            .contains(constraint.toString().toLowerCase())) {
                        filteredMedicines.add(medicineObj);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredMedicines;
                filterResults.count = filteredMedicines.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<HelpageMedicines> filteredMedicinesList = (ArrayList<HelpageMedicines>) results.values;
            // Zero matches keep the previous entries shown rather than emptying the dropdown.
            if (results != null && results.count > 0) {
                clear();
                for (HelpageMedicines medicineObj: filteredMedicinesList) {
                    add(medicineObj);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.autocomplete_item, parent, false);
        }
        // medicines is the same list handed to ArrayAdapter, and clear() and add() change it, so
        // positions here follow the filtered entries.
        HelpageMedicines medicineObj = medicines.get(position);
        if (medicineObj != null) {
            TextView medicineName = (TextView) v.findViewById(R.id.lbl_name);
            if (medicineName != null) {
                medicineName.setText(medicineObj.getInventoryItemName()+"-"+medicineObj.getInventoryItemType()+"-(Quantity:"+medicineObj.getItemQuantity()+")"+"-(Strength:"+medicineObj.getStrength()+")");
            }
        }
        return v;
    }


}
