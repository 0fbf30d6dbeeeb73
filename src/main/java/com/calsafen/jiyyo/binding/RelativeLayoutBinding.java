package com.calsafen.jiyyo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a RelativeLayout root
 */

public class RelativeLayoutBinding extends ViewBindingBase {

    /**
     * Both tables are null: no included layouts and no id-mapped children, so only the root is
     * bound.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // *** Fields for Views backing the layout ***

    // Root Layout
    private final RelativeLayout rootLayout;

    // *** Code for data binding library ***

    // Flags set when some resource is updated, such as a string, so a view update can be fired
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The flag is set under the lock, and the rebind is requested only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    private RelativeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (RelativeLayout) bindings[0];
        // Clear the root's plain tag before setRootTag stores this binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);

        // Marking dirty in the constructor means the first binding pass is always scheduled.
        invalidateAll();
    }

    public RelativeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 is the root, and no other ids are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }


}
