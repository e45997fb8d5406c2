package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog2;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;
import com.talrarel.pro.ui.popwindow.comment.ReportPopup;

class SecondReplyOptionsListener implements CommentActionPopup.CommentActionListener {
    final SecondReplyMoreListener moreListener;

    SecondReplyOptionsListener(SecondReplyMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public void onReport() {
        new ReportPopup(moreListener.adapter.context, moreListener.adapter.mType, "2", moreListener.reply.getId())
                .showPopup();
    }

    @Override
    public void onDelete() {
        ConfirmDialog2 delReplyDialog = new ConfirmDialog2(moreListener.adapter.context, new SecondReplyDeleteConfirm(this));
        delReplyDialog.show();
    }
}
