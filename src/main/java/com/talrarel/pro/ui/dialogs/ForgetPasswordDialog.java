/*
 * Collects an email address on the shared SimpleDialog layout and requests a reset code for it
 * from ApiService. A value given to setEmail before setupViews runs fills the input. Confirm trims
 * the text, refuses an empty one with a toast, and disables itself while the request is pending.
 * The StatusListener then either closes the dialog and opens ResetPasswordActivity, or re-enables
 * confirm and toasts the returned message.
 */
package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talrarel.pro.R;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.mvc.activity.ResetPasswordActivity;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;

/**
 * Asks for the account email and sends it a reset code, as the phone login does for a number;
 * once sent, the reset page opens for that email.
 */
public class ForgetPasswordDialog extends SimpleDialog {

    private String email;

    public ForgetPasswordDialog(Context context) {
        super(context);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setupViews() {
        setText(tvTitle, context.getString(R.string.dialog_reset_password));
        setText(tvMessage, null);
        etInput.setVisibility(View.VISIBLE);
        etInput.setText(email);
        etInput.setHint(R.string.please_enter_your_email);
        // Cancel gets no action, so it only closes the dialog.
        onClick(tvCancel, this, null);
        tvConfirm.setOnClickListener(v -> {
            String account = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShortToast(context.getString(R.string.please_enter_your_email));
                return;
            }
            // Blocks a second tap from starting another request; only onCodeReceived turns the
            // button back on, so the button stays off until that callback arrives.
            tvConfirm.setEnabled(false);
            ApiService.fetchByIdAndType(account, 1, new StatusListener() {
                @Override
                public void onMessageReceived(int state, String message) {
                    dismiss();
                    // Passes the trimmed input, not the email field, so the reset page gets
                    // exactly what was sent.
                    ResetPasswordActivity.startActivity(context, account);
                }

                @Override
                public void onCodeReceived(int state, String message) {
                    // The dialog stays open with the typed text, so the user can correct it and
                    // tap confirm again.
                    tvConfirm.setEnabled(true);
                    ToastUtils.showShortToast(message);
                }
            });
        });
    }
}
