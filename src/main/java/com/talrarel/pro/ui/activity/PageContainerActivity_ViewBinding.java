/*
 * Binds PageContainerActivity's title text and its bell and back image views. Each is looked up by
 * id under a root view, by default the window's decor view, and unbind clears them again. A
 * missing view or a wrong type throws during construction. unbind may run only once, because a
 * second call finds target null and throws. No listeners are set here; the activity wires its own
 * clicks in init.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class PageContainerActivity_ViewBinding implements Unbinder {
  private PageContainerActivity target;

  @UiThread
  public PageContainerActivity_ViewBinding(PageContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageContainerActivity_ViewBinding(PageContainerActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'tv_title'", TextView.class);
    target.iv_bell = Utils.findRequiredViewAsType(source, R.id.dnBq, "field 'iv_bell'", ThemeImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'iv_back'", ThemeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_bell = null;
    target.iv_back = null;
  }
}
