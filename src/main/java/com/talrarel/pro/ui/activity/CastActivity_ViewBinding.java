/*
 * Binds the views of CastActivity's layout to its fields and sends clicks on three of them to its
 * onClick. The constructor finds each view by id under a root view, casts it to the field's type
 * and stores it on the activity. For the back, refresh and cast-logo views it also keeps the view
 * here and sets a debounced click listener on it. unbind reverses this: it clears every field on
 * the activity, removes the three listeners and drops the stored views. The constructor has to run
 * first, and unbind can run only once, since a second call finds target null and throws.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class CastActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CastActivity target;

  /**
   * The back view is kept here so unbind can remove the click listener set on it; refreshView and
   * castLogoView below do the same job for their views.
   */
  private View backView;

  private View refreshView;

  private View castLogoView;

  @UiThread
  public CastActivity_ViewBinding(CastActivity target) {
    // With no root given, views are searched from the activity window's decor view, so the
    // activity's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastActivity_ViewBinding(final CastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.deOD, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.deOD, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, then calls the
    // activity's shared onClick, which tells the three views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAvH, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.dAvH, "field 'ivRefresh'", ThemeImageView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dLGI, "field 'ivCastLogo' and method 'onClick'");
    target.ivCastLogo = Utils.castView(view, R.id.dLGI, "field 'ivCastLogo'", ThemeImageView.class);
    castLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get only a field assignment and no listener; findRequiredViewAsType looks up and
    // casts in one step and throws if the view is missing or has another type.
    target.tvCastTitle = Utils.findRequiredViewAsType(source, R.id.dBmU, "field 'tvCastTitle'", TextView.class);
    target.tvWifiAddress = Utils.findRequiredViewAsType(source, R.id.dcJm, "field 'tvWifiAddress'", TextView.class);
    target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.dIEx, "field 'mDeviceList'", ListView.class);
    target.tv_no_device = Utils.findRequiredViewAsType(source, R.id.dmSZ, "field 'tv_no_device'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
    target.tv_cast_m_title = Utils.findRequiredViewAsType(source, R.id.dfYF, "field 'tv_cast_m_title'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.dfIk, "field 'tv_total_time'", TextView.class);
    target.tv_pos_time = Utils.findRequiredViewAsType(source, R.id.dBkr, "field 'tv_pos_time'", TextView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.dDKO, "field 'seek_bar'", SeekBar.class);
    target.iv_sound = Utils.findRequiredViewAsType(source, R.id.dNhe, "field 'iv_sound'", ThemeImageView.class);
    target.iv_backward = Utils.findRequiredViewAsType(source, R.id.dDhM, "field 'iv_backward'", ThemeImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.dhyK, "field 'iv_play'", ThemeImageView.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.dicF, "field 'iv_forward'", ThemeImageView.class);
    target.iv_cast_close = Utils.findRequiredViewAsType(source, R.id.daQJ, "field 'iv_cast_close'", ThemeImageView.class);
    target.ll_cast_bar = Utils.findRequiredViewAsType(source, R.id.dBtg, "field 'll_cast_bar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind throws at the check above instead
    // of touching the activity again.
    this.target = null;

    target.ivBack = null;
    target.ivRefresh = null;
    target.ivCastLogo = null;
    target.tvCastTitle = null;
    target.tvWifiAddress = null;
    target.mDeviceList = null;
    target.tv_no_device = null;
    target.tv_title = null;
    target.tv_cast_m_title = null;
    target.tv_total_time = null;
    target.tv_pos_time = null;
    target.seek_bar = null;
    target.iv_sound = null;
    target.iv_backward = null;
    target.iv_play = null;
    target.iv_forward = null;
    target.iv_cast_close = null;
    target.ll_cast_bar = null;

    // Each listener is removed before its stored view is dropped, so the view no longer reaches
    // the activity through the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    castLogoView.setOnClickListener(null);
    castLogoView = null;
  }
}
