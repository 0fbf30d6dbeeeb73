// Stands in for android.support.v4.widget.ScrollerCompat (support-compat, not served on Maven
// Central), which the served hellocharts library uses to fling its charts. Only the members
// hellocharts calls, backed by the platform OverScroller.
package android.support.v4.widget;

import android.content.Context;
import android.widget.OverScroller;

public final class ScrollerCompat {

    private final OverScroller scroller;

    private ScrollerCompat(Context context) {
        scroller = new OverScroller(context);
    }

    public static ScrollerCompat create(Context context) {
        return new ScrollerCompat(context);
    }

    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    public void abortAnimation() {
        scroller.abortAnimation();
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public int getCurrX() {
        return scroller.getCurrX();
    }

    public int getCurrY() {
        return scroller.getCurrY();
    }
}
