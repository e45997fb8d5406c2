/*
 * Looks up ToolbarDialog's view fields in its layout and clears them again in unbind. Unlike the
 * FileOptionsDialog binding it attaches no click listeners, because ToolbarDialog sets its own in
 * setupClickListeners, so unbind leaves those listeners on the views. The one-argument constructor
 * searches the dialog window's decor view, so binding must happen after the content is set. Every
 * lookup is required, so both layouts that getLayoutResId can return must contain all eighteen
 * ids.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class ToolbarDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ToolbarDialog target;

    @UiThread
    public ToolbarDialog_ViewBinding(ToolbarDialog toolbarDialog) {
        this(toolbarDialog, toolbarDialog.getWindow().getDecorView());
    }

    @UiThread
    public ToolbarDialog_ViewBinding(ToolbarDialog toolbarDialog, View view) {
        this.target = toolbarDialog;
        // Each lookup throws if the id is absent or the view has a different type, and it quotes
        // the given text in the exception message.
        toolbarDialog.ly_remove_ad = Utils.findRequiredViewAsType(view, R.id.dCmZ, "field 'ly_remove_ad'", LinearLayout.class);
        toolbarDialog.tv_remove_ads_prem_cast = Utils.findRequiredViewAsType(view, R.id.dKXo, "field 'tv_remove_ads_prem_cast'", TextView.class);
        toolbarDialog.tv_dialog_remove = Utils.findRequiredViewAsType(view, R.id.daQh, "field 'tv_dialog_remove'", TextView.class);
        toolbarDialog.ly_download = Utils.findRequiredViewAsType(view, R.id.dmtl, "field 'ly_download'", LinearLayout.class);
        toolbarDialog.tv_dialog_download_prem_cast = Utils.findRequiredViewAsType(view, R.id.dFds, "field 'tv_dialog_download_prem_cast'", TextView.class);
        toolbarDialog.tv_download = Utils.findRequiredViewAsType(view, R.id.dInE, "field 'tv_download'", TextView.class);
        toolbarDialog.ly_downlaod_and_play = Utils.findRequiredViewAsType(view, R.id.dboy, "field 'ly_downlaod_and_play'", LinearLayout.class);
        toolbarDialog.tv_dialog_downlaod_and_play_prem_cast = Utils.findRequiredViewAsType(view, R.id.dCjD, "field 'tv_dialog_downlaod_and_play_prem_cast'", TextView.class);
        toolbarDialog.tv_downlaod_and_play = Utils.findRequiredViewAsType(view, R.id.dffs, "field 'tv_downlaod_and_play'", TextView.class);
        toolbarDialog.ly_favorite = Utils.findRequiredViewAsType(view, R.id.dfOB, "field 'ly_favorite'", LinearLayout.class);
        toolbarDialog.tv_dialog_favorite = Utils.findRequiredViewAsType(view, R.id.dkyU, "field 'tv_dialog_favorite'", TextView.class);
        toolbarDialog.ib_save_favorite = Utils.findRequiredViewAsType(view, R.id.deWD, "field 'ib_save_favorite'", ThemeImageView.class);
        // The quoted text for the three icons differs from the field names; it appears only in the
        // error message when a view is missing.
        toolbarDialog.iconDownload = Utils.findRequiredViewAsType(view, R.id.dgHS, "field 'iv1'", ThemeImageView.class);
        toolbarDialog.iconPlay = Utils.findRequiredViewAsType(view, R.id.dgiI, "field 'iv2'", ThemeImageView.class);
        toolbarDialog.iconRemoveAds = Utils.findRequiredViewAsType(view, R.id.dIld, "field 'iv3'", ThemeImageView.class);
        // This root view's layout params are read by ToolbarDialog for the panel height and
        // narrowed there in the side mode.
        toolbarDialog.ly_all_view = Utils.findRequiredViewAsType(view, R.id.dmEJ, "field 'ly_all_view'", LinearLayout.class);
        // The ad container and its close icon are required in both layouts, even though only the
        // side mode uses them.
        toolbarDialog.ll_ad_view = Utils.findRequiredViewAsType(view, R.id.dJEp, "field 'll_ad_view'", RelativeLayout.class);
        toolbarDialog.iv_native_close = Utils.findRequiredViewAsType(view, R.id.dJuQ, "field 'iv_native_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolbarDialog toolbarDialog = this.target;
        // Throws on a second call instead of clearing twice.
        if (toolbarDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Once these fields are nulled, late callbacks such as ToolbarDialog's onAdLoaded must
        // check them before use, as that method does.
        toolbarDialog.ly_remove_ad = null;
        toolbarDialog.tv_remove_ads_prem_cast = null;
        toolbarDialog.tv_dialog_remove = null;
        toolbarDialog.ly_download = null;
        toolbarDialog.tv_dialog_download_prem_cast = null;
        toolbarDialog.tv_download = null;
        toolbarDialog.ly_downlaod_and_play = null;
        toolbarDialog.tv_dialog_downlaod_and_play_prem_cast = null;
        toolbarDialog.tv_downlaod_and_play = null;
        toolbarDialog.ly_favorite = null;
        toolbarDialog.tv_dialog_favorite = null;
        toolbarDialog.ib_save_favorite = null;
        toolbarDialog.iconDownload = null;
        toolbarDialog.iconPlay = null;
        toolbarDialog.iconRemoveAds = null;
        toolbarDialog.ly_all_view = null;
        toolbarDialog.ll_ad_view = null;
        toolbarDialog.iv_native_close = null;
    }
}
