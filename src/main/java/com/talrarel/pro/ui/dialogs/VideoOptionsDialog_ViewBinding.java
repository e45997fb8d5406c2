/*
 * Connects a VideoOptionsDialog to its layout. The constructor finds the name text, the four
 * option rows, the extra layout and the three description texts by id. It sends clicks on the
 * delete, rename, save and play rows to onFunction, which tells them apart by view id. unbind
 * nulls every bound field, detaches the four click listeners and may run only once per binding.
 */
package com.talrarel.pro.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.pro.R;

public class VideoOptionsDialog_ViewBinding implements Unbinder {
    private VideoOptionsDialog target;

    private View deleteView;

    private View renameView;

    private View saveView;

    private View playView;

    @UiThread
    public VideoOptionsDialog_ViewBinding(VideoOptionsDialog target) {
        // The dialog window's decor view is the search root, so the layout must already be the
        // dialog's content or the required lookups throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoOptionsDialog_ViewBinding(final VideoOptionsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with a message that names the quoted field when the id is
        // absent or the view is not the expected type.
        target.tvname = Utils.findRequiredViewAsType(source, R.id.dMcM, "field 'tvname'", TextView.class);
        // vYtb is bound for the dialog's use but gets no click listener here.
        target.vYtb = Utils.findRequiredViewAsType(source, R.id.dkwz, "field 'vYtb'", LinearLayout.class);
        // Each clickable row is fetched once, cast into its field, kept in a local field for
        // unbind and given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.dJQE, "field 'vDelete' and method 'onFunction'");
        target.vDelete = Utils.castView(view, R.id.dJQE, "field 'vDelete'", LinearLayout.class);
        deleteView = view;
        // The debounced listener passes the tapped view so onFunction can switch on its id; repeat
        // taps are ignored until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFunction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dBNA, "field 'vRename' and method 'onFunction'");
        target.vRename = Utils.castView(view, R.id.dBNA, "field 'vRename'", LinearLayout.class);
        renameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFunction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dAfy, "field 'll_save' and method 'onFunction'");
        target.ll_save = Utils.castView(view, R.id.dAfy, "field 'll_save'", LinearLayout.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFunction(v);
            }
        });
        // The play row is bound and listened to even when the dialog hides it, since onCreate only
        // changes its visibility.
        view = Utils.findRequiredView(source, R.id.dMVi, "field 'll_play' and method 'onFunction'");
        target.ll_play = Utils.castView(view, R.id.dMVi, "field 'll_play'", LinearLayout.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFunction(v);
            }
        });
        // The three description texts are bound last; refreshTexts writes into them, so it cannot
        // run before this constructor.
        target.tvDescRename = Utils.findRequiredViewAsType(source, R.id.dKwe, "field 'tvDescRename'", TextView.class);
        target.tv_desc_delete = Utils.findRequiredViewAsType(source, R.id.dAhI, "field 'tv_desc_delete'", TextView.class);
        target.tv_desc_play = Utils.findRequiredViewAsType(source, R.id.dlem, "field 'tv_desc_play'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoOptionsDialog target = this.target;
        // Clearing this.target first makes a second unbind throw instead of repeating the cleanup
        // on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the dialog without view references after unbind.
        target.tvname = null;
        target.vYtb = null;
        target.vDelete = null;
        target.vRename = null;
        target.ll_save = null;
        target.ll_play = null;
        target.tvDescRename = null;
        target.tv_desc_delete = null;
        target.tv_desc_play = null;

        // Each stored row loses its listener, so the views no longer reference the dialog through
        // the anonymous listener classes.
        deleteView.setOnClickListener(null);
        deleteView = null;
        renameView.setOnClickListener(null);
        renameView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        playView.setOnClickListener(null);
        playView = null;
    }
}
