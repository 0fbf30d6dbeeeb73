package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Fills the multi-select holder's fields from the row view. linearLayoutAnswers must be a
 * LinearLayout here, or findRequiredViewAsType throws.
 */
public class QuestAnsAdapterCt$QuestAnsMultiSelectViewHolder_ViewBinding implements Unbinder {
  private QuestAnsAdapterCt.QuestAnsMultiSelectViewHolder target;

  public QuestAnsAdapterCt$QuestAnsMultiSelectViewHolder_ViewBinding(QuestAnsAdapterCt.QuestAnsMultiSelectViewHolder target,
      View source) {
    this.target = target;

    target.txtQuestionNo = Utils.findRequiredViewAsType(source, R.id.txtQuestionNo, "field 'txtQuestionNo'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.linearLayoutAnswers = Utils.findRequiredViewAsType(source, R.id.linearLayoutAnswers, "field 'linearLayoutAnswers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestAnsAdapterCt.QuestAnsMultiSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuestionNo = null;
    target.txtQuestion = null;
    target.linearLayoutAnswers = null;
  }
}
