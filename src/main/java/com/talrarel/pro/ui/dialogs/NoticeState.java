package com.talrarel.pro.ui.dialogs;

import com.talrarel.pro.data.bean.ShareConfigResponse.DataBean.GdNstllBean;

/**
 * The install-guide notice last received, kept for the purchase page's notice bar.
 */
public class NoticeState {
    public static GdNstllBean notice;
}
