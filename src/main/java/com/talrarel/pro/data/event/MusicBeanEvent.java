/*
 * Holds one MusicBean reference, stored exactly as given.
 */
package com.talrarel.pro.data.event;

import com.talrarel.pro.data.bean.MusicBean;

public class MusicBeanEvent {
    public MusicBean bean;

    public MusicBeanEvent(MusicBean bean) {
        this.bean = bean;
    }
}
