/*
 * Shows a list of episodes as rows, each showing that episode's download state, and starts a
 * prioritized download when a row's download icon is tapped. setDatas copies the caller's episodes
 * into the adapter's own list. Each episode's viewType decides its row: -100 gives an empty
 * placeholder row and any other value a download row. For each download row, downStatus finds the
 * episode's task in MovieDataManager, and setHolder_Holder uses that task's status and type to
 * pick which icons are visible. A tap on the download icon goes to sendPriority_D, which packs the
 * task into a VideoDownloadInfo, sends it to DownloadService with the "Priority_D" action and then
 * rebinds all rows.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;
import com.talrarel.pro.dservice.mservice.DownloadService;
import com.talrarel.pro.ui.widget.CircleProgressBar;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ResourceUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class DownloadListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private OnMoreClickListener mOnMoreClickListener;
    private LayoutInflater inflater;
    /**
     * The adapter owns this list: setDatas clears and refills it instead of keeping the caller's
     * list, so later changes to the caller's list do not reach the adapter.
     */
    private List<EpisodeBean> datas = new ArrayList<>();
    private final int screenWidth;
    private String seasonData;
    private final String movId;
    private final  MovieDetailBean2 ttallDetail;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Both a tap on a row's more button and a tap on the row itself reach this listener, with the
     * bound episode and the position it had when the row was bound.
     */
    public interface OnMoreClickListener {
        void onMoreClick(EpisodeBean episodeBean, int position);
    }

    /**
     * Must be set before any row is tapped, because the click handlers bound in setHolder_Holder
     * call it directly.
     */
    public void setOnMoreClick(OnMoreClickListener onMoreClickListener) {
        this.mOnMoreClickListener = onMoreClickListener;
    }

    /**
     * Returns the live internal list, so changes made through it change the adapter's data and
     * need a notify call before they show.
     */
    public List<EpisodeBean> getDatas() {
        return datas;
    }

    /**
     * Does not notify the RecyclerView, so the caller must call a notify method afterwards for the
     * new rows to appear.
     */
    public void setDatas(List<EpisodeBean> datas, String seasonData) {
        this.datas.clear();
        this.datas.addAll(datas);
        this.seasonData = seasonData;
    }

    public DownloadListAdapter2(Context context, MovieDetailBean2 ttallDetail, String movId,String seasonData) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
        this.movId = movId;
        this.ttallDetail = ttallDetail;
        this.seasonData = seasonData;
    }

    /**
     * Gives the same value as getItemCount, since the list is created with the adapter and is only
     * ever cleared and refilled.
     */
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * onCreateViewHolder treats -100 as the placeholder type and every other value as a download
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).viewType;
    }



    /**
     * Only download rows are bound; placeholder rows keep their inflated layout as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadViewHolder) {
            setHolder_Holder((DownloadViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first call and reused for every later row.
        if(inflater == null){
            this.inflater = LayoutInflater.from(context);
        }
        if(viewType == -100){
            View view = inflater.inflate(R.layout.k10forget_maximum, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = inflater.inflate(R.layout.t22welcomed_counter, parent, false);
        return new DownloadViewHolder(view);
    }

    /**
     * Runs on every attach, so a recycled row gets this call again each time it comes back on
     * screen, not only when it is created.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * Queries two keys, the id with "1" appended and then with "2" appended, and prefers a match
     * on the "1" key. For id "abc" it looks up "abc1" and then "abc2". Returns null when neither
     * key has an entry.
     */
    private DownloadTask downStatus(String getId){
        List<DownloadTask> findItem = MovieDataManager.getInstance().findItemsByKeys(getId+"1");
        List<DownloadTask> findItem2 = MovieDataManager.getInstance().findItemsByKeys(getId+"2");
        if(findItem!=null&& findItem.size()>0){
           return findItem.get(0);
        }
        if(findItem2!=null&&findItem2.size()>0){
            return  findItem2.get(0);
        }
        return null;
    }

    /**
     * Sets the visibility of every icon on each bind that passes the null check, so a recycled row
     * does not keep the icons of the episode it showed before.
     */
    private void setHolder_Holder(DownloadViewHolder holder, int position){
        EpisodeBean movieBean = datas.get(position);
        // Skips the row when the episode or its itemBean is null, because the size lookup and the
        // task lookup below both read itemBean.
        if(movieBean == null || movieBean.itemBean == null){
            return;
        }
        holder.titleView.setText(movieBean.title);
        // The episode marked as playing gets theme_m_text_color3 and every other episode gets
        // theme_m_text_color. The colour is reset on every bind.
        if(movieBean.isPlaying){
            holder.titleView.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        }else{
            holder.titleView.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color));
        }
        // Visible by default; every branch below that finds a task hides it again.
        holder.moreButton.setVisibility(View.VISIBLE);

        // The VIP icon shows only when the stored VIP_ICON_COUNT is at least 10 and the user is
        // paid. With a count of 9 it stays hidden whatever the paid state is. Every branch that
        // finds a task hides it again.
        if ((int)SpCache.getSpValue(context, PrefKeys.VIP_ICON_COUNT,0) < 10) {
            holder.vipIcon.setVisibility(View.INVISIBLE);
        } else {
            if (AppState.getInstance().isPaid()) {
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vipIcon.setVisibility(View.INVISIBLE);
            }
        }

        // The dub tag shows only when dub is exactly "1"; null, empty and any other value hide it.
        if (TextUtils.isEmpty(movieBean.dub) || !TextUtils.equals(movieBean.dub, "1")) {
            holder.dubTag.setVisibility(View.GONE);
        } else {
            holder.dubTag.setVisibility(View.VISIBLE);
        }
        long totalSize = movieBean.itemBean.getTotalSize();

        // The download icon's click handler below captures this task, so a tap sends the task that
        // was found when the row was bound.
        DownloadTask downTack = downStatus(movieBean.itemBean.yid);

        // Conditions are tested in order: status 8, then status 1, then status 300, then type 7,
        // and last the type-specific handling. A type 7 task with status 1 therefore takes the
        // status 1 branch.
        if(downTack!=null) {
            if (downTack.getDownStatus() == 8) {
                holder.progressView.setVisibility(View.GONE);
                holder.downloadIcon.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipIcon.setVisibility(View.INVISIBLE);
                holder.finishedIcon.setVisibility(View.VISIBLE);
            }else  if (downTack.getDownStatus() == 1) {
                holder.progressView.setVisibility(View.GONE);
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipIcon.setVisibility(View.INVISIBLE);
                holder.finishedIcon.setVisibility(View.GONE);
            }else if(downTack.getDownStatus() == 300){
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.finishedIcon.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipIcon.setVisibility(View.INVISIBLE);
            }else if(downTack.type == 7){
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.finishedIcon.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipIcon.setVisibility(View.INVISIBLE);

            }else if (downTack.getDownStatus() == 8) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.vipIcon.setVisibility(View.INVISIBLE);
                holder.finishedIcon.setVisibility(View.VISIBLE);
            }else {
                // Only a type 3 task can show the circular progress. It needs status 2 and a
                // positive total size; status 2 with a size of 0 falls through to the download
                // icon branch.
                if(downTack.getType() == 3){
                    if(downTack.getDownStatus() == 2 && totalSize > 0){
                        holder.moreButton.setVisibility(View.GONE);
                        holder.vipIcon.setVisibility(View.INVISIBLE);
                        holder.downloadIcon.setVisibility(View.GONE);
                        holder.finishedIcon.setVisibility(View.GONE);
                        holder.progressView.setVisibility(View.VISIBLE);
                        // Turns the percentage into degrees for the circle: 50 becomes 50 * 360 /
                        // 100 = 180, and 25 becomes 90.
                        holder.progressView.setProgress(movieBean.itemBean.getProgress() * 360/100);
                    }else if (downTack.getDownStatus() == 8) {
                        holder.moreButton.setVisibility(View.GONE);
                        holder.vipIcon.setVisibility(View.INVISIBLE);
                        holder.downloadIcon.setVisibility(View.GONE);
                        holder.finishedIcon.setVisibility(View.VISIBLE);
                        holder.progressView.setVisibility(View.GONE);
                    }else{
                        holder.downloadIcon.setVisibility(View.VISIBLE);
                        holder.progressView.setVisibility(View.GONE);
                        holder.moreButton.setVisibility(View.GONE);
                        holder.vipIcon.setVisibility(View.INVISIBLE);
                        holder.finishedIcon.setVisibility(View.GONE);
                    }

                }else{
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                    holder.progressView.setVisibility(View.GONE);
                    holder.moreButton.setVisibility(View.GONE);
                    holder.vipIcon.setVisibility(View.INVISIBLE);
                    holder.finishedIcon.setVisibility(View.GONE);
                }
            }

        }else{
            holder.downloadIcon.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.finishedIcon.setVisibility(View.GONE);
        }

        // The more button and the whole row report the same episode and the position captured at
        // this bind.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMoreClickListener.onMoreClick(movieBean,position);
            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMoreClickListener.onMoreClick(movieBean,position);
            }
        });
        // This icon is visible only when a task was found, so a tap on it always passes a non-null
        // task.
        holder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPriority_D(downTack,position);
            }
        });

    }

    /**
     * Copies the task's status, URL, TV id and path into a new VideoDownloadInfo. The name joins
     * list id, TV id, list title and file name with "&&", then appends the text returned by
     * StringResources.decode. For example, list 5, TV 12, title "S1" and file "e1.mp4" give
     * "5&&12&&S1&&e1.mp4" before that suffix. videoFrom is always 2 for info built here.
     */
    private VideoDownloadInfo getFileMovieInfo(DownloadTask movieBean) {
        VideoDownloadInfo downinfo = new VideoDownloadInfo();
        downinfo.status = movieBean.downStatus;
        downinfo.name = movieBean.getList_id()+"&&"+movieBean.getTvId() + "&&" + movieBean.listTitle+"&&" + movieBean.fileName
                + StringResources.decode(new byte[]{}, new byte[]{});
        downinfo.url = movieBean.downUrl;
        downinfo.movieId = movieBean.getTvId();
        downinfo.path = movieBean.path;
        downinfo.videoFrom = 2;

        return downinfo;
    }
    /**
     * A task with an empty download URL is first passed to MovieDataManager.enqueue. The service
     * intent is sent in every case and carries the info built before that call.
     */
    public void sendPriority_D(DownloadTask data,int position) {
        VideoDownloadInfo info = getFileMovieInfo(data);
        if (TextUtils.isEmpty(info.url)) {
            MovieDataManager.getInstance().enqueue(context, data);
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("Priority_D");
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), info);
        // From Android O on, a service started this way must call startForeground soon after it
        // starts; earlier versions use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // Rebinds every row so each one runs downStatus again and shows the current task state.
        notifyDataSetChanged();
    }

    /**
     * Looks up each view once per row and sets the fixed dub label and the three icon drawables
     * here, so binding only changes text, colour and visibility.
     */
    private class DownloadViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView titleView;
        public LinearLayout container;
        ThemeImageView moreButton,downloadIcon,finishedIcon;
        CircleProgressBar progressView;
        ImageView vipIcon;
        TextView dubTag;

        public DownloadViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.titleView = (TextView) view.findViewById(R.id.dgjy);
            this.container = (LinearLayout) view.findViewById(R.id.dMNU);
            this.moreButton = (ThemeImageView) view.findViewById(R.id.dmeI);
            this.downloadIcon = (ThemeImageView) view.findViewById(R.id.dDpW);
            this.finishedIcon = (ThemeImageView) view.findViewById(R.id.dBwb);
            this.progressView = (CircleProgressBar) view.findViewById(R.id.dafv);
            this.vipIcon = (ImageView) view.findViewById(R.id.dDYy);
            this.dubTag = (TextView) view.findViewById(R.id.daXt);
            dubTag.setText(StringResources.getInstance().getString(796));

            moreButton.setMyImageDrawable(292);
            finishedIcon.setMyImageDrawable(280);
            downloadIcon.setMyImageDrawable(301);
        }
    }

    /**
     * Holds the placeholder row for view type -100; it has nothing to bind.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }

}
