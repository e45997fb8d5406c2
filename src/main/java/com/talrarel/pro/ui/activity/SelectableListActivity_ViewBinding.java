/*
 * Binds SelectableListActivity's eight view fields from a source view and clears them on unbind.
 * The one-argument constructor searches the activity's decor view, so the content view must be set
 * first. Every lookup throws if its id is missing or the view's class does not match. No click
 * listeners are attached here, since the activity sets its own in initView. unbind may run once
 * and nulls the same eight fields.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class SelectableListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SelectableListActivity target;

  @UiThread
  public SelectableListActivity_ViewBinding(SelectableListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectableListActivity_ViewBinding(SelectableListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'iv_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'toolbar_title'", TextView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dnBq, "field 'iv_icon_play'", ThemeImageView.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.diRQ, "", RecyclerView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.dDlx, "field 'tv_done'", TextView.class);
    target.ly_button_view = Utils.findRequiredViewAsType(source, R.id.diJk, "field 'ly_button_view'", LinearLayout.class);
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.dGoc, "field 'tv_select_all'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.dBaW, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectableListActivity target = this.target;
    // A second call throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches these fields after unbind would throw NullPointerException.
    target.iv_back = null;
    target.toolbar_title = null;
    target.iv_icon_play = null;
    target.rcyv = null;
    target.tv_done = null;
    target.ly_button_view = null;
    target.tv_select_all = null;
    target.tv_delete = null;
  }
}
