/*
 * Text view that, when built from XML, sets its typeface to OpenSans-Regular.ttf loaded from
 * assets through the shared TypefaceCache.
 */
package com.calsafen.jiyyo.model.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OpenSansRegularTextView extends AppCompatTextView {
    public OpenSansRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    private void applyFont(Context context) {
        setTypeface(TypefaceCache.getTypeface("OpenSans-Regular.ttf", context));
    }
}
