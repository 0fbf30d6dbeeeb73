package com.calsafen.jiyyo.care_provider;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Binds the gender radio views of ProviderNewReferActivity and clears them again on unbind.
 */
public class ProviderNewReferActivity_ViewBinding implements Unbinder {
    private ProviderNewReferActivity target;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run.
     */
    public ProviderNewReferActivity_ViewBinding(ProviderNewReferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProviderNewReferActivity_ViewBinding(ProviderNewReferActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws here instead of leaving the field
        // null.
        target.radioGenderGp = Utils.findRequiredViewAsType(source, R.id.radioGenderGp, "field 'radioGenderGp'", RadioGroup.class);
        target.radiobtn_male = Utils.findRequiredViewAsType(source, R.id.radiobtn_male, "field 'radiobtn_male'", RadioButton.class);
        target.radiobtn_female = Utils.findRequiredViewAsType(source, R.id.radiobtn_female, "field 'radiobtn_female'", RadioButton.class);
    }

    @Override
    public void unbind() {
        ProviderNewReferActivity target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGenderGp = null;
        target.radiobtn_male = null;
        target.radiobtn_female = null;
    }
}
