/*
 * Wires a FeedTabFragment to its layout. The constructor looks up the refresh layout, list,
 * progress view, retry button and root layout by id, stores them in the fragment's fields, and
 * sends debounced clicks on the retry button to retryClick. unbind clears those fields, removes
 * the click listener and throws IllegalStateException if it is called a second time.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.CustomRecyclerView;

public class FeedTabFragment_ViewBinding implements Unbinder {
  private FeedTabFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's btnRetry field has been
   * set to null.
   */
  private View retryView;

  @UiThread
  public FeedTabFragment_ViewBinding(final FeedTabFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.diRQ, "", CustomRecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dlds, "field 'ly_progress'");
    // The same view is used both as the retry field and as the click source, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.dEYj, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEYj, "field 'btnRetry'", Button.class);
    retryView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a fast double tap
    // calls retryClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dJBf, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.rootView = null;

    // Removing the listener releases the anonymous class's hold on target, so the fragment can be
    // collected once it has been unbound.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
