package com.talrarel.pro.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs. onCreate sets the layout from getLayoutId() or getLayoutResId(),
 * binds it with ButterKnife, then runs the set-up hooks the dialog overrides.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;
    protected Context mContext;
    protected Context c;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.mContext = context;
        this.c = context;
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void setupContent() {
    }

    public void applyTexts() {
    }

    public void refreshTexts() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId() != 0 ? getLayoutId() : getLayoutResId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initViews();
        setupViews();
        setupContent();
        applyTexts();
        refreshTexts();
    }
}
