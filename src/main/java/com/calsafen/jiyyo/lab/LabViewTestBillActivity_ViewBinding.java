package com.calsafen.jiyyo.lab;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the bill screen's views into the activity's fields. Every lookup is required, so a layout
 * missing any of these ids fails here instead of leaving a field null.
 */
public class LabViewTestBillActivity_ViewBinding implements Unbinder {
  public LabViewTestBillActivity_ViewBinding(LabViewTestBillActivity target, View source) {
    target.billItemsRecyclerView = Utils.findRequiredViewAsType(source,R.id.billItemsRecyclerView,"field 'billItemsRecyclerView'", RecyclerView.class);
    target.doctorLogoImageNew = Utils.findRequiredViewAsType(source, R.id.doctorLogoImageNew, "field 'doctorLogoImageNew'", CircleImageView.class);
    target.drNameTextViewNew = Utils.findRequiredViewAsType(source, R.id.drNameTextViewNew, "field 'drNameTextViewNew'", TextView.class);
    target.addressTextViewNew = Utils.findRequiredViewAsType(source, R.id.addressTextViewNew, "field 'addressTextViewNew'", TextView.class);
    target.numberTextViewNew = Utils.findRequiredViewAsType(source, R.id.numberTextViewNew, "field 'numberTextViewNew'", TextView.class);
    target.patientNameTextView = Utils.findRequiredViewAsType(source, R.id.patientNameTextView, "field 'patientNameTextView'", TextView.class);
    target.patientAdditionalInfoTextView = Utils.findRequiredViewAsType(source, R.id.patientAdditionalInfoTextView, "field 'patientAdditionalInfoTextView'", TextView.class);
    target.markAsFree = Utils.findRequiredViewAsType(source, R.id.markAsFree, "field 'markAsFree'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
    target.buttonback = Utils.findRequiredViewAsType(source, R.id.buttonback, "field 'buttonback'", RelativeLayout.class);
    target.billUID = Utils.findRequiredViewAsType(source, R.id.billUID, "field 'billUID'", TextView.class);
    // The createdDate field is filled from the view with id sampleOn. Renaming either side must
    // keep this pairing.
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.sampleOn, "field 'createdDate'", TextView.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'nestScrollView'", NestedScrollView.class);
    target.paidAmount = Utils.findRequiredViewAsType(source, R.id.paidAmount, "field 'paidAmount'", TextView.class);
  }

  /**
   * Does nothing, so the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
