/*
 * Runs the email sign-up screen. The user types an email and a password, and the next button's
 * background shows whether both fields hold text. Tapping next checks both fields; if both pass, a
 * countdown disables the button and VerifyCodeActivity is started with the source, email and
 * password. Facebook and Google sign-in are also offered: Facebook results come back through
 * callbackManager and the listener set in initFacebookLogin, and Google results come back in
 * onActivityResult under requestCode_google. onCreate reads msource and emailAccountStr from the
 * launching intent before initView, because initView and its helpers use both.
 */
package com.talrarel.pro.mvc.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity3;
import com.talrarel.pro.manager.ActivityStack;
import com.talrarel.pro.manager.InputValidator;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.ui.popwindow.LoadingDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.FacebookLoginHelper;
import com.talrarel.pro.util.GoogleSignInHelper;
import com.talrarel.pro.util.ResourceUtil;

import org.json.JSONObject;

/**
 * One onClick switch handles the back, password-eye, next, Facebook and Google views, keyed on
 * view id.
 */
public class EmailRegisterActivity extends BaseActivity3 implements View.OnClickListener {
    /**
     * Intent extra key that onCreate and onNewIntent read to prefill the email field.
     */
    public static final String EMAIL_ACCOUNT = StringResources.decode(new byte[]{}, new byte[]{});
    private TextView tv_introduce_policy;
    private TextView tv_from_buy;
    private ThemeImageView iv_guide;
    private ScrollView scroll_view;
    private LinearLayout ll_top_viw;
    private LinearLayout ll_in;
    private ImageView iv_back;
    private EditText et_account;
    private TextView tv_account_tip;
    private TextView tv_email_title;
    private TextView tv_phone_title;
    private TextView tv_account_inputErrorState;
    private ThemeImageView cb_create_eyeShow;
    private EditText et_create_password;
    private TextView tv_createPassword_inputErrorState;
    private TextView tv_next;
    private LinearLayout ll_login_fb;
    /**
     * Source tag from the launching intent. It is forwarded to VerifyCodeActivity and
     * LoginActivity and passed to the register events. The values "8" and "9" make tv_from_buy
     * visible.
     */
    private String msource;
    /**
     * Holds the intent-provided email until setRecoverData copies it into the field; setSendCode
     * later overwrites it with the trimmed input.
     */
    private String emailAccountStr;
    private com.talrarel.pro.util.FacebookLoginHelper mFacebookLogin;
    /**
     * Created in initFacebookLogin. onActivityResult forwards every result to it when it is
     * non-null, which is how the Facebook listener gets called.
     */
    private CallbackManager callbackManager;
    private LinearLayout ll_login_google;
    /**
     * Fetched in onCreate and fetched again before each Google sign-in; onActivityResult uses it
     * without a null check.
     */
    private com.talrarel.pro.util.GoogleSignInHelper googleLoginUtils;
    /**
     * Passed to startSignIn and matched in onActivityResult to pick out the Google result.
     */
    private int requestCode_google = 1001;

    /**
     * Runs after every edit to either field. Both values are trimmed, so a field holding only
     * spaces counts as empty and keeps the inactive background. Only the background changes; a tap
     * on next still reaches setSendCode, which reports the errors.
     */
    private void checkFillStatus() {
        String pwd = et_create_password.getText().toString().trim();
        String account = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(account)) {
            tv_next.setBackground(getResources().getDrawable(R.drawable.n13insertion_insets));
        } else {
            tv_next.setBackground(getResources().getDrawable(R.drawable.z16verbose_available));
        }
    }

    /**
     * Clears the account error and puts the password line back to its normal hint text (523) and
     * normal color.
     */
    private void correctUiState() {
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(523));
        tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.aaw));
    }

    /**
     * The three extras go under VerifyCodeActivity's own keys plus the source key that onCreate
     * reads here, so the next screen gets the same source tag.
     */
    private void goSignUpVerifyPage(String emailAccount, String passward) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), msource);
        intent.putExtra(VerifyCodeActivity.EMAIL_ACCOUNT, emailAccount);
        intent.putExtra(VerifyCodeActivity.EMAIL_PASSWARD, passward);

        context.startActivity(intent);
    }

    /**
     * The callback manager must exist before the helper is built, since the helper takes it. Each
     * Facebook outcome dismisses the progress dialog that onClick showed.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new com.talrarel.pro.util.FacebookLoginHelper(this, callbackManager);
        mFacebookLogin.setListener(new com.talrarel.pro.util.FacebookLoginHelper.FacebookLoginListener() {
            @Override
            public void onLoginError(FacebookException error) {
                // The Facebook callbacks report with first argument "2", and the Google path in
                // onActivityResult uses "1". The second argument is "1" on success and "2" on
                // failure.
                EventReporter.reportThirdPartyLogin("2", "2", error.getMessage());
                dismissProgressDialog();
                ToastUtils.show(error.getMessage());
            }

            @Override
            public void onMeError(JSONObject object, GraphResponse response) {
                EventReporter.reportThirdPartyLogin("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtils.show(response.toString());
            }

            @Override
            public void onMeSuccess(JSONObject object, GraphResponse response) {
                EventReporter.reportThirdPartyLogin("2", "1", "");
                dismissProgressDialog();

                // optString gives an empty string rather than null for a missing key, so the
                // concatination below cannot throw on a missing id.
                String openId = object.optString("");
                String name = object.optString("name");
                // The icon URL is the openId placed between two decoded strings.
                String iconUrl = StringResources.decode(new byte[]{}, new byte[]{}) + openId + StringResources.decode(new byte[]{}, new byte[]{});
                toLogin(openId, name, iconUrl);
            }
        });
    }

    private void initUi() {
        // Only afterTextChanged does anything, so the button background is refreshed once per edit
        // with the final text.
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });

        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });

        // Hide the top area while the soft keyboard takes up the screen
        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measures how much of the root view lies below the visible window frame. For
                // example, a root height of 1920 with a visible bottom of 1100 gives 820, which is
                // above 200, so the top area is hidden. A bottom of 1920 gives 0, and the top area
                // shows.
                Rect r = new Rect();
                ll_in.getWindowVisibleDisplayFrame(r);
                int screenHeight = ll_in.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference <= 200) {
                    ll_top_viw.setVisibility(View.VISIBLE);
                } else {
                    ll_top_viw.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Must run after setContentView, because it looks up every view. It wires the views first and
     * then calls the setup helpers in order.
     */
    private void initView() {
        iv_guide = findViewById(R.id.dhIL);
        iv_guide.setMyImageDrawable(2);
        tv_from_buy = findViewById(R.id.dMSf);
        ll_login_fb = findViewById(R.id.dmVu);
        tv_introduce_policy = findViewById(R.id.dlsX);
        ll_login_google = findViewById(R.id.dDcr);
        scroll_view = findViewById(R.id.dcly);
        ll_in = findViewById(R.id.daPQ);
        ll_top_viw = findViewById(R.id.dnAd);
        iv_back = findViewById(R.id.deOD);
        et_account = findViewById(R.id.dgap);
        tv_email_title = findViewById(R.id.dbTJ);
        tv_phone_title = findViewById(R.id.dDzU);
        tv_account_inputErrorState = findViewById(R.id.djJe);
        cb_create_eyeShow = findViewById(R.id.dmeb);
        // Eye icon in its hidden-password state; onClick switches between this value and 99.
        cb_create_eyeShow.setMyImageDrawable(47);
        et_create_password = findViewById(R.id.dgZN);
        tv_createPassword_inputErrorState = findViewById(R.id.dGKo);
        tv_next = findViewById(R.id.dmOC);
        tv_account_tip = findViewById(R.id.dFsp);

        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        ll_login_fb.setOnClickListener(this);
        tv_email_title.setText(StringResources.getInstance().getString(596));
        tv_phone_title.setText(StringResources.getInstance().getString(1051));
        tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(523));
        // The countdown's onFinish calls the same method to put this label back.
        setNextTv();
        ((TextView) findViewById(R.id.djBW)).setText(StringResources.getInstance().getString(337));
        ll_login_google.setOnClickListener(this);
        et_account.setHint(StringResources.getInstance().getString(596));
        et_create_password.setHint(StringResources.getInstance().getString(676));

        initUi();
        // Runs after initUi has added the text watchers, so setting a prefilled email also
        // refreshes the next button's background.
        setRecoverData();
        setShowAccountTipUI();
        setShowPolicyServiceUI();
        initFacebookLogin();
        // TextUtils.equals accepts null, so a missing source simply leaves the banner hidden.
        if (TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringResources.getInstance().getString(875));
        }
    }

    /**
     * setCompoundDrawables does not size the drawable, so its bounds are set to its minimum size
     * first. The fourth argument is the bottom slot, so the drawable sits under the field.
     */
    private void setEmailCursor() {
        Drawable email_drawableLeft = getResources().getDrawable(R.drawable.a16logging_default);
        email_drawableLeft.setBounds(0, 0, email_drawableLeft.getMinimumWidth(), email_drawableLeft.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, email_drawableLeft);
    }

    /**
     * Same as setEmailCursor, but with the error drawable.
     */
    private void setEmailErrorCursor() {
        Drawable email_drawableLeft = getResources().getDrawable(R.drawable.s25windings_limited);
        email_drawableLeft.setBounds(0, 0, email_drawableLeft.getMinimumWidth(), email_drawableLeft.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, email_drawableLeft);
    }

    /**
     * Default next-button label (856). The countdown reuses this string and adds the seconds left.
     */
    private void setNextTv() {
        tv_next.setText(StringResources.getInstance().getString(856));
    }

    /**
     * Password-field version of setEmailCursor, placing the normal drawable at the bottom.
     */
    private void setPWDCursor() {
        Drawable pwd_drawableLeft = getResources().getDrawable(R.drawable.a16logging_default);
        pwd_drawableLeft.setBounds(0, 0, pwd_drawableLeft.getMinimumWidth(), pwd_drawableLeft.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, pwd_drawableLeft);
    }

    /**
     * Password-field version of setEmailErrorCursor.
     */
    private void setPWDErrorCursor() {
        Drawable pwd_drawableLeft = getResources().getDrawable(R.drawable.s25windings_limited);
        pwd_drawableLeft.setBounds(0, 0, pwd_drawableLeft.getMinimumWidth(), pwd_drawableLeft.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, pwd_drawableLeft);
    }

    /**
     * Password visibility flag flipped by the eye view. It starts false, meaning the password is
     * masked.
     */
    boolean isChecked;

    /**
     * A null or empty email leaves the field unchanged. Otherwise the cursor moves to the end of
     * the prefilled text.
     */
    private void setRecoverData() {
        if (!TextUtils.isEmpty(emailAccountStr)) {
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }
    }

    /**
     * Email and password are checked separately, so both error messages can show at once, and each
     * failing check reports its own register event. Navigation happens only when the email passed
     * and the password is valid.
     */
    private void setSendCode() {
        boolean emailPass = false;
        boolean emailNull = false;
        emailAccountStr = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(emailAccountStr)) {
            emailNull = false;
            setEmailErrorCursor();
            tv_account_inputErrorState.setText(StringResources.getInstance().getString(521));
            EventReporter.reportRegisterAction(msource, 2, "1", "2", StringResources.decode(new byte[]{}, new byte[]{}));
        } else if (InputValidator.isValidEmail(emailAccountStr)) {
            emailPass = true;
            tv_account_inputErrorState.setText("");
        } else {
            emailNull = false;
            setEmailErrorCursor();
            tv_account_inputErrorState.setText(StringResources.getInstance().getString(536));
            EventReporter.reportRegisterAction(msource, 2, "1", "2", StringResources.decode(new byte[]{}, new byte[]{}));
        }
        // The trimmed password is what gets validated and passed on, so leading and trailing
        // spaces are never sent.
        String pwd = et_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            setPWDErrorCursor();
            tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(524));
            tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acf));
            EventReporter.reportRegisterAction(msource, 2, "1", "2", StringResources.decode(new byte[]{}, new byte[]{}));
        } else if (!InputValidator.isValidPassword(pwd)) {
            setPWDErrorCursor();
            tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(523));
            tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acf));
            EventReporter.reportRegisterAction(msource, 2, "1", "2", StringResources.decode(new byte[]{}, new byte[]{}));
        } else {
            tv_createPassword_inputErrorState.setText("");
            setPWDCursor();
            // Both checks must pass. A valid password with a bad email only clears the password
            // error.
            if (emailPass) {
                // Starting the countdown disables next while VerifyCodeActivity opens, so further
                // taps in that time are ignored.
                countDownTimer.start();
                goSignUpVerifyPage(emailAccountStr, pwd);
            }
        }
    }

    /**
     * Builds the tip text with a tappable login link after it. LinkMovementMethod is needed for
     * the ClickableSpan to receive taps.
     */
    private void setShowAccountTipUI() {
        String tips = StringResources.getInstance().getString(627);
        String toLogin = StringResources.getInstance().getString(361);
        tv_account_tip.setText(tips + " ");
        SpannableString ss = new SpannableString(toLogin);
        // The span covers the whole login string, which is appended after the tip and a space.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventReporter.reportRegisterAction(msource, 5, "1", "", "");
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), msource);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aFW));
            }
        }, 0, toLogin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_account_tip.append(ss);
        tv_account_tip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the consent sentence: lead-in, privacy-policy link, joining word, and
     * terms-of-service link. Each link opens WebViewActivity with its URL from ConfigKeys.
     */
    private void setShowPolicyServiceUI() {
        String byClicket = StringResources.getInstance().getString(694);
        String privacyPolicy = StringResources.getInstance().getString(693);
        String and = StringResources.getInstance().getString(692);
        String termsOfService = StringResources.getInstance().getString(691);
        String and_self = StringResources.getInstance().getString(690);
        tv_introduce_policy.setText(byClicket + " ");
        SpannableString ss2 = new SpannableString(privacyPolicy);
        ss2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.PRIVACY_POLICY_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aFW));
            }
        }, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(ss2);
        tv_introduce_policy.append(" " + and + " ");
        SpannableString ss3 = new SpannableString(termsOfService);
        ss3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.TERMS_OF_SERVICE_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aFW));
            }
        }, 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(ss3);

        // The closing and_self text is appended only when the check on string 633 passes.
        if ("".equalsIgnoreCase(StringResources.getInstance().getString(633))) {
            tv_introduce_policy.append(" " + and_self);
        }
        // Without this movement method the two spans would show but would not respond to taps.
        tv_introduce_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Runs for 6000 ms with a tick each 1000 ms. Each tick disables next, greys its text and shows
     * the label with whole seconds left; integer division truncates, so 4500 ms shows "(4)".
     * onFinish re-enables the button and restores the label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String str = StringResources.getInstance().getString(856);
            tv_next.setEnabled(false);
            tv_next.setTextColor(getResources().getColor(R.color.abF));
            tv_next.setText("" + str + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tv_next.setEnabled(true);
            tv_next.setTextColor(getResources().getColor(R.color.aAn));
            setNextTv();
        }
    };

    @Override
    protected void configTheme(io.github.leonhover.theme.a manager) {

    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void setViewText() {

    }

    /**
     * Every result goes to the Facebook callback manager first. The request-code check then
     * separates the Google result. A null Google account only dismisses the progress dialog. An
     * exception from toLogin is reported as a Google failure and shown as a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == requestCode_google) {
            GoogleSignInAccount account = googleLoginUtils.getAccountFromIntent(data);
            if (account != null) {
                try {
                    dismissProgressDialog();
                    toLogin(account);
                    EventReporter.reportThirdPartyLogin("1", "1", "");
                } catch (Exception e) {
                    EventReporter.reportThirdPartyLogin("1", "2", e.getMessage());
                    ToastUtils.show(e.getMessage());
                }
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * The order matters. The layout must be set before the views are found, and the intent extras
     * and the Google helper must be read before initView uses them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        setContentView(R.layout.t14register_desc);
        msource = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        googleLoginUtils = com.talrarel.pro.util.GoogleSignInHelper.getInstance(this);
        initView();
    }


    /**
     * Reports the register screen as shown each time the activity resumes, not only on creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.reportRegisterShow(msource, "1");
    }

    /**
     * Cancelling stops the timer from changing tv_next after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Only the email is refreshed from the new intent; msource keeps the value read in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deOD:
                finish();
                break;
            case R.id.dmeb:
                // Flipping the flag switches between plain and masked text. The selection call
                // puts the cursor back at the end after the transformation changes.
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(99);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(47);
                }
                break;
            case R.id.dmOC:
                setSendCode();
                break;
            case R.id.dmVu:
                // The progress dialog shown here is dismissed by one of the Facebook listener
                // callbacks.
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.login();
                }
                EventReporter.reportRegisterAction(msource, 8, "1", "", "");
                break;
            case R.id.dDcr:
                showProgressDialog();
                // An existing Google session is signed out before a new sign-in starts. Both
                // branches fetch the helper again and start sign-in with requestCode_google; the
                // result arrives in onActivityResult.
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOutUser();
                    googleLoginUtils = com.talrarel.pro.util.GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                } else {
                    googleLoginUtils = com.talrarel.pro.util.GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                }
                EventReporter.reportRegisterAction(msource, 7, "1", "", "");
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog and then finishes this activity.
     */
    private void toLogin(GoogleSignInAccount account) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        dialog.show();
        finish();

    }

    /**
     * Facebook counterpart of the Google toLogin. It shows a loading dialog and then finishes this
     * activity; openId, name and iconUrl are not used in the body.
     */
    private void toLogin(String openId, String name, String iconUrl) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        dialog.show();
        finish();
    }
}
