// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): the view that shows a chart. The library renders in a WebView; this one draws the pie's slices and its
// title itself and tells the chart's click listener which row a tap hit.
package com.anychart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.listener.Event;
import com.anychart.charts.Pie;

import java.util.HashMap;
import java.util.Map;

/**
 * Only a Pie can be set here, and its label and legend settings are never drawn. Slice colours
 * come from a fixed six-colour palette rather than the library's theme.
 */
public class AnyChartView extends View {
    private static final int[] PALETTE = {0xFF64B5F6, 0xFF1976D2, 0xFFEF6C00, 0xFFFFD54F, 0xFF455A64, 0xFF96A6A6};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Pie chart;

    public AnyChartView(Context context) {
        super(context);
    }

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChart(Pie chart) {
        this.chart = chart;
        invalidate();
    }

    private double total() {
        double sum = 0;
        for (DataEntry row : chart.getData()) {
            sum += value(row);
        }
        return sum;
    }

    private static double value(DataEntry row) {
        Object value = row.getValue("value");
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private RectF box() {
        float titleSpace = 24 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight() - titleSpace);
        float left = (getWidth() - size) / 2;
        return new RectF(left, titleSpace, left + size, titleSpace + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chart == null) {
            return;
        }
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        canvas.drawText(chart.getTitle(), getWidth() / 2f, paint.getTextSize(), paint);
        double total = total();
        if (total <= 0) {
            return;
        }
        float angle = -90f;
        RectF box = box();
        for (int i = 0; i < chart.getData().size(); i++) {
            float sweep = (float) (value(chart.getData().get(i)) / total * 360);
            paint.setColor(PALETTE[i % PALETTE.length]);
            canvas.drawArc(box, angle, sweep, true, paint);
            angle += sweep;
        }
    }

    /**
     * In this stub the click listener is called from Java when a touch is released inside the
     * pie's circle, while the library delivers chart clicks from its WebView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chart == null || chart.getOnClickListener() == null || event.getAction() != MotionEvent.ACTION_UP) {
            return chart != null;
        }
        RectF box = box();
        float dx = event.getX() - box.centerX();
        float dy = event.getY() - box.centerY();
        double total = total();
        if (total <= 0 || Math.hypot(dx, dy) > box.width() / 2) {
            return true;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        double start = 0;
        for (DataEntry row : chart.getData()) {
            double sweep = value(row) / total * 360;
            if (angle < start + sweep) {
                Map<String, String> fields = new HashMap<>();
                for (String field : chart.getOnClickListener().getFields()) {
                    Object value = row.getValue(field);
                    fields.put(field, value == null ? null : String.valueOf(value));
                }
                chart.getOnClickListener().onClick(new Event(fields));
                performClick();
                break;
            }
            start += sweep;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
