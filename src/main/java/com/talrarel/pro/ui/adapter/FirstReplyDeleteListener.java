/*
 * Runs after the user confirms deleting the first reply under a comment: it calls deleteComment
 * with index 0, removes reply 0 from the comment's reply list and redraws only that comment's row.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;

class FirstReplyDeleteListener implements ConfirmDialog4.ConfirmCallback {
    final FirstReplyMenuListener menuListener;

    FirstReplyDeleteListener(FirstReplyMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onConfirm() {
        menuListener.moreClickListener.adapter.deleteComment(0, menuListener.moreClickListener.comment);
        // The reply list must hold at least one entry here, or List.remove(0) throws
        // IndexOutOfBoundsException.
        menuListener.moreClickListener.comment.getReply().remove(0);
        menuListener.moreClickListener.adapter.notifyItemChanged(menuListener.moreClickListener.position);
    }
}
