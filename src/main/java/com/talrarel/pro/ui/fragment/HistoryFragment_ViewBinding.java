/*
 * Binds the history fragment's layout views to its fields and sends retry button taps to
 * retryClick. The constructor looks up each view by id and fails if one is missing or has the
 * wrong type; unbind clears those fields and the retry listener, and it can run only once.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.CustomRecyclerView;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.diRQ, "", CustomRecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dlds, "field 'ly_progress'");
        View view;
        // Found as a plain View so that one reference can be cast into btnRetry and also kept in
        // retryView for removing its listener later.
        view = Utils.findRequiredView(source, R.id.dEYj, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dEYj, "field 'btnRetry'", Button.class);
        retryView = view;
        // The debouncing listener drops taps that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.ly_boutton_login = Utils.findRequiredViewAsType(source, R.id.dJpf, "field 'ly_boutton_login'", LinearLayout.class);
        target.tv_boutton_login_desc = Utils.findRequiredViewAsType(source, R.id.dlac, "field 'tv_boutton_login_desc'", TextView.class);
        target.tv_go_login = Utils.findRequiredViewAsType(source, R.id.dCFQ, "field 'tv_go_login'", TextView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_boutton_login = null;
        target.tv_boutton_login_desc = null;
        target.tv_go_login = null;


        // Detaching the listener removes the view's reference to this binding and its fragment.
        retryView.setOnClickListener(null);
        retryView = null;

    }

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View retryView;
}
