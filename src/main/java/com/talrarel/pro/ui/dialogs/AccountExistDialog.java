/*
 * Builds an account-exists message from the email and optional app name and icon. setEmail and
 * setAppInfo only store values, and the views read them when setupViews runs.
 */
package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talrarel.pro.R;
import com.talrarel.pro.util.ImageLoader;

/**
 * Tells that the account is already registered, with the app it belongs to when known.
 */
public class AccountExistDialog extends SimpleDialog {

    private String email;
    private String appName;
    private String iconLink;

    public AccountExistDialog(Context context, String source) {
        super(context);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAppInfo(String appName, String iconLink) {
        this.appName = appName;
        this.iconLink = iconLink;
    }

    /**
     * The extra line is filled only when an app name is set, and the icon is shown only when a
     * link is set. Cancel is hidden, so the confirm button, given no action, is the only button.
     */
    @Override
    public void setupViews() {
        setText(tvTitle, context.getString(R.string.dialog_account_exists));
        setText(tvMessage, email);
        setText(tvExtra, TextUtils.isEmpty(appName) ? null : context.getString(R.string.dialog_account_app, appName));
        if (!TextUtils.isEmpty(iconLink)) {
            ivIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, ivIcon, iconLink);
        }
        tvCancel.setVisibility(View.GONE);
        onClick(tvConfirm, this, null);
    }
}
