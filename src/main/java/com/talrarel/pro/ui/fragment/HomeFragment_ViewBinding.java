/*
 * Connects HomeFragment's view fields to the views of a given root and clears them again. The
 * constructor looks up each id in the source view and casts the result to the field's declared
 * type; findRequiredViewAsType fails binding when a view is missing or has the wrong type. unbind
 * nulls every field it set and works once per instance.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.HomeViewPager;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.view.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null marks the bindings as cleared.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfED, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djQE, "field 'mViewPager'", HomeViewPager.class);
        target.iv_message = Utils.findRequiredViewAsType(source, R.id.dhgz, "field 'iv_message'", ThemeImageView.class);
        target.iv_setting = Utils.findRequiredViewAsType(source, R.id.dDwE, "field 'iv_setting'", ThemeImageView.class);
        target.iv_feedback = Utils.findRequiredViewAsType(source, R.id.dJir, "field 'iv_feedback'", ThemeImageView.class);
        target.iv_theme = Utils.findRequiredViewAsType(source, R.id.djXb, "field 'iv_theme'", ThemeImageView.class);
        // view_div is declared as a plain View, so findRequiredView is used and no cast is needed.
        target.view_div = Utils.findRequiredView(source, R.id.dbIL, "field 'view_div'");
        target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.dnmk, "field 'tv_message_size'", TextView.class);
        target.tv_message_size_count = Utils.findRequiredViewAsType(source, R.id.dBLj, "field 'tv_message_size_count'", TextView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.dDus, "field 'banner_container'", LinearLayout.class);
        target.ll_login = Utils.findRequiredViewAsType(source, R.id.dhME, "field 'll_login'", LinearLayout.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.dFrV, "field 'tv_login'", TextView.class);
        target.ly_login_success_view = Utils.findRequiredViewAsType(source, R.id.djve, "field 'ly_login_success_view'", LinearLayout.class);
        target.iv_login_header = Utils.findRequiredViewAsType(source, R.id.dkKk, "field 'iv_login_header'", CircleImageView.class);
        target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.dIUw, "field 'iv_user_head'", CircleImageView.class);
        target.tv_login_name = Utils.findRequiredViewAsType(source, R.id.djgM, "field 'tv_login_name'", TextView.class);
        target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dGwW, "field 'mAppbarLayout'", AppBarLayout.class);
        target.tv_used = Utils.findRequiredViewAsType(source, R.id.dHZS, "field 'tv_used'", TextView.class);
        target.tv_available = Utils.findRequiredViewAsType(source, R.id.dkNP, "field 'tv_available'", TextView.class);
        target.down_progress = Utils.findRequiredViewAsType(source, R.id.dfxC, "field 'down_progress'", ProgressBar.class);
        target.tv_used_title = Utils.findRequiredViewAsType(source, R.id.ddSm, "field 'tv_used_title'", TextView.class);
        target.tv_available_title = Utils.findRequiredViewAsType(source, R.id.dEVD, "field 'tv_available_title'", TextView.class);
        target.tv_family_plan = Utils.findRequiredViewAsType(source, R.id.dKlt, "field 'tv_family_plan'", TextView.class);
        target.fl_guide = Utils.findRequiredViewAsType(source, R.id.dnpF, "field 'fl_guide'", FrameLayout.class);
        target.ll_continue = Utils.findRequiredViewAsType(source, R.id.dJam, "field 'll_continue'", LinearLayout.class);
        target.tv_unLock = Utils.findRequiredViewAsType(source, R.id.dhFe, "field 'tv_unLock'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.dkDV, "field 'tv_3'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.dkEC, "field 'tv_2'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.dkfe, "field 'tv_1'", TextView.class);
        target.tv_g_title = Utils.findRequiredViewAsType(source, R.id.dnEM, "field 'tv_g_title'", TextView.class);
        target.tv_theme_red = Utils.findRequiredViewAsType(source, R.id.dnrl, "field 'tv_theme_red'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields ensures any later unbind hits the check above.
        this.target = null;
        // All 31 fields set in the constructor are nulled, in the same order. Afterwards the
        // fragment's null checks and try/catch blocks handle any calls that arrive late.
        target.mTabLayout = null;
        target.mViewPager = null;
        target.iv_message = null;
        target.iv_setting = null;
        target.iv_feedback = null;
        target.iv_theme = null;
        target.view_div = null;
        target.tv_message_size = null;
        target.tv_message_size_count = null;
        target.banner_container = null;
        target.ll_login = null;
        target.tv_login = null;
        target.ly_login_success_view = null;
        target.iv_login_header = null;
        target.iv_user_head = null;
        target.tv_login_name = null;
        target.mAppbarLayout = null;
        target.tv_used = null;
        target.tv_available = null;
        target.down_progress = null;
        target.tv_used_title = null;
        target.tv_available_title = null;
        target.tv_family_plan = null;
        target.fl_guide = null;
        target.ll_continue = null;
        target.tv_unLock = null;
        target.tv_3 = null;
        target.tv_2 = null;
        target.tv_1 = null;
        target.tv_g_title = null;
        target.tv_theme_red = null;
    }
}
