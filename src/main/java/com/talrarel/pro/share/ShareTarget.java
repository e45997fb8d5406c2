/*
 * One way of sending a ShareContent from a given Activity.
 */
package com.talrarel.pro.share;

import android.app.Activity;

public interface ShareTarget {
  void share(Activity activity, ShareContent content);
}
