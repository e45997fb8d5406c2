/*
 * Binds each field of CancelSubscriptionActivity to the view with the same id inside a source
 * view, and clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the source, so the activity's layout must already be set. A missing view, or one
 * of the wrong type, makes findRequiredViewAsType throw, with the quoted field name in the
 * message.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class CancelSubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CancelSubscriptionActivity target;

  @UiThread
  public CancelSubscriptionActivity_ViewBinding(CancelSubscriptionActivity target) {
    // The decor view is the root of the whole window, so every view id in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelSubscriptionActivity_ViewBinding(CancelSubscriptionActivity target, View source) {
    this.target = target;

    // Each id must match the @BindView id on that field in the activity. If the two disagree, the
    // lookup fails or binds a different view.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dlFd, "field 'ivBack'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dnzO, "field 'iv_close'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tvTitle'", TextView.class);
    target.rb_01 = Utils.findRequiredViewAsType(source, R.id.dfWv, "field 'rb_01'", ThemeImageView.class);
    target.rb_02 = Utils.findRequiredViewAsType(source, R.id.dfVk, "field 'rb_02'", ThemeImageView.class);
    target.rb_03 = Utils.findRequiredViewAsType(source, R.id.dfwg, "field 'rb_03'", ThemeImageView.class);
    target.rb_04 = Utils.findRequiredViewAsType(source, R.id.dfuV, "field 'rb_04'", ThemeImageView.class);
    target.rb_05 = Utils.findRequiredViewAsType(source, R.id.dfUY, "field 'rb_05'", ThemeImageView.class);
    target.rb_06 = Utils.findRequiredViewAsType(source, R.id.dfTo, "field 'rb_06'", ThemeImageView.class);
    target.rb_07 = Utils.findRequiredViewAsType(source, R.id.dfuv, "field 'rb_07'", ThemeImageView.class);
    target.rb_08 = Utils.findRequiredViewAsType(source, R.id.devB, "field 'rb_08'", ThemeImageView.class);
    target.ly_other = Utils.findRequiredViewAsType(source, R.id.dNTS, "field 'ly_other'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dMRJ, "field 'tv_desc'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.dKsB, "field 'et_content'", EditText.class);
    target.tv_continue = Utils.findRequiredViewAsType(source, R.id.deyR, "field 'tv_continue'", TextView.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.dnbt, "field 'tv_text_num'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcly, "field 'scroll_view'", ScrollView.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.dFkg, "field 'tv_01'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.dFKG, "field 'tv_02'", TextView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.dFKK, "field 'tv_03'", TextView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.dFHA, "field 'tv_04'", TextView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.dFHo, "field 'tv_05'", TextView.class);
    target.tv_06 = Utils.findRequiredViewAsType(source, R.id.dFIJ, "field 'tv_06'", TextView.class);
    target.tv_07 = Utils.findRequiredViewAsType(source, R.id.dFIm, "field 'tv_07'", TextView.class);
    target.tv_08 = Utils.findRequiredViewAsType(source, R.id.dFgO, "field 'tv_08'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelSubscriptionActivity target = this.target;
    // A second unbind call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails at the check above.
    this.target = null;

    // Nulling every view field drops the activity's references to its views after unbind.
    target.ivBack = null;
    target.iv_close = null;
    target.tvTitle = null;
    target.rb_01 = null;
    target.rb_02 = null;
    target.rb_03 = null;
    target.rb_04 = null;
    target.rb_05 = null;
    target.rb_06 = null;
    target.rb_07 = null;
    target.rb_08 = null;
    target.ly_other = null;
    target.tv_desc = null;
    target.et_content = null;
    target.tv_continue = null;
    target.tv_text_num = null;
    target.scroll_view = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;
    target.tv_04 = null;
    target.tv_05 = null;
    target.tv_06 = null;
    target.tv_07 = null;
    target.tv_08 = null;
  }
}
