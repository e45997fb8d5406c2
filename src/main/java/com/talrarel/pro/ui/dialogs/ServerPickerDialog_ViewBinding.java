/*
 * Looks up the six server TextViews of a ServerPickerDialog by id and assigns them to its fields,
 * and clears them on unbind. Each lookup is required, so a missing or mistyped view makes
 * construction throw. The one-argument constructor searches the dialog window's decor view, and
 * unbind may run once only.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

  public class ServerPickerDialog_ViewBinding implements Unbinder {
  private ServerPickerDialog target;

  @UiThread
  public ServerPickerDialog_ViewBinding(ServerPickerDialog target) {
    // The dialog's window content must already exist, since every lookup here is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerPickerDialog_ViewBinding(ServerPickerDialog target, View source) {
    this.target = target;

    target.tv_server1 = Utils.findRequiredViewAsType(source, R.id.daUG, "field 'tv_server1'", TextView.class);
    target.tv_server2 = Utils.findRequiredViewAsType(source, R.id.daSV, "field 'tv_server2'", TextView.class);
    target.tv_server3 = Utils.findRequiredViewAsType(source, R.id.daTk, "field 'tv_server3'", TextView.class);
    target.tv_server4 = Utils.findRequiredViewAsType(source, R.id.dawS, "field 'tv_server4'", TextView.class);
    target.tv_server5 = Utils.findRequiredViewAsType(source, R.id.dBrE, "field 'tv_server5'", TextView.class);
    target.tv_server6 = Utils.findRequiredViewAsType(source, R.id.daUo, "field 'tv_server6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerPickerDialog target = this.target;
    // A repeated unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_server1 = null;
    target.tv_server2 = null;
    target.tv_server3 = null;
    target.tv_server4 = null;
    target.tv_server5 = null;
    target.tv_server6 = null;
  }
}
