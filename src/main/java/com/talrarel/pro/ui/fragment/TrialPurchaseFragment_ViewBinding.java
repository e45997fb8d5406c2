/*
 * Connects TrialPurchaseFragment's background image, close icon and choose link to views in its
 * inflated layout and routes each one's clicks to onViewClicked. Every lookup fails with an
 * exception when the id is missing or the view has the wrong type. The three views are also kept
 * here so that unbind can remove their listeners as well as null the fragment's fields.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class TrialPurchaseFragment_ViewBinding implements Unbinder {
  private TrialPurchaseFragment target;

  /**
   * Held only so unbind can remove the click listener it set on this view.
   */
  private View bgClickView;

  private View closeClickView;

  private View chooseClickView;

  @UiThread
  public TrialPurchaseFragment_ViewBinding(final TrialPurchaseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dMnh, "field 'iv_bg' and method 'onViewClicked'");
    target.iv_bg = Utils.castView(view, R.id.dMnh, "", ImageView.class);
    bgClickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on
    // the image does not start two purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dnzO, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.dnzO, "field 'iv_close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dehE, "field 'tv_choose' and method 'onViewClicked'");
    target.tv_choose = Utils.castView(view, R.id.dehE, "field 'tv_choose'", TextView.class);
    chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.iv_bg = null;
    target.iv_close = null;
    target.tv_choose = null;

    // Removing the listeners keeps clicks from reaching a fragment whose views have already been
    // released.
    bgClickView.setOnClickListener(null);
    bgClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
  }
}
