/*
 * Handles clicks in the cover dialog that HomeBitmapCallback opens. An image click reports an
 * event and, if the secondary string is present, starts the player with it; the add button does
 * nothing.
 */
package com.talrarel.pro.ui.activity;

import android.text.TextUtils;

import com.talrarel.pro.ui.dialogs.MovieCoverDialog;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.EventReporter;

class HomeBitmapCallbackDialogListener implements MovieCoverDialog.Listener {

    final HomeBitmapCallback callback;

    HomeBitmapCallbackDialogListener(HomeBitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onImageClick() {
        // Reports primary, falling back to secondary when primary is null or empty. For example,
        // primary "" and secondary "x" reports "x".
        EventReporter.reportLongEvent(
                "Featured",
                "6",
                TextUtils.isEmpty(this.callback.primary) ? this.callback.secondary : this.callback.primary,
                "",
                "10",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "2"
        );
        // If secondary is null or empty the click is still reported, but nothing opens, even when
        // primary is set.
        if (!TextUtils.isEmpty(this.callback.secondary)) {
            ActivityNavigator.startPlayerOrFinish(
                    this.callback.activity,
                    this.callback.secondary,
                    "",
                    "",
                    18,
                    2,
                    "",
                    4,
                    "",
                    "",
                    false
            );
        }
    }

    @Override
    public void onAddClick() {
    }
}
