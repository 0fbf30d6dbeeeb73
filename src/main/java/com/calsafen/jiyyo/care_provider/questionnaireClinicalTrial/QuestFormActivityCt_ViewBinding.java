package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.jiyyo.lyfe.R;

/**
 * Assigns the five view fields of QuestFormActivityCt and clears them again in unbind.
 */
public class QuestFormActivityCt_ViewBinding implements Unbinder {
  private QuestFormActivityCt target;

  /**
   * With only the activity given, views are searched from the window's decor view, so the
   * activity's layout must already be set.
   */
  public QuestFormActivityCt_ViewBinding(QuestFormActivityCt target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestFormActivityCt_ViewBinding(QuestFormActivityCt target, View source) {
    this.target = target;

    target.recyclerViewForm = Utils.findRequiredViewAsType(source, R.id.recyclerViewForm, "field 'recyclerViewForm'", EmptyRecyclerView.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnPastFill = Utils.findRequiredViewAsType(source, R.id.btnPastfill, "field 'btnPastFill'", Button.class);
    target.linearlayoutDone = Utils.findRequiredViewAsType(source, R.id.linearlayoutDone, "field 'linearlayoutDone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestFormActivityCt target = this.target;
    // unbind works only once; a second call throws IllegalStateException. target is nulled before
    // the fields are cleared, so the binding keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewForm = null;
    target.spinnerCategory = null;
    target.btnDone = null;
    target.btnPastFill = null;
    target.linearlayoutDone = null;
  }
}
