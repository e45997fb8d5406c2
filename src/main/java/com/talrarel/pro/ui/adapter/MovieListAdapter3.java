/*
 * Binds a list of movie entries to cards that show a cover, rating, title, badges and either an
 * episode row or a date line, and decides what a tap on a card does. setDatas stores the entries
 * together with the list's filter values (order, genres, release, country, word, list type,
 * source), which are read only when a click is reported. onBindViewHolder hands each position to
 * setHolder_SearHolder. Its click handler checks VIP access, drops rapid repeat taps, and chooses
 * between starting the player and showing a popup based on the tab, payment state and an installed
 * app. It then reports the click with the stored filter values.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.dialogs.ConfirmExitDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.chromecast.PromoPopups;
import com.talrarel.pro.share.ShareIntents;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filter values filled by setDatas and passed unchanged to the click report; they stay null
     * until setDatas is first called with a non-null list.
     */
    String orderby;
    String genres;
    String release;
    String country;
    String word;
    String listType;
    /**
     * Set in the constructor. It is compared with a fixed tab name to choose the gated click flow,
     * and it is also sent in the click report.
     */
    String tabName;
    String source;
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private String videoType;
    private String itemType;
    private String movielistID;

    public MovieListAdapter3(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
    }

    /**
     * Sets every view of the card from the movie at position, because cards are recycled between
     * entries.
     */
    private void setHolder_SearHolder(MovieViewHolder holder, int position) {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);
        // The rating text becomes INVISIBLE rather than GONE when empty, so it keeps its space and
        // cards line up.
        if (TextUtils.isEmpty(movie.getRate())) {
            holder.rateText.setVisibility(View.INVISIBLE);
        } else {
            holder.rateText.setVisibility(View.VISIBLE);
        }
        // A one-character rate is padded in the bean itself, so 8 becomes 8.0; later binds then
        // see three characters and do not pad again.
        if (!TextUtils.isEmpty(movie.getRate()) && movie.getRate().length() == 1) {
            movie.setRate(movie.getRate() + ".0");
        }
        if (movie.getVp() == 1) {
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.GONE);
        }
        // Flag 1 and flag 2 each show the badge with a different icon; any other value, including
        // null, hides it.
        if (TextUtils.equals(movie.getFlag(), "1")) {
            holder.flagBadge.setVisibility(View.VISIBLE);
            holder.flagBadge.setMyImageDrawable(10);
        } else if (TextUtils.equals(movie.getFlag(), "2")) {
            holder.flagBadge.setVisibility(View.VISIBLE);
            holder.flagBadge.setMyImageDrawable(57);
        } else {
            holder.flagBadge.setVisibility(View.GONE);
        }
        if (TextUtils.equals(movie.getQuality(), StringResources.decrypt(new byte[]{}, new byte[]{}))) {
            holder.qualityTag.setVisibility(View.VISIBLE);
        } else {
            holder.qualityTag.setVisibility(View.GONE);
        }

        // Entries whose m_type_2 is 1 or 2 show the episode row with its state text plus sub, dub
        // and age labels.
        if (TextUtils.equals(movie.getM_type_2(), "1") || TextUtils.equals(movie.getM_type_2(), "2")) {
            holder.episodeRow.setVisibility(View.VISIBLE);
            holder.episodeStateText.setText(movie.getEp_state());
            if (TextUtils.equals(movie.getSub(), "1")) {
                holder.subLabel.setVisibility(View.VISIBLE);
            } else {
                holder.subLabel.setVisibility(View.GONE);
            }
            if (TextUtils.equals(movie.getDub(), "1")) {
                holder.dubLabel.setVisibility(View.VISIBLE);
            } else {
                holder.dubLabel.setVisibility(View.GONE);
            }
            // Each label depends on its own field being exactly 1; null or any other value hides
            // it.
            if (TextUtils.equals(movie.getAge_flag(), "1")) {
                holder.ageBadge.setVisibility(View.VISIBLE);
            } else {
                holder.ageBadge.setVisibility(View.GONE);
            }
        } else {
            holder.episodeRow.setVisibility(View.GONE);

            // The null check guards the contains call; entries that fail it fall through to the
            // publish-date style below.
            if (movie.getM_type_2() != null && movie.getM_type_2().contains(StringResources.decrypt(new byte[]{}, new byte[]{}))) {
                // Without a new flag the text is plain in one color; with a new flag it gets a
                // prefix string, a second color and bold type.
                if (TextUtils.isEmpty(movie.getNew_flag())) {
                    holder.dateText.setTextColor(context.getResources().getColor(R.color.ael));
                    holder.dateText.setText(movie.getSs_eps());
                    holder.dateText.setTypeface(Typeface.DEFAULT);
                } else {
                    holder.dateText.setTextColor(context.getResources().getColor(R.color.adI));
                    holder.dateText.setText(StringResources.getInstance().getString(444) + "" + movie.getSs_eps());
                    holder.dateText.setTypeface(Typeface.DEFAULT_BOLD);
                }

            } else {
                holder.dateText.setTextColor(context.getResources().getColor(R.color.ael));
                holder.dateText.setBackground(context.getResources().getDrawable(R.drawable.q1open_path));
                holder.dateText.setText(movie.getPub_date());
                holder.dateText.setTypeface(Typeface.DEFAULT);
            }
        }

        // The rating icon follows the same empty-rate rule as the rating text and is checked after
        // the padding above.
        if (TextUtils.isEmpty(movie.getRate())) {
            holder.ratingIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.ratingIcon.setVisibility(View.VISIBLE);
        }
        holder.rateText.setText(movie.getRate());
        holder.titleText.setText(movie.getTitle());
        // A non-empty second title is shown after a fixed prefix; otherwise the subtitle view is
        // removed from the layout.
        if (!TextUtils.isEmpty(movie.title_2)) {
            holder.subtitleText.setText(StringResources.getInstance().getString(1398) + movie.title_2);
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleText.setVisibility(View.GONE);
        }
        holder.pubDateText.setText(movie.getPub_date());
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.coverImage, movie.getCover(), R.drawable.y15corner_desc);
        // The handler uses the movie captured at bind time but reads tabName and the filter fields
        // at click time.
        holder.itemView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // VIP-only titles show a prompt dialog for non-paying users
                if (movie.getVp() == 1 && !AppState.getInstance().hasPaidFlags()) {
                    // Both listener methods do nothing here. The return skips the fast-click
                    // guard, navigation and both reports.
                    new ConfirmExitDialog(context, new ConfirmExitDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }, 32).show();
                    return;
                } else {
                    // Repeat taps that ClickGuard flags as too fast end here, with no navigation
                    // and no report.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // Only the tab matching a fixed name takes the gated flow with the extended
                    // playback report; every other tab starts the player directly.
                    if (TextUtils.equals(tabName, StringResources.decrypt(new byte[]{}, new byte[]{}))) {
                        // Paid users always reach the player. The last report argument differs per
                        // path: 3 here, 2 for an unpaid play, and 1 when the popup is shown
                        // instead.
                        if (AppState.getInstance().hasPaidFlags()) {
                            EventReporter.reportPlaybackExtended(1, movie.getId(), 0, "", 5, 1, 0, "3", 1, "3");
                            ActivityNavigator.startPlayerAndFinish(context, movie.getId(), "", "", 10, 1, movie.getTitle(), 5, "", "", false);
                        } else if (movie.getR18() == 1 || movie.getVp() == 1) {
                            // For unpaid users these entries play only if the package from
                            // ShareIntents.getShareTargetPackage is installed; otherwise an ad
                            // popup is shown and the player is not started.
                            if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                                EventReporter.reportPlaybackExtended(1, movie.getId(), 0, "", 5, 1, 0, "3", 1, "2");
                                ActivityNavigator.startPlayerAndFinish(context, movie.getId(), "", "", 10, 1, movie.getTitle(), 5, "", "", false);
                            } else {
                                EventReporter.reportPlaybackExtended(1, movie.getId(), 0, "", 5, 1, 0, "3", 1, "1");
                                PromoPopups.showAdPopup(context, 2, null);
                            }
                        } else {
                            EventReporter.reportPlaybackExtended(1, movie.getId(), 0, "", 5, 1, 0, "3", 1, "2");
                            ActivityNavigator.startPlayerAndFinish(context, movie.getId(), "", "", 10, 1, movie.getTitle(), 5, "", "", false);
                        }
                    } else {
                        ActivityNavigator.startPlayerAndFinish(context, movie.getId(), "", "", 10, 1, movie.getTitle(), 5, "", "", false);
                    }
                    // This report is sent after every click that passes the guard, including the
                    // popup path, and carries the filter values stored by setDatas.
                    EventReporter.reportRecordThirteen(source, movielistID, 1, movie.getId(), movie.getTitle(), "4", orderby, genres, release, country, word, listType, tabName);
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds MovieViewHolder, so this check always holds.
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.j25officers_options, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * A null list is ignored entirely, so the old entries and filter values stay. Otherwise every
     * value is replaced together and the entries are copied. The caller must notify the adapter
     * afterwards.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies, String videoType, String itemType, String movielistID,
                         String orderby, String genres, String release, String country, String word, String listType, String source) {
        if (movies != null) {
            this.orderby = orderby;
            this.genres = genres;
            this.release = release;
            this.country = country;
            this.word = word;
            this.videoType = videoType;
            this.itemType = itemType;
            this.listType = listType;
            this.movielistID = movielistID;
            this.source = source;
            datas.clear();
            datas.addAll(movies);
        }
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView ageBadge;
        TextView rateText;
        ImageView coverImage;
        RelativeLayout overlayLayout;
        TextView titleText;
        TextView subtitleText;
        TextView pubDateText;
        TextView qualityTag;
        TextView episodeStateText;
        TextView dubLabel;
        TextView subLabel;
        ImageView ratingIcon;
        ThemeImageView flagBadge;
        ThemeImageView vipBadge;
        RelativeLayout episodeRow;
        TextView dateText;

        /**
         * Looks up all card views once per holder. The sub and dub label texts and the VIP icon
         * are the same for every entry, so they are set here and binding only toggles their
         * visibility.
         */
        public MovieViewHolder(View view) {
            super(view);
            episodeRow = (RelativeLayout) view.findViewById(R.id.dApT);
            ageBadge = (TextView) view.findViewById(R.id.dMMw);
            episodeStateText = (TextView) view.findViewById(R.id.dnyC);
            dubLabel = (TextView) view.findViewById(R.id.dMLd);
            subLabel = (TextView) view.findViewById(R.id.deJy);
            overlayLayout = (RelativeLayout) view.findViewById(R.id.dghA);
            coverImage = (ImageView) view.findViewById(R.id.dIpt);
            ratingIcon = (ImageView) view.findViewById(R.id.dBGz);
            flagBadge = (ThemeImageView) view.findViewById(R.id.ddzF);
            titleText = (TextView) view.findViewById(R.id.dLYv);
            qualityTag = (TextView) view.findViewById(R.id.dftP);
            rateText = (TextView) view.findViewById(R.id.deTk);
            dateText = (TextView) view.findViewById(R.id.dnhN);
            vipBadge = (ThemeImageView) view.findViewById(R.id.dmgD);
            subtitleText = (TextView) view.findViewById(R.id.dnqP);
            pubDateText = (TextView) view.findViewById(R.id.dilV);


            subLabel.setText(StringResources.getInstance().getString(804));
            dubLabel.setText(StringResources.getInstance().getString(796));
            vipBadge.setMyImageDrawable(109);
        }
    }


}
