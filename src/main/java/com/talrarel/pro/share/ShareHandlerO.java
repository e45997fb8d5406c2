package com.talrarel.pro.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.TextFormatter;

public class ShareHandlerO implements ShareTarget {
  @Override
  public void share(Activity activity, ShareContent content) {
    try {
      if (activity == null || activity.isFinishing()) return;
      if (!ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageB)) {
        Toast.makeText(activity, "You don't have this app", Toast.LENGTH_SHORT).show();
        return;
      }
      String body = content.getSubject() + "\n" + content.getBody();
      Intent intent = new Intent();
      intent.setPackage(ShareIntents.sharePackageB);
      intent.setAction(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_TEXT, body);
      intent.setType(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivityForResult(intent, 0x100);
    } catch (Exception e) {
      ShareFactory.enabled = false;
      Toast.makeText(activity, TextFormatter.format(ByteTextUtil.getInstance().getText(992), ByteTextUtil.decode(new byte[]{}, new byte[]{})), Toast.LENGTH_LONG).show();
    }
  }
}
