package com.valvidor.sparklemotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Frame layout that attaches to the first ViewPager added as a child. As that pager scrolls, it
 * switches layer type and visibility for the views in pageStates.
 */
public class SparkleViewPagerLayout extends FrameLayout implements
        ViewPager.OnPageChangeListener {

    private final ArrayList<ViewState> pageStates = new ArrayList<>();
    private ViewPager viewPager;

    public SparkleViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only states flagged hasLayer get a hardware layer, and only while a scroll is running. Going
     * idle puts them back to LAYER_TYPE_NONE.
     */
    private void updateLayerType(boolean active) {
        final int layerType = active ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;

        for (final ViewState state : pageStates) {
            if (state.hasLayer) {
                state.view.setLayerType(layerType, null);
            }
        }
    }

    private void updateVisibility(int position, float positionOffset) {
        final float transformPos = position + positionOffset;

        for (int i = 0, count = pageStates.size(); i < count; i++) {
            final ViewState state = pageStates.get(i);
            // A startPage of -1 means the view is never hidden. Otherwise the view shows while
            // transformPos is within [startPage, endPage + 1]. For example, startPage 1 and
            // endPage 2 keep it visible from 1.0 through 3.0, so it stays up while page 2 scrolls
            // away.
            if (state.view.getVisibility() == View.VISIBLE && state.startPage != -1 && (state.startPage > transformPos || state.endPage + 1 < transformPos)) {
                state.view.setVisibility(View.INVISIBLE);
            } else {
                if (state.startPage == -1 || (state.startPage <= transformPos && state.endPage + 1 >= transformPos)) {
                    state.view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void attachViewPager(ViewPager vp, int index) {
        // Each layout allows only one pager. A second ViewPager child throws here.
        if (viewPager != null) {
            throw new IllegalStateException("SparkleViewPagerLayout already has a ViewPager set.");
        }

        // A registry already on the pager's tag is reused rather than replaced.
        if (!SparkleAttacher.hasRegistry(vp)) {
            SparkleAttacher.install(vp);
        }

        if (index < 0) {
            index = getChildCount();
        }

        viewPager = vp;

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof ViewPager) {
            // This runs before super.addView, so a rejected second pager is never added as a
            // child.
            attachViewPager((ViewPager) child, index);
        }
        super.addView(child, index, params);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        updateLayerType(state != ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Negative offsets are ignored, so visibility changes only for offsets of 0 or more.
        if (positionOffset >= 0) {
            updateVisibility(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}
