/*
 * A RecyclerView adapter for topic rows. Each row shows two cover images, the topic name and up to
 * three count labels; a tap reports an event and opens TopicMovieActivity for that topic. setDatas
 * replaces the rows and the tab name and redraws the list. onCreateViewHolder always inflates one
 * row layout into a SearchHolder, which onBindViewHolder fills through bindSearchHolder.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list: setDatas copies into it, so later changes to the caller's list do
     * not reach the rows.
     */
    private List<MovieListResponse2.DataBeanX.DataBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Sent with every tap report; it stays null until setDatas is called.
     */
    private String tabName;
    private final int screenWidth;

    public TopicAdapter(Context context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * All three count labels are hidden first because holders are recycled, so a label left
     * visible by an earlier row would otherwise remain. The divider is hidden only above the first
     * row.
     */
    private void bindSearchHolder(SearchHolder holder, int position) {
        MovieListResponse2.DataBeanX.DataBean item = datas.get(position);
        holder.moviesText.setVisibility(View.GONE);
        holder.seriesText.setVisibility(View.GONE);
        holder.othersText.setVisibility(View.GONE);

        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        ImageLoader.loadUrlAsBitmapOptional(context, holder.cover5Image, item.cover5, 0);
        ImageLoader.loadUrlAsBitmapOptional(context, holder.cover4Image, item.cover4, 0);
        holder.titleText.setText(item.getName());

        // Each count is shown only when it is above 0. For example, movies = 3 gives "3 " followed
        // by string 740 from StringResources, while series = 0 leaves its label hidden.
        if (item.movies > 0) {
            holder.moviesText.setVisibility(View.VISIBLE);
            holder.moviesText.setText(item.movies + " " + StringResources.getInstance().getString(740));
        }

        if (item.series > 0) {
            holder.seriesText.setVisibility(View.VISIBLE);
            holder.seriesText.setText(item.series + " " + StringResources.getInstance().getString(1334));
        }

        if (item.others > 0) {
            holder.othersText.setVisibility(View.VISIBLE);
            holder.othersText.setText(item.others + " " + StringResources.getInstance().getString(1046));
        }

        // The listener holds this row's item, and binding the holder again replaces it, so a
        // recycled row never opens its old topic.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEightFields(tabName, "22", item.getId(), item.getName(), "13", item.getName(), item.getId(), item.getName());

                // The source label is built when the tap happens and is passed along with the
                // topic id and name.
                String fromPage = StringResources.decode(new byte[]{56, 63, 59, 59, 39}, new byte[]{66, 75});
                TopicMovieActivity.startMyActivity(context, item.getId(), item.getName(), fromPage, "1", "22", "zoro_Search");
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This falls back to the default type for every row, so onCreateViewHolder can ignore
        // viewType.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHolder) {
            bindSearchHolder((SearchHolder) holder, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null constructor context falls back to the parent's context, and the inflater is
        // created only once and reused.
        if (this.context == null) {
            this.context = parent.getContext();
        }

        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }

        View view = this.inflater.inflate(R.layout.k0close_operation, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Each attached row is passed to d.f, as BaseActivity does with its window when the theme
        // changes, so recycled rows get the same handling.
        d.f(holder.itemView);
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean> datas, String tabName) {
        // A null list keeps the old rows, but the tab name is still updated and the list is
        // redrawn.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }

        this.tabName = tabName;
        notifyDataSetChanged();
    }

    /**
     * Views are looked up once per holder; rootLayout is the whole row and receives the tap.
     */
    private class SearchHolder extends RecyclerView.ViewHolder {
        ImageView cover4Image;
        ImageView cover5Image;
        View divider;
        TextView moviesText;
        View rootLayout;
        TextView seriesText;
        TextView othersText;
        TextView titleText;

        public SearchHolder(View itemView) {
            super(itemView);
            this.rootLayout = itemView;
            this.divider = itemView.findViewById(R.id.dKfO);
            this.cover4Image = (ImageView) itemView.findViewById(R.id.dIsY);
            this.cover5Image = (ImageView) itemView.findViewById(R.id.dFUB);
            this.titleText = (TextView) itemView.findViewById(R.id.dgjy);
            this.moviesText = (TextView) itemView.findViewById(R.id.dMFb);
            this.seriesText = (TextView) itemView.findViewById(R.id.dMff);
            this.othersText = (TextView) itemView.findViewById(R.id.dMex);
        }
    }
}
