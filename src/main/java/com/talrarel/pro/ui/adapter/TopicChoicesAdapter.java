/*
 * Lists SearchCartoonBean.TopicItem entries as cards with a cover, title and mark. A tap's effect
 * depends on the card's place in the list, its vp and r18 flags, and whether the user has paid
 * flags. setDatas supplies the items together with a topic title and ID, and the last card uses
 * that title and ID to open the whole topic instead of its own item. Taps on other cards show a
 * confirm dialog, start the player, or show a promo popup when the share target app is missing,
 * and each path reports through the topic listener or EventReporter. Row decorations are reset on
 * every bind because views are recycled.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.listener2.TopicClickListener;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.SearchCartoonBean;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.dialogs.ConfirmExitDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.chromecast.PromoPopups;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class TopicChoicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Live list shared with callers through getDatas.
     */
    private List<SearchCartoonBean.TopicItem> datas = new ArrayList<>();

    private Activity context;
    private LayoutInflater inflater;
    private SearchResultAdapter2.ItemClickListener lister;
    /**
     * Set by setDatas and read only by the last card's click, which opens the topic from these
     * values.
     */
    public String tipoc_title, topic_ID;

    /**
     * Optional; every call site checks for null, so taps still navigate without a listener.
     */
    private TopicClickListener topicClickLister;


    public TopicChoicesAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private final int screenWidth;


    private void setHolder_SearHolder(final TopicViewHolder holder, final int position) {
        final SearchCartoonBean.TopicItem data = datas.get(position);

        // Hidden first so a recycled view last shown as the final row loses its bottom space; only
        // the last-row branch below turns it back on.
        holder.bottomSpace.setVisibility(View.GONE);
        // In a one-item list position 0 is both first and last, so that card shows the first
        // indicator and also the footer and bottom space.
        if (position == 0) {
            holder.firstIndicator.setVisibility(View.VISIBLE);
            holder.nextIndicator.setVisibility(View.GONE);
        } else {
            holder.firstIndicator.setVisibility(View.GONE);
            holder.nextIndicator.setVisibility(View.VISIBLE);
        }

        if (position == datas.size() - 1) {
            holder.footer.setVisibility(View.VISIBLE);
            holder.bottomSpace.setVisibility(View.VISIBLE);
        } else {
            holder.footer.setVisibility(View.GONE);
        }


        // The same vp flag that shows this mark also sends unpaid users to the confirm dialog on
        // tap.
        if (data.vp == 1) {
            holder.imageMark.setVisibility(View.VISIBLE);
        } else {
            holder.imageMark.setVisibility(View.GONE);
        }


        // The drawable is the placeholder shown while the cover loads.
        ImageLoader.loadImage(context, holder.cover, data.cover, R.drawable.y15corner_desc);
        holder.titleText.setText(data.title);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time index held by the listener. The last card reports code
                // 23 and opens the topic from tipoc_title and topic_ID rather than from its own
                // data.
                if (position == datas.size() - 1) {
                    if (topicClickLister != null) {
                        topicClickLister.clickTopic(data, 23);
                    }
                    TopicMovieActivity.startMyActivity(context, topic_ID, tipoc_title, StringResources.decode(new byte[]{}, new byte[]{}), "1", "9", "zoro_Search");
                } else {
                    // Marked items for unpaid users only open the dialog. Confirm reports 20 and
                    // cancel reports 21 to the listener, and neither starts the player here.
                    if (data.vp == 1 && !AppState.getInstance().hasPaidFlags()) {
                        new ConfirmExitDialog(context, new ConfirmExitDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (topicClickLister != null) {
                                    topicClickLister.clickTopic(data, 20);
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (topicClickLister != null) {
                                    topicClickLister.clickTopic(data, 21);
                                }
                            }
                        }, 32).show();
                    } else {
                        // Paid users always go straight to the player, whatever the item flags;
                        // the last report argument is "3" on this path.
                        if (AppState.getInstance().hasPaidFlags()) {
                            //不管是否限制，有vip的不需要分享
                            EventReporter.reportPlayEvent(1, data.id, 0, "", 5, 1,
                                    0, "3", 1, "3");
                            ActivityNavigator.startPlayerAndFinish(context, data.id + "", "", "", 15, 2, data.title, 4, "", "", false);

                        } else {
                            // Flagged items for unpaid users need the share target app. If it is
                            // installed, the item plays and reports "2". If it is missing, the
                            // promo popup shows, the report uses "1", and nothing plays.
                            if (data.r18 == 1 || data.vp == 1) {

                                if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                                    EventReporter.reportPlayEvent(1, data.id, 0, "", 5, 1,
                                            0, "3", 1, "2");
                                    ActivityNavigator.startPlayerAndFinish(context, data.id + "", "", "", 15, 2, data.title, 4, "", "", false);
                                } else {
                                    PromoPopups.showAdPopup(context, 2, null);
                                    EventReporter.reportPlayEvent(1, data.id, 0, "", 5, 1,
                                            0, "3", 1, "1");
                                }


                            } else {

                                // Unflagged items for unpaid users play directly and report the
                                // same "2" as the installed-app path.
                                EventReporter.reportPlayEvent(1, data.id, 0, "", 5, 1,
                                        0, "3", 1, "2");
                                ActivityNavigator.startPlayerAndFinish(context, data.id + "", "", "", 15, 2, data.title, 4, "", "", false);
                            }

                        }

                    }

                }


            }
        });
    }


    /**
     * Returns the internal list itself, so edits by the caller change what binding reads without
     * any notify call.
     */
    public List<SearchCartoonBean.TopicItem> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default, so every row shares view type 0 and the one layout below.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicViewHolder) {
            setHolder_SearHolder((TopicViewHolder) holder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null)
            inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.c16topics_choices, parent, false);

        return new TopicViewHolder(view);

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, including recycled holders, not just when a holder is created.
        d.f(holder.itemView);
    }

    /**
     * Null input keeps the previous items, but the title and ID are still replaced and a full
     * refresh is still issued.
     */
    public void setDatas(List<SearchCartoonBean.TopicItem> datas, String tipoc_title, String topic_ID) {

        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        this.tipoc_title = tipoc_title;
        this.topic_ID = topic_ID;

        notifyDataSetChanged();

    }

    public void setOnItemClick(SearchResultAdapter2.ItemClickListener lister) {
        this.lister = lister;
    }

    public void setTopciClickLister(TopicClickListener topciClickLister) {
        this.topicClickLister = topciClickLister;
    }

    private class TopicViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        View firstIndicator, nextIndicator;
        View bottomSpace;

        ImageView cover;

        ThemeImageView imageMark;
        TextView titleText;
        LinearLayout footer;
        TextView hintText;

        public TopicViewHolder(View itemView) {
            super(itemView);

            // The whole card is the click target, since the click listener is set on this root
            // view.
            rootView = itemView;

            firstIndicator = itemView.findViewById(R.id.dKfO);
            nextIndicator = itemView.findViewById(R.id.dKfq);
            bottomSpace = itemView.findViewById(R.id.daMu);

            cover = itemView.findViewById(R.id.dIsY);
            imageMark = itemView.findViewById(R.id.dmgD);
            titleText = itemView.findViewById(R.id.dgjy);
            footer = itemView.findViewById(R.id.dJtM);
            hintText = itemView.findViewById(R.id.dFCE);

            // Set once per holder at creation rather than per bind, so every card keeps the same
            // mark drawable and hint text through recycling.
            imageMark.setMyImageDrawable(109);

            hintText.setText(StringResources.getInstance().getString(811));

        }
    }
}
