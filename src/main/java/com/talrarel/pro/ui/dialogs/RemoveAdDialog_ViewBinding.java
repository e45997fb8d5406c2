/*
 * Binds a RemoveAdDialog's five text views from a source view. Three of them (remove now, not
 * again, close) also get click listeners, and all three call onViewClicked with the tapped view.
 * The title and the extra label are plain fields. unbind() nulls all five fields and detaches the
 * three listeners. A second unbind() throws.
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

public class RemoveAdDialog_ViewBinding implements Unbinder {
  private RemoveAdDialog target;

  private View viewRemoveNow;

  private View viewNotAgain;

  private View viewClose;

  @UiThread
  public RemoveAdDialog_ViewBinding(RemoveAdDialog target) {
    // Uses the dialog window's decor view as the search root, so the content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveAdDialog_ViewBinding(final RemoveAdDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tvTitle'", TextView.class);
    // A single lookup serves the tvRemoveNow field and its click binding. castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.dERL, "field 'tvRemoveNow' and method 'onViewClicked'");
    target.tvRemoveNow = Utils.castView(view, R.id.dERL, "field 'tvRemoveNow'", TextView.class);
    viewRemoveNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed along so onViewClicked can pick the action from its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFtm, "field 'tvNotAgain' and method 'onViewClicked'");
    target.tvNotAgain = Utils.castView(view, R.id.dFtm, "field 'tvNotAgain'", TextView.class);
    viewNotAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEqp, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.dEqp, "field 'tvClose'", TextView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up last, as a plain field. A missing id still throws, even though the buttons above
    // are already wired.
    target.tv_item_remove_ad_dev = Utils.findRequiredViewAsType(source, R.id.daDg, "field 'tv_item_remove_ad_dev'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAdDialog target = this.target;
    // Guards against a second call, since the first set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRemoveNow = null;
    target.tvNotAgain = null;
    target.tvClose = null;
    target.tv_item_remove_ad_dev = null;

    // Only the three clickable views have listeners to detach. The other two views were never
    // stored here.
    viewRemoveNow.setOnClickListener(null);
    viewRemoveNow = null;
    viewNotAgain.setOnClickListener(null);
    viewNotAgain = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
