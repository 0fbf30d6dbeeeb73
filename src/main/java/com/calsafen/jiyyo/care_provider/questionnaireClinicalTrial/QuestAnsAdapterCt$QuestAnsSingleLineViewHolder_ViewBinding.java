package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Fills the single-line holder's fields, including relativeOval, which readme items hide. Every id
 * must exist with the declared type, or findRequiredViewAsType throws.
 */
public class QuestAnsAdapterCt$QuestAnsSingleLineViewHolder_ViewBinding implements Unbinder {
  private QuestAnsAdapterCt.QuestAnsSingleLineViewHolder target;

  public QuestAnsAdapterCt$QuestAnsSingleLineViewHolder_ViewBinding(QuestAnsAdapterCt.QuestAnsSingleLineViewHolder target,
      View source) {
    this.target = target;

    target.relativeOval = Utils.findRequiredViewAsType(source, R.id.relativeOval, "field 'relativeOval'", RelativeLayout.class);
    target.txtQuestionNo = Utils.findRequiredViewAsType(source, R.id.txtQuestionNo, "field 'txtQuestionNo'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.editQuestAns = Utils.findRequiredViewAsType(source, R.id.editQuestAns, "field 'editQuestAns'", EditText.class);
  }

  @Override
  public void unbind() {
    QuestAnsAdapterCt.QuestAnsSingleLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeOval = null;
    target.txtQuestionNo = null;
    target.txtQuestion = null;
    target.editQuestAns = null;
  }
}
