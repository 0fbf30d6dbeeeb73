package com.calsafen.jiyyo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the header layout
 */


public abstract class ItemHeaderBindingBase extends ViewDataBinding {

    // Linear Layout for Generic Header
    public final LinearLayout feedbackAndHelpButton;

    // Image View for Header
    public final ImageView imageView;

    // Text View for Header
    public final TextView titleTextView;


    /**
     * ItemHeaderBinding passes slots 1, 3, 2 here, so imageView is R.id.imaage and titleTextView
     * is R.id.titleTv.
     */
    protected ItemHeaderBindingBase(Object bindingComponent, View view, int localFieldCount, LinearLayout feedbackAndHelpButton,
                                    ImageView imageView, TextView titleTextView) {
        super(bindingComponent, view, localFieldCount);

        this.feedbackAndHelpButton = feedbackAndHelpButton;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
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
