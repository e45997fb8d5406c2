/*
 * Binds the dialog's title, body and image views by id and routes clicks on the close control to
 * rl_close. A binding is made once per dialog, and unbind reverses it exactly once; a second
 * unbind throws.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class ContentImageDialog_ViewBinding implements Unbinder {
    private ContentImageDialog target;

    private View rlCloseView;

    @UiThread
    public ContentImageDialog_ViewBinding(ContentImageDialog target) {
        // The one-argument form searches the dialog window's decor view, so the content must
        // already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContentImageDialog_ViewBinding(final ContentImageDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout and these fields must stay in step.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.dium, "field 'tv_content'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.dgHS, "field 'iv1'", ThemeImageView.class);
        this.rlCloseView = Utils.findRequiredView(source, R.id.dkmF, "method 'rl_close'");
        // The debouncing listener drops taps that arrive before it re-enables itself, so a fast
        // double tap does not run rl_close twice.
        rlCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and then nulling target first makes any later unbind fail fast.
        ContentImageDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.iv1 = null;

        // Removing the listener stops the close view from holding the dialog.
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
    }
}
