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
 * Binds the same nine views as the Jiyyo binding, but onto QuestFormActivity.
 */
public class QuestFormActivity_ViewBinding implements Unbinder {
    private QuestFormActivity target;

    /**
     * The window's decor view is the lookup root, so any view in the activity layout can match.
     */
    public QuestFormActivity_ViewBinding(QuestFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestFormActivity_ViewBinding(QuestFormActivity target, View source) {
        this.target = target;

        target.recyclerViewForm = Utils.findRequiredViewAsType(source, R.id.recyclerViewForm, "field 'recyclerViewForm'", RecyclerView.class);
        target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.txtProjectCode = Utils.findRequiredViewAsType(source, R.id.txtProjectCode, "field 'txtProjectCode'", TextView.class);
        target.txtFormName = Utils.findRequiredViewAsType(source, R.id.txtFormName, "field 'txtFormName'", TextView.class);
        target.linearlayoutHeadingTitle = Utils.findRequiredViewAsType(source, R.id.linearlayoutHeadingTitle, "field 'linearlayoutHeadingTitle'", LinearLayout.class);

    }

    /**
     * This is one-shot. After the first call the target is null, and any further call throws.
     */
    @Override
    public void unbind() {
        QuestFormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is reset to null so the activity no longer holds its views after unbinding.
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
