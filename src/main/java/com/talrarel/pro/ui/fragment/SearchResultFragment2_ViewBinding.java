/*
 * Connects the four view fields of SearchResultFragment2 to views in the inflated root, looked up
 * by id and checked by type, and clears them on unbind. The constructor must run before initViews
 * touches the tab layout, pager, row or text view. A second unbind throws instead of clearing the
 * fields again.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;

public class SearchResultFragment2_ViewBinding implements Unbinder {
    private com.talrarel.pro.ui.fragment.SearchResultFragment2 target;

    @UiThread
    public SearchResultFragment2_ViewBinding(com.talrarel.pro.ui.fragment.SearchResultFragment2 target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfED, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djQE, "field 'mViewPager'", ViewPager.class);
        target.ly_go_youtube = Utils.findRequiredViewAsType(source, R.id.dfpC, "field 'ly_go_youtube'", LinearLayout.class);
        target.tv_search_context = Utils.findRequiredViewAsType(source, R.id.dGch, "field 'tv_search_context'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.talrarel.pro.ui.fragment.SearchResultFragment2 target = this.target;
        // A null target means unbind already ran, so a second call fails fast.
        if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.ly_go_youtube = null;
        target.tv_search_context = null;
    }
}
