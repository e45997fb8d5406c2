package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.talrarel.pro.R;

/**
 * Shows the store subscription on this device next to the account's plan. Confirm runs the
 * primary action, the second button the secondary one, the close mark only closes; each tells the
 * listener.
 */
public class SubscriptionDialog extends SimpleDialog {

    public interface SubscriptionDialogListener {
        void onPrimaryAction();

        void onClose();

        void onSecondaryAction();
    }

    private final String storePlan;
    private final boolean autoRenewing;
    private final String accountPlan;
    private final SubscriptionDialogListener listener;

    public SubscriptionDialog(Context context, String storePlan, boolean autoRenewing, String accountPlan, boolean accountSubscribed,
                              SubscriptionDialogListener listener) {
        super(context);
        this.storePlan = storePlan;
        this.autoRenewing = autoRenewing;
        this.accountPlan = accountPlan;
        this.listener = listener;
    }

    @Override
    public void setupViews() {
        setText(tvTitle, context.getString(R.string.dialog_subscription_store, storePlan));
        setText(tvMessage, context.getString(autoRenewing ? R.string.dialog_subscription_renewing : R.string.dialog_subscription_not_renewing));
        setText(tvExtra, context.getString(R.string.dialog_subscription_account, accountPlan));
        tvClose.setVisibility(View.VISIBLE);
        onClick(tvConfirm, this, listener::onPrimaryAction);
        onClick(tvCancel, this, listener::onSecondaryAction);
        onClick(tvClose, this, listener::onClose);
    }
}
