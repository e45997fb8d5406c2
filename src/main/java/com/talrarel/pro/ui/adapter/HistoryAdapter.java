/*
 * Shows a ranked list of history items. Each row has a rank badge, a cover, titles, a length label
 * and a horizontal strip driven by a nested ChapterAdapter. setDatas fills the list, and binding
 * numbers each row by its position and hands the item's list to the nested adapter. Tapping a row
 * reports its title to the HistoryClickListener and opens TopicMovieActivity for that item. The
 * same listener is given to each nested ChapterAdapter when its holder is created, so
 * setItemClickLister has to be called before rows are first created if the nested lists are to
 * receive it.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.HistoryData;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<HistoryData.HistoryItem> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * This one listener serves both row taps and the nested chapter adapters. It may be null; row
     * taps still open the topic screen in that case.
     */
    private HistoryClickListener lister;

    public HistoryAdapter(Activity context) {
        this.context = context;
    }

    private void setHolder_HistoryHolder(HistoryHolder holder, int position) {
        final HistoryData.HistoryItem item = this.datas.get(position);
        // Both rank views are made visible first, because a recycled holder may still have them
        // hidden from a row past rank 99.
        holder.rankIcon.setVisibility(View.VISIBLE);
        holder.rankText.setVisibility(View.VISIBLE);
        // The rank is the position plus one: position 0 shows "1" and position 98 shows "99".
        holder.rankText.setText((position + 1) + "");
        // The first three ranks get their own badge; from rank 100 on the badge is hidden
        if (position == 0) {
            holder.rankIcon.setMyImageDrawable(330);
        } else if (position == 1) {
            holder.rankIcon.setMyImageDrawable(332);
        } else if (position == 2) {
            holder.rankIcon.setMyImageDrawable(331);
        } else if (position < 99) {
            holder.rankIcon.setMyImageDrawable(331);
        } else {
            holder.rankIcon.setVisibility(View.GONE);
            holder.rankText.setVisibility(View.GONE);
        }
        // The mode icon is chosen only by whether d.l() returns 0.
        if (d.l() == 0) {
            holder.modeIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.i20directed_positions));
        } else {
            holder.modeIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.x4icon_until));
        }
        ImageLoader.loadUrlBitmapNoFade(this.context, holder.cover, item.cover, R.drawable.y15corner_desc);
        holder.titleView.setText(item.title);
        holder.subTitleText.setText(item.j_title);
        // The length label joins item.len, a space and the string from StringResources id 1435;
        // for example, len 12 gives "12 " followed by that string.
        holder.lengthText.setText(item.len + " " + StringResources.getInstance().getString(1435));
        // The nested adapter gets the item's list together with its id and title. It must be
        // notified here because the holder and its nested adapter are reused across different
        // items.
        holder.nestedAdapter.setDatas(item.list, item.id, item.title);
        holder.nestedAdapter.notifyDataSetChanged();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The listener is told first, and the topic screen then opens whether or not a
                // listener is set.
                if (HistoryAdapter.this.lister != null) {
                    HistoryAdapter.this.lister.onTitleClicked(item.title);
                }
                TopicMovieActivity.startMyActivity(HistoryAdapter.this.context, item.id, item.title, StringResources.decode(new byte[]{}, new byte[]{}), "1", "22", StringResources.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // All rows share the default view type, so onCreateViewHolder always inflates the same
        // layout.
        return super.getItemViewType(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.datas.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        return new HistoryHolder(this.inflater.inflate(R.layout.z21popularly_mannered, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryHolder) {
            setHolder_HistoryHolder((HistoryHolder) holder, position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * A null list keeps the current rows. The caller must notify the adapter after setting data.
     */
    public void setDatas(List<HistoryData.HistoryItem> list) {
        if (list != null) {
            this.datas.clear();
            this.datas.addAll(list);
        }
    }

    public void setItemClickLister(HistoryClickListener lister) {
        this.lister = lister;
    }

    public interface HistoryClickListener {
        /**
         * This adapter calls only onTitleClicked itself, on row taps; the whole listener is also
         * passed on to each nested ChapterAdapter.
         */
        void onItemSelected(HistoryData.HistoryItem historyItem);

        void onTitleClicked(String str);
    }

    private class HistoryHolder extends RecyclerView.ViewHolder {
        RecyclerView nestedList;
        ChapterAdapter nestedAdapter;
        RelativeLayout container;
        ImageView cover;
        TextView titleView;
        TextView subTitleText;
        ThemeImageView rankIcon;
        TextView rankText;
        ThemeImageView modeIcon;
        TextView lengthText;

        public HistoryHolder(View itemView) {
            super(itemView);
            this.nestedList = (RecyclerView) itemView.findViewById(R.id.diRQ);
            this.container = (RelativeLayout) itemView.findViewById(R.id.dnPF);
            this.cover = (ImageView) itemView.findViewById(R.id.dAts);
            this.titleView = (TextView) itemView.findViewById(R.id.dciD);
            this.rankIcon = (ThemeImageView) itemView.findViewById(R.id.dLLy);
            this.rankText = (TextView) itemView.findViewById(R.id.dLrV);
            this.lengthText = (TextView) itemView.findViewById(R.id.dLpK);
            this.subTitleText = (TextView) itemView.findViewById(R.id.dBgo);
            this.modeIcon = (ThemeImageView) itemView.findViewById(R.id.dDtp);
            // Nested scrolling is turned off so the inner strip does not join nested scrolling
            // with the outer list.
            this.nestedList.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryAdapter.this.context);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, which lays the chapters out in a
            // single row.
            linearLayoutManager.setOrientation(0);
            this.nestedList.setLayoutManager(linearLayoutManager);
            this.nestedAdapter = new ChapterAdapter(HistoryAdapter.this.context);
            // The listener is read only once, here, so a holder keeps whichever listener was set
            // at the time it was created.
            this.nestedAdapter.setItemClickLister(HistoryAdapter.this.lister);
            this.nestedList.setAdapter(this.nestedAdapter);
        }
    }
}
