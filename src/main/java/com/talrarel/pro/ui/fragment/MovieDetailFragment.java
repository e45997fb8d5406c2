/*
 * Shows one title's detail panel: its title, a single line built from release date, genres, type
 * and episode, the description, a horizontal cast list and a medium rectangle ad with its own
 * close button. The bean arrives as a serializable fragment argument set by newInstance.
 * onActivityCreated reads it back and calls initPopView, which sets up the ad and cast list and
 * then calls initData to fill the text. Cast taps are forwarded to onHeaderClicKListener when one
 * is present.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseLazyFragment;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.CastBean;
import com.talrarel.pro.ui.adapter.CastAdapter;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.AdUtils;
import com.talrarel.pro.util.EventReporter;

public class MovieDetailFragment extends BaseLazyFragment {

    @BindView(R.id.dnzO)
    ThemeImageView iv_close;
    @BindView(R.id.dfGp)
    ProgressBar controlProgress;
    @BindView(R.id.dcly)
    ScrollView scroll_view;
    @BindView(R.id.diRQ)
    RecyclerView rcyv;
    @BindView(R.id.dlZY)
    ThemeImageView iv_stars;
    @BindView(R.id.dcRc)
    TextView tv_stars_num;
    @BindView(R.id.dfaJ)
    TextView tv_movie_info1;
    @BindView(R.id.dBpM)
    TextView tv_movie_info2;
    @BindView(R.id.dfBQ)
    TextView tv_movie_info3;
    @BindView(R.id.dEzv)
    TextView tv_movie_info4;
    @BindView(R.id.dEZK)
    TextView tv_movie_info5;
    @BindView(R.id.dgtk)
    TextView tv_D_title;
    @BindView(R.id.dJEp)
    RelativeLayout ll_ad_view; //广告布局

    public interface OnDismissClickListener {
        void onClick();
    }

    private OnDismissClickListener onDisMissClickListener;
    private MovieDetailBean2 listMovieTabBean;



    public interface OnHeaderClickListener {
        void onHeaderClick(CastBean.MovieTVSeriesMyflixerDetailBean3 detailBean3);
    }

    /**
     * May be null, in which case cast taps are ignored.
     */
    private OnHeaderClickListener onHeaderClicKListener;


    /**
     * Fills the text views from listMovieTabBean.data, so the bean must already be loaded. info2
     * to info4 are always hidden; info1 and info5 are hidden only when their text is empty.
     */
    private void initData() {

        iv_stars.setVisibility(View.GONE);


        // For example, pub_date "P", genres "G", z_type "T" and ep "E" give "P  G T E", with two
        // spaces after the date; a null field appears as "null" through string concatenation.
        String info1 = listMovieTabBean.data.pub_date + "  " + listMovieTabBean.data.genres+ " " +listMovieTabBean.data.z_type+ " " +listMovieTabBean.data.ep;
        String info5=listMovieTabBean.data.description;

        if (TextUtils.isEmpty(info1)) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        tv_movie_info2.setVisibility(View.GONE);
        tv_movie_info3.setVisibility(View.GONE);
        tv_movie_info4.setVisibility(View.GONE);

        if (TextUtils.isEmpty(info5)) {
            tv_movie_info5.setVisibility(View.GONE);
        }

        tv_movie_info4.setVisibility(View.GONE);
        tv_movie_info1.setText(info1);
        tv_movie_info5.setText(info5);

        tv_D_title.setText(listMovieTabBean.data.title);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();
            }
        });

    }

    private void initPopView() {
        BannerAdManager.getInstance().showMrecWithCallback(ll_ad_view, new BannerAdManager.Callback2() {
            @Override
            public void onComplete() {
                // getActivity returns null once the fragment is detached, and the close button is
                // then not added.
                if (getActivity() != null) {

                    AdUtils.showCloseButton(getActivity(), ll_ad_view, 2, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Remove the ad and report the close
                            try {
                                // Removing the child views clears the ad from its layout; any
                                // exception here or in the report is swallowed, so a close tap
                                // cannot crash the screen.
                                ll_ad_view.removeAllViews();

                                EventReporter.reportIntPairD(2, 7);

                            } catch (Exception e) {

                            }

                        }
                    });
                }
            }
        }, getActivity());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scroll_view.setNestedScrollingEnabled(true);
        }

        // The adapter is what delivers cast taps to the header listener, so the listener is set on
        // it before it is attached to the list.
        mAdapter = new CastAdapter(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyv.setLayoutManager(linearLayoutManager);
        mAdapter.setOnCastClickListener(new CastAdapter.CastClickListener() {
            @Override
            public void onCastClick(CastBean.MovieTVSeriesMyflixerDetailBean3 detailBean3) {
                if (onHeaderClicKListener != null) {
                    onHeaderClicKListener.onHeaderClick(detailBean3);
                }
            }
        });
        rcyv.setAdapter(mAdapter);
        notifyDataSetChanged();
        // initData dereferences listMovieTabBean, so it runs last and only after onActivityCreated
        // has read the argument.
        initData();


    }

    CastAdapter mAdapter;

    public void notifyDataSetChanged() {
    }

    /**
     * Use this factory rather than the constructor: the bean goes into the arguments bundle, which
     * Android keeps when it recreates the fragment. onActivityCreated reads it back with the same
     * decode call as the key.
     */
    public static MovieDetailFragment newInstance(MovieDetailBean2 bean) {
        Bundle bundle = new Bundle();
        MovieDetailFragment myfragment = new MovieDetailFragment();
        bundle.putSerializable(ByteTextUtil.decode(new byte[]{}, new byte[]{}), bean);
        myfragment.setArguments(bundle);
        return myfragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments, listMovieTabBean stays null and initData, reached through
        // initPopView, fails on its first field access.
        if (getArguments() != null) {
            listMovieTabBean = (MovieDetailBean2) getArguments()
                    .getSerializable(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        }
        initPopView();
    }

    @Override
    protected void setViewText() {
        iv_stars.setMyImageDrawable(134);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f8gesture_bourbons;
    }

    /**
     * Nothing is loaded lazily; all content comes from the argument bean in onActivityCreated.
     */
    @Override
    protected void lazyLoad() {

    }
}
