package com.calsafen.jiyyo.lab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.calsafen.jiyyo.lab.model.LabTest;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Autocomplete adapter for lab tests that matches typed text anywhere in the title, ignoring case.
 */
public class TestAutoCompleteAdapter extends ArrayAdapter<LabTest> {

    private Context context;
    private List<LabTest> sourceList;
    private List<LabTest> allItems;
    private List<LabTest> filteredItems;

    public TestAutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<LabTest> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.sourceList = items;
        // ArrayAdapter keeps items as its backing list, so clear() and add() below also change
        // sourceList. allItems is a separate copy, so every filter searches the full original set.
        allItems = new ArrayList<>(items);
        filteredItems = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    Filter filter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            LabTest diseases = (LabTest) resultValue;
            return diseases.getLabTestTitle();
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, and publishResults ignores
            // those.
            if (constraint != null) {
                List<LabTest> filteredItems = new ArrayList<>();
                for (LabTest item : allItems) {
                    // Case-insensitive substring match, for example "hb" matches "HbA1c".
                    if (item.getLabTestTitle().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredItems.add(item);

                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // Each call builds a new filteredItems list, so the results hold their own list
                // instance.
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                return new Filter.FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            List<LabTest> list = (ArrayList<LabTest>) results.values;
            // When nothing matches, the previous suggestions stay in place.
            if (results != null && results.count > 0) {
                clear();
                for (LabTest listItem : list) {
                    add(listItem);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.autocomplete_item, parent, false);
        }
        // Rows are read from sourceList, the same list the filter refills.
        LabTest pp = sourceList.get(position);
        if (pp != null) {
            TextView name = view.findViewById(R.id.lbl_name);

            if (name!=null){
                name.setText(pp.getLabTestTitle());
            }
        }
        return view;
    }
}
