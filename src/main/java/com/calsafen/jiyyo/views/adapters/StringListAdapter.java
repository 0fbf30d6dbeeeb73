package com.calsafen.jiyyo.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Adapter showing a list of strings, one row per item, in the name view of row_detail_speciality.
 */
public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ItemViewHolder> {

    private ArrayList<String> items;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ItemViewHolder(View convertView) {
            super(convertView);
            textView = (TextView) convertView.findViewById(R.id.name);
        }
    }

    public StringListAdapter(Context context, ArrayList<String> parties) {
        super();
        // The caller's list is kept, not copied, so later changes to it are read on the next count
        // or bind.
        this.items = parties;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        String name = items.get(position);
        viewHolder.textView.setText(name);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.row_detail_speciality, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never gives one row's holder to
        // another position.
        return position;
    }
}
