/*
 * Shows a horizontal strip of dates, the schedule for the selected date below it, and a clock
 * label updated every second. loadDateData fetches the dates once: on creation when forceLoad is
 * set, otherwise on the first lazyLoad after the view exists. It then selects today's entry and
 * fetches its list through loadListData. Tapping a date, pulling to refresh or a scroll-to-top
 * event from EventBus reloads the list. scrollDatePos is shared by setCurrentPos, the scroll
 * listener and the arrow clicks, and checkDatePos uses it to decide which arrow is enabled.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.ListResponse;
import com.talrarel.pro.data.bean.CalendarResponse;
import com.talrarel.pro.ui.adapter.DateAdapter;
import com.talrarel.pro.ui.adapter.ScheduleAdapter;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.view.CenterSnapHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalendarFragment extends BaseFragment implements OnRefreshListener, DateAdapter.DateClickListener {
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.diRQ)
    RecyclerView rcyv;
    @BindView(R.id.dbCO)
    RecyclerView rcyv_data;
    @BindView(R.id.dlds)
    View ly_progress;
    @BindView(R.id.dEYj)
    Button btnRetry;
    @BindView(R.id.dASQ)
    View ly_no_data;
    /**
     * load becomes true when a date fetch starts and is never reset here, so lazyLoad fetches at
     * most once; the retry button calls loadDateData regardless.
     */
    private boolean load = false;
    private boolean forceLoad;
    /**
     * viewCreated keeps lazyLoad from touching views before onActivityCreated has run initView.
     */
    private boolean viewCreated = false;
    private DateAdapter calendarAdapter;
    private ScheduleAdapter dataAdapter;
    /**
     * This same list object is handed to calendarAdapter, so loads clear and refill it in place.
     */
    private List<CalendarResponse.CalendarDay> calendarList = new ArrayList<>();
    List<ListResponse.ListItem> dataList = new ArrayList<>();
    final Handler mHandler = new Handler();
    // Refreshes the displayed time once per second.
    Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            setTimeCalendar();
            // Reposting itself keeps the tick going until onDestroyView removes the callback.
            mHandler.postDelayed(this, 1000);
        }
    };
    @BindView(R.id.dBXD)
    TextView tv_time_show;
    /**
     * mSelectDate is the date whose list was last requested; each list reply is compared against
     * it.
     */
    private String mSelectDate;
    @BindView(R.id.dkIH)
    TextView tv_l;
    @BindView(R.id.dkkC)
    TextView tv_r;
    /**
     * The flag and tab name are read back in onActivityCreated, before initView passes tabName to
     * both adapters.
     */
    public static CalendarFragment newInstance(boolean forceLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(StringResources.decodeKey(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringResources.decodeKey(new byte[]{}, new byte[]{}), tabName);
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private String tabName;
    /**
     * scrollDatePos is set to a page index by setCurrentPos, to the last fully visible item by the
     * scroll listener, and stepped by one by the arrow clicks.
     */
    int scrollDatePos = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.u3trace_oakland;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // Fetches only after the view exists and before any date fetch has started.
        if (viewCreated && !load) {
            loadDateData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResources.decodeKey(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResources.decodeKey(new byte[]{}, new byte[]{}));
        }
        // Set before initView and any load so later lazyLoad calls may fetch.
        viewCreated = true;
        initView();

        if (forceLoad) {
            loadDateData();
        }
    }


    private void initView() {
        setTimeCalendar();
        // The label is filled at once, and the ticker first runs one second later.
        mHandler.postDelayed(timeTicker, 1000);
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        calendarAdapter = new DateAdapter(getActivity(), tabName);
        dataAdapter = new ScheduleAdapter(getActivity(), tabName);
        rcyv.setLayoutManager(new LinearLayoutManager(getContext()));
        // rcyv lists schedule items vertically, while rcyv_data scrolls the dates horizontally
        // with a CenterSnapHelper attached.
        rcyv.setAdapter(dataAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyv_data.setLayoutManager(linearLayoutManager);
        rcyv_data.setAdapter(calendarAdapter);
        CenterSnapHelper centerSnapHelper = new CenterSnapHelper();
        centerSnapHelper.attachToRecyclerView( rcyv_data);
        calendarAdapter.setDateListener(this);

        rcyv_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager  linearLayoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
                // The position is read only once scrolling has stopped, from the last fully
                // visible date, so arrow state follows the settled strip; it is -1 if no date is
                // fully visible.
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    scrollDatePos =linearLayoutManager. findLastCompletelyVisibleItemPosition() ;
                    checkDatePos();
                }
            }
        });


    }


    private void loadDateData() {
        // load is set before the request so that a lazyLoad arriving meanwhile does not start a
        // second fetch.
        load = true;
        ly_progress.setVisibility(View.VISIBLE);
        ly_no_data.setVisibility(View.GONE);
        ApiService.fetchEmpty(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                // The null check skips view updates once unbind has nulled the bound fields.
                if (ly_progress != null) {
                    ly_no_data.setVisibility(View.VISIBLE);
                    ly_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMessageReceived(int resultState, String responseMessage) {
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                // When parsing yields null, the strip is left unchanged and only the progress view
                // is hidden.
                CalendarResponse calendarResponse = JsonUtils.fromJson2(responseMessage, CalendarResponse.class);
                if (calendarResponse != null) {
                    List<CalendarResponse.CalendarDay> datas = calendarResponse.getData();
                    // Today's date is selected and its list loaded.
                    for (CalendarResponse.CalendarDay day : datas) {
                        // Dates are compared as strings with DateTimeUtils.currentDateCompact(),
                        // so they must share its format; with no match, nothing is selected and no
                        // list is fetched.
                        if (TextUtils.equals(day.getDate(), DateTimeUtils.currentDateCompact())) {
                            day.setSelect(true);
                            loadListData(day.getDate());
                        }
                    }
                    calendarList.clear();
                    calendarList.addAll(datas);
                    calendarAdapter.setDatas(calendarList);
                    // setCurrentPos runs after the list is refilled because it reads the selection
                    // from calendarList.
                    setCurrentPos();
                    calendarAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void loadListData(String date) {
        ly_progress.setVisibility(View.VISIBLE);
        ly_no_data.setVisibility(View.GONE);
        // The shown list is emptied as soon as a date is requested, and mSelectDate records that
        // request for the check in the reply.
        dataList.clear();
        this.mSelectDate = date;
        ApiService.fetchByKey(date, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                if (ly_progress != null) {
                    finishRefresh();
                    ly_no_data.setVisibility(View.VISIBLE);
                    ly_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMessageReceived(int resultState, String responseMessage) {
                if (ly_progress != null) {
                    finishRefresh();
                    ly_progress.setVisibility(View.GONE);
                }
                ListResponse listResponse = JsonUtils.fromJson2(responseMessage, ListResponse.class);
                // only a reply for the selected date is shown, in place of the list
                if (listResponse != null && TextUtils.equals(date, mSelectDate)) {
                    List<ListResponse.ListItem> datas = listResponse.getData();
                    // Each item gets its index in the reply as its order; for example, the third
                    // item gets 2.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setOrder(i);
                    }
                    dataList.clear();
                    dataList.addAll(datas);
                    dataAdapter.setDatas(dataList, date);
                    dataAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated and the post in initView, so neither
        // the subscriber nor the ticker outlives the view.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacks(timeTicker);
        }
    }

    @Override
    public void onClick(CalendarResponse.CalendarDay day) {
        // Only items whose date equals the tapped one stay selected, so the selection is exclusive
        // while dates are unique.
        for (CalendarResponse.CalendarDay calendarDay : calendarList) {
            if (TextUtils.equals(calendarDay.getDate(), day.getDate())) {
                calendarDay.setSelect(true);
            } else {
                calendarDay.setSelect(false);
            }
        }
        // Tapping the date already requested only redraws the strip, without a new request.
        if (!TextUtils.equals(mSelectDate, day.getDate())) {
            loadListData(day.getDate());
        }
        calendarAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With no date requested yet, no reply would end the refresh, so the spinner is stopped
        // here.
        if (mSelectDate == null) {
            finishRefresh();
            return;
        }
        loadListData(mSelectDate);
    }

    @Subscribe
    public void onEvent(String action) {
        // The event is ignored unless both this fragment and its parent are visible to the user.
        if (!(getParentFragment().getUserVisibleHint() && getUserVisibleHint())) {
            return;
        }
        if (TextUtils.equals(action, PrefKeys.SCROLL_TOP_EVENT)) {
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                // autoRefresh shows the refresh header and calls onRefresh, which reloads the
                // selected date's list.
                smartRefreshLayout.autoRefresh();
            }
        }
    }


    @OnClick({R.id.dEYj
            ,R.id.dkIH,R.id.dkkC})
    public void retryClick(View view) {
        switch (view.getId()) {
            case R.id.dEYj:
                loadDateData();
                break;
            case R.id.dkIH:
                // The arrows change scrollDatePos by one without their own bounds check and rely
                // on checkDatePos disabling the arrow at each end.
                scrollDatePos--;
                rcyv_data.scrollToPosition(scrollDatePos);
                checkDatePos();
                break;
            case R.id.dkkC:
                scrollDatePos++;
                rcyv_data.scrollToPosition(scrollDatePos);
                checkDatePos();
                break;
        }
    }


    // Dates are paged in groups of three; scrolls to the page holding the selected date.
    private void setCurrentPos() {
        // clickPos is the first selected index, or 0 when nothing is selected.
        int clickPos=0;
        for (int j = 0; j <calendarList.size() ; j++) {
            boolean isSelect=calendarList.get(j).isSelect();
            if(isSelect){
                clickPos=j;
                break;
            }
        }
        // Worked example: selected index 4 gives clickPos 5, and 5/3 is 1 remainder 2, so
        // scrollDatePos is 1; index 5 gives 6, 6/3 is 2 remainder 0, decremented to 1; index 2
        // gives 3, so 0.
        clickPos++;
        int max_pos=clickPos/3;
        int left=clickPos%3;
        if(left==0){
            max_pos--;
            scrollDatePos=max_pos;
        }else{
            scrollDatePos=max_pos;
        }
       rcyv_data.scrollToPosition(scrollDatePos);
       checkDatePos();

    }

    // Enables the left/right arrows depending on whether the first or last page is shown.
    private void checkDatePos() {
        // The last page index is max_pos when a partial page remains and max_pos - 1 otherwise;
        // for example, 9 dates end at page 2 and 10 dates end at page 3.
        int left=calendarList.size()%3;
        int max_pos=calendarList.size()/3;
        if(left==0){
            if (scrollDatePos == 0) {
                tv_l.setEnabled(false);
                tv_r.setEnabled(true);
            } else if (scrollDatePos == max_pos - 1) {
                tv_l.setEnabled(true);
                tv_r.setEnabled(false);
            } else {
                tv_l.setEnabled(true);
                tv_r.setEnabled(true);
            }
        }else {
            if (scrollDatePos == 0) {
                tv_l.setEnabled(false);
                tv_r.setEnabled(true);
            } else if (scrollDatePos == max_pos) {
                tv_l.setEnabled(true);
                tv_r.setEnabled(false);
            } else {
                tv_l.setEnabled(true);
                tv_r.setEnabled(true);
            }
        }

    }

    /**
     * The null check makes a tick that fires after unbind do nothing.
     */
    private void setTimeCalendar() {
        if (tv_time_show != null) {
            tv_time_show.setText(DateTimeUtils.currentDateTimeWithZone());
        }
    }

}
