package com.calsafen.jiyyo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a layout without bound child views
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    /**
     * Subclasses pass 0 here, and ViewDataBinding takes it as the count of local fields to
     * observe.
     */
    protected ViewBindingBase(Object component, View root, int viewCount) {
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
