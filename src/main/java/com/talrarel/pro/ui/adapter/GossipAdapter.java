/*
 * Binds search-suggestion results into rows of one layout, writing each result's key into a text
 * view and forwarding taps on that view, with position, item and view, to an optional
 * ItemClickListener set through setListener.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.View;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.SearchSuggestion;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.talrarel.pro.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

public class GossipAdapter extends BaseAdapter<SearchSuggestion.GossipBean.ResultsBean> {
    private ItemClickListener<SearchSuggestion.GossipBean.ResultsBean> listener;

    /**
     * 构造函数
     *
     * @param context
     * @param datas     数据
     */
    public GossipAdapter(Context context, List<SearchSuggestion.GossipBean.ResultsBean> datas) {
        super(context, R.layout.u17type_tube, datas);
    }


    @Override
    public void convert(ViewHolder holder, final SearchSuggestion.GossipBean.ResultsBean item, final int position) {
        // A null item is skipped, so nothing is set or wired for that row.
        if (item != null) {
            // Concatenating with an empty string turns the key into text, and a null key displays
            // as "null".
            holder.setText(R.id.diij, item.getKey() + "");
            holder.setOnclickListener(R.id.diij, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, item, v);
                    }
                }
            });
        }
    }

    public void setListener(ItemClickListener<SearchSuggestion.GossipBean.ResultsBean> listener) {
        this.listener = listener;
    }
}
