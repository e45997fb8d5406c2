/*
 * Binds and unbinds the three views of CommentAdapter.SearCommentTypeSelectHolder, a LinearLayout
 * group and two TextView entries, with the same look-up-then-null pattern as the comment row
 * binding.
 */
package com.talrarel.pro.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class CommentAdapter$SearCommentTypeSelectHolder_ViewBinding implements Unbinder {
    private CommentAdapter.SearCommentTypeSelectHolder target;

    /**
     * Throws IllegalStateException if any id is missing from source or resolves to a view of
     * another class.
     */
    @UiThread
    public CommentAdapter$SearCommentTypeSelectHolder_ViewBinding(CommentAdapter.SearCommentTypeSelectHolder target, View source) {
        this.target = target;

        target.xRadioGroup = Utils.findRequiredViewAsType(source, R.id.dNBh, "field 'xRadioGroup'", LinearLayout.class);
        target.rb_top = Utils.findRequiredViewAsType(source, R.id.dLhr, "field 'rb_top'", TextView.class);
        target.rb_new = Utils.findRequiredViewAsType(source, R.id.dajD, "field 'rb_new'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAdapter.SearCommentTypeSelectHolder target = this.target;
        // Rejects a second unbind; target is nulled before the fields so any repeated call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRadioGroup = null;
        target.rb_top = null;
        target.rb_new = null;
    }
}
