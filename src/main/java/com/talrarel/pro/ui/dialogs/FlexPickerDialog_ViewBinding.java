/*
 * Binds FlexPickerDialog's close icon, grid and root layout by id, failing if any of them is
 * missing. Clicks on both the close icon and the root layout go to onClose through debouncing
 * listeners. Those two clickable views are kept so unbind can detach their listeners, and unbind
 * nulls the dialog's fields and can run only once.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class FlexPickerDialog_ViewBinding implements Unbinder {

    private FlexPickerDialog target;
    private View closeView;
    private View rootView;

    @UiThread
    public FlexPickerDialog_ViewBinding(FlexPickerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlexPickerDialog_ViewBinding(final FlexPickerDialog target, View source) {
        this.target = target;

        View iv_close = Utils.findRequiredView(source, R.id.dnzO, "field 'iv_close' and method 'onClose'");
        target.iv_close = Utils.castView(iv_close, R.id.dnzO, "field 'iv_close'",
                ImageView.class);
        closeView = iv_close;
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClose();
            }
        });

        target.rv_tab = Utils.findRequiredViewAsType(source, R.id.doBj, "field 'rv_tab'",
                RecyclerView.class);

        // The root layout is both a field and a close target, so tapping it dismisses the dialog
        // just as the close icon does.
        View rl = Utils.findRequiredView(source, R.id.dIaO, "field 'rl_root' and method 'onClose'");
        target.rl_root = Utils.castView(rl, R.id.dIaO, "field 'rl_root'",
                RelativeLayout.class);
        this.rootView = rl;
        rl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlexPickerDialog target = this.target;
        // A null target means the bindings were already released, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_close = null;
        target.rv_tab = null;
        target.rl_root = null;

        // rv_tab has no click listener bound here, so only the two click views need detaching.
        closeView.setOnClickListener(null);
        closeView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
