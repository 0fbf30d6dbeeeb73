package com.calsafen.jiyyo.pharmacy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binding for PharmacistDashboardFragment. It finds the three views by id in the
 * inflated layout and assigns them to the target's fields.
 */
public class PharmacistDashboardFragment_ViewBinding implements Unbinder {
    private PharmacistDashboardFragment target;

    public PharmacistDashboardFragment_ViewBinding(PharmacistDashboardFragment target, View source) {
        this.target = target;
        // Throws if the id is missing from the layout or the view has another type.
        target.providerImageView = Utils.findRequiredViewAsType(source, R.id.providerImageView, "field 'providerImageView'", CircleImageView.class);
        target.profileNameTextView = Utils.findRequiredViewAsType(source, R.id.profileNameTextView, "field 'profileNameTextView'", TextView.class);
        target.gridListofPharmaOptions = Utils.findRequiredViewAsType(source, R.id.gridListofPharmaOptions, "field 'gridListofPharmaOptions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PharmacistDashboardFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.providerImageView = null;
        target.profileNameTextView = null;
        target.gridListofPharmaOptions = null;
    }
}
