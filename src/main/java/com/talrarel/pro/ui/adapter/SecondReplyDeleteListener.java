/*
 * Runs after the user confirms deleting the second reply under a comment: it calls deleteComment
 * with index 1, removes reply 1 from the comment's reply list and redraws only that comment's row.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;

class SecondReplyDeleteListener implements ConfirmDialog4.ConfirmCallback {
    final SecondReplyMenuListener menuListener;

    SecondReplyDeleteListener(SecondReplyMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onConfirm() {
        menuListener.moreClickListener.adapter.deleteComment(1, menuListener.moreClickListener.comment);
        // The reply list must still hold at least two entries, or List.remove(1) throws
        // IndexOutOfBoundsException.
        menuListener.moreClickListener.comment.getReply().remove(1);
        menuListener.moreClickListener.adapter.notifyItemChanged(menuListener.moreClickListener.position);
    }
}
