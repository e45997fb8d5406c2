/*
 * Binds a list of DownloadRecord rows into RecyclerView items that show a poster, a title and
 * either the finished size or download progress and status. Taps become actions: playing, opening
 * an options dialog, toggling selection in edit mode, or sending start, stop, priority and delete
 * commands to DownloadService through Intents. Binding, the click listeners and the delete paths
 * all read and change the shared datas list. setDatas must run before the adapter is asked for its
 * count. isEdit, isShowPop and lister are set from outside and read at bind or click time, and
 * upItemData merges fresh record state into matching rows and posts a redraw.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.core.files.FileSizeCalculator;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.data.bean.VideoItem;
import com.talrarel.pro.data.bean.DownloadRecord;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.dservice.mservice.DownloadService;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;
import com.talrarel.pro.ui.dialogs.VideoOptionsDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

import java.io.File;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May start out null; onCreateViewHolder then falls back to the parent view's context, so
     * later Intents and dialogs use that context.
     */
    private Context context;
    /**
     * Created lazily on the first onCreateViewHolder call from whatever context is set by then.
     */
    private LayoutInflater inflater;
    /**
     * Stored by reference in setDatas, so removals done here also change the caller's list, and
     * the caller's changes show up here.
     */
    private List<DownloadRecord> datas;
    /**
     * In edit mode, row taps toggle DownloadRecord.isSelect instead of starting, stopping or
     * opening the options dialog.
     */
    private boolean isEdit;
    /**
     * Called after every selection toggle and after a start or stop issued from setProgressClick
     * for types 1, 2 and 7.
     */
    private SelectionListener lister;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so
     * upItemData's redraws run on that thread.
     */
    Handler mHandler = new Handler();

    /**
     * When true, the first-row tip is hidden on every bind, whatever the saved preference says.
     */
    private boolean isShowPop;

    public DownloadListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The service receives this object as an Intent extra. name joins list id, tv id, list title
     * and file name with "&&" separators and appends the getKey suffix. For example, list id "A",
     * tv id "B", list title "S" and file "f" give "A&&B&&S&&f" followed by that suffix. videoFrom
     * is always set to 2 here.
     */
    private VideoDownloadInfo getFileMovieInfo(DownloadRecord record) {
        VideoDownloadInfo allBean = new VideoDownloadInfo();
        allBean.status = record.downStatus;
        allBean.name = record.getList_id() + "&&" +
                record.getTvId() + "&&" + record.listTitle + "&&"
                + record.fileName + StringResources.getKey(new byte[]{}, new byte[]{});
        allBean.url = record.downUrl;
        allBean.movieId = record.getTvId();
        allBean.path = record.path;
        allBean.videoFrom = 2;
        return allBean;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type 0, so every row uses the one layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Reads datas directly, so setDatas must have supplied a non-null list before the
        // RecyclerView asks for the count.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever creates DownloadViewHolder, so this check always passes
            // here.
            if (holder instanceof DownloadViewHolder) {
                setHolder_DownloadMovie((DownloadViewHolder) holder, position);
            }


    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Covers an adapter built with a null context.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.r4between_horizon, parent, false);
        return new DownloadViewHolder(view);
    }

    /**
     * Looks up the row's child views once per holder and attaches the click handlers. Handlers
     * read getLayoutPosition at tap time, so they follow the row after inserts and removals. A
     * clickable child such as the poster or itemLayout takes the tap before the whole-row listener
     * on rootView does.
     */
    private class DownloadViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        RelativeLayout itemLayout;
        ImageView posterView;
        ImageView actionIcon;
        TextView titleView;
        ImageView overlayIcon;
        TextView statusText;
        LinearLayout progressLayout;
        TextView speedText;
        TextView percentText;
        ProgressBar progressBar;
        TextView sizeText;
        ThemeImageView checkImage;
        TextView badgeText;
        LinearLayout tipLayout;
        TextView tipText;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.dLBv);
            actionIcon = itemView.findViewById(R.id.dFfj);
            titleView = itemView.findViewById(R.id.djfu);
            overlayIcon = itemView.findViewById(R.id.dITH);
            statusText = itemView.findViewById(R.id.dbOs);
            speedText = itemView.findViewById(R.id.dlxx);
            percentText = itemView.findViewById(R.id.daII);
            progressBar = itemView.findViewById(R.id.dfxC);
            sizeText = itemView.findViewById(R.id.dEFi);
            itemLayout = itemView.findViewById(R.id.dmHI);
            progressLayout = itemView.findViewById(R.id.dnWf);
            checkImage = itemView.findViewById(R.id.djBY);
            badgeText = itemView.findViewById(R.id.daXt);
            rootView = itemView;
            tipLayout = itemView.findViewById(R.id.dfgM);
            tipText = itemView.findViewById(R.id.dMmB);
            // These fixed texts are set once per holder, and binding only changes their
            // visibility.
            badgeText.setText(StringResources.getInstance().getString(796));
            tipText.setText(StringResources.getInstance().getString(769));
            bindListeners();
        }

        private void bindListeners() {
            posterView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A poster tap always goes to playback, in edit mode too and whatever the
                    // download status is.
                    int position = getLayoutPosition();
                    DownloadRecord data = datas.get(position);
                    setEndClick(data);
                }
            });
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // Skips taps whose position no longer exists, for example when a row was
                    // removed before the layout updated.
                    if (datas.size() <= position) {
                        return;
                    }
                    if (!isEdit) {
                        DownloadRecord data = datas.get(position);
                        setDeleteItem(data, position);
                    } else {
                        // A full notifyDataSetChanged redraws every check icon. The listener is
                        // then told so it can recount the selected rows.
                        datas.get(position).isSelect = !datas.get(position).isSelect;
                        notifyDataSetChanged();
                        if (lister != null) {
                            lister.onSelectionChanged();
                        }
                    }
                }
            });

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    DownloadRecord data = datas.get(position);

                    // Status 8 rows, which this adapter binds as finished (size shown), play on
                    // tap even in edit mode. Other rows toggle selection in edit mode or go
                    // through setProgressClick.
                    if (data.getDownStatus() == 8) {

                        //点击播放
                        setEndClick(data);

                    } else {
                        if (isEdit) {
                            data.isSelect = !data.isSelect;
                            notifyDataSetChanged();
                            if (lister != null) {
                                lister.onSelectionChanged();
                            }
                        } else {
                            setProgressClick(data, position);
                        }
                    }
                }
            });

        }

    }

    /**
     * Opens the options dialog. isFinished is true only for status 8. onPlay requests priority
     * download, onDelete removes the row and sends the delete, and onRename does nothing. position
     * is captured when the dialog opens, not when a button is pressed.
     */
    private void setDeleteItem(DownloadRecord model, int position) {
        boolean isFinished = (model.getDownStatus() == 8);
        VideoOptionsDialog videoOptionsDialog = new VideoOptionsDialog(context, model.getTvId(), model.title, 0, 0, isFinished);
        videoOptionsDialog.setListener(new VideoOptionsDialog.VideoOptionsListener() {
            @Override
            public void onPlay() {
                //优先下载
                if (model.videofrom ==0) {
                    // The second event value is 1 for videofrom 0 and 2 for every other source.
                    // onDelete follows the same split with event 5.
                    EventReporter.reportIntPairE(4, 1);
                } else {
                    EventReporter.reportIntPairE(4, 2);
                }
                sendPriority_D(model, position);
            }

            @Override
            public void onRename(VideoItem info) {

            }

            @Override
            public void onDelete() {

                // The guard only checks the list size, so it prevents an out-of-range removal, not
                // a removal of a different row after the list has shifted.
                if (datas.size() > position) {
                    datas.remove(position);
                }
                notifyDataSetChanged();
                // The row is already gone from datas at this point, so the later
                // datas.remove(model) on the main thread finds nothing to remove.
                sendDeleteFileInfo(model);
                if (model.videofrom ==0) {
                    EventReporter.reportIntPairE(5, 1);
                } else {
                    EventReporter.reportIntPairE(5, 2);
                }
            }
        });
        videoOptionsDialog.show();
    }


    /**
     * Builds the service payload from the record. If the record has no URL, its ttBean is first
     * handed to MovieDataManager.enqueue. Then the Priority_D action is sent with the payload
     * under the getKey extra name.
     */
    public void sendPriority_D(DownloadRecord allBean, int position2) {


        VideoDownloadInfo allBean3 = getFileMovieInfo(allBean);
        if (TextUtils.isEmpty(allBean3.url)) {
            MovieDataManager.getInstance().enqueue(context, allBean.ttBean);
        }

        Intent sendIntent = new Intent(context, DownloadService.class);

        sendIntent.setAction("Priority_D");

        sendIntent.putExtra(StringResources.getKey(new byte[]{}, new byte[]{}), allBean3);

        // On API 26 and later the service is started as a foreground service. The system expects
        // it to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(sendIntent);
        } else {
            context.startService(sendIntent);
        }
    }

    /**
     * 发送下载指令
     */
    private void sendCommandToDownload(String actionCommand, VideoDownloadInfo allBean) {

        // Shared helper that sends any action string with the record payload. It is used for the
        // STOP_OR_START toggles.
        Intent sendIntent = new Intent(context, DownloadService.class);

        sendIntent.putExtra(StringResources.getKey(new byte[]{}, new byte[]{}), allBean);

        sendIntent.setAction(actionCommand);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(sendIntent);
        } else {
            context.startService(sendIntent);
        }

    }

    /**
     * Opens the player for the record. MovieDataManager splits list_id into its leading and second
     * parts and takes the first part of tvId, and the list title is passed along with fixed
     * numeric and flag arguments. Event (7, 2) is reported first.
     */
    private void setEndClick(DownloadRecord model) {
        EventReporter.reportIntPairE(7, 2);
        ActivityNavigator.startPlayerAndFinish(context,
                MovieDataManager.getInstance().extractLeadingPart(model.getList_id()),
                MovieDataManager.getInstance().extractSecondPart(model.getList_id()),
                MovieDataManager.getInstance().extractFirstPart(model.getTvId()),
                0,
                2,
                model.listTitle,
                4,
                "", "", true);

    }


    /**
     * Routes a progress-area tap by type and status. Type 3 with a status other than 16, 1 or 500
     * is promoted to finished if its file exists, or else toggled. Type 5 is re-enqueued as type
     * 1. Statuses 16 and 500 are re-enqueued, and status 1 is switched to 300. Type 6 is marked
     * status 8, types 1, 2 and 7 are toggled, and any other type does nothing.
     */
    private void setProgressClick(DownloadRecord model, int position) {


        if (model.type == 3 && model.getDownStatus() != 16 && model.getDownStatus() != 1 && model.getDownStatus() != 500) {

            // getAddress is the file path. Its existence alone decides that the download is
            // complete.
            if (new File(model.getAddress()).exists()) {
                // File already on disk: mark as finished
                model.type = 6;
                model.setDownStatus(8);
                // Replace overwrites any stored row that conflicts, so the database keeps type 6
                // and status 8.
                LiteOrmHelper.getInstance().update(model, ConflictAlgorithm.Replace);
                // onBindViewHolder ignores payloads because only the two-argument version is
                // overridden, so the 0 payload still causes a full rebind of the row.
                notifyItemChanged(position, 0);
            } else {
                sendDownloadService(model, position);
            }


        } else {

            if (model.type == 5) {
                // Setting type 1 before the rebind makes the row show the type 1 status text while
                // MovieDataManager queues the ttBean again.
                model.type = 1;
                notifyItemChanged(position, 0);
                MovieDataManager.getInstance().enqueue(context, model.ttBean);
                return;
            }

            //点击开始
            if (model.getDownStatus() == 16) {
                // Statuses 16 and 500 are retried the same way: status goes to 1 and the ttBean is
                // queued again, with no Intent sent from here.
                sendDownloadErrorService(model, position);

            } else if (model.getDownStatus() == 1) {
                sendDownloadWattingService(model, position);
            } else if (model.getDownStatus() == 500) {
                sendDownloadErrorService(model, position);
            } else {
                if (model.type == 6) {
                    // Unlike the type 3 branch above, this status change is kept in memory only
                    // and is not written to the database.
                    model.setDownStatus(8);
                    notifyItemChanged(position, 0);
                    return;
                }
                if (model.type == 1 || model.type == 7 || model.type == 2) {
                    sendDownloadService(model, position);

                    // After the toggle, MovieDataManager is refreshed and the listener is
                    // notified, the same callback used for selection changes.
                    MovieDataManager.getInstance().refresh();
                    if (this.lister != null) {

                        this.lister.onSelectionChanged();

                    }
                }


            }
        }


    }

    private void sendDownloadErrorService(DownloadRecord model, int position) {
        getFileMovieInfo(model);
        // Status 1 makes the next bind show the queued text for types 1, 2 and 3.
        model.downStatus = 1;
        notifyItemChanged(position, 0);
        MovieDataManager.getInstance().enqueue(context, model.ttBean);

    }

    private void sendDownloadWattingService(DownloadRecord model, int position) {
        // The payload is built before the status changes, so the service receives the old status 1
        // and the row then shows 300.
        VideoDownloadInfo allBean2 = getFileMovieInfo(model);
        model.downStatus = 300;
        sendCommandToDownload("STOP_OR_START", allBean2);
        notifyItemChanged(position, 0);
    }


    /**
     * Binds one row. It fixes the title, loads the poster, resets all state views and then picks
     * the finished or progress layout by status. It also decides whether the one-time tip appears
     * on the first row.
     */
    private void setHolder_DownloadMovie(DownloadViewHolder holder, int position) {

        DownloadRecord data = datas.get(position);
        List<String> splitToList = MovieDataManager.getInstance().splitToList(data.title);
        // When the title splits into exactly four parts, the fourth part overwrites data.title in
        // place. Later binds therefore work on the already-shortened title.
        if (splitToList.size() == 4) {
            data.title = splitToList.get(3);
        }
        String substring = data.title.replace(StringResources.getKey(new byte[]{}, new byte[]{}), "");
        holder.titleView.setText(substring);

        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.posterView, data.downPosterUrl, R.drawable.l0never_path);


        // Holders are recycled, so every state view is hidden first and each branch shows only the
        // views it needs.
        holder.overlayIcon.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);

        if (data.getDownStatus() == 8) {

            //完成状态显示文件大小
            setDownFileType_finish(data, holder);

        } else {
            setDownFileType_progress(data, holder);

        }

        // The tip shows at most once across app runs. The first bind of position 0 that finds the
        // preference false shows it and immediately stores true. Later binds at position 0 leave
        // that holder's tip visibility unchanged.
        if (position == 0) {
            boolean isShow = (Boolean) SpCache.getSpValue(context, PrefKeys.TIP_SHOWN, Boolean.FALSE);
            if (!isShow) {
                holder.tipLayout.setVisibility(View.VISIBLE);
                SpCache.putSpValue(context, PrefKeys.TIP_SHOWN, Boolean.TRUE);

            }

        } else {
            holder.tipLayout.setVisibility(View.GONE);

        }

        // Runs last, so it overrides both branches above.
        if (isShowPop) {
            holder.tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Finished layout: the badge shows when getSpare3() is 2, progress views are hidden, and the
     * size text shows the size computed for the directory that holds the downloaded file.
     */
    private void setDownFileType_finish(DownloadRecord data, DownloadViewHolder holder) {
        if (data.getSpare3() == 2L) {
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.GONE);
        }
        holder.progressLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);
        long videoSize = FileSizeCalculator.calculateSize(new File(data.getAddress()).getParentFile());
        String fileSize = FileUtil.formatSize(App.getAppContext(), videoSize);
        holder.sizeText.setText(fileSize);
    }

    /**
     * Progress layout: it sets the badge, the percent text and the check icon, sets the bar from
     * getProgress, and chooses the status or speed text by type and status.
     */
    private void setDownFileType_progress(DownloadRecord data, DownloadViewHolder holder) {
        if (data.getSpare3() == 2L) {
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.GONE);
        }
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.percentText.setVisibility(View.GONE);
        holder.speedText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
        long downedLengthValue = data.getLoadingLength();
        long totalLengthValue = data.getTotalSize();
        holder.statusText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
        // Example: 512 of 2048 gives 25.0, which is formatted and shown as "25%". If the total is
        // 0 and some bytes are loaded, the result is Infinity, so "100%" is shown. If both are 0,
        // the result is NaN, which fails the comparison and falls through to getProgress().
        double percentValue = Math.abs((double) downedLengthValue / (double) totalLengthValue * 100.0);
        if (percentValue >= 100.0) {
            holder.percentText.setText("100%");

        } else {
            // Only reached for totals of 0 or below, where the percent cannot be computed from
            // lengths.
            if (totalLengthValue == 0 || totalLengthValue < 0) {
                holder.percentText.setText(data.getProgress() + "%");
            } else {
                holder.percentText.setText(TextFormatter.formatDecimal("", Double.valueOf(percentValue)) + "%");
            }
        }

        // In edit mode the check icon follows isSelect, using one of two theme drawables. Outside
        // edit mode it always shows the same fixed drawable.
        if (isEdit) {
            if (data.isSelect) {
                holder.checkImage.setMyImageDrawable(294);
            } else {
                holder.checkImage.setMyImageDrawable(322);
            }
        } else {


            holder.checkImage.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getContext(), R.drawable.u17response_forecasts));


        }
        // The bar uses the record's stored progress value, not the percent computed above.
        holder.progressBar.setProgress(data.getProgress());

        // Types 1, 2 and 3 with status 2 show the speed and string 18 in the highlight colour.
        // Otherwise types 1 and 2 show string 481 for statuses 0, 111 and 1, and string 293 for
        // anything else. Type 3 shows 481 for statuses 1 and 111, 293 for 300, 748 for 500, and
        // error text for 16 and 700.
        if (data.type == 1 || data.type == 2 || data.type == 3) {
            if (data.getDownStatus() == 2) {
                holder.speedText.setVisibility(View.VISIBLE);
                holder.statusText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(StringResources.getInstance().getString(18));
                long speedValue = data.getSpeed();
                holder.speedText.setText(ResourceUtil.formatSpeed(speedValue) + "");
                holder.speedText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));

            } else {
                if (data.type == 2 || data.type == 1) {
                    if (data.getDownStatus() == 0 || data.getDownStatus() == 111 || data.getDownStatus() == 1) {
                        holder.speedText.setVisibility(View.VISIBLE);
                        holder.speedText.setText(StringResources.getInstance().getString(481));
                    } else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(StringResources.getInstance().getString(293));
                    }

                } else {

                    if (data.getDownStatus() == 1 || data.getDownStatus() == 111) {
                        holder.speedText.setVisibility(View.VISIBLE);
                        holder.speedText.setText(StringResources.getInstance().getString(481));
                    } else if (data.getDownStatus() == 300) {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(StringResources.getInstance().getString(293));
                    } else if (data.getDownStatus() == 500) {
                        holder.statusText.setVisibility(View.VISIBLE);

                        holder.statusText.setText(StringResources.getInstance().getString(748));

                    } else if (data.getDownStatus() == 16 || data.getDownStatus() == 700) {
                        holder.statusText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_color_bg3));
                        //空间不足
                        if (TextUtils.isEmpty(data.error_Analytical_Info)) {

                            holder.statusText.setVisibility(View.VISIBLE);

                            holder.statusText.setText(StringResources.getInstance().getString(557));
                        } else {

                            // Matches the operating system's message for a full disk, and shows
                            // string 752 instead of the generic error string 557.
                            if (data.error_Analytical_Info.contains("No space left on device")) {
                                holder.statusText.setVisibility(View.VISIBLE);
                                holder.statusText.setText(StringResources.getInstance().getString(752));
                            } else {
                                holder.statusText.setVisibility(View.VISIBLE);

                                holder.statusText.setText(StringResources.getInstance().getString(557));
                            }
                        }
                    }

                }
            }


        } else if (data.type == 4 || data.type == 5) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(StringResources.getInstance().getString(557));
        } else if (data.type == 0) {
            holder.speedText.setVisibility(View.VISIBLE);
            holder.speedText.setText(StringResources.getInstance().getString(481));
        } else if (data.type == 7) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(StringResources.getInstance().getString(293));
        }
    }


    /**
     * Toggles between 300 and 1: any status other than 300 becomes 300 with event (5, 1), and 300
     * becomes 1 with event (6, 1). The payload is built first, so the service sees the previous
     * status. For example, a row at status 2 sends status 2 and is then shown as 300.
     */
    private void sendDownloadService(DownloadRecord model, int position) {
        VideoDownloadInfo allBean2 = getFileMovieInfo(model);
        if (allBean2.status != 300) {
            //  点击暂停
            EventReporter.reportIntIntText(5, 1, "");
            model.downStatus = 300;

        } else {
            model.downStatus = 1;
            // 点击开始

            EventReporter.reportIntIntText(6, 1, "");
        }

        notifyItemChanged(position, 0);
        sendCommandToDownload("STOP_OR_START", allBean2);
    }


    /**
     * Only the stored flag changes. Rows pick it up the next time they are bound.
     */
    public void setIsShowPop(boolean isShowPop) {
        this.isShowPop = isShowPop;

    }

    /**
     * Sends ALL_START both as the Intent action and as the "myDloadType" extra.
     */
    private void starRemaining() {

        Intent sendIntent = new Intent(context, DownloadService.class);

        sendIntent.setAction("ALL_START");
        sendIntent.putExtra("myDloadType", "ALL_START");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(sendIntent);
        } else {
            context.startService(sendIntent);
        }
    }

    /**
     * The database delete and file removal run on a background thread. The record's mBean is
     * removed when videofrom is 0 and its ttBean otherwise. The DELETE and ALL_START Intents below
     * are sent at once, so the service can receive them before the files are gone.
     */
    public void sendDeleteFileInfo(DownloadRecord model) {
        ThreadUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                if (model.videofrom ==0) {
                    LiteOrmHelper.getInstance().delete(model.mBean);
                } else {
                    LiteOrmHelper.getInstance().delete(model.ttBean);
                }
                try {
                    File multitreadFile = new File(model.getAddress() + ".octmp");
                    if (multitreadFile.exists()) {
                        // Deletes the whole parent directory of the temporary file, not just the
                        // file, so anything else in that directory is removed too.
                        FileUtil.deleteFile((multitreadFile.getParent()));
                    }
                    File deleteFile = new File(model.getAddress());
                    if (deleteFile.exists()) {
                        FileUtil.deleteFile((deleteFile.getParent()));
                    }
                    // Also removes the entry named after the record's title inside the list-title
                    // folder of the private download directory.
                    File deleteName = new File(StorageUtils.getPrivateDownloadPath(context) + "/" + model.listTitle + "/" + model.getTitle() + "");
                    if (deleteName.exists()) {
                        FileUtil.deleteFile((deleteName.getPath()));
                    }
                    File deleteNames = new File(StorageUtils.getPrivateDownloadPath(context) + "/" + model.listTitle + "/" + model.getTitle() + "");
                    if (deleteNames.exists()) {
                        FileUtil.deleteFile((deleteNames.getPath()));
                    }
                } catch (Exception e) {

                }

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // remove(Object) matches by equals. It runs on the main thread because it
                        // changes the list the adapter reads.
                        datas.remove(model);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        VideoDownloadInfo allBean3 = getFileMovieInfo(model);
        Intent sendIntent = new Intent(context, DownloadService.class);
        sendIntent.setAction("DELETE");
        sendIntent.putExtra(StringResources.getKey(new byte[]{}, new byte[]{}), allBean3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(sendIntent);
        } else {
            context.startService(sendIntent);
        }
        // After the delete command, the service is asked to start all remaining downloads.
        starRemaining();
    }

    public void setItemClickLister(SelectionListener listener) {
        this.lister = listener;
    }

    /**
     * Does not rebind by itself. Callers refresh the adapter so the check icons and tap behaviour
     * match.
     */
    public void setEditType(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * The list is used as given. Rows are later removed from it directly.
     */
    public void setDatas(List<DownloadRecord> dataList) {
        this.datas = dataList;
    }

    /**
     * Callback with no arguments. Receivers read the current selection from the shared list
     * themselves.
     */
    public interface SelectionListener {
        //选中数量回调
        void onSelectionChanged();
    }

    /**
     * Finds every row whose tvId equals the entity's. It updates each through setData, so the list
     * keeps the same object, and posts a redraw for each match on mHandler's thread.
     */
    public void upItemData(DownloadRecord entity) {
        for (int i = 0; i < datas.size(); i++) {
            DownloadRecord lastMovieEntity = datas.get(i);
            if (lastMovieEntity.getTvId().equals(entity.getTvId())) {
                //找到数据源
                lastMovieEntity.setData(entity);
                // A separate final copy of the index gives each posted Runnable the position found
                // on its own pass.
                int position = i;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemChanged(position);
                    }
                });

            }

        }
    }

}
