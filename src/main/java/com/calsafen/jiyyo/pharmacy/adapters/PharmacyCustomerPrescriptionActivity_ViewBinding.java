package com.calsafen.jiyyo.pharmacy.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

/**
 * This class holds the ButterKnife view bindings that ButterKnife.bind(this) sets up for the
 * activity.
 */
public class PharmacyCustomerPrescriptionActivity_ViewBinding implements Unbinder {
    private PharmacyCustomerPrescriptionActivity target;

    /**
     * The window's decor view is used as the root, so the ids are searched across the whole
     * activity layout.
     */
    public PharmacyCustomerPrescriptionActivity_ViewBinding(PharmacyCustomerPrescriptionActivity pharmacyCustomerPrescriptionActivity) {
        this(pharmacyCustomerPrescriptionActivity, pharmacyCustomerPrescriptionActivity.getWindow().getDecorView());
    }

    /**
     * A second unbind throws. target is cleared before the fields so that the check catches repeat
     * calls.
     */
    @Override
    public void unbind() {
        PharmacyCustomerPrescriptionActivity pharmacyCustomerPrescriptionActivity = this.target;
        if (pharmacyCustomerPrescriptionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        pharmacyCustomerPrescriptionActivity.prescriptionItemPharmacy = null;
        pharmacyCustomerPrescriptionActivity.progress_view = null;
        pharmacyCustomerPrescriptionActivity.buttonback = null;
    }

    /**
     * The activity's fields are assigned directly, so they must stay non-private and keep these
     * names and types.
     */
    public PharmacyCustomerPrescriptionActivity_ViewBinding(PharmacyCustomerPrescriptionActivity pharmacyCustomerPrescriptionActivity, View view) {
        this.target = pharmacyCustomerPrescriptionActivity;
        pharmacyCustomerPrescriptionActivity.prescriptionItemPharmacy = Utils.findRequiredViewAsType(view, R.id.prescriptionItemPharmacy, "field 'prescriptionItemPharmacy'", RecyclerView.class);
        pharmacyCustomerPrescriptionActivity.progress_view = Utils.findRequiredViewAsType(view, R.id.progress_view, "field 'progress_view'", CircularProgressView.class);
        pharmacyCustomerPrescriptionActivity.buttonback = Utils.findRequiredViewAsType(view, R.id.buttonback, "field 'buttonback'", RelativeLayout.class);
    }
}
