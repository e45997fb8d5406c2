/*
 * Opens the action popup for a top-level comment when its more button is tapped. It keeps the
 * adapter, the comment and the row position, which the action and confirm callbacks read later.
 */
package com.talrarel.pro.ui.adapter;

import android.view.View;

import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;

class CommentMoreClickListener implements View.OnClickListener {

    final CommentAdapter3 adapter;
    final CommentBean comment;
    final int position;

    CommentMoreClickListener(CommentAdapter3 adapter, CommentBean comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // -1 matches the comment-itself index that deleteComment and subLike use.
        new CommentActionPopup(
                -1,
                adapter.context,
                comment,
                new CommentActionCallback(this)
        ).showIfLoggedIn();
    }
}
