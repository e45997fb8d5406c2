/*
 * Wires InputDialog's five view fields to the views under a root, and sends clicks on its yes and
 * close views to onYes and onClose. The constructor fails on any missing view. The two clickable
 * views are kept so that unbind can remove their listeners. unbind nulls all five fields and may
 * run only once.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View yesView;

  private View closeView;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    // The decor view of the dialog's window is the search root, so its content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dmHx, "field 'tv_yes' and method 'onYes'");
    target.tv_yes = Utils.castView(view, R.id.dmHx, "field 'tv_yes'", TextView.class);
    yesView = view;
    // Debouncing drops a second tap made in quick succession, so a double tap cannot report the
    // same entry twice through onYes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbLZ, "field 'tv_cloae' and method 'onClose'");
    target.tv_cloae = Utils.castView(view, R.id.dbLZ, "field 'tv_cloae'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // Looked up after the clickable views; the order only decides which missing view is reported
    // first.
    target.spinner_coude = Utils.findRequiredViewAsType(source, R.id.dcsN, "field 'spinner_coude'", Spinner.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.dnjB, "field 'ed_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_yes = null;
    target.tv_cloae = null;
    target.spinner_coude = null;
    target.ed_name = null;

    // Click listeners are cleared through the kept references because the dialog's fields were
    // nulled just above.
    yesView.setOnClickListener(null);
    yesView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
