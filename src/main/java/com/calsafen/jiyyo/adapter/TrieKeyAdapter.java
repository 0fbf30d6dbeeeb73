package com.calsafen.jiyyo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calsafen.jiyyo.utility.trie.TrieLeafObject;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.SortedMap;

/**
 * Binds the keys of a trie's leaf map to item views
 */
public class TrieKeyAdapter extends ArrayAdapter {

    /**
     * Leaves to show; only their keys are displayed.
     */
    private SortedMap<String, TrieLeafObject> leaves;

    /**
     * Keys are copied once in the map's sorted order and are not updated if leaves changes later.
     */
    private final ArrayList<String> keys;

    private int layoutResource;

    public TrieKeyAdapter(Context context, int layoutResource, SortedMap<String, TrieLeafObject> leaves) {
        // No list is given to super, so getItem and getCount are overridden to read keys and
        // leaves instead.
        super(context, layoutResource);

        this.leaves = leaves;
        this.keys = new ArrayList<>(leaves.keySet());

        this.layoutResource = layoutResource;
    }

    @Override
    public String getItem(int position) {
        return keys.get(position);
    }

    @Override
    public int getCount() {
        return leaves.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position));
        return convertView;
    }
}
