package com.calsafen.jiyyo.care_provider.questionnaire;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * Binds the form views of QuestFormActivityJiyyo by id, and nulls them again in unbind.
 */
public class QuestFormActivityJiyyo_ViewBinding implements Unbinder {
    private QuestFormActivityJiyyo target;

    /**
     * The decor view is the root, so the ids are searched across the whole window layout.
     */
    public QuestFormActivityJiyyo_ViewBinding(QuestFormActivityJiyyo target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestFormActivityJiyyo_ViewBinding(QuestFormActivityJiyyo target, View source) {
        this.target = target;

        target.recyclerViewForm = Utils.findRequiredView(source, R.id.recyclerViewForm, "field 'recyclerViewForm'", RecyclerView.class);
        target.spinnerCategory = Utils.findRequiredView(source, R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
        target.btnDone = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone'", Button.class);
        target.btnNext = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext'", Button.class);
        target.btnSave = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave'", Button.class);
        target.btnCancel = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.txtProjectCode = Utils.findRequiredView(source, R.id.txtProjectCode, "field 'txtProjectCode'", TextView.class);
        target.txtFormName = Utils.findRequiredView(source, R.id.txtFormName, "field 'txtFormName'", TextView.class);
        target.linearlayoutHeadingTitle = Utils.findRequiredView(source, R.id.linearlayoutHeadingTitle, "field 'linearlayoutHeadingTitle'", LinearLayout.class);

    }

    /**
     * Only one call is allowed. The target is cleared first, so a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        QuestFormActivityJiyyo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views once bindings are
        // released.
        target.recyclerViewForm = null;
        target.spinnerCategory = null;
        target.btnDone = null;
        target.btnNext = null;
        target.btnSave = null;
        target.btnCancel = null;
        target.txtProjectCode = null;
        target.txtFormName = null;
        target.linearlayoutHeadingTitle = null;

    }
}
