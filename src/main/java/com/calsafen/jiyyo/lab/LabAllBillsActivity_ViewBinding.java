package com.calsafen.jiyyo.lab;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jiyyo.lyfe.R;

/**
 * Binds the nine views LabAllBillsActivity uses. A layout missing any of these ids, or holding
 * another view type, throws at bind time.
 */
public class LabAllBillsActivity_ViewBinding implements Unbinder {
    public LabAllBillsActivity_ViewBinding(LabAllBillsActivity target, View source) {
        target.LabItemBill = Utils.findRequiredViewAsType(source, R.id.LabItemBill, "field 'LabItemBill'", RecyclerView.class);
        target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress_view'", CircularProgressView.class);
        target.buttonback = Utils.findRequiredViewAsType(source, R.id.buttonback, "field 'buttonback'", RelativeLayout.class);
        target.forwardResults = Utils.findRequiredViewAsType(source, R.id.forwardResults, "field 'forwardResults'", FloatingActionButton.class);
        target.backwardResults = Utils.findRequiredViewAsType(source, R.id.backwardResults, "field 'backwardResults'", FloatingActionButton.class);
        target.pageNumber = Utils.findRequiredViewAsType(source, R.id.pageNumber, "field 'pageNumber'", TextView.class);
        target.totalRecords = Utils.findRequiredViewAsType(source, R.id.totalRecords, "field 'totalRecords'", TextView.class);
        target.newBill = Utils.findRequiredViewAsType(source, R.id.newBill, "field 'newBill'", FloatingActionButton.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    }

    /**
     * Nothing is cleared on unbind, so the bound fields keep their views.
     */
    public void unbind() {
    }
}
