package com.calsafen.jiyyo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jiyyo.lyfe.R;

public class ItemHeaderBinding extends ItemHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are the same ids and slots that FeedbackBinding maps.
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

    private ItemHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 3 goes to imageView and slot 2 to
        // titleTextView.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        // Clear the plain tag before setRootTag stores this binding on the root.
        rootLayout.setTag(null);

        setRootTag(root);
        // This schedules the first binding pass once construction is complete.
        invalidateAll();
    }

    public ItemHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
}
