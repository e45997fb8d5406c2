/*
 * Binds the history fragment's view fields by id and sends taps on the retry button to retryClick.
 * unbind nulls the fields and removes the click listener, and a second unbind call throws.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;

public class VersionListFragment_ViewBinding implements Unbinder {
  private VersionListFragment target;

  /**
   * Kept so unbind can remove the click listener from the retry button.
   */
  private View retryView;

  @UiThread
  public VersionListFragment_ViewBinding(final VersionListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.diRQ, "", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dlds, "field 'ly_progress'");
    View view = Utils.findRequiredView(source, R.id.dEYj, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEYj, "field 'btnRetry'", Button.class);
    retryView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so
    // rapid taps start one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dASQ, "field 'ly_no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionListFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
