/*
 * Shows filter titles as same-sized tiles, where tapping one makes it the only selected item. Tile
 * size comes from the screen width read at construction. Text color and background come from theme
 * attributes, chosen by each FilterItem's isselect flag. A tap is ignored when ClickGuard reports
 * a fast click; otherwise all flags are cleared, the tapped one is set, the list is redrawn and
 * the optional listener is told.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FilterItem;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class SelectableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context context;
    private OnItemClickListener lister;
    private LayoutInflater inflater;
    private List<FilterItem> datas = new ArrayList<>();
    private final int screenWidth;

    public interface OnItemClickListener {
        void onItemClick(FilterItem topicItem);
    }

    public SelectableAdapter(Context  context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * A null list is ignored and the previous items stay; otherwise the contents are replaced
     * without notifying RecyclerView.
     */
    public void setDatas(List<FilterItem> datas) {
        if(null!=datas){
            this.datas.clear();
            this.datas.addAll(datas);
        }

    }

    /**
     * Returns the internal list itself, so callers see the current isselect flags.
     */
    public List<FilterItem> getDatas(){
        return datas;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopicHolder) {
            bindSelectableHolder((TopicHolder) holder, position);
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    private class TopicHolder extends RecyclerView.ViewHolder {

        TextView  titleView;
        View dividerView;

        public TopicHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.dKXu);
            this.dividerView = itemView.findViewById(R.id.dbIL);
            // Hidden once here and never shown again by bind.
            this.dividerView.setVisibility(View.GONE);
            // 30% of the screen width, with a 3:1 aspect ratio
            int smallestWidthDp = screenWidth * 3 / 10;
            // With a screen width of 1080, the tile is 1080 * 3 / 10 = 324 wide and 324 / 3 = 108
            // tall. Multiplying before dividing keeps more of the integer result: 1075 gives 322,
            // where 1075 / 10 * 3 would give 321.
            ViewGroup.LayoutParams  lp =titleView.getLayoutParams();
            lp.width = smallestWidthDp;
            lp.height = smallestWidthDp/3;
            titleView.setLayoutParams(lp);
        }
    }

    private void bindSelectableHolder(final TopicHolder holder, final int position) {
        final FilterItem item = datas.get(position);
        holder.titleView.setText(item.title);
        // Both branches set color and background, so a recycled tile always takes the state of its
        // current item.
        if(item.isselect){
            holder.titleView.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color2));
            holder.titleView.setBackgroundResource(ResourceUtil.getThemeResId(context, R.attr.theme_m_change_image4));
        }else{
            holder.titleView.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
            holder.titleView.setBackgroundResource(ResourceUtil.getThemeResId(context, R.attr.theme_m_change_image7));
        }
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Fast repeated taps are dropped before any flag changes, so the selection change
                // and the listener call happen once.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Clearing all flags first keeps at most one item selected.
                for(FilterItem filterItem:datas){
                    filterItem.isselect=false;
                }
                item.isselect=true;
                notifyDataSetChanged();
                // The listener is optional; without one, a tap only changes the selection.
                if(lister!=null){
                    lister.onItemClick(item);
                }
            }
        });

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor received null, before the
        // inflater is built from it.
        if (this.context == null) {
            context = parent.getContext();
        }
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        View view = inflater.inflate(R.layout.h6topics_increased, parent, false);
        return new TopicHolder(view);
    }

    public void setItemClickLister(OnItemClickListener lister) {
        this.lister = lister;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }


}
