/*
 * Butter Knife binder that wires ConfirmExitDialog's annotated fields and click handlers to views
 * found under a source view, and clears them again. The one-argument constructor uses the dialog
 * window's decor view as the source, so the dialog's content must already be set. Each required
 * lookup throws if the id is missing or the view has the wrong type, and the quoted text names the
 * field or method in the message. unbind() may run once; a second call throws
 * IllegalStateException.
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

public class ConfirmExitDialog_ViewBinding implements Unbinder {
  private ConfirmExitDialog target;

  /**
   * Kept only so unbind() can detach the cancel click listener.
   */
  private View cancelView;

  private View closeView;

  @UiThread
  public ConfirmExitDialog_ViewBinding(ConfirmExitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmExitDialog_ViewBinding(final ConfirmExitDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dMRJ, "field 'tv_desc'", TextView.class);
    // The cancel view is both the tv_calcel field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.dgPP, "field 'tv_calcel' and method 'onCancle'");
    target.tv_calcel = Utils.castView(view, R.id.dgPP, "field 'tv_calcel'", TextView.class);
    cancelView = view;
    // A debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a double tap calls onCancle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancle();
      }
    });
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.dEVS, "field 'iv_msg'", ThemeImageView.class);
    // The confirm view has no field, only the onClose handler, so it is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.dFzl, "method 'onClose'");
    closeView = view;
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
    ConfirmExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind() fails the null check above.
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.tv_calcel = null;
    target.iv_msg = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
