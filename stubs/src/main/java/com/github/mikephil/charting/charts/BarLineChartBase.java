// Stand-in for MPAndroidChart v3 (not on Maven Central): a chart view with an x axis, a left and
// a right y axis, and data drawn as bars, lines or marks in a given order. It draws the grid, the
// axis labels (through the axis' formatter), the data and, where a set asks for it, the values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;

import java.util.List;

public abstract class BarLineChartBase extends View {

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground = true;
    boolean drawBarShadow;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private final RectF content = new RectF();
    private float xMin, xMax, leftMin, leftMax, rightMin, rightMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10f * density);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    /** Removes the data; the chart then shows a "No chart data available." text. */
    public abstract void clear();

    /** The data to draw, in drawing order; empty when the chart has no data. */
    protected abstract List<ChartData<?>> getLayers();

    private float dp(float v) {
        return v * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<ChartData<?>> layers = getLayers();
        if (layers.isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeRanges(layers);
        boolean labelsBottom = xAxis.isEnabled() && xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        boolean labelsTop = xAxis.isEnabled() && xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        float labelSpace = xAxis.getLabelRotationAngle() % 180 != 0 ? dp(40) : dp(16);
        content.set(getPaddingLeft() + (axisLeft.isEnabled() ? dp(32) : dp(8)),
                getPaddingTop() + (labelsTop ? labelSpace : dp(8)),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? dp(32) : dp(8)),
                getHeight() - getPaddingBottom() - (labelsBottom ? labelSpace : dp(8)));
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas, labelsBottom, labelsTop);
        drawYAxis(canvas, axisLeft, leftMin, leftMax, content.left, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, rightMin, rightMax, content.right, Paint.Align.LEFT);

        canvas.save();
        canvas.clipRect(content);
        for (ChartData<?> layer : layers) {
            if (layer instanceof BarData) drawBars(canvas, (BarData) layer);
            else if (layer instanceof LineData) drawLines(canvas, (LineData) layer);
            else if (layer instanceof ScatterData) drawScatter(canvas, (ScatterData) layer);
        }
        canvas.restore();
        for (ChartData<?> layer : layers) {
            for (DataSet<? extends Entry> set : layer.getDataSets()) drawValues(canvas, set);
        }
    }

    private void computeRanges(List<ChartData<?>> layers) {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE;
        float lMin = 0f, lMax = 0f, rMin = 0f, rMax = 0f;
        for (ChartData<?> layer : layers) {
            dxMin = Math.min(dxMin, layer.getXMin());
            dxMax = Math.max(dxMax, layer.getXMax());
            lMin = Math.min(lMin, layer.getYMin(YAxis.AxisDependency.LEFT));
            lMax = Math.max(lMax, layer.getYMax(YAxis.AxisDependency.LEFT));
            rMin = Math.min(rMin, layer.getYMin(YAxis.AxisDependency.RIGHT));
            rMax = Math.max(rMax, layer.getYMax(YAxis.AxisDependency.RIGHT));
        }
        xMin = xAxis.getAxisMinimum(dxMin);
        xMax = xAxis.getAxisMaximum(dxMax);
        if (xMax <= xMin) xMax = xMin + 1f;
        // A set on one axis only leaves the other axis with the same scale.
        if (rMax == 0f && rMin == 0f) { rMin = lMin; rMax = lMax; }
        if (lMax == 0f && lMin == 0f) { lMin = rMin; lMax = rMax; }
        leftMin = axisLeft.getAxisMinimum(lMin);
        leftMax = axisLeft.getAxisMaximum(lMax + (lMax - lMin) * 0.1f);
        if (leftMax <= leftMin) leftMax = leftMin + 1f;
        rightMin = axisRight.getAxisMinimum(rMin);
        rightMax = axisRight.getAxisMaximum(rMax + (rMax - rMin) * 0.1f);
        if (rightMax <= rightMin) rightMax = rightMin + 1f;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y, YAxis.AxisDependency axis) {
        float min = axis == YAxis.AxisDependency.LEFT ? leftMin : rightMin;
        float max = axis == YAxis.AxisDependency.LEFT ? leftMax : rightMax;
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    private void drawXAxis(Canvas canvas, boolean bottom, boolean top) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        if (bottom) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        if (top) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTypeface(xAxis.getTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // One label per whole x value, fewer when they would crowd each other.
        int first = (int) Math.ceil(xMin), last = (int) Math.floor(xMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) * dp(28) / content.width()));
        paint.setColor(Color.LTGRAY);
        for (int x = first; x <= last; x += step) {
            float cx = px(x);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(cx, content.top, cx, content.bottom, paint);
            String label = xAxis.getFormattedLabel(x);
            if (bottom) drawLabel(canvas, label, cx, content.bottom + dp(12));
            if (top) drawLabel(canvas, label, cx, content.top - dp(4));
        }
    }

    private void drawLabel(Canvas canvas, String label, float x, float y) {
        float angle = xAxis.getLabelRotationAngle();
        if (angle == 0f) {
            canvas.drawText(label, x, y, textPaint);
            return;
        }
        canvas.save();
        canvas.rotate(angle, x, y);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(label, x, y, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float max, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTypeface(axis.getTypeface());
        textPaint.setTextAlign(align);
        float offset = align == Paint.Align.RIGHT ? -dp(4) : dp(4);
        for (int i = 0; i <= 5; i++) {
            float value = min + (max - min) * i / 5f;
            float y = py(value, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            canvas.drawText(axis.getFormattedLabel(Math.round(value * 10f) / 10f), x + offset, y + dp(3), textPaint);
        }
    }

    private void drawBars(Canvas canvas, BarData data) {
        paint.setStyle(Paint.Style.FILL);
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float base = py(0f, set.getAxisDependency());
                float top = py(e.getY(), set.getAxisDependency());
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(px(e.getX() - half), content.top, px(e.getX() + half), content.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(px(e.getX() - half), Math.min(base, top), px(e.getX() + half), Math.max(base, top), paint);
            }
        }
    }

    private void drawLines(Canvas canvas, LineData data) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            Path path = new Path();
            float prevX = px(values.get(0).getX()), prevY = py(values.get(0).getY(), set.getAxisDependency());
            path.moveTo(prevX, prevY);
            for (int i = 1; i < values.size(); i++) {
                float x = px(values.get(i).getX()), y = py(values.get(i).getY(), set.getAxisDependency());
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float dx = (x - prevX) / 3f;
                    path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : values) {
                float x = px(e.getX()), y = py(e.getY(), set.getAxisDependency());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                paint.setColor(set.getFillColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
            }
        }
    }

    private void drawScatter(Canvas canvas, ScatterData data) {
        paint.setStyle(Paint.Style.FILL);
        for (ScatterDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            float half = dp(set.getScatterShapeSize()) / 2f;
            for (Entry e : set.getValues()) {
                float x = px(e.getX()), y = py(e.getY(), set.getAxisDependency());
                if (set.getScatterShape() == ScatterChart.ScatterShape.CIRCLE) {
                    canvas.drawCircle(x, y, half, paint);
                } else {
                    canvas.drawRect(x - half, y - half, x + half, y + half, paint);
                }
            }
        }
    }

    private void drawValues(Canvas canvas, DataSet<? extends Entry> set) {
        if (!set.isDrawValuesEnabled()) return;
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTypeface(set.getValueTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float size = textPaint.getTextSize();
        textPaint.setTextSize(dp(set.getValueTextSize()));
        for (Entry e : set.getValues()) {
            float x = px(e.getX());
            if (x < content.left || x > content.right) continue;
            float v = e.getY();
            String text = v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
            canvas.drawText(text, x, py(v, set.getAxisDependency()) - dp(5), textPaint);
        }
        textPaint.setTextSize(size);
    }
}
