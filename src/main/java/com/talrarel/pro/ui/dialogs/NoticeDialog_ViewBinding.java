/*
 * Wires NoticeDialog's four view fields, plus the click handlers of three further views found
 * under a given root. The close view and the two submit views have no field on the dialog, so
 * their references live only here. unbind uses them to detach the listeners after nulling the
 * dialog's fields. Any missing id fails the constructor, and a second unbind throws.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View closeView;

  private View submitView;

  private View submitView2;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    // Searches the dialog window's decor view, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tvDesc'", TextView.class);
    target.tv_button_text = Utils.findRequiredViewAsType(source, R.id.dCWK, "field 'tv_button_text'", TextView.class);
    target.tv_button_text_r = Utils.findRequiredViewAsType(source, R.id.diOw, "field 'tv_button_text_r'", TextView.class);
    target.cb_next = Utils.findRequiredViewAsType(source, R.id.dBac, "field 'cb_next'", CheckBox.class);
    // Looked up only to attach onClose; the message names just the method because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.djNc, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbcO, "method 'onSubmitClick'");
    submitView = view;
    // Debouncing drops a quick second tap, so onSubmitClick does not run twice and finish the
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dCnN, "method 'onSubmitClick2'");
    submitView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call hit the check above.
    this.target = null;

    target.tvDesc = null;
    target.tv_button_text = null;
    target.tv_button_text_r = null;
    target.cb_next = null;

    // These three views are reachable only through the kept references, so their listeners are
    // detached here.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    submitView2.setOnClickListener(null);
    submitView2 = null;
  }
}
