/*
 * Lists chapter items as cover images, plus one trailing "more" row, all built from a single
 * layout whose content and more-button sections are switched on or off per position. setDatas
 * stores the items along with a topic id and title, and bindChapterHolder treats the position
 * equal to the item count as the more row. Each tap first notifies the optional listener, then
 * starts either the player for one item or TopicMovieActivity for the stored topic.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.HistoryData;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Owned copy of the items; positions 0 to size-1 index into it.
     */
    private List<HistoryData.HistoryItem> mDatas = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;
    private HistoryAdapter.HistoryClickListener lister;
    private final int screenWidth;
    /**
     * Topic id and title from setDatas. The more-button click reads these fields when tapped, not
     * when bound, so a later setDatas changes what an already bound button opens.
     */
    private String  t_title,t_id;

    public ChapterAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        // one extra trailing item for the "more" button
        if (mDatas.size() > 0) {
            // For example, 3 items give 4 rows, and position 3 is the more button; an empty list
            // gives 0 rows, so the more button never appears alone.
            return mDatas.size() + 1;
        }
        return  mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.z5disobeyed_referable, parent, false);
        return new ChapterViewHolder(view);
    }


    public void setItemClickLister(HistoryAdapter.HistoryClickListener lister) {
        this.lister = lister;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChapterViewHolder) {
            bindChapterHolder((ChapterViewHolder) holder, position);
        }
    }


    private void bindChapterHolder(ChapterViewHolder holder, int position) {
        // Only the extra row from getItemCount reaches here with position equal to the size, so
        // mDatas.get is never called with that index.
        if (position == mDatas.size()) {
            holder.itemContent.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lister != null) {
                        lister.onTitleClicked(t_title);
                    }
                    TopicMovieActivity.startMyActivity(context, t_id, t_title, StringResources.decode(new byte[]{}, new byte[]{}),
                            "1", "22", StringResources.decode(new byte[]{}, new byte[]{}));

                }
            });
        } else {
            // Both sections are set in each branch because holders are recycled: a holder last
            // used as the more row must show its content again.
            holder.itemContent.setVisibility(View.VISIBLE);
            holder.moreButton.setVisibility(View.GONE);
            final HistoryData.HistoryItem item = mDatas.get(position);
            ImageLoader.loadUrlBitmapNoFade(context, holder.cover, item.cover, R.drawable.y15corner_desc);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lister != null) {
                        lister.onItemSelected(item);
                    }
                    ActivityNavigator.startPlayerAndFinish(context, item.id, "", "", 1, 1, item.title,
                            5, "", "", false);
                }
            });
        }
    }

    private class ChapterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemContent, moreButton;
        ImageView cover;


        public ChapterViewHolder(View itemView) {
            super(itemView);
            itemContent = (LinearLayout) itemView.findViewById(R.id.dGaa);
            cover = (ImageView) itemView.findViewById(R.id.dNZR);
            moreButton = (LinearLayout) itemView.findViewById(R.id.dJtM);
        }
    }


    /**
     * Copies the given items (the argument must not be null, or addAll throws) and stores the
     * topic id and title; nothing is notified here, so rows change only once the adapter is
     * refreshed elsewhere.
     */
    public void setDatas(List<HistoryData.HistoryItem> mDatas ,String id,String title) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        this.t_id = id;
        this.t_title = title;
    }
}
