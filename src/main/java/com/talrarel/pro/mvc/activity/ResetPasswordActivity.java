/*
 * Lets the user set a new password using a verification code sent to the account passed in through
 * startActivity. onCreate reads the account, binds the views, fills the labels and starts a
 * 60-second resend countdown. Three text watchers restyle the save button through checkFillStatus
 * as the fields change. Tapping save runs setSavePwd, which checks the code and both passwords
 * locally and only then calls toForgotPwdReset; that method's listener updates the error hints and
 * closes the screen one second after a 200 status. Tapping the resend label restarts the countdown
 * and calls getVCode.
 */
package com.talrarel.pro.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity3;
import com.talrarel.pro.data.bean.ApiResponse2;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.manager.ActivityStack;
import com.talrarel.pro.manager.InputValidator;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.ExtendedStatusListener;
import com.talrarel.pro.ui.popwindow.LoadingDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

public class ResetPasswordActivity extends BaseActivity3 implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_recent;
    private TextView tv_verify_tips1;
    private TextView tv_verify_tips2;
    private EditText et_verify_code;
    private EditText et_create_password;
    private ImageView iv_verify_code_clear;
    private ThemeImageView iv_verify_code_inputState;
    private TextView tv_verify_code_inputErrorState;
    private ThemeImageView cb_create_eyeShow;
    private TextView tv_createPassword_inputErrorState;
    private ThemeImageView cb_create_eyeShow2;
    private EditText et_create_password2;
    private TextView tv_createPassword_inputErrorState2;
    private TextView tv_resetpwd_tips1;
    private TextView tv_save_pwd;

    private String msource;
    /**
     * Account the code is sent to and the password is reset for. It is read in onCreate, replaced
     * in onNewIntent, shown in the tip, sent by getVCode and passed to toForgotPwdReset. When it
     * is empty, setSavePwd never submits.
     */
    private String pNum;
    /**
     * Seconds left before another code can be requested, kept between 0 and 60. countDown lowers
     * it by one each tick and sets it back to 60 at zero.
     */
    private int countDownTime = 60;

    /**
     * Intent extra key: startActivity stores the account under it, and onCreate and onNewIntent
     * read it back.
     */
    public static final String EMAIL_ACCOUNT = StringResources.decode(new byte[]{}, new byte[]{});

    /**
     * No task flags are added, so the screen opens in the caller's task.
     */
    public static void startActivity(Context context,String Account){
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(EMAIL_ACCOUNT, Account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        setContentView(R.layout.h14diplomats_delete);
        msource = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        // Must be read before initView, because setShowAccountTipUI inside it builds the tip from
        // pNum. If the extra is missing, string concatenation puts the text null into the tip.
        pNum = getIntent().getStringExtra(EMAIL_ACCOUNT);
        initView();
        countDown();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the account changes here; the tip text and the countdown keep their current state.
        pNum = intent.getStringExtra(EMAIL_ACCOUNT);
    }

    @Override
    protected void setViewText() {
    }

    /**
     * Binds the views, routes their clicks to onClick, fills the texts and then attaches the
     * watchers. Both eye icons start on image 47, which onClick also uses for the masked state.
     */
    private void initView() {
        iv_back = (ImageView) findViewById(R.id.deOD);
        tv_title = (TextView) findViewById(R.id.djBW);
        tv_recent = (TextView) findViewById(R.id.daBY);
        tv_verify_tips1 = findViewById(R.id.dgEn);
        tv_verify_tips2 = findViewById(R.id.dgDR);
        et_verify_code = (EditText) findViewById(R.id.daku);
        iv_verify_code_clear = (ImageView) findViewById(R.id.diUM);
        iv_verify_code_inputState = (ThemeImageView) findViewById(R.id.dJmp);
        tv_verify_code_inputErrorState = (TextView) findViewById(R.id.ditX);
        cb_create_eyeShow = (ThemeImageView) findViewById(R.id.dmeb);
        et_create_password = (EditText) findViewById(R.id.dgZN);
        tv_createPassword_inputErrorState = (TextView) findViewById(R.id.dGKo);
        cb_create_eyeShow2 = (ThemeImageView) findViewById(R.id.dfJg);
        cb_create_eyeShow.setMyImageDrawable(47);
        cb_create_eyeShow2.setMyImageDrawable(47);
        et_create_password2 = (EditText) findViewById(R.id.djyS);
        tv_createPassword_inputErrorState2 = (TextView) findViewById(R.id.dgrO);
        tv_resetpwd_tips1 = (TextView) findViewById(R.id.dAdK);
        tv_save_pwd = (TextView) findViewById(R.id.dKUW);
        tv_save_pwd.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_save_pwd.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_create_eyeShow2.setOnClickListener(this);
        tv_recent.setOnClickListener(this);
        iv_verify_code_clear.setOnClickListener(this);
        //初始UI状态
        setShowAccountTipUI();
        initUi();
    }


    /**
     * Each watcher shows its field's companion icon (clear or eye) only while the field has text,
     * using GONE when it is empty. It then calls checkFillStatus, so the save button's style
     * follows all three fields.
     */
    private void initUi() {
        //验证码输入框文字监听
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_verify_code_clear.setVisibility(View.GONE);
                } else {
                    iv_verify_code_clear.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });
        //创建密码输入框文字监听
        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    cb_create_eyeShow.setVisibility(View.GONE);
                } else {
                    cb_create_eyeShow.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });
        //验证密码输入框文字监听
        et_create_password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    cb_create_eyeShow2.setVisibility(View.GONE);
                } else {
                    cb_create_eyeShow2.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });

    }

    /**
     * Uses the trimmed fields. If any of them is empty, the button gets background image24 and the
     * hint text color; once all three have text, it gets image26. The button stays clickable
     * either way, because setSavePwd does the real checks. For example, a code of only spaces
     * trims to empty and keeps the first style.
     */
    private void checkFillStatus() {
        String password = et_create_password.getText().toString().trim();
        String password2 = et_create_password2.getText().toString().trim();
        String verifyCode = et_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password2) || TextUtils.isEmpty(verifyCode)) {
            tv_save_pwd.setBackgroundResource(ResourceUtil.getAttrResourceId(this, R.attr.theme_m_change_image24));
            tv_save_pwd.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        } else {
            tv_save_pwd.setBackgroundResource(ResourceUtil.getAttrResourceId(this, R.attr.theme_m_change_image26));
        }
    }

    /**
     * 设置展示的账号
     */
    private void setShowAccountTipUI() {
        // Wraps the account in a font tag, which Html.fromHtml below renders in that color. The
        // tagged string is then formatted into string 1124.
        String str = "<font color='#FF6C3C'>" + pNum + "</font>";
        String verifyStr = String.format(StringResources.getInstance().getString(1124), str);
        tv_verify_tips2.setText(verifyStr);
        // The fromHtml overload with a flags argument exists only from API 24 (N); older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_verify_tips2.setText(Html.fromHtml(verifyStr, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_verify_tips2.setText(Html.fromHtml(verifyStr));
        }

        et_verify_code.setHint(StringResources.getInstance().getString(860));
        // The second password's hint line starts as string 523 in the hint color. setSavePwd shows
        // the same string in an error color when the password rule fails. clearUiState and
        // correctUiState show it in the normal text color.
        tv_createPassword_inputErrorState2.setText(StringResources.getInstance().getString(523));
        tv_createPassword_inputErrorState2.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        tv_verify_tips1.setText(StringResources.getInstance().getString(1141));
        tv_title.setText(StringResources.getInstance().getString(1134));
        tv_resetpwd_tips1.setText(StringResources.getInstance().getString(940));
        tv_save_pwd.setText(StringResources.getInstance().getString(947));
        et_create_password.setHint(StringResources.getInstance().getString(950));
        et_create_password2.setHint(StringResources.getInstance().getString(964));
        tv_recent.setText(StringResources.getInstance().getString(1057));
    }

    /**
     * Each call posts one tick, one second later, and the tick reposts through countDown while the
     * count is above zero. A tick lowers the count, shows it after string 1057 and keeps tv_recent
     * unclickable in the hint color. Traced from 60: the first tick shows 59 and the 60th tick
     * shows 0. The 61st tick resets the count to 60 and makes the label clickable again, about 61
     * seconds in all.
     */
    private void countDown() {
        // new Handler() binds to the looper of the calling thread, so countDown has to be called
        // on the main thread, as onCreate and onClick do.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ends the chain once the activity is finishing, so no tick touches its views
                // afterwards.
                if (isFinishing()) {
                    return;
                }
                if (countDownTime > 0) {
                    countDownTime--;
                    tv_recent.setText(StringResources.getInstance().getString(1057) + " " + countDownTime + "");
                    tv_recent.setClickable(false);
                    tv_recent.setTextColor(ResourceUtil.getAttrColor(ResetPasswordActivity.this, R.attr.theme_m_text_color_hint));
                    countDown();
                } else {
                    countDownTime = 60;
                    tv_recent.setClickable(true);
                    tv_recent.setText(StringResources.getInstance().getString(1057));
                    tv_recent.setTextColor(ResourceUtil.getAttrColor(ResetPasswordActivity.this, R.attr.theme_m_text_color3));
                }
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
            case R.id.deOD:
                finish();
                break;
            case R.id.diUM:
                // Emptying the field fires its watcher, which hides this clear icon and restyles
                // the save button.
                et_verify_code.setText("");
                break;
            case R.id.dmeb://输入密码可以看见密码
                // HideReturnsTransformationMethod shows the plain text and
                // PasswordTransformationMethod masks it; image 99 marks the visible state and 47
                // the masked one. The cursor is put back at the end because swapping the
                // transformation can move it.
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(99);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(47);
                }
                break;
            case R.id.dfJg:
                isChecked2 = !isChecked2;
                et_create_password2.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_create_password2.setSelection(et_create_password2.length());
                if (isChecked2) {
                    cb_create_eyeShow2.setMyImageDrawable(99);
                } else {
                    cb_create_eyeShow2.setMyImageDrawable(47);
                }
                break;
            // Reachable only while tv_recent is clickable, that is, after a countdown has
            // finished. The label becomes unclickable again from the next tick.
            case R.id.daBY:
                countDown();
                getVCode();
                break;
            //保存,点下一步
            case R.id.dKUW:
                setSavePwd();
                break;
        }
    }

    /**
     * Whether each password field is in the plain-text state. Both start false, matching image 47
     * set in initView.
     */
    boolean isChecked;
    boolean isChecked2;

    /**
     * isPass starts as whether pNum is set. It becomes false on an empty code, which also shows
     * the error icon and string 850. The password check runs separately: unequal passwords show
     * string 243, and equal passwords that fail InputValidator.isValidPassword show 523, both in
     * color acf. The request is sent only when the passwords match, pass the rule and isPass is
     * still true. An empty pNum gives no message at all.
     */
    private void setSavePwd() {
        iv_verify_code_inputState.setVisibility(View.VISIBLE);
        boolean isPass = !TextUtils.isEmpty(pNum);
        String verifyCode = et_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getContext(), R.drawable.b3register_percent));
            tv_verify_code_inputErrorState.setText(StringResources.getInstance().getString(850));
            isPass = false;
        }
        // Both passwords are trimmed before comparing and before sending, so "abc1 " and "abc1"
        // count as equal and "abc1" is what gets sent.
        String password = et_create_password.getText().toString().trim();
        String password2 = et_create_password2.getText().toString().trim();
        if (!TextUtils.equals(password, password2)) {
            tv_createPassword_inputErrorState2.setText(StringResources.getInstance().getString(243));
            tv_createPassword_inputErrorState2.setTextColor(App.getAppContext().getResources().getColor(R.color.acf));
        }else if (!InputValidator.isValidPassword(password2)) {
            tv_createPassword_inputErrorState2.setText(StringResources.getInstance().getString(523));
            tv_createPassword_inputErrorState2.setTextColor(App.getAppContext().getResources().getColor(R.color.acf));
        } else {
            if (isPass) {
                toForgotPwdReset(pNum, verifyCode, password);
            }
        }
    }

    /**
     * Requests a new code for pNum through fetchWithType with type 1 behind a progress dialog.
     * Every callback dismisses the dialog before toasting. onCodeReceived and onResponse show the
     * server's msg.
     */
    public void getVCode() {
        showProgressDialog(0);
        ApiService.fetchWithType(pNum, 1, new ExtendedStatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onMessageReceived(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(int code, String msg, String extra) {
                dismissProgressDialog();
                ToastUtils.showShortToast(msg);
            }
        });
    }

    ///验证码 邮箱=======
    private void toForgotPwdReset(String email, String verify_code, String newpwd) {
        // Clears earlier error hints first, then sends the account, code and new password through
        // fetchTriple behind its own LoadingDialog.
        clearUiState();
        // Each callback dismisses this same dialog instance, which is why it is final and captured
        // by the listener.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtil.getString(R.string.text_loading));
        loadingDialog.show();
        ApiService.fetchTriple(email, verify_code, newpwd, new ExtendedStatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                dismissProgressDialog(loadingDialog);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onMessageReceived(int code, String msg) {
                // The hints are reset to their correct state before the body is parsed into
                // ApiResponse2. A body that does not parse gives null and ends the handling with
                // no message.
                dismissProgressDialog(loadingDialog);
                correctUiState();
                ApiResponse2 result = JsonUtils.fromJson2(msg, ApiResponse2.class);
                if (result == null) {
                    return;
                }
                // Only status 200 shows string 965 and closes the screen one second later. Any
                // other status leaves the screen open without a toast.
                if (result.status == 200) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(965));//成功
                    ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }

            }

            @Override
            public void onResponse(int code, String msg, String extra) {
                dismissProgressDialog(loadingDialog);
                // Code 504 is treated as a rejected code: the error icon and string 841 appear,
                // and the field is cleared, which fires its watcher.
                if (code == 504) {
                    iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getContext(), R.drawable.b3register_percent));
                    tv_verify_code_inputErrorState.setText(StringResources.getInstance().getString(841));
                    et_verify_code.setText("");
                }

                // Code 500 shows string 334, and every other code except 504 toasts msg, so 504
                // shows only the inline error.
                if (code == 500) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                } else if (code != 504) {
                    ToastUtils.showShortToast(msg);
                }

            }
        });
    }

    /**
     * 清空输入框错误提示
     */
    private void clearUiState() {
        // Runs before each submission. Resource 0 removes the state icon's drawable, and the
        // code's error text is emptied.
        tv_createPassword_inputErrorState2.setText(StringResources.getInstance().getString(523));
        tv_createPassword_inputErrorState2.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color));
        iv_verify_code_inputState.setImageResource(0);
        tv_verify_code_inputErrorState.setText("");
    }

    @Override
    protected void onThemeChangeType() {
    }

    @Override
    protected void configTheme(a xBuilder) {
        //颜色配置
        ThemeStore.registerThemeStyles(xBuilder);
        xBuilder.u(true);
    }

    /**
     * 隐藏错误提示
     */
    private void correctUiState() {
        // Same reset as clearUiState, except that the code's state icon is set to image 226
        // instead of being removed.
        tv_createPassword_inputErrorState2.setText(StringResources.getInstance().getString(523));
        tv_createPassword_inputErrorState2.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color));
        //correct
        iv_verify_code_inputState.setMyImageDrawable(226);
        tv_verify_code_inputErrorState.setText("");
    }
}
