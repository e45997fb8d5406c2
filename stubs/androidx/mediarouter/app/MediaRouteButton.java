// Stand-in for androidx.mediarouter's MediaRouteButton: a view that draws its remote indicator drawable.
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library's button, a click opens no route chooser here; it only draws the set
 * drawable.
 */
public class MediaRouteButton extends View {
    private Drawable mRemoteIndicator;

    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRemoteIndicatorDrawable(Drawable drawable) {
        mRemoteIndicator = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRemoteIndicator != null) {
            mRemoteIndicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            mRemoteIndicator.draw(canvas);
        }
    }
}
