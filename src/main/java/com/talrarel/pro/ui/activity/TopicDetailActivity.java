/*
 * Shows the entries of one movie list in a vertical RecyclerView fed by MovieListAdapter3. They
 * are fetched once when the screen opens and again on retry. onCreate reads the list id and title
 * from the "id" and "title" extras, sets up the list and calls loadData. The view fields must
 * already be set by the time super.onCreate returns, because they are used straight after it.
 * loadData shows the progress layout and hides retry; the request callback either refills the
 * shared movies list and hands it to the adapter, or reveals the retry button.
 */
package com.talrarel.pro.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;
import com.talrarel.pro.data.bean.TopicDetailResponse;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.ui.adapter.MovieListAdapter3;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's movies under the bar of its filters (sort, genres, release, country), the variant of
 * the topic page that TopicDetailActivity_ViewBinding binds. It shows the topic's first page of
 * movies; back closes it, retry loads again and search looks inside the topic.
 */
public class TopicDetailActivity extends BaseActivity2 {

    /**
     * Of these views, onCreate, onClick's targets and loadData use only tv_bar_title, rvMovieTv,
     * lyProgress and btnRetry; none of them is assigned in this class.
     */
    AppBarLayout mAppbarLayout;
    RecyclerView rvMovieTv;
    SmartRefreshLayout smartRefreshLayout;
    Button btnRetry;
    LinearLayout lyProgress;
    LinearLayout adContainer;
    FrameLayout fl_header_con;
    TextView tv_bar_title;
    TextView tv_sort, tv_genres, tv_release, tv_country;
    ImageView iv_sort, iv_genres, iv_release, iv_country;
    LinearLayout ll_sort, ll_genres, ll_release, ll_country, ll_filter;
    ImageView iv_back;
    ThemeImageView iv_back_black, iv_search, iv_search_black;
    ThemeImageView iv_top_collected, iv_top_collected_black, iv_top_share, iv_top_share_black;

    /**
     * One list instance, reused across loads: each reply clears and refills it and hands the same
     * instance to the adapter.
     */
    private final List<Movies20Bean> movies = new ArrayList<>();
    private MovieListAdapter3 adapter;
    private String movieListID;

    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movieListID = getIntent().getStringExtra("id");
        tv_bar_title.setText(getIntent().getStringExtra("title"));
        rvMovieTv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data and gets its first entries only from the request
        // callback.
        adapter = new MovieListAdapter3(this, null);
        rvMovieTv.setAdapter(adapter);
        loadData();
    }

    /**
     * Two ids close the screen, one reloads and two open search scoped to this list with
     * SearchActivity.MT_DETAIL_CODE; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deOD:
            case R.id.dfOi:
                finish();
                break;
            case R.id.dEYj:
                loadData();
                break;
            case R.id.dCcm:
            case R.id.dBEE:
                SearchActivity.startActivity(this, -1, movieListID, SearchActivity.MT_DETAIL_CODE);
                break;
        }
    }

    private void loadData() {
        // Progress is shown and retry hidden before every request, so a retry tap starts from the
        // same state as the first load.
        lyProgress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        ApiService.submitRating(movieListID, "2", 1, 30, new StatusListener() {
            @Override
            public void onMessageReceived(int state, String message) {
                lyProgress.setVisibility(View.GONE);
                // A reply that fails to parse, or lacks data or ainfo, still clears movies, so the
                // list shows empty instead of the earlier entries, and the retry button stays
                // hidden.
                TopicDetailResponse response = JsonUtils.fromJson2(message, TopicDetailResponse.class);
                movies.clear();
                if (response != null && response.getData() != null && response.getData().getAinfo() != null) {
                    movies.addAll(response.getData().getAinfo());
                }
                // Data changes reach the screen only through the notifyDataSetChanged call that
                // follows.
                adapter.setDatas(movies, null, null, movieListID, "1", "2", "100", "100", "", "6", null);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCodeReceived(int state, String code) {
                // movies is left untouched here, so entries from an earlier successful load stay
                // visible under the retry button.
                lyProgress.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }
}
