/*
 * Finds the dialog's title, confirm, cancel and input views by id, and hooks the confirm and
 * cancel views to onYes and onClose. The confirm and cancel views are assigned to dialog fields
 * and also kept here. This lets unbind clear the fields and remove the click listeners it set.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class NameInputDialog_ViewBinding implements Unbinder {
    private NameInputDialog target;

    private View yesView;
    private View closeView;

    @UiThread
    public NameInputDialog_ViewBinding(NameInputDialog target) {
        // Searches the window's decor view, so the dialog's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameInputDialog_ViewBinding(final NameInputDialog target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.dmHx, "field 'tv_yes' and method 'onYes'");
        target.tv_yes = Utils.castView(view, R.id.dmHx, "field 'tv_yes'", TextView.class);
        this.yesView = view;
        // Debounced so a fast double tap does not call onYes, and with it the callback, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYes();
            }
        });
        view = Utils.findRequiredView(source, R.id.dbLZ, "field 'tv_cloae' and method 'onClose'");
        target.tv_cloae = Utils.castView(view, R.id.dbLZ, "field 'tv_cloae'", TextView.class);
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        // Bound last; a missing id throws here after the two click listeners are already set.
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.dnjB, "field 'ed_name'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NameInputDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw instead of clearing twice.
        this.target = null;

        target.tv_title = null;
        target.tv_yes = null;
        target.tv_cloae = null;
        target.ed_name = null;

        // Detaching the listeners drops the references that tie these views to the dialog.
        this.yesView.setOnClickListener(null);
        this.yesView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
