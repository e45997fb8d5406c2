/*
 * Looks up each view a PurchaseFragment uses from an inflated layout, stores it in the fragment's
 * fields, and wires click handling; unbind() later reverses all of it. The constructor runs once
 * against the root view passed in. Each lookup throws if its id is absent or the view has an
 * unexpected class, so a layout missing any of these ids fails at bind time rather than at first
 * use. All 27 click listeners call the same target.onViewClicked(View), so the fragment can tell
 * sources apart only by the view it receives. The untyped view references kept here exist so
 * unbind() can detach those listeners; unbind() may succeed only once and leaves every bound
 * fragment field null.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

/**
 * Implements ButterKnife's Unbinder, whose unbind() is the only teardown entry point. Each
 * instance serves exactly one fragment and one view hierarchy, and it cannot be reused after
 * unbind().
 */
public class PurchaseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() treats null here as proof that bindings
     * were already cleared and refuses to run again.
     */
    private PurchaseFragment target;

    /**
     * Each of these holds the same object as the matching typed fragment field, but as a plain
     * View owned by this binding. unbind() nulls the fragment's fields before it removes
     * listeners, so listener removal relies on these copies rather than on the fragment. Every
     * holder is assigned in the constructor and cleared in unbind(), so the two lists must stay in
     * step.
     */
    private View viewTvInd;
    private View viewTvFam;
    private View viewLlIndTrial;
    private View viewLlIndMonth;
    private View viewLlIndYear;
    private View viewLlIndWeek;
    private View viewLlOneMonth;
    private View viewLlOneWeek;
    private View viewLlOneYear;
    private View viewTvUserSyn;
    private View viewTvCancelSub;
    private View viewBtnRetry;
    private View viewTvAddFamilyBtn;
    private View viewIvGoVp1;
    private View viewIvGoVp2;
    private View viewBtnBuyP;
    private View viewBtnBuyP1;
    private View viewRPayGoogle;
    private View viewRPayPal;
    private View viewLlToolsT;
    private View viewLlIndTrialTools;
    private View viewLlIndTrialToolsWeek;
    private View viewLlIndTrialToolsYear;
    // Views bound only for their click handler, without a target field
    private View firstClickOnlyView;
    private View secondClickOnlyView;
    private View thirdClickOnlyView;
    private View fourthClickOnlyView;

    /**
     * Must run on the main thread because it calls setOnClickListener on live views. Every id is
     * resolved through source. A missing or wrongly typed view throws IllegalStateException
     * carrying the quoted description. Construction then aborts with the fragment fields assigned
     * before the failure still set, and no Unbinder is returned to clear them. For example, if the
     * layout lacks the view for tv_fam, scroll_view through tv_ind are already assigned and tv_ind
     * already has its listener when the exception leaves.
     */
    @UiThread
    public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
        // Stored for unbind(). The anonymous listeners capture the final constructor parameter,
        // not this field, so nulling the field later does not release the fragment from them.
        this.target = target;

        // One scratch variable is reused for every clickable view. It receives the untyped lookup,
        // is cast into the fragment field, is copied into the matching holder field, and then gets
        // its listener, in that order.
        View view;
        // Plain field bindings look up and cast in one call. The quoted string is used only to
        // build the exception message when the id is missing or the view is not a NestedScrollView
        // or a subclass of it.
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcly, "field 'scroll_view'", NestedScrollView.class);
        target.ll_n_d = Utils.findRequiredViewAsType(source, R.id.diem, "field 'll_n_d'", LinearLayout.class);
        target.tv_n_d_title = Utils.findRequiredViewAsType(source, R.id.dHLd, "field 'tv_n_d_title'", TextView.class);
        target.tv_n_d_txt = Utils.findRequiredViewAsType(source, R.id.dMii, "field 'tv_n_d_txt'", TextView.class);
        target.tv_n_d_update = Utils.findRequiredViewAsType(source, R.id.dhvQ, "field 'tv_n_d_update'", TextView.class);
        target.iv_l = Utils.findRequiredViewAsType(source, R.id.ddQv, "field 'iv_l'", ThemeImageView.class);
        target.iv_r = Utils.findRequiredViewAsType(source, R.id.ddVf, "field 'iv_r'", ThemeImageView.class);
        // Clickable bindings split the lookup from the cast so the same untyped view can be kept
        // for unbind(). The description names both the field and onViewClicked, so a failure
        // message points at both uses of the view.
        view = Utils.findRequiredView(source, R.id.dDEv, "field 'tv_ind' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view under this id is not a TextView. That
        // happens before any listener is attached, so a cast failure leaves this view without a
        // click handler.
        target.tv_ind = Utils.castView(view, R.id.dDEv, "field 'tv_ind'", TextView.class);
        viewTvInd = view;
        // DebouncingOnClickListener calls doClick only while its enabled flag is set. The flag is
        // static, shared by every such listener, and re-set by a runnable posted to the main
        // thread. So a tap on tv_ind followed by a tap on tv_fam, both handled before that
        // runnable runs, delivers only the tv_ind click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this class calls this same method and passes itself. Any
                // per-view behaviour has to come from inspecting v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.divc, "field 'tv_fam' and method 'onViewClicked'");
        target.tv_fam = Utils.castView(view, R.id.divc, "field 'tv_fam'", TextView.class);
        viewTvFam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound with no listener, so these views reach the fragment only as fields for it to read
        // or update.
        target.tv_restore_text = Utils.findRequiredViewAsType(source, R.id.dhPo, "field 'tv_restore_text'", TextView.class);
        target.tv_terms_text = Utils.findRequiredViewAsType(source, R.id.dMRF, "field 'tv_terms_text'", TextView.class);
        // Typed as SmartRefreshLayout from the refresh library, so the layout must place that
        // class, or a subclass, at this id or binding throws.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dlcR, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.card_identity = Utils.findRequiredViewAsType(source, R.id.dbMg, "field 'card_identity'", CardView.class);
        target.tvIndTrialTitle = Utils.findRequiredViewAsType(source, R.id.dJkO, "field 'tvIndTrialTitle'", TextView.class);
        target.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dmjU, "field 'tvIndTrialPrice'", TextView.class);
        // llIndTrial, llIndMonth, llIndYear and llIndWeek each bind as a LinearLayout with a click
        // listener. The title and price TextViews bound next to each of them get no listener, so a
        // click is handled on the container.
        view = Utils.findRequiredView(source, R.id.dDLD, "field 'llIndTrial' and method 'onViewClicked'");
        target.llIndTrial = Utils.castView(view, R.id.dDLD, "field 'llIndTrial'", LinearLayout.class);
        viewLlIndTrial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIndMonthTitle = Utils.findRequiredViewAsType(source, R.id.disz, "field 'tvIndMonthTitle'", TextView.class);
        target.tvIndMonthPrice = Utils.findRequiredViewAsType(source, R.id.dcxq, "field 'tvIndMonthPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dHSn, "field 'llIndMonth' and method 'onViewClicked'");
        target.llIndMonth = Utils.castView(view, R.id.dHSn, "field 'llIndMonth'", LinearLayout.class);
        viewLlIndMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIndYearTitle = Utils.findRequiredViewAsType(source, R.id.daCg, "field 'tvIndYearTitle'", TextView.class);
        target.tvIndYearPrice = Utils.findRequiredViewAsType(source, R.id.dMze, "field 'tvIndYearPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dmTX, "field 'llIndYear' and method 'onViewClicked'");
        target.llIndYear = Utils.castView(view, R.id.dmTX, "field 'llIndYear'", LinearLayout.class);
        viewLlIndYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIndWeekTitle = Utils.findRequiredViewAsType(source, R.id.dmbd, "field 'tvIndWeekTitle'", TextView.class);
        target.tvIndWeekPrice = Utils.findRequiredViewAsType(source, R.id.dHyu, "field 'tvIndWeekPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dLdK, "field 'llIndWeek' and method 'onViewClicked'");
        target.llIndWeek = Utils.castView(view, R.id.dLdK, "field 'llIndWeek'", LinearLayout.class);
        viewLlIndWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ll_one_* containers are clickable here, but their title and price TextViews are
        // bound much further down. The order of bindings has no effect beyond which missing id is
        // reported first.
        view = Utils.findRequiredView(source, R.id.dGjA, "field 'll_one_month' and method 'onViewClicked'");
        target.ll_one_month = Utils.castView(view, R.id.dGjA, "field 'll_one_month'", LinearLayout.class);
        viewLlOneMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deuf, "field 'll_one_week' and method 'onViewClicked'");
        target.ll_one_week = Utils.castView(view, R.id.deuf, "field 'll_one_week'", LinearLayout.class);
        viewLlOneWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dJTK, "field 'll_one_year' and method 'onViewClicked'");
        target.ll_one_year = Utils.castView(view, R.id.dJTK, "field 'll_one_year'", LinearLayout.class);
        viewLlOneYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views. An old-price view exists for the trial, month and year rows, and a
        // percentage view only for month and year. The week row gets neither here.
        target.tvIndTrialOldPrice = Utils.findRequiredViewAsType(source, R.id.dCJL, "field 'tvIndTrialOldPrice'", TextView.class);
        target.tvIndMonthOldPrice = Utils.findRequiredViewAsType(source, R.id.dDby, "field 'tvIndMonthOldPrice'", TextView.class);
        target.tvIndYearOldPrice = Utils.findRequiredViewAsType(source, R.id.dEbb, "field 'tvIndYearOldPrice'", TextView.class);
        target.tvIndMonthPercentage = Utils.findRequiredViewAsType(source, R.id.dehB, "field 'tvIndMonthPercentage'", TextView.class);
        target.tvIndYearPercentage = Utils.findRequiredViewAsType(source, R.id.dCku, "field 'tvIndYearPercentage'", TextView.class);
        target.tvUserCurrentType = Utils.findRequiredViewAsType(source, R.id.dfZi, "field 'tvUserCurrentType'", TextView.class);
        target.tvUserCurrentProduct = Utils.findRequiredViewAsType(source, R.id.djrz, "field 'tvUserCurrentProduct'", TextView.class);
        target.tvUserFree = Utils.findRequiredViewAsType(source, R.id.dNxP, "field 'tvUserFree'", TextView.class);
        // tv_user_syn and tvCancelSub are clickable, unlike the tvUserCurrentType,
        // tvUserCurrentProduct and tvUserFree views bound just above.
        view = Utils.findRequiredView(source, R.id.dciR, "field 'tv_user_syn' and method 'onViewClicked'");
        target.tv_user_syn = Utils.castView(view, R.id.dciR, "field 'tv_user_syn'", TextView.class);
        viewTvUserSyn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dkkt, "field 'tvCancelSub' and method 'onViewClicked'");
        target.tvCancelSub = Utils.castView(view, R.id.dkkt, "field 'tvCancelSub'", TextView.class);
        viewTvCancelSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llChangTab is bound without a listener, even though tv_ind and tv_fam are clickable.
        target.llChangTab = Utils.findRequiredViewAsType(source, R.id.depK, "field 'llChangTab'", LinearLayout.class);
        target.ll_product = Utils.findRequiredViewAsType(source, R.id.dhLU, "field 'll_product'", RelativeLayout.class);
        // btn_retry is checked only as a TextView. A Button in the layout also passes, because
        // Button extends TextView.
        view = Utils.findRequiredView(source, R.id.dEYj, "field 'btn_retry' and method 'onViewClicked'");
        target.btn_retry = Utils.castView(view, R.id.dEYj, "field 'btn_retry'", TextView.class);
        viewBtnRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A FrameLayout, unlike the neighbouring ll_product, which is a RelativeLayout. Changing
        // either container class in the layout requires changing the class given here, or the cast
        // throws.
        target.ll_product_retry = Utils.findRequiredViewAsType(source, R.id.dgpt, "field 'll_product_retry'", FrameLayout.class);
        target.llAddFamily = Utils.findRequiredViewAsType(source, R.id.dNDv, "field 'llAddFamily'", RelativeLayout.class);
        target.t3 = Utils.findRequiredViewAsType(source, R.id.dHcd, "field 't3'", TextView.class);
        // tvAddFamilyBtn gets a listener while its neighbour llAddFamily, bound just above, does
        // not.
        view = Utils.findRequiredView(source, R.id.dCgc, "field 'tvAddFamilyBtn' and method 'onViewClicked'");
        target.tvAddFamilyBtn = Utils.castView(view, R.id.dCgc, "field 'tvAddFamilyBtn'", TextView.class);
        viewTvAddFamilyBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.c_1 = Utils.findRequiredViewAsType(source, R.id.dHNs, "field 'c_1'", CardView.class);
        target.tv_r_txt_title = Utils.findRequiredViewAsType(source, R.id.dNpL, "field 'tv_r_txt_title'", TextView.class);
        target.tv_r_txt_des = Utils.findRequiredViewAsType(source, R.id.dnxd, "field 'tv_r_txt_des'", TextView.class);
        // iv_go_vp1 and iv_go_vp2 are checked only as ImageView, a looser type than the
        // ThemeImageView fields around them. Any ImageView subclass at these ids passes the cast.
        view = Utils.findRequiredView(source, R.id.dBDd, "field 'iv_go_vp1' and method 'onViewClicked'");
        target.iv_go_vp1 = Utils.castView(view, R.id.dBDd, "field 'iv_go_vp1'", ImageView.class);
        viewIvGoVp1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dBDw, "field 'iv_go_vp2' and method 'onViewClicked'");
        target.iv_go_vp2 = Utils.castView(view, R.id.dBDw, "field 'iv_go_vp2'", ImageView.class);
        viewIvGoVp2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_buy_p1_p gets no listener, unlike btn_buy_p and btn_buy_p1 bound further down.
        target.btn_buy_p1_p = Utils.findRequiredViewAsType(source, R.id.dnSH, "field 'btn_buy_p1_p'", TextView.class);
        target.iv_s_itop = Utils.findRequiredViewAsType(source, R.id.ddxv, "field 'iv_s_itop'", ThemeImageView.class);
        target.iv_s_tr = Utils.findRequiredViewAsType(source, R.id.deSp, "field 'iv_s_tr'", ThemeImageView.class);
        target.iv_s_r_lg = Utils.findRequiredViewAsType(source, R.id.dCor, "field 'iv_s_r_lg'", ThemeImageView.class);
        target.iv_s_teleg = Utils.findRequiredViewAsType(source, R.id.dMpO, "field 'iv_s_teleg'", ThemeImageView.class);
        target.iv_s_wa = Utils.findRequiredViewAsType(source, R.id.ddpA, "field 'iv_s_wa'", ThemeImageView.class);
        target.t1 = Utils.findRequiredViewAsType(source, R.id.dHcs, "field 't1'", TextView.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.dHBp, "field 't2'", TextView.class);
        target.t4 = Utils.findRequiredViewAsType(source, R.id.dHAq, "field 't4'", TextView.class);
        target.t5 = Utils.findRequiredViewAsType(source, R.id.dHAx, "field 't5'", TextView.class);
        target.t6 = Utils.findRequiredViewAsType(source, R.id.dHau, "field 't6'", TextView.class);
        target.t7 = Utils.findRequiredViewAsType(source, R.id.dHAo, "field 't7'", TextView.class);
        target.t8 = Utils.findRequiredViewAsType(source, R.id.dbNO, "field 't8'", TextView.class);
        target.tv_current_plan_text = Utils.findRequiredViewAsType(source, R.id.dKyb, "field 'tv_current_plan_text'", TextView.class);
        target.tv_p_d_1 = Utils.findRequiredViewAsType(source, R.id.dHlJ, "field 'tv_p_d_1'", TextView.class);
        target.tv_family_title = Utils.findRequiredViewAsType(source, R.id.dLhC, "field 'tv_family_title'", TextView.class);
        target.tv_xcid = Utils.findRequiredViewAsType(source, R.id.dnRk, "field 'tv_xcid'", TextView.class);
        target.ll_user_server_plan = Utils.findRequiredViewAsType(source, R.id.dFBL, "field 'll_user_server_plan'", LinearLayout.class);
        // view_div, like view_bottom later, uses findRequiredView with no type argument. Any View
        // class at this id is accepted; only its absence throws.
        target.view_div = Utils.findRequiredView(source, R.id.dbIL, "field 'view_div'");
        target.tv_server_user_current_type = Utils.findRequiredViewAsType(source, R.id.dlkf, "field 'tv_server_user_current_type'", TextView.class);
        target.tv_server_user_current_product = Utils.findRequiredViewAsType(source, R.id.dhrx, "field 'tv_server_user_current_product'", TextView.class);
        target.tv_sub_terms = Utils.findRequiredViewAsType(source, R.id.dBuY, "field 'tv_sub_terms'", TextView.class);
        // Bound as FrameLayout regardless of the field's prefix. The same holds for
        // tv_ind_flag_trail_tools and tv_ind_flag_trail_tools_year below.
        target.tv_ind_flag_trail = Utils.findRequiredViewAsType(source, R.id.dETO, "field 'tv_ind_flag_trail'", FrameLayout.class);
        target.tv_product_current_des = Utils.findRequiredViewAsType(source, R.id.dfKf, "field 'tv_product_current_des'", TextView.class);
        // The two RadioButtons get no listener from this class. Only their r_pay_google and
        // r_pay_pal containers, bound below, are wired to onViewClicked.
        target.rb_google = Utils.findRequiredViewAsType(source, R.id.dKYL, "field 'rb_google'", RadioButton.class);
        target.rb_paypal = Utils.findRequiredViewAsType(source, R.id.dGfd, "field 'rb_paypal'", RadioButton.class);
        // btn_buy_p and btn_buy_p1 both route to onViewClicked. Because of the shared debounce
        // flag, two taps on either button before the main thread runs the posted re-enable produce
        // one call, not two.
        view = Utils.findRequiredView(source, R.id.dNeb, "field 'btn_buy_p' and method 'onViewClicked'");
        target.btn_buy_p = Utils.castView(view, R.id.dNeb, "field 'btn_buy_p'", TextView.class);
        viewBtnBuyP = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dNNv, "field 'btn_buy_p1' and method 'onViewClicked'");
        target.btn_buy_p1 = Utils.castView(view, R.id.dNNv, "field 'btn_buy_p1'", TextView.class);
        viewBtnBuyP1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The payment containers are RelativeLayouts, and their clicks go to the same
        // onViewClicked as every other clickable view here.
        view = Utils.findRequiredView(source, R.id.deaK, "field 'r_pay_google' and method 'onViewClicked'");
        target.r_pay_google = Utils.castView(view, R.id.deaK, "field 'r_pay_google'", RelativeLayout.class);
        viewRPayGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deMp, "field 'r_pay_pal' and method 'onViewClicked'");
        target.r_pay_pal = Utils.castView(view, R.id.deMp, "field 'r_pay_pal'", RelativeLayout.class);
        viewRPayPal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Checked as LinearLayout despite the field's prefix. The cast tests the view's actual
        // class, not the name.
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.digd, "field 'rl_bottom'", LinearLayout.class);
        target.tv_one_year_title = Utils.findRequiredViewAsType(source, R.id.dJbP, "field 'tv_one_year_title'", TextView.class);
        target.tv_one_year_price = Utils.findRequiredViewAsType(source, R.id.dGlV, "field 'tv_one_year_price'", TextView.class);
        target.tv_one_month_title = Utils.findRequiredViewAsType(source, R.id.dLjg, "field 'tv_one_month_title'", TextView.class);
        target.tv_one_month_price = Utils.findRequiredViewAsType(source, R.id.dLmi, "field 'tv_one_month_price'", TextView.class);
        target.tv_one_week_title = Utils.findRequiredViewAsType(source, R.id.dlOL, "field 'tv_one_week_title'", TextView.class);
        target.tv_one_week_price = Utils.findRequiredViewAsType(source, R.id.dEkO, "field 'tv_one_week_price'", TextView.class);
        target.iv_g = Utils.findRequiredViewAsType(source, R.id.ddtF, "field 'iv_g'", ThemeImageView.class);
        target.iv_p = Utils.findRequiredViewAsType(source, R.id.ddui, "field 'iv_p'", ThemeImageView.class);
        target.iv_free_flag = Utils.findRequiredViewAsType(source, R.id.dCRM, "field 'iv_free_flag'", ThemeImageView.class);
        // ll_tools_t and the three llIndTrial_tools* rows below are the clickable parts of this
        // group. Their title, price and old-price views are display-only.
        view = Utils.findRequiredView(source, R.id.dikU, "field 'll_tools_t' and method 'onViewClicked'");
        target.ll_tools_t = Utils.castView(view, R.id.dikU, "field 'll_tools_t'", LinearLayout.class);
        viewLlToolsT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_tools_t_title = Utils.findRequiredViewAsType(source, R.id.dHaB, "field 'tv_tools_t_title'", TextView.class);
        target.tv_tools_t_price = Utils.findRequiredViewAsType(source, R.id.dgyy, "field 'tv_tools_t_price'", TextView.class);
        target.tv_tools_t_price_old = Utils.findRequiredViewAsType(source, R.id.dBpA, "field 'tv_tools_t_price_old'", TextView.class);
        target.ll_tools_layout = Utils.findRequiredViewAsType(source, R.id.dNoR, "field 'll_tools_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dEHH, "field 'llIndTrial_tools' and method 'onViewClicked'");
        target.llIndTrial_tools = Utils.castView(view, R.id.dEHH, "field 'llIndTrial_tools'", LinearLayout.class);
        viewLlIndTrialTools = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dIhs, "field 'llIndTrial_tools_week' and method 'onViewClicked'");
        target.llIndTrial_tools_week = Utils.castView(view, R.id.dIhs, "field 'llIndTrial_tools_week'", LinearLayout.class);
        viewLlIndTrialToolsWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dAKC, "field 'llIndTrial_tools_year' and method 'onViewClicked'");
        target.llIndTrial_tools_year = Utils.castView(view, R.id.dAKC, "field 'llIndTrial_tools_year'", LinearLayout.class);
        viewLlIndTrialToolsYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The base tools row and the year tools row each get a flag FrameLayout, a ThemeImageView,
        // title, price, old-price and a tv_ind_botton view. The week row gets only title, price
        // and old-price.
        target.tv_ind_flag_trail_tools = Utils.findRequiredViewAsType(source, R.id.dKBU, "field 'tv_ind_flag_trail_tools'", FrameLayout.class);
        target.iv_s_tr_tools = Utils.findRequiredViewAsType(source, R.id.dHzs, "field 'iv_s_tr_tools'", ThemeImageView.class);
        target.tvIndTrialTitle_tools = Utils.findRequiredViewAsType(source, R.id.djwA, "field 'tvIndTrialTitle_tools'", TextView.class);
        target.tvIndTrialPrice_tools = Utils.findRequiredViewAsType(source, R.id.dEnk, "field 'tvIndTrialPrice_tools'", TextView.class);
        target.tvIndTrialOldPrice_tools = Utils.findRequiredViewAsType(source, R.id.dDvY, "field 'tvIndTrialOldPrice_tools'", TextView.class);
        target.tv_ind_botton_tools = Utils.findRequiredViewAsType(source, R.id.dfZa, "field 'tv_ind_botton_tools'", TextView.class);
        target.tv_ind_flag_trail_tools_year = Utils.findRequiredViewAsType(source, R.id.dnGv, "field 'tv_ind_flag_trail_tools_year'", FrameLayout.class);
        target.iv_s_tr_tools_year = Utils.findRequiredViewAsType(source, R.id.dNkz, "field 'iv_s_tr_tools_year'", ThemeImageView.class);
        target.tvIndTrialTitle_tools_year = Utils.findRequiredViewAsType(source, R.id.dmIL, "field 'tvIndTrialTitle_tools_year'", TextView.class);
        target.tvIndTrialPrice_tools_year = Utils.findRequiredViewAsType(source, R.id.dcjA, "field 'tvIndTrialPrice_tools_year'", TextView.class);
        target.tvIndTrialOldPrice_tools_year = Utils.findRequiredViewAsType(source, R.id.derL, "field 'tvIndTrialOldPrice_tools_year'", TextView.class);
        target.tv_ind_botton_tools_year = Utils.findRequiredViewAsType(source, R.id.dKZi, "field 'tv_ind_botton_tools_year'", TextView.class);
        target.tvIndTrialTitle_tools_week = Utils.findRequiredViewAsType(source, R.id.dJHX, "field 'tvIndTrialTitle_tools_week'", TextView.class);
        target.tvIndTrialPrice_tools_week = Utils.findRequiredViewAsType(source, R.id.dckd, "field 'tvIndTrialPrice_tools_week'", TextView.class);
        target.tvIndTrialOldPrice_tools_week = Utils.findRequiredViewAsType(source, R.id.dKto, "field 'tvIndTrialOldPrice_tools_week'", TextView.class);
        // ly_pm_context and tv_pm_context are bound as a plain pair with no listener.
        target.ly_pm_context = Utils.findRequiredViewAsType(source, R.id.dkTN, "field 'ly_pm_context'", LinearLayout.class);
        target.tv_pm_context = Utils.findRequiredViewAsType(source, R.id.dbge, "field 'tv_pm_context'", TextView.class);
        target.view_bottom = Utils.findRequiredView(source, R.id.dAep, "field 'view_bottom'");
        // These ids are required only for their click. The fragment has no field for them, so the
        // reference held here is the only handle unbind() has for detaching the listener.
        view = Utils.findRequiredView(source, R.id.dDdB, "method 'onViewClicked'");
        firstClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dhZf, "method 'onViewClicked'");
        secondClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dAdc, "method 'onViewClicked'");
        thirdClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A new clickable view needs a holder field, a listener here and the matching
        // setOnClickListener(null) in unbind(). Without the unbind() step, its listener keeps the
        // fragment reachable from that view.
        view = Utils.findRequiredView(source, R.id.dmrl, "method 'onViewClicked'");
        fourthClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Overrides must call this implementation. A first call clears everything; a second call
     * throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the fragment's fields are cleared.
        PurchaseFragment target = this.target;
        // On a second call this.target is already null, so the method throws
        // IllegalStateException("Bindings already cleared.") and touches nothing else.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before any other clearing, so a repeated call is always rejected by the check
        // above.
        this.target = null;

        // Fragment fields are cleared first. Fragment code that reads any of them after unbind()
        // sees null, so uses must stay within the bound lifetime or check for null.
        target.scroll_view = null;
        target.ll_n_d = null;
        target.tv_n_d_title = null;
        target.tv_n_d_txt = null;
        target.tv_n_d_update = null;
        target.iv_l = null;
        target.iv_r = null;
        target.tv_ind = null;
        target.tv_fam = null;
        target.tv_restore_text = null;
        target.tv_terms_text = null;
        target.swipeRefresh = null;
        target.card_identity = null;
        target.tvIndTrialTitle = null;
        target.tvIndTrialPrice = null;
        target.llIndTrial = null;
        target.tvIndMonthTitle = null;
        target.tvIndMonthPrice = null;
        target.llIndMonth = null;
        target.tvIndYearTitle = null;
        target.tvIndYearPrice = null;
        target.llIndYear = null;
        target.tvIndWeekTitle = null;
        target.tvIndWeekPrice = null;
        target.llIndWeek = null;
        target.ll_one_month = null;
        target.ll_one_week = null;
        target.ll_one_year = null;
        target.tvIndTrialOldPrice = null;
        target.tvIndMonthOldPrice = null;
        target.tvIndYearOldPrice = null;
        target.tvIndMonthPercentage = null;
        target.tvIndYearPercentage = null;
        target.tvUserCurrentType = null;
        target.tvUserCurrentProduct = null;
        target.tvUserFree = null;
        target.tv_user_syn = null;
        target.tvCancelSub = null;
        target.llChangTab = null;
        target.ll_product = null;
        target.btn_retry = null;
        target.ll_product_retry = null;
        target.llAddFamily = null;
        target.t3 = null;
        target.tvAddFamilyBtn = null;
        target.c_1 = null;
        target.tv_r_txt_title = null;
        target.tv_r_txt_des = null;
        target.iv_go_vp1 = null;
        target.iv_go_vp2 = null;
        target.btn_buy_p1_p = null;
        target.iv_s_itop = null;
        target.iv_s_tr = null;
        target.iv_s_r_lg = null;
        target.iv_s_teleg = null;
        target.iv_s_wa = null;
        target.t1 = null;
        target.t2 = null;
        target.t4 = null;
        target.t5 = null;
        target.t6 = null;
        target.t7 = null;
        target.t8 = null;
        target.tv_current_plan_text = null;
        target.tv_p_d_1 = null;
        target.tv_family_title = null;
        target.tv_xcid = null;
        target.ll_user_server_plan = null;
        // view_div and view_bottom are cleared like the typed fields, although they were bound
        // without a type check.
        target.view_div = null;
        target.tv_server_user_current_type = null;
        target.tv_server_user_current_product = null;
        target.tv_sub_terms = null;
        target.tv_ind_flag_trail = null;
        target.tv_product_current_des = null;
        target.rb_google = null;
        target.rb_paypal = null;
        target.btn_buy_p = null;
        target.btn_buy_p1 = null;
        target.r_pay_google = null;
        target.r_pay_pal = null;
        target.rl_bottom = null;
        target.tv_one_year_title = null;
        target.tv_one_year_price = null;
        target.tv_one_month_title = null;
        target.tv_one_month_price = null;
        target.tv_one_week_title = null;
        target.tv_one_week_price = null;
        target.iv_g = null;
        target.iv_p = null;
        target.iv_free_flag = null;
        target.ll_tools_t = null;
        target.tv_tools_t_title = null;
        target.tv_tools_t_price = null;
        target.tv_tools_t_price_old = null;
        target.ll_tools_layout = null;
        target.llIndTrial_tools = null;
        target.llIndTrial_tools_week = null;
        target.llIndTrial_tools_year = null;
        target.tv_ind_flag_trail_tools = null;
        target.iv_s_tr_tools = null;
        target.tvIndTrialTitle_tools = null;
        target.tvIndTrialPrice_tools = null;
        target.tvIndTrialOldPrice_tools = null;
        target.tv_ind_botton_tools = null;
        target.tv_ind_flag_trail_tools_year = null;
        target.iv_s_tr_tools_year = null;
        target.tvIndTrialTitle_tools_year = null;
        target.tvIndTrialPrice_tools_year = null;
        target.tvIndTrialOldPrice_tools_year = null;
        target.tv_ind_botton_tools_year = null;
        target.tvIndTrialTitle_tools_week = null;
        target.tvIndTrialPrice_tools_week = null;
        target.tvIndTrialOldPrice_tools_week = null;
        target.ly_pm_context = null;
        target.tv_pm_context = null;
        target.view_bottom = null;

        // Each listener reaches the fragment through the captured constructor parameter. Setting
        // it to null detaches the listener from the view. Nulling the holder then drops this
        // binding's own reference to the view.
        viewTvInd.setOnClickListener(null);
        viewTvInd = null;
        viewTvFam.setOnClickListener(null);
        viewTvFam = null;
        viewLlIndTrial.setOnClickListener(null);
        viewLlIndTrial = null;
        viewLlIndMonth.setOnClickListener(null);
        viewLlIndMonth = null;
        viewLlIndYear.setOnClickListener(null);
        viewLlIndYear = null;
        viewLlIndWeek.setOnClickListener(null);
        viewLlIndWeek = null;
        viewLlOneMonth.setOnClickListener(null);
        viewLlOneMonth = null;
        viewLlOneWeek.setOnClickListener(null);
        viewLlOneWeek = null;
        viewLlOneYear.setOnClickListener(null);
        viewLlOneYear = null;
        viewTvUserSyn.setOnClickListener(null);
        viewTvUserSyn = null;
        viewTvCancelSub.setOnClickListener(null);
        viewTvCancelSub = null;
        viewBtnRetry.setOnClickListener(null);
        viewBtnRetry = null;
        viewTvAddFamilyBtn.setOnClickListener(null);
        viewTvAddFamilyBtn = null;
        viewIvGoVp1.setOnClickListener(null);
        viewIvGoVp1 = null;
        viewIvGoVp2.setOnClickListener(null);
        viewIvGoVp2 = null;
        viewBtnBuyP.setOnClickListener(null);
        viewBtnBuyP = null;
        viewBtnBuyP1.setOnClickListener(null);
        viewBtnBuyP1 = null;
        viewRPayGoogle.setOnClickListener(null);
        viewRPayGoogle = null;
        viewRPayPal.setOnClickListener(null);
        viewRPayPal = null;
        viewLlToolsT.setOnClickListener(null);
        viewLlToolsT = null;
        viewLlIndTrialTools.setOnClickListener(null);
        viewLlIndTrialTools = null;
        viewLlIndTrialToolsWeek.setOnClickListener(null);
        viewLlIndTrialToolsWeek = null;
        viewLlIndTrialToolsYear.setOnClickListener(null);
        viewLlIndTrialToolsYear = null;
        // The four click-only views are cleared the same way. The fragment never referenced them,
        // so these holders were their only handle.
        firstClickOnlyView.setOnClickListener(null);
        firstClickOnlyView = null;
        secondClickOnlyView.setOnClickListener(null);
        secondClickOnlyView = null;
        thirdClickOnlyView.setOnClickListener(null);
        thirdClickOnlyView = null;
        // Last step. Once it runs, this instance holds neither the fragment nor any view, and only
        // the null target remains to reject another call.
        fourthClickOnlyView.setOnClickListener(null);
        fourthClickOnlyView = null;
    }
}
