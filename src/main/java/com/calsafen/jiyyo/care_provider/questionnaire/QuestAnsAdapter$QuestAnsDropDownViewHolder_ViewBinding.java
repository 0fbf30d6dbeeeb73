package com.calsafen.jiyyo.care_provider.questionnaire;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Fills the dropdown holder's fields from its item view.
 */
public class QuestAnsAdapter$QuestAnsDropDownViewHolder_ViewBinding implements Unbinder {
  private QuestAnsAdapter.QuestAnsDropDownViewHolder target;

  public QuestAnsAdapter$QuestAnsDropDownViewHolder_ViewBinding(QuestAnsAdapter.QuestAnsDropDownViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted name is used in that message.
    target.txtQuestionNo = Utils.findRequiredViewAsType(source, R.id.txtQuestionNo, "field 'txtQuestionNo'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.spinnerQuestAns = Utils.findRequiredViewAsType(source, R.id.spinnerQuestAns, "field 'spinnerQuestAns'", Spinner.class);
  }

  @Override
  public void unbind() {
    QuestAnsAdapter.QuestAnsDropDownViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuestionNo = null;
    target.txtQuestion = null;
    target.spinnerQuestAns = null;
  }
}
