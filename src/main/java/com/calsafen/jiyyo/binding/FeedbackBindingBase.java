package com.calsafen.jiyyo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the feedback header layout
 */


public abstract class FeedbackBindingBase extends ViewDataBinding {

    /**
     * viewCount is handed to ViewDataBinding as its local field count.
     */
    protected FeedbackBindingBase(Object component, View root, int viewCount,
                                  LinearLayout linearLayout, ImageView imageView, TextView textView) {
        super(component, root, viewCount);
    }

    /** The layout declares no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** No observable fields are bound, so no change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
