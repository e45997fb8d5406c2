/*
 * Turns a list of HomePageData sections into RecyclerView rows, with an optional header view
 * first. Each section's type becomes its view type. onCreateViewHolder maps 2 to an ad row, 8 to a
 * movie grid and every other type to a search grid. While a header is set, getItemViewType and
 * onBindViewHolder subtract one, so a section's index is its adapter position minus one. Inner
 * grids keep adapters built once per holder, and their clicks reach the listener set with
 * setItemClickLister.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.data.bean.HomePageData;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter and list pages made of sections. Each HomePageData's type picks its row: 7 a grid of
 * search results (SearchData), 8 a grid of movies (featureData), 2 an ad. An optional header view
 * takes adapter position 0 and moves every section down by one.
 */
public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Distinct from the section types 2, 7 and 8, so the header can never be taken for a section.
     */
    public static final int TYPE_HEADER = 101;

    private Activity context;
    private LayoutInflater inflater;
    private String tabName;
    private String listID;
    private List<HomePageData> datas = new ArrayList<>();
    private ItemListener lister;
    private View mHeaderView;

    public interface ItemListener {
        void onItemClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean);

        void onSearchItemClick(SearchResultBean.SearchMovieDetailBean2 bean);
    }

    public MovieListAdapter(Activity context, String type, String tabName, String listID) {
        this.context = context;
        this.tabName = tabName;
        this.listID = listID;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header and position 3 reads datas.get(2).
        if (mHeaderView != null) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            position--;
        }
        return datas.get(position).type;
    }

    @Override
    public int getItemCount() {
        // For example, 4 sections plus a header give 5 rows.
        return mHeaderView != null ? datas.size() + 1 : datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On the header row the position becomes -1, but HeaderViewHolder matches none of the
        // branches below, so datas is not read with it.
        if (mHeaderView != null) position--;

        if (holder instanceof SearchViewHolder) {
            SearchViewHolder searchHolder = (SearchViewHolder) holder;
            searchHolder.adapter.setDatas(datas.get(position).SearchData);
            searchHolder.adapter.notifyDataSetChanged();
        } else if (holder instanceof MovieViewHolder) {
            MovieViewHolder movieHolder = (MovieViewHolder) holder;
            // The listener is passed on every bind, so one set after the holder was created
            // reaches the movie grid once it rebinds.
            movieHolder.adapter.setItemClickLister(lister);
            movieHolder.adapter.setDatas(datas.get(position).featureData);
            movieHolder.adapter.notifyDataSetChanged();
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).adContainer.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            case TYPE_HEADER:
                // The header holder wraps mHeaderView itself, so the same view instance serves as
                // the header row.
                return new HeaderViewHolder(mHeaderView);
            case 2:
                return new AdViewHolder(inflater.inflate(R.layout.a4figures_bawled, parent, false));
            case 8:
                return new MovieViewHolder(inflater.inflate(R.layout.m21title_host, parent, false));
            default:
                // The default covers type 7 and any unknown type, and both become search grids.
                return new SearchViewHolder(inflater.inflate(R.layout.m21title_host, parent, false));
        }
    }

    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
        // Reports a new row at 0, which shifts every section down by one on screen.
        notifyItemInserted(0);
    }

    public void setDatas(List<HomePageData> datas) {
        // Keeps the caller's list without notifying, so the caller refreshes the view after
        // setting it.
        this.datas = datas;
    }

    public void setItemClickLister(ItemListener lister) {
        this.lister = lister;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {
        MovieListAdapter2 adapter;

        SearchViewHolder(View itemView) {
            super(itemView);
            RecyclerView list = itemView.findViewById(R.id.diRQ);
            list.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new MovieListAdapter2(context, tabName, listID);
            // lister is read at click time, so a listener set later still takes effect; while it
            // is null, clicks are dropped.
            adapter.setItemClickLister(bean -> {
                if (lister != null) {
                    lister.onSearchItemClick(bean);
                }
            });
            list.setAdapter(adapter);
        }
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        MovieAdapter adapter;

        MovieViewHolder(View itemView) {
            super(itemView);
            RecyclerView list = itemView.findViewById(R.id.diRQ);
            list.setLayoutManager(new GridLayoutManager(context, 3));
            // This grid gets its click listener on each bind instead of here.
            adapter = new MovieAdapter(context, tabName);
            list.setAdapter(adapter);
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;

        AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.dJEp);
            // The ad is requested once, when the holder is created; a rebind only makes the
            // container visible.
            BannerAdManager.getInstance().showMrec(adContainer, context, null);
        }
    }
}
