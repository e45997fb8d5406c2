/*
 * Connects FeedbackFragment's views and submit click in the Butter Knife style: the constructor
 * looks up each required view by id and stores it in the fragment's fields, and unbind clears them
 * again. Construction and unbind are meant to happen once each, in that order, and a second unbind
 * throws.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;
    private View viewSubmit;

    @UiThread
    public FeedbackFragment_ViewBinding(FeedbackFragment fragment, View view) {
        this.target = fragment;
        // Each lookup throws an exception naming the field if the layout lacks that id, so layout
        // ids and these fields must match.
        fragment.mEtDesc = Utils.findRequiredViewAsType(view, R.id.dEUt, "field 'mEtDesc'", EditText.class);
        fragment.mEtEmail = Utils.findRequiredViewAsType(view, R.id.dgoy, "field 'mEtEmail'", EditText.class);
        fragment.tv_remove_ads = Utils.findRequiredViewAsType(view, R.id.dhht, "field 'tv_remove_ads'", TextView.class);
        fragment.tv_top_desc = Utils.findRequiredViewAsType(view, R.id.dIkx, "field 'tv_top_desc'", TextView.class);
        fragment.tv_desc_title = Utils.findRequiredViewAsType(view, R.id.dIWG, "field 'tv_desc_title'", TextView.class);
        fragment.tv_bottom_desc = Utils.findRequiredViewAsType(view, R.id.dhdV, "field 'tv_bottom_desc'", TextView.class);
        fragment.recy = Utils.findRequiredViewAsType(view, R.id.dIbB, "field 'recy'", RecyclerView.class);
        View clickView = Utils.findRequiredView(view, R.id.dbcO, "method 'onViewClicked'");
        this.viewSubmit = clickView;
        // The debouncing listener ignores clicks arriving before the main thread has finished with
        // the previous one.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackFragment fragment = this.target;
        if (fragment != null) {
            this.target = null;
            fragment.mEtDesc = null;
            fragment.mEtEmail = null;
            fragment.tv_remove_ads = null;
            fragment.tv_top_desc = null;
            fragment.tv_desc_title = null;
            fragment.tv_bottom_desc = null;
            fragment.recy = null;
            // The listener is removed too, so the view no longer holds a reference to the
            // fragment.
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
