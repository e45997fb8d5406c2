/*
 * Binds comment notice rows into a list, showing an avatar or initial, name, time, title, content
 * and a quoted line with the signed-in user's name, and wires each row's tap, long press, reply
 * and checkbox. In edit mode, selection is tracked in three places at once: the bean's select
 * flag, isCheckMap keyed by layout position, and the checkedResources list. setCheckAlls and the
 * checkbox click keep these three in step. Taps, checkbox toggles and deletions go out to the host
 * through ItemActionListener. Replies open a ReplyInputDialog that keeps its draft text between
 * openings for the same comment, then send it through ApiService.
 */
package com.talrarel.pro.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.talrarel.pro.R;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.ui.popwindow.comment.CommentActionPopup;
import com.talrarel.pro.ui.popwindow.comment.ReplyInputDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter2 extends BaseAdapter<NoticeResponseNew.DataBean> {
    /**
     * Selected state keyed by layout position. convert treats a missing key like false, so
     * deselecting removes the key instead of storing false.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    /**
     * Beans currently selected; a single toggle appends to the end, while selecting all copies
     * data in list order.
     */
    private List<NoticeResponseNew.DataBean> checkedResources = new ArrayList<>();
    /**
     * When true, convert makes every row's checkbox VISIBLE, otherwise GONE; setEditAll redraws
     * all rows so the change shows at once.
     */
    private boolean isEditAll;
    ItemActionListener iItemOnClickListener;
    /**
     * The list passed to the constructor. setCheckAlls walks it by index and writes those indices
     * into isCheckMap, so its indices must match adapter positions.
     */
    private List<NoticeResponseNew.DataBean> data;

    FragmentActivity mContext;
    private String mSource;

    public CommentAdapter2(FragmentActivity context, List<NoticeResponseNew.DataBean> datas, String source) {
        super(context, R.layout.o24bakers_image, datas);
        mContext = context;
        data = datas;
        mSource = source;
    }

    /**
     * Returns the live list rather than a copy, so the caller sees every later toggle.
     */
    public List<NoticeResponseNew.DataBean> getCheckedResources() {
        return checkedResources;
    }
    /**
     * Host callbacks: a plain row tap, any checkbox toggle (no arguments, so the host reads
     * getCheckedResources), and a delete chosen from the long-press popup.
     */
    public interface ItemActionListener {
        void itemOnClickListener(NoticeResponseNew.DataBean data, int position);
        void checkItemOnClickListener();
        void deleteItem(NoticeResponseNew.DataBean data, int position);
    }

    /**
     * Selects or clears every row: it rebuilds the checked list from data, sets each bean's flag
     * and the map entry for its index, then redraws all rows. With an empty list only the checked
     * list is cleared.
     */
    public void setCheckAlls(boolean isChecked) {
        if (isChecked) {
            checkedResources.clear();
            checkedResources.addAll(data);
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect(true);
                isCheckMap.put(i, true);
            }
        } else {
            checkedResources.clear();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect(false);
                isCheckMap.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public void setEditAll(boolean edit) {
        isEditAll = edit;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemActionListener onClickListener) {
        iItemOnClickListener = onClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final NoticeResponseNew.DataBean dataBean, final int position) {

        TextView icon = (TextView) holder.getView(R.id.dFUB);
        ImageView img = (ImageView) holder.getView(R.id.dHNC);
        // Without a cover URL, the first character of the user name stands in for the avatar; for
        // example, the name "Mia" shows "M", and an empty name leaves the text blank. INVISIBLE
        // rather than GONE keeps both avatar views' space in the layout.
        if (TextUtils.isEmpty(dataBean.getCover())) {
            icon.setVisibility(View.VISIBLE);
            img.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(dataBean.getUname())) {
                icon.setText("");
            } else
                icon.setText(dataBean.getUname().substring(0, 1));
        } else {
            icon.setVisibility(View.INVISIBLE);
            img.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(context, img, dataBean.getCover(), R.drawable.q15pompous_front);
        }

        TextView name = (TextView) holder.getView(R.id.dKXu);
        name.setText(dataBean.getUname());
        TextView userTime = (TextView) holder.getView(R.id.dgbQ);
        // The date holds seconds and is scaled to milliseconds, so "1700000000" becomes
        // 1700000000000. A non-numeric string makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(dataBean.getDate()))
            userTime.setText(DateTimeUtils.formatDateLong(Long.parseLong(dataBean.getDate()) * 1000));
        TextView title = (TextView) holder.getView(R.id.dlgb);
        TextView huifu = (TextView) holder.getView(R.id.dNfS);
        huifu.setText(StringResources.getInstance().getString(1293));
        title.setText(dataBean.getTitle());
        TextView content = (TextView) holder.getView(R.id.dcLo);
        content.setText(TextFormatter.format(context, dataBean.getContent()));
        TextView re = (TextView) holder.getView(R.id.dbXZ);
        // The quoted line joins the signed-in user's name with getContent1(), such as "alex :
        // hello". Both this line and the content go through TextFormatter before display.
        String preContent = UserSession.getCurrentUser().user_name + " : " + dataBean.getContent1();
        re.setText(TextFormatter.format(context, preContent));
        // The reply area opens the reply dialog for this row's comment rather than the row click.
        holder.getView(R.id.dANr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyEditPop(dataBean);
            }
        });
        holder.setOnclickListener(R.id.debn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops taps that follow the previous one too quickly, so the host is
                // not called twice for a double tap.
                if (ClickGuard.isFastClick())
                    return;
                if (iItemOnClickListener != null)
                    iItemOnClickListener.itemOnClickListener(dataBean, position);
            }
        });
        // longClick
        holder.setOnLongclickListener(R.id.debn, new CommentLongClickListener(this, dataBean, position));

        final ThemeImageView ivCheck = (ThemeImageView) holder.getView(R.id.dbvH);
        // Drawable 88 marks a selected row and 96 an unselected one. A position missing from the
        // map counts as unselected.
        if (isCheckMap != null && isCheckMap.containsKey(holder.getLayoutPosition())) {
            if (isCheckMap.get(holder.getLayoutPosition())) {
                ivCheck.setMyImageDrawable(88);
            } else {
                ivCheck.setMyImageDrawable(96);
            }
        } else {
            ivCheck.setMyImageDrawable(96);
        }
        ivCheck.setVisibility(isEditAll ? View.VISIBLE : View.GONE);
        // The layout position at bind time is stored in the tag and read back on click, so the map
        // key written there matches the key convert looks up.
        ivCheck.setTag(holder.getLayoutPosition());
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = Integer.parseInt(ivCheck.getTag().toString());
                // The toggle follows the bean's own flag, then updates the map and the checked
                // list to match. The contains checks keep the list free of duplicates, and only
                // this checkbox is redrawn rather than the whole list.
                if (dataBean.isSelect()) {  // select -> no select
                    dataBean.setSelect(false);
                    isCheckMap.remove(position);
                    if (checkedResources.contains(dataBean)) {
                        checkedResources.remove(dataBean);
                    }
                    ivCheck.setMyImageDrawable(96);
                } else {
                    dataBean.setSelect(true);
                    isCheckMap.put(position, true);
                    if (!checkedResources.contains(dataBean)) {
                        checkedResources.add(dataBean);
                    }
                    ivCheck.setMyImageDrawable(88);
                }
                // The host is told after every toggle so it can reread getCheckedResources.
                if (iItemOnClickListener != null) {
                    iItemOnClickListener.checkItemOnClickListener();
                }
            }
        });
    }
    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * Id of the comment the draft belongs to, and the draft reply text itself; both are kept
     * across dialog openings.
     */
    String currentBeanId;
    String currentTxt;
    /**
     * Shows the reply input dialog for the given comment.
     */
    private void showReplyEditPop(NoticeResponseNew.DataBean bean) {
        EventReporter.reportPairTwo("2", mSource);
        // A draft survives only while replies target the same comment id, so switching to another
        // comment starts empty. onTextChanged stores every edit, which lets a reopened dialog show
        // what was typed.
        if (!TextUtils.equals(bean.getId(), currentBeanId)) currentTxt = "";
        currentBeanId = bean.getId();
        // The dialog title is a string resource followed by the commenter's name.
        new ReplyInputDialog(StringResources.getInstance().getString(1294) + bean.getUname(), currentTxt, new ReplyInputDialog.InputListener() {
            @Override
            public void onTextChanged(String txt) {
                currentTxt = txt;
            }

            @Override
            public void onSubmit(String result) {
                submitComment(bean, result);
            }
        }).show(mContext.getSupportFragmentManager(), "input");
    }
    /**
     * Sends the reply to the given comment.
     */
    private void submitComment(NoticeResponseNew.DataBean dataBean, String result) {
        EventReporter.reportPairTwo("3", mSource);
        // Sends the reply with the parent comment's type, video id, root id, author id, comment id
        // and author name, plus the current session and user name. Every message result shows the
        // same toast whatever its status, and code results do nothing.
        ApiService.submitLongForm(dataBean.getA_type(), UserSession.getSessionId(), dataBean.getV_id(), result, dataBean.getRoot_id(), dataBean.getUid(), UserSession.getCurrentUser().user_name, dataBean.getId(),dataBean.getUname(),new StatusListener() {
            @Override
            public void onMessageReceived(int status, String msg) {
                ToastUtils.showShortToast(StringResources.fromBytes(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onCodeReceived(int code, String msg) {
            }
        });
    }

    /**
     * Long-press handler that captures the adapter, bean and position at bind time, so the delete
     * callback can hand them to the host later.
     */
    class CommentLongClickListener implements View.OnLongClickListener {

        final CommentAdapter2 adapter;
        final NoticeResponseNew.DataBean bean;
        final int position;

        CommentLongClickListener(final CommentAdapter2 adapter, final NoticeResponseNew.DataBean bean, final int position) {
            this.adapter = adapter;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            CommentActionPopup pop = new CommentActionPopup(1, adapter.mContext, null, new DeleteCallback(this));
            pop.showIfLoggedIn();
            // Returning true consumes the long press, so the row's normal click does not also
            // fire.
            return true;
        }

        /**
         * Forwards the popup's delete choice to the host with the captured bean and position; the
         * host performs the removal itself.
         */
        class DeleteCallback implements CommentActionPopup.CommentActionListener {

            final CommentLongClickListener longClickListener;

            DeleteCallback(CommentLongClickListener longClickListener) {
                this.longClickListener = longClickListener;
            }

            @Override
            public void onDelete() {
                if (longClickListener.adapter.iItemOnClickListener != null) {
                    longClickListener.adapter.iItemOnClickListener.deleteItem(longClickListener.bean, longClickListener.position);
                }
            }

            @Override
            public void onReport() {

            }
        }
    }
}
