/*
 * Builds an ACTION_SEND intent aimed at one package, with subject and body joined by a newline. On
 * any exception it turns off the static ShareFactory.enabled and shows an error toast.
 */
package com.talrarel.pro.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.TextFormatter;

/**
 * Channel 1: shares the text to the app of ShareIntents.sharePackageB, like the other ShareToApp targets.
 */
public class ShareHandlerO implements ShareTarget {
  @Override
  public void share(Activity activity, ShareContent content) {
    try {
      // Shows nothing when the activity is missing or finishing.
      if (activity == null || activity.isFinishing()) return;
      if (!ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageB)) {
        Toast.makeText(activity, "You don't have this app", Toast.LENGTH_SHORT).show();
        return;
      }
      // A subject "Hi" and a body "x" give the text "Hi\nx".
      String body = content.getSubject() + "\n" + content.getBody();
      Intent smsIntent = new Intent();
      smsIntent.setPackage(ShareIntents.sharePackageB);
      smsIntent.setAction(Intent.ACTION_SEND);
      smsIntent.putExtra(Intent.EXTRA_TEXT, body);
      smsIntent.setType(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
      smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The request code 0x100 (256) is what the activity sees in onActivityResult for this share.
      activity.startActivityForResult(smsIntent, 0x100);
    } catch (Exception e) {
      ShareFactory.enabled = false;
      Toast.makeText(activity, TextFormatter.format(ByteTextUtil.getInstance().getText(992), ByteTextUtil.decode(new byte[]{}, new byte[]{})), Toast.LENGTH_LONG).show();
    }
  }
}
