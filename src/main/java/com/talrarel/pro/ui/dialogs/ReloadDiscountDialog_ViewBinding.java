/*
 * Connects a ReloadDiscountDialog to its layout. The constructor finds the description, the title,
 * both buttons and the GIF view by id, and routes clicks on both buttons to the one onViewClicked
 * method, which tells them apart by view id. unbind nulls every bound field and detaches both
 * listeners, and throws if the binding was already cleared.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

import pl.droidsonroids.gif.GifImageView;

public class ReloadDiscountDialog_ViewBinding implements Unbinder {
    private ReloadDiscountDialog target;

    private View goSubView;

    private View giveUpDiscountView;

    @UiThread
    public ReloadDiscountDialog_ViewBinding(ReloadDiscountDialog target) {
        // The search root is the dialog window's decor view, so the dialog's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReloadDiscountDialog_ViewBinding(final ReloadDiscountDialog target, View source) {
        this.target = target;

        View view;
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dMRJ, "field 'tv_desc'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
        // Lookup and cast are separate steps so that the same view can also receive the click
        // listener below.
        view = Utils.findRequiredView(source, R.id.ddiC, "field 'tv_go_sub' and method 'onViewClicked'");
        target.tv_go_sub = Utils.castView(view, R.id.ddiC, "field 'tv_go_sub'", TextView.class);
        goSubView = view;
        // The clicked view is passed through, so onViewClicked can switch on its id; the
        // debouncing drops repeat taps until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dktA, "field 'tv_give_up_discount' and method 'onViewClicked'");
        target.tv_give_up_discount = Utils.castView(view, R.id.dktA, "field 'tv_give_up_discount'", TextView.class);
        giveUpDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_center = Utils.findRequiredViewAsType(source, R.id.dMrB, "field 'iv_center'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReloadDiscountDialog target = this.target;
        // Clearing this.target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_desc = null;
        target.tv_title = null;
        target.tv_go_sub = null;
        target.tv_give_up_discount = null;
        target.iv_center = null;

        // Removing the listeners drops their references to the dialog.
        goSubView.setOnClickListener(null);
        goSubView = null;
        giveUpDiscountView.setOnClickListener(null);
        giveUpDiscountView = null;
    }
}
