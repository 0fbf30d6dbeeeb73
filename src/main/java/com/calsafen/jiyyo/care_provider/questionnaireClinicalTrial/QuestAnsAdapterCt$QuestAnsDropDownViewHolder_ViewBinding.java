package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

public class QuestAnsAdapterCt$QuestAnsDropDownViewHolder_ViewBinding implements Unbinder {
  private QuestAnsAdapterCt.QuestAnsDropDownViewHolder target;

  public QuestAnsAdapterCt$QuestAnsDropDownViewHolder_ViewBinding(QuestAnsAdapterCt.QuestAnsDropDownViewHolder target, View source) {
    this.target = target;

    target.txtQuestionNo = Utils.findRequiredViewAsType(source, R.id.txtQuestionNo, "field 'txtQuestionNo'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    target.spinnerQuestAns = Utils.findRequiredViewAsType(source, R.id.spinnerQuestAns, "field 'spinnerQuestAns'", Spinner.class);
  }

  @Override
  public void unbind() {
    QuestAnsAdapterCt.QuestAnsDropDownViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuestionNo = null;
    target.txtQuestion = null;
    target.spinnerQuestAns = null;
  }
}
