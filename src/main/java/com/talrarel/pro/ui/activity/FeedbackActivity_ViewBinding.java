/*
 * Binds FeedbackActivity's four view fields by id and routes clicks from three views to its
 * onViewClicked; unbind undoes all of it. Lookups are required ones, so a missing id or a wrong
 * view type fails immediately with the quoted description. Each click listener is a debouncing
 * one, which drops rapid repeat clicks. The three clickable views are kept in private fields
 * because unbind needs them to detach their listeners.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the activity's whole view
        // tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.dEUt, "field 'et_desc'", EditText.class);
        // The continue view is looked up once and then serves both as the cast field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.deyR, "field 'tv_continue' and method 'onViewClicked'");
        target.tv_continue = Utils.castView(view, R.id.deyR, "field 'tv_continue'", TextView.class);
        tvContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgjy, "field 'tv_title'", TextView.class);
        target.tv_cancel_des = Utils.findRequiredViewAsType(source, R.id.dgmD, "field 'tv_cancel_des'", TextView.class);
        // The dlFd view has no field in the activity. Only this private reference to it is kept,
        // so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.dlFd, "method 'onViewClicked'");
        ivBackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dihY, "method 'onViewClicked'");
        ivCloseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of repeating the
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_desc = null;
        target.tv_continue = null;
        target.tv_title = null;
        target.tv_cancel_des = null;

        // Detaching the listeners drops the anonymous listener objects, which hold a reference to
        // the activity.
        tvContinueView.setOnClickListener(null);
        tvContinueView = null;
        ivBackButtonView.setOnClickListener(null);
        ivBackButtonView = null;
        ivCloseButtonView.setOnClickListener(null);
        ivCloseButtonView = null;
    }

    private View tvContinueView;
    private View ivBackButtonView;
    private View ivCloseButtonView;
}
