/*
 * Assigns WebPageActivity's six header and badge views from the given root view, and clears them
 * again in unbind. Each lookup fails with an error naming the field when an id is missing or has
 * the wrong type, so the layout must contain all six ids. The activity sets its own click
 * listeners, so none are attached or removed here.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class WebPageActivity_ViewBinding implements Unbinder {
  private WebPageActivity target;

  @UiThread
  public WebPageActivity_ViewBinding(WebPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPageActivity_ViewBinding(WebPageActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'iv_back'", ImageView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dnBq, "field 'iv_icon_play'", ImageView.class);
    target.my_music = Utils.findRequiredViewAsType(source, R.id.dBOH, "field 'my_music'", ImageView.class);
    target.ly_header_all = Utils.findRequiredViewAsType(source, R.id.dFee, "field 'ly_header_all'", LinearLayout.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.deik, "field 'red_point'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.iv_icon_play = null;
    target.my_music = null;
    target.ly_header_all = null;
    target.red_point = null;
  }
}
