package com.calsafen.jiyyo.care_provider.questionnaire;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Fills the group holder's fields from its item view. All six views must be present in the group
 * layout.
 */
public class QuestAnsAdapter$QuestAnsGroupViewHolder_ViewBinding implements Unbinder {
  private QuestAnsAdapter.QuestAnsGroupViewHolder target;

  public QuestAnsAdapter$QuestAnsGroupViewHolder_ViewBinding(QuestAnsAdapter.QuestAnsGroupViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted name is used in that message.
    target.questionNumberRelativeOval = Utils.findRequiredViewAsType(source, R.id.questionNumberRelativeOval, "field 'questionNumberRelativeOval'", RelativeLayout.class);
    target.txtQuestionNo = Utils.findRequiredViewAsType(source, R.id.txtQuestionNo, "field 'txtQuestionNo'", TextView.class);
    target.txtGroupTitle = Utils.findRequiredViewAsType(source, R.id.txtGroupTitle, "field 'txtGroupTitle'", TextView.class);
    target.linearlayoutView = Utils.findRequiredViewAsType(source, R.id.linearlayoutView, "field 'linearlayoutView'", LinearLayout.class);
    target.linearLayoutGroupQuestion = Utils.findRequiredViewAsType(source, R.id.linearLayoutGroupQuestion, "field 'linearLayoutGroupQuestion'", LinearLayout.class);
    target.imgBtnShowHide = Utils.findRequiredViewAsType(source, R.id.imgBtnShowHide, "field 'imgBtnShowHide'", ImageButton.class);
  }

  @Override
  public void unbind() {
    QuestAnsAdapter.QuestAnsGroupViewHolder target = this.target;
    // A second unbind throws. The fields are nulled only after the target is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionNumberRelativeOval = null;
    target.txtQuestionNo = null;
    target.txtGroupTitle = null;
    target.linearlayoutView = null;
    target.linearLayoutGroupQuestion = null;
    target.imgBtnShowHide = null;
  }
}
