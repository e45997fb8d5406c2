// Stand-in for SmartRefreshLayout's ArrowDrawable: a downward arrow.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ArrowDrawable extends PaintDrawable {
    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float w = r.width(), h = r.height(), line = Math.max(1f, w / 10f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(line);
        canvas.drawLine(r.left + w / 2, r.top, r.left + w / 2, r.bottom - line, mPaint);
        canvas.drawLine(r.left + w / 5, r.bottom - h * 3 / 10, r.left + w / 2, r.bottom - line, mPaint);
        canvas.drawLine(r.right - w / 5, r.bottom - h * 3 / 10, r.left + w / 2, r.bottom - line, mPaint);
    }
}
