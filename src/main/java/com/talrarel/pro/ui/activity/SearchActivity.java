package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.ui.fragment.SearchFragment;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

public class SearchActivity extends BaseActivity2 {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    private int mSource;

    private SearchFragment searchFragment1;
    private String mtID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getIntExtra(StringResources.fromBytes(new byte[]{},new byte[]{}), 1);
        mtID = getIntent().getStringExtra(StringResources.fromBytes(new byte[]{},new byte[]{}));
        searchFragment1 = SearchFragment.newInstance(true, "");
        setFragment(searchFragment1, R.id.fl_search_content);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportTripleInt(8, mSource, 1, "1");
                finish();
            }
        });
    }

    @Override
    protected void setViewText() {
        tvTitle.setText(StringResources.fromBytes(new byte[]{},new byte[]{}));
        iv_close.setImageResource(ResourceUtil.getAttrResId(this, R.attr.theme_m_change_image2));
    }

    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(StringResources.fromBytes(new byte[]{},new byte[]{}), source);
        context.startActivity(intent);
    }
}
