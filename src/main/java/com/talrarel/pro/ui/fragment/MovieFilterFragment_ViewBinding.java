/*
 * Binds MovieFilterFragment's annotated fields to views looked up by id in the inflated layout and
 * wires the retry button's click to retryClick. unbind clears every bound field and the click
 * listener so the fragment stops referencing the old views.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;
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

public class MovieFilterFragment_ViewBinding implements Unbinder {
    private MovieFilterFragment target;

    /**
     * Kept so unbind can detach the click listener after the fields are cleared.
     */
    private View retryView;

    @UiThread
    public MovieFilterFragment_ViewBinding(MovieFilterFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.diRQ, "", RecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dlds, "field 'ly_progress'");
        View viewRetry = Utils.findRequiredView(source, R.id.dEYj, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(viewRetry, R.id.dEYj, "field 'btnRetry'", Button.class);
        retryView = viewRetry;
        // ButterKnife's debouncing listener drops a second click that comes before the first has
        // been handled, so one tap starts one retry.
        viewRetry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.ly_no_data = Utils.findRequiredView(source, R.id.dASQ, "field 'ly_no_data'");
        target.tv_f_show = Utils.findRequiredViewAsType(source, R.id.dFqm, "field 'tv_f_show'", TextView.class);
        target.tv_f_show_v = Utils.findRequiredView(source, R.id.deVh, "field 'tv_f_show_v'");
        target.ll_filter_new = Utils.findRequiredViewAsType(source, R.id.dgWg, "field 'll_filter_new'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieFilterFragment target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_no_data = null;
        target.tv_f_show = null;
        target.tv_f_show_v = null;
        target.ll_filter_new = null;

        // Clearing the listener drops the anonymous listener's reference to the fragment.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
