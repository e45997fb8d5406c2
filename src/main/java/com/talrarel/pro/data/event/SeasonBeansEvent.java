/*
 * Bundles an EpisodeBean list with a season_id string and a boolean status; the list is kept by
 * reference, not copied.
 */
package com.talrarel.pro.data.event;

import com.talrarel.pro.data.bean.EpisodeBean;

import java.util.List;

public class SeasonBeansEvent {
    public List<EpisodeBean> bean;
    public String season_id;
    public boolean status;

    public SeasonBeansEvent(List<EpisodeBean> bean, String season_id, boolean status) {
        this.bean = bean;
        this.season_id = season_id;
        this.status = status;
    }
}
