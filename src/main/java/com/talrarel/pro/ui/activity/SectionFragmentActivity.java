/*
 * Hosts one list fragment under a toolbar showing the caller's title. startActivity packs type,
 * title, url and a parameter list into the Intent. onCreate reads them back into the m-fields, and
 * initFragment picks the fragment from the type code and places it in the content container.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity;
import com.talrarel.pro.data.bean.FormBean;
import com.talrarel.pro.ui.fragment.MovieListFragment;
import com.talrarel.pro.ui.fragment.FeedTabFragment;
import com.talrarel.pro.util.StringResources;

import java.io.Serializable;
import java.util.ArrayList;

public class SectionFragmentActivity extends BaseActivity {

    @BindView(R.id.deOD)
    ImageView ivBack;
    @BindView(R.id.djBW)
    TextView toolbar_title;
    @BindView(R.id.dkpA)
    LinearLayout ly_all;

    private String mType;
    private String mTitle;
    private String mUrl;
    private ArrayList<FormBean.Params> mParams;

    private MovieListFragment screen9Fragment;
    private FeedTabFragment featureFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.y5item_setting;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
    }

    /**
     * The extra keys come from StringResources and must match the ones onCreate reads. params goes
     * in as a Serializable, so its elements must be serializable too.
     */
    public static void startActivity(Context context, String type, String title, String url, ArrayList<FormBean.Params> params){
        Intent intent = new Intent(context, SectionFragmentActivity.class);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), params);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ly_all is used right after super.onCreate, so the views must already be bound by then.
        ly_all.setVisibility(View.GONE);

        mType = getIntent().getStringExtra(StringResources.getString(new byte[]{}, new byte[]{}));
        mTitle = getIntent().getStringExtra(StringResources.getString(new byte[]{}, new byte[]{}));
        mUrl = getIntent().getStringExtra(StringResources.getString(new byte[]{}, new byte[]{}));
        Serializable params = getIntent().getSerializableExtra(StringResources.getString(new byte[]{}, new byte[]{}));
        // The instanceof check guards the unchecked cast. A missing extra leaves mParams null, and
        // it is passed on to the fragment as is.
        if (params instanceof ArrayList) {
            mParams = (ArrayList<FormBean.Params>) params;
        }

        initFragment();
    }

    @OnClick(R.id.deOD)
    public void onViewClicked(View view) {
        onBackPressed();
    }



    private void initFragment() {
        toolbar_title.setText(mTitle);

        // TextUtils.equals is null-safe, so a missing or unrecognised type adds no fragment and
        // only the title shows. "5" and "6" both give a FeedTabFragment, and "8" gives a
        // MovieListFragment. Their third argument is "Sec_" plus the title, so "Drama" gives
        // "Sec_Drama" and a null title gives "Sec_null".
        if (TextUtils.equals("5", mType)
                || TextUtils.equals("6", mType)) {
            featureFragment = FeedTabFragment.newInstance(mUrl, true, "Sec_" + mTitle, mParams,"");
            setFragment(featureFragment, R.id.dHGd);
        } else if (TextUtils.equals("8", mType)) {
            screen9Fragment = MovieListFragment.newInstance(mUrl, true, "Sec_" + mTitle, mParams);
            setFragment(screen9Fragment, R.id.dHGd);
        }


    }
}
