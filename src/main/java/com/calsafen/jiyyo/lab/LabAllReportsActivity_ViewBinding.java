package com.calsafen.jiyyo.lab;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jiyyo.lyfe.R;

/**
 * Non-private fields are assigned directly, so this class must stay in the activity's package.
 */
public class LabAllReportsActivity_ViewBinding implements Unbinder {
  private LabAllReportsActivity target;

  public LabAllReportsActivity_ViewBinding(LabAllReportsActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the layout lacks this id or the view has another type. Each
    // id and class must match the layout and the field declared in LabAllReportsActivity.
    target.LabItemReport = Utils.findRequiredViewAsType(source, R.id.LabItemReport, "field 'LabItemReport'", RecyclerView.class);
    target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress_view'", CircularProgressView.class);
    target.buttonback = Utils.findRequiredViewAsType(source, R.id.buttonback, "field 'buttonback'", RelativeLayout.class);
    target.forwardResults = Utils.findRequiredViewAsType(source, R.id.forwardResults, "field 'forwardResults'", FloatingActionButton.class);
    target.backwardResults = Utils.findRequiredViewAsType(source, R.id.backwardResults, "field 'backwardResults'", FloatingActionButton.class);
    target.pageNumber = Utils.findRequiredViewAsType(source, R.id.pageNumber, "field 'pageNumber'", TextView.class);
    target.totalRecords = Utils.findRequiredViewAsType(source, R.id.totalRecords, "field 'totalRecords'", TextView.class);
  }

  @Override
  public void unbind() {
    LabAllReportsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LabItemReport = null;
    target.progress_view = null;
    target.buttonback = null;
    target.forwardResults = null;
    target.backwardResults = null;
    target.pageNumber = null;
    target.totalRecords = null;
  }
}
