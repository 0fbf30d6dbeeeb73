package com.valvidor.sparklemotion;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * Base class for per-view transforms. apply maps the pager position into this effect's page range
 * and then calls transformBefore, transformPage or transformAfter.
 */
public abstract class PageEffect {
    private ProgressListener listener;
    private Interpolator interpolator;
    protected int startPage;
    protected int endPage;
    private float pageRange;

    void apply(View view, float pagePosition, float positionOffsetPixels) {
        // apply interpolator if we have one
        if (interpolator != null) {
            // The interpolator runs before range scaling, so it sees the raw pager position.
            pagePosition = interpolator.getInterpolation(pagePosition);
        }

        // adjust percentage based on our paging range
        if (startPage != -1 && endPage != -1) {
            // Positions above startPage are shifted to start at 0, then divided by pageRange. For
            // example, startPage 1, pageRange 2 and position 2.0 give 0.5. pageRange must be
            // non-zero, or the result is infinite or NaN.
            if (pagePosition > startPage) {
                pagePosition = pagePosition - startPage;
            }
            // Both bounds are inclusive, so the range counts startPage through endPage.
            pageRange = endPage - startPage + 1;
            pagePosition /= pageRange;
        }

        if (pagePosition < -1) {
            // [-Infinity,-1)
            transformBefore(view, pagePosition, positionOffsetPixels);
        } else if (pagePosition <= 1.0f) {
            // [-1,1]
            transformPage(view, pagePosition, positionOffsetPixels);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            transformAfter(view, pagePosition, positionOffsetPixels);
        }

        if (listener != null) {
            // The listener gets the interpolated and scaled value, not the raw position.
            listener.onProgress(view, pagePosition);
        }
    }

    boolean isInRange(int pageIndex) {
        // If both bounds are -1, every page matches. Otherwise both bounds are inclusive.
        return (startPage == endPage && startPage == -1) || (startPage <= pageIndex && endPage >= pageIndex);
    }

    /**
     * Apply the transforms to the given view. position will be between [-1,1]
     *
     * @param view view to transform
     * @param position
     *                position of page relative to the current front-and-center
     *                position of the pager. 0 is front and center. 1 is one full
     *                page position to the right, and -1 is one page position to
     *                the left.
     */
    public abstract void transformPage(View view, float position, float totalScrollXOffset);

    /**
     * Optional. Called when the view is off-screen to the left.
     */
    public void transformBefore(View view, float position, float totalScrollXOffset) {
        //no-op
    }

    /**
     * Optional. Called when the view is off-screen to the right.
     */
    public void transformAfter(View view, float position, float totalScrollXOffset) {
        //no-op
    }

    public interface ProgressListener {
        void onProgress(View view, float progress);
    }
}
