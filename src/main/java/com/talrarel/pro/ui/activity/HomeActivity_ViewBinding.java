/*
 * Binds the home screen's views to fields of a HomeActivity, wires their clicks to the activity's
 * handler methods, and later undoes both. The constructor looks up each view by resource id under
 * one root view and casts it to the field's declared type before storing it on the activity. For
 * clickable views it also keeps its own reference and installs a debounced listener that forwards
 * to onAction, onClickListener, goSearchMovie, onMainClick, onCodeGiftClick or onViewTask. unbind
 * may run once, after construction; it nulls the activity fields set here and then detaches each
 * installed listener.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.CustomBadgeView;
import com.talrarel.pro.ui.widget.MainViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set by the constructor and nulled by unbind, which treats
     * null as the sign that it has already run.
     */
    private HomeActivity target;

    /**
     * One field per view that got a click listener. They are held here rather than read back from
     * the activity because unbind nulls the activity's fields first and still needs these views
     * afterwards to remove their listeners.
     */
    private View mLlSettingView;
    private View mRlTvView;
    private View rlBrView;
    private View rlCommentView;
    private View ivMineView;
    private View ivIconSettingView;
    private View llMeView;
    private View rlHomeMovieView;
    private View ivMovieScreenView;
    private View tvMovieGosearchView;
    private View btnRetryView;
    private View llHomeExamine1View;
    private View llHomeExamine2View;
    private View ivMovieTvHistoryView;
    private View ivIconMessageView;
    private View ivShareView;
    private View ivCodeGiftView;
    /**
     * actionView and viewTaskView belong to views that have no matching activity field, so these
     * two fields are the only references through which unbind can reach them.
     */
    private View actionView;
    private View viewTaskView;

    /**
     * Binds against the window's decor view, so ids are searched anywhere in the activity's
     * window. The content view must already be set, or the required lookups below fail.
     */
    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        // The click listeners below capture the target parameter directly, not this field. Nulling
        // this field in unbind does not release them; only clearing the listeners does.
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'title'", TextView.class);
        // The description names both the field and the handler because this one view serves both;
        // the text is used only in the exception message.
        View view = Utils.findRequiredView(source, R.id.dJXq, "field 'mLlSetting' and method 'onAction'");
        // castView checks the view already found against RelativeLayout instead of searching the
        // hierarchy a second time.
        target.mLlSetting = Utils.castView(view, R.id.dJXq, "field 'mLlSetting'", RelativeLayout.class);
        mLlSettingView = view;
        // DebouncingOnClickListener keeps one enabled flag shared by all such listeners and
        // re-enables it in a task posted to the main thread, so a quick double tap, or taps on two
        // bound views in the same frame, calls the handler once. The clicked view is passed on
        // because nine views route to onAction and it must tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dcyH, "field 'mRlTv' and method 'onAction'");
        target.mRlTv = Utils.castView(view, R.id.dcyH, "field 'mRlTv'", RelativeLayout.class);
        mRlTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dKqk, "field 'rl_br' and method 'onAction'");
        target.rl_br = Utils.castView(view, R.id.dKqk, "field 'rl_br'", RelativeLayout.class);
        rlBrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dfQd, "field 'rl_comment' and method 'onAction'");
        target.rl_comment = Utils.castView(view, R.id.dfQd, "field 'rl_comment'", RelativeLayout.class);
        rlCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });

        // From here, views that are only stored on the activity get no listener and no local
        // field, so unbind nulls them but has nothing to detach.
        target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dlKS, "field 'mMediaRouteButton'", MediaRouteButton.class);
        // Kept as a plain View, so no class is checked; ll_botton_view below is handled the same
        // way.
        target.view_chromecast_cover = Utils.findRequiredView(source, R.id.dkFs, "field 'view_chromecast_cover'");
        target.rl_home_cast = Utils.findRequiredViewAsType(source, R.id.dlGN, "field 'rl_home_cast'", RelativeLayout.class);
        target.fl_record = Utils.findRequiredViewAsType(source, R.id.dMIl, "field 'fl_record'", RelativeLayout.class);
        target.tv_record_txt = Utils.findRequiredViewAsType(source, R.id.dBQL, "field 'tv_record_txt'", TextView.class);
        target.tv_record_go = Utils.findRequiredViewAsType(source, R.id.dldf, "field 'tv_record_go'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djQE, "field 'mViewPager'", MainViewPager.class);
        target.fl_notice = Utils.findRequiredViewAsType(source, R.id.dCNV, "field 'fl_notice'", FrameLayout.class);
        target.me_2 = Utils.findRequiredViewAsType(source, R.id.dgDD, "field 'me_2'", CustomBadgeView.class);
        target.action_setting = Utils.findRequiredViewAsType(source, R.id.daKf, "field 'action_setting'", ImageView.class);
        target.action_tv = Utils.findRequiredViewAsType(source, R.id.dCiu, "field 'action_tv'", CustomBadgeView.class);
        target.action_br = Utils.findRequiredViewAsType(source, R.id.ddfj, "field 'action_br'", CustomBadgeView.class);
        target.action_comment = Utils.findRequiredViewAsType(source, R.id.dJjh, "field 'action_comment'", CustomBadgeView.class);
        target.mIvIconTask = Utils.findRequiredViewAsType(source, R.id.dLVF, "field 'mIvIconTask'", LinearLayout.class);
        target.iv_icon_adtime = Utils.findRequiredViewAsType(source, R.id.dEQp, "field 'iv_icon_adtime'", ImageView.class);
        target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.dnmk, "field 'tv_message_size'", TextView.class);
        target.mRlRight = Utils.findRequiredViewAsType(source, R.id.dNil, "field 'mRlRight'", RelativeLayout.class);
        target.tv_mine = Utils.findRequiredViewAsType(source, R.id.dgIB, "field 'tv_mine'", TextView.class);
        target.tv_tv = Utils.findRequiredViewAsType(source, R.id.dCzQ, "field 'tv_tv'", TextView.class);
        target.tv_br = Utils.findRequiredViewAsType(source, R.id.dJNZ, "field 'tv_br'", TextView.class);
        target.tv_remove = Utils.findRequiredViewAsType(source, R.id.dFED, "field 'tv_remove'", TextView.class);
        target.tv_setting = Utils.findRequiredViewAsType(source, R.id.dGVQ, "field 'tv_setting'", TextView.class);
        target.tv_main_search = Utils.findRequiredViewAsType(source, R.id.dHsf, "field 'tv_main_search'", TextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.dGSm, "field 'tv_comment'", TextView.class);

        // onClickListener is the second shared handler; six views route to it, and it also
        // receives the clicked view.
        view = Utils.findRequiredView(source, R.id.dMXm, "field 'ivMine' and method 'onClickListener'");
        target.ivMine = Utils.castView(view, R.id.dMXm, "field 'ivMine'", ImageView.class);
        ivMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        target.action_remove = Utils.findRequiredViewAsType(source, R.id.dJfS, "field 'action_remove'", CustomBadgeView.class);

        view = Utils.findRequiredView(source, R.id.dAkB, "field 'iv_icon_setting' and method 'onClickListener'");
        target.iv_icon_setting = Utils.castView(view, R.id.dAkB, "field 'iv_icon_setting'", ImageView.class);
        ivIconSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dKkh, "field 'll_me' and method 'onAction'");
        target.ll_me = Utils.castView(view, R.id.dKkh, "field 'll_me'", RelativeLayout.class);
        llMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dijg, "field 'rl_home_movie' and method 'onAction'");
        target.rl_home_movie = Utils.castView(view, R.id.dijg, "field 'rl_home_movie'", RelativeLayout.class);
        rlHomeMovieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });

        target.action_home_movie = Utils.findRequiredViewAsType(source, R.id.dCrF, "field 'action_home_movie'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.dibU, "field 'iv_movie_screen' and method 'onClickListener'");
        target.iv_movie_screen = Utils.castView(view, R.id.dibU, "field 'iv_movie_screen'", LinearLayout.class);
        ivMovieScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        target.tv_home_movie = Utils.findRequiredViewAsType(source, R.id.dBKX, "field 'tv_home_movie'", TextView.class);
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.dLLx, "field 'tv_filter'", TextView.class);

        // goSearchMovie takes no arguments, so the clicked view is dropped; onCodeGiftClick and
        // onViewTask below work the same way.
        view = Utils.findRequiredView(source, R.id.dduH, "field 'tv_movie_gosearch' and method 'goSearchMovie'");
        target.tv_movie_gosearch = Utils.castView(view, R.id.dduH, "field 'tv_movie_gosearch'", LinearLayout.class);
        tvMovieGosearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSearchMovie();
            }
        });

        view = Utils.findRequiredView(source, R.id.dEYj, "field 'btn_retry' and method 'onClickListener'");
        target.btn_retry = Utils.castView(view, R.id.dEYj, "field 'btn_retry'", Button.class);
        btnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        target.ll_normal = Utils.findRequiredViewAsType(source, R.id.dbZk, "field 'll_normal'", LinearLayout.class);
        target.ll_examine = Utils.findRequiredViewAsType(source, R.id.dIXX, "field 'll_examine'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.dgSB, "field 'll_home_examine1' and method 'onAction'");
        target.ll_home_examine1 = Utils.castView(view, R.id.dgSB, "field 'll_home_examine1'", LinearLayout.class);
        llHomeExamine1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });

        target.action_home_examine1 = Utils.findRequiredViewAsType(source, R.id.dEvp, "field 'action_home_examine1'", ImageView.class);
        target.tv_home_examine1 = Utils.findRequiredViewAsType(source, R.id.dBTb, "field 'tv_home_examine1'", TextView.class);

        view = Utils.findRequiredView(source, R.id.dgsG, "field 'll_home_examine2' and method 'onAction'");
        target.ll_home_examine2 = Utils.castView(view, R.id.dgsG, "field 'll_home_examine2'", LinearLayout.class);
        llHomeExamine2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });

        target.action_home_examine2 = Utils.findRequiredViewAsType(source, R.id.ddnY, "field 'action_home_examine2'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.dMkB, "field 'iv_movie_tv_history' and method 'onClickListener'");
        // Bound as CustomBadgeView, like several views below. The cast succeeds only if the layout
        // declares that class or a subclass of it.
        target.iv_movie_tv_history = Utils.castView(view, R.id.dMkB, "field 'iv_movie_tv_history'", CustomBadgeView.class);
        ivMovieTvHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dgGc, "field 'iv_icon_message' and method 'onClickListener'");
        target.iv_icon_message = Utils.castView(view, R.id.dgGc, "field 'iv_icon_message'", CustomBadgeView.class);
        ivIconMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        target.tv_home_examine2 = Utils.findRequiredViewAsType(source, R.id.dBTN, "field 'tv_home_examine2'", TextView.class);
        target.ll_botton_view = Utils.findRequiredView(source, R.id.dlWG, "field 'll_botton_view'");

        // onMainClick is bound to this view alone.
        view = Utils.findRequiredView(source, R.id.dNYw, "field 'iv_share' and method 'onMainClick'");
        target.iv_share = Utils.castView(view, R.id.dNYw, "field 'iv_share'", CustomBadgeView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMainClick(p0);
            }
        });

        target.rl_main_bg = Utils.findRequiredViewAsType(source, R.id.dkkE, "field 'rl_main_bg'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.dKEa, "field 'iv_code_gift' and method 'onCodeGiftClick'");
        target.iv_code_gift = Utils.castView(view, R.id.dKEa, "field 'iv_code_gift'", CustomBadgeView.class);
        ivCodeGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCodeGiftClick();
            }
        });

        target.iv_serach_image = Utils.findRequiredViewAsType(source, R.id.dfnj, "field 'iv_serach_image'", CustomBadgeView.class);
        target.tvMeDownedNew = Utils.findRequiredViewAsType(source, R.id.dbVu, "field 'tvMeDownedNew'", TextView.class);

        // Bound only for its click: the description names just the method, no activity field is
        // set, and the view is kept solely in actionView so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.dfbC, "method 'onAction'");
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });

        // Same pattern as the view above: there is no activity field, and viewTaskView is its only
        // reference.
        view = Utils.findRequiredView(source, R.id.dcah, "method 'onViewTask'");
        viewTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewTask();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A null target means unbind already ran. The second call throws a clear message instead
        // of failing on the already-nulled listener fields below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the activity usable for the rest of this method. The field is
        // cleared first, so a later call is rejected even if a step below throws.
        this.target = null;

        // After this, activity code that reads any of these fields sees null, and the activity no
        // longer keeps the views reachable through them.
        target.title = null;
        target.mLlSetting = null;
        target.mRlTv = null;
        target.rl_br = null;
        target.rl_comment = null;
        target.mMediaRouteButton = null;
        target.view_chromecast_cover = null;
        target.rl_home_cast = null;
        target.fl_record = null;
        target.tv_record_txt = null;
        target.tv_record_go = null;
        target.mViewPager = null;
        target.fl_notice = null;
        target.me_2 = null;
        target.action_setting = null;
        target.action_tv = null;
        target.action_br = null;
        target.action_comment = null;
        target.mIvIconTask = null;
        target.iv_icon_adtime = null;
        target.tv_message_size = null;
        target.mRlRight = null;
        target.tv_mine = null;
        target.tv_tv = null;
        target.tv_br = null;
        target.tv_remove = null;
        target.tv_setting = null;
        target.tv_main_search = null;
        target.tv_comment = null;
        target.ivMine = null;
        target.action_remove = null;
        target.iv_icon_setting = null;
        target.ll_me = null;
        target.rl_home_movie = null;
        target.action_home_movie = null;
        target.iv_movie_screen = null;
        target.tv_home_movie = null;
        target.tv_filter = null;
        target.tv_movie_gosearch = null;
        target.btn_retry = null;
        target.ll_normal = null;
        target.ll_examine = null;
        target.ll_home_examine1 = null;
        target.action_home_examine1 = null;
        target.tv_home_examine1 = null;
        target.ll_home_examine2 = null;
        target.action_home_examine2 = null;
        target.iv_movie_tv_history = null;
        target.iv_icon_message = null;
        target.tv_home_examine2 = null;
        target.ll_botton_view = null;
        target.iv_share = null;
        target.rl_main_bg = null;
        target.iv_code_gift = null;
        target.iv_serach_image = null;
        target.tvMeDownedNew = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // holds the activity and the view would otherwise keep the activity reachable.
        mLlSettingView.setOnClickListener(null);
        mLlSettingView = null;

        mRlTvView.setOnClickListener(null);
        mRlTvView = null;

        rlBrView.setOnClickListener(null);
        rlBrView = null;

        rlCommentView.setOnClickListener(null);
        rlCommentView = null;

        ivMineView.setOnClickListener(null);
        ivMineView = null;

        ivIconSettingView.setOnClickListener(null);
        ivIconSettingView = null;

        llMeView.setOnClickListener(null);
        llMeView = null;

        rlHomeMovieView.setOnClickListener(null);
        rlHomeMovieView = null;

        ivMovieScreenView.setOnClickListener(null);
        ivMovieScreenView = null;

        tvMovieGosearchView.setOnClickListener(null);
        tvMovieGosearchView = null;

        btnRetryView.setOnClickListener(null);
        btnRetryView = null;

        llHomeExamine1View.setOnClickListener(null);
        llHomeExamine1View = null;

        llHomeExamine2View.setOnClickListener(null);
        llHomeExamine2View = null;

        ivMovieTvHistoryView.setOnClickListener(null);
        ivMovieTvHistoryView = null;

        ivIconMessageView.setOnClickListener(null);
        ivIconMessageView = null;

        ivShareView.setOnClickListener(null);
        ivShareView = null;

        ivCodeGiftView.setOnClickListener(null);
        ivCodeGiftView = null;

        actionView.setOnClickListener(null);
        actionView = null;

        viewTaskView.setOnClickListener(null);
        viewTaskView = null;
    }
}
