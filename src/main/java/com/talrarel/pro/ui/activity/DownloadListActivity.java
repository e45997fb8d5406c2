/*
 * Shows the user's download list and the device's external storage use, and lets the user pause or
 * resume all downloads or delete selected rows. Rows are rebuilt from the DownloadTask and
 * DownloadItem tables whenever the screen resumes or a reload event arrives, and they are sorted
 * by download status. Updates from the service arrive as EventBus Message events and patch
 * matching rows in place, but only while the screen is resumed. Start, stop and retry commands go
 * to DownloadService as Intents with different actions. The edit mode, selection flags and the
 * all-stopped flag are shared between the click handlers and the event handlers.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.bean.DownloadRecord;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.dservice.mservice.DownloadService;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.adapter.DownloadListAdapter;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ResourceUtil;

import io.github.leonhover.theme.a;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadListActivity extends BaseActivity2 {
    @BindView(R.id.deOD)
    ImageView iv_back;
    @BindView(R.id.djBW)
    TextView toolbar_title;
    @BindView(R.id.dnBq)
    ThemeImageView iv_icon_play;
    @BindView(R.id.diRQ)
    RecyclerView rcyv;
    @BindView(R.id.dhlo)
    LinearLayout ly_type_all;
    @BindView(R.id.diVV)
    ThemeImageView iv_type;
    @BindView(R.id.dEoj)
    TextView tv_type;
    @BindView(R.id.dDlx)
    TextView tv_done;
    @BindView(R.id.diJk)
    LinearLayout ly_button_view;
    @BindView(R.id.dGoc)
    TextView tv_select_all;
    @BindView(R.id.dBaW)
    TextView tv_delete;
    private Context context = DownloadListActivity.this;
    @BindView(R.id.dHZS)
    TextView tv_used;
    @BindView(R.id.dkNP)
    TextView tv_available;
    @BindView(R.id.dfxC)
    ProgressBar down_progress;
    @BindView(R.id.ddSm)
    TextView tv_used_title;
    @BindView(R.id.dEVD)
    TextView tv_available_title;

    /**
     * Rows that initData builds from both tables; the select-all, delete and event handlers all
     * walk this list.
     */
    private List<DownloadRecord> dataList = new ArrayList<>();
    private DownloadListAdapter mAdapter;

    /**
     * True between onResume and onPause; while false, the event handlers skip per-row updates, and
     * the initData call in onResume then reloads every row.
     */
    boolean isOnResume;
    /**
     * Starts true, is recomputed by setDataType from the row statuses, and is flipped by the
     * pause/resume-all click before the matching command is sent.
     */
    private boolean isAllStop = true;
    /**
     * Selects which set of actions tv_done shows and whether the adapter draws selection state; it
     * is cleared again after a delete.
     */
    private boolean isEdit = false;

    private Handler mHandler;

    /**
     * Puts id into the Intent under the key returned by StringResources.decodeString.
     */
    public static void startMyActivity(Context context,int id){
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra(StringResources.decodeString(new byte[]{},new byte[]{}),id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q13disobeyed_localhost;
    }

    @Override
    protected void onThemeChangeType() {
    }

    @Override
    protected void configTheme(a mSetting) {
        ThemeStore.registerThemeStyles(mSetting);
        mSetting.r(R.attr.colorPrimary);
        mSetting.u(true);
    }

    @Override
    protected void setViewText() {
        tv_select_all.setText(StringResources.getInstance().getString(540));
        tv_delete.setText(StringResources.getInstance().getString(661));
        tv_done.setText(StringResources.getInstance().getString(261));
        tv_used_title.setText(StringResources.getInstance().getString(502));
        tv_available_title.setText(StringResources.getInstance().getString(414));
    }

    @Override
    protected String pageName() {
        return null;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onCreate path from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        MovieDataManager.getInstance().refresh();
        // initView must run before any initData call, because it creates mAdapter, which initData
        // notifies; the first initData runs from onResume, after onCreate.
        initView();
        readSDCard();

        sendPoint();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Message msg) {
        if(!ResourceUtil.isActivityAlive(this)){
            return;
        }
        if(msg != null && msg.arg1 == 1002){
            switch (msg.what)
            {
                case 6:
                    upData((VideoDownloadInfo) msg.obj);
                    break;
                case 7:
                    upData((VideoDownloadInfo) msg.obj);
                    break;
                case 8:
                    upData((VideoDownloadInfo) msg.obj);
                    break;
                case 17:
                    exceptionTypeHandling((VideoDownloadInfo) msg.obj);
                    break;
                case 18:
                    upData((VideoDownloadInfo) msg.obj);
                    break;
                case 16:
                    upDataProgress((VideoDownloadInfo) msg.obj);
                    break;
                case -2:
                    initData();
                    break;
                case -1:
                    initData();
                    break;
                case 5:
                    initData();
                    break;
                case 769:
                    initData();
                    break;
                case 1793:
                    initData();
                    break;
            }
        }
    }

    /**
     * Counts the rows in each table whose type is not 6, which is the same filter initData uses,
     * and reports both counts. For example, three tasks of types 1, 6 and 2 give a task count of
     * 2.
     */
    private void sendPoint(){
        ArrayList<DownloadTask> download = LiteOrmHelper.getInstance().query(DownloadTask.class);
        ArrayList<DownloadItem> downloadItem = LiteOrmHelper.getInstance().query(DownloadItem.class);

        int task_size = 0;
        int item_size = 0;

        for (DownloadTask info : download) {
            if(info.type != 6)
                task_size += 1;
        }

        for (DownloadItem info : downloadItem) {
            if(info.type != 6)
                item_size +=1;
        }

        EventReporter.reportDownloadCount(task_size,item_size);
    }

    /**
     * Recomputes the pause/resume-all indicator before it patches the failed row.
     */
    private void exceptionTypeHandling(VideoDownloadInfo info){
        setDataType();
        upError(info);
    }

    private void initView() {
        iv_icon_play.setVisibility(View.GONE);
        tv_done.setVisibility(View.VISIBLE);
        iv_icon_play.setMyImageDrawable(101);
        tv_done.setTextColor(ResourceUtil.getAttrColor(DownloadListActivity.this,R.attr.theme_m_text_color3));
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit mode shows the select/delete bar and relabels tv_done; leaving it
                // hides the bar and puts back the original label. Either way the adapter is
                // redrawn so every row picks up the new mode.
                if(!isEdit){
                    EventReporter.reportDownloadAction(3,0);
                    isEdit = true;
                    mAdapter.setEditType(isEdit);
                    mAdapter.notifyDataSetChanged();
                    ly_button_view.setVisibility(View.VISIBLE);
                    tv_done.setText(StringResources.getInstance().getString(756));
                }else{
                    EventReporter.reportDownloadAction(3,0);
                    isEdit = false;
                    mAdapter.setEditType(isEdit);
                    mAdapter.notifyDataSetChanged();
                    ly_button_view.setVisibility(View.GONE);
                    tv_done.setText(StringResources.getInstance().getString(261));
                }
            }
        });
        toolbar_title.setText(StringResources.getInstance().getString(18));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                EventReporter.reportIntIntText(1,0,"");
            }
        });

        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When every row is already selected, all rows are cleared; otherwise all rows are
                // selected. With an empty list, getEditSelectType returns true, so neither loop
                // does anything.
                boolean isSelection = getEditSelectType();
                if(isSelection){
                    for (DownloadRecord info : dataList){
                        info.isSelect = false;
                    }
                }else{
                    for (DownloadRecord info : dataList){
                        info.isSelect = true;
                    }
                }
                setSelectType();
                mAdapter.notifyDataSetChanged();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportDownloadAction(6,0);
                // Only rows flagged isSelect are passed to the adapter for deletion. Edit mode is
                // then left, whether or not any row was selected.
                for (DownloadRecord info : dataList){
                    if(info.isSelect){
                        mAdapter.sendDeleteFileInfo(info);
                    }
                }
                isEdit = false;
                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();
                ly_button_view.setVisibility(View.GONE);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyv.setLayoutManager(layoutManager);

        mAdapter = new DownloadListAdapter(this);
        mAdapter.setDatas(dataList);
        mAdapter.setEditType(isEdit);
        // A selection change while in edit mode refreshes the select-all label; outside edit mode
        // it refreshes the pause/resume-all indicator.
        mAdapter.setItemClickLister(new DownloadListAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {

                if(isEdit){
                    setSelectType();
                }else{
                    setDataType();
                }
            }
        });
        ((SimpleItemAnimator)rcyv.getItemAnimator()).setSupportsChangeAnimations(false);
        rcyv.setAdapter(mAdapter);
        ly_type_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before the command is sent. When it was true (all stopped),
                // the start-all command goes out; otherwise the stop-all command goes out.
                if (isAllStop){
                    isAllStop = !isAllStop;
                    starall();
                    EventReporter.reportDownloadAction(2,0);
                }else{
                    isAllStop = !isAllStop;
                    stopAll();
                    EventReporter.reportDownloadAction(1,0);
                }
            }
        });
    }

    /**
     * Returns true only when every row has isSelect set, and also returns true for an empty list.
     * The loop keeps going after it finds the first unselected row.
     */
    private boolean getEditSelectType(){
        boolean isSelection = true;
        for (DownloadRecord info : dataList){
            if(!info.isSelect)
                isSelection = false;
        }
        return isSelection;
    }

    private void setSelectType(){
        boolean isSelection = getEditSelectType();
        if (isSelection){
            tv_select_all.setText(StringResources.getInstance().getString(589));
        }else{
            tv_select_all.setText(StringResources.getInstance().getString(540));
        }
    }

    /**
     * The list counts as all stopped only when every row has status 300 or 111; an empty list also
     * counts as all stopped. For example, statuses [300, 111] give true, and [300, 2] stop at the
     * second row and give false.
     */
    private void setDataType(){
        isAllStop = true;
        for (DownloadRecord info : dataList){
            if (info.getDownStatus() != 300 && info.getDownStatus() != 111){
                isAllStop = false;
                break;
            }
        }

        if(isAllStop){
            iv_type.setMyImageDrawable(115);
            tv_type.setText(StringResources.getInstance().getString(423));
        }else{
            iv_type.setMyImageDrawable(114);
            tv_type.setText(StringResources.getInstance().getString(264));
        }
    }

    /**
     * From API 26 on, a service started this way must call startForeground soon after it starts,
     * so the foreground variant is chosen by SDK level.
     */
    private void starall(){
        Intent service = new Intent(context, DownloadService.class);
        service.setAction("ALL_START2");
        service.putExtra("myDloadType",  "ALL_START2");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    private void stopAll(){
        Intent service = new Intent(context, DownloadService.class);
        service.setAction("ALL_STOP");
        service.putExtra("myDloadType","ALL_STOP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * Rebuilds the list from scratch: it clears it, adds tasks and then items while skipping type
     * 6, and sorts by status. It then redraws the adapter and recomputes the indicator. Status
     * that events set in memory is replaced by what the tables hold.
     */
    private void initData() {
        dataList.clear();

        ArrayList<DownloadTask> downloadTaskList = LiteOrmHelper.getInstance().query(DownloadTask.class);
        ArrayList<DownloadItem> downloadItemList = LiteOrmHelper.getInstance().query(DownloadItem.class);

        for(DownloadTask record: downloadTaskList){
            if(record.type != 6){
                DownloadRecord downloadRecord = new DownloadRecord();
                downloadRecord.setData(record);
                dataList.add(downloadRecord);
            }
        }

        for(DownloadItem record: downloadItemList){
            if(record.type != 6){
                DownloadRecord downloadRecord = new DownloadRecord();
                downloadRecord.setData(record);
                dataList.add(downloadRecord);
            }
        }
        sortDataList();
        mAdapter.notifyDataSetChanged();
        setDataType();
    }

    /**
     * Orders rows by ascending getDownStatus. Collections.sort is stable, so rows with equal
     * status keep their insertion order, with tasks ahead of items. For example, statuses [300, 2,
     * 300] sort to [2, 300, 300].
     */
    class StatusComparator implements Comparator<DownloadRecord> {
        @Override
        public int compare(DownloadRecord model, DownloadRecord t1) {
           long status_index_1 = model.getDownStatus();
           long status_index_2 = t1.getDownStatus();
            if (status_index_1 > status_index_2) {
                return 1;
            }
            if (status_index_1 < status_index_2) {
                return -1;
            }
            return 0;
        }
    }

    private void sortDataList() {
        Collections.sort(dataList, new StatusComparator());
    }

    private void upData(VideoDownloadInfo itemId) {
        // The indicator is posted to the UI thread on every call, even when the info is null or
        // the screen is paused, because the event may arrive on a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setDataType();
            }
        });

        if (itemId == null) {
            return;
        }
    if (!isOnResume) {
        return;
    }

    // Every row whose TV id equals the event's movieId is updated, not just the first one, and
    // each is redrawn through the adapter individually.
    for(int a=0;a<dataList.size();a++){
        DownloadRecord itemRecord = dataList.get(a);
        if(itemRecord != null && itemRecord.getTvId() != null && itemRecord.getTvId().equals(itemId.movieId)){
            itemRecord.setDownStatus(itemId.status);
            mAdapter.upItemData(itemRecord);
        }
    }
}

    private void upDataProgress(VideoDownloadInfo itemId) {
        if (itemId == null) {
            return;
        }
        if (!isOnResume) {
            return;
        }

        // Size, loaded length, progress and speed are always copied. Status is copied only when
        // the row's current status is not 300, 500 or 18. For example, a row at 300 that gets a
        // progress event with status 16 keeps 300 but shows the new progress.
        for(int a=0;a<dataList.size();a++){
            DownloadRecord itemRecord = dataList.get(a);
            if(itemRecord != null && itemRecord.getTvId() != null && itemRecord.getTvId().equals(itemId.movieId)){
                itemRecord.setType(3);
                if(itemRecord.getDownStatus() != 300 &&
                        itemRecord.getDownStatus() != 500 &&
                        itemRecord.getDownStatus() != 18)
                {
                    itemRecord.setDownStatus(itemId.status);
                }

                itemRecord.setTotalSize(itemId.totalSize);
                itemRecord.setLoadingLength(itemId.loadingLength);
                itemRecord.setProgress(itemId.progress);
                itemRecord.setSpeed(itemId.speed);
                mAdapter.upItemData(itemRecord);
            }
        }
    }

    /**
     * Applies the same copy rules as upDataProgress to the failed download's row; the caller has
     * already recomputed the indicator.
     */
    private void upError(VideoDownloadInfo info) {
        if (info == null) {
            return;
        }
        if (!isOnResume) {
            return;
        }

        for(int a=0;a<dataList.size();a++){
            DownloadRecord itemRecord = dataList.get(a);
            if(itemRecord != null && itemRecord.getTvId() != null && itemRecord.getTvId().equals(info.movieId)){
                itemRecord.setType(3);
                if(itemRecord.getDownStatus() != 300 &&
                        itemRecord.getDownStatus() != 500 &&
                        itemRecord.getDownStatus() != 18)
                {
                    itemRecord.setDownStatus(info.status);
                }
                itemRecord.setTotalSize(info.totalSize);
                itemRecord.setLoadingLength(info.loadingLength);
                itemRecord.setProgress(info.progress);
                itemRecord.setSpeed(info.speed);
                mAdapter.upItemData(itemRecord);

            }
        }
    }

    /**
     * Rows with status 8 are skipped. Rows of type 6, 2, 1, 7 or 5 keep their status, but types 1
     * and 7 are switched and saved. Every other row becomes type 3 and takes the new status,
     * except that a row at status 2 keeps it unless the new status is 300.
     */
    private void upDateAllUI(int status) {
        if (!isOnResume) {
            return;
        }
        for (DownloadRecord info:dataList){
            if (info.getDownStatus() == 8){
                continue;
            }
            if (info.type == 6 || info.type == 2
                    || info.type == 1 || info.type == 7 || info.type == 5){
                // types 1 and 7 are switched into each other depending on the new status
                if(info.type == 1){
                    if(300 == status){
                        info.type = 7;
                        LiteOrmHelper.getInstance().update(info, ConflictAlgorithm.Replace);
                    }
                }else if(info.type == 7){
                    if(300 != status){
                        info.type = 1;
                        LiteOrmHelper.getInstance().update(info, ConflictAlgorithm.Replace);
                    }
                }
                continue;
            }else{
                info.setType(3);
                if(300 == status) {
                    info.setDownStatus(status);
                }else{
                    if (info.getDownStatus() != 2){
                        info.setDownStatus(status);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if(context != null){
            MovieDataManager.getInstance().refresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
        // The preference is read with Boolean.FALSE as the default, so a missing key means the
        // popup flag is not set. A true value only sets the flag, and it is never cleared here.
        boolean is_can_manual_downloading = (boolean) SpCache.getSpValue(context, PrefKeys.CAN_MANUAL_DOWNLOAD, Boolean.FALSE);
        if(is_can_manual_downloading){
            if(mAdapter != null){
                mAdapter.setIsShowPop(true);
            }
        }
        // Reloading on every resume makes up for the per-row event updates that were skipped while
        // paused.
        initData();
    }

    public void readSDCard(){
        String state = Environment.getExternalStorageState();
         if ("mounted".equals(state)) {
            //获取sdcard的路径：外存目录
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(sdcardDir.getPath());
            long blockSize = statFs.getBlockSize();
            long blockCount = statFs.getBlockCount();
            long availableBlocks = statFs.getAvailableBlocks();
            // Sizes are in GiB (bytes / 1024³), and the products are taken on longs so they don't
            // overflow. For example, 4096-byte blocks × 1,000,000 blocks ≈ 3.81 GiB.
            float totalMemory = (blockCount * blockSize)/1024f/1024f/1024f;
            float freeMemory = (availableBlocks * blockSize)/1024f/1024f/1024f;
            float usedMemory = totalMemory - freeMemory;
            try{
                // A free space of 0.1 GiB or less switches the bar to a different drawable.
                if(freeMemory <= 0.1){
                    down_progress.setProgressDrawable(App.getInstance().getResources().getDrawable(R.drawable.c20merged_keys));
                }else{
                    down_progress.setProgressDrawable(App.getInstance().getResources().getDrawable(R.drawable.b19hubbub_backward));
                }
                // The percentage is truncated by the int cast: 30.5 GiB used of 64 GiB gives
                // 47.65, shown as 47. A total of zero gives NaN, which casts to 0.
                int userProgress = (int) ((usedMemory/totalMemory) * 100f);
                down_progress.setProgress(userProgress);
                TextFormatter.formatSize("",totalMemory);
                String use = TextFormatter.formatSize("",usedMemory);
                String free = TextFormatter.formatSize("",freeMemory);
                tv_used.setText("  "+use+"");
                tv_available.setText("  "+free+"");
            }catch (Exception ex){
            }
        }

    }

    public void sendAllStart(){
        Intent service = new Intent(DownloadListActivity.this, DownloadService.class);
        service.setAction("ALL_START");
        service.putExtra("myDloadType","ALL_STOP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }

    /**
     * Sends the download info to the service under the key returned by
     * StringResources.decodeString, so that the service can stop or start that download.
     */
    public void sendTryStart(VideoDownloadInfo info){
        Intent tryAction = new Intent(DownloadListActivity.this, DownloadService.class);
        tryAction.setAction("ACTION_STOP_OR_START_TRY");
        tryAction.putExtra(StringResources.decodeString(new byte[]{},new byte[]{}),info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(tryAction);
        } else {
            startService(tryAction);
        }
    }

}
