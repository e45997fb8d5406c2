/*
 * Attaches SearchFragment's views by id and detaches them, following the ButterKnife pattern. The
 * constructor looks up each required view, casts it to the field's type and writes it into the
 * package-private field. unbind nulls every field it set. Only the clear button gets a listener,
 * routed to onClickListener with the clicked view, which is why that method switches on the id.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.view.FlowTagLayout;
import com.talrarel.pro.view.CustomViewPager;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View sourceView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the inflated layout or the view has
    // a different type, so each id here must exist in the fragment's layout.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.dEDn, "field 'flowLayout'", FlowTagLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.dbHM, "field 'llHistory'", LinearLayout.class);
    target.ly_tab_bg = Utils.findRequiredViewAsType(source, R.id.dDcH, "field 'ly_tab_bg'", LinearLayout.class);
    target.tv_h_title = Utils.findRequiredViewAsType(source, R.id.diOM, "field 'tv_h_title'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.ddDk, "field 'tv_history'", TextView.class);
    target.tv_jiantou = Utils.findRequiredViewAsType(source, R.id.daJo, "field 'tv_jiantou'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcly, "field 'scroll_view'", ScrollView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfED, "field 'mTabLayout'", TabLayout.class);
    // Kept in sourceView so unbind can remove the listener. The debouncing listener drops repeated
    // clicks that arrive in quick succession.
    View view = Utils.findRequiredView(source, R.id.dNyy, "field 'tv_clears' and method 'onClickListener'");
    target.tv_clears = Utils.castView(view, R.id.dNyy, "field 'tv_clears'", ThemeImageView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.iv_search_bottom_msg = Utils.findRequiredViewAsType(source, R.id.dJdS, "field 'iv_search_bottom_msg'", ThemeImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djQE, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.llHistory = null;
    target.ly_tab_bg = null;
    target.tv_h_title = null;
    target.tv_history = null;
    target.tv_jiantou = null;
    target.scroll_view = null;
    target.mTabLayout = null;
    target.tv_clears = null;
    target.iv_search_bottom_msg = null;
    target.mViewPager = null;

    // Removing the listener stops a late click from calling into a fragment whose fields are
    // already null.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
