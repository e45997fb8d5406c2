/*
 * Shows stored notices, merges in items returned by the server, and lets the user open one notice,
 * delete one, or select several and delete them. onCreate runs iniView, which gives
 * CommentAdapter2 the shared mNotices list. It then runs loadData(true), which reads stored
 * notices from AppRepository, filters them, passes them to updateNoticeNew2 and hands them to
 * getServerData, which merges server items, stores them and appends the result to mNotices.
 * Reloads after a delete call loadData(false), which replaces the list contents instead. The
 * visibility of llManager acts as the edit-mode flag that resetUI, item taps and back presses all
 * read.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.AppRepository;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.data.bean.comment.NoticeResponse;
import com.talrarel.pro.data.event.LogoutEvent;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.receiver.ReceiverKeys;
import com.talrarel.pro.ui.adapter.CommentAdapter2;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.PushActionHandler;
import com.talrarel.pro.util.NetworkUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NoticeActivity extends BaseActivity2 implements CommentAdapter2.ItemActionListener {

    @BindView(R.id.deOD)
    ImageView ivBack;
    @BindView(R.id.djBW)
    TextView toolbarTitle;
    @BindView(R.id.dnBq)
    ThemeImageView ivIconPlay;
    @BindView(R.id.dFee)
    LinearLayout lyHeaderAll;
    @BindView(R.id.dfJh)
    LinearLayout llManager;
    @BindView(R.id.dfpL)
    RecyclerView rcyView;
    @BindView(R.id.dNMG)
    TextView tvNotifyOpen;
    @BindView(R.id.dNMY)
    TextView tvNotifyTxt;
    @BindView(R.id.dBIb)
    ImageView ivNotifyClose;
    @BindView(R.id.dGPo)
    RelativeLayout rlNotice;
    @BindView(R.id.dJAq)
    TextView tv_select_ll;
    @BindView(R.id.dBaW)
    TextView tv_delete;
    @BindView(R.id.ddRR)
    RelativeLayout layout_loading;
    @BindView(R.id.dGXH)
    ThemeImageView iv_s_icon_notify_ring;
    /**
     * Source string read from the launching intent; it is passed to the adapter and sent with each
     * analytics event.
     */
    private String mSource;
    /**
     * Same instance the adapter receives in iniView, so every change needs notifyDataSetChanged;
     * its size is compared with the checked count to decide the select-all state.
     */
    private List<NoticeResponseNew.DataBean> mNotices;
    private CommentAdapter2 messageNewAdapter;

    /**
     * The extra key here must match the key onCreate uses to read mSource back.
     */
    public static void startActivity(Context context, String source) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, NoticeActivity.class);
        bundle.putString(ByteTextUtil.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 删除记录
     */
    private void deleteData() {
        // Null until iniView runs inside onCreate.
        if (null != messageNewAdapter) {
            EventReporter.reportCountValue("", 5);
            List<NoticeResponseNew.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
            // Nothing is sent to the repository when no item is checked.
            if (checkedResources.size() > 0) {
                AppRepository.getInstance().deleteNoticeNew(checkedResources)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<NoticeResponseNew.DataBean>>() {
                            @Override
                            public void onCompleted() {
                                // Reloads with isInit false so mNotices is replaced rather than
                                // appended, then resetUI toggles edit mode; when llManager is
                                // visible this hides it and clears all checks.
                                NoticeActivity.this.loadData(false);
                                NoticeActivity.this.resetUI();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<NoticeResponseNew.DataBean> dataBeans) {

                            }
                        });
            }
        }
    }

    @Override
    protected void setViewText() {
        toolbarTitle.setText(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        tv_select_ll.setText(ByteTextUtil.getInstance().getString(540));
        ivIconPlay.setMyImageDrawable(101);
        iv_s_icon_notify_ring.setMyImageDrawable(288);
        tvNotifyTxt.setText(ByteTextUtil.getInstance().getString(708));
        tvNotifyOpen.setText(ByteTextUtil.getInstance().getString(701));
    }

    @Override
    protected void configTheme(a themeConfig) {
        ThemeStore.registerThemeStyles(themeConfig);
        themeConfig.r(R.attr.colorPrimary);
        themeConfig.u(true);
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity is started without this extra.
        mSource = getIntent().getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        // iniView must run before loadData, because the load callbacks write into mNotices and
        // messageNewAdapter, which iniView creates.
        iniView();
        loadData(true);
        // Clears all three new-notice preference flags as soon as the screen opens.
        PreferenceUtils.putBoolean(this, PrefKeys.NEW_NOTICE_FLAG, false);
        PreferenceUtils.putBoolean(this, PrefKeys.NEW_NOTICE_BADGE, false);
        PreferenceUtils.putBoolean(this, PrefKeys.NEW_NOTICE_DOT, false);
        // Reports index 0 when a network is connected and 1 when it is not, together with the
        // source.
        EventReporter.reportIndexedEvent(NetworkUtils.isConnected(this) ? 0 : 1, mSource);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q9progress_ratings;
    }

    private void iniView() {
        // Only the two getServerData callbacks hide this overlay again.
        layout_loading.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        mNotices = new ArrayList<>();
        // The adapter is given the same mNotices instance, so later edits to that list appear
        // after notifyDataSetChanged.
        messageNewAdapter = new CommentAdapter2(this, mNotices, mSource);
        messageNewAdapter.setItemOnClickListener(this);
        rcyView.setAdapter(messageNewAdapter);
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isInit) {
        AppRepository.getInstance().noticeListNew()
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<NoticeResponseNew.DataBean>, List<NoticeResponseNew.DataBean>>() {
                    @Override
                    public List<NoticeResponseNew.DataBean> call(List<NoticeResponseNew.DataBean> dataBeans) {
                        // Keeps stored items with a non-empty root id whose unread value is not 1.
                        // For example, of (root "x", unread 0), (root "", unread 0) and (root "y",
                        // unread 1), only the first is kept. A null input yields an empty list.
                        List<NoticeResponseNew.DataBean> temporList = new ArrayList<>();
                        if (null != dataBeans) {
                            for (NoticeResponseNew.DataBean dataBean : dataBeans) {
                                if (!TextUtils.isEmpty(dataBean.getRoot_id()) && dataBean.getUnread() != 1) {
                                    temporList.add(dataBean);
                                }
                            }
                        }
                        return temporList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NoticeResponseNew.DataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NoticeResponseNew.DataBean> noticeBeans) {
                        // On the first load the filtered list goes to updateNoticeNew2 and to the
                        // server merge, which appends it to mNotices. Later loads replace the
                        // contents of mNotices directly.
                        if (isInit) {
                            updateData(noticeBeans);
                            getServerData(noticeBeans);
                        } else {
                            mNotices.clear();
                            mNotices.addAll(noticeBeans);
                            messageNewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void updateData(List<NoticeResponseNew.DataBean> dataBeans) {
        // An empty list skips the repository call, and the result of the call is not observed.
        if (dataBeans.size() > 0) {
            AppRepository.getInstance().updateNoticeNew2(dataBeans)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * 获取服务器数据
     */
    private void getServerData(final List<NoticeResponseNew.DataBean> noticeBeans) {
        // Falls back to "0" when no time has been saved yet.
        String systime = PreferenceUtils.getString(this, PrefKeys.NOTICE_LAST_TIME, "0");
        ApiService.fetchUserSpecific(systime, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String request) {
                // unbind sets the bound view fields to null, hence the null checks in both
                // callbacks.
                if (null != layout_loading) {
                    layout_loading.setVisibility(View.GONE);
                }
                // On this callback only the stored items are shown, with no server items added.
                mNotices.addAll(noticeBeans);
                if (null != messageNewAdapter) {
                    messageNewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onMessageReceived(int code, String request) {
                if (null != layout_loading) {
                    layout_loading.setVisibility(View.GONE);
                }
                NoticeResponse noticeResponse = JsonUtils.fromJson2(request, NoticeResponse.class);
                if (null != noticeResponse && null != noticeResponse.getData()) {
                    List<NoticeResponseNew.DataBean> list = noticeResponse.getData().getList();
                    List<NoticeResponseNew.DataBean> tempList = new ArrayList<>();
                    if (null != list && list.size() > 0) {
                        for (NoticeResponseNew.DataBean dataBeanb : list) {
                            // An empty date gives push time 0. Otherwise the date must be a
                            // decimal string that fits in an int, or parseInt throws
                            // NumberFormatException.
                            if (TextUtils.isEmpty(dataBeanb.getDate())) {
                                dataBeanb.setPush_time(0);
                            } else {
                                dataBeanb.setPush_time(Integer.parseInt(dataBeanb.getDate()));
                            }
                            // Each server item copies its id into jobid and is tagged with
                            // ReceiverKeys.NOTICE_FLAG before it is shown and stored.
                            dataBeanb.setJobid(dataBeanb.getId());
                            dataBeanb.setFlag(ReceiverKeys.NOTICE_FLAG);
                            // Finds the stored item with the same id so that duplicates of server
                            // items can be removed below; only the first match for each server
                            // item is collected.
                            for (int i = 0; i < noticeBeans.size(); i++) {
                                if (TextUtils.equals(dataBeanb.getId(), noticeBeans.get(i).getId())) {
                                    tempList.add(noticeBeans.get(i));
                                    break;
                                }
                            }
                        }

                        if (noticeBeans.size() > 0) {
                            // The collected entries are the very objects held in noticeBeans, so
                            // removeAll matches them even if DataBean uses identity equality.
                            noticeBeans.removeAll(tempList);
                        }
                        // The date of the first server item is the value the next visit sends to
                        // fetchUserSpecific.
                        PreferenceUtils.putString(NoticeActivity.this, PrefKeys.NOTICE_LAST_TIME, list.get(0).getDate());
                        // With exactly one stored item left, server items go after it; otherwise
                        // they go in front. For example, stored [A] with server [B,C] gives
                        // [A,B,C], while stored [A,D] gives [B,C,A,D].
                        if (noticeBeans.size() == 1) {
                            noticeBeans.addAll(list);
                        } else {
                            noticeBeans.addAll(0, list);
                        }
                        // Server items are saved so that later loadData calls can read them from
                        // storage; the result is not observed.
                        AppRepository.getInstance().insertNoticesNew(list)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    }
                }

                // Appends rather than replaces. On the first load mNotices is still the empty list
                // from iniView unless a reload has already filled it.
                mNotices.addAll(noticeBeans);
                if (null != messageNewAdapter) {
                    messageNewAdapter.notifyDataSetChanged();
                }
                EventBus.getInstance().post(new LogoutEvent());
            }
        });
    }

    @Override
    public void checkItemOnClickListener() {
        if (null != messageNewAdapter) {
            List<NoticeResponseNew.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
            if (checkedResources.size() <= 0) {
                tv_select_ll.setText(ByteTextUtil.getInstance().getString(540));
                tv_delete.setText(ByteTextUtil.getInstance().getString(583));
                tv_delete.setTextColor(getResources().getColor(R.color.aBi));
            } else {
                tv_delete.setTextColor(getResources().getColor(R.color.aFm));
                tv_delete.setText(ByteTextUtil.getInstance().getString(583) + "(" + checkedResources.size() + ")");
                if (checkedResources.size() == mNotices.size()) {
                    tv_select_ll.setText(ByteTextUtil.getInstance().getString(246));
                } else {
                    tv_select_ll.setText(ByteTextUtil.getInstance().getString(540));
                }
            }
        }
    }

    @Override
    public void itemOnClickListener(NoticeResponseNew.DataBean itemBean, int position) {
        // While the edit bar is visible, a tap does not open the item.
        if (llManager.getVisibility() == View.VISIBLE) {
            return;
        }
        EventReporter.reportPairTwo("1", mSource);
        PushActionHandler.dispatchBeanFlag(this, itemBean);
    }

    @Override
    public void deleteItem(NoticeResponseNew.DataBean dataBean, int position) {
        EventReporter.reportPairTwo("4", mSource);
        // A single delete goes through updateNoticeNew rather than deleteNoticeNew and then
        // reloads with isInit false.
        AppRepository.getInstance().updateNoticeNew(dataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NoticeResponseNew.DataBean>() {
            @Override
            public void onCompleted() {
                NoticeActivity.this.loadData(false);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NoticeResponseNew.DataBean dataBean) {
            }
        });
    }

    @OnClick({R.id.deOD, R.id.dnBq, R.id.dNMG, R.id.dBIb, R.id.dJAq, R.id.dBaW})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deOD:
                finish();
                break;
            case R.id.dnBq:
                EventReporter.reportPairTwo("5", mSource);
                resetUI();
                break;
            case R.id.dNMG:
                EventReporter.reportCountValue("", 7);
                NetworkUtils.openNetworkSettings(this);
                break;
            case R.id.dBIb:
                EventReporter.reportCountValue("", 8);
                rlNotice.setVisibility(View.GONE);
                break;
            case R.id.dJAq:
                List<NoticeResponseNew.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
                // Checks all items unless all are already checked, in which case it unchecks them.
                // For example, 2 of 5 checked calls setCheckAlls(true), and 5 of 5 calls
                // setCheckAlls(false).
                messageNewAdapter.setCheckAlls(checkedResources.size() != mNotices.size());
                break;
            case R.id.dBaW:
                deleteData();
                break;
        }
    }

    /**
     * 重置UI
     */
    private void resetUI() {
        // Uses the visibility of llManager as the edit state. Leaving edit mode also clears every
        // check, so the next entry starts with none selected.
        if (llManager.getVisibility() == View.VISIBLE) {
            llManager.setVisibility(View.GONE);
            messageNewAdapter.setEditAll(false);
            messageNewAdapter.setCheckAlls(false);
        } else {
            llManager.setVisibility(View.VISIBLE);
            messageNewAdapter.setEditAll(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only shows the offline banner; regaining a connection does not hide it, and only the
        // close button does.
        if (!NetworkUtils.isConnected(this)) {
            rlNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first, and the screen finishes only when it is not in edit mode.
        if (llManager.getVisibility() == View.VISIBLE) {
            resetUI();
        } else {
            super.onBackPressed();
        }
    }
}
