package com.belrarix.mrep.screens;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.CombinedChart;
import com.belrarix.mrep.R;

import java.util.ArrayList;

import o4.h_2;
import o4.i_2;

import p4.b_2;
import p4.k_2;
import p4.m_2;
import p4.n_2;
import p4.o_2;

import q4.e_2;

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
        chart.getDescription().g(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        o4.a_2 rightAxis = chart.getAxisRight();
        rightAxis.F(false);
        rightAxis.E(0f);

        o4.a_2 leftAxis = chart.getAxisLeft();
        leftAxis.F(false);
        leftAxis.E(0f);

        h_2 xAxis = chart.getXAxis();
        xAxis.N( h_2.a_2.BOTH_SIDED);
        xAxis.E(-1f);
        xAxis.I(new e_2() {

            @Override
            public String d(float value) {
                return months[(int) value % months.length];
            }
        });

        k_2 data = new k_2();
        data.D(createLineData());
        data.C(createBarData());
        data.t(typeface);

        xAxis.D(data.m() + 0.25f);

        chart.setData(data);
        chart.invalidate();
    }

    private p4.a_2 createBarData() {

        ArrayList<p4.c_2> entries = new ArrayList<>();

            entries.add(new p4.c_2(0, 25));
            entries.add(new p4.c_2(1, 26));
            entries.add(new p4.c_2(2, 15));
            entries.add(new p4.c_2(3, 12));
            entries.add(new p4.c_2(4, 20));
            entries.add(new p4.c_2(5, 14));
            entries.add(new p4.c_2(6, 0));
            entries.add(new p4.c_2(7, 5));
            entries.add(new p4.c_2(8, 10));
            entries.add(new p4.c_2(9, 3));
            entries.add(new p4.c_2(10, 7));
            entries.add(new p4.c_2(11, 10));

        b_2 set = new b_2(entries, "Bar 1");
        set.t0(0xff00ff00);
        set.w0(Color.rgb(60, 220, 78));
        set.x0(10f);

        p4.a_2 d = new p4.a_2(set);
        d.v( 0.75f);

        return d;
    }

    private n_2 createLineData() {

        n_2 d = new n_2();

        ArrayList<m_2> entries = new ArrayList<m_2>();

        for (int index = 0; index < 12; index++)
            entries.add(new m_2(index + 0.5f, getRandom(15, 5)));

        o_2 set = new o_2(entries, "Line DataSet");
        set.t0(Color.rgb(240, 238, 70));
        set.F0(2.5f);
        set.H0(Color.rgb(240, 238, 70));
        set.I0(5f);
        set.E0(Color.rgb(240, 238, 70));
        set.J0(o_2.a_2.CUBIC_BEZIER);
        set.v0(true);
        set.x0(10f);
        set.w0(Color.rgb(240, 238, 70));
        set.s0(i_2.a_2.LEFT);

        d.a(set);

        return d;
    }


    protected float getRandom(float range, float startsfrom) {
        return (float) (Math.random() * range) + startsfrom;
    }
}
