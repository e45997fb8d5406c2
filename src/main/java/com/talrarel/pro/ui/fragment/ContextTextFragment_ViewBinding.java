/*
 * ButterKnife binding for ContextTextFragment. On the UI thread, the constructor finds each of the
 * four required TextViews in the source view by id and stores it in the matching field. unbind
 * later sets those fields back to null.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class ContextTextFragment_ViewBinding implements Unbinder {
  private ContextTextFragment target;

  @UiThread
  public ContextTextFragment_ViewBinding(ContextTextFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and puts
    // the quoted field name in the message.
    target.tv_context1 = Utils.findRequiredViewAsType(source, R.id.daaa, "field 'tv_context1'", TextView.class);
    target.tv_context2 = Utils.findRequiredViewAsType(source, R.id.daAx, "field 'tv_context2'", TextView.class);
    target.tv_context3 = Utils.findRequiredViewAsType(source, R.id.daap, "field 'tv_context3'", TextView.class);
    target.tv_context4 = Utils.findRequiredViewAsType(source, R.id.daBj, "field 'tv_context4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContextTextFragment target = this.target;
    // A binding can be cleared once; a second unbind finds target null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_context1 = null;
    target.tv_context2 = null;
    target.tv_context3 = null;
    target.tv_context4 = null;
  }
}
