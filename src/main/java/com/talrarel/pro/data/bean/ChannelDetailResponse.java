/*
 * Holds a channel page reply made of a background cover string, a list of sections and a list of
 * movie entries that reuse the shared Movies20Bean type. Each section has an id, a title and
 * sub-entries of ChartConfigResponse's SubBean type, so both replies share one shape for
 * sub-items. Every field is private and has only a getter.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelDetailResponse implements Serializable {

    private String bgcover;
    private List<ConfBean> conf;
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data;

    public String getBgcover() {
        return bgcover;
    }

    public List<ConfBean> getConf() {
        return conf;
    }

    public ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public static class ConfBean implements Serializable {

        private String id;
        private String title;
        private ArrayList<ChartConfigResponse.ConfBean.SubBean> sub;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<ChartConfigResponse.ConfBean.SubBean> getSub() {
            return sub;
        }
    }
}
