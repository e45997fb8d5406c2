/*
 * Shows the episodes of one TV title season by season. onCreate reads the launch extras, initview
 * wires the episode list and buttons, and loadDetail fetches the title detail through
 * DataSource.zdetail. On success the response is kept in movieTVHomeBean, the last season is
 * selected and its episodes go from eps_dict into the adapter. The season row opens a popup over
 * the same cached response, and picking a season only swaps the adapter data. Tapping an episode
 * opens the player, closes this screen and reports event type 2; a season pick reports event type
 * 1.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.MovieDetailBean;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.ui.adapter.PlayingAdapter;
import com.talrarel.pro.ui.adapter.SeasonAdapter;
import com.talrarel.pro.ui.popwindow.DropDownPopup;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ViewUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ActivityNavigator;

import io.github.leonhover.theme.a;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TvSeasonActivity extends BaseActivity2 implements View.OnClickListener {
    @BindView(R.id.deHH)
    LinearLayout ly_season_select;
    @BindView(R.id.dkpA)
    View ly_all;
    @BindView(R.id.dAfk)
    TextView tv_Season_now;
    @BindView(R.id.diRQ)
    RecyclerView rcyv;
    @BindView(R.id.djBW)
    TextView toolbar_title;
    @BindView(R.id.deOD)
    ImageView iv_back;
    @BindView(R.id.ddKf)
    LinearLayout control_progress_bar;
    @BindView(R.id.dEYj)
    Button btn_retry;

    private int search_type;
    private String mword;
    /**
     * Name of the currently selected season, used as the key into eps_dict and sent to the player
     * and to reports.
     */
    private String movieTVSeasonBean4;
    private String mtitle;
    /**
     * Holds the last successful detail response; read by the season popup and the episode click
     * handler.
     */
    private MovieDetailBean movieHomeBean2;
    private MovieDetailBean2 movieTVHomeBean;
    private String m_id;
    private Context context = this;
    private PlayingAdapter madapter;

    @Override
    protected int getLayoutId() {
        return R.layout.p13publish_update;
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Must run before loadDetail, because the load callback fills madapter.
     */
    private void initview() {
        toolbar_title.setText(mtitle);
        ly_season_select.setOnClickListener(this);
        // Stays hidden until a response with at least one season arrives, so showPop cannot run
        // while movieTVHomeBean is still null.
        ly_season_select.setVisibility(View.GONE);
        ly_all.setVisibility(View.GONE);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rcyv.setLayoutManager(new LinearLayoutManager(context));
        madapter = new PlayingAdapter(context);
        madapter.setOnMoreClick(new PlayingAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(EpisodeBean title, int page) {
                // Passes the selected season name and the tapped episode id to the player.
                ActivityNavigator.startPlayerAndFinish(context, m_id, movieTVSeasonBean4, title.id + "", 4, 2, mtitle, 3, "", "", false);
                finish();
                // finish() only schedules closing, so this report still runs; page is zero-based
                // and is reported one-based, so the first row is sent as 1.
                setPoint(2, movieTVSeasonBean4, (movieTVHomeBean.data.ssn_list).size(), page + 1, madapter.getDatas().size());
            }
        });
        rcyv.setAdapter(madapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }

    /**
     * Shows the progress bar and hides retry; the retry button calls this again after a failure.
     */
    private void loadDetail() {
        control_progress_bar.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);

        DataSource.zdetail(m_id, new ICallback2<MovieDetailBean2>() {
            @Override
            public void onFail(Call<MovieDetailBean2> call, Throwable t) {
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccessful(Call<MovieDetailBean2> call, Response<MovieDetailBean2> response) {
                control_progress_bar.setVisibility(View.GONE);
                // A missing body or data is treated like a network failure and shows retry.
                if (response.body() == null || response.body().data == null) {
                    btn_retry.setVisibility(View.VISIBLE);
                    return;
                }
                movieTVHomeBean = response.body();
                if (movieTVHomeBean.data != null) {
                    // Stores the logout flag carried in the response in UserSession before any
                    // season checks.
                    UserSession.setLogout(movieTVHomeBean.data.logout);
                }
                // An empty season list also ends in the retry state, with the season selector left
                // hidden.
                if (movieTVHomeBean.data == null || movieTVHomeBean.data.ssn_list == null || (movieTVHomeBean.data.ssn_list).size() <= 0) {
                    btn_retry.setVisibility(View.VISIBLE);
                    return;
                }
                ly_season_select.setVisibility(View.VISIBLE);
                List<String> ssn_list = (movieTVHomeBean.data.ssn_list);
                // Show the last season by default
                movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                loadMflxEps(movieTVSeasonBean4, movieTVHomeBean.data.eps_dict);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name; the season name is both the label text and
     * the map key for its episode list.
     */
    private void loadMflxEps(String movieTVSeasonBean4, Map<String, List<EpisodeBean>> eps_dict) {
        tv_Season_now.setText(movieTVSeasonBean4);
        List<EpisodeBean> episodeBeanList = eps_dict.get(movieTVSeasonBean4);

        madapter.setDatas(episodeBeanList);
        madapter.notifyDataSetChanged();
    }

    /**
     * Extras are read before initview because the toolbar title uses mtitle.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_id = getIntent().getStringExtra(StringResources.resolve(new byte[]{}, new byte[]{}));
        mtitle = getIntent().getStringExtra(StringResources.resolve(new byte[]{}, new byte[]{}));
        search_type = getIntent().getIntExtra(StringResources.resolve(new byte[]{}, new byte[]{}), 0);
        mword = getIntent().getStringExtra(StringResources.resolve(new byte[]{}, new byte[]{}));
        initview();
        loadDetail();
    }

    /**
     * Static launcher that packs the id, title, search type and word into the intent extras.
     */
    public static void startMyActivity(Context mthis, String pinpai_id, String item_title, int search_type, String word) {
        Intent intent = new Intent(mthis, TvSeasonActivity.class);
        intent.putExtra(StringResources.resolve(new byte[]{}, new byte[]{}), item_title);
        intent.putExtra(StringResources.resolve(new byte[]{}, new byte[]{}), search_type);
        intent.putExtra(StringResources.resolve(new byte[]{}, new byte[]{}), word);
        intent.putExtra(StringResources.resolve(new byte[]{}, new byte[]{}), pinpai_id);
        mthis.startActivity(intent);
    }


    /**
     * Adds the search word, search type and title id to every report.
     */
    private void setPoint(int eventType, String name, int size, int order_num, int setCount) {
        EventReporter.reportActivityEvent(eventType, name, size, order_num, setCount, mword, search_type, m_id);
    }

    /**
     * Only the season row is registered with this listener, so every click opens the season popup.
     */
    @Override
    public void onClick(View v) {
        showPop(0, ly_season_select);
    }


    /**
     * Builds a new popup on each call; the local adapter shadows the episode adapter field.
     */
    private void showPop(int grivity, View anchor) {
        View popView = LayoutInflater.from(this).inflate(R.layout.z15corrals_enrage, null);
        DropDownPopup dropDownPopup = new DropDownPopup(grivity, popView, anchor);
        PopupWindow popupWindow = dropDownPopup.getPopupWindow();
        ListView lv_zm = popView.findViewById(R.id.dJlB);
        SeasonAdapter madapter = new SeasonAdapter(this);
        lv_zm.setAdapter(madapter);
        // The popup adapter gets the same ssn_list, so a clicked row index i maps directly to
        // ssn_list.get(i).
        madapter.setData(movieTVHomeBean.data.ssn_list);
        lv_zm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                movieTVSeasonBean4 = movieTVHomeBean.data.ssn_list.get(i);
                loadMflxEps(movieTVSeasonBean4, movieTVHomeBean.data.eps_dict);
                popupWindow.dismiss();
                // A season switch reports zero for both the order number and the episode count.
                setPoint(1, movieTVSeasonBean4, (movieTVHomeBean.data.ssn_list).size(), 0, 0);
            }
        });
        // Sizes the list height to its rows.
        ViewUtil.fitListHeight(lv_zm);
    }

    @Override
    protected void configTheme(a aVar) {
        ThemeStore.registerThemeStyles(aVar);
        aVar.u(true);
    }


}
