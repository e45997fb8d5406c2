/*
 * Binds the views of a channel detail screen to fields of ChannelDetailActivity and clears them
 * again. The constructor looks up each view by resource id under a source view and assigns it to
 * the matching activity field. Each lookup fails if the view is missing or of the wrong class.
 * unbind sets the same twelve fields back to null. One binding object serves one target, so it
 * must be built before the fields are read and unbound at most once.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null afterwards marks the bindings as cleared.
   */
  private ChannelDetailActivity target;

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is not found under source or the view is not
    // of the given class; the quoted text names the field in that error message.
    target.iv_big_cover = Utils.findRequiredViewAsType(source, R.id.dcEK, "field 'iv_big_cover'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'iv_back'", ImageView.class);
    target.iv_back_black = Utils.findRequiredViewAsType(source, R.id.dfOi, "field 'iv_back_black'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.dCcm, "field 'iv_search'", ThemeImageView.class);
    target.iv_search_black = Utils.findRequiredViewAsType(source, R.id.dBEE, "field 'iv_search_black'", ThemeImageView.class);
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.dhlw, "field 'tv_bar_title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dgsl, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djQE, "field 'mViewPager'", ViewPager.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dGwW, "field 'mAppbarLayout'", AppBarLayout.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.defm, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlds, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEYj, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelDetailActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding no longer keeps the activity reachable.
    this.target = null;

    target.iv_big_cover = null;
    target.iv_back = null;
    target.iv_back_black = null;
    target.iv_search = null;
    target.iv_search_black = null;
    target.tv_bar_title = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppbarLayout = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
  }
}
