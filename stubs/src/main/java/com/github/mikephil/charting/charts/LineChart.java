// Stand-in for MPAndroidChart v3 (not on Maven Central): a chart of line data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;

import java.util.Collections;
import java.util.List;

public class LineChart extends BarLineChartBase {

    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected List<ChartData<?>> getLayers() {
        return data == null ? Collections.emptyList() : Collections.singletonList(data);
    }
}
