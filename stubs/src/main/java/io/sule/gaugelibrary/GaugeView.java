// Stand-in for the gauge view io.sule.gaugelibrary.GaugeView (no registry serves it): a half-round
// gauge with a scale from 0 to 100, a needle at the value set with setTargetValue (held at the
// ends of the scale when outside it) and the value written under it.
package io.sule.gaugelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GaugeView extends View {

    private static final float SCALE_START = 0f;
    private static final float SCALE_END = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float value;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w / 2f, h * 0.8f) - 6 * density;
        if (radius <= 0) return;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + radius + 6 * density;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 6f);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arc, 180f, 180f, false, paint);
        float fraction = Math.max(0f, Math.min(1f, (value - SCALE_START) / (SCALE_END - SCALE_START)));
        paint.setColor(Color.rgb(46, 125, 50));
        canvas.drawArc(arc, 180f, 180f * fraction, false, paint);

        double angle = Math.PI * (1 - fraction);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * radius * 0.85),
                cy - (float) (Math.sin(angle) * radius * 0.85), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, 5 * density, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(12 * density, radius / 4f));
        String text = value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
        canvas.drawText(text, cx, cy + paint.getTextSize() * 1.1f, paint);
    }
}
