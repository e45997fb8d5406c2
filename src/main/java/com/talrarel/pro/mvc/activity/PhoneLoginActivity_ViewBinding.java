/*
 * Assigns the seven view fields of PhoneLoginActivity from views looked up by id, and clears them
 * again on unbind.
 */
package com.talrarel.pro.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // Without an explicit root, lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view has another type, with
        // the quoted field name in the message.
        target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.dgxk, "field 'tv_phone_number'", TextView.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.dbsQ, "field 'tv_country_code'", TextView.class);
        target.et_phone_account = Utils.findRequiredViewAsType(source, R.id.dNcm, "field 'et_phone_account'", EditText.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'tv_title'", TextView.class);
        target.tv_Continue = Utils.findRequiredViewAsType(source, R.id.dJaf, "field 'tv_Continue'", TextView.class);
        target.tv_phone_account_inputErrorState = Utils.findRequiredViewAsType(source, R.id.dJrE, "field 'tv_phone_account_inputErrorState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // Copying target and then nulling it makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected while the activity object lives
        // on.
        target.tv_phone_number = null;
        target.tv_country_code = null;
        target.et_phone_account = null;
        target.iv_back = null;
        target.tv_title = null;
        target.tv_Continue = null;
        target.tv_phone_account_inputErrorState = null;
    }
}
