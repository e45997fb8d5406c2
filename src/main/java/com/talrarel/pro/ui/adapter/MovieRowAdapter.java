/*
 * Shows a flat list of movie entries in a RecyclerView as rows of up to three posters each. The
 * setDatas methods split the list into groups of three. When asked to, they first append a marker
 * entry with id "-100", which is drawn as a tile that opens TopicMovieActivity for the whole list.
 * onBindViewHolder passes each group to setHolder_SearHolder, which shows one slot per entry and
 * fills it through dealWithView1, dealWithView2 or dealWithView3; these repeat the same logic on
 * the three sets of holder views. The list-level fields stored by the seven-argument setDatas are
 * read later, at click time, by navigation and event reports. Taps on the favorite icon go through
 * saveFav, which writes through MovieDataManager2 and redraws every row.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ShareUtils;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Each adapter position is one row of up to three entries, not one movie, so positions and counts
 * below refer to rows.
 */
public class MovieRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows of one to three entries, built only by setDatas; every inner list except possibly the
     * last holds exactly three entries.
     */
    private List<List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>> mDatas;
    /**
     * Created on the first onCreateViewHolder call and reused for every later inflation.
     */
    private LayoutInflater inflater;
    /**
     * Used for resources and drawables, and as the starting point for every activity this adapter
     * launches.
     */
    private Activity context;
    /**
     * tilte, mlistId, videoType, scename and itemType stay null until the seven-argument setDatas
     * runs; click handlers read them when a tap happens, not when a row is bound.
     */
    private String tilte;
    private String mlistId;
    private String videoType;
    private String scename;
    private String itemType;
    /**
     * Read once in the constructor, so a later change in width does not resize columns until a new
     * adapter is built.
     */
    private final int screenWidth;
    /**
     * Passed unchanged into every EventReporter.report call and every TopicMovieActivity launch.
     */
    private String tabName;

    /**
     * Starts with no rows; nothing is shown until setDatas fills mDatas and the caller notifies
     * the adapter.
     */
    public MovieRowAdapter(Activity context, String tabName) {
        this.mDatas = new ArrayList<>();
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        // Returns the number of rows: 7 movies give 3 rows, and 9 movies with a marker appended
        // give 4.
        return mDatas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates MovieRowHolder, so this check passes for every
        // holder the adapter receives.
        if (holder instanceof MovieRowHolder) {
            setHolder_SearHolder((MovieRowHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default type, so all rows share one view type, which matches the single layout
        // inflated below.
        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily here; by this point the Activity given to the constructor
        // is available.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = null;

        // One layout holds all three slots of a row, whatever viewType is.
        view = inflater.inflate(R.layout.h20logging_magnify, parent, false);

        MovieRowHolder holder = new MovieRowHolder(view);
        return holder;
    }


    /**
     * Holds three parallel sets of views, one per column. Fields with no suffix belong to slot
     * one, fields ending in 2 to slot two and fields ending in 3 to slot three, matching
     * dealWithView1, dealWithView2 and dealWithView3.
     */
    private class MovieRowHolder extends RecyclerView.ViewHolder {
        RelativeLayout posterFrame;/*位置*/
        ImageView coverImage;/*封面*/
        TextView openCountText;
        TextView subLabel;
        TextView dubText;
        TextView titleText;
        LinearLayout ratingRow;
        TextView rateText;
        TextView epStateText;
        ThemeImageView notifyImage;
        TextView qualityBadge;

        RelativeLayout posterFrame2;/*位置*/
        ImageView coverImage2;/*封面*/
        TextView openCountText2;
        TextView subLabel2;
        TextView dubText2;
        TextView titleText2;
        LinearLayout ratingRow2;
        TextView rateText2;
        TextView epStateText2;
        ThemeImageView notifyImage2;
        TextView qualityBadge2;

        RelativeLayout posterFrame3;/*位置*/
        ImageView coverImage3;/*封面*/
        TextView openCountText3;
        TextView subLabel3;
        TextView dubText3;
        TextView titleText3;
        LinearLayout ratingRow3;
        TextView rateText3;
        TextView epStateText3;
        ThemeImageView notifyImage3;
        TextView qualityBadge3;
        RelativeLayout itemClickArea, itemClickArea2, itemClickArea3;
        RelativeLayout infoRow, rateRow, infoRow2, rateRow2, infoRow3, rateRow3;
        ThemeImageView favoriteToggle, favoriteToggle2, favoriteToggle3;

        public MovieRowHolder(View view) {
            super(view);
            /*1*/
            posterFrame = (RelativeLayout) view.findViewById(R.id.dLcr);
            coverImage = (ImageView) view.findViewById(R.id.dNZR);
            rateText = (TextView) view.findViewById(R.id.dcRc);
            openCountText = (TextView) view.findViewById(R.id.dnhN);
            titleText = (TextView) view.findViewById(R.id.dgjy);
            itemClickArea = (RelativeLayout) view.findViewById(R.id.dGaa);
            ratingRow = (LinearLayout) view.findViewById(R.id.dhzT);
            epStateText = (TextView) view.findViewById(R.id.dnyC);
            subLabel = (TextView) view.findViewById(R.id.deJy);
            qualityBadge = (TextView) view.findViewById(R.id.dMMw);
            infoRow = (RelativeLayout) view.findViewById(R.id.dApT);
            rateRow = (RelativeLayout) view.findViewById(R.id.dass);
            notifyImage = (ThemeImageView) view.findViewById(R.id.dDrl);
            dubText = (TextView) view.findViewById(R.id.dMLd);
            favoriteToggle = (ThemeImageView) view.findViewById(R.id.dncz);

            // Three equal columns share the screen width minus 180, and each poster keeps a
            // 112:160 ratio. For a width of 1080: (1080 - 180) / 3 = 300 wide, and 300 * 160 / 112
            // = 428 high after integer division.
            int columnWidth = (screenWidth - 180) / 3;
            int columnHeight = columnWidth * 160 / 112;
            ViewGroup.LayoutParams params = posterFrame.getLayoutParams();
            params.width = columnWidth;
            params.height = columnHeight;
            posterFrame.setLayoutParams(params);
            // The tappable area gets the same width as the poster and fills the row's height, so
            // the title under the poster is inside the click target.
            ViewGroup.LayoutParams params2 = itemClickArea.getLayoutParams();
            params2.width = columnWidth;
            params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemClickArea.setLayoutParams(params2);


            /*2*/
            posterFrame2 = (RelativeLayout) view.findViewById(R.id.diQk);
            coverImage2 = (ImageView) view.findViewById(R.id.dceq);
            rateText2 = (TextView) view.findViewById(R.id.ddGN);
            openCountText2 = (TextView) view.findViewById(R.id.dngX);
            titleText2 = (TextView) view.findViewById(R.id.dNvZ);
            itemClickArea2 = (RelativeLayout) view.findViewById(R.id.dbDE);
            ratingRow2 = (LinearLayout) view.findViewById(R.id.diYp);
            epStateText2 = (TextView) view.findViewById(R.id.dCQm);
            subLabel2 = (TextView) view.findViewById(R.id.dekY);
            qualityBadge2 = (TextView) view.findViewById(R.id.dcju);
            infoRow2 = (RelativeLayout) view.findViewById(R.id.dApy);
            rateRow2 = (RelativeLayout) view.findViewById(R.id.dHhS);
            notifyImage2 = (ThemeImageView) view.findViewById(R.id.dMIp);
            dubText2 = (TextView) view.findViewById(R.id.dMKW);
            favoriteToggle2 = (ThemeImageView) view.findViewById(R.id.dbaQ);

            // Slot two reuses the column size computed for slot one, so all three posters match.
            ViewGroup.LayoutParams params13 = posterFrame2.getLayoutParams();
            params13.width = columnWidth;
            params13.height = columnHeight;
            posterFrame2.setLayoutParams(params13);
            ViewGroup.LayoutParams params25 = itemClickArea2.getLayoutParams();
            params25.width = columnWidth;
            params25.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemClickArea2.setLayoutParams(params25);


            /*3*/
            posterFrame3 = (RelativeLayout) view.findViewById(R.id.diPf);
            coverImage3 = (ImageView) view.findViewById(R.id.dcDy);
            rateText3 = (TextView) view.findViewById(R.id.ddFB);
            openCountText3 = (TextView) view.findViewById(R.id.dnFc);
            titleText3 = (TextView) view.findViewById(R.id.dNuM);
            itemClickArea3 = (RelativeLayout) view.findViewById(R.id.dbea);
            ratingRow3 = (LinearLayout) view.findViewById(R.id.diyw);
            epStateText3 = (TextView) view.findViewById(R.id.dCQs);
            subLabel3 = (TextView) view.findViewById(R.id.delO);
            qualityBadge3 = (TextView) view.findViewById(R.id.dcJK);
            infoRow3 = (RelativeLayout) view.findViewById(R.id.dAqj);
            rateRow3 = (RelativeLayout) view.findViewById(R.id.dHHQ);
            notifyImage3 = (ThemeImageView) view.findViewById(R.id.dMjo);
            dubText3 = (TextView) view.findViewById(R.id.dMkg);
            favoriteToggle3 = (ThemeImageView) view.findViewById(R.id.dbAB);

            // Slot three gets the same poster size. Its click area wraps its content height, while
            // the first two slots use MATCH_PARENT.
            ViewGroup.LayoutParams params11 = posterFrame3.getLayoutParams();
            params11.width = columnWidth;
            params11.height = columnHeight;
            posterFrame3.setLayoutParams(params11);
            ViewGroup.LayoutParams params27 = itemClickArea3.getLayoutParams();
            params27.width = columnWidth;
            params27.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemClickArea3.setLayoutParams(params27);


            /*1*/
            subLabel.setText(ByteTextUtil.getInstance().getText(804));

            /*2*/
            subLabel2.setText(ByteTextUtil.getInstance().getText(804));

            /*3*/
            subLabel3.setText(ByteTextUtil.getInstance().getText(804));

            // The sub and dub labels get their text once, here. Binding then only changes
            // visibility, except that the marker path clears the dub text and a real entry with
            // dub "1" sets it again.
            dubText.setText(ByteTextUtil.getInstance().getText(796));
            dubText2.setText(ByteTextUtil.getInstance().getText(796));
            dubText3.setText(ByteTextUtil.getInstance().getText(796));
        }
    }

    /**
     * Hides all three slots first, because a recycled holder may still show slots from a fuller
     * row. Each slot that has an entry is then made visible again. For example, the last row of 7
     * movies holds one entry, so slots two and three stay GONE.
     */
    private void setHolder_SearHolder(MovieRowHolder holder, int position) {
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataBeans = mDatas.get(position);
        holder.itemClickArea.setVisibility(View.GONE);
        holder.itemClickArea2.setVisibility(View.GONE);
        holder.itemClickArea3.setVisibility(View.GONE);
        // Only indexes 0 to 2 are handled. setDatas never builds a row with more than three
        // entries.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i == 0) {
                holder.itemClickArea.setVisibility(View.VISIBLE);
                dealWithView1(holder, dataBeans.get(0));
            } else if (i == 1) {
                holder.itemClickArea2.setVisibility(View.VISIBLE);
                dealWithView2(holder, dataBeans.get(1));
            } else if (i == 2) {
                holder.itemClickArea3.setVisibility(View.VISIBLE);
                dealWithView3(holder, dataBeans.get(2));
            }
        }
    }


    /**
     * Fills slot one from a single entry. A marker entry (id "-100") gets the list-link tile; any
     * other entry is a real movie, which branches again on open_type. Holders are recycled, so
     * each branch sets the visibility and listeners of the views that the other branches change.
     */
    private void dealWithView1(MovieRowHolder holder, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean) {//吧数据放到view
        // TextUtils.equals is null-safe, so an entry with a null id is treated as a real movie,
        // not as the marker.
        boolean finalMovies20Bean = TextUtils.equals(movies20Bean.getId(), "-100");
        if (finalMovies20Bean) {
            holder.infoRow.setVisibility(View.GONE);
            holder.titleText.setText("");
            holder.rateText.setVisibility(View.GONE);
            holder.ratingRow.setVisibility(View.GONE);
            holder.openCountText.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.GONE);
            // The marker shows the notify image in place of the cover. Title and dub text are
            // blanked so text from an earlier bind does not remain.
            holder.notifyImage.setVisibility(View.VISIBLE);
            holder.dubText.setText("");
            holder.favoriteToggle.setVisibility(View.GONE);

            holder.notifyImage.setImageDrawable(AppCompatResources.
                    getDrawable(context, R.drawable.c4trousseau_notify));

            // Tapping anywhere in the marker slot opens the list-level topic screen with "1" as
            // its mode argument. ClickGuard.isFastClick drops taps that come too quickly after the
            // last one.
            holder.itemClickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick())
                        return;

                    TopicMovieActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            // Removes a marker listener that a recycled holder may still carry; otherwise tapping
            // a real entry's slot area would open the list instead.
            holder.itemClickArea.setOnClickListener(null);
            holder.favoriteToggle.setVisibility(View.VISIBLE);
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.notifyImage.setVisibility(View.GONE);
            holder.titleText.setText(movies20Bean.getTitle());
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);//ImageView 比例
            // The cover loads through the app's ImageLoader with y15corner_desc as the drawable
            // resource given alongside the URL.
            ImageLoader.loadImage(ResourceUtil.getContext(), holder.coverImage,
                    movies20Bean.getCover(), R.drawable.y15corner_desc);//加载封面

            // An entry with open_type "1" is shown as a group: the rating and favorite icon are
            // hidden, and the count label shows getCnts() followed by a space and text 740. A tap
            // on it opens TopicMovieActivity for that entry's own id and title with "7", not the
            // list-level fields.
            if (TextUtils.equals(movies20Bean.getOpen_type(), "1")) {
                holder.rateText.setVisibility(View.GONE);
                holder.favoriteToggle.setVisibility(View.GONE);
                holder.openCountText.setTextColor(context.getResources().getColor(R.color.ael));
                holder.openCountText.setBackground(context.getResources().getDrawable(R.drawable.q1open_path));
                holder.openCountText.setText(movies20Bean.getCnts() + " " + ByteTextUtil.getInstance().getText(740));
                holder.openCountText.setTypeface(Typeface.DEFAULT);
                // This handler does not go through ClickGuard, so every tap reports event "5" and
                // starts the topic screen.
                holder.coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.report(tabName, "6", movies20Bean.getId(), movies20Bean.getTitle(), "5", scename, mlistId, tilte);
                        TopicMovieActivity.startMyActivity(context, movies20Bean.getId() + "", movies20Bean.getTitle(),
                                ByteTextUtil.decode(new byte[]{}, new byte[]{}), itemType, "7", tabName);
                    }
                });
            } else {
                // The rating views are made visible before the empty check, so a recycled slot
                // that had them hidden shows them again when this entry has a rate.
                holder.rateText.setVisibility(View.VISIBLE);
                holder.ratingRow.setVisibility(View.VISIBLE);
                holder.rateRow.setVisibility(View.VISIBLE);
                // A null or empty rate hides the whole rating row. rateText still receives that
                // value just below.
                if (TextUtils.isEmpty(movies20Bean.getRate())) {
                    holder.ratingRow.setVisibility(View.GONE);
                } else {
                    // A one-character rate gets ".0" appended: "8" becomes "8.0", while "7.5" is
                    // left alone. The bean itself is changed, so the next bind sees three
                    // characters and does not pad again.
                    if (movies20Bean.getRate().length() == 1) {
                        movies20Bean.setRate(movies20Bean.getRate() + ".0");
                    }
                }
                holder.rateText.setText(movies20Bean.getRate());
                holder.infoRow.setVisibility(View.VISIBLE);
                // When new_flag is "1", the episode state is prefixed with text 444 and a space
                // and drawn in color adI. Any other value, including null, shows the plain episode
                // state in color aFm.
                if (TextUtils.equals(movies20Bean.getNew_flag(), "1")) {
                    holder.epStateText.setText(ByteTextUtil.getInstance().getText(444) + " " + movies20Bean.getEp_state());
                    holder.epStateText.setTextColor(ResourceUtil.getColor(R.color.adI));
                } else {
                    holder.epStateText.setText(movies20Bean.getEp_state());
                    holder.epStateText.setTextColor(ResourceUtil.getColor(R.color.aFm));
                }

                // Only the visibility of the sub label changes here; its text was fixed when the
                // holder was built.
                if (TextUtils.equals(movies20Bean.getSub(), "1")) {//sub
                    holder.subLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.subLabel.setVisibility(View.GONE);
                }
                String pillText = "";//默认空
                // pillText is non-empty only when dub is "1" and text 796 is non-empty. In every
                // other case the label takes the INVISIBLE branch below.
                if (TextUtils.equals(movies20Bean.getDub(), "1")) {//dub
                    pillText = ByteTextUtil.getInstance().getText(796);
                }
                if (TextUtils.isEmpty(pillText)) {
                    holder.dubText.setVisibility(View.INVISIBLE);//隐藏但保留占位
                } else {
                    holder.dubText.setVisibility(View.VISIBLE);
                    holder.dubText.setText(pillText);
                }
                // The first matching condition picks the badge, in this order: a quality match,
                // then finished "0", then age_flag "1"; with none of them the badge is hidden. For
                // example, an entry with finished "0" and age_flag "1" shows the text 1395 badge.
                if (TextUtils.equals(movies20Bean.getQuality(), ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                    holder.qualityBadge.setText(ByteTextUtil.getInstance().getText(983));
                    holder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                    holder.qualityBadge.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(movies20Bean.finished) && TextUtils.equals(movies20Bean.finished, "0")) {
                    holder.qualityBadge.setText(ByteTextUtil.getInstance().getText(1395));
                    holder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                    holder.qualityBadge.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(movies20Bean.getAge_flag(), "1")) {
                    holder.qualityBadge.setText(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                    holder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                    holder.qualityBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.qualityBadge.setVisibility(View.GONE);
                }
                // The favorite state is looked up by the plain entry id. The tag records what the
                // icon now shows (1 favorited, 2 not), and the favorite click handler reads it
                // back.
                if (MovieDataManager2.getInstance().isFavorite(movies20Bean.getId())) {
                    holder.favoriteToggle.setMyImageDrawable(249); // favorited
                    holder.favoriteToggle.setTag(1);
                } else {
                    holder.favoriteToggle.setMyImageDrawable(248); // not favorited
                    holder.favoriteToggle.setTag(2);
                }

                // A cover tap on a normal entry reports event "20" and opens the player for this
                // entry's id and title through ActivityNavigator.startPlayerAndFinish; the fixed
                // numbers and flags are passed unchanged.
                holder.coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick())
                            return;
                        EventReporter.report(tabName, "6", movies20Bean.getId(), movies20Bean.getTitle(), "20", scename, mlistId, tilte);
                        ActivityNavigator.startPlayerAndFinish(context, movies20Bean.getId() + "", "",
                                "", 9, 1, movies20Bean.getTitle(),
                                5, "", "", false);
                    }
                });
                // The tag is read when the tap happens, so saveFav receives the state set by the
                // most recent bind. Both branches above set an Integer tag before this listener
                // exists, so the int cast has a value to unbox.
                holder.favoriteToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveFav((int) holder.favoriteToggle.getTag(), movies20Bean);
                    }
                });
            }
        }
    }

    /**
     * Same steps as dealWithView1, applied to the slot-two views; any change to one of the three
     * methods needs the same change in the other two to keep the columns consistent.
     */
    private void dealWithView2(MovieRowHolder holder, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean) {//吧数据放到view
        boolean itemFinalMovies20Bean = false;
        // The null-safe comparison means only an id of exactly "-100" selects the marker path.
        itemFinalMovies20Bean = TextUtils.equals(movies20Bean.getId(), "-100");
        if (itemFinalMovies20Bean) {
            holder.infoRow2.setVisibility(View.GONE);
            holder.titleText2.setText("");
            holder.rateText2.setVisibility(View.GONE);
            holder.ratingRow2.setVisibility(View.GONE);
            holder.openCountText2.setVisibility(View.GONE);
            holder.coverImage2.setVisibility(View.GONE);
            holder.notifyImage2.setVisibility(View.VISIBLE);
            holder.dubText2.setText("");
            holder.favoriteToggle2.setVisibility(View.GONE);

            holder.notifyImage2.setImageDrawable(AppCompatResources.
                    getDrawable(context, R.drawable.c4trousseau_notify));
            holder.itemClickArea2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick())
                        return;
                    TopicMovieActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            // Clears a marker listener left on slot two by an earlier bind of this holder.
            holder.itemClickArea2.setOnClickListener(null);
            holder.favoriteToggle2.setVisibility(View.VISIBLE);
            holder.coverImage2.setVisibility(View.VISIBLE);
            holder.notifyImage2.setVisibility(View.GONE);
            holder.titleText2.setText(movies20Bean.getTitle());
            holder.coverImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);//ImageView 比例
            ImageLoader.loadImage(ResourceUtil.getContext(), holder.coverImage2,
                    movies20Bean.getCover(), R.drawable.y15corner_desc);//加载封面

            if (TextUtils.equals(movies20Bean.getOpen_type(), "1")) {
                holder.rateText2.setVisibility(View.GONE);
                holder.favoriteToggle2.setVisibility(View.GONE);
                holder.openCountText2.setTextColor(context.getResources().getColor(R.color.ael));
                holder.openCountText2.setBackground(context.getResources().getDrawable(R.drawable.q1open_path));
                holder.openCountText2.setText(movies20Bean.getCnts() + " " + ByteTextUtil.getInstance().getText(740));
                holder.openCountText2.setTypeface(Typeface.DEFAULT);
                holder.coverImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.report(tabName, "6", movies20Bean.getId(), movies20Bean.getTitle(), "5", scename, mlistId, tilte);
                        TopicMovieActivity.startMyActivity(context, movies20Bean.getId() + "", movies20Bean.getTitle(),
                                ByteTextUtil.decode(new byte[]{}, new byte[]{}), itemType, "7", tabName);
                    }
                });
            } else {
                holder.rateText2.setVisibility(View.VISIBLE);
                holder.ratingRow2.setVisibility(View.VISIBLE);
                holder.rateRow2.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(movies20Bean.getRate())) {
                    holder.ratingRow2.setVisibility(View.GONE);
                } else {
                    // Pads a one-digit rate such as "6" to "6.0" and stores it back on the bean,
                    // as in slot one.
                    if (movies20Bean.getRate().length() == 1) {
                        movies20Bean.setRate(movies20Bean.getRate() + ".0");
                    }
                }
                holder.rateText2.setText(movies20Bean.getRate());
                holder.infoRow2.setVisibility(View.VISIBLE);
                if (TextUtils.equals(movies20Bean.getNew_flag(), "1")) {
                    holder.epStateText2.setText(ByteTextUtil.getInstance().getText(444) + " " + movies20Bean.getEp_state());
                    holder.epStateText2.setTextColor(ResourceUtil.getColor(R.color.adI));
                } else {
                    holder.epStateText2.setText(movies20Bean.getEp_state());
                    holder.epStateText2.setTextColor(ResourceUtil.getColor(R.color.aFm));
                }

                if (TextUtils.equals(movies20Bean.getSub(), "1")) {//sub
                    holder.subLabel2.setVisibility(View.VISIBLE);
                } else {
                    holder.subLabel2.setVisibility(View.GONE);
                }
                String pillText = "";//默认空
                if (TextUtils.equals(movies20Bean.getDub(), "1")) {//dub
                    pillText = ByteTextUtil.getInstance().getText(796);
                }
                if (TextUtils.isEmpty(pillText)) {
                    holder.dubText2.setVisibility(View.INVISIBLE);//隐藏但保留占位
                } else {
                    holder.dubText2.setVisibility(View.VISIBLE);
                    holder.dubText2.setText(pillText);
                }
                // Same badge order as slot one: quality, then finished "0", then age_flag "1",
                // otherwise hidden.
                if (TextUtils.equals(movies20Bean.getQuality(), ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                    holder.qualityBadge2.setText(ByteTextUtil.getInstance().getText(983));
                    holder.qualityBadge2.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                    holder.qualityBadge2.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(movies20Bean.finished) && TextUtils.equals(movies20Bean.finished, "0")) {
                    holder.qualityBadge2.setText(ByteTextUtil.getInstance().getText(1395));
                    holder.qualityBadge2.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                    holder.qualityBadge2.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(movies20Bean.getAge_flag(), "1")) {
                    holder.qualityBadge2.setText(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                    holder.qualityBadge2.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                    holder.qualityBadge2.setVisibility(View.VISIBLE);
                } else {
                    holder.qualityBadge2.setVisibility(View.GONE);
                }
                // The tag set here (1 or 2) becomes the flag that saveFav compares with the stored
                // state.
                if (MovieDataManager2.getInstance().isFavorite(movies20Bean.getId())) {
                    holder.favoriteToggle2.setMyImageDrawable(249); // favorited
                    holder.favoriteToggle2.setTag(1);
                } else {
                    holder.favoriteToggle2.setMyImageDrawable(248); // not favorited
                    holder.favoriteToggle2.setTag(2);
                }


                holder.coverImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick())
                            return;
                        EventReporter.report(tabName, "6", movies20Bean.getId(), movies20Bean.getTitle(), "20", scename, mlistId, tilte);
                        ActivityNavigator.startPlayerAndFinish(context, movies20Bean.getId() + "", "",
                                "", 9, 1, movies20Bean.getTitle(),
                                5, "", "", false);
                    }
                });
                holder.favoriteToggle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveFav((int) holder.favoriteToggle2.getTag(), movies20Bean);
                    }
                });
            }
        }
    }


    /**
     * Same steps as dealWithView1, applied to the slot-three views. The visibility calls come in a
     * slightly different order, but each path ends with the same views shown and hidden.
     */
    private void dealWithView3(MovieRowHolder holder, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean) {//吧数据放到view
        boolean itemFinalMovies20Bean = false;
        itemFinalMovies20Bean = TextUtils.equals(movies20Bean.getId(), "-100");
        if (itemFinalMovies20Bean) {
            holder.infoRow3.setVisibility(View.GONE);
            holder.titleText3.setText("");
            holder.rateText3.setVisibility(View.GONE);
            holder.ratingRow3.setVisibility(View.GONE);
            holder.openCountText3.setVisibility(View.GONE);
            holder.coverImage3.setVisibility(View.GONE);
            holder.dubText3.setText("");
            holder.favoriteToggle3.setVisibility(View.GONE);
            holder.notifyImage3.setVisibility(View.VISIBLE);
            holder.notifyImage3.setImageDrawable(AppCompatResources.
                    getDrawable(context, R.drawable.c4trousseau_notify));
            holder.itemClickArea3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick())
                        return;
                    TopicMovieActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            // Clears a marker listener left on slot three by an earlier bind of this holder.
            holder.itemClickArea3.setOnClickListener(null);
            holder.favoriteToggle3.setVisibility(View.VISIBLE);
            holder.coverImage3.setVisibility(View.VISIBLE);
            holder.notifyImage3.setVisibility(View.GONE);
            holder.titleText3.setText(movies20Bean.getTitle());
            holder.coverImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);//ImageView 比例
            ImageLoader.loadImage(ResourceUtil.getContext(), holder.coverImage3,
                    movies20Bean.getCover(), R.drawable.y15corner_desc);//加载封面

            if (TextUtils.equals(movies20Bean.getOpen_type(), "1")) {
                holder.rateText3.setVisibility(View.GONE);
                holder.favoriteToggle3.setVisibility(View.GONE);
                holder.openCountText3.setTextColor(context.getResources().getColor(R.color.ael));
                holder.openCountText3.setBackground(context.getResources().getDrawable(R.drawable.q1open_path));
                holder.openCountText3.setText(movies20Bean.getCnts() + " " + ByteTextUtil.getInstance().getText(740));
                holder.openCountText3.setTypeface(Typeface.DEFAULT);
                holder.coverImage3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.report(tabName, "6", movies20Bean.getId(), movies20Bean.getTitle(), "5", scename, mlistId, tilte);
                        TopicMovieActivity.startMyActivity(context, movies20Bean.getId() + "", movies20Bean.getTitle(),
                                ByteTextUtil.decode(new byte[]{}, new byte[]{}), itemType, "7", tabName);
                    }
                });
            } else {
                // The rating row is shown before the empty-rate check, which may hide it again.
                holder.ratingRow3.setVisibility(View.VISIBLE);
                holder.rateRow3.setVisibility(View.VISIBLE);
                holder.rateText3.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(movies20Bean.getRate())) {
                    holder.ratingRow3.setVisibility(View.GONE);
                } else {
                    if (movies20Bean.getRate().length() == 1) {
                        movies20Bean.setRate(movies20Bean.getRate() + ".0");
                    }
                }
                holder.rateText3.setText(movies20Bean.getRate());
                holder.infoRow3.setVisibility(View.VISIBLE);
                if (TextUtils.equals(movies20Bean.getNew_flag(), "1")) {
                    holder.epStateText3.setText(ByteTextUtil.getInstance().getText(444) + " " + movies20Bean.getEp_state());
                    holder.epStateText3.setTextColor(ResourceUtil.getColor(R.color.adI));
                } else {
                    holder.epStateText3.setText(movies20Bean.getEp_state());
                    holder.epStateText3.setTextColor(ResourceUtil.getColor(R.color.aFm));
                }

                if (TextUtils.equals(movies20Bean.getSub(), "1")) {//sub
                    holder.subLabel3.setVisibility(View.VISIBLE);
                } else {
                    holder.subLabel3.setVisibility(View.GONE);
                }
                String pillText = "";//默认空
                if (TextUtils.equals(movies20Bean.getDub(), "1")) {//dub
                    pillText = ByteTextUtil.getInstance().getText(796);
                }
                if (TextUtils.isEmpty(pillText)) {
                    holder.dubText3.setVisibility(View.INVISIBLE);//隐藏但保留占位
                } else {
                    holder.dubText3.setVisibility(View.VISIBLE);
                    holder.dubText3.setText(pillText);
                }
                // Same badge order as the other slots: quality, then finished "0", then age_flag
                // "1", otherwise hidden.
                if (TextUtils.equals(movies20Bean.getQuality(), ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                    holder.qualityBadge3.setText(ByteTextUtil.getInstance().getText(983));
                    holder.qualityBadge3.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                    holder.qualityBadge3.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(movies20Bean.finished) && TextUtils.equals(movies20Bean.finished, "0")) {
                    holder.qualityBadge3.setText(ByteTextUtil.getInstance().getText(1395));
                    holder.qualityBadge3.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                    holder.qualityBadge3.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(movies20Bean.getAge_flag(), "1")) {
                    holder.qualityBadge3.setText(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                    holder.qualityBadge3.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                    holder.qualityBadge3.setVisibility(View.VISIBLE);
                } else {
                    holder.qualityBadge3.setVisibility(View.GONE);
                }
                // The favorite icon and its tag are set from the store on every bind, so they
                // follow changes made through saveFav after notifyDataSetChanged.
                if (MovieDataManager2.getInstance().isFavorite(movies20Bean.getId())) {
                    holder.favoriteToggle3.setMyImageDrawable(249); // favorited
                    holder.favoriteToggle3.setTag(1);
                } else {
                    holder.favoriteToggle3.setMyImageDrawable(248); // not favorited
                    holder.favoriteToggle3.setTag(2);
                }

                holder.coverImage3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick())
                            return;
                        EventReporter.report(tabName, "6", movies20Bean.getId(), movies20Bean.getTitle(), "20", scename, mlistId, tilte);
                        ActivityNavigator.startPlayerAndFinish(context, movies20Bean.getId() + "", "",
                                "", 9, 1, movies20Bean.getTitle(),
                                5, "", "", false);
                    }
                });
                holder.favoriteToggle3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveFav((int) holder.favoriteToggle3.getTag(), movies20Bean);
                    }
                });
            }
        }
    }

    /**
     * Appends rows without clearing existing ones; the seven-argument overload clears first. A
     * null or empty list leaves mDatas unchanged. This method does not notify the adapter, so the
     * RecyclerView shows new rows only after the caller sends a notify call.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> thisMovieDatas, boolean isSame) {
        if (thisMovieDatas != null && thisMovieDatas.size() > 0) {
            // The marker is added only when isSame is true, the list has more than 4 entries and
            // its last entry is not already a marker, so calling again with the same list adds no
            // second marker. The add happens on the caller's own list object, and an unmodifiable
            // list would throw here.
            if (isSame && thisMovieDatas.size() > 4 && !TextUtils.equals(thisMovieDatas.get(thisMovieDatas.size() - 1).getId(), "-100")) {
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean tempNullDataBean = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                tempNullDataBean.setId("-100");
                thisMovieDatas.add(tempNullDataBean);
            }
            // 以三个为一行进行分行
            List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> subMovies = null;
            for (int i = 0; i < thisMovieDatas.size(); i++) {
                // Each index divisible by 3 starts a new row. With 8 entries the rows hold indexes
                // 0-2, 3-5 and 6-7, so with a marker appended to 7 movies, the marker sits in slot
                // two of the last row. Index 0 always starts a row, so subMovies is non-null
                // before the first add.
                if (i % 3 == 0) {
                    subMovies = new ArrayList<>();
                    mDatas.add(subMovies);
                }
                subMovies.add(thisMovieDatas.get(i));
            }
        }
    }

    /**
     * Replaces all rows and stores the list-level values that later taps and reports use. The
     * metadata is stored before rows are rebuilt; handlers from earlier binds will also see the
     * new values, because they read the fields when tapped.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> thisMovieDatas,
                         boolean isSame, String tilte, String mlistId, String videoType, String itemType, String scename) {
        mDatas.clear();
        this.tilte = tilte;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.scename = scename;
        this.itemType = itemType;
        setDatas(thisMovieDatas, isSame);
    }


    /**
     * Shares the entry's id and title through ShareUtils.shareLink with share type 3; the position
     * argument is not read.
     */
    private void goShare(int position, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean) {
        ShareUtils.shareLink(context, ByteTextUtil.decode(new byte[]{}, new byte[]{}), movies20Bean.getId(), movies20Bean.getTitle(), 3);
    }


    /**
     * flag is the icon tag from the last bind: 1 means the icon showed favorited, 2 means it did
     * not. If the store already disagrees with the icon, the method only redraws, shows a toast
     * and reports, without writing. Otherwise it saves a FavoriteMovie and reads the store again
     * to choose the toast and event.
     */
    private void saveFav(int flag, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies) {
        // Any exception inside is caught and dropped, so a failure ends the method with no toast
        // and no redraw.
        try {
            // The key is the entry id, then the decoded value, then "3". It matches movie.movieId
            // built below, because videofrom is 3 and concatenating the int yields "3".
            boolean saved = MovieDataManager2.getInstance().isFavorite(movies.getId() + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + "3");
            // Example: flag 2 with saved true means the icon showed not favorited while the store
            // already holds the movie. Nothing is written; the icon is redrawn to match and event
            // "23" is reported.
            if (saved && flag == 2) {
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(762), saved);//favorited
                notifyDataSetChanged();
                EventReporter.report(tabName, "23", movies.getId(), movies.getTitle(), "20", scename, mlistId, tilte);
                return;
            } else if (!saved && flag == 1) {
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(1403), saved);//unFavorite
                notifyDataSetChanged();
                EventReporter.report(tabName, "24", movies.getId(), movies.getTitle(), "20", scename, mlistId, tilte);
                return;
            }

            // Copies the fields the favorites store keeps, from the cover URL to the episode
            // state, so the stored record can be shown without the original bean.
            FavoriteMovie movie = new FavoriteMovie();
            movie.videofrom = 3;
            movie.movieId = movies.getId() + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + movie.videofrom;


            movie.postUrl = movies.getCover();
            movie.title = movies.getTitle();
            movie.sub = movies.getSub();
            movie.dub = movies.getDub();
            movie.quality = movies.getQuality();
            movie.age = movies.getAge_flag();
            movie.finished = movies.finished;
            movie.ep = movies.getEp_state();
            // Both boolean arguments are passed as false. The outcome is read back from the store
            // just after this call, not assumed.
            MovieDataManager2.getInstance().saveFavorite(movie, false, false);
            saved = MovieDataManager2.getInstance().isFavorite(movie.movieId);
            if (saved) {//之前不在，操作保存后存在了
                // Only a save that leaves the movie stored sets both preference flags and posts
                // EVENT_FAVORITE_CHANGED on the app's EventBus; the not-stored branch posts
                // nothing.
                PreferenceUtils.putBoolean(ResourceUtil.getContext(), PrefKeys.KEY_FAVORITE_ADDED, true);
                PreferenceUtils.putBoolean(ResourceUtil.getContext(), PrefKeys.KEY_FAVORITE_ADDED_TIP, true);
                EventBus.getInstance().post(PrefKeys.EVENT_FAVORITE_CHANGED);
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(762), saved);//favorited
                EventReporter.report(tabName, "23", movies.getId(), movies.getTitle(), "20", scename, mlistId, tilte);
            } else {//没存在
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getText(1403), saved);//unFavorite
                EventReporter.report(tabName, "24", movies.getId(), movies.getTitle(), "20", scename, mlistId, tilte);
            }
            // Redraws every row so each slot's icon and tag are read again from the store,
            // including other slots that show the same movie id.
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

}
