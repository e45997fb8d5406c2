package com.talrarel.pro.ui.adapter;

import android.view.View;

import com.talrarel.pro.data.bean.CommentBean;
import com.talrarel.pro.data.bean.comment.ReplyBean;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;

class SecondReplyMoreClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentBean comment;
    final ReplyBean reply;
    final int position;

    SecondReplyMoreClickListener(CommentAdapter adapter, CommentBean comment, ReplyBean replyItem2, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.reply = replyItem2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new CommentActionPopup(1, adapter.context, comment, new SecondReplyMenuListener(this)).showIfLoggedIn();
    }
}
