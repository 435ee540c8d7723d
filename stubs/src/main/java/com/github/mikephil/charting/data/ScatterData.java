// Stand-in for MPAndroidChart v3 (not on Maven Central): the scatter sets of a chart.
package com.github.mikephil.charting.data;

public class ScatterData extends ChartData<ScatterDataSet> {

    public ScatterData(ScatterDataSet... sets) {
        super(sets);
    }
}
