package com.calsafen.jiyyo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a layout holding a RecyclerView
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {

    /**
     * This is the base for layouts holding a RecyclerView. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected RecyclerBindingBase(
            Object bindingComponent,
            View view,
            int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
    }

}
