/*
 * Animates a view's layout width over 300 ms and reports the target width when the animator ends.
 */
package com.talrarel.pro.util;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class MyAnimationUtils {

    /**
     * Animates the view's width from one value to another; the listener, if any, gets the end
     * width when the animation is over.
     */
    public static void animateWidth(final View view, int from, final int to, final AnimationEndListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            // The width is written back through setLayoutParams on each frame so that a new layout
            // is requested; the view must already have layout params.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // The target is passed, not the last animated value; ValueAnimator also calls
                    // onAnimationEnd after a cancel.
                    listener.onAnimationEnd(to);
                }
            }
        });
        animator.start();
    }

    public interface AnimationEndListener {
        void onAnimationEnd(int value);
    }
}
