package com.calsafen.jiyyo.pharmacy;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

/**
 * ButterKnife binding for PharmacyCustomerAllBills. The one-argument constructor searches the
 * activity's window decor view.
 */
public class PharmacyCustomerAllBills_ViewBinding implements Unbinder {
  private PharmacyCustomerAllBills target;

  public PharmacyCustomerAllBills_ViewBinding(PharmacyCustomerAllBills target) {
    // setContentView must run first, or the required views are not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacyCustomerAllBills_ViewBinding(PharmacyCustomerAllBills target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.billItemPharmacy = Utils.findRequiredViewAsType(source, R.id.billItemPharmacy, "field 'billItemPharmacy'", RecyclerView.class);
    target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress_view'", CircularProgressView.class);
    target.buttonback = Utils.findRequiredViewAsType(source, R.id.buttonback, "field 'buttonback'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PharmacyCustomerAllBills target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billItemPharmacy = null;
    target.progress_view = null;
    target.buttonback = null;
  }
}
