package com.calsafen.jiyyo.care_provider.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A spinner adapter over the entries of a LinkedHashMap, in insertion order. Each item is a
 * Map.Entry (getSelectedItem gives the entry); a row shows the entry's value, the key is the id.
 * It reads the map as it is now: its callers refill the map and set the same adapter again.
 */
public class LinkedHashMapAdapter<K, V> extends ArrayAdapter<Map.Entry<K, V>> {

    private int resource;
    private int dropDownResource;
    private final LinkedHashMap<K, V> data;

    public LinkedHashMapAdapter(Context context, int resource, LinkedHashMap<K, V> data) {
        super(context, resource);
        this.data = data;
        this.resource = resource;
        this.dropDownResource = resource;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Map.Entry<K, V> getItem(int position) {
        return new ArrayList<Map.Entry<K, V>>(data.entrySet()).get(position);
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        this.dropDownResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, resource);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, dropDownResource);
    }

    private View createView(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        Map.Entry<K, V> entry = getItem(position);
        text.setText(entry == null || entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        return view;
    }
}
