package com.selnedor.ayu.ayuvisualizer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws a line chart of DataPoints over an optional grid. Once drawData marks the window full,
 * addDataPoint trims the list from its head.
 */
public class AyuVisualizerView extends View {

    /**
     * One sample. time is a delta from the previous sample, not an absolute position. value is
     * mapped onto minY..maxY.
     */
    public static class DataPoint {
        double time; //time delta
        double value;

        public DataPoint(double time, double value) {
            this.time = time;
            this.value = value;
        }
    }


    private Drawable backDrawable; //optional background
    private Paint bufferPaint; //line paint for the buffered part
    private Paint playedPaint; //line paint for the played part
    private Paint gridPaint; //grid paint
    private Paint borderPaint;//horizontal center line paint
    private Paint axisPaint;//vertical center line paint

    private Paint currentPaint; //paint chosen for the segment being drawn

    private float strokeWidth = 10; //line stroke width
    /**
     * Field initializers run after the View super constructor, so getResources() works here. XML
     * attributes can override these values later.
     */
    private int gridColor = getResources().getColor(AyuColorRes.defaultGridColor);//get initial grid color
    private float gridWidth = 10; // grid line width
    private int rowCount = 9; // grid rows
    private int columnCount = 9; //grid columns

    private int bufferColor = getResources().getColor(AyuColorRes.defaultGridColor); //buffered line color.
    private int playedColor = getResources().getColor(AyuColorRes.defaultPlayedColor);

    private int axisColor = Color.BLACK;
    private float axisWidth = 10;

    private int borderColor = Color.BLACK;
    private float borderWidth = 10;

    private boolean showGrid = true;

    private ArrayList<DataPoint> dataPoints = new ArrayList<>();
    private int maxDataPoints = 40;
    private long maxY = 100;
    private long minY = 0;
    private long maxX = 100;
    private long minX = 0;
    private boolean windowFull = false;

    /**
     * 1000 / 60 is about 16.7, rounded up to 17.
     */
    private static final int FRAME_DELAY_MILLIS = 17;//about 60fps

    long currentTime = 0;
    long lastFrameTime = 0;



    public AyuVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    private void init() {
    }


    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                AyuStyleable.visualizer,
                defStyleAttr, 0);
        strokeWidth = attributes.getDimension(AyuStyleable.strokeWidth,strokeWidth);

        gridColor = attributes.getColor(AyuStyleable.gridColor, gridColor);

        gridWidth = attributes.getDimension(AyuStyleable.gridWidth, gridWidth);

        // The attribute counts interior grid lines, so the cell count is one more. For example, 4
        // gives rowCount 5 and lines at 1/5 to 4/5 of the height. Without the attribute, the
        // default 9 still becomes 10.
        rowCount = 1 + attributes.getInt(AyuStyleable.rowCount, rowCount);
        columnCount = 1 + attributes.getInt(AyuStyleable.columnCount, columnCount);

       bufferColor = attributes.getColor(AyuStyleable.bufferColor, bufferColor);
       playedColor = attributes.getColor(AyuStyleable.playedColor, playedColor);

        axisColor = attributes.getColor(AyuStyleable.axisColor, axisColor);

        axisWidth = attributes.getDimension(AyuStyleable.axisWidth, axisWidth);

        borderColor = attributes.getColor(AyuStyleable.borderColor, borderColor);
        borderWidth = attributes.getDimension(AyuStyleable.borderWidth, borderWidth);

        showGrid = attributes.getBoolean(AyuStyleable.showGrid, showGrid);

        // Kept so onDraw can repaint it inside the padding after the white fill covers it.
        backDrawable = getBackground();

        // The paints are built only after every attribute is read, so they pick up the configured
        // widths and colors.
        bufferPaint = new Paint();
        bufferPaint.setStyle(Paint.Style.STROKE);
        bufferPaint.setStrokeWidth(strokeWidth);
        bufferPaint.setColor(bufferColor);
        bufferPaint.setAntiAlias(true);

        playedPaint = new Paint();
        playedPaint.setStyle(Paint.Style.STROKE);
        playedPaint.setStrokeWidth(strokeWidth);
        playedPaint.setColor(playedColor);
        playedPaint.setAntiAlias(true);

       gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(gridWidth);
        gridPaint.setColor(gridColor);
        gridPaint.setAntiAlias(true);

       borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);

       axisPaint = new Paint();
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(axisWidth);
        axisPaint.setColor(axisColor);
        axisPaint.setAntiAlias(true);

        // The TypedArray must not be read after recycling.
        attributes.recycle();

        init();
    }

    /**
     * Until windowFull is set the list only grows. After that, each add drops the oldest point, so
     * the length stays fixed.
     */
    public void addDataPoint(DataPoint dataPoint){
        if(windowFull) {
            if (!dataPoints.isEmpty()) {
                dataPoints.remove(0);//remove head
            }
        }
            dataPoints.add(dataPoint);//add to tail
    }



   
    /**
     * Resetting windowFull lets the list grow again until drawData sees the deltas pass maxX.
     */
    public void clear(){
        dataPoints.clear();
        windowFull = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        currentTime = System.currentTimeMillis();
        long delay = currentTime - lastFrameTime;
        if (delay < FRAME_DELAY_MILLIS) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        lastFrameTime = currentTime;


        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();

        final int contentWidth = getWidth() - paddingLeft - paddingRight;
        final int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Float division keeps fractional steps, so lines do not drift from truncation.
        final float rowStep = contentHeight / (float) rowCount;
        final float columnStep = contentWidth / (float) columnCount;


        // Overwrites the background that View.draw painted before onDraw.
        canvas.drawRGB(255,255,255);

        if (backDrawable != null) {
            //draw background to left,top, (left + width,top + height);
            backDrawable.setBounds(paddingLeft, paddingTop,
                    paddingLeft + contentWidth, paddingTop + contentHeight);
            backDrawable.draw(canvas);
        }

        if(showGrid) {

            for (int i = 0; i < rowCount - 1; i++) {
                float y = (i + 1) * rowStep;
                canvas.drawLine(paddingLeft, paddingTop + y,
                        paddingLeft + contentWidth, paddingTop + y, gridPaint);
            }


            for (int i = 0; i < columnCount - 1; i++) {
                float x = (i + 1) * columnStep;
                canvas.drawLine(paddingLeft + x, paddingTop,
                        paddingLeft + x, paddingTop + contentHeight, gridPaint);
            }


            //horizontal center line
            canvas.drawLine(paddingLeft, paddingTop + (contentHeight / 2f) - 1,
                    paddingLeft + contentWidth, paddingTop + (contentHeight / 2f) - 1, borderPaint);

            //vertical center line
            canvas.drawLine(paddingLeft + (contentWidth / 2f) - 1, paddingTop,
                    paddingLeft + (contentWidth / 2f) - 1, paddingTop + contentHeight, axisPaint);


        }

        drawData(canvas, contentWidth, contentHeight);



    }

    private void drawData(Canvas canvas, int contentWidth, int contentHeight) {

        // With a single point the subList below is empty, so nothing is drawn.
        if(dataPoints.isEmpty()){
            return;
        }



        DataPoint p1 = dataPoints.get(0);
        double dx = 0;



        for (DataPoint point:dataPoints.subList(1, dataPoints.size())) {

            // Raised once the deltas walked so far exceed maxX. Points past that stay in the list
            // until addDataPoint trims the head.
            if(dx > maxX){
                windowFull = true;
            }

            // minX maps to the left padding and maxX to contentWidth plus the right padding. For
            // example, with range 0..100, width 1000 and no padding, 25 maps to 250.
            float x1 = (float)scale(dataPoints.get(0).time + dx,maxX, minX,
                    contentWidth + getPaddingRight(), getPaddingLeft()
                    );
            float x2 =  (float)scale(dataPoints.get(0).time + dx + point.time,maxX, minX,
                    contentWidth + getPaddingRight(), getPaddingLeft()
                    );

            // We need to transform data value to screen coordinates.
            float y1 = (float)scale(p1.value, minY, maxY,
                    contentHeight,
                    getPaddingTop());
            // Y is inverted: minY lands at contentHeight and maxY at the top padding. For example,
            // with range 0..100 over 500 px, 25 maps to 375.
            float y2 = (float)scale(point.value, minY, maxY,
                    contentHeight,
                    getPaddingTop());

            // A segment starting right of the content's middle uses the played paint, otherwise
            // the buffer paint. contentWidth/2 is integer division.
            if(x1 > contentWidth/2 + getPaddingLeft() ) {
                currentPaint = playedPaint;
            }
            else{
                currentPaint = bufferPaint;
            }

            // Segments starting at or past maxX are skipped. At exactly maxX the window is not yet
            // marked full.
            if(dx < maxX) {
                canvas.drawLine(x1, y1, x2, y2, currentPaint);
            }
            dx += point.time;

            p1 = point;
        }
    }

    // maps minValue to maxScreen and maxValue to minScreen
    private double scale(double value, double minValue, double maxValue, double maxScreen, double minScreen) {
        // If maxValue equals minValue, the double division yields infinity or NaN.
        return (value - minValue) * (minScreen - maxScreen) / (maxValue - minValue) + maxScreen;
    }

    public Drawable getBackDrawable() {
        return backDrawable;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getMaxDataPoints() {
        return maxDataPoints;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setBackDrawable(Drawable backDrawable) {
        this.backDrawable = backDrawable;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
        gridPaint.setColor(gridColor);
    }

    /**
     * Only the paint changes; the bufferColor field keeps its old value.
     */
    public void setBufferColor(int color){
        bufferPaint.setColor(color);
    }

    public void setPlayedColor(int color){
        playedPaint.setColor(color);
    }

    public void setGridWidth(float gridWidth) {
        this.gridWidth = gridWidth;
        gridPaint.setStrokeWidth(gridWidth);
    }

    public void setMaxDataPoints(int maxDataPoints) {
        this.maxDataPoints = maxDataPoints;
    }

    public void setMaxY(long maxY) {
        this.maxY = maxY;
    }

    public void setMinY(long minY) {
        this.minY = minY;
    }

    public void setMaxX(long maxX) {
        this.maxX = maxX;
    }

    public void setMinX(long minX) {
        this.minX = minX;
    }
}
