package com.calsafen.jiyyo.care_provider.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Binds the gender radio views from the given root view into the fragment's fields.
 */
public class ProviderNewReferFragment_ViewBinding implements Unbinder {
  private ProviderNewReferFragment target;

  public ProviderNewReferFragment_ViewBinding(ProviderNewReferFragment target, View source) {
    this.target = target;

    target.radioGenderGp = Utils.findRequiredViewAsType(source, R.id.radioGenderGp, "field 'radioGenderGp'", RadioGroup.class);
    target.radiobtn_male = Utils.findRequiredViewAsType(source, R.id.radiobtn_male, "field 'radiobtn_male'", RadioButton.class);
    target.radiobtn_female = Utils.findRequiredViewAsType(source, R.id.radiobtn_female, "field 'radiobtn_female'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderNewReferFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a re-entrant call also fails the check above.
    this.target = null;

    target.radioGenderGp = null;
    target.radiobtn_male = null;
    target.radiobtn_female = null;
  }
}
