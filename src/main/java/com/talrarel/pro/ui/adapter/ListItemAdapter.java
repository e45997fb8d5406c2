/*
 * Shows ShareContent items in rows of the j25paused_handler layout. Each row shows the item's
 * detail text and an image loaded from the URL that StringResources.getImageUrl builds from the
 * item's URL. A tap on the dIaO view is passed to an optional listener together with the item and
 * its position.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talrarel.pro.R;
import com.talrarel.pro.share.ShareContent;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.StringResources;

import java.util.List;

public class ListItemAdapter extends BaseAdapter<ShareContent> {

    ItemClickListener<ShareContent> listener;
    public ListItemAdapter(Context context, List<ShareContent> data) {
        super(context, R.layout.j25paused_handler, data);
    }

    public void setListener(ItemClickListener<ShareContent> listener) {
        this.listener = listener;
    }

    /**
     * Each bind installs a new click handler that captures this item and its position at bind
     * time. When no listener is set, taps are ignored.
     */
    @Override
    public void convert(ViewHolder holder, final ShareContent item, final int position) {
        holder.setText(R.id.dMZv,item.getDetail());
        ImageLoader.loadUrlWithError((ImageView) holder.getView(R.id.djJG), StringResources.getImageUrl(item.getUrl()));
        holder.setOnclickListener(R.id.dIaO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(position,item,v);
                }
            }
        });
    }
}
