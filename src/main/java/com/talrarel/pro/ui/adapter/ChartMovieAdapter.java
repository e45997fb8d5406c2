/*
 * Shows a ranked chart of movies in a RecyclerView, one row per item with rate, title, order
 * number, release date and cover. setDatas copies the caller's list into the adapter's own list
 * but does not notify observers, so the caller has to trigger the refresh. onCreateViewHolder
 * inflates the single row layout and onBindViewHolder fills it through bindChartMovie. A tap on a
 * row sends an analytics event whose form depends on fromType, then opens the player.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.activity.ChannelDetailActivity;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.SpCache;

import java.util.ArrayList;
import java.util.List;

public class ChartMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int screenWidth;
    private LayoutInflater inflater;

    /**
     * Owned by the adapter and refilled in place by setDatas, so later changes to the caller's
     * list do not reach it.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;

    /**
     * 0 selects the chart report and player source 16; any other value selects reportSixText with
     * ChannelDetailActivity's static tab fields and source 15.
     */
    private int fromType;
    private String chartName;
    private String chartId;


    public ChartMovieAdapter(Activity context, int fromType, String chartName, String chartId) {
        this.context = context;
        this.fromType = fromType;
        this.chartId = chartId;
        this.chartName = chartName;
        screenWidth = com.talrarel.pro.util.ScreenUtil.getScreenWidth(context);
    }

    private void bindChartMovie(ChartMovieViewHolder holder, int position) {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean = datas.get(position);

        holder.rateText.setText(movies20Bean.getRate());
        holder.titleText.setText(movies20Bean.getTitle());
        // Concatenating with "" turns the order into a String, so it is shown as text; a bare int
        // would go to the setText(int) resource-id overload instead.
        holder.orderText.setText(movies20Bean.getOrder() + "");
        holder.pubDateText.setText(movies20Bean.getPub_date());

        ImageLoader.loadUrlAsBitmapOptional(context, holder.coverImage, movies20Bean.getCover(), R.drawable.y15corner_desc);

        // A new listener is set on every bind and captures this position's bean, so a recycled row
        // always acts on the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromType == 0) {
                    // The stored preference is read at tap time with a default of 0 and passed as
                    // the report's last argument.
                    Integer deleteSp = (Integer) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.CHART_REPORT_VALUE, 0);
                    EventReporter.reportDataEvent(movies20Bean.getId(), movies20Bean.getTitle(), 43, 1,
                            chartName, chartId, deleteSp);
                } else {
                    EventReporter.reportSixText("3",
                            ChannelDetailActivity.tabId,
                            ChannelDetailActivity.tabName,
                            chartId,
                            chartName, movies20Bean.getId()
                    );
                }
                // Navigation follows the report in both branches, and only the source code (16 or
                // 15) depends on fromType.
                ActivityNavigator.startPlayerAndFinish(context, movies20Bean.getId(), "", "", fromType == 0 ? 16 : 15, 0, movies20Bean.getTitle(), 4, "", "", false);
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ChartMovieViewHolder is ever created, so this check always passes here.
        if (holder instanceof ChartMovieViewHolder) {
            bindChartMovie((ChartMovieViewHolder) holder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on first use from the activity and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View itemView = inflater.inflate(R.layout.z17icon_start, parent, false);
        return new ChartMovieViewHolder(itemView);
    }


    /**
     * A null list leaves the current rows unchanged, and an empty list clears them.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    private class ChartMovieViewHolder extends RecyclerView.ViewHolder {

        ImageView coverImage, iconImage;
        TextView titleText, orderText, rateText, pubDateText;

        public ChartMovieViewHolder(View itemView) {
            super(itemView);
            orderText = (TextView) itemView.findViewById(R.id.dlas);
            coverImage = (ImageView) itemView.findViewById(R.id.dDMi);
            iconImage = (ImageView) itemView.findViewById(R.id.dmNI);
            titleText = (TextView) itemView.findViewById(R.id.dkYK);
            pubDateText = (TextView) itemView.findViewById(R.id.dlQQ);
            rateText = (TextView) itemView.findViewById(R.id.dGQl);
        }
    }
}
