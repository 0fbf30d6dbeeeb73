package com.calsafen.jiyyo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jiyyo.lyfe.R;

/**
 * Binding for the bio layout with a RelativeLayout root
 */

public class BioBinding extends BioBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slots 1 to 3, and the constructor reads bindings[1] to bindings[3] by these
        // numbers.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.bio_titleTextView, 2);
        sViewsWithIds.put(R.id.bio_desc_TextView, 3);
    }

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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    private BioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,(TextView) bindings[3],(TextView) bindings[2],
                (ImageView) bindings[1]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        // This schedules the first binding pass once the root tag is in place.
        invalidateAll();
    }

    public BioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


}
