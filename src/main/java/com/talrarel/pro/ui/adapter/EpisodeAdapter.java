/*
 * Lists a season's episodes as rows showing a title, a dub tag and a download-state icon, plus
 * footer rows for beans whose viewType is -100. Each bind looks up the episode's download task in
 * MovieDataManager by itemBean.yid and then shows exactly one of the download, pause, complete or
 * progress-ring views. Tapping a row marks only that episode as playing and reports its position
 * to the EpisodeClickListener. Tapping the download icon goes to the MoreClickListener, and
 * tapping the pause icon sends the task to DownloadService with the action "Priority_D". setDatas
 * does not refresh the view, so callers notify after it.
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
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.dservice.mservice.DownloadService;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;
import com.talrarel.pro.ui.widget.CircleProgressBar;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EpisodeBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private final int screenWidth;
    private   OnEpisodeSelectListener listener;
    private Context context;
    private String movId;
    private MovieDetailBean2 ttallDetail;
    private String seasonData;
    private MoreClickListener mOnMoreClickListener;
    private EpisodeClickListener mOnItemClickListener;

    /**
     * Used for a tab: stores the tab name in source and leaves movId, ttallDetail and seasonData
     * null.
     */
    public EpisodeAdapter(Activity context, String tabName) {
        this.context = context;
        this.source = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);

   }

    /**
     * Used for a movie detail: it sets movId, ttallDetail and seasonData but leaves source null.
     */
    public EpisodeAdapter(final Context context, final MovieDetailBean2 ttallDetail, final String movId, final String pramseason) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
        this.movId = movId;
        this.ttallDetail = ttallDetail;
        seasonData = pramseason;
    }

    // Looks up the download task stored under the key with suffix "1", then "2".
    private DownloadTask downStatus(final String s) {
        final List<DownloadTask> itemsByKeys = MovieDataManager.getInstance().findItemsByKeys(s + "1");
        final List<DownloadTask> itemsByKeys2 = MovieDataManager.getInstance().findItemsByKeys(s + "2");
        // If both keys have tasks, the first task under the "1" key wins; the method returns null
        // only when both lookups are null or empty.
        if (itemsByKeys != null && itemsByKeys.size() > 0) {
            return itemsByKeys.get(0);
        }
        if (itemsByKeys2 != null && itemsByKeys2.size() > 0) {
            return itemsByKeys2.get(0);
        }
        return null;
    }

    /**
     * Copies a task into a VideoDownloadInfo for the service. The name joins the list id, tv id,
     * list title and file name with "&&", followed by the text from StringResources.decodeString.
     * For example, list id "L1", tv id "T9", title "S1" and file "e1.mp4" give
     * "L1&&T9&&S1&&e1.mp4" plus that text. videoFrom is always 2.
     */
    private VideoDownloadInfo getFileMovieInfo(final DownloadTask downloadTask) {
        final VideoDownloadInfo downloadInfo = new VideoDownloadInfo();
        downloadInfo.status = downloadTask.downStatus;
        downloadInfo.name = downloadTask.getList_id() + "&&" + downloadTask.getTvId() + "&&" + downloadTask.listTitle + "&&" + downloadTask.fileName + StringResources.decodeString(new byte[]{}, new byte[]{});
        downloadInfo.url = downloadTask.downUrl;
        downloadInfo.movieId = downloadTask.getTvId();
        downloadInfo.path = downloadTask.path;
        downloadInfo.videoFrom = 2;
        return downloadInfo;
    }

    private void setHolder_Holder(final EpisodeHolder episodeHolder, final int n) {
        EpisodeBean episodeBean2;
        final EpisodeBean episodeBean = episodeBean2 = datas.get(n);
        // A null bean or a bean without an itemBean is skipped entirely, so a recycled holder
        // keeps whatever its previous bind showed.
        if (episodeBean2 == null||episodeBean2.itemBean==null) {
            return;
        }

        episodeHolder.title.setText(episodeBean.title);
        // The playing episode gets the theme_m_text_color3 attribute colour, and every other
        // episode gets theme_m_text_color; setting both branches stops a recycled row from keeping
        // the highlight.
        if (episodeBean.isPlaying){
            episodeHolder.title.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        }else {
            episodeHolder.title.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color));
        }

        // The count is read from preferences and defaults to 0, and the stored value must be an
        // Integer for this cast. Below 10, the playing icon is INVISIBLE, so it keeps its space.
        // From 10 on, it is shown only for paid users. For example, a count of 9 hides it, while
        // 12 shows it only if AppState reports paid.
        Integer video_play_count = (Integer) SpCache.getSpValue(context, PrefKeys.VIDEO_PLAY_COUNT, 0);
        if(video_play_count < 10){
            int gone = episodeHolder.playingIcon.INVISIBLE;
            episodeHolder.playingIcon.setVisibility(gone);
        }else {
            if(AppState.getInstance().isPaid()) {
                episodeHolder.playingIcon.setVisibility(View.VISIBLE);
            }else{
                episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
            }
        }

        // The tag shows only when dub is exactly "1"; null, empty or any other value hides it with
        // GONE.
        if (!TextUtils.isEmpty(episodeBean.dub) &&  TextUtils.equals(episodeBean.dub, "1")) {
            episodeHolder.tagText.setVisibility(View.VISIBLE);
        } else {
            episodeHolder.tagText.setVisibility(View.GONE);
        }
        // The download icon is reset to visible first, and each branch below hides it again when a
        // task exists.
        episodeHolder.downloadIcon.setVisibility(View.VISIBLE);

        final long totalSize = episodeBean.itemBean.getTotalSize();
        final DownloadTask downStatus = this.downStatus(episodeBean.itemBean.yid);
        if (downStatus != null) {
            // The tests run in order and the first match decides: status 8, status 1, status 300,
            // then type 7, then type 3, and otherwise the pause icon.
            if (downStatus.getDownStatus() == 8) {
                episodeHolder.progressRing.setVisibility(View.GONE);
                episodeHolder.pauseIcon.setVisibility(View.GONE);
                episodeHolder.downloadIcon.setVisibility(View.GONE);
                episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
                episodeHolder.completeIcon.setVisibility(View.VISIBLE);
            } else if (downStatus.getDownStatus() == 1) {
                episodeHolder.progressRing.setVisibility(View.GONE);
                episodeHolder.pauseIcon.setVisibility(View.VISIBLE);
                episodeHolder.downloadIcon.setVisibility(View.GONE);
                episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
                episodeHolder.completeIcon.setVisibility(View.GONE);
            } else if (downStatus.getDownStatus() == 300) {
                episodeHolder.pauseIcon.setVisibility(View.VISIBLE);
                episodeHolder.progressRing.setVisibility(8);
                episodeHolder.completeIcon.setVisibility(8);
                episodeHolder.downloadIcon.setVisibility(8);
                episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
            } else if (downStatus.type == 7) {
                episodeHolder.pauseIcon.setVisibility(View.VISIBLE);
                episodeHolder.progressRing.setVisibility(8);
                episodeHolder.completeIcon.setVisibility(8);
                episodeHolder.downloadIcon.setVisibility(8);
                episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
            } else if (downStatus.getDownStatus() == 8) {
                episodeHolder.pauseIcon.setVisibility(View.GONE);
                episodeHolder.progressRing.setVisibility(View.GONE);
                episodeHolder.downloadIcon.setVisibility(View.GONE);
                episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
                episodeHolder.completeIcon.setVisibility(View.VISIBLE);
            } else if (downStatus.getType() == 3) {
                if (downStatus.getDownStatus() != 2 || totalSize <= 0L) {
                    if (downStatus.getDownStatus() == 8) {
                        episodeHolder.downloadIcon.setVisibility(8);
                        episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
                        episodeHolder.pauseIcon.setVisibility(View.GONE);
                        episodeHolder.completeIcon.setVisibility(View.VISIBLE);
                        episodeHolder.progressRing.setVisibility(View.GONE);
                    } else {
                        episodeHolder.pauseIcon.setVisibility(View.VISIBLE);
                        episodeHolder.progressRing.setVisibility(View.GONE);
                        episodeHolder.downloadIcon.setVisibility(8);
                        episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
                        episodeHolder.completeIcon.setVisibility(View.GONE);
                    }
                } else {
                    episodeHolder.downloadIcon.setVisibility(8);
                    episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
                    episodeHolder.pauseIcon.setVisibility(View.GONE);
                    episodeHolder.completeIcon.setVisibility(View.GONE);
                    episodeHolder.progressRing.setVisibility(View.VISIBLE);
                    // Converts a percentage to ring degrees, multiplying before dividing so
                    // integer math keeps precision: 25 gives 90 and 100 gives 360.
                    episodeHolder.progressRing.setProgress(episodeBean.itemBean.getProgress() * 360 / 100);
                }
            } else {
                episodeHolder.pauseIcon.setVisibility(View.VISIBLE);
                episodeHolder.progressRing.setVisibility(View.GONE);
                episodeHolder.downloadIcon.setVisibility(View.GONE);
                episodeHolder.playingIcon.setVisibility(View.INVISIBLE);
                episodeHolder.completeIcon.setVisibility(View.GONE);
            }
        } else {
            episodeHolder.pauseIcon.setVisibility(View.GONE);
            episodeHolder.progressRing.setVisibility(View.GONE);
            episodeHolder.downloadIcon.setVisibility(View.VISIBLE);
            episodeHolder.completeIcon.setVisibility(View.GONE);
        }

        episodeHolder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean and the position from bind time; mOnMoreClickListener is called
                // without a null check, so setOnMoreClick must be set before rows can be tapped.
                mOnMoreClickListener.onMoreClick(episodeBean, n);
            }
        });
        episodeHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears isPlaying on every bean before setting it on the tapped one, so at most
                // one episode is marked playing. The full notifyDataSetChanged then rebinds every
                // row so that the old highlight colour goes away.
                for(int i = 0 ; i < datas.size(); i++){
                    datas.get(i).isPlaying = false;
                }
                episodeBean.isPlaying = true;
                notifyDataSetChanged();

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(n);
                }
            }

        });
        episodeHolder.pauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Uses the task found at bind time; the pause icon is only visible when a task was
                // found, so downStatus is non-null when this runs.
                sendPriority_D(downStatus, n);
            }
        });
    }

    public int getCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller show up in the
     * adapter directly.
     */
    public List<EpisodeBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each bean, and -100 selects the footer layout in
        // onCreateViewHolder.
        return datas.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeHolder) {
            setHolder_Holder((EpisodeHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Footer holders are not EpisodeHolder, so onBindViewHolder leaves them unbound.
        if (viewType==-100){
            View view = inflater.inflate(R.layout.k10forget_maximum, parent, false);
            return new FooterHolder(view);
        }else {
            View view = inflater.inflate(R.layout.t22welcomed_counter, parent, false);
            return new EpisodeHolder(view);
        }

    }

    private class EpisodeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView numText;
        View selectedMark;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dlHc);
            numText = itemView.findViewById(R.id.dLUm);
            selectedMark = itemView.findViewById(R.id.dHws);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    private String source;

    public void setLister(OnEpisodeSelectListener listener) {
        this.listener = listener;
    }

    public interface  OnEpisodeSelectListener{
        void onEpisodeSelected(String i);
    }

    /**
     * downloadTask must be non-null because getFileMovieInfo reads its fields. When the task has
     * no URL yet, it is first enqueued with MovieDataManager. Then DownloadService is started with
     * the built info as an extra, and every row is refreshed.
     */
    public void sendPriority_D(DownloadTask downloadTask, final int data) {
        VideoDownloadInfo fileInfo = this.getFileMovieInfo(downloadTask);
        if (TextUtils.isEmpty(fileInfo.url)) {
            MovieDataManager.getInstance().enqueue(context, downloadTask);
        }
        Intent service = new Intent(context, DownloadService.class);
        service.setAction("Priority_D");
        service.putExtra(StringResources.decodeString(new byte[]{}, new byte[]{}), fileInfo);
        // From API 26 on, a service started from the background must be started as a foreground
        // service, so startForegroundService is used there and startService below that level.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
        this.notifyDataSetChanged();
    }

    /**
     * beans must not be null, because addAll would throw. Unlike the list itself, seasonData is
     * simply replaced, and nothing here notifies the view.
     */
    public void setDatas( List<EpisodeBean> beans,String seasonData) {
        this.datas.clear();
        this.datas.addAll(beans);
        this.seasonData = seasonData;
    }

    public void setOnItemClickListener(EpisodeClickListener lister) {
        this.mOnItemClickListener = lister;
    }

    public void setOnMoreClick(MoreClickListener lister) {
        this.mOnMoreClickListener = lister;
    }

    /**
     * The tag text and the three icon drawables are set once at creation, so binding only toggles
     * visibility and updates the progress ring.
     */
    private class EpisodeHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView title;
        public LinearLayout container;
        ThemeImageView downloadIcon;
        ThemeImageView pauseIcon;
        ThemeImageView completeIcon;
        CircleProgressBar progressRing;
        ImageView playingIcon;
        TextView tagText;

        public EpisodeHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            title = (TextView) itemView.findViewById(R.id.dgjy);
            container = (LinearLayout) itemView.findViewById(R.id.dMNU);
            downloadIcon = (ThemeImageView) itemView.findViewById(R.id.dmeI);
            pauseIcon = (ThemeImageView) itemView.findViewById(R.id.dDpW);
            completeIcon = (ThemeImageView) itemView.findViewById(R.id.dBwb);
            progressRing = (CircleProgressBar) itemView.findViewById(R.id.dafv);
            playingIcon = (ImageView) itemView.findViewById(R.id.dDYy);
            tagText = (TextView) itemView.findViewById(R.id.daXt);
            tagText.setText(StringResources.getInstance().getString(796));
            downloadIcon.setMyImageDrawable(292);
            completeIcon.setMyImageDrawable(280);
            pauseIcon.setMyImageDrawable(301);
        }
    }

    public interface EpisodeClickListener {
        void onItemClick(int pos);
    }

    public interface MoreClickListener {
        void onMoreClick(EpisodeBean episodeBean, int pos);
    }

    /**
     * The footer layout has no dynamic content, so this holder looks up no views.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);

        }
    }
}
