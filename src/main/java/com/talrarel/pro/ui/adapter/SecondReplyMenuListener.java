/*
 * Handles report and delete for the second reply under a comment in the same way as the
 * first-reply menu listener. Report sends tag "2" and the reply's id to a report popup; delete
 * shows a confirm dialog whose SecondReplyDeleteListener removes reply index 1 and refreshes the
 * row.
 */
package com.talrarel.pro.ui.adapter;

import com.talrarel.pro.ui.dialogs.ConfirmDialog4;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;
import com.talrarel.pro.ui.popwindow.comment.CommentReportPopup;

class SecondReplyMenuListener implements CommentActionPopup.CommentActionListener {
    final SecondReplyMoreClickListener moreClickListener;

    SecondReplyMenuListener(SecondReplyMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public void onReport() {
        new CommentReportPopup(moreClickListener.adapter.context, moreClickListener.adapter.mType, "2", moreClickListener.reply.getId()).showPopup();
    }

    @Override
    public void onDelete() {
        new ConfirmDialog4(moreClickListener.adapter.context, new SecondReplyDeleteListener(this)).show();
    }
}
