package com.calsafen.jiyyo.patient_data;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of PatientProfileActivity by id into the activity's fields, and clears them
 * again on unbind.
 */
public class PatientProfileActivity_ViewBinding implements Unbinder {
  private PatientProfileActivity target;

  public PatientProfileActivity_ViewBinding(PatientProfileActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public PatientProfileActivity_ViewBinding(PatientProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
    // field name is used in that error.
    target.patientProfileImageView = Utils.findRequiredViewAsType(source, R.id.patientProfileImageView, "field 'patientProfileImageView'", CircleImageView.class);
    target.relationshipEditText = Utils.findRequiredViewAsType(source, R.id.relationshipEditText, "field 'relationshipEditText'", EditText.class);
    target.imgHealthTab = Utils.findRequiredViewAsType(source, R.id.imgHealthTab, "field 'imgHealthTab'", ImageView.class);
    target.imgAddReportTab = Utils.findRequiredViewAsType(source, R.id.imgAddReportTab, "field 'imgAddReportTab'", ImageView.class);
    target.imgPaymentTab = Utils.findRequiredViewAsType(source, R.id.imgPaymentTab, "field 'imgPaymentTab'", ImageView.class);
    target.radioGenderGp = Utils.findRequiredViewAsType(source, R.id.radioGenderGp, "field 'radioGenderGp'", RadioGroup.class);
    target.radiobtn_male = Utils.findRequiredViewAsType(source, R.id.radiobtn_male, "field 'radiobtn_male'", RadioButton.class);
    target.radiobtn_female = Utils.findRequiredViewAsType(source, R.id.radiobtn_female, "field 'radiobtn_female'", RadioButton.class);
    target.imginfoTab = Utils.findRequiredViewAsType(source, R.id.imginfoTab, "field 'imginfoTab'", ImageView.class);
    target.infoimage = Utils.findRequiredViewAsType(source, R.id.infoimage, "field 'infoimage'", ImageView.class);
    target.infotextmain = Utils.findRequiredViewAsType(source, R.id.infotextmain, "field 'infotextmain'", TextView.class);
    target.editiconpatient = Utils.findRequiredViewAsType(source, R.id.editiconpatient, "field 'editiconpatient'", ImageView.class);
    target.addreportimg = Utils.findRequiredViewAsType(source, R.id.addreportimg, "field 'addreportimg'", ImageView.class);
    target.addreporttext = Utils.findRequiredViewAsType(source, R.id.addreporttext, "field 'addreporttext'", TextView.class);
    target.editreportimg = Utils.findRequiredViewAsType(source, R.id.editreportimg, "field 'editreportimg'", ImageView.class);
    target.paymentimg = Utils.findRequiredViewAsType(source, R.id.paymentimg, "field 'paymentimg'", ImageView.class);
    target.paymenttextview = Utils.findRequiredViewAsType(source, R.id.paymenttextview, "field 'paymenttextview'", TextView.class);
    target.paymenteditimg = Utils.findRequiredViewAsType(source, R.id.paymenteditimg, "field 'paymenteditimg'", ImageView.class);
    target.healthimg = Utils.findRequiredViewAsType(source, R.id.healthimg, "field 'healthimg'", ImageView.class);
    target.healthtextview = Utils.findRequiredViewAsType(source, R.id.healthtextview, "field 'healthtextview'", TextView.class);
    target.healthediticon = Utils.findRequiredViewAsType(source, R.id.healthediticon, "field 'healthediticon'", ImageView.class);
    // The field headermain is bound to the view with id header.
    target.headermain = Utils.findRequiredViewAsType(source, R.id.header, "field 'headermain'", TextView.class);
    target.userCityEditText = Utils.findRequiredViewAsType(source, R.id.userCityEditText, "field 'userCityEditText'", AutoCompleteTextView.class);
    // This id is taken from the com.razorpay R class rather than the app's own R.
    target.scrollView = Utils.findRequiredViewAsType(source, com.jiyyo.lyfe.R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PatientProfileActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail. Nulling every field afterwards means the
    // activity holds no views after teardown.
    this.target = null;

    target.patientProfileImageView = null;
    target.relationshipEditText = null;
    target.imgHealthTab = null;
    target.imgAddReportTab = null;
    target.imgPaymentTab = null;
    target.radioGenderGp = null;
    target.radiobtn_male = null;
    target.radiobtn_female = null;
    target.imginfoTab = null;
    target.infoimage = null;
    target.infotextmain = null;
    target.editiconpatient = null;
    target.addreportimg = null;
    target.addreporttext = null;
    target.editreportimg = null;
    target.paymentimg = null;
    target.paymenttextview = null;
    target.paymenteditimg = null;
    target.healthimg = null;
    target.healthtextview = null;
    target.healthediticon = null;
    target.headermain = null;
    target.userCityEditText = null;
    target.scrollView = null;
  }
}
