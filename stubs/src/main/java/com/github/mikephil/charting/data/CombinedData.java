// Stand-in for MPAndroidChart v3 (not on Maven Central): bar, line and scatter data drawn in one
// chart.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class CombinedData {

    private BarData barData;
    private LineData lineData;
    private ScatterData scatterData;
    private Typeface valueTypeface;

    public void setData(BarData data) {
        this.barData = data;
        applyTypeface(data);
    }

    public void setData(LineData data) {
        this.lineData = data;
        applyTypeface(data);
    }

    public void setData(ScatterData data) {
        this.scatterData = data;
        applyTypeface(data);
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    /** Sets the typeface of the values of every set, including sets added later. */
    public void setValueTypeface(Typeface typeface) {
        this.valueTypeface = typeface;
        for (ChartData<?> data : getAllData()) applyTypeface(data);
    }

    private void applyTypeface(ChartData<?> data) {
        if (valueTypeface != null && data != null) data.setValueTypeface(valueTypeface);
    }

    public List<ChartData<?>> getAllData() {
        List<ChartData<?>> all = new ArrayList<>();
        if (barData != null) all.add(barData);
        if (lineData != null) all.add(lineData);
        if (scatterData != null) all.add(scatterData);
        return all;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (ChartData<?> data : getAllData()) min = Math.min(min, data.getXMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    /** The highest x over bar, line and scatter data. */
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (ChartData<?> data : getAllData()) max = Math.max(max, data.getXMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (ChartData<?> data : getAllData()) min = Math.min(min, data.getYMin(axis));
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (ChartData<?> data : getAllData()) max = Math.max(max, data.getYMax(axis));
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
