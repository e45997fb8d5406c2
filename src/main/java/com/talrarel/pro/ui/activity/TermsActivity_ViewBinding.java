/*
 * Connects TermsActivity to its views. The constructor looks up the two text views by id, assigns
 * them to the activity's fields, and routes debounced clicks on the R.id.dlFd view to
 * onViewClicked. unbind undoes all of this and can run only once.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View closeView;

  @UiThread
  public TermsActivity_ViewBinding(TermsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
    target.tv_sub_terms = Utils.findRequiredViewAsType(source, R.id.dBuY, "field 'tv_sub_terms'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dlFd, "method 'onViewClicked'");
    closeView = view;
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
    TermsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_sub_terms = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
