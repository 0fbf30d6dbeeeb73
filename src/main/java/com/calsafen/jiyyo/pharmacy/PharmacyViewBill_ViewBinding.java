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

/**
 * Generated layout and resource ID bindings used during compilation by ButterKnife
 */
public class PharmacyViewBill_ViewBinding implements Unbinder {
    private PharmacyViewBill target;

    /**
     * activity view binding.
     *
     * @param target activity
     */
    public PharmacyViewBill_ViewBinding(PharmacyViewBill target) {
        // Binds against the window's decor view, so the activity must have set its content view
        // before this runs; otherwise the required views below cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * activity view bindings.
     *
     * @param target activity
     * @param source view
     */
    public PharmacyViewBill_ViewBinding(PharmacyViewBill target, View source) {
        this.target = target;
        // Each lookup throws if the ID is missing from the layout or the view is not of the given
        // class, and the quoted string names the field in that error. Every ID here must exist in
        // the layout the activity sets.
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

        target.despenseForFree = Utils.findRequiredViewAsType(source, R.id.despenseForFree, "field 'despenseForFree'", RelativeLayout.class);

        target.CancelBill = Utils.findRequiredViewAsType(source, R.id.CancelBill, "field 'CancelBill'", RelativeLayout.class);

        target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screenTitleTextView, "field 'screenTitleTextView'", TextView.class);

        // The resource ID is progress_view while the field is progressView, so renaming either
        // side means updating this pair together.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);

        target.billIdAndStatus = Utils.findRequiredViewAsType(source, R.id.billIdAndStatus, "field 'billIdAndStatus'", TextView.class);

        target.totalAmountAndPaidAmount = Utils.findRequiredViewAsType(source, R.id.totalAmountAndPaidAmount, "field 'totalAmountAndPaidAmount'", TextView.class);

        target.homeButton = Utils.findRequiredViewAsType(source, R.id.homeButton, "field 'homeButton'", RelativeLayout.class);

        target.notificationButton = Utils.findRequiredViewAsType(source, R.id.notificationButton, "field 'notificationButton'", RelativeLayout.class);

        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", RelativeLayout.class);
    }

    /**
     * Unbind activity
     */
    public void unbind() {
        // Copies the target into a local before clearing the field, so the views can still be
        // released after this binding is marked as unbound.
        PharmacyViewBill target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity's views be garbage collected. Any field
        // added to the constructor needs a matching line here.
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
        target.despenseForFree = null;
        target.CancelBill = null;
        target.screenTitleTextView = null;
        target.progressView = null;
        target.billIdAndStatus = null;
        target.totalAmountAndPaidAmount = null;
        target.homeButton = null;
        target.notificationButton = null;
        target.backButton = null;
    }
}
