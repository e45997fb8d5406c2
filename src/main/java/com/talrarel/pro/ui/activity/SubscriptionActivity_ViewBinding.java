/*
 * Connects the activity's annotated fields to views in the layout by id, and sends clicks on five
 * views to onViewClicked. The two-argument constructor searches a given root view. The
 * one-argument form passes the window's decor view. References to the five clickable views are
 * kept so unbind can detach their listeners. unbind clears every field and the target, and a
 * second call throws IllegalStateException.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind sets it to null and uses that to detect a repeated
   * call.
   */
  private SubscriptionActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View tvCancelSubView;

  private View syncView;

  private View loginView;

  private View resubView;

  private View closeView;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // The layout must already be in the window, because findRequiredView throws when an id cannot
    // be found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View view) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(view, R.id.dgjy, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to the field type,
    // stored for unbind, and given a listener. The description string appears in the error if the
    // lookup fails.
    View view1 = Utils.findRequiredView(view, R.id.dkkt, "field 'tvCancelSub' and method 'onViewClicked'");
    target.tvCancelSub = Utils.castView(view1, R.id.dkkt, "field 'tvCancelSub'", TextView.class);
    tvCancelSubView = view1;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view on.
    // onViewClicked then picks the action by the view's id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_al_login = Utils.findRequiredViewAsType(view, R.id.dnmE, "field 'rl_al_login'", RelativeLayout.class);
    target.iv_user_head = Utils.findRequiredViewAsType(view, R.id.dIUw, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(view, R.id.djkr, "field 'tv_user_name'", TextView.class);
    target.tv_user_email = Utils.findRequiredViewAsType(view, R.id.dKMc, "field 'tv_user_email'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.dnZt, "field 'tv_sync' and method 'onViewClicked'");
    target.tv_sync = Utils.castView(view2, R.id.dnZt, "field 'tv_sync'", LinearLayout.class);
    syncView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.dFrV, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view3, R.id.dFrV, "field 'tv_login'", TextView.class);
    loginView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_current_plan_text = Utils.findRequiredViewAsType(view, R.id.dKyb, "field 'tv_current_plan_text'", TextView.class);
    target.tv_current_plan_ex_data = Utils.findRequiredViewAsType(view, R.id.dnem, "field 'tv_current_plan_ex_data'", TextView.class);
    target.tv_ed_title = Utils.findRequiredViewAsType(view, R.id.dJHD, "field 'tv_ed_title'", TextView.class);
    target.rl_ed = Utils.findRequiredViewAsType(view, R.id.ddXQ, "", RelativeLayout.class);
    View view4 = Utils.findRequiredView(view, R.id.dLxs, "field 'tv_re_sub' and method 'onViewClicked'");
    target.tv_re_sub = Utils.castView(view4, R.id.dLxs, "field 'tv_re_sub'", TextView.class);
    resubView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_s_icon_go_band = Utils.findRequiredViewAsType(view, R.id.dClr, "field 'iv_s_icon_go_band'", ThemeImageView.class);
    // The close view has a click handler but no field, so only its listener reference is kept.
    View view5 = Utils.findRequiredView(view, R.id.dlFd, "method 'onViewClicked'");
    closeView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionActivity target = this.target;
    // Reading and clearing target first makes any later call fail fast instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvCancelSub = null;
    target.rl_al_login = null;
    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_user_email = null;
    target.tv_sync = null;
    target.tv_login = null;
    target.tv_current_plan_text = null;
    target.tv_current_plan_ex_data = null;
    target.tv_ed_title = null;
    target.rl_ed = null;
    target.tv_re_sub = null;
    target.iv_s_icon_go_band = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbind.
    tvCancelSubView.setOnClickListener(null);
    tvCancelSubView = null;
    syncView.setOnClickListener(null);
    syncView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    resubView.setOnClickListener(null);
    resubView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
