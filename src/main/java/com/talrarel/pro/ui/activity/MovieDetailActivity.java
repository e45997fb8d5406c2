/*
 * Loads a title's details and shows its episode list. onCreate reads the id extra and calls
 * loadDetail, which shows a progress bar and requests data through DataSource.zdetail. A usable
 * reply stores the body and the last season id, then loadMflxEps and initView mount an
 * EpisodeListFragment in the frame. A failure, or a reply without data or seasons, hides the
 * progress and shows a retry button that reruns loadDetail. The fragment gets its inputs only when
 * it is created, so both fields must be set before initView runs.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.ui.fragment.EpisodeListFragment;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MovieDetailActivity extends BaseActivity2 {

    @BindView(R.id.dJRs)
    FrameLayout fl_eps_info;
    @BindView(R.id.ddKf)
    LinearLayout control_progress_bar;
    @BindView(R.id.dEYj)
    Button btn_retry;

    private String m_id;
    private EpisodeListFragment detailEpisodesDataFragment;

    private MovieDetailBean2 movieTVHomeBean;
    private String movieTVSeasonBean4;

    public static final String VIDEO_MOVIE = "1";
    public static final String VIDEO_TV = "2";
    public static final String Z_MOVIE = "3";

    /**
     * Only the id travels in the intent; everything else on screen comes from the detail request.
     */
    public static void StartMyActivity(Context context, String m_id) {
        Intent mIntent = new Intent(context, MovieDetailActivity.class);
        mIntent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), m_id);
        context.startActivity(mIntent);
    }

    /**
     * Forwards just the context and id, so title, types, source and tab name never reach the
     * intent.
     */
    public static void startMyActivity(Context context, String m_id, String title, String videoType, String itemType, String source, String tabName) {
        StartMyActivity(context, m_id);
    }

    @Override
    protected void configTheme(a themeWrapper) {
        ThemeStore.registerThemeStyles(themeWrapper);
        themeWrapper.u(true);
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_id = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        // The retry listener is wired before the first load, so a failed request can be retried;
        // each tap runs the whole of loadDetail again.
        btn_retry.setOnClickListener((btn) -> loadDetail());
        loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f20slider_concerted;
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Builds a fresh fragment from the current id, body and season; replace() swaps out any
     * earlier one, so retries do not stack fragments. commitAllowingStateLoss lets the commit run
     * even when the reply arrives after the activity's state was saved, but the change may then be
     * lost on restore.
     */
    private void initView() {
        detailEpisodesDataFragment = EpisodeListFragment.newInstance(m_id, movieTVHomeBean, movieTVSeasonBean4, 0);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.dJRs, detailEpisodesDataFragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    private void loadDetail() {
        // Each attempt starts with progress shown and retry hidden, and each callback path hides
        // the progress again.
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
                // Only a body with non-null data is kept; anything else falls through to the retry
                // button below.
                if (response.body() != null && response.body().data != null) {
                    movieTVHomeBean = response.body();
                    if (movieTVHomeBean.data != null) {
                        UserSession.setLogout(movieTVHomeBean.data.logout);
                    }
                    // Takes the last season: with ["a","b","c"] the size is 3 and index 2 gives
                    // "c". A null or empty list leaves the retry button instead of the fragment.
                    if (movieTVHomeBean.data != null && movieTVHomeBean.data.ssn_list != null && movieTVHomeBean.data.ssn_list.size() > 0) {
                        List<String> ssn_list = movieTVHomeBean.data.ssn_list;
                        int position = ssn_list.size();
                        movieTVSeasonBean4 = ssn_list.get(position - 1);
                        loadMflxEps();
                        // Returning here keeps the retry button hidden once the fragment is
                        // mounted.
                        return;
                    }
                }
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadMflxEps() {
        initView();
    }
}
