/*
 * Connects a PlayerStartDialog to the views of its layout. The constructor looks up each bound id
 * under a source view, stores the views in the dialog's fields and attaches debounced click
 * listeners that call onCancle and onStartPlayer. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once per binding.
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

public class PlayerStartDialog_ViewBinding implements Unbinder {
    private PlayerStartDialog target;

    private View cancelView;

    private View startView;

    @UiThread
    public PlayerStartDialog_ViewBinding(PlayerStartDialog target) {
        // The dialog window's decor view is the search root, so the layout must already be the
        // dialog's content or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayerStartDialog_ViewBinding(final PlayerStartDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing or the view has another type.
        target.tv_select_channel_1 = Utils.findRequiredViewAsType(source, R.id.dNRc, "field 'tv_select_channel_1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dnfK, "field 'tv_cancel' and method 'onCancle'");
        target.tv_cancel = Utils.castView(view, R.id.dnfK, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap calls onCancle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancle();
            }
        });
        view = Utils.findRequiredView(source, R.id.dMuX, "field 'tv_start' and method 'onStartPlayer'");
        target.tv_start = Utils.castView(view, R.id.dMuX, "field 'tv_start'", TextView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartPlayer();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerStartDialog target = this.target;
        // A second unbind fails loudly instead of touching the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_select_channel_1 = null;
        target.tv_cancel = null;
        target.tv_start = null;
        target.tv_title = null;

        // Detaching the listeners drops the anonymous classes that hold the dialog, so the views
        // no longer keep it reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
