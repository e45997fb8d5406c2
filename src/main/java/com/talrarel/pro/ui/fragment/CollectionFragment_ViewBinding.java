/*
 * Connects the RecyclerView in a CollectionFragment's layout to the fragment's field, and unbind
 * clears that field again. A second call to unbind throws IllegalStateException, because the first
 * call sets target to null.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType requires the id to be present in source and to be a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dABm, "", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
