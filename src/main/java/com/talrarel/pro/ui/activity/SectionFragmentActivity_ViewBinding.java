/*
 * Connects the views of SectionFragmentActivity's layout to its fields and click handler, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view. Each
 * lookup fails with an error naming the field when the id is missing or the view has the wrong
 * type.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class SectionFragmentActivity_ViewBinding implements Unbinder {
  private SectionFragmentActivity target;

  private View ivBackView;

  @UiThread
  public SectionFragmentActivity_ViewBinding(SectionFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionFragmentActivity_ViewBinding(final SectionFragmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.deOD, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.deOD, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap triggers onViewClicked, and so one back press, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'toolbar_title'", TextView.class);
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.dkpA, "field 'ly_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionFragmentActivity target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.toolbar_title = null;
    target.ly_all = null;

    // ivBackView is kept so its listener can be detached here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
