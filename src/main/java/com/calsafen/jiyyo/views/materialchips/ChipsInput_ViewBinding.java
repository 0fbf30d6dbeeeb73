package com.calsafen.jiyyo.views.materialchips;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.jiyyo.lyfe.R;

public class ChipsInput_ViewBinding implements Unbinder {
    /**
     * Throws if the layout has no chips_recycler view of that type.
     */
    public ChipsInput_ViewBinding(ChipsInput target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chips_recycler, "field \'mRecyclerView\'", EmptyRecyclerView.class);
    }

    /**
     * Does nothing, so the field keeps its view reference.
     */
    public void unbind() {
    }
}
