package com.calsafen.jiyyo.care_provider.questionnaire;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Fills the single-line holder's fields from its item view, including the number oval that readme
 * rows hide.
 */
public class QuestAnsAdapter$QuestAnsSingleLineViewHolder_ViewBinding implements Unbinder {
  private QuestAnsAdapter.QuestAnsSingleLineViewHolder target;

  public QuestAnsAdapter$QuestAnsSingleLineViewHolder_ViewBinding(QuestAnsAdapter.QuestAnsSingleLineViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted name is used in that message.
    target.relativeOval = Utils.findRequiredViewAsType(source, R.id.relativeOval, "field 'relativeOval'", RelativeLayout.class);
    target.txtQuestionNo = Utils.findRequiredViewAsType(source, R.id.txtQuestionNo, "field 'txtQuestionNo'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.editQuestAns = Utils.findRequiredViewAsType(source, R.id.editQuestAns, "field 'editQuestAns'", EditText.class);
  }

  @Override
  public void unbind() {
    QuestAnsAdapter.QuestAnsSingleLineViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeOval = null;
    target.txtQuestionNo = null;
    target.txtQuestion = null;
    target.editQuestAns = null;
  }
}
