package com.calsafen.jiyyo.care_provider.questionnaire;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Fills the radio holder's fields from its item view. The answers container must be a RadioGroup.
 */
public class QuestAnsAdapter$QuestAnsRadioSelectViewHolder_ViewBinding implements Unbinder {
  private QuestAnsAdapter.QuestAnsRadioSelectViewHolder target;

  public QuestAnsAdapter$QuestAnsRadioSelectViewHolder_ViewBinding(QuestAnsAdapter.QuestAnsRadioSelectViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted name is used in that message.
    target.txtQuestionNo = Utils.findRequiredViewAsType(source, R.id.txtQuestionNo, "field 'txtQuestionNo'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.linearLayoutAnswersRadio = Utils.findRequiredViewAsType(source, R.id.linearLayoutAnswersRadio, "field 'linearLayoutAnswersRadio'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    QuestAnsAdapter.QuestAnsRadioSelectViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuestionNo = null;
    target.txtQuestion = null;
    target.linearLayoutAnswersRadio = null;
  }
}
