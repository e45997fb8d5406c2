package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.talrarel.pro.R;

/**
 * Invites the user to share the app for a reward. Confirm, cancel and the close mark each close
 * the dialog and tell the listener which one was pressed.
 */
public class Prize777Dialog extends SimpleDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();

        void onClose();
    }

    private final Listener listener;

    public Prize777Dialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void setupViews() {
        setText(tvTitle, null);
        setText(tvMessage, context.getString(R.string.dialog_prize_share));
        tvClose.setVisibility(View.VISIBLE);
        onClick(tvConfirm, this, listener::onConfirm);
        onClick(tvCancel, this, listener::onCancel);
        onClick(tvClose, this, listener::onClose);
    }
}
