/*
 * Lists notices and manages them in an edit mode with select-all, mark-read and delete actions,
 * plus a comment-notice box and a notification prompt. loadData fetches the notice list on the io
 * scheduler and fills mNotices on the main thread; only entries with an empty root_id and a
 * non-empty jobid go into the list shared with NoticeAdapter. resetUI flips edit mode by showing
 * or hiding ll_nb and llManager. The batch actions send the adapter's checked items, then call
 * loadData and resetUI when the request completes. onResume fetches the list again in
 * reSetCommentBox to find the first unhandled comment notice, and shows rlNotice when the device
 * is offline.
 */
package com.talrarel.pro.ui.activity;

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
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.data.AppRepository;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.ui.adapter.NoticeAdapter;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.NetworkUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.PushActionHandler;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeActivity2 extends BaseActivity2 implements NoticeAdapter.ItemClickListener {

    @BindView(R.id.dDus)
    LinearLayout banner_container;
    @BindView(R.id.deOD)
    ImageView ivBack;
    @BindView(R.id.djBW)
    TextView toolbarTitle;
    @BindView(R.id.daft)
    View view_comment_dot;
    @BindView(R.id.dkle)
    RelativeLayout rl_comment_box;
    @BindView(R.id.dbJW)
    ThemeImageView cbEditParent;
    @BindView(R.id.dhvr)
    TextView tv_nb;

    @BindView(R.id.dGNK)
    TextView tvDeleteLl;
    @BindView(R.id.dinJ)
    TextView tvReadLl;
    @BindView(R.id.dfJh)
    LinearLayout llManager;
    @BindView(R.id.dFee)
    LinearLayout lyHeaderAll;
    @BindView(R.id.dgQt)
    TextView tv_c_des;
    @BindView(R.id.dnBq)
    ThemeImageView ivIconPlay;

    @BindView(R.id.dfpL)
    RecyclerView rcyView;

    /**
     * loadData clears and refills this same list object and then calls notifyDataSetChanged on the
     * adapter built from it in iniView.
     */
    private List<NoticeResponseNew.DataBean> mNotices;
    private NoticeAdapter messageNewAdapter;

    @BindView(R.id.dnoi)
    LinearLayout ll_nb;
    /**
     * Cleared at the start of every reSetCommentBox and set to the first matching comment notice,
     * if there is one.
     */
    private NoticeResponseNew.DataBean commentBoxBean;
    @BindView(R.id.dnUc)
    ThemeImageView iv_c_logo;
    @BindView(R.id.dGPo)
    RelativeLayout rlNotice;
    @BindView(R.id.dGXH)
    ThemeImageView iv_s_icon_notify_ring;
    @BindView(R.id.dNMG)
    TextView tvNotifyOpen;
    @BindView(R.id.dBIb)
    ImageView ivNotifyClose;
    @BindView(R.id.dNMY)
    TextView tvNotifyTxt;



    @Override
    protected int getLayoutId() {
        return R.layout.w24cheeks_maximum;
    }

    @Override
    protected void setViewText() {
        iv_c_logo.setMyImageDrawable(343);
        // Drawable 88 is the one this class pairs with the "all checked" state, which matches
        // isCheck starting as true.
        cbEditParent.setMyImageDrawable(88);
        toolbarTitle.setText(StringResources.getInstance().getString(582));
        tvReadLl.setText(StringResources.getInstance().getString(369));
        tvDeleteLl.setText(StringResources.getInstance().getString(661));
        tv_nb.setText(StringResources.getInstance().getString(540));
        ivIconPlay.setMyImageDrawable(101);
        iv_s_icon_notify_ring.setMyImageDrawable(288);
        tvDeleteLl.setText(StringResources.getInstance().getString(661));
        tvNotifyTxt.setText(StringResources.getInstance().getString(708));
        tvNotifyOpen.setText(StringResources.getInstance().getString(701));
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iniView must run before loadData because the subscriber's onNext writes to mNotices and
        // messageNewAdapter.
        iniView();
        loadData();
        PreferenceUtils.putBoolean2(App.getAppContext(), PrefKeys.KEY_NOTICE_SEEN, false);

    }

    private void iniView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);

        mNotices = new ArrayList();
        messageNewAdapter = new NoticeAdapter(this, mNotices);
        messageNewAdapter.setItemOnClickListener(this);
        rcyView.setAdapter(messageNewAdapter);

        ll_nb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips isCheck and keeps the new value; starting from true, the first tap gives
                // false, sets drawable 96 and unchecks every item through setCheckAlls(false).
                boolean isCheckAll = isCheck =!isCheck; //false为未选中，true为已选中
                if (isCheckAll){
                    cbEditParent.setMyImageDrawable(88);
                }else{
                    cbEditParent.setMyImageDrawable(96);
                }

                if (messageNewAdapter != null){
                    messageNewAdapter. setCheckAlls(isCheck);
                }

            }
        });


    }

    private void loadData() {

        AppRepository.getInstance().noticeListNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NoticeResponseNew.DataBean>>() {
                    @Override
                    public void onCompleted() {


                    }

                    // Errors are ignored, so the list keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NoticeResponseNew.DataBean> dataBeans) {
                        // A null or empty response leaves mNotices as it is here and asks the
                        // adapter to clear its data instead.
                        if (dataBeans != null && dataBeans.size() > 0) {

                            mNotices.clear();

                            for (NoticeResponseNew.DataBean dataBean : dataBeans) {
                                // Keeps only entries with no root_id and a jobid; for example,
                                // root_id "" with jobid "42" is kept, while any entry with a
                                // root_id is dropped (those entries are what reSetCommentBox looks
                                // at). Each kept entry is marked selected.
                                if (TextUtils.isEmpty(dataBean.getRoot_id())
                                        && !TextUtils.isEmpty(dataBean.getJobid())) {
                                    dataBean.setSelect(true);
                                    mNotices.add(dataBean);
                                }
                            }
                            if (messageNewAdapter != null) {
                                messageNewAdapter.notifyDataSetChanged();

                            }

                        } else {
                            if (messageNewAdapter != null) {
                                messageNewAdapter.clearDatas();

                            }
                        }
                    }

                });
    }

    /**
     * Marks the checked notices as read on the server. When the request completes, it reloads the
     * list and calls resetUI, which leaves edit mode if ll_nb is visible.
     */
    private void updateData() {
        if (messageNewAdapter != null) {
            // The event is reported before the checked list is read, so it is logged even when
            // nothing is checked.
            EventReporter.reportCountValue("", 6);

            List<NoticeResponseNew.DataBean> list = messageNewAdapter.getCheckedResources();
            // With no checked items, no request is sent.
            if (list.size() > 0) {
                AppRepository.getInstance().updateNoticeNew(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<NoticeResponseNew.DataBean>>() {
                            @Override
                            public void onCompleted() {
                                loadData();
                                resetUI();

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

    /**
     * Select-all state flipped by ll_nb's click handler; resetUI sets the checkboxes and drawable
     * directly and does not change this field.
     */
    boolean isCheck = true; //false为未选中，true为已选中

    @Override
    public void checkItemOnClickListener() {
        if (messageNewAdapter != null) {
            if (messageNewAdapter.getCheckedResources().size() > 0) {
                tvDeleteLl.setTextColor(getResources().getColor(R.color.aDR));
                tvReadLl.setTextColor(getResources().getColor(R.color.aDR));
            } else {
                tvDeleteLl.setTextColor(getResources().getColor(R.color.aHB));
                tvReadLl.setTextColor(getResources().getColor(R.color.aHB));
            }
        }
    }

    /**
     * Same flow as updateData, but it reports event 5 and calls deleteNoticeNew; loadData then
     * refetches so the deleted entries drop out.
     */
    private void deleteData() {
        if (messageNewAdapter != null) {
            EventReporter.reportCountValue("", 5);

            List<NoticeResponseNew.DataBean> list = messageNewAdapter.getCheckedResources();
            if (list.size() > 0) {
                AppRepository.getInstance().deleteNoticeNew(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<NoticeResponseNew.DataBean>>() {
                            @Override
                            public void onCompleted() {
                                loadData();
                                resetUI();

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

    @OnClick({R.id.deOD, R.id.dkle,  R.id.dGNK, R.id.dinJ
            , R.id.dnBq, R.id.dNMG, R.id.dBIb})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.dGNK://删除
                deleteData();
                break;
            case R.id.dinJ://标记为已读
                updateData();
                break;
            // Hides the offline notification prompt; this is the only place rlNotice is hidden.
            case R.id.dBIb:
                EventReporter.reportCountValue("", 8);

                rlNotice.setVisibility(View.GONE);
                break;
            case R.id.deOD:
                finish();
                break;
            // Toggles edit mode on or off through resetUI.
            case R.id.dnBq:
                resetUI();
                break;
            case R.id.dNMG:
                EventReporter.reportCountValue("", 7);
                // Opens the system notification settings; rlNotice stays visible.
                NetworkUtils.openNotificationSettings(this);
                break;
            case R.id.dkle:
                EventReporter.reportCountValue("", 10);
                // Opens NoticeActivity with the argument "1" from the comment box.
                NoticeActivity.startActivity(this, "1");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The comment box and its dot are refreshed on every resume, so returning from
        // NoticeActivity updates them.
        reSetCommentBox();
        BannerAdManager.getInstance().showBanner(banner_container, this);

        // rlNotice is shown only when offline; being online here does not hide it again.
        if (!NetworkUtils.isConnected(this)) {
            rlNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void itemOnClickListener(NoticeResponseNew.DataBean dataBean, int position) {

        // While in edit mode (ll_nb visible), tapping an item does not open or mark it.
        if (ll_nb.getVisibility() == View.VISIBLE) {
            return;
        }

        // The server update runs without waiting: its result and errors are ignored, and the local
        // item is changed right away.
        AppRepository.getInstance().updateNoticeNew(dataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeResponseNew.DataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NoticeResponseNew.DataBean dataBean) {


                    }
                });
        // Unread value 1 is the value reSetCommentBox skips, so this entry is treated as handled
        // locally before the server replies.
        dataBean.setUnread(1);
        if (messageNewAdapter != null) {
            messageNewAdapter.notifyItemChanged(position);
        }

        // Passes the tapped notice to PushActionHandler, which handles it as a dispatched action.
        PushActionHandler.dispatchBeanFlag(this, dataBean);

    }

    private void reSetCommentBox() {
        commentBoxBean = null;

        // The dot is visible unless the KEY_COMMENT_DOT preference was stored as false.
        boolean isShowed = PreferenceUtils.getBoolean2(this, PrefKeys.KEY_COMMENT_DOT, true);
        view_comment_dot.setVisibility(isShowed ? View.VISIBLE : View.GONE);
        AppRepository.getInstance().noticeListNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NoticeResponseNew.DataBean>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NoticeResponseNew.DataBean> dataBeans) {

                        // Picks the first entry that has a root_id and whose unread value is not
                        // 1; the break stops at that first match.
                        for (NoticeResponseNew.DataBean dataBean : dataBeans) {
                            if (!TextUtils.isEmpty(dataBean.getRoot_id()) && dataBean.getUnread() != 1) {
                                if (commentBoxBean == null) {
                                    commentBoxBean = dataBean;
                                    break;
                                }
                            }
                        }
                        if (commentBoxBean != null) {
                            rl_comment_box.setVisibility(View.VISIBLE);
                            // Shows "uname : content", shortened by TextFormatter to 20.
                            tv_c_des.setText(TextFormatter.ellipsize(NoticeActivity2.this, commentBoxBean.getUname() + " : " + commentBoxBean.getContent(), 20));
                            // isnet is 0 when connected and 1 when offline; the second value is
                            // "1" only when a comment was found and the dot is showing, and "2"
                            // otherwise.
                            int isnet = NetworkUtils.isConnected(NoticeActivity2.this) ? 0 : 1;
                            EventReporter.reportIntEvent(isnet, isShowed ? "1" : "2");
                        } else {
                            int isnet = NetworkUtils.isConnected(NoticeActivity2.this) ? 0 : 1;
                            EventReporter.reportIntEvent(isnet, "2");
                            rl_comment_box.setVisibility(View.GONE);
                        }
                    }

                });
    }

    @Override
    public void onBackPressed() {
        // In edit mode, Back only leaves edit mode instead of closing the screen.
        if (ll_nb.getVisibility() == View.VISIBLE) {
            resetUI();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Flips edit mode. If ll_nb is visible, it hides both bars, turns off the adapter's edit mode,
     * unchecks everything and sets drawable 96. Otherwise it shows the bars, turns edit mode on,
     * checks all items and sets drawable 88.
     */
    private void resetUI() {
        if (ll_nb.getVisibility() == View.VISIBLE) {
            ll_nb.setVisibility(View.GONE);
            llManager.setVisibility(View.GONE);
            messageNewAdapter.setEditAll(false);
            messageNewAdapter.setCheckAlls(false);
            cbEditParent.setMyImageDrawable(96);
        } else {
            ll_nb.setVisibility(View.VISIBLE);
            llManager.setVisibility(View.VISIBLE);
            messageNewAdapter.setEditAll(true);
            messageNewAdapter.setCheckAlls(true);
            cbEditParent.setMyImageDrawable(88);
        }
    }

    @Override
    protected void configTheme(a theme) {
        ThemeStore.registerThemeStyles(theme);
        // Passes the colorPrimary attribute to the theme object after the shared styles are
        // registered.
        theme.r(R.attr.colorPrimary);
        theme.u(true);
    }

    @Override
    protected void onThemeChangeType() {

    }
}
