/*
 * Shows a flat list of show items as a grid of rows, with three items to a row. setDatas cuts the
 * list into sublists of up to three, and each sublist becomes one adapter position bound to a
 * RowHolder with three fixed column slots. For each slot, binding fills in the cover, rating,
 * episode state, labels, a badge and the favourite icon, and sets three click handlers. The cover
 * opens the player, the detail text goes to the registered listener, and the favourite button
 * calls saveFav with the state stored on the button's tag. setDatas only rebuilds mDatas, so the
 * caller must refresh the RecyclerView after calling it.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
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
import com.talrarel.pro.data.bean.ShowPage;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventBus;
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

/**
 * Adapter positions count rows, not items: with 7 items, getItemCount returns 3 and position 2
 * holds only the seventh item.
 */
public class ShowGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Each inner list is one row of 1 to 3 items, in the order setDatas received them; it holds no
     * empty rows.
     */
    private List<List<ShowPage.ShowItem>> mDatas = new ArrayList<>();
    /**
     * May stay null, in which case taps on a slot's detail text do nothing.
     */
    private HomeAdapter.OnHomeClickListener lister;

    /**
     * Created on the first onCreateViewHolder call and reused for every later inflation.
     */
    private LayoutInflater inflater;

    /**
     * Read once from ScreenUtil.getScreenWidth when the adapter is built.
     */
    private final int screenWidth;

    /**
     * The context is kept for inflating rows, starting the player and sharing, so it has to
     * outlive the adapter.
     */
    public ShowGridAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Holds three parallel sets of the same sixteen views; the suffix 1, 2 or 3 is the column, and
     * the dealWithView method with the matching number binds that column.
     */
    private class RowHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomBar1;
        RelativeLayout coverFrame1;
        ImageView coverImage1;
        TextView rateText1;
        TextView extraText1;
        TextView titleText1;
        RelativeLayout infoFrame1;
        LinearLayout rateRow1;
        TextView epStateText1;
        TextView subLabel1;
        TextView qualityBadge1;
        RelativeLayout newFlagFrame1;
        ThemeImageView actionButton1;
        TextView detailText1;
        TextView dubText1;
        ThemeImageView favButton1;

        LinearLayout bottomBar2;
        RelativeLayout coverFrame2;
        ImageView coverImage2;
        TextView rateText2;
        TextView extraText2;
        TextView titleText2;
        RelativeLayout infoFrame2;
        LinearLayout rateRow2;
        TextView epStateText2;
        TextView subLabel2;
        TextView qualityBadge2;
        RelativeLayout newFlagFrame2;
        ThemeImageView actionButton2;
        TextView detailText2;
        TextView dubText2;
        ThemeImageView favButton2;

        LinearLayout bottomBar3;
        RelativeLayout coverFrame3;
        ImageView coverImage3;
        TextView rateText3;
        TextView extraText3;
        TextView titleText3;
        RelativeLayout infoFrame3;
        LinearLayout rateRow3;
        TextView epStateText3;
        TextView subLabel3;
        TextView qualityBadge3;
        RelativeLayout newFlagFrame3;
        ThemeImageView actionButton3;
        TextView detailText3;
        TextView dubText3;
        ThemeImageView favButton3;

        /**
         * Looks up every view once, sizes the frames for each column and sets the labels that
         * never vary by item, so binding only has to write per-item content.
         */
        public RowHolder(View itemView) {
            super(itemView);

            // Views of the first column; the layout must contain every one of these ids, because
            // the frame lookups are used right away without a null check.
            bottomBar1 = (LinearLayout) itemView.findViewById(R.id.dmEJ);
            coverFrame1 = (RelativeLayout) itemView.findViewById(R.id.dLcr);
            coverImage1 = (ImageView) itemView.findViewById(R.id.dNZR);
            rateText1 = (TextView) itemView.findViewById(R.id.dcRc);
            extraText1 = (TextView) itemView.findViewById(R.id.dnhN);
            titleText1 = (TextView) itemView.findViewById(R.id.dgjy);
            infoFrame1 = (RelativeLayout) itemView.findViewById(R.id.dGaa);
            rateRow1 = (LinearLayout) itemView.findViewById(R.id.dhzT);
            epStateText1 = (TextView) itemView.findViewById(R.id.dnyC);
            subLabel1 = (TextView) itemView.findViewById(R.id.deJy);
            qualityBadge1 = (TextView) itemView.findViewById(R.id.dMMw);
            newFlagFrame1 = (RelativeLayout) itemView.findViewById(R.id.dApT);
            actionButton1 = (ThemeImageView) itemView.findViewById(R.id.dDrl);
            detailText1 = (TextView) itemView.findViewById(R.id.dbNb);
            dubText1 = (TextView) itemView.findViewById(R.id.dMLd);
            favButton1 = (ThemeImageView) itemView.findViewById(R.id.dncz);

            // The cover frame takes the width and height held by the ScreenUtil instance, so all
            // covers in the grid share one size whatever the image loaded into them.
            ViewGroup.LayoutParams coverFrame1Params = coverFrame1.getLayoutParams();
            coverFrame1Params.width = ScreenUtil.getInstance().width;
            coverFrame1Params.height = ScreenUtil.getInstance().height;
            coverFrame1.setLayoutParams(coverFrame1Params);

            // The info frame matches the cover width but wraps its height, so a long title grows
            // the frame downward instead of being clipped.
            ViewGroup.LayoutParams infoFrame1Params = infoFrame1.getLayoutParams();
            infoFrame1Params.width = ScreenUtil.getInstance().width;
            infoFrame1Params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoFrame1.setLayoutParams(infoFrame1Params);

            ViewGroup.LayoutParams bottomBarParams1 = bottomBar1.getLayoutParams();
            bottomBarParams1.width = ScreenUtil.getInstance().width;
            bottomBarParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomBar1.setLayoutParams(bottomBarParams1);

            // Views of the second column, looked up and sized in the same way as the first.
            bottomBar2 = (LinearLayout) itemView.findViewById(R.id.dfmz);
            coverFrame2 = (RelativeLayout) itemView.findViewById(R.id.diQk);
            coverImage2 = (ImageView) itemView.findViewById(R.id.dceq);
            rateText2 = (TextView) itemView.findViewById(R.id.ddGN);
            extraText2 = (TextView) itemView.findViewById(R.id.dngX);
            titleText2 = (TextView) itemView.findViewById(R.id.dNvZ);
            infoFrame2 = (RelativeLayout) itemView.findViewById(R.id.dbDE);
            rateRow2 = (LinearLayout) itemView.findViewById(R.id.diYp);
            epStateText2 = (TextView) itemView.findViewById(R.id.dCQm);
            subLabel2 = (TextView) itemView.findViewById(R.id.dekY);
            qualityBadge2 = (TextView) itemView.findViewById(R.id.dcju);
            newFlagFrame2 = (RelativeLayout) itemView.findViewById(R.id.dApy);
            actionButton2 = (ThemeImageView) itemView.findViewById(R.id.dMIp);
            detailText2 = (TextView) itemView.findViewById(R.id.dFqM);
            dubText2 = (TextView) itemView.findViewById(R.id.dMKW);
            favButton2 = (ThemeImageView) itemView.findViewById(R.id.dbaQ);

            ViewGroup.LayoutParams coverFrame2Params = coverFrame2.getLayoutParams();
            coverFrame2Params.width = ScreenUtil.getInstance().width;
            coverFrame2Params.height = ScreenUtil.getInstance().height;
            coverFrame2.setLayoutParams(coverFrame2Params);

            ViewGroup.LayoutParams infoFrame2Params = infoFrame2.getLayoutParams();
            infoFrame2Params.width = ScreenUtil.getInstance().width;
            infoFrame2Params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoFrame2.setLayoutParams(infoFrame2Params);

            ViewGroup.LayoutParams bottomBarParams2 = bottomBar2.getLayoutParams();
            bottomBarParams2.width = ScreenUtil.getInstance().width;
            bottomBarParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomBar1.setLayoutParams(bottomBarParams2);


            // Views of the third column, looked up and sized in the same way.
            bottomBar3 = (LinearLayout) itemView.findViewById(R.id.dfna);
            coverFrame3 = (RelativeLayout) itemView.findViewById(R.id.diPf);
            coverImage3 = (ImageView) itemView.findViewById(R.id.dcDy);
            rateText3 = (TextView) itemView.findViewById(R.id.ddFB);
            extraText3 = (TextView) itemView.findViewById(R.id.dnFc);
            titleText3 = (TextView) itemView.findViewById(R.id.dNuM);
            infoFrame3 = (RelativeLayout) itemView.findViewById(R.id.dbea);
            rateRow3 = (LinearLayout) itemView.findViewById(R.id.diyw);
            epStateText3 = (TextView) itemView.findViewById(R.id.dCQs);
            subLabel3 = (TextView) itemView.findViewById(R.id.delO);
            qualityBadge3 = (TextView) itemView.findViewById(R.id.dcJK);
            newFlagFrame3 = (RelativeLayout) itemView.findViewById(R.id.dAqj);
            actionButton3 = (ThemeImageView) itemView.findViewById(R.id.dMjo);
            detailText3 = (TextView) itemView.findViewById(R.id.dFQc);
            dubText3 = (TextView) itemView.findViewById(R.id.dMkg);
            favButton3 = (ThemeImageView) itemView.findViewById(R.id.dbAB);

            ViewGroup.LayoutParams coverFrame3Params = coverFrame3.getLayoutParams();
            coverFrame3Params.width = ScreenUtil.getInstance().width;
            coverFrame3Params.height = ScreenUtil.getInstance().height;
            coverFrame3.setLayoutParams(coverFrame3Params);

            ViewGroup.LayoutParams infoFrame3Params = infoFrame3.getLayoutParams();
            infoFrame3Params.width = ScreenUtil.getInstance().width;
            infoFrame3Params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoFrame3.setLayoutParams(infoFrame3Params);

            ViewGroup.LayoutParams bottomBarParams3 = bottomBar3.getLayoutParams();
            bottomBarParams3.width = ScreenUtil.getInstance().width;
            bottomBarParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomBar1.setLayoutParams(bottomBarParams3);

            // Every column gets the same resource strings 804 and 796 here; binding later changes
            // only their visibility, and the dub text is rewritten with the same string 796.
            subLabel1.setText(StringResources.getInstance().getString(804));
            dubText1.setText(StringResources.getInstance().getString(796));
            subLabel2.setText(StringResources.getInstance().getString(804));
            dubText2.setText(StringResources.getInstance().getString(796));
            subLabel3.setText(StringResources.getInstance().getString(804));
            dubText3.setText(StringResources.getInstance().getString(796));

            // The detail text uses string 137 in all three columns and later serves as the tap
            // target for the listener.
            detailText1.setText(StringResources.getInstance().getString(137));
            detailText2.setText(StringResources.getInstance().getString(137));
            detailText3.setText(StringResources.getInstance().getString(137));
        }
    }


    /**
     * Passes the item's id and title, together with the value 3, to ShareUtils.shareLink using the
     * adapter's context.
     */
    private void goShare(final int flag, final ShowPage.ShowItem item) {
        ShareUtils.shareLink(context, StringResources.decode(new byte[]{}, new byte[]{}), item.getId(), item.getTitle(), 3);
    }


    /**
     * flag is the tag from the favourite button: 1 if the item was already a favourite when the
     * slot was bound, 2 if it was not. The method checks the current state again before writing
     * anything.
     */
    private void saveFav(int flag, ShowPage.ShowItem item) {
        try {
            // The lookup key is the item id, the decoded string and "3" joined together, the same
            // form saved as movieId below.
            boolean isInCollection = MovieDataManager2.getInstance().isInCollection(item.getId() + StringResources.decode(new byte[]{}, new byte[]{}) + "3");

            // Two cases end early with only a toast and a refresh: flag 2 when the key is already
            // stored (toast 762 with true), and flag 1 when it is no longer stored (toast 1403
            // with false). In both, the tag was out of date, and rebinding fixes the icon.
            if (isInCollection) {
                if (flag == 2) {
                    ToastUtils.showImageToast(StringResources.getInstance().getString(762), isInCollection);
                    notifyDataSetChanged();
                    return;
                }
            } else {
                if (flag == 1) {
                    ToastUtils.showImageToast(StringResources.getInstance().getString(1403), isInCollection);
                    notifyDataSetChanged();
                    return;
                }
            }

            // In the other two cases (flag 1 with the key present, flag 2 with it absent), the
            // item's display fields are copied into a new FavoriteMovie with videofrom set to 3.
            FavoriteMovie favoriteMovie = new FavoriteMovie();
            favoriteMovie.videofrom = 3;
            // Built from videofrom, so the key always ends in "3" and matches the key checked at
            // the top of the method.
            favoriteMovie.movieId = item.getId() + StringResources.decode(new byte[]{}, new byte[]{}) + favoriteMovie.videofrom;
            favoriteMovie.postUrl = item.getCover();
            favoriteMovie.title = item.getTitle();
            favoriteMovie.sub = item.getSub();
            favoriteMovie.dub = item.getDub();
            favoriteMovie.quality = item.getQuality();
            favoriteMovie.age = item.getAge_flag();
            favoriteMovie.finished = item.finished;
            favoriteMovie.ep = item.getEp_state();

            // Stores the record with both boolean options false, then checks the result by
            // querying the collection again instead of relying on a return value.
            MovieDataManager2.getInstance().saveFavorite(favoriteMovie, false, false);
            boolean saveResult = MovieDataManager2.getInstance().isInCollection(favoriteMovie.movieId);

            // When the key is found after saving, two preference flags are set to true and
            // KEY_FAVORITE_CHANGED is posted on the EventBus so other listeners can react;
            // otherwise only the failure toast is shown.
            if (saveResult) {
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.KEY_FAVORITE_ADDED, true);
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.KEY_FAVORITE_SYNC, true);
                EventBus.getInstance().post(PrefKeys.KEY_FAVORITE_CHANGED);
                ToastUtils.showImageToast(StringResources.getInstance().getString(762), saveResult);
            } else {
                ToastUtils.showImageToast(StringResources.getInstance().getString(1403), saveResult);
            }

            // Rebinds every row so each favourite icon and its tag reflect the new state. Any
            // exception thrown earlier in the method is caught and ignored, which skips this
            // refresh.
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }


    /**
     * Binds one row. The row comes from mDatas by position and holds one to three items.
     */
    private void setHolder_SearHolder(RowHolder holder, final int position) {
        List<ShowPage.ShowItem> show = mDatas.get(position);
        // All three info frames are hidden first because holders are recycled. Without this, a
        // short last row would still show items from the row the holder showed before.
        holder.infoFrame1.setVisibility(View.GONE);
        holder.infoFrame2.setVisibility(View.GONE);
        holder.infoFrame3.setVisibility(View.GONE);
        // Shows and binds one column per item in the row. For a row of 2, columns 1 and 2 are
        // filled and column 3 stays hidden; no case beyond index 2 is needed because setDatas
        // never makes a row longer than 3.
        for (int i = 0; i < show.size(); i++) {
            switch (i) {
                case 0:
                    holder.infoFrame1.setVisibility(View.VISIBLE);
                    dealWithView1(holder, show.get(0));
                    break;
                case 1:
                    holder.infoFrame2.setVisibility(View.VISIBLE);
                    dealWithView2(holder, show.get(1));
                    break;
                case 2:
                    holder.infoFrame3.setVisibility(View.VISIBLE);
                    dealWithView3(holder, show.get(2));
                    break;
            }
        }
    }

    /**
     * Fills column 1 from the item and replaces its three click handlers. Every view's visibility
     * is set on each call, so nothing left over from the holder's previous item survives.
     */
    private void dealWithView1(RowHolder holder, final ShowPage.ShowItem item) {
        holder.favButton1.setVisibility(View.VISIBLE);
        holder.coverImage1.setVisibility(View.VISIBLE);
        holder.actionButton1.setVisibility(View.GONE);
        holder.titleText1.setText(item.getTitle());

        // Center-crops into the fixed-size cover frame; y15corner_desc is the image shown while
        // the cover loads or if it cannot be loaded.
        holder.coverImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getAppContext(), holder.coverImage1, item.getCover(), R.drawable.y15corner_desc);

        // Both rating views are made visible first and the row is hidden only for an empty rating,
        // so a recycled holder shows the rating again once an item has one.
        holder.rateText1.setVisibility(View.VISIBLE);
        holder.rateRow1.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getRate())) {
            holder.rateRow1.setVisibility(View.GONE);
        } else {
            // A one-character rating is padded and written back into the item, so "8" becomes
            // "8.0". On the next bind its length is 3 and nothing more is added.
            if (item.getRate().length() == 1) {
                item.setRate(item.getRate() + ".0");
            }
        }
        holder.rateText1.setText(item.getRate());

        // With new_flag "1" the episode state is prefixed with string 444 and a space and shown in
        // color adI; otherwise it is shown alone in color aFm.
        holder.newFlagFrame1.setVisibility(View.VISIBLE);
        if (TextUtils.equals(item.getNew_flag(), "1")) {
            holder.epStateText1.setText(StringResources.getInstance().getString(444) + " " + item.getEp_state());
            holder.epStateText1.setTextColor(ResourceUtil.getColor(R.color.adI));
        } else {
            holder.epStateText1.setText(item.getEp_state());
            holder.epStateText1.setTextColor(ResourceUtil.getColor(R.color.aFm));
        }
        // The subtitle label shows only for sub exactly "1"; a null or any other value hides it.
        if (TextUtils.equals(item.getSub(), "1")) {
            holder.subLabel1.setVisibility(View.VISIBLE);
        } else {
            holder.subLabel1.setVisibility(View.GONE);
        }
        // tag stays empty unless dub is "1", and that choice alone decides whether the dub text
        // shows.
        String tag = "";
        if (TextUtils.equals(item.getDub(), "1")) {
            tag = StringResources.getInstance().getString(796);
        }

        // INVISIBLE rather than GONE keeps the dub text's space in the layout, so the views around
        // it stay in place whether or not the item is dubbed.
        if (TextUtils.isEmpty(tag)) {
            holder.dubText1.setVisibility(View.INVISIBLE);
        } else {
            holder.dubText1.setVisibility(View.VISIBLE);
            holder.dubText1.setText(tag);
        }

        // The badge shows at most one state, checked in order: a quality match, then finished
        // equal to "0", then age_flag "1". The first match sets the badge's text and background,
        // and when none match the badge is hidden.
        if (TextUtils.equals(item.getQuality(), StringResources.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge1.setText(StringResources.getInstance().getString(983));
            holder.qualityBadge1.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
            holder.qualityBadge1.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "0")) {
            holder.qualityBadge1.setText(StringResources.getInstance().getString(1395));
            holder.qualityBadge1.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
            holder.qualityBadge1.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(item.getAge_flag(), "1")) {
                holder.qualityBadge1.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                holder.qualityBadge1.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                holder.qualityBadge1.setVisibility(View.VISIBLE);
            } else {
                holder.qualityBadge1.setVisibility(View.GONE);
            }
        }

        // Icon 249 and tag 1 mark the item id as already stored, icon 248 and tag 2 mark it as not
        // stored. The click handler reads this tag back as the flag for saveFav.
        if (MovieDataManager2.getInstance().isInCollection(item.getId())) {
            holder.favButton1.setMyImageDrawable(249);
            holder.favButton1.setTag(1);
        } else {
            holder.favButton1.setMyImageDrawable(248);
            holder.favButton1.setTag(2);
        }

        // Handlers are set again on every bind and replace the old ones, so a recycled slot never
        // acts on an item it no longer shows.
        holder.coverImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops repeated fast taps so one burst of taps starts the player only
                // once.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Starts the player with the item id as a string and the title; every other
                // argument is fixed here.
                ActivityNavigator.startPlayerAndFinish(context, item.getId() + "", "", "", 9, 1, item.getTitle(), 5, "", "", false);
            }
        });

        // Passes the bound item to the listener, which is read at tap time, so a listener
        // registered after binding still gets the tap.
        holder.detailText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.onItemClick(item);
                }
            }
        });

        // The tag is read when the button is tapped, not when the slot is bound, so a rebind after
        // saveFav's refresh changes the flag that the next tap sends.
        holder.favButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is always set to an Integer during binding, so the cast to int unboxes
                // it.
                saveFav((int) holder.favButton1.getTag(), item);
            }
        });
    }

    /**
     * Binds column 2 with the same rules as column 1: rating padding, episode prefix, label
     * visibility, badge order, favourite tag and click handlers.
     */
    private void dealWithView2(RowHolder holder, final ShowPage.ShowItem item) {
        holder.favButton2.setVisibility(View.VISIBLE);
        holder.coverImage2.setVisibility(View.VISIBLE);
        holder.actionButton2.setVisibility(View.GONE);
        holder.titleText2.setText(item.getTitle());
        holder.coverImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getAppContext(), holder.coverImage2, item.getCover(), R.drawable.y15corner_desc);

        holder.rateText2.setVisibility(View.VISIBLE);
        holder.rateRow2.setVisibility(View.VISIBLE);
        // As in column 1, an empty rating hides the rating row and a one-character rating gets
        // ".0" added.
        if (TextUtils.isEmpty(item.getRate())) {
            holder.rateRow2.setVisibility(View.GONE);
        } else {
            if (item.getRate().length() == 1) {
                item.setRate(item.getRate() + ".0");
            }
        }
        holder.rateText2.setText(item.getRate());

        holder.newFlagFrame2.setVisibility(View.VISIBLE);
        if (TextUtils.equals(item.getNew_flag(), "1")) {
            holder.epStateText2.setText(StringResources.getInstance().getString(444) + " " + item.getEp_state());
            holder.epStateText2.setTextColor(ResourceUtil.getColor(R.color.adI));
        } else {
            holder.epStateText2.setText(item.getEp_state());
            holder.epStateText2.setTextColor(ResourceUtil.getColor(R.color.aFm));
        }
        if (TextUtils.equals(item.getSub(), "1")) {
            holder.subLabel2.setVisibility(View.VISIBLE);
        } else {
            holder.subLabel2.setVisibility(View.GONE);
        }
        String tag = "";
        if (TextUtils.equals(item.getDub(), "1")) {
            tag = StringResources.getInstance().getString(796);

        }

        if (TextUtils.isEmpty(tag)) {
            holder.dubText2.setVisibility(View.INVISIBLE);
        } else {
            holder.dubText2.setVisibility(View.VISIBLE);
            holder.dubText2.setText(tag);
        }

        // Same badge order as column 1, written as nested else blocks; the outcome for each case
        // is identical.
        if (TextUtils.equals(item.getQuality(), StringResources.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge2.setText(StringResources.getInstance().getString(983));
            holder.qualityBadge2.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
            holder.qualityBadge2.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "0")) {
                holder.qualityBadge2.setText(StringResources.getInstance().getString(1395));
                holder.qualityBadge2.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                holder.qualityBadge2.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.equals(item.getAge_flag(), "1")) {
                    holder.qualityBadge2.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                    holder.qualityBadge2.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                    holder.qualityBadge2.setVisibility(View.VISIBLE);
                } else {
                    holder.qualityBadge2.setVisibility(View.GONE);
                }
            }
        }

        // Tag 1 or 2 is the flag the favourite button below will pass to saveFav.
        if (MovieDataManager2.getInstance().isInCollection(item.getId())) {
            holder.favButton2.setMyImageDrawable(249);
            holder.favButton2.setTag(1);
        } else {
            holder.favButton2.setMyImageDrawable(248);
            holder.favButton2.setTag(2);
        }

        holder.coverImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                ActivityNavigator.startPlayerAndFinish(context, item.getId() + "", "", "", 9, 1, item.getTitle(), 5, "", "", false);
            }
        });

        holder.detailText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.onItemClick(item);
                }
            }
        });

        holder.favButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFav((int) holder.favButton2.getTag(), item);
            }
        });
    }


    /**
     * Binds column 3 with the same rules as columns 1 and 2; the three methods must be changed
     * together to keep the grid consistent.
     */
    private void dealWithView3(RowHolder holder, final ShowPage.ShowItem item) {
        holder.favButton3.setVisibility(View.VISIBLE);
        holder.coverImage3.setVisibility(View.VISIBLE);
        holder.actionButton3.setVisibility(View.GONE);
        holder.titleText3.setText(item.getTitle());
        holder.coverImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getAppContext(), holder.coverImage3, item.getCover(), R.drawable.y15corner_desc);

        holder.rateText3.setVisibility(View.VISIBLE);
        holder.rateRow3.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getRate())) {
            holder.rateRow3.setVisibility(View.GONE);
        } else {
            // The padded rating is stored back in the item here as well, so the change lasts
            // across rebinds of this item.
            if (item.getRate().length() == 1) {
                item.setRate(item.getRate() + ".0");
            }
        }
        holder.rateText3.setText(item.getRate());

        holder.newFlagFrame3.setVisibility(View.VISIBLE);
        if (TextUtils.equals(item.getNew_flag(), "1")) {
            holder.epStateText3.setText(StringResources.getInstance().getString(444) + " " + item.getEp_state());
            holder.epStateText3.setTextColor(ResourceUtil.getColor(R.color.adI));
        } else {
            holder.epStateText3.setText(item.getEp_state());
            holder.epStateText3.setTextColor(ResourceUtil.getColor(R.color.aFm));
        }
        if (TextUtils.equals(item.getSub(), "1")) {
            holder.subLabel3.setVisibility(View.VISIBLE);
        } else {
            holder.subLabel3.setVisibility(View.GONE);
        }
        String tag = "";
        if (TextUtils.equals(item.getDub(), "1")) {
            tag = StringResources.getInstance().getString(796);
        }

        if (TextUtils.isEmpty(tag)) {
            holder.dubText3.setVisibility(View.INVISIBLE);
        } else {
            holder.dubText3.setVisibility(View.VISIBLE);
            holder.dubText3.setText(tag);
        }

        // Same badge order: quality first, then an unfinished show, then the age flag.
        if (TextUtils.equals(item.getQuality(), StringResources.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge3.setText(StringResources.getInstance().getString(983));
            holder.qualityBadge3.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
            holder.qualityBadge3.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "0")) {
                holder.qualityBadge3.setText(StringResources.getInstance().getString(1395));
                holder.qualityBadge3.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                holder.qualityBadge3.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.equals(item.getAge_flag(), "1")) {
                    holder.qualityBadge3.setText(StringResources.decode(new byte[]{}, new byte[]{}));
                    holder.qualityBadge3.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                    holder.qualityBadge3.setVisibility(View.VISIBLE);
                } else {
                    holder.qualityBadge3.setVisibility(View.GONE);
                }
            }
        }

        // Sets the favourite icon and the tag that the click handler below reads.
        if (MovieDataManager2.getInstance().isInCollection(item.getId())) {
            holder.favButton3.setMyImageDrawable(249);
            holder.favButton3.setTag(1);
        } else {
            holder.favButton3.setMyImageDrawable(248);
            holder.favButton3.setTag(2);
        }

        holder.coverImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                ActivityNavigator.startPlayerAndFinish(context, item.getId() + "", "", "", 9, 1, item.getTitle(), 5, "", "", false);
            }
        });

        holder.detailText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.onItemClick(item);
                }
            }
        });

        holder.favButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFav((int) holder.favButton3.getTag(), item);
            }
        });
    }

    /**
     * Returns the number of rows, which for n items is n divided by 3, rounded up; 0 when setDatas
     * got null or an empty list.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Keeps the default view type, so every row is inflated from the same three-column layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Every holder this adapter creates is a RowHolder, so the type check passes each time and
     * hands the holder to the row binder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RowHolder) {
            setHolder_SearHolder((RowHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily from the adapter's context.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Passing false leaves attaching to the RecyclerView while the parent's layout params
        // still apply to the row.
        View itemView = inflater.inflate(R.layout.p7selected_page, parent, false);
        return new RowHolder(itemView);

    }

    /**
     * Calls d.f with the row's view each time a holder is attached, after the superclass call.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * Rebuilds the rows from a flat list. It clears first, so null or an empty list leaves no
     * rows.
     */
    public void setDatas(List<ShowPage.ShowItem> shows) {
        mDatas.clear();
        if (shows != null && shows.size() > 0) {
            // Group the items into rows of three.
            List<ShowPage.ShowItem> show = null;
            for (int i = 0; i < shows.size(); i++) {
                // A new row starts at every index divisible by 3. With 5 items, indices 0 to 2
                // fill row 0 and indices 3 and 4 fill row 1. Index 0 always opens a row, so show
                // is never null when an item is added.
                if (i % 3 == 0) {
                    show = new ArrayList<>();
                    mDatas.add(show);
                }
                show.add(shows.get(i));
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off taps on the detail text.
     */
    public void setOnClickListener(HomeAdapter.OnHomeClickListener lister) {
        this.lister = lister;
    }
}
