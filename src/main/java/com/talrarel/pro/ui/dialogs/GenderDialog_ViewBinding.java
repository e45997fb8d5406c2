/*
 * Binds a GenderDialog's title and two option views found under a source view. Each option view is
 * stored in a field and also gets a click listener: the first calls onClose and the second calls
 * onYes. unbind() nulls all three fields and detaches both listeners, and it throws if called
 * again.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class GenderDialog_ViewBinding implements Unbinder {
  private GenderDialog target;

  private View viewMale;

  private View viewFemale;

  @UiThread
  public GenderDialog_ViewBinding(GenderDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderDialog_ViewBinding(final GenderDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.dDsC, "field 'tv_male' and method 'onClose'");
    target.tv_male = Utils.castView(view, R.id.dDsC, "field 'tv_male'", TextView.class);
    viewMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dGRQ, "field 'tv_female' and method 'onYes'");
    target.tv_female = Utils.castView(view, R.id.dGRQ, "field 'tv_female'", TextView.class);
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYes();
      }
    });
    // The title gets only a field, not a click handler. A missing id throws, just like the
    // clickable views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderDialog target = this.target;
    // Guards against unbinding twice: the first call sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_male = null;
    target.tv_female = null;
    target.tv_title = null;

    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
  }
}
