package com.calsafen.jiyyo.lab;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LabCreateReportActivity_ViewBinding implements Unbinder {
    public LabCreateReportActivity_ViewBinding(LabCreateReportActivity labCreateReportActivity, View view) {
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        labCreateReportActivity.billItemsRecyclerView = Utils.findRequiredViewAsType(view, R.id.billItemsRecyclerView, "field 'billItemsRecyclerView'", RecyclerView.class);
        labCreateReportActivity.doctorLogoImageNew = Utils.findRequiredViewAsType(view, R.id.doctorLogoImageNew, "field 'doctorLogoImageNew'", CircleImageView.class);
        labCreateReportActivity.drNameTextViewNew = Utils.findRequiredViewAsType(view, R.id.drNameTextViewNew, "field 'drNameTextViewNew'", TextView.class);
        labCreateReportActivity.addressTextViewNew = Utils.findRequiredViewAsType(view, R.id.addressTextViewNew, "field 'addressTextViewNew'", TextView.class);
        labCreateReportActivity.numberTextViewNew = Utils.findRequiredViewAsType(view, R.id.numberTextViewNew, "field 'numberTextViewNew'", TextView.class);
        labCreateReportActivity.patientNameTextView = Utils.findRequiredViewAsType(view, R.id.patientNameTextView, "field 'patientNameTextView'", TextView.class);
        labCreateReportActivity.patientAdditionalInfoTextView = Utils.findRequiredViewAsType(view, R.id.patientAdditionalInfoTextView, "field 'patientAdditionalInfoTextView'", TextView.class);
        labCreateReportActivity.saveButton = Utils.findRequiredViewAsType(view, R.id.saveButton, "field 'saveButton'", RelativeLayout.class);
        labCreateReportActivity.progressView = Utils.findRequiredViewAsType(view, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
        labCreateReportActivity.buttonback = Utils.findRequiredViewAsType(view, R.id.buttonback, "field 'buttonback'", RelativeLayout.class);
        labCreateReportActivity.billUID = Utils.findRequiredViewAsType(view, R.id.billUID, "field 'billUID'", TextView.class);
        labCreateReportActivity.testName = Utils.findRequiredViewAsType(view, R.id.testName, "field 'testName'", TextView.class);
        labCreateReportActivity.sampleOn = Utils.findRequiredViewAsType(view, R.id.sampleOn, "field 'sampleOn'", TextView.class);
        labCreateReportActivity.reportOn = Utils.findRequiredViewAsType(view, R.id.reportOn, "field 'reportOn'", TextView.class);
        labCreateReportActivity.nestScrollView = Utils.findRequiredViewAsType(view, R.id.nestScrollView, "field 'nestScrollView'", NestedScrollView.class);
    }

    /**
     * Does nothing, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
