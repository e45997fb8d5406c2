/*
 * Stacks a ViewPager and a row of dot views in one frame, builds one dot per adapter page, and
 * dims every dot except the selected page's through the page-change listener, which also forwards
 * the position to an optional listener. Autoplay is a Runnable that advances one page and then
 * posts itself again. The playing flag survives detaching, so a banner taken off the window stops
 * posting and restarts its timer when it is attached again.
 */
package com.talrarel.pro.ui.widget.sivin;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager with a row of points at the bottom, one per page, the current one bright.
 * startAutoPlay() turns to the next page every few seconds and wraps round at the end.
 */
public class PointBannerView extends FrameLayout {
    private static final int INTERVAL = 3000;

    private final ViewPager pager;
    private final LinearLayout points;
    private boolean playing;
    private OnBannerItemChangeListener onBannerItemChangeListener;
    /**
     * Reposts itself every INTERVAL even when there is no adapter or only one page, so the loop
     * keeps running until its callbacks are removed; the modulo wraps the last page to the first,
     * e.g. with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
     */
    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public PointBannerView(Context context) {
        this(context, null);
    }

    public PointBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        LayoutParams pointsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // dp rounds value times density, e.g. 8 dp at density 2.625 is 21 px.
        pointsParams.bottomMargin = dp(8);
        addView(points, pointsParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
                if (onBannerItemChangeListener != null) {
                    onBannerItemChangeListener.onBannerChanged(position);
                }
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setBannerAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        // The old dots are removed first so a second adapter doesn't add to the previous row; the
        // page count is read only here, so pages added later get no dot.
        points.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            View point = new View(getContext());
            point.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            points.addView(point, params);
        }
        // Lights the dot of the page the pager shows now, since no page change may follow to light
        // it.
        selectPoint(pager.getCurrentItem());
    }

    /**
     * Shows or hides the points (a View visibility constant).
     */
    public void setPointStatus(int visibility) {
        points.setVisibility(visibility);
    }

    public void startAutoPlay() {
        playing = true;
        // Removing first keeps a single pending showNext, so calling this twice doesn't double the
        // speed.
        removeCallbacks(showNext);
        postDelayed(showNext, INTERVAL);
    }

    public void setOnBannerItemChangeListener(OnBannerItemChangeListener listener) {
        onBannerItemChangeListener = listener;
    }

    private void selectPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            points.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }

    public interface OnBannerItemChangeListener {
        void onBannerChanged(int position);
    }
}
