/*
 * Shows download entries as grid cells with a poster, rating, title and play-progress label, and
 * lets the user either open an entry in the player or, in selection mode, tick entries. setDatas
 * copies the caller's items into the adapter's own list. onCreateViewHolder inflates each cell and
 * sizes it to a third of the screen width, and onBindViewHolder hands every position to
 * setHolder_SearHolder. The isSelectType flag is read both when a cell is bound and when it is
 * clicked. Neither setSelectType nor setDatas notifies RecyclerView, so the caller has to refresh
 * the list after either before visible cells change.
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
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read once in the constructor and used by every GridViewHolder to compute the cell width; it
     * is final, so it does not follow later size changes.
     */
    private final int screenWidth;
    private Activity context;
    /**
     * Backing list owned by the adapter; setDatas replaces its contents and getDatas hands out
     * this same instance.
     */
    private List<DownloadItem2> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * When true, cells show the check overlay and clicks toggle isSelect instead of opening the
     * player.
     */
    private boolean isSelectType;
    private SelectCallback callback;

    public GridAdapter(Activity context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(this.context);
    }

    /**
     * Fills one cell from the item at position and installs its click handler; cells are recycled,
     * so every view state is set here rather than kept from a previous item.
     */
    private void setHolder_SearHolder(GridViewHolder holder, final int position) {
        final DownloadItem2 gridMovieInfoBean = datas.get(position);
        holder.rateText.setText(gridMovieInfoBean.rate);

        holder.titleText.setText(gridMovieInfoBean.title);
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.posterImage, gridMovieInfoBean.postUrl, R.drawable.l0never_path);
        // A new percent formatter is made on each bind and capped at two fraction digits: 1 of 3
        // played formats as 33.33% and 30 of 120 as 25%, with separators following the default
        // locale.
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMaximumFractionDigits(2);
        // This default label is kept when totalPlayProgress is zero, so the division below never
        // runs with a zero divisor and never formats Infinity or NaN.
        String progressLabel = StringResources.getInstance().getString(743) + " 0.01%";
        if (gridMovieInfoBean.totalPlayProgress != 0) {
            progressLabel = (StringResources.getInstance().getString(743) + " " + percentInstance.format(((float) gridMovieInfoBean.playProgress) / ((float) gridMovieInfoBean.totalPlayProgress)));
        }
        // Any exception while building the season and episode prefix is swallowed, leaving the
        // plain progress label in place.
        try {
            // For series, prefix the progress with the season and episode names
            if (gridMovieInfoBean.videofrom == 2 && !TextUtils.isEmpty(gridMovieInfoBean.sName) && !TextUtils.isEmpty(gridMovieInfoBean.eName)) {
                String seasonName = gridMovieInfoBean.sName.replace(StringResources.decrypt(new byte[]{}, new byte[]{}), "");
                // Only the part of eName before the first colon is kept, so an episode name of
                // E03: Pilot continues as E03.
                String episodeName = gridMovieInfoBean.eName.split(":")[0].replace(StringResources.decrypt(new byte[]{}, new byte[]{}), "");
                if (!TextUtils.isEmpty(seasonName) && seasonName.length() == 2) {
                    seasonName = seasonName.replace("", "");
                }
                if (!TextUtils.isEmpty(episodeName) && episodeName.length() == 2) {
                    episodeName = episodeName.replace("", "");
                }
                // The label becomes two lines, with the season and episode names on the first line
                // and the progress text below them.
                progressLabel = seasonName + " " + episodeName + "\n" + progressLabel;
            }
        } catch (Exception e) {
        }
        holder.progressText.setText(progressLabel);
        // selectMark is always hidden here; only selectLayout follows the selection mode.
        holder.selectMark.setVisibility(View.GONE);
        if (isSelectType) {
            holder.selectLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectLayout.setVisibility(View.GONE);
        }
        // The check icon is chosen from isSelect on every bind, which is how a toggled item shows
        // its new state after notifyItemChanged.
        if (gridMovieInfoBean.isSelect) {
            holder.checkIcon.setMyImageDrawable(129);
        } else {
            holder.checkIcon.setMyImageDrawable(167);
        }

        // The listener captures the item and position of this bind, and each rebind installs a new
        // one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectType) {
                    gridMovieInfoBean.isSelect = !gridMovieInfoBean.isSelect;
                    // Rebinding only this position redraws its check icon from the flipped
                    // isSelect flag.
                    notifyItemChanged(position);
                } else {
                    // Entries with videofrom 2 and all other entries open the player with
                    // identical arguments except one, which is 3 for videofrom 2 and 2 otherwise.
                    if (gridMovieInfoBean.videofrom == 2) {
                        ActivityNavigator.startPlayerOrFinish(context, gridMovieInfoBean.movieId, "", "", 6, gridMovieInfoBean.videofrom, gridMovieInfoBean.title, 3, "", "", false);
                    } else {
                        ActivityNavigator.startPlayerOrFinish(context, gridMovieInfoBean.movieId, "", "", 6, gridMovieInfoBean.videofrom, gridMovieInfoBean.title, 2, "", "", false);
                    }
                }
                // The callback fires after every click in either mode and receives the current
                // mode, so a listener can tell a toggle from a player launch.
                if (GridAdapter.this.callback != null) {
                    GridAdapter.this.callback.onSelectionChanged(isSelectType);
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so callers that change it or the isSelect flags of its
     * items change what the adapter shows.
     */
    public List<DownloadItem2> getDatas() {
        return this.datas;
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridViewHolder) {
            setHolder_SearHolder((GridViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The inflater is created from the activity on first use and reused for all later cells.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        View inflate = this.inflater.inflate(R.layout.r4slider_start, viewGroup, false);
        GridViewHolder gridViewHolder = new GridViewHolder(inflate);
        return gridViewHolder;
    }

    public void setClickCallBack(SelectCallback movieSelectCallback) {
        this.callback = movieSelectCallback;
    }

    /**
     * Copies the given items; passing null throws from addAll, and the grid is not redrawn until
     * the caller notifies the adapter.
     */
    public void setDatas(List<DownloadItem2> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    public void setSelectType(boolean isSelectType) {
        this.isSelectType = isSelectType;
    }

    /**
     * Called after each cell click with whether selection mode is on.
     */
    public interface SelectCallback {
        void onSelectionChanged(boolean selectMode);
    }

    private class GridViewHolder extends RecyclerView.ViewHolder {
        TextView progressText;
        RelativeLayout posterLayout;
        ImageView posterImage;
        TextView rateText;
        TextView titleText;
        View selectMark;
        RelativeLayout selectLayout;
        ThemeImageView checkIcon;
        LinearLayout infoLayout;

        public GridViewHolder(View view) {
            super(view);
            this.posterLayout = (RelativeLayout) view.findViewById(R.id.dLcr);
            this.progressText = (TextView) view.findViewById(R.id.dnhN);
            this.posterImage = (ImageView) view.findViewById(R.id.dNZR);
            this.rateText = (TextView) view.findViewById(R.id.dcRc);
            this.titleText = (TextView) view.findViewById(R.id.dgjy);
            this.selectMark = view.findViewById(R.id.dhzT);
            this.infoLayout = (LinearLayout) view.findViewById(R.id.dGaa);
            this.selectLayout = (RelativeLayout) view.findViewById(R.id.dNsS);
            this.checkIcon = (ThemeImageView) view.findViewById(R.id.dbls);
            // Three columns; the poster keeps a 182:268 aspect ratio
            int i = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams layoutParams = this.posterLayout.getLayoutParams();
            layoutParams.width = i;
            // The height follows the integer width. On a 1080 px wide screen the width is (1080 -
            // 64) / 3 = 338 and the height is 338 * 268 / 182 = 497, both rounded down by integer
            // division.
            layoutParams.height = (i * 268) / 182;
            this.posterLayout.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = this.infoLayout.getLayoutParams();
            layoutParams2.width = i;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the info block matches the poster's
            // width but grows with its text.
            layoutParams2.height = -2;
            this.infoLayout.setLayoutParams(layoutParams2);
        }
    }
}
