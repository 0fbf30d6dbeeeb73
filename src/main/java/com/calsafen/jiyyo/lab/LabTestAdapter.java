package com.calsafen.jiyyo.lab;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion adapter that filters lab tests by title prefix.
 */
public class LabTestAdapter extends ArrayAdapter<LabTest> {
    private List<LabTest> items;
    private List<LabTest> allItems = null;
    private List<LabTest> filteredItems;
    private Context context;

    public LabTestAdapter(final Context context, final int viewResourceId, final List<LabTest> items) {
        super(context, viewResourceId, items);
        this.items = items;
        this.context = context;
        // Copy taken once at construction. Filtering always searches this copy, so it survives
        // publishResults clearing and refilling the adapter's own list.
        this.allItems = new ArrayList<>(items);
        this.filteredItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // items is the list handed to super, so clear() and add() in publishResults change what
        // this count returns.
        return items.size();
    }

    @Override
    public LabTest getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        try {
            if (v == null) {
                // Needs an Activity context for this cast. If the cast fails, the exception is
                // caught below and v is returned as it stands.
                LayoutInflater vi = ((Activity) context).getLayoutInflater();
                v = vi.inflate(R.layout.customdialog_medicine, null);
            }

            LabTest labTest = getItem(position);
            ((TextView) v.findViewById(R.id.text_view_name)).setText(labTest.getLabTestTitle());
            String getlabTestTitle=labTest.getLabTestTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }


    private Filter filter = new Filter() {

        public CharSequence convertResultToString(Object resultValue) {
            return ((LabTest) (resultValue)).getLabTestTitle();
        }

        // Matches by case-insensitive title prefix, so "hb" matches "HbA1c". A null constraint
        // returns empty results with count 0.
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each pass collects matches into its own new list, so results already handed to
                // publishResults are never changed by a later pass.
                List<LabTest> filteredItems = new ArrayList<>();
                for (LabTest labTest : allItems) {
                    if (labTest.getLabTestTitle().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(labTest);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        protected void publishResults(CharSequence contraint, FilterResults results) {
            ArrayList<LabTest> filteredList = (ArrayList<LabTest>) results.values;
            // A zero count, from no match or a null constraint, empties the adapter rather than
            // keeping the previous entries.
            if (results != null && results.count > 0) {
                clear();
                for (LabTest c : filteredList) {
                    add(c);
                }
                notifyDataSetChanged();
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

}
