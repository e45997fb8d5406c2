/*
 * Builds the subscription page: an account block, the current plan name, the expiry section, and
 * the cancel and resubscribe buttons, all filled in from UserSession and SubscriptionManager.
 * onCreate reads an int extra into mType and calls loadData. When mType is 0, loadData uses the
 * purchase list held by SubscriptionManager; for any other value it uses the user record fields
 * instead. Taps go to onViewClicked, which reports every button except close together with the
 * mSource value that loadData last set. Purchase, login and logout events on EventBus refresh the
 * subscription status and reload the page without reporting again, and may first open the
 * bind-account dialog.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.r;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.billing.ResultListener;
import com.talrarel.pro.billing.SubscriptionManager;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.ui.dialogs.BindAccountDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.ThemeStore;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionActivity extends BaseActivity2 {

    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dkkt)
    TextView tvCancelSub;
    /**
     * Report code sent to EventReporter. It starts as "1", and loadData sets it to "2" when a
     * product id contains a certain decoded marker. Nothing sets it back to "1", so once it is "2"
     * it stays that way for the life of the activity.
     */
    private String mSource = "1";
    @BindView(R.id.dnmE)
    RelativeLayout rl_al_login;
    @BindView(R.id.dIUw)
    ImageView iv_user_head;
    @BindView(R.id.djkr)
    TextView tv_user_name;
    @BindView(R.id.dKMc)
    TextView tv_user_email;
    @BindView(R.id.dnZt)
    LinearLayout tv_sync;
    @BindView(R.id.dFrV)
    TextView tv_login;
    @BindView(R.id.dKyb)
    TextView tv_current_plan_text;
    @BindView(R.id.dnem)
    TextView tv_current_plan_ex_data;
    @BindView(R.id.dJHD)
    TextView tv_ed_title;
    @BindView(R.id.ddXQ)
    RelativeLayout rl_ed;
    @BindView(R.id.dLxs)
    TextView tv_re_sub;
    @BindView(R.id.dClr)
    ThemeImageView iv_s_icon_go_band;
    /**
     * Chooses the data branch in loadData: 0 uses the local purchase list, and any other value
     * uses the server-side user record. It comes from the launching intent.
     */
    private int mType;

    @Override
    protected void configTheme(io.github.leonhover.theme.a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m2network_interval;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must be the same one startActivity writes with putExtra. Both calls decode the
        // same arguments. A missing extra gives 0, which selects the local-purchase branch.
        mType = getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
        // Passing true reports the page-open event once here; reloads driven by events pass false.
        loadData(true);
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Recomputes the visibility and text of the account, plan and expiry views from the current
     * session state, so it can be run again after a refresh. The source flag only decides whether
     * the open event is reported at the end.
     */
    private void loadData(boolean source) {
        // This cancel-button visibility is only a first pass. In the mType 0 branch, when a local
        // purchase exists, it is overwritten below. The button is hidden only when the user is
        // subscribed, the VIP flag is off, and getActivePurchase returns null; in every other case
        // it is visible.
        if (UserSession.isSubscribed()) {
            if (UserSession.isVipActive()) { //活跃订阅
                tvCancelSub.setVisibility(View.VISIBLE);
            } else {
                //判断是否googlePlay的订阅
                r activePurchas = SubscriptionManager.getInstance().getActivePurchase();
                if (activePurchas == null) { //没有在google play订阅订阅过期
                    tvCancelSub.setVisibility(View.GONE);
                } else {
                    tvCancelSub.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tvCancelSub.setVisibility(View.VISIBLE);
        }
        if (UserSession.isLoggedIn()) {
            rl_al_login.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            // When bb is true, name and email are shown. When bb is false and both ubt and tbu are
            // false, the sync row is shown instead. When bb is false and either ubt or tbu is set,
            // these three views keep whatever visibility they already had.
            if (UserSession.getUserInfo().bb) {
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_email.setVisibility(View.VISIBLE);
                tv_sync.setVisibility(View.GONE);
            } else {
                if (!UserSession.getUserInfo().ubt && !UserSession.getUserInfo().tbu) {
                    tv_user_name.setVisibility(View.GONE);
                    tv_user_email.setVisibility(View.GONE);
                    tv_sync.setVisibility(View.VISIBLE);
                }
            }

            ImageLoader.loadUrlRounded(this, iv_user_head, UserSession.getUserInfo().user_face, R.drawable.q15pompous_front);

            tv_user_name.setText(UserSession.getUserInfo().user_name);
            // Email is preferred and phone is the fallback. If both are empty, the text from an
            // earlier load stays in place.
            if (!TextUtils.isEmpty(UserSession.getUserInfo().email)) {
                tv_user_email.setText(UserSession.getUserInfo().email);
            } else {
                if (!TextUtils.isEmpty(UserSession.getUserInfo().phone)) {
                    tv_user_email.setText(UserSession.getUserInfo().phone);
                }
            }
        } else {
            rl_al_login.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
        }
        // Logged-in reports always overwrite this with "1" or "2", and logged-out reports send ""
        // instead, so "0" itself is never reported.
        String reportAccount = "0";
        switch (mType) {
            case 0:
                //使用本地收据
                tv_ed_title.setVisibility(View.GONE);
                // The expiry section is hidden first and shown again only when there is no local
                // purchase and sub equals "0".
                rl_ed.setVisibility(View.GONE);
                // Only the first purchase in the list is consulted; any others are ignored.
                List<r> list = SubscriptionManager.getInstance().getPurchases();
                if (list.size() > 0) { //活跃订阅
                    r purchase = list.get(0);
                    // The first element of f() is used as the product id, both for the mSource
                    // check and for the plan name.
                    String sku = (String) purchase.f().get(0);
                    if (!TextUtils.isEmpty(sku)) {
                        if (sku.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            mSource = "2";
                        }
                    }
                    String result = getGoogleSubName(sku);
                    if (!TextUtils.isEmpty(result)) {
                        tv_current_plan_text.setText(result);
                    }
                    // Cancel and resubscribe are mutually exclusive here: a true n() shows cancel
                    // and hides resubscribe, and false does the reverse.
                    if (purchase.n()) { //自动续费
                        tvCancelSub.setVisibility(View.VISIBLE);
                        tv_re_sub.setVisibility(View.GONE);
                    } else {
                        tvCancelSub.setVisibility(View.GONE);
                        tv_re_sub.setVisibility(View.VISIBLE);
                    }
                } else { //本地没收据
                    // With no local purchase, name and email are forced visible and the sync row
                    // is hidden, overriding the choice made in the login block above.
                    tv_user_name.setVisibility(View.VISIBLE);
                    tv_user_email.setVisibility(View.VISIBLE);
                    tv_sync.setVisibility(View.GONE);
                    // Falls back to the product id stored on the user record.
                    if (!TextUtils.isEmpty(UserSession.getUserInfo().pid)) { //有订阅记录
                        String result = getGoogleSubName(UserSession.getUserInfo().pid);
                        if (!TextUtils.isEmpty(result)) {
                            tv_current_plan_text.setText(result);
                        }
                        if (UserSession.getUserInfo().pid.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            mSource = "2";
                        }
                    }
                    // TextUtils.equals treats a null sub as not equal to "0", so a null sub leaves
                    // the expiry section hidden.
                    if (TextUtils.equals(UserSession.getUserInfo().sub, "0")) {
                        // A non-empty value other than "0" is parsed as a long, formatted by
                        // DateTimeUtils.formatDateLong and placed into string 877. Empty or "0"
                        // shows string 1148 instead.
                        if (!TextUtils.isEmpty(UserSession.getUserInfo().expires_date_ms) && !TextUtils.equals("0", UserSession.getUserInfo().expires_date_ms)) {
                            tv_current_plan_ex_data.setText(TextFormatter.format(StringResources.get().getString(877), DateTimeUtils.formatDateLong(Long.parseLong(!TextUtils.isEmpty(UserSession.getUserInfo().expires_date_ms) ? UserSession.getUserInfo().expires_date_ms : "0"))));
                        } else {
                            tv_current_plan_ex_data.setText(StringResources.get().getString(1148));
                        }
                        tv_ed_title.setVisibility(View.VISIBLE);
                        rl_ed.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default://使用服务器收据
                // Everything in the server branch depends on login. For a logged-out user the plan
                // text is left alone and the expiry views keep their earlier visibility.
                if (UserSession.isLoggedIn()) {
                    if (!TextUtils.isEmpty(UserSession.getUserInfo().pid)) { //有订阅记录
                        if (UserSession.getUserInfo().pid.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            mSource = "2";
                        }
                        String result = getGoogleSubName(UserSession.getUserInfo().pid);
                        if (!TextUtils.isEmpty(result)) {
                            tv_current_plan_text.setText(result);
                        }
                    }
                    // Hiding first and revealing only for sub "0" means a reload after sub changes
                    // hides the section again.
                    tv_ed_title.setVisibility(View.GONE);
                    rl_ed.setVisibility(View.GONE);
                    if (TextUtils.equals(UserSession.getUserInfo().sub, "0")) {
                        tv_ed_title.setVisibility(View.VISIBLE);
                        rl_ed.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(UserSession.getUserInfo().expires_date_ms) && !TextUtils.equals("0", UserSession.getUserInfo().expires_date_ms)) {
                            tv_current_plan_ex_data.setText(TextFormatter.format(StringResources.get().getString(877), DateTimeUtils.formatDateLong(Long.parseLong(!TextUtils.isEmpty(UserSession.getUserInfo().expires_date_ms) ? UserSession.getUserInfo().expires_date_ms : "0"))));
                        } else {
                            tv_current_plan_ex_data.setText(StringResources.get().getString(1148));
                        }
                    }
                }
                break;
        }
        // Example: a logged-in user with bb false whose product matched the marker reports ("2",
        // "1", "2"). A logged-out user with the default code reports ("1", "2", "").
        if (source) {
            if (UserSession.isLoggedIn()) {
                if (UserSession.getUserInfo().bb) {
                    reportAccount = "1";
                } else {
                    reportAccount = "2";
                }
                EventReporter.reportTripleCodeB(mSource, "1", reportAccount);
            } else {
                EventReporter.reportTripleCodeB(mSource, "2", "");
            }
        }
    }

    /**
     * Maps a product id to a display name by substring tests. The outer test picks one group of
     * three inner tests, and within a group the first match wins. Null, empty or unmatched ids
     * return "", and every caller skips setText on "", so the previous plan text stays.
     */
    private String getGoogleSubName(String pid) {
        if (TextUtils.isEmpty(pid)) {
            return "";
        }
        String result = "";
        if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
            if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                result = StringResources.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                result = StringResources.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                result = StringResources.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                result = StringResources.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                result = StringResources.decode(new byte[]{}, new byte[]{});
            } else if (pid.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                result = StringResources.decode(new byte[]{}, new byte[]{});
            }
        }
        return result;
    }

    /**
     * The close view finishes the activity without reporting. The other four report mSource with a
     * distinct code: login "1", sync "2", resubscribe "3", cancel "4".
     */
    @OnClick({R.id.dlFd, R.id.dkkt, R.id.dnZt, R.id.dFrV, R.id.dLxs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dlFd:
                finish();
                break;
            case R.id.dnZt:
                EventReporter.reportPairSix(mSource, "2");
                // Type "1" marks the sync-row entry; the event path opens the same dialog with
                // type "2".
                showBindAccountDialog(StringResources.get().getString(958), "1");
                break;
            case R.id.dFrV: //登录
                EventReporter.reportPairSix(mSource, "1");
                //打开登录界面
                ActivityNavigator.startSourcePage(this, "21");
                break;
            case R.id.dkkt:
                EventReporter.reportPairSix(mSource, "4");
                //取消
                ActivityNavigator.startCategoryPage(this, 0);
                break;
            case R.id.dLxs:
                //使用googlePlay的重新订阅
                EventReporter.reportPairSix(mSource, "3");
                // Resubscribing needs an active purchase. When getActivePurchase returns null, the
                // tap is still reported but nothing opens.
                r purchase = SubscriptionManager.getInstance().getActivePurchase();
                if (purchase != null) {
                    // The first element of l() is placed between two decoded strings, followed by
                    // this app's package name, to build the address handed to ScreenUtil.openUrl.
                    String skuId = purchase.l().get(0);
                    ScreenUtil.openUrl(this, StringResources.decode(new byte[]{}, new byte[]{}) + skuId + StringResources.decode(new byte[]{}, new byte[]{}) + getPackageName());
                }
                break;
        }
    }

    /**
     * On confirm, purchases are restored. On success, name and email are shown, the sync row is
     * hidden and string 972 is toasted. On failure, string 970 is toasted. Cancel does nothing.
     * The account text is applied only after show() has been called.
     */
    private void showBindAccountDialog(String text, String type) {
        BindAccountDialog bindAccountDialog = new BindAccountDialog(this, type, StringResources.get().getString(948), StringResources.get().getString(941), StringResources.get().getString(589), new BindAccountDialog.FireTvFailListener() {
            @Override
            public void onConfirm() {
                SubscriptionManager.getInstance().restorePurchases(new SubscriptionManager.ResultCallback() {
                    @Override
                    public void onSuccess() {
                        tv_user_name.setVisibility(View.VISIBLE);
                        tv_user_email.setVisibility(View.VISIBLE);
                        tv_sync.setVisibility(View.GONE);
                        ToastUtils.showShortToast(StringResources.get().getString(972));
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.showShortToast(StringResources.get().getString(970));
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        bindAccountDialog.show();
        bindAccountDialog.setAccountText(text);
    }

    @Override
    protected void setViewText() {
        iv_s_icon_go_band.setMyImageDrawable(261);
        // The title comes from a decoded string, while the button labels come from resource ids
        // 930 and 890.
        tv_title.setText(StringResources.decode(new byte[]{}, new byte[]{}));
        tvCancelSub.setText(StringResources.get().getString(930));
        tv_re_sub.setText(StringResources.get().getString(890));
    }

    /**
     * Reloads the page when a purchase or account event arrives on the bus.
     */
    @Override
    protected Subscription subscribeEvents() {
        // Reacts only to the purchase, login and logout keys, and the null check comes before
        // equals. observeOn hands each event to the Android main thread before the refresh starts.
        return EventBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        if (obj != null && (obj.equals(ConfigKeys.PURCHASE_SUCCESS) || obj.equals(ConfigKeys.LOGIN_SUCCESS) || obj.equals(ConfigKeys.LOGOUT_SUCCESS))) {
                            SubscriptionManager.getInstance().refreshStatus(new ResultListener() {

                                @Override
                                public void onSuccess(Object params) {
                                    // The bind prompt appears only when there is an active
                                    // purchase, the user is logged in, and neither tbu nor ubt is
                                    // set. loadData runs after it in every success case.
                                    if (SubscriptionManager.getInstance().getActivePurchase() != null) {
                                        if (UserSession.isLoggedIn()) {
                                            if (!UserSession.getUserInfo().tbu && !UserSession.getUserInfo().ubt) {  //三方没绑定才同步
                                                showBindAccountDialog(StringResources.get().getString(969), "2");
                                            }
                                        }
                                    }
                                    // Passing false reloads the views without sending the open
                                    // report a second time.
                                    loadData(false);
                                }

                                @Override
                                public void onFinish(Object params) {

                                }
                            });
                        }
                    }
                })
                .subscribe(EventBus.defaultSubscriber());
    }

    /**
     * The int becomes mType in onCreate: 0 selects the local purchase list, and any other value
     * selects the server record.
     */
    public static void startActivity(Activity activity, int s) {
        Intent intent = new Intent(activity,
                SubscriptionActivity.class);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), s);
        activity.startActivity(intent);
    }

    @Override
    protected void onThemeChangeType() {

    }
}
