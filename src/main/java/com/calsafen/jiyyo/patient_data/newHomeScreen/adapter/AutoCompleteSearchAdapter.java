package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsafen.jiyyo.patientlist.ListItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter that filters ListItem suggestions by label and shows each one with its image.
 */
public class AutoCompleteSearchAdapter extends ArrayAdapter<ListItem> {

    private Context context;
    private List<ListItem> suggestionsListFull;

    public AutoCompleteSearchAdapter(@NonNull Context context, @NonNull List<ListItem> suggestionsList) {
        super(context, 0, suggestionsList);
        this.context = context;
        // publishResults clears and refills the adapter's backing list, so this copy keeps the
        // unfiltered items for every later search.
        this.suggestionsListFull = new ArrayList<>(suggestionsList);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return countryFilter;
    }

    private Filter countryFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((ListItem) resultValue).getLabel();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<ListItem> suggestions = new ArrayList<>();
            // A null or empty constraint shows every suggestion.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(suggestionsListFull);
            } else {
                // The match is a case-insensitive substring test on the trimmed input. "  Fev"
                // matches "Fever". Input of only spaces trims to "", which matches every item.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ListItem item : suggestionsListFull) {
                    if (item.getLabel().toLowerCase().contains(filterPattern)) {
                        suggestions.add(item);
                    }
                }
            }
            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The visible items are replaced wholesale by the result of the latest filtering.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // An existing row view is reused, so each row's label and image are set again on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.autocomplete_symptoms_specialities,
                    parent,
                    false
            );
        }
        TextView labelNameView = convertView.findViewById(R.id.text_view_name);
        ImageView imageViewFlag = convertView.findViewById(R.id.image_view_flag);
        ListItem item = getItem(position);
        if (item != null) {
            labelNameView.setText(item.getLabel());
            // The image request for each row is built step by step, then loaded into that row's
            // image view.
            com.bumptech.glide.RequestBuilder request = Glide.with(context).load(item.getImageUrl());
            request.placeholder(R.drawable.specialist_icon);
            request.error(R.drawable.specialist_icon);
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(imageViewFlag);
        }
        return convertView;
    }


}
