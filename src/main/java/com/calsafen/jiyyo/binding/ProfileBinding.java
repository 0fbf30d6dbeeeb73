package com.calsafen.jiyyo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile layout with a NestedScrollView root
 */
public class ProfileBinding extends ProfileBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 index the array from mapBindings. Slot 0 is always the NestedScrollView
        // root.
        sViewsWithIds.put(R.id.linearAllMenuShow, 1);
        sViewsWithIds.put(R.id.editImageButton, 2);
        sViewsWithIds.put(R.id.providerImageView, 3);
        sViewsWithIds.put(R.id.profileNameTextView, 4);
        sViewsWithIds.put(R.id.hideWhenCollectorlayout2, 5);
        sViewsWithIds.put(R.id.autocomplete, 6);
        sViewsWithIds.put(R.id.searchButton, 7);
        sViewsWithIds.put(R.id.hideWhenCollectorlayout, 8);
        sViewsWithIds.put(R.id.reffralRv, 9);

    }

    // *** Fields for Views backing the layout ***

    // Root NestedScrollView
    private final NestedScrollView rootScrollView;

    /**
     * A non-zero start keeps hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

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
     * The flag is set under the lock, and requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above. For example, bindings[6] is R.id.autocomplete
        // and bindings[9] is R.id.reffralRv. A wrong view type throws ClassCastException.
        super(bindingComponent, root, 0,
                (AutoCompleteTextView) bindings[6],
                (RelativeLayout) bindings[2], (LinearLayout) bindings[8],
                (RelativeLayout) bindings[5], (LinearLayout) bindings[1],
                (TextView) bindings[4], (CircleImageView) bindings[3],
                (RecyclerView) bindings[9], (RelativeLayout) bindings[7]);

        rootScrollView = (NestedScrollView) bindings[0];
        // Clear the plain tag before setRootTag stores this binding on the root.
        rootScrollView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids. The count must be the highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
}
