/*
 * Shows series cards in a grid: poster, title, episode state, sub and dub badges, one status badge
 * and a favorite button. setDatas supplies the items and a title, and a card tap compares that
 * title with two decoded values to choose which action code the optional listener gets before the
 * player opens. bindSeriesEpisode sets the favorite button's tag to 1 or 2 from the collection
 * state; a tap on the button sends action 163 and passes that tag to saveFav. saveFav compares the
 * tag with the current collection state, either just shows a toast or saves a FavoriteMovie,
 * updates preferences and posts an event when the save takes effect, and redraws every row.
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
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ShareUtils;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class SeriesEpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int screenWidth;
    private LayoutInflater inflater;

    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;

    private String source;

    private String mtitle;
    private int mItemHeight;
    private int mItemImgHeight;

    /**
     * Optional: while null, no action codes are sent and navigation and saving still run.
     */
    private CommentAdapter.OnEpisodeActionListener mLister;

    public SeriesEpisodeAdapter(Activity context, String source, int mItemHeight, int mItemImgHeight) {
        this.context = context;
        this.source = source;
        this.mItemHeight = mItemHeight;
        // Stored 20 above the given value, for example 300 becomes 320, and used as the card
        // container's height.
        this.mItemImgHeight = mItemImgHeight + 20;
        screenWidth = com.talrarel.pro.util.ScreenUtil.getScreenWidth(context);
    }

    private void goShare(int position, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean) {
        ShareUtils.shareLink(context, ByteTextUtil.decode(new byte[]{}, new byte[]{}), movies20Bean.getId(), movies20Bean.getTitle(), 3);
    }

    /**
     * position here is the favorite button's tag from bind (1 or 2), not the adapter position.
     */
    private void saveFav(int position, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean) {
        try {
            // The lookup key is the id, a decoded piece and the source number 3 joined as strings,
            // the same form later built for favoriteMovie.movieId.
            boolean isFav = MovieDataManager2.getInstance().isInCollection(movies20Bean.getId() + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + "3");

            if (isFav) {
                // Tag 2 with the entry present, or tag 1 with it absent, means the shown state is
                // out of date. The user gets the matching toast and the rows are redrawn without
                // saving.
                if (position == 2) {
                    ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(762), isFav);
                    notifyDataSetChanged();
                    return;
                }
            } else {
                if (position == 1) {
                    ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(1403), isFav);
                    notifyDataSetChanged();
                    return;
                }
            }

            // Reached for tag 1 with the entry present or tag 2 with it absent; videofrom is set
            // first because movieId is built from it.
            FavoriteMovie favoriteMovie = new FavoriteMovie();
            favoriteMovie.videofrom = 3;
            favoriteMovie.movieId = movies20Bean.getId() + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + favoriteMovie.videofrom;
            favoriteMovie.postUrl = movies20Bean.getCover();
            favoriteMovie.title = movies20Bean.getTitle();
            favoriteMovie.sub = movies20Bean.getSub();
            favoriteMovie.dub = movies20Bean.getDub();
            favoriteMovie.quality = movies20Bean.getQuality();
            favoriteMovie.age = movies20Bean.getAge_flag();
            favoriteMovie.finished = movies20Bean.finished;
            favoriteMovie.ep = movies20Bean.getEp_state();
            MovieDataManager2.getInstance().saveFavorite(favoriteMovie, false, false);
            // The collection is queried again after the save, and its answer alone decides the
            // preference flags, the event and which toast appears.
            boolean isFavorite = MovieDataManager2.getInstance().isInCollection(favoriteMovie.movieId);
            if (isFavorite) {
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.FAVORITE_ADDED, true);
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.FAVORITE_CHANGED, true);
                EventBus.getInstance().post(PrefKeys.EVENT_FAVORITE_UPDATE);
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(762), isFavorite);
            } else {
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(1403), isFavorite);
            }
            // Redraws every row, so each button's image and tag are read again from the
            // collection.
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }


    private void bindSeriesEpisode(SeriesEpisodeViewHolder holder, int position) {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean = datas.get(position);

        holder.titleText.setText(movies20Bean.getTitle());
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses the application context rather than the activity, with no fade.
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getAppContext(), holder.posterImage, movies20Bean.getCover(), R.drawable.y15corner_desc);

        // New items get text 444 before the episode state and color adI; all others show the state
        // alone in color aFm.
        if (TextUtils.equals(movies20Bean.getNew_flag(), "1")) {
            holder.epStateText.setText(ByteTextUtil.getInstance().getText(444) + " " + movies20Bean.getEp_state());
            holder.epStateText.setTextColor(ResourceUtil.getColor(R.color.adI));
        } else {
            holder.epStateText.setText(movies20Bean.getEp_state());
            holder.epStateText.setTextColor(ResourceUtil.getColor(R.color.aFm));
        }
        if (TextUtils.equals(movies20Bean.getSub(), "1")) {
            holder.subText.setVisibility(View.VISIBLE);
        } else
            holder.subText.setVisibility(View.GONE);

        String langText = "";
        if (TextUtils.equals(movies20Bean.getDub(), "1")) {
            langText = ByteTextUtil.getInstance().getText(796);
        }
        // An absent dub badge is INVISIBLE and keeps its space, while an absent sub badge is GONE
        // and collapses.
        if (TextUtils.isEmpty(langText)) {
            holder.dubText.setVisibility(View.INVISIBLE);
        } else {
            holder.dubText.setVisibility(View.VISIBLE);
            holder.dubText.setText(langText);
        }

        // Only one status badge is shown, in this order: the quality match, then finished "0",
        // then age flag "1". Example: an unfinished item with age flag "1" shows only the
        // unfinished badge.
        if (TextUtils.equals(movies20Bean.getQuality(), ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityText.setText(ByteTextUtil.getInstance().getText(983));
            holder.qualityText.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
            holder.qualityText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(movies20Bean.finished) && TextUtils.equals(movies20Bean.finished, "0")) {
            holder.qualityText.setText(ByteTextUtil.getInstance().getText(1395));
            holder.qualityText.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
            holder.qualityText.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(movies20Bean.getAge_flag(), "1")) {
            holder.qualityText.setText(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
            holder.qualityText.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
            holder.qualityText.setVisibility(View.VISIBLE);
        } else {
            holder.qualityText.setVisibility(View.GONE);
        }
        // The tag holds the favorite state: 1 = saved, 2 = not saved
        if (MovieDataManager2.getInstance().isInCollection(movies20Bean.getId())) {
            holder.favButton.setMyImageDrawable(249);
            holder.favButton.setTag(1);
        } else {

            holder.favButton.setMyImageDrawable(248);
            holder.favButton.setTag(2);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true the tap is dropped: no action code is sent and no
                // navigation happens.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (mLister != null) {
                    // mtitle is compared with two decoded values to pick action 19 or 58, and 21
                    // otherwise.
                    if (TextUtils.equals(mtitle, ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                        mLister.onAction(19);
                    } else if (TextUtils.equals(mtitle,
                            ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                        mLister.onAction(58);
                    } else {
                        mLister.onAction(21);
                    }
                }
                // Runs whether or not a listener is set.
                ActivityNavigator.startPlayerAndFinish(context, movies20Bean.getId() + "", "", "", 9, 1, movies20Bean.getTitle(), 5, "", "", false);
            }
        });

        // Only the first row shows the divider.
        if (position == 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLister != null) {
                    mLister.onAction(163);
                }
                // The tag is always set to 1 or 2 during bind before the listener can run, so the
                // unboxing has a value.
                saveFav((Integer) holder.favButton.getTag(), movies20Bean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Adds nothing, so every row has the same view type and layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SeriesEpisodeViewHolder) {
            bindSeriesEpisode((SeriesEpisodeViewHolder) holder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View itemView = inflater.inflate(R.layout.h11changed_danser, parent, false);
        return new SeriesEpisodeViewHolder(itemView);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }


    /**
     * mtitle is updated even when datas is null; a null list keeps the current rows, and nothing
     * here notifies observers.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas, String mtitle) {
        this.mtitle = mtitle;
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setLister(CommentAdapter.OnEpisodeActionListener mLister) {
        this.mLister = mLister;
    }

    private class SeriesEpisodeViewHolder extends RecyclerView.ViewHolder {

        View dividerView, rootView;
        RelativeLayout cardContainer;
        ImageView posterImage;
        TextView titleText, epStateText, dubText, subText, qualityText, infoText;
        LinearLayout posterFrame;
        ThemeImageView favButton;

        public SeriesEpisodeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            cardContainer = (RelativeLayout) itemView.findViewById(R.id.dLcr);
            posterImage = (ImageView) itemView.findViewById(R.id.dNZR);
            infoText = (TextView) itemView.findViewById(R.id.dnhN);
            titleText = (TextView) itemView.findViewById(R.id.dgjy);
            posterFrame = (LinearLayout) itemView.findViewById(R.id.dGaa);
            epStateText = (TextView) itemView.findViewById(R.id.dnyC);
            dubText = (TextView) itemView.findViewById(R.id.dMLd);
            subText = (TextView) itemView.findViewById(R.id.deJy);
            qualityText = (TextView) itemView.findViewById(R.id.dMMw);
            dividerView = itemView.findViewById(R.id.dHws);
            favButton = (ThemeImageView) itemView.findViewById(R.id.dncz);

            // Example: a 1080-pixel screen gives (1080 - 180) / 3 = 300 as the width of both the
            // card and the poster frame.
            int itemWidth = (screenWidth - 180) / 3;
            ViewGroup.LayoutParams params = cardContainer.getLayoutParams();
            params.width = itemWidth;
            params.height = mItemImgHeight;
            cardContainer.setLayoutParams(params);

            ViewGroup.LayoutParams lpFrame = posterFrame.getLayoutParams();
            lpFrame.width = itemWidth;
            posterFrame.setLayoutParams(lpFrame);


            // Badge texts are set once per holder; bind only changes their visibility and may set
            // dubText to the same text again.
            subText.setText(ByteTextUtil.getInstance().getText(804));
            dubText.setText(ByteTextUtil.getInstance().getText(796));
        }
    }
}
