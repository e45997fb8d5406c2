/*
 * Binds a list of search-result movie entries into a RecyclerView grid whose poster cells are
 * sized from the screen width read in the constructor. Each bind picks one of two layouts. When
 * m_type_2 is "1" it shows an episode layout with subtitle, dub, quality and favorite badges;
 * otherwise it shows a plain detail line. Item taps pass the entry to an optional
 * OnItemClickListener, send an analytics event built from the shared static filter strings, and
 * may open the player. Favorite taps go through saveFav, which writes a FavoriteMovie through
 * MovieDataManager2 and rebinds every row.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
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
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setDatas copies into this list rather than keeping the caller's list,
     * so later changes to the caller's list do not reach the adapter.
     */
    private List<SearchResultBean.SearchMovieDetailBean2> datas = new ArrayList<>();
    private Activity context;
    private String tabName;
    private final int screenWidth;
    private OnItemClickListener lister;
    /**
     * An empty listID sends clicks through reportLongEvent; a non-empty one sends them through
     * reportRecordThirteen with this id.
     */
    private String listID;
    private LayoutInflater inflater;

    /**
     * Static, so every adapter instance shares these filter strings; they feed only the analytics
     * calls, and an empty ORDERBY suppresses the report when listID is empty.
     */
    public static String TYPE, COUNTRY, RELEASE, ORDERBY, GENRES, G2;

    public MovieListAdapter2(Activity context, String tab, String listID) {
        this.context = context;
        this.tabName = tab;
        this.listID = listID;
        // Measured once here, so holders created later still size posters from the width at
        // construction time.
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Looks up its child views once and fixes the poster and text column widths at creation, so
     * binding only has to set content and visibility.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView episodeText;
        TextView subBadge;
        TextView qualityBadge;
        RelativeLayout episodeLayout;
        RelativeLayout posterLayout;
        ImageView poster;
        TextView rateText;
        TextView titleText;
        TextView dubText;
        TextView detailText;
        LinearLayout textLayout;
        LinearLayout bottomLayout;
        ThemeImageView favButton;

        public MovieViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            episodeText = itemView.findViewById(R.id.dnyC);
            subBadge = itemView.findViewById(R.id.deJy);
            qualityBadge = itemView.findViewById(R.id.dMMw);
            episodeLayout = itemView.findViewById(R.id.dApT);
            posterLayout = itemView.findViewById(R.id.dLcr);
            poster = itemView.findViewById(R.id.dNZR);
            rateText = itemView.findViewById(R.id.dcRc);
            detailText = itemView.findViewById(R.id.dnhN);
            titleText = itemView.findViewById(R.id.dgjy);
            textLayout = itemView.findViewById(R.id.dGaa);
            bottomLayout = itemView.findViewById(R.id.dhzT);
            dubText = itemView.findViewById(R.id.dMLd);
            favButton = itemView.findViewById(R.id.dncz);

            // three posters per row, each with a 112:160 aspect ratio
            int posterWidth = (screenWidth - 76) / 3;
            // Multiplying before dividing keeps integer precision. For example, a 1080 px screen
            // gives (1080 - 76) / 3 = 334 px wide and 160 * 334 / 112 = 477 px high.
            int posterHeight = 160 * posterWidth / 112;
            ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
            layoutParams.width = posterWidth;
            layoutParams.height = posterHeight;
            posterLayout.setLayoutParams(layoutParams);

            // Only the width is forced, so the title text column lines up under its poster while
            // its height stays as the layout defines it.
            ViewGroup.LayoutParams layoutParams2 = textLayout.getLayoutParams();
            layoutParams2.width = posterWidth;
            textLayout.setLayoutParams(layoutParams2);

            // These labels are set once per holder; binding later only toggles subBadge's
            // visibility, and it rewrites dubText only when the dub flag is on.
            subBadge.setText(ByteTextUtil.getResolver().resolve(804));
            dubText.setText(ByteTextUtil.getResolver().resolve(796));
        }
    }

    /**
     * Rows are recycled, so each branch below sets visibility both ways; a row that skipped a
     * setter would keep the state of the item it last showed.
     */
    private void setHolder_SearHolder(final MovieViewHolder viewHolder, int position) {
        final SearchResultBean.SearchMovieDetailBean2 infoBean = datas.get(position);
        viewHolder.rateText.setText(infoBean.rate);
        viewHolder.titleText.setText(infoBean.title);
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getAppContext(), viewHolder.poster, infoBean.cover, R.drawable.y15corner_desc);

        if (TextUtils.equals(infoBean.m_type_2, "1")) {
            viewHolder.episodeLayout.setVisibility(View.VISIBLE);
            if (TextUtils.equals(infoBean.new_flag, "1")) {
                // The entry marked with new_flag "1" gets a resolved prefix before the episode
                // text and a different color; any other value shows ep alone.
                viewHolder.episodeText.setText(ByteTextUtil.getResolver().resolve(444) + " " + infoBean.ep);
                viewHolder.episodeText.setTextColor(ResourceUtil.getColor(R.color.adI));
            } else {
                viewHolder.episodeText.setText(infoBean.ep);
                viewHolder.episodeText.setTextColor(ResourceUtil.getColor(R.color.aFm));
            }

            if (TextUtils.equals(infoBean.sub, "1")) {
                viewHolder.subBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subBadge.setVisibility(View.GONE);
            }

            String dubValue = "";
            if (TextUtils.equals(infoBean.dub, "1")) {
                dubValue = ByteTextUtil.getResolver().resolve(796);
            }

            // INVISIBLE rather than GONE keeps the dub label's space, so the row does not shift
            // when the flag is off.
            if (TextUtils.isEmpty(dubValue)) {
                viewHolder.dubText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.dubText.setVisibility(View.VISIBLE);
                viewHolder.dubText.setText(dubValue);
            }

            // The checks run in order and only the first match shows the badge: the quality
            // comparison first, then finished equal to "0", then age "1"; if none match, the badge
            // is hidden.
            if (TextUtils.equals(infoBean.quality, ByteTextUtil.combineBytes(new byte[]{}, new byte[]{}))) {
                viewHolder.qualityBadge.setText(ByteTextUtil.getResolver().resolve(983));
                viewHolder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                viewHolder.qualityBadge.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(infoBean.finished) && TextUtils.equals(infoBean.finished, "0")) {
                viewHolder.qualityBadge.setText(ByteTextUtil.getResolver().resolve(1395));
                viewHolder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                viewHolder.qualityBadge.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(infoBean.age, "1")) {
                viewHolder.qualityBadge.setText(ByteTextUtil.combineBytes(new byte[]{}, new byte[]{}));
                viewHolder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                viewHolder.qualityBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.qualityBadge.setVisibility(View.GONE);
            }

            // The tag records the favorite state at bind time: 1 when the raw id is already in the
            // collection, 2 when it is not.
            if (MovieDataManager2.getInstance().isInCollection(infoBean.id)) {
                viewHolder.favButton.setMyImageDrawable(249);
                viewHolder.favButton.setTag(1);
            } else {
                viewHolder.favButton.setMyImageDrawable(248);
                viewHolder.favButton.setTag(2);
            }

        } else {

            viewHolder.episodeLayout.setVisibility(View.GONE);

            // Any non-empty new_flag, not only "1", switches the detail line to the highlighted
            // color, a bold typeface and the resolved prefix before ss_eps.
            if (TextUtils.isEmpty(infoBean.new_flag)) {
                viewHolder.detailText.setTextColor(context.getResources().getColor(R.color.ael));
                viewHolder.detailText.setText(infoBean.ss_eps);
                viewHolder.detailText.setTypeface(Typeface.DEFAULT);
            } else {
                viewHolder.detailText.setTextColor(context.getResources().getColor(R.color.adI));
                viewHolder.detailText.setText(ByteTextUtil.getResolver().resolve(444) + "" + infoBean.ss_eps);
                viewHolder.detailText.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // When data_type is 1, pub_date replaces the ss_eps text just set and the line is
            // always shown; otherwise an empty ss_eps hides the line.
            if (infoBean.data_type == 1) {
                viewHolder.detailText.setVisibility(View.VISIBLE);
                viewHolder.detailText.setText(infoBean.pub_date);
            } else if (TextUtils.isEmpty(infoBean.ss_eps)) {
                viewHolder.detailText.setVisibility(View.GONE);
            } else {
                viewHolder.detailText.setVisibility(View.VISIBLE);
            }
        }


        // infoBean is captured at bind time, so the handler acts on the item this row showed when
        // it was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that ClickGuard reports as too fast are dropped before the listener, the
                // report or the navigation runs.
                if (ClickGuard.isFastClick()) return;

                // The external listener is called before any report or navigation, whichever
                // branch follows.
                if (lister != null) {
                    lister.onItemClick(infoBean);
                }
                if (TextUtils.equals(infoBean.m_type_2, ByteTextUtil.combineBytes(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            EventReporter.reportLongEvent(tabName, "6", infoBean.id, infoBean.title, "1", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
                        }

                    } else {
                        EventReporter.reportRecordThirteen("8", listID, 1, infoBean.id, infoBean.title, "1", ORDERBY, GENRES, RELEASE, COUNTRY, "", "3", tabName);
                    }
                } else if (TextUtils.equals(infoBean.m_type_2, ByteTextUtil.combineBytes(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            EventReporter.reportLongEvent(tabName, "6", infoBean.id, infoBean.title, "2", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
                        }

                    } else {
                        EventReporter.reportRecordThirteen("8", listID, 1, infoBean.id, infoBean.title, "2", ORDERBY, GENRES, RELEASE, COUNTRY, "", "4", tabName);
                    }

                    ActivityNavigator.startPlayerOrFinish(context, infoBean.id, "", "", 1, 2, infoBean.title, 3, "", "", false);
                } else if (TextUtils.equals(infoBean.m_type_2, "1")) {
                    // For the episode-type entry, an event is sent only when a list id is present
                    // or ORDERBY is set, and then the player is opened through
                    // startPlayerAndFinish.
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            EventReporter.reportLongEvent(tabName, "6", infoBean.id, infoBean.title, "20", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
                        }

                    } else {
                        EventReporter.reportRecordThirteen("9", listID, 1, infoBean.id, infoBean.title, "4", ORDERBY, GENRES, RELEASE, COUNTRY, "", "4", tabName);
                    }

                    ActivityNavigator.startPlayerAndFinish(context, infoBean.id, "", "", 1, 1, infoBean.title, 5, "", "", false);
                }
            }
        });

        viewHolder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 matches neither early-return case in saveFav, so every tap builds and
                // saves a FavoriteMovie.
                saveFav(0, infoBean);
            }
        });

    }

    private void goShare(int type, SearchResultBean.SearchMovieDetailBean2 dataBean) {
        ShareUtils.shareLink(context, ByteTextUtil.combineBytes(new byte[]{}, new byte[]{}), dataBean.id, dataBean.title, 3);
    }

    /**
     * type 2 returns early with the "saved" toast when the item is already collected, and type 1
     * returns early with the other toast when it is not; any other type always goes on to save.
     */
    private void saveFav(int type, final SearchResultBean.SearchMovieDetailBean2 dataBean) {

        try {

            // The key is the id plus a separator plus "3", the same form built into bean.movieId
            // below, so this lookup and the later check use one key format.
            boolean alreadyFlag = MovieDataManager2.getInstance().isInCollection(dataBean.id + ByteTextUtil.combineBytes(new byte[]{}, new byte[]{}) + "3");
            if (alreadyFlag) {
                if (type == 2) {
                    ToastUtils.showImageToast(ByteTextUtil.getResolver().resolve(762), alreadyFlag);
                    notifyDataSetChanged();
                    EventReporter.reportLongEvent(tabName, "23", dataBean.id, dataBean.title, "20", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
                    return;
                }
            } else {
                if (type == 1) {
                    ToastUtils.showImageToast(ByteTextUtil.getResolver().resolve(1403), alreadyFlag);
                    notifyDataSetChanged();
                    EventReporter.reportLongEvent(tabName, "24", dataBean.id, dataBean.title, "20", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
                    return;
                }
            }

            FavoriteMovie bean = new FavoriteMovie();
            bean.videofrom = 3;
            // videofrom is set first because it forms the tail of the collection key, giving for
            // id "42" the same "42" + separator + "3" form as the lookup above.
            bean.movieId = dataBean.id + ByteTextUtil.combineBytes(new byte[]{}, new byte[]{}) + bean.videofrom;
            bean.postUrl = dataBean.cover;
            bean.title = dataBean.title;
            bean.sub = dataBean.sub;
            bean.dub = dataBean.dub;
            bean.quality = dataBean.quality;
            bean.age = dataBean.age;
            bean.finished = dataBean.finished;
            bean.ep = dataBean.ep;

            MovieDataManager2.getInstance().saveFavorite(bean, false, false);

            // The result comes from querying the collection again after the save, not from
            // saveFavorite itself, so the toast and the events reflect the stored state.
            boolean result = MovieDataManager2.getInstance().isInCollection(bean.movieId);

            if (result) {
                // On success two preference flags are raised and FAV_CHANGED_EVENT is posted, so
                // other code listening on EventBus or reading the flags can react to the change.
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.FAV_UPDATED_FLAG, true);
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.FAV_SYNC_FLAG, true);
                EventBus.getInstance().post(PrefKeys.FAV_CHANGED_EVENT);
                ToastUtils.showImageToast(ByteTextUtil.getResolver().resolve(762), result);
                EventReporter.reportLongEvent(tabName, "23", dataBean.id, dataBean.title, "20", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
            } else {
                ToastUtils.showImageToast(ByteTextUtil.getResolver().resolve(1403), result);
                EventReporter.reportLongEvent(tabName, "24", dataBean.id, dataBean.title, "20", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);

            }
            // Rebinds every row so that each favorite icon and tag is recomputed from the
            // collection.
            notifyDataSetChanged();

        } catch (Exception e) {

        }

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the single MovieViewHolder layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type check keeps a holder of another class from being cast; such a holder is left
        // unbound.
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily on first use and reused for every later holder.
        if (inflater == null) inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View rootView = inflater.inflate(R.layout.p11stop_finished, parent, false);
        return new MovieViewHolder(rootView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    /**
     * A null list leaves the current data unchanged. This method does not notify the RecyclerView,
     * so callers must trigger a refresh after setting data.
     */
    public void setDatas(List<SearchResultBean.SearchMovieDetailBean2> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * Passing null removes the listener; item clicks still report and navigate without it.
     */
    public void setItemClickLister(OnItemClickListener listener) {
        this.lister = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(SearchResultBean.SearchMovieDetailBean2 data);
    }
}
