/*
 * Shows a topic page: a header with cover, description and per-kind counts above a paged list of
 * titles fetched by topic id, sort key, page and page size. startMyActivity packs the launch
 * values into an Intent, onCreate reads them back, builds the views and calls loadData, which goes
 * through getPremTopicData to ApiService.submitRating. The success callback fills the header on
 * page 1 and appends the items to movieTabBeanList, and the whole list is handed to the adapter
 * each time. mPage, z_type and movieTabBeanList are shared by every path: sort tabs and retry
 * reset mPage to 1, load-more increments it, and a failure rolls it back. The collect action saves
 * the topic through MovieDataManager2, using raw values the header stored as view tags.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;
import com.talrarel.pro.data.bean.MovieOrTvScreenResponse;
import com.talrarel.pro.data.bean.TopicDetailResponse;
import com.talrarel.pro.data.bean.MediaListItem;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.adapter.MovieListAdapter3;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题页面
 */
public class TopicMovieActivity extends BaseActivity2 implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dGwW)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.dABm)
    RecyclerView rvMovieTv;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dEYj)
    Button btnRetry;
    @BindView(R.id.dhlw)
    TextView tv_bar_title;
    @BindView(R.id.dFLz)
    ThemeImageView iv_top_share;
    @BindView(R.id.dCcm)
    ThemeImageView iv_search;
    @BindView(R.id.dFOM)
    ThemeImageView iv_top_collected;
    @BindView(R.id.deOD)
    ImageView iv_back;
    @BindView(R.id.dlds)
    LinearLayout lyProgress;
    @BindView(R.id.dESs)
    FrameLayout fl_header_con;
    @BindView(R.id.dDus)
    LinearLayout adContainer;

    /**
     * These header views are not bound by ButterKnife; initHeaderView looks them up inside
     * headerView, so they are usable only after it runs.
     */
    private ImageView iv_header_back, iv_header_search, iv_topic_cover;
    private TextView tv_header_title, tv_header_des;
    private TextView tv_header_views, tv_header_counts;
    private View fr_view;
    private View ly_share_or_collected_view;
    private View ly_share;
    private View ly_collected;
    private TextView tv_share,tv_collected;
    private ImageView iv_share,iv_collected;
    private TextView tv_type1, tv_type2, tv_type3;
    private View bg_mengceng, bg_mengceng2;
    private View headerView;

    /**
     * These are the five sort tabs. selectType highlights one of them and sets z_type to match.
     */
    @BindView(R.id.dArq)
    TextView tv_date_type1;
    @BindView(R.id.dASH)
    TextView tv_date_type2;
    @BindView(R.id.dARy)
    TextView tv_date_type3;
    @BindView(R.id.dAQF)
    TextView tv_date_type4;
    @BindView(R.id.dAqq)
    TextView tv_date_type5;

    private String title;
    private String movieListID;
    private String videoType;
    private String itemType;
    /**
     * This default is overwritten in onCreate by the intent extra.
     */
    private String source="1";
    private String tabName;
    /**
     * This is "6" by default and becomes "7" in onCreate when source equals "25". It is passed to
     * the adapter and to every EventReporter call on this page.
     */
    private String listType ="6";
    /**
     * This is a 1-based page number. Load-more increments it, sort tabs and retry reset it to 1,
     * and a failed request decrements it again when it is above 1.
     */
    private int mPage = 1;
    private int mPageSize=30;
    private String yearFilter="100";
    private String orderby="1";
    private String pubdate="100";
    /**
     * Items accumulate here across pages. The list is cleared only when a response arrives while
     * mPage is 1, so changing the sort keeps the old items until the new first page succeeds.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movieTabBeanList = new ArrayList<>();
    private MovieListAdapter3 mVerAdapter;
    private boolean isClickFilter;
    /**
     * This holds the data of the latest successful response. saveTopic reads its movies, series
     * and others counts to compute the saved total.
     */
    private TopicDetailResponse.DataBean beanData;
    /**
     * Each extra is written under a decoded key, and onCreate reads each one back with the
     * matching decode call, so a key changed here must also be changed there.
     */
    public static void startMyActivity(Context activity, String id, String title, String video_type, String item_type, String source, String tabName) {
        Intent intent = new Intent(activity, TopicMovieActivity.class);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), video_type);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), item_type);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), tabName);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), id);
        activity.startActivity(intent);
    }


    /**
     * Registers the shared theme styles on the builder before the page-specific settings are
     * applied.
     */
    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.r(R.attr.colorPrimary);
        builder.u(true);
    }

    /**
     * Routes every bound click: back finishes, search opens SearchActivity scoped to this topic
     * id, the five tabs go through selectType, retry reloads, and the top collect and share icons
     * reuse the same handlers as the header buttons.
     */
    @OnClick({R.id.deOD,R.id.dCcm,R.id.dArq,R.id.dASH,R.id.dARy,R.id.dAQF,R.id.dAqq,R.id.dEYj,R.id.dFOM,R.id.dFLz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deOD:
                this.finish();
                break;
            case R.id.dCcm:
                SearchActivity.startActivity(this, -1, movieListID, SearchActivity.MT_DETAIL_CODE);
                break;
            case R.id.dArq:
                selectType(1);
                break;
            case R.id.dASH:
                selectType(2);
                break;
            case R.id.dARy:
                selectType(3);
                break;
            case R.id.dAQF:
                selectType(4);
                break;
            case R.id.dAqq:
                selectType(5);
                break;
            case R.id.dEYj:
                // Retry starts again from page 1, so a successful response replaces the list
                // instead of appending to it.
                mPage=1;
                loadData(false);
                break;
            case R.id.dFOM:
                saveTopic();
                break;
            case R.id.dFLz:
                goshare();
                break;
        }

    }
    /**
     * This sort key is sent with every request. Its default "2" is the value tab 1 sets, so the
     * first load matches the first tab.
     */
    private String z_type="2";
    /**
     * Dims all five tabs and clears their backgrounds, highlights the chosen one, stores its sort
     * key, then reloads from page 1. An index outside 1 to 5 would leave every tab dimmed and
     * z_type unchanged.
     */
    private void selectType(int index) {
        tv_date_type1.setBackground(null);
        tv_date_type2.setBackground(null);
        tv_date_type3.setBackground(null);
        tv_date_type4.setBackground(null);
        tv_date_type5.setBackground(null);
        tv_date_type1.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        tv_date_type2.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        tv_date_type3.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        tv_date_type4.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        tv_date_type5.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint));
        // The mapping from tab to key is not in order: tabs 1 to 5 send "2", "1", "4", "3" and "5"
        // respectively.
        switch (index) {
            case 1:
                tv_date_type1.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color3));
                z_type = "2";
                break;
            case 2:
                tv_date_type2.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color3));
                z_type = "1";
                break;
            case 3:
                tv_date_type3.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color3));
                z_type = "4";
                break;
            case 4:
                tv_date_type4.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color3));
                z_type = "3";
                break;
            case 5:
                tv_date_type5.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color3));
                z_type = "5";
                break;
        }
        // Resetting the page makes the response clear movieTabBeanList before the new sort's items
        // are added.
        mPage=1;
        loadData(false);

    }

    /**
     * Shows the progress view and hides retry before each request; both callbacks hide the
     * progress view again.
     */
    private void loadData(boolean isRefresh) {
        lyProgress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        getPremTopicData(isRefresh);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
//        设置全屏/透明状态栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clears the translucent flag and lays content out behind a transparent status bar, so the
        // app bar image reaches the top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        // Android accepts requestFeature only before the window content is set, which is why the
        // window setup comes before super.onCreate.
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        movieListID = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        videoType = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        itemType = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        tabName = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        initView();
        loadData(false);
        // listType is decided after the request has already been started, but the adapter only
        // reads it when the response is applied.
        if (TextUtils.equals(source,"25")){
            listType="7";
        }
        EventReporter.reportQuadOrdered(listType,source,movieListID,tabName);
    }

    private void initView() {
        // The toolbar title starts invisible; the offset listener below fades it in as the header
        // collapses.
        tv_bar_title.setAlpha(0);
        tv_bar_title.setText(title);
        initFilterView();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so paging is driven only by load-more.
        smartRefreshLayout.setEnableRefresh(false);
        // The header is inflated without a parent; initHeaderView attaches it to fl_header_con.
        headerView=LayoutInflater.from(this).inflate(R.layout.x7resources_infinite,null);
        ThemeImageView iv_bg_top=headerView.findViewById(R.id.ddui);
        iv_bg_top.setMyImageDrawable(178);
        initHeaderView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMovieTv.setLayoutManager(layoutManager);
        mVerAdapter = new MovieListAdapter3(this,tabName);
        rvMovieTv.setAdapter(mVerAdapter);
        // The offset i runs from 0 (expanded) to minus the total scroll range (collapsed). For
        // example, with a range of 400 and an offset of -100, j is 0.25, so the header fades to
        // 0.75 and the title shows at 0.25.
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
//              滑动出来的高度
                float totalScrollRange=Math.abs(i);
                float j = totalScrollRange / appBarLayout.getTotalScrollRange();
                fl_header_con.setAlpha(1-j);
                tv_bar_title.setAlpha(j);
            }
        });
    }



    /**
     * Looks up the header's child views, hides the header's own back and search buttons and the
     * share/collect row, and sets the initial collected state. It must run after headerView is
     * inflated in initView.
     */
    private void initHeaderView() {
        iv_header_back = headerView.findViewById(R.id.dchP);
        iv_header_search = headerView.findViewById(R.id.dbei);
        iv_topic_cover = headerView.findViewById(R.id.dIDn);
        tv_header_title = headerView.findViewById(R.id.dJou);
        tv_header_des = headerView.findViewById(R.id.dDGA);
        tv_header_views = headerView.findViewById(R.id.dDbl);
        tv_header_counts = headerView.findViewById(R.id.dDJm);
        fr_view = headerView.findViewById(R.id.dLhX);
        ly_share_or_collected_view = headerView.findViewById(R.id.djMF);
        ly_share = headerView.findViewById(R.id.dfdw);
        ly_collected = headerView.findViewById(R.id.dFFX);
        tv_share = headerView.findViewById(R.id.daNs);
        tv_collected = headerView.findViewById(R.id.dFyI);
        iv_share = headerView.findViewById(R.id.dNYw);
        iv_collected = headerView.findViewById(R.id.dDkB);
        bg_mengceng = headerView.findViewById(R.id.djAD);
        bg_mengceng2 = headerView.findViewById(R.id.dBcT);
        tv_type1 = headerView.findViewById(R.id.dMFb);
        tv_type2 = headerView.findViewById(R.id.dMff);
        tv_type3 = headerView.findViewById(R.id.dMex);
        iv_header_back.setVisibility(View.GONE);
        bg_mengceng.setVisibility(View.VISIBLE);
        bg_mengceng2.setVisibility(View.GONE);
        iv_header_search.setVisibility(View.GONE);
        fr_view.setVisibility(View.GONE);
        ly_share_or_collected_view.setVisibility(View.GONE);
        iv_header_back.setOnClickListener(view -> onBackPressed());
        // The collected label and top icon are set from the stored media list at startup.
        // saveTopic repeats the same choice after each toggle.
        if (MovieDataManager2.getInstance().isInMediaList(movieListID)) {
            tv_collected.setText(StringResources.getInstance().getString(237));
            iv_top_collected.setMyImageDrawable(300);
        } else {
            tv_collected.setText(StringResources.getInstance().getString(410));
            // When not collected, one of two icon drawables is picked depending on d.l().
            if (io.github.leonhover.theme.d.l() == 0){
                iv_top_collected.setMyImageDrawable(278);
            }else {
                iv_top_collected.setMyImageDrawable(273);
            }
        }
        tv_share.setText(StringResources.getInstance().getString(331));
        fl_header_con.addView(headerView);
        ly_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goshare();
            }
        });
        ly_collected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTopic();
            }
        });
    }


    /**
     * Reports the share tap, then builds share text from the first two item titles joined by "@".
     * If nothing has loaded yet, it returns after reporting without sharing.
     */
    private void goshare() {
        EventReporter.reportRecordMixed(source,movieListID,6,"","","4",listType,2);
        if (movieTabBeanList==null||movieTabBeanList.size()<=0){
            return;
        }
        String t="";
        // With a single item its title is used twice; for example, "A" becomes "A@A".
        if(movieTabBeanList.size()==1){
            Movies20Bean bean1= movieTabBeanList.get(0);
            t=bean1.getTitle()+"@"+bean1.getTitle();
        }else {
            Movies20Bean bean1= movieTabBeanList.get(0);
            Movies20Bean bean2= movieTabBeanList.get(1);
            t=bean1.getTitle()+"@"+bean2.getTitle();
        }
        // Only short, all-digit sources are parsed. For example, "25" gives 25, while null, "" or
        // "x1" give 0. The length limit of under 10 digits keeps Integer.valueOf from overflowing.
        int sourceType = !TextUtils.isEmpty(source) && source.length() < 10 && TextUtils.isDigitsOnly(source) ? Integer.valueOf(source) : 0;
        ShareUtils.shareLink(this, "top", movieListID, t, sourceType);
    }

    /**
     * Resets to page 1 in the same way as the retry button.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage=1;
        loadData(false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; if it fails, the failure callback lowers it again
        // so the next load-more asks for the same page.
        mPage++;
        loadData(false);

    }

    /**
     * Guarded because these run from network callbacks, which may arrive after the bound views are
     * gone.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    RecyclerView rv_filter_one;
    RecyclerView rv_filter_three;
    private View mViewFilter;

    /**
     * Inflates a filter panel with a one-column list and a three-column grid. Tapping the panel
     * background hides both lists.
     */
    private void initFilterView() {
        mViewFilter = LayoutInflater.from(this).inflate(R.layout.c22selected_preferred, null);
        rv_filter_one=mViewFilter.findViewById(R.id.dmDK);
        rv_filter_three=mViewFilter.findViewById(R.id.dctW);
        rv_filter_one.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(this,3));
        mViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//               下拉框影藏的地方
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends the new page to the accumulated list and re-hands the full list, together with the
     * current sort and filter values, to the adapter.
     */
    private void setDataNotify(List<Movies20Bean> movieList, boolean fistLoad) {
        movieTabBeanList.addAll(movieList);
        mVerAdapter.setDatas(movieTabBeanList,videoType,itemType,movieListID,orderby,z_type,pubdate,yearFilter,"",listType,source);
        rvMovieTv.scrollBy(0,1);
        mVerAdapter.notifyDataSetChanged();
        // When fistLoad is true, the list jumps back to the top after the update.
        if (fistLoad)
            rvMovieTv.scrollToPosition(0);

    }
    /**
     * Toggles the topic in MovieDataManager2 using values that setHeaderMessage cached as view
     * tags. It does nothing until a first page has filled the header.
     */
    private void saveTopic(){
        // The counts tag is set only by a page-1 response, so a null tag means no header data has
        // arrived yet.
        if (tv_header_counts.getTag()==null){
            return;
        }
        String cover=(String) iv_topic_cover.getTag();
        // The total is the sum of the three kind counts; for example, 3 movies, 1 other and 2
        // series save a total of 6.
        int total=beanData.movies+beanData.others+beanData.series;
        String desc=(String) tv_header_des.getTag();
        String browser=(String) tv_header_views.getTag();
        MediaListItem tabs=new MediaListItem();
        tabs.movieId=movieListID;
        tabs.title=title;
        tabs.info_type_2=videoType;
        tabs.data_type=itemType;
        tabs.total=total;
        tabs.desc=desc;
        tabs.browser=browser;
        tabs.postUrl=cover;
        tabs.videofrom=4;
        MovieDataManager2.getInstance().saveMedia(tabs,true,false);
        // The label, icon and report code follow a fresh membership check after the save, rather
        // than an assumed result: code 7 is reported when the topic is now in the list and 8 when
        // it is not.
        if (MovieDataManager2.getInstance().isInMediaList(movieListID)){
            EventReporter.reportRecordMixed(source,movieListID,7,"","","4",listType,2);
            tv_collected.setText(StringResources.getInstance().getString(237));
            iv_top_collected.setMyImageDrawable(300);
            // Records that a topic has been collected and broadcasts the change so other screens
            // can refresh their collection views.
            PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.KEY_TOPIC_COLLECTED, true);
            EventBus.getInstance().post(PrefKeys.TOPIC_COLLECTION_CHANGED);
        }else {
            EventReporter.reportRecordMixed(source,movieListID,8,"","","4",listType,2);
            tv_collected.setText(StringResources.getInstance().getString(410));
            if (io.github.leonhover.theme.d.l() == 0){
                iv_top_collected.setMyImageDrawable(278);
            }else {
                iv_top_collected.setMyImageDrawable(273);
            }
        }
    }

    /**
     * Fills the header from the response, but only for page 1, so later pages do not overwrite it.
     * The raw cover, total, views and description are kept as tags for saveTopic.
     */
    private void setHeaderMessage(TopicDetailResponse.DataBean dataBean) {
        if (mPage==1){
            iv_topic_cover.setTag(dataBean.cover4);
            tv_header_counts.setTag(dataBean.getTotal());
            tv_header_views.setTag(dataBean.getBrowser());
            tv_header_des.setTag(dataBean.getDesc());
            ImageLoader.loadUrlAsBitmapOptional(this, iv_topic_cover, dataBean.cover4, R.drawable.d14logout_credential);
            tv_header_title.setText(title);
            // The description is hidden when it is empty and shown otherwise, so it toggles
            // correctly if a later page-1 response changes it.
            if (TextUtils.isEmpty(dataBean.getDesc())) {
                tv_header_des.setVisibility(View.GONE);
            } else tv_header_des.setVisibility(View.VISIBLE);
            tv_header_des.setText(dataBean.getDesc());
            tv_header_counts.setText(dataBean.getTotal() + " " + StringResources.getInstance().getString(124));
            tv_header_views.setText(TextFormatter.format(StringResources.getInstance().getString(338), dataBean.getBrowser()));
            // Each kind chip is made visible only when its count is above zero; this method never
            // hides it again.
            if (dataBean.movies>0){
                tv_type1.setVisibility(View.VISIBLE);
                tv_type1.setText(dataBean.movies+" "+StringResources.getInstance().getString(740));
            }
            if (dataBean.series>0){
                tv_type2.setVisibility(View.VISIBLE);
                tv_type2.setText(dataBean.series+ StringResources.decode(new byte[] { }, new byte[] { }));
            }

            if (dataBean.others>0){
                tv_type3.setVisibility(View.VISIBLE);
                tv_type3.setText(dataBean.others+ " "+StringResources.getInstance().getString(1046));
            }

        }

    }

    /**
     * Requests one page for the topic using the current sort key and page size. Failure shows
     * retry and rolls back the page; success updates the header and the list.
     */
    private void getPremTopicData(boolean isLoadMore){
        ApiService.submitRating(movieListID, z_type,mPage, mPageSize,new StatusListener() {
            @Override
            public void onCodeReceived(int type, String message) {
                // In the failure path both refresh indicators are stopped, because the request may
                // have come from either one.
                finishRefresh();
                finishLoadMore();
                lyProgress.setVisibility(View.GONE);
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
                // For example, if load-more raised mPage to 3 and the request fails, it returns to
                // 2. Page 1 is never lowered.
                if (mPage > 1)
                    mPage--;
            }

            @Override
            public void onMessageReceived(int type, String message) {
                finishRefresh();
                finishLoadMore();
                // The list is cleared only on success, so a failed page-1 reload keeps the items
                // already shown.
                if (mPage == 1) {
                    movieTabBeanList.clear();
                }
                lyProgress.setVisibility(View.GONE);
                TopicDetailResponse li = JsonUtils.fromJson2(message, TopicDetailResponse.class);
                // A response that cannot be parsed, or that has no data, hides the list and shows
                // retry.
                if (li != null&&li.getData()!=null) {
                    rvMovieTv.setVisibility(View.VISIBLE);
                    beanData=li.getData();
                    setHeaderMessage(li.getData());
                    setSelectData(li.getData().getAlist_filter());
                    List<Movies20Bean> movieList = li.getData().getAinfo();
                    // An empty page appends nothing but still rebinds the adapter, so a cleared
                    // page-1 result shows an empty list.
                    if (movieList != null && movieList.size() > 0){
                        setDataNotify(movieList,isLoadMore);
                    } else {
                        mVerAdapter.setDatas(movieTabBeanList,videoType,itemType,movieListID,orderby,z_type,pubdate,yearFilter,"",listType,source);
                        mVerAdapter.notifyDataSetChanged();
                    }
                }else {
                    rvMovieTv.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                }

            }
        });
    }
    private void setSelectData(MovieOrTvScreenResponse.MovieOrTVScreenBean2 movieOrTVScreenBean2){
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f11first_mode;
    }

    @Override
    protected void setViewText() {
        iv_top_share.setMyImageDrawable(295);
        iv_search.setMyImageDrawable(311);
        tv_date_type1.setText(StringResources.getInstance().getString(1334));
        tv_date_type2.setText(StringResources.getInstance().getString(740));
        tv_date_type3.setText(StringResources.getInstance().getString(1335));
        tv_date_type4.setText(StringResources.getInstance().getString(1336));
        tv_date_type5.setText(StringResources.getInstance().getString(1337));

    }

    @Override
    protected void onThemeChangeType() {

    }


    /**
     * The banner is requested again on every resume, with adContainer as its host.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //显示横幅广告
        BannerAdManager.getInstance().showBanner(adContainer,this);
    }

    /**
     * Removing the banner views and dropping the container reference releases the ad views along
     * with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //横幅释放销毁
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
    }

    @Override
    protected String pageName() {
        return null;
    }

}
