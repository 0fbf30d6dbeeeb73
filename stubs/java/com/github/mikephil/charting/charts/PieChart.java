// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served): a pie chart drawing one slice per entry, optionally with a hole and percentages.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    /**
     * drawCenterText and rotationEnabled are only stored: this stub draws no centre text and does
     * not rotate on touch, unlike MPAndroidChart.
     */
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getYValueSum() <= 0f) {
            drawNoData(canvas);
            return;
        }
        float left = getPaddingLeft() + offsetLeft;
        float top = getPaddingTop() + offsetTop;
        float width = getWidth() - getPaddingRight() - offsetRight - left;
        float height = getHeight() - getPaddingBottom() - offsetBottom - top;
        float radius = Math.min(width, height) / 2f;
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        IPieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        float angle = rotationAngle;
        textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        textPaint.setTextSize(entryLabelTextSize * getResources().getDisplayMetrics().density);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getY();
            float sweep = value / sum * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle + set.getSliceSpace() / 2, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            // Each slice shows its formatted value in the entry-label colour and size, and no
            // PieEntry label is drawn, while MPAndroidChart draws entry labels and values as
            // separate texts with their own styles.
            if (entryLabelTextSize > 0f) {
                double middle = Math.toRadians(angle + sweep / 2);
                float labelRadius = radius * (drawHole ? (1 + holeRadius / 100f) / 2 : 0.6f);
                textPaint.setColor(entryLabelColor);
                canvas.drawText(data.format(usePercentValues ? value / sum * 100f : value),
                        cx + (float) (labelRadius * Math.cos(middle)), cy + (float) (labelRadius * Math.sin(middle)), textPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
    }
}
