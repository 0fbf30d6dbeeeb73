package com.calsafen.jiyyo.pharmacy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PharmacyGenerateBillActivity_ViewBinding implements Unbinder {
  private PharmacyGenerateBillActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup below fails.
   */
  public PharmacyGenerateBillActivity_ViewBinding(PharmacyGenerateBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PharmacyGenerateBillActivity_ViewBinding(PharmacyGenerateBillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given type;
    // the quoted field name only labels that error.
    target.medicineInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.medicineInfoRecyclerView, "field 'medicineInfoRecyclerView'", RecyclerView.class);
    target.doctorLogoImageNew = Utils.findRequiredViewAsType(source, R.id.doctorLogoImageNew, "field 'doctorLogoImageNew'", CircleImageView.class);
    target.drNameTextViewNew = Utils.findRequiredViewAsType(source, R.id.drNameTextViewNew, "field 'drNameTextViewNew'", TextView.class);
    target.qualificationTextViewNew = Utils.findRequiredViewAsType(source, R.id.qualificationTextViewNew, "field 'qualificationTextViewNew'", TextView.class);
    target.addressTextViewNew = Utils.findRequiredViewAsType(source, R.id.addressTextViewNew, "field 'addressTextViewNew'", TextView.class);
    target.numberTextViewNew = Utils.findRequiredViewAsType(source, R.id.numberTextViewNew, "field 'numberTextViewNew'", TextView.class);
    target.txtSummaryTimings = Utils.findRequiredViewAsType(source, R.id.txtSummaryTimings, "field 'txtSummaryTimings'", TextView.class);
    target.patientNameTextView = Utils.findRequiredViewAsType(source, R.id.patientNameTextView, "field 'patientNameTextView'", TextView.class);
    target.patientAdditionalInfoTextView = Utils.findRequiredViewAsType(source, R.id.patientAdditionalInfoTextView, "field 'patientAdditionalInfoTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.saveBillButton = Utils.findRequiredViewAsType(source, R.id.saveBillButton, "field 'saveBillButton'", RelativeLayout.class);
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screenTitleTextView, "field 'screenTitleTextView'", TextView.class);
    // The layout id is progress_view while the field is progressView, so renaming one does not
    // rename the other.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
    target.homeButton = Utils.findRequiredViewAsType(source, R.id.homeButton, "field 'homeButton'", RelativeLayout.class);
    target.notificationButton = Utils.findRequiredViewAsType(source, R.id.notificationButton, "field 'notificationButton'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy is taken because this.target is cleared before the fields are, so a second
    // unbind() call hits the null check and throws instead of silently doing nothing.
    PharmacyGenerateBillActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After unbind these fields are null, so activity code must not touch them.
    target.medicineInfoRecyclerView = null;
    target.doctorLogoImageNew = null;
    target.drNameTextViewNew = null;
    target.qualificationTextViewNew = null;
    target.addressTextViewNew = null;
    target.numberTextViewNew = null;
    target.txtSummaryTimings = null;
    target.patientNameTextView = null;
    target.patientAdditionalInfoTextView = null;
    target.dateTextView = null;
    target.saveBillButton = null;
    target.screenTitleTextView = null;
    target.progressView = null;
    target.homeButton = null;
    target.notificationButton = null;
    target.backButton = null;
  }
}
