/*
 * Binds MovieListFragment2's views from the inflated layout and sends retry button clicks to
 * retryClick through a debouncing listener. unbind nulls the fields it set and removes that
 * listener, and it may run only once.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.ui.widget.CustomRecyclerView;

public class MovieListFragment2_ViewBinding implements Unbinder {
    private MovieListFragment2 target;

    private View retryView;

    @UiThread
    public MovieListFragment2_ViewBinding(final MovieListFragment2 target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.rcyv, "", CustomRecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.ly_progress, "field 'ly_progress'");
        target.iv_bg_pro = Utils.findRequiredViewAsType(source, R.id.iv_bg_pro, "", ThemeImageView.class);
        // The retry view is kept in retryView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        retryView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap starts
        // one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieListFragment2 target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.iv_bg_pro = null;
        target.btnRetry = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
