/*
 * Binds SplashAdActivity's seventeen @BindView fields. The constructor looks each one up by id in
 * a root view with findRequiredViewAsType, which checks that the view exists and has the expected
 * class. unbind sets the same seventeen fields to null and drops the target. The ids here must
 * match the activity's @BindView ids, so adding a bound view needs a line in both methods.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

import pl.droidsonroids.gif.GifImageView;

public class SplashAdActivity_ViewBinding implements Unbinder {
  private SplashAdActivity target;

  @UiThread
  public SplashAdActivity_ViewBinding(SplashAdActivity target) {
    // Uses the window's decor view as the lookup root, so all seventeen ids must exist in the
    // layout that getLayoutId returns.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAdActivity_ViewBinding(SplashAdActivity target, View source) {
    this.target = target;

    // Each call takes the id, a description used in the error message, and the expected class. A
    // missing view, or one of the wrong type, throws at once, so a layout change shows up when the
    // activity is created rather than later.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dnzO, "field 'iv_close'", ImageView.class);
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.dMrB, "field 'iv_center'", GifImageView.class);
    target.iv_center4 = Utils.findRequiredViewAsType(source, R.id.dNlO, "field 'iv_center4'", GifImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.dkfe, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.dkEC, "field 'tv_2'", TextView.class);
    target.btn_go = Utils.findRequiredViewAsType(source, R.id.dAlR, "field 'btn_go'", TextView.class);
    target.btn_skip = Utils.findRequiredViewAsType(source, R.id.dfdO, "field 'btn_skip'", TextView.class);
    target.tv_pm_1 = Utils.findRequiredViewAsType(source, R.id.dHRc, "", TextView.class);
    target.tv_pm_context = Utils.findRequiredViewAsType(source, R.id.dbge, "field 'tv_pm_context'", TextView.class);
    target.rl_botton_view = Utils.findRequiredViewAsType(source, R.id.ddWG, "field 'rl_botton_view'", RelativeLayout.class);
    target.iv_botton_close = Utils.findRequiredViewAsType(source, R.id.dmRH, "field 'iv_botton_close'", ThemeImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.dMnh, "", ThemeImageView.class);
    target.tv_prme1 = Utils.findRequiredViewAsType(source, R.id.derG, "field 'tv_prme1'", TextView.class);
    target.tv_prme2 = Utils.findRequiredViewAsType(source, R.id.dKab, "field 'tv_prme2'", TextView.class);
    target.tv_prme3 = Utils.findRequiredViewAsType(source, R.id.dkZb, "field 'tv_prme3'", TextView.class);
    target.tv_prme4 = Utils.findRequiredViewAsType(source, R.id.dKaz, "field 'tv_prme4'", TextView.class);
    target.tv_prme5 = Utils.findRequiredViewAsType(source, R.id.dKaw, "field 'tv_prme5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdActivity target = this.target;
    // unbind works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view references, so the activity no longer holds them after
    // unbind.
    target.iv_close = null;
    target.iv_center = null;
    target.iv_center4 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.btn_go = null;
    target.btn_skip = null;
    target.tv_pm_1 = null;
    target.tv_pm_context = null;
    target.rl_botton_view = null;
    target.iv_botton_close = null;
    target.iv_bg = null;
    target.tv_prme1 = null;
    target.tv_prme2 = null;
    target.tv_prme3 = null;
    target.tv_prme4 = null;
    target.tv_prme5 = null;
  }
}
