/*
 * Binds the fifteen view fields of the report popup from its inflated root view and attaches
 * debounced click listeners to the close icon and the submit text, both routed to OnViewClick.
 * Every lookup is required, so each layout that createContentView may inflate must contain every
 * id here, or binding throws at once. unbind sets all fields to null and removes the two
 * listeners, and a second call throws.
 */
package com.talrarel.pro.ui.popwindow.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.CustomRadioGroup;

public class CommentReportPopup_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; null afterwards marks the bindings as cleared.
     */
    private CommentReportPopup target;
    /**
     * Only these two views get click listeners here, so they alone are kept for unbind to detach.
     */
    private View submitView;
    private View closeView;

    @UiThread
    public CommentReportPopup_ViewBinding(final CommentReportPopup target, View source) {
        this.target = target;

        View view;
        // The close icon is looked up first and gets its listener before any other field is bound.
        view = Utils.findRequiredView(source, R.id.dnzO, "field 'iv_close' and method 'OnViewClick'");
        target.iv_close = Utils.castView(view, R.id.dnzO, "field 'iv_close'", ImageView.class);
        closeView = view;
        // Debouncing ignores a repeat tap until the main thread has handled the current one, so
        // one tap cannot dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        // findRequiredViewAsType finds and casts in one step; it is used for views that get no
        // click listener here.
        target.xRadioGroup = Utils.findRequiredViewAsType(source, R.id.dNBh, "field 'xRadioGroup'", CustomRadioGroup.class);
        target.rb_1 = Utils.findRequiredViewAsType(source, R.id.dlif, "field 'rb_1'", RadioButton.class);
        target.rb_2 = Utils.findRequiredViewAsType(source, R.id.dGiI, "field 'rb_2'", RadioButton.class);
        target.rb_3 = Utils.findRequiredViewAsType(source, R.id.dGhP, "field 'rb_3'", RadioButton.class);
        target.rb_4 = Utils.findRequiredViewAsType(source, R.id.dGfj, "field 'rb_4'", RadioButton.class);
        target.rb_5 = Utils.findRequiredViewAsType(source, R.id.dGfH, "field 'rb_5'", RadioButton.class);
        target.rb_6 = Utils.findRequiredViewAsType(source, R.id.dGgf, "field 'rb_6'", RadioButton.class);
        target.rb_7 = Utils.findRequiredViewAsType(source, R.id.dGFj, "field 'rb_7'", RadioButton.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.dchn, "field 'tv_des'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dDzd, "field 'tv_submit' and method 'OnViewClick'");
        target.tv_submit = Utils.castView(view, R.id.dDzd, "field 'tv_submit'", TextView.class);
        submitView = view;
        // The same handler serves close and submit; OnViewClick switches on the view id to choose
        // submitReport or dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.dNuM, "field 'tv_title2'", TextView.class);
        target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.dNUK, "field 'tv_title3'", TextView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcly, "field 'scroll_view'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local lets the field be cleared first while the target's views can still
        // be reached.
        CommentReportPopup target = this.target;
        if (target != null) {
            this.target = null;
            target.iv_close = null;
            target.xRadioGroup = null;
            target.rb_1 = null;
            target.rb_2 = null;
            target.rb_3 = null;
            target.rb_4 = null;
            target.rb_5 = null;
            target.rb_6 = null;
            target.rb_7 = null;
            target.tv_des = null;
            target.tv_submit = null;
            target.tv_title = null;
            target.tv_title2 = null;
            target.tv_title3 = null;
            target.scroll_view = null;
            // Only the two click listeners set above are removed; the radio-group listener and
            // text watcher that the popup installs itself stay attached.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
