/*
 * Builds the purchase screen: it fills labels, prices and a restore link, shows a banner ad, and
 * reports user actions through EventReporter. mSource is read from the arguments in onViewCreated
 * and sent with every report, so it tells the reports which entry point opened the screen. The
 * banner is shown in onResume and when the page becomes visible, and it is paused when the page is
 * hidden. Taps on the plan rows report an event code and then call buyTopicProduct with the
 * product id stored in the row's tag. The other rows only report.
 */
package com.talrarel.pro.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.AppBaseFragment;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.ui.widget.ProgressLineView;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.view.RestoreClickSpan;

public class PurchaseFragment2 extends AppBaseFragment {

    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dBvh)
    ThemeImageView iv_s_icon_frame;
    @BindView(R.id.ddyh)
    ThemeImageView iv_s_icon_rd_shuttle;
    @BindView(R.id.dIOS)
    TextView tv_plan_num;
    @BindView(R.id.dnvJ)
    LinearLayout ly_introductory;
    @BindView(R.id.dgOS)
    LinearLayout ly_month;
    @BindView(R.id.dEJh)
    LinearLayout ly_year;
    @BindView(R.id.dMMv)
    LinearLayout ly_go_d;
    @BindView(R.id.dLYw)
    LinearLayout ly_w_d;
    @BindView(R.id.dlcR)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.dnSD)
    LinearLayout ly_introductory2;
    @BindView(R.id.dIUC)
    LinearLayout ly_month2;
    @BindView(R.id.dLyB)
    LinearLayout ly_w_s;
    @BindView(R.id.dDus)
    LinearLayout banner_container;
    @BindView(R.id.djeL)
    ProgressLineView progressLine;
    @BindView(R.id.dhBs)
    View rl_invite;
    @BindView(R.id.dKia)
    LinearLayout rl_go_to_family;
    @BindView(R.id.dAIR)
    TextView tvInvite;
    @BindView(R.id.dEVP)
    TextView tv_invite_text;
    @BindView(R.id.dNLj)
    TextView tvWatchVideo;
    @BindView(R.id.dHgH)
    TextView tvITitle;
    @BindView(R.id.dAIE)
    TextView tv_introductory_m;
    @BindView(R.id.dFwM)
    TextView tv_introductory_m2;
    @BindView(R.id.dHJZ)
    TextView tv_intr_price;
    @BindView(R.id.dbks)
    TextView tv_intr_price1;
    @BindView(R.id.dluL)
    LinearLayout ly_remove_m;
    @BindView(R.id.daDg)
    TextView tv_item_remove_ad_dev;
    @BindView(R.id.dGPw)
    TextView tvAllFull;
    @BindView(R.id.dfhj)
    LinearLayout ly_restore;
    @BindView(R.id.dhPo)
    TextView tv_restore_text;

    @BindView(R.id.dmYC)
    TextView tv_month_m;
    @BindView(R.id.dNuM)
    TextView tv_title2;
    @BindView(R.id.dnlr)
    TextView tv_month_price;
    @BindView(R.id.dKFf)
    TextView tv_family_plan_txt;
    @BindView(R.id.dlRd)
    LinearLayout ly_cast;
    @BindView(R.id.dNUK)
    TextView tv_title3;
    @BindView(R.id.dBfp)
    TextView tv_s_title;
    @BindView(R.id.dmzb)
    TextView tv_month_s;
    @BindView(R.id.dHdk)
    TextView tv_month_price2;
    @BindView(R.id.dKRY)
    TextView tv_month_s2;
    @BindView(R.id.dChb)
    TextView tv_month_m2;
    @BindView(R.id.djOv)
    TextView tv_year_s;
    @BindView(R.id.djRu)
    TextView tv_year_m;
    @BindView(R.id.dmRh)
    TextView tv_year_price2;
    @BindView(R.id.dHeh)
    TextView tv_month_price3;
    @BindView(R.id.dcdL)
    TextView tv_year_price3;
    @BindView(R.id.dIiK)
    TextView tv_title_5;
    @BindView(R.id.dNVY)
    TextView tv_title6;
    @BindView(R.id.dNwS)
    TextView tv_title_7;

    /**
     * Stays 1 until onViewCreated finds arguments, so any event sent before then is reported with
     * source 1.
     */
    private int mSource = 1;


    /**
     * Stores the source and a resource id in the arguments; onViewCreated reads the source back.
     */
    public static PurchaseFragment2 newInstance(int source, String resourceId) {
        final Bundle args = new Bundle();
        args.putInt(StringResources.getText(new byte[]{}, new byte[]{}), source);
        args.putString(StringResources.getText(new byte[]{}, new byte[]{}), resourceId);
        final PurchaseFragment2 fragment = new PurchaseFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.x7eggnog_reachable;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity is checked first because the banner needs a host activity to attach to.
        if (getActivity() != null) {
            BannerAdManager.getInstance().showBanner(banner_container, getActivity());   // 显示Banner广告
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setViewText() {

        // Images and most labels come from StringResources by numeric index, and the rest come
        // from Android string resources through ResourceUtil.
        iv_s_icon_frame.setMyImageDrawable(64);
        iv_s_icon_rd_shuttle.setMyImageDrawable(302);
        tvAllFull.setText(StringResources.getStrings().getString(517));
        tvWatchVideo.setText(StringResources.getStrings().getString(314));


        tvITitle.setText(StringResources.getStrings().getString(459));
        tv_invite_text.setText(StringResources.getStrings().getString(787));

        tv_title.setText(com.talrarel.pro.util.ResourceUtil.getString(R.string.all_ads_removed_on));
        // All three subscription lines share the same bracketed suffix, for example " (text)",
        // which is placed after the price label.
        tv_month_s.setText(" ("+ com.talrarel.pro.util.ResourceUtil.getString(R.string.prodcat_sub_success) +")");
        tv_month_s2.setText(" ("+ com.talrarel.pro.util.ResourceUtil.getString(R.string.prodcat_sub_success) +")");
        tv_year_s.setText(" ("+ com.talrarel.pro.util.ResourceUtil.getString(R.string.prodcat_sub_success) +")");
        tv_item_remove_ad_dev.setText(com.talrarel.pro.util.AppShareUtils.getAndroidId(App.getInstance()));

        tv_title6.setText(StringResources.getStrings().getString(799));
        tv_title_5.setText(StringResources.getStrings().getString(798));
        tv_title_7.setText(StringResources.getStrings().getString(795));

        tv_s_title.setText(StringResources.getStrings().getString(847));
        String str1 = com.talrarel.pro.util.ResourceUtil.getString(R.string.tap_Restore_text);
        String str2 = com.talrarel.pro.util.ResourceUtil.getString(R.string.tap_Restore_text2);
        SpannableString spannableString = new SpannableString(str1);
        // Tapping the link counts as a restore attempt: it reports the same event code 5 as the
        // restore row and then shows a toast.
        RestoreClickSpan span = new RestoreClickSpan(getContext(), "", new RestoreClickSpan.onClockRestore() {
            @Override
            public void clockRestore() {

                EventReporter.reportTripleInt(5, mSource, 1, "1");

                ToastUtils.showShortToast(com.talrarel.pro.util.ResourceUtil.getString(R.string.no_login_google_text));
            }
        });


        // the clickable part is the last occurrence of the second text inside the first
        final int index = str1.lastIndexOf(str2);
        // If str2 does not occur in str1, index is -1 and setSpan throws for the negative start.
        // Example: with str1 "Tap here to Restore" and str2 "Restore", index is 12 and the span
        // covers characters 12 to 19.
        spannableString.setSpan(span, index, str2.length() + index, 17);
        // Without LinkMovementMethod the TextView would not pass taps to the span.
        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.abS));
        tv_restore_text.setText(spannableString);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringResources.getText(new byte[]{}, new byte[]{}));
        }

        initView();
        // Opening from source 7 is not reported here; setUserVisibleHint still reports it whenever
        // the page becomes visible.
        if(mSource != 7)
        EventReporter.reportIntPairC(mSource, 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Reported each time the page becomes visible, using whatever mSource holds at that
            // moment.
            EventReporter.reportIntPairC(mSource, 1);
            if (getActivity() != null) {
                BannerAdManager.getInstance().showBanner(banner_container, getActivity());   // 显示Banner广告
            }
        } else {
            if (getActivity() != null) {
                // Pausing happens only after the layout has been bound, which is when
                // banner_container is non-null.
                if(banner_container!= null)
                BannerAdManager.getInstance().pauseBanner();
            }
        }
        try {
            // The title is reset and the watch-video option is hidden when the page is visible and
            // limitCount is 1, or whenever the paid flag is set, whether or not the page is
            // visible. Any exception thrown in this block is swallowed, so a failure here never
            // reaches the caller.
            if ((isVisibleToUser && AppState.getInstance().limitCount == 1) || AppState.getInstance().isPaidFlag()) {
                if(tvITitle!=null) {
                    tvITitle.setText(StringResources.getStrings().getString(459));
                    // tvWatchVideo is bound together with tvITitle, so the null check on tvITitle
                    // covers it too.
                    tvWatchVideo.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){}
    }

    private void initView() {

        // setFlags replaces the paint's whole flag set, so any flags the view had before are
        // dropped and only strike-through remains.
        tv_month_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_year_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * Every listed view reports an event code together with mSource. Only the month, year,
     * introductory and second month rows go on to buyTopicProduct.
     */
    @OnClick({R.id.dEJh, R.id.dIUC, R.id.dnvJ, R.id.dhBs, R.id.dNLj, R.id.dfhj, R.id.dgOS, R.id.dnSD, R.id.dKia})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.dgOS:
                EventReporter.reportTripleInt(7, mSource, 1, "1");
                // The row's tag holds the product id; it is null if nothing has set a tag on the
                // row.
                buyTopicProduct(ly_month.getTag());
                break;
            case R.id.dEJh:
                EventReporter.reportTripleInt(3, mSource, 1, "1");
                buyTopicProduct(ly_year.getTag());
                break;
            case R.id.dnvJ:
                EventReporter.reportTripleInt(9, mSource, 1, "1");
                buyTopicProduct(ly_introductory.getTag());
                break;
            case R.id.dnSD:
                EventReporter.reportTripleInt(12, mSource, 1, "1");
                break;
            case R.id.dIUC:
                EventReporter.reportTripleInt(2, mSource, 1, "1");
                buyTopicProduct(ly_month2.getTag());
                break;
            case R.id.dNLj:
                EventReporter.reportTripleInt(4, mSource, 1, "1");
                break;
            case R.id.dhBs:
                EventReporter.reportTripleInt(6, mSource, 1, "1");
                break;
            case R.id.dfhj:
                EventReporter.reportTripleInt(5, mSource, 1, "1");

                break;
            case R.id.dKia:
                EventReporter.reportTripleInt(10, mSource, 1, "1");

                break;
        }
    }


    /**
     * Shows a short toast with text from StringResources, whatever product id it is given.
     */
    private void buyTopicProduct(Object productId){

            ToastUtils.showShortToast(StringResources.getText(new byte[]{}, new byte[]{}));
    }



}
