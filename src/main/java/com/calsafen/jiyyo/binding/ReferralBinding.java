package com.calsafen.jiyyo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.jiyyo.lyfe.R;

/**
 * Binding for the referral layout with a RelativeLayout root
 */
public class ReferralBinding extends ReferralBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 32 follow the ids below, and the constructor reads bindings by these numbers.
        // Renumbering an id means updating its cast in the super call to match.
        sViewsWithIds.put(R.id.viewReferral, 1);
        sViewsWithIds.put(R.id.referalhead, 2);
        sViewsWithIds.put(R.id.text_view_ref_patient, 3);
        sViewsWithIds.put(R.id.ordownarrow, 4);
        sViewsWithIds.put(R.id.uparrow, 5);
        sViewsWithIds.put(R.id.expand, 6);
        sViewsWithIds.put(R.id.patientEditText, 7);
        sViewsWithIds.put(R.id.patientNumberEditText, 8);
        sViewsWithIds.put(R.id.doctorNameEditText, 9);
        sViewsWithIds.put(R.id.addnewrefer, 10);
        sViewsWithIds.put(R.id.selectReferralTargetText, 11);
        sViewsWithIds.put(R.id.filterLayoutArrow, 12);
        sViewsWithIds.put(R.id.AddReferralTargetText, 13);
        sViewsWithIds.put(R.id.filterLayout, 14);
        sViewsWithIds.put(R.id.radioGroupReferralTargets, 15);
        sViewsWithIds.put(R.id.radioButtonAll, 16);
        sViewsWithIds.put(R.id.radioButtonGp, 17);
        sViewsWithIds.put(R.id.radioButtonSp, 18);
        sViewsWithIds.put(R.id.radioButtonSsp, 19);
        sViewsWithIds.put(R.id.referralTargetFilterEditText, 20);
        sViewsWithIds.put(R.id.crossButton, 21);
        sViewsWithIds.put(R.id.progress_view_ref_targets, 22);
        sViewsWithIds.put(R.id.manageSelectTargetRecyclerView, 23);
        sViewsWithIds.put(R.id.searchReferralButton, 24);
        sViewsWithIds.put(R.id.autocompletereferral, 25);
        sViewsWithIds.put(R.id.searchButtonreferral, 26);
        sViewsWithIds.put(R.id.advanceButton, 27);
        sViewsWithIds.put(R.id.referButton, 28);
        sViewsWithIds.put(R.id.downarrow, 29);
        sViewsWithIds.put(R.id.orImageViewarrow, 30);
        sViewsWithIds.put(R.id.reffralRv, 31);
        sViewsWithIds.put(R.id.progress_view, 32);
    }

    // *** Fields for Views backing the layout ***

    // Root Layout
    private final RelativeLayout rootLayout;

    // *** Code for data binding library ***

    // Flags set when some resource is updated, such as a string, so a view update can be fired
    private long mDirtyFlags = -1L;


    /**
     * This only resets the pending flag; no values are pushed to views.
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

    /**
     * The flag is set under the lock, and the rebind is requested after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    private ReferralBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, autoCompleteReferral receives bindings[25], registered for
        // R.id.autocompletereferral. referralRecyclerView receives bindings[31], for
        // R.id.reffralRv. Every cast must match that view's type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[13],
                (LinearLayout) bindings[10], (android.widget.Button) bindings[27],
                (EditText) bindings[25], (ImageButton) bindings[21],
                (EditText) bindings[9], (RelativeLayout) bindings[29],
                (LinearLayout) bindings[6], (LinearLayout) bindings[14],
                (ImageView) bindings[12], (RecyclerView) bindings[23],
                (ImageView) bindings[30], (RelativeLayout) bindings[4],
                (TextInputEditText) bindings[7], (TextInputEditText) bindings[8],
                (CircularProgressView) bindings[32], (CircularProgressView) bindings[22],
                (RadioButton) bindings[16], (RadioButton) bindings[17],
                (RadioButton) bindings[18], (RadioButton) bindings[19],
                (RadioGroup) bindings[15], (Button) bindings[28],
                (LinearLayout) bindings[2], (TextInputEditText) bindings[20],
                (RecyclerView) bindings[31], (RelativeLayout) bindings[26],
                (RelativeLayout) bindings[24], (TextView) bindings[11],
                (TextView) bindings[3], (RelativeLayout) bindings[5],
                (LinearLayout) bindings[1]);

        rootLayout = (RelativeLayout) bindings[0];
        // Clear the plain tag before setRootTag stores this binding on the root.
        rootLayout.setTag(null);

        setRootTag(root);
        // Marking dirty last, after the root tag is set, schedules the first binding pass.
        invalidateAll();
    }

    public ReferralBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 slots: the root at 0 plus ids 1 to 32. With a count of 32, the read of bindings[32]
        // above would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
}
