// Stands in for android.support.v4.view.ViewCompat (support-compat, not served on Maven Central),
// which the served hellocharts library uses to redraw its charts. Only the member hellocharts
// calls, done by the platform View.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
