/*
 * Each touch goes through onTouchEvent, which feeds the ScaleGestureDetector only while scaling is
 * open and a gesture listener is set, and then the GestureDetector. Their callbacks in
 * GestureListener and ScaleListener pass the result on to VideoGestureListener. The shared flags
 * mScrollMode, mLongPressing and mScaling decide which gestures may start: a pinch blocks drags
 * and long presses, a long press blocks drags, and a drag whose mode is set blocks long presses.
 * On ACTION_UP or ACTION_CANCEL, onTouchEvent ends a seek or a long press and resets both flags.
 * With neither listener set, touches get plain RelativeLayout handling.
 */
package com.talrarel.pro.view.videogesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

/**
 * Gesture panel over the player. A horizontal drag seeks, a vertical drag changes the brightness on
 * the left half and the volume on the right half, taps and double taps go to the click callbacks,
 * a long press lasts until the finger lifts, and a pinch scales the children while scaling is open.
 * While the screen is locked the player sets only the lock listener, which hears single taps.
 */
public class VideoGestureLayout extends RelativeLayout {
    /**
     * Drag modes: NONE until the first scroll of a touch picks one, which then holds until the
     * finger lifts.
     */
    private static final int NONE = 0;
    private static final int FF_REW = 1;
    private static final int BRIGHTNESS = 2;
    private static final int VOLUME = 3;
    /**
     * Bounds applied by setTargetScale: half size up to three times size.
     */
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 3f;

    private VideoGestureListener mVideoGestureListener;
    private VideoLockGestureListener mVideoLockGestureListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleGestureDetector;
    private int mScrollMode = NONE;
    private boolean mLongPressing;
    private boolean mScaling;
    private boolean mOpenScale;
    /**
     * Scale shared by the pinch and setTargetScale; each onScale multiplies it, so factors of 1.2
     * and then 1.2 take 1.0 to 1.2 and then 1.44.
     */
    private float mScaleNum = 1f;

    public VideoGestureLayout(Context context) {
        this(context, null);
    }

    public VideoGestureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoGestureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        mVideoGestureListener = listener;
    }

    public void setVideoLockGestureListener(VideoLockGestureListener listener) {
        mVideoLockGestureListener = listener;
    }

    public void setOpenScale(boolean openScale) {
        mOpenScale = openScale;
    }

    public float getScaleNum() {
        return mScaleNum;
    }

    public void setTargetScale(float scale) {
        // Clamps to the bounds, e.g. 4 becomes 3 and 0.2 becomes 0.5.
        mScaleNum = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        // Every child gets the same X and Y scale, so the player content keeps its aspect ratio.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(mScaleNum);
            getChildAt(i).setScaleY(mScaleNum);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without any listener there is nobody to report to, so the layout falls back to normal
        // RelativeLayout touch handling.
        if (mVideoGestureListener == null && mVideoLockGestureListener == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees each event first, so onScaleBegin can set mScaling before the
        // GestureDetector's scroll and long-press checks read it.
        if (mOpenScale && mVideoGestureListener != null) {
            mScaleGestureDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The end callbacks depend on the mode and flag, so they run before the reset, and the
        // reset lets the next touch start fresh.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mVideoGestureListener != null) {
                if (mScrollMode == FF_REW) {
                    mVideoGestureListener.onEndFF_REW(event);
                }
                if (mLongPressing) {
                    mVideoGestureListener.onEndLongPress(event);
                }
            }
            mScrollMode = NONE;
            mLongPressing = false;
        }
        // Consuming every event, the down included, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch clears any mode left over from the last one.
            mScrollMode = NONE;
            if (mVideoGestureListener != null) {
                mVideoGestureListener.onDown(e);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 can be null when the detector missed the down event, and a second finger belongs
            // to the pinch, so neither drives a drag.
            if (mVideoGestureListener == null || e1 == null || mScaling || mLongPressing || e2.getPointerCount() > 1) {
                return false;
            }
            // The first move decides the gesture until the finger lifts.
            if (mScrollMode == NONE) {
                // Ties go to seeking; a first move of distanceX 3 and distanceY 10 at x 100 on a
                // 1080-wide view picks BRIGHTNESS, since 100 is less than 540.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    mScrollMode = FF_REW;
                } else {
                    mScrollMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                }
            }
            if (mScrollMode == FF_REW) {
                mVideoGestureListener.onFF_REWGesture(e1, e2, distanceX, distanceY);
            } else if (mScrollMode == BRIGHTNESS) {
                mVideoGestureListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
            } else {
                mVideoGestureListener.onVolumeGesture(e1, e2, distanceX, distanceY);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The lock listener hears taps only while no gesture listener is set, which is how the
            // locked player is set up.
            if (mVideoGestureListener != null) {
                mVideoGestureListener.onSingleTapGesture(e);
            } else if (mVideoLockGestureListener != null) {
                mVideoLockGestureListener.onSingleLockTapGesture(e);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mVideoGestureListener != null) {
                mVideoGestureListener.onDoubleTapGesture(e);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press counts only before any drag mode is chosen and outside a pinch, and
            // once it starts, onScroll refuses drags until the finger lifts.
            if (mVideoGestureListener != null && !mScaling && mScrollMode == NONE) {
                mLongPressing = true;
                mVideoGestureListener.onLongPress(e);
            }
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Set while the pinch lasts, this keeps onScroll and onLongPress from acting on the
            // two-finger movement.
            mScaling = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Goes through setTargetScale, so the running product stays within the bounds.
            setTargetScale(mScaleNum * detector.getScaleFactor());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Cleared before the callback, so the player can read the final value from getScaleNum
            // while drags work again.
            mScaling = false;
            if (mVideoGestureListener != null) {
                mVideoGestureListener.onScaleEnd();
            }
        }
    }

    /**
     * e1 is the touch that started the drag and e2 the current one.
     */
    public interface VideoGestureListener {
        void onDown(MotionEvent e);

        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onEndFF_REW(MotionEvent e);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onLongPress(MotionEvent e);

        void onEndLongPress(MotionEvent e);

        void onScaleEnd();
    }

    public interface VideoLockGestureListener {
        void onSingleLockTapGesture(MotionEvent e);
    }
}
