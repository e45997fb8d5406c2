/*
 * Builds the home screen from a list of sections, where each section's type selects one of three
 * rows: 0 a history and collection row, 1 a downloads panel with its own nested list, and 2 a
 * horizontal list of shows. At bind time the outer adapter hands section data, the resume flag and
 * the home click listener to the nested adapters. The most recently created holder of each kind is
 * kept in a field, so setThemeSelcet and upItemData can reach the downloads panel outside of
 * binding. setThemeSelcet runs each time any row is attached. upItemData needs the downloads
 * section at index 1.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.bean.ShowPage;
import com.talrarel.pro.data.bean.HomeSection;
import com.talrarel.pro.data.bean.CategoryBean;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.activity.CollectionActivity;
import com.talrarel.pro.ui.activity.HistoryDetailActivity;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.view.CenterSnapHelper;

import io.github.leonhover.theme.ThemeViewEntities;
import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnHomeClickListener mOnMoreClickListener;
    /**
     * Each of these three fields is replaced whenever onCreateViewHolder creates a holder of that
     * kind, so it points at the most recent one; only dlmHolder is read later.
     */
    private TrendingViewHolder tredingHolder;
    private DlmViewHolder dlmHolder;
    private HistoryViewHolder historyHolder;
    private LayoutInflater inflater;
    private List<HomeSection> datas = new ArrayList<>();
    private final int screenWidth;
    /**
     * Passed to the downloads inner adapter each time that row is bound, so a new value from
     * setisonResume reaches it only at the next bind.
     */
    private boolean isonresume = false;

    /**
     * The outer adapter calls neither method itself; it passes the listener to the trending row's
     * ShowGridAdapter on each bind.
     */
    public interface OnHomeClickListener {
        void onClick(CategoryBean category, int length);
        void onItemClick(ShowPage.ShowItem bean);
    }

    public void setOnMoreClick(OnHomeClickListener onMoreClickListener) {
        this.mOnMoreClickListener = onMoreClickListener;
    }

    /**
     * Copies the sections into the adapter's own list without notifying, so the caller must call a
     * notify method afterwards.
     */
    public void setDatas(List<HomeSection> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }


    public HomeAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The section's type is used directly as the view type that onCreateViewHolder switches on.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas != null && datas.size() > 0) {
            return datas.get(position).type;
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            setHolder_HistoryHolder((HistoryViewHolder) holder, position);
        } else if (holder instanceof DlmViewHolder) {
            setHolder_DLMHolderHolder((DlmViewHolder) holder, position);
        } else if (holder instanceof TrendingViewHolder) {
            setHolder_TredingHolder((TrendingViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(inflater == null){
            this.inflater = LayoutInflater.from(context);
        }
        View view;
        // Any type other than 0, 1 or 2 returns null here, so every section's type must be one of
        // these three.
        switch (viewType){
            case 0:
                view = inflater.inflate(R.layout.a18paused_right, parent, false);
                historyHolder = new HistoryViewHolder(view);
                return historyHolder;
            case 1:
                view = inflater.inflate(R.layout.b17pouches_inhale, parent, false);
                dlmHolder = new DlmViewHolder(view);
                return dlmHolder;
            case 2:
                view = inflater.inflate(R.layout.b0group_scoundrel, parent, false);
                tredingHolder = new TrendingViewHolder(view);
                return tredingHolder;
        }
        return null;
    }

    /**
     * Every attach of any row, not only the downloads row, runs setThemeSelcet again.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
        setThemeSelcet();
    }


    /**
     * Refills the nested show adapter with the section's MData and redraws that whole inner list
     * on each bind. The listener is set again each time, so a listener replaced through
     * setOnMoreClick takes effect at the next bind.
     */
    private void setHolder_TredingHolder(TrendingViewHolder holder, int position){
        List<ShowPage.ShowItem> topShow = datas.get(position).MData;
        holder.adapter.setDatas(topShow);
        holder.adapter.setOnClickListener(mOnMoreClickListener);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Badge visibility follows the SETTINGS_BADGE preference; it is read at every bind as well as
     * when the holder is created.
     */
    private void setHolder_HistoryHolder(HistoryViewHolder holder, int position){
        if (PreferenceUtils.getBoolean2(ResourceUtil.getContext(), PrefKeys.SETTINGS_BADGE, false)) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }


        holder.historyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportLogType(1);
                HistoryDetailActivity.startActivity(context);
            }
        });
        // Clears SETTINGS_BADGE before opening the collection screen, then rebinds all rows so the
        // badge is hidden on the next bind.
        holder.clearRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportLogType(2);
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.SETTINGS_BADGE, false);
                CollectionActivity.startActivity(context);
               notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the nested list when the section has downloads. Otherwise it shows the empty text and
     * icon when hasPaidFlags is true. Without paid flags, the login panel shows only when auth
     * info exists, d.l() is at most 1 and the share target app is not installed; in any other case
     * the empty text and icon show.
     */
    private void setHolder_DLMHolderHolder(DlmViewHolder holder, int position){
        List<DownloadItem> dltopShow = datas.get(position).dlData;
        if (dltopShow != null && dltopShow.size() > 0) {
            holder.emptyText.setVisibility(View.GONE);
            holder.emptyIcon.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.loginPanel.setVisibility(View.GONE);
            holder.innerAdapter.setDatas(dltopShow);
            holder.innerAdapter.setisOnResume(isonresume);
            holder.innerAdapter.notifyDataSetChanged();
        } else {
            if (AppState.getInstance().hasPaidFlags()) {
                holder.emptyText.setVisibility(View.VISIBLE);
                holder.emptyIcon.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                holder.loginPanel.setVisibility(View.GONE);
            } else {
                if (AppState.getInstance().getAuthInfo() != null && d.l() <= 1
                        && !ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                    holder.emptyText.setVisibility(View.GONE);
                    holder.emptyIcon.setVisibility(View.GONE);
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.loginPanel.setVisibility(View.VISIBLE);
                } else {
                    holder.emptyText.setVisibility(View.VISIBLE);
                    holder.emptyIcon.setVisibility(View.VISIBLE);
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.loginPanel.setVisibility(View.GONE);
                }
            }
        }
        // Does something only when the adapter's context is a HomeActivity: it then reports event
        // 6 and moves the pager to page 0. In any other context the tap does nothing.
        holder.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof HomeActivity){
                    EventReporter.reportLogType(6);
                    ((HomeActivity) context).mViewPager.setCurrentItem(0);
                }
            }
        });

        // Opens a share link built from the auth info's l1, bundleid and l2 fields plus the fixed
        // arguments "5" and "2". With no auth info nothing opens, but event 22 is reported in both
        // cases.
        holder.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdInfo info = AppState.getInstance().getAuthInfo();
                if (info != null) {
                    StorageUtils.openUri(context, AppShareUtils.buildShareLinkShort(info.l1, info.bundleid, "5", info.l2, "2"));
                }
                EventReporter.reportLogType(22);
            }
        });
    }
    /**
     * Sets the fixed title, subtitle and icon drawables once per holder. The two icons are added
     * to the activity's ThemeViewEntities only when the context is a HomeActivity.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        ThemeImageView historyIcon, cacheIcon;
        RelativeLayout historyRow, clearRow;
        TextView titleText;
        TextView subtitleText, badge;
        public HistoryViewHolder(View view) {
            super(view);
            historyIcon = view.findViewById(R.id.dJQz);
            cacheIcon = view.findViewById(R.id.dbjx);

            if(context instanceof HomeActivity){
                ThemeViewEntities themeViewEntities = ((HomeActivity)context).getThemeViewEntities();
                themeViewEntities.add(historyIcon);
                themeViewEntities.add(cacheIcon);
            }
            historyIcon.setMyImageDrawable(273);
            cacheIcon.setMyImageDrawable(310);

            historyRow = view.findViewById(R.id.dcPO);
            clearRow = view.findViewById(R.id.didm);
            titleText = view.findViewById(R.id.dBjD);
            badge = view.findViewById(R.id.dJJH);
            subtitleText = view.findViewById(R.id.dHxk);
            titleText.setText(StringResources.getInstance().getString(101));
            subtitleText.setText(StringResources.getInstance().getString(805));

            if (PreferenceUtils.getBoolean2(ResourceUtil.getContext(), PrefKeys.SETTINGS_BADGE, false)) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each trending row owns one ShowGridAdapter, created here once and refilled with new data on
     * every bind.
     */
    private class TrendingViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ShowGridAdapter adapter;
        RecyclerView listView;
        public TrendingViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.dccL);
            listView = view.findViewById(R.id.dIbB);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(layoutManager);
            CenterSnapHelper centerSnapHelper = new CenterSnapHelper();
            centerSnapHelper.attachToRecyclerView(listView);
            adapter = new ShowGridAdapter(context);
            listView.setAdapter(adapter);
            titleView.setText(StringResources.getInstance().getString(755));
        }
    }


    /**
     * The nested list has focus and nested scrolling turned off and gets a view pool of its own,
     * so it does not share recycled views with other lists. Change animations are disabled, so the
     * notifyItemChanged call in upItemData redraws the row in place without the default
     * cross-fade.
     */
    private class DlmViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, headerText;
        DlmListAdapter innerAdapter;
        TextView emptyText, footerText;
        ThemeImageView emptyIcon;
        LinearLayout loginPanel;
        RecyclerView recyclerView;
        ThemeImageView logoView;
        TextView nameText, hintText;
        public DlmViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.daDg);
            headerText = view.findViewById(R.id.dkjA);

            recyclerView = view.findViewById(R.id.dIbB);
            emptyText = view.findViewById(R.id.dbNb);
            emptyIcon = view.findViewById(R.id.ddjr);
            loginPanel = view.findViewById(R.id.dhHR);
            logoView = view.findViewById(R.id.dCeT);
            nameText  = view.findViewById(R.id.dFVZ);
            hintText = view.findViewById(R.id.diGC);
            footerText = view.findViewById(R.id.dNgq);

            dateText.setText(AppShareUtils.getAndroidId(App.getInstance()));
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setFocusable(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            RecyclerView.ItemAnimator anim = recyclerView.getItemAnimator();
            ((SimpleItemAnimator) anim).setSupportsChangeAnimations(false);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            innerAdapter = new DlmListAdapter(context);
            recyclerView.setAdapter(innerAdapter);

            headerText.setText(StringResources.getInstance().getString(14));
            emptyText.setText(StringResources.getInstance().getString(754));
            footerText.setText(StringResources.getInstance().getString(1791));
            emptyIcon.setMyImageDrawable(357);

            // Auth info is read only once per holder. If it is null at that moment, the logo, name
            // and hint keep their layout defaults even if the info becomes available later.
            AdInfo authInfo = AppState.getInstance().getAuthInfo();
            if (authInfo != null) {
                ImageLoader.loadUrlAsBitmapWithPlaceholder(context, logoView, authInfo.logo);
                nameText.setText(TextFormatter.format(StringResources.getInstance().getString(1799), authInfo.name));
                hintText.setText(StringResources.getInstance().getString(1797));
            }
        }
    }


    /**
     * Acts only on the most recently created downloads holder. When d.l() returns 0 or 1 the empty
     * icon is hidden. For any other value the icon is shown and refreshed, but only while the
     * empty text is visible, so it follows the empty state chosen at bind.
     */
    public void setThemeSelcet() {
        if(dlmHolder!=null) {
            if (d.l() == 0 || d.l() == 1) {
                dlmHolder.emptyIcon.setVisibility(View.GONE);
            } else {
                if (dlmHolder.emptyText.getVisibility() == View.VISIBLE) {
                    dlmHolder.emptyIcon.setVisibility(View.VISIBLE);
                    dlmHolder.emptyIcon.refresh();
                }
            }
        }
    }

    /**
     * Does not notify; the flag reaches the downloads inner adapter the next time that row is
     * bound.
     */
    public void setisonResume(boolean isonResume) {
        this.isonresume = isonResume;
    }

    /**
     * Needs at least two sections, and a non-empty dlData in the section at index 1; otherwise the
     * get calls throw. The data is written on the calling thread, and only row 0 of the nested
     * list is redrawn, on the main thread.
     */
    public void upItemData(DownloadItem data) {
        List<DownloadItem> dltopShow = datas.get(1).dlData;
        dltopShow.get(0).setData(data);
        if(dlmHolder!=null && dlmHolder.innerAdapter != null) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dlmHolder.innerAdapter.notifyItemChanged(0);
                }
            });

        }
    }
}
