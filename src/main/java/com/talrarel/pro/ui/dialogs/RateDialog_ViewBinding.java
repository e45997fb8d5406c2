/*
 * Binds a RateDialog's title and three buttons from a source view. All three buttons route to the
 * same onViewClicked(View), which uses the passed view's id to choose the action. Each button is
 * also stored in its own field. unbind() nulls the four fields and detaches the three listeners,
 * and it throws if called twice.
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

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View viewLoveIt;

  private View viewFeedBack;

  private View viewClose;

  @UiThread
  public RateDialog_ViewBinding(RateDialog target) {
    // The one-argument form searches from the dialog window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    View view;
    // The title is looked up for text only and gets no click handler. A missing id or wrong type
    // throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tvTitle'", TextView.class);
    // One lookup gives both the tv_love_it field and its click binding. castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.dDuP, "field 'tv_love_it' and method 'onViewClicked'");
    target.tv_love_it = Utils.castView(view, R.id.dDuP, "field 'tv_love_it'", TextView.class);
    viewLoveIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets onViewClicked switch on v.getId(), which equals the id it
        // was found by.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBBN, "field 'tv_feed_back' and method 'onViewClicked'");
    target.tv_feed_back = Utils.castView(view, R.id.dBBN, "field 'tv_feed_back'", TextView.class);
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The third button uses the same shared handler. Its id is the one onViewClicked treats as
    // close-only.
    view = Utils.findRequiredView(source, R.id.dEqp, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.dEqp, "field 'tvClose'", TextView.class);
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
    RateDialog target = this.target;
    // Stops a repeated unbind, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_love_it = null;
    target.tv_feed_back = null;
    target.tvClose = null;

    // Detaching the listeners stops them from calling back into a dialog whose fields are now
    // null.
    viewLoveIt.setOnClickListener(null);
    viewLoveIt = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
