/*
 * Sends a content's subject and detail, joined by a newline, as ACTION_SEND text to the app named
 * by ShareIntents.sharePackageC, in a new task and with request code 256. A missing or finishing
 * activity returns quietly, and an absent app gets a short toast. Unlike the other handlers, any
 * exception is swallowed with no toast, and ShareFactory.enabled is left unchanged.
 */
package com.talrarel.pro.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.talrarel.pro.util.StringResources;

public class PlainTextShareHandler implements ShareTarget {
    @Override
    public void share(Activity activity, ShareContent content) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (!ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageC)) {
                Toast.makeText(activity, "You don\\'t have this app", Toast.LENGTH_SHORT).show();
                return;
            }
            String text = content.getSubject() + "\n" + content.getDetail();
            Intent intent = new Intent();
            intent.setPackage(ShareIntents.sharePackageC);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType(StringResources.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, 256);
        } catch (Exception e) {
        }
    }
}
