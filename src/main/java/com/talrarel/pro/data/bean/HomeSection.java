/*
 * One section: an int type and six public lists, each of a different item type taken from other
 * beans, such as downloads, search results and history.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomeSection implements Serializable {

    public int type;
    public List<DownloadItem> dlData;
    public List<ShowPage.ShowItem> MData;
    public List<MovieHomeBean.MovieHomeBean2> dataList;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> featureData;
    public List<SearchResultBean.SearchMovieDetailBean2> SearchData;
    public List<HistoryData.HistoryItem> historyData;
}
