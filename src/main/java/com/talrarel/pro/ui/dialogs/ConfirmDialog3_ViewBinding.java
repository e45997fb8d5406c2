/*
 * Connects ConfirmDialog3's four view fields to the views with matching ids under a given root,
 * and routes clicks on the two button views to the dialog's handlers. The constructor looks up
 * each view and fails if any is missing. It keeps the two clickable views so that unbind can later
 * detach their listeners after nulling the dialog's fields. unbind may run only once per binding.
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

public class ConfirmDialog3_ViewBinding implements Unbinder {
  private ConfirmDialog3 target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public ConfirmDialog3_ViewBinding(ConfirmDialog3 target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog3_ViewBinding(final ConfirmDialog3 target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dMRJ, "field 'tv_desc'", TextView.class);
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.dIFW, "field 'tv_button_1' and method 'onCancel'");
    target.tv_button_1 = Utils.castView(view, R.id.dIFW, "field 'tv_button_1'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a second tap made in quick succession, so a double tap does
    // not call onCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dIfN, "field 'tv_button_2' and method 'onSubmitClick'");
    target.tv_button_2 = Utils.castView(view, R.id.dIfN, "field 'tv_button_2'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog3 target = this.target;
    // A second unbind fails here instead of clearing state that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.tv_button_1 = null;
    target.tv_button_2 = null;

    // Listeners are removed through the kept references because the dialog's own button fields
    // were nulled just above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
