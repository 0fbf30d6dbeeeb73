package com.pelnorel.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * Confirm button of the delete dialog. It deletes the trial with the doctor's id as user id, then
 * closes the dialog.
 */
class ClinicalTrialConfirmListener implements View.OnClickListener {

    final ClinicalTrialDeleteListener listener;
    final AlertDialog dialog;

    ClinicalTrialConfirmListener(ClinicalTrialDeleteListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }


    public void  onClick(View view) {
        listener.adapter.deleteClinicalTrial(listener.clinicalTrial.getId(), listener.adapter.doctorId, listener.position);
        dialog.dismiss();
    }
}
