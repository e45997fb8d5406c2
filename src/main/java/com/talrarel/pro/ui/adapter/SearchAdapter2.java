/*
 * Shows FilterItem titles as a single-choice row list, where a tap marks one item selected and
 * reports it to a listener. setDatas copies items into an adapter-owned list that getDatas exposes
 * live. Each bind colors the title by isselect and reattaches a click handler that clears every
 * flag, sets the tapped one and redraws. Title cells are sized in the holder from the screen width
 * captured at construction.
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
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter and never null; setDatas refills it in place.
     */
    private List<FilterItem> datas = new ArrayList<>();
    private SearchAdapter2.OnItemSelectListener listener;
    /**
     * Read once, so a later change in screen width does not resize cells.
     */
    private final int screenWidth;

    public SearchAdapter2(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        View view = this.inflater.inflate(R.layout.h6topics_increased, parent, false);
        return new SearchAdapter2.SearchViewHolder(view);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setItemClickLister(SearchAdapter2.OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<FilterItem> data) {
        // A null list is ignored and keeps the old items; no notify is made, so the caller must
        // refresh.
        if (data != null) {
            this.datas.clear();
            this.datas.addAll(data);
        }
    }

    /**
     * Returns the internal list itself, so changes made through it affect the adapter.
     */
    public List<FilterItem> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchAdapter2.SearchViewHolder) {
            SearchAdapter2.SearchViewHolder viewHolder = (SearchAdapter2.SearchViewHolder) holder;
            setHolder_SearHolder(viewHolder, position);
        }
    }

    private void setHolder_SearHolder(SearchAdapter2.SearchViewHolder holder, int position) {
        FilterItem item = datas.get(position);
        holder.titleText.setText(item.title);

        // The selected item uses text color 3 and the others use the hint color.
        if (item.isselect) {
            holder.titleText.setTextColor(ResourceUtil.getColor(context, R.attr.theme_m_text_color3));
        } else {
            holder.titleText.setTextColor(ResourceUtil.getColor(context, R.attr.theme_m_text_color_hint));
        }
        // The listener is replaced on every bind so that it captures the item now shown in this
        // holder.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickGuard reports as too fast are dropped before any state changes.
                if (ClickGuard.isFastClick()) return;

                // Clearing every flag before setting the tapped one keeps at most one item
                // selected.
                for (FilterItem item : datas) {
                    item.isselect = false;
                }
                item.isselect = true;
                notifyDataSetChanged();
                if (listener != null) listener.onItemSelected(item);
            }
        });

        // The last row hides its divider.
        if (datas.size() - 1 == position) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(FilterItem item);
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View divider;
        LinearLayout container;

        public SearchViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.dKXu);
            divider = itemView.findViewById(R.id.dbIL);
            container = itemView.findViewById(R.id.dMAU);
            // Example: a width of 1080 gives (1080 - 64) / 4 = 254 for the cell width and 254 / 3
            // = 84 for the height, using integer division.
            int me = (screenWidth - 64) / 4;
            ViewGroup.LayoutParams params = titleText.getLayoutParams();
            params.width = me;
            params.height = me / 3;
            titleText.setLayoutParams(params);
        }
    }

    private class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
