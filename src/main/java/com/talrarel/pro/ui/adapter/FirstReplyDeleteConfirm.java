/*
 * Runs when the user confirms deleting the first inline reply. deleteComment(0) reads reply 0's id
 * before remove(0) drops it, and the row at the captured position is then redrawn. Reversing the
 * two calls would send the id of the reply that was second, which has just moved to index 0.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;

class FirstReplyDeleteConfirm implements ConfirmDialog4.ConfirmCallback {
    final FirstReplyOptionsListener optionsListener;

    FirstReplyDeleteConfirm(FirstReplyOptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public void onConfirm() {
        optionsListener.moreListener.adapter.deleteComment(0, optionsListener.moreListener.comment);
        optionsListener.moreListener.comment.getReply().remove(0);
        optionsListener.moreListener.adapter.notifyItemChanged(optionsListener.moreListener.position);
    }
}
