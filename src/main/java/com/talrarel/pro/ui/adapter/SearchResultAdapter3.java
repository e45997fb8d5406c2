/*
 * Shows search results as cards, each with a poster spanning the full screen width at half that
 * height, a title and an item count. A tap is ignored if ClickGuard reports a fast repeat.
 * Otherwise it sends three analytics events, then opens TopicMovieActivity with arguments chosen
 * by the item's videofrom value. tabName, given at construction, tags both the events and the
 * navigation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MediaListItem;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;

    private List<MediaListItem> datas = new ArrayList<>();
    private final int screenWidth;


    private class SearchViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout coverLayout;
        ImageView ivPoster;
        ThemeImageView ivIcon;
        TextView tvTitle, tvTag, tvDescription, tvCount;


        public SearchViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ddui);
            ivIcon.setMyImageDrawable(178);
            coverLayout = itemView.findViewById(R.id.dgKA);
            ivPoster = itemView.findViewById(R.id.dIDn);
            tvTitle = itemView.findViewById(R.id.dJou);
            tvTag = itemView.findViewById(R.id.dDGA);
            tvDescription = itemView.findViewById(R.id.dDbl);
            tvCount = itemView.findViewById(R.id.dDJm);

            // Sizes the cover from the screen width: a 1080px-wide screen gives a 1080 by 540
            // cover.
            ViewGroup.LayoutParams layoutParams3 = coverLayout.getLayoutParams();
            layoutParams3.width = screenWidth;
            layoutParams3.height = screenWidth / 2;
            coverLayout.setLayoutParams(layoutParams3);
        }
    }

    private void setSearchHolder(SearchViewHolder holder, int position) {

        final MediaListItem item = datas.get(position);
        ImageLoader.loadImage(context, holder.ivPoster, item.postUrl, R.drawable.d14logout_credential);
        holder.tvTitle.setText(item.title);
        // The count text is the item's total, a space, then a localized label.
        holder.tvCount.setText(item.total + " " + StringResources.getInstance().getString(802));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are dropped before any report or navigation
                // happens.
                if (ClickGuard.isFastClick()) {
                    return;

                }
                // All three reports run before the activity starts, using the item's movieId and
                // title.
                EventReporter.reportMovieClick(4, item.movieId, item.title);
                EventReporter.reportEightFields(tabName, "6", "", "", "1", item.title, item.movieId, item.title);
                EventReporter.reportRecordExtended(17, item.movieId, "", "", "", 5, item.title, item.title, "", "");
                // Items with videofrom 4 open with fixed type and source arguments. Every other
                // item passes its own info_type_2 and data_type along with tabName.
                if (item.videofrom == 4) {
                    TopicMovieActivity.startMyActivity(context, item.movieId, item.title, StringResources.decode(new byte[]{}, new byte[]{}), "1", "22", "zoro_Search");
                } else {

                    TopicMovieActivity.startMyActivity(context, item.movieId, item.title, item.info_type_2, item.data_type, "2", tabName);

                }
            }
        });
    }

    /**
     * Set once in the constructor and used in both the event reports and the navigation arguments.
     */
    private String tabName;

    public SearchResultAdapter3(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            setSearchHolder((SearchViewHolder) holder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.m16costume_dialog, parent, false);
        return new SearchViewHolder(view);
    }

    /**
     * The current list is always cleared, so a null or empty argument leaves the adapter empty.
     * Nothing is redrawn here.
     */
    public void setDatas(List<MediaListItem> datas) {
        this.datas.clear();
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
        }

    }
}
