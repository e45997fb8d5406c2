/*
 * Shows a trial-subscription offer over a background image: tapping the image buys the trial
 * product, the text link opens PremiumActivity, and the close icon finishes the host. The trial
 * price arrives asynchronously through SubscriptionFlowImpl.restore and is kept in g_p_trial_id. A
 * tap before it arrives starts another fetch and shows a toast instead of buying. mSource from the
 * arguments goes into every event report and into PremiumActivity.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseLazyFragment;
import com.talrarel.pro.billing.ResultListener;
import com.talrarel.pro.billing.SubscriptionFlowImpl;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.ui.activity.PremiumActivity;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.LangUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ResourceUtil;

public class TrialPurchaseFragment extends BaseLazyFragment {

    @BindView(R.id.dnzO)
    ImageView iv_close;
    @BindView(R.id.dehE)
    TextView tv_choose;
    @BindView(R.id.dMnh)
    ImageView iv_bg;
    /**
     * Keeps 1 when the fragment has no arguments.
     */
    private int mSource = 1;
    private String mBgImg;

    // 价格的gpid
    private VipProductInfo.PriceData g_p_trial_id;


    /**
     * source and bgImg travel only through the arguments and are read back in onViewCreated.
     */
    public static TrialPurchaseFragment newInstance(int source,String bgImg){
        Bundle arguments = new Bundle();
        arguments.putInt(LangUtil.decode(new byte[]{}, new byte[]{}),source);
        arguments.putString(LangUtil.decode(new byte[]{}, new byte[]{}),bgImg);
        TrialPurchaseFragment fragment = new TrialPurchaseFragment();
        fragment.setArguments(arguments);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.j14merged_bounces;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initView, so the background image URL is set when it is loaded.
        if (getArguments()!=null){
            mSource = getArguments().getInt(LangUtil.decode(new byte[]{}, new byte[]{}));
            mBgImg = getArguments().getString(LangUtil.decode(new byte[]{}, new byte[]{}));

        }
        initView();
        // The same show event is also reported whenever the fragment becomes visible, so one
        // appearance can be reported more than once.
        EventReporter.reportIntPairC(mSource, 2);


    }


    private void initView() {
        // Starts the price fetch; g_p_trial_id stays null until its callback runs.
        getPriceData();
        ImageLoader.loadImage(getActivity(), iv_bg,mBgImg,0);
        tv_choose.getPaint().setFlags(8);
        tv_choose.setText(LangUtil.getInstance().getText(924));

    }

    @Override
    public void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            EventReporter.reportIntPairC(mSource, 2);
        }
    }


    @OnClick({R.id.dMnh, R.id.dehE, R.id.dnzO})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dnzO:
                if(getActivity()!=null) {
                    getActivity().finish();
                }
                break;
            case R.id.dMnh:
                EventReporter.reportTripleInt(9, mSource, 2, "1");
                // Passes whatever price has arrived so far, possibly null, which buyTopicProduct
                // handles.
                this.buyTopicProduct(g_p_trial_id);
                break;
            case R.id.dehE:
                if(getActivity()!=null) {
                    PremiumActivity.startActivity(getActivity(), mSource);
                    getActivity().finish();
                }
                break;
        }
    }



    /**
     * 购买商品
     */
    private void buyTopicProduct(Object obj_data) {
        // With no price yet, the fetch is restarted and the user is told, so a later tap can
        // succeed.
        if (obj_data == null) {
            this.getPriceData();
            ToastUtils.show(ResourceUtil.getString(R.string.no_login_google_text));
            return;
        }
        // Both result callbacks are empty, so the fragment itself changes nothing after the
        // purchase flow ends.
        SubscriptionFlowImpl.getInstance().purchase(getActivity(), AppState.getInstance().typeOne, obj_data,new ResultListener() {
            @Override
            public void onSuccess(Object obj) {

            }

            @Override
            public void onFinish(Object p0) {

            }
        });
    }

    /**
     * 获取价格
     */
    private void getPriceData() {
        SubscriptionFlowImpl.getInstance().restore(new ResultListener() {
            @Override
            public void onSuccess(Object p0) {
                // Only a VipProductInfo.Data result updates the price; any other result is
                // ignored.
                if (p0 instanceof VipProductInfo.Data) {
                    setPriceShow((VipProductInfo.Data) p0);
                }
            }

            @Override
            public void onFinish(Object p0) {

            }
        });
    }

    /**
     * 动态盖值
     */
    private void setPriceShow(VipProductInfo.Data p_data) {
        // Stores the trial price that a later tap on the background uses.
        g_p_trial_id = p_data.getTrail();

    }
}
