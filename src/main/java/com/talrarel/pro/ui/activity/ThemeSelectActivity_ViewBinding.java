/*
 * Binds the thirteen views ThemeSelectActivity declares with @BindView into its fields by id, and
 * unbind sets each back to null. The one-argument constructor searches the window's decor view, so
 * the activity's content must already be set; the two-argument form accepts any root view. Each
 * lookup goes through Butter Knife's Utils, whose description string names the field in the error
 * raised when a view is missing or of another type.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.CustomBadgeView;

public class ThemeSelectActivity_ViewBinding implements Unbinder {
    private ThemeSelectActivity target;

    @UiThread
    public ThemeSelectActivity_ViewBinding(ThemeSelectActivity target) {
        // Delegates to the two-argument constructor with the decor view as root, so every id is
        // searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeSelectActivity_ViewBinding(ThemeSelectActivity target, View source) {
        this.target = target;

        target.tv_light_mode = Utils.findRequiredViewAsType(source, R.id.tv_light_mode, "field 'tv_light_mode'", TextView.class);
        target.tv_dark_mode = Utils.findRequiredViewAsType(source, R.id.tv_dark_mode, "field 'tv_dark_mode'", TextView.class);
        // The three badges and the back arrow are typed as CustomBadgeView; a layout that declares
        // a different class for these ids fails here rather than at first use.
        target.iv_light_select = Utils.findRequiredViewAsType(source, R.id.iv_light_select, "field 'iv_light_select'", CustomBadgeView.class);
        target.iv_dark_select = Utils.findRequiredViewAsType(source, R.id.iv_dark_select, "field 'iv_dark_select'", CustomBadgeView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", CustomBadgeView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.ly_light_view = Utils.findRequiredViewAsType(source, R.id.ly_light_view, "field 'ly_light_view'", LinearLayout.class);
        target.ly_dark_view = Utils.findRequiredViewAsType(source, R.id.ly_dark_view, "field 'ly_dark_view'", LinearLayout.class);
        target.ly_theme_view1 = Utils.findRequiredViewAsType(source, R.id.ly_theme_view1, "field 'ly_theme_view1'", LinearLayout.class);
        target.tv_theme_mode1 = Utils.findRequiredViewAsType(source, R.id.tv_theme_mode1, "field 'tv_theme_mode1'", TextView.class);
        target.iv_theme_select1 = Utils.findRequiredViewAsType(source, R.id.iv_theme_select1, "field 'iv_theme_select1'", CustomBadgeView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.ly_no_data_show = Utils.findRequiredViewAsType(source, R.id.ly_no_data_show, "field 'ly_no_data_show'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeSelectActivity target = this.target;
        // Nulling target right after this check makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views; any of these fields
        // read after this point is null.
        target.tv_light_mode = null;
        target.tv_dark_mode = null;
        target.iv_light_select = null;
        target.iv_dark_select = null;
        target.iv_back = null;
        target.toolbar_title = null;
        target.ly_light_view = null;
        target.ly_dark_view = null;
        target.ly_theme_view1 = null;
        target.tv_theme_mode1 = null;
        target.iv_theme_select1 = null;
        target.recy = null;
        target.ly_no_data_show = null;
    }
}
