/*
 * Wires the add-family-member screen's views and click handlers to FamilyMemberAddActivity. The
 * constructor fills three fields and attaches debouncing listeners to the cancel and submit views.
 * Both listeners forward to onViewClicked, which tells them apart by id. unbind nulls the fields,
 * detaches both listeners and drops the view references. It may run only once.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class FamilyMemberAddActivity_ViewBinding implements Unbinder {
  private FamilyMemberAddActivity target;

  /**
   * Kept only so that unbind can remove their listeners, since the activity has no fields for
   * these views.
   */
  private View cancelView;
  private View submitView;

  @UiThread
  public FamilyMemberAddActivity_ViewBinding(FamilyMemberAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMemberAddActivity_ViewBinding(final FamilyMemberAddActivity target, View source) {
    this.target = target;

    target.ed_family_email = Utils.findRequiredViewAsType(source, R.id.dlbC, "field 'ed_family_email'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
    target.tv_amily_des = Utils.findRequiredViewAsType(source, R.id.dnnY, "field 'tv_amily_des'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dlFd, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one's posted reset runs,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIeD, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberAddActivity target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_family_email = null;
    target.tv_title = null;
    target.tv_amily_des = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
