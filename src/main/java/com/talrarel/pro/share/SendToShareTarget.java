/*
 * Sends a ShareContent's subject and body, joined by a newline, through an ACTION_SENDTO intent
 * whose URI and extra key both come from ByteTextUtil.decode.
 */
package com.talrarel.pro.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talrarel.pro.util.ByteTextUtil;

public class SendToShareTarget implements ShareTarget {
  @Override
  public void share(Activity activity, ShareContent content) {
    // Any exception, such as ActivityNotFoundException when nothing handles the URI, is caught and
    // dropped, so the caller sees no failure.
    try {
      if (activity == null || activity.isFinishing()) return;
      Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(ByteTextUtil.decode(new byte[]{}, new byte[]{})));
      smsIntent.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), content.getSubject() + "\n" + content.getBody());
      activity.startActivityForResult(smsIntent, 0x100);
    } catch (Exception e) {
    }
  }
}
