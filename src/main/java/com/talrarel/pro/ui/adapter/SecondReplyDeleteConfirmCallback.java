/*
 * Deletes the second inline reply after confirmation, both through the adapter's request and from
 * the parent's reply list.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;

class SecondReplyDeleteConfirmCallback implements ConfirmDialog4.ConfirmCallback{

    private final SecondReplyActionCallback actionCallback;

    SecondReplyDeleteConfirmCallback(SecondReplyActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override
    public void onConfirm() {
        // Runs first because deleteComment reads the id at reply index 1. Removing first would
        // send the next reply's id instead.
        actionCallback.moreListener.adapter.deleteComment(1, actionCallback.moreListener.comment);
        actionCallback.moreListener.comment.getReply().remove(1);
        // Rebinds the parent row so the shortened reply list is shown.
        actionCallback.moreListener.adapter.notifyItemChanged(actionCallback.moreListener.position);
    }
}
