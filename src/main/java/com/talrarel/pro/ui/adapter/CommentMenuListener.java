/*
 * Handles the report and delete actions picked from a top-level comment's action popup, reaching
 * the adapter, comment and position through the click listener that created it. Report opens a
 * report popup tagged "1" with the comment's id; delete opens a confirm dialog whose callback
 * performs the removal.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;
import com.talrarel.pro.ui.popwindow.comment.CommentReportPopup;

class CommentMenuListener implements CommentActionPopup.CommentActionListener {
    final CommentMoreClickListener moreClickListener;

    CommentMenuListener(CommentMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public void onReport() {
        new CommentReportPopup(moreClickListener.adapter.context, moreClickListener.adapter.mType, "1", moreClickListener.comment.getId()).showPopup();
    }

    @Override
    public void onDelete() {
        new ConfirmDialog4(moreClickListener.adapter.context, new CommentDeleteListener(this)).show();
    }
}
