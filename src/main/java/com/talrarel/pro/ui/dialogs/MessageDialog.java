/*
 * Builds a confirm-only message box on SimpleDialog that hides the title and cancel views and
 * reports confirm to an optional listener.
 */
package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.view.View;

/**
 * Shows a message with one confirm button; confirm closes the dialog and tells the listener.
 */
public class MessageDialog extends SimpleDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    private final String message;
    private final ConfirmListener listener;

    public MessageDialog(Context context, String message, ConfirmListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void setupViews() {
        setText(tvMessage, message);
        tvTitle.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        // With a null listener the confirm button only closes; otherwise the dialog closes first
        // and onConfirm runs after.
        onClick(tvConfirm, this, listener == null ? null : listener::onConfirm);
    }
}
