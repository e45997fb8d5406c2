/*
 * Sends a content's subject and detail, joined by a newline, as ACTION_SEND text only to the app
 * named by ShareIntents.sharePackageG. A missing or finishing activity returns quietly, and an
 * uninstalled app gets a short toast. Any exception sets ShareFactory.enabled to false and shows a
 * long toast built from string 992.
 */
package com.talrarel.pro.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

public class FlaggedShareHandler implements ShareTarget {
    @Override
    public void share(Activity activity, ShareContent content) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (!ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageG)) {
                Toast.makeText(activity, "You don\\'t have this app", Toast.LENGTH_SHORT).show();
                return;
            }
            String text = content.getSubject() + "\n" + content.getDetail();
            Intent intent = new Intent();
            intent.setPackage(ShareIntents.sharePackageG);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType(StringResources.decode(new byte[]{}, new byte[]{}));
            // With FLAG_ACTIVITY_NEW_TASK, the target runs in its own task. Android then returns a
            // canceled result for request 256 at once, rather than when the target finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, 256);
        } catch (Exception e) {
            ShareFactory.enabled = false;
            Toast.makeText(activity, TextFormatter.format(StringResources.getInstance().getString(992), StringResources.decode(new byte[]{}, new byte[]{})),
                    Toast.LENGTH_LONG).show();
        }
    }
}
