// Stand-in for the signature pad com.williamww.silkysignature (no registry serves it): records the
// strokes the user draws with a finger, shows them, and gives them back as a bitmap on white.
package com.williamww.silkysignature.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SilkySignaturePad extends View {

    private final List<Path> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SilkySignaturePad(Context context) {
        this(context, null);
    }

    public SilkySignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** Removes every stroke. */
    public void clear() {
        strokes.clear();
        invalidate();
    }

    /** True while nothing has been drawn since the pad was made or cleared. */
    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    /** The strokes drawn on a white bitmap the size of the pad. */
    public Bitmap getSignatureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (Path stroke : strokes) canvas.drawPath(stroke, paint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                Path stroke = new Path();
                stroke.moveTo(x, y);
                // A tap alone leaves a dot.
                stroke.lineTo(x + 0.1f, y);
                strokes.add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
                if (strokes.isEmpty()) return false;
                Path current = strokes.get(strokes.size() - 1);
                for (int i = 0; i < event.getHistorySize(); i++) {
                    current.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                current.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path stroke : strokes) canvas.drawPath(stroke, paint);
    }
}
