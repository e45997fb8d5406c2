/*
 * Turns a list of HomePageData sections into a multi-type home feed, one RecyclerView row per
 * section. getItemViewType picks a view type from the item's explicit type, or else from its
 * data_type and display_type codes. onCreateViewHolder inflates a layout, sizes it from the screen
 * width and builds any nested adapter once. onBindViewHolder then hands each holder to a matching
 * setHolder_* method, which pushes the section's list into that nested adapter and wires taps to
 * event reports and screen launches. The adapter owns the datas list; setDatas fills it, and a
 * header "more" tap or a native-ad close removes entries from it and then posts events. The
 * full-span casts require the parent list to use a StaggeredGridLayoutManager.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.talrarel.pro.ui.activity.MovieDetailActivity;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.ConfigItem;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.HomePageData;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.event.ChangePositionEvent;
import com.talrarel.pro.data.event.PlayPositionEvent;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.activity.ChannelDetailActivity;
import com.talrarel.pro.ui.activity.FeedbackActivity;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.ui.activity.SectionFragmentActivity;
import com.talrarel.pro.ui.activity.ThemePreviewActivity;
import com.talrarel.pro.ui.activity.TypeListActivity;
import com.talrarel.pro.ui.activity.PremiumActivity;
import com.talrarel.pro.ui.activity.WebPageActivity;
import com.talrarel.pro.ui.widget.CustomBadgeView;
import com.talrarel.pro.ui.widget.PageSwitchListener;
import com.talrarel.pro.ui.widget.SupperViewPager;
import com.talrarel.pro.ui.widget.coverflow.CoverFlowView;
import com.talrarel.pro.ui.widget.sivin.PointBannerView;
import com.talrarel.pro.util.AdUtils;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.view.CenterSnapHelper;
import com.talrarel.pro.view.MarqueeTextView;
import com.talrarel.pro.view.card.CardBannerAdapter;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity used to inflate layouts, build the nested adapters and launch every
     * destination screen; the premium route also checks that it is a live HomeActivity.
     */
    private Activity context;
    /**
     * Created on the first onCreateViewHolder call and reused for every later inflation.
     */
    private LayoutInflater inflater;
    private String tabName;
    /**
     * Adapter-owned copy of the sections. setDatas replaces its contents, and two click paths
     * remove entries from it directly, so positions shift after those clicks.
     */
    private List<HomePageData> datas = new ArrayList<>();
    /**
     * -1 means no tab color was given (first constructor); TitleHolder hides its version text
     * whenever this holds any other value.
     */
    private int mTabColor = -1;
    /**
     * 0 versus any other value picks channel 3 or 4 for reportRecordExtended and the cover flow
     * player calls; it is also handed to TabListAdapter and AutoBannerAdapter.
     */
    private int mAdapterType = 0;
    private int adLocation = 0;
    /**
     * Width in pixels, read once in the constructor; every holder sizes its views from it, so a
     * later change in screen width is not seen by this adapter.
     */
    private final int screenWidth;
    /**
     * Set through setOnMoreClick; when null, tapping a MoreHolder's more button only reports
     * events and keeps the normal icon.
     */
    private OnMoreClickListener mOnMoreClickListener;
    private Player.Listener Player_lister;
    private Player.Listener Player_lister2;
    private String url_1;
    private String url_2;
    private StyledPlayerView player_view;

    /**
     * Passes the item's id and title with the code 3, the same value saveFav stores as videofrom;
     * the position argument is not read.
     */
    private void goShare(int position, HomePageData data) {
        ShareUtils.shareLink(context, StringResources.decode(new byte[]{},new byte[]{}), data.id, data.title, 3);
    }

    /**
     * The position argument is a mode, not a list index: 2 means add only, 1 means remove only,
     * and 0 (used by the long list cards) goes straight to the save step. Example: mode 2 on an
     * item that is already stored shows the 762 toast, reports event 23 and returns without
     * saving.
     */
    private void saveFav(int position, HomePageData data) {
        try {
            // The lookup key is the id, a decoded suffix and the source code 3. It has the same
            // shape as item.movieId built below, so the two must change together.
            boolean add = MovieDataManager2.getInstance().isInCollection(data.getId() + StringResources.decode(new byte[]{},new byte[]{}) + "3");

            if (add && position == 2) {
                ToastUtils.showImageToast(StringResources.getInstance().getString(762), add);
                notifyDataSetChanged();
                EventReporter.reportEightFields(tabName, "23", data.id, data.title, "21", "", "", "");
                return;
            }
            // Mirror case: mode 1 on an item that is not stored shows the 1403 toast and reports
            // event 24 without touching storage.
            if (!add && position == 1) {
                ToastUtils.showImageToast(StringResources.getInstance().getString(1403), add);
                notifyDataSetChanged();
                EventReporter.reportEightFields(tabName, "24", data.id, data.title, "21", "", "", "");
                return;
            }

            // Copies the display fields into the favourite record so it can be shown later without
            // the feed item.
            FavoriteMovie item = new FavoriteMovie();
            item.videofrom = 3;
            item.movieId = data.id + StringResources.decode(new byte[]{},new byte[]{}) + item.videofrom;
            item.postUrl = data.cover;
            item.title = data.title;
            item.sub = data.sub;
            item.dub = data.dub;
            item.quality = data.quality;
            item.age = data.age;
            item.finished = data.finished;
            item.ep = data.ep;

            // The result is read back with isInCollection instead of being assumed, so after the
            // call the toast text and the reported code (23 when stored, 24 when not) follow the
            // stored state.
            MovieDataManager2.getInstance().saveFavorite(item, false, false);
            add = MovieDataManager2.getInstance().isInCollection(item.movieId);
            if (add) {
                EventReporter.reportEightFields(tabName, "23", data.id, data.title, "21", "", "", "");

                // On a successful add, two preference flags are set and REFRESH_EVENT is posted on
                // the event bus for that event's subscribers.
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.FAV_ADDED_FLAG, true);
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.FAV_SYNC_FLAG, true);
                EventBus.getDefault().post(PrefKeys.REFRESH_EVENT);
                ToastUtils.showImageToast(StringResources.getInstance().getString(762), add);
            } else {
                ToastUtils.showImageToast(StringResources.getInstance().getString(1403), add);
                EventReporter.reportEightFields(tabName, "24", data.id, data.title, "21", "", "", "");
            }

            // Full refresh, so every visible card redraws its favourite icon from storage.
            notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    /**
     * Horizontal row of favourites for view types 104 and 105. The nested adapter, layout manager
     * and snap helper are set up once per holder, so binding only swaps the data.
     */
    private class FavHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        MovieGridAdapter2 b;

        public FavHolder(@NonNull View itemView) {
            super(itemView);
            // Each nested-list holder looks up the same list id inside its own inflated layout.
            recyclerView = itemView.findViewById(R.id.diRQ);
            b = new MovieGridAdapter2(context, tabName);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // Integer division runs first: 1080 px gives 1080/1000*10 = 10 px of left margin, and
            // any width under 1000 px gives 0.
            params.setMargins(screenWidth / 1000 * 10, 0, 0, 0);
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(b);
            new CenterSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    /**
     * The second argument tells the nested adapter whether moreTitle is non-empty; the remaining
     * arguments identify the section for that adapter's own events and navigation.
     */
    private void setHolder_FavHolder(FavHolder holder, int position) {
        HomePageData data = datas.get(position);
        holder.b.setDatas(data.favorData, !TextUtils.isEmpty(data.moreTitle), data.secdisplayname, data.mlist_id, data.videoType, data.data_type, data.secname);
        holder.b.notifyDataSetChanged();
    }


    /**
     * Same setup as FavHolder, but fed from featureData through MovieRowAdapter2; it serves view
     * types 0 and 5.
     */
    private class FeatureHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        MovieRowAdapter2 b;

        public FeatureHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.diRQ);
            b = new MovieRowAdapter2(context, tabName);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            params.setMargins(screenWidth / 1000 * 10, 0, 0, 0);
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(b);
            new CenterSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Overloaded name: Java picks this method or the MoreHolder one from the cast type in
     * onBindViewHolder.
     */
    private void setHolder_SearHolder(FeatureHolder holder, int position) {
        HomePageData data = datas.get(position);
        holder.b.setDatas(data.featureData, !TextUtils.isEmpty(data.moreTitle), data.secdisplayname, data.mlist_id, data.videoType, data.data_type, data.secname);
        holder.b.notifyDataSetChanged();
    }

    /**
     * Variant for view type 103, identical to FeatureHolder except that it uses MovieRowAdapter.
     */
    private class FeatureHolder2 extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        MovieRowAdapter b;

        public FeatureHolder2(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.diRQ);
            b = new MovieRowAdapter(context, tabName);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            params.setMargins(screenWidth / 1000 * 10, 0, 0, 0);
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(b);
            new CenterSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    private void setHolder_SearHolder2(FeatureHolder2 holder, int position) {
        HomePageData data = datas.get(position);
        holder.b.setDatas(data.featureData, !TextUtils.isEmpty(data.moreTitle), data.secdisplayname, data.mlist_id, data.videoType, data.data_type, data.secname);
        holder.b.notifyDataSetChanged();
    }

    /**
     * Three-column grid of a section's items with a more button and a play button; it serves view
     * type 6.
     */
    private class MoreHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        MovieAdapter childAdapter;
        LinearLayout moreContainer;
        RelativeLayout moreButton;
        ImageView moreIcon;
        ProgressBar loadingBar;
        TextView moreLabel;
        TextView playButton;

        public MoreHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.diRQ);
            moreContainer = itemView.findViewById(R.id.dNoz);
            moreButton = itemView.findViewById(R.id.dcGe);
            moreLabel = itemView.findViewById(R.id.djDP);
            playButton = itemView.findViewById(R.id.dkPS);
            loadingBar = itemView.findViewById(R.id.dmCd);
            moreIcon = itemView.findViewById(R.id.dncz);
            childAdapter = new MovieAdapter(context, tabName);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // 25 px of margin per 1000 px of width, after integer division: 1080 px gives 25 px on
            // both sides, and under 1000 px gives 0.
            int w = screenWidth / 1000 * 25;
            params.setMargins(w, 0, w, 0);
            recyclerView.setLayoutParams(params);

            // Fixed at three columns; the child adapter decides how many items fill them.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(childAdapter);


            // These labels are set again on every bind, because a more tap replaces the label with
            // a loading text.
            moreLabel.setText(StringResources.getInstance().getString(347));
            playButton.setText(StringResources.getInstance().getString(443));
        }
    }

    private void setHolder_SearHolder(MoreHolder holder, int position) {
        HomePageData data = datas.get(position);
        // The more container shows only when moreflag is exactly "1"; null or any other value
        // hides it.
        if (TextUtils.equals(data.moreflag, "1")) {
            holder.moreContainer.setVisibility(View.VISIBLE);
        } else {
            holder.moreContainer.setVisibility(View.GONE);
        }
        // Restores the idle state on each bind, since a recycled holder may still show the loading
        // bar from an earlier tap.
        holder.moreIcon.setVisibility(View.VISIBLE);
        holder.loadingBar.setVisibility(View.GONE);
        holder.moreLabel.setText(StringResources.getInstance().getString(347));
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                // Reports event 8 with sub-code 2, 1 or 3 chosen by videoType. The first matching
                // branch wins, and other types report nothing here.
                if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{}))) {
                    EventReporter.reportEightFields(tabName, "8", "", "", "2", data.secname, data.mlist_id, data.secdisplayname);
                } else if (TextUtils.equals(data.videoType,StringResources.decode(new byte[]{},new byte[]{}))) {
                    EventReporter.reportEightFields(tabName, "8", "", "", "1", data.secname, data.mlist_id, data.secdisplayname);
                } else if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{}))) {
                    EventReporter.reportEightFields(tabName, "8", "", "", "3", data.secname, data.mlist_id, data.secdisplayname);
                }
                // Then always reports record 15, with channel 3 for adapter type 0 and 4 for any
                // other type.
                EventReporter.reportRecordExtended(15, data.mlist_id, "", "", "", (mAdapterType == 0 ? 3 : 4), data.secname, data.secdisplayname, "", "");
                // The loading UI appears only when a listener exists; the listener receives the
                // section and the position captured at bind time.
                if (mOnMoreClickListener != null) {
                    holder.moreIcon.setVisibility(View.GONE);
                    holder.loadingBar.setVisibility(View.VISIBLE);
                    holder.moreLabel.setText(ResourceUtil.getString(R.string.loadings));
                    mOnMoreClickListener.onClick(data, position);
                }
            }
        });
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{}))) {
                    EventReporter.reportEightFields(tabName, "7", "", "", "2", data.secname, data.mlist_id, data.secdisplayname);
                } else if (TextUtils.equals(data.videoType,StringResources.decode(new byte[]{},new byte[]{}))) {
                    EventReporter.reportEightFields(tabName, "7", "", "", "1", data.secname, data.mlist_id, data.secdisplayname);
                } else if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{}))) {
                    EventReporter.reportEightFields(tabName, "7", "", "", "3", data.secname, data.mlist_id, data.secdisplayname);
                }
                // Play reports event 7 and record 10, then opens the section's topic list with
                // mode "1".
                int channel = (mAdapterType == 0 ? 3 : 4);
                EventReporter.reportRecordExtended(10, "", "", "", "", channel, data.secname, data.secdisplayname, "", "");
                TopicMovieActivity.startMyActivity(context, data.mlist_id, data.secdisplayname, data.videoType, data.data_type, "1", tabName);
            }
        });
        // Nested data is replaced only when featureData has entries; null or empty lists leave the
        // child adapter as it was.
        if (data.featureData != null && data.featureData.size() > 0) {
            holder.childAdapter.setDatas(data.featureData, data.secdisplayname, data.mlist_id, data.videoType, data.data_type, data.secname);
            holder.childAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Horizontal chart row for view type 15; its layout manager is created in each bind rather
     * than here.
     */
    private class ChartHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        ChartAdapter adapter;

        public ChartHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.diRQ);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int w = screenWidth / 1000 * 25;
            params.setMargins(w, 0, w, 0);
            recyclerView.setLayoutParams(params);
            adapter = new ChartAdapter(context, tabName);
            recyclerView.setAdapter(adapter);
            new CenterSnapHelper().attachToRecyclerView(recyclerView);
        }

    }


    private void setHolder_SearHolder_Chart(ChartHolder holder, int position) {
        HomePageData data = datas.get(position);
        // A fresh horizontal LinearLayoutManager is attached on every bind and replaces the
        // previous one on the nested list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.adapter.setDatas(data.featureChartsData);
        holder.adapter.notifyDataSetChanged();

    }

    /**
     * Section header for view types 3 and -3; the type argument is accepted but not read.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subText;
        TextView moreText;
        RelativeLayout container;
        TextView versionText;

        public TitleHolder(@NonNull View itemView, int type) {
            super(itemView);
            titleText = itemView.findViewById(R.id.dgjy);
            container = itemView.findViewById(R.id.dlBH);
            moreText = itemView.findViewById(R.id.dkxq);
            versionText = itemView.findViewById(R.id.daDg);

            // Default texts are set once here; the bind method overwrites or hides subText for
            // each section.
            moreText.setText(StringResources.getInstance().getString(194));
            subText = itemView.findViewById(R.id.dDPi);
            subText.setVisibility(View.VISIBLE);
            subText.setText(StringResources.getInstance().getString(238));
            // Shows the Android ID from AppShareUtils on the header; it is hidden just below when
            // a tab color was supplied.
            versionText.setText(AppShareUtils.getAndroidId(App.getInstance()));
            if (mTabColor != -1) {
                versionText.setVisibility(View.GONE);
            }

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            int w = screenWidth / 1000;
            container.setLayoutParams(params);

            // setFlags replaces the whole flag set with the underline flag, which turns off
            // anti-aliasing, so the next call turns it back on.
            moreText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            moreText.getPaint().setAntiAlias(true);
        }
    }

    private void setHolder_SearTitleHolder(TitleHolder holder, int position) {
        HomePageData data = datas.get(position);
        holder.titleText.setText(data.secdisplayname);

        // The subtitle is hidden when moreTitle is empty, which overrides the default text set in
        // the constructor.
        if (TextUtils.isEmpty(data.moreTitle)) {
            holder.subText.setVisibility(View.GONE);
        } else {
            holder.subText.setText(data.moreTitle);
            holder.subText.setVisibility(View.VISIBLE);
        }

        // The more link appears only for data_type "4" sections.
        if (TextUtils.equals(data.data_type, "4")) {
            holder.moreText.setVisibility(View.VISIBLE);
        } else {
            holder.moreText.setVisibility(View.GONE);
        }
        // Removes the entry at the captured position twice, so this header and the item that
        // followed it leave the list together; it then posts PlayPositionEvent with that position
        // and sets REMOVE_AD_FLAG.
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, datas.size() - position);
                datas.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, datas.size() - position);
                datas.remove(position);
                EventBus.getDefault().post(new PlayPositionEvent(position));
                PreferenceUtils.putBoolean2(context, PrefKeys.REMOVE_AD_FLAG, true);

            }
        });
        // Header taps do nothing unless moreTitle is non-empty. Otherwise one event is reported
        // according to videoType, and open_mode chooses the destination.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                if (!TextUtils.isEmpty(data.moreTitle)) {
                    if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{})) || TextUtils.equals(data.videoType, "")) {
                        EventReporter.reportEightFields(tabName, "7", "", "", "2", data.secname, data.mlist_id, data.secdisplayname);
                    } else if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{})) || TextUtils.equals(data.videoType, "")) {
                        EventReporter.reportEightFields(tabName, "7", "", "", "1", data.secname, data.mlist_id, data.secdisplayname);
                    } else if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{}))) {
                        EventReporter.reportEightFields(tabName, "7", "", "", "3", data.secname, data.mlist_id, data.secdisplayname);
                    } else if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{}))) {
                        EventReporter.reportEightFields(tabName, "7", "", "", "20", data.secname, data.mlist_id, data.secdisplayname);
                    } else if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{}))) {
                        EventReporter.reportEightFields(tabName, "7", "", "", "41", data.secname, data.mlist_id, data.secdisplayname);
                    }
                    // open_mode routing: 9 opens channel detail, 10 and 11 open the type list with
                    // 1 or 2, 200 opens feedback, 100 does nothing, and any other value opens the
                    // topic list.
                    if (TextUtils.equals(data.open_mode, "9")) {
                        ChannelDetailActivity.startActivity(context, "1", null, null);
                    } else if (TextUtils.equals(data.open_mode, "10")) {
                        TypeListActivity.startMyActivity(context, 1, tabName, data.mlist_id);
                    } else if (TextUtils.equals(data.open_mode, "11")) {
                        TypeListActivity.startMyActivity(context, 2, tabName, data.mlist_id);
                    } else if (TextUtils.equals(data.open_mode, "200")) {
                        FeedbackActivity.startActivity(context, 0);
                    } else if (TextUtils.equals(data.open_mode, "100")) {
                        // open mode 100 opens nothing
                    } else {
                        // On the default route, one videoType value stops before the topic list
                        // opens; the event above has already been reported by then.
                        if (TextUtils.equals(data.videoType, StringResources.decode(new byte[]{},new byte[]{}))) {
                            return;
                        }
                        TopicMovieActivity.startMyActivity(context, data.mlist_id, data.secdisplayname, data.videoType, data.data_type, "1", tabName);
                    }
                }

            }
        });
    }

    /**
     * Horizontal tag strip for view type 11; here the margin goes on the root layout rather than
     * on the list.
     */
    private class SmallTagHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        RecyclerView recyclerView;
        TabListAdapter adapter;

        public SmallTagHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dgKA);
            recyclerView = itemView.findViewById(R.id.diRQ);
            adapter = new TabListAdapter(context, mAdapterType, tabName);
            recyclerView.setAdapter(adapter);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            // 20 px per 1000 px of width, so 1080 px gives a 20 px left margin.
            int margin = screenWidth / 1000 * 20;
            params.setMargins(margin, 0, 0, 0);
            root.setLayoutParams(params);
        }
    }

    private void setHolder_SmallTagHolder(SmallTagHolder holder, int position) {
        HomePageData data = datas.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.adapter.setDatas(data.smallTagsData);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Card list for view type 10, fed from newTopicData.
     */
    private class NewTopicHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        CardAdapter adapter;

        public NewTopicHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.diRQ);
            adapter = new CardAdapter(context, tabName);
            recyclerView.setAdapter(adapter);
        }
    }

    private void setHolder_NewTopicHolder(NewTopicHolder holder, int position) {
        HomePageData data = datas.get(position);
        // No orientation is set, so this LinearLayoutManager lays the cards out vertically, which
        // is its default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.adapter.setDatas(data.newTopicData);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Horizontal banner list for view type 102 using TopicAdapter, with 25 px side margins at 1080
     * px.
     */
    private class TopicHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TopicAdapter adapter;

        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.diRQ);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int w = screenWidth / 1000 * 25;
            params.setMargins(w, 0, w, 0);
            recyclerView.setLayoutParams(params);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapter = new TopicAdapter(context);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    private void setHolder_TopicHolder(TopicHolder holder, int position) {
        HomePageData data = datas.get(position);
        List<MovieListResponse2.DataBeanX.DataBean> banners = data.bannerData;
        // Passes bannerData along with the tab name, which TopicAdapter takes in the same call.
        holder.adapter.setDatas(banners, tabName);
    }

    /**
     * Same layout as TopicHolder but with SectionAdapter; it serves view types 7, 8 and 17.
     */
    private class TopicHolder2 extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        SectionAdapter adapter;

        public TopicHolder2(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.diRQ);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int w = screenWidth / 1000 * 25;
            params.setMargins(w, 0, w, 0);
            recyclerView.setLayoutParams(params);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapter = new SectionAdapter(context);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    private void setHolder_TopicHolder2(TopicHolder2 holder, int position) {
        HomePageData data = datas.get(position);
        List<MovieListResponse2.DataBeanX.DataBean> banners = data.bannerData;
        holder.adapter.setDatas(banners, tabName);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Rotating text strip built from stored config items, with an icon that follows the current
     * item; it serves view type 9.
     */
    private class RemoveAdHolder extends RecyclerView.ViewHolder {
        CustomBadgeView iconView;
        LinearLayout adLayout;
        MarqueeTextView listView;
        TextView titleText;

        public RemoveAdHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ddbF);
            // Default icon 315 shows until an item with its own icon URL comes up.
            iconView.setMyImageDrawable(315);
            adLayout = itemView.findViewById(R.id.dNeh);
            listView = itemView.findViewById(R.id.dEeO);
            titleText = itemView.findViewById(R.id.daDg);
            titleText.setText(AppShareUtils.getAndroidId(App.getInstance()));
        }
    }


    private void setHolder_RemoveADHolder(RemoveAdHolder holder, int position) {
        // Reads the shared StorageUtils.recentItems list at bind time; both listeners below index
        // into this same list by marquee position.
        List<ConfigItem.DataBean3> configItems = StorageUtils.recentItems;
        List<String> list = new ArrayList<>();
        for (ConfigItem.DataBean3 bean : configItems) {
            list.add(bean.getText());
        }
        holder.listView.setFirstShowColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color));
        holder.listView.startWithList(list);
        holder.listView.setOnItemClickListener(new MarqueeTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                try {
                    // Item type "-100" opens the premium screen, "10" opens a theme preview with
                    // the item's skin, and any other type opens the item's value as a URL.
                    if (TextUtils.equals(configItems.get(position).getType(), "-100")) {
                        EventReporter.reportFieldPair(tabName, "11");
                        EventReporter.reportIntPairB(16, 3);

                        // The premium screen opens only from a live HomeActivity; in other cases
                        // the events are still reported but nothing opens.
                        if (null == context || context.isFinishing() || !(context instanceof HomeActivity)) return;

                        PremiumActivity.startActivity(context, 1);
                    } else if (TextUtils.equals(configItems.get(position).getType(), "10")) {
                        EventReporter.reportFieldPair(tabName, "29");
                        ThemePreviewActivity.startMyActivity(context, configItems.get(position).getSkin(), "3");
                    } else {
                        ScreenUtil.openUrl(context, configItems.get(position).getVal());
                    }
                } catch (Exception e) {
                    PremiumActivity.startActivity(context, 1);
                }
            }
        });

        holder.listView.setOnItemChangeClickListener(new MarqueeTextView.OnItemChangeClickListener() {
            @Override
            public void onItem(int position, TextView textView) {
                try {
                    if (null != configItems.get(position).getIcon()
                            && configItems.get(position).getIcon().length() > 0
                    ) {
                        ImageLoader.loadUrlBitmapNoFade(context, holder.iconView, configItems.get(position).getIcon(), R.drawable.l0never_path);
                    } else {
                        holder.iconView.setMyImageDrawable(315);
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * Cover flow carousel for view type -4; only the height is fixed here, and the width stays
     * match-parent.
     */
    private class CoverFlowHolder extends RecyclerView.ViewHolder {
        CoverFlowView coverFlow;
        LinearLayout container;
        TextView titleText;

        public CoverFlowHolder(@NonNull View itemView) {
            super(itemView);
            coverFlow = itemView.findViewById(R.id.dGjC);
            container = itemView.findViewById(R.id.dmEJ);
            titleText = itemView.findViewById(R.id.dgjy);
            // Card width is half of (screen width minus 180 px), and the height keeps a 250:375
            // ratio: 1080 px gives w = 450 and h = 675.
            int w = (screenWidth - 180) / 2;
            int h = w * 375 / 250;
            ViewGroup.LayoutParams cp = coverFlow.getLayoutParams();
            cp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            cp.height = h;
            coverFlow.setLayoutParams(cp);

        }
    }

    /**
     * Auto-playing banner with an index counter, for view type 4.
     */
    private class BannerHolder extends RecyclerView.ViewHolder {
        PointBannerView pointBanner;
        TextView indexText;
        TextView totalText;


        public BannerHolder(@NonNull View view) {
            super(view);
            pointBanner = view.findViewById(R.id.dMHI);
            indexText = view.findViewById(R.id.dfRp);
            totalText = view.findViewById(R.id.dlNZ);
            // The banner is sized at 2:1 from the screen width, for example 1080 x 540.
            pointBanner.setPointStatus(8);
            ViewGroup.LayoutParams cp = pointBanner.getLayoutParams();
            cp.width = screenWidth;
            cp.height = screenWidth / 2;
            pointBanner.setLayoutParams(cp);


        }

    }

    /**
     * A new AutoBannerAdapter is created on every bind and carries the section ids and adapter
     * type for its own events.
     */
    private void setHolder_SearBannerHolder(BannerHolder holder, int position) {
        HomePageData data = datas.get(position);
        AutoBannerAdapter bannerAdapter = new AutoBannerAdapter(context, data.bannerData, data.data_type, data.secname, data.secdisplayname, mAdapterType, tabName);
        holder.pointBanner.setBannerAdapter(bannerAdapter);
        // The counter starts at "1" out of the banner count; the change listener turns the
        // banner's 0-based position into a 1-based one, so position 2 shows 3.
        holder.totalText.setText(data.bannerData.size() + "");
        holder.indexText.setText("1");
        holder.pointBanner.setOnBannerItemChangeListener(new PointBannerView.OnBannerItemChangeListener() {
            @Override
            public void onBannerChanged(int position) {
                holder.indexText.setText((position + 1) + "");
            }
        });
        holder.pointBanner.startAutoPlay();


    }

    /**
     * Inline ad slot for view type 2. The ad is requested in the constructor, so each holder
     * requests once when created and rebinding does not request again.
     */
    private class AdHolder extends RecyclerView.ViewHolder {

        RelativeLayout adContainer;

        public AdHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.dJEp);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();

            int m = screenWidth / 1000 * 25;
            // Side margins are 25 px per 1000 px of width and the top margin is four times that:
            // 1080 px gives 25 px at the sides and 100 px on top.
            layoutParams.setMargins(m, m * 4, m, 0);
            adContainer.setLayoutParams(layoutParams);
            showAD(adContainer, this);

        }
    }

    /**
     * Only shows the container again; its content comes from the request made when the holder was
     * created.
     */
    private void setHolder_SearAdHolder(AdHolder holder, int position) {
        holder.adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Half-width ad cell for view type 101. It is not full-span, so it sits in one staggered
     * column.
     */
    private class LongFeedAdHolder extends RecyclerView.ViewHolder {

        RelativeLayout adContainer;

        public LongFeedAdHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.dJEp);
            // (screenWidth - 48) / 2 gives a 516 px wide cell at 1080 px, and the height wraps its
            // content.
            int w = (screenWidth - 48) / 2;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
            adContainer.setLayoutParams(layoutParams);
        }
    }

    // Nothing is bound to the long feed ad slot.
    private void setHolder_SearHolderLongFeedAD(LongFeedAdHolder holder, int position) {

    }

    /**
     * Five-image banner block for view type 16: one tall card, four short ones and four indicator
     * views.
     */
    private class FiveBannerHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;

        ImageView coverImage1, coverImage2, coverImage3, coverImage4, coverImage5;
        TextView titleText1, titleText2, titleText3, titleText4, titleText5;
        CardView card1, card2, card3, card4, card5;

        View indicator1, indicator2, indicator3, indicator4;

        public FiveBannerHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.dHGd);

            coverImage1 = itemView.findViewById(R.id.dEOB);
            coverImage2 = itemView.findViewById(R.id.ddlw);
            coverImage3 = itemView.findViewById(R.id.ddLT);
            coverImage4 = itemView.findViewById(R.id.dElM);
            coverImage5 = itemView.findViewById(R.id.ddkF);

            titleText1 = itemView.findViewById(R.id.dkfe);
            titleText2 = itemView.findViewById(R.id.dkEC);
            titleText3 = itemView.findViewById(R.id.dkDV);
            titleText4 = itemView.findViewById(R.id.dkdx);
            titleText5 = itemView.findViewById(R.id.dkCV);

            card1 = itemView.findViewById(R.id.dHNs);
            card2 = itemView.findViewById(R.id.dHPd);
            card3 = itemView.findViewById(R.id.dHOh);
            card4 = itemView.findViewById(R.id.dHqe);
            card5 = itemView.findViewById(R.id.dHPe);

            indicator1 = itemView.findViewById(R.id.deoG);
            indicator2 = itemView.findViewById(R.id.denn);
            indicator3 = itemView.findViewById(R.id.deni);
            indicator4 = itemView.findViewById(R.id.deMu);

            // The base width is half the screen minus 70 px: 1080 px gives w = 470, so card1 is
            // 470 x 587 (5:4) and cards 2 to 5 are 470 x 235.
            int w = screenWidth / 2 - 70;

            ViewGroup.LayoutParams params1 = card1.getLayoutParams();
            params1.width = w;
            params1.height = w * 5 / 4;
            card1.setLayoutParams(params1);
            ViewGroup.LayoutParams params2 = card2.getLayoutParams();
            params2.width = w;
            params2.height = w / 2;
            card2.setLayoutParams(params2);
            ViewGroup.LayoutParams params3 = card3.getLayoutParams();
            params3.width = w;
            params3.height = w / 2;
            card3.setLayoutParams(params3);
            ViewGroup.LayoutParams params4 = card4.getLayoutParams();
            params4.width = w;
            params4.height = w / 2;
            card4.setLayoutParams(params4);
            ViewGroup.LayoutParams params5 = card5.getLayoutParams();
            params5.width = w;
            params5.height = w / 2;
            card5.setLayoutParams(params5);

            // The first three indicators are w/12 squares (39 px at w = 470), and the fourth is
            // w/6 (78 px).
            ViewGroup.LayoutParams indicatorParams1 = indicator1.getLayoutParams();
            indicatorParams1.width = w / 12;
            indicatorParams1.height = w / 12;
            indicator1.setLayoutParams(indicatorParams1);
            ViewGroup.LayoutParams indicatorParams2 = indicator2.getLayoutParams();
            indicatorParams2.width = w / 12;
            indicatorParams2.height = w / 12;
            indicator2.setLayoutParams(indicatorParams2);
            ViewGroup.LayoutParams indicatorParams3 = indicator3.getLayoutParams();
            indicatorParams3.width = w / 12;
            indicatorParams3.height = w / 12;
            indicator3.setLayoutParams(indicatorParams3);
            ViewGroup.LayoutParams indicatorParams4 = indicator4.getLayoutParams();
            indicatorParams4.width = w / 6;
            indicatorParams4.height = w / 6;
            indicator4.setLayoutParams(indicatorParams4);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
            // Same margin rule as the ad slot: 25 px at the sides and 100 px on top at 1080 px.
            int m = screenWidth / 1000 * 25;
            layoutParams.setMargins(m, m * 4, m, 0);
            rootLayout.setLayoutParams(layoutParams);

        }

        /**
         * Acts only when the banner has at least one param; val1 of the first param is the id
         * passed to events and screens.
         */
        public void openBanner(MovieListResponse2.DataBeanX.DataBean data) {
            if (data != null && data.getParams() != null && data.getParams().size() > 0) {
                // By type: 1 and 7 only report, 2 opens the player, 3 and 4 open the topic list,
                // and 5, 6 and 8 open SectionFragmentActivity with the banner's api and params;
                // any other type does nothing.
                switch (data.getType()) {
                    case "1":
                        EventReporter.reportEightFields(tabName, "14", data.getParams().get(0).getVal1(), data.getTitle(), "1", "", "", "");
                        break;
                    case "2":
                        EventReporter.reportEightFields(tabName, "14", data.getParams().get(0).getVal1(), data.getTitle(), "2", "", "", "");
                        ActivityNavigator.startPlayerOrFinish(context, data.getParams().get(0).getVal1(), "", "", 9, 2, data.getTitle(), 4, "", "", false);
                        break;
                    case "3":
                        EventReporter.reportEightFields(tabName, "14", "", "", "11", data.getTitle(), data.getParams().get(0).getVal1(), data.getTitle());
                        TopicMovieActivity.startMyActivity(context, data.getParams().get(0).getVal1(), data.getTitle(), StringResources.decode(new byte[]{},new byte[]{}  ), "1", "1", tabName);
                        break;
                    case "4":
                        EventReporter.reportEightFields(tabName, "14", "", "", "11", data.getTitle(), data.getParams().get(0).getVal1(), data.getTitle());
                        TopicMovieActivity.startMyActivity(context, data.getParams().get(0).getVal1(), data.getTitle(), StringResources.decode(new byte[]{},new byte[]{}), "1", "1", tabName);
                        break;
                    case "5":
                    case "6":
                    case "8":
                        EventReporter.reportEightFields(tabName, "14", "", "", "12", data.getTitle(), data.getParams().get(0).getVal1(), data.getTitle());
                        SectionFragmentActivity.startActivity(context, data.getType(), data.getTitle(), data.getApi(), data.getParams());
                        break;
                    case "7":
                        EventReporter.reportEightFields(tabName, "14", data.getParams().get(0).getVal1(), data.getTitle(), "3", "", "", "");
                        break;
                }
            }
        }

    }

    /**
     * Requires bannerData to hold at least five entries, which are read at fixed indexes 0 to 4;
     * the local name hides the adapter's datas field inside this method.
     */
    private void setHolder_NewFive_SearHolder(FiveBannerHolder holder, int position) {
        List<MovieListResponse2.DataBeanX.DataBean> datas = this.datas.get(position).bannerData;
        // The first, tall cover uses a different placeholder from the four small ones.
        ImageLoader.loadUrlAsBitmapOptional(context, holder.coverImage1, datas.get(0).getCover(), R.drawable.y15corner_desc);
        ImageLoader.loadUrlAsBitmapOptional(context, holder.coverImage2, datas.get(1).getCover(), R.drawable.d14logout_credential);
        ImageLoader.loadUrlAsBitmapOptional(context, holder.coverImage3, datas.get(2).getCover(), R.drawable.d14logout_credential);
        ImageLoader.loadUrlAsBitmapOptional(context, holder.coverImage4, datas.get(3).getCover(), R.drawable.d14logout_credential);
        ImageLoader.loadUrlAsBitmapOptional(context, holder.coverImage5, datas.get(4).getCover(), R.drawable.d14logout_credential);
        holder.titleText1.setText(datas.get(0).getTitle());
        holder.titleText2.setText(datas.get(1).getTitle());
        holder.titleText3.setText(datas.get(2).getTitle());
        holder.titleText4.setText(datas.get(3).getTitle());
        holder.titleText5.setText(datas.get(4).getTitle());
        // Each cover passes its own fixed-index entry to openBanner.
        holder.coverImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.openBanner(datas.get(0));
            }
        });
        holder.coverImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.openBanner(datas.get(1));
            }
        });
        holder.coverImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.openBanner(datas.get(2));
            }
        });
        holder.coverImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.openBanner(datas.get(3));
            }
        });
        holder.coverImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.openBanner(datas.get(4));
            }
        });
    }


    /**
     * Single-column feed card for view type 100. It is not full-span, so two cards sit side by
     * side in the staggered grid.
     */
    private class LongDataHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        RelativeLayout coverContainer;
        ImageView coverImage;
        LinearLayout infoLayout,tagLayout;

        TextView rateText, titleText, statusText, newEpText, subBadge, qualityBadge, dubText;
        CustomBadgeView favButton;
        RelativeLayout typeLayout;

        public LongDataHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView;
            coverContainer = itemView.findViewById(R.id.dLcr);
            coverImage = itemView.findViewById(R.id.dNZR);
            rateText = itemView.findViewById(R.id.dcRc);
            statusText = itemView.findViewById(R.id.dnhN);
            titleText = itemView.findViewById(R.id.dgjy);

            tagLayout = itemView.findViewById(R.id.dhzT);
            infoLayout = itemView.findViewById(R.id.dGaa);
            newEpText = itemView.findViewById(R.id.dnyC);
            subBadge = itemView.findViewById(R.id.deJy);
            qualityBadge = itemView.findViewById(R.id.dMMw);
            typeLayout = itemView.findViewById(R.id.dApT);
            dubText = itemView.findViewById(R.id.dMLd);
            favButton = itemView.findViewById(R.id.dncz);

            // Cover width is half the screen minus 16 dp, and the height keeps a 112:160 ratio. At
            // 1080 px and density 3.0: w = 540 - 48 = 492 and h = 492 * 160 / 112 = 702.
            int w = (int) (screenWidth / 2 -  ScreenUtil.dp2px(context, 16.0F));
            int h = w * 160 / 112;
            ViewGroup.LayoutParams coverParams = coverContainer.getLayoutParams();
            coverParams.width = w;
            coverParams.height = h;
            coverContainer.setLayoutParams(coverParams);


            ViewGroup.LayoutParams layoutParams = infoLayout.getLayoutParams();
            // The info block is exactly half the screen width.
            layoutParams.width = screenWidth /2 ;
            infoLayout.setLayoutParams(layoutParams);


            subBadge.setText(StringResources.getInstance().getString(804));
            dubText.setText(StringResources.getInstance().getString(796));
        }
    }

    private void setHolder_LongDataHolder(LongDataHolder holder, int position) {
        HomePageData data = datas.get(position);
        holder.rateText.setText(data.rate);
        holder.titleText.setText(data.title);
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.coverImage, data.cover, R.drawable.y15corner_desc);
        // An m_type_2 of "1" or "2" shows the episode, badges and favourite button; any other
        // value uses the status-text path below.
        if (TextUtils.equals(data.m_type_2,"1")
                ||TextUtils.equals(data.m_type_2,"2")
        ){
            holder.typeLayout.setVisibility(View.VISIBLE);
            // new_flag "1" puts string 444 and a space before the episode number and uses color
            // adI; otherwise the plain episode uses aFm.
            if (TextUtils.equals(data.new_flag,"1")){
                holder.newEpText.setText(StringResources.getInstance().getString(444)+" "+data.ep);
                holder.newEpText.setTextColor(ResourceUtil.getColor(R.color.adI));
            }else {
                holder.newEpText.setText(data.ep);
                holder.newEpText.setTextColor(ResourceUtil.getColor(R.color.aFm));
            }
            if (TextUtils.equals(data.sub, "1")) {
                holder.subBadge.setVisibility(View.VISIBLE);
            } else {
                holder.subBadge.setVisibility(View.GONE);
            }
            String dub = "";
            if (TextUtils.equals(data.dub, "1")) {
                dub = StringResources.getInstance().getString(796);
            }
            // INVISIBLE rather than GONE keeps the dub label's space when there is no dub.
            if (TextUtils.isEmpty(dub)) {
                holder.dubText.setVisibility(View.INVISIBLE);
            } else {
                holder.dubText.setVisibility(View.VISIBLE);
                holder.dubText.setText(dub + "");
            }

            // Only one badge shows, checked in this order: a quality match, then unfinished
            // (finished equals "0"), then age "1"; otherwise the badge is hidden.
            if (TextUtils.equals(data.quality, StringResources.decode(new byte[]{},new byte[]{}))) {
                holder.qualityBadge.setText(StringResources.getInstance().getString(983));
                holder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                holder.qualityBadge.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(data.finished) && TextUtils.equals(data.finished, "0")) {
                holder.qualityBadge.setText(StringResources.getInstance().getString(1395));
                holder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                holder.qualityBadge.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(data.age, "1")) {
                holder.qualityBadge.setText(StringResources.decode(new byte[]{},new byte[]{}));
                holder.qualityBadge.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));
                holder.qualityBadge.setVisibility(View.VISIBLE);
            } else {
                holder.qualityBadge.setVisibility(View.GONE);
            }


            // Icon 249 with tag 1 marks a stored item, and icon 248 with tag 2 an unstored one;
            // this check uses the plain id.
            if (MovieDataManager2.getInstance().isInCollection(data.id)) {
                holder.favButton.setMyImageDrawable(249);
                holder.favButton.setTag(1);
            } else {
                holder.favButton.setMyImageDrawable(248);
                holder.favButton.setTag(2);
            }
        }else {
            holder.typeLayout.setVisibility(View.GONE);
            // An empty new_flag shows ss_eps in normal type and color ael; a non-empty flag puts
            // string 444 before it with no space, in bold and adI.
            if (TextUtils.isEmpty(data.new_flag)){
                holder.statusText.setTextColor(context.getResources().getColor(R.color.ael));
                holder.statusText.setText(data.ss_eps);
                holder.statusText.setTypeface(Typeface.DEFAULT);

            }else {
                holder.statusText.setTextColor(context.getResources().getColor(R.color.adI));
                holder.statusText.setText(StringResources.getInstance().getString(444)+""+data.ss_eps);
                holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // display_type2 == 1 replaces the text with pub_date and always shows it; otherwise
            // the status is hidden when ss_eps is empty.
            if (data.display_type2 == 1){
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(data.pub_date);
            }else {
                if (TextUtils.isEmpty(data.ss_eps)){
                    holder.statusText.setVisibility(View.GONE);
                }else {
                    holder.statusText.setVisibility(View.VISIBLE);
                }
            }

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                // Branches are tried in order: the first m_type_2 match only reports code 15, the
                // second reports 16 and opens the player, and "1" or "2" reports 21 and uses
                // startPlayerAndFinish.
                if (TextUtils.equals(data.m_type_2, StringResources.decode(new byte[]{},new byte[]{}))) {
                    EventReporter.reportEightFields(tabName, "6", data.id, data.title,
                            "15", "", "", "");
                }else if (TextUtils.equals(data.m_type_2, StringResources.decode(new byte[]{},new byte[]{}))) {
                    EventReporter.reportEightFields(tabName, "6", data.id, data.title,
                            "16", "", "", "");
                    ActivityNavigator.startPlayerOrFinish(context, data.id, "", "", 1, 2, data.title, 3, "", "", false);
                }else if(TextUtils.equals(data.m_type_2,"1") ||TextUtils.equals(data.m_type_2,"2")) {
                    EventReporter.reportEightFields(tabName, "6", data.id, data.title,
                            "21", "", "", "");
                    ActivityNavigator.startPlayerAndFinish(context, data.id, "", "", 1, 1, data.title, 5, "", "", false);
                }
            }
        });
        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0, so saveFav skips both the add-only and the remove-only early exits.
                saveFav(0, data);
            }
        });
    }

    /**
     * Card pager for view type 12, with a title and description that follow the selected page.
     */
    private class ViewPageHolder extends RecyclerView.ViewHolder {

        RelativeLayout root;
        SupperViewPager pager;
        TextView titleText, descText;

        CardBannerAdapter pagerAdapter;

        public ViewPageHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dKpT);
            pager = itemView.findViewById(R.id.dHxw);

            titleText = itemView.findViewById(R.id.dcMp);
            descText = itemView.findViewById(R.id.dgLd);
            pagerAdapter = new CardBannerAdapter(context, tabName);

            ViewGroup.LayoutParams params = root.getLayoutParams();
            params.width = screenWidth;
            // Height is nine tenths of the width after integer division: 1080 px gives 108 * 9 =
            // 972.
            params.height = screenWidth / 10 * 9;
            root.setLayoutParams(params);
        }


    }

    private void setHolder_ViewPageCard(ViewPageHolder holder, int position) {
        HomePageData data = datas.get(position);
        // The pager adapter binds the pager itself, with the count 3, before it is set on that
        // pager.
        holder.pagerAdapter.setImgUrlsAndBindViewPager(holder.pager, data.newTopicData,3);
        holder.pager.setAdapter(holder.pagerAdapter);
        // The first texts come from the first item of the first topic, so newTopicData and its
        // first data list must not be empty.
        holder.titleText.setText(data.newTopicData.get(0).getData().get(0).getName());
        holder.descText.setText(data.newTopicData.get(0).getData().get(0).getDesc());
        holder.pager.addPageSwitchListener(new PageSwitchListener.Callback() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions can run past the list, so they wrap with modulo: 4 topics and
                // position 9 give index 1.
                int pos = position % data.newTopicData.size();
                holder.titleText.setText(data.newTopicData.get(pos).getData().get(0).getName());
                holder.descText.setText(data.newTopicData.get(pos).getData().get(0).getDesc());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    //big Card
    private class BigCardHolder extends RecyclerView.ViewHolder {

        RelativeLayout root;
        ImageView coverImage;
        TextView titleText, subtitleText;

        public BigCardHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dgKA);
            coverImage = itemView.findViewById(R.id.dIpt);
            titleText = itemView.findViewById(R.id.dgjy);
            subtitleText = itemView.findViewById(R.id.dAwe);

            // The cover is full width at 2:1, for example 1080 x 540; the root margins below are
            // 25 px at the sides and 100 px on top at 1080 px.
            ViewGroup.LayoutParams params = coverImage.getLayoutParams();
            params.width = screenWidth;
            params.height = screenWidth / 2;
            coverImage.setLayoutParams(params);

            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            int m = screenWidth / 1000 * 25;
            params2.setMargins(m, m * 4, m, 0);
            root.setLayoutParams(params2);
        }
    }

    private void setHolder_BigCard(BigCardHolder holder, int position) {
        HomePageData data = datas.get(position);
        holder.titleText.setText(data.secdisplayname);
        // The subtitle is the section total, a space, then string 124.
        holder.subtitleText.setText(data.total + " " + StringResources.getInstance().getString(124));
        ImageLoader.loadUrlAsBitmapOptional(context, holder.coverImage, data.cover, R.drawable.d14logout_credential);
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap reports event 6 with code 6 and opens the topic list in mode "6".
                EventReporter.reportEightFields(tabName, "6", "", "", "6", data.secname, data.mlist_id, data.secdisplayname);
                TopicMovieActivity.startMyActivity(context, data.mlist_id, data.secdisplayname, data.videoType, data.data_type, "6", tabName);
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per section; the items inside a section live in the nested adapters.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-zero type on the item is used as the view type unchanged; only items with type 0
        // are mapped from data_type and display_type.
        if (datas.size() > 0) {
            if (datas.get(position).type != 0) {
                return datas.get(position).type;
            } else {
                HomePageData data = datas.get(position);
                // data_type "5" gives 7 when display_type is "2" and 8 otherwise; both build a
                // TopicHolder2.
                if (TextUtils.equals("5", data.data_type)) {
                    if (TextUtils.equals("2", data.display_type)) {
                        return 7;
                    }
                    return 8;
                } else if (TextUtils.equals("7", data.data_type) || TextUtils.equals("10", data.data_type)) {
                    return 13;
                } else if (TextUtils.equals("8", data.data_type)) {
                    return 15;
                } else if (TextUtils.equals("9", data.data_type)) {
                    return 16;
                } else if (TextUtils.equals("11", data.data_type)) {
                    return 17;
                } else if (TextUtils.equals("100", data.data_type)) {
                    return 100;
                } else if (TextUtils.equals("101", data.data_type)) {
                    return 101;
                } else if (TextUtils.equals("102", data.data_type)) {
                    return 102;
                } else if (TextUtils.equals("103", data.data_type)) {
                    return 103;
                } else if (TextUtils.equals("104", data.data_type)) {
                    return 104;
                } else if (TextUtils.equals("2", data.display_type)) {
                    return 5;
                } else if (TextUtils.equals("1", data.display_type)) {
                    return 6;
                }
            }
        }
        // Anything unmatched gets RecyclerView's default of 0, which onCreateViewHolder also
        // builds as a FeatureHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class. None of the holder classes extends another, so the order
        // of the checks does not change which binder runs.
        if (holder instanceof FeatureHolder) {
            setHolder_SearHolder((FeatureHolder) holder, position);
        }else if (holder instanceof FavHolder) {
            setHolder_FavHolder((FavHolder) holder, position);
        } else if (holder instanceof FeatureHolder2) {
            setHolder_SearHolder2((FeatureHolder2) holder, position);
        } else if (holder instanceof MoreHolder) {
            setHolder_SearHolder((MoreHolder) holder, position);
        } else if (holder instanceof ChartHolder) {
            setHolder_SearHolder_Chart((ChartHolder) holder, position);
        } else if (holder instanceof TitleHolder) {
            setHolder_SearTitleHolder((TitleHolder) holder, position);
        } else if (holder instanceof AdHolder) {
            setHolder_SearAdHolder((AdHolder) holder, position);
        } else if (holder instanceof BannerHolder) {
            setHolder_SearBannerHolder((BannerHolder) holder, position);
        } else if (holder instanceof CoverFlowHolder) {
            setHolder_SearCoverFlowBannerHolder((CoverFlowHolder) holder, position);
        } else if (holder instanceof RemoveAdHolder) {
            setHolder_RemoveADHolder((RemoveAdHolder) holder, position);
        } else if (holder instanceof NewTopicHolder) {
            setHolder_NewTopicHolder((NewTopicHolder) holder, position);
        } else if (holder instanceof SmallTagHolder) {
            setHolder_SmallTagHolder((SmallTagHolder) holder, position);
        } else if (holder instanceof ViewPageHolder) {
            setHolder_ViewPageCard((ViewPageHolder) holder, position);
        } else if (holder instanceof BigCardHolder) {
            setHolder_BigCard((BigCardHolder) holder, position);
        } else if (holder instanceof FiveBannerHolder) {
            setHolder_NewFive_SearHolder((FiveBannerHolder) holder, position);
        } else if (holder instanceof LongDataHolder) {
            setHolder_LongDataHolder((LongDataHolder) holder, position);
        } else if (holder instanceof LongFeedAdHolder) {
            setHolder_SearHolderLongFeedAD((LongFeedAdHolder) holder, position);
        } else if (holder instanceof TopicHolder) {
            setHolder_TopicHolder((TopicHolder) holder, position);
        } else if (holder instanceof TopicHolder2) {
            setHolder_TopicHolder2((TopicHolder2) holder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            case 3: {
                View b = inflater.inflate(R.layout.h1brittle_durations, parent, false);
                // Inflating against the parent gives layout params from the parent's layout
                // manager, so this cast requires a StaggeredGridLayoutManager; full span makes the
                // row cover every column.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                // Types 3 and -3 share the header layout; TitleHolder does not read its second
                // argument.
                return new TitleHolder(b, 1);
            }
            case 2: {
                View b = inflater.inflate(R.layout.a4figures_bawled, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new AdHolder(b);

            }
            case -3: {
                View b = inflater.inflate(R.layout.h1brittle_durations, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new TitleHolder(b, 0);
            }
            case 4: {
                View b = inflater.inflate(R.layout.f11content_noblemen, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new BannerHolder(b);
            }
            // 0 is the fallback type from getItemViewType and shares the FeatureHolder with type
            // 5.
            case 0:
            case 5: {
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new FeatureHolder(b);
            }

            case 6: {
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new MoreHolder(b);
            }
            case 15: {
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new ChartHolder(b);
            }
            case 16: {
                View b = inflater.inflate(R.layout.q0frontiers_insanely, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new FiveBannerHolder(b);
            }

            case 9: {

                View b = inflater.inflate(R.layout.f8icon_positions, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new RemoveAdHolder(b);
            }

            case 10: {
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new NewTopicHolder(b);

            }
            case 11:{
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new SmallTagHolder(b);
            }
            case 12: {
                View b = inflater.inflate(R.layout.e20honore_fancy, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new ViewPageHolder(b);
            }
            case 13: {
                View b = inflater.inflate(R.layout.t5query_animation, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new BigCardHolder(b);
            }
            case 7:
            case 8:
            case 17: {
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new TopicHolder2(b);
            }
            case 100: {
                // Types 100 and 101 skip full span, so each takes one column.
                View b = inflater.inflate(R.layout.z8refresh_default, parent, false);
                return new LongDataHolder(b);
            }

            case 101: {
                View b = inflater.inflate(R.layout.k13navi_real, parent, false);
                return new LongFeedAdHolder(b);
            }

            case 102: {
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new TopicHolder(b);
            }
            case 103: {
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new FeatureHolder2(b);
            }
            case 104: {
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
            }
            // falls through: 104 and 105 both build the favourites row
            case 105: {
                View b = inflater.inflate(R.layout.m21title_host, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) b.getLayoutParams();
                layoutParams.setFullSpan(true);
                b.setLayoutParams(layoutParams);
                return new FavHolder(b);
            }
            case -4: {
                View view = inflater.inflate(R.layout.q17recovery_hangman, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                return new CoverFlowHolder(view);
            }
            default:
                return null;
        }
    }

    private void setHolder_SearCoverFlowBannerHolder(CoverFlowHolder holder, int position) {
        HomePageData data = datas.get(position);
        // The number of visible side images depends on the banner count: 5 or more gives 2, 3 or 4
        // gives 1, and 2 or fewer leaves the view's own setting.
        if (data.bannerData.size() >= 5) {
            holder.coverFlow.setVisibleImage(2);
        } else if (data.bannerData.size() > 2) {
            holder.coverFlow.setVisibleImage(1);
        }
        // Each bind sets a new BannerPagerAdapter and starts the carousel again.
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(context, data.bannerData);
        holder.coverFlow.setAdapter(pagerAdapter);
        holder.coverFlow.start();
        holder.coverFlow.setOnTopViewChangeLister(new CoverFlowView.OnTopViewChangeListener() {
            @Override
            public void onTopViewChanged(int position) {
                MovieListResponse2.DataBeanX.DataBean data1 = data.bannerData.get(position);
                holder.titleText.setText(data1.getNew_conf_name());
            }
        });
        holder.coverFlow.setOnTopViewClickListener(new CoverFlowView.OnTopViewClickListener() {
            @Override
            public void onTopViewClicked(int position, View view) {
                MovieListResponse2.DataBeanX.DataBean data2 = data.bannerData.get(position);
                // new_conf_type picks the action: 3 web page, 4 app store, 5 nothing, 6 and 7 the
                // player with 1 or 2, 8, 9 and 12 the topic list as movie, TV or the Z type, 10 a
                // VIEW intent on the value as a URI, and 11 startPlayerAndFinish with channel 5.
                int type = data2.getNew_conf_type();
                int channel = (mAdapterType == 0 ? 3 : 4);
                // The event is reported before routing, for every type, including those with no
                // action.
                EventReporter.reportEightFields(tabName, "4", data2.getNew_conf_value(),
                        data2.getNew_conf_name(), "", data.secname, data2.getNew_conf_value(), data.secdisplayname);
                if (type == 3) {
                    WebPageActivity.startActivity(context, data2.getNew_conf_value(), "", 1, "7");
                } else if (type == 4) {
                    AppShareUtils.openAppStore(context);
                } else if (type == 5) {
                    // type 5 opens nothing
                } else if (type == 6) {
                    ActivityNavigator.startPlayerOrFinish(context, data2.getNew_conf_value(), data2.getT_sid(), data2.getT_eid(), 9, 1,
                            data2.getNew_conf_name(), channel, "", "", false);
                } else if (type == 7) {
                    ActivityNavigator.startPlayerOrFinish(context, data2.getNew_conf_value(), data2.getT_sid(), data2.getT_eid(), 9, 2,
                            data2.getNew_conf_name(), channel, "", "", false);
                } else if (type == 8) {
                    TopicMovieActivity.startMyActivity(context, data2.getNew_conf_value(), data2.getNew_conf_name(), MovieDetailActivity.VIDEO_MOVIE, data.data_type, "3", tabName);
                } else if (type == 9) {
                    TopicMovieActivity.startMyActivity(context, data2.getNew_conf_value(), data2.getNew_conf_name(), MovieDetailActivity.VIDEO_TV, data.data_type, "3", tabName);
                } else if (type == 11) {
                    ActivityNavigator.startPlayerAndFinish(context, data2.getNew_conf_value(), data2.getT_sid(), data2.getT_eid(), 9, 1,
                            data2.getNew_conf_name(), 5, "", "", false);
                } else if (type == 12) {
                    TopicMovieActivity.startMyActivity(context, data2.getNew_conf_value(), data2.getNew_conf_name(), MovieDetailActivity.Z_MOVIE, data.data_type, "3", tabName);
                } else if (type == 10) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data2.getNew_conf_value()));
                    context.startActivity(intent);
                }
            }
        });
        // The first title is the middle banner, by integer division: 5 items give index 2, 4 items
        // also give 2, and 1 item gives 0.
        int ad = data.bannerData.size() / 2;
        holder.titleText.setText(data.bannerData.get(ad).getNew_conf_name());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs d.f on the item view every time a holder is attached, not only when it is created.
        d.f(holder.itemView);
    }

    /**
     * Copies the given list into the adapter's own list without notifying; callers must call a
     * notify method afterwards for the change to show.
     */
    public void setDatas(List<HomePageData> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * Leaves mTabColor at -1, so headers keep showing the version text.
     */
    public HomeFeedAdapter(Activity context, int mAdapterType, String tabName, int adLocation) {
        this.context = context;
        this.tabName = tabName;
        this.mAdapterType = mAdapterType;
        screenWidth = ScreenUtil.getScreenWidth(context);
        this.adLocation = adLocation;
    }

    /**
     * Any mTabColor other than -1 hides the header version text.
     */
    public HomeFeedAdapter(Activity context, int mAdapterType, String tabName, int mTabColor, int adLocation) {
        this.context = context;
        this.tabName = tabName;
        this.mTabColor = mTabColor;
        this.mAdapterType = mAdapterType;
        screenWidth = ScreenUtil.getScreenWidth(context);
        this.adLocation = adLocation;
    }

    public void setOnMoreClick(OnMoreClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onClick(HomePageData data, int position);
    }


    /**
     * Requests an MREC banner into the container; once BannerAdManager reports completion, a
     * native ad with a remove action is shown in the same container with type 1.
     */
    public void showAD(RelativeLayout adContainer, RecyclerView.ViewHolder viewHolder) {
        BannerAdManager.getInstance().showMrecWithCallback(adContainer, new BannerAdManager.Callback2() {
            @Override
            public void onComplete() {
                showNativeAdRemoveView(context, adContainer, 1, viewHolder);
            }
        }, context);
    }

    private void showNativeAdRemoveView(Context context, RelativeLayout adContainer, int type, RecyclerView.ViewHolder viewHolder) {
        // The click listener given to AdUtils removes this ad row: it clears the container,
        // removes the item at the holder's current layout position, then refreshes.
        AdUtils.showNativeAd(context, adContainer, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adContainer.removeAllViews();
                datas.remove(viewHolder.getLayoutPosition());
                // Type 1 refreshes everything; type 2 notifies only the removed position and the
                // rows after it.
                if (type == 1) {
                    notifyDataSetChanged();
                } else if (type == 2) {
                    notifyItemRemoved(viewHolder.getLayoutPosition());
                    notifyItemRangeChanged(viewHolder.getLayoutPosition(), datas.size() - viewHolder.getLayoutPosition());
                }
                // Posts ChangePositionEvent with the holder's layout position, read after the
                // removal, then reports the pair 2, 7.
                EventBus.getDefault().post(new ChangePositionEvent(viewHolder.getLayoutPosition()));
                EventReporter.reportIntPairD(2, 7);
            }
        });
    }


}
