/*
 * Shows a bottom action sheet for a comment or one of its replies, offering Delete when the
 * targeted author's uid matches the signed-in user's uid, Report otherwise, and Cancel in both
 * cases. The constructor stores the comment, reply position and listener, then immediately calls
 * updateActionVisibility, so the bound views must already exist right after super(). A click on
 * Delete or Report dismisses the sheet first and then calls the matching listener method.
 * showIfLoggedIn is the entry point: a logged-out user on MoviePlayActivity gets the login dialog
 * instead of the sheet.
 */
package com.talrarel.pro.ui.popwindow.comment;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.popwindow.BaseOverlayPopup;
import com.talrarel.pro.util.DisplayUtils;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class CommentActionPopup extends BaseOverlayPopup {

    @BindView(R.id.dBaW)
    TextView tv_delete;
    @BindView(R.id.djUD)
    TextView tv_report;
    @BindView(R.id.dnfK)
    TextView tv_cancel;

    /**
     * May be null; a null comment shows only Delete and skips the analytics point.
     */
    private CommentBean comment;
    /**
     * -1 targets the top-level comment; any other value indexes comment.getReply().
     */
    private int position;
    /**
     * May be null; clicks still dismiss the sheet but notify nobody.
     */
    private CommentActionPopup.CommentActionListener listener;
    View contentView;
    /**
     * Sets the three labels from StringResources, then chooses Delete or Report by comparing the
     * chosen author's uid with UserSession.getUid(). For example, position 2 compares reply 2's
     * uid, and a match shows Delete and hides Report.
     */
    private void updateActionVisibility() {
        tv_delete.setText(StringResources.getInstance().getString(1238));
        tv_report.setText(StringResources.getInstance().getString(447));
        tv_cancel.setText(StringResources.getInstance().getString(589));

        if (comment == null) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
        } else {
            // The analytics point is sent only when the host is MoviePlayActivity, and only for a
            // non-null comment.
            if (activity instanceof MoviePlayActivity) {
                ((MoviePlayActivity) activity).sendPoint(91);
            }
            
            if (position == -1) {
                if (TextUtils.equals(comment.getUid(), UserSession.getUid())) {
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_report.setVisibility(View.GONE);
                } else {
                    tv_delete.setVisibility(View.GONE);
                    tv_report.setVisibility(View.VISIBLE);
                }
            } else {
                // position must be a valid index into the reply list; an out-of-range value throws
                // here, during construction.
                if (TextUtils.equals(comment.getReply().get(position).getUid(), UserSession.getUid())) {
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_report.setVisibility(View.GONE);
                } else {
                    tv_delete.setVisibility(View.GONE);
                    tv_report.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.dBaW, R.id.djUD, R.id.dnfK})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.dBaW:
                if (activity instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) activity).sendPoint(93);
                }
                // Dismissing before notifying means the listener runs with the sheet already
                // closed.
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.djUD:
                if (activity instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) activity).sendPoint(92);
                }
                dismiss();
                if (listener != null) {
                    listener.onReport();
                }
                break;
            case R.id.dnfK:
                dismiss();
                break;
        }
    }

    public CommentActionPopup(int i, FragmentActivity fragmentActivity, CommentBean comment, CommentActionListener commentActionListener) {
        super(fragmentActivity);
        this.comment = comment;
        this.position = i;
        this.listener = commentActionListener;
        updateActionVisibility();
    }

    @Override
    protected boolean shouldShowOverlay() {
        // The base class adds its dimming overlay only in portrait.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent and kept in contentView so showIfLoggedIn can use it as the
        // anchor for showAtLocation.
        contentView = LayoutInflater.from(activity).inflate(R.layout.o0tracking_super, null, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected int getContentWidth() {
        // In landscape the sheet is two fifths of the screen width (1920 gives 1920 / 5 * 2 =
        // 768); in portrait it spans the full window width.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                DisplayUtils.getScreenWidth(activity) / 5 * 2 : ScreenUtil.getWindowWidth(activity);
    }

    @Override
    protected int getContentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void showIfLoggedIn() {
        if (activity == null || activity.isFinishing()) return;

        if (UserSession.isLoggedIn()) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // An offset of three fifths plus a width of two fifths reaches the right edge:
                // with 1920, 384 * 3 = 1152 and 1152 + 768 = 1920.
                int i = DisplayUtils.getScreenWidth(activity) / 5;
                showAtLocation(contentView, Gravity.BOTTOM, i * 3, 0);
            } else if (activity instanceof MoviePlayActivity) {
                // In portrait on MoviePlayActivity the sheet is anchored to that activity's
                // ll_container rather than to its own view.
                showAtLocation(((MoviePlayActivity) activity).ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            // A logged-out user on any other activity sees nothing.
            if (activity instanceof MoviePlayActivity) {
                ((MoviePlayActivity) activity).showLoginDialog("20", -1);
            }
        }
    }

    public interface CommentActionListener {
        void onReport();

        void onDelete();
    }
}
