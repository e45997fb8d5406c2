/*
 * Builds a confirm/cancel dialog from texts passed to the constructor, plus a message and account
 * line that can change later. setupViews writes all stored values to the views and connects each
 * button to its listener method. setMessage, setAccountText and showSingleButton both store their
 * value and apply it at once, so setupViews reapplies whatever was set earlier.
 */
package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * Title, message and two buttons with the texts the caller gives (an empty text keeps the default
 * label). Either button closes the dialog and tells the listener. The message and account line may
 * be set before or after show().
 */
public class BindAccountDialog extends SimpleDialog {

    public interface FireTvFailListener {
        void onConfirm();

        void onCancel();
    }

    private final String title;
    private final String confirmText;
    private final String cancelText;
    private final FireTvFailListener listener;
    private String message;
    private String accountText;
    private boolean singleButton;

    public BindAccountDialog(Context context, String title, String confirmText, String cancelText, FireTvFailListener listener) {
        super(context);
        this.title = title;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    /**
     * The type argument is ignored; this overload just delegates.
     */
    public BindAccountDialog(Context context, String type, String title, String confirmText, String cancelText, FireTvFailListener listener) {
        this(context, title, confirmText, cancelText, listener);
    }

    @Override
    public void setupViews() {
        setText(tvTitle, title);
        setText(tvMessage, message);
        setText(tvExtra, accountText);
        // An empty or null text leaves the layout's default button label.
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        tvCancel.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        // The method references are evaluated here, so a null listener throws NullPointerException
        // when setup runs.
        onClick(tvConfirm, this, listener::onConfirm);
        onClick(tvCancel, this, listener::onCancel);
    }

    public void setMessage(String message) {
        this.message = message;
        setText(tvMessage, message);
    }

    public void setAccountText(String accountText) {
        this.accountText = accountText;
        setText(tvExtra, accountText);
    }

    public void setNonCancelable() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The flag is stored first because tvCancel may still be null before the views exist;
     * setupViews applies it later.
     */
    public void showSingleButton() {
        singleButton = true;
        if (tvCancel != null) {
            tvCancel.setVisibility(View.GONE);
        }
    }
}
