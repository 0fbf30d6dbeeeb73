package com.calsafen.jiyyo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jiyyo.lyfe.R;

public class FeedbackBinding extends FeedbackBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These use the same ids and slots as ItemHeaderBinding.
        sViewsWithIds.put(R.id.feedbackAndHelpButton, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.imaage, 3);
    }


    // Root Layout
    private final LinearLayout rootLayout;

    /**
     * A non-zero start keeps hasPendingBindings true until executeBindings first runs.
     */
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

    private FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots 1, 3 and 2 in that order. Each must match the layout's view type,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        // Clear the plain tag before setRootTag stores this binding on the root.
        rootLayout.setTag(null);

        setRootTag(root);
        // This schedules the first binding pass after the root tag is set.
        invalidateAll();
    }

    public FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus ids 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
}
