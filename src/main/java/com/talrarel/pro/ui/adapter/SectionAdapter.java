/*
 * Lists topic sections, each a card with a cover, name, length line and up to three preview covers
 * from the section's list. Binding hides all preview cards, then reveals and wires one per preview
 * entry, so recycled holders never keep stale previews. A tap on a preview card opens the player
 * for that entry. A tap elsewhere on the row reports an eight-field event tagged with the current
 * tab name and opens TopicMovieActivity for the section. setDatas replaces the sections, stores
 * the tab name and redraws the whole list.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.HistoryData;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MovieListResponse2.DataBeanX.DataBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private SearchResultAdapter2.ItemClickListener lister;
    /**
     * Read once here and used by every SectionViewHolder to size its main card.
     */
    private final int screenWidth;
    /**
     * Tab name from setDatas, sent as the first field of the event reported on a row tap.
     */
    private String tabName;

    public SectionAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor got null; SectionViewHolder,
        // built right after, reads this context for its sizing.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.x22unit_insanely, parent, false);
        return new SectionViewHolder(view);
    }

    public void setOnItemClick(SearchResultAdapter2.ItemClickListener listener) {
        this.lister = listener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SectionViewHolder) {
            bindSectionHolder((SectionViewHolder) holder, position);
        }
    }

    private void bindSectionHolder(SectionViewHolder holder, int position) {
        final MovieListResponse2.DataBeanX.DataBean data = datas.get(position);
        // The divider is hidden only on the first section, so it appears between sections.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadUrlAsBitmapOptional(context, holder.cover, data.cover4, 0);
        holder.tagView.setMyImageDrawable(324);
        holder.titleText.setText(data.getName());
        holder.lengthText.setText(data.len + " " + StringResources.getInstance().getString(1435));

        //如果list不为null则显示专题的影片
        holder.cardFirst.setVisibility(View.GONE);
        holder.cardSecond.setVisibility(View.GONE);
        holder.cardThird.setVisibility(View.GONE);

        // Indices 0 and 1 fill the first two cards, and every later index falls to the third card.
        // So with 5 entries, card three ends up showing and opening entry 4, each later pass
        // overwriting the image and listener set by the one before.
        if (data.list != null && data.list.size() > 0) {
            for (int i = 0; i < data.list.size(); i++) {
                final HistoryData.HistoryItem item = data.list.get(i);
                if (i == 0) {
                    holder.cardFirst.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrlBitmapNoFade(context, holder.coverFirst, item.cover, R.drawable.y15corner_desc);
                    // Giving a card its own click listener makes it take the tap, so a preview tap
                    // opens the player without the row's event report or topic screen.
                    holder.cardFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.startPlayerAndFinish(context, item.id, "", "", 25, 1, item.title,
                                    5, "", "", false);
                        }
                    });
                } else if (i == 1) {
                    holder.cardSecond.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrlBitmapNoFade(context, holder.coverSecond, item.cover, R.drawable.y15corner_desc);
                    holder.cardSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.startPlayerAndFinish(context, item.id, "", "", 25, 1, item.title,
                                    5, "", "", false);
                        }
                    });
                } else {
                    holder.cardThird.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrlBitmapNoFade(context, holder.coverThird, item.cover, R.drawable.y15corner_desc);
                    holder.cardThird.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.startPlayerAndFinish(context, item.id, "", "", 25, 1, item.title,
                                    5, "", "", false);
                        }
                    });
                }
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section is captured as final data, so the report and the topic screen use
                // the section bound at this position.
                EventReporter.reportEightFields(tabName,"25",data.getId(),data.getName(),"13",
                        data.getName(),data.getId(),data.getName());
                TopicMovieActivity.startMyActivity(context, data.getId(), data.getName(),
                        StringResources.decode(new byte[]{}, new byte[]{}), "1","25", "zoro_Search");
            }
        });
    }

    private class SectionViewHolder extends RecyclerView.ViewHolder {
        CardView cardMain
                , cardFirst, cardSecond, cardThird;
        View divider;
        ImageView cover;
        ThemeImageView coverFirst, coverSecond, coverThird;
        ThemeImageView tagView;
        TextView titleText, lengthText;


        public SectionViewHolder(View itemView) {
            super(itemView);
            cardMain = (CardView) itemView.findViewById(R.id.dbDE);
            cardFirst = (CardView) itemView.findViewById(R.id.dgoc);
            cardSecond = (CardView) itemView.findViewById(R.id.dgMW);
            cardThird = (CardView) itemView.findViewById(R.id.dgnY);
            divider = itemView.findViewById(R.id.dKfO);
            cover = (ImageView) itemView.findViewById(R.id.dIsY);
            tagView = (ThemeImageView) itemView.findViewById(R.id.dJly);
            titleText = (TextView) itemView.findViewById(R.id.dgjy);
            lengthText = (TextView) itemView.findViewById(R.id.deDz);
            coverFirst = (ThemeImageView) itemView.findViewById(R.id.dceq);
            coverSecond = (ThemeImageView) itemView.findViewById(R.id.dcDy);
            coverThird = (ThemeImageView) itemView.findViewById(R.id.dcdq);

            // Sizes the main card to the screen width minus ScreenUtil.dpToPx(context, 31). If
            // screenWidth is 1080 and dpToPx returns 93, the card is 987 pixels wide. This inner
            // class reads the outer screenWidth and context, so both must be set before any holder
            // is created.
            ViewGroup.LayoutParams layoutParams = cardMain.getLayoutParams();
            layoutParams.width = (int) (screenWidth - ScreenUtil.dpToPx(context, 31.0F));
            cardMain.setLayoutParams(layoutParams);
        }
    }



    /**
     * Returns the owned list itself, not a copy, so changes made through it reach the adapter
     * without any notify.
     */
    public List<MovieListResponse2.DataBeanX.DataBean> getDatas() {
        return datas;
    }


    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean> datas ,String name) {
        // A null list keeps the previous sections, but the tab name is still replaced and the
        // whole list is still redrawn.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        this.tabName = name;
        notifyDataSetChanged();
    }

}
