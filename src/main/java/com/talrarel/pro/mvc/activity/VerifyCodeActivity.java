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
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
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
import com.talrarel.pro.ui.dialogs.ChangeNameDialog;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyCodeActivity extends BaseActivity2 implements View.OnClickListener {

    @BindView(R.id.deOD)
    public ImageView iv_back;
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
    private String pNum;
    private String pWord;
    private String mSource;
    private int mtype;
    private int countDownTime = 60;

    // Ticks the resend button once per second until the countdown runs out.
    private void countDown() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (countDownTime > 0) {
                    countDownTime--;
                    tv_recent.setText(StringResources.getInstance().getString(1057) + " " + countDownTime + "");
                    tv_recent.setClickable(false);
                    tv_recent.setTextColor(ResourceUtil.getAttrColor(VerifyCodeActivity.this, R.attr.theme_m_text_color_hint));
                    countDown();
                } else {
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

    private void getUserInfo(ApiResponse2 oldResponse) {
        showProgressDialog(0);
        String uid = oldResponse.data.uid;
        String fav_pl_id = oldResponse.data.fav_plid;
        ApiService.fetchByName(uid, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                dismissProgressDialog();
                if (code == -2) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }
            }

            @Override
            public void onMessageReceived(int code, String message) {
                dismissProgressDialog();
                UserInfoResponse userInfoResponse = JsonUtils.fromJson2(message, UserInfoResponse.class);
                UserInfo data = userInfoResponse.data;
                EventReporter.reportQuadEvent(1, mSource, StringResources.decode(new byte[]{}, new byte[]{}), 2);
                if (data != null) {
                    data.logtype = "2";
                    UserSession.saveUser(oldResponse, data);
                    if (TextUtils.equals(data.msync, "0")) {
                        UserSession.applySyncOff();
                    } else if (TextUtils.equals(data.msync, "1")) {
                        UserSession.applySyncOn();
                    }
                    showChangeUserNameDialog(data);
                } else {
                    ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    private void showChangeUserNameDialog(UserInfo data) {
        ChangeNameDialog dialog = new ChangeNameDialog(this);
        dialog.setDefaultName(data.user_name);
        dialog.setCallback(new ChangeNameDialog.Listener() {
            @Override
            public void onCancel() {
                ActivityStack.finishTargetActivities();
                EventBus.getInstance().post(ConfigKeys.LOGIN_FINISHED);
                if (mtype == 3) {
                    EventBus.getInstance().post(ConfigKeys.LOGIN_FINISHED_TYPE_THREE);
                }
            }

            @Override
            public void onConfirm(String newName) {
                if (TextUtils.isEmpty(newName) || TextUtils.equals(newName, data.user_name)) {
                    ActivityStack.finishTargetActivities();
                    EventBus.getInstance().post(ConfigKeys.LOGIN_FINISHED);
                    if (mtype == 3) {
                        EventBus.getInstance().post(ConfigKeys.LOGIN_FINISHED_TYPE_THREE);
                    }
                } else {
                    submit(newName);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.s20trousseau_incense;
    }

    public static void startActivity(Context context, String phoneNum, String password, String source, int type) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), phoneNum);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), password);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }


    private void submit() {
        showProgressDialog(0);
        String vcode = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(vcode)) {
            return;
        }
        ApiService.submitRecordTwo(1, pNum, pWord, 0, vcode, new ExtendedStatusListener() {
            @Override
            public void onCodeReceived(int c, String msg) {
                dismissProgressDialog();
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onMessageReceived(int c, String message) {
                dismissProgressDialog();
                ApiResponse2 oldresponse = JsonUtils.fromJson2(message, ApiResponse2.class);
                if (oldresponse.data != null) {
                    getUserInfo(oldresponse);
                } else {
                    ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(int code, String msg, String extra) {
                dismissProgressDialog();
                EventReporter.reportQuadEvent(1, mSource, msg, 2);
                if (code == 501) {
                    ToastUtils.showShortToast(msg);
                } else if (code == 504) {
                    tv_error.setVisibility(View.VISIBLE);
                } else if (code == -2) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }

    @Override
    protected void configTheme(io.github.leonhover.theme.a theme) {
        ThemeStore.registerThemeStyles(theme);
        theme.u(true);
    }

    public void getVCode() {
        showProgressDialog(0);
        ApiService.fetchByIdAndType(pNum, 0, new ExtendedStatusListener() {
            @Override
            public void onCodeReceived(int c, String msg) {
                dismissProgressDialog();
                EventReporter.reportQuadEvent(4, mSource, msg, 2);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onMessageReceived(int c, String message) {
                dismissProgressDialog();
                ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
                EventReporter.reportQuadEvent(4, mSource, StringResources.decode(new byte[]{}, new byte[]{}), 2);
            }

            @Override
            public void onResponse(int code, String msg, String extra) {
                dismissProgressDialog();
                ToastUtils.showShortToast(msg);
                EventReporter.reportQuadEvent(4, mSource, msg, 2);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deOD:
                EventReporter.reportQuadEvent(3, mSource, "", 2);
                finish();
                break;
            case R.id.dCXU:
                tv_error.setVisibility(View.INVISIBLE);
                submit();
                break;
            case R.id.daBY:
                tv_error.setVisibility(View.INVISIBLE);
                countDown();
                getVCode();
                break;
            case R.id.dIyq:
                EventReporter.reportQuadEvent(3, mSource, "", 2);
                finish();
                break;
            case R.id.dmEY:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
                startActivity(intent);
                EventReporter.reportQuadEvent(2, mSource, "", 2);
                finish();
                break;
        }
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        pNum = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        pWord = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        mSource = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        mtype = getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        initView();
        EventReporter.reportStringIntEvent(mSource, 2);
        countDown();
    }


    private void initView() {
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
        try {
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.aBE)),
                    s.indexOf(pNum), s.indexOf(pNum) + pNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_phone_num.setText(spannableString);
        } catch (Exception e) {

        }
    }

    private void submit(String newName) {
        String uid = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.USER_ID, "");
        DataSource.pushUserInfo(newName, UserSession.getUser().user_gender, UserSession.getUser().user_birth, uid, "", 0, UserSession.getUser().phone, new ICallback2<PushUserInfoResponse>() {
            @Override
            public void onFail(Call<PushUserInfoResponse> call, Throwable t) {
                ToastUtils.showToast(VerifyCodeActivity.this, t.getMessage());
            }

            @Override
            public void onSuccessful(Call<PushUserInfoResponse> call, Response<PushUserInfoResponse> response) {
                if (response.body() != null && response.body().data != null) {
                    upUserInfo();
                }
            }
        });
    }

    private void upUserInfo() {
        String uid = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.USER_ID, "");
        ApiService.fetchByName(uid, new StatusListener() {
            @Override
            public void onMessageReceived(int code, String msg) {
                UserInfoResponse userInfoResponse = JsonUtils.fromJson2(msg, UserInfoResponse.class);
                UserInfo data = userInfoResponse.data;
                if (data != null) {
                    UserInfo params = UserSession.getUser();
                    ApiResponse2 response = new ApiResponse2();
                    if (params != null) {
                        ApiResponse2.DataBean dataBean = new ApiResponse2.DataBean();
                        dataBean.uid = uid;
                        dataBean.fid = params.fid;
                        dataBean.master = params.master;
                        dataBean.val = params.val;
                        dataBean.pid = params.pid;
                        response.data = dataBean;
                    }
                    UserSession.saveUser(response, data);
                    EventItem eventItem = new EventItem(ConfigKeys.USER_INFO_UPDATED, data);
                    EventBus.getInstance().post(eventItem);
                    ActivityStack.finishTargetActivities();
                } else {
                    ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCodeReceived(int code, String msg) {
                if (code == -2) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(334));
                }
            }
        });
    }
}
