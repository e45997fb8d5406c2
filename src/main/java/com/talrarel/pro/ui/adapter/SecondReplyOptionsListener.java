/*
 * Handles the menu that opens from the second inline reply. Report sends type "2" with that
 * reply's id, the same "2" that deleteComment uses for replies. Delete opens a confirm dialog
 * whose callback, SecondReplyDeleteConfirm, deletes and removes index 1 of the parent's reply
 * list.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;
import com.talrarel.pro.ui.popwindow.comment.CommentReportPopup;

class SecondReplyOptionsListener implements CommentActionPopup.CommentActionListener {
    final SecondReplyMoreListener moreListener;

    SecondReplyOptionsListener(SecondReplyMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public void onReport() {
        // Reports by the second reply's own id, so only that reply is flagged and its parent is
        // not.
        new CommentReportPopup(moreListener.adapter.context, moreListener.adapter.mType, "2", moreListener.reply.getId())
                .showPopup();
    }

    @Override
    public void onDelete() {
        ConfirmDialog4 delReplyDialog = new ConfirmDialog4(moreListener.adapter.context, new SecondReplyDeleteConfirm(this));
        delReplyDialog.show();
    }
}
