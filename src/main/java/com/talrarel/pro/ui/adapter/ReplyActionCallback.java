/*
 * Handles the report and delete choices for the first inline reply. It reads the context, type and
 * reply through the ReplyMoreClickListener that created it.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup.CommentActionListener;
import com.talrarel.pro.ui.popwindow.comment.CommentReportPopup;

class ReplyActionCallback implements CommentActionListener {

    final ReplyMoreClickListener moreListener;

    ReplyActionCallback(ReplyMoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public void onReport() {
        // Uses kind "2" and the reply's own id, unlike the "1" and comment id used for top-level
        // comments.
        new CommentReportPopup(
                moreListener.adapter.context,
                moreListener.adapter.mType,
                "2",
                moreListener.reply.getId()
        ).showPopup();
    }

    @Override
    public void onDelete() {
        // Removal happens only after confirmation, in ReplyDeleteConfirmCallback.
        new ConfirmDialog4(moreListener.adapter.context, new ReplyDeleteConfirmCallback(this)).show();
    }
}
