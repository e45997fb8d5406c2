/*
 * Looks up NoticeActivity's views in a root view, assigns them to the activity's fields and routes
 * clicks to onViewClicked. For the six clickable ids, the constructor also keeps each view in a
 * private field and installs a DebouncingOnClickListener that forwards to target.onViewClicked.
 * unbind nulls the activity fields and removes those listeners. It can run only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class NoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private NoticeActivity target;

  /**
   * Views that have listeners are kept so that unbind can remove those listeners after the
   * activity fields are cleared.
   */
  private View viewBack;

  private View viewIconPlay;

  private View viewNotifyClose;

  private View viewSelectAll;

  private View viewNotifyOpen;

  private View viewDelete;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.deOD, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.deOD, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that repeat too closely and passes the others on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are only assigned, and findRequiredViewAsType checks that each
    // one has the expected type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dnBq, "field 'ivIconPlay' and method 'onViewClicked'");
    target.ivIconPlay = Utils.castView(view, R.id.dnBq, "field 'ivIconPlay'", ThemeImageView.class);
    viewIconPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyHeaderAll = Utils.findRequiredViewAsType(source, R.id.dFee, "field 'lyHeaderAll'", LinearLayout.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.dfJh, "field 'llManager'", LinearLayout.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.dfpL, "field 'rcyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dNMG, "field 'tvNotifyOpen' and method 'onViewClicked'");
    target.tvNotifyOpen = Utils.castView(view, R.id.dNMG, "field 'tvNotifyOpen'", TextView.class);
    viewNotifyOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNotifyTxt = Utils.findRequiredViewAsType(source, R.id.dNMY, "field 'tvNotifyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dBIb, "field 'ivNotifyClose' and method 'onViewClicked'");
    target.ivNotifyClose = Utils.castView(view, R.id.dBIb, "field 'ivNotifyClose'", ImageView.class);
    viewNotifyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.dGPo, "field 'rlNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dJAq, "field 'tv_select_ll' and method 'onViewClicked'");
    target.tv_select_ll = Utils.castView(view, R.id.dJAq, "field 'tv_select_ll'", TextView.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBaW, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.dBaW, "field 'tv_delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.ddRR, "field 'layout_loading'", RelativeLayout.class);
    target.iv_s_icon_notify_ring = Utils.findRequiredViewAsType(source, R.id.dGXH, "field 'iv_s_icon_notify_ring'", ThemeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivIconPlay = null;
    target.lyHeaderAll = null;
    target.llManager = null;
    target.rcyView = null;
    target.tvNotifyOpen = null;
    target.tvNotifyTxt = null;
    target.ivNotifyClose = null;
    target.rlNotice = null;
    target.tv_select_ll = null;
    target.tv_delete = null;
    target.layout_loading = null;
    target.iv_s_icon_notify_ring = null;

    // Removing the listeners stops these views from calling into the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIconPlay.setOnClickListener(null);
    viewIconPlay = null;
    viewNotifyOpen.setOnClickListener(null);
    viewNotifyOpen = null;
    viewNotifyClose.setOnClickListener(null);
    viewNotifyClose = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
