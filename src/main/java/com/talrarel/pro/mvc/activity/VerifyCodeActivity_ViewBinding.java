/*
 * Binds the ten phone-layout views of a VerifyCodeActivity to its public fields by id, and clears
 * them again on unbind. The one-argument constructor looks the views up under the activity's decor
 * view. findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field
 * from the description string.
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

public class VerifyCodeActivity_ViewBinding implements Unbinder {
    private VerifyCodeActivity target;

    @UiThread
    public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
        // Searches the whole window, so the layout must already be set on the activity when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'iv_back'", ImageView.class);
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.dCXU, "field 'tv_finish'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dMRJ, "field 'tv_desc'", TextView.class);
        target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.dFsI, "field 'tv_phone_num'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.dKVi, "field 'et_code'", EditText.class);
        target.tv_recent = Utils.findRequiredViewAsType(source, R.id.daBY, "field 'tv_recent'", TextView.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.dEpK, "field 'tv_error'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.dIyq, "field 'tv_change'", TextView.class);
        target.tv_bottom_desc = Utils.findRequiredViewAsType(source, R.id.dhdV, "field 'tv_bottom_desc'", TextView.class);
        target.tv_bottom_login = Utils.findRequiredViewAsType(source, R.id.dmEY, "field 'tv_bottom_login'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyCodeActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views after unbind.
        target.iv_back = null;
        target.tv_finish = null;
        target.tv_desc = null;
        target.tv_phone_num = null;
        target.et_code = null;
        target.tv_recent = null;
        target.tv_error = null;
        target.tv_change = null;
        target.tv_bottom_desc = null;
        target.tv_bottom_login = null;
    }
}
