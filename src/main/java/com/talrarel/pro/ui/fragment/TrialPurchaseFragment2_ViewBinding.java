/*
 * Attaches TrialPurchaseFragment2's fields to views found by id in the given layout, and sends
 * clicks on the trial row, the choose text and the close view to onViewClicked through debouncing
 * listeners. The three clicked views are kept in fields so unbind can remove their listeners after
 * clearing the fragment's view fields. Calling unbind twice throws IllegalStateException.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class TrialPurchaseFragment2_ViewBinding implements Unbinder {
    private TrialPurchaseFragment2 target;

    /**
     * Held here because the close view has no field in the fragment, and the other two fields are
     * nulled before the listeners are removed.
     */
    private View viewIndTrial;
    private View viewChoose;
    private View viewClose;

    @UiThread
    public TrialPurchaseFragment2_ViewBinding(final TrialPurchaseFragment2 target, View source) {
        this.target = target;

        View view;
        target.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dmjU, "field 'tvIndTrialPrice'", TextView.class);
        target.tvIndTrialBtn = Utils.findRequiredViewAsType(source, R.id.dNeD, "field 'tvIndTrialBtn'", TextView.class);
        // One lookup serves both the llIndTrial field and the click listener; castView then checks
        // that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.dDLD, "field 'llIndTrial' and method 'onViewClicked'");
        target.llIndTrial = Utils.castView(view, R.id.dDLD, "field 'llIndTrial'", LinearLayout.class);
        viewIndTrial = view;
        // DebouncingOnClickListener drops further clicks until a reset posted to the main thread
        // runs, so a quick double tap reaches onViewClicked, and so buyProduct, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dehE, "field 'tvChoose' and method 'onViewClicked'");
        target.tvChoose = Utils.castView(view, R.id.dehE, "field 'tvChoose'", TextView.class);
        viewChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.descText1 = Utils.findRequiredViewAsType(source, R.id.dHcs, "field 't1'", TextView.class);
        target.descText2 = Utils.findRequiredViewAsType(source, R.id.dHBp, "field 't2'", TextView.class);
        target.descText3 = Utils.findRequiredViewAsType(source, R.id.dHcd, "field 't3'", TextView.class);
        target.descText4 = Utils.findRequiredViewAsType(source, R.id.dHAq, "field 't4'", TextView.class);
        target.descText5 = Utils.findRequiredViewAsType(source, R.id.dHAx, "field 't5'", TextView.class);
        target.descText6 = Utils.findRequiredViewAsType(source, R.id.dHau, "field 't6'", TextView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.dNvZ, "field 'tv_title1'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.dNuM, "field 'tv_title2'", TextView.class);
        target.iv_s_icon_p_bg_new = Utils.findRequiredViewAsType(source, R.id.dhYY, "field 'iv_s_icon_p_bg_new'", ThemeImageView.class);
        // The close view is only looked up to attach its listener; no fragment field stores it.
        view = Utils.findRequiredView(source, R.id.dnzO, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrialPurchaseFragment2 target = this.target;
        // A second unbind fails here because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIndTrialPrice = null;
        target.tvIndTrialBtn = null;
        target.llIndTrial = null;
        target.tvChoose = null;
        target.descText1 = null;
        target.descText2 = null;
        target.descText3 = null;
        target.descText4 = null;
        target.descText5 = null;
        target.descText6 = null;
        target.tv_title1 = null;
        target.tv_title2 = null;
        target.iv_s_icon_p_bg_new = null;

        // Listeners are removed through the saved views, since the fragment's fields are already
        // null at this point.
        viewIndTrial.setOnClickListener(null);
        viewIndTrial = null;
        viewChoose.setOnClickListener(null);
        viewChoose = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
