/*
 * Binds each FlexBean in the list to one row, showing its title and picking one of two backgrounds
 * from its selection flag. A click on the row's dIaO view is passed to the listener given to
 * setListener, with the row's position and bean.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FeaturedResponse;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

public class FlexAdapter extends BaseAdapter<FeaturedResponse.DataBean.FlexBean> {
    public FlexAdapter(Context context, List<FeaturedResponse.DataBean.FlexBean> datas) {
        super(context, R.layout.r18betrayed_shape,datas);
    }
    /**
     * Stays null until setListener is called; clicks that arrive before then are ignored.
     */
    ItemClickListener<FeaturedResponse.DataBean.FlexBean> listener;

    public void setListener(ItemClickListener<FeaturedResponse.DataBean.FlexBean> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, FeaturedResponse.DataBean.FlexBean bean, int position) {
        holder.setText(R.id.dgjy,bean.getTitle());
        TextView h_view = (TextView) holder.getView(R.id.dgjy);
        // Both branches set a background, so a row never keeps the background left by an earlier
        // bind.
        if (bean.isSelect()) {
            h_view.setBackground(context.getResources().getDrawable(R.drawable.w10paused_extension));
        } else {
            h_view.setBackground(context.getResources().getDrawable(R.drawable.d3index_moments));
        }
        holder.setOnclickListener(R.id.dIaO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after binding still receives clicks.
                if (listener != null) {
                    listener.onItemClick(position, bean, v);
                }
            }
        });

    }

}
