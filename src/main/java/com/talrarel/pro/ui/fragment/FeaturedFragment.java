/*
 * Builds a tabbed page whose tabs are decided by the server. loadData sends a summary of watch
 * history through ApiService.submitLogin, and a parsed FeaturedResponse yields one child fragment
 * and one tab per flex entry of a known type. Loading starts in onActivityCreated when the
 * forceLoad argument is set, or in lazyLoad once the view exists and no load has started. A failed
 * request replaces the spinner with a retry button that runs loadData again. After the tabs are
 * built, showPlayGuide may show a cover dialog for the first recommended item not yet recorded,
 * and it reports the outcome through EventReporter on every path.
 */
package com.talrarel.pro.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.SearchRecord;
import com.talrarel.pro.data.bean.FeaturedResponse;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.data.event.SwitchEvent;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.activity.SplashActivity;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.ui.adapter.SearchPagerAdapter;
import com.talrarel.pro.ui.dialogs.MovieCoverDialog;
import com.talrarel.pro.ui.dialogs.FlexPickerDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.BeanConvertUtils;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class FeaturedFragment extends BaseFragment {
    @BindView(R.id.dfED)
    TabLayout mTabLayout;
    @BindView(R.id.djQE)
    ViewPager mViewPager;
    @BindView(R.id.defm)
    FrameLayout fl_loading;
    @BindView(R.id.dlds)
    LinearLayout ly_progress;
    @BindView(R.id.dEYj)
    Button btn_retry;
    @BindView(R.id.dAji)
    ThemeImageView iv_bg_pro;
    @BindView(R.id.dFmc)
    ThemeImageView iv_show_all_tab;

    /**
     * Kept so setUserVisibleHint can pass visibility on to the child built for dp_type "3".
     */
    private MovieListFragment2 contentFragment;
    /**
     * Server tab entries. After initTabView they are in the same order as frags and titles, so a
     * pager position indexes all three. The field is null until the first successful load.
     */
    private List<FeaturedResponse.DataBean.FlexBean> flexBeanList;
    private FlexPickerDialog tabSelectDialog;

    /**
     * Pager pages and tab titles, filled side by side by initTabView; index i of each list refers
     * to the same flex entry.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();


    /**
     * Read from the arguments in onActivityCreated; loadData resets it to false.
     */
    private boolean forceLoad;

    /**
     * Id of the selected tab, sent with every show event by pointShowSh. It keeps its start value
     * of 4 until a page is selected.
     */
    private int flag = 4;
    /**
     * Set by loadData so lazyLoad does not start a second load; retry still calls loadData
     * directly.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * Filled by dealWithPageData before initTabView runs, so the featured child receives it when
     * it is created.
     */
    MovieListResponse2 pageConfig;

    /**
     * Server dp_type values matched in initTabView. "6" and "7" have no case there, so entries of
     * those types fall to the default branch and are dropped. "3" and "5" are also the flag values
     * for which dealWithPageData parses pageConfig.
     */
    private static final String ALLMOVIEPAGE = "1";
    private static final String FEATUREFRAGMENTPAGE = "3";
    private static final String COLLECTIONSPAGE = "5";
    private static final String STARTPAGE = "6";

    private static final String TRAILERPAGE = "7";
    private static final String COMMONPAGE = "8";
    private static final String COMMONPAGE_F = "9";
    private static final String COMMONPAGE_C = "10";
    private static final String COMMONPAGE_TV = "11";
    private static final String SCHEDULE = "12";

    /**
     * Both start at 2 and become 1 when pageConfig holds a block of data type "103" or "104"; they
     * are passed to every reportPlayStats call.
     */
    private int like_list=2;
    private int like_mlist=2;

    /**
     * Clears every entry's selection and marks only the one at position. The same list is handed
     * to FlexPickerDialog. position must be a valid index.
     */
    private void dealPageSelect(int position) {
        for (int i = 0; i < flexBeanList.size(); i++) {
            flexBeanList.get(i).setSelect(false);
        }
        flexBeanList.get(position).setSelect(true);
    }

    /**
     * Re-parses the raw response, reads a string nested one object deep, and turns it into
     * pageConfig only when the flag is "3" or "5"; for any other flag pageConfig stays as it was.
     */
    private void dealWithPageData(String data, String flag) {
        JSONObject objectJson = JSON.parseObject(data);
        String pageData = objectJson.getJSONObject(StringResources.getInstance(new byte[]{}, new byte[]{})).getString(StringResources.getInstance(new byte[]{}, new byte[]{}));
        if (TextUtils.equals(flag, FEATUREFRAGMENTPAGE)
                ||TextUtils.equals(flag,COLLECTIONSPAGE)) {
            pageConfig = JsonUtils.fromJson2(pageData, MovieListResponse2.class);
        }
    }

    private void initTabView(List<FeaturedResponse.DataBean.FlexBean> flex) {
        // A null or empty list leaves the pager empty and adds no listener.
        if (flex != null && flex.size() > 0) {
            flexBeanList = flex;
            flexBeanList.get(0).setSelect(true);
            //添加fragment指示器
            for (int i = 0; i < flex.size(); i++) {
                titles.add(flex.get(i).getTitle());
                switch (flex.get(i).getDp_type()) {
                    case ALLMOVIEPAGE:
                        // i == 0 tells each page whether it is the first tab. "zoro_" plus the
                        // title matches the name built by getTabFragmentPageName.
                        frags.add(FilterListFragment.newInstance(i == 0, "zoro_" + flex.get(i).getTitle()));
                        break;

                    case FEATUREFRAGMENTPAGE:
                        contentFragment = MovieListFragment2.newInstance(i == 0, pageConfig, "zoro_" + flex.get(i).getTitle());
                        frags.add(contentFragment);
                        break;

                    case COLLECTIONSPAGE:
                        frags.add(VersionListFragment.newInstance(i == 0, "zoro_" + flex.get(i).getTitle()));
                        break;

                    case COMMONPAGE:
                        frags.add(MovieListFragment.newInstance(flex.get(i).getApi(), i == 0, "zoro_" + flex.get(i).getTitle(), flex.get(i).getParams()));
                        break;

                    // "9" and "11" build the same page type with the entry's params and background
                    // colour. "10" below passes null for both.
                    case COMMONPAGE_F:
                    case COMMONPAGE_TV:
                        frags.add(TabListFragment.newInstance(flex.get(i).getApi(), i == 0, "zoro_" + flex.get(i).getTitle(), flex.get(i).getParams(), flex.get(i).getBgcolor()));
                        break;

                    case COMMONPAGE_C:
                        frags.add(TabListFragment.newInstance(flex.get(i).getApi(), i == 0, "zoro_" + flex.get(i).getTitle(), null, null));
                        break;

                    case SCHEDULE:
                        frags.add(CalendarFragment.newInstance(i == 0, "zoro_" + flex.get(i).getTitle()));
                        break;

                    default:
                        // no page for this type: drop its title and entry so titles, pages and entries stay in step
                        titles.remove(titles.size() - 1);
                        // flex is the same list as flexBeanList, so the dropped entry leaves both
                        // and positions stay aligned with the pages. The decrement makes the loop
                        // revisit the index the next entry shifted into. Example: for types [3, 7,
                        // 8], the "7" at index 1 is removed, i drops to 0 and the loop increments
                        // it back to 1, which now holds the "8".
                        flex.remove(i--);
                        break;
                }

            }

            final SearchPagerAdapter adapter = new SearchPagerAdapter(getChildFragmentManager(), frags, titles);
            //添加Tab选项卡
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            //给ViewPager设置适配器
            mViewPager.setAdapter(adapter);
            //将TabLayout和ViewPager关联起来
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the number of entries keeps every page alive on both sides of the
            // current one, so switching tabs does not rebuild them.
            mViewPager.setOffscreenPageLimit(flex.size());
            //当ViewPager中页面的状态发生改变时调用
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (flexBeanList != null && flexBeanList.size() > 0) {
                        dealPageSelect(position);
                        flag = Integer.parseInt(flexBeanList.get(position).getId());
                    } else {
                        flag = position;
                    }
                    pointShowSh();
                    EventBus.getDefault().post(new SwitchEvent());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    private void initView() {
        // Retry shows the spinner and repeats the whole request.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_retry.setVisibility(View.GONE);
                ly_progress.setVisibility(View.VISIBLE);
                loadData();
            }
        });

        // The picker receives flexBeanList. Choosing a different position moves the pager, and
        // onPageSelected then updates the selection and flag.
        iv_show_all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportFieldPair(getTabFragmentPageName(), SCHEDULE);
                tabSelectDialog = new FlexPickerDialog(getActivity(), flexBeanList, new FlexPickerDialog.OnFlexSelectedListener() {
                    @Override
                    public void onFlexSelected(int position) {
                        tabSelectDialog.dismiss();
                        mViewPager.setCurrentItem(position);
                    }
                });
                tabSelectDialog.show();
            }
        });
    }

    private void loadData() {
        // Marked before the request so a lazyLoad during the request does not start another.
        load = true;
        forceLoad = false;
        fl_loading.setVisibility(View.VISIBLE);
        ly_progress.setVisibility(View.VISIBLE);
        // Captured for the callbacks, which report the elapsed milliseconds as the request cost.
        final long startTime = System.currentTimeMillis();

        //获取历史
        List<DownloadItem2> downloadItems = null;
        downloadItems = BeanConvertUtils.toDownloadItems(MovieDataManager.getInstance().getHistory());
        String  eps ="",hisIds="";
        // Only history items with playProgress above 60000 are sent. eps is the first such
        // movieId, and hisIds joins them with commas. For qualifying ids A, B, C, where C is also
        // the last item in the list, eps is "A" and hisIds becomes "A," then "A,B," then "A,B,C".
        // If the last item in the list does not qualify, a trailing comma remains, as in "A,B,".
        if (downloadItems!=null&&downloadItems.size()>0){
            BeanConvertUtils.sort(downloadItems);
            for (DownloadItem2 item:downloadItems){
                if (item.playProgress > 60000) {
                    if (TextUtils.isEmpty(eps)){
                        eps = item.movieId;
                        hisIds = item.movieId+",";
                    }else {
                        if (TextUtils.equals(item.movieId,downloadItems.get(downloadItems.size()-1).movieId ))
                            hisIds = hisIds + item.movieId;
                        else
                            hisIds = hisIds + item.movieId+",";
                    }
                }
            }
        }

        ApiService.submitLogin(eps,hisIds,new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                long costTime = System.currentTimeMillis() - startTime;
                if (code == -2) {
                    EventReporter.reportRunStatus("2", msg, "zoro_Featured", costTime + "");
                } else {
                    EventReporter.reportRunStatus("4", msg, "zoro_Featured", costTime + "");
                }
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                iv_bg_pro.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMessageReceived(int type, String message) {
                iv_bg_pro.setVisibility(View.GONE);
                long costTime = System.currentTimeMillis() - startTime;
                // dealWithPageData must run before initTabView because the featured child takes
                // pageConfig when it is created, and showPlayGuide also reads pageConfig. A
                // response that fails to parse or has no data is reported as status "3" and offers
                // retry.
                FeaturedResponse responseData = JsonUtils.fromJson2(message, FeaturedResponse.class);
                if (responseData != null && responseData.getData() != null) {
                    fl_loading.setVisibility(View.GONE);
                    dealWithPageData(message, responseData.getData().getFlag());
                    initTabView(responseData.getData().getFlex());
                    showPlayGuide(responseData.getData().getGi_lst(),costTime);
                } else {
                    EventReporter.reportRunStatus("3", "", "zoro_Featured", costTime + "");
                    ly_progress.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * The boolean goes under the same StringResources key that onActivityCreated reads back, so
     * the two calls must stay identical.
     */
    public static FeaturedFragment newInstance(boolean forceLoad) {
        Bundle args = new Bundle();
        args.putBoolean(StringResources.getInstance(new byte[]{}, new byte[]{}), forceLoad);
        FeaturedFragment fragment = new FeaturedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void pointShowSh() {
        EventReporter.reportTypedEvent(1, "show", flag);
    }
    /**
     * Held in a field so the async image callback and the dialog listener can read the chosen
     * item.
     */
    SearchRecord finalBigCardBean;

    /**
     * Milliseconds since SplashActivity.startAPTime, measured when the guide is evaluated.
     */
    private long showApTime;
    private void showPlayGuide(List<SearchRecord> giBean, final long costTime) {
        if (pageConfig!=null&&	pageConfig.getData()!=null&& 	pageConfig.getData().size()>0)  {
            for (MovieListResponse2.DataBeanX data : 	pageConfig.getData()) {
                if (TextUtils.equals(data.getData_type(),"103")){
                    like_list =1;
                }
                if (TextUtils.equals(data.getData_type(),"104")){
                    like_mlist =1;
                }
            }
        }
        showApTime = System.currentTimeMillis()-SplashActivity.startAPTime;
        // On the first evaluation ever, the stored flag is 0. The result is then reported as "2"
        // and the flag set to 1, with no dialog. Later loads go on to pick an item.
        if (PreferenceUtils.getInt2(getContext(), PrefKeys.PLAY_GUIDE_SHOWN, 0) == 0) {
            EventReporter.reportPlayStats("1", "", "zoro_Featured", costTime + "", "2",showApTime,2,like_list,like_mlist);
            PreferenceUtils.putInt2(getContext(), PrefKeys.PLAY_GUIDE_SHOWN, 1);
            return;
        }


        //第二次进入
        if (giBean!=null&&giBean.size()>0) {
            for (SearchRecord bean : giBean) {
                // Uses the same id+eps+eid key that is stored as fid before the dialog shows, so
                // an item already shown is skipped on later loads.
                String id = bean.getId() + bean.getEps() + bean.getEid();
                if (!MovieDataManager2.getInstance().isInSearchRecords(id)) {
                    finalBigCardBean = bean;
                    break; //拿到一条数据即退出
                }
            }
        }
        if (finalBigCardBean!=null) {
            if (TextUtils.isEmpty(finalBigCardBean.getCover())) {
                EventReporter.reportPlayStats("1", "", "zoro_Featured", costTime + "", "2",showApTime,2,like_list,like_mlist);
                return;
            }
                if (getActivity() == null || getActivity().isFinishing()) {
                    EventReporter.reportPlayStats("1", "", "zoro_Featured", costTime + "", "2",showApTime,2,like_list,like_mlist);
                    return;
                }
                ImageLoader.loadBitmapAsync(getActivity(), finalBigCardBean.getCover(), new ImageLoader.BitmapCallback() {
                    @Override
                    public void onSuccess(final Bitmap bitmap) {
                        // No dialog is shown when StorageUtils.isInitialized is true or the
                        // activity is gone; the result is still reported as "2".
                        if (StorageUtils.isInitialized || getActivity() == null || getActivity().isFinishing()) {
                            EventReporter.reportPlayStats("1", "", "zoro_Featured", costTime + "", "2",showApTime,2,like_list,like_mlist);
                            return;
                        }
                        final String id = finalBigCardBean.getId();
                        final String eps = finalBigCardBean.getEps();
                        final String eid = finalBigCardBean.getEid();
                        final String title = finalBigCardBean.getTitle();
                        // The record is saved before the dialog opens, so this item will not be
                        // offered again even if the dialog is dismissed.
                        finalBigCardBean.setFid(finalBigCardBean.getId()+finalBigCardBean.getEps()+finalBigCardBean.getEid());
                        MovieDataManager2.getInstance().saveSearchRecord(finalBigCardBean);

                        MovieCoverDialog dialog = new MovieCoverDialog(getActivity(), bitmap, finalBigCardBean );
                        dialog.setListener(new MovieCoverDialog.Listener() {
                            @Override
                            public void onImageClick() {
                                // Opens the player for the chosen item with fixed source arguments
                                // and finishes the current activity.
                                ActivityNavigator.startPlayerAndFinish(getActivity(), id,eps,eid, 18, 2,"", 5,"","",false);
                            }

                            @Override
                            public void onAddClick() {
                                EventReporter.reportLongEvent(
                                        StringResources.getInstance(new byte[]{}, new byte[]{}), "19",id,title,
                                        "10", "","","",
                                        "","","","","1");
                            }

                        });
                        // Only this path reports "1", meaning the dialog was shown; every other
                        // outcome reports "2".
                        EventReporter.reportPlayStats("1", "", "zoro_Featured", costTime + "", "1",showApTime,2,like_list,like_mlist);
                        dialog.show();
                    }

                    @Override
                    public void onFailure() {
                        EventReporter.reportPlayStats("1", "", "zoro_Featured", costTime + "", "2",showApTime,2,like_list,like_mlist);
                    }
                });
        } else {
            EventReporter.reportPlayStats("1", "", "zoro_Featured", costTime + "", "2",showApTime,2,like_list,like_mlist);
        }
    }

    /**
     * Returns 0 before the view is bound.
     */
    public int getTabFragmentPage(){
        if (mViewPager!=null){
            return mViewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * Returns "" when no tabs exist. Any exception, such as a current item beyond the list, is
     * swallowed and "" is returned.
     */
    public String getTabFragmentPageName(){
        String pageName = "";
        try {
            if (mViewPager!=null && flexBeanList!=null && flexBeanList.size()>0){
                pageName = "zoro_" + flexBeanList.get(mViewPager.getCurrentItem()).getTitle();
            }
        }catch (Exception e){

        }

        return pageName;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.g2admirer_interval;
    }


    @Override
    protected void setViewText() {
        // The background image joins HomeActivity's themed views only when hosted there.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getThemeViewEntities().add(iv_bg_pro);
        }
        iv_show_all_tab.setMyImageDrawable(25);
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view exists and before any load has started. A forced load in
        // onActivityCreated sets load, so this path is skipped afterwards.
        if (viewCreated && !load) {
            initView();
            loadData();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        // Reads the flag stored by newInstance. getArguments must be non-null, so the fragment
        // needs to come from newInstance.
        forceLoad = getArguments().getBoolean(StringResources.getInstance(new byte[]{}, new byte[]{}));
        iv_bg_pro.setVisibility(View.VISIBLE);
        if (forceLoad) {
            initView();
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case acts. It reports a show event, tells the host, which is cast to
        // HomeActivity, to change its search tags, and forwards the hint to the featured child.
        if (isVisibleToUser) {
            pointShowSh();
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).changeSearchTags();
            }
            if (contentFragment != null) {
                contentFragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    /**
     * 启动指定页面
     */
    public void startOpenPage(int number) {
        // Does nothing before the view is bound.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(number);
        }
    }
}
