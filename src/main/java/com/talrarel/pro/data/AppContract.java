/*
 * Lists the notice storage operations as rx Observables, so work happens when a caller subscribes
 * and the result comes back as an emitted value. Most operations come twice, once for
 * NoticeResponse.DataBean and once for NoticeResponseNew.DataBean, with matching insert, list,
 * update, delete and clear-unread calls. Several names are overloaded with a single bean or a
 * list, so which one runs depends on the argument type. The interface is package-private, so only
 * types in this package can implement it.
 */
package com.talrarel.pro.data;

import com.talrarel.pro.data.bean.NoticeResponse;
import com.talrarel.pro.data.bean.NoticeResponseNew;

import java.io.File;
import java.util.List;

import rx.Observable;

interface AppContract {

    Observable<List<NoticeResponse.DataBean>> insertNotices(List<NoticeResponse.DataBean> noticeSectionBeans);

    Observable<List<NoticeResponseNew.DataBean>> insertNoticesNew(List<NoticeResponseNew.DataBean> noticeSectionBeans);

    Observable<List<NoticeResponse.DataBean>> noticeList();

    Observable<List<NoticeResponseNew.DataBean>> noticeListNew();

    /**
     * Overload of the no-argument noticeListNew that takes a list of beans as input.
     */
    Observable<List<NoticeResponseNew.DataBean>> noticeListNew(List<NoticeResponseNew.DataBean> noticeSectionBeans);

    Observable<List<NoticeResponse.DataBean>> clearNoticesUnread();

    Observable<List<NoticeResponseNew.DataBean>> clearNoticesUnreadNew();

    Observable<NoticeResponse.DataBean> updateNotice(NoticeResponse.DataBean noticeSectionBean);

    Observable<NoticeResponseNew.DataBean> updateNoticeNew(NoticeResponseNew.DataBean noticeSectionBean);

    Observable<NoticeResponse.DataBean> deleteNotice(NoticeResponse.DataBean noticeSectionBean);

    Observable<NoticeResponseNew.DataBean> deleteNoticeNew(NoticeResponseNew.DataBean noticeSectionBean);

    /**
     * Emits a File for the given URL and file name, not a notice bean.
     */
    Observable<File> saveImageToLocal2(String url, String fileName);

    Observable<List<NoticeResponse.DataBean>> deleteNotice(List<NoticeResponse.DataBean> noticesBeanInfo);

    Observable<List<NoticeResponseNew.DataBean>> updateNoticeNew(List<NoticeResponseNew.DataBean> noticesBeanInfo);

    Observable<List<NoticeResponseNew.DataBean>> updateNoticeNew2(List<NoticeResponseNew.DataBean> noticesBeanInfo);

    Observable<List<NoticeResponseNew.DataBean>> deleteNoticeNew(List<NoticeResponseNew.DataBean> noticesBeanInfo);

    Observable<List<NoticeResponse.DataBean>> updateNotices(List<NoticeResponse.DataBean> noticesBeanInfo);
}
