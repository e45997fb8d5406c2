/*
 * Connects CommentDetailFragment's fields to its views for ButterKnife. The constructor looks up
 * each of the nine views by id inside source and assigns it straight into the fragment. It fails
 * if a view is missing or of the wrong class. unbind clears the same fields and the target, which
 * makes it usable only once.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.mvc.view.AppClassicsFooter;
import com.talrarel.pro.view.MarqueeTextView;

public class CommentDetailFragment_ViewBinding implements Unbinder {
  private CommentDetailFragment target;

  @UiThread
  public CommentDetailFragment_ViewBinding(CommentDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name goes into that error message.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.djdl, "field 'rv_data'", RecyclerView.class);
    target.fl_comment_btn = Utils.findRequiredViewAsType(source, R.id.dDyd, "field 'fl_comment_btn'", LinearLayout.class);
    target.tv_comment_txt = Utils.findRequiredViewAsType(source, R.id.dNxY, "field 'tv_comment_txt'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.dGef, "field 'tv_comment_count'", TextView.class);
    target.iv_detail_close = Utils.findRequiredViewAsType(source, R.id.dExy, "field 'iv_detail_close'", ImageView.class);
    target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.dfej, "field 'iv_comment_header'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.smfooter = Utils.findRequiredViewAsType(source, R.id.dJyR, "field 'smfooter'", AppClassicsFooter.class);
    target.m_comment_q = Utils.findRequiredViewAsType(source, R.id.dnsI, "field 'm_comment_q'", MarqueeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the fragment's null checks, such as the one in finishLoadMore, skip
    // work on views that are gone.
    target.rv_data = null;
    target.fl_comment_btn = null;
    target.tv_comment_txt = null;
    target.tv_comment_count = null;
    target.iv_detail_close = null;
    target.iv_comment_header = null;
    target.smartRefreshLayout = null;
    target.smfooter = null;
    target.m_comment_q = null;
  }
}
