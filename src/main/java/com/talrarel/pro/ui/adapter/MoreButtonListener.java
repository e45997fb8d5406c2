/*
 * Click handler for a top-level comment's more button, including a long press on its row. It opens
 * the action menu with index -1, the same value deleteComment treats as the comment itself. It
 * holds the adapter, bean and adapter position that the delete confirm later uses to remove the
 * row.
 */
package com.talrarel.pro.ui.adapter;

import android.view.View;

import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;

class MoreButtonListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentBean comment;
    final int position;

    MoreButtonListener(CommentAdapter adapter, CommentBean comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A new listener chain is built on every click, so each menu acts on the bean bound to
        // this row.
        new CommentActionPopup(-1, adapter.context, comment, new CommentOptionsListener(this))
                .showIfLoggedIn();
    }
}
