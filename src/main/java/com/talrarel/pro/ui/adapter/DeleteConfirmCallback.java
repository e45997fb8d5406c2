/*
 * Finishes deleting a top-level comment once the user confirms. It posts a change event, sends the
 * delete request, and removes the comment from the adapter's list.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.data.event.CommentChangedEvent;
import com.talrarel.pro.ui.dialogs.ConfirmDialog4;
import com.talrarel.pro.util.EventBus;

class DeleteConfirmCallback implements ConfirmDialog4.ConfirmCallback{

    private final CommentActionCallback actionCallback;

    DeleteConfirmCallback(CommentActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override
    public void onConfirm() {
        EventBus.getInstance().post(new CommentChangedEvent(-1,null));
        // Runs before the local removal, so the item listener and the request still see the
        // comment.
        actionCallback.moreListener.adapter.deleteComment(-1, actionCallback.moreListener.comment);
        actionCallback.moreListener.adapter.datas.remove(actionCallback.moreListener.position);
        // A full refresh is used because removing an item shifts every later position.
        actionCallback.moreListener.adapter.notifyDataSetChanged();
    }
}
