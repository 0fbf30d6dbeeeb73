package com.calsafen.jiyyo.lab;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

/**
 * Binds the views of CreateNewLabReport from the given root. Every lookup is required, so a
 * missing id or a view of another type throws during construction instead of leaving a null field.
 */
public class CreateNewLabReport_ViewBinding implements Unbinder {
    public CreateNewLabReport_ViewBinding(CreateNewLabReport target, View source) {
        // Ids and field names must match the layout and the target class. The quoted field text
        // only labels the error raised when the view is absent.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
        target.tb_additems = Utils.findRequiredViewAsType(source, R.id.tb_additems, "field 'tb_additems'", TableLayout.class);
        target.ly_age = Utils.findRequiredViewAsType(source, R.id.ly_age, "field 'ly_age'", LinearLayout.class);
        target.ly_gender = Utils.findRequiredViewAsType(source, R.id.ly_gender, "field 'ly_gender'", LinearLayout.class);
        target.lladd_item = Utils.findRequiredViewAsType(source, R.id.lladd_item, "field 'lladd_item'", LinearLayout.class);
        target.patientNameEditText = Utils.findRequiredViewAsType(source, R.id.patientNameEditText, "field 'patientNameEditText'", EditText.class);
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
        target.referredbyEditText = Utils.findRequiredViewAsType(source, R.id.referredbyEditText, "field 'referredbyEditText'", EditText.class);
        target.costEditText = Utils.findRequiredViewAsType(source, R.id.costEditText, "field 'costEditText'", EditText.class);
        target.discountEditText = Utils.findRequiredViewAsType(source, R.id.discountEditText, "field 'discountEditText'", EditText.class);
        target.taxEditText = Utils.findRequiredViewAsType(source, R.id.taxEditText, "field 'taxEditText'", EditText.class);
        target.reportedbyEditTest = Utils.findRequiredViewAsType(source, R.id.reportedbyEditTest, "field 'reportedbyEditTest'", EditText.class);
        target.edittextPatientAge = Utils.findRequiredViewAsType(source, R.id.edittextPatientAge, "field 'edittextPatientAge'", EditText.class);
        target.TestNameEditText = Utils.findRequiredViewAsType(source, R.id.TestNameEditText, "field 'TestNameEditText'", AutoCompleteTextView.class);
        target.spinnerPatientYears = Utils.findRequiredViewAsType(source, R.id.spinnerPatientYears, "field 'spinnerPatientYears'", Spinner.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", RelativeLayout.class);
        target.radioGenderGp = Utils.findRequiredViewAsType(source, R.id.radioGenderGp, "field 'radioGenderGp'", RadioGroup.class);
        target.tv_patient_detail_status = Utils.findRequiredViewAsType(source, R.id.tv_patient_detail_status, "field 'tv_patient_detail_status'", TextView.class);
        target.tv_add_item = Utils.findRequiredViewAsType(source, R.id.tv_add_item, "field 'tv_add_item'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the target keeps its view references after unbind.
     */
    public void unbind() {
    }
}
