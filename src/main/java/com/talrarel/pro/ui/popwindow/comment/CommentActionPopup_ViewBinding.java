/*
 * Connects three required text views in the inflated layout to the target's fields and sends a
 * debounced click on each to the target's single OnViewClick handler, which must tell them apart
 * by view id. The constructor runs once on the UI thread against the root view. unbind then drops
 * the field references and click listeners, and a second unbind call throws.
 */
package com.talrarel.pro.ui.popwindow.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class CommentActionPopup_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; null afterwards is what marks these bindings as already cleared.
     */
    private CommentActionPopup target;
    /**
     * Kept apart from the target's fields so unbind can still detach the click listeners after
     * those fields are set to null.
     */
    private View deleteView;
    private View reportView;
    private View cancelView;

    @UiThread
    public CommentActionPopup_ViewBinding(final CommentActionPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so a layout that
        // lacks a view fails here at bind time instead of later on a null field.
        view = Utils.findRequiredView(source, R.id.dBaW, "field 'tv_delete' and method 'OnViewClick'");
        target.tv_delete = Utils.castView(view, R.id.dBaW, "field 'tv_delete'", TextView.class);
        deleteView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches OnViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.djUD, "field 'tv_report' and method 'OnViewClick'");
        target.tv_report = Utils.castView(view, R.id.djUD, "field 'tv_report'", TextView.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dnfK, "field 'tv_cancel' and method 'OnViewClick'");
        target.tv_cancel = Utils.castView(view, R.id.dnfK, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local lets the field be cleared first while the target's views are still
        // reachable through the local.
        CommentActionPopup target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_delete = null;
            target.tv_report = null;
            target.tv_cancel = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.reportView.setOnClickListener(null);
            this.reportView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
