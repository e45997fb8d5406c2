/*
 * Binds the EpisodeDownloadFragment's annotated view fields to the views with matching ids in an
 * inflated layout, and clears them again on unbind. The constructor looks up each id in source;
 * unbind sets every field back to null and can be called only once.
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
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class EpisodeDownloadFragment_ViewBinding implements Unbinder {
  private EpisodeDownloadFragment target;

  @UiThread
  public EpisodeDownloadFragment_ViewBinding(EpisodeDownloadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the text
    // argument only labels that error.
    target.episodeRecycler = Utils.findRequiredViewAsType(source, R.id.diRQ, "", RecyclerView.class);
    target.seasonRecycler = Utils.findRequiredViewAsType(source, R.id.dmWW, "", RecyclerView.class);
    target.tv_download_all = Utils.findRequiredViewAsType(source, R.id.dIQH, "field 'tv_download_all'", TextView.class);
    target.tv_manage_task = Utils.findRequiredViewAsType(source, R.id.dGOp, "field 'tv_manage_task'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dnzO, "field 'iv_close'", ImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.ddKf, "field 'control_progress_bar'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEYj, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeDownloadFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the discarded layout.
    target.episodeRecycler = null;
    target.seasonRecycler = null;
    target.tv_download_all = null;
    target.tv_manage_task = null;
    target.tv_title = null;
    target.iv_close = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
  }
}
