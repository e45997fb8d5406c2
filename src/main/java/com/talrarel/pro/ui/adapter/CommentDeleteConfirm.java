/*
 * Runs when the user confirms deleting a top-level comment. It first posts a CommentChangedEvent,
 * then deleteComment with -1 sends the server request and notifies the item listener, and finally
 * the row is removed from datas at the position captured when the more button was bound.
 * notifyDataSetChanged redraws the whole list because the positions after the removed row shift.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.data.event.CommentChangedEvent;
import com.talrarel.pro.ui.dialogs.ConfirmDialog4;
import com.talrarel.pro.util.EventBus;

class CommentDeleteConfirm implements ConfirmDialog4.ConfirmCallback {
    final CommentOptionsListener optionsListener;

    CommentDeleteConfirm(CommentOptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public void onConfirm() {
        EventBus.getInstance().post(new CommentChangedEvent(-1, null));
        optionsListener.moreListener.adapter.deleteComment(-1, optionsListener.moreListener.comment);
        // The removal comes after deleteComment, which still reads the comment's id for the
        // request.
        optionsListener.moreListener.adapter.datas.remove(optionsListener.moreListener.position);
        optionsListener.moreListener.adapter.notifyDataSetChanged();
    }
}
