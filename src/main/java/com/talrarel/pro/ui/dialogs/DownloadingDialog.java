/*
 * Asks for confirmation, choosing the message from the alive flag, and hands each button to the
 * optional listener.
 */
package com.talrarel.pro.ui.dialogs;

import android.content.Context;

import com.talrarel.pro.R;

/**
 * Asks before leaving the app; alive tells that downloads are still running. Confirm leaves,
 * cancel stays.
 */
public class DownloadingDialog extends SimpleDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final boolean alive;
    private Listener listener;

    public DownloadingDialog(Context context, boolean alive) {
        super(context);
        this.alive = alive;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setupViews() {
        setText(tvTitle, null);
        // True selects the downloads-running text and false the plain exit text; the title is
        // cleared in both cases.
        setText(tvMessage, context.getString(alive ? R.string.dialog_downloading_running : R.string.dialog_exit));
        // With no listener set, the taps call nothing beyond what onClick itself does.
        onClick(tvConfirm, this, () -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        onClick(tvCancel, this, () -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }
}
