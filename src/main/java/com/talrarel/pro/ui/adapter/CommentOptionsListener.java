/*
 * Handles the menu that opens from a top-level comment's more button. Report opens the report
 * popup with type "1" and the comment's id, the same "1" that deleteComment sends for comments.
 * Delete opens a confirm dialog whose callback, CommentDeleteConfirm, reaches back through this
 * listener to the adapter and bean.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;
import com.talrarel.pro.ui.popwindow.comment.CommentReportPopup;

class CommentOptionsListener implements CommentActionPopup.CommentActionListener {
    final MoreButtonListener moreListener;

    CommentOptionsListener(MoreButtonListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public void onReport() {
        // Uses the adapter's context and mType, so the report matches the list that showed the
        // comment.
        new CommentReportPopup(moreListener.adapter.context, moreListener.adapter.mType, "1", moreListener.comment.getId()).showPopup();
    }

    @Override
    public void onDelete() {
        ConfirmDialog4 delDialog = new ConfirmDialog4(moreListener.adapter.context, new CommentDeleteConfirm(this));
        delDialog.show();
    }
}
