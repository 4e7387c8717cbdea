// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts): draws each series'
// entries as bars of the data's bar width, their values above them; several series can be grouped.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    /**
     * Stored only; in MPAndroidChart it makes a highlight cover the whole stacked bar.
     */
    private boolean highlightFullBarEnabled;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    /** Groups the n-th bars of the series side by side, from fromX on (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        getData().groupBars(fromX, groupSpace, barSpace);
        setData(getData());
    }

    @Override
    protected float xSpace() {
        return getData() == null ? 0f : getData().getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (!shown(entry.getX())) {
                    continue;
                }
                float top = pixelY(Math.max(entry.getY(), baseY()));
                float bottom = pixelY(Math.min(entry.getY(), baseY()));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(pixelX(entry.getX() - half), top, pixelX(entry.getX() + half), bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    // Labels here are always dark grey and 9dp, ignoring the data set's value
                    // colour and size that MPAndroidChart uses.
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(dp(9f));
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTypeface(set.getValueTypeface());
                    canvas.drawText(valueText(set, entry.getY()), pixelX(entry.getX()), top - dp(3f), paint);
                    paint.setTypeface(null);
                }
            }
        }
    }
}
