/*
 * Overlay that inflates a layout with an image, a text and a progress bar, and starts hidden.
 * Callers fill the child views with the setters and then call show(). show() makes the overlay
 * visible and reschedules one shared hide task, so the overlay disappears duration milliseconds
 * after the latest call.
 */
package com.talrarel.pro.view.videogesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrarel.pro.R;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.StringResources;

public class CenterIndicatorView extends RelativeLayout {
    private ImageView iv_center;
    private TextView tv_center;
    private ProgressBar progressBar;
    private CenterIndicatorView.HideRunnable mHideRunnable;
    private static final String TAG = "gesturetest";
    /**
     * Delay in milliseconds between show() and the automatic hide; defaults to 1000.
     */
    private int duration = 1000;

    public CenterIndicatorView(Context context) {
        super(context);
        this.init(context);
    }

    public CenterIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * Both constructors run this; the setters rely on the child views looked up here being
     * non-null.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.t13topic_real, this);
        this.iv_center = (ImageView)this.findViewById(R.id.dMrB);
        this.tv_center = (TextView)this.findViewById(R.id.dfIy);
        this.progressBar = (ProgressBar)this.findViewById(R.id.dJFq);
        this.mHideRunnable = new CenterIndicatorView.HideRunnable();
        // Stays hidden until show() is called.
        this.setVisibility(View.GONE);
    }

    /**
     * Takes effect on the next show(); a hide that is already posted keeps its old delay.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImageResource(int resId) {
        this.iv_center.setImageResource(resId);
    }

    public void setMyImageDrawable(String url) {
        ImageLoader.loadUrlWithError(this.iv_center, StringResources.resolveUrl(url));
    }

    public void setProgress(int progress) {
        this.progressBar.setProgress(progress);
    }

    public void setProgressVisibility(int visibility) {
        this.progressBar.setVisibility(visibility);
    }

    public void setTvProgress(String text) {
        this.tv_center.setText(text);
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
        // Cancelling the pending hide first extends visibility: with duration 1000, calls at 0 ms
        // and 600 ms hide the overlay at 1600 ms instead of 1000 ms.
        this.removeCallbacks(this.mHideRunnable);
        this.postDelayed(this.mHideRunnable, (long)this.duration);
    }

    /**
     * A single instance is reused so that removeCallbacks can match and cancel it.
     */
    private class HideRunnable implements Runnable {
        private HideRunnable() {
        }

        public void run() {
            CenterIndicatorView.this.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the resource id into a URL and loads it through the same loader as the String
     * overload.
     */
    public void setMyImageDrawable(int resId) {
        ImageLoader.loadUrlWithError(this.iv_center, StringResources.resolveResourceUrl(resId));
    }
}
