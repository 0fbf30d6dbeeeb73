package com.calsafen.jiyyo.care_provider.prescription.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

public class PrescriptionDemoAPIActivity_ViewBinding implements Unbinder {
  private PrescriptionDemoAPIActivity target;

  public PrescriptionDemoAPIActivity_ViewBinding(PrescriptionDemoAPIActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionDemoAPIActivity_ViewBinding(PrescriptionDemoAPIActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws IllegalStateException, and the quoted field
    // name appears in the message.
    target.btnCreatePrescriptions = Utils.findRequiredViewAsType(source, R.id.btnCreatePrescriptions, "field 'btnCreatePrescriptions'", Button.class);
    target.btnGetallPrescriptions = Utils.findRequiredViewAsType(source, R.id.btnGetallPrescriptions, "field 'btnGetallPrescriptions'", Button.class);
    target.btnGetPrescription = Utils.findRequiredViewAsType(source, R.id.btnGetPrescription, "field 'btnGetPrescription'", Button.class);
    target.btnEditPrescription = Utils.findRequiredViewAsType(source, R.id.btnEditPrescription, "field 'btnEditPrescription'", Button.class);
    target.btnDeletePrescription = Utils.findRequiredViewAsType(source, R.id.btnDeletePrescription, "field 'btnDeletePrescription'", Button.class);
    target.btnAddPrescriptionItem = Utils.findRequiredViewAsType(source, R.id.btnAddPrescriptionItem, "field 'btnAddPrescriptionItem'", Button.class);
    target.editPrescriptionItem = Utils.findRequiredViewAsType(source, R.id.editPrescriptionItem, "field 'editPrescriptionItem'", Button.class);
    target.btnDeletePrescriptionItem = Utils.findRequiredViewAsType(source, R.id.btnDeletePrescriptionItem, "field 'btnDeletePrescriptionItem'", Button.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PrescriptionDemoAPIActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call always reaches the check above.
    this.target = null;

    target.btnCreatePrescriptions = null;
    target.btnGetallPrescriptions = null;
    target.btnGetPrescription = null;
    target.btnEditPrescription = null;
    target.btnDeletePrescription = null;
    target.btnAddPrescriptionItem = null;
    target.editPrescriptionItem = null;
    target.btnDeletePrescriptionItem = null;
    target.progressView = null;
  }
}
