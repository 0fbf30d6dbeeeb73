package com.calsafen.jiyyo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jiyyo.lyfe.R;

/**
 * Bindings for Blog list layout backed by RecyclerView
 */
public class BlogListBinding extends RecyclerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rvBlog takes slot 1 of the array that mapBindings returns. Slot 0 is always the root.
        sViewsWithIds.put(R.id.rvBlog, 1);
    }

    // *** Fields for Views backing the layout ***

    // Root Layout
    private final LinearLayout rootLayout;

    // *** Code for data binding library ***

    // Flags set when some resource is updated, such as a string, so a view update can be fired
    private long mDirtyFlags = -1;

    /**
     * This only clears the pending flag; no values are pushed into views.
     */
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    private BlogListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast must match the rvBlog view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public BlogListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2 is the highest slot above plus one. Adding an id at slot 2 needs a count of 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
