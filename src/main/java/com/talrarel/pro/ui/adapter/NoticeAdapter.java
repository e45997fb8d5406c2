/*
 * Binds each system notice to one row and tracks which notices are checked in edit mode. The base
 * adapter calls convert for every visible row, which fills the avatar or initial letter, name,
 * date, title colour and body, then wires two click handlers. Both handlers and the bulk methods
 * setCheckAlls and clearDatas share the checkedResources list. Row taps and check toggles are
 * passed to the ItemClickListener, if one is set.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The message box's system notices, in the row layout of the comment notices; a read notice's
 * title is dimmed. In edit mode each row shows a check mark; the checked notices are what
 * getCheckedResources() returns.
 */
public class NoticeAdapter extends BaseAdapter<NoticeResponseNew.DataBean> {
    /**
     * Membership is tested with contains and remove, so DataBean equality decides whether a row
     * counts as checked. The list outlives rebinds and is emptied only by setCheckAlls and
     * clearDatas.
     */
    private List<NoticeResponseNew.DataBean> checkedResources = new ArrayList<>();
    /**
     * Read on every bind to show or hide each row's check mark. It is changed through setEditAll,
     * which rebinds all rows.
     */
    private boolean isEditAll;
    private ItemClickListener iItemOnClickListener;

    /**
     * itemOnClickListener gets the notice and the position captured when the row was bound.
     * checkItemOnClickListener fires after every toggle so the host can read getCheckedResources
     * again.
     */
    public interface ItemClickListener {
        void itemOnClickListener(NoticeResponseNew.DataBean data, int position);

        void checkItemOnClickListener();
    }

    public NoticeAdapter(Context context, List<NoticeResponseNew.DataBean> datas) {
        super(context, R.layout.o24bakers_image, datas);
    }

    public void setItemOnClickListener(ItemClickListener onClickListener) {
        iItemOnClickListener = onClickListener;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes also change what the rows
     * show as checked.
     */
    public List<NoticeResponseNew.DataBean> getCheckedResources() {
        return checkedResources;
    }

    /**
     * Clears first so the result never holds duplicates. For example, with 5 rows, true leaves all
     * 5 checked and false leaves none.
     */
    public void setCheckAlls(boolean isChecked) {
        checkedResources.clear();
        if (isChecked) {
            checkedResources.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setEditAll(boolean edit) {
        isEditAll = edit;
        notifyDataSetChanged();
    }

    /**
     * Empties the checked list with the data, so no checked entry outlives its row.
     */
    public void clearDatas() {
        datas.clear();
        checkedResources.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final NoticeResponseNew.DataBean dataBean, final int position) {
        TextView icon = holder.getView(R.id.dFUB);
        ImageView img = holder.getView(R.id.dHNC);
        // An empty cover shows the first character of the user name instead of an image, so "Anna"
        // gives "A" and an empty name gives a blank. INVISIBLE rather than GONE keeps the hidden
        // view's space.
        if (TextUtils.isEmpty(dataBean.getCover())) {
            icon.setVisibility(View.VISIBLE);
            img.setVisibility(View.INVISIBLE);
            icon.setText(TextUtils.isEmpty(dataBean.getUname()) ? "" : dataBean.getUname().substring(0, 1));
        } else {
            icon.setVisibility(View.INVISIBLE);
            img.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(context, img, dataBean.getCover(), R.drawable.q15pompous_front);
        }
        holder.setText(R.id.dKXu, dataBean.getUname());
        if (!TextUtils.isEmpty(dataBean.getDate())) {
            // The date string is taken as seconds and multiplied to milliseconds, so "100" becomes
            // 100000. A non-numeric value makes Long.parseLong throw NumberFormatException.
            holder.setText(R.id.dgbQ, DateTimeUtils.formatDateLong(Long.parseLong(dataBean.getDate()) * 1000));
        } else {
            holder.setText(R.id.dgbQ, "");
        }
        TextView title = holder.getView(R.id.dlgb);
        title.setText(dataBean.getTitle());
        // The title takes the hint colour only when getUnread() returns exactly 1; any other value
        // gets the normal text colour.
        title.setTextColor(ResourceUtil.getThemeColor(context, dataBean.getUnread() == 1
                ? R.attr.theme_m_text_color_hint : R.attr.theme_m_text_color));
        holder.setText(R.id.dcLo, dataBean.getContent());
        holder.getView(R.id.dANr).setVisibility(View.GONE);
        holder.setOnclickListener(R.id.debn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickGuard reports as too fast are dropped before reaching the
                // listener.
                if (ClickGuard.isFastClick())
                    return;
                if (iItemOnClickListener != null)
                    iItemOnClickListener.itemOnClickListener(dataBean, position);
            }
        });

        final ThemeImageView ivCheck = holder.getView(R.id.dbvH);
        // Set on every bind because recycled holders keep the previous row's icon; 88 is used for
        // a checked notice and 96 otherwise.
        ivCheck.setMyImageDrawable(checkedResources.contains(dataBean) ? 88 : 96);
        ivCheck.setVisibility(isEditAll ? View.VISIBLE : View.GONE);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle updates the list and this row's icon directly without notifying the
                // adapter, so only this row redraws.
                if (checkedResources.contains(dataBean)) {
                    checkedResources.remove(dataBean);
                    ivCheck.setMyImageDrawable(96);
                } else {
                    checkedResources.add(dataBean);
                    ivCheck.setMyImageDrawable(88);
                }
                if (iItemOnClickListener != null) {
                    iItemOnClickListener.checkItemOnClickListener();
                }
            }
        });
    }
}
