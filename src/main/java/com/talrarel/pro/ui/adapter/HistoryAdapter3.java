/*
 * Shows image thumbnails from a list of URL strings, followed by one extra cell holding an add
 * button, so the item count is always one more than the list size. Every cell uses the same layout
 * and holder, and the binder decides by position whether to show the button or load an image.
 * setDatas replaces the list without notifying, so callers must refresh the adapter afterwards.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ScreenUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> datas = new ArrayList<>();
    private Context context;

    private HistoryHolder historyHolder;

    private LayoutInflater inflater;
    private final int screenWidth;

    public HistoryAdapter3(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View telecroix = inflater.inflate(R.layout.b0blocking_alignment, parent, false);
        return historyHolder = new HistoryHolder(telecroix);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one cell, the add button.
        return datas.size() + 1;//end with addbut
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the superclass, so every cell shares one view type and one holder class.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryHolder)
            setHolder_HistoryHolder((HistoryHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    private class HistoryHolder extends RecyclerView.ViewHolder {
        ThemeImageView coverImage;
        View addButton;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = (ThemeImageView) itemView.findViewById(R.id.dIpt);
            addButton = itemView.findViewById(R.id.dezt);
        }
    }

    private void setHolder_HistoryHolder(HistoryHolder holder, int position) {
        // The position equal to datas.size() is the add cell. With 3 URLs, positions 0 to 2 load
        // images and position 3 shows the button.
        if (position == datas.size()) {
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            holder.addButton.setVisibility(View.GONE);
            String url = datas.get(position);
            ImageLoader.loadUrl(context, holder.coverImage, url, R.drawable.l0never_path);
        }

    }

    /**
     * Copies the given list into datas, so later changes to mImageList don't reach the adapter;
     * mImageList must not be null, since addAll throws on null.
     */
    public void setDatas(List<String> mImageList) {
        datas.clear();
        datas.addAll(mImageList);

    }
}
