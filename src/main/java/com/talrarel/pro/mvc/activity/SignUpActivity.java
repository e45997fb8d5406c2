/*
 * Lets a user start creating an account with an email or a phone number plus a password, or sign
 * in through Google or Facebook, on one screen whose two tabs swap between the email form and the
 * phone form. onCreate reads the launch mode, source and prefill values from the intent. initView
 * then wires the views, text watchers and links, and a country-code list is fetched in the
 * background to prefill the phone tab. The email path validates the input, asks the server to send
 * a code and opens the verification screen; the phone path validates, requests an SMS code and
 * hands off to the next page. Social sign-in results arrive in onActivityResult or the Facebook
 * listener, go to a record submit call, and then to a profile fetch that stores the session and
 * posts login events.
 */
package com.talrarel.pro.mvc.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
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
import com.talrarel.pro.network.ExtendedStatusListener;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.CountryCodeResponse;
import com.talrarel.pro.data.bean.SendCodeResponse;
import com.talrarel.pro.data.bean.ApiResponse2;
import com.talrarel.pro.mvc.model.UserInfo;
import com.talrarel.pro.mvc.model.UserInfoResponse;
import com.talrarel.pro.ui.adapter.HistoryAdapter2;
import com.talrarel.pro.ui.dialogs.AccountExistDialog;
import com.talrarel.pro.ui.popwindow.LoadingDialog;
import com.talrarel.pro.ui.popwindow.CenteredPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.FacebookLoginHelper;
import com.talrarel.pro.util.GoogleSignInHelper;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ThemeStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen controller for the sign-up page. Each clickable control registers this activity as its
 * listener, and onClick dispatches on the view id. Adding a button therefore needs both a
 * setOnClickListener call in initView and a new case in onClick.
 */
public class SignUpActivity extends BaseActivity3 implements View.OnClickListener {

    /**
     * Launch mode from the intent, default 0. Mode 3 selects the alternate layout and the
     * forced-login handling; modes 1 and 2 show the close button and a header text; any other
     * value shows the back arrow.
     */
    private int mtype;
    /**
     * Source tag from the intent. It is sent with the analytics events and forwarded to the login,
     * verification and next pages, so they report under the same source.
     */
    private String msource;
    private ImageView iv_back;
    private LinearLayout ll_in, ll_top_viw;
    private ScrollView scroll_view;
    private EditText et_account;

    private TextView tv_account_inputErrorState;
    private EditText et_create_password;
    private TextView tv_createPassword_inputErrorState;
    private TextView tv_next;
    /**
     * Holds the prefill value from the intent until setRecoverData applies it. Once setSendCode
     * runs, it holds the trimmed email typed by the user, and the account-exists dialog reads it
     * from here.
     */
    private String emailAccountStr;
    private ThemeImageView cb_create_eyeShow;
    private TextView tv_account_tip;

    /**
     * Intent extra key for the prefill account. onNewIntent reads it again so a reused instance
     * can be refilled.
     */
    public static final String EMAIL_ACCOUNT = StringResources.decrypt(new byte[]{}, new byte[]{});
    /**
     * Intent extra key for from_type, which sends the prefill value to the email field when 0 and
     * to the phone field for any other value.
     */
    public static final String TYPE_ACCOUNT = StringResources.decrypt(new byte[]{}, new byte[]{});
    /**
     * Visibility state of the email-tab password; false means masked, and the eye icon toggles it.
     */
    boolean isChecked;

    /**
     * Same toggle state for the phone-tab password, kept separately so each tab keeps its own
     * mode.
     */
    boolean isChecked2;
    private LinearLayout ly_phone_type;
    private LinearLayout ly_email_type;
    private View email_view, phone_view;
    private TextView tv_email_title, tv_phone_title;
    private View view_email_line, view_phone_line;
    /**
     * Read once in onCreate. onNewIntent does not refresh it, so a later prefill goes to whichever
     * tab the first intent chose.
     */
    private int from_type;
    private TextView tv_country_code, tv_phone_account_inputErrorState;
    private TextView tv_phone_next;
    private EditText et_phone_create_password;
    private ThemeImageView cb_phone_create_eyeShow;
    private TextView tv_phone_createPassword_inputErrorState;
    private EditText et_phone_account;
    private TextView toolbar_title;

    private TextView tv_introduce_policy, tv_from_buy, tv_from_buy2;
    private ThemeImageView iv_s_google;
    private LinearLayout ll_login_fb, ll_login_google;

    /**
     * Filtered country rows shown while the popup search box has text. The list is shared by every
     * popup opened, and it is cleared at each open and each keystroke before being refilled.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();

    @Override
    protected void configTheme(io.github.leonhover.theme.a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    private GoogleSignInHelper googleLoginUtils;
    /**
     * Request code passed to the Google sign-in flow. onActivityResult matches it to pick out the
     * Google result, while Facebook results are forwarded for every code.
     */
    private int requestCode_google = 1001;

    /**
     * Email-tab cooldown of 6 seconds in 1-second ticks, started only after the server accepts a
     * send-code request. While it runs, the next button is disabled and shows the remaining
     * seconds; when it ends, the button is re-enabled with its plain label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String str = StringResources.getInstance().getString(856);
            tv_next.setEnabled(false);
            // Integer division floors the remaining time, so 5400 ms shows (5) and 800 ms shows
            // (0).
            tv_next.setText(str + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tv_next.setEnabled(true);
            setNextTv();
        }
    };

    /**
     * Phone-tab cooldown of 60 seconds in 1-second ticks. getVCode starts it as soon as the
     * request is sent, before any reply, so the button stays locked whatever the reply is.
     */
    CountDownTimer countDownTimerPhone = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String str = StringResources.getInstance().getString(856);
            tv_phone_next.setEnabled(false);
            tv_phone_next.setText(str + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tv_phone_next.setEnabled(true);
            setNextTvPhone();
        }
    };
    /**
     * Cached country list. getCountryCode2 fills it at startup, and getCountryCode reuses it when
     * it has rows. Rows are read by index: index 2 is compared with the locale country, and index
     * 3 is shown and stored as the dial code.
     */
    private CountryCodeResponse countryCodeBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with ActivityStack; getUserInfo later calls
        // finishTargetActivities on that stack.
        ActivityStack.push(this);
        // The launch mode must be read before setContentView because it picks the layout. Both
        // layouts need every id that initView looks up, or the listener calls there fail on a null
        // view.
        mtype = getIntent().getIntExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
        if (mtype == 3) {
            setContentView(R.layout.u18tacitly_horizon);
        } else {
            setContentView(R.layout.t14register_desc);
        }

        // msource and the prefill extras are read after the layout is set but before initView.
        // initView needs them in initUi, setRecoverData and the source check at its end.
        msource = getIntent().getStringExtra(StringResources.decrypt(new byte[]{}, new byte[]{}));
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        from_type = getIntent().getIntExtra(TYPE_ACCOUNT, 0);
        // The Google helper is fetched here and fetched again on each Google button tap.
        googleLoginUtils = GoogleSignInHelper.getInstance(this);
        initView();
        // Background fetch whose only job is to prefill the phone tab's country code. If it fails
        // or no row matches the device locale, the code view has no tag, and setPhoneSeanCode
        // stops any phone submit.
        getCountryCode2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view on every resume, including returns from the verification and login
        // screens.
        EventReporter.reportPairThree(msource, "1");
    }

    /**
     * Looks up every view, sets default texts and listeners and shows the email tab first. It then
     * runs initUi, setRecoverData and the two link builders. Both eye icons start on drawable 335,
     * which matches the masked state of the password flags.
     */
    private void initView() {
        iv_s_google = findViewById(R.id.dhIL);
        tv_from_buy = findViewById(R.id.dMSf);
        tv_from_buy2 = findViewById(R.id.deZg);
        ll_login_fb = findViewById(R.id.dmVu);

        tv_introduce_policy = findViewById(R.id.dlsX);
        ll_login_google = findViewById(R.id.dDcr);
        scroll_view = (ScrollView) findViewById(R.id.dcly);
        ll_in = (LinearLayout) findViewById(R.id.daPQ);
        ll_top_viw = (LinearLayout) findViewById(R.id.dnAd);

        iv_back = (ImageView) findViewById(R.id.deOD);
        et_account = (EditText) findViewById(R.id.dgap);
        toolbar_title = (TextView) findViewById(R.id.djBW);

        tv_account_inputErrorState = (TextView) findViewById(R.id.djJe);
        cb_create_eyeShow = findViewById(R.id.dmeb);
        et_create_password = (EditText) findViewById(R.id.dgZN);
        tv_createPassword_inputErrorState = (TextView) findViewById(R.id.dGKo);
        tv_next = (TextView) findViewById(R.id.dmOC);
        tv_account_tip = (TextView) findViewById(R.id.dFsp);
        ly_phone_type = findViewById(R.id.deql);
        ly_email_type = findViewById(R.id.daMD);
        email_view = findViewById(R.id.dKbq);
        phone_view = findViewById(R.id.dLww);
        tv_email_title = findViewById(R.id.dbTJ);
        tv_phone_title = findViewById(R.id.dDzU);
        view_email_line = findViewById(R.id.dlwD);
        view_phone_line = findViewById(R.id.dcCd);

        // iv_close is declared near the end of the class but must be found here, before its
        // listener and selected state are set below.
        iv_close = findViewById(R.id.dBOH);

        tv_country_code = findViewById(R.id.dbsQ);
        tv_phone_next = findViewById(R.id.dlRT);
        et_phone_account = findViewById(R.id.dNcm);

        tv_phone_account_inputErrorState = findViewById(R.id.dJrE);
        et_phone_create_password = findViewById(R.id.dlVe);

        cb_phone_create_eyeShow = findViewById(R.id.dbFG);
        cb_phone_create_eyeShow.setMyImageDrawable(335);
        cb_create_eyeShow.setMyImageDrawable(335);
        tv_phone_createPassword_inputErrorState = findViewById(R.id.dbWK);

        tv_email_title.setText(StringResources.getInstance().getString(596));
        tv_phone_title.setText(StringResources.getInstance().getString(1051));

        iv_close.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_phone_create_eyeShow.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_phone_next.setOnClickListener(this);
        ll_login_fb.setOnClickListener(this);
        ly_email_type.setOnClickListener(this);
        ly_phone_type.setOnClickListener(this);
        tv_country_code.setOnClickListener(this);


        // The email tab is the default; setRecoverData may switch to the phone tab afterwards.
        ly_email_type.setSelected(true);
        ly_phone_type.setSelected(false);
        iv_close.setSelected(false);
        email_view.setVisibility(View.VISIBLE);
        phone_view.setVisibility(View.GONE);


        // Both password hint lines start with rule text 523, the same text correctUiState restores
        // after an error.
        tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(523));
        tv_phone_createPassword_inputErrorState.setText(StringResources.getInstance().getString(523));

        setNextTv();
        setNextTvPhone();

        // Same view id as the toolbar_title field found above; this local is used only to set the
        // title text.
        TextView toolbar_title = (TextView) findViewById(R.id.djBW);
        toolbar_title.setText(StringResources.getInstance().getString(337));

        ll_login_google.setOnClickListener(this);

        et_account.setHint(StringResources.getInstance().getString(596));
        et_phone_account.setHint(StringResources.getInstance().getString(793));
        et_create_password.setHint(StringResources.getInstance().getString(676));
        et_phone_create_password.setHint(StringResources.getInstance().getString(676));
        // Order matters here. initUi sets header visibility by mode and attaches the watchers.
        // setRecoverData may then switch tabs and fill a field, which fires those watchers. The
        // source check below overrides the visibility initUi set for tv_from_buy.
        initUi();
        setRecoverData();
        setShowAccountTipUI();
        setShowPolicyServiceUI();
        initFacebookLogin();

        // Sources 8 and 9 make tv_from_buy visible with text 875, overriding the GONE or INVISIBLE
        // state initUi just set.
        if (TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringResources.getInstance().getString(875));
        }
    }


    /**
     * Restyles the email next button without changing whether it is clickable; the real checks
     * happen in setSendCode. It shows the active background and fixed text color when both trimmed
     * fields are non-empty, and the dim style otherwise. For example, a password of only spaces
     * trims to empty and keeps the dim style.
     */
    private void checkFillStatus() {
        String usepsw = et_create_password.getText().toString().trim();
        String useremail = et_account.getText().toString().trim();
        if (!TextUtils.isEmpty(usepsw) && !TextUtils.isEmpty(useremail)) {
            tv_next.setBackgroundResource(ResourceUtil.getAttrResId(this, R.attr.theme_m_change_image26));
            tv_next.setTextColor(getResources().getColor(R.color.aFm));
        } else {
            tv_next.setBackgroundResource(ResourceUtil.getAttrResId(this, R.attr.theme_m_change_image24));
            tv_next.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        }
    }

    /**
     * Phone-tab counterpart of checkFillStatus, driven by the phone number and phone password
     * fields.
     */
    private void checkFillStatusPhone() {
        String usepsw = et_phone_create_password.getText().toString().trim();
        String phonenum = et_phone_account.getText().toString().trim();
        if (!TextUtils.isEmpty(usepsw) && !TextUtils.isEmpty(phonenum)) {
            tv_phone_next.setBackgroundResource(ResourceUtil.getAttrResId(this, R.attr.theme_m_change_image26));
            tv_phone_next.setTextColor(getResources().getColor(R.color.aFm));
        } else {
            tv_phone_next.setBackgroundResource(ResourceUtil.getAttrResId(this, R.attr.theme_m_change_image24));
            tv_phone_next.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        }
    }

    /**
     * Chooses the header controls by launch mode. It also attaches watchers that restyle the next
     * buttons on each edit and a layout listener that reacts to the keyboard.
     */
    private void initUi() {
        if (mtype == 1 || mtype == 2) {
            tv_from_buy2.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.GONE);
            tv_from_buy.setVisibility(View.GONE);

        } else if (mtype == 3) {
            tv_from_buy2.setVisibility(View.VISIBLE);
            // In mode 3, a stored forced-login flag of 1 hides the close button. onBackPressed
            // reads the same flag to ignore back presses, so neither control leaves the screen in
            // that state.
            if (TextUtils.equals(PreferenceUtils.getString2(App.getAppContext(), PrefKeys.FORCE_LOGIN, ""), "1")) {
                iv_close.setVisibility(View.GONE);

            } else {
                iv_close.setVisibility(View.VISIBLE);
            }
            iv_back.setVisibility(View.GONE);
            tv_from_buy.setVisibility(View.GONE);

        } else {
            tv_from_buy2.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            tv_from_buy.setVisibility(View.INVISIBLE);

        }

        // afterTextChanged fires after each edit, including setText calls from setRecoverData, so
        // a prefilled value restyles the button at once.
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });

        et_phone_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatusPhone();
            }
        });

        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });

        et_phone_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatusPhone();
            }
        });

        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Hide the top area while the soft keyboard is shown
                Rect r = new Rect();
                // r.bottom is the lowest visible pixel of the window. The gap to the root view
                // height is the part covered by the keyboard or the system bars.
                ll_in.getWindowVisibleDisplayFrame(r);
                int screenHeight = ll_in.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;

                // Example: a root height of 2000 with a visible bottom of 1900 gives 100, so the
                // top area shows. A keyboard that pushes the bottom up to 1100 gives 900 and hides
                // it. The limit of 200 is in pixels.
                if (heightDifference <= 200) {
                    ll_top_viw.setVisibility(View.VISIBLE);
                } else {
                    ll_top_viw.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 发送验证码
     */
    private void setSendCode() {
        // Validates both fields in one pass so each error label updates on the same tap. flag only
        // records a failure, and the request is sent only if both checks pass.
        boolean flag = true;
        emailAccountStr = et_account.getText().toString().trim();
        // An empty address and a malformed one each report a failure event with result 2. A tap
        // with two bad fields therefore sends two failure events.
        if (TextUtils.isEmpty(emailAccountStr)) {
            flag = false;
            tv_account_inputErrorState.setText(StringResources.getInstance().getString(521));
            EventReporter.reportItemEvent(msource, 2, "1", "2", StringResources.decrypt(new byte[]{}, new byte[]{}));
        } else if (!InputValidator.isValidEmail(emailAccountStr)) {
            flag = false;
            tv_account_inputErrorState.setText(StringResources.getInstance().getString(536));
            EventReporter.reportItemEvent(msource, 2, "1", "2", StringResources.decrypt(new byte[]{}, new byte[]{}));
        } else {
            tv_account_inputErrorState.setText("");
        }

        String password = et_create_password.getText().toString().trim();
        // A password error also switches the hint line to error color acf; correctUiState switches
        // it back to aaw after a server reply.
        if (TextUtils.isEmpty(password)) {
            flag = false;
            tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(524));
            tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acf));
            EventReporter.reportItemEvent(msource, 2, "1", "2", StringResources.decrypt(new byte[]{}, new byte[]{}));
        } else if (!InputValidator.isValidPassword(password)) {
            flag = false;
            tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(523));
            tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acf));
            EventReporter.reportItemEvent(msource, 2, "1", "2", StringResources.decrypt(new byte[]{}, new byte[]{}));
        } else {
            tv_createPassword_inputErrorState.setText("");
        }
        if (!flag) {
            return;
        } else {
            // Sends the trimmed email and the trimmed password, so leading or trailing spaces are
            // never submitted.
            toSendCode(emailAccountStr, password);
            return;
        }
    }

    /**
     * 发送短信验证码
     */
    private void setPhoneSeanCode() {
        // On the phone tab, the number is only tested for being non-empty, while the password gets
        // the same rules as on the email tab.
        boolean flag = true;
        String phone_num = et_phone_account.getText().toString().trim();
        if (TextUtils.isEmpty(phone_num)) {
            flag = false;
            EventReporter.reportItemEvent(msource, 9, "1", "2", StringResources.decrypt(new byte[]{}, new byte[]{}));
            tv_phone_account_inputErrorState.setText(StringResources.getInstance().getString(1052));
        } else {
            tv_phone_account_inputErrorState.setText("");
        }

        String password = et_phone_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            flag = false;
            tv_phone_createPassword_inputErrorState.setText(StringResources.getInstance().getString(524));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acf));
            EventReporter.reportItemEvent(msource, 9, "1", "2", StringResources.decrypt(new byte[]{}, new byte[]{}));
        } else if (!InputValidator.isValidPassword(password)) {
            flag = false;
            tv_phone_createPassword_inputErrorState.setText(StringResources.getInstance().getString(523));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.acf));
            EventReporter.reportItemEvent(msource, 9, "1", "2", StringResources.decrypt(new byte[]{}, new byte[]{}));
        } else {
            tv_phone_createPassword_inputErrorState.setText("");
        }
        if (!flag) {
            return;
        }

        // The dial code comes from the view's tag, set either by the locale match in
        // getCountryCode2 or by a popup pick. Without a tag nothing is sent; only a failure event
        // is reported and no message is shown.
        String country_code = (String) tv_country_code.getTag();
        if (!TextUtils.isEmpty(country_code)) {
            // The code and the number are joined with no separator, so a tag of 12 and a number of
            // 345 send 12345.
            getVCode(country_code + phone_num, password);
            EventReporter.reportItemEvent(msource, 9, "1", "0", StringResources.decrypt(new byte[]{}, new byte[]{}));
        } else {
            EventReporter.reportItemEvent(msource, 9, "1", "2", StringResources.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when a send-code reply arrives: it clears the email error and puts the password line
     * back to the rule text in the normal color.
     */
    private void correctUiState() {
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText(StringResources.getInstance().getString(523));
        tv_createPassword_inputErrorState.setTextColor(App.getAppContext().getResources().getColor(R.color.aaw));
    }

    /**
     * Restores the plain label 856. This is also the email cooldown's onFinish step, which would
     * otherwise leave the counter text showing.
     */
    private void setNextTv() {
        tv_next.setText(StringResources.getInstance().getString(856));
    }

    private void setNextTvPhone() {
        tv_phone_next.setText(StringResources.getInstance().getString(856));
    }

    /**
     * Sets the mode-dependent header texts. Mode 3 also hides the toolbar title and picks between
     * two texts using the same forced-login flag that initUi checks. tv_from_buy2, toolbar_title
     * and iv_s_google must already be found when this runs.
     */
    @Override
    protected void setViewText() {
        toolbar_title.setVisibility(View.VISIBLE);
        if (mtype == 1) {
            tv_from_buy2.setText(StringResources.getInstance().getString(1461));
        } else if (mtype == 2) {
            tv_from_buy2.setText(StringResources.getInstance().getString(1507));
        } else if (mtype == 3) {
            if (TextUtils.equals(PreferenceUtils.getString2(App.getAppContext(), PrefKeys.FORCE_LOGIN, ""), "1")) {
                tv_from_buy2.setText(StringResources.getInstance().getString(1558));
            } else {
                tv_from_buy2.setText(StringResources.getInstance().getString(1557));
            }
            toolbar_title.setVisibility(View.GONE);

        }
        iv_s_google.setMyImageDrawable(2);
    }

    /**
     * 去登录
     */
    private void toLogin(GoogleSignInAccount account) {
        // Google path: submits the record with login type 1, the email in both email fields, the
        // Google id, the photo URL as text and the display name. If the reply carries data, it
        // continues to getUserInfo.
        LoadingDialog submitLoadingDialog = new LoadingDialog(context);
        submitLoadingDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        submitLoadingDialog.show();
        ApiService.submitFullRecord(2, account.getEmail(), account.getEmail(), "", 1, account.getId(), account.getPhotoUrl() + "", account.getDisplayName(), new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                dismissProgressDialog(submitLoadingDialog);
                // Code -2 shows message 334; any other failure code only closes the dialog.
                if (code == -2) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }
            }

            @Override
            public void onMessageReceived(int code, String message) {
                dismissProgressDialog(submitLoadingDialog);
                // A reply without data shows an error toast and does not log in.
                ApiResponse2 apiResponse = JsonUtils.fromJson2(message, ApiResponse2.class);
                if (apiResponse.data != null) {
                    getUserInfo(apiResponse);
                } else {
                    //报错
                    ToastUtils.showShortToast(StringResources.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Facebook path: the same submit call with login type 2, the email passed once, and the id,
     * picture URL and name built in onMeSuccess.
     */
    private void toLogin(String id, String name, String pic, String email) {
        final LoadingDialog submitLoadingDialog = new LoadingDialog(context);
        submitLoadingDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        submitLoadingDialog.show();
        ApiService.submitFullRecord(2, email, "", "", 2, id, pic, name, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                dismissProgressDialog(submitLoadingDialog);
                if (code == -2) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }
            }

            @Override
            public void onMessageReceived(int code, String message) {
                dismissProgressDialog(submitLoadingDialog);
                ApiResponse2 apiResponse = JsonUtils.fromJson2(message, ApiResponse2.class);
                if (apiResponse.data != null) {
                    getUserInfo(apiResponse);
                } else {
                    ToastUtils.showShortToast(StringResources.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Second step of each social login: fetches the profile by uid, marks it logtype 1 and saves
     * it together with the first reply through UserSession. It then applies the server sync flag:
     * 0 turns sync off, 1 turns it on, and any other value leaves it unchanged.
     */
    private void getUserInfo(ApiResponse2 apiResponse) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        loadingDialog.show();
        String uid = apiResponse.data.uid;
        String fav_plid = apiResponse.data.fav_plid;
        ApiService.fetchByName(uid, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                dismissProgressDialog(loadingDialog);
                if (code == -2) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }
            }

            @Override
            public void onMessageReceived(int code, String message) {
                dismissProgressDialog(loadingDialog);
                // The profile comes from the reply's data field; when that is null, an error toast
                // shows and nothing is saved.
                UserInfo userinfo = JsonUtils.fromJson2(message, UserInfoResponse.class).data;
                if (userinfo != null) {
                    userinfo.logtype = "1";
                    UserSession.saveLogin(apiResponse, userinfo);
                    if (TextUtils.equals(userinfo.msync, "0")) {
                        UserSession.applySyncOff();

                    } else if (TextUtils.equals(userinfo.msync, "1")) {
                        UserSession.applySyncOn();
                    }

                    // Closes the activities tracked by ActivityStack, then broadcasts login
                    // success. Mode 3 also posts the forced-login event.
                    ActivityStack.finishTargetActivities();
                    EventBus.getInstance().post(ConfigKeys.EVENT_LOGIN_SUCCESS);
                    if (mtype == 3) {
                        EventBus.getInstance().post(ConfigKeys.EVENT_FORCED_LOGIN_SUCCESS);
                    }

                } else {
                    ToastUtils.showShortToast(StringResources.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });

    }

    /**
     * Asks the server to send a code to the email. The password is not sent here; it is only
     * carried forward to the verification page.
     */
    private void toSendCode(final String emial, final String pwd) {
        final LoadingDialog submitLoadingDialog = new LoadingDialog(context);
        submitLoadingDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        submitLoadingDialog.show();
        ApiService.fetchWithParam(emial, new ExtendedStatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                // On a failure code only the loading dialog closes; no message is shown.
                dismissProgressDialog(submitLoadingDialog);
            }

            @Override
            public void onMessageReceived(int code, String message) {
                dismissProgressDialog(submitLoadingDialog);
                correctUiState();
                SendCodeResponse sendCode = JsonUtils.fromJson2(message, SendCodeResponse.class);
                // Only status 200 starts the 6-second cooldown and opens the verification page;
                // any other status, or a reply that parses to null, gives an error toast.
                if (sendCode != null && sendCode.status == 200) {
                    EventReporter.reportItemEvent(msource, 2, "1", "1", StringResources.decrypt(new byte[]{}, new byte[]{}));
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    goSignUpVerifyPage(emial, pwd);
                } else {
                    ToastUtils.showShortToast(StringResources.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(int i, String s, String data) {
                dismissProgressDialog(submitLoadingDialog);
                // Code 502 reports a failure event and opens the account-exists dialog with the
                // email stored by setSendCode. Other codes here only close the dialog.
                if (i == 502) {//反馈 已经注册
                    EventReporter.reportItemEvent(msource, 2, "1", "2", StringResources.decrypt(new byte[]{}, new byte[]{}));
                    AccountExistDialog accountExistDialog = new AccountExistDialog(context, msource);
                    accountExistDialog.setEmail(emailAccountStr);
                    accountExistDialog.show();
                }
            }

        });
    }

    /**
     * Requests an SMS code for the full number, using the base class progress dialog. On success
     * it opens the next page through ActivityNavigator with the number, password, source and mode,
     * and shows a toast.
     */
    public void getVCode(String phone, String psd) {
        final String phoneStr = phone;
        this.showProgressDialog(0);
        if (countDownTimerPhone != null) {
            countDownTimerPhone.start();
        }
        ApiService.fetchByIdAndType(phone, 0, new ExtendedStatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                // A failure code shows and reports the server message, while the cooldown started
                // above keeps running.
                dismissProgressDialog();
                EventReporter.reportQuadEvent(4, msource, message, 2);
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onMessageReceived(int code, String message) {
                dismissProgressDialog();
                tv_phone_account_inputErrorState.setText("");
                ActivityNavigator.startChannelPage(SignUpActivity.this, phoneStr, psd, msource, mtype);
                ToastUtils.showShortToast(StringResources.decrypt(new byte[]{}, new byte[]{}));
                EventReporter.reportQuadEvent(4, msource, StringResources.decrypt(new byte[]{}, new byte[]{}), 2);
            }

            @Override
            public void onResponse(int i, String s, String data) {
                dismissProgressDialog();
                // The server's text goes straight into the phone error line and into the event.
                tv_phone_account_inputErrorState.setText(s);
                EventReporter.reportQuadEvent(4, msource, s, 2);
            }
        });
    }


    /**
     * Facebook helper and SDK callback manager. The manager must exist before login starts because
     * onActivityResult forwards results to it.
     */
    private FacebookLoginHelper mFacebookLogin;
    private CallbackManager callbackManager;

    /**
     * Created once from initView. Each of the three listener outcomes closes the progress dialog
     * opened by the Facebook button and reports an event with result 1 or 2.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLoginHelper(this, callbackManager);
        mFacebookLogin.setListener(new FacebookLoginHelper.FacebookLoginListener() {
            @Override
            public void onLoginError(FacebookException error) {
                EventReporter.reportTripleText("2", "2", error.getMessage());
                dismissProgressDialog();
                ToastUtils.showShortToast(error.getMessage());
            }

            @Override
            public void onMeError(JSONObject user, GraphResponse response) {
                EventReporter.reportTripleText("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtils.showShortToast(response.toString());
            }

            @Override
            public void onMeSuccess(JSONObject user, GraphResponse response) {
                EventReporter.reportTripleText("2", "1", "");
                dismissProgressDialog();
                // optString returns an empty string rather than null for a missing key, so absent
                // profile fields reach toLogin as empty text.
                String id = user.optString("");
                String name = user.optString("name");
                String email = user.optString(StringResources.decrypt(new byte[]{}, new byte[]{}));
                // The picture URL is built by placing the id between two fixed strings.
                String pic = StringResources.decrypt(new byte[]{}, new byte[]{}) + id + StringResources.decrypt(new byte[]{}, new byte[]{});

                toLogin(id, name, pic, email);
            }

        });
    }


    /**
     * Dispatches every click registered in initView by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.deOD:
                finish();
                break;

            case R.id.dlRT:

                setPhoneSeanCode();

                break;

            case R.id.dmOC:
                //发送邮箱

                setSendCode();


                break;
            case R.id.dBOH:
                EventReporter.reportItemEvent(msource, 13, "1", "", "");
                finish();
                break;

            case R.id.dmeb:
                // The flag is flipped before the method is chosen: true shows plain text and false
                // masks it.
                isChecked = !isChecked;

                this.et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

                // Places the caret at the end of the text after the switch.
                this.et_create_password.setSelection(this.et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(326);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(335);
                }
                break;

            case R.id.dmVu:
                // One of the Facebook listener callbacks closes the progress dialog opened here.
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.login();
                }
                EventReporter.reportItemEvent(msource, 8, "1", "", "");

                break;

            case R.id.dDcr:
                showProgressDialog();
                // An existing Google session is signed out first. The helper is then fetched again
                // and sign-in starts with requestCode_google, and onActivityResult closes the
                // dialog.
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOutUser();
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                } else {
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                }
                EventReporter.reportItemEvent(msource, 7, "1", "", "");

                break;

            case R.id.daMD:
                ly_email_type.setSelected(true);
                ly_phone_type.setSelected(false);
                // Tab switch: the selection states drive the tab backgrounds, and selectEditType
                // swaps the form and the colors. Text typed in the hidden tab is kept.
                selectEditType(1);
                break;
            case R.id.deql:
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
                break;
            case R.id.dbFG:
                isChecked2 = !isChecked2;

                this.et_phone_create_password.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

                this.et_phone_create_password.setSelection(this.et_phone_create_password.length());
                if (isChecked2) {
                    cb_phone_create_eyeShow.setMyImageDrawable(326);
                } else {
                    cb_phone_create_eyeShow.setMyImageDrawable(335);
                }
                break;

            case R.id.dbsQ:
                // Opens the country picker, fetching the list first only when no cached list has
                // rows.
                getCountryCode();
                break;
        }
    }

    /**
     * Reuses countryCodeBeans when it has rows. Otherwise it fetches the list, stores the parsed
     * result and shows it, so a later tap reuses it.
     */
    private void getCountryCode() {
        if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
            showDialog1(countryCodeBeans);
            return;
        }
        ApiService.fetchSimpleGet(new StatusListener() {
            @Override
            public void onCodeReceived(int i, String s) {
                ToastUtils.showShortToast(s);
            }

            @Override
            public void onMessageReceived(int i, String s) {
                countryCodeBeans = JsonUtils.fromJson2(s, CountryCodeResponse.class);
                showDialog1(countryCodeBeans);
            }
        });
    }

    /**
     * Startup fetch: stores the list and looks for a row whose index 2 equals the device locale
     * country, ignoring case. It shows that row's index 2 and 3 and stores index 3 as the tag read
     * by setPhoneSeanCode.
     */
    private void getCountryCode2() {
        ApiService.fetchSimpleGet(new StatusListener() {
            @Override
            public void onCodeReceived(int i, String s) {
                ToastUtils.showShortToast(s);
            }

            @Override
            public void onMessageReceived(int i, String s) {
                countryCodeBeans = JsonUtils.fromJson2(s, CountryCodeResponse.class);

                String country_code = ScreenUtil.getCountry(ResourceUtil.getLocale());

                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                    for (List<String> data : countryCodeBeans.data) {
                        // Every row is scanned with no break, so when several rows match, the last
                        // one wins. A row with fewer than four entries throws here.
                        if (data.get(2).toLowerCase().equals(country_code.toLowerCase())) {
                            tv_country_code.setText(data.get(2) + " " + data.get(3));
                            tv_country_code.setTag(data.get(3));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the searchable picker. The adapter starts with the full list, and a pick writes the
     * same text and tag as the locale prefill and then dismisses the popup.
     */
    private void showDialog1(CountryCodeResponse countryCodeResponse) {
        // Clears results left from an earlier popup so the new one starts unfiltered.
        Countrydatas.clear();
        View contentView = LayoutInflater.from(this).inflate(R.layout.r14menu_sourly, null);
        CenteredPopup lm = new CenteredPopup(contentView, null);
        PopupWindow popupWindow = lm.getPopupWindow();
        RecyclerView recyclerView = contentView.findViewById(R.id.diRQ);
        EditText et_search = contentView.findViewById(R.id.dABQ);
        View view_kong = contentView.findViewById(R.id.dbxu);
        ThemeImageView iv_delete = contentView.findViewById(R.id.dNAr);
        iv_delete.setMyImageDrawable(265);
        et_search.setHint(StringResources.getInstance().getString(1065));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter first gets the full list; searches later swap in the shared filtered list
        // and notify the adapter.
        HistoryAdapter2 adapter = new HistoryAdapter2(this);
        adapter.setDatas(countryCodeResponse.data);
        adapter.setItemClickLister(new HistoryAdapter2.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(List<String> data) {
                tv_country_code.setText(data.get(2) + " " + data.get(3));
                tv_country_code.setTag(data.get(3));
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {


                // Each keystroke rebuilds the filtered list from the full list, not from the
                // previous results, so deleting characters widens the match again.
                Countrydatas.clear();
                String searchText = s.toString().trim();
                if (!TextUtils.isEmpty(searchText)) {
                    for (List<String> countdatas : countryCodeResponse.data) {
                        String city = countdatas.get(1);
                        String country = countdatas.get(2);
                        String code = countdatas.get(3);
                        // A row matches if the query is a case-insensitive prefix of index 1 or
                        // index 2, or of index 3 from its second character on. The query must be
                        // strictly shorter than the field: ab matches abc but not ab, and for
                        // index 3 a query of 12 matches x12.
                        int searLen = searchText.length();
                        if (searLen < city.length() && city.substring(0, searLen).toLowerCase().equals(searchText.toLowerCase())) {
                            Countrydatas.add(countdatas);
                        } else if (searLen < country.length() && country.substring(0, searLen).toLowerCase().equals(searchText.toLowerCase())) {
                            Countrydatas.add(countdatas);
                        } else if (searLen < code.length() && code.substring(1, searLen + 1).toLowerCase().equals(searchText.toLowerCase())) {
                            // the dial code is matched without its leading character
                            Countrydatas.add(countdatas);
                        }
                    }
                    adapter.setDatas(Countrydatas);
                    adapter.notifyDataSetChanged();
                } else {
                    // An emptied box restores the full list.
                    Countrydatas.clear();
                    adapter.setDatas(countryCodeResponse.data);
                    adapter.notifyDataSetChanged();
                }


            }
        });


        // Taps on the popup's root view dismiss it. view_kong gets an empty click listener, so
        // taps on it are consumed instead of reaching the root and dismissing.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view_kong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }

    /**
     * A value of 1 shows the email form and highlights its title and underline; any other value
     * shows the phone form and swaps the highlight colors.
     */
    private void selectEditType(int i) {
        if (i == 1) {
            email_view.setVisibility(View.VISIBLE);
            phone_view.setVisibility(View.GONE);
            tv_email_title.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color));
            view_email_line.setBackgroundColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color));
            tv_phone_title.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
            view_phone_line.setBackgroundColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        } else {
            email_view.setVisibility(View.GONE);
            phone_view.setVisibility(View.VISIBLE);
            tv_email_title.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
            view_email_line.setBackgroundColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
            tv_phone_title.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color));
            view_phone_line.setBackgroundColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color));
        }
    }

    /**
     * 隐私政策
     */
    private void setShowPolicyServiceUI() {
        // Builds the agreement line: text 694, a link with text 693 to the user agreement page,
        // text 692, and a link with text 691 to the privacy page. Text 690 is added only when
        // string 633 is empty.
        String test00 = StringResources.getInstance().getString(694);
        String test01 = StringResources.getInstance().getString(693);
        String test02 = StringResources.getInstance().getString(692);
        String test03 = StringResources.getInstance().getString(691);
        String test04 = StringResources.getInstance().getString(690);

        tv_introduce_policy.setText(test00 + " ");
        String str1 = test01;
        SpannableString spanStr1 = new SpannableString(str1);

        // Each span covers its whole string and opens WebViewActivity with a fixed URL.
        // updateDrawState keeps the base link style but recolors it to aBE.
        spanStr1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.USER_AGREEMENT_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aBE));
            }
        }, 0, spanStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(spanStr1);
        tv_introduce_policy.append(" " + test02 + " ");

        String str2 = test03;
        SpannableString spanStr2 = new SpannableString(str2);

        spanStr2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.PRIVACY_POLICY_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aBE));
            }
        }, 0, spanStr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(spanStr2);
        if ("".equalsIgnoreCase(StringResources.getInstance().getString(633))) {
            tv_introduce_policy.append(" " + test04);
        }
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links render but do
        // nothing.
        tv_introduce_policy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Close button, found in initView. initUi shows it for modes 1 to 3 unless forced login is
     * set, and its click reports an event and finishes the activity.
     */
    private ThemeImageView iv_close;

    /**
     * Builds the existing-account line: text 627 followed by a link with text 361. The link
     * reports an event and opens LoginActivity with this screen's source and mode.
     */
    private void setShowAccountTipUI() {
        String test00 = StringResources.getInstance().getString(627);
        String test01 = StringResources.getInstance().getString(361);

        tv_account_tip.setText(test00 + " ");
        String str1 = test01;
        SpannableString spanStr1 = new SpannableString(str1);

        spanStr1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                EventReporter.reportItemEvent(msource, 5, "1", "", "");
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), msource);
                intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), mtype);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aBE));
            }
        }, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_account_tip.append(spanStr1);
        tv_account_tip.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * Applies the prefill value. With from_type 0 it fills the email field; otherwise it switches
     * to the phone tab and fills the phone field. The caret goes to the end in both cases, and an
     * empty or null value changes nothing.
     */
    private void setRecoverData() {
        if (!TextUtils.isEmpty(emailAccountStr)) {
            if (from_type == 0) {
                et_account.setText(emailAccountStr);
                et_account.setSelection(emailAccountStr.length());
            } else {
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
                et_phone_account.setText(emailAccountStr);
                et_phone_account.setSelection(emailAccountStr.length());

            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the prefill value is re-read; from_type, the mode and the source keep their values
        // from the first intent. If the new intent lacks the extra, the value is null and
        // setRecoverData leaves the fields as they are.
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();

    }

    /**
     * Opens the email verification page with the source, mode, email and password. This activity
     * is not finished, so it stays underneath.
     */
    private void goSignUpVerifyPage(final String emial, final String pwd) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), msource);
        intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), mtype);
        intent.putExtra(VerifyCodeActivity.EMAIL_ACCOUNT, emial);
        intent.putExtra(VerifyCodeActivity.EMAIL_PASSWARD, pwd);
        context.startActivity(intent);
    }

    /**
     * In mode 3 with the forced-login flag set to 1, back presses are ignored; in every other case
     * back behaves normally.
     */
    @Override
    public void onBackPressed() {

        if (mtype == 3) {
            if (!TextUtils.equals(PreferenceUtils.getString2(App.getAppContext(), PrefKeys.FORCE_LOGIN, ""), "1")) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            //facebook授权
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // For the Google request code: a parsed account closes the dialog and starts the record
        // submit, and an exception thrown while starting is reported and toasted. A null account
        // just closes the dialog.
        if (requestCode == requestCode_google) {
            GoogleSignInAccount account = googleLoginUtils.getAccountFromIntent(data);
            if (account != null) {
                try {
                    dismissProgressDialog();
                    toLogin(account);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops onTick and onFinish from touching the views after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimerPhone != null) {
            countDownTimerPhone.cancel();
        }
    }

}
