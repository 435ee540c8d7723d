/*
 * Shows a combined chart of twelve monthly bars with a smoothed line over them. onCreate
 * configures the chart and its axes, builds the line and bar data sets, merges them into one
 * CombinedData and hands it to the chart. The bar heights are fixed, while each line point is a
 * fresh random value in [5, 20), so the line differs every time the screen is created.
 */
package com.belrarix.mrep.screens;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.CombinedChart;
import com.belrarix.mrep.R;

import java.util.ArrayList;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class CombineChart extends BaseActivity {

    private CombinedChart chart;
    private final int monthCount = 12;
    protected Typeface typeface;

    protected String[] months = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    protected String[] parties = new String[]{
            "Party A", "Party B", "Party C", "Party D", "Party E", "Party F", "Party G", "Party H",
            "Party I", "Party J", "Party K", "Party L", "Party M", "Party N", "Party O",
            "Party P", "Party Q", "Party R", "Party S", "Party T", "Party U", "Party V", "Party W",
            "Party X", "Party Y", "Party Z"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combine_chart);

        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        chart = (CombinedChart) findViewById(R.id.chart1);
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition( XAxis.XAxisPosition.BOTH_SIDED);
        // Starting the x axis at -1 leaves room left of the first bar, which spans -0.375 to
        // 0.375.
        xAxis.setAxisMinimum(-1f);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Wraps any x value into a month index, negative ones included. For -1, -1 % 12 is
                // -1; adding 12 gives 11, and 11 % 12 is 11, so the label is Dec. For 13 the
                // result is 1, so the label is Feb.
                return months[((int) value % months.length + months.length) % months.length];
            }
        });

        CombinedData data = new CombinedData();
        data.setData(createLineData());
        data.setData(createBarData());
        data.setValueTypeface(typeface);

        // The maximum is read from the merged data, so it covers the line points as well as the
        // bars. The last line point sits at 11.5, which gives an axis maximum of 11.75.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);

        chart.setData(data);
        chart.invalidate();
    }

    private BarData createBarData() {

        ArrayList<BarEntry> entries = new ArrayList<>();

            // Bars sit at the whole x values 0 to 11, one per month label.
            entries.add(new BarEntry(0, 25));
            entries.add(new BarEntry(1, 26));
            entries.add(new BarEntry(2, 15));
            entries.add(new BarEntry(3, 12));
            entries.add(new BarEntry(4, 20));
            entries.add(new BarEntry(5, 14));
            entries.add(new BarEntry(6, 0));
            entries.add(new BarEntry(7, 5));
            entries.add(new BarEntry(8, 10));
            entries.add(new BarEntry(9, 3));
            entries.add(new BarEntry(10, 7));
            entries.add(new BarEntry(11, 10));

        BarDataSet set = new BarDataSet(entries, "Bar 1");
        set.setColor(0xff00ff00);
        set.setValueTextColor(Color.rgb(60, 220, 78));
        set.setValueTextSize(10f);

        BarData d = new BarData(set);
        // Each bar is 0.75 wide, so the bar at x covers x - 0.375 to x + 0.375.
        d.setBarWidth( 0.75f);

        return d;
    }

    private LineData createLineData() {

        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<Entry>();

        // Points sit at index + 0.5, halfway between neighbouring bars, so the twelve points run
        // from 0.5 to 11.5.
        for (int index = 0; index < 12; index++)
            entries.add(new Entry(index + 0.5f, getRandom(15, 5)));

        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.rgb(240, 238, 70));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(240, 238, 70));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(240, 238, 70));
        // The line is measured against the left axis, which, like the right one, starts at zero.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        d.addDataSet(set);

        return d;
    }


    /**
     * Returns a value from startsfrom up to but not including startsfrom + range, because
     * Math.random() lies in [0, 1). For example, getRandom(15, 5) gives values in [5, 20).
     */
    protected float getRandom(float range, float startsfrom) {
        return (float) (Math.random() * range) + startsfrom;
    }
}
