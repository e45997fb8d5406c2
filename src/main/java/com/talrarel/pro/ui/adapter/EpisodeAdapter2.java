/*
 * Shows an episode list as at most six number cells, collapsing longer lists to the first two
 * episodes, an ellipsis and the last three. setDatas copies the caller's list into the adapter's
 * own list, stores the show detail and base position, and triggers a full rebind.
 * onCreateViewHolder inflates a cell, and bindEpisodeHolder fills in its number and new-episode
 * badge and wires its click. Clicks go to the listener set with setOnItemClick, along with the
 * overflow flag and the full list.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.SearchCartoonBean;
import com.talrarel.pro.data.bean.MovieDetailBean;
import com.talrarel.pro.util.ScreenUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by setDatas and handed unchanged to the click listener; nothing else here reads it.
     */
    private int basePosition;
    private Context context;
    /**
     * The adapter owns this list; setDatas replaces its contents rather than the reference, so a
     * list obtained from getDatas reflects later updates.
     */
    private List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * May be null; clicks are ignored until setOnItemClick supplies one.
     */
    private SearchResultAdapter2.ItemClickListener lister;
    /**
     * Passed through to the click listener with each episode click.
     */
    private SearchCartoonBean.SearceAllSearchMovieDetail searchMovieDetailBean2;
    private final int screenWidth;

    public EpisodeAdapter2(Context context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private void bindEpisodeHolder(EpisodeHolder holder, int position) {
        TextView textView;
        // Worked example: with 10 episodes, cells 0 and 1 show indexes 0 and 1, cell 2 shows
        // "...", and cells 3, 4 and 5 show indexes 7, 8 and 9; with exactly 6, every cell shows
        // its own episode.
        boolean hasOverflow = this.datas.size() > 6;
        MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 item = this.datas.get(position);
        String newFlag;
        // With more than six episodes, slot 2 shows "..." and slots 3-5 show the last three episodes.
        if (hasOverflow && position == 2) {
            holder.episodeText.setText("...");
            // The ellipsis cell still takes its badge flag from the episode at index 2, so it can
            // show the badge without a number.
            newFlag = item.new_flag;
        } else if (hasOverflow && position == 3) {
            textView = holder.episodeText;
            textView.setText("" + this.datas.get(this.datas.size() - 3).eps_num);
            newFlag = this.datas.get(this.datas.size() - 3).new_flag;
        } else if (hasOverflow && position == 4) {
            textView = holder.episodeText;
            textView.setText("" + this.datas.get(this.datas.size() - 2).eps_num);
            newFlag = this.datas.get(this.datas.size() - 2).new_flag;
        } else if (hasOverflow && position == 5) {
            textView = holder.episodeText;
            textView.setText("" + this.datas.get(this.datas.size() - 1).eps_num);
            newFlag = this.datas.get(this.datas.size() - 1).new_flag;
        } else {
            holder.episodeText.setText("" + item.eps_num);
            newFlag = item.new_flag;
        }

        // TextUtils.equals accepts a null flag, which hides the badge.
        if (TextUtils.equals(newFlag, "1")) {
            holder.newFlagCard.setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly because recycled holders may still show a badge from an
            // earlier bind.
            holder.newFlagCard.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled holder reports its current
        // position, not an old one.
        holder.episodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after binding still receives clicks.
                if (lister != null) {
                    boolean hasExtraEpisode = datas.size() > 6;
                    // item is the entry at this cell's own position, including cells 3-5 that
                    // display a tail episode.
                    lister.itemClickEPSNum(searchMovieDetailBean2, item, position, basePosition, hasExtraEpisode, datas);
                }
            }
        });
    }

    public List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> getDatas() {
        return this.datas;
    }

    @Override
    public int getItemCount() {
        // Caps the cell count at six; the tail indexes in bindEpisodeHolder depend on this cap.
        return this.datas.size() > 6 ? 6 : this.datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeHolder) {
            bindEpisodeHolder((EpisodeHolder) holder, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (this.context == null) {
            this.context = parent.getContext();
        }

        // Created once and reused for every later holder.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }

        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so layout params resolve.
        View view = this.inflater.inflate(R.layout.l9updated_payload, parent, false);
        return new EpisodeHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, including holders reused from the recycle pool.
        d.f(holder.itemView);
    }

    public void setDatas(SearchCartoonBean.SearceAllSearchMovieDetail searchMovieDetailBean2, List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> datas, int basePosition) {
        // A null list keeps the previous episodes, but the detail and base position are still
        // replaced and a rebind still happens.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }

        this.basePosition = basePosition;
        this.searchMovieDetailBean2 = searchMovieDetailBean2;
        // A full refresh is needed because both the cell count and every cell's content can
        // change.
        notifyDataSetChanged();
    }

    public void setOnItemClick(SearchResultAdapter2.ItemClickListener listener) {
        this.lister = listener;
    }

    private class EpisodeHolder extends RecyclerView.ViewHolder {
        TextView episodeText;
        CardView newFlagCard;

        public EpisodeHolder(View itemView) {
            super(itemView);
            this.episodeText = (TextView) itemView.findViewById(R.id.deoO);
            this.newFlagCard = (CardView) itemView.findViewById(R.id.dNPR);
        }
    }
}
