/*
 * Shows paged search results for one query word in a pull-to-refresh list, fetching each page
 * through ApiService and turning the parsed response into ResultItem rows for SearchResultAdapter.
 * The word and search type arrive through newInstance and the fragment arguments, and
 * onActivityCreated wires the views in initview before starting the first loadData. Refresh, retry
 * and checking the cartoon radio button reset page to 1, while load-more increments it; loadData
 * clears dataList only for page 1, so later pages append. When the second page arrives, a report
 * banner is shown with an animation unless the user has already used or closed it. Item, episode
 * and topic clicks send analytics through EventReporter, and episode clicks also open a player.
 */
package com.talrarel.pro.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
import com.talrarel.pro.listener2.TopicClickListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.SearchCartoonBean;
import com.talrarel.pro.data.bean.MovieDetailBean;
import com.talrarel.pro.data.bean.ResultItem;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.ui.activity.PageContainerActivity;
import com.talrarel.pro.ui.activity.PageType;
import com.talrarel.pro.ui.adapter.SearchResultAdapter;
import com.talrarel.pro.ui.adapter.SearchResultAdapter2;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, CompoundButton.OnCheckedChangeListener, SearchResultAdapter2.ItemClickListener, TopicClickListener {

    @BindView(R.id.dEYj)
    Button btnRetry;
    @BindView(R.id.deYT)
    TextView tv_report_text;
    @BindView(R.id.dliz)
    TextView tv_send_report;
    @BindView(R.id.dfcJ)
    LinearLayout ly_report;
    @BindView(R.id.dLsR)
    View empty_view;
    @BindView(R.id.dnzO)
    ImageView iv_close;

    /**
     * animation plays when the report banner appears after page 2 loads, and animation1 plays when
     * the banner is sent or closed.
     */
    private Animation animation;
    private Animation animation1;

    Unbinder unBind;
    @BindView(R.id.dABZ)
    RadioButton rb_all;
    @BindView(R.id.dcNM)
    RadioButton rb_tv_show;
    @BindView(R.id.daoR)
    RadioButton rb_mov;
    @BindView(R.id.dJSO)
    RadioButton rb_trailers;
    @BindView(R.id.dFbg)
    RadioButton rb_cartoon;
    @BindView(R.id.dHJQ)
    RadioGroup rg_select;
    @BindView(R.id.dJZK)
    LinearLayout ll_adcontainer;

    @BindView(R.id.dASQ)
    View ly_no_data;
    @BindView(R.id.dlds)
    View ly_progress;
    @BindView(R.id.dcnf)
    TextView tv_progress;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.diRQ)
    RecyclerView rcyv;

    private String source;
    /**
     * One-based page sent to ApiService. onLoadMore raises it before loading, and a failed request
     * lowers it again so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Passed to fetchPaged as the content type. 4 is the value the cartoon button sets and the
     * only value for which loadData reports the page-1 search event.
     */
    private int v_type = 4;
    private List<ResultItem> dataList;
    private String word;
    private int search_type;
    private int pagesize=30;
    /**
     * Set when a response has no rows, which also locks the footer; onRefresh clears it again.
     */
    boolean noMoreData = false;
    /**
     * Once the banner has been sent or closed this stays true, so later page-2 loads do not show
     * the banner again.
     */
    private boolean isShowReport = false;
    private SearchFragment2 searchMovieFragment;
    private SearchResultAdapter radioAdapter;
    /**
     * if_bestmatch and charts_no are only read by setIsResume. With if_bestmatch at its initial 2,
     * the flag string that setIsResume builds from it is "0".
     */
    private int if_bestmatch = 2;
    private int charts_no = 0;
    List<SearchResultBean.SearchMovieDetailBean2> typ4 = new ArrayList<>();
    private int secname = 0; //1不为空，2为空
    private String secid = ""; //专区的 id


    /**
     * Ends the load-more animation. Passing false also puts the footer into its no-more-data
     * state. The null check lets the method run when the bound layout is absent.
     */
    private void finishLoadMore(boolean data_more) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!data_more){
                smartRefreshLayout.setNoMoreData(true);
                noMoreData = true;
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null ) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 处理 cartoon的代码
     */
    private void getDetailInfo(List<SearchCartoonBean.SearceAllSearchMovieDetail> searceAllSearchMovieDetails, List<String> rltd_word, SearchCartoonBean.TopicData topicdata1) {
        // Keeps the topic so clickTopic can later read its vp flag, then converts the response
        // list into adapter rows. Nothing is added when the list is null.
        this.topicdata1 = topicdata1;

        if (searceAllSearchMovieDetails != null) {
            // On page 1 the rows are: an optional topic row (type 3), the first result (type 0),
            // an empty type-1 row, and then, for lists of two or more, the remaining results. For
            // example, three results plus a topic give topic, r0, blank, r1, r2.
            if (page == 1) {

                if (searceAllSearchMovieDetails.size() >= 2) {
                    if (topicdata1 != null && topicdata1.list != null && topicdata1.list.size() > 0) {
                        //不为空的时候,
                        ResultItem resultSec = new ResultItem();
                        resultSec.type = 3;
                        resultSec.topicdata = topicdata1;
                        dataList.add(resultSec);

                        // secname and secid are set before setIsResume so that the event reports
                        // whether a topic exists and which one it is.
                        secname = 1;
                        secid = topicdata1.id;
                        setIsResume();

                    } else {
                        secname = 2;
                        secid = "";
                        setIsResume();

                    }

                    ResultItem resultTitle = new ResultItem();
                    resultTitle.type = 0;
                    resultTitle.mdData = searceAllSearchMovieDetails.get(0);
                    dataList.add(resultTitle);

                    //添加一个空的条目
                    ResultItem resultTitle1 = new ResultItem();
                    resultTitle1.type = 1;
                    dataList.add(resultTitle1);


                    // Starts at 1 because item 0 was already placed above the blank row.
                    for (int i = 1; i < searceAllSearchMovieDetails.size(); i++) {
                        ResultItem resultItem = new ResultItem();
                        resultItem.type = 0;
                        resultItem.mdData = searceAllSearchMovieDetails.get(i);
                        dataList.add(resultItem);
                    }

                } else {

                    // A single result gets the same head rows as above, with nothing after the
                    // blank row.
                    if (topicdata1 != null && topicdata1.list != null && topicdata1.list.size() > 0) {
                        //不为空的时候,
                        ResultItem resultSec = new ResultItem();
                        resultSec.type = 3;
                        resultSec.topicdata = topicdata1;
                        dataList.add(resultSec);

                        secname = 1;
                        secid = topicdata1.id;
                        setIsResume();

                    } else {
                        secname = 2;
                        secid = "";
                        setIsResume();

                    }

                    ResultItem resultTitle = new ResultItem();
                    resultTitle.type = 0;
                    resultTitle.mdData = searceAllSearchMovieDetails.get(0);
                    dataList.add(resultTitle);

                    //添加一个空的条目
                    ResultItem resultTitle1 = new ResultItem();
                    resultTitle1.type = 1;
                    dataList.add(resultTitle1);
                }

            } else {

                // Pages after the first append every result as a plain type-0 row, with no topic
                // or blank row.
                for (int i = 0; i < searceAllSearchMovieDetails.size(); i++) {
                    ResultItem resultItem = new ResultItem();
                    resultItem.type = 0;
                    resultItem.mdData = searceAllSearchMovieDetails.get(i);
                    dataList.add(resultItem);
                }
            }

        }
    }





    private void gotoDetail(PageType homes) {
        // Opens PageContainerActivity on the given page and passes the banner text and the number
        // 17 as extras; the send button calls it with FEEDBACK.
        Intent intent = new Intent(getActivity(), PageContainerActivity.class);
        String views = tv_report_text.getText().toString();
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), views);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), 17);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, homes.getValue());
       getActivity().startActivity(intent);
    }

    private void initAnimations_One() {
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.i8point_suspended);
        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.p2placement_expand);
    }



    private void initview() {
        // dataList is created here, and loadData and getDetailInfo depend on it, so initview must
        // run before loadData, as it does in onActivityCreated.
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        rb_all.setOnCheckedChangeListener(this);
        rb_tv_show.setOnCheckedChangeListener(this);
        rb_mov.setOnCheckedChangeListener(this);
        rb_trailers.setOnCheckedChangeListener(this);
        rb_cartoon.setOnCheckedChangeListener(this);

        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Nested scrolling is off and up to 300 off-screen item views are cached, so scrolling
        // back does not rebind rows.
        rcyv.setItemViewCacheSize(300);

        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rcyv.setLayoutManager(linearLayoutManager);
        radioAdapter = new SearchResultAdapter(mActivity);
        // The adapter receives the query word, and this fragment handles both item or episode
        // clicks and topic clicks.
        radioAdapter.setWord(word);
        radioAdapter.setOnEpsClickListener(this);
        radioAdapter.setTopicClickLister(this); //专题的点击
        rcyv.setAdapter(radioAdapter);


        rcyv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //report 显示时,滑动停止后决定 empty_view 的显示和隐藏
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ly_report.getVisibility() == View.VISIBLE) {
                    if (rcyv.canScrollVertically(-1)) {
                        empty_view.setVisibility(View.GONE);
                    } else {
                        empty_view.setVisibility(View.GONE);
                    }
                    if (rcyv.canScrollVertically(1)) {
                        empty_view.setVisibility(View.GONE);
                    }

                    if (isSlideToBottom(recyclerView)) {
                        //滑到接近底部时显示
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Sending and closing both set isShowReport and hide the banner with animation1. Sending
        // also opens the feedback page first.
        tv_send_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoDetail(PageType.FEEDBACK);
                isShowReport = true;
                ly_report.setVisibility(View.GONE);
                ly_report.startAnimation(animation1);
                empty_view.setVisibility(View.GONE);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowReport = true;
                ly_report.setVisibility(View.GONE);
                ly_report.startAnimation(animation1);
                empty_view.setVisibility(View.GONE);
            }
        });



        rb_all.setText( StringResources.getInstance().getString(358));
        rb_tv_show.setText(StringResources.getInstance().getString(204));
        rb_mov.setText( StringResources.getInstance().getString(124));
        rb_trailers.setText( StringResources.getInstance().getString(736));
        rb_cartoon.setText( StringResources.getInstance().getString(802));

        // Loads the two banner animations. They are needed before a page-2 response or a banner
        // click can use them.
        initAnimations_One();
    }


    private void loadData() {
        // A first-page load ends any running refresh or load-more and empties the list before the
        // request is made.
        if (page == 1) {
            finishRefresh();
            finishLoadMore(true);
            dataList.clear();
            if (v_type == 4) {
                EventReporter.reportSearch(9, "", word,SearchFragment2.search_text_type, 4,"",0,0);
            }
        }
        // Progress is shown and retry is hidden for every page, not only the first.
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

            ApiService.fetchPaged(word, page, v_type, new StatusListener() {

                @Override
                public void onMessageReceived(int code, String result1) {
                    // The success path hides the progress and no-data views and ends both footer
                    // animations. It clears the list again on page 1 so that the new first page
                    // replaces the old rows.
                    ly_progress.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (page == 1) {
                        dataList.clear();
                    }
                    SearchCartoonBean  dataBean = JsonUtils.fromJson2(result1, SearchCartoonBean.class);
                    // A non-empty list becomes rows and result is set to 1. An empty or unparsed
                    // body sets result to 2, redraws the current rows, locks the footer and shows
                    // the load-end toast.
                    if (dataBean != null && dataBean.data.list != null && dataBean.data.list.size() > 0) {


                        getDetailInfo(dataBean.data.list,dataBean.data.rltd_word,dataBean.data.topic);
                        setDataNotify();


                        // page equals 2 only right after the first load-more succeeds. The banner
                        // text formats string 453 with the query word.
                        if (page == 2 && !isShowReport) {

                            // report
                            ly_report.setVisibility(View.VISIBLE);
                            ly_report.startAnimation(animation);
                            empty_view.setVisibility(View.VISIBLE);
                            tv_report_text.setText(TextFormatter.format(StringResources.getInstance().getString(453), word));

                        }
                        // Set after getDetailInfo, so the setIsResume call made inside it for this
                        // page still sends the earlier value, which is 0 on the first load.
                        result = 1;




                    } else {
                        result = 2;
                        setDataNotify();
                        smartRefreshLayout.setNoMoreData(true);
                        noMoreData = true;
                        ToastUtils.show(ResourceUtil.getString(R.string.load_end));
                    }




                }

                @Override
                public void onCodeReceived(int code, String result) {
                    // The failure path hides the progress view, shows retry and steps page back.
                    // For example, a failed page 3 leaves page at 2, so the next load-more asks
                    // for page 3 again. Page 1 stays at 1.
                    ly_progress.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (btnRetry != null) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                    if (page > 1) {
                        page--;
                    }

                }
            });



    }

    public static SearchResultFragment newInstance(String source, String word,int  search_type) {
        // The word and type are stored in the arguments and also set on the fields directly.
        // source is set only on the field, and onActivityCreated later replaces it with the value
        // from the activity intent.
        Bundle bdl = new Bundle();
        bdl.putString(StringResources.decode(new byte[]{}, new byte[]{}), word);
        bdl.putInt(SearchResultFragment2.ARG_WORD_TYPE,search_type);
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        searchResultFragment.setArguments(bdl);
        searchResultFragment.search_type=search_type;
        searchResultFragment.source=source;
        searchResultFragment.word=word;

        return searchResultFragment;
    }

    private void setDataNotify() {
        // Gives the adapter the current row list and redraws every row.
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    private SearchCartoonBean.TopicData topicdata1 = null; //专题的数据

    @Override
    public void clickTopic(SearchCartoonBean.TopicItem rltd_word, int position) {
        // With a null item, the stored topic's vp decides if_zuixin, which falls back to 2 when no
        // topic was loaded. Otherwise the item's own id and vp are sent. p_if_tags keeps whatever
        // the last item click set.
        p_order=0;
        if (rltd_word == null) {
            int  if_zuixin = topicdata1 != null ? (topicdata1.vp == 1 ? 1 : 2) : 2;
            EventReporter.reportSearchClick(position, "", search_type, word, 1,p_if_tags,0,"",if_zuixin);
        } else {
            int  if_zuixin = rltd_word.vp == 1 ? 1 : 2;
            EventReporter.reportSearchClick(position, rltd_word.id, search_type, word, 1,p_if_tags,0,"1",if_zuixin);
        }

    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // The view counts as near the bottom once the visible extent plus the offset reaches three
        // quarters of the range, with integer division first. A range of 1000 gives a threshold of
        // 250*3 = 750, and a range of 10 gives 2*3 = 6.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()  / 4 * 3)
            return true;
        return false;
    }





    @Override
    public void itemClick(SearchCartoonBean.SearceAllSearchMovieDetail mdData, int p_follow, int position) {

        // p_if_tags is 3 for best with a board, 1 for best or medit, 2 for a board alone and 0
        // otherwise. best is checked before medit, so best with a board gives 3 even when medit is
        // 1.
        p_order=0;
        if (mdData.best == 1 && !TextUtils.isEmpty(mdData.board)) {
            p_if_tags = 3;
        } else if (mdData.best == 1 || mdData.medit == 1) {
            p_if_tags = 1;
        } else if (!TextUtils.isEmpty(mdData.board)) {
            p_if_tags = 2;
        } //0--无
        else {
            p_if_tags = 0;
        }

        // data_type maps 1→"1", 3→"2", 5→"3" and 4→"4", and any other type keeps "1".
        String p_play_eps = "1";
        if (mdData.data_type == 1) {
            p_play_eps = "1";
        } else if (mdData.data_type == 3) {
            p_play_eps = "2";
        } else if (mdData.data_type == 5) {
            p_play_eps = "3";
        } else if (mdData.data_type == 4) {
            p_play_eps = "4";
        }

        int  if_zuixin = mdData.vp == 1 ? 1 : 2;
        // Type-5 titles send 5 as the click kind, and every other type sends 1.
        EventReporter.reportSearchClick(position, mdData.id, search_type, word, mdData.data_type == 5 ? 5 : 1,p_if_tags,p_follow,p_play_eps,if_zuixin);

    }


    @Override
    public void itemClickEPSNum(SearchCartoonBean.SearceAllSearchMovieDetail mdData, MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 mtvsmdepsbn, int i, int position, boolean isclickLastNum, List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> listData) {
        // Episode slots 0 to 5 map to report positions 13 to 18. Any other i keeps 0.
        int p_order_no = 0;
        if (i == 0) {
            p_order_no = 13;
        } else if (i == 1) {
            p_order_no = 14;
        } else if (i == 2) {
            p_order_no = 15;
        } else if (i == 3) {
            p_order_no = 16;
        } else if (i == 4) {
            p_order_no = 17;
        } else if (i == 5) {
            p_order_no = 18;
        }
        p_order = 0;
        if (mdData.best == 1 && !TextUtils.isEmpty(mdData.board)) {
            p_if_tags = 3;
        } else if (mdData.best == 1 || mdData.medit == 1) {
            p_if_tags = 1;
        } else if (!TextUtils.isEmpty(mdData.board)) {
            p_if_tags = 2;
        } //0--无
        else {
            p_if_tags = 0;
        }

        // Unlike itemClick, data_type 5 is not mapped here, so it reports "1".
        String p_play_eps = "1";
        if (mdData.data_type == 1) {
            p_play_eps = "1";
        } else if (mdData.data_type == 3) {
            p_play_eps = "2";
        } else if (mdData.data_type == 4) {
            p_play_eps = "4";
        }

        int  if_zuixin = mdData.vp  == 1 ? 1 : 2;
        EventReporter.reportSearchClick(p_order_no, mdData.id, search_type, word, 1, p_if_tags, position, p_play_eps,if_zuixin);
        // With the last-numbers flag, slot 2 opens the player for the whole title instead of one
        // episode.
        if (isclickLastNum && i == 2) {
            ActivityNavigator.startMyPlayer(getActivity(),mdData.id,mdData.title,search_type, word);
            return;
        }

        //点击最后几集时,3-5 依次对应列表的倒数第三、二、一个
        MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 epsBanNew = null;
        // With the flag, slots 3 to 5 pick the third-last, second-last and last entries. For
        // example, with 10 entries, i = 4 gives index 8. This needs at least three entries.
        // Without the flag, i indexes listData directly and must be below its size.
        if (isclickLastNum && i == 3 ) {

            epsBanNew = listData.get(listData.size() - 3);
        }else if (isclickLastNum && i == 4 ) {
            epsBanNew = listData.get(listData.size() - 2);

        }else if (isclickLastNum && i == 5) {
            epsBanNew = listData.get(listData.size() - 1);

        } else {
            epsBanNew = listData.get(i);
        }


        // Opens the player on the chosen episode's season and episode ids.
        ActivityNavigator.startPlayerAndFinish(getActivity(), mdData.id,  epsBanNew.ssn_id + "", epsBanNew.id + "", 4, 2, mdData.title,3, "", "",false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Argument values replace the fields set by newInstance. The word falls back to the
        // current field, while search_type reads 0 when the key is absent.
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}), word);
            search_type = getArguments().getInt(SearchResultFragment2.ARG_WORD_TYPE);
        }
        // The intent value, default 0, replaces the source passed to newInstance. The views are
        // then set up before the first request.
        mSource = getActivity().getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
        source = mSource + "";
        initview();
        loadData();
    }

    private int mSource;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the cartoon button being checked starts a load. Unchecking, and checking any other
        // button, leaves the list unchanged.
        if (button.getId() == R.id.dFbg && isChecked) {
            //cartoon
            page = 1;
            v_type = 4;

            loadData();
        }

    }

    @Override
    protected void lazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.i19first_custom, container, false);
        // Binds every @BindView field and the @OnClick retry handler to the inflated layout. These
        // fields are used by initview and setViewText.
        unBind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Raises the page before the request; onCodeReceived undoes this on failure.
        page++;

        loadData();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Clears the no-more-data flag and reloads from page 1.
        noMoreData = false;
        page = 1;

        loadData();
    }

    @Override
    public void setViewText() {
        // Sets the send-report, loading and retry labels from the string resources.
        tv_send_report.setText( StringResources.getInstance().getString(447));
        tv_progress.setText(ResourceUtil.getString(R.string.text_loading));
        btnRetry.setText(ResourceUtil.getString(R.string.retry));
    }

    @OnClick(R.id.dEYj)
    public void retryClick() {
        // Retry always restarts at page 1, even when a later page failed, so the list is rebuilt
        // from the start.
        page = 1;
        loadData();

    }

    public void setFragment(SearchFragment2 searchMovieFragment) {
        this.searchMovieFragment = searchMovieFragment;
    }

    public void setClickRadioButton(int tag) {
        // Tag 0 is all, 1 is movies, 2 is TV shows, 3 is trailers and 4 is cartoon. Any other tag
        // does nothing, and only tag 4 triggers a load through onCheckedChanged.
        if (tag == 0) {
            rb_all.setChecked(true);

        } else if (tag == 1) {

            rb_mov.setChecked(true);
        } else if (tag == 2) {
            rb_tv_show.setChecked(true);
        } else if (tag == 3) {

            rb_trailers.setChecked(true);
        } else if(tag == 4) {

            rb_cartoon.setChecked(true);
        }
    }

    private int result;
    private int p_if_tags;
    private int p_order = 0;

    public void setIsResume() {
        // Sends the current result, topic state and query for this screen. It is called from
        // getDetailInfo on each page-1 build and once from setUserVisibleHint.
        EventReporter.reportDetailedPlayEvent(source,8,if_bestmatch== 3? "1":"0" , result, word, "null", if_bestmatch, search_type,charts_no,secname,secid);
    }

    boolean isShowSh = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {
            //如果没有正常显示的话  不需要显示埋点数据

            if (getUserVisibleHint() && !isShowSh) {
                isShowSh = true;
                setIsResume();
             }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        showAd();
    }

    public void showAd() {

    }
}
