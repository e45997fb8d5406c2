/*
 * Deletes the first inline reply of a comment after confirmation, both through the server request
 * and from the parent's reply list.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;

class ReplyDeleteConfirmCallback implements ConfirmDialog4.ConfirmCallback {

    private final ReplyActionCallback actionCallback;

    ReplyDeleteConfirmCallback(ReplyActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override
    public void onConfirm() {
        // Must come before the removal, since deleteComment reads the id at reply index 0.
        actionCallback.moreListener.adapter.deleteComment(0, actionCallback.moreListener.comment);
        actionCallback.moreListener.comment.getReply().remove(0);
        // Only the parent row is rebound, because the comment list itself is unchanged.
        actionCallback.moreListener.adapter.notifyItemChanged(actionCallback.moreListener.position);
    }
}
