// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served): a bar chart with x and y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Like drawGridBackground and pinchZoom, this is only stored here: no drawing or touch code
     * reads any of the three, while MPAndroidChart uses them.
     */
    protected boolean drawBarShadow;
    protected boolean drawValueAboveBar = true;
    protected boolean drawGridBackground;
    protected boolean pinchZoom;
    protected boolean fitBars;
    protected int maxVisibleValueCount = 100;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Draws each entry as a bar; a horizontal chart lays the bars along the y direction. */
    protected void drawBars(Canvas canvas, boolean horizontal) {
        // Only bars and value labels are drawn here, while MPAndroidChart's bar charts also draw
        // axes, grid lines, the legend and the description.
        if (data == null || data.getDataSetCount() == 0) {
            drawNoData(canvas);
            return;
        }
        float left = getPaddingLeft() + offsetLeft;
        float top = getPaddingTop() + offsetTop;
        float width = getWidth() - getPaddingRight() - offsetRight - left;
        float height = getHeight() - getPaddingBottom() - offsetBottom - top;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (int i = 0; i < data.getDataSetByIndex(s).getEntryCount(); i++) {
                float x = data.getDataSetByIndex(s).getEntryForIndex(i).getX();
                xMin = Math.min(xMin, x);
                xMax = Math.max(xMax, x);
            }
        }
        if (xMin > xMax) {
            drawNoData(canvas);
            return;
        }
        float barWidth = data.getBarWidth();
        float from = xMin - (fitBars ? barWidth / 2 : 0);
        float to = xMax + (fitBars ? barWidth / 2 : 1);
        float yMin = Math.min(axisLeft.getAxisMinimum(data.getYMin()), 0f);
        float yMax = Math.max(data.getYMax(), yMin + 1f);
        float along = horizontal ? height : width;
        float across = horizontal ? width : height;
        boolean drawValues = countEntries() <= maxVisibleValueCount;
        textPaint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
        textPaint.setColor(data.getValueTextColor());
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (int i = 0; i < data.getDataSetByIndex(s).getEntryCount(); i++) {
                float x = data.getDataSetByIndex(s).getEntryForIndex(i).getX();
                float y = data.getDataSetByIndex(s).getEntryForIndex(i).getY() * phaseY;
                float start = (x - barWidth / 2 - from) / (to - from) * along;
                float end = (x + barWidth / 2 - from) / (to - from) * along;
                float length = (y - yMin) / (yMax - yMin) * across;
                paint.setColor(data.getDataSetByIndex(s).getColor(i));
                if (horizontal) {
                    canvas.drawRect(left, top + start, left + length, top + end, paint);
                    // drawValueAboveBar is ignored here, so labels always sit beyond the bar's
                    // end, whereas MPAndroidChart puts them inside the bar when it is false.
                    if (drawValues) {
                        canvas.drawText(data.format(y), left + length + 4, top + (start + end) / 2, textPaint);
                    }
                } else {
                    canvas.drawRect(left + start, top + height - length, left + end, top + height, paint);
                    if (drawValues) {
                        canvas.drawText(data.format(y), left + start, top + height - length - 4, textPaint);
                    }
                }
            }
        }
    }

    private int countEntries() {
        int count = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            count += data.getDataSetByIndex(s).getEntryCount();
        }
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas, false);
    }
}
