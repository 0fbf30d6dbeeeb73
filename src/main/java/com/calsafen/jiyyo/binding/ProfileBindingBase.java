package com.calsafen.jiyyo.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for the profile layout
 */
public abstract class ProfileBindingBase extends ViewDataBinding {

    // *** Fields for AutoCompleteTextView backing the layout ***
    public final AutoCompleteTextView autoCompleteTextView;

    // *** Views backing layout ***
    public final RelativeLayout searchButtonLayout;

    // *** Fields for TextView backing the layout ***
    public final TextView profileNameTextView;

    // *** Fields for ImageView backing the layout ***
    public final CircleImageView providerImageView;

    // *** Fields for RecyclerView's backing the layout ***
    public final RecyclerView referralRecyclerView;

    /**
     * The parameter order is fixed by ProfileBinding's super call, which casts each view from a
     * mapBindings slot. Reordering parameters here means reordering the casts there too.
     */
    protected ProfileBindingBase(Object bindingComponent, View view, int localFieldCount, AutoCompleteTextView autoCompleteTextView,
                                 RelativeLayout editProfileButton, LinearLayout linearLayout,
                                 RelativeLayout relativeLayout, LinearLayout layout, TextView profileNameTextView,
                                 CircleImageView providerImageView, RecyclerView referralRecyclerView, RelativeLayout searchButtonLayout) {
        // localFieldCount goes to ViewDataBinding unchanged. ProfileBinding passes 0, so no
        // observable fields are tracked.
        super(bindingComponent, view, localFieldCount);

        this.autoCompleteTextView = autoCompleteTextView;
        this.profileNameTextView = profileNameTextView;
        this.providerImageView = providerImageView;
        this.referralRecyclerView = referralRecyclerView;
        this.searchButtonLayout = searchButtonLayout;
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
