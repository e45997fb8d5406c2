/*
 * Draws a faint full circle and, over it, a round-capped arc that starts at twelve o'clock and
 * runs clockwise for progress degrees. setProgress clamps the value and invalidates, and onDraw
 * refits the circle to the view on every draw.
 */
package com.talrarel.pro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download ring: a faint circle with an arc over it from the top, clockwise. The progress is the
 * arc's sweep in degrees (0 to 360).
 */
public class CircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 2 dp in pixels, e.g. 6 px at density 3, and both paints share it.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33888888);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#2196F3"));
    }

    public void setProgress(int progress) {
        // Values outside 0 to 360 are clamped: 400 draws a full ring and -5 draws none.
        this.progress = Math.max(0, Math.min(360, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        // The stroke is centred on the oval's edge, so shrinking by one stroke width on each side
        // keeps it inside the view. A 100 x 80 view with a 6 px stroke gets a 68 px circle at left
        // 16, top 6.
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawOval(oval, trackPaint);
        // -90 moves the start from three o'clock to the top; positive sweeps go clockwise.
        canvas.drawArc(oval, -90, progress, false, arcPaint);
    }
}
