/*
 * Shows movies as a grid of rounded cover images with titles, all from one layout. Each item's
 * numeric id doubles as its view type, and a tap reaches the OnMovieClickListener only when
 * ClickGuard lets it through. setDatas replaces the owned list when given a non-null list.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * May be null from the constructor; onCreateViewHolder then takes the parent's context before
     * building the inflater.
     */
    private Context context;
    private OnMovieClickListener onCastClickListener;

    public MovieGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (datas.size() > 0) {
            // The id string becomes the view type: "42" gives type 42, and an empty or null id
            // gives 0. Any other non-numeric or out-of-int-range id makes Integer.parseInt throw.
            // Because RecyclerView pools holders by view type, a holder is reused only between
            // items with the same id, even though every type inflates the same layout.
            int i = TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
            return i;
        }
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.u14font_suspended, parent, false);
        return new MovieViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MovieViewHolder) {
            bindMovieHolder((MovieViewHolder) holder, position);
        }
    }

    private void bindMovieHolder(MovieViewHolder holder, final int position) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);
        holder.title.setText(movie.getTitle());
        holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The cover loads through the application context from ResourceUtil, not the adapter's
        // context.
        ImageLoader.loadUrlRounded(ResourceUtil.getAppContext(), holder.cover, movie.getCover(), R.drawable.l0never_path);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (onCastClickListener != null) {
                    // The listener receives the movie captured at bind time for this position.
                    onCastClickListener.onMovieClick(movie);
                }
            }
        });
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;

        public MovieViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.dNZR);
            title = itemView.findViewById(R.id.dciD);
        }
    }


    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas) {
        // A null list is ignored and the previous items stay; nothing is notified here.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public interface OnMovieClickListener {
        void onMovieClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean data);
    }

    public void setOnCastClickListener(OnMovieClickListener onCastClickListener) {
        this.onCastClickListener = onCastClickListener;
    }
}
