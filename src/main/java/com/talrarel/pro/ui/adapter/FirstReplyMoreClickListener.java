/*
 * Click handler for the more button of a first reply. It captures the adapter, the parent comment,
 * the reply and the row position so the popup, menu and delete listeners it leads to can reach
 * them later.
 */
package com.talrarel.pro.ui.adapter;

import android.view.View;

import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;

class FirstReplyMoreClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentBean comment;
    final CommentBean reply;
    /**
     * Row index in the adapter captured when the listener was created; the delete path refreshes
     * this position.
     */
    final int position;

    FirstReplyMoreClickListener(CommentAdapter adapter, CommentBean comment, CommentBean replyItem, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.reply = replyItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The popup receives the parent comment, not the reply, and is shown through
        // showIfLoggedIn.
        new CommentActionPopup(0, adapter.context, comment, new FirstReplyMenuListener(this)).showIfLoggedIn();
    }
}
