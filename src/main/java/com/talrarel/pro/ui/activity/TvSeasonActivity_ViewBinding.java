/*
 * Butter Knife view binder for TvSeasonActivity. The constructor looks up each required view by
 * its id and assigns it to the activity's package-visible fields. unbind clears those fields and
 * the stored target, so a second unbind throws IllegalStateException.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class TvSeasonActivity_ViewBinding implements Unbinder {
  private TvSeasonActivity target;

  @UiThread
  public TvSeasonActivity_ViewBinding(TvSeasonActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if its view is missing or has the wrong type.
   */
  @UiThread
  public TvSeasonActivity_ViewBinding(TvSeasonActivity target, View source) {
    this.target = target;

    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.deHH, "field 'ly_season_select'", LinearLayout.class);
    target.ly_all = Utils.findRequiredView(source, R.id.dkpA, "field 'ly_all'");
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.dAfk, "field 'tv_Season_now'", TextView.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.diRQ, "", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'iv_back'", ImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.ddKf, "field 'control_progress_bar'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEYj, "field 'btn_retry'", Button.class);
  }

  /**
   * Clears the target first so a repeated call is detected, then nulls every bound view.
   */
  @Override
  @CallSuper
  public void unbind() {
    TvSeasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_season_select = null;
    target.ly_all = null;
    target.tv_Season_now = null;
    target.rcyv = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
  }
}
