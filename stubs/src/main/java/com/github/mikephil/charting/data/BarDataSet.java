// Stand-in for MPAndroidChart v3 (not on Maven Central): entries drawn as bars from zero.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
