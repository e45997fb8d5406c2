/*
 * Binds the six server buttons of the server panel by id. It sets no click handlers, since the
 * dialog attaches its own in setupServers, so unbind only clears the fields and the target.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class ServerSelectDialog_ViewBinding implements Unbinder {
    private ServerSelectDialog target;

    @UiThread
    public ServerSelectDialog_ViewBinding(ServerSelectDialog target) {
        // Looks up views in the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerSelectDialog_ViewBinding(ServerSelectDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not a TextView.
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
        ServerSelectDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind finds target null and throws.
        this.target = null;

        target.tv_server1 = null;
        target.tv_server2 = null;
        target.tv_server3 = null;
        target.tv_server4 = null;
        target.tv_server5 = null;
        target.tv_server6 = null;
    }
}
