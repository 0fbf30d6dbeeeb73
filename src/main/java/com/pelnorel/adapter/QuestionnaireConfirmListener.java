package com.pelnorel.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * Confirm button of the delete dialog. It starts the server delete with the doctor's id as user
 * id, then closes the dialog.
 */
class QuestionnaireConfirmListener implements View.OnClickListener {

    final QuestionnaireDeleteListener listener;
    final AlertDialog dialog;

    QuestionnaireConfirmListener(QuestionnaireDeleteListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }


    public void  onClick(View view) {
        listener.adapter.deleteQuestionnaire(listener.questionnaire.getId(), listener.adapter.doctorId, listener.position);
        dialog.dismiss();
    }
}
