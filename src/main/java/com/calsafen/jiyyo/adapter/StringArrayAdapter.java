package com.calsafen.jiyyo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class StringArrayAdapter extends ArrayAdapter<String> {

    /**
     * Passes the subclass's context and resource 0; only subclasses can call it.
     */
    protected StringArrayAdapter(Context context) {
        super(context, 0);
    }
}
