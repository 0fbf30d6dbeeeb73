package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

public class QuestAnsAdapterCt$QuestAnsGroupViewHolder_ViewBinding implements Unbinder {
  private QuestAnsAdapterCt.QuestAnsGroupViewHolder target;

  public QuestAnsAdapterCt$QuestAnsGroupViewHolder_ViewBinding(QuestAnsAdapterCt.QuestAnsGroupViewHolder target, View source) {
    this.target = target;

    target.txtGroupTitle = Utils.findRequiredViewAsType(source, R.id.txtGroupTitle, "field 'txtGroupTitle'", TextView.class);
    target.linearlayoutView = Utils.findRequiredViewAsType(source, R.id.linearlayoutView, "field 'linearlayoutView'", LinearLayout.class);
    target.linearLayoutGroupQuestion = Utils.findRequiredViewAsType(source, R.id.linearLayoutGroupQuestion, "field 'linearLayoutGroupQuestion'", LinearLayout.class);
    target.imgBtnShowHide = Utils.findRequiredViewAsType(source, R.id.imgBtnShowHide, "field 'imgBtnShowHide'", ImageButton.class);
  }

  @Override
  public void unbind() {
    QuestAnsAdapterCt.QuestAnsGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGroupTitle = null;
    target.linearlayoutView = null;
    target.linearLayoutGroupQuestion = null;
    target.imgBtnShowHide = null;
  }
}
