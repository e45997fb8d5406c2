/*
 * Binds MovieDetailActivity's three @BindView fields by looking each id up in a root view with a
 * type check, and unbind sets them back to null and drops the target.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class MovieDetailActivity_ViewBinding implements Unbinder {
  private MovieDetailActivity target;

  @UiThread
  public MovieDetailActivity_ViewBinding(MovieDetailActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDetailActivity_ViewBinding(MovieDetailActivity target, View source) {
    this.target = target;

    target.fl_eps_info = Utils.findRequiredViewAsType(source, R.id.dJRs, "field 'fl_eps_info'", FrameLayout.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.ddKf, "field 'control_progress_bar'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEYj, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailActivity target = this.target;
    // unbind works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_eps_info = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
  }
}
