/*
 * loadData rebuilds the grid from MovieDataManager's history: it converts the entries, sorts them,
 * keeps those that accepts allows and clears their marks. Subclasses override accepts to take a
 * different part of the history. The isSelect flag on each record is the selection state, read and
 * written by both GridAdapter and this fragment. setSelect switches the adapter's mode and the
 * bar's visibility. updateSelectAll keeps the select-all label in step after each change.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.data.bean.PlayHistory;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.adapter.GridAdapter;
import com.talrarel.pro.util.BeanConvertUtils;
import com.talrarel.pro.util.LangUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The movies of the play history that the player saves, newest first, in a three-column grid. In
 * select mode a tap marks an item, and the bar below selects all or deletes the marked ones from
 * the history.
 */
public class MovieHistoryDetailFragment extends BaseFragment {

    private GridAdapter adapter;
    private TextView tvSelectAll;
    private TextView tvDelete;
    private boolean selectMode;

    @Override
    protected int getLayoutId() {
        return R.layout.q8unleashed_file;
    }

    /** Tells whether the record belongs on this page. */
    protected boolean accepts(DownloadItem2 record) {
        // Keeps records whose videofrom is not 2; MovieTVSeriesHistoryDetailFragment keeps exactly
        // 2, so the two pages split the history between them.
        return record.videofrom != 2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides two views of the shared layout that this page does not use.
        view.findViewById(R.id.dlds).setVisibility(View.GONE);
        view.findViewById(R.id.dEYj).setVisibility(View.GONE);
        tvSelectAll = view.findViewById(R.id.dGoc);
        tvDelete = view.findViewById(R.id.dBaW);
        tvDelete.setText(LangUtil.getInstance().getText(661));
        RecyclerView list = view.findViewById(R.id.diRQ);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new GridAdapter(getActivity());
        // Every adapter click may change the marks, so the select-all label is recomputed.
        adapter.setClickCallBack(mode -> updateSelectAll());
        list.setAdapter(adapter);
        tvSelectAll.setOnClickListener(v -> {
            // Toggles as a whole: with 3 items and 2 marked, all 3 become marked; with all 3
            // marked, all are cleared.
            boolean all = allSelected();
            for (DownloadItem2 record : adapter.getDatas()) {
                record.isSelect = !all;
            }
            adapter.notifyDataSetChanged();
            updateSelectAll();
        });
        tvDelete.setOnClickListener(v -> {
            List<PlayHistory> selected = new ArrayList<>();
            // Matches marked records to history entries by movieId, because deleteHistory takes
            // PlayHistory entries, not the grid's records.
            for (PlayHistory history : MovieDataManager.getInstance().getHistory()) {
                for (DownloadItem2 record : adapter.getDatas()) {
                    if (record.isSelect && TextUtils.equals(record.movieId, history.movieId)) {
                        selected.add(history);
                    }
                }
            }
            // With nothing marked, neither deletion nor reload happens.
            if (!selected.isEmpty()) {
                MovieDataManager.getInstance().deleteHistory(selected, true);
                // Reloading clears every mark, but select mode stays on.
                loadData();
            }
        });
        // Starts out of select mode before the first load, so the bar is hidden.
        setSelect(false);
        loadData();
    }

    private void loadData() {
        List<DownloadItem2> records = new ArrayList<>();
        List<DownloadItem2> history = BeanConvertUtils.toDownloadItems(MovieDataManager.getInstance().getHistory());
        BeanConvertUtils.sort(history);
        for (DownloadItem2 record : history) {
            if (accepts(record)) {
                // Clears any mark left on a record from an earlier pass before the record is
                // shown.
                record.isSelect = false;
                records.add(record);
            }
        }
        adapter.setDatas(records);
        adapter.notifyDataSetChanged();
        updateSelectAll();
    }

    /** Turns select mode on or off; leaving it unmarks every item. */
    public void setSelect(boolean select) {
        selectMode = select;
        // Before onViewCreated there is no adapter or bar, so only the flag is stored.
        if (adapter == null) {
            return;
        }
        if (!select) {
            for (DownloadItem2 record : adapter.getDatas()) {
                record.isSelect = false;
            }
        }
        adapter.setSelectType(select);
        adapter.notifyDataSetChanged();
        tvSelectAll.setVisibility(select ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(select ? View.VISIBLE : View.GONE);
        updateSelectAll();
    }

    private boolean allSelected() {
        for (DownloadItem2 record : adapter.getDatas()) {
            if (!record.isSelect) {
                return false;
            }
        }
        // An empty list counts as all selected, which updateSelectAll guards against.
        return true;
    }

    private void updateSelectAll() {
        // Text 246 appears only in select mode with a non-empty, fully marked list; in every other
        // case, including an empty list, it is 540.
        tvSelectAll.setText(LangUtil.getInstance().getText(selectMode && allSelected() && !adapter.getDatas().isEmpty() ? 246 : 540));
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void setViewText() {
    }
}
