/*
 * Lays out one card per chart, each holding a title, an inner vertical list of the chart's movies
 * and a more button. setDatas copies the given charts into the adapter's own list.
 * onCreateViewHolder sizes each card to a share of the screen width, which the constructor
 * measures once. bindChartHolder then fills a card from the chart at its position.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.activity.ChannelDetailActivity;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The charts row of the home feed: one card a chart, with its title, its ranked movies and a
 * "more" button that opens the chart in ChannelDetailActivity.
 */
public class ChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is never replaced; setDatas only clears and refills it.
     */
    private List<MovieListResponse2.DataBeanT> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;

    public ChartAdapter(Activity context, String tabName) {
        this.context = context;
        // The width is read once here; a later rotation or resize does not change the card width.
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private void bindChartHolder(ChartCardHolder holder, int position) {
        MovieListResponse2.DataBeanT item = datas.get(position);
        holder.titleText.setText(item.getTitle());
        // A new ChartMovieAdapter is built on every bind, so a recycled card never shows the
        // previous chart's movies.
        ChartMovieAdapter movieAdapter = new ChartMovieAdapter(context, 0, item.getTitle(), item.getSid());
        movieAdapter.setDatas(item.getData());
        holder.recyclerView.setAdapter(movieAdapter);
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                // Opens the chart with the fixed "1" plus this chart's id and sid.
                ChannelDetailActivity.startActivity(context, "1", item.getId(), item.getSid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ChartCardHolder, so this check always passes.
        if (holder instanceof ChartCardHolder) {
            bindChartHolder((ChartCardHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.m21title_host, parent, false);
        // A card is narrower than the screen, so the next chart peeks in beside it.
        view.getLayoutParams().width = screenWidth * 85 / 100;
        return new ChartCardHolder(view);
    }

    public void setDatas(List<MovieListResponse2.DataBeanT> datas) {
        // A null list is ignored and the current charts stay. The adapter is not notified here, so
        // the caller refreshes the view afterwards.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    private class ChartCardHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView recyclerView;
        View moreLayout;

        public ChartCardHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.djDP);
            recyclerView = itemView.findViewById(R.id.diRQ);
            // Each card's inner list gets its vertical layout manager once, when the holder is
            // created, not on every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            moreLayout = itemView.findViewById(R.id.dcGe);
        }
    }
}
