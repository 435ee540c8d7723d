// Stand-in for MPAndroidChart v3 (not on Maven Central): entries joined by a line, straight or
// smoothed, with a circle at each point.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private float lineWidth = 1f;
    private int circleColor;
    private float circleRadius = 4f;
    private int fillColor;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        circleColor = getColor();
        fillColor = getColor();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** The width in dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** The radius in dp. */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** The colour inside each point's circle. */
    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
