package com.calsafen.jiyyo.care_provider.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion adapter. billingItems is what is shown and changes on every filter pass.
 * billingItemsList is the full set and is never changed after construction.
 */
public class BillingAdapter extends ArrayAdapter<BillingItems> {
    private List<BillingItems> billingItems, billingItemsList;
    private Context context;

    private int resourceLayout;

    public BillingAdapter(Context context, int resourceLayout, List<BillingItems> billingItems) {
        // The superclass list is left empty; getCount, getItem and getView read billingItems
        // instead, so ArrayAdapter's own add or clear do not change what shows.
        super(context, resourceLayout);
        this.context = context;
        // Two separate copies, so clearing the shown list in publishResults leaves the master list
        // and the caller's list intact.
        this.billingItems = new ArrayList<>(billingItems);
        this.billingItemsList = new ArrayList<>(billingItems);
        this.resourceLayout = resourceLayout;
    }

    @Override
    public int getCount() {
        return billingItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Text placed in the input field when a suggestion is picked.
                return ((BillingItems) resultValue).getItemName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<BillingItems> suggestion = new ArrayList<>();
                // Matching is a case-insensitive prefix on the item name, so "pa" matches
                // "Paracetamol". A null constraint leaves results at count 0 with no values.
                if (constraint != null) {

                    for (BillingItems billingItem : billingItemsList) {
                        if (billingItem.getItemName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            suggestion.add(billingItem);
                        }
                    }
                    results.values = suggestion;
                    results.count = suggestion.size();

                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                billingItems.clear();
                // No matches leaves the list cleared without notifying listeners; only a null
                // constraint restores the full list.
                if (results != null && results.count > 0) {

                    for (Object object : (List<?>) results.values) {
                        if (object instanceof BillingItems) { //keep only BillingItems results
                            billingItems.add((BillingItems) object);
                        }
                    }
                    notifyDataSetChanged(); //this will notify all the attached listeners about the change

                } else if (constraint == null) {
                    billingItems.addAll(billingItemsList); //without a constraint the full list is restored
                    notifyDataSetInvalidated(); //this will inform the caller that data is not valid any more
                }
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(resourceLayout, parent, false);
            }

            BillingItems billingItem = getItem(position);
            (((TextView) convertView.findViewById(R.id.drop_down))).setText(billingItem.getItemName());

        } catch (Exception e) {
        }

        return convertView;
    }

    @Override
    public BillingItems getItem(int position) {
        return this.billingItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
