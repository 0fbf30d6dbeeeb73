// Stand-in for ElasticViews (com.github.skydoves:elasticviews, not served): the shrink-and-return animation
// its views play when clicked.
package com.skydoves.elasticviews;

import android.view.View;

final class ElasticAnimation {
    private static final float SCALE = 0.9f;
    private static final long DURATION = 400;

    private ElasticAnimation() {
    }

    /** Plays the animation and passes the click on to the listener. */
    static View.OnClickListener wrap(final View.OnClickListener listener) {
        if (listener == null) {
            return null;
        }
        return view -> {
            view.animate().scaleX(SCALE).scaleY(SCALE).setDuration(DURATION / 2)
                    .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2).start())
                    .start();
            listener.onClick(view);
        };
    }
}
