/*
 * Shows a list of history items from the server in a two-column staggered grid, with
 * pull-to-refresh, load-more and a retry button. loadData asks for page rPage; on success a
 * first-page reply clears dataList, the new items are appended and rPage moves on, while a failure
 * shows the retry button. initview has to run before any load, because it creates dataList and the
 * adapter that the callbacks use. Visibility changes time how long the tab stays on screen and
 * report that duration. A login banner is shown while the session is logged out, and two event
 * channels trigger refreshes, redraws and the removal of items.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.CourseListBean;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.event.AdPositionEvent;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.ui.adapter.LongDataAdapter;
import com.talrarel.pro.ui.widget.CustomRecyclerView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import com.talrarel.pro.util.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

public class HistoryFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Counts load-more calls since the last refresh or retry; it is reset only by those two, and a
     * value of 1 decides whether a failed request shows the retry button.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Page number sent to the server; dealWithData2 raises it after each batch that arrives, and
     * refresh or retry set it back to 1 so the next reply replaces the list.
     */
    private int rPage = 1;
    private int rPageSize = 30;
    Unbinder unBind;
    /**
     * Epoch milliseconds at which the tab became visible; 0 means no timing is running, and
     * sendPoint sets it back to 0.
     */
    private long startTime;
    /**
     * Last measured visible time in milliseconds, which sendPoint reports in seconds.
     */
    private long reportTimes;
    @BindView(R.id.diRQ)
    CustomRecyclerView rcyv;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dlds)
    View ly_progress;
    @BindView(R.id.dEYj)
    Button btnRetry;

    private LongDataAdapter radioAdapter;
    private boolean forceLoad;
    private String tabName;
    private MovieListResponse2 mMovieHomeBean;
    @BindView(R.id.dJpf)
    LinearLayout ly_boutton_login;
    @BindView(R.id.dlac)
    TextView tv_boutton_login_desc;
    @BindView(R.id.dCFQ)
    TextView tv_go_login;
    /**
     * Set when the first request starts, so that lazyLoad does not send a second one.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated; lazyLoad waits for it because the views and dataList exist only
     * after initview.
     */
    private boolean viewCreated = false;
    /**
     * Items gathered across all pages; created in initview and given to the adapter by setDatas.
     */
    private List<CourseListBean.HistoryItem> dataList;
    /**
     * Rx stream subscription from toSubscribeEvents, stopped in onDestroyView.
     */
    private Subscription subscription;

    private void dealWithData(MovieListResponse2 mMovieHomeBean) {
        setDataNotify();
    }

    /**
     * Appends one batch, redraws, then moves rPage on so that the next request fetches the
     * following page, for example 1 to 2 after the first reply.
     */
    private void dealWithData2(List<CourseListBean.HistoryItem> mMovieHomeBeans) {
        dataList.addAll(mMovieHomeBeans);
        setDataNotify();
        rPage++;
    }

    /**
     * Passing true only stops the load-more spinner; passing false also marks that there is no
     * more data, so the footer stops asking for more.
     */
    private void finishLoadMore(boolean finish) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!finish) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Subscribes to the Rx events, creates the shared list, wires the refresh callbacks, then sets
     * up the grid and adapter.
     */
    private void initview() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views bound, so scrolling back does not rebind them.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // GAP_HANDLING_NONE stops the manager from closing column gaps by itself, which is why the
        // scroll listener below invalidates the span assignments.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rcyv.setLayoutManager(layoutManager);
        radioAdapter = new LongDataAdapter(mActivity);
        rcyv.setAdapter(radioAdapter);

        rcyv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // re-layout the staggered columns to close gaps left while scrolling
                layoutManager.invalidateSpanAssignments();
            }
        });

        ly_boutton_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click along with the login state before opening the target page.
                EventReporter.reportClick(UserSession.isLoggedIn() ? "1" : "2", "1", "", "", "3");
                ActivityNavigator.startSourcePage(getActivity(), "2");
            }
        });
    }

    /**
     * Requests page rPage; both callbacks hide the progress view and end any refresh or load-more
     * animation before they handle the result.
     */
    private void loadData() {
        load = true;
        ApiService.fetchListByType(rPage, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null) {
                    if (page == 1) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onMessageReceived(int code, String msg) {
                // The list is cleared when the reply arrives rather than when the request is sent,
                // so old items stay visible until then.
                if (rPage == 1) {
                    dataList.clear();
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // If the reply, its data or its list is null, nothing is appended, though a
                // first-page reply has already emptied the list.
                CourseListBean responseBase = JsonUtils.fromJson2(msg, CourseListBean.class);
                if (responseBase != null) {
                    CourseListBean.HistoryData mMovieHomeBean = responseBase.data;
                    if (mMovieHomeBean != null) {
                        List<CourseListBean.HistoryItem> mMovieHomeBeans = mMovieHomeBean.list;
                        if (mMovieHomeBeans != null) {
                            dealWithData2(mMovieHomeBeans);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the fragment with an empty arguments bundle.
     */
    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * reportTimes / 1000 is integer division, so 2500 ms is sent as 2 seconds; setting startTime
     * to 0 afterwards keeps the same stretch from being reported twice.
     */
    private void sendPoint() {
        EventReporter.reportLongWithText("", "", "", "", "4", reportTimes / 1000, "1", "6", "");
        startTime = 0;
    }

    /**
     * Hands the shared list to the adapter and scrolls by one pixel before the full redraw.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        rcyv.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Loads only after the view is set up and while no request has been started yet.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        initview();
        loadData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.j20current_history, container, false);
        // Keeps the Unbinder returned for the bound fields.
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Subscribe
    public void onEvent(String data) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(data, PrefKeys.HISTORY_REFRESH)) {
            if (rcyv != null) {
                mMovieHomeBean = null;
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mMovieHomeBean = null;
        page++;
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && startTime != 0) {
            reportTimes = System.currentTimeMillis() - startTime;
            sendPoint();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mMovieHomeBean = null;
        page = 1;
        rPage = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.isLoggedIn()) {
            ly_boutton_login.setVisibility(View.GONE);
        } else {
            ly_boutton_login.setVisibility(View.VISIBLE);
        }
        if (getUserVisibleHint()) {
            startTime = System.currentTimeMillis();
        }
    }

    @OnClick(R.id.dEYj)
    public void retryClick() {
        page = 1;
        rPage = 1;
        loadData();
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (radioAdapter != null) {
                startTime = System.currentTimeMillis();
                radioAdapter.notifyDataSetChanged();
                EventReporter.reportShow(UserSession.isLoggedIn() ? "1" : "2", "1", "", "");
            }
        } else {
            if (startTime != 0) {
                reportTimes = System.currentTimeMillis() - startTime;
                sendPoint();
            }
        }

        if (ly_boutton_login != null) {
            if (UserSession.isLoggedIn()) {
                ly_boutton_login.setVisibility(View.GONE);
            } else {
                ly_boutton_login.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setViewText() {
        tv_go_login.setText(StringResources.getInstance().getString(421));
        tv_boutton_login_desc.setText(StringResources.getInstance().getString(1770));
    }

    public void toSubscribeEvents() {
        // refreshes the list on a matching signal and drops items whose ad slot was removed
        subscription = EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object data) {
                        if (data == null) {
                            return;
                        }
                        if (getUserVisibleHint()) {
                            if (TextUtils.equals(data.toString(), StringResources.decode(new byte[]{}, new byte[]{}))) {
                                if (radioAdapter != null) {
                                    radioAdapter.notifyDataSetChanged();
                                }
                            } else if (data instanceof AdPositionEvent) {
                                AdPositionEvent adPositionEvent = ((AdPositionEvent) data);
                                if (2 != adPositionEvent.adLocation) {
                                    return;
                                }
                                // Bounds check: position 5 with only 3 items removes nothing.
                                if (dataList != null && dataList.size() > adPositionEvent.position) {
                                    dataList.remove(adPositionEvent.position);
                                }
                            }
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }
}
