/*
 * Shows schedule entries for one tab: air time, title, episode text, cover and a type tag styled
 * by the item's type. setDatas stores the list id with the items, and the click handler reports
 * both the id and tabName. bindSchedule pads a one-digit hour, writes that padded value back into
 * the item, loads the cover and sets a click handler. The handler always sends an analytics event,
 * then opens the player unless the type is "3". Each view holder sizes its cover and card from the
 * screen width once, when it is created.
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
import com.talrarel.pro.data.bean.ListResponse;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int screenWidth;
    private LayoutInflater inflater;

    private List<ListResponse.ListItem> datas = new ArrayList<>();
    private Activity context;
    /**
     * Passed as the first field of every click report.
     */
    private String tabName;

    /**
     * Set by setDatas and sent with every click report.
     */
    private String mlistId;

    public ScheduleAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = com.talrarel.pro.util.ScreenUtil.getScreenWidth(context);
    }

    private void bindSchedule(ScheduleViewHolder holder, int position) {
        ListResponse.ListItem listItem = datas.get(position);

        // Type "1" uses a fixed drawable and color, while type "2" reads both from theme
        // attributes, so it follows the active theme.
        if (TextUtils.equals(listItem.getType(), "1")) {
            holder.typeTag.setVisibility(View.VISIBLE);
            holder.typeTag.setBackgroundResource(R.drawable.v15rosary_decompress);
            holder.epsText.setTextColor(context.getResources().getColor(R.color.aAn));

        } else if (TextUtils.equals(listItem.getType(), "2")) {
            holder.epsText.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color2));
            holder.typeTag.setVisibility(View.VISIBLE);
            holder.typeTag.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image4));

        } else {
            // Any other type, including null or "3", hides the tag.
            holder.typeTag.setVisibility(View.GONE);
        }
        // Pad a single-digit hour with a leading zero
        if (!TextUtils.isEmpty(listItem.getTime())) {
            // Example: "9:30" becomes "09:30", while "10:30" and "9:30:00" (three parts) are left
            // unchanged. The padded value is stored back on the item, so later binds find two
            // digits and skip it.
            String[] strings = listItem.getTime().split(":");
            if (strings.length == 2) {
                String s = strings[0];
                if (s.length() == 1) {
                    s = "0" + s;
                    listItem.setTime(s + ":" + strings[1]);
                }
            }
        }
        holder.timeText.setText(listItem.getTime());
        holder.titleText.setText(listItem.getTitle());
        holder.epsText.setText(listItem.getEps());
        ImageLoader.loadUrlAsBitmapOptional(context, holder.coverImage, listItem.getCover(), R.drawable.y15corner_desc);
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is sent before the type check, so type "3" items are reported even
                // though they do not open.
                EventReporter.reportEightFields(tabName, "16", listItem.getId(), listItem.getTitle(), "20", "", mlistId, "");

                if (TextUtils.equals(listItem.getType(), "3")) {
                    return;
                }
                // Source 9 with flags 1 and 5 and a final true, unlike the other adapters'
                // startPlayerAndFinish calls.
                ActivityNavigator.startPlayerWithFlags(context, listItem.getId() + "", "", "", 9, 1, listItem.getTitle(), 5, "", "", false, true);
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's id doubles as its view type
        if (datas.size() > 0) {
            // An empty id maps to 0. onCreateViewHolder ignores viewType, so the distinct types
            // only keep recycled holders within the same id and all rows use one layout.
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        // Reached only when the list is empty.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScheduleViewHolder) {
            bindSchedule((ScheduleViewHolder) holder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View itemView = inflater.inflate(R.layout.v2redirect_lock, parent, false);
        return new ScheduleViewHolder(itemView);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * The list is always cleared first, so null or empty input leaves no rows; listId is stored
     * either way.
     */
    public void setDatas(List<ListResponse.ListItem> datas, String listId) {
        this.mlistId = listId;
        this.datas.clear();
        if (null != datas && datas.size() > 0) {
            this.datas.addAll(datas);
        }
    }

    private class ScheduleViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout cardContainer;
        private LinearLayout typeTag, clickArea;
        private ImageView coverImage;
        private TextView epsText, timeText, titleText;
        private ThemeImageView badgeView;


        public ScheduleViewHolder(View itemView) {
            super(itemView);
            badgeView = (ThemeImageView) itemView.findViewById(R.id.dgHS);
            // Set once per holder, not on each bind.
            badgeView.setMyImageDrawable(115);
            clickArea = (LinearLayout) itemView.findViewById(R.id.dGaa);
            cardContainer = (RelativeLayout) itemView.findViewById(R.id.dFxY);
            typeTag = (LinearLayout) itemView.findViewById(R.id.dMVi);
            coverImage = (ImageView) itemView.findViewById(R.id.dIpt);
            timeText = (TextView) itemView.findViewById(R.id.dilV);
            epsText = (TextView) itemView.findViewById(R.id.dFcd);
            titleText = (TextView) itemView.findViewById(R.id.dgjy);

            // Example: a 1080-pixel screen gives (1080 - 100) / 7 = 140 wide and 140 * 268 / 182 =
            // 206 high, with integer division at each step.
            int itemWidth = (screenWidth - 100) / 7;
            ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth * 268 / 182;
            coverImage.setLayoutParams(layoutParams);
            // The card takes the cover's height and the full parent width, so the row is as tall
            // as its cover.
            ViewGroup.LayoutParams params = cardContainer.getLayoutParams();
            params.height = itemWidth * 268 / 182;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            cardContainer.setLayoutParams(params);
        }
    }
}
