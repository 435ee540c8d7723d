// Stand-in for MPAndroidChart v3 (not on Maven Central): a chart of scatter data; the project
// uses its mark shapes (for scatter sets in a combined chart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.ScatterData;

import java.util.Collections;
import java.util.List;

public class ScatterChart extends BarLineChartBase {

    public enum ScatterShape {
        SQUARE, CIRCLE
    }

    private ScatterData data;

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ScatterData data) {
        this.data = data;
        invalidate();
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
