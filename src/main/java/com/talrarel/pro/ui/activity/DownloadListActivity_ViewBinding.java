/*
 * Looks up each of the activity's annotated views in a given root view and assigns it to the
 * matching field, with the window's decor view as the default root. Lookups happen once, at
 * construction, and unbind nulls the same sixteen fields so the activity does not keep holding
 * them. unbind may be called only once per binding.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class DownloadListActivity_ViewBinding implements Unbinder {
    private DownloadListActivity target;

    @UiThread
    public DownloadListActivity_ViewBinding(DownloadListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadListActivity_ViewBinding(DownloadListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class, so a layout that lacks any of these ids fails as soon as it is bound.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'iv_back'", ImageView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'toolbar_title'", TextView.class);
        target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dnBq, "field 'iv_icon_play'", ThemeImageView.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.diRQ, "", RecyclerView.class);
        target.ly_type_all = Utils.findRequiredViewAsType(source, R.id.dhlo, "field 'ly_type_all'", LinearLayout.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.diVV, "field 'iv_type'", ThemeImageView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.dEoj, "field 'tv_type'", TextView.class);
        target.tv_done = Utils.findRequiredViewAsType(source, R.id.dDlx, "field 'tv_done'", TextView.class);
        target.ly_button_view = Utils.findRequiredViewAsType(source, R.id.diJk, "field 'ly_button_view'", LinearLayout.class);
        target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.dGoc, "field 'tv_select_all'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.dBaW, "field 'tv_delete'", TextView.class);
        target.tv_used = Utils.findRequiredViewAsType(source, R.id.dHZS, "field 'tv_used'", TextView.class);
        target.tv_available = Utils.findRequiredViewAsType(source, R.id.dkNP, "field 'tv_available'", TextView.class);
        target.down_progress = Utils.findRequiredViewAsType(source, R.id.dfxC, "field 'down_progress'", ProgressBar.class);
        target.tv_used_title = Utils.findRequiredViewAsType(source, R.id.ddSm, "field 'tv_used_title'", TextView.class);
        target.tv_available_title = Utils.findRequiredViewAsType(source, R.id.dEVD, "field 'tv_available_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields that the constructor set are cleared; the activity's other state is left
        // as it is.
        target.iv_back = null;
        target.toolbar_title = null;
        target.iv_icon_play = null;
        target.rcyv = null;
        target.ly_type_all = null;
        target.iv_type = null;
        target.tv_type = null;
        target.tv_done = null;
        target.ly_button_view = null;
        target.tv_select_all = null;
        target.tv_delete = null;
        target.tv_used = null;
        target.tv_available = null;
        target.down_progress = null;
        target.tv_used_title = null;
        target.tv_available_title = null;
    }
}
