package com.calsafen.jiyyo.care_provider;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Binds the gender radio views of ProviderOldNewReferActivity and clears them again on unbind.
 */
public class ProviderOldNewReferActivity_ViewBinding implements Unbinder {
    private ProviderOldNewReferActivity target;

    /**
     * Takes its views from the window's decor view, so the content view must be set before this is
     * called.
     */
    public ProviderOldNewReferActivity_ViewBinding(ProviderOldNewReferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProviderOldNewReferActivity_ViewBinding(ProviderOldNewReferActivity target, View source) {
        this.target = target;

        // Throws if the view is absent or not the expected type, so the field is never left
        // silently null.
        target.radioGenderGp = Utils.findRequiredViewAsType(source, R.id.radioGenderGp, "field 'radioGenderGp'", RadioGroup.class);
        target.radiobtn_male = Utils.findRequiredViewAsType(source, R.id.radiobtn_male, "field 'radiobtn_male'", RadioButton.class);
        target.radiobtn_female = Utils.findRequiredViewAsType(source, R.id.radiobtn_female, "field 'radiobtn_female'", RadioButton.class);
    }

    @Override
    public void unbind() {
        ProviderOldNewReferActivity target = this.target;
        // Clearing twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGenderGp = null;
        target.radiobtn_male = null;
        target.radiobtn_female = null;
    }
}
