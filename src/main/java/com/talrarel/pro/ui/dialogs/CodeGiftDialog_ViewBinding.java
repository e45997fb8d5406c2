/*
 * Looks up each view of a CodeGiftDialog by resource id and stores it in the dialog's matching
 * field, then clears those fields again on unbind. The one-argument constructor searches the
 * dialog window's decor view, while the two-argument form searches whatever root view it is given.
 * Every lookup uses Butter Knife's required form, so construction throws if an id is missing from
 * the layout or the view found there has a different type. A binding instance can be unbound only
 * once.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

  public class CodeGiftDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields this binding fills; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CodeGiftDialog target;

  @UiThread
  public CodeGiftDialog_ViewBinding(CodeGiftDialog target) {
    // Searches the whole window content, so the dialog's content view must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeGiftDialog_ViewBinding(CodeGiftDialog target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the view is absent or of
    // the wrong class.
    target.ly_all_view = Utils.findRequiredViewAsType(source, R.id.dmEJ, "field 'ly_all_view'", LinearLayout.class);
    target.iv_code_copy = Utils.findRequiredViewAsType(source, R.id.dmpz, "field 'iv_code_copy'", ThemeImageView.class);
    target.iv_code_share = Utils.findRequiredViewAsType(source, R.id.dDmQ, "field 'iv_code_share'", ThemeImageView.class);
    target.iv_s_slogo = Utils.findRequiredViewAsType(source, R.id.diCR, "field 'iv_s_slogo'", ThemeImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.dAmf, "field 'tv_code'", TextView.class);
    target.tv_pop_title = Utils.findRequiredViewAsType(source, R.id.dnii, "field 'tv_pop_title'", TextView.class);
    target.tv_you_code_title = Utils.findRequiredViewAsType(source, R.id.dIYX, "field 'tv_you_code_title'", TextView.class);
    target.tv_cash_flow = Utils.findRequiredViewAsType(source, R.id.dnXk, "field 'tv_cash_flow'", TextView.class);
    target.tv_cash_flow_des = Utils.findRequiredViewAsType(source, R.id.dnnV, "field 'tv_cash_flow_des'", TextView.class);
    target.tv_matters = Utils.findRequiredViewAsType(source, R.id.dNSy, "field 'tv_matters'", TextView.class);
    target.tv_matters_des = Utils.findRequiredViewAsType(source, R.id.dKqr, "field 'tv_matters_des'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.dFzl, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeGiftDialog target = this.target;
    // A second call throws instead of silently nulling fields on a dialog that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so this binding keeps no reference to
    // the dialog afterwards.
    this.target = null;

    target.ly_all_view = null;
    target.iv_code_copy = null;
    target.iv_code_share = null;
    target.iv_s_slogo = null;
    target.tv_code = null;
    target.tv_pop_title = null;
    target.tv_you_code_title = null;
    target.tv_cash_flow = null;
    target.tv_cash_flow_des = null;
    target.tv_matters = null;
    target.tv_matters_des = null;
    target.tv_ok = null;
  }
}
