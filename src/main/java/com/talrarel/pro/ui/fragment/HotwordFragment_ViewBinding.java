/*
 * Binds HotwordFragment's views by id after inflation and clears them on unbind, following the
 * ButterKnife pattern. The constructor writes each field directly and wires the retry button to
 * retryClick. unbind must run only once, and afterwards the fragment holds no view references.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;

public class HotwordFragment_ViewBinding implements Unbinder {
  private HotwordFragment target;

  private View sourceView;

  @UiThread
  public HotwordFragment_ViewBinding(final HotwordFragment target, View source) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dABm, "", RecyclerView.class);
    // The retry button is kept as sourceView so unbind can detach its click listener.
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    View view = Utils.findRequiredView(source, R.id.dEYj, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEYj, "field 'btnRetry'", Button.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retryClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.dcnf, "field 'tvProgress'", TextView.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlds, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotwordFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.btnRetry = null;
    target.smartRefreshLayout = null;
    target.tvProgress = null;
    target.ly_progress = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
