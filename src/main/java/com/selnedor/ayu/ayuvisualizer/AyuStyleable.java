/*
 * Gives short package-private aliases for the generated R.styleable entries, so code reading the
 * view's attributes need not spell the full generated names. The class holds only constants and
 * cannot be instantiated.
 */
package com.selnedor.ayu.ayuvisualizer;

import com.jiyyo.lyfe.R;

/**
 * Attribute ids of AyuVisualizerView: the {@code visualizer} declare-styleable and the index of
 * each attribute in it.
 */
final class AyuStyleable {

    /**
     * This is the array passed when obtaining styled attributes; each int below is an index into
     * the TypedArray it yields.
     */
    static final int[] visualizer = R.styleable.visualizer;
    static final int strokeWidth = R.styleable.visualizer_strokeWidth;
    static final int gridColor = R.styleable.visualizer_gridColor;
    static final int gridWidth = R.styleable.visualizer_gridWidth;
    static final int rowCount = R.styleable.visualizer_rowCount;
    static final int columnCount = R.styleable.visualizer_columnCount;
    static final int bufferColor = R.styleable.visualizer_bufferColor;
    static final int playedColor = R.styleable.visualizer_playedColor;
    static final int axisColor = R.styleable.visualizer_axisColor;
    static final int axisWidth = R.styleable.visualizer_axisWidth;
    static final int borderColor = R.styleable.visualizer_borderColor;
    static final int borderWidth = R.styleable.visualizer_borderWidth;
    static final int showGrid = R.styleable.visualizer_showGrid;

    private AyuStyleable() {
    }
}
