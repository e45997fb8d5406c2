/*
 * Connects FileOptionsDialog's fields to views in its layout and wires click handling, then undoes
 * both in unbind. The one-argument constructor searches the dialog window's decor view, so the
 * dialog's content must already be set. Each of the four option rows gets a debouncing listener
 * that passes the clicked view to onFunction, and the row views are kept so that unbind can detach
 * those listeners. A binding can be unbound only once; a second call throws.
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

public class FileOptionsDialog_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where null marks the binding as already released.
     */
    private FileOptionsDialog target;
    private View deleteClickView;
    private View renameClickView;
    private View saveClickView;
    private View playClickView;

    @UiThread
    public FileOptionsDialog_ViewBinding(FileOptionsDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public FileOptionsDialog_ViewBinding(final FileOptionsDialog dialog, View view) {
        this.target = dialog;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // it puts the quoted text in the exception message.
        dialog.tvname = Utils.findRequiredViewAsType(view, R.id.dMcM, "field 'tvname'", TextView.class);
        dialog.vYtb = Utils.findRequiredViewAsType(view, R.id.dkwz, "", LinearLayout.class);
        // The row is first looked up as a plain View so the same object can be cast for the field
        // and also kept for the listener.
        View deleteView = Utils.findRequiredView(view, R.id.dJQE, "field 'vDelete' and method 'onFunction'");
        dialog.vDelete = Utils.castView(deleteView, R.id.dJQE, "field 'vDelete'", LinearLayout.class);
        deleteClickView = deleteView;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap does not call onFunction twice.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onFunction(clicked);
            }
        });
        View renameView = Utils.findRequiredView(view, R.id.dBNA, "field 'vRename' and method 'onFunction'");
        dialog.vRename = Utils.castView(renameView, R.id.dBNA, "field 'vRename'", LinearLayout.class);
        renameClickView = renameView;
        renameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onFunction(clicked);
            }
        });
        // The save row also forwards to onFunction, even though onCreate hides it.
        View saveView = Utils.findRequiredView(view, R.id.dAfy, "field 'll_save' and method 'onFunction'");
        dialog.ll_save = Utils.castView(saveView, R.id.dAfy, "field 'll_save'", LinearLayout.class);
        saveClickView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onFunction(clicked);
            }
        });
        View playView = Utils.findRequiredView(view, R.id.dMVi, "field 'll_play' and method 'onFunction'");
        dialog.ll_play = Utils.castView(playView, R.id.dMVi, "field 'll_play'", LinearLayout.class);
        playClickView = playView;
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onFunction(clicked);
            }
        });
        dialog.tvDescRename = Utils.findRequiredViewAsType(view, R.id.dKwe, "field 'tvDescRename'", TextView.class);
        dialog.tv_desc_delete = Utils.findRequiredViewAsType(view, R.id.dAhI, "field 'tv_desc_delete'", TextView.class);
        dialog.tv_desc_play = Utils.findRequiredViewAsType(view, R.id.dlem, "field 'tv_desc_play'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileOptionsDialog dialog = target;
        // A second unbind finds target null and throws instead of clearing again.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        dialog.tvname = null;
        dialog.vYtb = null;
        dialog.vDelete = null;
        dialog.vRename = null;
        dialog.ll_save = null;
        dialog.ll_play = null;
        dialog.tvDescRename = null;
        dialog.tv_desc_delete = null;
        dialog.tv_desc_play = null;
        // Listeners are removed so the row views no longer hold the anonymous listener classes,
        // which each capture the dialog.
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        renameClickView.setOnClickListener(null);
        renameClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        playClickView.setOnClickListener(null);
        playClickView = null;
    }
}
