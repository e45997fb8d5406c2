/*
 * Collects a feedback report from a screen with a free-text box, an email box and a two-column
 * grid of four selectable options, then sends it through ApiService. onViewCreated reads the
 * hosting activity's intent to prefill the text and pick the report type, and initView builds the
 * options. The bound submit click runs onViewClicked, which validates the input, skips a repeat of
 * the last accepted text and email, and picks one of two ApiService calls. After a success reply,
 * handleDialog either finishes the activity or, when AppState.items holds at least two entries,
 * shows a JoinDialog one second later. The static jump methods open the same AppState.items links
 * from any activity.
 */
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseLazyFragment;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.ChooseBean;
import com.talrarel.pro.ui.adapter.SearchAdapter;
import com.talrarel.pro.ui.dialogs.JoinDialog;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseLazyFragment {
    /**
     * Intent extra keys read in onViewCreated; FB_MID, FB_TEXT and FB_TYPE come from
     * StringResources.decrypt, while the two subtitle keys are plain literals.
     */
    public static final String FB_MID = StringResources.decrypt(new byte[]{}, new byte[]{});
    public static final String FB_TEXT = StringResources.decrypt(new byte[]{}, new byte[]{});
    public static final String FB_TYPE = StringResources.decrypt(new byte[]{}, new byte[]{});
    public static final String FB_SUBTITLE_CC_LANG = "fb_subtitle_cc_lang";
    public static final String FB_SUBTITLE_SOURCE = "fb_subtitle_source";
    /**
     * Prefix put before the text of a type-5 report unless the text already contains it, so it
     * appears only once even when prefilled text is sent again.
     */
    public static final String subtitleTips = StringResources.decrypt(new byte[]{}, new byte[]{});



    /**
     * These views are assigned by FeedbackFragment_ViewBinding, so they are null after unbind.
     */
    @BindView(R.id.dEUt)
    EditText      mEtDesc;
    @BindView(R.id.dgoy)
    EditText      mEtEmail;
    @BindView(R.id.dhht)
    TextView      tv_remove_ads;
    @BindView(R.id.dIkx)
    TextView      tv_top_desc;
    @BindView(R.id.dIWG)
    TextView      tv_desc_title;
    @BindView(R.id.dhdV)
    TextView      tv_bottom_desc;
    @BindView(R.id.dIbB)
    RecyclerView recy;
    /**
     * dataList holds the four grid options, and onViewClicked reads the selection back from
     * mAdapter's list.
     */
    private ArrayList<ChooseBean> dataList;
    private SearchAdapter mAdapter;
    /**
     * fb_type 5 sends a subtitle report in onViewClicked, and any other value goes to
     * submitOrderInfo; mid and subtitleCCLang start empty but become null when the intent lacks
     * those extras.
     */
    private int fb_type;
    private String            mid = "";
    private int subtitleSource;
    private String subtitleCCLang = "";

    /**
     * Text and email of the last report accepted by submitOrderInfo; both start null, so the first
     * submit always passes the repeat check.
     */
    String                          lastSubmitAdvice, lastSubmitEmail;

    /**
     * FeedbackFragment_ViewBinding attaches this method to the R.id.dbcO view through a debouncing
     * listener.
     */
    @OnClick({2131362924})
    public void onViewClicked() {

        String advice = mEtDesc.getText().toString();
        final String email = mEtEmail.getText().toString();

        // Each selected option's description is added with a trailing dash, so selecting A and B
        // gives "A-B-"; an empty result means nothing was picked.
        String select = "";
        List<ChooseBean> chooseData = mAdapter.getDatas();
        for (ChooseBean chooseBean : chooseData) {

            if (chooseBean.isSelect) {
                select = select + chooseBean.desc + "-";
            }
        }
        // The decrypted prefix is added only when something was selected, so select stays empty
        // otherwise and the check below still sees no selection.
        if (!TextUtils.isEmpty(select)) {
            select = StringResources.decrypt(new byte[]{}, new byte[]{}) + select;
        }

        // A report needs typed text or at least one option, and the email is required in every
        // case.
        if (TextUtils.isEmpty(advice) && TextUtils.isEmpty(select)) {
            ToastUtils.showToast(getContext(), getString(R.string.please_enter_your_advice));
            return;
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(getContext(), getString(R.string.please_enter_your_email));
            return;
        }

        // Only text and email are compared, not the options, so changing just the options after a
        // success shows the submitted toast and sends nothing.
        if (TextUtils.equals(advice, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            ToastUtils.showShortToast(ResourceUtil.getString(R.string.submit_feedback));
            return;
        }

        ResourceUtil.hideSoftInput(getActivity(), mEtEmail);

        // Subtitle reports send the text with mid, source and language but not the options;
        // failure replies are ignored, and the last-submit fields are not updated, so the repeat
        // check does not block resending a subtitle report.
        if (fb_type == 5) {
            String msg = advice;
            if (!advice.contains(subtitleTips)) {
                msg = subtitleTips + advice;
            }
            ApiService.submitPayment(fb_type, mid, subtitleSource, subtitleCCLang, msg, email, new StatusListener() {
                @Override
                public void onMessageReceived(int retCode, String msg) {
                    ToastUtils.showShortToast(StringResources.getInstance().getString(508));
                    handleDialog();
                }

                @Override
                public void onCodeReceived(int retCode, String msg) {

                }
            });
            return;
        }

        // The body is select, a dash, then the text: with A and B selected and text "slow" it is
        // the prefix followed by "A-B--slow", and with nothing selected it is "-slow".
        ApiService.submitOrderInfo(fb_type, mid, email, select + "-" + advice, new StatusListener() {
            @Override
            public void onCodeReceived(int retCode, String msg) {
                ToastUtils.showShortToast(ResourceUtil.getString(R.string.submit_feedback_failed));
            }

            // Only a success reply records the text and email, so a failed send can be retried
            // unchanged.
            @Override
            public void onMessageReceived(int retCode, String msg) {

                lastSubmitAdvice = advice;
                lastSubmitEmail = email;
                ToastUtils.showShortToast(ResourceUtil.getString(R.string.submit_feedback));

                handleDialog();
            }
        });


    }

    /**
     * True while DataSource.isDowbload() is false, and in that state handleDialog closes the
     * screen without the dialog.
     */
    private boolean isExamine() {
        return !DataSource.isDowbload();
    }

    /**
     * Runs after a success reply: with no activity it does nothing; when isExamine is true or
     * AppState.items has fewer than two entries it finishes the activity; otherwise it posts the
     * join dialog to the main thread after 1000 ms.
     */
    private void handleDialog() {
        if (getActivity() == null) {
            return;
        }
        if (isExamine() || AppState.getInstance().items == null || AppState.getInstance().items.size() < 2) {
            getActivity().finish();
            return;
        }
        ThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                showJoinTelegramDialog();
            }
        }, 1000);

    }

    /**
     * The activity is checked again because the fragment can be detached during the one-second
     * delay. Join opens items[0] when hasPaidFlags() is true and items[1] otherwise, each only if
     * present and non-empty, and close finishes the activity.
     */
    private void showJoinTelegramDialog() {
        if(getActivity() == null) return;
        new JoinDialog(getActivity(), new JoinDialog.JoinListener() {
            @Override
            public void onJoin2() {
                if (AppState.getInstance().hasPaidFlags()) {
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

        }).show();
    }

    /**
     * Static form of the join action for any activity: paid flags pick items[0], otherwise
     * items[1], opened with ACTION_VIEW. A null or finishing activity, or a missing or empty
     * entry, leads to nothing being opened.
     */
    public static void jumpTelegram(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (AppState.getInstance().hasPaidFlags()) {
            if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 0 && !TextUtils.isEmpty(AppState.getInstance().items.get(0)))
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(0))));
        } else {
            if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 1 && !TextUtils.isEmpty(AppState.getInstance().items.get(1)))
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(1))));
        }
    }

    /**
     * Same pattern one pair further on: items[2] with paid flags and items[3] without, so at least
     * three or four entries are needed.
     */
    public static void jumpWhatsapp(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (AppState.getInstance().hasPaidFlags()) {
            if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 2 && !TextUtils.isEmpty(AppState.getInstance().items.get(2)))
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(2))));
        } else {
            if (AppState.getInstance().items != null && AppState.getInstance().items.size() > 3 && !TextUtils.isEmpty(AppState.getInstance().items.get(3)))
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.getInstance().items.get(3))));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Extras come from the hosting activity's intent rather than fragment arguments, and
        // FB_TYPE defaults to 0 when absent.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String adv = intent.getStringExtra(FB_TEXT);
            fb_type = intent.getIntExtra(FB_TYPE, 0);
            mid = intent.getStringExtra(FB_MID);
            if (!TextUtils.isEmpty(adv)) {
                mEtDesc.setText(adv);
            }
            // FB_TYPE shares the hidden key with the page number: the subtitle extras mark the subtitle report
            if (fb_type == 5 || intent.hasExtra(FB_SUBTITLE_SOURCE)) {
                fb_type = 5;
                subtitleSource = intent.getIntExtra(FB_SUBTITLE_SOURCE, 0);
                subtitleCCLang = intent.getStringExtra(FB_SUBTITLE_CC_LANG);
            }
        }
        // initView runs here, after the views are bound, because it configures recy.
        initView();
    }

    /**
     * Builds four unselected options from StringResources texts and shows them two per row through
     * SearchAdapter, in the order added.
     */
    private void initView() {
        dataList = new ArrayList<>();
        ChooseBean chooseBean = new ChooseBean();
        chooseBean.desc = StringResources.getInstance().getString(1809);
        chooseBean.isSelect = false;
        dataList.add(chooseBean);

        chooseBean = new ChooseBean();
        chooseBean.desc = StringResources.getInstance().getString(1810);
        chooseBean.isSelect = false;
        dataList.add(chooseBean);

        chooseBean = new ChooseBean();
        chooseBean.desc = StringResources.getInstance().getString(1811);
        chooseBean.isSelect = false;
        dataList.add(chooseBean);

        chooseBean = new ChooseBean();
        chooseBean.desc = StringResources.getInstance().getString(1794);
        chooseBean.isSelect = false;
        dataList.add(chooseBean);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recy.setLayoutManager(gridLayoutManager);
        mAdapter = new SearchAdapter(getActivity());
        mAdapter.setDatas(dataList);
        recy.setAdapter(mAdapter);
    }

    /**
     * Nothing is loaded lazily; content is set in onViewCreated and setViewText.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {
        // With auth info, string 1807 is formatted with its name into the top text; without it the
        // top text is hidden entirely.
        final AdInfo authInfo = AppState.getInstance().getAuthInfo();
        if (authInfo != null) {
            String remove_ads_desc = StringResources.getInstance().getString(1807);
            tv_top_desc.setText(TextFormatter.format(remove_ads_desc, authInfo.name));
        } else {
            tv_top_desc.setVisibility(View.GONE);
        }

        tv_desc_title.setText(StringResources.getInstance().getString(1808));
        tv_bottom_desc.setText(StringResources.getInstance().getString(1813));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c10crash_keywords;
    }

}
