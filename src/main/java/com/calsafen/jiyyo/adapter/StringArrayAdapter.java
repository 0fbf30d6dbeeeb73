package com.calsafen.jiyyo.adapter;

import android.widget.ArrayAdapter;

public class StringArrayAdapter extends ArrayAdapter<String> {

    /**
     * Passes a null context and resource 0; only subclasses can call it.
     */
    protected StringArrayAdapter() {
        super(null, 0);
    }
}
