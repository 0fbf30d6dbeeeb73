package com.pelnorel.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvino.model.Questionnaire2;
import com.jiyyo.lyfe.R;

/**
 * Opens a confirmation dialog for deleting one questionnaire. Only the confirm button deletes;
 * cancel and close just dismiss. The holder is used only for its delete button's context.
 */
class QuestionnaireDeleteListener implements View.OnClickListener {

    final QuestionnaireAdapter2 adapter;
    final  QuestionnaireAdapter2.QuestionnaireViewHolder holder;
    final Questionnaire2 questionnaire;
    final int position;

    QuestionnaireDeleteListener(QuestionnaireAdapter2 adapter, QuestionnaireAdapter2.QuestionnaireViewHolder holder, Questionnaire2 questionnaire, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.questionnaire = questionnaire;
        this.position = position;
    }


    public void  onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.deleteButton.getContext());
        View dialogView = LayoutInflater.from(holder.deleteButton.getContext()).inflate(R.layout.custom_delete_particular_reminder, null);
        builder.setView(dialogView);
        // builder.show() creates, shows and returns the dialog. The cancel, close and confirm
        // buttons need this handle to dismiss it.
        final AlertDialog dialog = builder.show();
        TextView titleText = dialogView.findViewById(R.id.infoTitleTextView);
        RelativeLayout cancelButton = dialogView.findViewById(R.id.cancelButton);
        RelativeLayout closeButton = dialogView.findViewById(R.id.closeButton);
        RelativeLayout confirmButton = dialogView.findViewById(R.id.deleteReminderButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new QuestionnaireConfirmListener(this, dialog));
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
