/*
 * Carries the data for one home-page entry or section. It holds typed lists for search, history,
 * topics, features, charts, banners, tags and favorites, plus scalar display fields for a single
 * item such as title, cover, rating and links. Its only method is getId, which returns id.
 */
package com.talrarel.pro.data.bean;

import com.talrarel.pro.data.bean.comment.BaseComment;

import java.io.Serializable;
import java.util.List;

public class HomePageData extends BaseComment implements Serializable {
    /**
     * Every list field starts null and stays null unless the code building this object fills it,
     * so readers must check before iterating.
     */
    public List<SearchResultBean.SearchMovieDetailBean2> SearchData;
    public List<SearchCartoonBean.SearceAllSearchMovieDetail> searchCartoonData;

    public List<DownloadItem2> historyData;
    public List<MovieListResponse2.DataBeanX> newTopicData;
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> featureData;
    public List<SearchResultBean.SearchMovieDetailBean2> longFeatureData;
    public List<MovieListResponse2.DataBeanT> featureChartsData;
    public List<MovieListResponse2.DataBeanX.DataBean> bannerData;
    public List<MovieListResponse2.DataBeanS> smallTagsData;
    public List<String> exploreTagData;
    public List<FavoriteMovie> favorData;
    public List<MovieHomeBean.MovieHomeBean2> dataList;

    public int best;

    public String data_type;

    public String secdisplayname;

    public String secname;
    public int type;

    public String subtitle;
    public String m_type_2;
    public String moreflag;
    public String id;
    public String title;
    public String moreTitle;

    public String quality;
    public String ss_eps;

    public String new_flag;

    public String pub_date;

    public String eps_cnts;

    public String cover;
    public String link1;
    public String open_mode;

    public String link2;

    public String sub;

    public String dub;
    public String videoType;

    public String rate;
    public String board;

    public String age;
    public String age_rate;
    public String finished;

    public String ep;
    public int filter_no;

    public int total;
    /**
     * page starts at 1, while the other int fields start at 0.
     */
    public int page=1;

    public int display_type2;
    /**
     * display_type is a String and display_type2 an int; they are separate fields, and neither is
     * derived from the other.
     */
    public String display_type;

    //探索类型
    public int exploreType;
    public int exploreTitleRes;

    public String mlist_id;

    public String getId() {
        return id;
    }
}
