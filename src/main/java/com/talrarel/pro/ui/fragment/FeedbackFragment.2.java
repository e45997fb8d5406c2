package com.talrarel.pro.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.core.network.RequestCallback;
import com.talrarel.pro.core.utils.HandlerUtils;
import com.talrarel.pro.core.utils.ToastUtils;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.ui.dialogs.JoinTelegramDialog;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ToastUtil;

public class FeedbackFragment extends BaseFragment {

    public static final String subtitleTips = StringResources.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.dEUt)
    EditText mEtDesc;

    @BindView(R.id.dgoy)
    EditText mEtEmail;

    @BindView(R.id.dhht)
    TextView tv_remove_ads;

    public static final String FB_TYPE = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String FB_TEXT = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String FB_MID = StringResources.decode(new byte[]{}, new byte[]{});
    private int fb_type;
    private String mid = "";
    private int subtitleSource;
    public static final String FB_SUBTITLE_SOURCE = "fb_subtitle_source"; //字幕来源
    private String subtitleCCLang = "";
    public static final String FB_SUBTITLE_CC_LANG = "fb_subtitle_cc_lang"; //字幕语言

    String lastSubmitAdvice;
    String lastSubmitEmail;

    @OnClick(R.id.dbcO)
    public void onViewClicked() {
        final String advice = mEtDesc.getText().toString();
        final String email = mEtEmail.getText().toString();
        if (TextUtils.isEmpty(advice)) {
            ToastUtil.showToast(getContext(), getString(R.string.please_enter_your_advice));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(getContext(), getString(R.string.please_enter_your_email));
            return;
        }
        if (TextUtils.equals(advice, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            ToastUtils.showShortToast(ResourceUtil.getString(R.string.submit_feedback));
            return;
        }
        ResourceUtil.hideSoftInput(getActivity(), mEtEmail);
        if (fb_type == 5) {
            String msg = advice;
            if (!advice.contains(subtitleTips)) {
                msg = subtitleTips;
            }
            ApiService.submitPayment(fb_type, mid, subtitleSource, subtitleCCLang, msg, email, new RequestCallback() {
                @Override
                public void onMessageReceived(int code, String message) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(508));
                    handleDialog();
                }

                @Override
                public void onCodeReceived(int code, String message) {

                }
            });
        } else {
            ApiService.submitOrderInfo(fb_type, mid, email, advice, new RequestCallback() {
                @Override
                public void onCodeReceived(int code, String message) {
                    ToastUtils.showShortToast(ResourceUtil.getString(R.string.submit_feedback_failed));
                }

                @Override
                public void onMessageReceived(int code, String message) {
                    lastSubmitAdvice = mEtDesc.getText().toString();
                    lastSubmitEmail = email;
                    ToastUtils.showShortToast(ResourceUtil.getString(R.string.submit_feedback));
                    handleDialog();
                }
            });

        }
    }

    private void handleDialog() {
        if (!isExamine() && AppState.getInstance().items != null && AppState.getInstance().items.size() >= 2) {
            //提交信息成功后， 弹窗展示群组
            HandlerUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    showJoinTelegramDialog();
                }
            }, 1000);
        } else {
            getActivity().finish();
        }
    }

    /**
     * 是否是在审核中.
     */
    private boolean isExamine() {
        return !DataSource.isDowbload();
    }


    /**
     * 如果是付费用户， 就跳转第一个，否则跳转第二个
     */
    public static void jumpTelegram(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()) return;
        if (AppState.getInstance().hasPaidFlags()) {
            if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 0 && !TextUtils.isEmpty(AppState.getInstance().items.get(0)))
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(0))));
        } else {
            if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 1 && !TextUtils.isEmpty(AppState.getInstance().items.get(1)))
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(1))));
        }
    }

    /**
     * whatsapp
     */
    public static void jumpWhatsapp(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()) return;
        if (AppState.getInstance().hasPaidFlags()) {
            if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 2 && !TextUtils.isEmpty(AppState.getInstance().items.get(2)))
                mActivity.startActivity(new	Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(2))));
        } else {
            if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 3 && !TextUtils.isEmpty(AppState.getInstance().items.get(3)))
                mActivity.startActivity(new	Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(3))));
        }
    }

    /**
     * 显示加入电报的弹窗
     */
    private void showJoinTelegramDialog() {
        if (getActivity() == null) return;
        JoinTelegramDialog dialog = new JoinTelegramDialog(getActivity(), new JoinTelegramDialog.JoinListener() {
            @Override
            public void onJoin2() {
                if (AppState.getInstance().hasPaidFlags()) {
                    //是会员
                    if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 0 && !TextUtils.isEmpty(AppState.getInstance().items.get(0)))
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(0))));
                } else {
                    if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 1 && !TextUtils.isEmpty(AppState.getInstance().items.get(1)))
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(1))));
                }
            }

            @Override
            public void onClose() {
                getActivity().finish();
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p8play_ease;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String adv = intent.getStringExtra(FB_TEXT);
            fb_type = intent.getIntExtra(FB_TYPE, 0);
            mid = intent.getStringExtra(FB_MID);
            if (!TextUtils.isEmpty(adv)) {
                mEtDesc.setText(adv);
            }
            if (fb_type == 5) {
                subtitleSource = intent.getIntExtra(FB_SUBTITLE_SOURCE, 0);
                subtitleCCLang = intent.getStringExtra(FB_SUBTITLE_CC_LANG);
            }
        }
        initView();
    }

    private void initView() {
    }
}
