/*
 * Binds LoginPopup's fields to views in the inflated content: each required id is looked up and
 * cast to the field's type. The six clickable views (close, Facebook, Google, mail, phone and
 * sign) get a debouncing listener that forwards to OnViewClick, and each is kept in a field so
 * unbind can detach it. unbind clears every field and listener and can run only once.
 */
package com.talrarel.pro.ui.popwindow.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.IconImageView;

public class LoginPopup_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is what makes a second unbind throw.
     */
    private LoginPopup target;
    private View viewClose;
    private View viewFb;
    private View viewGoogle;
    private View viewMail;
    private View viewPhone;
    private View viewSign;

    @UiThread
    public LoginPopup_ViewBinding(LoginPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dnzO, "field 'iv_close' and method 'OnViewClick'");
        target.iv_close = Utils.castView(view, R.id.dnzO, "field 'iv_close'", ImageView.class);
        viewClose = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main thread has handled the current one, so a double tap starts only one
        // login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dHis, "field 'tv_login_fb' and method 'OnViewClick'");
        target.tv_login_fb = Utils.castView(view, R.id.dHis, "field 'tv_login_fb'", TextView.class);
        viewFb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dfLs, "field 'tv_login_google' and method 'OnViewClick'");
        target.tv_login_google = Utils.castView(view, R.id.dfLs, "field 'tv_login_google'", TextView.class);
        viewGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dLTB, "field 'tv_login_mail' and method 'OnViewClick'");
        target.tv_login_mail = Utils.castView(view, R.id.dLTB, "field 'tv_login_mail'", TextView.class);
        viewMail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbbV, "field 'tv_login_phone' and method 'OnViewClick'");
        target.tv_login_phone = Utils.castView(view, R.id.dbbV, "field 'tv_login_phone'", TextView.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.daDo, "field 'tv_login_sign' and method 'OnViewClick'");
        target.tv_login_sign = Utils.castView(view, R.id.daDo, "field 'tv_login_sign'", TextView.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        // These views are bound by type only and get no click listener.
        target.tv_introduce_policy = Utils.findRequiredViewAsType(source, R.id.dlsX, "field 'tv_introduce_policy'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
        target.iv_s_icon_g_c_google = Utils.findRequiredViewAsType(source, R.id.dAIi, "field 'iv_s_icon_g_c_google'", IconImageView.class);
        target.iv_s_icon_g_c_fb = Utils.findRequiredViewAsType(source, R.id.daxK, "", IconImageView.class);
        target.iv_s_icon_g_c_mail = Utils.findRequiredViewAsType(source, R.id.dFEJ, "field 'iv_s_icon_g_c_mail'", IconImageView.class);
        target.iv_s_icon_g_c_phone = Utils.findRequiredViewAsType(source, R.id.ddaa, "field 'iv_s_icon_g_c_phone'", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPopup target = this.target;
        // Throws on a second call instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails at the check above even if the rest of this
        // method throws.
        this.target = null;

        target.iv_close = null;
        target.tv_login_fb = null;
        target.tv_login_google = null;
        target.tv_login_mail = null;
        target.tv_login_phone = null;
        target.tv_login_sign = null;
        target.tv_introduce_policy = null;
        target.tv_title = null;
        target.iv_s_icon_g_c_google = null;
        target.iv_s_icon_g_c_fb = null;
        target.iv_s_icon_g_c_mail = null;
        target.iv_s_icon_g_c_phone = null;

        // Detaching each listener drops the reference the anonymous listener holds to the popup.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewFb.setOnClickListener(null);
        viewFb = null;
        viewGoogle.setOnClickListener(null);
        viewGoogle = null;
        viewMail.setOnClickListener(null);
        viewMail = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
    }
}
