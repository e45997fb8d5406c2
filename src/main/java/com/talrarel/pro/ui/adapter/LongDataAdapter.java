/*
 * Shows course history items as cards of about half the screen width, filling avatar, name,
 * relative time, title and formatted content from each item. Three parts of a card respond to a
 * tap: the content, the title and the whole container. Each reports an event and opens the player
 * with the same arguments taken from the item, and only the last reported value ("1", "2" or "4")
 * tells the taps apart. The first reported value is "1" for a logged-in user and "2" otherwise.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.CourseListBean;
import com.talrarel.pro.data.bean.VideoBean;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.view.CircleImageView;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class LongDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private LayoutInflater inflater;
    private List<CourseListBean.HistoryItem> datas = new ArrayList<>();
    /**
     * Read once at construction; every holder's width is derived from it.
     */
    private final int screenWidth;

    public LongDataAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Copies the given items into the adapter's own list without notifying RecyclerView; a null
     * list throws NullPointerException after the old items are cleared.
     */
    public void setDatas(List<CourseListBean.HistoryItem> list) {
        datas.clear();
        datas.addAll(list);
    }

    public int getItemCount() {
        return datas.size();
    }

    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LongDataHolder) {
            bindLongDataHolder((LongDataHolder) holder, position);
        }
    }

    private class LongDataHolder extends RecyclerView.ViewHolder {
        CircleImageView faceImage;
        RelativeLayout container;
        TextView contentView;
        TextView nameView ;
        TextView timeView;
        TextView titleView;

        ThemeImageView themeIcon;

        public LongDataHolder(View itemView) {
            super(itemView);
            this.faceImage = (CircleImageView) itemView.findViewById(R.id.dFUB);
            this.themeIcon = (ThemeImageView) itemView.findViewById(R.id.dCeT);
            this.nameView = (TextView) itemView.findViewById(R.id.dKXu);
            this.timeView = (TextView) itemView.findViewById(R.id.dilV);
            this.contentView = (TextView) itemView.findViewById(R.id.dMRJ);
            this.titleView = (TextView) itemView.findViewById(R.id.dgjy);
            this.container = (RelativeLayout) itemView.findViewById(R.id.dCsN);

            // Two items per row: half the screen width minus 16dp
            int smallestWidthDp = (int) ((screenWidth / 2) - ScreenUtil.dpToPx(context, 16.0F));
            // The params exist because inflate was given the parent. With a screen width of 1080
            // and 16dp converting to 48, the card is 540 - 48 = 492 wide; screenWidth / 2 is
            // integer division, so an odd width drops half a unit before the subtraction.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = smallestWidthDp;
            itemView.setLayoutParams(lp);
            // The icon drawable is set once at creation because it is the same for every card.
            themeIcon.setMyImageDrawable(359);
        }
    }

    private void bindLongDataHolder(final LongDataHolder holder, final int position) {
        final CourseListBean.HistoryItem item = datas.get(position);
        ImageLoader.loadUrlBitmapNoFade(this.context, holder.faceImage, item.face, R.drawable.q15pompous_front);
        holder.nameView.setText(item.uname);
        // ctime is shown as relative text through DateTimeUtils.formatTimeAgo rather than as a raw
        // value.
        holder.timeView.setText(DateTimeUtils.formatTimeAgo(item.ctime));
        holder.titleView.setText(item.title);

        // Content goes through TextFormatter.format with the Activity before display instead of
        // being set as raw text.
        holder.contentView.setText(TextFormatter.format(this.context, item.content));
        // The item is captured per bind, so each listener opens the item currently bound to this
        // holder.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              EventReporter.reportQuintCodeB(UserSession.isLoggedIn()?"1":"2","1","","","1");
                // aid becomes a string by concatenation with ""; vid, title and id pass through
                // unchanged, and the remaining arguments are fixed values identical in all three
                // listeners.
                ActivityNavigator.startPlayerWithOptions(LongDataAdapter.this.context,
                        item.aid+"", "", item.vid, 32, 1, item.title, 5, "", "",
                        false, false, true, item.id);

            }
        });

        holder.titleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              EventReporter.reportQuintCodeB(UserSession.isLoggedIn()?"1":"2","1","","","2");
                ActivityNavigator.startPlayerWithOptions(LongDataAdapter.this.context,
                        item.aid+"", "", item.vid, 32, 1, item.title, 5, "","",
                        false, false, true, item.id);
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              EventReporter.reportQuintCodeB(UserSession.isLoggedIn()?"1":"2","1","","","4");
                ActivityNavigator.startPlayerWithOptions(LongDataAdapter.this.context,
                        item.aid+"", "", item.vid, 32, 1, item.title, 5, "","",
                        false, false, true, item.id);
            }
        });
    }

    /**
     * Lazily creates one inflater from the Activity and reuses it; every item uses the same card
     * layout, so viewType is ignored.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        return new LongDataHolder(this.inflater.inflate(R.layout.h15tacitly_dialog, parent, false));
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    public interface OnVideoClickListener {
        void onClick(VideoBean videoBean, int i);
    }
}
