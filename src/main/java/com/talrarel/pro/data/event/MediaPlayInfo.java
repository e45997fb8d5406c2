/*
 * Serializable holder of playback parameters that callers fill field by field: identifier strings,
 * display titles, paths, int selectors, an episode list, a RadioBean and a PlayList. No accessor
 * derives one value from another, so each getter returns exactly what was set, or Java's default
 * of null, 0 or false. The Context field is transient and drops out when the object is serialized.
 */
package com.talrarel.pro.data.event;

import android.content.Context;

import com.talrarel.pro.data.bean.RadioBean;
import com.talrarel.pro.data.bean.MovieDetailResponse;
import com.talrarel.pro.data.bean.PlayList;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding or
 * removing members changes it and makes earlier serialized instances unreadable. Any non-null
 * field whose type is not Serializable makes writeObject throw NotSerializableException.
 */
public class MediaPlayInfo implements Serializable {
    private String movieId;
    private String mlistId;

    /**
     * TVtitle, title and name are three independent fields; setting one leaves the others
     * untouched.
     */
    private String TVtitle;
    private String name;
    /**
     * Stored by reference; getBeanlist hands back the same list, not a copy.
     */
    private List<MovieDetailResponse.MovieTVSeriesMyflixerDetailEPSBean2> beanlist;

    private String title;
    private String cover;
    private String path;
    private String imgs;
    private int type;
    private String id;
    private String season_id;
    private int page_type;
    /**
     * Not checked against beanlist, so any int, negatives included, is kept as given.
     */
    private int index;
    /**
     * Skipped by serialization, so a deserialized copy returns null from getContext until
     * setContext is called again.
     */
    private transient Context context;
    private boolean isfolder;// 是否存在文件夹
    /**
     * playlistId (long) and playlist_id (String) are separate fields; setting one never updates
     * the other.
     */
    private long playlistId;
    /**
     * source and source1 are stored independently; neither setter affects the other.
     */
    private int source;
    private int source1;
    private boolean isshowDelete;
    private int showType;

    private String watch_id;
    private RadioBean radio;// 广播实体
    private PlayList playList;
    private boolean isShuffed;//是否能随机播放

    private String playlist_id;

    public List<MovieDetailResponse.MovieTVSeriesMyflixerDetailEPSBean2> getBeanlist() {
        return beanlist;
    }

    public void setBeanlist(List<MovieDetailResponse.MovieTVSeriesMyflixerDetailEPSBean2> beanlist) {
        this.beanlist = beanlist;
    }

    public String getTVtitle() {
        return TVtitle;
    }

    public void setTVtitle(String TVtitle) {
        this.TVtitle = TVtitle;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public boolean isShuffed() {
        return isShuffed;
    }

    public void setShuffed(boolean shuffed) {
        isShuffed = shuffed;
    }

    public PlayList getPlayList() {
        return playList;
    }

    public void setPlayList(PlayList playList) {
        this.playList = playList;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public boolean isIsshowDelete() {
        return isshowDelete;
    }

    public void setIsshowDelete(boolean isshowDelete) {
        this.isshowDelete = isshowDelete;
    }

    public RadioBean getRadio() {
        return radio;
    }

    public void setRadio(RadioBean radio) {
        this.radio = radio;
    }

    public String getWatch_id() {
        return watch_id;
    }

    public void setWatch_id(String watch_id) {
        this.watch_id = watch_id;
    }

    public int getSource1() {
        return source1;
    }

    public void setSource1(int source1) {
        this.source1 = source1;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean isIsfolder() {
        return isfolder;
    }

    public void setIsfolder(boolean isfolder) {
        this.isfolder = isfolder;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getMlistId() {
        return mlistId;
    }

    public void setMlistId(String mlistId) {
        this.mlistId = mlistId;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getCover() {
        return cover;
    }

    public String getTtsource() {
        return ttsource;
    }

    public void setTtsource(String ttsource) {
        this.ttsource = ttsource;
    }

    private String ttsource;

    /**
     * Leaves every field at its default; no constructor takes values.
     */
    public MediaPlayInfo() {
    }

    public String gettitle() {
        return title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getimgs() {
        return imgs;
    }

    public void setimgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * getid and setid address the id field, which is separate from movieId, season_id and
     * watch_id.
     */
    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
