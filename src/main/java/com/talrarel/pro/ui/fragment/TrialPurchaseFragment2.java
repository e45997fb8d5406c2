/*
 * Shows a trial subscription offer. On view creation it reports an event for every source except
 * 7, underlines the choose link and asks SubscriptionFlowImpl.restore for prices. setPriceShow
 * picks the trial price when its show flag is "1" and the monthly price otherwise, fills the
 * button and price text, and stores the choice in g_p_trial_id. Tapping the trial row buys that
 * product through a status refresh followed by purchase, or requests the prices again if none has
 * arrived. The other two clicks close the screen, one after opening PremiumActivity.
 */
package com.talrarel.pro.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseLazyFragment;
import com.talrarel.pro.billing.ResultListener;
import com.talrarel.pro.billing.SubscriptionFlowImpl;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.ui.activity.PremiumActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.ResourceUtil;

public class TrialPurchaseFragment2 extends BaseLazyFragment {


    @BindView(R.id.dmjU)
    TextView tvIndTrialPrice;
    @BindView(R.id.dNeD)
    TextView tvIndTrialBtn;

    @BindView(R.id.dDLD)
    LinearLayout llIndTrial;
    @BindView(R.id.dehE)
    TextView tvChoose;
    @BindView(R.id.dHcs)
    TextView descText1;
    @BindView(R.id.dHBp)
    TextView descText2;
    @BindView(R.id.dHcd)
    TextView descText3;
    @BindView(R.id.dHAq)
    TextView descText4;
    @BindView(R.id.dHAx)
    TextView descText5;
    @BindView(R.id.dHau)
    TextView descText6;

    @BindView(R.id.dNvZ)
    TextView tv_title1;
    @BindView(R.id.dNuM)
    TextView tv_title2;

    @BindView(R.id.dhYY)
    ThemeImageView iv_s_icon_p_bg_new;

    /**
     * Keeps 1 only when there are no arguments; it is passed to the event reports and to
     * PremiumActivity.
     */
    private int mSource = 1;
    /**
     * Price chosen by setPriceShow; it stays null until a restore callback succeeds, and while it
     * is null a tap refetches instead of buying.
     */
    private VipProductInfo.PriceData g_p_trial_id;


    /**
     * With no price yet, a tap only restarts getPriceData, so the user has to tap again once the
     * prices are shown.
     */
    private void buyProduct(VipProductInfo.PriceData priceData) {
        if (priceData == null) {
            getPriceData();
            return;
        }
        getProductUrl(priceData);

    }

    /**
     * Only a VipProductInfo.Data result updates the screen; other results and onFinish are
     * ignored.
     */
    private void getPriceData() {

        SubscriptionFlowImpl.getInstance().restore(new ResultListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof VipProductInfo.Data) {

                    setPriceShow((VipProductInfo.Data) obj);
                }
            }

            @Override
            public void onFinish(Object obj) {

            }
        });


    }

    /**
     * Refreshes the subscription status first and starts the purchase from that callback whatever
     * isVip is, using the activity and AppState's typeOne.
     */
    private void getProductUrl(Object priceData) {

        verifySp(new SubscriptionFlowImpl.PromptCallback() {
            @Override
            public void onResult(boolean isVip) {

                SubscriptionFlowImpl.getInstance().purchase(getActivity(), AppState.getInstance().typeOne, priceData, new ResultListener() {
                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFinish(Object obj) {
                    }
                });

            }

            @Override
            public void onMessage(String msg) {

            }
        });


    }


    /**
     * setFlags replaces all paint flags with UNDERLINE_TEXT_FLAG alone rather than adding it.
     */
    private void initView() {

        tvChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvChoose.setText(StringResources.getInstance().getString(924));
    }



    /**
     * Stores both values in the arguments; source is read back in onViewCreated.
     */
    public static TrialPurchaseFragment2 newInstance(boolean isLineLoad, int source) {
        Bundle args = new Bundle();
        args.putBoolean(StringResources.decode(new byte[]{},new byte[]{}), isLineLoad);
        args.putInt(StringResources.decode(new byte[]{},new byte[]{}), source);
        TrialPurchaseFragment2 fragment = new TrialPurchaseFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u5verbose_password;
    }

    @Override
    public void setViewText() {

        iv_s_icon_p_bg_new.setMyImageDrawable(321);

        descText1.setText(StringResources.getInstance().getString(923));
        descText2.setText(StringResources.getInstance().getString(933));
        descText4.setText(StringResources.getInstance().getString(925));
        descText5.setText(StringResources.getInstance().getString(915));

        descText3.setText(StringResources.getInstance().getString(1780));
        descText6.setText(StringResources.getInstance().getString(1282));

        tv_title1.setText(StringResources.getInstance().getString(1193));
        tv_title2.setText(StringResources.getInstance().getString(1460));
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Expects both getMonth and getTrail to be non-null; the monthly price is only used when the
     * trial is not shown.
     */
    private void setPriceShow(VipProductInfo.Data data) {
        VipProductInfo.PriceData priceData = data.getMonth();
        VipProductInfo.PriceData priceDataTrial = data.getTrail();
        if ((TextUtils.equals("1", (priceDataTrial.getShow())))) {
            tvIndTrialPrice.setVisibility(View.VISIBLE);


            try {
                // getCntNew() holds two values separated by "##"
                if (!TextUtils.isEmpty(priceDataTrial.getCntNew())) {
                    // With fewer than two parts, parts[1] throws and the catch shows the raw
                    // string: "a##b" fills both placeholders of intr_price, while "a" is shown as
                    // "a".
                    String[] parts = priceDataTrial.getCntNew().split("##");
                    tvIndTrialBtn.setText(String.format(ResourceUtil.getString(R.string.intr_price), parts[0], parts[1]));
                }

            } catch (Exception e) {
                tvIndTrialBtn.setText(priceDataTrial.getCntNew());
            }

            // For example, a price of 4.99 and the name month give "4.99/month", which is inserted
            // into string 1170.
            String tip = priceDataTrial.getPrice() + "/" + priceDataTrial.getName();
            tvIndTrialPrice.setText(TextFormatter.format(StringResources.getInstance().getString(1170),tip));

            g_p_trial_id = priceDataTrial;
        } else {
            tvIndTrialBtn.setText(priceData.getPrice() + StringResources.decode(new byte[]{},new byte[]{}));
            tvIndTrialPrice.setVisibility(View.GONE);
            g_p_trial_id = priceData;
        }
    }


    /**
     * Reads the source before reporting, so a source passed in through the arguments decides
     * whether the report is skipped.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringResources.decode(new byte[]{},new byte[]{}));
        }
        if (mSource != 7) {
            EventReporter.reportIntPairC(mSource, 1);
        }
        initView();
        getPriceData();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Refreshes the status with no callback, so this fragment does not use the result.
     */
    @Override
    public void onResume() {
        super.onResume();
        verifySp(null);
    }

    /**
     * Casts the success object to boolean, so when a callback is given refreshStatus must deliver
     * a Boolean; a null callback ignores the result.
     */
    private void verifySp(SubscriptionFlowImpl.PromptCallback callback) {

        SubscriptionFlowImpl.getInstance().refreshStatus(new ResultListener() {
            @Override
            public void onSuccess(Object obj) {

                if (callback != null) {
                    callback.onResult((boolean) obj);
                }
            }

            @Override
            public void onFinish(Object obj) {

            }
        });
    }


    @OnClick({R.id.dnzO, R.id.dDLD,R.id.dehE})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dnzO:
                if (getActivity() != null) {
                    getActivity().finish();
                }

                break;
            case R.id.dDLD:
                // Reports before buying, so a report is sent even when no price is loaded and the
                // tap only refetches.
                EventReporter.reportTripleInt(9, mSource, 1, "1");
                buyProduct(g_p_trial_id);
                break;
            case R.id.dehE:
                PremiumActivity.startActivity(getActivity(), mSource);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;

        }
    }
}
