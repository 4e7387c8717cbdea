// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): draws each
// series' entries joined by a line in the series' colour, with circles and values where the series
// asks for them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (!shown(entry.getX())) {
                    break;
                }
                if (i == 0) {
                    path.moveTo(pixelX(entry.getX()), pixelY(entry.getY()));
                } else {
                    path.lineTo(pixelX(entry.getX()), pixelY(entry.getY()));
                }
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (!shown(entry.getX())) {
                    break;
                }
                float x = pixelX(entry.getX());
                float y = pixelY(entry.getY());
                // The circle radius is fixed at 3 dp here, where the library uses the set's own
                // circle radius.
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getColor());
                    canvas.drawCircle(x, y, dp(3f), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    // The value text colour and size are fixed here, where the library takes them
                    // from the set.
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(dp(9f));
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTypeface(set.getValueTypeface());
                    canvas.drawText(valueText(set, entry.getY()), x, y - dp(5f), paint);
                    paint.setTypeface(null);
                }
            }
        }
    }
}
