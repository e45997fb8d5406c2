/*
 * Shows a single page in a WebView: onCreate sets the layout, reads the URL extra under
 * BUNDLE_URL, looks up the views and loads the URL if one was given. The back image finishes the
 * activity, and the title shows the app name.
 */
package com.talrarel.pro.mvc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity3;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ResourceUtil;

import io.github.leonhover.theme.a;

public class WebViewActivity extends BaseActivity3 implements View.OnClickListener {
    /**
     * Extra key that callers use to pass the URL; onCreate reads it.
     */
    public static final String BUNDLE_URL = StringResources.decode(new byte[]{}, new byte[]{});
    private ImageView iv_back;
    private WebView webView;
    private TextView tv_tltle;
    private String url;

    @Override
    protected void configTheme(a aTheme) {
        ThemeStore.registerThemeStyles(aTheme);
        aTheme.u(true);
    }

    @Override
    protected void onThemeChangeType() {

    }

    private void initView() {
        // findViewById searches the content view, so initView must run after setContentView or
        // these fields stay null.
        iv_back = (ImageView) findViewById(R.id.deOD);
        webView = (WebView) findViewById(R.id.dcFy);
        tv_tltle = (TextView) findViewById(R.id.dmhS);
        iv_back.setOnClickListener(this);
    }

    private void loadData() {
        // A missing or empty extra leaves the WebView blank instead of loading a page.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deOD:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d9trace_extension);
        url = getIntent().getStringExtra(BUNDLE_URL);
        initView();
        loadData();
    }

    @Override
    protected void setViewText() {
        // The title always shows the app name, whatever page is loaded.
        tv_tltle.setText(ResourceUtil.getString(R.string.app_name));
    }
}
