package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;

/**
 * Lets the user pick which of two accounts to use: confirm (the account's email), secondary (the
 * second email) or cancel. A tip line may be set before or after show().
 */
public class EmailDialog extends SimpleDialog {

    public interface EmailListener {
        void onConfirm();

        void onSecondary();

        void onCancel();
    }

    private final String title;
    private final String secondaryText;
    private final String confirmText;
    private final String cancelText;
    private final EmailListener listener;
    private String tipText;

    public EmailDialog(Context context, String title, String secondaryText, String confirmText, String cancelText, EmailListener listener) {
        super(context);
        this.title = title;
        this.secondaryText = secondaryText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    @Override
    public void setupViews() {
        setText(tvTitle, title);
        setText(tvMessage, tipText);
        setText(tvConfirm, confirmText);
        setText(tvSecondary, secondaryText);
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        onClick(tvConfirm, this, listener::onConfirm);
        onClick(tvSecondary, this, listener::onSecondary);
        onClick(tvCancel, this, listener::onCancel);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        setText(tvMessage, tipText);
    }
}
