package com.talrarel.pro.ui.activity;

import com.talrarel.pro.base.BaseActivity;

public class PlaceholderActivity extends BaseActivity {

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
