/*
 * Sends a ShareContent's subject and body, joined by a newline, to ShareIntents.multiSharePackage
 * as an ACTION_SEND_MULTIPLE intent, after checking that the package is installed. Failures clear
 * the shared ShareFactory.enabled flag.
 */
package com.talrarel.pro.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.TextFormatter;

public class ShareMultipleToApp implements ShareTarget {
  @Override
  public void share(Activity activity, ShareContent content) {
    try {
      if (activity == null || activity.isFinishing()) return;
      // A missing package gets a short toast and no intent is built.
      if (!ShareIntents.isAppInstalled(activity, ShareIntents.multiSharePackage)) {
        Toast.makeText(activity, "You don't have this app", Toast.LENGTH_SHORT).show();
        return;
      }
      String body = content.getSubject() + "\n" + content.getBody();
      Intent smsIntent = new Intent();
      smsIntent.setPackage(ShareIntents.multiSharePackage);
      smsIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
      smsIntent.putExtra(Intent.EXTRA_TEXT, body);
      // A boolean extra set to true, under a key from ByteTextUtil.decode.
      smsIntent.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), true);
      smsIntent.setType(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
      activity.startActivityForResult(smsIntent, 0x100);
    } catch (Exception e) {
      // On any exception, ShareFactory.enabled is cleared before the long toast, so the flag
      // changes even if the toast itself fails.
      ShareFactory.enabled = false;
      Toast.makeText(activity, TextFormatter.format(ByteTextUtil.getInstance().getText(992), ByteTextUtil.decode(new byte[]{}, new byte[]{})), Toast.LENGTH_LONG).show();
    }
  }
}
