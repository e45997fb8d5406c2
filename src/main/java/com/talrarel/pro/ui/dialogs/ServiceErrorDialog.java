package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.talrarel.pro.R;

/**
 * Tells that the service failed and to try again later; one button closes it.
 */
public class ServiceErrorDialog extends SimpleDialog {

    public ServiceErrorDialog(Context context) {
        super(context);
    }

    @Override
    public void setupViews() {
        setText(tvTitle, null);
        setText(tvMessage, context.getString(R.string.dialog_service_error));
        tvCancel.setVisibility(View.GONE);
        onClick(tvConfirm, this, null);
    }
}
