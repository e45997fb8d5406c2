/*
 * Shows a row of filter titles, one at a time styled as selected. The selection lives in each
 * FilterItem's isselect flag: binding styles a title from that flag. A tap clears every flag, sets
 * the tapped one, redraws all rows and then tells the OnTitleClickListener. Colors and backgrounds
 * come from theme attributes resolved at each bind.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FilterItem;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class TitleTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's FilterItem objects, since addAll copies references, so flag changes made
     * on a tap are visible to anyone else holding those items.
     */
    private List<FilterItem> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    private OnTitleClickListener lister;
    private final int screenWidth;

    public TitleTabAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.k2group_referer, parent, false);
        return new TitleViewHolder(view);
    }

    public void setItemClickLister(OnTitleClickListener lister) {
        this.lister = lister;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleViewHolder) {
            bindTitleHolder((TitleViewHolder) holder, position);
        }
    }

    private void bindTitleHolder(TitleViewHolder holder, final int position) {
        final FilterItem item = datas.get(position);
        holder.title.setText(item.title);
        // Both branches set color and background because holders are recycled; the unselected
        // branch clears any background a selected row left behind.
        if (item.isselect) {
            holder.title.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            holder.title.setBackgroundResource(ResourceUtil.getAttrResourceId(context, R.attr.theme_m_change_image14));
        } else {
            holder.title.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
            holder.title.setBackground(null);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with A selected and B tapped, A's flag is cleared and B's is set,
                // and notifyDataSetChanged rebinds both so A loses its highlight. If the caller
                // passed several selected items, a tap still leaves exactly one.
                for (FilterItem filterItem : datas) {
                    filterItem.isselect = false;
                }
                item.isselect = true;
                notifyDataSetChanged();
                // The listener runs after the flags change, so it sees the tapped item already
                // selected.
                if (lister != null) {
                    lister.onTitleClick(item);
                }
            }
        });
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout container;


        public TitleViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.dKXu);
            this.container = itemView.findViewById(R.id.dMAU);
        }

    }



    public void setDatas(List<FilterItem> datas) {
        // A null list is ignored and nothing is notified here. The flags passed in decide which
        // title starts selected, and none is selected if no item has isselect set.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * Returns the owned list itself, so the caller reads the current selection flags directly.
     */
    public List<FilterItem> getDatas() {
        return datas;
    }


    public interface OnTitleClickListener {
        void onTitleClick(FilterItem data);
    }
}
