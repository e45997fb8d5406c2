package com.talrarel.pro.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.mvc.activity.WebViewActivity;

/**
 * Loads the URL extra of the host's intent in a WebView; links open inside it. The back key goes
 * back in the page history first and closes the host when there is none.
 */
public class WebFragment extends BaseFragment {
    private WebView webView;
    private boolean resumeWebView;

    public static WebFragment newInstance(int type) {
        return new WebFragment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = requireActivity().getIntent().getStringExtra(WebViewActivity.BUNDLE_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Makes the WebView resume and pause with the fragment. */
    public void setWebviewonResume() {
        resumeWebView = true;
    }

    /** Goes back in the page history, or closes the host when there is none. */
    public void getCanGoBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeWebView && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (resumeWebView && webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void setViewText() {
    }
}
