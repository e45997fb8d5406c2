/*
 * Shares a content's subject and detail, joined by a newline, as ACTION_SEND text to the app named
 * by ShareIntents.sharePackageE. It returns quietly for a missing or finishing activity and toasts
 * when that app is not installed. On any exception it sets ShareFactory.enabled to false and shows
 * a long toast built from string 992.
 */
package com.talrarel.pro.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

public class DirectShareHandler implements ShareTarget {
    @Override
    public void share(Activity activity, ShareContent content) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (!ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageE)) {
                Toast.makeText(activity, "You don\\'t have this app", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            // Setting the package limits the send to that one app, so other apps cannot take it.
            intent.setPackage(ShareIntents.sharePackageE);
            intent.putExtra(Intent.EXTRA_TEXT, content.getSubject() + "\n" + content.getDetail());
            intent.setType(StringResources.decode(new byte[]{}, new byte[]{}));
            // Request code 256 is the same value as ShareFactory.CHANNEL_MAX_CODE.
            activity.startActivityForResult(intent, 256);
        } catch (Exception e) {
            ShareFactory.enabled = false;
            Toast.makeText(activity, TextFormatter.format(StringResources.getInstance().getString(992), StringResources.decode(new byte[]{}, new byte[]{})),
                    Toast.LENGTH_LONG).show();
        }
    }
}
