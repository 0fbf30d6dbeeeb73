package com.valvidor.sparklemotion;

import android.view.View;

/**
 * Per-view record. A startPage of -1 shows the view on every page, and hasLayer opts it into
 * hardware layers while scrolling.
 */
public class ViewState {
    View view;
    int startPage;
    int endPage;
    boolean hasLayer;

}
