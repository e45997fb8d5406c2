/*
 * Runs when the user confirms deleting the second inline reply. deleteComment(1) takes reply 1's
 * id before remove(1) drops it, and the parent row is then redrawn at its captured position. The
 * id has to be read before the removal, because the list no longer holds that reply afterwards.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;

class SecondReplyDeleteConfirm implements ConfirmDialog4.ConfirmCallback {
    final SecondReplyOptionsListener optionsListener;

    SecondReplyDeleteConfirm(SecondReplyOptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public void onConfirm() {
        optionsListener.moreListener.adapter.deleteComment(1, optionsListener.moreListener.comment);
        optionsListener.moreListener.comment.getReply().remove(1);
        optionsListener.moreListener.adapter.notifyItemChanged(optionsListener.moreListener.position);
    }
}
