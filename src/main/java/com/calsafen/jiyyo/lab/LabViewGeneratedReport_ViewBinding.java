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

/**
 * Assigns every view field of LabViewGeneratedReport from the given root view, one line per id.
 * The ids, field names and classes listed must stay in step with the BindView annotations in the
 * activity and with its layout.
 */
public class LabViewGeneratedReport_ViewBinding implements Unbinder {
    /**
     * Takes the activity whose fields are filled, and the root view that holds the ids.
     */
    private LabViewGeneratedReport target;

    public LabViewGeneratedReport_ViewBinding(LabViewGeneratedReport labViewGeneratedReport, View view) {
        this.target = labViewGeneratedReport;
        labViewGeneratedReport.billItemsRecyclerView = Utils.findRequiredViewAsType(view, R.id.billItemsRecyclerView, "field 'billItemsRecyclerView'", RecyclerView.class);
        labViewGeneratedReport.doctorLogoImageNew = Utils.findRequiredViewAsType(view, R.id.doctorLogoImageNew, "field 'doctorLogoImageNew'", CircleImageView.class);
        labViewGeneratedReport.labReportStatusTV = Utils.findRequiredViewAsType(view, R.id.labReportStatusTV, "field 'labReportStatusTV'", TextView.class);
        labViewGeneratedReport.drNameTextViewNew = Utils.findRequiredViewAsType(view, R.id.drNameTextViewNew, "field 'drNameTextViewNew'", TextView.class);
        labViewGeneratedReport.addressTextViewNew = Utils.findRequiredViewAsType(view, R.id.addressTextViewNew, "field 'addressTextViewNew'", TextView.class);
        labViewGeneratedReport.numberTextViewNew = Utils.findRequiredViewAsType(view, R.id.numberTextViewNew, "field 'numberTextViewNew'", TextView.class);
        labViewGeneratedReport.patientNameTextView = Utils.findRequiredViewAsType(view, R.id.patientNameTextView, "field 'patientNameTextView'", TextView.class);
        labViewGeneratedReport.patientAdditionalInfoTextView = Utils.findRequiredViewAsType(view, R.id.patientAdditionalInfoTextView, "field 'patientAdditionalInfoTextView'", TextView.class);
        labViewGeneratedReport.markReadyOrPending = Utils.findRequiredViewAsType(view, R.id.markReadyOrPending, "field 'markReadyOrPending'", RelativeLayout.class);
        // Here the field name progressView and the id progress_view differ.
        labViewGeneratedReport.progressView = Utils.findRequiredViewAsType(view, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
        labViewGeneratedReport.buttonback = Utils.findRequiredViewAsType(view, R.id.buttonback, "field 'buttonback'", RelativeLayout.class);
        labViewGeneratedReport.billUID = Utils.findRequiredViewAsType(view, R.id.billUID, "field 'billUID'", TextView.class);
        labViewGeneratedReport.testName = Utils.findRequiredViewAsType(view, R.id.testName, "field 'testName'", TextView.class);
        labViewGeneratedReport.sampleOn = Utils.findRequiredViewAsType(view, R.id.sampleOn, "field 'sampleOn'", TextView.class);
        labViewGeneratedReport.reportOn = Utils.findRequiredViewAsType(view, R.id.reportOn, "field 'reportOn'", TextView.class);
        labViewGeneratedReport.markReadyOrPendingText = Utils.findRequiredViewAsType(view, R.id.markReadyOrPendingText, "field 'markReadyOrPendingText'", TextView.class);
        labViewGeneratedReport.nestScrollView = Utils.findRequiredViewAsType(view, R.id.nestScrollView, "field 'nestScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        LabViewGeneratedReport target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.billItemsRecyclerView = null;
        target.doctorLogoImageNew = null;
        target.labReportStatusTV = null;
        target.drNameTextViewNew = null;
        target.addressTextViewNew = null;
        target.numberTextViewNew = null;
        target.patientNameTextView = null;
        target.patientAdditionalInfoTextView = null;
        target.markReadyOrPending = null;
        target.progressView = null;
        target.buttonback = null;
        target.billUID = null;
        target.testName = null;
        target.sampleOn = null;
        target.reportOn = null;
        target.markReadyOrPendingText = null;
        target.nestScrollView = null;
    }
}
