/*
 * Runs the code-verification step of sign-up in one of two modes, chosen in onCreate. Phone mode
 * is opened through startActivity with a phone number, password, source and type; email mode is
 * opened with the EMAIL_ACCOUNT and EMAIL_PASSWARD extras. Phone mode uses the bound views, runs a
 * 60-second resend countdown, enables submit once four characters are typed and sends the code
 * with submitRecordTwo. Email mode sets its own layout, looks up its views by hand and sends the
 * code with submitRecordQuery. A successful submit in either mode passes the login response to
 * getUserInfo, which fetches the user, saves the session and shows a name dialog; keeping the name
 * ends the flow, while a new name is pushed by submit(String) and reloaded by upUserInfo.
 */
package com.talrarel.pro.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity3;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.manager.ActivityStack;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.network.ExtendedStatusListener;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.ApiResponse2;
import com.talrarel.pro.data.bean.PushUserInfoResponse;
import com.talrarel.pro.data.event.EventItem;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.mvc.model.UserInfo;
import com.talrarel.pro.mvc.model.UserInfoResponse;
import com.talrarel.pro.ui.dialogs.AccountExistDialog;
import com.talrarel.pro.ui.popwindow.LoadingDialog;
import com.talrarel.pro.ui.dialogs.NameInputDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles clicks for the views of both layouts itself, so onClick switches on ids from the phone
 * and the email layouts together.
 */
public class VerifyCodeActivity extends BaseActivity3 implements View.OnClickListener {

    /**
     * Back button, filled by the binding class in phone mode and looked up again with findViewById
     * in email mode.
     */
    @BindView(R.id.deOD)
    public ImageView iv_back;
    /**
     * Set only by initView, so it stays null in phone mode.
     */
    private TextView tv_title;
    private TextView tv_verify_code_tips;
    /**
     * Source value for email mode and onResume, assigned only in the email branch of onCreate;
     * phone mode keeps its source in mSource.
     */
    private String msource;
    @BindView(R.id.dCXU)
    public TextView tv_finish;
    @BindView(R.id.dMRJ)
    public TextView tv_desc;
    @BindView(R.id.dFsI)
    public TextView tv_phone_num;
    @BindView(R.id.dKVi)
    public EditText et_code;
    @BindView(R.id.daBY)
    public TextView tv_recent;
    @BindView(R.id.dEpK)
    public TextView tv_error;
    @BindView(R.id.dIyq)
    public TextView tv_change;
    @BindView(R.id.dhdV)
    public TextView tv_bottom_desc;
    @BindView(R.id.dmEY)
    public TextView tv_bottom_login;
    /**
     * Phone number and password from the phone-mode intent. Both are sent with the code in
     * submit(), and pNum also drives getVCode and setViewText.
     */
    private String pNum;
    private String pWord;
    private String mSource;
    /**
     * Type from the intent, read with a default of 0 in both modes. When it equals 3, the end of
     * the name dialog also posts EVENT_SIGN_UP_DONE.
     */
    private int mtype;
    /**
     * Seconds left before a resend is allowed. countDown lowers it by one per tick and puts it
     * back to 60 when it reaches zero.
     */
    private int countDownTime = 60;

    // Intent extra keys for the account credentials
    public final static String EMAIL_ACCOUNT = StringResources.decode(new byte[]{}, new byte[]{});
    public final static String EMAIL_PASSWARD = StringResources.decode(new byte[]{}, new byte[]{});
    /**
     * Email and password from the email-mode intent. onNewIntent refreshes them, and
     * setVerifyAndSignUp sends them with the code.
     */
    private String emailAccountStr;
    private String emailPasswordStr;

    /**
     * Views of the email layout. They are assigned only in initView, so they are null in phone
     * mode.
     */
    private TextView tv_verify_tips1;
    private TextView tv_verify_tips2;
    private EditText et_verify_code;
    private ImageView iv_verify_code_clear;
    private ThemeImageView iv_verify_code_inputState;
    private TextView tv_verify_code_inputErrorState;
    private TextView tv_verify_code;

    // Ticks the resend button once per second until the countdown runs out.
    private void countDown() {
        // Each tick makes a new Handler on the calling thread and posts one delayed Runnable. That
        // Runnable calls countDown again, so the chain advances one step a second until it resets
        // or the activity is finishing.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the chain once the activity is finishing, so no later tick touches its
                // views.
                if (isFinishing()) {
                    return;
                }
                // Starting from 60, the label shows 59 after the first second and 0 after the
                // sixtieth. The tick after that takes the else branch, so the resend button is
                // usable again about 61 seconds after the start.
                if (countDownTime > 0) {
                    countDownTime--;
                    tv_recent.setText(StringResources.getInstance().getString(1057) + " " + countDownTime + "");
                    tv_recent.setClickable(false);
                    tv_recent.setTextColor(ResourceUtil.getAttrColor(VerifyCodeActivity.this, R.attr.theme_m_text_color_hint));
                    countDown();
                } else {
                    // Resets the counter so the next resend click starts a full 60-second wait,
                    // and restores the plain label and the normal color.
                    countDownTime = 60;
                    tv_recent.setClickable(true);
                    tv_recent.setText(StringResources.getInstance().getString(1057));
                    tv_recent.setTextColor(ResourceUtil.getAttrColor(VerifyCodeActivity.this, R.attr.theme_m_text_color3));
                }
            }
        }, 1000);
    }

    @Override
    protected void onThemeChangeType() {

    }

    /**
     * Shows its own loading dialog and fetches the user by the uid in the login response. On
     * success it saves the session from both the login response and the fetched user before the
     * name dialog opens. The save must come first because submit(String) later reads the user from
     * UserSession.
     */
    private void getUserInfo(ApiResponse2 apiResponse2) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        loadingDialog.show();
        String uid = apiResponse2.data.uid;
        String fav_plid = apiResponse2.data.fav_plid;
        ApiService.fetchByName(uid, new StatusListener() {
            @Override
            public void onMessageReceived(int code, String response) {
                dismissProgressDialog(loadingDialog);
                UserInfoResponse userInfoResponse = JsonUtils.fromJson2(response, UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                if (userInfo != null) {
                    // Marks the user with login type "2" before the session is stored.
                    userInfo.logtype = "2";
                    UserSession.saveSession(apiResponse2, userInfo);
                    // A msync of "0" turns sync off and "1" turns it on; any other value leaves
                    // the sync setting as it is.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        UserSession.applySyncOff();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        UserSession.applySyncOn();
                    }
                    showChangeUserNameDialog(userInfo);
                } else {
                    com.talrarel.pro.helper.ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCodeReceived(int code, String response) {
                dismissProgressDialog(loadingDialog);
                // Only code -2 shows a message; other error codes just close the dialog.
                if (code == -2) {
                    com.talrarel.pro.helper.ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }
            }
        });
    }

    /**
     * Offers the fetched name for editing. A non-empty name that differs from the current one goes
     * to submit(String). An empty or unchanged name ends the flow the same way as cancel: target
     * activities are finished, EVENT_USER_UPDATED is posted and, for type 3, EVENT_SIGN_UP_DONE is
     * posted as well.
     */
    private void showChangeUserNameDialog(UserInfo userInfo) {
        NameInputDialog changeUserNameDialog = new NameInputDialog(this);
        changeUserNameDialog.setDefaultName(userInfo.user_name);
        changeUserNameDialog.setCallback(new NameInputDialog.Listener() {
            @Override
            public void onConfirm(String name) {
                if (!TextUtils.isEmpty(name) && !TextUtils.equals(name, userInfo.user_name)) {
                    submit(name);
                } else {
                    ActivityStack.finishTargetActivities();
                    EventBus.getInstance().post(ConfigKeys.EVENT_USER_UPDATED);
                    if (mtype == 3) {
                        EventBus.getInstance().post(ConfigKeys.EVENT_SIGN_UP_DONE);
                    }
                }
            }

            @Override
            public void onCancel() {
                ActivityStack.finishTargetActivities();
                EventBus.getInstance().post(ConfigKeys.EVENT_USER_UPDATED);
                if (mtype == 3) {
                    EventBus.getInstance().post(ConfigKeys.EVENT_SIGN_UP_DONE);
                }
            }
        });
        changeUserNameDialog.show();
    }

    protected int getLayoutId() {
        return R.layout.s20trousseau_incense;
    }

    /**
     * Opens phone mode. The four extras are the ones onCreate reads back when EMAIL_ACCOUNT is
     * absent, and the type is read with getIntExtra, so an absent type becomes 0.
     */
    public static void startActivity(Context context, String phoneNum, String password, String source, int type) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), phoneNum);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), password);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }


    /**
     * Sends the phone number, password and trimmed code. A parsed response with data goes on to
     * getUserInfo. onResponse reports the failure with mSource, and for code 504 it shows the
     * error label in place of a toast.
     */
    private void submit() {
        showProgressDialog(0);
        // The finish button is clickable only after four characters are typed, so this check
        // catches input that is blank after trimming, such as four spaces.
        String vcode = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(vcode)) {
            return;
        }
        ApiService.submitRecordTwo(1, pNum, pWord, 0, vcode, new ExtendedStatusListener() {
            @Override
            public void onCodeReceived(int c, String msg) {
                dismissProgressDialog();
                com.talrarel.pro.helper.ToastUtils.showShortToast(msg);
            }

            @Override
            public void onMessageReceived(int c, String message) {
                dismissProgressDialog();
                // A body without data counts as a failure and only shows a toast, so getUserInfo
                // runs only when data is present.
                ApiResponse2 oldresponse = JsonUtils.fromJson2(message, ApiResponse2.class);
                if (oldresponse.data != null) {
                    getUserInfo(oldresponse);
                } else {
                    com.talrarel.pro.helper.ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(int code, String msg, String extra) {
                dismissProgressDialog();
                EventReporter.reportQuadEvent(1, mSource, msg, 2);
                // Code 504 shows the inline error label under the input, -2 shows a fixed string,
                // and every other code shows the server message.
                if (code == 501) {
                    com.talrarel.pro.helper.ToastUtils.showShortToast(msg);
                } else if (code == 504) {
                    tv_error.setVisibility(View.VISIBLE);
                } else if (code == -2) {
                    com.talrarel.pro.helper.ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                } else {
                    com.talrarel.pro.helper.ToastUtils.showShortToast(msg);
                }
            }
        });
    }

    @Override
    protected void configTheme(io.github.leonhover.theme.a theme) {
        ThemeStore.registerThemeStyles(theme);
        theme.u(true);
    }

    /**
     * Asks the server to send a new code to pNum. Every outcome closes the progress dialog, shows
     * a toast and reports event 4 with mSource.
     */
    public void getVCode() {
        showProgressDialog(0);
        ApiService.fetchByIdAndType(pNum, 0, new ExtendedStatusListener() {
            @Override
            public void onCodeReceived(int c, String msg) {
                dismissProgressDialog();
                EventReporter.reportQuadEvent(4, mSource, msg, 2);
                com.talrarel.pro.helper.ToastUtils.showShortToast(msg);
            }

            @Override
            public void onMessageReceived(int c, String message) {
                dismissProgressDialog();
                com.talrarel.pro.helper.ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
                EventReporter.reportQuadEvent(4, mSource, StringResources.decode(new byte[]{}, new byte[]{}), 2);
            }

            @Override
            public void onResponse(int code, String msg, String extra) {
                dismissProgressDialog();
                com.talrarel.pro.helper.ToastUtils.showShortToast(msg);
                EventReporter.reportQuadEvent(4, mSource, msg, 2);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids from both layouts share this switch. Each mode registers listeners only on its own
        // views, so phone-only ids are clicked only in phone mode and email ids only in email
        // mode.
        switch (v.getId()) {
            case R.id.deOD:
                finish();
                break;
            case R.id.diUM:
                et_verify_code.setText("");
                break;
            case R.id.djKz:
                setVerifyAndSignUp();
                break;
            case R.id.dCXU:
                // Hiding the error first clears a 504 label left from an earlier try before the
                // new request.
                tv_error.setVisibility(View.INVISIBLE);
                submit();
                break;
            case R.id.daBY:
                // Restarts the countdown before requesting a code, so the button turns unclickable
                // at the first tick while the request runs.
                tv_error.setVisibility(View.INVISIBLE);
                countDown();
                getVCode();
                break;
            // Reports event 3 and returns to the previous screen.
            case R.id.dIyq:
                EventReporter.reportQuadEvent(3, mSource, "", 2);
                finish();
                break;
            // Opens LoginActivity with an int extra of 0 and closes this screen, so back does not
            // return here.
            case R.id.dmEY:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
                startActivity(intent);
                EventReporter.reportQuadEvent(2, mSource, "", 2);
                finish();
                break;
        }
    }

    /**
     * Checks the email-mode input. An empty code shows the error icon and message, reports the
     * event and stops. Otherwise the stored email, the stored password and the code go to
     * toVerifyAndSignUp, whose second parameter takes the password.
     */
    private void setVerifyAndSignUp() {
        boolean canSignIn = true;
        iv_verify_code_inputState.setVisibility(View.VISIBLE);
        String verifyCode = et_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getContext(), R.drawable.b3register_percent));
            tv_verify_code_inputErrorState.setText(StringResources.getInstance().getString(850));
                    EventReporter.reportQuadEvent(1, msource, StringResources.decode(new byte[]{}, new byte[]{}), 1);
            canSignIn = false;
        }
        if (!canSignIn) {
            return;
        }
        toVerifyAndSignUp(emailAccountStr, emailPasswordStr, verifyCode);
    }

    /**
     * Called after a successful email submit to drop any error icon or message left from an
     * earlier try.
     */
    private void correctUiState() {
        iv_verify_code_inputState.setMyImageDrawable(104);
        tv_verify_code_inputErrorState.setText("");
    }

    /**
     * Sends the email, password and code with its own loading dialog. onMessageReceived is the
     * success path and continues to getUserInfo; onResponse handles server codes, and
     * onCodeReceived only closes the dialog.
     */
    private void toVerifyAndSignUp(String emailAdress, String inputCode, String verifyCode) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        loadingDialog.show();
        ApiService.submitRecordQuery(1, emailAdress, inputCode, 0, verifyCode, new ExtendedStatusListener() {
            @Override
            public void onResponse(int code, String message, String response) {
                dismissProgressDialog(loadingDialog);
                // Code 501 opens the account-exists dialog for this email. The app name and icon
                // are added only when the response parses to non-null data.
                if (code == 501) {
                    EventReporter.reportQuadEvent(1, msource, StringResources.decode(new byte[]{}, new byte[]{}), 1);
                    AccountExistDialog accountExistDialog = new AccountExistDialog(context, msource);
                    accountExistDialog.setEmail(emailAccountStr);
                    ApiResponse2 apiResponse2 = JsonUtils.fromJson2(response, ApiResponse2.class);
                    ApiResponse2.DataBean dataBean = apiResponse2.data;
                    if (dataBean != null) {
                        accountExistDialog.setAppInfo(dataBean.appname, dataBean.iconlink);
                    }
                    accountExistDialog.show();
                } else if (code == 504) {
                    iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getContext(), R.drawable.b3register_percent));
                    tv_verify_code_inputErrorState.setText(StringResources.getInstance().getString(841));
                    et_verify_code.setText("");
                } else if (code == -2) {
                    EventReporter.reportQuadEvent(1, msource, StringResources.decode(new byte[]{}, new byte[]{}), 1);
                    com.talrarel.pro.helper.ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                } else {
                    // Any other code reports the raw response text with msource and shows nothing
                    // to the user.
                    EventReporter.reportQuadEvent(1, msource, response, 1);
                }
            }

            @Override
            public void onMessageReceived(int code, String response) {
                EventReporter.reportQuadEvent(1, msource, StringResources.decode(new byte[]{}, new byte[]{}), 1);
                dismissProgressDialog(loadingDialog);
                correctUiState();
                ApiResponse2 apiResponse2 = JsonUtils.fromJson2(response, ApiResponse2.class);
                if (apiResponse2.data != null) {
                    getUserInfo(apiResponse2);
                } else {
                    com.talrarel.pro.helper.ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCodeReceived(int code, String response) {
                dismissProgressDialog(loadingDialog);
            }
        });
    }

    protected String pageName() {
        return null;
    }

    /**
     * Chooses the mode by the EMAIL_ACCOUNT extra. Phone mode reads its extras before
     * super.onCreate, then wires the bound views, reports the open event and starts the first
     * countdown at once. Email mode calls super.onCreate first, replaces the content with its own
     * layout and reads its extras before initView uses emailAccountStr.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Opened by startActivity (phone number and password) the intent carries no email account.
        if (getIntent().getStringExtra(EMAIL_ACCOUNT) == null) {
            pNum = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
            pWord = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
            mSource = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
            mtype = getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
            // initPhoneView runs after super.onCreate returns because it uses bound fields such as
            // iv_back and tv_finish.
            super.onCreate(savedInstanceState);
            ActivityStack.push(this);
            initPhoneView();
            EventReporter.reportStringIntEvent(mSource, 2);
            countDown();
            // Returning here keeps phone mode from running the email-mode setup below.
            return;
        }
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        // Replaces the content with the email layout, so the views used afterwards come from
        // findViewById in initView.
        setContentView(R.layout.m20screen_colour);
        msource = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        mtype = getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
        Intent intent = getIntent();
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
        initView();
    }

    /**
     * Registers the phone-mode clicks and starts the finish button disabled and grey. The watcher
     * below turns it on and off as the code changes.
     */
    private void initPhoneView() {
        iv_back.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_recent.setOnClickListener(this);
        tv_bottom_login.setOnClickListener(this);
        tv_finish.setClickable(false);
        tv_finish.setBackgroundResource(ResourceUtil.getAttrResId(this, R.attr.theme_m_change_image24));
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on each edit. The error label hides, and the button is on only for four or more
            // characters, so "123" keeps it off and "1234" turns it on.
            @Override
            public void afterTextChanged(Editable s) {
                tv_error.setVisibility(View.INVISIBLE);
                String data = et_code.getText().toString();
                if (!TextUtils.isEmpty(data) && data.length() >= 4) {
                    tv_finish.setClickable(true);
                    tv_finish.setTextColor(ResourceUtil.getColor( R.color.aFm));
                    tv_finish.setBackgroundResource(ResourceUtil.getAttrResId(VerifyCodeActivity.this, R.attr.theme_m_change_image26));
                } else {
                    tv_finish.setClickable(false);
                    tv_finish.setTextColor(ResourceUtil.getAttrColor(VerifyCodeActivity.this, R.attr.theme_m_text_color_hint));
                    tv_finish.setBackgroundResource(ResourceUtil.getAttrResId(VerifyCodeActivity.this, R.attr.theme_m_change_image24));
                }
            }
        });
    }

    /**
     * A reused instance takes the email and password from the new intent, so the next submit sends
     * them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
    }

    /**
     * Reports the page view with msource on every resume, including the first one after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.reportStringIntEvent(msource, 1);
    }


    /**
     * Looks up the email-layout views, registers their clicks and fills their texts. The second
     * tip is formatted with emailAccountStr, which onCreate must set before this call.
     */
    private void initView() {
        iv_back = findViewById(R.id.deOD);
        tv_title = findViewById(R.id.dgjy);
        tv_verify_tips1 = findViewById(R.id.dgEn);
        tv_verify_tips2 = findViewById(R.id.dgDR);
        et_verify_code = findViewById(R.id.daku);
        iv_verify_code_clear = findViewById(R.id.diUM);
        iv_verify_code_inputState = findViewById(R.id.dJmp);
        tv_verify_code_inputErrorState = findViewById(R.id.ditX);
        tv_verify_code = findViewById(R.id.djKz);
        tv_verify_code_tips = findViewById(R.id.dgVI);
        iv_back.setOnClickListener(this);
        iv_verify_code_clear.setOnClickListener(this);
        tv_verify_code.setOnClickListener(this);
        tv_verify_code_tips.setOnClickListener(this);
        tv_verify_tips1.setText(StringResources.getInstance().getString(840));
        String tipStr = String.format(StringResources.getInstance().getString(835), emailAccountStr);
        tv_verify_tips2.setText(tipStr);
        et_verify_code.setHint(StringResources.getInstance().getString(860));
        tv_verify_code.setText(StringResources.getInstance().getString(837));
        tv_title.setText(StringResources.getInstance().getString(337));
        initUi();
        setShowAccountTipUI();
    }

    /**
     * Shows the clear icon only while the email code input holds text.
     */
    private void initUi() {
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_verify_code_clear.setVisibility(View.GONE);
                } else {
                    iv_verify_code_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the tip as plain text plus a trailing link. The whole appended string carries one
     * ClickableSpan, colored in updateDrawState, and LinkMovementMethod is what lets the TextView
     * pass touches to that span.
     */
    private void setShowAccountTipUI() {
        String tipStr = StringResources.getInstance().getString(627);
        String sourceStr = StringResources.getInstance().getString(361);
        tv_verify_code_tips.setText(tipStr + " ");
        SpannableString str = new SpannableString(sourceStr);
        str.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aFW));
            }

            @Override
            public void onClick(View widget) {
                // Tapping the link reports event 2 with msource and opens the source page with
                // "0".
                EventReporter.reportQuadEvent(2, VerifyCodeActivity.this.msource, "", 1);
                ActivityNavigator.startSourcePage(context, "0");
            }
        }, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_verify_code_tips.append(str);
        tv_verify_code_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills the phone-layout texts and underlines the change link. The number is colored within
     * the formatted message at its first position: for a message "Sent to 12345", indexOf gives 8
     * and the span covers 8 to 13.
     */
    @Override
    protected void setViewText() {
        tv_bottom_login.setText(StringResources.getInstance().getString(421));
        tv_bottom_desc.setText(StringResources.getInstance().getString(1024));
        et_code.setHint(StringResources.getInstance().getString(1044));
        tv_change.setText(StringResources.getInstance().getString(1082));
        tv_error.setText(StringResources.getInstance().getString(1080));
        tv_recent.setText(StringResources.getInstance().getString(1057));
        tv_desc.setText(StringResources.getInstance().getString(1063));
        tv_change.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_change.getPaint().setAntiAlias(true);
        String s = String.format(StringResources.getInstance().getString(1022), pNum);
        // If pNum is null or not in the message, indexOf or setSpan throws, and the catch leaves
        // tv_phone_num without this text.
        try {
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.aBE)),
                    s.indexOf(pNum), s.indexOf(pNum) + pNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_phone_num.setText(spannableString);
        } catch (Exception e) {

        }
    }

    /**
     * Pushes the new name with the gender, birth date and phone of the session user and the user
     * id from preferences. A response body with data triggers upUserInfo, and a failed call shows
     * the throwable message. The session user was saved by getUserInfo before the dialog that
     * calls this opened.
     */
    private void submit(String name) {
        String userId = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.USER_ID, "");
        DataSource.pushUserInfo(name, UserSession.getUser().user_gender, UserSession.getUser().user_birth, userId, "", 0, UserSession.getUser().phone, new ICallback2<PushUserInfoResponse>() {
            @Override
            public void onSuccessful(Call<PushUserInfoResponse> call, Response<PushUserInfoResponse> response) {
                if (response.body() != null) {
                    PushUserInfoResponse pushUserInfoResponse = response.body();
                    if (pushUserInfoResponse.data != null) {
                        upUserInfo();
                    }
                }
            }

            @Override
            public void onFail(Call<PushUserInfoResponse> call, Throwable t) {
                ToastUtils.showToast(VerifyCodeActivity.this, t.getMessage());
            }
        });

    }

    /**
     * Reloads the user after the name change and saves it with a login response rebuilt from the
     * current session user, so uid, fid, master, val and pid carry over. With no session user, the
     * rebuilt response has no data. It then posts EVENT_USER_INFO with the new user and finishes
     * the target activities.
     */
    private void upUserInfo() {
        String userId = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.USER_ID, "");
        ApiService.fetchByName(userId, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                if (code == -2) {
                    com.talrarel.pro.helper.ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }
            }

            @Override
            public void onMessageReceived(int code, String response) {
                UserInfoResponse userInfoResponse = JsonUtils.fromJson2(response, UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                if (userInfo != null) {
                    UserInfo user2 = UserSession.getUser();
                    ApiResponse2 apiResponse2 = new ApiResponse2();
                    if (user2 != null) {
                        ApiResponse2.DataBean dataBean = new ApiResponse2.DataBean();
                        dataBean.uid = userId;
                        dataBean.fid = user2.fid;
                        dataBean.master = user2.master;
                        dataBean.val = user2.val;
                        dataBean.pid = user2.pid;
                        apiResponse2.data = dataBean;
                    }
                    UserSession.saveSession(apiResponse2, userInfo);
                    EventBus.getInstance().post(new EventItem(ConfigKeys.EVENT_USER_INFO, userInfo));
                    ActivityStack.finishTargetActivities();
                } else {
                    com.talrarel.pro.helper.ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }
}
