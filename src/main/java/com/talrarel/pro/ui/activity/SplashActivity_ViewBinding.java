/*
 * Finds the splash screen's cover image and progress bar by view ID, and clears both fields on
 * unbind. The one-argument constructor searches the window's decor view. Unbind works once; a
 * second call throws IllegalStateException.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        // Fails if the view is missing or of another type, and names the field in the message.
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.dIpt, "field 'iv_cover'", ImageView.class);
        target.pb_splash = Utils.findRequiredViewAsType(source, R.id.dKCf, "field 'pb_splash'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_cover = null;
        target.pb_splash = null;
    }
}
