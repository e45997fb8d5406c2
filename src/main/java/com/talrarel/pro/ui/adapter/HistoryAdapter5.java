/*
 * Shows a list of FavoriteMovie records as a three-column grid of poster cards. setData fills the
 * adapter's own list; onBindViewHolder fills each card from it, showing badges for subtitles,
 * dubbing and one status chosen by priority. Each ItemViewHolder sizes its poster from the screen
 * width fixed at construction and wires two taps: the delete icon opens an options dialog whose
 * delete callback drops the row and saves the item, and the poster reports events and, for most
 * source types, starts the player.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.VideoItem;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.dialogs.VideoOptionsDialog;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<FavoriteMovie> pdmList = new ArrayList<>();
    private Activity context;
    /**
     * Read once in the constructor; every holder sizes its cells from this value.
     */
    private final int screenWidth;

    public HistoryAdapter5(Activity context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private void setDeleteItem(final FavoriteMovie item, final int position) {
        VideoOptionsDialog dialog = new VideoOptionsDialog(context, item.movieId, item.title, 0, 0, true);
        dialog.setListener(new VideoOptionsDialog.VideoOptionsListener() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onRename(VideoItem item) {
            }

            @Override
            public void onDelete() {
                // The position was captured when the dialog opened, so the size check skips
                // removal when it no longer fits the list.
                if (pdmList != null && pdmList.size() > position) {
                    pdmList.remove(position);
                }
                // Runs after the local removal and before the redraw, so the grid never shows a
                // row that has already been handed off here.
                MovieDataManager2.getInstance().saveFavorite(item, true, false);
                notifyDataSetChanged();
                EventReporter.reportEvent(4, 2, item.movieId);
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return pdmList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        FavoriteMovie item = pdmList.get(position);

        itemHolder.titleText.setText(item.title);
        // Both of these listeners do nothing; only onDelete changes state.
        itemHolder.infoLayout.setVisibility(View.VISIBLE);
        itemHolder.episodeText.setText(item.ep);

        if (TextUtils.equals(item.sub, "1")) {
            itemHolder.subtitleTag.setVisibility(View.VISIBLE);
        } else {
            itemHolder.subtitleTag.setVisibility(View.GONE);
        }

        String dubText = "";
        // TextUtils.equals is null-safe, so a missing dub field simply leaves dubText empty.
        if (TextUtils.equals(item.dub, "1")) {
            dubText = StringResources.getInstance().getString(796);
        }
        if (TextUtils.isEmpty(dubText)) {
            // INVISIBLE rather than GONE keeps the badge's space, so neighbouring views do not
            // shift between rows.
            itemHolder.dubText.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.dubText.setVisibility(View.VISIBLE);
            itemHolder.dubText.setText(dubText);
        }

        // Only one status badge shows. A quality match wins, then finished equal to "0", then age
        // equal to "1"; otherwise the badge is hidden. Because every branch sets the visibility
        // again, a recycled holder cannot keep a stale badge.
        if (TextUtils.equals(item.quality, StringResources.decode(new byte[]{}, new byte[]{}))) {
            itemHolder.statusText.setText(StringResources.getInstance().getString(983));
            itemHolder.statusText.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
            itemHolder.statusText.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "0")) {
                itemHolder.statusText.setText(StringResources.getInstance().getString(1395));
                itemHolder.statusText.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                itemHolder.statusText.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.equals(item.age, "1")) {
                    itemHolder.statusText.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                    itemHolder.statusText.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                    itemHolder.statusText.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.statusText.setVisibility(View.GONE);
                }
            }
        }

        ImageLoader.loadImage(ResourceUtil.getContext(), itemHolder.posterImage, item.postUrl, R.drawable.l0never_path);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on first use and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View itemView = inflater.inflate(R.layout.m1auto_gentlest, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on each attach, so recycled holders get it again too.
        d.f(holder.itemView);
    }

    public void setData(List<FavoriteMovie> data) {
        pdmList.clear();
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not reach the grid. Nothing here calls notify.
        pdmList.addAll(data);
    }

    /**
     * An inner class, so it reads the adapter's pdmList, screenWidth and context directly.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView episodeText;
        TextView subtitleTag;
        TextView dubText;
        TextView titleText;
        TextView statusText;
        TextView timeText;
        RelativeLayout posterLayout;
        ImageView posterImage;
        LinearLayout actionLayout;
        RelativeLayout infoLayout;
        ImageView deleteButton;

        public ItemViewHolder(View view) {
            super(view);
            rootView = view;
            episodeText = view.findViewById(R.id.dnyC);
            subtitleTag = view.findViewById(R.id.deJy);
            statusText = view.findViewById(R.id.dMMw);
            infoLayout = view.findViewById(R.id.dApT);
            posterLayout = view.findViewById(R.id.dLcr);
            posterImage = view.findViewById(R.id.dNZR);
            timeText = view.findViewById(R.id.dnhN);
            titleText = view.findViewById(R.id.dgjy);
            actionLayout = view.findViewById(R.id.dGaa);
            dubText = view.findViewById(R.id.dMLd);
            deleteButton = view.findViewById(R.id.dncz);

            // Size the poster and its caption for a three-column grid
            int posterHeight = ((screenWidth - 56) / 3) * 160 / 112;
            ViewGroup.LayoutParams lp = posterLayout.getLayoutParams();
            // On a 1080-pixel screen the height is ((1080 - 56) / 3) * 160 / 112 = 341 * 160 / 112
            // = 487, and this width is (1080 - 76) / 3 = 334, with integer division at each step.
            lp.width = (screenWidth - 76) / 3;
            lp.height = posterHeight;
            posterLayout.setLayoutParams(lp);

            ViewGroup.LayoutParams lp2 = actionLayout.getLayoutParams();
            // Matches the poster width, so the caption column lines up under the poster.
            lp2.width = (screenWidth - 76) / 3;
            actionLayout.setLayoutParams(lp2);
            // These labels are set once here. Binding only toggles their visibility, except
            // dubText, which bind also sets again.
            subtitleTag.setText(StringResources.getInstance().getString(804));
            dubText.setText(StringResources.getInstance().getString(796));
            bindListeners();
        }

        private void bindListeners() {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the item matches the row shown even
                    // after earlier removals.
                    int position = getLayoutPosition();
                    FavoriteMovie item = pdmList.get(position);
                    setDeleteItem(item, position);
                    // The report is sent after the dialog is shown; the separate report for the
                    // delete itself comes later, in onDelete.
                    EventReporter.reportEvent(3, 2, item.movieId);
                }
            });

            posterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    FavoriteMovie item = pdmList.get(position);

                    // Source type 0 only sends reports and opens nothing. Type 3 starts the player
                    // through startPlayerAndFinish with 5. All other types report an open and call
                    // startPlayerOrFinish, passing 3 when the type is 2 and 2 for anything else.
                    // For example, a videofrom of 7 reaches the last branch with 2.
                    if (item.videofrom == 0) {
                        EventReporter.reportMovieOpen(1, item.movieId, item.title);
                        EventReporter.reportEvent(2, 2, item.movieId);
                    } else if (item.videofrom == 3) {
                        EventReporter.reportEvent(2, 2, item.movieId);
                        // The play URL is looked up by movie id from MovieDataManager, not from a
                        // field stored on the favorite.
                        String url = MovieDataManager.getInstance().getPlayUrl(item.movieId);
                        ActivityNavigator.startPlayerAndFinish(context, url, "", "", 3, item.videofrom, item.title, 5, "", "", false);
                    } else {
                        EventReporter.reportMovieOpen(2, item.movieId, item.title);
                        String url = MovieDataManager.getInstance().getPlayUrl(item.movieId);
                        if (item.videofrom == 2) {
                            ActivityNavigator.startPlayerOrFinish(context, url, "", "", 3, item.videofrom, item.title, 3, "", "", false);
                        } else {
                            ActivityNavigator.startPlayerOrFinish(context, url, "", "", 3, item.videofrom, item.title, 2, "", "", false);
                        }
                    }
                }
            });
        }
    }
}
