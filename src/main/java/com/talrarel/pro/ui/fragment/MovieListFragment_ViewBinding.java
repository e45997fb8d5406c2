/*
 * Binds MovieListFragment's views to its fields by id, wires the retry button to retryClick
 * through a debouncing click listener, and through unbind clears those fields and the listener.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;

public class MovieListFragment_ViewBinding implements Unbinder {
    private MovieListFragment target;

    private View retryView;

    @UiThread
    public MovieListFragment_ViewBinding(final MovieListFragment movieListFragment, View view) {
        this.target = movieListFragment;
        movieListFragment.ll_filter = Utils.findRequiredViewAsType(view, R.id.ddpc, "field 'll_filter'", LinearLayout.class);
        movieListFragment.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        movieListFragment.rcyv = Utils.findRequiredViewAsType(view, R.id.diRQ, "", RecyclerView.class);
        movieListFragment.ly_progress = Utils.findRequiredView(view, R.id.dlds, "field 'ly_progress'");
        // The view is kept in retryView so unbind can detach its click listener.
        View e10 = Utils.findRequiredView(view, R.id.dEYj, "field 'btnRetry' and method 'retryClick'");
        movieListFragment.btnRetry = Utils.castView(e10, R.id.dEYj, "field 'btnRetry'", Button.class);
        this.retryView = e10;
        e10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                movieListFragment.retryClick();
            }
        });
        movieListFragment.ly_no_data = Utils.findRequiredView(view, R.id.dASQ, "field 'ly_no_data'");
        movieListFragment.tv_f_show = Utils.findRequiredViewAsType(view, R.id.dFqm, "field 'tv_f_show'", TextView.class);
        movieListFragment.tv_f_show_v = Utils.findRequiredView(view, R.id.deVh, "field 'tv_f_show_v'");
        movieListFragment.ll_filter_new = Utils.findRequiredViewAsType(view, R.id.dgWg, "field 'll_filter_new'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieListFragment movieListFragment = this.target;
        if (movieListFragment != null) {
            this.target = null;
            movieListFragment.ll_filter = null;
            movieListFragment.smartRefreshLayout = null;
            movieListFragment.rcyv = null;
            movieListFragment.ly_progress = null;
            movieListFragment.btnRetry = null;
            movieListFragment.ly_no_data = null;
            movieListFragment.tv_f_show = null;
            movieListFragment.tv_f_show_v = null;
            movieListFragment.ll_filter_new = null;
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            return;
        }
        // A second unbind finds target already null and throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
