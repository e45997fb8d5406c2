/*
 * Connects a ConfirmDialog4 to its layout. It looks up two text views and two clickable views
 * under a source view. The text views go into the dialog's fields, and taps on the clickable views
 * call onClose and onSubmitClick. unbind() undoes this by nulling the fields and detaching both
 * listeners, and it may run only once.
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

public class ConfirmDialog4_ViewBinding implements Unbinder {
  private ConfirmDialog4 target;

  private View viewClose;

  private View viewSubmit;

  @UiThread
  public ConfirmDialog4_ViewBinding(ConfirmDialog4 target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog4_ViewBinding(final ConfirmDialog4 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView. The quoted text names the field
    // in that error message.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tvDesc'", TextView.class);
    target.tv_sure_txt = Utils.findRequiredViewAsType(source, R.id.dIjx, "field 'tv_sure_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.djNc, "method 'onClose'");
    viewClose = view;
    // The listener is debounced, so rapid repeat taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbcO, "method 'onSubmitClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog4 target = this.target;
    // A second unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_sure_txt = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
