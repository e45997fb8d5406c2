package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.talrarel.pro.R;

/**
 * Tells that the title cannot be played yet; one button closes it.
 */
public class ResourceDialog extends SimpleDialog {

    public ResourceDialog(Context context) {
        super(context);
    }

    @Override
    public void setupViews() {
        setText(tvTitle, null);
        setText(tvMessage, context.getString(R.string.dialog_resource_unavailable));
        tvCancel.setVisibility(View.GONE);
        onClick(tvConfirm, this, null);
    }
}
