/*
 * Pairs an int count with the MusicBean it refers to, both as public fields.
 */
package com.talrarel.pro.data.event;

import com.talrarel.pro.data.bean.MusicBean;

public class CommentChangedEvent {
    public int count;
    public MusicBean mBean;

    public CommentChangedEvent(int count, MusicBean mBean) {
        this.count = count;
        this.mBean = mBean;
    }
}
