/*
 * Displays theme rows in which each row is a list of ThemeBean, and the first entry's vp field
 * decides the layout: "0" gives a one- or two-tile group, and anything else gives a single tile
 * with a preview action. Every selecting click follows the same order. setAllSelectType clears
 * isSelect on all themes in all rows and hands each one to ThemeStore. setImageBaseUrl stores the
 * theme link, passes the style to d.v and tells the listener. Then the clicked theme is marked
 * selected, the list is redrawn and the theme is handed to ThemeStore again. Clearing before
 * setting is what leaves only one theme selected across all rows.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.ThemeBean;
import com.talrarel.pro.ui.activity.ThemePreviewActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ScreenUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The outer list holds one RecyclerView row per entry; the inner list holds that row's themes,
     * of which at most the first two are displayed.
     */
    private List<List<ThemeBean>> datas = new ArrayList<>();
    /**
     * Optional; when null, setImageBaseUrl skips the callback.
     */
    private OnHistoryClickListener mClick;

    private final int screenWidth;

    /**
     * Holds only the most recently created holder, because onCreateViewHolder overwrites it each
     * time.
     */
    private HistoryHolder historyHolder;

    public interface OnHistoryClickListener {
        void onHistoryClick(ThemeBean themeBean);
    }

    public HistoryAdapter4(Context context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's list, and
     * does not notify RecyclerView, so new rows appear only after a later notify call. A null list
     * makes addAll throw NullPointerException after the old rows are already cleared.
     */
    public void setDatas(List<List<ThemeBean>> list) {
        this.datas.clear();
        this.datas.addAll(list);
    }

    /**
     * Counts rows, that is inner lists, not individual themes.
     */
    public int getItemCount() {
        return this.datas.size();
    }

    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Reloads ThemeStore first, then walks every theme in every row, unselects it and passes it to
     * ThemeStore.updateSelection, so a row of two themes produces two updates.
     */
    private void setAllSelectType() {
        ThemeStore.loadThemes();
        for (List<ThemeBean> themeList : datas) {
            for (ThemeBean item : themeList) {
                item.isSelect = false;
                ThemeStore.updateSelection(item);
            }
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HistoryHolder) {
            bindHistoryHolder((HistoryHolder) holder, position);
        }
    }

    private class HistoryHolder extends RecyclerView.ViewHolder {
        LinearLayout groupLayout;
        TextView headerTitle;
        ThemeImageView selectIcon;
        TextView subTitle;
        LinearLayout mainLayout;
        TextView titleView;
        TextView actionText;
        LinearLayout subLayout;
        ThemeImageView subSelectIcon;
        LinearLayout vipItemLayout;
        LinearLayout vipLayout;
        TextView vipTitle;
        ThemeImageView vipSelectIcon;

        public HistoryHolder(View itemView) {
            super(itemView);

            this.groupLayout = (LinearLayout) itemView.findViewById(R.id.dkco);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.dirk);
            this.titleView = (TextView) itemView.findViewById(R.id.dldj);
            this.selectIcon = (ThemeImageView) itemView.findViewById(R.id.dGan);
            this.subLayout = (LinearLayout) itemView.findViewById(R.id.dEPr);
            this.subTitle = (TextView) itemView.findViewById(R.id.dcWL);
            this.subSelectIcon = (ThemeImageView) itemView.findViewById(R.id.dKvJ);
            this.vipLayout = (LinearLayout) itemView.findViewById(R.id.dkbz);
            this.vipItemLayout = (LinearLayout) itemView.findViewById(R.id.dkww);
            this.vipTitle = (TextView) itemView.findViewById(R.id.ddGO);
            this.vipSelectIcon = (ThemeImageView) itemView.findViewById(R.id.djyl);
            this.headerTitle = (TextView) itemView.findViewById(R.id.dKZi);
            this.actionText = (TextView) itemView.findViewById(R.id.dfso);

            // Header and action labels are looked up once per holder by numeric string id, since
            // they do not vary between rows.
            headerTitle.setText(StringResources.getInstance().getString(1324));
            actionText.setText(StringResources.getInstance().getString(1748));
        }
    }

    private void bindHistoryHolder(final HistoryHolder holder, final int position) {
        // Each row needs at least one theme, because an empty inner list makes get(0) throw
        // IndexOutOfBoundsException.
        List<ThemeBean> itemArray = this.datas.get(position);
        final ThemeBean item = itemArray.get(0);
        // Both sections are hidden first because holders are recycled; without this, a holder last
        // bound in the other branch would keep that branch's section visible.
        holder.groupLayout.setVisibility(View.GONE);
        holder.vipLayout.setVisibility(View.GONE);
        if (TextUtils.equals(item.vp, "0")) {
            // Only a size of exactly two shows the second tile; a row of one, or of three or more,
            // falls to the single-tile branch and shows only the first theme.
            if (itemArray.size() == 2) {
                holder.groupLayout.setVisibility(View.VISIBLE);

                holder.mainLayout.setVisibility(View.VISIBLE);
                holder.subLayout.setVisibility(View.VISIBLE);

                final ThemeBean item2 = itemArray.get(1);

                ImageLoader.setBackgroundFromUrl(this.context, item2.icon, holder.subLayout);
                holder.subTitle.setText(item2.title);
                // The second tile's check icon mirrors item2.isSelect, using the same two drawable
                // ids as the main tile.
                if (item2.isSelect) {
                    holder.subSelectIcon.setMyImageDrawable(294);
                } else {
                    holder.subSelectIcon.setMyImageDrawable(322);
                }

                // Listeners are reattached on every bind so they capture the themes of the current
                // row, not those of whatever row the recycled holder showed before.
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        HistoryAdapter4.this.setAllSelectType();
                        HistoryAdapter4.this.setImageBaseUrl(item);

                        // Set after setAllSelectType has cleared every flag, so this theme ends up
                        // the only selected one; notifyDataSetChanged then rebinds all rows to
                        // redraw the check icons.
                        item.isSelect = true;
                        HistoryAdapter4.this.notifyDataSetChanged();
                        ThemeStore.updateSelection(item);
                    }
                });


                holder.subLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        HistoryAdapter4.this.setAllSelectType();
                        HistoryAdapter4.this.setImageBaseUrl(item2);

                        item2.isSelect = true;
                        HistoryAdapter4.this.notifyDataSetChanged();
                        ThemeStore.updateSelection(item2);
                    }
                });
            } else {
                holder.groupLayout.setVisibility(View.VISIBLE);

                holder.mainLayout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE hides the second tile while keeping its space in the
                // layout.
                holder.subLayout.setVisibility(View.INVISIBLE);
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        HistoryAdapter4.this.setAllSelectType();

                        HistoryAdapter4.this.setImageBaseUrl(item);
                        item.isSelect = true;

                        HistoryAdapter4.this.notifyDataSetChanged();
                        ThemeStore.updateSelection(item);
                    }
                });

            }
            // Shared by both "0" branches: the first theme's icon, title and check icon always go
            // into the main tile.
            ImageLoader.setBackgroundFromUrl(this.context, item.icon, holder.mainLayout);

            holder.titleView.setText(item.title);
            if (item.isSelect) {
                holder.selectIcon.setMyImageDrawable(294);
            } else {
                holder.selectIcon.setMyImageDrawable(322);
            }
        } else {

            // Rows whose vp is not "0" use only the first theme and leave the group section
            // hidden.
            holder.vipLayout.setVisibility(View.VISIBLE);
            ImageLoader.setBackgroundFromUrl(this.context, item.icon, holder.vipItemLayout);
            holder.vipTitle.setText(item.title);
            if (item.isSelect) {
                holder.vipSelectIcon.setMyImageDrawable(294);
            } else {
                holder.vipSelectIcon.setMyImageDrawable(322);
            }
            holder.vipItemLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // With paid flags, the tile selects the theme the same way a group tile does;
                    // without them, the tap opens ThemePreviewActivity for the theme and nothing
                    // is selected.
                    if (AppState.getInstance().hasPaidFlags()) {
                        HistoryAdapter4.this.setAllSelectType();

                        HistoryAdapter4.this.setImageBaseUrl(item);

                        item.isSelect = true;
                        HistoryAdapter4.this.notifyDataSetChanged();
                        ThemeStore.updateSelection(item);
                    } else {
                        ThemePreviewActivity.startMyActivity(HistoryAdapter4.this.context, item, "");
                    }
                }
            });

            // The action label always opens the preview, whatever the paid state.
            holder.actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemePreviewActivity.startMyActivity(HistoryAdapter4.this.context, item, "");
                }
            });

        }
    }

    /**
     * Called from every selecting click before the clicked theme is marked selected, so the
     * listener receives the theme while its isSelect is still false.
     */
    private void setImageBaseUrl(ThemeBean themeBean) {
        // The link is saved before the style is parsed; for style "3" the value passed on is 2,
        // and a null or non-numeric style makes Integer.parseInt throw NumberFormatException after
        // the link is already stored.
        PreferenceUtils.putString2(App.getAppContext(), PrefKeys.KEY_THEME_URL, themeBean.link);
        // Theme styles are 1-based, the theme index is 0-based
        d.v(Integer.parseInt(themeBean.style) - 1);

        if (mClick != null) {
            mClick.onHistoryClick(themeBean);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created lazily on first use and reused for every later holder.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it to the parent yet.
        View view = inflater.inflate(R.layout.o22language_load, parent, false);
        this.historyHolder = new HistoryHolder(view);
        return this.historyHolder;
    }


    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    public void setOnItemClick(OnHistoryClickListener click) {
        this.mClick = click;
    }


}
