/*
 * Plain holder of ten public String fields with no methods or defaults; each stays null until
 * something assigns it.
 */
package com.talrarel.pro.data.bean;

public class YoutubePatterns {
    public String list_id_reg;
    public String song_title_ytb;
    public String playlist_init_data;
    public String ytmusic_init_data;
    public String song_ytb_title;
    public String trending_reg;
    public String youtube_mix_simple;
    public String youtube_mix;
    public String youtube_mix_title;
    public String youtube_album_title;

}
