/*
 * A ViewPager that shows its current page full size in a centre slot and shrinks the neighbours
 * toward SIDE_SCALE as they move out. Side padding, derived from the view width and visibleImage,
 * makes room for the side pages, and clipToPadding false lets them draw there. showNext advances
 * one page every INTERVAL ms while the view is attached, and playing lets a reattach resume that
 * loop. Taps are read by a GestureDetector fed from dispatchTouchEvent and handled by onTap, which
 * maps the x position to a page offset.
 */
package com.talrarel.pro.ui.widget.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner row whose top image sits in the middle with smaller images peeking out on each side.
 * start() turns to the next image every few seconds and wraps round at the end. A tap on the top
 * image goes to the click listener; a tap on a side image brings it to the top.
 */
public class CoverFlowView extends ViewPager {
    private static final int INTERVAL = 3000;
    private static final float SIDE_SCALE = 0.8f;

    private int visibleImage;
    private boolean playing;
    private OnTopViewChangeListener onTopViewChangeListener;
    private OnTopViewClickListener onTopViewClickListener;
    private final GestureDetector tapDetector;
    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposts even with no adapter or a single page, so the loop keeps running until it is
            // removed on detach; e.g. 5 pages at item 4 wrap to 0.
            postDelayed(this, INTERVAL);
        }
    };

    public CoverFlowView(Context context) {
        this(context, null);
    }

    public CoverFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setPageTransformer(false, (page, position) -> {
            float offset = position;
            int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            if (clientWidth > 0) {
                // The position ViewPager passes here is measured from the content edge, so the
                // centred page reads paddingLeft / clientWidth rather than 0. Subtracting that
                // makes the top page 0 and a neighbour plus or minus 1.
                offset -= (float) getPaddingLeft() / clientWidth;
            }
            // An offset of 0 scales to 1, 0.5 scales to 0.9, and 1 or more scales to 0.8.
            float scale = 1 - (1 - SIDE_SCALE) * Math.min(1f, Math.abs(offset));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onTopViewChangeListener != null) {
                    onTopViewChangeListener.onTopViewChanged(position);
                }
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX());
                return true;
            }
        });
    }

    /**
     * How many images show on each side of the top one.
     */
    public void setVisibleImage(int count) {
        visibleImage = count;
        // ViewPager needs an offscreen limit of at least 1, so a count of 0 still keeps one page
        // on each side. Before the first layout getWidth is 0, so the padding stays 0 until
        // onSizeChanged recomputes it.
        setOffscreenPageLimit(Math.max(1, count));
        updateSidePadding(getWidth());
    }

    public void start() {
        playing = true;
        removeCallbacks(showNext);
        // Removing first means repeated start calls never run two loops at once.
        postDelayed(showNext, INTERVAL);
    }

    public void setOnTopViewChangeLister(OnTopViewChangeListener listener) {
        onTopViewChangeListener = listener;
        // Reports the current page at once when the adapter already has pages, so the listener
        // does not have to wait for a change.
        if (listener != null && getAdapter() != null && getAdapter().getCount() > 0) {
            listener.onTopViewChanged(getCurrentItem());
        }
    }

    public void setOnTopViewClickListener(OnTopViewClickListener listener) {
        onTopViewClickListener = listener;
    }

    private void updateSidePadding(int width) {
        // The width is split into 2n+1 equal slots with the top page in the middle. With n = 1 and
        // 1000 px, each side gets 333 px and the page 334 px; n = 0 gives no padding.
        int side = width * visibleImage / (2 * visibleImage + 1);
        setPadding(side, getPaddingTop(), side, getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateSidePadding(w);
    }

    private void onTap(float x) {
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (pageWidth <= 0 || getAdapter() == null) {
            return;
        }
        // floor is used, not an int cast, so taps left of the page give -1. With 333 px padding
        // and a 334 px page, x 100 gives floor(-0.7) = -1, x 800 gives 1 and x 500 gives 0;
        // ViewPager clamps the new item to the adapter's range.
        int offset = (int) Math.floor((x - getPaddingLeft()) / pageWidth);
        if (offset != 0) {
            setCurrentItem(getCurrentItem() + offset);
            return;
        }
        // Children are laid out in scrolled coordinates, so the tap's x is shifted by the scroll
        // before matching the child under it; a tap inside no child's bounds does nothing.
        float scrolledX = x + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (scrolledX >= child.getLeft() && scrolledX < child.getRight()) {
                if (onTopViewClickListener != null) {
                    onTopViewClickListener.onTopViewClicked(getCurrentItem(), child);
                }
                return;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is fed before super, so every event reaches it even while the pager drags;
        // its result is ignored, and the pager's own handling goes on as usual.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            // playing stays true across a detach, so a reattached view resumes the loop.
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }

    public interface OnTopViewChangeListener {
        void onTopViewChanged(int position);
    }

    public interface OnTopViewClickListener {
        void onTopViewClicked(int position, View view);
    }
}
