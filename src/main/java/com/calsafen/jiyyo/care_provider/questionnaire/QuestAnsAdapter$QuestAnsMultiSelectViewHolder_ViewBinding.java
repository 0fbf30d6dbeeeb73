package com.calsafen.jiyyo.care_provider.questionnaire;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Fills the multi-select holder's fields from its item view.
 */
public class QuestAnsAdapter$QuestAnsMultiSelectViewHolder_ViewBinding implements Unbinder {
  private QuestAnsAdapter.QuestAnsMultiSelectViewHolder target;

  public QuestAnsAdapter$QuestAnsMultiSelectViewHolder_ViewBinding(QuestAnsAdapter.QuestAnsMultiSelectViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted name is used in that message.
    target.txtQuestionNo = Utils.findRequiredViewAsType(source, R.id.txtQuestionNo, "field 'txtQuestionNo'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.linearLayoutAnswers = Utils.findRequiredViewAsType(source, R.id.linearLayoutAnswers, "field 'linearLayoutAnswers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestAnsAdapter.QuestAnsMultiSelectViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuestionNo = null;
    target.txtQuestion = null;
    target.linearLayoutAnswers = null;
  }
}
