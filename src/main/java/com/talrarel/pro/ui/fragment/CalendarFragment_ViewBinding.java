/*
 * Binds a CalendarFragment to its layout. The constructor finds each required view, assigns it to
 * the fragment's fields, and forwards clicks on the retry button and both arrow views to
 * retryClick through debouncing listeners. Those three clickable views are kept here so unbind can
 * detach their listeners after nulling every bound field. A second unbind throws.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  /**
   * view2, view3 and view4 hold the retry button, the left arrow dkIH and the right arrow dkkC,
   * each one number above the constructor's local name for it.
   */
  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // Every lookup in this constructor throws IllegalStateException when its id is missing from
    // source, so all these views must exist in the layout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.diRQ, "", RecyclerView.class);
    target.rcyv_data = Utils.findRequiredViewAsType(source, R.id.dbCO, "field 'rcyv_data'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dlds, "field 'ly_progress'");
    View view1 = Utils.findRequiredView(source, R.id.dEYj, "field 'btnRetry' and method 'retryClick'");
    // castView checks that the found view is a Button before assigning btnRetry; the same view
    // also becomes the retry click source.
    target.btnRetry = Utils.castView(view1, R.id.dEYj, "field 'btnRetry'", Button.class);
    this.view2 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick(p0);
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dASQ, "field 'ly_no_data'");
    View view2 = Utils.findRequiredView(source, R.id.dkIH, "field 'tv_l' and method 'retryClick'");
    target.tv_l = Utils.castView(view2, R.id.dkIH, "field 'tv_l'", TextView.class);
    this.view3 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.dkkC, "field 'tv_r' and method 'retryClick'");
    target.tv_r = Utils.castView(view3, R.id.dkkC, "field 'tv_r'", TextView.class);
    this.view4 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick(p0);
      }
    });
    target.tv_time_show = Utils.findRequiredViewAsType(source, R.id.dBXD, "field 'tv_time_show'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // Because target is cleared first, calling unbind twice throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.rcyv_data = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;
    target.tv_l = null;
    target.tv_r = null;
    target.tv_time_show = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
