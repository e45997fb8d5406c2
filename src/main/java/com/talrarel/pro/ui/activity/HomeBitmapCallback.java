/*
 * Handles a bitmap load for the home screen. On success it shows the image in a MovieCoverDialog,
 * sets a preference flag and reports a stats event; on failure it does nothing. The two strings
 * are only carried for the dialog listener.
 */
package com.talrarel.pro.ui.activity;

import android.graphics.Bitmap;

import com.talrarel.pro.ui.dialogs.MovieCoverDialog;
import com.talrarel.pro.util.AppConstants;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.EventReporter;

class HomeBitmapCallback implements ImageLoader.BitmapCallback {

    final HomeActivity activity;
    final String primary;
    final String secondary;

    HomeBitmapCallback(HomeActivity activity, String primary, String secondary) {
        this.activity = activity;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        MovieCoverDialog dialog = new MovieCoverDialog(this.activity, bitmap);
        // The listener gets this callback so it can reach the activity and both strings when the
        // image is clicked.
        dialog.setListener(new HomeBitmapCallbackDialogListener(this));
        dialog.show();
        // Set only on success, after the dialog is shown, so a failed load leaves the flag as it
        // was.
        PreferenceUtils.putBoolean2(this.activity, AppConstants.FEATURED_DIALOG_SHOWN, true);
        EventReporter.reportPlayStats(
                "1",
                "",
                "Featured",
                "",
                "3",
                0L,
                0,
                0,
                0
        );
    }

    @Override
    public void onFailure() {
    }
}
