/*
 * Shows CommentResult entries as icons, each drawn from the drawable resource id the entry returns
 * from getRes. A tap anywhere on a row is reported to an optional IconItemClickListener, together
 * with the entry and its position.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.comment.CommentResult;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.talrarel.pro.util.ResourceUtil;

import java.util.List;

public class IconListAdapter extends BaseAdapter<CommentResult> {
    private IconItemClickListener iItemOnClickListener;

    public interface IconItemClickListener {
        void onItemClick(CommentResult commentResult, int i);
    }

    public IconListAdapter(Context context, List<CommentResult> datas, int itemType) {
        // itemType 0 picks the r21checked_user row layout and any other value picks c24icon_next;
        // both layouts must contain the ids that convert looks up.
        super(context, itemType == 0 ? R.layout.r21checked_user : R.layout.c24icon_next, datas);
    }

    public void setItemOnClickListener(IconItemClickListener iItemOnClickListener) {
        this.iItemOnClickListener = iItemOnClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final CommentResult data, final int position) {
        RelativeLayout itemView = (RelativeLayout) holder.getView(R.id.dfNE);
        ((ImageView) holder.getView(R.id.dJEa)).setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getContext(), data.getRes()));
        // The click handler sits on the container view, so the whole row reports the tap, not just
        // the image. Nothing happens while no listener is set.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (IconListAdapter.this.iItemOnClickListener != null) {
                    IconListAdapter.this.iItemOnClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
