package com.calsafen.jiyyo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the bio layout
 */

public abstract class BioBindingBase  extends ViewDataBinding {
    // *** Fields for Views backing the layout ***


    // Text Views
    public final TextView titleTextView;
    public final TextView descTextView;

    // image View
    public final ImageView imageView;
    /**
     * The fields are final and set once here, from views the subclass casts out of its mapBindings
     * array.
     */
    protected BioBindingBase(Object bindingComponent, View root, int localFieldCount,
                                                TextView titleTextView, TextView descTextView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.descTextView = descTextView;
        this.imageView = imageView;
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
