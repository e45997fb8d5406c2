/*
 * Opens the action popup for the first inline reply. It holds the adapter, the parent comment, the
 * reply itself and the row position for ReplyActionCallback and its confirm step.
 */
package com.talrarel.pro.ui.adapter;

import android.view.View;

import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;

class ReplyMoreClickListener implements View.OnClickListener {

    final CommentAdapter3 adapter;
    final CommentBean comment;
    /**
     * Supplies the id for reporting. Deletion instead works by index 0 of the comment's replies.
     */
    final CommentBean reply;
    final int position;

    ReplyMoreClickListener(CommentAdapter3 adapter, CommentBean comment, CommentBean reply, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 0 is the reply index of the first inline row.
        new CommentActionPopup(
                0,
                adapter.context,
                comment,
                new ReplyActionCallback(this)
        ).showIfLoggedIn();
    }
}
