/*
 * Presents a login chooser with Facebook, Google, mail, phone and sign entries, plus policy text
 * that contains two tappable links. The Facebook and Google paths each call
 * ApiService.thirdPartyLogin; when the result has data, fetchUserInfo loads the profile, saves the
 * session, refreshes subscription status, posts EVENT_LOGIN_SUCCESS and dismisses the popup. A
 * Google result comes back through the host activity, which must pass its intent to
 * handleGoogleSignInResult, while a Facebook result reaches the listener set in initView through
 * the CallbackManager given to the constructor. showPopup records `from`, which tags every
 * reported event and the extras sent to LoginActivity.
 */
package com.talrarel.pro.ui.popwindow.comment;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.core.net.RequestCallback;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.LoginResult;
import com.talrarel.pro.mvc.activity.LoginActivity;
import com.talrarel.pro.mvc.activity.WebViewActivity;
import com.talrarel.pro.mvc.model.UserInfo;
import com.talrarel.pro.mvc.model.UserInfoResponse;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.popwindow.LoadingDialog;
import com.talrarel.pro.ui.popwindow.BaseOverlayPopup;
import com.talrarel.pro.ui.widget.IconImageView;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.FacebookLoginHelper;
import com.talrarel.pro.util.GoogleSignInHelper;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import org.json.JSONObject;

public class LoginPopup extends BaseOverlayPopup {
    /**
     * Used both for the Google sign-in request and for the sign entry's
     * startSourcePageForResultCode call, so the host tells the two results apart through its own
     * handling.
     */
    public static int REQUEST_CODE = 101;
    @BindView(R.id.dnzO)
    ImageView iv_close;
    @BindView(R.id.dHis)
    TextView tv_login_fb;
    @BindView(R.id.dfLs)
    TextView tv_login_google;
    @BindView(R.id.dLTB)
    TextView tv_login_mail;
    @BindView(R.id.dbbV)
    TextView tv_login_phone;
    @BindView(R.id.daDo)
    TextView tv_login_sign;
    @BindView(R.id.dlsX)
    TextView tv_introduce_policy;
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dAIi)
    IconImageView iv_s_icon_g_c_google;
    @BindView(R.id.daxK)
    IconImageView iv_s_icon_g_c_fb;
    @BindView(R.id.dFEJ)
    IconImageView iv_s_icon_g_c_mail;
    @BindView(R.id.ddaa)
    IconImageView iv_s_icon_g_c_phone;
    View contentView;
    private GoogleSignInHelper googleLoginHelper;
    private FacebookLoginHelper facebookLoginHelper;
    /**
     * Set only by showPopup; it is the source label passed to every event report and activity
     * extra in this class.
     */
    private String from;
    private CallbackManager callbackManager;

    public LoginPopup(FragmentActivity fragmentActivity, CallbackManager callbackManager) {
        super(fragmentActivity);
        this.callbackManager = callbackManager;
        // initView runs after super() and relies on the views already being bound and on
        // `activity` being set.
        initView();
    }

    @OnClick({R.id.dHis, R.id.dLTB, R.id.daDo, R.id.dbbV, R.id.dfLs, R.id.dnzO})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.dHis:
                // Each login option reports a click tagged with `from` and its own code before it
                // acts.
                EventReporter.reportLoginClick(from, 8, "", "", "");
                if (facebookLoginHelper != null) {
                    facebookLoginHelper.login();
                    break;
                }
                break;
            case R.id.dLTB:
                EventReporter.reportLoginClick(from, 11, "", "", "");
                // The mail and phone entries start LoginActivity with identical extras and differ
                // only in the click code they report.
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), from);
                intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), "");
                activity.startActivity(intent);
                break;
            case R.id.daDo:
                // The sign entry reports no click event and expects its result under REQUEST_CODE.
                ActivityNavigator.startSourcePageForResultCode(activity, from, REQUEST_CODE);
                break;
            case R.id.dbbV:
                EventReporter.reportLoginClick(from, 12, "", "", "");
                Intent intent1 = new Intent(activity, LoginActivity.class);
                intent1.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), from);
                intent1.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), "");
                activity.startActivity(intent1);
                break;
            case R.id.dfLs:
                EventReporter.reportLoginClick(from, 7, "", "", "");
                // An existing Google session is signed out and the helper fetched again before a
                // new sign-in starts; both branches end by calling startSignIn(REQUEST_CODE).
                if (googleLoginHelper.isSignedIn()) {
                    googleLoginHelper.signOutUser();
                    googleLoginHelper = GoogleSignInHelper.getInstance(activity);
                    if (googleLoginHelper != null) {
                        googleLoginHelper.startSignIn(REQUEST_CODE);
                    }
                } else {
                    googleLoginHelper = GoogleSignInHelper.getInstance(activity);
                    if (googleLoginHelper != null) {
                        googleLoginHelper.startSignIn(REQUEST_CODE);
                    }
                }
                break;
            case R.id.dnzO:
                dismiss();
                break;
        }
    }

    /**
     * Sets the icons and labels, creates the Google and Facebook helpers, and builds the policy
     * text with its clickable spans.
     */
    private void initView() {
        iv_s_icon_g_c_google.setMyImageDrawable(341);
        iv_s_icon_g_c_fb.setMyImageDrawable(344);
        iv_s_icon_g_c_mail.setMyImageDrawable(345);
        iv_s_icon_g_c_phone.setMyImageDrawable(340);
        tv_title.setText(StringResources.getInstance().getString(1312));
        tv_login_fb.setText(StringResources.getInstance().getString(1235));
        tv_login_google.setText(StringResources.getInstance().getString(878));
        tv_login_mail.setText(StringResources.getInstance().getString(1225));
        tv_login_phone.setText(StringResources.getInstance().getString(1245));
        tv_login_sign.setText(StringResources.getInstance().getString(1231));
        googleLoginHelper = GoogleSignInHelper.getInstance(activity);
        facebookLoginHelper = new FacebookLoginHelper(activity, callbackManager);
        // Both error callbacks report the failure text as the login result and show it in a toast.
        facebookLoginHelper.setListener(new FacebookLoginHelper.FacebookLoginListener() {
            @Override
            public void onLoginError(FacebookException exception) {
                EventReporter.reportLoginResult("", "", exception.getMessage());
                ToastUtils.show(exception.getMessage());
            }

            @Override
            public void onMeError(JSONObject jsonObject, GraphResponse graphResponse) {
                EventReporter.reportLoginResult("", "", graphResponse.toString());
                ToastUtils.show(graphResponse.toString());
            }

            @Override
            public void onMeSuccess(JSONObject jsonObject, GraphResponse graphResponse) {
                EventReporter.reportLoginResult("", "", "");
                String accountId = jsonObject.optString(StringResources.decode(new byte[]{}, new byte[]{}));
                String displayName = jsonObject.optString(StringResources.decode(new byte[]{}, new byte[]{}));
                String email = jsonObject.optString(StringResources.decode(new byte[]{}, new byte[]{}));
                String avatarUrl = StringResources.decode(new byte[]{}, new byte[]{}) + accountId + StringResources.decode(new byte[]{}, new byte[]{});
                loginWithFacebook(accountId, displayName, avatarUrl, email);
            }
        });
        // The policy line is built as prefix, first link, join text and second link, with the tail
        // text appended only when the check below holds.
        String prefixText = StringResources.getInstance().getString(694);
        String firstLinkText = StringResources.getInstance().getString(693);
        String joinText = StringResources.getInstance().getString(692);
        String secondLinkText = StringResources.getInstance().getString(691);
        String tailText = StringResources.getInstance().getString(690);
        tv_introduce_policy.setText(prefixText + " ");
        SpannableString spannableString = new SpannableString(firstLinkText);
        // The span covers the whole link text; a tap opens WebViewActivity on USER_AGREEMENT_URL.
        // Calling super in updateDrawState keeps the default link styling, and the color is then
        // overridden.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.USER_AGREEMENT_URL);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(App.getContext().getResources().getColor(R.color.aFW));
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(spannableString);
        tv_introduce_policy.append(" " + joinText + " ");
        SpannableString spannableString2 = new SpannableString(secondLinkText);
        // Same as the first link, but it opens PRIVACY_URL.
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.PRIVACY_URL);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(App.getContext().getResources().getColor(R.color.aFW));
            }
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(spannableString2);
        if ("".equalsIgnoreCase(StringResources.getInstance().getString(633))) {
            tv_introduce_policy.append(" " + tailText);
        }
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tv_introduce_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean shouldShowOverlay() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected View createContentView() {
        // Landscape and portrait use different layouts, and both must contain every bound id,
        // because the binding throws on a missing one.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.z21index_original, null, false);
        } else {
            contentView = LayoutInflater.from(activity).inflate(R.layout.l2playable_grumpily, null, false);
        }
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected int getContentHeight() {
        // In landscape the popup is a full-height side panel; in portrait it wraps its content at
        // the bottom.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getContentWidth() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                com.talrarel.pro.util.DisplayUtils.getScreenWidth(activity) / 5 * 2 : ScreenUtil.getWindowWidth(activity);
    }

    public void showPopup(String from) {
        // Does nothing when the activity is gone or finishing, so `from` stays unset and no show
        // event is reported.
        if (activity == null || activity.isFinishing()) return;

        this.from = from;
        EventReporter.reportLoginShow(from, "");
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the popup takes the right two fifths of the screen
            int x = com.talrarel.pro.util.DisplayUtils.getScreenWidth(activity) / 5;
            // On a 1080-wide screen the offset is 216 * 3 = 648, and with a width of 432 the panel
            // ends at 1080.
            showAtLocation(contentView, Gravity.BOTTOM, x * 3, 0);
        } else if (activity instanceof MoviePlayActivity) {
            showAtLocation(((MoviePlayActivity) activity).ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * A null account produces neither a report nor a toast. The success result is reported as soon
     * as the request starts, before the server replies; only exceptions thrown synchronously by
     * loginWithGoogle reach the catch block.
     */
    public void handleGoogleSignInResult(Intent intent) {
        GoogleSignInAccount account = googleLoginHelper.getAccountFromIntent(intent);
        if (account != null) {
            try {
                loginWithGoogle(account);
                EventReporter.reportLoginResult("", "", "");
            } catch (Exception exception) {
                EventReporter.reportLoginResult("", "", exception.getMessage());
                ToastUtils.show(exception.getMessage());
            }
        }
    }

    private void loginWithGoogle(GoogleSignInAccount googleSignInAccount) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        dialog.show();
        // The email goes in as both the second and third arguments; the fifth argument is 1 here
        // and 2 in loginWithFacebook. String concatenation turns a null photo URI into the text
        // "null".
        ApiService.thirdPartyLogin(2, googleSignInAccount.getEmail(), googleSignInAccount.getEmail(), "", 1, googleSignInAccount.getId(),
                googleSignInAccount.getPhotoUrl() + "", googleSignInAccount.getDisplayName(), new RequestCallback() {
                    @Override
                    public void onFailure(int i, String str) {
                        dismissDialog(dialog);
                        // Only failure code -2 shows a toast; any other failure just closes the
                        // loading dialog.
                        if (i == -2) {
                            ToastUtils.show(StringResources.getInstance().getString(334));
                        }
                    }

                    @Override
                    public void onSuccess(int i, String str) {
                        dismissDialog(dialog);
                        LoginResult loginResult = JsonUtils.fromJson(str, LoginResult.class);
                        if (loginResult.data != null) {
                            // The login dialog is closed before fetchUserInfo opens its own, so
                            // two loading dialogs never show at once.
                            fetchUserInfo(loginResult, "");
                        } else {
                            ToastUtils.show(StringResources.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
    }

    /**
     * The null and isShowing checks make repeated calls harmless.
     */
    protected void dismissDialog(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Second step of both third-party logins: it loads the profile for the returned uid and
     * commits the session only when the profile data is non-null.
     */
    private void fetchUserInfo(LoginResult loginResult, String logType) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        dialog.show();
        String uid = loginResult.data.uid;
        String favPlid = loginResult.data.fav_plid;
        ApiService.getUserInfo(uid, new RequestCallback() {
            @Override
            public void onFailure(int i, String str) {
                dismissDialog(dialog);
                if (i == -2) {
                    ToastUtils.show(StringResources.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int i, String str) {
                dismissDialog(dialog);
                UserInfo data = JsonUtils.fromJson(str, UserInfoResponse.class).data;
                if (data != null) {
                    // The log type is stored on the profile before it is saved, so the saved
                    // session carries it.
                    data.logtype = logType;
                    UserSession.saveLogin(loginResult, data);
                    if (TextUtils.equals(data.msync, "")) {
                        UserSession.applySyncOn();
                    } else if (TextUtils.equals(data.msync, "")) {
                        UserSession.applySyncOff();
                    }
                    // Runs after saveLogin, so the refresh and the posted event both see the new
                    // session.
                    com.talrarel.pro.billing.SubscriptionManager.getInstance().refreshStatus(null);
                    EventBus.getInstance().post(ConfigKeys.EVENT_LOGIN_SUCCESS);
                    dismiss();
                } else {
                    ToastUtils.show(StringResources.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    private void loginWithFacebook(String accountId, String displayName, String avatarUrl, String email) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        dialog.show();
        // Same flow as loginWithGoogle, with an empty third argument and 2 as the fifth.
        ApiService.thirdPartyLogin(2, email, "", "", 2, accountId, avatarUrl, displayName, new RequestCallback() {
            @Override
            public void onFailure(int i, String str) {
                dismissDialog(dialog);
                if (i == -2) {
                    ToastUtils.show(StringResources.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int i, String str) {
                dismissDialog(dialog);
                LoginResult loginResult = JsonUtils.fromJson(str, LoginResult.class);
                if (loginResult.data != null) {
                    fetchUserInfo(loginResult, "");
                } else {
                    ToastUtils.show(StringResources.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
    }

    public interface OnLoginListener {
        void onSuccess();

        void onFailure();
    }
}
