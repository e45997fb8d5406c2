/*
 * ButterKnife binding for ShareTargetPopup: the constructor finds the root layout, grid and cancel
 * text in the given view and assigns them to the popup's fields, and unbind clears them.
 */
package com.talrarel.pro.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class ShareTargetPopup_ViewBinding implements Unbinder {
    private ShareTargetPopup target;

    /**
     * Each lookup is required and type-checked, so a missing id or a view of the wrong type throws
     * with the quoted field name in its message.
     */
    @UiThread
    public ShareTargetPopup_ViewBinding(ShareTargetPopup shareTargetPopup, View view) {
        this.target = shareTargetPopup;
        shareTargetPopup.root_view = Utils.findRequiredViewAsType(view, R.id.dHGd, "field 'root_view'", LinearLayout.class);
        shareTargetPopup.rv = Utils.findRequiredViewAsType(view, R.id.dbtv, "field 'rv'", RecyclerView.class);
        shareTargetPopup.tv_cancel = Utils.findRequiredViewAsType(view, R.id.dnfK, "field 'tv_cancel'", TextView.class);
    }

    /**
     * Works once only: the target is cleared on the first call, so a second call throws
     * IllegalStateException instead of clearing again.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ShareTargetPopup shareTargetPopup = this.target;
        if (shareTargetPopup == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shareTargetPopup.root_view = null;
        shareTargetPopup.rv = null;
        shareTargetPopup.tv_cancel = null;
    }
}
