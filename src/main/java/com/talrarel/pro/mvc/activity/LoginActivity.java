/*
 * Signs a user in by email and password, phone and password, Google, or Facebook, and then
 * completes the session. Each path calls ApiService. A success response whose data carries a uid
 * goes to getUserInfo, which fetches the profile, saves it in UserSession, finishes tracked
 * activities and posts login events on EventBus. The email and phone tabs share one login button.
 * Whichever tab view is selected decides which fields are read for button styling and which
 * validation runs. onCreate reads the intent extras that steer the banner, analytics, first tab
 * and prefilled email. It also fetches the country list once to preset a dial code, and that
 * cached list later feeds the country picker popup.
 */
package com.talrarel.pro.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity3;
import com.talrarel.pro.manager.ActivityStack;
import com.talrarel.pro.manager.InputValidator;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.ApiResponse2;
import com.talrarel.pro.data.bean.CountryCodeResponse;
import com.talrarel.pro.mvc.model.UserInfoResponse;
import com.talrarel.pro.ui.adapter.HistoryAdapter2;
import com.talrarel.pro.ui.dialogs.ForgetPasswordDialog;
import com.talrarel.pro.ui.dialogs.AccountExistDialog2;
import com.talrarel.pro.ui.popwindow.LoadingDialog;
import com.talrarel.pro.ui.popwindow.CenteredPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.FacebookLoginHelper;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.GoogleSignInHelper;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Listens for every tap on this screen through a single onClick switch. The fields hold the bound
 * views, the two show/hide password flags, the cached country list and the values read from the
 * launch intent.
 */
public class LoginActivity extends BaseActivity3 implements View.OnClickListener {
    private ThemeImageView iv_s_google;
    private LinearLayout ll_login_fb;
    private TextView tv_from_buy;
    private TextView tv_from_buy2;

    private LinearLayout ll_in;
    private LinearLayout ll_top_view;
    private ImageView iv_back;

    private EditText et_account, et_create_password;
    private TextView tv_account_inputErrorState, tv_createPassword_inputErrorState;
    private ThemeImageView cb_create_eyeShow;
    /**
     * Show/hide flag for the email tab's password field. false means masked, which matches the
     * drawable 335 set in initView; onClick flips it on each tap of the eye icon.
     */
    boolean isChecked;
    /**
     * Holds the email typed or passed in. It is set from the intent in onCreate and onNewIntent,
     * overwritten by setLogin and the forget-password tap, and later handed to AccountExistDialog2
     * when the email login returns 502.
     */
    private String emailAccountStr;

    private TextView tv_sign_up;
    private LinearLayout ll_login_google;

    /**
     * google登录请求码
     */
    private int requestCode_google = 101;


    /**
     * Created in initFacebookLogin. onActivityResult forwards every result to it, whatever the
     * request code, so the Facebook SDK can finish its own flow.
     */
    private CallbackManager callbackManager;
    private FacebookLoginHelper mFacebookLogin;
    /**
     * Fetched in onCreate and fetched again on each Google tap. onActivityResult uses it to turn
     * the returned Intent into an account.
     */
    private GoogleSignInHelper googleLoginUtils;

    /**
     * Source tag from the launch intent. It goes into every EventReporter call and into the SignUp
     * and PhoneLogin launches, and the values "8", "9" and "28" pick the banner shown in initView.
     */
    private String msource;
    /**
     * Tab preselection from the intent: "1" opens the email tab, "2" opens the phone tab, and
     * anything else keeps the email default without raising the keyboard.
     */
    private String mSelectType;
    /**
     * Launch mode from the intent, 0 when absent. Only the value 3 has an effect: getUserInfo then
     * posts LOGIN_SUCCESS_EXTRA in addition to LOGIN_SUCCESS.
     */
    private int mtype;
    /**
     * Intent extra key under which a stored email is read, both in onCreate and in onNewIntent.
     */
    public static final String EMAIL_ACCOUNT = StringResources.decode(new byte[]{},
            new byte[]{});

    private TextView tv_forgetPassword, tv_phone_forgetPassword;
    private TextView tv_login;
    private LinearLayout ly_phone_type;
    private LinearLayout ly_email_type;
    private View email_view, phone_view;
    private TextView tv_email_title, tv_phone_title;
    private View view_email_line, view_phone_line;
    private TextView tv_country_code;
    private EditText et_phone_account;
    private TextView tv_phone_account_inputErrorState;
    private EditText et_phone_create_password;
    private ThemeImageView cb_phone_create_eyeShow;
    private TextView tv_phone_createPassword_inputErrorState;
    /**
     * Country list cached after the first successful fetch. Each entry is a list of strings:
     * indexes 1 and 2 are searched, index 2 is shown, and index 3 is stored as the dial-code tag.
     */
    private CountryCodeResponse countryCodeBeans;
    /**
     * Same show/hide flag as isChecked, but for the phone tab's password field.
     */
    boolean isChecked2;

    /**
     * Filtered subset of the country list shown while the picker's search box holds text. It is
     * cleared when the popup opens and on every keystroke.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();

    @Override
    protected void configTheme(io.github.leonhover.theme.a config) {
        // Registers the app's theme styles on the supplied theme configuration.
        ThemeStore.registerThemeStyles(config);
        config.u(true);
    }

    /**
     * Gives the Google button its themed icon, drawable index 2 of ThemeImageView.
     */
    @Override
    protected void setViewText() {
        //设置google加号图标
        iv_s_google.setMyImageDrawable(2);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Must run after setContentView in onCreate, because findViewById looks only in the
        // current content view. Every listener and text setup below depends on these references.
        iv_s_google = (ThemeImageView) findViewById(R.id.dhIL);//google加号图片
        ll_login_fb = (LinearLayout) findViewById(R.id.dmVu);
        tv_from_buy = (TextView) findViewById(R.id.dMSf);
        tv_from_buy2 = (TextView) findViewById(R.id.deZg);
        ll_in = (LinearLayout) findViewById(R.id.daPQ);
        ll_top_view = (LinearLayout) findViewById(R.id.dKLV);
        iv_back = (ImageView) findViewById(R.id.deOD);

        et_account = (EditText) findViewById(R.id.dgap);
        tv_account_inputErrorState = (TextView) findViewById(R.id.djJe);

        cb_create_eyeShow = (ThemeImageView) findViewById(R.id.dmeb);

        tv_sign_up = (TextView) findViewById(R.id.dFNg);

        ll_login_google = (LinearLayout) findViewById(R.id.dDcr);
        et_create_password = (EditText) findViewById(R.id.dgZN);

        tv_createPassword_inputErrorState = (TextView) findViewById(R.id.dGKo);

        tv_forgetPassword = (TextView) findViewById(R.id.dhal);
        tv_phone_forgetPassword = (TextView) findViewById(R.id.dEdp);

        tv_login = (TextView) findViewById(R.id.dFrV);

        ly_phone_type = (LinearLayout) findViewById(R.id.deql);
        ly_email_type = (LinearLayout) findViewById(R.id.daMD);
        email_view = findViewById(R.id.dKbq);
        phone_view = findViewById(R.id.dLww);
        tv_email_title = (TextView) findViewById(R.id.dbTJ);
        tv_phone_title = (TextView) findViewById(R.id.dDzU);
        view_email_line = findViewById(R.id.dlwD);
        view_phone_line = findViewById(R.id.dcCd);
        tv_country_code = (TextView) findViewById(R.id.dbsQ);
        et_phone_account = (EditText) findViewById(R.id.dNcm);
        tv_phone_account_inputErrorState = (TextView) findViewById(R.id.dJrE);
        et_phone_create_password = (EditText) findViewById(R.id.dlVe);
        cb_phone_create_eyeShow = (ThemeImageView) findViewById(R.id.dbFG);
        tv_phone_createPassword_inputErrorState = (TextView) findViewById(R.id.dbWK);

        // Both eye icons start as drawable 335, the masked state. That matches isChecked and
        // isChecked2 being false, and onClick swaps to 326 when the text is shown.
        cb_phone_create_eyeShow.setMyImageDrawable(335);
        cb_create_eyeShow.setMyImageDrawable(335);

        // These two labels are hidden; the forget-password taps go through tv_forgetPassword and
        // tv_phone_forgetPassword instead.
        TextView tv_forget_pass=(TextView)findViewById(R.id.dmOC);
        TextView tv_phone_forget_pass=(TextView)findViewById(R.id.dlRT);
        tv_forget_pass.setVisibility(View.GONE);
        tv_phone_forget_pass.setVisibility(View.GONE);

        tv_email_title.setText(StringResources.getInstance().getString(596));
        tv_phone_title.setText(StringResources.getInstance().getString(1051));
        //点击事件
        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_phone_create_eyeShow.setOnClickListener(this);
        tv_forgetPassword.setOnClickListener(this);
        tv_phone_forgetPassword.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_login_google.setOnClickListener(this);
        ll_login_fb.setOnClickListener(this);
        ly_email_type.setOnClickListener(this);
        ly_phone_type.setOnClickListener(this);
        tv_country_code.setOnClickListener(this);
        tv_sign_up.setOnClickListener(this);

        // Selects the email tab by default. checkFillStatus and the login branch in onClick both
        // read isSelected, so this decides the active path unless onCreate switches tabs from
        // mSelectType.
        ly_email_type.setSelected(true);
        ly_phone_type.setSelected(false);

        email_view.setVisibility(View.VISIBLE);
        phone_view.setVisibility(View.GONE);

        tv_sign_up.setText(StringResources.getInstance().getString(324));
        // Draws the sign-up text underlined so it reads as a link.
        tv_sign_up.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_login.setText(StringResources.getInstance().getString(421));
        tv_forgetPassword.setText(StringResources.getInstance().getString(438));
        tv_phone_forgetPassword.setText(StringResources.getInstance().getString(438));

        TextView tv_by_login_in = (TextView) findViewById(R.id.djBW);
        tv_by_login_in.setText(StringResources.getInstance().getString(421));
        et_account.setHint(StringResources.getInstance().getString(596));
        et_create_password.setHint(StringResources.getInstance().getString(676));
        et_phone_account.setHint(StringResources.getInstance().getString(793));
        et_phone_create_password.setHint(StringResources.getInstance().getString(676));

        // Attaches the text watchers before setRecoverData fills et_account. Setting that text
        // therefore fires afterTextChanged, and the login button styling reflects the prefilled
        // email.
        initUi();
        setRecoverData();

        //根据来源显示提示
        if(TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")){
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringResources.getInstance().getString(875));
        }else if(TextUtils.equals(msource, "28")){
            tv_from_buy2.setVisibility(View.VISIBLE);
            tv_from_buy.setVisibility(View.GONE);
            tv_from_buy2.setText(StringResources.getInstance().getString(1305));
        }
    }

    /**
     * Wires live input feedback: four text watchers restyle the login button, and a global layout
     * listener hides the top area while the soft keyboard is up.
     */
    private void initUi() {
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the four watchers calls checkFillStatus, which reads only the selected
                // tab's fields. Typing in one tab's fields restyles the button from that same tab.
                checkFillStatus();
            }
        });
        et_phone_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });
        et_phone_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        //监听键盘
        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Estimates the keyboard height as root view height minus the bottom of the
                // visible window frame, in pixels. For example, root 2000 and visible bottom 1200
                // give 800, which is over 200, so the top view is hidden. A visible bottom of 1950
                // gives 50, so it is shown.
                Rect r = new Rect();
                ll_in.getWindowVisibleDisplayFrame(r);
                int screenHeight = ll_in.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference <= 200) {
                    ll_top_view.setVisibility(View.VISIBLE);//键盘收起时,显示
                } else {
                    ll_top_view.setVisibility(View.GONE);//输入时,隐藏
                }
            }
        });
    }

    /**
     * Only restyles the login button; it never disables it, so setLogin and setLoginPhone still
     * validate on tap. Text is trimmed first, so a field holding only spaces counts as empty and
     * gives the dim style.
     */
    private void checkFillStatus() {
        String pass = "";
        String accountName = "";
        if(ly_email_type.isSelected()){
            pass = et_create_password.getText().toString().trim();
            accountName = et_account.getText().toString().trim();
        }else{
            pass = et_phone_create_password.getText().toString().trim();
            accountName = et_phone_account.getText().toString().trim();
        }

        // Either field empty gives the hint-coloured image24 background. Both filled gives the
        // image26 background with colour aFm.
        if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(accountName)) {
            tv_login.setBackgroundResource(ResourceUtil.getAttrResId(this, R.attr.theme_m_change_image24));
            tv_login.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        } else {
            tv_login.setBackgroundResource(ResourceUtil.getAttrResId(this, R.attr.theme_m_change_image26));
            tv_login.setTextColor(ResourceUtil.getColor(R.color.aFm));
        }
    }

    /**
     * Google登录监听
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Runs in order: super first, then the Facebook callback manager for every result, then
        // the Google request code 101 check. A Facebook result therefore never reaches the Google
        // branch unless the codes collide.
        super.onActivityResult(requestCode, resultCode, data);

        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == requestCode_google) {
            GoogleSignInAccount acct = googleLoginUtils.getAccountFromIntent(data);
            // A null account means sign-in did not return a usable account. Only the progress
            // dialog raised in onClick is closed, and nothing is reported.
            if (acct != null) {
                try {
                    // Closes the dialog opened in onClick before toLogin opens its own
                    // LoadingDialog. An exception thrown by toLogin is reported with status "2"
                    // and its message is shown in a toast.
                    dismissProgressDialog();
                    toLogin(acct);
                    EventReporter.reportTripleText("1", "1", "");
                } catch (Exception e) {
                    EventReporter.reportTripleText("1", "2", e.getMessage());
                    ToastUtils.showShortToast(e.getMessage());
                }
            } else {
                dismissProgressDialog();
            }
        }
    }

    private void initFacebookLogin() {
        // Must run before the Facebook button is tapped, because onClick calls login only when
        // mFacebookLogin is non-null. onCreate calls this after initView. Every listener callback
        // first closes the progress dialog opened in onClick.
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLoginHelper(LoginActivity.this, callbackManager);
        mFacebookLogin.setListener(new FacebookLoginHelper.FacebookLoginListener() {
            @Override
            public void onMeSuccess(JSONObject object, GraphResponse response) {
                EventReporter.reportTripleText("2", "1", "");
                dismissProgressDialog();
                // The id, name and email are read with optString, which returns an empty string
                // instead of throwing when a key is missing.
                String userId = object.optString(StringResources.decode(new byte[]{},
                        new byte[]{}));
                String userName = object.optString(StringResources.decode(new byte[]{},
                        new byte[]{}));
                String userEmail = object.optString(StringResources.decode(new byte[]{},
                        new byte[]{}));
                // The avatar address is built by placing the user id between two decoded fixed
                // strings, then passed with the other fields to the four-argument toLogin.
                String portraitUri = StringResources.decode(new byte[]{},
                        new byte[]{})
                        + userId + StringResources.decode(new byte[]{},
                        new byte[]{});
                toLogin(userId, userName, portraitUri, userEmail);
            }

            @Override
            public void onMeError(JSONObject object, GraphResponse response) {
                // Graph-request failures and login failures are each reported with status "2" and
                // the error text, which is also shown in a toast.
                EventReporter.reportTripleText("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtils.showShortToast(response.toString());
            }

            @Override
            public void onLoginError(FacebookException error) {
                EventReporter.reportTripleText("2", "2", error.getMessage());
                dismissProgressDialog();
                ToastUtils.showShortToast(error.getMessage());
            }
        });
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Routes every click by view id. Each branch reports an event with msource where noted,
        // and only the login and tab branches touch the selection flags.
        switch (v.getId()) {

            case R.id.dDcr: //Google登录
                //登录之前需先进行登出
                showProgressDialog();
                // Both branches end the same way: fetch the helper again with getInstance and
                // start sign-in with requestCode_google. The result arrives in onActivityResult,
                // and the progress dialog stays up until then.
                if(googleLoginUtils.isSignedIn()){
                    googleLoginUtils.signOutUser();
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                }else{
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                }

                // Event id 7 is the Google tap, 8 the Facebook tap, 6 the email forget-password
                // tap, 10 the phone one and 5 sign-up. All are reported with msource.
                EventReporter.reportItemEvent(msource, 7, "2", "", "");
                break;
            case R.id.dmVu: //facebook登录
                // The progress dialog opened here is closed by one of the Facebook listener
                // callbacks set up in initFacebookLogin.
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.login();
                }
                EventReporter.reportItemEvent(msource, 8, "2", "", "");
                break;

            case R.id.dhal: //忘记密码
                EventReporter.reportItemEvent(msource, 6, "2", "", "");
                // Copies the current email text into emailAccountStr and into the dialog, so the
                // reset form starts prefilled.
                emailAccountStr = et_account.getText().toString().trim();
                ForgetPasswordDialog forgetPasswordDialog =
                        new ForgetPasswordDialog(context);
                forgetPasswordDialog.setEmail(emailAccountStr);
                forgetPasswordDialog.show();
                break;

            case R.id.dEdp: //phone-忘记密码(更换隐藏)
                EventReporter.reportItemEvent(msource, 10, "2", "", "");
                // On the phone tab, forget-password opens PhoneLoginActivity with the same msource
                // instead of a dialog.
                PhoneLoginActivity.startActivity(context,msource);
                break;

            case R.id.deOD: //cancle
                finish();
                break;
            case R.id.dFNg: //注册
                // Opens sign-up and passes msource under a decoded extra key, so the event source
                // follows the user to that screen.
                Intent intent = new Intent(context, SignUpActivity.class);
                intent.putExtra(StringResources.decode(new byte[]{},
                        new byte[]{}), msource);
                context.startActivity(intent);
                EventReporter.reportItemEvent(msource, 5, "2", "", "");
                break;
            case R.id.dFrV: //登录
                // The selected tab picks the validation path: setLoginPhone for phone, setLogin
                // otherwise.
                if(ly_phone_type.isSelected()){
                    setLoginPhone();
                }else {
                    setLogin();
                }

                break;
            case R.id.daMD:
                // Tab switches set both selection flags, which checkFillStatus and the login
                // branch read, and then update the titles, underline colours and visible form
                // through selectEditType.
                ly_email_type.setSelected(true);
                ly_phone_type.setSelected(false);
                selectEditType(1);
                break;
            case R.id.deql:
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
                break;
            case R.id.dbsQ:
                // Opens the country picker, using the cached list when present or fetching it
                // first.
                getCountryCode();
                break;

            case R.id.dmeb://密码输入框--眼睛(监听)
                // HideReturnsTransformationMethod shows plain text and
                // PasswordTransformationMethod masks it. The setSelection call puts the cursor
                // back at the end after the method is swapped, and the icon alternates between 326
                // (shown) and 335 (masked).
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(
                        isChecked ? HideReturnsTransformationMethod.getInstance()
                                : PasswordTransformationMethod.getInstance());
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(326);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(335);
                }
                break;
            case R.id.dbFG: //phone-密码输入框--眼睛(监听)
                // Same toggle as the email eye, but for the phone password field, with its own
                // flag isChecked2.
                isChecked2 = !isChecked2;
                et_phone_create_password.setTransformationMethod(
                        isChecked2 ? HideReturnsTransformationMethod.getInstance()
                                : PasswordTransformationMethod.getInstance());
                et_phone_create_password.setSelection(et_phone_create_password.length());
                if (isChecked2) {
                    cb_phone_create_eyeShow.setMyImageDrawable(326);
                } else {
                    cb_phone_create_eyeShow.setMyImageDrawable(335);
                }
                break;
        }
    }

    /**
     * 登录
     */
    private void setLogin() {
        // Clears all four error labels first, so only errors from this attempt stay visible. The
        // email and password checks run independently, so both labels can be filled in one tap;
        // for example, both fields empty set two labels and report two events before returning.
        correctUiState();
        emailAccountStr = et_account.getText().toString().trim();
        boolean canLogin = false;// 支持登录
        //判断空与不合法正则
        if (TextUtils.isEmpty(emailAccountStr)){
            tv_account_inputErrorState.setText(StringResources.getInstance().getString(521));
            tv_account_inputErrorState.setTextColor(App.getAppContext().getResources()
                    .getColor(R.color.acf));
            canLogin = false;
            EventReporter.reportItemEvent(msource, 2, "2", "2",
                    StringResources.decode
                    (new byte[]{},
                    new byte[]{}));
        }else{
            // A non-empty email passes only if InputValidator.isValidEmail accepts it. Otherwise
            // string 536 is shown in colour acf and a failure event is reported.
            if(InputValidator.isValidEmail(emailAccountStr)){
                canLogin = true;
                tv_account_inputErrorState.setText("");
            }else{
                tv_account_inputErrorState.setText(StringResources.getInstance().getString(536));
                tv_account_inputErrorState.setTextColor(App.getAppContext().getResources()
                        .getColor(R.color.acf));
                canLogin = false;
                EventReporter.reportItemEvent(msource, 2, "2", "2",
                        StringResources.decode
                        (new byte[]{},
                                new byte[]{}));
            }
        }
        String pass = et_create_password.getText().toString().trim();

        // The password check runs after the email check and can only turn canLogin false. A valid
        // email with an empty password therefore still stops here.
        if (TextUtils.isEmpty(pass)) {
            canLogin = false;
            tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(524));
            tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources()
                    .getColor(R.color.acf));
            EventReporter.reportItemEvent(msource, 2, "2", "2",
                    StringResources.decode
                    (new byte[]{},
                            new byte[]{}));
        }

        if (!canLogin) {
            return;
        }
        // Sends the email through the two-argument toLogin overload, whose first parameter is
        // named phoneNumber.
        toLogin(emailAccountStr, pass);
    }
    /**
     * 手机号登录
     */
    private void setLoginPhone() {
        // Mirrors setLogin for the phone tab. The number is only checked for being non-empty;
        // there is no format check.
        correctUiState();

        boolean canLogin = false;// 支持登录
        String phoneNumber= et_phone_account.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)){
            tv_phone_account_inputErrorState.setText(StringResources.getInstance().getString(1052));
            tv_phone_account_inputErrorState.setTextColor(App.getAppContext().getResources()
                    .getColor(R.color.acf));
            canLogin = false;
            EventReporter.reportItemEvent(msource, 2, "2", "2",
                    StringResources.decode
                            (new byte[]{},
                                    new byte[]{}));
        }else{
            canLogin = true;
            tv_phone_account_inputErrorState.setText("");
        }

        String pass = et_phone_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            canLogin = false;
            tv_phone_createPassword_inputErrorState.setText(StringResources.getInstance().getString(524));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources()
                    .getColor(R.color.acf));
            EventReporter.reportItemEvent(msource, 2, "2", "2",
                    StringResources.decode
                            (new byte[]{},
                                    new byte[]{}));
        }

        if (!canLogin) {
            return;
        }
        // The tag holds the dial code, set by getCountryCode2 when the locale matches or by a
        // picker choice. With no tag, the picker opens and this attempt ends, so the user must tap
        // login again.
        if (tv_country_code.getTag() == null) {
            getCountryCode();
            return;
        }

        // The tag and the number are joined with no separator; for example, tag "86" and number
        // "123" give "86123". That full string is what the server receives.
        phoneNumber = tv_country_code.getTag()+phoneNumber;
        toLoginPhone(phoneNumber, pass);
    }

    /**
     * 恢复保留数据
     * 1.取意图值
     * 2.赋给edittext
     */
    private void setRecoverData() {
        // Writes only when a value is present, so a missing or empty extra leaves the field as it
        // is. The cursor is moved to the end of the restored text. It is called from initView and
        // from onNewIntent.
        if (!TextUtils.isEmpty(emailAccountStr)) {//----恢复保留的邮箱地址
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }
    }

    /**
     * facebook使用的跳转登录
     *
     * @param fbId     (用户Id)
     * @param userName (用户名)
     * @param fbNumber (头像地址)
     * @param userEmail
     */
    private void toLogin(String fbId, String userName, String fbNumber, String userEmail) {
        // Each login call owns a LoadingDialog that both StatusListener callbacks close, separate
        // from the one opened by showProgressDialog.
        LoadingDialog progressDialog = new LoadingDialog(context);
        progressDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        progressDialog.show();
        // The fifth argument is 2 on this Facebook path and 1 on the Google path. The Facebook id,
        // avatar address and name fill the later slots, and the password-related slots are empty
        // strings.
        ApiService.submitFullRecord(2, userEmail, "", "", 2, fbId, fbNumber, userName,
                        new StatusListener() {
                            @Override
                            public void onCodeReceived(int code, String message) {
                                dismissProgressDialog(progressDialog);
                                // Code -2 shows string 334. Any other error code only closes the
                                // dialog.
                                if (code == -2) {
                                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                                }

                            }

                            @Override
                            public void onMessageReceived(int code, String message) {
                                dismissProgressDialog(progressDialog);
                                ApiResponse2 bean = JsonUtils.fromJson2(message, ApiResponse2.class);
                                // Non-null data carries the uid that getUserInfo needs. Social
                                // logins pass type "1", and password logins pass "2".
                                if(bean.data != null){
                                    getUserInfo(bean,"1");
                                }else{
                                    ToastUtils.showShortToast(StringResources.decode
                                            (new byte[]{},
                                            new byte[]{}));
                                }

                            }
                        });
    }

    private void toLogin(String phoneNumber, String psw) {
        LoadingDialog progressDialog = new LoadingDialog(context);
        progressDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        progressDialog.show();
        // Email and password login. Error codes map to UI as follows: 502 opens
        // AccountExistDialog2 in mode 0, 503 marks the password with string 684, -2 shows string
        // 334, and anything else is only reported with the server message.
        ApiService.submitRecordQuery(2, phoneNumber, psw, 0, "", new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                dismissProgressDialog(progressDialog);
                if (code ==502) {
                    EventReporter.reportItemEvent(msource, 2, "2", "2",
                            StringResources.decode(new byte[]{},
                                    new byte[]{}));
                    tv_account_inputErrorState.setText("");
                    AccountExistDialog2 accountExistDialog2=new AccountExistDialog2(context,msource,0);
                    // Uses the emailAccountStr field, which setLogin set from the input just
                    // before this call.
                    accountExistDialog2.setAccount(emailAccountStr);
                    accountExistDialog2.show();
                }else if(code ==503) {
                    EventReporter.reportItemEvent(msource, 2, "2", "2",
                            StringResources.decode
                                    (new byte[]{},
                                            new byte[]{}));
                    tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(684));
                    tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources()
                            .getColor(R.color.acf));
                }else if (code == -2) {
                    EventReporter.reportItemEvent(msource, 2, "2", "2",
                            StringResources.decode
                                    (new byte[]{},
                                            new byte[]{}));
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }else{
                    EventReporter.reportItemEvent(msource, 2, "2", "2",message);
                }
            }

            @Override
            public void onMessageReceived(int code, String message) {
                dismissProgressDialog(progressDialog);
                // On success, any error labels left from an earlier attempt are cleared before the
                // profile fetch.
                correctUiState();
                ApiResponse2 bean = JsonUtils.fromJson2(message, ApiResponse2.class);
                if(bean.data != null){
                    EventReporter.reportItemEvent(msource, 2, "2", "1", "success");
                    getUserInfo(bean,"2");
                }else{
                    ToastUtils.showShortToast(StringResources.decode
                            (new byte[]{},
                                    new byte[]{}));
                }

            }
        });
    }

    /**
     * 手机号跳转登录
     */
    private void toLoginPhone(String phoneNumber, String psw) {
        LoadingDialog progressDialog = new LoadingDialog(context);
        progressDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        progressDialog.show();
        // Same protocol as the email login, with two differences. Errors land on the phone tab's
        // labels, and the 502 dialog is opened in mode 1 with the full dial-code-prefixed number.
        ApiService.submitRecordQuery(2, phoneNumber, psw, 0, "", new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                dismissProgressDialog(progressDialog);
                if (code ==502) {
                    EventReporter.reportItemEvent(msource, 2, "2", "2", "Email has not been registered!");
                    tv_account_inputErrorState.setText("");
                    AccountExistDialog2 accountExistDialog2=new AccountExistDialog2(context,msource,1);
                    accountExistDialog2.setAccount(phoneNumber);
                    accountExistDialog2.show();
                }else if(code ==503) {
                    EventReporter.reportItemEvent(msource, 2, "2", "2",
                            StringResources.decode
                                    (new byte[]{},
                                            new byte[]{}));
                    tv_phone_createPassword_inputErrorState.setText(StringResources.getInstance().getString(684));
                    tv_phone_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources()
                            .getColor(R.color.acf));
                }else if (code == -2) {
                    EventReporter.reportItemEvent(msource, 2, "2", "2",
                            StringResources.decode
                                    (new byte[]{},
                                            new byte[]{}));
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }else{
                    EventReporter.reportItemEvent(msource, 2, "2", "2",message);
                }
            }

            @Override
            public void onMessageReceived(int code, String message) {
                dismissProgressDialog(progressDialog);
                correctUiState();
                ApiResponse2 bean = JsonUtils.fromJson2(message, ApiResponse2.class);
                // A success event is reported before the profile fetch, just as on the email path.
                if(bean.data != null){
                    EventReporter.reportItemEvent(msource, 2, "2", "1",
                            StringResources.decode
                                    (new byte[]{},
                                            new byte[]{}));
                    getUserInfo(bean,"2");
                }else{
                    ToastUtils.showShortToast(StringResources.decode
                            (new byte[]{},
                                    new byte[]{}));
                }

            }
        });
    }

    /**
     * email, mobile 纠正UI状态
     */
    private void correctUiState() {
        //清空纠错状态
        tv_account_inputErrorState.setText("");
        //清空纠错状态
        tv_createPassword_inputErrorState.setText("");

        // Clears the labels of both tabs whatever tab is active. Their colours are left as set,
        // which does not show while the text is empty.
        tv_phone_account_inputErrorState.setText("");
        tv_phone_createPassword_inputErrorState.setText("");
    }

    private void setEmailCursor() {
        //设置输入框底部图片
        Drawable img_phone = getResources().getDrawable(R.drawable.a16logging_default);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first. The four helpers differ only in the drawable and the field it
        // goes under.
        img_phone.setBounds(0, 0, img_phone.getMinimumWidth(), img_phone.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, img_phone);
    }

    private void setEmailErrorCursor() {
        //设置输入框底部图片
        Drawable img_phone = getResources().getDrawable(R.drawable.s25windings_limited);
        img_phone.setBounds(0, 0, img_phone.getMinimumWidth(), img_phone.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, img_phone);
    }

    private void setPWDCursor() {
        //设置输入框底部图片
        Drawable img_lock = getResources().getDrawable(R.drawable.a16logging_default);
        img_lock.setBounds(0, 0, img_lock.getMinimumWidth(), img_lock.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, img_lock);
    }

    private void setPWDErrorCursor() {
        //设置输入框底部图片
        Drawable img_lock = getResources().getDrawable(R.drawable.s25windings_limited);
        img_lock.setBounds(0, 0, img_lock.getMinimumWidth(), img_lock.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, img_lock);
    }

    /**
     * Google登录成功-跳转
     *
     * @param acct
     */
    private void toLogin(GoogleSignInAccount acct) {

        LoadingDialog progressDialog = new LoadingDialog(context);
        progressDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        progressDialog.show();
        // Concatenating with an empty string turns the photo Uri into its text form for the API
        // call.
        String imgUrl = acct.getPhotoUrl() + "";
        // The account email fills both the second and the third slot, and provider 1 marks this as
        // the Google request. On success, the same getUserInfo step follows with type "1".
        ApiService.submitFullRecord(2, acct.getEmail(), acct.getEmail(), "", 1,
                acct.getId(), imgUrl, acct.getDisplayName(), new StatusListener() {
                    @Override
                    public void onCodeReceived(int code, String message) {

                        dismissProgressDialog(progressDialog);
                        if (code == -2) {
                            ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                        }

                    }

                    @Override
                    public void onMessageReceived(int code, String message) {
                        dismissProgressDialog(progressDialog);
                        ApiResponse2 bean = JsonUtils.fromJson2(message, ApiResponse2.class);
                        if(bean.data != null){
                            getUserInfo(bean,"1");
                        }else{
                            ToastUtils.showShortToast(StringResources.decode
                                    (new byte[]{},
                                    new byte[]{}));
                        }


                    }
                });

    }

    /**
     * 获取个人信息
     *
     */
    private void getUserInfo(ApiResponse2 bean2, String type) {
        // Second network step of every login. It requires bean2.data to be non-null, which each
        // caller checks before calling. The profile is fetched by the uid from the first response.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        loadingDialog.show();

        String userId = bean2.data.uid;
        String fav_plid = bean2.data.fav_plid;
        ApiService.fetchByName(userId, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                dismissProgressDialog(loadingDialog);
                if (code == -2) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }
            }

            @Override
            public void onMessageReceived(int code, String messageOld) {
                dismissProgressDialog(loadingDialog);
                UserInfoResponse bean = JsonUtils.fromJson2(messageOld,UserInfoResponse.class);
                if(bean.data != null){
                    // The login type is stored on the profile, and UserSession saves both
                    // responses together. msync "0" or "1" switches sync off or on, and any other
                    // value leaves the sync setting unchanged.
                    bean.data.logtype = type;
                    UserSession.saveLogin(bean2,bean.data);
                    if(TextUtils.equals(bean.data.msync, "0")){
                        UserSession.applySyncOff();
                    }else if(TextUtils.equals(bean.data.msync, "1")){
                        UserSession.applySyncOn();
                    }
                    // After the session is saved, the activities tracked by ActivityStack are
                    // finished, and LOGIN_SUCCESS is posted for listeners elsewhere in the app.
                    ActivityStack.finishTargetActivities();
                    EventBus.getInstance().post(ConfigKeys.LOGIN_SUCCESS);
                    if(mtype ==3){
                        EventBus.getInstance().post(ConfigKeys.LOGIN_SUCCESS_EXTRA);
                    }
                }else{
                    ToastUtils.showShortToast(StringResources.decode
                            (new byte[]{},
                            new byte[]{}));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view with msource on every resume, not only the first.
        EventReporter.reportPairThree(msource, "2");
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads only the email extra from the new intent; msource, mSelectType and mtype keep
        // their values from onCreate. Because setRecoverData skips empty values, an intent without
        // an email keeps the current field text.
        super.onNewIntent(intent);

        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen with ActivityStack. getUserInfo later asks ActivityStack to finish
        // its target activities.
        ActivityStack.push(this);
        setContentView(R.layout.c20meta_attributes);
        // The extras are read before initView, because initView uses msource for the banner and
        // emailAccountStr in setRecoverData.
        msource = getIntent().getStringExtra(StringResources.decode(new byte[]{},
                new byte[]{}));
        mSelectType = getIntent().getStringExtra(StringResources.decode(new byte[]{},
                new byte[]{}));
        mtype = getIntent().getIntExtra(StringResources.decode(new byte[]{},
                new byte[]{}), 0);
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        // Created before the views are bound, so the Google helper exists before any click can
        // reach onClick.
        googleLoginUtils = GoogleSignInHelper.getInstance(this);
        initView();
        initFacebookLogin();
        // Starts the asynchronous country-list fetch that presets the dial code and fills the
        // cache used by the picker.
        getCountryCode2();

        // Must follow initView, which already selected email by default. This block then switches
        // tabs and raises the keyboard on the matching account field.
        if(TextUtils.equals(mSelectType, "1")){
            ly_email_type.setSelected(true);
            ly_phone_type.setSelected(false);
            selectEditType(1);
            showKeyboard(et_account);
        }else if(TextUtils.equals(mSelectType, "2")){
            ly_email_type.setSelected(false);
            ly_phone_type.setSelected(true);
            selectEditType(2);
            showKeyboard(et_phone_account);
        }

    }

    /**
     * 1 shows the email form with the email title and underline in full text colour. Any other
     * value shows the phone form with the colours swapped. The selection flags are set by the
     * callers, not here.
     */
    private void selectEditType(int i) {
        if(i == 1){
            email_view.setVisibility(View.VISIBLE);
            phone_view.setVisibility(View.GONE);
            tv_email_title.setTextColor(ResourceUtil.getAttrColor(LoginActivity.this, R.attr.theme_m_text_color));
            view_email_line.setBackgroundColor(ResourceUtil.getAttrColor(LoginActivity.this, R.attr.theme_m_text_color));
            tv_phone_title.setTextColor(ResourceUtil.getAttrColor(LoginActivity.this, R.attr.theme_m_text_color_hint));
            view_phone_line.setBackgroundColor(ResourceUtil.getAttrColor(LoginActivity.this, R.attr.theme_m_text_color_hint));
        }else{
            email_view.setVisibility(View.GONE);
            phone_view.setVisibility(View.VISIBLE);
            tv_email_title.setTextColor(ResourceUtil.getAttrColor(LoginActivity.this, R.attr.theme_m_text_color_hint));
            view_email_line.setBackgroundColor(ResourceUtil.getAttrColor(LoginActivity.this, R.attr.theme_m_text_color_hint));
            tv_phone_title.setTextColor(ResourceUtil.getAttrColor(LoginActivity.this, R.attr.theme_m_text_color));
            view_phone_line.setBackgroundColor(ResourceUtil.getAttrColor(LoginActivity.this, R.attr.theme_m_text_color));
        }
    }

    /**
     * 获取国家列表
     */
    private void getCountryCode(){
        // Reuses the cached list when it has entries, skipping the network. Otherwise it fetches
        // the list, caches the parsed result and opens the picker with it. A fetch error shows the
        // server message in a toast.
        if (countryCodeBeans != null && countryCodeBeans.data!=null && countryCodeBeans.data.size()>0) {
            showDialog1(countryCodeBeans);
            return;
        }
        ApiService.fetchSimpleGet(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onMessageReceived(int code, String message) {
                countryCodeBeans = JsonUtils.fromJson2(message, CountryCodeResponse.class);
                showDialog1(countryCodeBeans);
            }
        });
    }

    private void getCountryCode2() {
        ApiService.fetchSimpleGet(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onMessageReceived(int code, String message) {
                // Caches the list so a later getCountryCode can skip the fetch. Each entry's index
                // 2 is compared case-insensitively with the locale's country. The loop does not
                // stop at a match, so the last matching entry sets the label and tag; for example,
                // locale "AB" and entry [.., .., "ab", "12"] give label "ab 12" and tag "12".
                countryCodeBeans = JsonUtils.fromJson2(message, CountryCodeResponse.class);
                String countryname = ScreenUtil.getCountry(ResourceUtil.getLocale());
                if (countryCodeBeans != null && countryCodeBeans.data!=null && countryCodeBeans.data.size()>0) {
                    for (List<String> countryCodeData : countryCodeBeans.data) {
                        String country_code = countryCodeData.get(2);
                        String country_num = countryCodeData.get(3);
                        //判断与当前国家是否一致
                        String countryType1 = country_code.toLowerCase();
                        String countryType2 = countryname.toLowerCase();
                        if (countryType1.equals(countryType2)) {
                            //初始化手机号码默认显示条目
                            tv_country_code.setText(country_code + " " + country_num);
                            tv_country_code.setTag(country_num);
                        }
                    }
                }
            }
        });
    }

    /**
     * 弹出国家列表
     */
    private void showDialog1(CountryCodeResponse countryCodeBeans) {
        // Clears the filtered list so results from a previous search do not carry into this popup.
        Countrydatas.clear();
        View inflate = LayoutInflater.from(this).inflate(R.layout.r14menu_sourly, null, false);
        CenteredPopup popup = new CenteredPopup(inflate, null);
        PopupWindow popupWindow = popup.getPopupWindow();
        //dialog布局显示的内容
        RecyclerView recycler_view = (RecyclerView) inflate.findViewById(R.id.diRQ);
        View ll = inflate.findViewById(R.id.dbxu);
        EditText edt_search = (EditText) inflate.findViewById(R.id.dABQ);
        ThemeImageView my_img_search = (ThemeImageView) inflate.findViewById(R.id.dNAr);

        my_img_search.setMyImageDrawable(265);
        edt_search.setHint(StringResources.getInstance().getString(1065));

        //设置layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);

        // The adapter starts with the full list. A tap sets the label to "index2 index3" and the
        // tag to index 3, just as getCountryCode2 does, and then dismisses the popup.
        HistoryAdapter2 historyAdapter = new HistoryAdapter2(this);
        historyAdapter.setDatas(countryCodeBeans.data);//设置资源
        historyAdapter.setItemClickLister(new HistoryAdapter2.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(List<String> msg) {
                tv_country_code.setText(msg.get(2) + " " + msg.get(3));
                tv_country_code.setTag(msg.get(3));
                popupWindow.dismiss();
            }
        });
        recycler_view.setAdapter(historyAdapter);//设置适配器

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each entry is tested in order against index 1, index 2 and index 3,
                // case-insensitively, and the first prefix match adds it and moves on, so an entry
                // is never added twice. The input must be strictly shorter than the field: for
                // field "Abc", typing "ab" matches, but "abc" does not match that field.
                Countrydatas.clear();
                String trim = editable.toString().trim();
                if(!TextUtils.isEmpty(trim)){
                    for(List<String> bean:countryCodeBeans.data){
                        String country_code = bean.get(1);
                        String cou = bean.get(2);
                        String cou_num = bean.get(3);

                        if(trim.length()<country_code.length()){
                            String name = country_code.substring(0, trim.length()).toLowerCase();
                            String input = trim.toLowerCase();
                            if(name.equals(input)){
                                Countrydatas.add(bean);
                                continue;
                            }
                        }

                        //国家简写
                        if(trim.length()<cou.length()){
                            String name = cou.substring(0, trim.length()).toLowerCase();
                            String input = trim.toLowerCase();
                            if(name.equals(input)){
                                Countrydatas.add(bean);
                                continue;
                            }
                        }

                        //跳过首字符比较
                        if(trim.length()<cou_num.length()){
                            String name = cou_num.substring(1, trim.length()+1).toLowerCase();
                            String input = trim.toLowerCase();
                            if(name.equals(input)){
                                Countrydatas.add(bean);
                                continue;
                            }
                        }
                    }

                    // Non-empty input swaps the adapter to the filtered list, and empty input
                    // restores the full cached list.
                    historyAdapter.setDatas(Countrydatas);//设置资源
                    historyAdapter.notifyDataSetChanged();
                }else{
                    Countrydatas.clear();
                    historyAdapter.setDatas(countryCodeBeans.data);
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });

        /**
         * 给外面添加监听事件
         */
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        /**
         * 给内部添加监听事件，相当于消耗了点击事件
         */
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
             * 显示键盘
             */
    public static void showKeyboard(final View v) {
            // Focuses the view at once, then asks for the soft keyboard 300 ms later through a
            // Handler bound to the calling thread's looper. The delay gives a just-created window
            // time to take focus, since showSoftInput may be ignored before that. The null check
            // covers a missing input method service.
            v.requestFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(v, 0);
                    }
                }
            }, 300);
        }

}
