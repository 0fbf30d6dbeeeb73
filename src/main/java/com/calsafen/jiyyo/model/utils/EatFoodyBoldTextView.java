/*
 * Text view that, when built from XML, sets its typeface to Roboto-Bold.ttf loaded from assets
 * through the shared TypefaceCache.
 */
package com.calsafen.jiyyo.model.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EatFoodyBoldTextView extends AppCompatTextView {
    public EatFoodyBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    private void applyFont(Context context) {
        setTypeface(TypefaceCache.getTypeface("Roboto-Bold.ttf", context));
    }
}
