/*
 * Finds the description, ads text, link and close views of the upsell dialog and hooks up three
 * click targets. The link calls onVipSubmitClick, the close icon calls onClose and a submit view
 * calls onSubmitClick. The submit view has no dialog field and is kept only here, as are the other
 * two clicked views, so unbind can remove every listener it set.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class VipAdDialog_ViewBinding implements Unbinder {
    private VipAdDialog target;

    private View vipView;
    private View closeView;
    private View submitView;

    @UiThread
    public VipAdDialog_ViewBinding(VipAdDialog target) {
        // Uses the window's decor view as the search root, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipAdDialog_ViewBinding(final VipAdDialog target, View source) {
        this.target = target;

        View view;
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tvDesc'", TextView.class);
        target.tv_remove_ads = Utils.findRequiredViewAsType(source, R.id.dhht, "field 'tv_remove_ads'", TextView.class);
        // A single lookup gives both the tv_as_vip field and its click target; castView checks
        // that it is a TextView.
        view = Utils.findRequiredView(source, R.id.dLiL, "field 'tv_as_vip' and method 'onVipSubmitClick'");
        target.tv_as_vip = Utils.castView(view, R.id.dLiL, "field 'tv_as_vip'", TextView.class);
        this.vipView = view;
        // Debouncing drops taps that arrive before it re-enables itself, so a fast double tap does
        // not report and confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVipSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dnzO, "field 'iv_close' and method 'onClose'");
        target.iv_close = Utils.castView(view, R.id.dnzO, "field 'iv_close'", ImageView.class);
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        // Bound only for its click; the dialog keeps no reference to this view.
        this.submitView = Utils.findRequiredView(source, R.id.dkXS, "method 'onSubmitClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipAdDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.tvDesc = null;
        target.tv_remove_ads = null;
        target.tv_as_vip = null;
        target.iv_close = null;

        // Clearing each listener drops the references from these views back to the dialog.
        this.vipView.setOnClickListener(null);
        this.vipView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
