// Stand-in for ElasticViews' ElasticLayout (com.github.skydoves:elasticviews, not served): a layout that plays an
// elastic shrink when clicked.
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class ElasticLayout extends FrameLayout {
    public ElasticLayout(Context context) {
        super(context);
    }

    public ElasticLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(ElasticAnimation.wrap(listener));
    }
}
