package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog2;

class SecondReplyDeleteConfirmCallback implements ConfirmDialog2.ConfirmCallback{

    private final SecondReplyActionCallback actionCallback;

    SecondReplyDeleteConfirmCallback(SecondReplyActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override
    public void onConfirm() {
        actionCallback.moreListener.adapter.deleteComment(1, actionCallback.moreListener.comment);
        actionCallback.moreListener.comment.getReply().remove(1);
        actionCallback.moreListener.adapter.notifyItemChanged(actionCallback.moreListener.position);
    }
}
