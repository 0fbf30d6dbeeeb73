package com.calsafen.jiyyo.care_provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * ArrayAdapter over search strings. The count and items are read straight from the list passed in,
 * so changes to that list show once the adapter is notified.
 */
public class SerachAdapter extends ArrayAdapter<String>{
    private Context mContext;
    private List<String> arrayList;
    int selectautosearch;

    public SerachAdapter(Context context, int resource, List<String> arraylist1) {
        super(context, resource, arraylist1);
        mContext=context;
        arrayList=arraylist1;
        selectautosearch = resource;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String search = getItem(position);
        SerachAdapter.ViewHolder viewHolder;
        // The row layout is always customdialog_medicine, and a new row is inflated on every call.
        @SuppressLint("ViewHolder") View listitem = LayoutInflater.from(getContext()).inflate(R.layout.customdialog_medicine, parent, false);
        viewHolder = new SerachAdapter.ViewHolder();
        viewHolder.txtsearch = (TextView) listitem.findViewById(R.id.text_view_name);
        viewHolder.txtsearch.setText(search);
        return listitem;
    }

    @Override
    public String getItem(int position) {
        return arrayList.get(position);
    }

    private static class ViewHolder
    {
        TextView txtsearch;
    }

}
