/*
 * Binds a list of DownloadTask records to RecyclerView rows and turns row taps into download
 * commands. Each bind picks a layout by status: status 8 shows the size of the video's folder and
 * an edit-aware icon, and any other status shows a progress bar plus a speed or status line chosen
 * from the task's type and status. Taps either toggle isSelect in edit mode, open
 * VideoOptionsDialog or the details screen, or change the task's status and send an intent to
 * DownloadService or queue the task with MovieDataManager. The datas list is shared with the
 * caller, and each change to it is followed by an adapter notify.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.core.files.FileSizeCalculator;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.bean.VideoItem;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.dservice.mservice.DownloadService;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;
import com.talrarel.pro.ui.dialogs.VideoOptionsDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list by reference, so removals and isSelect toggles made here are seen by
     * the caller; getItemCount reads it directly, so setDatas must run before the RecyclerView
     * asks for a count.
     */
    private List<DownloadTask> datas;
    private DownloadAdapter.ListClickListener listener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * In edit mode, taps toggle isSelect instead of acting on the download, and the finished
     * layout shows a selection icon.
     */
    private boolean isEdit;

    /**
     * The context may be null here; onCreateViewHolder then takes the parent's context.
     */
    public DownloadAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        // The inflater is created once from whichever context is set and reused for every row.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        // Every row uses this one layout, because getItemViewType keeps the default type.
        View view = this.inflater.inflate(R.layout.r4between_horizon, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setItemClickLister(DownloadAdapter.ListClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the reference and does not notify, so the caller must refresh the adapter after
     * changing data.
     */
    public void setDatas(List<DownloadTask> data) {
        this.datas = data;
    }

    /**
     * Rows already on screen keep their old icon until they are rebound.
     */
    public void setEditType(boolean editable) {
        this.isEdit = editable;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadAdapter.DownloadViewHolder) {
            DownloadAdapter.DownloadViewHolder viewHolder = (DownloadAdapter.DownloadViewHolder) holder;
            setHolder_DownloadMovie(viewHolder, position);
        }
    }

    private void setHolder_DownloadMovie(DownloadAdapter.DownloadViewHolder holder, int position) {
        // A title that splits into exactly four parts is overwritten on the entity itself with the
        // fourth part, so later binds and the options dialog see the shortened title.
        DownloadTask entity = datas.get(position);
        List<String> titleList = MovieDataManager.getInstance().splitToList(entity.title);
        if (titleList.size() == 4) {
            entity.title = titleList.get(3);
        }

        // The replace changes only the shown text; entity.title keeps the removed text.
        String displayTitle = entity.title.replace(StringResources.getText(new byte[]{}, new byte[]{}), "");
        holder.titleText.setText(displayTitle);

        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.thumbnail, entity.downPosterUrl, R.drawable.l0never_path);

        // Holders are recycled, so these optional views are hidden first and each branch turns on
        // only what its state needs.
        holder.selectIcon.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);

        if (entity.getDownStatus() == 8) {
            setDownFileType_finish(entity, holder);
        } else {
            setDownFileType_progress(entity, holder);
        }
    }

    /**
     * Progress layout: the bar always shows, and the speed, status and percent views are turned on
     * per type and status by the switch below.
     */
    private void setDownFileType_progress(DownloadTask entity, DownloadAdapter.DownloadViewHolder holder) {
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        // The percent text set below is hidden here and becomes visible only for types 1 to 3 with
        // status 2.
        holder.progressText.setVisibility(View.GONE);
        if (entity.getSpare3() == 2) {
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.GONE);
        }

        // Both colors are reset to the hint color because a recycled row may still carry the
        // darker color set for status 2 or the bg3 color set for statuses 16 and 700.
        holder.speedText.setTextColor(ResourceUtil.getColor(context, R.attr.theme_m_text_color_hint));

        long length = entity.getLoadingLength();
        long total = entity.getTotalSize();

        holder.statusText.setTextColor(ResourceUtil.getColor(context, R.attr.theme_m_text_color_hint));

        // Example: length 512 and total 2048 give 25.0, formatted through TextFormatter. With
        // total 0 and length above 0 the division gives Infinity, which already takes the 100%
        // branch; only 0/0, which gives NaN, falls through to the stored getProgress value.
        double progress = Math.abs(length / (double) total) * 100;
        if (progress >= 100.0D) {
            holder.progressText.setText("100%");
        } else if (total == 0 || total < 0) {
            holder.progressText.setText(entity.getProgress() + "%");
        } else {
            String output = TextFormatter.format("", progress);
            holder.progressText.setText(output + "%");
        }

        // The bar uses the stored progress field, not the ratio computed above.
        holder.progressBar.setProgress(entity.getProgress());

        // Types not listed here, and type 6, show only the bar.
        switch (entity.type) {
            case 1:
            case 2:
            case 3:
                // Status 2 shows the formatted speed in the normal text color, together with the
                // percent text.
                if (entity.getDownStatus() == 2) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    holder.progressText.setVisibility(View.VISIBLE);
                    long speed = entity.getSpeed();
                    String str1 = ResourceUtil.formatSpeed(speed);
                    holder.speedText.setText(str1 + "");
                    holder.speedText.setTextColor(ResourceUtil.getColor(context, R.attr.theme_m_text_color));
                } else {
                    // Types 1 and 2 stop here: statuses 0, 111 and 1 show string 481 on the speed
                    // line, and any other status shows string 293 on the status line.
                    if (entity.type == 2 || entity.type == 1) {
                        if (entity.getDownStatus() == 0 || entity.getDownStatus() == 111 || entity.getDownStatus() == 1) {
                            holder.speedText.setVisibility(View.VISIBLE);
                            holder.speedText.setText(StringResources.getInstance().getString(481));
                        } else {
                            holder.statusText.setVisibility(View.VISIBLE);

                            holder.statusText.setText(StringResources.getInstance().getString(293));
                        }
                        break;
                    }

                    // From here on only type 3 is handled.
                    if (entity.getDownStatus() == 1 || entity.getDownStatus() == 111) {
                        holder.speedText.setVisibility(View.VISIBLE);
                        holder.speedText.setText(StringResources.getInstance().getString(481));
                    } else {
                        if (entity.getDownStatus() == 500) {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(StringResources.getInstance().getString(748));
                        } else if (entity.getDownStatus() == 300) {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(StringResources.getInstance().getString(293));
                        } else if (entity.getDownStatus() == 16 || entity.getDownStatus() == 700) {
                            holder.statusText.setTextColor(ResourceUtil.getColor(context, R.attr.theme_m_color_bg3));
                            if (!TextUtils.isEmpty(entity.error_Analytical_Info)) {
                                if (entity.error_Analytical_Info.contains("No space left on device")) {
                                    holder.statusText.setVisibility(View.VISIBLE);
                                    holder.statusText.setText(StringResources.getInstance().getString(752));
                                } else {
                                    holder.statusText.setVisibility(View.VISIBLE);
                                    holder.statusText.setText(StringResources.getInstance().getString(557));
                                }
                            } else {
                                holder.statusText.setVisibility(View.VISIBLE);
                                holder.statusText.setText(StringResources.getInstance().getString(557));
                            }
                        }
                        // Other type 3 statuses show no extra line.
                        break;
                    }
                }
                break;
            case 6:
                break;
            case 4:
            case 5:
                // Types 4 and 5 always show string 557, whatever their status.
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(StringResources.getInstance().getString(557));
                break;
            case 0:
                holder.speedText.setVisibility(View.VISIBLE);
                holder.speedText.setText(StringResources.getInstance().getString(481));
                break;
            case 7:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(StringResources.getInstance().getString(293));
                break;
        }
    }

    /**
     * Layout for status 8: it hides the progress views and shows the size, and the action icon
     * depends on edit mode and selection.
     */
    private void setDownFileType_finish(DownloadTask entity, DownloadAdapter.DownloadViewHolder holder) {
        if (entity.getSpare3() == 2) {
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.GONE);
        }

        holder.progressLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);

        // The size comes from the parent directory of the stored address, not from the video file
        // alone, and it is computed on the thread that binds the row.
        File file = new File(entity.getAddress());
        File parent = file.getParentFile();
        long size = FileSizeCalculator.calculateSize(parent);
        String sizeText = FileUtil.formatSize(App.getAppContext(), size);
        holder.sizeText.setText(sizeText);

        if (isEdit) {
            // In edit mode, isSelect picks one of two theme drawable ids; outside edit mode a
            // fixed drawable is used.
            if (entity.isSelect) {
                holder.actionIcon.setMyImageDrawable(294);
            } else {
                holder.actionIcon.setMyImageDrawable(322);
            }
        } else {
            holder.actionIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getContext(), R.drawable.u17response_forecasts));
        }
    }

    /**
     * Matches by tvId and copies the new data into the existing object, so references to it in
     * datas stay valid; every matching row is refreshed.
     */
    public void upItemData(DownloadTask newData) {
        for (int i = 0; i < datas.size(); i++) {
            DownloadTask task = datas.get(i);
            if (task.getTvId().equals(newData.getTvId())) {
                task.setData(newData);
                DownloadAdapter.this.notifyItemChanged(i);
            }
        }
    }

    /**
     * Builds the payload that every service command carries. The name joins list id, tv id, list
     * title and file name with "&&" plus a StringResources suffix, and the status is copied from
     * the task at call time, before any later change.
     */
    private VideoDownloadInfo getFileMovieInfo(DownloadTask task) {
        VideoDownloadInfo videoDownloadInfo = new VideoDownloadInfo();
        videoDownloadInfo.status = task.downStatus;
        videoDownloadInfo.name = task.getList_id() + "&&" + task.getTvId() + "&&" + task.listTitle + "&&" + task.fileName + StringResources.getText(new byte[]{}, new byte[]{});
        videoDownloadInfo.url = task.downUrl;
        videoDownloadInfo.movieId = task.getTvId();
        videoDownloadInfo.path = task.path;
        videoDownloadInfo.videoFrom = 2;

        return videoDownloadInfo;
    }

    /**
     * The task is queued with MovieDataManager when it has no URL, but the Priority_D intent is
     * still sent with that empty URL.
     */
    public void sendPriority_D(DownloadTask task, int position) {
        VideoDownloadInfo info = getFileMovieInfo(task);
        if (TextUtils.isEmpty(info.url)) {
            MovieDataManager.getInstance().enqueue(context, task);
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("Priority_D");
        intent.putExtra(StringResources.getText(new byte[]{}, new byte[]{}), info);
        // From API 26 the service must be started through startForegroundService, because Android
        // limits background service starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The database row and files are removed on a background thread, while the DELETE intent below
     * is sent at once without waiting for that work.
     */
    public void sendDeleteFileInfo(DownloadTask task) {
        ThreadUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                // The row is deleted by the task's id; this runs before any file step, so it takes
                // effect even if a later file step throws.
                LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadTask.class, "", new String[]{"" + task.id}));
                try {
                    String videoPath = task.getAddress();
                    // The parent directory of the video and of its ".octmp" companion is removed,
                    // whichever of the two exists.
                    String path = videoPath + ".octmp";
                    File file = new File(path);
                    if (file.exists()) FileUtil.deleteFile(file.getParent());
                    File file1 = new File(videoPath);
                    if (file1.exists()) FileUtil.deleteFile(file1.getParent());
                    // The folder named by list title and title under the private download path is
                    // removed as well.
                    String publicDir1 = StorageUtils.getPrivateDownloadPath(context) + "/" + task.listTitle + "/" + task.getTitle() + "";
                    File file2 = new File(publicDir1);
                    if (file2.exists())
                        FileUtil.deleteFile(file2.getPath());
                    String publicDir = StorageUtils.getPrivateDownloadPath(context) + "/" + task.listTitle + "/" + task.getTitle() + "";
                    File file3 = new File(publicDir);
                    if (file3.exists())
                        FileUtil.deleteFile(file3.getPath());
                    // The list change and notify are posted to the main thread, because
                    // RecyclerView data must change there; an exception in the file steps skips
                    // this removal.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            datas.remove(task);
                            DownloadAdapter.this.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
        VideoDownloadInfo info = getFileMovieInfo(task);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("DELETE");
        intent.putExtra(StringResources.getText(new byte[]{}, new byte[]{}), info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Finds the row views once and attaches click listeners that read the current position at
     * click time.
     */
    private class DownloadViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        ImageView thumbnail;
        TextView titleText;
        ImageView selectIcon;
        TextView statusText;
        TextView speedText;
        TextView progressText;
        ProgressBar progressBar;
        TextView sizeText;
        RelativeLayout container;
        LinearLayout progressLayout;
        ThemeImageView actionIcon;
        TextView badgeText;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.dLBv);
            titleText = itemView.findViewById(R.id.djfu);
            selectIcon = itemView.findViewById(R.id.dITH);
            statusText = itemView.findViewById(R.id.dbOs);
            speedText = itemView.findViewById(R.id.dlxx);
            progressText = itemView.findViewById(R.id.daII);
            progressBar = itemView.findViewById(R.id.dfxC);
            sizeText = itemView.findViewById(R.id.dEFi);
            container = itemView.findViewById(R.id.dmHI);
            progressLayout = itemView.findViewById(R.id.dnWf);
            actionIcon = itemView.findViewById(R.id.djBY);
            badgeText = itemView.findViewById(R.id.daXt);
            this.rootView = itemView;

            // Listeners are set once per holder and use getLayoutPosition when clicked, so a
            // recycled holder acts on the row it now shows.
            setupClickListeners();

            // The badge text is set once here; binding only toggles its visibility.
            badgeText.setText(StringResources.getInstance().getString(796));
        }

        private void setupClickListeners() {
            // 操作区点击：编辑模式下切换选中，否则弹出操作对话框
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside edit mode the container opens the options dialog; in edit mode it
                    // toggles selection and tells the listener.
                    if (!isEdit) {
                        int position = getLayoutPosition();
                        DownloadTask task = datas.get(position);
                        setDeleteItem(task, position);
                    }else {
                        int position = getLayoutPosition();
                        DownloadTask task2 = datas.get(position);
                        task2.isSelect = !task2.isSelect;
                        DownloadAdapter.this.notifyDataSetChanged();
                        if (listener != null) listener.onSelectionChanged();
                    }
                }
            });

            // A row tap with status 8 toggles selection in edit mode or opens details otherwise;
            // any other status goes to setProgressClick, even in edit mode.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition();
                    DownloadTask task = datas.get(position);
                    if (task.getDownStatus() == 8) {
                        if (isEdit) {
                            task.isSelect = !task.isSelect;
                            DownloadAdapter.this.notifyDataSetChanged();
                            if (listener != null) listener.onSelectionChanged();
                        } else {
                            setEndClick(task);
                        }
                    } else {
                        setProgressClick(task, position);
                    }
                }
            });
        }
    }

    /**
     * A type 3 task whose status is not 16, 1 or 500 is first checked on disk: an existing file
     * turns it into type 6 with status 8 and saves it with Replace, and a missing file starts or
     * stops it.
     */
    private void setProgressClick(DownloadTask task, int position) {
        // 是否已经有下载文件的本地地址
        if (task.type == 3 && task.getDownStatus() != 16 && task.getDownStatus() != 1 && task.getDownStatus() != 500) {
            boolean fileExists = new File(task.getAddress()).exists();
            if (fileExists) {
                task.type = 6;
                task.setDownStatus(8);
                LiteOrmHelper.getInstance().update(task, ConflictAlgorithm.Replace);
                notifyItemChanged(position, 0);
            } else {
                sendDownloadService(task, position);
            }
        } else {
            // Type 5 becomes type 1 and is queued again, and no service intent is sent.
            if (task.type == 5) {
                task.type = 1;
                notifyItemChanged(position, 0);
                MovieDataManager.getInstance().enqueue(context, task);
                return;
            }
            if (task.getDownStatus() == 16) {
                sendDownloadErrorService(task, position);
            } else if (task.getDownStatus() == 1) {
                sendDownloadWattingService(task, position);
            } else if (task.getDownStatus() == 500) {
                sendDownloadErrorService(task, position);
            } else if (task.type == 6) {
                task.setDownStatus(8);
                notifyItemChanged(position, 0);
            } else {
                // Of the remaining types, only 1, 7 and 2 send a command; other types do nothing
                // on tap.
                if (task.type == 1 || task.type == 7 || task.type == 2) {
                    sendDownloadService(task, position);
                    MovieDataManager.getInstance().refresh();
                }
            }
        }
    }

    /**
     * Toggles between status 300 and status 1. For example, a task with status 2 builds info with
     * status 2, which is not 300, so the task becomes 300 and event 5 is reported; a task already
     * at 300 becomes 1 and event 6 is reported. The intent carries the status from before the
     * change.
     */
    private void sendDownloadService(DownloadTask task, int position) {
        VideoDownloadInfo info = getFileMovieInfo(task);
        if (info.status != 300) {
            task.downStatus = 300;
            EventReporter.reportIntIntText(5, 1, "");
        } else {
            task.downStatus = 1;
            EventReporter.reportIntIntText(6, 1, "");
        }
        notifyItemChanged(position, 0);
        sendCommandToDownload("STOP_OR_START", info);
    }

    /**
     * Sets status 300 but sends the info built beforehand, which still carries status 1.
     */
    private void sendDownloadWattingService(DownloadTask task, int position) {
        VideoDownloadInfo info = getFileMovieInfo(task);
        task.downStatus = 300;
        sendCommandToDownload("STOP_OR_START", info);
        notifyItemChanged(position, 0);
    }

    /**
     * No intent is sent here; the task is marked status 1 and requeued through MovieDataManager.
     */
    private void sendDownloadErrorService(DownloadTask task, int position) {
        VideoDownloadInfo info = getFileMovieInfo(task);
        task.downStatus = 1;
        notifyItemChanged(position, 0);
        MovieDataManager.getInstance().enqueue(context, task);
    }

    /**
     * Opens the details screen with parts extracted from the list id and tv id, and reports event
     * 1 first.
     */
    private void setEndClick(DownloadTask task) {
        EventReporter.reportIntOnly(1);
        ActivityNavigator.startDetailsWithEpisodes(
                context, task.listTitle, task.fileName, task.downPosterUrl,
                task.getStringSpare1(),
                MovieDataManager.getInstance().extractLeadingPart(task.getList_id()),
                MovieDataManager.getInstance().extractFirstPart(task.getTvId()),
                MovieDataManager.getInstance().extractSecondPart(task.getList_id()),
                0, null, "", false
        );
    }

    /**
     * The dialog gets a flag for status 8, and its callbacks use the task and position captured
     * when it opened.
     */
    private void setDeleteItem(DownloadTask task, int position) {
        boolean isDownloaded = task.getDownStatus() == 8;
        VideoOptionsDialog popup = new VideoOptionsDialog(context, task.getTvId(), task.title, 0, 0, isDownloaded);
        popup.setListener(new VideoOptionsDialog.VideoOptionsListener() {
            @Override
            public void onPlay() {
                sendPriority_D(task, position);
            }

            @Override
            public void onDelete() {
                // The row is removed at the captured position before the background delete runs.
                datas.remove(position);
                DownloadAdapter.this.notifyDataSetChanged();
                EventReporter.reportIntOnly(2);
                sendDeleteFileInfo(task);
            }

            @Override
            public void onRename(VideoItem info) {
            }
        });
        popup.show();
    }

    /**
     * Called after a tap toggles isSelect in edit mode.
     */
    public interface ListClickListener {
        void onSelectionChanged();
    }

    /**
     * The same start path as the other senders, with the action set by the caller.
     */
    private void sendCommandToDownload(String action, VideoDownloadInfo info) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringResources.getText(new byte[]{}, new byte[]{}), info);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
