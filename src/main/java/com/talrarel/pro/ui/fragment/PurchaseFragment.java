/*
 * Runs a subscription purchase screen. It loads product and price data through
 * SubscriptionFlowImpl, draws personal and family plan rows plus a set of tools rows, tracks which
 * row the user picked, and hands that pick to the billing flow or to the tools flow. Data moves
 * from getPriceData into productBean; resetProductStatus then copies it into the PriceData fields,
 * setPriceShow or setFamilyPriceShow fill the rows, and selectBuyProduct highlights one row and
 * writes the buy button. Three fields are shared across methods: productFlag (the tab), payLine
 * (the payment line) and selectTrailType (the picked plan), and onViewClicked and buyProduct both
 * read them. A separate path, setSubStatus with its two helpers, draws the current-plan card from
 * UserSession and the purchases held by SubscriptionManager, and it runs again after every
 * successful status refresh in verifySp.
 */
package com.talrarel.pro.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.billing.ResultListener;
import com.talrarel.pro.billing.SubscriptionFlowImpl;
import com.talrarel.pro.billing.SubscriptionManager;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.ShareConfigResponse;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.data.event.CodeGiftEvent;
import com.talrarel.pro.data.event.ReloadEvent;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.ui.activity.FamilyPlanActivity;
import com.talrarel.pro.ui.activity.SubscriptionActivity;
import com.talrarel.pro.ui.activity.TermsActivity;
import com.talrarel.pro.ui.dialogs.BindAccountDialog;
import com.talrarel.pro.ui.dialogs.EmailDialog;
import com.talrarel.pro.ui.dialogs.NoticeState;
import com.talrarel.pro.ui.dialogs.ReloadDiscountDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.AppConstants;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.SpanUtils;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.view.RestoreClickSpan;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PurchaseFragment extends BaseFragment {
    /**
     * This flag is static, so it is shared by every instance of this fragment for the life of the
     * class. checkUserDoubleBill sets it to false after showing its dialog once, and nothing in
     * this class sets it back to true.
     */
    private static boolean isShowDBDialog = true;

    /**
     * btn_buy_p and btn_buy_p1 go to the same buy branch in onViewClicked. btn_buy_p1 and
     * btn_buy_p1_p hold the two halves of the price label that selectBuyProduct writes, and the
     * tag on btn_buy_p1_p carries a string from a selection branch to that label step.
     */
    @BindView(R.id.dNeb)
    TextView btn_buy_p;

    @BindView(R.id.dNNv)
    TextView btn_buy_p1;

    @BindView(R.id.dnSH)
    TextView btn_buy_p1_p;

    @BindView(R.id.dEYj)
    TextView btn_retry;

    @BindView(R.id.dHNs)
    CardView c_1;

    @BindView(R.id.dbMg)
    CardView card_identity;

    @BindView(R.id.dCRM)
    ThemeImageView iv_free_flag;

    @BindView(R.id.ddtF)
    ThemeImageView iv_g;

    @BindView(R.id.dBDd)
    ImageView iv_go_vp1;

    @BindView(R.id.dBDw)
    ImageView iv_go_vp2;

    @BindView(R.id.ddQv)
    ThemeImageView iv_l;

    @BindView(R.id.ddui)
    ThemeImageView iv_p;

    @BindView(R.id.ddVf)
    ThemeImageView iv_r;

    @BindView(R.id.ddxv)
    ThemeImageView iv_s_itop;

    @BindView(R.id.dCor)
    ThemeImageView iv_s_r_lg;

    @BindView(R.id.dMpO)
    ThemeImageView iv_s_teleg;

    @BindView(R.id.deSp)
    ThemeImageView iv_s_tr;

    @BindView(R.id.dHzs)
    ThemeImageView iv_s_tr_tools;

    @BindView(R.id.dNkz)
    ThemeImageView iv_s_tr_tools_year;

    @BindView(R.id.ddpA)
    ThemeImageView iv_s_wa;

    @BindView(R.id.dNDv)
    RelativeLayout llAddFamily;

    @BindView(R.id.depK)
    LinearLayout llChangTab;

    @BindView(R.id.dHSn)
    LinearLayout llIndMonth;

    @BindView(R.id.dDLD)
    LinearLayout llIndTrial;

    @BindView(R.id.dEHH)
    LinearLayout llIndTrial_tools;

    @BindView(R.id.dIhs)
    LinearLayout llIndTrial_tools_week;

    @BindView(R.id.dAKC)
    LinearLayout llIndTrial_tools_year;

    @BindView(R.id.dLdK)
    LinearLayout llIndWeek;

    @BindView(R.id.dmTX)
    LinearLayout llIndYear;

    @BindView(R.id.diem)
    LinearLayout ll_n_d;

    @BindView(R.id.dGjA)
    LinearLayout ll_one_month;

    @BindView(R.id.deuf)
    LinearLayout ll_one_week;

    @BindView(R.id.dJTK)
    LinearLayout ll_one_year;

    @BindView(R.id.dhLU)
    RelativeLayout ll_product;

    @BindView(R.id.dgpt)
    FrameLayout ll_product_retry;

    @BindView(R.id.dNoR)
    LinearLayout ll_tools_layout;

    @BindView(R.id.dikU)
    LinearLayout ll_tools_t;

    @BindView(R.id.dFBL)
    LinearLayout ll_user_server_plan;

    @BindView(R.id.dkTN)
    LinearLayout ly_pm_context;

    @BindView(R.id.deaK)
    RelativeLayout r_pay_google;

    @BindView(R.id.deMp)
    RelativeLayout r_pay_pal;

    /**
     * These radios follow payLine. The r_pay_google and r_pay_pal click cases check one and clear
     * the other, and initView starts with rb_google checked to match payLine's starting value of
     * 0.
     */
    @BindView(R.id.dKYL)
    RadioButton rb_google;

    @BindView(R.id.dGfd)
    RadioButton rb_paypal;

    @BindView(R.id.digd)
    LinearLayout rl_bottom;

    @BindView(R.id.dcly)
    NestedScrollView scroll_view;

    /**
     * Pull-to-refresh runs verifySp through the listener set in initView. verifySp ends the
     * refresh animation on both success and failure, and the retry button starts a refresh in code
     * with autoRefresh.
     */
    @BindView(R.id.dlcR)
    SmartRefreshLayout swipeRefresh;

    @BindView(R.id.dHcs)
    TextView t1;

    @BindView(R.id.dHBp)
    TextView t2;

    @BindView(R.id.dHcd)
    TextView t3;

    @BindView(R.id.dHAq)
    TextView t4;

    @BindView(R.id.dHAx)
    TextView t5;

    @BindView(R.id.dHau)
    TextView t6;

    @BindView(R.id.dHAo)
    TextView t7;

    @BindView(R.id.dbNO)
    TextView t8;

    @BindView(R.id.dCgc)
    TextView tvAddFamilyBtn;

    @BindView(R.id.dkkt)
    TextView tvCancelSub;

    @BindView(R.id.dDby)
    TextView tvIndMonthOldPrice;

    @BindView(R.id.dehB)
    TextView tvIndMonthPercentage;

    @BindView(R.id.dcxq)
    TextView tvIndMonthPrice;

    @BindView(R.id.disz)
    TextView tvIndMonthTitle;

    @BindView(R.id.dCJL)
    TextView tvIndTrialOldPrice;

    @BindView(R.id.dDvY)
    TextView tvIndTrialOldPrice_tools;

    @BindView(R.id.dKto)
    TextView tvIndTrialOldPrice_tools_week;

    @BindView(R.id.derL)
    TextView tvIndTrialOldPrice_tools_year;

    @BindView(R.id.dmjU)
    TextView tvIndTrialPrice;

    @BindView(R.id.dEnk)
    TextView tvIndTrialPrice_tools;

    @BindView(R.id.dckd)
    TextView tvIndTrialPrice_tools_week;

    @BindView(R.id.dcjA)
    TextView tvIndTrialPrice_tools_year;

    @BindView(R.id.dJkO)
    TextView tvIndTrialTitle;

    @BindView(R.id.djwA)
    TextView tvIndTrialTitle_tools;

    @BindView(R.id.dJHX)
    TextView tvIndTrialTitle_tools_week;

    @BindView(R.id.dmIL)
    TextView tvIndTrialTitle_tools_year;

    @BindView(R.id.dHyu)
    TextView tvIndWeekPrice;

    @BindView(R.id.dmbd)
    TextView tvIndWeekTitle;

    @BindView(R.id.dEbb)
    TextView tvIndYearOldPrice;

    @BindView(R.id.dCku)
    TextView tvIndYearPercentage;

    @BindView(R.id.dMze)
    TextView tvIndYearPrice;

    @BindView(R.id.daCg)
    TextView tvIndYearTitle;

    @BindView(R.id.djrz)
    TextView tvUserCurrentProduct;

    @BindView(R.id.dfZi)
    TextView tvUserCurrentType;

    @BindView(R.id.dNxP)
    TextView tvUserFree;

    @BindView(R.id.dKyb)
    TextView tv_current_plan_text;

    @BindView(R.id.divc)
    TextView tv_fam;

    @BindView(R.id.dLhC)
    TextView tv_family_title;

    @BindView(R.id.dDEv)
    TextView tv_ind;

    @BindView(R.id.dfZa)
    TextView tv_ind_botton_tools;

    @BindView(R.id.dKZi)
    TextView tv_ind_botton_tools_year;

    /**
     * selectBuyProduct toggles tv_ind_flag_trail_tools and tv_ind_flag_trail_tools_year against
     * each other depending on whether a personal or a family tools id was picked.
     * tv_ind_flag_trail only has its background reset.
     */
    @BindView(R.id.dETO)
    FrameLayout tv_ind_flag_trail;

    @BindView(R.id.dKBU)
    FrameLayout tv_ind_flag_trail_tools;

    @BindView(R.id.dnGv)
    FrameLayout tv_ind_flag_trail_tools_year;

    @BindView(R.id.dHLd)
    TextView tv_n_d_title;

    @BindView(R.id.dMii)
    TextView tv_n_d_txt;

    @BindView(R.id.dhvQ)
    TextView tv_n_d_update;

    @BindView(R.id.dLmi)
    TextView tv_one_month_price;

    @BindView(R.id.dLjg)
    TextView tv_one_month_title;

    @BindView(R.id.dEkO)
    TextView tv_one_week_price;

    @BindView(R.id.dlOL)
    TextView tv_one_week_title;

    @BindView(R.id.dGlV)
    TextView tv_one_year_price;

    @BindView(R.id.dJbP)
    TextView tv_one_year_title;

    @BindView(R.id.dHlJ)
    TextView tv_p_d_1;

    @BindView(R.id.dbge)
    TextView tv_pm_context;

    @BindView(R.id.dfKf)
    TextView tv_product_current_des;

    @BindView(R.id.dnxd)
    TextView tv_r_txt_des;

    @BindView(R.id.dNpL)
    TextView tv_r_txt_title;

    @BindView(R.id.dhPo)
    TextView tv_restore_text;

    @BindView(R.id.dhrx)
    TextView tv_server_user_current_product;

    @BindView(R.id.dlkf)
    TextView tv_server_user_current_type;

    @BindView(R.id.dBuY)
    TextView tv_sub_terms;

    @BindView(R.id.dMRF)
    TextView tv_terms_text;

    @BindView(R.id.dgyy)
    TextView tv_tools_t_price;

    @BindView(R.id.dBpA)
    TextView tv_tools_t_price_old;

    @BindView(R.id.dHaB)
    TextView tv_tools_t_title;

    @BindView(R.id.dciR)
    TextView tv_user_syn;

    @BindView(R.id.dnRk)
    TextView tv_xcid;

    @BindView(R.id.dAep)
    View view_bottom;

    @BindView(R.id.dbIL)
    View view_div;

    /**
     * Family recurring plans. setProductValue fills them from productBean. selectBuyProduct,
     * getProductUrl and setDiscountPrice compare them by reference, so a bean passed to
     * selectBuyProduct must be the very object stored here.
     */
    private VipProductInfo.PriceData g_f_week_id;

    private VipProductInfo.PriceData g_f_month_id;

    private VipProductInfo.PriceData g_f_year_id;
    /**
     * Personal recurring plans. g_p_week_id also acts as the gate for the personal subscription
     * rows in setPriceShow, because every discount is computed from the weekly price.
     */
    private VipProductInfo.PriceData g_p_week_id;
    private VipProductInfo.PriceData g_p_month_id;
    private VipProductInfo.PriceData g_p_year_id;
    /**
     * Last product payload accepted by getPriceData. setPriceShow and setFamilyPriceShow return at
     * once while it is null.
     */
    private VipProductInfo.Data productBean;
    /**
     * The plan the user picked, or null. selectBuyProduct sets it, and its tools branches set it
     * back to null, so null makes the buy buttons take the tools flow. setPriceShow reads it to
     * keep the same period selected after a tab switch, and getProductUrl reads its cntNew to
     * choose the event code.
     */
    private VipProductInfo.PriceData selectTrailType;
    /**
     * One-time purchase options: personal here, family in the next three fields. Their price
     * strings fill the ll_one_* rows, and setPriceShow maps a selected plan whose pType is not "0"
     * onto them when the tab changes.
     */
    private VipProductInfo.PriceData one_year_id;
    private VipProductInfo.PriceData one_month_id;
    private VipProductInfo.PriceData one_week_id;
    private VipProductInfo.PriceData one_f_year_id;
    private VipProductInfo.PriceData one_f_month_id;
    private VipProductInfo.PriceData one_f_week_id;

    /**
     * Plain product ids taken from getData1 by setProductValue. The row click cases pass them as
     * product_id next to the matching bean.
     */
    private String p_week_id;
    private String p_month_id;
    private String p_year_id;
    private String f_week_id;
    private String f_month_id;
    private String f_year_id;
    private String mtID;
    private String p_trial_id;
    private String f_trial_id;
    /**
     * Trial plans. setPriceShow and setFamilyPriceShow assign them only when the trial payload's
     * show flag is "1". Whether they are null decides if setDiscountPrice shows the yearly badge
     * and if setPriceShow selects the trial or the monthly plan by default.
     */
    private VipProductInfo.PriceData g_p_trial_id;
    private VipProductInfo.PriceData g_f_trial_id;
    /**
     * Entry-point code from the fragment arguments, 1 when there are none. It is passed to every
     * EventReporter call and to the tools and cancel flows. onViewCreated skips its open event
     * when the code is 7.
     */
    private int mSource = 1;
    /**
     * Key of the active tools offer. selectBuyProduct's tools branches write it ("0", "1" or "6",
     * or a value derived from the saved trial). selectBuyProductTools reads it to choose report
     * codes, and goTools passes it on.
     */
    private String select_tools_type = "1";
    /**
     * Product ids for the tools rows. They are set once from StringResources.decode and never
     * reassigned in this class. selectBuyProduct recognises a tools pick by comparing product_id
     * with them, and the first branch that matches decides.
     */
    private String t_tools_id = StringResources.decode(new byte[]{}, new byte[]{});
    private String t_tools_year_id = StringResources.decode(new byte[]{}, new byte[]{});
    private String t_tools_week_id = StringResources.decode(new byte[]{}, new byte[]{});
    private String f_tools_id = StringResources.decode(new byte[]{}, new byte[]{});
    private String f_tools_year_id = StringResources.decode(new byte[]{}, new byte[]{});
    private String f_tools_week_id = StringResources.decode(new byte[]{}, new byte[]{});
    private String tools_trial_id = StringResources.decode(new byte[]{}, new byte[]{});

    /**
     * 0 for the personal tab, 1 for family, set only by setSelectInd and setSelectFam. Click cases
     * use it to pick the personal or the family id, buyProduct requires login when it is 1, and
     * getProductUrl reports it as "1" or "3".
     */
    private int productFlag = 0;
    /**
     * Active payment line. The two pay-row click cases switch it between 0 and 1, and
     * resetProductStatus sets it back to the given value, which is 0 from setFinalShowData.
     */
    private int payLine = 0;
    /**
     * Price string of the period the trial turns into, plus a decoded suffix. The trial dispatch
     * in setPriceShow or setFamilyPriceShow writes it, and selectBuyProduct reads it when building
     * the trial's "then" text.
     */
    String indTrailOldPrice = "";
    /**
     * viewCreated stops lazyLoad from running before onViewCreated. forceLoad comes from the
     * arguments: it moves the first load into onViewCreated and makes lazyLoad skip, so only one
     * of the two paths loads.
     */
    private boolean viewCreated = false;
    private boolean forceLoad;

    /**
     * One handler for every id listed in the annotation, dispatched by view id. Row clicks only
     * select a plan through selectBuyProduct, passing the personal id and bean when productFlag is
     * 0 and the family ones otherwise. Only the buy-button case starts a purchase. The tools rows
     * pass g_p_month_id as the bean even on the family tab, but selectBuyProduct nulls
     * selectTrailType for them when price info exists, and that sends a later buy click to
     * selectBuyProductTools.
     */
    @OnClick({2131362243, 2131363333, 2131362251, 2131362483, 2131363516, 2131362702, 2131363426, 2131362324,
            2131362222, 2131362268, 2131363251, 2131362120, 2131362984, 2131363067, 2131363080, 2131362818, 2131362795,
            2131362578, 2131362442, 2131363116, 2131362147, 2131362148, 2131363539, 2131363314, 2131362300, 2131362547,
            2131362102})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dAKC:
                if (productFlag == 0) {
                    selectBuyProduct(t_tools_year_id, g_p_month_id);
                } else {
                    selectBuyProduct(f_tools_id, g_p_month_id);
                }
                break;
            // Opens the saved jump URL with ACTION_VIEW. An empty preference returns before any
            // intent is built, so nothing is launched.
            case R.id.dAdc:
                if (TextUtils.isEmpty(PreferenceUtils.getString2(getContext(), AppConstants.KEY_JUMP_URL, ""))) {
                    return;
                }
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PreferenceUtils.getString2(getContext(), AppConstants.KEY_JUMP_URL, ""))));
                break;
            // Both arrow cases log event 22 before opening the subscription page.
            case R.id.dBDd:
                EventReporter.reportTripleInt(22, mSource, 1, "1");
                SubscriptionActivity.startActivity(getActivity(), 0);
                break;
            case R.id.dBDw:
                EventReporter.reportTripleInt(22, mSource, 1, "1");
                // Opens the subscription page at tab 1 when iv_go_vp1 is showing, which
                // setUserLocalCurrentPlan controls, and at tab 0 otherwise.
                if (iv_go_vp1.getVisibility() == View.VISIBLE) {
                    SubscriptionActivity.startActivity(getActivity(), 1);
                } else {
                    SubscriptionActivity.startActivity(getActivity(), 0);
                }
                break;
            // Logged-in users open the family plan page with "3"; other users go to the detail
            // page with "6".
            case R.id.dCgc:
                if (UserSession.isLoggedIn()) {
                    FamilyPlanActivity.startActivity(getActivity(), "3");
                } else {
                    ActivityNavigator.startDetailPage(getActivity(), "6", "");
                }
                break;
            // Tab switch. setSelectInd and setSelectFam only flip productFlag and the tab
            // backgrounds; setPriceShow then rebuilds the rows and selects the same period on the
            // new tab from the old selectTrailType.
            case R.id.dDEv:
                setSelectInd();
                setPriceShow(payLine);
                break;
            case R.id.dDLD:
                if (productFlag == 0) {
                    selectBuyProduct(p_trial_id, g_p_trial_id);
                } else {
                    selectBuyProduct(f_trial_id, g_f_trial_id);
                }
                break;
            case R.id.dDdB:
                FeedbackFragment.jumpTelegram(mActivity);
                break;
            case R.id.dEHH:
                if (productFlag == 0) {
                    selectBuyProduct(t_tools_id, g_p_month_id);
                } else {
                    selectBuyProduct(f_tools_year_id, g_p_month_id);
                }
                break;
            // Retry starts the refresh layout, whose listener runs verifySp with a
            // PriceDataCallback; this case does not call getPriceData itself.
            case R.id.dEYj:
                if (swipeRefresh != null) {
                    swipeRefresh.autoRefresh();
                }
                break;
            case R.id.dGjA:
                if (productFlag == 0) {
                    selectBuyProduct(p_month_id, one_month_id);
                } else {
                    selectBuyProduct(f_month_id, one_f_month_id);
                }
                break;
            case R.id.dHSn:
                if (productFlag == 0) {
                    selectBuyProduct(p_month_id, g_p_month_id);
                } else {
                    selectBuyProduct(f_month_id, g_f_month_id);
                }
                break;
            case R.id.dIhs:
                if (productFlag == 0) {
                    selectBuyProduct(t_tools_week_id, g_p_month_id);
                } else {
                    selectBuyProduct(f_tools_week_id, g_p_month_id);
                }
                break;
            case R.id.dJTK:
                if (productFlag == 0) {
                    selectBuyProduct(p_year_id, one_year_id);
                } else {
                    selectBuyProduct(f_year_id, one_f_year_id);
                }
                break;
            case R.id.dLdK:
                if (productFlag == 0) {
                    selectBuyProduct(p_week_id, g_p_week_id);
                } else {
                    selectBuyProduct(f_week_id, g_f_week_id);
                }
                break;
            // When a subscription or one-time plan is selected, it is bought with AppState's
            // typeOne as the product id, so getProductUrl reports "1" for its last two event
            // fields. A null selection means a tools row is picked, and the tools flow runs
            // instead.
            case R.id.dNNv:
            case R.id.dNeb:
            case R.id.dmrl:
                if (selectTrailType != null) {
                    buyProduct(AppState.getInstance().typeOne, selectTrailType.getId(), selectTrailType);
                } else {
                    selectBuyProductTools();
                }
                break;
            // Logs the sync click and opens the bind dialog with type "1". Confirming that dialog
            // restores purchases through SubscriptionManager.
            case R.id.dciR:
                EventReporter.reportTripleInt(17, mSource, 1, "1");
                showBindAccountDialog(getActivity(), StringResources.getInstance().getString(958), "1");
                break;
            case R.id.deMp:
                if (payLine != 1) {
                    payLine = 1;
                    rb_google.setChecked(false);
                    rb_paypal.setChecked(true);
                    setPriceShow(1);
                }
                break;
            case R.id.deaK:
                if (payLine != 0) {
                    payLine = 0;
                    rb_google.setChecked(true);
                    rb_paypal.setChecked(false);
                    setPriceShow(0);
                }
                break;
            case R.id.deuf:
                if (productFlag == 0) {
                    selectBuyProduct(p_week_id, one_week_id);
                } else {
                    selectBuyProduct(f_week_id, one_f_week_id);
                }
                break;
            case R.id.dhZf:
                FeedbackFragment.jumpWhatsapp(mActivity);
                break;
            case R.id.dikU:
                if (productFlag == 0) {
                    selectBuyProduct(tools_trial_id, g_p_trial_id);
                } else {
                    selectBuyProduct(f_tools_id, g_f_trial_id);
                }
                break;
            case R.id.divc:
                setSelectFam();
                setPriceShow(payLine);
                break;
            // Logs event 14, then cancelSub decides between a toast and the cancel page.
            case R.id.dkkt:
                EventReporter.reportTripleInt(14, mSource, 1, "1");
                cancelSub();
                break;
            case R.id.dmTX:
                if (productFlag == 0) {
                    selectBuyProduct(p_year_id, g_p_year_id);
                } else {
                    selectBuyProduct(f_year_id, g_f_year_id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks the personal tab. It only changes productFlag and the two tab backgrounds, so callers
     * follow it with setPriceShow to re-render.
     */
    private void setSelectInd() {
        productFlag = 0;
        tv_ind.setBackground(mActivity.getResources().getDrawable(R.drawable.q1insertion_banish));
        tv_fam.setBackground(mActivity.getResources().getDrawable(R.drawable.b18brittle_common));
    }

    /**
     * Family counterpart of setSelectInd; the drawable pair is swapped so the family tab looks
     * selected.
     */
    private void setSelectFam() {
        productFlag = 1;
        tv_fam.setBackground(mActivity.getResources().getDrawable(R.drawable.q1insertion_banish));
        tv_ind.setBackground(mActivity.getResources().getDrawable(R.drawable.b18brittle_common));
    }

    /**
     * Starts the tools offer named by select_tools_type. It maps the key to a report id, a report
     * type and a dialog kind goTpye, logs them, and then shows either ReloadDiscountDialog or the
     * in-page banner; both end in goTools. Example: key "0" with KEY_TOOLS_TRIAL empty gives id
     * 39, type 1, goTpye "2". Key "3" gives 38, 3, "5". A key matched by no branch gives 38, 1,
     * "1".
     */
    private void selectBuyProductTools() {
        int id = 42;
        int type = 2;
        String goTpye = "1";
        // For key "1" the id is 38 either way. Only the report type depends on the saved tools
        // trial id: it becomes 1 when none is saved and stays 2 when one is.
        if (TextUtils.equals(select_tools_type, "1")) {
            if (TextUtils.isEmpty(PreferenceUtils.getString2(App.getAppContext(), AppConstants.KEY_TOOLS_TRIAL, ""))) {
                id = 38;
                type = 1;
            } else {
                id = 38;
            }
        } else if (TextUtils.equals(select_tools_type, "0")) {
            if (TextUtils.isEmpty(PreferenceUtils.getString2(App.getAppContext(), AppConstants.KEY_TOOLS_TRIAL, ""))) {
                type = 1;
            }
            id = 39;
            goTpye = "2";
        } else if (TextUtils.equals(select_tools_type, "6")) {
            type = 1;
            goTpye = "3";
        } else if (TextUtils.equals(select_tools_type, "2")) {
            id = 39;
            type = 3;
            goTpye = "6";
        } else if (TextUtils.equals(select_tools_type, "3")) {
            id = 38;
            type = 3;
            goTpye = "5";
        } else if (TextUtils.equals(select_tools_type, "7")) {
            type = 3;
            goTpye = "4";
        } else {
            id = 38;
            type = 1;
        }

        EventReporter.reportTripleInt(id, mSource, type, "3");

        // Read once and captured by the dialog, the banner click and the timer below, so all three
        // start the tools flow with the same AdInfo.
        AdInfo authInfo = AppState.getInstance().getAuthInfo();

        // The discount dialog is shown for the first three attempts, then a timed banner instead
        int showLocal = PreferenceUtils.getInt2(getActivity(), AppConstants.KEY_TOOLS_TIP_COUNT, 0);
        if (showLocal < 3) {
            // The count is raised before the dialog shows, so it grows whether the user confirms
            // or closes it.
            PreferenceUtils.putInt2(getActivity(), AppConstants.KEY_TOOLS_TIP_COUNT, showLocal + 1);
            new ReloadDiscountDialog(getActivity(), new ReloadDiscountDialog.ReloadDiscountListener() {
                @Override
                public void onConfirm() {
                    goTools(authInfo);
                }

                @Override
                public void close() {
                }
            }, goTpye).show();
            return;
        }

        // From the fourth call on, this banner replaces the dialog; string 1696 is formatted with
        // the AdInfo name.
        tv_pm_context.setText(TextFormatter.format(StringResources.getInstance().getString(1696), authInfo.name));
        ly_pm_context.setVisibility(View.VISIBLE);
        view_bottom.setVisibility(View.VISIBLE);

        // Tapping hides the banner first, which makes the delayed check below skip, so one banner
        // leads to one goTools call.
        ly_pm_context.setOnClickListener(v -> {
            ly_pm_context.setVisibility(View.GONE);
            view_bottom.setVisibility(View.GONE);
            goTools(authInfo);
        });
        // A Handler built with no arguments uses the calling thread's Looper, here the UI thread
        // of the click. After 3000 ms it starts the tools flow only if the banner is still
        // visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ly_pm_context.getVisibility() == View.VISIBLE) {
                    goTools(authInfo);
                    ly_pm_context.setVisibility(View.GONE);
                    view_bottom.setVisibility(View.GONE);
                }
            }
        }, 3000L);
    }

    /**
     * Maps one of the three personal subscription ids to a decoded label and returns "" for
     * anything else. TextUtils.equals treats two nulls as equal, so a null argument matches the
     * first branch while p_week_id is still null.
     */
    private String getSubName(String sub_id_s) {
        if (TextUtils.equals(sub_id_s, p_week_id)) {
            return StringResources.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(sub_id_s, p_month_id)) {
            return StringResources.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(sub_id_s, p_year_id)) {
            return StringResources.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    /**
     * Checks run before the billing flow. It drops rapid repeat taps, sends logged-out users on
     * the family tab to the login source page, and reloads prices when no bean is given. Otherwise
     * it compares the requested plan with the active purchase, the account flags tbu, ubt and bb,
     * and the server pid. Then it calls getProductUrl directly, or shows an info dialog, a confirm
     * dialog whose confirm calls getProductUrl, or an email dialog that subscribes under a chosen
     * account id.
     */
    private void buyProduct(String product_id, String request_id, VipProductInfo.PriceData bean) {
        // ClickGuard.isFastClick returns true for a tap that comes too soon after the last one,
        // and such taps return here without buying.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Family plans are bound to an account, so a logged-out user on the family tab is sent to
        // source page "5" instead.
        if (productFlag == 1) {
            if (!UserSession.isLoggedIn()) {
                ActivityNavigator.startSourcePage(getActivity(), "5");
                return;
            }
        }
        // A null bean means the rows had no data for this plan, so getPriceData reloads them and a
        // toast is shown instead of buying.
        if (bean == null) {
            getPriceData();
            ToastUtils.showShortToast(ResourceUtil.getString(R.string.no_login_google_text));
        } else {
            // The active purchase decides the branch: with one present the account flags are
            // compared against it, and without one the feature-support and preference checks
            // further down apply.
            Purchase mPurchase = SubscriptionManager.getInstance().getActivePurchase();
            // Logged-out users skip every ownership check and go straight to the purchase.
            if (!UserSession.isLoggedIn()) {
                getProductUrl(product_id, bean);
            } else {
                if (mPurchase != null) {
                    // With an active purchase, the checks test tbu, then ubt, then bb. With all
                    // three true, the purchase goes ahead with no prompt.
                    if (UserSession.getUserInfo().tbu) {
                        if (UserSession.getUserInfo().ubt) {
                            if (UserSession.getUserInfo().bb) {
                                getProductUrl(product_id, bean);
                            } else {
                                // The first id from the purchase's f() is compared with the
                                // selected id, and isSameProduct compares the selected id with the
                                // account's pid; the four outcomes choose the response. When both
                                // match, the plan is already owned, so only a one-button info
                                // dialog appears.
                                if (TextUtils.equals(mPurchase.f().get(0), bean.getId()) && isSameProduct(bean.getId())) {
                                    showUserBuyStatusDialog(StringResources.getInstance().getString(957), StringResources.getInstance().getString(619), "", true);
                                } else {
                                    if (TextUtils.equals(mPurchase.f().get(0), bean.getId()) && !isSameProduct(bean.getId())) {
                                        // Message choice used throughout this method: shelf "1"
                                        // picks one string, app_id "406" another, and otherwise a
                                        // string is formatted with the account's app_name.
                                        if (TextUtils.equals(UserSession.getUserInfo().shelf, "1")) {
                                            showUserBuyStatusDialog(StringResources.getInstance().getString(955), StringResources.getInstance().getString(619), "", true);
                                        } else if(TextUtils.equals("406", UserSession.getUserInfo().app_id)){
                                            showUserBuyStatusDialog(StringResources.getInstance().getString(956), StringResources.getInstance().getString(619), "", true);
                                        }else{
                                            showUserBuyStatusDialog(TextFormatter.format(StringResources.getInstance().getString(953), UserSession.getUserInfo().app_name), StringResources.getInstance().getString(619), "", true);
                                        }
                                    } else if (!TextUtils.equals(mPurchase.f().get(0), bean.getId()) && isSameProduct(bean.getId())) {
                                        // The active purchase differs from the selected id but the
                                        // account pid matches it. The user confirms before
                                        // getProductUrl runs, and the message names the plan
                                        // through getGoogleSubName.
                                        BindAccountDialog dia = new BindAccountDialog(getActivity(), "", StringResources.getInstance().getString(942), StringResources.getInstance().getString(589), new BindAccountDialog.FireTvFailListener() {

                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(product_id, bean);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                        dia.show();
                                        dia.setMessage(TextFormatter.format(StringResources.getInstance().getString(954), getGoogleSubName(bean.getId())));
                                    } else if (!TextUtils.equals(mPurchase.f().get(0), bean.getId()) && !isSameProduct(bean.getId())) {
                                        // Both comparisons differ. The confirm dialog's message
                                        // follows the shelf, app_id, app_name choice used above,
                                        // and confirming proceeds to the purchase.
                                        BindAccountDialog dia = new BindAccountDialog(getActivity(), "", StringResources.getInstance().getString(942), StringResources.getInstance().getString(589), new BindAccountDialog.FireTvFailListener() {

                                            @Override
                                            public void onConfirm() {
                                                getProductUrl(product_id, bean);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                        dia.show();
                                        if(TextUtils.equals(UserSession.getUserInfo().shelf, "1")){
                                            dia.setMessage( StringResources.getInstance().getString(951));
                                        }else if(TextUtils.equals("406", UserSession.getUserInfo().app_id)){
                                            dia.setMessage(StringResources.getInstance().getString(952));
                                        }else{
                                            dia.setMessage(TextFormatter.format(StringResources.getInstance().getString(959), UserSession.getUserInfo().app_name));
                                        }

                                    }
                                }
                            }
                        } else {
                            // tbu set but ubt clear. The email dialog shows both account emails;
                            // confirm subscribes under uid, the secondary button under brand_uid,
                            // and getProductUrlGoogle refreshes status first.
                            EmailDialog dia = new EmailDialog(getActivity(), "", UserSession.getUserInfo().brand_mail, UserSession.getUserInfo().email, StringResources.getInstance().getString(589), new EmailDialog.EmailListener() {

                                @Override
                                public void onConfirm() {
                                    getProductUrlGoogle(bean, UserSession.getUserInfo().uid);
                                }

                                @Override
                                public void onSecondary() {
                                    getProductUrlGoogle(bean, UserSession.getUserInfo().brand_uid);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            dia.show();
                            dia.setTipText(StringResources.getInstance().getString(960));
                        }
                    } else {
                        // tbu clear. With ubt set, the same four-way comparison as above runs;
                        // with ubt also clear, the purchase goes ahead directly.
                        if (UserSession.getUserInfo().ubt) {
                            if (TextUtils.equals(mPurchase.f().get(0), bean.getId()) && isSameProduct(bean.getId())) {
                                showUserBuyStatusDialog(StringResources.getInstance().getString(957), StringResources.getInstance().getString(619), "", true);
                            } else {
                                if (TextUtils.equals(mPurchase.f().get(0), bean.getId()) && !isSameProduct(bean.getId())) {
                                    if (TextUtils.equals(UserSession.getUserInfo().shelf, "1")) {
                                        showUserBuyStatusDialog(StringResources.getInstance().getString(955), StringResources.getInstance().getString(619), "", true);
                                    } else if(TextUtils.equals("406", UserSession.getUserInfo().app_id)){
                                        showUserBuyStatusDialog(StringResources.getInstance().getString(956), StringResources.getInstance().getString(619), "", true);
                                    }else{
                                        showUserBuyStatusDialog(TextFormatter.format(StringResources.getInstance().getString(953), UserSession.getUserInfo().app_name), StringResources.getInstance().getString(619), "", true);
                                    }
                                } else if (!TextUtils.equals(mPurchase.f().get(0), bean.getId()) && isSameProduct(bean.getId())) {
                                    BindAccountDialog dia = new BindAccountDialog(getActivity(), "", StringResources.getInstance().getString(942), StringResources.getInstance().getString(589), new BindAccountDialog.FireTvFailListener() {

                                        @Override
                                        public void onConfirm() {
                                            getProductUrl(product_id, bean);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    dia.show();
                                    dia.setMessage(TextFormatter.format(StringResources.getInstance().getString(954), getGoogleSubName(bean.getId())));
                                } else if (!TextUtils.equals(mPurchase.f().get(0), bean.getId()) && !isSameProduct(bean.getId())) {
                                    BindAccountDialog dia = new BindAccountDialog(getActivity(), "", StringResources.getInstance().getString(942), StringResources.getInstance().getString(589), new BindAccountDialog.FireTvFailListener() {

                                        @Override
                                        public void onConfirm() {
                                            getProductUrl(product_id, bean);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    dia.show();
                                    if(TextUtils.equals(UserSession.getUserInfo().shelf, "1")){
                                        dia.setMessage( StringResources.getInstance().getString(951));
                                    }else if(TextUtils.equals("406", UserSession.getUserInfo().app_id)){
                                        dia.setMessage(StringResources.getInstance().getString(952));
                                    }else{
                                        dia.setMessage(TextFormatter.format(StringResources.getInstance().getString(959), UserSession.getUserInfo().app_name));
                                    }

                                }
                            }
                        } else {
                            getProductUrl(product_id, bean);
                        }
                    }
                } else {
                    // No active purchase and the billing feature unsupported. An account with ubt
                    // set gets an owned or mismatch notice based only on the server pid, because
                    // there is no local purchase to compare.
                    if (!SubscriptionManager.getInstance().isFeatureSupported()) {
                        if (UserSession.getUserInfo().ubt) {
                            if (isSameProduct(bean.getId())) {
                                showUserBuyStatusDialog(StringResources.getInstance().getString(957), StringResources.getInstance().getString(619), "", true);
                            } else {
                                if (TextUtils.equals(UserSession.getUserInfo().shelf, "1")) {
                                    showUserBuyStatusDialog(StringResources.getInstance().getString(961), StringResources.getInstance().getString(619), "", true);
                                } else if(TextUtils.equals("406", UserSession.getUserInfo().app_id)){
                                    showUserBuyStatusDialog(TextFormatter.format(StringResources.getInstance().getString(962), getGoogleSubName(bean.getId())), StringResources.getInstance().getString(619), "", true);
                                }else{
                                    showUserBuyStatusDialog(TextFormatter.format(StringResources.getInstance().getString(963), getGoogleSubName(bean.getId()), UserSession.getUserInfo().app_name), StringResources.getInstance().getString(619), "", true);
                                }
                            }
                        } else {
                            getProductUrl(product_id, bean);
                        }
                    } else {
                        // With the feature supported, the condition comes down to s being
                        // non-empty and not containing the decoded marker; then the purchase goes
                        // ahead. Otherwise the same ubt and pid checks as the unsupported case
                        // apply.
                        String s = PreferenceUtils.getString2(App.getAppContext(), AppConstants.KEY_PURCHASE_PRODUCT, "");
                        if (!TextUtils.isEmpty(s) && (TextUtils.isEmpty(s) || !s.contains(StringResources.decode(new byte[]{}, new byte[]{})))) {
                            getProductUrl(product_id, bean);
                        } else {
                            if (UserSession.getUserInfo().ubt) {
                                if (isSameProduct(bean.getId())) {
                                    showUserBuyStatusDialog(StringResources.getInstance().getString(957), StringResources.getInstance().getString(619), "", true);
                                } else {
                                    if (TextUtils.equals(UserSession.getUserInfo().shelf, "1")) {
                                        showUserBuyStatusDialog(StringResources.getInstance().getString(961), StringResources.getInstance().getString(619), "", true);
                                    } else if(TextUtils.equals("406", UserSession.getUserInfo().app_id)){
                                        showUserBuyStatusDialog(TextFormatter.format(StringResources.getInstance().getString(962), getGoogleSubName(bean.getId())), StringResources.getInstance().getString(619), "", true);
                                    }else{
                                        showUserBuyStatusDialog(TextFormatter.format(StringResources.getInstance().getString(963), getGoogleSubName(bean.getId()), UserSession.getUserInfo().app_name), StringResources.getInstance().getString(619), "", true);
                                    }
                                }
                            } else {
                                getProductUrl(product_id, bean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a display name from markers inside a product id, and returns "" for an empty id or an
     * id with no known marker. One outer marker chooses between two groups of three inner markers,
     * and the first inner match decides. Callers split the result on "-" and read parts 0 and 1,
     * so every non-empty name must contain a hyphen.
     */
    private String getGoogleSubName(String product_id) {
        if (TextUtils.isEmpty(product_id)) {
            return "";
        }
        String name = "";
        if (product_id.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
            if (product_id.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                name = StringResources.decode(new byte[]{}, new byte[]{});
            } else if (product_id.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                name = StringResources.decode(new byte[]{}, new byte[]{});
            } else if (product_id.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                name = StringResources.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (product_id.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                name = StringResources.decode(new byte[]{}, new byte[]{});
            } else if (product_id.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                name = StringResources.decode(new byte[]{}, new byte[]{});
            } else if (product_id.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                name = StringResources.decode(new byte[]{}, new byte[]{});
            }
        }
        return name;
    }

    /**
     * Logs a purchase-start event and hands the purchase to SubscriptionFlowImpl. The event type
     * comes from t. It starts as "7". A String t gives "2" or "3" by marker, or "" when a third
     * marker is also absent. A PriceData trial bean gives "9". Other PriceData combine an id
     * marker with pType "1" to give "20", "21" or "19", and give "2" or "3" for other pTypes, or
     * keep "7" for the third marker. Any other object gives "". Example: a bean whose id has the
     * first marker and whose pType is "1" reports "20".
     */
    private void getProductUrl(String product_id, Object t) {

        String type = "7";
        if (t instanceof String) {
            String s = (String) t;
            if (s.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                type = "2";
            } else if (s.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                type = "3";
            } else if (!s.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                type = "";
            }
        } else {
            if (t instanceof VipProductInfo.PriceData) {
                if (t == g_p_trial_id || t == g_f_trial_id) {
                    type = "9";
                } else {
                    VipProductInfo.PriceData bean = (VipProductInfo.PriceData) t;
                    if (bean.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        if (TextUtils.equals("1", bean.getpType())) {
                            type = "20";
                        } else {
                            type = "2";
                        }
                    } else if (bean.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        if (TextUtils.equals("1", bean.getpType())) {
                            type = "21";
                        } else {
                            type = "3";
                        }
                    } else if (bean.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        if (TextUtils.equals("1", bean.getpType())) {
                            type = "19";
                        }
                    } else {
                        type = "";
                    }
                }
            } else {
                type = "";
            }
        }
        // A selected plan whose cntNew contains the decoded marker overrides the type: "35" when
        // its id contains "year", "34" when it contains "month", and otherwise the earlier type
        // stays. This check reads selectTrailType, not t.
        if (selectTrailType != null && !TextUtils.isEmpty(selectTrailType.getCntNew()) && selectTrailType.getCntNew().contains(StringResources.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(selectTrailType.getId())) {
            if (selectTrailType.getId().contains("year")) {
                type = "35";
            } else if (selectTrailType.getId().contains("month")) {
                type = "34";
            }
        }

        // The tab is reported as "1" for personal and "3" for family. The last two event fields
        // are both "1" when product_id equals AppState's typeOne and "2" otherwise.
        String off = productFlag == 0 ? "1" : "3";

        EventReporter.reportStringEvent(type, mSource, off, TextUtils.equals(product_id, AppState.getInstance().typeOne) ? "1" : "2", TextUtils.equals(product_id, AppState.getInstance().typeOne) ? "1" : "2");

        // t is forwarded unchanged, PriceData or String, with null as the last argument, so no
        // result is delivered back to this method.
        SubscriptionFlowImpl.getInstance().purchase(getActivity(), product_id, t, null);
    }

    /**
     * Refreshes the subscription status through verifySp, then subscribes w under the given
     * account id. The refresh result boolean is ignored; the subscribe call runs whenever onResult
     * fires.
     */
    private void getProductUrlGoogle(VipProductInfo.PriceData w, String uid) {

        verifySp(new SubscriptionFlowImpl.PromptCallback() {
            @Override
            public void onResult(boolean result) {
                SubscriptionFlowImpl.getInstance().subscribeWithCode(getActivity(), "", w, uid, new ResultListener() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onFinish(Object result) {

                    }
                });

            }

            @Override
            public void onMessage(String message) {
            }
        });

    }


    /**
     * Loads only after onViewCreated has run and only when the forced load did not already happen
     * there, so a fragment made with force = true is never loaded twice by this path.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !forceLoad) {
            getPriceData();
            setSubStatus();
        }
    }


    /**
     * The three bundle keys written here must be the same decoded keys that onViewCreated reads,
     * or the arguments come back as their defaults.
     */
    public static PurchaseFragment newInstance(boolean force, int from, String mtIdInfos) {
        PurchaseFragment fragment = new PurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResources.decode(new byte[]{}, new byte[]{}), force);
        bundle.putInt(StringResources.decode(new byte[]{}, new byte[]{}), from);
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), mtIdInfos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments, logs the open event, binds static texts through initView, and loads at
     * once only when forced. Otherwise loading waits for lazyLoad. Without arguments mSource keeps
     * 1 and forceLoad stays false.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringResources.decode(new byte[]{}, new byte[]{}));
            mtID = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResources.decode(new byte[]{}, new byte[]{}));
        }
        // Source 7 skips the open event here; setUserVisibleHint still logs it when the page
        // becomes visible.
        if (mSource != 7)
            EventReporter.reportIntPairC(mSource, 1);
        viewCreated = true;
        initView();

        if (forceLoad) {
            getPriceData();
            setSubStatus();
        }

    }

    /**
     * Each time the page becomes visible, it logs the visit and checks for duplicate billing. If
     * this arrives before onViewCreated has read the arguments, mSource still holds its default of
     * 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventReporter.reportIntPairC(mSource, 1);
            checkUserDoubleBill();
        }
    }


    /**
     * Warns once per loaded class when SubscriptionManager holds more than one purchase and the
     * KEY_DOUBLE_BILL_TIP preference, true by default, is set. The dialog cannot be dismissed by
     * cancelling, and its confirm opens a decoded URL. The static flag is cleared after showing,
     * and this class never writes the preference.
     */
    private void checkUserDoubleBill() {
        if ((SubscriptionManager.getInstance().getPurchases().size() > 1)
                && PreferenceUtils.getBoolean2(getContext(), AppConstants.KEY_DOUBLE_BILL_TIP, true) && isShowDBDialog) {
            BindAccountDialog dia = new BindAccountDialog(getActivity(), StringResources.getInstance().getString(1145), StringResources.getInstance().getString(930), StringResources.getInstance().getString(1147), new BindAccountDialog.FireTvFailListener() {

                @Override
                public void onConfirm() {
                    ScreenUtil.openUrl(getActivity(), StringResources.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onCancel() {
                }
            });
            dia.show();
            dia.setMessage(StringResources.getInstance().getString(1146));
            dia.setNonCancelable();
            isShowDBDialog = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z14text_default;
    }

    /**
     * Registers iv_s_tr in HomeActivity's list of themed views when hosted there, then sets themed
     * images by numeric keys and the tools button labels. setPriceShow later rewrites both tools
     * button labels and backgrounds on the personal tab.
     */
    @Override
    public void setViewText() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getThemeViewEntities().add(iv_s_tr);
        }
        iv_s_tr.setMyImageDrawable(318);
        iv_free_flag.setMyImageDrawable(260);
        iv_l.setMyImageDrawable(263);
        iv_r.setMyImageDrawable(259);
        iv_s_wa.setMyImageDrawable(258);
        iv_s_teleg.setMyImageDrawable(255);
        iv_s_itop.setMyImageDrawable(316);

        tv_ind_botton_tools.setText(StringResources.getInstance().getString(1476));
        tv_ind_botton_tools_year.setText(StringResources.decode(new byte[]{}, new byte[]{}));

        iv_s_tr_tools.setMyImageDrawable(318);
        iv_s_tr_tools_year.setMyImageDrawable(373);
    }

    /**
     * Fills the static texts, sets up pull-to-refresh, and builds the clickable restore and terms
     * links. It runs once from onViewCreated before any price data is loaded.
     */
    private void initView() {

        tv_one_year_title.setText(StringResources.decode(new byte[]{}, new byte[]{}));
        tv_one_month_title.setText(StringResources.decode(new byte[]{}, new byte[]{}));
        tv_one_week_title.setText(StringResources.decode(new byte[]{}, new byte[]{}));

        // tv_xcid shows the device's Android ID as returned by AppShareUtils.
        tv_xcid.setText(AppShareUtils.getAndroidId(App.getInstance()));

        tv_family_title.setText(StringResources.getInstance().getString(931));
        tv_p_d_1.setText(StringResources.getInstance().getString(920));
        tv_user_syn.setText(StringResources.getInstance().getString(948));

        tv_fam.setText(StringResources.getInstance().getString(919));
        tv_ind.setText(StringResources.getInstance().getString(921));

        t1.setText(StringResources.getInstance().getString(923));
        t2.setText(StringResources.getInstance().getString(1783));
        t3.setText(StringResources.getInstance().getString(920));
        t4.setText(StringResources.getInstance().getString(1784));
        t5.setText(StringResources.getInstance().getString(915));
        t7.setText(StringResources.getInstance().getString(1282));
        t6.setText(StringResources.getInstance().getString(1780));
        t8.setText(StringResources.getInstance().getString(925));

        tv_current_plan_text.setText(StringResources.getInstance().getString(916));

        tvCancelSub.setText(StringResources.getInstance().getString(930));

        // setProductName gives the plan rows their titles here; setPriceShow calls it again on
        // every render.
        setProductName();
        tv_r_txt_title.setText(StringResources.getInstance().getString(1126));
        tv_r_txt_des.setText(StringResources.getInstance().getString(1135));

        // These struck-out TextViews receive their old prices later from setPriceShow,
        // setFamilyPriceShow and setDiscountPrice.
        tvIndYearOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvIndMonthOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndTrialOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndTrialOldPrice_tools.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndTrialOldPrice_tools_year.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndTrialOldPrice_tools_week.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_tools_t_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Pull-to-refresh runs verifySp with a PriceDataCallback bound to this fragment; verifySp
        // ends the refresh animation itself.
        swipeRefresh.setOnRefreshListener(refreshLayout ->
                verifySp(new PriceDataCallback(PurchaseFragment.this))
        );

        // msg2 must be a substring of msg1. Otherwise lastIndexOf returns -1, and setSpan with a
        // negative start throws; this span is set outside any try block.
        String msg1 = ResourceUtil.getString(R.string.tap_Restore_text);
        String msg2 = ResourceUtil.getString(R.string.tap_Restore_text2);

        SpannableString spannableString = new SpannableString(msg1);

        // Tapping the restore link logs event 5 and refreshes the status; the success toast
        // appears whatever boolean the refresh returns.
        RestoreClickSpan clickRestoreSpan = new RestoreClickSpan(getContext(), null, new RestoreClickSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                EventReporter.reportTripleInt(5, mSource, 1, "1");
                verifySp(new SubscriptionFlowImpl.PromptCallback() {
                    @Override
                    public void onResult(boolean result) {
                        ToastUtils.showShortToast(ResourceUtil.getString(R.string.refresh_success));
                    }

                    @Override
                    public void onMessage(String message) {
                    }
                });
            }

        });

        int index = msg1.lastIndexOf(msg2);
        spannableString.setSpan(clickRestoreSpan, index, index + msg2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the span to its click handler; without it the
        // text is not clickable.
        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.abS));
        tv_restore_text.setText(spannableString);

        // The terms link is built the same way, but inside a try, so a string 728 that is not part
        // of string 1295 leaves tv_terms_text unset instead of stopping initView.
        try {

            String msg1_term = StringResources.getInstance().getString(1295);
            String msg2_term = StringResources.getInstance().getString(728);

            SpannableString spannableString1 = new SpannableString(msg1_term);

            RestoreClickSpan clickRestoreSpan1 = new RestoreClickSpan(getContext(), null, new RestoreClickSpan.onClockRestore() {
                @Override
                public void clockRestore() {
                    TermsActivity.startActivity(getActivity());
                }
            });

            int index1 = msg1_term.lastIndexOf(msg2_term);
            spannableString1.setSpan(clickRestoreSpan1, index1, index1 + msg2_term.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_terms_text.setMovementMethod(LinkMovementMethod.getInstance());
            tv_terms_text.setHighlightColor(getResources().getColor(R.color.abS));
            tv_terms_text.setText(spannableString1);
        } catch (Exception e) {

        }

        tv_sub_terms.setText(StringResources.getInstance().getString(1025));

        // Matches payLine's starting value of 0.
        rb_google.setChecked(true);
    }

    /**
     * With a notice set in NoticeState, it shows the notice panel instead of products and returns
     * without fetching. Otherwise it shows the product area and asks SubscriptionFlowImpl.restore
     * for product data.
     */
    final void getPriceData() {

        if (NoticeState.notice != null) {
            ll_product.setVisibility(View.GONE);
            ll_n_d.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            setNoSubNotice();
            return;
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            ll_product.setVisibility(View.VISIBLE);
            ll_n_d.setVisibility(View.GONE);
        }

        // onSuccess with a VipProductInfo.Data stores it and renders; any other payload shows the
        // retry panel, and onFinish shows the retry panel too. The null checks cover a callback
        // that arrives when the bound view is null.
        SubscriptionFlowImpl.getInstance().restore(new ResultListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof VipProductInfo.Data) {
                    productBean = (VipProductInfo.Data) data;
                    setFinalShowData();
                } else {
                    if (ll_product_retry != null) {
                        ll_product_retry.setVisibility(View.VISIBLE);
                        ll_product.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFinish(Object error) {
                if (ll_product_retry != null) {
                    ll_product_retry.setVisibility(View.VISIBLE);
                    ll_product.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Skips rendering when the activity is gone or finishing, because the render uses getActivity
     * for theme lookups.
     */
    private void setFinalShowData() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (ll_product_retry != null) {
            ll_product_retry.setVisibility(View.GONE);
            ll_product.setVisibility(View.VISIBLE);
        }

        ll_product.setVisibility(View.VISIBLE);

        resetProductStatus(0);
    }

    private void setProductName() {

        tvIndMonthTitle.setText(StringResources.getInstance().getString(885));
        tvIndYearTitle.setText(StringResources.getInstance().getString(881));
        tvIndWeekTitle.setText(StringResources.getInstance().getString(898));
    }

    /**
     * Copies the plan beans out of the payload. A null payload returns without touching the
     * current beans.
     */
    private void setProductValue(VipProductInfo.Data bean) {
        if (bean == null)
            return;
        g_p_week_id = bean.getWeek();
        g_p_month_id = bean.getMonth();
        g_p_year_id = bean.getYear();

        one_year_id = bean.getOneTimeYear();
        one_month_id = bean.getOneTimeMonth();
        one_week_id = bean.getOneTimeWeek();

        one_f_week_id = bean.getOneTimeFamilyWeek();
        one_f_month_id = bean.getOneTimeFamilyMonth();
        one_f_year_id = bean.getOneTimeFamilyYear();

        // The id strings are replaced only when data1 and its person or family part are present;
        // otherwise the ids from the previous payload remain.
        if (bean.getData1() != null && bean.getData1().getPerson() != null) {
            VipProductInfo.BuyUser user = bean.getData1().getPerson();
            p_week_id = user.getWeek().getId();
            p_month_id = user.getMonth().getId();
            p_year_id = user.getYear().getId();
        }

        g_f_week_id = bean.getFamilyWeek();
        g_f_month_id = bean.getFamilyMonth();
        g_f_year_id = bean.getFamilyYear();

        if (bean.getData1() != null && bean.getData1().getFamily() != null) {
            VipProductInfo.BuyUser user = bean.getData1().getFamily();
            f_week_id = user.getWeek().getId();
            f_month_id = user.getMonth().getId();
            f_year_id = user.getYear().getId();
        }

    }

    /**
     * Tells whether pid matches the plan cached in the account's pid. An empty cache gives false
     * and an exact match gives true; past that, decoded markers decide.
     */
    private boolean isSameProduct(String pid) {
        String cacheId = UserSession.getUserInfo().pid;
        if (TextUtils.isEmpty(cacheId)) {
            return false;
        }
        if (TextUtils.equals(pid, cacheId)) {
            return true;
        }

        // Reaching this point means pid and cacheId differ, so a pid with the first marker gives
        // false either way, and a cacheId with it also gives false.
        if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
            if (cacheId.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                return TextUtils.equals(pid, cacheId);
            } else {
                return false;
            }
        } else {
            if (cacheId.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                return false;
            } else {
                // Neither has the first marker. The result is true when pid contains one decoded
                // marker and cacheId contains the marker paired with it on the same line; the
                // three pairs are tried in order.
                if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{})) && cacheId.contains(StringResources.decode(new byte[]{}, new byte[]{})))
                    return true;
                if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{})) && cacheId.contains(StringResources.decode(new byte[]{}, new byte[]{})))
                    return true;
                if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{})) && cacheId.contains(StringResources.decode(new byte[]{}, new byte[]{})))
                    return true;
            }
        }

        return false;
    }

    /**
     * Rebuilds every plan row for the current tab and then selects a plan. It returns before a
     * payload exists, and any exception swaps the product area for the retry panel. Order matters:
     * rows are first made visible, then hidden by the trial dispatch and the keywords, and
     * selectBuyProduct runs last because it reads prices back from the row TextViews.
     */
    private void setPriceShow(int payType) {
        try {

            if (productBean == null) {
                return;
            }

            // The tools condition, repeated throughout: price info is ready, the trial flag is
            // off, and the server URL is not "1". It controls whether the tools rows appear.
            if (AppState.getInstance().isPriceReady() && !AppState.getInstance().isTrialFlag() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
                ll_tools_layout.setVisibility(View.VISIBLE);
            } else {
                ll_tools_layout.setVisibility(View.GONE);
            }

            // All plan rows start visible; the trial dispatch and the keyword list below hide the
            // ones that do not apply.
            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);
            llIndTrial.setVisibility(View.VISIBLE);

            ll_one_week.setVisibility(View.VISIBLE);
            ll_one_month.setVisibility(View.VISIBLE);
            ll_one_year.setVisibility(View.VISIBLE);

            setProductName();

            if (productFlag == 0) {


                // Personal tools rows are filled from AppState's price info. Each row needs its
                // own entry to be non-null.
                VipProductInfo.PriceData2 authInfo = AppState.getInstance().getPriceInfo();
                if (authInfo != null && authInfo.month != null) {
                    tvIndTrialTitle_tools.setText(StringResources.getInstance().getString(885));

                    // When k1 is "0" and month1 exists, the monthly tools row shows string 371 as
                    // its price and month1's d1+y1 as the struck-out price. Otherwise it uses
                    // month's d1+h2 and d1+y1. Both paths need d1, h1 and y1 to be non-empty.
                    if (TextUtils.equals(authInfo.k1,"0") && authInfo.month1 != null) {
                        if (!TextUtils.isEmpty(authInfo.month1.d1) && !TextUtils.isEmpty(authInfo.month1.h1) && !TextUtils.isEmpty(authInfo.month1.y1)) {
                            tvIndTrialPrice_tools.setText(StringResources.getInstance().getString(371));
                            tvIndTrialOldPrice_tools.setText(authInfo.month1.d1 + authInfo.month1.y1);
                        }

                    }else{
                        if (!TextUtils.isEmpty(authInfo.month.d1) && !TextUtils.isEmpty(authInfo.month.h1) && !TextUtils.isEmpty(authInfo.month.y1)) {
                            tvIndTrialPrice_tools.setText(authInfo.month.d1 + authInfo.month.h2);
                            tvIndTrialOldPrice_tools.setText(authInfo.month.d1 + authInfo.month.y1);
                        }
                    }
                    tv_ind_botton_tools.setText(StringResources.getInstance().getString(1476));
                    tv_ind_botton_tools.setBackground(getResources().getDrawable(R.drawable.w15left_credential));
                }

                if(authInfo!=null && authInfo.year!=null) {
                    tvIndTrialTitle_tools_year.setText(StringResources.getInstance().getString(881));
                    if (!TextUtils.isEmpty(authInfo.year.d1) && !TextUtils.isEmpty(authInfo.year.h2) && !TextUtils.isEmpty(authInfo.year.y1)) {
                        tvIndTrialPrice_tools_year.setText(authInfo.year.d1 + authInfo.year.h2);
                        tvIndTrialOldPrice_tools_year.setText(authInfo.year.d1 + authInfo.year.y1);
                    }
                    tv_ind_botton_tools_year.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                    tv_ind_botton_tools_year.setBackground(getResources().getDrawable(R.drawable.l12decreases_interface));
                }

                if(authInfo!=null && authInfo.week!=null) {
                    tvIndTrialTitle_tools_week.setText(StringResources.getInstance().getString(898));
                    if (!TextUtils.isEmpty(authInfo.week.d1) && !TextUtils.isEmpty(authInfo.week.h2) && !TextUtils.isEmpty(authInfo.week.y1)) {
                        tvIndTrialPrice_tools_week.setText(authInfo.week.d1 + authInfo.week.h2);
                        tvIndTrialOldPrice_tools_week.setText(authInfo.week.d1 + authInfo.week.y1);
                    }

                }

                // The separate tools trial row needs ready price info, a trial entry and a saved
                // KEY_TOOLS_TRIAL. When the saved value contains the decoded marker it takes the
                // 881 title, otherwise the 885 title.
                if (AppState.getInstance().isPriceReady() && authInfo != null && authInfo.trial!=null && !TextUtils.isEmpty( PreferenceUtils.getString2(App.getAppContext(), AppConstants.KEY_TOOLS_TRIAL, ""))) {
                    ll_tools_t.setVisibility(View.VISIBLE);
                    String spm = PreferenceUtils.getString2(App.getAppContext(), AppConstants.KEY_TOOLS_TRIAL, "");
                    if(spm.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        tv_tools_t_title.setText(StringResources.getInstance().getString(881));
                    }else{
                        tv_tools_t_title.setText(StringResources.getInstance().getString(885));
                    }
                    if (!TextUtils.isEmpty(authInfo.trial.d1) && !TextUtils.isEmpty(authInfo.trial.h2) && !TextUtils.isEmpty(authInfo.trial.y1)) {
                        tv_tools_t_price.setText(authInfo.trial.d1 + authInfo.trial.h2);
                        tv_tools_t_price_old.setText(authInfo.trial.d1 + authInfo.trial.y1);
                    }
                } else {
                    ll_tools_t.setVisibility(View.GONE);

                }

                // Personal subscription rows are filled only when the weekly plan exists, because
                // setDiscountPrice works from the weekly price.
                if (g_p_week_id != null) {
                    VipProductInfo.PriceData w = productBean.getTrail();
                    // A show flag of "1" on getTrail turns on the trial row: the trial takes the
                    // place of the row for its period and g_p_trial_id is set. Any other value
                    // hides the trial row and leaves g_p_trial_id as it was.
                    if (TextUtils.equals("1", w.getShow())) {

                        // Dispatch on the trial period name by its hash code
                        String format = w.getName();
                        // Each hash test is followed by equals, so only an exact name sets index.
                        // For any other name index stays -1, no row is hidden, and g_p_trial_id is
                        // still assigned.
                        int index = -1;
                        int hashCode = format.hashCode();
                        if (hashCode == 3645428) {
                            if (format.equals("")) {
                                index = 0;
                            }
                        } else if (hashCode == 3704893) {
                            if (format.equals("year")) {
                                index = 2;
                            }
                        } else if (hashCode == 104080000 && format.equals("month")) {
                            index = 1;
                        }
                        if (index == 0) {
                            llIndWeek.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_week_id.getPrice() + StringResources.decode(new byte[]{}, new byte[]{});
                        } else if (index == 1) {
                            // Example for "month": the monthly row is hidden, indTrailOldPrice
                            // becomes the monthly price plus a suffix, and the trial row shows the
                            // monthly title and price, with a struck-out price from
                            // setDiscountPrice.
                            llIndMonth.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_month_id.getPrice() + StringResources.decode(new byte[]{}, new byte[]{});
                            tvIndTrialTitle.setText(StringResources.getInstance().getString(885));
                            setDiscountPrice(StringResources.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                            tvIndTrialPrice.setText(g_p_month_id.getPrice());
                        } else if (index == 2) {
                            indTrailOldPrice = g_p_year_id.getPrice() + StringResources.decode(new byte[]{}, new byte[]{});
                            llIndYear.setVisibility(View.GONE);
                            tvIndTrialTitle.setText(StringResources.getInstance().getString(881));
                            setDiscountPrice(StringResources.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                            tvIndTrialPrice.setText(g_p_year_id.getPrice());
                        }

                        g_p_trial_id = w;
                    } else {
                        llIndTrial.setVisibility(View.GONE);
                        llIndMonth.setVisibility(View.VISIBLE);
                        llIndYear.setVisibility(View.VISIBLE);
                        llIndWeek.setVisibility(View.VISIBLE);
                    }

                    // Only the year and month one-time rows are hidden for empty prices; the week
                    // row keeps the visibility set above. The whole group is hidden when
                    // one_year_id is null.
                    if (tv_one_year_price != null && one_year_id != null) {

                        if (TextUtils.isEmpty(one_year_id.getPrice())) {
                            ll_one_year.setVisibility(View.GONE);
                        } else {
                            ll_one_year.setVisibility(View.VISIBLE);
                        }

                        if (TextUtils.isEmpty(one_month_id.getPrice())) {
                            ll_one_month.setVisibility(View.GONE);
                        } else {
                            ll_one_month.setVisibility(View.VISIBLE);
                        }

                        tv_one_year_price.setText(one_year_id.getPrice());
                        tv_one_month_price.setText(one_month_id.getPrice());
                        tv_one_week_price.setText(one_week_id.getPrice());
                    } else {
                        ll_one_month.setVisibility(View.GONE);
                        ll_one_week.setVisibility(View.GONE);
                        ll_one_year.setVisibility(View.GONE);
                    }


                    // The monthly and yearly rows also get their week-based struck-out price and
                    // percentage badge from setDiscountPrice.
                    if (tvIndWeekPrice != null)
                        tvIndWeekPrice.setText(g_p_week_id.getPrice());
                    if (tvIndMonthPrice != null) {
                        tvIndMonthPrice.setText(g_p_month_id.getPrice());
                        setDiscountPrice(StringResources.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                    }
                    if (tvIndYearPrice != null) {
                        tvIndYearPrice.setText(g_p_year_id.getPrice());
                        setDiscountPrice(StringResources.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                    }

                }

                // Under the tools condition, server keywords hide plan periods. Any non-empty
                // keyword list hides the trial row, and each keyword equal to a decoded period
                // name hides both the subscription and one-time rows for that period.
                if (AppState.getInstance().isPriceReady() && !AppState.getInstance().isTrialFlag() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
                    String[] typeKeys = AppState.getInstance().keywords;
                    if (typeKeys != null && typeKeys.length > 0) {
                        llIndTrial.setVisibility(View.GONE);
                        for (String typeKey : typeKeys) {
                            if (TextUtils.equals(typeKey, StringResources.decode(new byte[]{}, new byte[]{}))) {
                                ll_one_year.setVisibility(View.GONE);
                                llIndYear.setVisibility(View.GONE);
                            } else if (TextUtils.equals(typeKey, StringResources.decode(new byte[]{}, new byte[]{}))) {
                                ll_one_month.setVisibility(View.GONE);
                                llIndMonth.setVisibility(View.GONE);
                            } else if (TextUtils.equals(typeKey, StringResources.decode(new byte[]{}, new byte[]{}))) {
                                ll_one_week.setVisibility(View.GONE);
                                llIndWeek.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            } else {
                setFamilyPriceShow();
            }

            // No current selection means a fresh render, so a default is chosen. On the personal
            // tab under the tools condition, a tools row is selected: t_tools_id before a tools
            // trial is saved, otherwise tools_trial_id after hiding the tools row for the saved
            // period. Without the tools condition, the trial is chosen when present, else the
            // monthly plan. The family tab does the same with family ids and beans.
            if (selectTrailType == null) {
                if (productFlag == 0) {

                    if (AppState.getInstance().isPriceReady() && !AppState.getInstance().isTrialFlag() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")){
                        ll_tools_layout.setVisibility(View.VISIBLE);

                        if(TextUtils.isEmpty( PreferenceUtils.getString2(App.getAppContext(), AppConstants.KEY_TOOLS_TRIAL, ""))){
                            selectBuyProduct(t_tools_id, g_p_trial_id);
                        }else{
                            String spm = PreferenceUtils.getString2(App.getAppContext(), AppConstants.KEY_TOOLS_TRIAL, "");
                            if(spm.contains("year")) {
                                llIndTrial_tools_year.setVisibility(View.GONE);
                            }else{
                                llIndTrial_tools.setVisibility(View.GONE);
                            }
                            selectBuyProduct(tools_trial_id, g_p_trial_id);
                        }
                    } else {
                        if (g_p_trial_id != null) {
                            selectBuyProduct("", g_p_trial_id);
                        } else {
                            selectBuyProduct("", g_p_month_id);
                        }
                    }
                } else {

                    if (AppState.getInstance().isPriceReady() && !AppState.getInstance().isTrialFlag() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
                        llIndTrial_tools.setVisibility(View.VISIBLE);
                        llIndTrial_tools_year.setVisibility(View.VISIBLE);
                        ll_tools_layout.setVisibility(View.VISIBLE);
                        selectBuyProduct(f_tools_year_id, g_p_trial_id);
                    } else {
                        if (g_f_trial_id != null) {
                            selectBuyProduct("", g_f_trial_id);
                        } else {
                            selectBuyProduct("", g_f_month_id);
                        }
                    }
                }
            } else {
                // An existing selection carries over to the other tab. pType "0" selects the same
                // period on the target tab, and prefers that tab's trial when it is shown and its
                // id has the same marker. Other pTypes map to the one-time plan of the same
                // period. Period markers are tested in order.
                if (productFlag == 1) {

                    ll_tools_layout.setVisibility(View.GONE);
                    if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                        if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct("", g_f_trial_id);
                            } else {
                                selectBuyProduct("", g_f_month_id);
                            }
                        } else if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct("", g_f_trial_id);
                            } else {
                                selectBuyProduct("", g_f_year_id);
                            }
                        } else if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", g_f_week_id);
                        }

                    } else {

                        if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_f_month_id);
                        } else if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_f_year_id);
                        } else if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_f_week_id);
                        }
                    }
                    // Under the tools condition a tools row is selected after that.
                    // selectBuyProduct resets every row's styling on each call, so this last call
                    // decides what is highlighted and what selectTrailType holds.
                    if (AppState.getInstance().isPriceReady() && !AppState.getInstance().isTrialFlag() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
                        ll_tools_layout.setVisibility(View.VISIBLE);
                        selectBuyProduct(f_tools_year_id, g_f_month_id);
                    }

                } else {
                    if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                        if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct("", g_p_trial_id);
                            } else {
                                selectBuyProduct("", g_p_month_id);
                            }
                        } else if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                                selectBuyProduct("", g_p_trial_id);
                            } else {
                                selectBuyProduct("", g_p_year_id);
                            }
                        } else if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", g_p_week_id);
                        }

                    } else {

                        if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_month_id);
                        } else if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_year_id);
                        } else if (selectTrailType.getId().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            selectBuyProduct("", one_week_id);
                        }
                    }


                    if (AppState.getInstance().isPriceReady() && !AppState.getInstance().isTrialFlag() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
                        ll_tools_layout.setVisibility(View.VISIBLE);
                        selectBuyProduct(t_tools_id, g_p_month_id);
                    }
                }
            }
        } catch (Exception e) {
            // Any runtime exception in the rendering above hides the products and shows the retry
            // panel, so a partly drawn list is not left on screen.
            if (ll_product_retry != null) {
                ll_product_retry.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Asks SubscriptionFlowImpl to refresh the subscription status. On success it ends the refresh
     * animation, passes the result to the optional callback and redraws the plan card; on failure
     * it only ends the animation.
     */
    private void verifySp(SubscriptionFlowImpl.PromptCallback callback) {
        SubscriptionFlowImpl.getInstance().refreshStatus(new ResultListener() {
            @Override
            public void onSuccess(Object data) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
                if (callback != null) {
                    // data is cast to Boolean and unboxed for onResult, so refreshStatus must
                    // deliver a non-null Boolean on success.
                    callback.onResult((Boolean) data);
                }
                // setSubStatus runs after every successful refresh, whether or not a callback was
                // given.
                setSubStatus();
            }

            @Override
            public void onFinish(Object error) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Family version of the personal branch of setPriceShow. It reads the family beans and the fy,
     * fm and fw price entries, and returns while no payload exists.
     */
    private void setFamilyPriceShow() {
        if (productBean == null) {
            return;
        }
        // The separate tools trial row is personal-only and is hidden on this tab.
        ll_tools_t.setVisibility(View.GONE);
        VipProductInfo.PriceData2 authInfo = AppState.getInstance().getPriceInfo();

        // The two tools rows swap titles compared with the personal tab: the first row takes the
        // 881 title and fy prices, the second the 885 title and fm prices. Both blocks are guarded
        // by fm.
        if (authInfo != null && authInfo.fm != null) {
            tvIndTrialTitle_tools.setText(StringResources.getInstance().getString(881));
            if (!TextUtils.isEmpty(authInfo.fy.d1) && !TextUtils.isEmpty(authInfo.fy.h1) && !TextUtils.isEmpty(authInfo.fy.y1)) {
                tvIndTrialPrice_tools.setText(authInfo.fy.d1 + authInfo.fy.h2);
                tvIndTrialOldPrice_tools.setText(authInfo.fy.d1 + authInfo.fy.y1);
            }
            tv_ind_botton_tools.setText(StringResources.decode(new byte[]{}, new byte[]{}));
            tv_ind_botton_tools.setBackground(getResources().getDrawable(R.drawable.w15left_credential));
        }

        if (authInfo != null && authInfo.fm != null) {
            tvIndTrialTitle_tools_year.setText(StringResources.getInstance().getString(885));
            if (!TextUtils.isEmpty(authInfo.fm.d1) && !TextUtils.isEmpty(authInfo.fm.h2) && !TextUtils.isEmpty(authInfo.fm.y1)) {
                tvIndTrialPrice_tools_year.setText(authInfo.fm.d1 + authInfo.fm.h2);
                tvIndTrialOldPrice_tools_year.setText(authInfo.fm.d1 + authInfo.fm.y1);
            }
            // The yearly tools button label and background are cleared on this tab.
            tv_ind_botton_tools_year.setText("");
            tv_ind_botton_tools_year.setBackground(null);
        }

        if (authInfo != null && authInfo.fw != null) {
            tvIndTrialTitle_tools_week.setText(StringResources.getInstance().getString(898));
            if (!TextUtils.isEmpty(authInfo.fw.d1) && !TextUtils.isEmpty(authInfo.fw.h2) && !TextUtils.isEmpty(authInfo.fw.y1)) {
                tvIndTrialPrice_tools_week.setText(authInfo.fw.d1 + authInfo.fw.h2);
                tvIndTrialOldPrice_tools_week.setText(authInfo.fw.d1 + authInfo.fw.y1);
            }


        }

        setProductName();


        // Family one-time rows follow the same rules as the personal ones: year and month are
        // hidden for empty prices, and the whole group is hidden when one_f_year_id is null.
        if (tv_one_year_price != null && one_f_year_id != null) {
            if (TextUtils.isEmpty(one_f_year_id.getPrice())) {
                ll_one_year.setVisibility(View.GONE);
            } else {
                ll_one_year.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(one_f_month_id.getPrice())) {
                ll_one_month.setVisibility(View.GONE);
            } else {
                ll_one_month.setVisibility(View.VISIBLE);
            }

            tv_one_year_price.setText(one_f_year_id.getPrice());
            tv_one_month_price.setText(one_f_month_id.getPrice());
            tv_one_week_price.setText(one_f_week_id.getPrice());
        } else {
            ll_one_month.setVisibility(View.GONE);
            ll_one_week.setVisibility(View.GONE);
            ll_one_year.setVisibility(View.GONE);
        }


        // Family subscription rows, the trial dispatch and the discounts mirror the personal code
        // with family beans. Here the trial row is made visible explicitly, because an earlier
        // personal render may have hidden it.
        if (g_f_week_id != null) {
            VipProductInfo.PriceData w = productBean.getFamilyTrial();
            if (TextUtils.equals("1", w.getShow())) {
                llIndTrial.setVisibility(View.VISIBLE);

                // Dispatch on the trial period name by its hash code
                String format = w.getName();
                int index = -1;
                int hashCode = format.hashCode();
                if (hashCode == 3645428) {
                    if (format.equals("")) {
                        index = 0;
                    }
                } else if (hashCode == 3704893) {
                    if (format.equals("year")) {
                        index = 2;
                    }
                } else if (hashCode == 104080000 && format.equals("month")) {
                    index = 1;
                }
                if (index == 0) {
                    llIndWeek.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_week_id.getPrice() + StringResources.decode(new byte[]{}, new byte[]{});
                } else if (index == 1) {
                    llIndMonth.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_month_id.getPrice() + StringResources.decode(new byte[]{}, new byte[]{});
                    tvIndTrialTitle.setText(StringResources.getInstance().getString(885));
                    tvIndTrialPrice.setText(g_f_month_id.getPrice());
                    setDiscountPrice(StringResources.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
                } else if (index == 2) {
                    llIndYear.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_year_id.getPrice() + StringResources.decode(new byte[]{}, new byte[]{});
                    tvIndTrialTitle.setText(StringResources.getInstance().getString(881));
                    tvIndTrialPrice.setText(g_f_year_id.getPrice());
                    setDiscountPrice(StringResources.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
                }

                g_f_trial_id = w;
            } else {
                llIndTrial.setVisibility(View.GONE);
                llIndMonth.setVisibility(View.VISIBLE);
                llIndYear.setVisibility(View.VISIBLE);
                llIndWeek.setVisibility(View.VISIBLE);
            }

            if (tvIndWeekPrice != null)
                tvIndWeekPrice.setText(g_f_week_id.getPrice());

            if (tvIndMonthPrice != null) {
                tvIndMonthPrice.setText(g_f_month_id.getPrice());
                setDiscountPrice(StringResources.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
            }

            if (tvIndYearPrice != null) {
                tvIndYearPrice.setText(g_f_year_id.getPrice());
                setDiscountPrice(StringResources.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
            }

        }

        // Unlike the personal tab, the trial row is hidden only by a keyword containing the
        // decoded marker, not by any keyword at all.
        if (AppState.getInstance().isPriceReady() && !AppState.getInstance().isTrialFlag() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
            String[] typeKeys = AppState.getInstance().keywords;
            if (typeKeys != null && typeKeys.length > 0) {
                for (String typeKey : typeKeys) {
                    if (typeKey.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        llIndTrial.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals(typeKey, StringResources.decode(new byte[]{}, new byte[]{}))) {
                        ll_one_year.setVisibility(View.GONE);
                        llIndYear.setVisibility(View.GONE);
                    } else if (TextUtils.equals(typeKey, StringResources.decode(new byte[]{}, new byte[]{}))) {
                        ll_one_month.setVisibility(View.GONE);
                        llIndMonth.setVisibility(View.GONE);
                    } else if (TextUtils.equals(typeKey, StringResources.decode(new byte[]{}, new byte[]{}))) {
                        ll_one_week.setVisibility(View.GONE);
                        llIndWeek.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Returns the screen to a clean state for a new payload: payment line, no selection, hidden
     * pay rows, personal tab, fresh beans, then a full render. Clearing selectTrailType first
     * makes setPriceShow choose a default plan.
     */
    private void resetProductStatus(int payType) {

        payLine = payType;

        selectTrailType = null;

        // Both payment rows are hidden on every reset, and no method in this class makes them
        // visible again.
        r_pay_google.setVisibility(View.GONE);
        r_pay_pal.setVisibility(View.GONE);

        setSelectInd();
        setProductValue(productBean);
        setPriceShow(payType);
    }

    /**
     * Without paid flags, a toast replaces the cancel page.
     */
    private void cancelSub() {

        if (!AppState.getInstance().hasPaidFlags()) {
            ToastUtils.showToast(mActivity, ResourceUtil.getString(R.string.Not_subscribed));
            return;
        }

        ActivityNavigator.startCancelSubscription(getActivity(), mSource);
    }

    /**
     * Highlights one plan row, records it as the selection and writes the description and
     * buy-button texts. Calls with both arguments empty are ignored. Tools picks are recognised by
     * product_id and other rows by bean identity. The price shown on the button comes from price
     * info, from the bean, or from the row's own TextView.
     */
    private void selectBuyProduct(String product_id, VipProductInfo.PriceData bean) {
        if (TextUtils.isEmpty(product_id) && bean == null) {
            return;
        }
        // Every row and text first goes back to its unselected theme style, so at most one row is
        // highlighted after the call.
        ll_one_week.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        ll_one_month.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        ll_one_year.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        llIndTrial.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        llIndMonth.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        llIndWeek.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        llIndYear.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        llIndTrial_tools.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        llIndTrial_tools_year.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        llIndTrial_tools_week.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));
        ll_tools_t.setBackgroundResource(ResourceUtil.getThemeResId(getActivity(), R.attr.theme_m_change_image11));

        tvIndTrialTitle.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndTrialPrice.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndTrialOldPrice.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint));
        tvIndMonthTitle.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndMonthPrice.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndMonthOldPrice.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint));
        tvIndYearTitle.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndYearPrice.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndYearOldPrice.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint));
        tvIndWeekTitle.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndWeekPrice.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tv_one_year_title.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tv_one_year_price.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tv_one_month_title.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tv_one_month_price.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tv_one_week_title.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tv_one_week_price.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tv_tools_t_title.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tv_tools_t_price.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tv_tools_t_price_old.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint));

        tvIndTrialTitle_tools.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndTrialPrice_tools.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndTrialOldPrice_tools.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint));

        tvIndTrialTitle_tools_year.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndTrialPrice_tools_year.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndTrialOldPrice_tools_year.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint));

        tvIndTrialTitle_tools_week.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndTrialPrice_tools_week.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color));
        tvIndTrialOldPrice_tools_week.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint));

        tv_ind_flag_trail.setBackgroundResource(R.drawable.l12decreases_interface);
        tv_ind_flag_trail_tools_year.setBackgroundResource(R.drawable.l12decreases_interface);
        tvIndMonthPercentage.setBackgroundResource(R.drawable.l12decreases_interface);
        tvIndYearPercentage.setBackgroundResource(R.drawable.l12decreases_interface);


        // A personal tools id shows the first tools flag and hides the yearly one; a family tools
        // id does the reverse. Other ids leave the flags as they are.
        if (TextUtils.equals(product_id, t_tools_id) || TextUtils.equals(product_id, t_tools_year_id) || TextUtils.equals(product_id, tools_trial_id) || TextUtils.equals(product_id, t_tools_week_id)) {
            tv_ind_flag_trail_tools.setVisibility(View.VISIBLE);
            tv_ind_flag_trail_tools_year.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(product_id, f_tools_id) || TextUtils.equals(product_id, f_tools_year_id) || TextUtils.equals(product_id, f_tools_week_id)) {
                tv_ind_flag_trail_tools.setVisibility(View.INVISIBLE);
                tv_ind_flag_trail_tools_year.setVisibility(View.VISIBLE);
            }
        }


        // Provisionally stores bean as the selection; the tools branches below set it back to null
        // when price info exists.
        selectTrailType = bean;

        // Default description: string 925 in the hint colour. The branches below replace it when
        // they have trial text.
        tv_product_current_des.setTextColor(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint));
        tv_product_current_des.setVisibility(View.VISIBLE);
        iv_free_flag.setVisibility(View.GONE);
        tv_product_current_des.setText("* " + StringResources.getInstance().getString(925));

        String price = "";
        String first = "";
        String last = "";
        // Tools trial pick. The saved trial value sets select_tools_type to "0" or "1", and the
        // price comes from the trial's d1+h1.
        if (TextUtils.equals(product_id, tools_trial_id)) {
            String spm = PreferenceUtils.getString2(App.getAppContext(), AppConstants.KEY_TOOLS_TRIAL, "");
            if(!TextUtils.isEmpty(spm)){
                if(spm.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                    select_tools_type = "0";
                }else{
                    select_tools_type = "1";
                }
            }

            tv_tools_t_title.setTextColor(ResourceUtil.getColor(R.color.aFm));
            tv_tools_t_price.setTextColor(ResourceUtil.getColor(R.color.aFm));
            tv_tools_t_price_old.setTextColor(ResourceUtil.getColor(R.color.aFm));

            VipProductInfo.PriceData2 authInfo = AppState.getInstance().getPriceInfo();

            if (authInfo != null && authInfo.trial!=null) {
                selectTrailType = null;
                ll_tools_t.setBackgroundResource(R.drawable.h16never_exempt);

                price = authInfo.trial.d1 + authInfo.trial.h1;

                if (!TextUtils.isEmpty(authInfo.trial.t1)) {
                    tv_product_current_des.setTextColor(getResources().getColor(R.color.aBE));

                    String trail_des = "* " + authInfo.trial.t1 + StringResources.getInstance().getString(1143);
                    String s_color = StringResources.getInstance().getString(1143);
                    SpannableString spannableString = SpanUtils.applyColorSpan(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint), trail_des, s_color);
                    tv_product_current_des.setText(spannableString);

                    // The first comma-separated part of t1 is kept in btn_buy_p1_p's tag for the
                    // label step at the end of this method.
                    String[] trails = authInfo.trial.t1.split(",");
                    if (trails.length > 0)
                        btn_buy_p1_p.setTag(trails[0]);
                }
            }
        } else if (TextUtils.equals(product_id, t_tools_id)) {
            select_tools_type = "1";
            VipProductInfo.PriceData2 authInfo = AppState.getInstance().getPriceInfo();

            tvIndTrialTitle_tools.setTextColor(ResourceUtil.getColor(R.color.aFm));
            tvIndTrialPrice_tools.setTextColor(ResourceUtil.getColor(R.color.aFm));
            tvIndTrialOldPrice_tools.setTextColor(ResourceUtil.getColor(R.color.aFm));

            if (authInfo != null && authInfo.month!=null) {
                selectTrailType = null;
                if (TextUtils.isEmpty(authInfo.month.t1)) {
                    tv_ind_flag_trail_tools.setVisibility(View.INVISIBLE);
                } else {
                    tv_ind_flag_trail_tools.setVisibility(View.VISIBLE);
                }
                llIndTrial_tools.setBackgroundResource(R.drawable.h16never_exempt);

                // With k1 "0" and month1 present, the price becomes "0", which makes the label
                // step show the tag text instead of a price.
                if (authInfo.k1 != null && TextUtils.equals(authInfo.k1,"0") && authInfo.month1 != null) {

                    price = "0";
                    if (!TextUtils.isEmpty(authInfo.month1.t1)) {
                        try {
                            String[] trails = authInfo.month1.t1.split(",");
                            tv_product_current_des.setTextColor(getResources().getColor(R.color.aBE));
                            String trail_des = authInfo.month1.t1;
                            // Needs at least three comma-separated parts. With fewer, the index
                            // throws and the catch shows t1 without colour, still with the 1922
                            // tag.
                            String s_color = trails[1] + "," + trails[2];
                            SpannableString spannableString = SpanUtils.applyColorSpan(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint), trail_des, s_color);
                            tv_product_current_des.setText(spannableString);

                            btn_buy_p1_p.setTag(StringResources.getInstance().getString(1922));

                        } catch (Exception e) {
                            tv_product_current_des.setTextColor(getResources().getColor(R.color.aBE));
                            String trail_des = authInfo.month1.t1;
                            tv_product_current_des.setText(trail_des);

                            btn_buy_p1_p.setTag(StringResources.getInstance().getString(1922));
                        }
                    }

                } else {
                    price = authInfo.month.d1 + authInfo.month.h1;
                    if (!TextUtils.isEmpty(authInfo.month.t1)) {
                        tv_product_current_des.setTextColor(getResources().getColor(R.color.aBE));
                        String trail_des = "* " + authInfo.month.t1 + StringResources.getInstance().getString(1143);
                        String s_color = StringResources.getInstance().getString(1143);
                        SpannableString spannableString = SpanUtils.applyColorSpan(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint), trail_des, s_color);
                        tv_product_current_des.setText(spannableString);

                        String[] trails = authInfo.month.t1.split(",");
                        if (trails != null && trails.length > 0)
                            btn_buy_p1_p.setTag(trails[0]);
                    }
                }
            }
        } else if (TextUtils.equals(product_id, t_tools_week_id)) {
            select_tools_type = "6";
            VipProductInfo.PriceData2 authInfo = AppState.getInstance().getPriceInfo();

            tvIndTrialTitle_tools_week.setTextColor(ResourceUtil.getColor(R.color.aFm));
            tvIndTrialPrice_tools_week.setTextColor(ResourceUtil.getColor(R.color.aFm));
            tvIndTrialOldPrice_tools_week.setTextColor(ResourceUtil.getColor(R.color.aFm));

            if (authInfo != null && authInfo.week!=null ) {
                selectTrailType = null;

                llIndTrial_tools_week.setBackgroundResource(R.drawable.h16never_exempt);

                price = authInfo.week.d1 + authInfo.week.h1;
                if (!TextUtils.isEmpty(authInfo.week.t1)) {
                    tv_product_current_des.setTextColor(getResources().getColor(R.color.aBE));
                    String trail_des = "* " + authInfo.week.t1 + StringResources.getInstance().getString(1143);
                    String s_color = StringResources.getInstance().getString(1143);
                    SpannableString spannableString = SpanUtils.applyColorSpan(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint), trail_des, s_color);
                    tv_product_current_des.setText(spannableString);

                    String[] trails = authInfo.week.t1.split(",");
                    if (trails != null && trails.length > 0)
                        btn_buy_p1_p.setTag(trails[0]);
                }
            }
        } else if (TextUtils.equals(product_id, t_tools_year_id)) {
            // Yearly tools pick sets key "0" and uses d1+h2 as the price. It sets no tag, so the
            // label step shows the price alone.
            select_tools_type = "0";
            VipProductInfo.PriceData2 authInfo = AppState.getInstance().getPriceInfo();

            tvIndTrialTitle_tools_year.setTextColor(ResourceUtil.getColor(R.color.aFm));
            tvIndTrialPrice_tools_year.setTextColor(ResourceUtil.getColor(R.color.aFm));
            tvIndTrialOldPrice_tools_year.setTextColor(ResourceUtil.getColor(R.color.aFm));

            if (authInfo != null && authInfo.year!=null) {

                if (TextUtils.isEmpty(authInfo.year.t1)) {
                    tv_ind_flag_trail_tools_year.setVisibility(View.GONE);
                } else {
                    tv_ind_flag_trail_tools_year.setVisibility(View.VISIBLE);
                }
                selectTrailType = null;
                llIndTrial_tools_year.setBackgroundResource(R.drawable.h16never_exempt);

                price = authInfo.year.d1 + authInfo.year.h2;
                if (!TextUtils.isEmpty(authInfo.year.t1)) {
                    tv_product_current_des.setTextColor(getResources().getColor(R.color.aBE));
                    String trail_des = "* " + authInfo.year.t1 + StringResources.getInstance().getString(1143);
                    String s_color = StringResources.getInstance().getString(1143);
                    SpannableString spannableString = SpanUtils.applyColorSpan(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint), trail_des, s_color);
                    tv_product_current_des.setText(spannableString);
                }
            }
        } else {
            // The trial beans are compared by reference, so bean must be the trial object stored
            // during the render.
            if (bean == g_p_trial_id || bean == g_f_trial_id) {
                tv_product_current_des.setTextColor(getResources().getColor(R.color.aBE));
                tv_ind_flag_trail.setBackgroundResource(R.drawable.l12decreases_interface);
                llIndTrial.setBackgroundResource(R.drawable.h16never_exempt);

                tvIndTrialTitle.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tvIndTrialPrice.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tvIndTrialOldPrice.setTextColor(ResourceUtil.getColor(R.color.aFm));


                if (!TextUtils.isEmpty(bean.getCntNew())) {
                    // cntNew must contain "##". Example: "A##B" gives first "A" and last "B", and
                    // the price joins them with a decoded separator.
                    first = bean.getCntNew().split("##")[0];
                    last = bean.getCntNew().split("##")[1];
                    price = first + StringResources.decode(new byte[]{}, new byte[]{}) + last;

                    // The description reads "* price, then indTrailOldPrice" followed by string
                    // 1143; SpanUtils recolours the string 1143 part.
                    String s = "* " + price + ", then " + indTrailOldPrice + StringResources.getInstance().getString(1143);
                    String s_color = StringResources.getInstance().getString(1143);
                    SpannableString spannableString = SpanUtils.applyColorSpan(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint), s, s_color);
                    tv_product_current_des.setText(spannableString);

                    // The free flag appears only for the personal trial, and only when its first
                    // part contains the decoded marker.
                    if (bean == g_p_trial_id && first.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        iv_free_flag.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without cntNew, string 1142 is formatted with indTrailOldPrice, and the
                    // bean's own price is used for the button.
                    String s = TextFormatter.format(StringResources.getInstance().getString(1142), indTrailOldPrice);
                    String s_color = StringResources.getInstance().getString(1143);
                    SpannableString spannableString = SpanUtils.applyColorSpan(ResourceUtil.getThemeColor(getActivity(), R.attr.theme_m_text_color_hint), s, s_color);
                    tv_product_current_des.setText(spannableString);
                    price = bean.getPrice();
                }

            } else if (bean == g_p_month_id || bean == g_f_month_id) {
                // Subscription and one-time rows take their price from the row's TextView, so
                // setPriceShow must have written those texts before this runs.
                tvIndMonthPercentage.setBackgroundResource(R.drawable.l12decreases_interface);
                llIndMonth.setBackgroundResource(R.drawable.h16never_exempt);
                price = tvIndMonthPrice.getText().toString();
                tvIndMonthTitle.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tvIndMonthPrice.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tvIndMonthOldPrice.setTextColor(ResourceUtil.getColor(R.color.aFm));
            } else if (bean == g_p_year_id || bean == g_f_year_id) {
                tvIndYearPercentage.setBackgroundResource(R.drawable.l12decreases_interface);
                llIndYear.setBackgroundResource(R.drawable.h16never_exempt);
                price = tvIndYearPrice.getText().toString();
                tvIndYearTitle.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tvIndYearPrice.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tvIndYearOldPrice.setTextColor(ResourceUtil.getColor(R.color.aFm));
            } else if (bean == g_p_week_id || bean == g_f_week_id) {
                llIndWeek.setBackgroundResource(R.drawable.h16never_exempt);
                price = tvIndWeekPrice.getText().toString();
                tvIndWeekTitle.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tvIndWeekPrice.setTextColor(ResourceUtil.getColor(R.color.aFm));
            } else if (bean == one_week_id || bean == one_f_week_id) {
                // One-time rows replace the description with string 1405.
                tv_product_current_des.setText(StringResources.getInstance().getString(1405));

                ll_one_week.setBackgroundResource(R.drawable.h16never_exempt);
                price = tv_one_week_price.getText().toString();
                tv_one_week_title.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tv_one_week_price.setTextColor(ResourceUtil.getColor(R.color.aFm));
            } else if (bean == one_month_id || bean == one_f_month_id) {
                tv_product_current_des.setText(StringResources.getInstance().getString(1405));
                ll_one_month.setBackgroundResource(R.drawable.h16never_exempt);
                price = tv_one_month_price.getText().toString();
                tv_one_month_title.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tv_one_month_price.setTextColor(ResourceUtil.getColor(R.color.aFm));
            } else if (bean == one_year_id || bean == one_f_year_id) {
                tv_product_current_des.setText(StringResources.getInstance().getString(1405));
                ll_one_year.setBackgroundResource(R.drawable.h16never_exempt);
                price = tv_one_year_price.getText().toString();
                tv_one_year_title.setTextColor(ResourceUtil.getColor(R.color.aFm));
                tv_one_year_price.setTextColor(ResourceUtil.getColor(R.color.aFm));
            }
        }

        // Label step when no trial split exists. By default btn_buy_p1 shows string 1144 followed
        // by the price. A price of "0" shows the tag text instead. A non-empty tag is split around
        // the price, so price "$4.99" with tag "$4.99/month" gives "$4.99" and "/month".
        if (TextUtils.isEmpty(first)) {
            String shuoming = StringResources.getInstance().getString(1144);
            btn_buy_p1.setText(shuoming + " " + price);
            btn_buy_p1_p.setText("");

            String aa = (String) btn_buy_p1_p.getTag();
            if (TextUtils.equals(price, "0")) {
                btn_buy_p1.setText(aa);
                btn_buy_p1_p.setText("");
            } else {
                if (!TextUtils.isEmpty(aa)) {
                    aa = aa.replace(price, "");
                    btn_buy_p1.setText(price);
                    btn_buy_p1_p.setText(aa);
                }
            }
            // The tag is cleared so the next selection cannot pick up an old suffix.
            btn_buy_p1_p.setTag("");
        } else {
            // A trial with cntNew splits the label directly: first on btn_buy_p1, the decoded
            // separator plus last on btn_buy_p1_p.
            btn_buy_p1.setText(first);
            btn_buy_p1_p.setText(StringResources.decode(new byte[]{}, new byte[]{}) + last);
        }
    }

    /**
     * Works out struck-out prices by scaling the weekly price to 30 and 365 days and writes them
     * according to type. Example: if getNumericPrice reads 7.0 from week_price, the day rate is
     * 1.0, giving "30.00" per month and "365.00" per year. A monthly price of 24 then gives 1 -
     * 24/30 = 0.2, shown as "-20%". The arithmetic is in double, so a zero weekly price gives
     * infinite ratios rather than an exception.
     */
    private void setDiscountPrice(String type, String week_price, String new_price) {

        try {

            String curr_symbol = ResourceUtil.getCurrencySymbol(week_price);

            double week_value = ResourceUtil.getNumericPrice(week_price);
            double week_tmp = week_value / 7.0;


            double month_tmp = 30.0 * week_tmp;
            double year_tmp = week_tmp * 365.0;


            // "##0.00" always prints two decimals and at least one integer digit, using the
            // default locale's symbols; the percent format is locale-dependent too.
            DecimalFormat df = new DecimalFormat("##0.00");
            String month_price = df.format(month_tmp);
            String year_price = df.format(year_tmp);

            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            String discount;

            // type is matched against decoded markers in order. The first two write the yearly
            // struck-out price and show the yearly badge only when the personal or the family
            // trial bean, respectively, is null. The third writes the monthly struck-out price and
            // its "-percent" badge. The last two write the trial row's struck-out monthly or
            // yearly price.
            if (TextUtils.equals(type, StringResources.decode(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(curr_symbol + year_price);
                discount = percentInstance.format(1 - ResourceUtil.getNumericPrice(new_price) / year_tmp);
                tvIndYearPercentage.setText(StringResources.decode(new byte[]{}, new byte[]{}));

                if (g_p_trial_id == null) {
                    tvIndYearPercentage.setVisibility(View.VISIBLE);
                } else {
                    tvIndYearPercentage.setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(type, StringResources.decode(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(curr_symbol + year_price);
                discount = percentInstance.format(1 - ResourceUtil.getNumericPrice(new_price) / year_tmp);
                tvIndYearPercentage.setText(StringResources.decode(new byte[]{}, new byte[]{}));

                if (g_f_trial_id == null) {
                    tvIndYearPercentage.setVisibility(View.VISIBLE);
                } else {
                    tvIndYearPercentage.setVisibility(View.INVISIBLE);
                }

            } else if (TextUtils.equals(type, StringResources.decode(new byte[]{}, new byte[]{}))) {
                tvIndMonthOldPrice.setText(curr_symbol + month_price);
                discount = percentInstance.format(1 - ResourceUtil.getNumericPrice(new_price) / month_tmp);
                tvIndMonthPercentage.setText("-" + discount);
            } else if (TextUtils.equals(type, StringResources.decode(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(curr_symbol + month_price);

            } else if (TextUtils.equals(type, StringResources.decode(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(curr_symbol + year_price);
            }

        } catch (Exception e) {
            // Any parse failure in the ResourceUtil price helpers ends here, and the affected
            // views keep their earlier texts.
            System.out.println();
        }
    }

    /**
     * Draws the current-plan card from paid flags, login state, account flags and local purchases,
     * then asks HomeActivity to show the code gift. Any exception, including a failed date parse
     * in the helpers, ends the update quietly.
     */
    private void setSubStatus() {
        try {
            // Without paid flags, the card, family button, sync button and arrows are hidden, and
            // only the free label shows.
            if (!AppState.getInstance().hasPaidFlags()) {
                tv_user_syn.setVisibility(View.GONE);
                llAddFamily.setVisibility(View.GONE);
                c_1.setVisibility(View.GONE);
                card_identity.setCardBackgroundColor(getResources().getColor(R.color.aDm));
                card_identity.setVisibility(View.GONE);
                tvUserFree.setVisibility(View.VISIBLE);
                iv_go_vp2.setVisibility(View.GONE);

                tvUserCurrentProduct.setVisibility(View.GONE);
                tvUserCurrentType.setVisibility(View.GONE);
                ll_user_server_plan.setVisibility(View.GONE);
                view_div.setVisibility(View.GONE);
                iv_go_vp1.setVisibility(View.GONE);
            } else {
                card_identity.setVisibility(View.VISIBLE);
                c_1.setVisibility(View.VISIBLE);
                tvUserFree.setVisibility(View.GONE);
                iv_go_vp2.setVisibility(View.VISIBLE);
                tvUserCurrentProduct.setVisibility(View.VISIBLE);
                tvUserCurrentType.setVisibility(View.VISIBLE);
                if (UserSession.isLoggedIn()) {
                    // Logged in, bb clear and at least one local purchase: the four tbu and ubt
                    // combinations split into three cases. Both clear shows the local plan with
                    // the sync button. ubt set shows it with the server row. tbu set alone shows
                    // it without sync.
                    if (!UserSession.getUserInfo().bb && SubscriptionManager.getInstance().getPurchases().size() >= 1) {
                        if (!UserSession.getUserInfo().tbu && !UserSession.getUserInfo().ubt) {
                            setUserLocalCurrentPlan(false);
                            tv_user_syn.setVisibility(View.VISIBLE);
                        } else if (UserSession.getUserInfo().ubt) {
                            setUserLocalCurrentPlan(true);
                            tv_user_syn.setVisibility(View.GONE);
                        } else if (UserSession.getUserInfo().tbu && !UserSession.getUserInfo().ubt) {
                            setUserLocalCurrentPlan(false);
                            tv_user_syn.setVisibility(View.GONE);
                        }
                    } else {
                        // Otherwise the card shows the server plan from UserSession and the
                        // local-only rows are hidden.
                        setUserServerCurrentPlan();
                        tv_user_syn.setVisibility(View.GONE);
                        ll_user_server_plan.setVisibility(View.GONE);
                        view_div.setVisibility(View.GONE);
                        iv_go_vp1.setVisibility(View.GONE);
                    }
                } else {
                    setUserLocalCurrentPlan(false);
                    tv_user_syn.setVisibility(View.GONE);
                }
            }

            // HomeActivity is asked to show the code gift only while this fragment is the visible
            // page.
            if (getActivity() instanceof HomeActivity && getUserVisibleHint()) {
                ((HomeActivity) getActivity()).showCodeGift();
            }


            if (AppState.getInstance().isTypeZero()) {
                rl_bottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fills the card from the server account. val 1 means the family style, with the add-family
     * button and a cancel link that shows when canCancel is true or an active purchase exists. The
     * product line shows an expiry date, string 1148, the pn name, or the second half of the pid's
     * display name.
     */
    private void setUserServerCurrentPlan() {


        if (UserSession.getUserInfo().val == 1) {
            llAddFamily.setVisibility(View.VISIBLE);
            card_identity.setCardBackgroundColor(getResources().getColor(R.color.aJG));
            tvUserCurrentType.setText(StringResources.getInstance().getString(919));

            if (UserSession.canCancel()) {
                tvAddFamilyBtn.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                tvCancelSub.setVisibility(View.VISIBLE);
            } else {
                tvAddFamilyBtn.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                if (SubscriptionManager.getInstance().getActivePurchase() == null) {
                    tvCancelSub.setVisibility(View.GONE);
                } else {
                    tvCancelSub.setVisibility(View.VISIBLE);
                }
            }

        } else {
            llAddFamily.setVisibility(View.GONE);
            card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIx));
            tvUserCurrentType.setText(StringResources.getInstance().getString(921));
        }
        String sub = UserSession.getUserInfo().sub;
        // sub "0" shows the expiry date when expires_date_ms is set and not "0". Long.parseLong
        // throws on a non-numeric value, and setSubStatus's catch then stops the rest of that
        // update.
        if (TextUtils.equals(sub, "0")) {
            if (!TextUtils.isEmpty(UserSession.getUserInfo().expires_date_ms) && !TextUtils.equals("0",UserSession.getUserInfo().expires_date_ms)) {
                String format = TextFormatter.format(StringResources.getInstance().getString(877), DateTimeUtils.formatDateLong(Long.parseLong(!TextUtils.isEmpty(UserSession.getUserInfo().expires_date_ms) ? UserSession.getUserInfo().expires_date_ms : "0")));
                tvUserCurrentProduct.setText(format);
            } else {
                tvUserCurrentProduct.setText(StringResources.getInstance().getString(1148));
            }
        } else {
            if (!TextUtils.isEmpty(UserSession.getUserInfo().pn)) {
                tvUserCurrentProduct.setText(UserSession.getUserInfo().pn);
            } else if (!TextUtils.isEmpty(UserSession.getUserInfo().pid)) {
                String name = getGoogleSubName(UserSession.getUserInfo().pid);
                if (!TextUtils.isEmpty(name)) {
                    // Index 1 holds the plan part of a "type-plan" display name from
                    // getGoogleSubName.
                    tvUserCurrentProduct.setText(name.split("-")[1]);
                } else {
                    tvUserCurrentProduct.setText("");
                }
            } else {
                tvUserCurrentProduct.setText("");
            }
        }

    }

    /**
     * Fills the card from the first local purchase. isServer decides whether the server-plan row
     * is shown at first. When AppState reports agreement, the cached URL's name fills the server
     * row. Otherwise, with isServer, the account's server data fills it, and the family button
     * follows the name marker.
     */
    private void setUserLocalCurrentPlan(boolean isServer) {
        if (isServer) {
            ll_user_server_plan.setVisibility(View.VISIBLE);
            view_div.setVisibility(View.VISIBLE);
            iv_go_vp1.setVisibility(View.VISIBLE);
        } else {
            ll_user_server_plan.setVisibility(View.GONE);
            view_div.setVisibility(View.GONE);
            iv_go_vp1.setVisibility(View.GONE);
        }

        // Only the first purchase is read, and its first id from f() is turned into the display
        // name.
        List<? extends Purchase> list = SubscriptionManager.getInstance().getPurchases();
        if (list.size() > 0) {
            Purchase purchase = list.get(0);
            String name = getGoogleSubName(purchase.f().get(0));
            if (!TextUtils.isEmpty(name)) {

                // With agreement, the server row always shows and takes its halves from the cached
                // URL's name; the family style follows the local name's marker.
                if (AppState.getInstance().isAgreed()) {
                    ll_user_server_plan.setVisibility(View.VISIBLE);
                    view_div.setVisibility(View.VISIBLE);
                    iv_go_vp1.setVisibility(View.VISIBLE);

                    card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIx));
                    String url = AppState.getInstance().getCachedUrl();
                    String name1 = getGoogleSubName(url);
                    if (!TextUtils.isEmpty(name1)) {
                        tv_server_user_current_type.setText(name1.split("-")[0]);
                        tv_server_user_current_product.setText(name1.split("-")[1]);
                    }
                    if (name.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        tvAddFamilyBtn.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                        llAddFamily.setVisibility(View.VISIBLE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.aJG));
                    } else {
                        llAddFamily.setVisibility(View.GONE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIx));
                    }

                } else {

                    if (isServer) {
                        if (UserSession.getUserInfo().val == 1) {
                            llAddFamily.setVisibility(View.VISIBLE);
                            card_identity.setCardBackgroundColor(getResources().getColor(R.color.aJG));
                            tv_server_user_current_type.setText(StringResources.getInstance().getString(919));

                            if (UserSession.canCancel()) {
                                tvAddFamilyBtn.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                                tvCancelSub.setVisibility(View.VISIBLE);
                            } else {
                                tvAddFamilyBtn.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                                if (SubscriptionManager.getInstance().getActivePurchase() == null) {
                                    tvCancelSub.setVisibility(View.GONE);
                                } else {
                                    tvCancelSub.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            llAddFamily.setVisibility(View.GONE);
                            card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIx));
                            tv_server_user_current_type.setText(StringResources.getInstance().getString(921));
                        }


                        String sub = UserSession.getUserInfo().sub;
                        if (TextUtils.equals(sub, "0")) {
                            if (!TextUtils.isEmpty(UserSession.getUserInfo().expires_date_ms) && !TextUtils.equals("0",UserSession.getUserInfo().expires_date_ms)) {
                                String format = TextFormatter.format(StringResources.getInstance().getString(877), DateTimeUtils.formatDateLong(Long.parseLong(!TextUtils.isEmpty(UserSession.getUserInfo().expires_date_ms) ? UserSession.getUserInfo().expires_date_ms : "0")));
                                tvUserCurrentProduct.setText(format);
                            } else {
                                tvUserCurrentProduct.setText(StringResources.getInstance().getString(1148));
                            }
                        } else {
                            if (!TextUtils.isEmpty(UserSession.getUserInfo().pn)) {
                                tv_server_user_current_product.setText(UserSession.getUserInfo().pn);
                            } else if (!TextUtils.isEmpty(UserSession.getUserInfo().pid)) {
                                String name1 = getGoogleSubName(UserSession.getUserInfo().pid);
                                if (!TextUtils.isEmpty(name1)) {
                                    tv_server_user_current_product.setText(name1.split("-")[1]);
                                }
                            }
                        }
                    } else {
                        if (name.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            tvAddFamilyBtn.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                            llAddFamily.setVisibility(View.VISIBLE);
                            card_identity.setCardBackgroundColor(getResources().getColor(R.color.aJG));
                        } else {
                            llAddFamily.setVisibility(View.GONE);
                            card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIx));
                        }
                    }
                }

                // The main card always takes the two halves of the local purchase's name, and when
                // purchase.n() is false the product text becomes string 1148.
                tvUserCurrentType.setText(name.split("-")[0]);
                tvUserCurrentProduct.setText(name.split("-")[1]);
                if (!purchase.n()) {
                    tvUserCurrentProduct.setText(StringResources.getInstance().getString(1148));
                }

            }
        } else {

            // No local purchase: only with agreement does the card take the cached URL's name;
            // otherwise it keeps whatever setSubStatus already showed.
            if (AppState.getInstance().isAgreed()) {
                card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIx));
                String url = AppState.getInstance().getCachedUrl();
                String name = getGoogleSubName(url);
                if (!TextUtils.isEmpty(name)) {
                    tvUserCurrentType.setText(name.split("-")[0]);
                    tvUserCurrentProduct.setText(name.split("-")[1]);
                    if (name.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        tvAddFamilyBtn.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                        llAddFamily.setVisibility(View.VISIBLE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.aJG));
                    } else {
                        llAddFamily.setVisibility(View.GONE);
                        card_identity.setCardBackgroundColor(getResources().getColor(R.color.aIx));
                    }

                }
            }

        }

    }

    /**
     * Shows the offer dialog for sub_id. Success gives a toast and a status refresh without a
     * callback; failure shows a decoded prefix followed by the error.
     */
    private void upgradeSub(String sub_id) {
        SubscriptionFlowImpl.getInstance().showOfferDialog(getActivity(), sub_id, new ResultListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShortToast(ResourceUtil.getString(R.string.prodcat_sub_success));
                verifySp(null);
            }

            @Override
            public void onFinish(Object error) {
                ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}) + error);
            }
        });
    }

    /**
     * Same pattern as upgradeSub with the subscribe dialog and string 884 on success.
     */
    private void resumeSub(String sub_id) {
        SubscriptionFlowImpl.getInstance().showSubscribeDialog(getActivity(), sub_id, new ResultListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShortToast(StringResources.getInstance().getString(884));
                verifySp(null);
            }

            @Override
            public void onFinish(Object error) {
                ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}) + error);
            }
        });
    }

    /**
     * Request code 500 resumes the tools flow, but only if the user is now logged in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500) {
            if (UserSession.isLoggedIn()) {
                selectBuyProductTools();
            }
        }
    }

    /**
     * When the share target app is installed, the tools code is shared through it. Otherwise a
     * share link built from the AdInfo is opened, and App.ready is cleared first. A null AdInfo
     * with no installed app does nothing.
     */
    private void goTools(AdInfo authInfo) {

        if (ShareIntents.isAppInstalled(getActivity(), ShareIntents.getShareTargetPackage())) {
            ShareIntents.shareWithCode(getActivity(), select_tools_type, mSource);
        } else {
            if (authInfo != null) {
                App.ready = false;
                StorageUtils.openUri(getActivity(), AppShareUtils.buildShareLink(authInfo.l1, authInfo.bundleid, "2", authInfo.l2, select_tools_type, mSource));
            }
        }
    }

    /**
     * Static, so other screens can open the bind dialog with their own message and type.
     * Confirming restores purchases through SubscriptionManager and shows string 970 on failure or
     * 972 on success; cancelling does nothing.
     */
    public static void showBindAccountDialog(final Context mContext, String tip_text, String type) {
        BindAccountDialog dia = new BindAccountDialog(mContext, type, StringResources.getInstance().getString(948), StringResources.getInstance().getString(941), StringResources.getInstance().getString(589), new BindAccountDialog.FireTvFailListener() {

            @Override
            public void onConfirm() {
                SubscriptionManager.getInstance().restorePurchases(new SubscriptionManager.ResultCallback() {
                                                                       @Override
                                                                       public void onFailure() {
                                                                           ToastUtils.showShortToast(StringResources.getInstance().getString(970));
                                                                       }

                                                                       @Override
                                                                       public void onSuccess() {
                                                                           ToastUtils.showShortToast(StringResources.getInstance().getString(972));
                                                                       }
                                                                   }
                );
            }

            @Override
            public void onCancel() {

            }
        });
        dia.show();
        dia.setMessage(tip_text);
    }


    /**
     * Redraws the plan card on every resume while logged out.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!UserSession.isLoggedIn()) {
            setSubStatus();
        }
    }

    /**
     * Needs NoticeState.notice to be non-null; getPriceData calls this only after checking that.
     * The body text depends on paid flags, and the update link opens a store URL built from the
     * notice fields.
     */
    private void setNoSubNotice() {

        final ShareConfigResponse.DataBean.GdNstllBean notice = NoticeState.notice;

        tv_n_d_title.setText(notice.getTitle());
        tv_n_d_txt.setText(AppState.getInstance().hasPaidFlags() ? StringResources.getInstance().getString(1425) : StringResources.getInstance().getString(1427));
        tv_n_d_update.setText(notice.getUpdate());

        tv_n_d_update.setOnClickListener(v -> {
            String uri = AppShareUtils.buildPlayStoreLink(notice.getL1(), notice.getA1(), notice.getU_product(), notice.getU_status());
            StorageUtils.openUri(getActivity(), uri);
        });
    }

    /**
     * One- or two-button info dialog with empty listeners, so it only informs. Every caller in
     * this class passes an empty cancel label and true, so it always shows a single button.
     */
    private void showUserBuyStatusDialog(String tip_text, String btn_sure, String btn_cancel, boolean show_sigle) {
        BindAccountDialog dia = new BindAccountDialog(getActivity(), "", btn_sure, btn_cancel, new BindAccountDialog.FireTvFailListener() {

            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        dia.show();
        dia.setMessage(tip_text);
        if (show_sigle) {
            dia.showSingleButton();
        }
    }

    /**
     * Listens on the app event bus, with events delivered on the main thread, for the life of the
     * returned Subscription. Subscription events refresh status and prices, code-gift events
     * refresh and may open the gift or login page, ReloadEvent redraws the card, and the
     * reload-price string reloads prices.
     */
    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                // The three subscription events are compared with equals against the ConfigKeys
                // values, so any equal object triggers this branch.
                if (event != null && (event.equals(ConfigKeys.SUB_VERIFY_EVENT) || event.equals(ConfigKeys.SUB_CHANGE_EVENT) || event.equals(ConfigKeys.SUB_UPDATE_EVENT))) {

                    verifySp(new SubscriptionFlowImpl.PromptCallback() {
                        @Override
                        public void onResult(boolean result) {
                            ShareUtils.checkQuota(App.getAppContext());
                            getPriceData();
                            // After a refresh, a logged-in account with an active purchase and
                            // neither tbu nor ubt set is offered the bind dialog with type "2".
                            if (SubscriptionManager.getInstance().getActivePurchase() != null && UserSession.isLoggedIn() && !UserSession.getUserInfo().tbu && !UserSession.getUserInfo().ubt) {
                                showBindAccountDialog(getActivity(), StringResources.getInstance().getString(969), "2");
                            }
                        }

                        @Override
                        public void onMessage(String message) {

                        }
                    });

                } else if (event instanceof CodeGiftEvent) {

                    verifySp(null);
                    // The gift screen opens automatically only for flag 0 and only the first time,
                    // because the KEY_FIRST_CODE_GIFT preference is cleared before the call.
                    if (getActivity() != null && ((CodeGiftEvent) event).flag == 0) {
                        if (PreferenceUtils.getBoolean2(App.getAppContext(), AppConstants.KEY_FIRST_CODE_GIFT, true)) {
                            PreferenceUtils.putBoolean2(App.getAppContext(), AppConstants.KEY_FIRST_CODE_GIFT, false);
                            ((HomeActivity) getActivity()).onCodeGiftClick();
                        }
                    }
                    // Logged-out users are also sent to detail page "28" after a code gift event.
                    if (!UserSession.isLoggedIn() && getActivity() != null) {
                        ActivityNavigator.startDetailPage(getActivity(), "28", "");
                    }

                } else if (event instanceof ReloadEvent) {
                    setSubStatus();
                } else if (event instanceof String && TextUtils.equals((String) event, AppConstants.EVENT_RELOAD_PRICE)) {
                    getPriceData();
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }

}
