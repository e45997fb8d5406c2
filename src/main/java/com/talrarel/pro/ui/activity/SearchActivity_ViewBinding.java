/*
 * Binds the three views SearchActivity declares into its fields by id and clears them on unbind,
 * using Butter Knife's Utils lookups, which fail at once if an id is missing or holds another view
 * type.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'ivBack'", ImageView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.dBOH, "field 'iv_close'", ThemeImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.iv_close = null;
        target.tvTitle = null;
    }
}
