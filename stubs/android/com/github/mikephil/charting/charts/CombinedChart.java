// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served): only what the app calls.
// A view that keeps the CombinedData set on it and draws it simply: each line series as a line with a dot
// per entry and its value above, scaled to the data's range (y from 0), and the x values along the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class CombinedChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private CombinedData data;

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart writes its no-data text, by
        // default "No chart data available.".
        if (data == null || data.getLineData() == null) return;
        List<LineDataSet> sets = data.getLineData().getDataSets();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = 0;
        for (LineDataSet set : sets) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        float text = paint.getTextSize(), margin = 4 * density;
        float left = getPaddingLeft() + 2 * text, w = getWidth() - getPaddingRight() - text * 2 - left;
        float top = getPaddingTop() + 2 * text, bottom = getHeight() - getPaddingBottom() - 2 * text;
        float sx = xMax > xMin ? w / (xMax - xMin) : 0, sy = yMax > 0 ? (bottom - top) / yMax : 0;
        paint.setColor(Color.GRAY);
        // Only an x axis line with labels is drawn here; MPAndroidChart by default also draws y
        // axes with labels, grid lines, a legend and a description label.
        canvas.drawLine(left - margin, bottom, left + w + margin, bottom, paint);
        int step = Math.max(1, (int) Math.ceil((xMax - xMin) / 8));
        for (int i = (int) Math.ceil(xMin); i <= xMax; i += step) {
            canvas.drawText(String.valueOf(i), left + (i - xMin) * sx, bottom + text * 1.5f, paint);
        }
        for (LineDataSet set : sets) {
            paint.setColor(set.getColor());
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - xMin) * sx, y = bottom - e.getY() * sy;
                if (path.isEmpty()) path.moveTo(x, y);
                else path.lineTo(x, y);
                canvas.drawCircle(x, y, 3 * density, paint);
                canvas.drawText(String.valueOf(e.getY()), x, y - margin, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
