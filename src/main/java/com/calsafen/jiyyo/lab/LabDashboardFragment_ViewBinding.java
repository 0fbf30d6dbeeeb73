package com.calsafen.jiyyo.lab;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the fragment's three views by id. A missing view throws IllegalStateException naming the
 * field.
 */
public class LabDashboardFragment_ViewBinding implements Unbinder {
    private LabDashboardFragment target;

    public LabDashboardFragment_ViewBinding(LabDashboardFragment target, View source) {
        this.target = target;
        target.providerImageView = Utils.findRequiredViewAsType(source, R.id.providerImageView,"field 'providerImageView'", CircleImageView.class);
        target.profileNameTextView = Utils.findRequiredViewAsType(source, R.id.profileNameTextView,"field 'profileNameTextView'", TextView.class);
        target.gridListofPharmaOptions = Utils.findRequiredViewAsType(source, R.id.gridListofPharmaOptions, "field 'gridListofPharmaOptions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LabDashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.providerImageView = null;
        target.profileNameTextView = null;
        target.gridListofPharmaOptions = null;
    }
}
