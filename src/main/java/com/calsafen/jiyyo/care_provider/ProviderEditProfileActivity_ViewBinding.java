package com.calsafen.jiyyo.care_provider;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * ButterKnife binding for ProviderEditProfileActivity. It fills fields only and wires no clicks.
 */
public class ProviderEditProfileActivity_ViewBinding implements Unbinder {
  private ProviderEditProfileActivity target;

  public ProviderEditProfileActivity_ViewBinding(ProviderEditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProviderEditProfileActivity_ViewBinding(ProviderEditProfileActivity target, View source) {
    this.target = target;

    // The layout id resgistrationNumber fills the field registrationNumber.
    target.registrationNumber = Utils.findRequiredViewAsType(source, R.id.resgistrationNumber, "field 'registrationNumber'", EditText.class);
    target.resgisteredMedicalCouncil = Utils.findRequiredViewAsType(source, R.id.resgisteredMedicalCouncil, "field 'resgisteredMedicalCouncil'", EditText.class);
    target.uploadCertificates = Utils.findRequiredViewAsType(source, R.id.uploadCertificates, "field 'uploadCertificates'", TextView.class);
    target.certificateRecyclerview = Utils.findRequiredViewAsType(source, R.id.certificateRecyclerview, "field 'certificateRecyclerview'", RecyclerView.class);
    // The view with this id must be a TextView, or binding throws IllegalStateException.
    target.certificatesLayout = Utils.findRequiredViewAsType(source, R.id.certificatesLayout, "field 'certificatesLayout'", TextView.class);
    target.radioGenderGp = Utils.findRequiredViewAsType(source, R.id.radioGenderGp, "field 'radioGenderGp'", RadioGroup.class);
    target.radiobtn_male = Utils.findRequiredViewAsType(source, R.id.radiobtn_male, "field 'radiobtn_male'", RadioButton.class);
    target.radiobtn_female = Utils.findRequiredViewAsType(source, R.id.radiobtn_female, "field 'radiobtn_female'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ProviderEditProfileActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so code touching them afterwards throws
    // NullPointerException.
    target.registrationNumber = null;
    target.resgisteredMedicalCouncil = null;
    target.uploadCertificates = null;
    target.certificateRecyclerview = null;
    target.certificatesLayout = null;
    target.radioGenderGp = null;
    target.radiobtn_male = null;
    target.radiobtn_female = null;
  }
}
