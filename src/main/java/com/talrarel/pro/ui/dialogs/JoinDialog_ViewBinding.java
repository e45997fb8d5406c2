/*
 * Binds a JoinDialog to its layout. It fills the description, join and image fields from a source
 * view and routes taps to onJoin and onClose. The join view is both a field and a click target;
 * the close view is a click target only. unbind() nulls the three fields and detaches both
 * listeners, and it throws on a second call.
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

public class JoinDialog_ViewBinding implements Unbinder {
  private JoinDialog target;

  private View viewJoin;

  private View viewClose;

  @UiThread
  public JoinDialog_ViewBinding(JoinDialog target) {
    // Searches from the dialog window's decor view, which must already hold the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinDialog_ViewBinding(final JoinDialog target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dMRJ, "field 'tvDesc'", TextView.class);
    // A single lookup feeds both the tvJoin field and the onJoin click binding.
    view = Utils.findRequiredView(source, R.id.djPd, "field 'tvJoin' and method 'onJoin'");
    target.tvJoin = Utils.castView(view, R.id.djPd, "field 'tvJoin'", TextView.class);
    viewJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoin();
      }
    });
    // Checked as a ThemeImageView, so a different view type under this id throws.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.dgHS, "field 'iv1'", ThemeImageView.class);
    // The close view is kept only in viewClose, so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.dnzO, "method 'onClose'");
    viewClose = view;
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
    JoinDialog target = this.target;
    // Fails on a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvJoin = null;
    target.iv1 = null;

    viewJoin.setOnClickListener(null);
    viewJoin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
