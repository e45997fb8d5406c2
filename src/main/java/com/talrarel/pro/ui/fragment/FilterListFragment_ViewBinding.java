/*
 * Connects a FilterListFragment to the views of its inflated layout. The constructor looks up each
 * required view by id inside source and stores it in the matching fragment field. It also wires
 * the retry button's clicks to retryClick. unbind clears every field the constructor set and
 * detaches that click listener, so the fragment stops holding the views. It may run only once per
 * binding.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * Holds the fragment only between construction and unbind; a null target is what marks the binding
 * as already cleared.
 */
public class FilterListFragment_ViewBinding implements Unbinder {
  private FilterListFragment target;

  /**
   * Kept separately because unbind nulls the fragment's fields first and still needs this
   * reference to remove the click listener.
   */
  private View btnRetryView;

  @UiThread
  public FilterListFragment_ViewBinding(final FilterListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the
    // requested class; the quoted text only names the field in that error message.
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ddpc, "field 'll_filter'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listRecycler = Utils.findRequiredViewAsType(source, R.id.diRQ, "", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dlds, "field 'ly_progress'");
    // One lookup serves both the btnRetry field and the click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.dEYj, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEYj, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap does not start
    // retryClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dASQ, "field 'ly_no_data'");
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dCDU, "field 'll_sort'", LinearLayout.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.daiJ, "field 'll_genres'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.dChw, "field 'll_release'", LinearLayout.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.dobn, "field 'll_country'", LinearLayout.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.dLAS, "field 'll_type'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.dKUc, "field 'tv_sort'", TextView.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.djoN, "field 'tv_genres'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.dFgK, "field 'tv_release'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.dodd, "field 'tv_country'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.dEoj, "field 'tv_type'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dneW, "field 'iv_sort'", ImageView.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dLHi, "field 'iv_genres'", ImageView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dMTB, "field 'iv_release'", ImageView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.dJzd, "field 'iv_country'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.diVV, "field 'iv_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListFragment target = this.target;
    // A second unbind call fails here instead of touching a fragment whose fields are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_filter = null;
    target.smartRefreshLayout = null;
    target.listRecycler = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;
    target.ll_sort = null;
    target.ll_genres = null;
    target.ll_release = null;
    target.ll_country = null;
    target.ll_type = null;
    target.tv_sort = null;
    target.tv_genres = null;
    target.tv_release = null;
    target.tv_country = null;
    target.tv_type = null;
    target.iv_sort = null;
    target.iv_genres = null;
    target.iv_release = null;
    target.iv_country = null;
    target.iv_type = null;

    // Removing the listener drops the anonymous class's hold on target, which would otherwise keep
    // the fragment reachable through the button.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
