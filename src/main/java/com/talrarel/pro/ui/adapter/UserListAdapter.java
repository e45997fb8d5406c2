/*
 * Binds user rows through BaseAdapter's convert. Each row shows an avatar, a name, a role label
 * with an icon for master rows, and a control button. The button is shown only when the signed-in
 * session user is a master and the row belongs to someone else. Button taps go to an
 * OnItemClickListener along with the row's bean and position.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarel.pro.R;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.mvc.model.UserResponse;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.StringResources;

import java.util.List;

public class UserListAdapter extends BaseAdapter<UserResponse.Data> {
    private OnItemClickListener onItemClickListener;
    private List<UserResponse.Data> data;

    /**
     * Passes the row layout and the list to BaseAdapter, and keeps its own reference to the same
     * list object.
     */
    public UserListAdapter(Context context, List<UserResponse.Data> data) {
        super(context, R.layout.h0cobwebs_oakland, data);
        this.data = data;
    }

    public void setItemOnClickListener(OnItemClickListener onClickListener) {
        onItemClickListener = onClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final UserResponse.Data bean, final int position) {
        ImageView ivUserImg1 = holder.getView(R.id.dIUw);
        ImageLoader.loadCircleImage(context, ivUserImg1, bean.getFace(), R.drawable.q15pompous_front);
        TextView tvUserName = holder.getView(R.id.dKXu);
        TextView tvUserPriority = holder.getView(R.id.dgUx);
        ThemeImageView vipIcon = holder.getView(R.id.dCTG);
        ImageView ivControl = holder.getView(R.id.dAun);
        // A master value of exactly "1" selects the master label. The icon then depends on whether
        // the session user is a VIP.
        if (TextUtils.equals(bean.getMaster(), "1")) {
            tvUserPriority.setText(StringResources.getInstance().getString(831));
            if (UserSession.isVip()) {
                vipIcon.setMyImageDrawable(103);
            } else {
                vipIcon.setMyImageDrawable(65);
            }
        } else {
            tvUserPriority.setText(StringResources.getInstance().getString(834));
            vipIcon.setVisibility(View.GONE);
        }
        tvUserName.setText(bean.getName() + (TextUtils.equals(bean.getUid(), UserSession.getUserInfo().uid) ? "" : ""));
        // The control is hidden on the user's own row and on every row when the session user is
        // not a master.
        if (UserSession.isMaster()) {
            if (TextUtils.equals(bean.getUid(), UserSession.getUserInfo().uid)) {
                ivControl.setVisibility(View.GONE);
            } else {
                ivControl.setVisibility(View.VISIBLE);
            }
        } else {
            ivControl.setVisibility(View.GONE);
        }
        // The bean and position are captured at bind time. Taps before a listener is set are
        // ignored.
        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemOnClickListener(bean, position);
                }
            }
        });


    }

    public interface OnItemClickListener {
        /**
         * 用户操作按钮点击
         *
         * @param equipmentBean 用户数据
         * @param position      单行位置
         */
        void itemOnClickListener(UserResponse.Data equipmentBean, int position);
    }

}
