/*
 * Lays out a flat list of FavoriteMovie entries as a RecyclerView grid in which each row holds up
 * to three poster cells. setDatas groups the list into rows of three in mDatas and can append a
 * placeholder entry, whose cell opens TopicMovieActivity instead of a player. The seven-argument
 * overload also stores the list and scene values that click handlers read later. onBindViewHolder
 * passes each row to setHolder_SearHolder, which shows one cell per entry and fills slot 1, 2 or 3
 * through dealWithView1, dealWithView2 or dealWithView3. Those three methods repeat the same
 * binding on different view fields: a poster click maps the movie id through MovieDataManager,
 * reports the click through EventReporter and then starts the player.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Each adapter position is one row of up to three movies, not one movie, and every row uses the
 * same layout and holder type.
 */
public class MovieGridAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Measured once from the activity at construction time and read later by MovieViewHolder's
     * constructor.
     */
    private final int screenWidth;
    /**
     * Rows of at most three entries, indexed by adapter position. The setDatas overloads are the
     * only code that changes it.
     */
    private List<List<FavoriteMovie>> mDatas = new ArrayList<>();
    /**
     * Used to inflate rows, to load the placeholder drawable and as the launch context for the
     * topic screen and the player.
     */
    private Activity context;
    /**
     * Created on the first onCreateViewHolder call and reused for every later row.
     */
    private LayoutInflater inflater;

    /**
     * tilte, mlistId, videoType, itemType and scename are set by the seven-argument setDatas.
     * Click listeners read them when the click happens, not when the row is bound, so a later
     * setDatas call changes what already-bound cells send.
     */
    private String tilte;
    private String videoType;
    private String mlistId;
    private String itemType;
    private String scename;
    /**
     * Fixed at construction and passed both to TopicMovieActivity and to every click report.
     */
    private String tabName;

    public MovieGridAdapter2(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Defers to the default, which returns 0 for every position, so onCreateViewHolder can ignore
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Binds the first cell of a row. A placeholder entry hides the poster and its details and
     * shows the notify image instead. Any other entry shows its poster, title, episode count, dub
     * label and at most one status badge. Both branches reset shared views such as the poster, the
     * notify image, the cover overlay and the container listener, because holders are recycled and
     * a slot can switch between the two cases.
     */
    private void dealWithView1(MovieViewHolder holder, FavoriteMovie bean) {
        // "-100" marks the trailing "more" placeholder cell
        if (TextUtils.equals(bean.movieId, "-100")) {
            holder.detailsContainer1.setVisibility(View.GONE);
            holder.titleText1.setText("");
            holder.badgeText1.setVisibility(View.GONE);
            holder.infoRow1.setVisibility(View.GONE);
            holder.hiddenText1.setVisibility(View.GONE);
            holder.posterImage1.setVisibility(View.GONE);
            holder.notifyImage1.setVisibility(View.VISIBLE);
            holder.dubLabel1.setText("");
            holder.coverOverlay1.setVisibility(View.GONE);
            holder.notifyImage1.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.c4trousseau_notify));
            // The listener goes on the whole cell container. The other branch removes it, so a
            // recycled cell that later shows a movie does not open the topic screen.
            holder.notifyContainer1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // The list fields are read at click time, so they hold whatever the most
                    // recent seven-argument setDatas stored.
                    TopicMovieActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            // Removes any placeholder listener left on this container by an earlier bind of the
            // same holder.
            holder.notifyContainer1.setOnClickListener(null);
            holder.coverOverlay1.setVisibility(View.VISIBLE);
            holder.posterImage1.setVisibility(View.VISIBLE);
            holder.notifyImage1.setVisibility(View.GONE);
            holder.titleText1.setText(bean.getTitle());
            holder.posterImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image request uses the context from ResourceUtil rather than the activity held
            // by this adapter.
            ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.posterImage1, bean.postUrl, R.drawable.y15corner_desc);
            holder.badgeText1.setVisibility(View.VISIBLE);
            holder.infoRow1.setVisibility(View.VISIBLE);
            holder.overlayContainer1.setVisibility(View.VISIBLE);
            holder.infoRow1.setVisibility(View.GONE);
            holder.detailsContainer1.setVisibility(View.VISIBLE);
            // TextView shows a null eps_cnts as empty text.
            holder.episodeCountText1.setText(bean.eps_cnts);
            holder.episodeCountText1.setTextColor(ResourceUtil.getColor(R.color.aFm));
            holder.hintText1.setVisibility(View.GONE);

            // Only a dub value of exactly "1" produces a label. Null or any other value gives an
            // empty string, so the label is hidden.
            String dubbedText = TextUtils.equals(bean.dub, "1") ? StringResources.getInstance().getString(796) : "";
            if (TextUtils.isEmpty(dubbedText)) {
                // INVISIBLE rather than GONE keeps the label's space, so cells with and without a
                // dub label keep the same layout.
                holder.dubLabel1.setVisibility(View.INVISIBLE);
            } else {
                holder.dubLabel1.setVisibility(View.VISIBLE);
                holder.dubLabel1.setText(dubbedText);
            }

            // The badge is chosen by priority: a quality match wins first, then finished equal to
            // "0", then age equal to "1". The first match sets the text and background, and if
            // none matches the badge is hidden. For example, an entry with finished "0" and age
            // "1" gets the finished-"0" badge.
            if (TextUtils.equals(bean.quality, StringResources.decode(new byte[]{}, new byte[]{}))) {
                holder.statusBadge1.setText(StringResources.getInstance().getString(983));
                holder.statusBadge1.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                holder.statusBadge1.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.finished) && TextUtils.equals(bean.finished, "0")) {
                holder.statusBadge1.setText(StringResources.getInstance().getString(1395));
                holder.statusBadge1.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                holder.statusBadge1.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(bean.age, "1")) {
                holder.statusBadge1.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                holder.statusBadge1.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                holder.statusBadge1.setVisibility(View.VISIBLE);
            } else {
                // Hiding the badge here matters for recycled cells that showed a badge on an
                // earlier bind.
                holder.statusBadge1.setVisibility(View.GONE);
            }
            holder.coverOverlay1.setVisibility(View.INVISIBLE);
            holder.clickOverlay1.setVisibility(View.INVISIBLE);
            // The listener captures this bean, so each rebind replaces it with one for the new
            // entry.
            holder.posterImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickGuard reports a fast click, the click is dropped before any report
                    // or navigation happens.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    // The click is keyed by the data source id looked up from movieId, not by
                    // movieId itself. The same id goes to both the report and the player.
                    String dataSourceId = MovieDataManager.getInstance().getDataSourceId(bean.movieId);
                    // Reports with tabName, the fixed values "6" and "41", and the stored list
                    // fields. The second and third slots send "20" where this slot sends "41".
                    EventReporter.reportMovieClick(tabName, "6", dataSourceId, bean.getTitle(), "41", scename, mlistId, tilte);
                    ActivityNavigator.startPlayerAndFinish(context, "" + dataSourceId, "", "", 9, 1, bean.getTitle(), 5, "", "", false);
                }
            });
        }
    }


    /**
     * Binds the second cell with the same logic as dealWithView1. Its click report sends "20"
     * instead of "41".
     */
    private void dealWithView2(MovieViewHolder holder, FavoriteMovie bean) {
        if (TextUtils.equals(bean.movieId, "-100")) {
            holder.detailsContainer2.setVisibility(View.GONE);
            holder.titleText2.setText("");
            holder.badgeText2.setVisibility(View.GONE);
            holder.infoRow2.setVisibility(View.GONE);
            holder.hiddenText2.setVisibility(View.GONE);
            holder.posterImage2.setVisibility(View.GONE);
            holder.notifyImage2.setVisibility(View.VISIBLE);
            holder.dubLabel2.setText("");
            holder.coverOverlay2.setVisibility(View.GONE);
            holder.notifyImage2.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.c4trousseau_notify));
            holder.notifyContainer2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    TopicMovieActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            // As in the first slot, clearing this listener stops a recycled placeholder handler
            // from firing on a movie cell.
            holder.notifyContainer2.setOnClickListener(null);
            holder.coverOverlay2.setVisibility(View.VISIBLE);
            holder.posterImage2.setVisibility(View.VISIBLE);
            holder.notifyImage2.setVisibility(View.GONE);
            holder.titleText2.setText(bean.getTitle());
            holder.posterImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.posterImage2, bean.postUrl, R.drawable.y15corner_desc);
            holder.badgeText2.setVisibility(View.VISIBLE);
            holder.infoRow2.setVisibility(View.VISIBLE);
            holder.overlayContainer2.setVisibility(View.VISIBLE);
            holder.infoRow2.setVisibility(View.GONE);
            holder.detailsContainer2.setVisibility(View.VISIBLE);
            holder.episodeCountText2.setText(bean.eps_cnts);
            holder.episodeCountText2.setTextColor(ResourceUtil.getColor(R.color.aFm));
            holder.hintText2.setVisibility(View.GONE);

            String dubbedText = TextUtils.equals(bean.dub, "1") ? StringResources.getInstance().getString(796) : "";
            if (TextUtils.isEmpty(dubbedText)) {
                holder.dubLabel2.setVisibility(View.INVISIBLE);
            } else {
                holder.dubLabel2.setVisibility(View.VISIBLE);
                holder.dubLabel2.setText(dubbedText);
            }

            // Same badge priority as the first slot: quality, then finished "0", then age "1",
            // otherwise hidden.
            if (TextUtils.equals(bean.quality, StringResources.decode(new byte[]{}, new byte[]{}))) {
                holder.statusBadge2.setText(StringResources.getInstance().getString(983));
                holder.statusBadge2.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                holder.statusBadge2.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.finished) && TextUtils.equals(bean.finished, "0")) {
                holder.statusBadge2.setText(StringResources.getInstance().getString(1395));
                holder.statusBadge2.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                holder.statusBadge2.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(bean.age, "1")) {
                holder.statusBadge2.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                holder.statusBadge2.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                holder.statusBadge2.setVisibility(View.VISIBLE);
            } else {
                holder.statusBadge2.setVisibility(View.GONE);
            }
            holder.coverOverlay2.setVisibility(View.INVISIBLE);
            holder.clickOverlay2.setVisibility(View.INVISIBLE);
            holder.posterImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // The looked-up id is passed to the player directly, without the string
                    // concatenation used in the first slot.
                    String dataSourceId = MovieDataManager.getInstance().getDataSourceId(bean.movieId);
                    EventReporter.reportMovieClick(tabName, "6", dataSourceId, bean.getTitle(), "20", scename, mlistId, tilte);
                    ActivityNavigator.startPlayerAndFinish(context, dataSourceId, "", "", 9, 1, bean.getTitle(), 5, "", "", false);
                }
            });
        }
    }

    /**
     * Binds the third cell with the same logic as the other two slots. Its click report sends
     * "20", as the second slot does.
     */
    private void dealWithView3(MovieViewHolder holder, FavoriteMovie bean) {
        if (TextUtils.equals(bean.movieId, "-100")) {
            holder.detailsContainer3.setVisibility(View.GONE);
            holder.titleText3.setText("");
            holder.badgeText3.setVisibility(View.GONE);
            holder.infoRow3.setVisibility(View.GONE);
            holder.hiddenText3.setVisibility(View.GONE);
            holder.posterImage3.setVisibility(View.GONE);
            holder.notifyImage3.setVisibility(View.VISIBLE);
            holder.dubLabel3.setText("");
            holder.coverOverlay3.setVisibility(View.GONE);
            holder.notifyImage3.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.c4trousseau_notify));
            holder.notifyContainer3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    TopicMovieActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            // Clears the placeholder listener from any earlier bind of this holder.
            holder.notifyContainer3.setOnClickListener(null);
            holder.coverOverlay3.setVisibility(View.VISIBLE);
            holder.posterImage3.setVisibility(View.VISIBLE);
            holder.notifyImage3.setVisibility(View.GONE);
            holder.titleText3.setText(bean.getTitle());
            holder.posterImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.posterImage3, bean.postUrl, R.drawable.y15corner_desc);
            holder.badgeText3.setVisibility(View.VISIBLE);
            holder.infoRow3.setVisibility(View.VISIBLE);
            holder.overlayContainer3.setVisibility(View.VISIBLE);
            holder.infoRow3.setVisibility(View.GONE);
            holder.detailsContainer3.setVisibility(View.VISIBLE);
            holder.episodeCountText3.setText(bean.eps_cnts);
            holder.episodeCountText3.setTextColor(ResourceUtil.getColor(R.color.aFm));
            holder.hintText3.setVisibility(View.GONE);

            String dubbedText = TextUtils.equals(bean.dub, "1") ? StringResources.getInstance().getString(796) : "";
            if (TextUtils.isEmpty(dubbedText)) {
                holder.dubLabel3.setVisibility(View.INVISIBLE);
            } else {
                holder.dubLabel3.setVisibility(View.VISIBLE);
                holder.dubLabel3.setText(dubbedText);
            }

            // Same badge priority as the other two slots.
            if (TextUtils.equals(bean.quality, StringResources.decode(new byte[]{}, new byte[]{}))) {
                holder.statusBadge3.setText(StringResources.getInstance().getString(983));
                holder.statusBadge3.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                holder.statusBadge3.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.finished) && TextUtils.equals(bean.finished, "0")) {
                holder.statusBadge3.setText(StringResources.getInstance().getString(1395));
                holder.statusBadge3.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                holder.statusBadge3.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(bean.age, "1")) {
                holder.statusBadge3.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                holder.statusBadge3.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                holder.statusBadge3.setVisibility(View.VISIBLE);
            } else {
                holder.statusBadge3.setVisibility(View.GONE);
            }
            holder.coverOverlay3.setVisibility(View.INVISIBLE);
            holder.clickOverlay3.setVisibility(View.INVISIBLE);
            holder.posterImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // Looks up the data source id from movieId, as the other two slots do.
                    String dataSourceId = MovieDataManager.getInstance().getDataSourceId(bean.movieId);
                    EventReporter.reportMovieClick(tabName, "6", dataSourceId, bean.getTitle(), "20", scename, mlistId, tilte);
                    ActivityNavigator.startPlayerAndFinish(context, dataSourceId, "", "", 9, 1, bean.getTitle(), 5, "", "", false);
                }
            });
        }
    }


    /**
     * Binds one row. All three cell containers are hidden first, then one is shown per entry, so a
     * short last row keeps its unused slots hidden instead of showing data from an earlier bind.
     * With 8 entries the rows hold 3, 3 and 2, and the third row's third container stays GONE.
     * Entries past index 2 would be ignored, but setDatas does not build rows longer than three.
     */
    private void setHolder_SearHolder(MovieViewHolder holder, int position) {
        List<FavoriteMovie> data = mDatas.get(position);
        holder.notifyContainer1.setVisibility(View.GONE);
        holder.notifyContainer2.setVisibility(View.GONE);
        holder.notifyContainer3.setVisibility(View.GONE);
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                holder.notifyContainer1.setVisibility(View.VISIBLE);
                dealWithView1(holder, data.get(0));
            } else if (i == 1) {
                holder.notifyContainer2.setVisibility(View.VISIBLE);
                dealWithView2(holder, data.get(1));
            } else if (i == 2) {
                holder.notifyContainer3.setVisibility(View.VISIBLE);
                dealWithView3(holder, data.get(2));
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a MovieViewHolder, so this check always
        // passes.
        if (holder instanceof MovieViewHolder) {
            MovieViewHolder searHolder = (MovieViewHolder) holder;
            setHolder_SearHolder(searHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows, not movies. For example, 7 movies plus a placeholder make 8 entries and
        // therefore 3 rows.
        return mDatas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built once from the activity and kept for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's root parameters are resolved against it.
        View root = inflater.inflate(R.layout.h20logging_magnify, parent, false);
        return new MovieViewHolder(root);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Passes the row's root view to the theme library call each time the row is attached,
        // after the default handling.
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    /**
     * Appends rows to mDatas without clearing it, so calling this overload directly adds to the
     * current rows, while the seven-argument overload clears first. A null or empty list adds
     * nothing. The placeholder is added to the caller's own list, not to a copy. Neither overload
     * notifies the adapter, so the caller must do that after a change.
     */
    public void setDatas(List<FavoriteMovie> data, boolean isOnlyWatched) {
        if (data != null && data.size() > 0) {
            // The placeholder is added only in watched-only mode, only with more than four
            // entries, and only when the last entry is not already a placeholder, so repeated
            // calls with the same list do not stack placeholders. For example, 5 watched movies
            // become 6 entries: two full rows with the placeholder last.
            if (isOnlyWatched && data.size() > 4 && !TextUtils.equals(data.get(data.size() - 1).movieId, "-100")) {
                FavoriteMovie emptyBean = new FavoriteMovie();
                emptyBean.movieId = "-100";
                data.add(emptyBean);
            }

            // Split the flat list into rows of three
            List<FavoriteMovie> group = null;
            for (int i = 0; i < data.size(); i++) {
                // group is assigned at i = 0 before its first use, so it is not null at the add
                // below. Each new row is put into mDatas before it is filled.
                if (i % 3 == 0) {
                    group = new ArrayList<>();
                    mDatas.add(group);
                }
                group.add(data.get(i));

            }
        }
    }

    /**
     * Clears the rows, stores the values that click handlers read later, then hands the grouping
     * to the two-argument overload.
     */
    public void setDatas(List<FavoriteMovie> data, boolean isOnlyWatched, String title, String listId, String videoType, String itemType, String sceneName) {
        mDatas.clear();
        this.tilte = title;
        this.mlistId = listId;
        this.videoType = videoType;
        this.scename = sceneName;
        this.itemType = itemType;
        setDatas(data, isOnlyWatched);
    }

    /**
     * Holds three sets of the same views, one per cell slot; the suffixes 1 to 3 match
     * dealWithView1 to dealWithView3. Sizing and the fixed hint text are applied once here, not on
     * each bind.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        ImageView posterImage1;
        ImageView posterImage2;
        ImageView posterImage3;
        TextView titleText1;
        TextView titleText2;
        TextView titleText3;
        TextView badgeText1;
        TextView badgeText2;
        TextView badgeText3;
        LinearLayout infoRow1;
        LinearLayout infoRow2;
        LinearLayout infoRow3;
        TextView hiddenText1;
        TextView hiddenText2;
        TextView hiddenText3;
        RelativeLayout detailsContainer1;
        RelativeLayout detailsContainer2;
        RelativeLayout detailsContainer3;
        RelativeLayout overlayContainer1;
        RelativeLayout overlayContainer2;
        RelativeLayout overlayContainer3;
        ThemeImageView notifyImage1;
        ThemeImageView notifyImage2;
        ThemeImageView notifyImage3;
        TextView dubLabel1;
        TextView dubLabel2;
        TextView dubLabel3;
        TextView episodeCountText1;
        TextView episodeCountText2;
        TextView episodeCountText3;
        TextView statusBadge1;
        TextView statusBadge2;
        TextView statusBadge3;
        ThemeImageView coverOverlay1;
        ThemeImageView coverOverlay2;
        ThemeImageView coverOverlay3;
        TextView hintText1;
        TextView hintText2;
        TextView hintText3;
        RelativeLayout clickOverlay1;
        RelativeLayout clickOverlay2;
        RelativeLayout clickOverlay3;
        RelativeLayout posterContainer1;
        RelativeLayout posterContainer2;
        RelativeLayout posterContainer3;
        RelativeLayout notifyContainer1;
        RelativeLayout notifyContainer2;
        RelativeLayout notifyContainer3;

        public MovieViewHolder(View itemView) {
            super(itemView);
            posterContainer1 = (RelativeLayout) itemView.findViewById(R.id.dLcr);
            posterImage1 = (ImageView) itemView.findViewById(R.id.dNZR);
            badgeText1 = (TextView) itemView.findViewById(R.id.dcRc);
            hiddenText1 = (TextView) itemView.findViewById(R.id.dnhN);
            titleText1 = (TextView) itemView.findViewById(R.id.dgjy);
            notifyContainer1 = (RelativeLayout) itemView.findViewById(R.id.dGaa);
            infoRow1 = (LinearLayout) itemView.findViewById(R.id.dhzT);
            episodeCountText1 = (TextView) itemView.findViewById(R.id.dnyC);
            hintText1 = (TextView) itemView.findViewById(R.id.deJy);
            statusBadge1 = (TextView) itemView.findViewById(R.id.dMMw);

            detailsContainer1 = (RelativeLayout) itemView.findViewById(R.id.dApT);
            overlayContainer1 = (RelativeLayout) itemView.findViewById(R.id.dass);
            notifyImage1 = (ThemeImageView) itemView.findViewById(R.id.dDrl);
            dubLabel1 = (TextView) itemView.findViewById(R.id.dMLd);
            coverOverlay1 = (ThemeImageView) itemView.findViewById(R.id.dncz);
            clickOverlay1 = (RelativeLayout) itemView.findViewById(R.id.dhbe);
            int infoWidth = (screenWidth - 180) / 3;
            // Each poster container takes the shared poster size from ScreenUtil, so all three
            // slots get the same dimensions.
            ViewGroup.LayoutParams lp1 = posterContainer1.getLayoutParams();
            lp1.width = ScreenUtil.getInstance().posterWidth;
            lp1.height = ScreenUtil.getInstance().posterHeight;
            posterContainer1.setLayoutParams(lp1);
            ViewGroup.LayoutParams lp3 = notifyContainer1.getLayoutParams();
            lp3.width = ScreenUtil.getInstance().posterWidth;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the cell container fills the row
            // height while its width matches the poster.
            lp3.height = -1;
            notifyContainer1.setLayoutParams(lp3);

            posterContainer2 = (RelativeLayout) itemView.findViewById(R.id.diQk);
            posterImage2 = (ImageView) itemView.findViewById(R.id.dceq);
            badgeText2 = (TextView) itemView.findViewById(R.id.ddGN);
            hiddenText2 = (TextView) itemView.findViewById(R.id.dngX);
            titleText2 = (TextView) itemView.findViewById(R.id.dNvZ);
            notifyContainer2 = (RelativeLayout) itemView.findViewById(R.id.dbDE);
            infoRow2 = (LinearLayout) itemView.findViewById(R.id.diYp);
            episodeCountText2 = (TextView) itemView.findViewById(R.id.dCQm);
            hintText2 = (TextView) itemView.findViewById(R.id.dekY);
            statusBadge2 = (TextView) itemView.findViewById(R.id.dcju);

            detailsContainer2 = (RelativeLayout) itemView.findViewById(R.id.dApy);
            overlayContainer2 = (RelativeLayout) itemView.findViewById(R.id.dHhS);
            notifyImage2 = (ThemeImageView) itemView.findViewById(R.id.dMIp);
            dubLabel2 = (TextView) itemView.findViewById(R.id.dMKW);
            coverOverlay2 = (ThemeImageView) itemView.findViewById(R.id.dbaQ);
            clickOverlay2 = (RelativeLayout) itemView.findViewById(R.id.dISO);

            // The second slot gets the same poster and container sizing as the first.
            ViewGroup.LayoutParams lp21 = posterContainer2.getLayoutParams();
            lp21.width = ScreenUtil.getInstance().posterWidth;
            lp21.height = ScreenUtil.getInstance().posterHeight;
            posterContainer2.setLayoutParams(lp21);
            ViewGroup.LayoutParams lp32 = notifyContainer2.getLayoutParams();
            lp32.width = ScreenUtil.getInstance().posterWidth;
            lp32.height = -1;
            notifyContainer2.setLayoutParams(lp32);

            posterContainer3 = (RelativeLayout) itemView.findViewById(R.id.diPf);
            posterImage3 = (ImageView) itemView.findViewById(R.id.dcDy);
            badgeText3 = (TextView) itemView.findViewById(R.id.ddFB);
            hiddenText3 = (TextView) itemView.findViewById(R.id.dnFc);
            titleText3 = (TextView) itemView.findViewById(R.id.dNuM);
            notifyContainer3 = (RelativeLayout) itemView.findViewById(R.id.dbea);
            infoRow3 = (LinearLayout) itemView.findViewById(R.id.diyw);
            episodeCountText3 = (TextView) itemView.findViewById(R.id.dCQs);
            hintText3 = (TextView) itemView.findViewById(R.id.delO);
            statusBadge3 = (TextView) itemView.findViewById(R.id.dcJK);
            detailsContainer3 = (RelativeLayout) itemView.findViewById(R.id.dAqj);
            overlayContainer3 = (RelativeLayout) itemView.findViewById(R.id.dHHQ);
            notifyImage3 = (ThemeImageView) itemView.findViewById(R.id.dMjo);
            dubLabel3 = (TextView) itemView.findViewById(R.id.dMkg);
            coverOverlay3 = (ThemeImageView) itemView.findViewById(R.id.dbAB);
            clickOverlay3 = (RelativeLayout) itemView.findViewById(R.id.dIRx);

            // The third slot gets the same sizing as the other two.
            ViewGroup.LayoutParams lp22 = posterContainer3.getLayoutParams();
            lp22.width = ScreenUtil.getInstance().posterWidth;
            lp22.height = ScreenUtil.getInstance().posterHeight;
            posterContainer3.setLayoutParams(lp22);
            ViewGroup.LayoutParams lp33 = notifyContainer3.getLayoutParams();
            lp33.width = ScreenUtil.getInstance().posterWidth;
            lp33.height = -1;
            notifyContainer3.setLayoutParams(lp33);


            // The hint text is set here only once. Binding never changes it and only toggles
            // visibility, and movie entries hide it.
            hintText1.setText(StringResources.getInstance().getString(804));
            hintText2.setText(StringResources.getInstance().getString(804));
            hintText3.setText(StringResources.getInstance().getString(804));
        }
    }
}
