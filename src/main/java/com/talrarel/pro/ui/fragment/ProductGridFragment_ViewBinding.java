/*
 * Connects ProductGridFragment's four view fields to its views for ButterKnife. The constructor
 * finds each required view by id inside source, failing if one is missing or of the wrong class.
 * unbind nulls them and the target, so a second call throws IllegalStateException.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.CustomRecyclerView;

public class ProductGridFragment_ViewBinding implements Unbinder {
  private ProductGridFragment target;

  @UiThread
  public ProductGridFragment_ViewBinding(ProductGridFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.diRQ, "", CustomRecyclerView.class);
    // Uses the untyped lookup because ly_progress is declared as a plain View.
    target.ly_progress = Utils.findRequiredView(source, R.id.dlds, "field 'ly_progress'");
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.dEYj, "field 'btnRetry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGridFragment target = this.target;
    // Clearing the target first makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
  }
}
