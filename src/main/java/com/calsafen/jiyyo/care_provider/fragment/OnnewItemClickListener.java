package com.calsafen.jiyyo.care_provider.fragment;

import android.view.View;

public interface OnnewItemClickListener {
        /**
         * Gets the tapped view, its position and a checked flag.
         */
        void onItemnewClick(View view, int position,boolean checked);
    }
