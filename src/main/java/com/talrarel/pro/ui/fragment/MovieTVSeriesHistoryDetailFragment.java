package com.talrarel.pro.ui.fragment;

import com.talrarel.pro.data.bean.DownloadItem2;

/**
 * The TV series of the play history, shown and edited like the movies.
 */
public class MovieTVSeriesHistoryDetailFragment extends MovieHistoryDetailFragment {

    @Override
    protected boolean accepts(DownloadItem2 record) {
        return record.videofrom == 2;
    }
}
