// Stand-in for MPAndroidChart v3 (not on Maven Central): bars, lines and marks in one chart,
// drawn in the order set with setDrawOrder (later layers over earlier ones).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends BarLineChartBase {

    public enum DrawOrder {
        BAR, LINE, SCATTER
    }

    private CombinedData data;
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public CombinedData getData() {
        return data;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) this.drawOrder = order;
        invalidate();
    }

    /** Whether a grey shadow fills the space above each bar. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
        invalidate();
    }

    /**
     * Whether a touch highlights a whole stacked bar. The stand-in neither stacks bars nor
     * highlights on touch, so there is nothing to switch.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected List<ChartData<?>> getLayers() {
        List<ChartData<?>> layers = new ArrayList<>();
        if (data == null) return layers;
        for (DrawOrder order : drawOrder) {
            ChartData<?> layer = order == DrawOrder.BAR ? data.getBarData()
                    : order == DrawOrder.LINE ? data.getLineData() : data.getScatterData();
            if (layer != null) layers.add(layer);
        }
        return layers;
    }
}
