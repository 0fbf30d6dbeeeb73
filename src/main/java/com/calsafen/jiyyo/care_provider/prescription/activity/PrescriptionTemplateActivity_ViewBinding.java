package com.calsafen.jiyyo.care_provider.prescription.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

public class PrescriptionTemplateActivity_ViewBinding implements Unbinder {
    private PrescriptionTemplateActivity target;

    /**
     * Uses the window's decor view as the root for the view lookups.
     */
    public PrescriptionTemplateActivity_ViewBinding(PrescriptionTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrescriptionTemplateActivity_ViewBinding(PrescriptionTemplateActivity target, View source) {
        this.target = target;

        target.recyclerTemplates = Utils.findRequiredViewAsType(source, R.id.recyclerTemplates, "field 'recyclerTemplates'", RecyclerView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
        target.imgBtnClose = Utils.findRequiredViewAsType(source, R.id.imgBtnClose, "field 'imgBtnClose'", ImageView.class);
        target.imgBtnAdd = Utils.findRequiredViewAsType(source, R.id.imgBtnAdd, "field 'imgBtnAdd'", ImageView.class);
        target.fabBtnAdd = Utils.findRequiredViewAsType(source, R.id.fabBtnAdd, "field 'fabBtnAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        PrescriptionTemplateActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before nulling the fields, so a later unbind hits the check above.
        this.target = null;

        target.recyclerTemplates = null;
        target.progressView = null;
        target.imgBtnClose = null;
        target.imgBtnAdd = null;
        target.fabBtnAdd = null;
    }
}
