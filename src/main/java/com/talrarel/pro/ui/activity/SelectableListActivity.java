/*
 * Screen listing the items of one list from MovieDataManager, keeping those whose type is 6, with
 * an edit mode for selecting and deleting them. onCreate reads the list id and title from the
 * intent, refreshes the manager, builds the views and adapter, fills dataList and reports the
 * count of type-6 items. dataList is shared with DownloadAdapter, so changes to it or to an item's
 * isSelect flag appear only after notifyDataSetChanged. The edit toggle, select-all, delete and
 * the adapter's selection callback all read those same flags. sendTryStart starts DownloadService,
 * in the foreground on API 26 and above.
 */
package com.talrarel.pro.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.dservice.mservice.DownloadService;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.adapter.DownloadAdapter;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ResourceUtil;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectableListActivity extends BaseActivity2 {
    @BindView(R.id.deOD)
    ImageView iv_back;
    @BindView(R.id.djBW)
    TextView toolbar_title;
    @BindView(R.id.dnBq)
    ThemeImageView iv_icon_play;
    @BindView(R.id.diRQ)
    RecyclerView rcyv;
    @BindView(R.id.dDlx)
    TextView tv_done;
    @BindView(R.id.diJk)
    LinearLayout ly_button_view;
    @BindView(R.id.dGoc)
    TextView tv_select_all;
    @BindView(R.id.dBaW)
    TextView tv_delete;
    /**
     * Both are read from intent extras in onCreate; list_id keys the data load and the reported
     * count, mtitle becomes the toolbar text.
     */
    private String list_id;
    private String mtitle;
    private Context context = this;
    /**
     * The same list instance is given to the adapter in initView; initData refills it in place, so
     * the adapter keeps seeing the current items.
     */
    private List<DownloadTask> dataList = new ArrayList<>();
    private DownloadAdapter mAdapter;
    /**
     * True while edit mode is on; tv_done toggles it and passes it to the adapter through
     * setEditType.
     */
    private boolean isEdit = false;


    private Handler mHandler;
    private Messenger mServiceMessenger;
    private boolean isConnected = false;
    /**
     * True between onResume and onPause.
     */
    boolean isOnResume;
    private ServiceConnection sc = new ServiceConnection() {
        //Activity与Service连接成功时回调该方法
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            // On connection the binder is wrapped in a Messenger, and a message with what = 2 is
            // sent whose replyTo carries a client Messenger so the service can answer; a
            // RemoteException is only printed.
            mServiceMessenger = new Messenger(iBinder);
            Messenger mClientMessenger = new Messenger(mHandler);
            Message message = new Message();
            message.what = 2;
            message.replyTo = mClientMessenger;
            try {
                mServiceMessenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }


        //当Service因为异常而断开连接时会调用该方法
        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void configTheme(a theme) {
        ThemeStore.registerThemeStyles(theme);
        // 设置主体色彩。
        theme.r(R.attr.colorPrimary);
        theme.u(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before initView and initData because both use them.
        list_id = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        mtitle = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        // Refresh comes before initData and sendPoint so both read the manager's current items.
        MovieDataManager.getInstance().refresh();
        // initView must run before initData, because initData calls mAdapter.notifyDataSetChanged
        // and mAdapter is created in initView.
        initView();
        initData();
        sendPoint();
    }

    /**
     * Rebuilds dataList from the list's items, keeping only type == 6; for example, items of types
     * 6, 2, 6 give a two-entry list.
     */
    private void initData() {
        dataList.clear();
        List<DownloadTask> select = MovieDataManager.getInstance().findItemsByList(list_id);
        DownloadTask select_index;
        for (int i = 0; i < select.size(); i++) {
            select_index = select.get(i);
            if (select_index.type == 6) {
                dataList.add(select_index);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        iv_icon_play.setVisibility(View.GONE);
        tv_done.setVisibility(View.VISIBLE);

        iv_icon_play.setMyImageDrawable(101);
        tv_done.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color3));
        // One button toggles edit mode. Entering shows the bottom action bar and sets text 756,
        // and leaving hides it and restores text 261. Both branches report event 4 and redraw
        // every row so the adapter shows or hides selection.
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit == false) {
                    // 编辑
                    EventReporter.reportIntOnly(4);
                    isEdit = true;
                    mAdapter.setEditType(isEdit);
                    mAdapter.notifyDataSetChanged();
                    ly_button_view.setVisibility(View.VISIBLE);
                    tv_done.setText(StringResources.getInstance().getString(756));
                } else {
                    // 完成
                    EventReporter.reportIntOnly(4);
                    isEdit = false;
                    mAdapter.setEditType(isEdit);
                    mAdapter.notifyDataSetChanged();
                    ly_button_view.setVisibility(View.GONE);
                    tv_done.setText(StringResources.getInstance().getString(261));
                }
            }
        });

        // If every item is already selected, all flags are cleared, otherwise all are set; then
        // the label is updated and rows redrawn. An empty list counts as all selected.
        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getEditSelectType() == true) {
                    for (DownloadTask downloadTask : dataList) {
                        downloadTask.isSelect = false;
                    }
                } else {
                    for (DownloadTask downloadTask : dataList) {
                        downloadTask.isSelect = true;
                    }
                }
                setSelectType();
                mAdapter.notifyDataSetChanged();
            }
        });

        // Event 3 is reported even when nothing is selected; each selected item then goes to the
        // adapter's sendDeleteFileInfo one by one, and dataList itself is not changed here.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除开始  //发送数据信息
                EventReporter.reportIntOnly(3);
                for (DownloadTask downloadTask : dataList) {
                    if (downloadTask.isSelect == true) {
                        mAdapter.sendDeleteFileInfo(downloadTask);
                    }
                }
            }
        });
        toolbar_title.setText(mtitle);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation runs first, then event 1 is reported.
                onBackPressed();

                EventReporter.reportIntIntText(1, 0, "");
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyv.setLayoutManager(linearLayoutManager);

        mAdapter = new DownloadAdapter(this);
        mAdapter.setDatas(dataList);
        // The adapter calls back when a row's selection changes, but the select-all label is
        // updated only in edit mode.
        mAdapter.setItemClickLister(new DownloadAdapter.ListClickListener() {
            @Override
            public void onSelectionChanged() {
                if (isEdit == true) {
                    setSelectType();
                }
            }
        });
        ((SimpleItemAnimator) rcyv.getItemAnimator()).setSupportsChangeAnimations(false);
        rcyv.setAdapter(mAdapter);
    }

    /**
     * Counts type-6 items by the same rule as initData, through a second lookup, and reports that
     * number; for example, 3 of 5 items with type 6 reports 3.
     */
    private void sendPoint() {
        List<DownloadTask> select = MovieDataManager.getInstance().findItemsByList(list_id);
        int num = 0;
        DownloadTask select_index;
        for (int i = 0; i < select.size(); i++) {
            select_index = select.get(i);
            if (select_index.type == 6) {
                num++;
            }
        }
        EventReporter.reportIntOnlyB(num);
    }

    /**
     * True only when no item in dataList has isSelect false, so an empty list also yields true.
     */
    private boolean getEditSelectType() {
        boolean aBoolean = true;
        for (DownloadTask downloadTask : dataList) {
            if (downloadTask.isSelect == false)
                aBoolean = false;
        }
        return aBoolean;
    }


    /**
     * Text 589 when all items are selected, 540 otherwise; 540 is also the first label set in
     * setViewText.
     */
    private void setSelectType() {

        if (getEditSelectType() == true)
            tv_select_all.setText(StringResources.getInstance().getString(589));
        else
            tv_select_all.setText(StringResources.getInstance().getString(540));
    }

    /**
     * Static launcher that puts type_id, title and id into the intent as extras.
     */
    public static void startMyActivity(Context context, String id, String title, int type_id) {
        Intent starter = new Intent(context, SelectableListActivity.class);
        starter.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), type_id);
        starter.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), title);
        starter.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), id);
        context.startActivity(starter);
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.d25glared_remind;
    }

    @Override
    protected void setViewText() {
        tv_select_all.setText(StringResources.getInstance().getString(540));
        tv_delete.setText(StringResources.getInstance().getString(661));
        tv_done.setText(StringResources.getInstance().getString(261));
    }

    @Override
    protected String pageName() {
        return null;
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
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
    }

    /**
     * Asks DownloadService to act on the given task with action ACTION_STOP_OR_START_TRY, passing
     * the task as an extra.
     */
    public void sendTryStart(VideoDownloadInfo downloadTask) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.setAction("ACTION_STOP_OR_START_TRY");
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), downloadTask);

        // From API 26 a service started from the background must use startForegroundService, which
        // requires the service to call startForeground promptly; older versions use startService.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);

        }
    }
}
