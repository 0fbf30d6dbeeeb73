package com.calsafen.jiyyo.care_provider;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Assigns the activity's view fields by id. Each lookup throws if the view is missing or of
 * another type, and the message names the field.
 */
public class ProviderAddNewPatientActivity_ViewBinding implements Unbinder {
    private ProviderAddNewPatientActivity target;

    /**
     * Searches the window's decor view, so the content view must already be set.
     */
    public ProviderAddNewPatientActivity_ViewBinding(ProviderAddNewPatientActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProviderAddNewPatientActivity_ViewBinding(ProviderAddNewPatientActivity target,
                                                     View source) {
        this.target = target;

        target.imgHealthTab = Utils.findRequiredViewAsType(source, R.id.imgHealthTab, "field 'imgHealthTab'", ImageView.class);
        target.imgAddReportTab = Utils.findRequiredViewAsType(source, R.id.imgAddReportTab, "field 'imgAddReportTab'", ImageView.class);
        target.imgOtherLabReportTab = Utils.findRequiredViewAsType(source, R.id.imgOtherLabReportTab, "field 'imgOtherLabReportTab'", ImageView.class);
        target.imgPaymentTab = Utils.findRequiredViewAsType(source, R.id.imgPaymentTab, "field 'imgPaymentTab'", ImageView.class);
        target.imgDoctorInfoTab = Utils.findRequiredViewAsType(source, R.id.imgDoctorInfoTab, "field 'imgDoctorInfoTab'", ImageView.class);
        target.imgMiscTab = Utils.findRequiredViewAsType(source, R.id.imgMiscTab, "field 'imgMiscTab'", ImageView.class);
        target.radioGenderGp = Utils.findRequiredViewAsType(source, R.id.radioGenderGp, "field 'radioGenderGp'", RadioGroup.class);
        target.radiobtn_male = Utils.findRequiredViewAsType(source, R.id.radiobtn_male, "field 'radiobtn_male'", RadioButton.class);
        target.radiobtn_female = Utils.findRequiredViewAsType(source, R.id.radiobtn_female, "field 'radiobtn_female'", RadioButton.class);
        target.radioEconomicStatus = Utils.findRequiredViewAsType(source, R.id.radioEconomicStatus, "field 'radioEconomicStatus'", RadioGroup.class);
        target.radiobtn_avl = Utils.findRequiredViewAsType(source, R.id.radiobtn_avl, "field 'radiobtn_avl'", RadioButton.class);
        target.radiobtn_bpl = Utils.findRequiredViewAsType(source, R.id.radiobtn_bpl, "field 'radiobtn_bpl'", RadioButton.class);
        target.addImageButton = Utils.findRequiredViewAsType(source, R.id.addImageButton, "field 'addImageButton'", RelativeLayout.class);
        target.addImageFullLayout = Utils.findRequiredViewAsType(source, R.id.addImageFullLayout, "field 'addImageFullLayout'", LinearLayout.class);
        target.fullLayoutEconomicStatus = Utils.findRequiredViewAsType(source, R.id.fullLayoutEconomicStatus, "field 'fullLayoutEconomicStatus'", LinearLayout.class);
        target.addressEditText = Utils.findRequiredViewAsType(source, R.id.addressEditText, "field 'addressEditText'", EditText.class);
        target.locationEditText = Utils.findRequiredViewAsType(source, R.id.locationEditText, "field 'locationEditText'", AutoCompleteTextView.class);
        target.addFingerPrintButton = Utils.findRequiredViewAsType(source, R.id.addFingerPrintButton, "field 'addFingerPrintButton'", RelativeLayout.class);
        target.capturedFingerprintHintLayout = Utils.findRequiredViewAsType(source, R.id.capturedFingerprintHintLayout, "field 'capturedFingerprintHintLayout'", RelativeLayout.class);
        target.spinnerAssignedTo = Utils.findRequiredViewAsType(source, R.id.spinnerAssignedTo, "field 'spinnerAssignedTo'", Spinner.class);
    }

    /**
     * Drops the activity's references to its views. It works once; a second call throws.
     */
    public void unbind() {
        ProviderAddNewPatientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.imgHealthTab = null;
        target.imgAddReportTab = null;
        target.imgOtherLabReportTab = null;
        target.imgPaymentTab = null;
        target.imgDoctorInfoTab = null;
        target.imgMiscTab = null;
        target.radioGenderGp = null;
        target.radiobtn_male = null;
        target.radiobtn_female = null;
        target.radioEconomicStatus = null;
        target.radiobtn_avl = null;
        target.radiobtn_bpl = null;
        target.addImageButton = null;
        target.addImageFullLayout = null;
        target.fullLayoutEconomicStatus = null;
        target.addressEditText = null;
        target.locationEditText = null;
        target.addFingerPrintButton = null;
        target.capturedFingerprintHintLayout = null;
        target.spinnerAssignedTo = null;
    }
}
