/*
 * Shows an About screen: once the activity exists, it fills the version label from AppShareUtils
 * and reports that the screen was shown. Taps go through onClickAction, which sends a click event
 * and opens the policy page, opens a WebViewActivity on ConfigKeys.URL, or only sends a click
 * event. The generated AboutFragment_ViewBinding wires the views and click handlers, so every
 * bound field is null once that binding is unbound.
 */
package com.talrarel.pro.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.mvc.activity.WebViewActivity;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.AppShareUtils;

public class AboutFragment extends BaseFragment {
    @BindView(R.id.djZW)
    View mUpdate;
    @BindView(R.id.dmLB)
    View policy;
    @BindView(R.id.ddQg)
    TextView tv_version;
    @BindView(R.id.ddAY)
    ImageView imgLogo;

    @Override
    protected int getLayoutId() {
        return R.layout.a25name_subscribe;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Concatenating with an empty string turns the name into a String, so a null name shows as
        // the text null instead of failing.
        tv_version.setText( ""+ AppShareUtils.getVersionName(getContext()));
        EventReporter.reportAboutShown();
    }

    @OnClick({R.id.ddAY,R.id.dhTn})
    public void onOpenBackGroundPlay(View view) {
    }

    @OnClick({R.id.dLfQ, R.id.dmLB,R.id.djZW})
    public void onClickAction(View v) {
        // Dispatches on the tapped view's id; the binding sends only dmLB, djZW and dLfQ here, and
        // the dLfQ case reports no event.
        switch (v.getId()) {
            case R.id.dmLB:
                EventReporter.reportAboutClick("1");
          ActivityNavigator.startPolicyPage(getActivity());
                break;
            case R.id.dLfQ: {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.URL);
                getActivity().startActivity(intent);
                break;
            }
            case R.id.djZW:
                EventReporter.reportAboutClick("2");
                break;
        }

    }

    int choosed=1;
}
