/*
 * Connects an AboutFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields and attaches a debouncing click listener that forwards to
 * onClickAction or onOpenBackGroundPlay. The clickable views are kept in this object's own fields
 * so that unbind can detach every listener and null the fragment's view fields. unbind works once;
 * a second call throws.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * view1 to view6 hold the clickable views only so unbind can clear their listeners: view1 is
   * dmLB, view2 djZW, view4 ddAY, view5 dhTn and view6 dLfQ, which differs from the constructor's
   * local names.
   */
  private View view1;

  private View view2;

  private View view4;

  private View view5;

  private View view6;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the quoted
    // description when an id is absent from the layout, so a missing view fails at bind time.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.ddQg, "field 'tv_version'", TextView.class);
    View view1 = Utils.findRequiredView(source, R.id.dmLB, "field 'policy' and method 'onClickAction'");
    target.policy = view1;
    this.view1 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.djZW, "field 'mUpdate' and method 'onClickAction'");
    target.mUpdate = view2;
    this.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.ddAY, "field 'imgLogo' and method 'onOpenBackGroundPlay'");
    // The ddAY view is both the imgLogo field, checked and cast to ImageView, and a click source
    // for onOpenBackGroundPlay.
    target.imgLogo = Utils.castView(view3, R.id.ddAY, "field 'imgLogo'", ImageView.class);
    this.view4 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenBackGroundPlay(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.dhTn, "method 'onOpenBackGroundPlay'");
    this.view5 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenBackGroundPlay(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.dLfQ, "method 'onClickAction'");
    this.view6 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling fields
    // and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.policy = null;
    target.mUpdate = null;
    target.imgLogo = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
