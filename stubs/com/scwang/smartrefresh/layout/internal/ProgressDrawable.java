// Stand-in for SmartRefreshLayout's ProgressDrawable: an open ring that the
// footer rotates while loading.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class ProgressDrawable extends PaintDrawable {
    @Override
    public void draw(Canvas canvas) {
        float line = Math.max(1f, getBounds().width() / 10f);
        RectF oval = new RectF(getBounds());
        oval.inset(line, line);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(line);
        canvas.drawArc(oval, 0, 270, false, mPaint);
    }
}
