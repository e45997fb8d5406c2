/*
 * Connects the four view fields of HomeTrendingFragment to views in the inflated root, looked up
 * by id and checked by type, and clears them again on unbind. The constructor must run once per
 * inflated view before the fragment uses these fields. A second unbind throws.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class HomeTrendingFragment_ViewBinding implements Unbinder {
    private com.talrarel.pro.ui.fragment.HomeTrendingFragment target;

    @UiThread
    public HomeTrendingFragment_ViewBinding(com.talrarel.pro.ui.fragment.HomeTrendingFragment target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has
        // another type, so the layout must contain all four views.
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dABm, "", RecyclerView.class);
        target.fl_eps_info = Utils.findRequiredViewAsType(source, R.id.dJRs, "field 'fl_eps_info'", FrameLayout.class);
        target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.ddKf, "field 'control_progress_bar'", LinearLayout.class);
        target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEYj, "field 'btn_retry'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.talrarel.pro.ui.fragment.HomeTrendingFragment target = this.target;
        // The null target marks bindings that were already cleared, so a repeated unbind fails
        // instead of running silently.
        if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rcyv = null;
        target.fl_eps_info = null;
        target.control_progress_bar = null;
        target.btn_retry = null;
    }
}
