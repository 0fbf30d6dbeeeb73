package com.calsafen.jiyyo.utility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

/**
 * This class solves the problem that it is not possible (easily) to detect when the soft keyboard was opened or closed.
 * By using this class one can listen to soft keyboard events via the SoftKeyboardListener interface.
 *
 * It is needed to register an activity so that this class can observe it and notify the listener about keyboard
 * events. Registrations are kept per listener; registering the same listener again replaces its earlier registration.
 */

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The map is static and holds each instance along with its content view, so an activity's view
     * tree stays referenced until its listener is unregistered.
     */
    private static HashMap<SoftKeyboardListener, KeyboardVisibilityListener> listeners
            = new HashMap<>();

    private Boolean lastKeyboardVisible = null;
    private float density;

    private SoftKeyboardListener listener;
    private View contentView;

    private KeyboardVisibilityListener(Activity act, SoftKeyboardListener listener)
    {
        this.listener = listener;
        // Uses the first child of android.R.id.content, so setContentView must run before
        // registration.
        ViewGroup root = ((ViewGroup) act.findViewById(android.R.id.content));
        contentView = root.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        density = act.getResources().getDisplayMetrics().density;
    }

    public static void register(Activity activityToRegister, SoftKeyboardListener listener)
    {
        // drops any earlier registration of the same listener, so the caller does not have to
        // unregister it explicitly
        unregister(listener);
        listeners.put(listener, new KeyboardVisibilityListener(activityToRegister, listener));
    }

    public static void unregister(SoftKeyboardListener listener)
    {
        if (listeners.containsKey(listener))
        {
            listeners.get(listener).detach();
            listeners.remove(listener);
        }
    }

    private void detach() {
        listener = null;
        // Nulling listener first makes any layout callback still in flight do nothing.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout()
    {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        contentView.getWindowVisibleDisplayFrame(r);

        // This is the root height minus the visible frame height, converted to dp below. For
        // example, at density 3.0 a difference of 900 px is 300 dp, which counts as the keyboard
        // being visible because it is over 200.
        int heightDiff = contentView.getRootView().getHeight() - (r.bottom - r.top);
        float dp = heightDiff / density;
        boolean isVisible =  dp > 200;

        if (listener != null) {

            // The first layout always reports a state. Later layouts report only when visibility
            // changes.
            if (lastKeyboardVisible == null || isVisible != lastKeyboardVisible)
            {
                lastKeyboardVisible = isVisible;
                listener.onToggleSoftKeyboard(isVisible);
            }
        }
    }

    public interface SoftKeyboardListener {
        public void onToggleSoftKeyboard(boolean isVisible);
    }
}
