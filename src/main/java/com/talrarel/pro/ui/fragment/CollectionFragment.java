/*
 * Shows either a three-column grid of favorite movies or a vertical list of media items, depending
 * on the page type passed to newInstance. onActivityCreated reads the page type from the arguments
 * and builds the matching layout manager and adapter. Each onResume then refetches the list from
 * MovieDataManager2 and pushes it into that adapter. The fetch relies on initView having run
 * first, because the adapter it fills is created there.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.AppBaseFragment;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.FavoriteBean;
import com.talrarel.pro.data.bean.MediaListItem;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.adapter.HistoryAdapter5;
import com.talrarel.pro.ui.adapter.SearchResultAdapter3;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends AppBaseFragment {
    /**
     * Only COLLECTION and TOPIC are handled by initView and loadData; with REMINDME the list gets
     * no layout manager, no adapter and no data.
     */
    public final static int COLLECTION = 0;
    public final static int REMINDME = 1;  //预约
    public final static int TOPIC = 2;

    @BindView(R.id.dABm)
    RecyclerView recyclerView;

    private int mPageType;
    /**
     * Replaced with the manager's current favorites on every resume of a COLLECTION page.
     */
    public List<FavoriteMovie> favoriteData;

    private SearchResultAdapter3 collectedAdapter;
    HistoryAdapter5 favoriteAdapter;

    private ArrayList<MediaListItem> topicData;
    public List<FavoriteBean> trailerData;

    /**
     * Puts the page type into the argument bundle, which is where onActivityCreated reads it from.
     */
    public static CollectionFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(StringResources.getText(new byte[]{}, new byte[]{}), pageType);
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t5updates_tracked;
    }

    @Override
    protected void setViewText() {}

    @Override
    protected void lazyLoad() {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before initView, because initView and every later loadData choose their
        // branch from this value.
        mPageType = getArguments().getInt(StringResources.getText(new byte[]{}, new byte[]{}));
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once at creation means changes to favorites or the media list
        // show up whenever the user comes back to this screen.
        loadData();
    }

    private void initView() {
        if (mPageType == COLLECTION) {
            // Three columns: for example, seven favorites fill two full rows and put one item in a
            // third row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            favoriteAdapter = new HistoryAdapter5(getActivity());
            recyclerView.setAdapter(favoriteAdapter);
        }else if (mPageType == TOPIC) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);

            collectedAdapter = new SearchResultAdapter3(getActivity(), StringResources.getText(new byte[]{}, new byte[]{}));
            recyclerView.setAdapter(collectedAdapter);
        }
    }


    /**
     * Picks the fetch that matches the adapter initView created; for any other page type nothing
     * is loaded.
     */
    private void loadData() {
        if (mPageType == COLLECTION) {
            showCData();
        }
        else  if (mPageType == TOPIC) {
            showCollectedData();
        }
    }



    private void showCData() {
        favoriteData = MovieDataManager2.getInstance().getFavorites();
        // getFavorites must return an ArrayList at runtime, or this cast throws
        // ClassCastException.
        favoriteAdapter.setData((ArrayList<FavoriteMovie>) favoriteData);
        // Rebinds every row, because the list may have changed in any way since the last resume.
        favoriteAdapter.notifyDataSetChanged();
    }


    private void showCollectedData() {
        topicData = MovieDataManager2.getInstance().getMediaList();
        collectedAdapter.setDatas(topicData);
        collectedAdapter.notifyDataSetChanged();
    }
}
