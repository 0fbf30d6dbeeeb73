package com.calsafen.jiyyo.model.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Used as listener to item click and long press in recycler view
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ItemClickListener clickListener;

    /**
     * Taps and long presses on a child report its position; the RecyclerView still handles every
     * event itself.
     */
    public RecyclerItemClickListener(final Context context, final RecyclerView recyclerView, final ItemClickListener listener) {
        clickListener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True here makes the detector's onTouchEvent return true on a tap's finger-up,
                // which is what fires onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onLongClick(child, recyclerView.getChildPosition(child));
                }
            }
        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean arg0) {
    }

    @Override
    public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only while a child is under the finger, so events over empty space
        // reach neither callback.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, view.getChildPosition(child));
        }
        // Never intercepts, so scrolling and child clicks work as usual.
        return false;
    }

    public interface ItemClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
