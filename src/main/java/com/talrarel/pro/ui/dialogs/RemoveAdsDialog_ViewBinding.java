/*
 * Binds RemoveAdsDialog's description text, remove-ads card, card label and close text from a
 * source view, and attaches debounced click handlers to the card and the close text. The
 * dialog-only constructor uses the window decor view, so the dialog content must be set first. A
 * missing or mistyped view throws with the quoted field or method name. unbind() runs once, nulls
 * the four fields and detaches both listeners.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class RemoveAdsDialog_ViewBinding implements Unbinder {
  private RemoveAdsDialog target;

  /**
   * Card view kept so unbind() can remove its listener.
   */
  private View removeAdsView;

  private View closeView;

  @UiThread
  public RemoveAdsDialog_ViewBinding(RemoveAdsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveAdsDialog_ViewBinding(final RemoveAdsDialog target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tvDesc'", TextView.class);
    // The card is both a field and a click target, so it is found once and cast to CardView.
    view = Utils.findRequiredView(source, R.id.dkXS, "field 'rl_remove_ads' and method 'onSubmitClick'");
    target.rl_remove_ads = Utils.castView(view, R.id.dkXS, "field 'rl_remove_ads'", CardView.class);
    removeAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.tv_remove_ads = Utils.findRequiredViewAsType(source, R.id.dhht, "field 'tv_remove_ads'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dEqp, "field 'tvClose' and method 'onClose'");
    target.tvClose = Utils.castView(view, R.id.dEqp, "field 'tvClose'", TextView.class);
    closeView = view;
    // Tapping close calls onClose, which dismisses the dialog; repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAdsDialog target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.rl_remove_ads = null;
    target.tv_remove_ads = null;
    target.tvClose = null;

    removeAdsView.setOnClickListener(null);
    removeAdsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
