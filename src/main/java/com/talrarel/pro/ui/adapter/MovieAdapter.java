/*
 * Shows a three-column grid of topic or movie cards built from Movies20Bean items, with each cover
 * height derived from the screen width. A card with open type "1" opens a topic page, and any
 * other card starts the player. Each tap is reported through EventReporter with the context stored
 * by the six-argument setDatas. Each card also has a favorite button whose state is read from and
 * written to MovieDataManager2. The button's tag records the state shown at bind time, and saveFav
 * compares it with stored state before saving.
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
import com.talrarel.pro.data.bean.FollowRecord;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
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
import com.talrarel.pro.util.StringResources;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * tabName and the fields set by the six-argument setDatas go into every report event sent from
     * card and favorite taps.
     */
    private String tabName;
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;

    private MovieListAdapter.ItemListener lister;
    private LayoutInflater inflater;
    /**
     * Read once in the constructor and used by each new MovieViewHolder to size its cover.
     */
    private final int screenWidth;

    private String tilte;
    private String mlistId;
    private String videoType;
    private String scename;
    private String itemType;


    public MovieAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);

    }

    /**
     * Uses the numeric item id as the view type, so id "1024" gives type 1024 and an empty id
     * gives 0; a non-numeric id makes parseInt throw. onCreateViewHolder ignores the type, so the
     * only effect is that recycled holders are pooled per id.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.size() > 0) {
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only MovieViewHolder instances are bound, and onCreateViewHolder creates only those.
        if (viewHolder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) viewHolder, i);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.m7trace_payload, viewGroup, false);
        return new MovieViewHolder(view);
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView epStateText, subBadge, qualityBadge;
        RelativeLayout ratingLayout, coverContainer;
        ImageView coverImage;
        TextView rateText, titleText, openText;
        LinearLayout tagLayout, rateLayout;
        View dividerView;
        TextView dubText;
        ThemeImageView favButton;


        public MovieViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            epStateText = (TextView) itemView.findViewById(R.id.dnyC);
            subBadge = (TextView) itemView.findViewById(R.id.deJy);
            qualityBadge = (TextView) itemView.findViewById(R.id.dMMw);
            ratingLayout = (RelativeLayout) itemView.findViewById(R.id.dApT);
            coverContainer = (RelativeLayout) itemView.findViewById(R.id.dLcr);
            coverImage = (ImageView) itemView.findViewById(R.id.dNZR);
            rateText = (TextView) itemView.findViewById(R.id.dcRc);
            titleText = (TextView) itemView.findViewById(R.id.dgjy);
            openText = (TextView) itemView.findViewById(R.id.dnhN);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.dGaa);
            rateLayout = (LinearLayout) itemView.findViewById(R.id.dhzT);
            dividerView = itemView.findViewById(R.id.dKjs);
            dubText = (TextView) itemView.findViewById(R.id.dMLd);
            favButton = (ThemeImageView) itemView.findViewById(R.id.dncz);

            //三列封面的高度
            int padding = (int) (screenWidth / 1000 * 1 * 25 + ScreenUtil.dpToPx(context, 8.0F));
            // The cover height keeps three covers at a 112:160 width-to-height ratio. With a 1080
            // px screen and 8 dp at 24 px, padding is 1080/1000*25 + 24 = 49, because integer
            // division makes the first term 0 below 1000 px and 25 from 1000 to 1999 px. The
            // height is then (1080-49)/3*160/112 = 343*160/112 = 490 px.
            int layoutHeight = (screenWidth - padding) / 3 * 160 / 112;
            ViewGroup.LayoutParams layoutParams = coverContainer.getLayoutParams();
            layoutParams.height = layoutHeight;
            coverContainer.setLayoutParams(layoutParams);
            // The subtitle badge's text is set once per holder; binding only toggles its
            // visibility.
            subBadge.setText(StringResources.getInstance().getString(804));
        }
    }

    /**
     * Stores the report context and replaces the items; null or empty input just clears the list.
     * It does not refresh the view, so the caller must notify the adapter.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas, String tilte, String mlistId, String videoType, String itemType, String scename) {
        this.tilte = tilte;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.scename = scename;
        this.itemType = itemType;
        this.datas.clear();
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    private class MovieHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView ageLabel;
        TextView episodeState;
        TextView dubLabel;
        TextView subLabel;
        RelativeLayout coverContainer;
        ImageView coverImage;
        ImageView rateIcon;
        TextView rateText;
        TextView spareText;
        ThemeImageView crownIcon;
        ThemeImageView rankIcon;
        TextView rankNumber;
        ThemeImageView flagIcon;
        TextView titleText;
        TextView subtitleText;
        TextView dateText;
        TextView qualityBadge;

        public MovieHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dApT);
            ageLabel = itemView.findViewById(R.id.dMMw);
            episodeState = itemView.findViewById(R.id.dnyC);
            dubLabel = itemView.findViewById(R.id.dMLd);
            subLabel = itemView.findViewById(R.id.deJy);
            coverContainer = itemView.findViewById(R.id.dghA);
            coverImage = itemView.findViewById(R.id.dIpt);
            rateIcon = itemView.findViewById(R.id.dBGz);
            flagIcon = itemView.findViewById(R.id.ddzF);
            titleText = itemView.findViewById(R.id.dLYv);
            qualityBadge = itemView.findViewById(R.id.dftP);
            rateText = itemView.findViewById(R.id.deTk);
            spareText = itemView.findViewById(R.id.dnhN);
            crownIcon = itemView.findViewById(R.id.dmgD);
            rankIcon = itemView.findViewById(R.id.dLLy);
            rankNumber = itemView.findViewById(R.id.dLrV);
            subtitleText = itemView.findViewById(R.id.dnqP);
            dateText = itemView.findViewById(R.id.dilV);
            subLabel.setText(StringResources.getInstance().getString(804));
            dubLabel.setText(StringResources.getInstance().getString(796));
            crownIcon.setMyImageDrawable(109);
        }
    }

    private void setHolder_SearHolder(MovieHolder holder, int position) {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean data = datas.get(position);

        if (TextUtils.isEmpty(data.getRate())) {
            holder.rateText.setVisibility(View.INVISIBLE);
        } else {
            holder.rateText.setVisibility(View.VISIBLE);
        }

        holder.crownIcon.setVisibility(View.GONE);
        holder.rankIcon.setVisibility(View.VISIBLE);
        holder.rankNumber.setVisibility(View.VISIBLE);

        if(position+1 < 10) holder.rankNumber.setText("0"+(position+1));
        else holder.rankNumber.setText(""+(position+1));

        if(position == 0) holder.rankIcon.setMyImageDrawable(330);
        else if(position == 1) holder.rankIcon.setMyImageDrawable(332);
        else if(position == 2) holder.rankIcon.setMyImageDrawable(331);
        else if (position < 99) holder.rankIcon.setMyImageDrawable(331);
        else {
            holder.rankIcon.setVisibility(View.GONE);
            holder.rankNumber.setVisibility(View.GONE);
        }

        if (TextUtils.equals(data.getFlag(), "1")) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setMyImageDrawable(10);
        } else if (TextUtils.equals(data.getFlag(), "2")) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setMyImageDrawable(57);
        } else {
            holder.flagIcon.setVisibility(View.GONE);
        }

        if (TextUtils.equals(data.getQuality(), StringResources.fromBytes(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            holder.qualityBadge.setVisibility(View.GONE);
        }

        holder.container.setVisibility(View.VISIBLE);
        holder.episodeState.setText(data.getEp_state());
        if (TextUtils.equals(data.getSub(), "1")) {
            holder.subLabel.setVisibility(View.VISIBLE);
        } else {
            holder.subLabel.setVisibility(View.GONE);
        }
        if (TextUtils.equals(data.getDub(), "1")) {
            holder.dubLabel.setVisibility(View.VISIBLE);
        } else {
            holder.dubLabel.setVisibility(View.GONE);
        }
        if (TextUtils.equals(data.getAge_flag(), "1")) {
            holder.ageLabel.setVisibility(View.VISIBLE);
        } else {
            holder.ageLabel.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.getRate())) {
            holder.rateIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.rateIcon.setVisibility(View.VISIBLE);
        }

        holder.rateText.setText(data.getRate());
        holder.titleText.setText(data.getTitle());
        if(!TextUtils.isEmpty(data.title_2)){
            holder.subtitleText.setText(StringResources.getInstance().getString(1398)+data.title_2);
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else{
            holder.subtitleText.setVisibility(View.GONE);
        }

        holder.dateText.setText(data.getPub_date());
        ImageLoader.loadCover(ResourceUtil.getAppContext(), holder.coverImage, data.getCover(), R.drawable.y15corner_desc);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null)
                    lister.onItemClick(data);
                // items with vp == 1 only open when the paid flag is set, otherwise the dialog is shown
                if (data.getVp() == 1 && !com.talrarel.pro.config.AppState.getInstance().hasPaidFlags())
                {
                    new com.talrarel.pro.ui.dialogs.ConfirmExitDialog(context, new com.talrarel.pro.ui.dialogs.ConfirmExitDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() { }

                        @Override
                        public void onCancel() { }
                    }, 32).show();
                    return;
                }
                if (ClickGuard.isFastClick())
                    return;
                String source = "";
                String tapd = "";
                String recom = "";
                int catid = 5;
                String keywords = "";
                boolean zuiJin = false;
                ActivityNavigator.startPlayerAndFinish(context, data.getId(), source, tapd,
                        10, 1, data.getTitle(), catid, recom, keywords, zuiJin);
            }
        });
    }

    /**
     * Replaces the items, except that null is ignored and leaves the current items in place. Like
     * the other overload, it does not refresh the view.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movie20AllBeans) {
        if (null == movie20AllBeans)
            return;
        datas.clear();
        datas.addAll(movie20AllBeans);
    }

    public void setItemClickLister(MovieListAdapter.ItemListener listener) {
        this.lister = listener;
    }


    private void setHolder_SearHolder(MovieViewHolder holder, final int position) {
        // Columns 0 and 1 of each row of three show the divider and column 2 hides it; for
        // example, positions 3 and 4 show it and 5 does not.
        if ((position % 3) < 2) //0,1为显示分割线的列表
            holder.dividerView.setVisibility(View.VISIBLE);
        else
            holder.dividerView.setVisibility(View.GONE);

        MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean = datas.get(position);
        holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.titleText.setText(bean.getTitle());
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getAppContext(), holder.coverImage, bean.getCover(), R.drawable.y15corner_desc);
        // Open type "1" makes a topic card: the rating is hidden, the label shows the item count,
        // and a tap reports with "5" and opens TopicMovieActivity. Any other value makes a movie
        // card whose tap reports with "20" and starts the player.
        if (TextUtils.equals(bean.getOpen_type(), "1")) {
            holder.rateText.setVisibility(View.GONE);
            holder.openText.setTextColor(context.getResources().getColor(R.color.ael));
            holder.openText.setBackground(context.getResources().getDrawable(R.drawable.q1open_path));
            holder.openText.setText(bean.getCnts() + " " + StringResources.getInstance().getString(740));
            holder.openText.setTypeface(Typeface.DEFAULT);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast-click guard comes before the report, so a double tap neither
                    // reports twice nor opens the page twice.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    //上报
                    EventReporter.reportEightFields(tabName, "6", bean.getId(), bean.getTitle(), "5", scename, mlistId, tilte);
                    TopicMovieActivity.startMyActivity(context, bean.getId() + "", bean.getTitle(), StringResources.fromBytes(new byte[]{}, new byte[]{}), itemType, "7", tabName);
                }
            });
        } else {
            holder.rateText.setVisibility(View.VISIBLE);
            holder.rateLayout.setVisibility(View.VISIBLE);
            // An empty rate hides the whole rating layout. A one-character rate gets ".0" appended
            // in the bean itself, so "8" becomes "8.0"; that value has three characters, so
            // rebinding doesn't append again.
            if (TextUtils.isEmpty(bean.getRate())) {
                holder.rateLayout.setVisibility(View.GONE);

            } else if (bean.getRate().length() == 1) {
                bean.setRate(bean.getRate() + ".0");
            }

            holder.rateText.setText(bean.getRate());
            holder.ratingLayout.setVisibility(View.VISIBLE);
            //ep状态
            if (TextUtils.equals(bean.getNew_flag(), "1")) {
                holder.epStateText.setText(StringResources.getInstance().getString(444) + " " + bean.getEp_state());

                holder.epStateText.setTextColor(ResourceUtil.getColor(R.color.adI));
            } else {
                holder.epStateText.setText(bean.getEp_state());

                holder.epStateText.setTextColor(ResourceUtil.getColor(R.color.aFm));
            }

            //subtitle
            if (TextUtils.equals(bean.getSub(), "1")) {
                holder.subBadge.setVisibility(View.VISIBLE);
            } else {
                holder.subBadge.setVisibility(View.GONE);
            }

            //dub
            String lang = "";
            // The dub text uses INVISIBLE rather than GONE, so its slot keeps its space whether or
            // not the label shows.
            if (TextUtils.equals(bean.getDub(), "1")) {
                lang = StringResources.getInstance().getString(796);
            }
            if (TextUtils.isEmpty(lang)) {
                holder.dubText.setVisibility(View.INVISIBLE);
            } else {
                holder.dubText.setVisibility(View.VISIBLE);
                holder.dubText.setText(lang);
            }

            // Only the first matching badge is shown: a quality match first, then a series with
            // finished "0", then the age flag; otherwise the badge is hidden.
            if (TextUtils.equals(bean.getQuality(), StringResources.fromBytes(new byte[]{}, new byte[]{}))) {
                holder.qualityBadge.setText(StringResources.getInstance().getString(983));
                holder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                holder.qualityBadge.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.finished) && TextUtils.equals(bean.finished, "0")) {  //连载
                holder.qualityBadge.setText(StringResources.getInstance().getString(1395));
                holder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                holder.qualityBadge.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(bean.getAge_flag(), "1")) {
                holder.qualityBadge.setText(StringResources.fromBytes(new byte[]{}, new byte[]{}));
                holder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                holder.qualityBadge.setVisibility(View.VISIBLE);
            } else {
                holder.qualityBadge.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    //上报
                    EventReporter.reportEightFields(tabName, "6", bean.getId(), bean.getTitle(), "20", scename, mlistId, tilte);
                    // The player gets the bean id, the fixed values 9 and 1, the title and
                    // category 5, with the other arguments empty or false.
                    ActivityNavigator.startPlayerAndFinish(context, bean.getId() + "", "",
                            "",
                            9, 1,
                            bean.getTitle(), 5, "",
                            "", false);
                }
            });
        }
        // Tag 1 means the icon was bound as saved and 2 as not saved, checked against the plain
        // bean id. The click passes this tag to saveFav.
        if (MovieDataManager2.getInstance().isInCollection(bean.getId())) {
            holder.favButton.setMyImageDrawable(249);
            holder.favButton.setTag(1);
        } else {
            holder.favButton.setMyImageDrawable(248);
            holder.favButton.setTag(2);
        }
        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFav((int) holder.favButton.getTag(), bean);
            }
        });
    }

    private void saveFav(int tag, MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean) {
        // Any exception inside ends the method with no toast, report or redraw.
        try {
            // Stored favorites are looked up by an id built from the bean id, a fixed string and
            // the source number 3. When the tag disagrees with storage, the method only shows the
            // matching toast, redraws and reports, leaving storage unchanged. For example, a
            // button bound as not saved (2) whose id is already stored takes this path.
            String movieId = bean.getId() + StringResources.fromBytes(new byte[]{}, new byte[]{}) + "3";
            boolean exist = MovieDataManager2.getInstance().isInCollection(movieId);
            if (exist) {
                if (tag == 2) {
                    ToastUtils.showImageToast(StringResources.getInstance().getString(762), exist);

                    notifyDataSetChanged();
                    EventReporter.reportEightFields(tabName, "23", bean.getId(), bean.getTitle(), "20", scename, mlistId, tilte);
                    return;
                }
            } else {
                if (tag == 1) {
                    ToastUtils.showImageToast(StringResources.getInstance().getString(1403), exist);

                    notifyDataSetChanged();
                    EventReporter.reportEightFields(tabName, "24", bean.getId(), bean.getTitle(), "20", scename, mlistId, tilte);
                    return;
                }

            }

            // Otherwise it builds the favorite record and hands it to saveFavorite. It then checks
            // storage again, so the toast and report follow what was actually stored rather than
            // the tag.
            FavoriteMovie favMovie = new FavoriteMovie();
            favMovie.videofrom = 3;
            favMovie.movieId = bean.getId() + StringResources.fromBytes(new byte[]{}, new byte[]{}) + favMovie.videofrom;
            favMovie.postUrl = bean.getCover();
            favMovie.title = bean.getTitle();
            favMovie.sub = bean.getSub();
            favMovie.dub = bean.getDub();
            favMovie.quality = bean.getQuality();
            favMovie.age = bean.getAge_flag();
            favMovie.finished = bean.finished;
            favMovie.ep = bean.getEp_state();
            MovieDataManager2.getInstance().saveFavorite(favMovie, false, false);
            exist = MovieDataManager2.getInstance().isInCollection(favMovie.movieId);

            if (exist) {
                //上报
                EventReporter.reportEightFields(tabName, "23", bean.getId(), bean.getTitle(), "20", scename, mlistId, tilte);
                // After a successful save, two preference flags are set and EVENT_SAVED_CHANGED is
                // posted on EventBus for listeners elsewhere.
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.KEY_SAVED_ITEM, true);

                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.KEY_SAVED_FAVORITE, true);

                EventBus.getDefault().post(PrefKeys.EVENT_SAVED_CHANGED);

                ToastUtils.showImageToast(StringResources.getInstance().getString(762), exist);
            } else {
                ToastUtils.showImageToast(StringResources.getInstance().getString(1403), exist);

                // 上报
                EventReporter.reportEightFields(tabName, "24", bean.getId(), bean.getTitle(), "20", scename, mlistId, tilte);
            }
            // Redrawing rebinds every card, which resets each favorite icon and tag from storage.
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }


    private void goShare(int tag, MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean) {
        ShareUtils.shareLink(context, StringResources.fromBytes(new byte[]{}, new byte[]{}), bean.getId(), bean.getTitle(), 3);
    }

    /**
     * 设置预告片预约状态
     */
    private void saveTrailer(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie, TextView textHit, ImageView imageHit) {
        try {
            FollowRecord followedMovie = new FollowRecord();
            followedMovie.videofrom = 0;
            followedMovie.movieId = movie.getId();
            followedMovie.postUrl = movie.getCover();
            followedMovie.title = movie.getTitle();
            MovieDataManager2.getInstance().toggleFollow(followedMovie);
            boolean flag = MovieDataManager2.getInstance().isFollowed(followedMovie.movieId);
            if (flag) {
                EventReporter.reportRecordExtended(12, movie.getId(), "", "", "", 3, "", "", "", "");

                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.KEY_SAVED_ITEM, true);
                EventBus.getDefault().post(PrefKeys.EVENT_SAVED_CHANGED);
            } else {
                EventReporter.reportRecordExtended(13, movie.getId(), "", "", "", 3, "", "", "", "");
            }

            setSubscribeType(movie, textHit, imageHit);
        } catch (Exception e) {
        }
    }

    private void setSubscribeType(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie, TextView textHit, ImageView imageHit) {
        boolean exist = MovieDataManager2.getInstance().isFollowed(movie.getId());
        textHit.setSelected(exist);
        if (exist) {
            textHit.setText(StringResources.getInstance().getString(471));
            textHit.setTextColor(ResourceUtil.getColor(R.color.aGM));
        } else {
            textHit.setText(StringResources.getInstance().getString(292));
            textHit.setTextColor(ResourceUtil.getColor(R.color.aDR));
        }
    }
}
