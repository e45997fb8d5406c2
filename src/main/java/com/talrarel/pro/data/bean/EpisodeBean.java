/*
 * One episode entry: an id, a title, a dub string, the eps_num, lock and free values, a view type,
 * an isPlaying flag and an attached DownloadItemBean from the model package.
 */
package com.talrarel.pro.data.bean;

import com.talrarel.pro.mvc.model.DownloadItemBean;

import java.io.Serializable;

public class EpisodeBean implements Serializable {

    public int id;
    public String title;
    public String dub;
    public int eps_num;
    public int lock;
    public long free;
    public int viewType;
    public boolean isPlaying;
    public DownloadItemBean itemBean;
}
