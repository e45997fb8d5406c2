/*
 * ButterKnife binding for FeaturedFragment. On the UI thread, the constructor looks up the tab
 * bar, pager, loading frame, progress row, retry button and two themed images by id in the source
 * view and stores each in its field, failing if a view is absent or of another type. unbind clears
 * all seven fields once.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class FeaturedFragment_ViewBinding implements Unbinder {
  private FeaturedFragment target;

  @UiThread
  public FeaturedFragment_ViewBinding(FeaturedFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the view is missing or not a
    // TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfED, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djQE, "field 'mViewPager'", ViewPager.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.defm, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlds, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEYj, "field 'btn_retry'", Button.class);
    target.iv_show_all_tab = Utils.findRequiredViewAsType(source, R.id.dFmc, "field 'iv_show_all_tab'", ThemeImageView.class);
    target.iv_bg_pro = Utils.findRequiredViewAsType(source, R.id.dAji, "", ThemeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedFragment target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
    target.iv_show_all_tab = null;
    target.iv_bg_pro = null;
  }
}
