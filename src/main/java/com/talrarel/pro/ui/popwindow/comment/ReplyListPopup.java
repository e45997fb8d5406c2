/*
 * Shows a comment's replies in a list and lets the user write a new reply to that comment. The
 * constructor copies the comment's replies into replies and hands that list to a CommentAdapter.
 * The bottom line opens a ReplyInputDialog whose text is mirrored into pendingReply on every edit.
 * On submit the draft is sent at once when the user is logged in; otherwise a login dialog is
 * requested and the draft waits in pendingReply for submitLoginReply. A successful send inserts
 * the returned reply at position 0, and a failed one puts the draft back.
 */
package com.talrarel.pro.ui.popwindow.comment;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.data.bean.comment.CommentResponse;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.adapter.CommentAdapter;
import com.talrarel.pro.ui.popwindow.BaseOverlayPopup;
import com.talrarel.pro.util.DisplayUtils;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

/**
 * All replies of one comment, one row each, with a line at the bottom to reply to the comment
 * itself. A reply typed while logged out is kept and sent by submitLoginReply() after login.
 * In landscape it fills the right two fifths of the screen, in portrait the bottom.
 */
public class ReplyListPopup extends BaseOverlayPopup {

    public CommentAdapter replyAdapter;
    private View contentView;
    private final CommentBean comment;
    private final String mType;
    private final String t_id;
    private final List<CommentBean> replies = new ArrayList<>();
    /**
     * The unsent draft, shared by the input dialog and submitLoginReply; null or empty means there
     * is nothing to send.
     */
    private String pendingReply;

    public ReplyListPopup(FragmentActivity activity, String movie_id, String mType, CommentBean comment, String s_id, String t_id) {
        super(activity);
        this.comment = comment;
        this.mType = mType;
        this.t_id = t_id;
        // contentView is assigned only in createContentView, so that method has to have run by the
        // time super(activity) returns, or these lookups fail.
        TextView title = contentView.findViewById(R.id.reply_list_title);
        TextView input = contentView.findViewById(R.id.reply_list_input);
        RecyclerView list = contentView.findViewById(R.id.reply_list);
        // Each reply is tagged with mtype 6, the same value submitLoginReply gives new replies,
        // and gets an empty reply list in place of null, so every row carries a non-null list; a
        // comment with no reply list shows an empty popup.
        if (comment.getReply() != null) {
            for (CommentBean reply : comment.getReply()) {
                reply.mtype = 6;
                if (reply.getReply() == null) {
                    reply.setReply(new ArrayList<>());
                }
                replies.add(reply);
            }
        }
        title.setText(StringResources.getInstance().getString(1294) + comment.getUname());
        input.setHint(StringResources.getInstance().getString(1294) + comment.getUname());
        contentView.findViewById(R.id.reply_list_close).setOnClickListener(v -> dismiss());
        input.setOnClickListener(v -> showInput());
        // The adapter is given the replies list itself; later inserts go into that same list and
        // are pushed with setDatas and notifyDataSetChanged.
        replyAdapter = new CommentAdapter(activity, movie_id, mType, s_id, t_id);
        replyAdapter.setDatas(replies);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(replyAdapter);
    }

    private void showInput() {
        // The current draft is the starting text, so reopening the dialog after closing it without
        // sending brings the text back.
        new ReplyInputDialog(StringResources.getInstance().getString(1294) + comment.getUname(), pendingReply,
                new ReplyInputDialog.InputListener() {
                    @Override
                    public void onTextChanged(String text) {
                        pendingReply = text;
                    }

                    @Override
                    public void onSubmit(String text) {
                        pendingReply = text;
                        // When logged out on a screen that is not a MoviePlayActivity, nothing
                        // more happens and the text stays in pendingReply.
                        if (UserSession.isLoggedIn()) {
                            submitLoginReply();
                        } else if (activity instanceof MoviePlayActivity) {
                            ((MoviePlayActivity) activity).showLoginDialog("18", 2);
                        }
                    }
                }).show(activity.getSupportFragmentManager(), "input");
    }

    /** Sends the kept reply to the comment and puts the answer at the top of the list. */
    public void submitLoginReply() {
        String content = pendingReply;
        if (content == null || content.isEmpty()) {
            return;
        }
        // Clearing before the request means a second call while this one is in flight finds
        // nothing and does not send the text twice.
        pendingReply = null;
        ApiService.replyComment(mType, UserSession.getUserId(), t_id, content, comment.getId(), comment.getUid(),
                UserSession.getUser().user_name, "0", comment.getUname(), new StatusListener() {
                    @Override
                    public void onMessageReceived(int state, String message) {
                        CommentResponse response = JsonUtils.fromJson(message, CommentResponse.class);
                        if (response != null && response.getData() != null) {
                            CommentBean reply = response.getData();
                            reply.mtype = 6;
                            reply.setReply(new ArrayList<>());
                            // Newest first: the server's copy of the reply goes to index 0, e.g. a
                            // list of three becomes four with the new reply on top.
                            replies.add(0, reply);
                            replyAdapter.setDatas(replies);
                            replyAdapter.notifyDataSetChanged();
                            ToastUtils.show(StringResources.getInstance().getString(1247));
                        } else if (pendingReply == null) {
                            pendingReply = content;
                        }
                    }

                    @Override
                    public void onCodeReceived(int state, String code) {
                        // Same restore rule as for an unusable answer.
                        if (pendingReply == null) {
                            pendingReply = content;
                        }
                    }
                });
    }

    public void showPopup() {
        // Shows nothing once the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isLandscape()) {
            // In landscape the popup is anchored at the bottom and shifted right by three fifths
            // of the width; with the two-fifths width from getContentWidth it sits against the
            // right edge. For 1080 px, 1080/5 = 216, so x is 648 and the width is 432.
            showAtLocation(contentView, Gravity.BOTTOM, DisplayUtils.getScreenWidth(activity) / 5 * 3, 0);
        } else {
            showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void showDefault() {
        showPopup();
    }

    public void show() {
        showPopup();
    }

    private boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected View createContentView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_reply_list, null, false);
        return contentView;
    }

    @Override
    protected int getContentHeight() {
        // In portrait the height is two thirds of the screen, e.g. 1920 px gives 1280; in
        // landscape it takes the full height.
        return isLandscape() ? ViewGroup.LayoutParams.MATCH_PARENT : ScreenUtil.getScreenHeight(activity) * 2 / 3;
    }

    @Override
    protected int getContentWidth() {
        return isLandscape() ? DisplayUtils.getScreenWidth(activity) / 5 * 2 : ScreenUtil.getScreenWidth(activity);
    }

    @Override
    protected boolean shouldShowOverlay() {
        return true;
    }
}
