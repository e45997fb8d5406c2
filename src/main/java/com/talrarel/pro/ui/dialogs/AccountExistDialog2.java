/*
 * Picks the not-registered title from the account type and shows the account below it, with a
 * single button.
 */
package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.talrarel.pro.R;

/**
 * Login answer for an account that is not registered (type 0 an email, 1 a phone number).
 */
public class AccountExistDialog2 extends SimpleDialog {

    private final int type;
    private String account;

    public AccountExistDialog2(Context context, String source, int type) {
        super(context);
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public void setupViews() {
        // Only type 1 selects the phone title; any other value, including 0, selects the email
        // title.
        setText(tvTitle, context.getString(type == 1 ? R.string.dialog_phone_not_registered : R.string.dialog_email_not_registered));
        setText(tvMessage, account);
        tvCancel.setVisibility(View.GONE);
        onClick(tvConfirm, this, null);
    }
}
