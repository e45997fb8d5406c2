package com.talrarel.pro.ui.dialogs;

import android.content.Context;

import com.talrarel.pro.R;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.StorageUtils;

/**
 * Offers to open the link the app was installed or opened from (saved under
 * PrefKeys.DEEP_LINK_VALUE). Confirm opens it, cancel closes the dialog.
 */
public class DeepLinkDialog extends SimpleDialog {

    public DeepLinkDialog(Context context, int type, String linkType) {
        super(context);
    }

    @Override
    public void setupViews() {
        String link = PreferenceUtils.getString(context, PrefKeys.DEEP_LINK_VALUE, "");
        setText(tvTitle, context.getString(R.string.dialog_deep_link));
        setText(tvMessage, link);
        onClick(tvConfirm, this, () -> StorageUtils.openUri(context, link));
        onClick(tvCancel, this, null);
    }
}
