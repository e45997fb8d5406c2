/*
 * Holds search results for a RecyclerView, with every row inflated from one layout. Each row
 * contains a poster, a cover, several text fields and a nested six-column grid backed by its own
 * EpisodeAdapter2. The ItemClickListener is handed to each nested episode adapter when that row's
 * holder is created. setDatas replaces the list without notifying the view, and setWord only
 * stores the search word.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.SearchCartoonBean;
import com.talrarel.pro.data.bean.MovieDetailBean;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps its own list, and setDatas copies the given items into it rather than
     * keeping the caller's reference.
     */
    private List<SearchCartoonBean.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;
    private String word;
    private ItemClickListener lister;
    private final int screenWidth;

    /**
     * The screen width is read once here, and the activity doubles as the context for inflation
     * and for the nested grid layouts.
     */
    public SearchResultAdapter2(Activity context) {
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHolder) {
            setHolder_SearHolder((SearchHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first holder creation and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.q12between_bounces, parent, false);
        return new SearchHolder(view);
    }

    public void setDatas(List<SearchCartoonBean.SearceAllSearchMovieDetail> datas) {
        // A null list is ignored and leaves the current results in place; the caller must notify
        // the adapter after a real update.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * Only holders created after this call get the new listener, because SearchHolder copies the
     * field at construction. Set it before the list is first shown.
     */
    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }

    private void setHolder_SearHolder(SearchHolder holder, int position) {
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Each holder builds its own nested RecyclerView with a six-span GridLayoutManager and its own
     * EpisodeAdapter2. This setup happens once per holder, not on every bind, and no two rows
     * share a nested adapter.
     */
    private class SearchHolder extends RecyclerView.ViewHolder {
        ThemeImageView poster;
        ImageView cover;
        TextView title;
        TextView subtitle;
        TextView year;
        TextView duration;
        LinearLayout container;

        RecyclerView episodeList;
        EpisodeAdapter2 episodeAdapter;

        public SearchHolder(View itemView) {
            super(itemView);
            poster = (ThemeImageView) itemView.findViewById(R.id.dgHS);
            poster.setMyImageDrawable(115);
            cover = (ImageView) itemView.findViewById(R.id.dceq);
            title = (TextView) itemView.findViewById(R.id.dlHR);
            subtitle = (TextView) itemView.findViewById(R.id.dgjy);
            year = (TextView) itemView.findViewById(R.id.dCgz);
            duration = (TextView) itemView.findViewById(R.id.dodd);
            container = (LinearLayout) itemView.findViewById(R.id.dmEJ);
            episodeList = (RecyclerView) itemView.findViewById(R.id.diRQ);
            GridLayoutManager manager = new GridLayoutManager(context, 6);
            episodeList.setLayoutManager(manager);
            episodeAdapter = new EpisodeAdapter2(context);
            // Passes whatever listener is set at this moment; if setItemClickLister has not been
            // called yet, this passes null.
            episodeAdapter.setOnItemClick(lister);
            episodeList.setAdapter(episodeAdapter);
        }
    }

    /**
     * Has two callbacks: one for a whole search result, and one for an episode chosen from the
     * nested grid, which also gets the season bean and the full episode list.
     */
    public interface ItemClickListener {
        void itemClick(SearchCartoonBean.SearceAllSearchMovieDetail movieId, int pos, int x);

        void itemClickEPSNum(SearchCartoonBean.SearceAllSearchMovieDetail allSeason, MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 item, int pos, int type, boolean fromSeason, List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps);
    }
}
