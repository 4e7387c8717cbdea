// Stand-in for MPAndroidChart's Chart and BarLineChartBase (com.github.mikephil.charting.charts): a
// plain view that keeps its data and draws it between an x axis and a left (and right) y axis,
// with legend and description; zoomed in, a horizontal drag moves along the data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View directly in this stub, whereas the library's BarLineChartBase extends Chart, which
 * is a ViewGroup.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>>
        extends View {

    private T data;

    private Description description = new Description();

    private final Legend legend = new Legend();

    private final XAxis xAxis = new XAxis();

    private final YAxis axisLeft = new YAxis();

    private final YAxis axisRight = new YAxis();

    private boolean drawGridBackground;

    private boolean pinchZoom;

    private boolean doubleTapToZoomEnabled = true;

    private boolean highlightPerTapEnabled = true;

    private boolean highlightPerDragEnabled = true;

    private boolean scaleYEnabled = true;

    /** How far the chart is zoomed in, 1 showing all of the data, and the least it may be. */
    private float scaleX = 1f;

    private float scaleY = 1f;

    private float minScaleX = 1f;

    private float minScaleY = 1f;

    /** The part of the x range scrolled past on the left, in x units. */
    private float offsetX;

    private float phaseX = 1f;

    private float lastTouchX;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final RectF content = new RectF();

    private float visibleXMin;

    private float visibleXMax;

    private float visibleYMin;

    private float visibleYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        clampOffset();
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data; the chart then says it has none. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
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

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Only stored in this stub, which has no pinch zoom. The library uses the flag to zoom both
     * axes together on a pinch.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /**
     * Only stored in this stub, where a double tap does nothing. The library zooms in on a double
     * tap while this is on.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    /**
     * This flag and the next are stored but never read, since taps and drags highlight nothing in
     * this stub. The library highlights the touched value.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /**
     * Not read in this stub. In the library it stops touch gestures from scaling the y axis.
     */
    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** The least zoom: at 3, a third of the x range shows at a time. */
    public void setScaleMinima(float scaleX, float scaleY) {
        minScaleX = Math.max(1f, scaleX);
        minScaleY = Math.max(1f, scaleY);
        this.scaleX = Math.max(this.scaleX, minScaleX);
        this.scaleY = Math.max(this.scaleY, minScaleY);
        clampOffset();
        invalidate();
    }

    /** Zooms by the given factors about the middle of what shows, never below the least zoom. */
    public void zoomToCenter(float scaleX, float scaleY) {
        float range = xRangeMax() - xRangeMin();
        float centre = offsetX + range / this.scaleX / 2f;
        this.scaleX = Math.max(minScaleX, this.scaleX * scaleX);
        this.scaleY = Math.max(minScaleY, this.scaleY * scaleY);
        offsetX = centre - range / this.scaleX / 2f;
        clampOffset();
        invalidate();
    }

    /** Draws the data in from the left over the given time. */
    public void animateX(int durationMillis, final Easing.EasingOption option) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = Easing.ease(option, (Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.start();
    }

    /** How far the data reaches beyond its entries' x values on each side (half a bar). */
    protected float xSpace() {
        return 0f;
    }

    private float xRangeMin() {
        return data == null ? 0f : data.getXMin() - xSpace();
    }

    private float xRangeMax() {
        return data == null ? 1f : data.getXMax() + xSpace();
    }

    private void clampOffset() {
        float range = xRangeMax() - xRangeMin();
        offsetX = Math.max(0f, Math.min(offsetX, range - range / scaleX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleX <= 1f || content.width() <= 0f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float visible = (xRangeMax() - xRangeMin()) / scaleX;
                offsetX -= (event.getX() - lastTouchX) / content.width() * visible;
                lastTouchX = event.getX();
                clampOffset();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The screen x of an x value. */
    protected float pixelX(float x) {
        return content.left + (x - visibleXMin) / (visibleXMax - visibleXMin) * content.width();
    }

    /** The screen y of a y value. */
    protected float pixelY(float y) {
        return content.bottom - (y - visibleYMin) / (visibleYMax - visibleYMin) * content.height();
    }

    /** The y value the bars stand on: 0, or the nearest visible end. */
    protected float baseY() {
        return Math.max(visibleYMin, Math.min(0f, visibleYMax));
    }

    /** Whether an x value is drawn yet while the data comes in from the left. */
    protected boolean shown(float x) {
        return x <= visibleXMin + phaseX * (visibleXMax - visibleXMin) || phaseX >= 1f;
    }

    /** The text drawn for a value of the set. */
    protected String valueText(IDataSet<? extends Entry> set, float value) {
        ValueFormatter formatter = set.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value) : new ValueFormatter().getFormattedValue(value);
    }

    /** Draws each data set within the content area. */
    protected abstract void drawData(Canvas canvas, T data);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTypeface(null);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // The y range: the fixed ends or the data's, the top a tenth above the highest value
        float dataYMin = Math.min(0f, data.getYMin());
        float dataYMax = data.getYMax() + Math.abs(data.getYMax() - dataYMin) * 0.1f;
        float yMin = axisLeft.getAxisMinimum(dataYMin);
        float yMax = axisLeft.getAxisMaximum(dataYMax);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        visibleYMin = yMin;
        visibleYMax = yMin + (yMax - yMin) / scaleY;
        float range = xRangeMax() - xRangeMin();
        if (range <= 0f) {
            range = 1f;
        }
        visibleXMin = xRangeMin() + offsetX;
        visibleXMax = visibleXMin + range / scaleX;

        float[] yLabels = steps(visibleYMin, visibleYMax, axisLeft.getGranularity(), 5);
        float[] xLabels = steps(visibleXMin, visibleXMax, xAxis.getGranularity(), 6);

        // The content area: room for the y labels, the x labels, the legend and the description
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float labelHeight = paint.getFontSpacing();
        float left = dp(4f);
        if (axisLeft.isEnabled()) {
            left += widest(yLabels, axisLeft) + dp(4f);
        }
        float right = getWidth() - dp(8f);
        if (axisRight.isEnabled()) {
            right -= widest(yLabels, axisRight) + dp(4f);
        }
        float top = dp(8f);
        float bottom = getHeight() - dp(4f);
        paint.setTextSize(dp(legend.getTextSize()));
        List<float[]> legendRows = legendLayout(right - left);
        float legendHeight = legend.isEnabled() ? legendRows.size() * paint.getFontSpacing() + dp(4f) : 0f;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legendHeight;
        } else {
            bottom -= legendHeight;
        }
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= labelHeight + dp(4f);
            } else {
                top += labelHeight + dp(4f);
            }
        }
        content.set(left, top, right, bottom);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas, xLabels, yLabels, labelHeight);

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas, data);
        canvas.restore();

        drawLegend(canvas, legendRows, legendHeight);
        if (description != null && description.isEnabled() && description.getText() != null
                && !description.getText().isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom - dp(4f), paint);
        }
    }

    /** Label values from min to max: a round step, no finer than the granularity. */
    private static float[] steps(float min, float max, float granularity, int count) {
        float raw = (max - min) / count;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float step = magnitude;
        for (float factor : new float[] {1f, 2f, 5f, 10f}) {
            step = factor * magnitude;
            if (step >= raw) {
                break;
            }
        }
        step = Math.max(step, granularity);
        List<Float> values = new ArrayList<>();
        for (float value = (float) Math.ceil(min / step) * step; value <= max + step * 1e-3f; value += step) {
            values.add(value);
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    private float widest(float[] values, AxisBase axis) {
        float widest = 0f;
        for (float value : values) {
            widest = Math.max(widest, paint.measureText(axis.getValueFormatter().getAxisLabel(value, axis)));
        }
        return widest;
    }

    private void drawAxes(Canvas canvas, float[] xLabels, float[] yLabels, float labelHeight) {
        paint.setStrokeWidth(dp(0.5f));
        for (float value : yLabels) {
            float y = pixelY(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setPathEffect(axisLeft.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
                paint.setPathEffect(null);
            }
            paint.setColor(Color.GRAY);
            paint.setTextSize(dp(axisLeft.getTextSize()));
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(value, axisLeft),
                        content.left - dp(4f), y + labelHeight / 3f, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getValueFormatter().getAxisLabel(value, axisRight),
                        content.right + dp(4f), y + labelHeight / 3f, paint);
            }
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (float value : xLabels) {
            float x = pixelX(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setPathEffect(xAxis.getGridDashPathEffect());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
                paint.setPathEffect(null);
            }
            if (xAxis.isEnabled()) {
                paint.setColor(Color.GRAY);
                paint.setTextSize(dp(xAxis.getTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(value, xAxis), x,
                        bottom ? content.bottom + labelHeight : content.top - dp(4f), paint);
            }
        }
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled()) {
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
    }

    /** The legend's rows: for each, the widths of its entries; wrapping only when enabled. */
    private List<float[]> legendLayout(float width) {
        List<float[]> rows = new ArrayList<>();
        List<Float> row = new ArrayList<>();
        float used = 0f;
        for (IDataSet<? extends Entry> set : data == null ? new ArrayList<IDataSet<? extends Entry>>()
                : new ArrayList<IDataSet<? extends Entry>>(data.getDataSets())) {
            float entryWidth = paint.getFontSpacing() + dp(4f) + paint.measureText(String.valueOf(set.getLabel())) + dp(8f);
            if (legend.isWordWrapEnabled() && !row.isEmpty() && used + entryWidth > width) {
                rows.add(toArray(row));
                row = new ArrayList<>();
                used = 0f;
            }
            row.add(entryWidth);
            used += entryWidth;
        }
        rows.add(toArray(row));
        return rows;
    }

    private static float[] toArray(List<Float> values) {
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    private void drawLegend(Canvas canvas, List<float[]> rows, float height) {
        if (!legend.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = paint.getFontSpacing();
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(4f) : getHeight() - height;
        int index = 0;
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (float[] row : rows) {
            float x = content.left;
            for (float entryWidth : row) {
                IDataSet<? extends Entry> set = sets.get(index++);
                float square = lineHeight * 0.7f;
                paint.setColor(set.getColor());
                canvas.drawRect(x, y + (lineHeight - square) / 2f, x + square, y + (lineHeight + square) / 2f, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(String.valueOf(set.getLabel()), x + square + dp(4f), y + lineHeight * 0.75f, paint);
                x += entryWidth;
            }
            y += lineHeight;
        }
    }
}
