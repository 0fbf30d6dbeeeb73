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
}
