/*
 * Binds the views of one CommentAdapter.SearCommentHolder row to the holder's fields and clears
 * them again, following the ButterKnife Unbinder contract. The constructor looks up each view by
 * resource id inside the inflated row and assigns it to the holder, so it must run after inflation
 * and before the holder reads any of these fields. unbind nulls the same fields and may run only
 * once per binding. The row has a top comment, two reply slots with matching header, name, detail,
 * time, reply, like and more views, a more-replies link, a divider and a background container.
 */
package com.talrarel.pro.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.view.myexp.ExpandableTextView;

public class CommentAdapter$SearCommentHolder_ViewBinding implements Unbinder {
    /**
     * Holder this binding filled in; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private CommentAdapter.SearCommentHolder target;

    /**
     * Must run on the UI thread with source as the row's root view. Every lookup searches inside
     * source, and a missing id or a view of another class than the one passed makes ButterKnife
     * throw IllegalStateException naming the quoted field, so the layout and these fields must
     * change together.
     */
    @UiThread
    public CommentAdapter$SearCommentHolder_ViewBinding(CommentAdapter.SearCommentHolder target, View source) {
        this.target = target;

        // The returned view is typed by the class argument, so the holder field must be declared
        // as ExpandableTextView or a supertype for this assignment to compile.
        target.tv_c_detail = Utils.findRequiredViewAsType(source, R.id.dNeQ, "field 'tv_c_detail'", ExpandableTextView.class);
        target.tv_c_name = Utils.findRequiredViewAsType(source, R.id.dlmv, "field 'tv_c_name'", TextView.class);
        target.tv_c_time = Utils.findRequiredViewAsType(source, R.id.djTz, "field 'tv_c_time'", TextView.class);
        // The header is looked up as a TextView while the header_new view beside it is an
        // ImageView; the holder's field types have to match these classes.
        target.iv_c_header = Utils.findRequiredViewAsType(source, R.id.dcKC, "field 'iv_c_header'", TextView.class);
        target.iv_c_header_new = Utils.findRequiredViewAsType(source, R.id.dCrk, "field 'iv_c_header_new'", ImageView.class);
        target.iv_c_more_btn = Utils.findRequiredViewAsType(source, R.id.djhC, "field 'iv_c_more_btn'", ImageView.class);
        target.tv_c_reply = Utils.findRequiredViewAsType(source, R.id.dGkJ, "field 'tv_c_reply'", TextView.class);
        target.fl_c_like = Utils.findRequiredViewAsType(source, R.id.dKuO, "field 'fl_c_like'", FrameLayout.class);
        target.iv_c_like = Utils.findRequiredViewAsType(source, R.id.ddId, "field 'iv_c_like'", ThemeImageView.class);
        target.tv_c_like = Utils.findRequiredViewAsType(source, R.id.dnlj, "field 'tv_c_like'", TextView.class);
        target.ll_reply = Utils.findRequiredViewAsType(source, R.id.dJWf, "field 'll_reply'", LinearLayout.class);
        // Views for the first reply slot start here; the lookups from rl_r_2 onward repeat the
        // same set for the second slot with their own ids.
        target.rl_r_1 = Utils.findRequiredViewAsType(source, R.id.dGzs, "field 'rl_r_1'", RelativeLayout.class);
        target.rl_root_comment = Utils.findRequiredViewAsType(source, R.id.dLny, "field 'rl_root_comment'", RelativeLayout.class);
        target.iv_r_header1 = Utils.findRequiredViewAsType(source, R.id.dMgV, "field 'iv_r_header1'", TextView.class);
        target.iv_r_header1_new = Utils.findRequiredViewAsType(source, R.id.dKDR, "field 'iv_r_header1_new'", ImageView.class);
        target.tv_r_name_1 = Utils.findRequiredViewAsType(source, R.id.dAiJ, "field 'tv_r_name_1'", TextView.class);
        target.tv_r_detail_1 = Utils.findRequiredViewAsType(source, R.id.dKNw, "field 'tv_r_detail_1'", ExpandableTextView.class);
        target.tv_r_time_1 = Utils.findRequiredViewAsType(source, R.id.dNjF, "field 'tv_r_time_1'", TextView.class);
        target.tv_r_reply_1 = Utils.findRequiredViewAsType(source, R.id.dMGK, "field 'tv_r_reply_1'", TextView.class);
        target.fl_like_1 = Utils.findRequiredViewAsType(source, R.id.dlKu, "field 'fl_like_1'", FrameLayout.class);
        target.iv_like_1 = Utils.findRequiredViewAsType(source, R.id.dbHR, "field 'iv_like_1'", ThemeImageView.class);
        target.tv_like_1 = Utils.findRequiredViewAsType(source, R.id.dFnd, "field 'tv_like_1'", TextView.class);
        target.iv_r_more_1 = Utils.findRequiredViewAsType(source, R.id.dKWz, "field 'iv_r_more_1'", ImageView.class);
        target.rl_r_2 = Utils.findRequiredViewAsType(source, R.id.dGyV, "field 'rl_r_2'", RelativeLayout.class);
        target.iv_r_header2 = Utils.findRequiredViewAsType(source, R.id.dMgR, "field 'iv_r_header2'", TextView.class);
        target.iv_r_header2_new = Utils.findRequiredViewAsType(source, R.id.dduC, "field 'iv_r_header2_new'", ImageView.class);
        target.tv_r_name_2 = Utils.findRequiredViewAsType(source, R.id.dAhy, "field 'tv_r_name_2'", TextView.class);
        target.tv_r_detail_2 = Utils.findRequiredViewAsType(source, R.id.dKnp, "field 'tv_r_detail_2'", ExpandableTextView.class);
        target.tv_r_time_2 = Utils.findRequiredViewAsType(source, R.id.dNkc, "field 'tv_r_time_2'", TextView.class);
        target.tv_r_reply_2 = Utils.findRequiredViewAsType(source, R.id.dMHC, "field 'tv_r_reply_2'", TextView.class);
        target.fl_like_2 = Utils.findRequiredViewAsType(source, R.id.dlLM, "field 'fl_like_2'", FrameLayout.class);
        target.iv_like_2 = Utils.findRequiredViewAsType(source, R.id.dFbd, "field 'iv_like_2'", ThemeImageView.class);
        target.tv_like_2 = Utils.findRequiredViewAsType(source, R.id.dFNE, "field 'tv_like_2'", TextView.class);
        target.iv_r_more_2 = Utils.findRequiredViewAsType(source, R.id.dKxw, "field 'iv_r_more_2'", ImageView.class);
        target.tv_more_reply = Utils.findRequiredViewAsType(source, R.id.dJLE, "field 'tv_more_reply'", TextView.class);
        // The divider is fetched as a plain View, so no class check is made and any view type
        // under this id is accepted.
        target.view_div = Utils.findRequiredView(source, R.id.dbIL, "field 'view_div'");
        target.iv_c_more = Utils.findRequiredViewAsType(source, R.id.dkAx, "field 'iv_c_more'", ThemeImageView.class);
        target.iv_s_sq1 = Utils.findRequiredViewAsType(source, R.id.dnCe, "", ThemeImageView.class);
        target.iv_s_sq = Utils.findRequiredViewAsType(source, R.id.dNaH, "", ThemeImageView.class);
        target.ly_all_bgview = Utils.findRequiredViewAsType(source, R.id.dBHJ, "", LinearLayout.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommentAdapter.SearCommentHolder target = this.target;
        // A second call finds target already null and throws instead of succeeding silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its holder reference first; the fields are then nulled so the holder
        // no longer keeps the row's views reachable after unbinding.
        this.target = null;

        target.tv_c_detail = null;
        target.tv_c_name = null;
        target.tv_c_time = null;
        target.iv_c_header = null;
        target.iv_c_header_new = null;
        target.iv_c_more_btn = null;
        target.tv_c_reply = null;
        target.fl_c_like = null;
        target.iv_c_like = null;
        target.tv_c_like = null;
        target.ll_reply = null;
        target.rl_r_1 = null;
        target.rl_root_comment = null;
        target.iv_r_header1 = null;
        target.iv_r_header1_new = null;
        target.tv_r_name_1 = null;
        target.tv_r_detail_1 = null;
        target.tv_r_time_1 = null;
        target.tv_r_reply_1 = null;
        target.fl_like_1 = null;
        target.iv_like_1 = null;
        target.tv_like_1 = null;
        target.iv_r_more_1 = null;
        target.rl_r_2 = null;
        target.iv_r_header2 = null;
        target.iv_r_header2_new = null;
        target.tv_r_name_2 = null;
        target.tv_r_detail_2 = null;
        target.tv_r_time_2 = null;
        target.tv_r_reply_2 = null;
        target.fl_like_2 = null;
        target.iv_like_2 = null;
        target.tv_like_2 = null;
        target.iv_r_more_2 = null;
        target.tv_more_reply = null;
        target.view_div = null;
        target.iv_c_more = null;
        target.iv_s_sq1 = null;
        target.iv_s_sq = null;
        target.ly_all_bgview = null;
    }
}
