/*
 * Binds PremiumPromoDialog's text views, layout and images to views inside a source view, and
 * attaches four debounced click handlers: continue, get premium, more premium and close. The
 * dialog-only constructor takes the window's decor view, so the dialog layout must already be
 * inflated. Every lookup is required: a missing id or a view of the wrong class throws an
 * IllegalStateException naming the field or method from the description string. unbind() nulls all
 * twelve fields, removes the four listeners and can run only once.
 */
package com.talrarel.pro.ui.dialogs;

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

public class PremiumPromoDialog_ViewBinding implements Unbinder {
  private PremiumPromoDialog target;

  /**
   * This view and the three below are held only so unbind() can remove their click listeners.
   */
  private View continueView;

  private View getPremView;

  private View morePremView;

  private View closeView;

  @UiThread
  public PremiumPromoDialog_ViewBinding(PremiumPromoDialog target) {
    // The binding sees whatever content the dialog window holds at the moment this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumPromoDialog_ViewBinding(final PremiumPromoDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dMRJ, "field 'tv_desc'", TextView.class);
    // A view that is both a field and a click target is fetched with findRequiredView and then
    // cast. The uncast reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.dBWr, "field 'tv_cr_continue' and method 'onContinueClick'");
    target.tv_cr_continue = Utils.castView(view, R.id.dBWr, "field 'tv_cr_continue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dcYV, "field 'tv_get_prem' and method 'onGETPREMClick'");
    target.tv_get_prem = Utils.castView(view, R.id.dcYV, "field 'tv_get_prem'", TextView.class);
    getPremView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGETPREMClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dDIq, "field 'tv_more_prem' and method 'onGETMorePREMClick'");
    target.tv_more_prem = Utils.castView(view, R.id.dDIq, "field 'tv_more_prem'", TextView.class);
    morePremView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGETMorePREMClick();
      }
    });
    // These views only fill fields and get no listener, so findRequiredViewAsType finds and casts
    // each of them in one step.
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.dMVr, "field 'tv_desc1'", TextView.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.dMUj, "field 'tv_desc2'", TextView.class);
    target.tv_desc3 = Utils.findRequiredViewAsType(source, R.id.dMva, "field 'tv_desc3'", TextView.class);
    target.tv_you_can_title = Utils.findRequiredViewAsType(source, R.id.dodu, "field 'tv_you_can_title'", TextView.class);
    target.ly_you_can_view = Utils.findRequiredViewAsType(source, R.id.dNCw, "field 'ly_you_can_view'", LinearLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.dFUB, "field 'iv_header'", ThemeImageView.class);
    view = Utils.findRequiredView(source, R.id.dnzO, "field 'iv_close' and method 'onCloseClick'");
    target.iv_close = Utils.castView(view, R.id.dnzO, "field 'iv_close'", ThemeImageView.class);
    closeView = view;
    // A tap on the close image calls onCloseClick. Like the other handlers it is debounced, so
    // rapid repeated taps produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumPromoDialog target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.tv_cr_continue = null;
    target.tv_get_prem = null;
    target.tv_more_prem = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.tv_desc3 = null;
    target.tv_you_can_title = null;
    target.ly_you_can_view = null;
    target.iv_header = null;
    target.iv_close = null;

    // Setting each listener to null means the views no longer reference the anonymous listeners,
    // which hold the dialog.
    continueView.setOnClickListener(null);
    continueView = null;
    getPremView.setOnClickListener(null);
    getPremView = null;
    morePremView.setOnClickListener(null);
    morePremView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
