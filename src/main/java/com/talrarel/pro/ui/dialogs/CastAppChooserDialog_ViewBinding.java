/*
 * Connects CastAppChooserDialog's annotated fields and click handlers to views found by id, either
 * in the dialog's decor view or under a given root. Every lookup is required, so a layout missing
 * any of these ids fails during binding, with the field or method named in the message. The close
 * image and the two continue views get debouncing listeners that call onClose, onContinueClick1
 * and onContinueClick2. Those three views are held so unbind can detach their listeners, and
 * unbind clears every bound field and can run only once.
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
import com.talrarel.pro.ui.widget.ThemeImageView;

public class CastAppChooserDialog_ViewBinding implements Unbinder {

    private CastAppChooserDialog target;
    private View closeView;
    private View continueView1;
    private View continueView2;

    @UiThread
    public CastAppChooserDialog_ViewBinding(CastAppChooserDialog target) {
        // Binding against the decor view means the dialog's content view must already be in place,
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CastAppChooserDialog_ViewBinding(final CastAppChooserDialog target, View source) {
        this.target = target;

        target.tv_gp_1 = Utils.findRequiredViewAsType(source, R.id.dahN, "field 'tv_gp_1'",
                TextView.class);
        target.tv_gp_2 = Utils.findRequiredViewAsType(source, R.id.dagr, "field 'tv_gp_2'",
                TextView.class);
        target.tv_cast_app_notice = Utils.findRequiredViewAsType(source, R.id.dGld, "field 'tv_cast_app_notice'",
                TextView.class);
        target.tv_txt_1 = Utils.findRequiredViewAsType(source, R.id.dEgV, "field 'tv_txt_1'",
                TextView.class);
        target.tv_txt_2 = Utils.findRequiredViewAsType(source, R.id.dEFT, "field 'tv_txt_2'",
                TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.dgHS, "field 'iv1'",
                ThemeImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.dgiI, "field 'iv2'",
                ThemeImageView.class);

        // iv_close is both a field and a click target, so it is found once as a plain View and
        // then cast, and the untyped reference is kept for unbind.
        View iv_close = Utils.findRequiredView(source, R.id.dnzO, "field 'iv_close' and method 'onClose'");
        target.iv_close = Utils.castView(iv_close, R.id.dnzO, "field 'iv_close'",
                ThemeImageView.class);
        closeView = iv_close;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not call the handler twice.
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClose();
            }
        });

        // The continue views have only a method binding and no field, so they are reachable only
        // through continueView1 and continueView2.
        continueView1 = Utils.findRequiredView(source, R.id.dAXP, "method 'onContinueClick1'");
        continueView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueClick1();
            }
        });

        continueView2 = Utils.findRequiredView(source, R.id.dAyN, "method 'onContinueClick2'");
        continueView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueClick2();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CastAppChooserDialog target = this.target;
        // target is cleared before the views are nulled, so a second unbind throws instead of
        // working on fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_gp_1 = null;
        target.tv_gp_2 = null;
        target.tv_cast_app_notice = null;
        target.tv_txt_1 = null;
        target.tv_txt_2 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv_close = null;

        // Removing the listeners stops the views from holding the anonymous listeners that
        // reference the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        continueView1.setOnClickListener(null);
        continueView1 = null;
        continueView2.setOnClickListener(null);
        continueView2 = null;
    }
}
