package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talrarel.pro.data.bean.ShareConfigResponse.DataBean.GdNstllBean;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.StorageUtils;

/**
 * Upgrade notice from the share config: its title and text, and a button (its update text) that
 * opens the store page. As with the install guide, only status 2 can be closed without updating.
 */
public class UpgradeDialog extends SimpleDialog {

    private final GdNstllBean upgrade;

    public UpgradeDialog(Context context, GdNstllBean upgrade, int source) {
        super(context);
        this.upgrade = upgrade;
    }

    @Override
    public void setupViews() {
        setText(tvTitle, upgrade.getTitle());
        setText(tvMessage, upgrade.getText());
        if (!TextUtils.isEmpty(upgrade.getUpdate())) {
            tvConfirm.setText(upgrade.getUpdate());
        }
        boolean closable = upgrade.getStatus() == 2;
        setCancelable(closable);
        tvCancel.setVisibility(closable ? View.VISIBLE : View.GONE);
        onClick(tvCancel, this, null);
        tvConfirm.setOnClickListener(v -> {
            StorageUtils.openUri(context, AppShareUtils.buildPlayStoreLink(upgrade.getL1(), upgrade.getA1(),
                    upgrade.getU_product(), upgrade.getU_status()));
            if (closable) {
                dismiss();
            }
        });
    }
}
