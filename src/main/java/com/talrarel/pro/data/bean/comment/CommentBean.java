/*
 * Holds one comment as mapped from its source data: plain string fields, a list of nested replies
 * of the same type, and a StatusType kept for ExpandableStatusFix. The public mtype, data_type,
 * zData and epsList fields let the same list also carry rows that are not comments. Accessors only
 * store and return values; nothing is parsed, validated or copied, so null or empty input passes
 * straight through.
 */
package com.talrarel.pro.data.bean.comment;

import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.view.myexp.ExpandableStatusFix;
import com.talrarel.pro.view.myexp.StatusType;

import java.util.List;

public class CommentBean implements ExpandableStatusFix{

    private String reply_id;
    /**
     * cover and id are public and also have accessors; both ways read and write the same field.
     */
    public String cover;
    public String id;
    /**
     * Every scalar field, likes and liked included, is a String; any numeric or boolean reading is
     * left to callers.
     */
    private String content;
    private String del;
    private String up;
    private String uid;
    private String to_uname;
    private String v_id;
    private String date;
    private String to_uid;
    private String liked;
    private String more;
    private String uname;
    private String likes;
    private String vp;
    private String root_id;
    /**
     * Each reply is another CommentBean, so replies can nest to any depth; the list stays null
     * when none was set.
     */
    private List<CommentBean> reply;
    /**
     * Never assigned inside this class, so it stays null until setStatus is called through the
     * interface.
     */
    private StatusType status;
    /**
     * Row kind when the comment list also carries the episode and section rows of a title;
     * data_type, zData and epsList belong to those rows.
     */
    public int mtype;
    public String data_type;
    public MovieDetailBean2.ExtraSection zData;
    public List<EpisodeBean> epsList;

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTo_uname() {
        return to_uname;
    }

    public void setTo_uname(String to_uname) {
        this.to_uname = to_uname;
    }

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getVp() {
        return vp;
    }

    public void setVp(String vp) {
        this.vp = vp;
    }

    public String getRoot_id() {
        return root_id;
    }

    public void setRoot_id(String root_id) {
        this.root_id = root_id;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean.
     */
    public List<CommentBean> getReply() {
        return reply;
    }

    public void setReply(List<CommentBean> reply) {
        this.reply = reply;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }

    @Override
    public void setStatus(StatusType status) {
        this.status = status;
    }
}
