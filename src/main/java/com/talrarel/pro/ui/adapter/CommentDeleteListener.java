/*
 * Runs when the user confirms deleting a top-level comment: it calls the adapter's deleteComment
 * with index -1, removes the entry at the saved position from datas and redraws the list.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;

class CommentDeleteListener implements ConfirmDialog4.ConfirmCallback {
    final CommentMenuListener menuListener;

    CommentDeleteListener(CommentMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onConfirm() {
        menuListener.moreClickListener.adapter.deleteComment(-1, menuListener.moreClickListener.comment);
        menuListener.moreClickListener.adapter.datas.remove(menuListener.moreClickListener.position);
        // A full refresh is used because removing one entry shifts the position of every later
        // row.
        menuListener.moreClickListener.adapter.notifyDataSetChanged();
    }
}
