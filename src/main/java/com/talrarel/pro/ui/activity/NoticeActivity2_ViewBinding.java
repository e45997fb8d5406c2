/*
 * Binds NoticeActivity2's 21 view fields by id and hooks 7 of those views so their clicks reach
 * its onViewClicked; unbind releases all of them. The single-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Each clickable view is
 * found once, cast into its field, and also stored privately so unbind can detach its debouncing
 * listener. Every lookup is required, so a missing id or a wrong type fails immediately instead of
 * leaving a null field.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class NoticeActivity2_ViewBinding implements Unbinder {
    private NoticeActivity2 target;

    @UiThread
    public NoticeActivity2_ViewBinding(NoticeActivity2 target) {
        // Uses the decor view as the root, so every id in the activity's view tree is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity2_ViewBinding(NoticeActivity2 target, View source) {
        this.target = target;

        View view;
        // This find-then-cast pattern is repeated for each clickable field: the raw view goes to a
        // private field and gets a listener, and the cast copy goes to the activity.
        view = Utils.findRequiredView(source, R.id.deOD, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.deOD, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dnBq, "field 'ivIconPlay' and method 'onViewClicked'");
        // The cast is to ThemeImageView, so the view in the layout must be that class or a
        // subclass, or the cast fails.
        target.ivIconPlay = Utils.castView(view, R.id.dnBq, "field 'ivIconPlay'", ThemeImageView.class);
        ivIconPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lyHeaderAll = Utils.findRequiredViewAsType(source, R.id.dFee, "field 'lyHeaderAll'", LinearLayout.class);
        target.llManager = Utils.findRequiredViewAsType(source, R.id.dfJh, "field 'llManager'", LinearLayout.class);
        // Fields without click handling use the single findRequiredViewAsType call and get no
        // private reference.
        target.rcyView = Utils.findRequiredViewAsType(source, R.id.dfpL, "field 'rcyView'", RecyclerView.class);
        target.ll_nb = Utils.findRequiredViewAsType(source, R.id.dnoi, "", LinearLayout.class);
        target.cbEditParent = Utils.findRequiredViewAsType(source, R.id.dbJW, "field 'cbEditParent'", ThemeImageView.class);
        target.tv_nb = Utils.findRequiredViewAsType(source, R.id.dhvr, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dGNK, "field 'tvDeleteLl' and method 'onViewClicked'");
        target.tvDeleteLl = Utils.castView(view, R.id.dGNK, "field 'tvDeleteLl'", TextView.class);
        tvDeleteLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dinJ, "field 'tvReadLl' and method 'onViewClicked'");
        target.tvReadLl = Utils.castView(view, R.id.dinJ, "field 'tvReadLl'", TextView.class);
        tvReadLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dNMG, "field 'tvNotifyOpen' and method 'onViewClicked'");
        target.tvNotifyOpen = Utils.castView(view, R.id.dNMG, "field 'tvNotifyOpen'", TextView.class);
        tvNotifyOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNotifyTxt = Utils.findRequiredViewAsType(source, R.id.dNMY, "field 'tvNotifyTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dBIb, "field 'ivNotifyClose' and method 'onViewClicked'");
        target.ivNotifyClose = Utils.castView(view, R.id.dBIb, "field 'ivNotifyClose'", ImageView.class);
        ivNotifyCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.dGPo, "field 'rlNotice'", RelativeLayout.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.dDus, "field 'banner_container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dkle, "field 'rl_comment_box' and method 'onViewClicked'");
        target.rl_comment_box = Utils.castView(view, R.id.dkle, "field 'rl_comment_box'", RelativeLayout.class);
        rlCommentBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // view_comment_dot is typed as a plain View, so no cast is needed.
        target.view_comment_dot = Utils.findRequiredView(source, R.id.daft, "field 'view_comment_dot'");
        target.tv_c_des = Utils.findRequiredViewAsType(source, R.id.dgQt, "field 'tv_c_des'", TextView.class);
        target.iv_c_logo = Utils.findRequiredViewAsType(source, R.id.dnUc, "field 'iv_c_logo'", ThemeImageView.class);
        target.iv_s_icon_notify_ring = Utils.findRequiredViewAsType(source, R.id.dGXH, "field 'iv_s_icon_notify_ring'", ThemeImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity2 target = this.target;
        // A second unbind throws, because target is cleared before any field is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 21 fields are nulled, so the activity no longer holds views after unbinding.
        target.ivBack = null;
        target.toolbarTitle = null;
        target.ivIconPlay = null;
        target.lyHeaderAll = null;
        target.llManager = null;
        target.rcyView = null;
        target.ll_nb = null;
        target.cbEditParent = null;
        target.tv_nb = null;
        target.tvDeleteLl = null;
        target.tvReadLl = null;
        target.tvNotifyOpen = null;
        target.tvNotifyTxt = null;
        target.ivNotifyClose = null;
        target.rlNotice = null;
        target.banner_container = null;
        target.rl_comment_box = null;
        target.view_comment_dot = null;
        target.tv_c_des = null;
        target.iv_c_logo = null;
        target.iv_s_icon_notify_ring = null;

        // Detaching each of the 7 listeners drops its reference to the activity. Each private
        // reference is then cleared.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivIconPlayView.setOnClickListener(null);
        ivIconPlayView = null;
        tvDeleteLlView.setOnClickListener(null);
        tvDeleteLlView = null;
        tvReadLlView.setOnClickListener(null);
        tvReadLlView = null;
        tvNotifyOpenView.setOnClickListener(null);
        tvNotifyOpenView = null;
        ivNotifyCloseView.setOnClickListener(null);
        ivNotifyCloseView = null;
        rlCommentBoxView.setOnClickListener(null);
        rlCommentBoxView = null;
    }

    /**
     * These are the 7 click sources, held only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View ivIconPlayView;
    private View tvDeleteLlView;
    private View tvReadLlView;
    private View tvNotifyOpenView;
    private View ivNotifyCloseView;
    private View rlCommentBoxView;
}
