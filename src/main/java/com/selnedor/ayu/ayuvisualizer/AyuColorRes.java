package com.selnedor.ayu.ayuvisualizer;

/**
 * Color resource ids used by the visualizer.
 */


final public class AyuColorRes {

    /**
     * These are resource ids for getResources().getColor, not color values.
     */
    public static final int defaultGridColor;
    public static final int defaultPlayedColor;

    static {
        defaultGridColor = 2131099680;
        defaultPlayedColor = 2131100020;
    }
}
