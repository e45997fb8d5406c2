/*
 * Shares a ShareContent as plain text through the system chooser. The subject and body, joined by
 * a newline, go into a single ACTION_SEND intent, and the subject is also the chooser's title.
 */
package com.talrarel.pro.share;

import android.app.Activity;
import android.content.Intent;

import com.talrarel.pro.util.ByteTextUtil;

public class ChooserShareTarget implements ShareTarget {
  @Override
  public void share(Activity activity, ShareContent content) {
    // Returns without starting anything when there is no activity or it is already finishing.
    if (activity == null || activity.isFinishing()) return;
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
    sendIntent.putExtra(Intent.EXTRA_TEXT, content.getSubject() + "\n" + content.getBody());
    activity.startActivityForResult(Intent.createChooser(sendIntent, content.getSubject()), 0x100);
  }
}
