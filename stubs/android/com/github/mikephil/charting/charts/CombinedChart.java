// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served): only what the app calls.
// A view that keeps the CombinedData set on it and draws it simply: bars, then lines, over the axes' range
// (from the data unless set), with the x axis' labels along the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private CombinedData data;

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * density);
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public CombinedData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<DataSet<?>> sets = new ArrayList<>();
        if (data != null && data.getBarData() != null) sets.addAll(data.getBarData().getDataSets());
        if (data != null && data.getLineData() != null) sets.addAll(data.getLineData().getDataSets());
        float half = data != null && data.getBarData() != null ? data.getBarData().getBarWidth() / 2 : 0;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (DataSet<?> set : sets) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX() - half);
                xMax = Math.max(xMax, e.getX() + half);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) xMin = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) xMax = xAxis.getAxisMaximum();
        if (!Float.isNaN(axisLeft.getAxisMinimum())) yMin = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) yMax = axisLeft.getAxisMaximum();
        if (xMin >= xMax || yMin >= yMax) return;
        float left = getPaddingLeft(), top = getPaddingTop() + paint.getTextSize();
        float w = getWidth() - getPaddingRight() - left;
        float bottom = getHeight() - getPaddingBottom() - paint.getTextSize() * 1.5f;
        float sx = w / (xMax - xMin), sy = (bottom - top) / (yMax - yMin);
        paint.setTextAlign(Paint.Align.CENTER);
        for (DataSet<?> set : sets) {
            paint.setColor(set.getColor());
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - xMin) * sx, y = bottom - (e.getY() - yMin) * sy;
                if (set instanceof BarDataSet) {
                    canvas.drawRect(x - half * sx, Math.min(y, bottom), x + half * sx, Math.max(y, bottom), paint);
                } else if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (set.isDrawValuesEnabled()) canvas.drawText(String.valueOf(e.getY()), x, y - 2 * density, paint);
            }
            if (set instanceof LineDataSet) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((LineDataSet) set).getLineWidth() * density);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, left + w, bottom, paint);
        int step = Math.max(1, (int) Math.ceil((xMax - xMin) / 8));
        for (int i = (int) Math.ceil(xMin); i <= xMax; i += step) {
            String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getAxisLabel(i, xAxis) : String.valueOf(i);
            canvas.drawText(label, left + (i - xMin) * sx, bottom + paint.getTextSize() * 1.2f, paint);
        }
    }
}
