/*
 * One process-wide entry point for notice storage and image saving. On first use it builds an
 * AppLocalDataSource from the App instance and the LiteOrmHelper database, and each method returns
 * that source's Observable unchanged, so no work starts until a caller subscribes and threading is
 * the subscriber's choice.
 */
package com.talrarel.pro.data;

import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.data.bean.NoticeResponse;
import com.talrarel.pro.data.db.LiteOrmHelper;

import java.io.File;
import java.util.List;

import rx.Observable;

public class AppRepository implements AppContract {

    /**
     * volatile is needed for the locking in getInstance: without it another thread could see a
     * non-null reference to a partly constructed repository.
     */
    private volatile static AppRepository sInstance = null;
    private AppLocalDataSource mLocalDataSource; //本地


    /**
     * Private so getInstance is the only way to get one; the App and LiteOrmHelper instances read
     * here are kept for the life of the repository.
     */
    private AppRepository() {
        mLocalDataSource = new AppLocalDataSource(App.getInstance(),
                LiteOrmHelper.getInstance());

    }

    /**
     * 获取单例（DCL）
     */
    public static AppRepository getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, under the
        // lock, stops two threads that both passed the outer check from each building one.
        if (sInstance == null) {
            synchronized (AppRepository.class) {
                if (sInstance == null) {
                    sInstance = new AppRepository();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Observable<File> saveImageToLocal2(String url, String path) {
        return mLocalDataSource.saveImageToLocal2(url, path);
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> insertNotices(List<NoticeResponse.DataBean> systemBeanList) {
        return mLocalDataSource.insertNotices(systemBeanList);
    }

    @Override
    public Observable<List<NoticeResponseNew.DataBean>> insertNoticesNew(List<NoticeResponseNew.DataBean> systemBeanList) {
        return mLocalDataSource.insertNoticesNew(systemBeanList);
    }

    @Override
    public Observable<NoticeResponse.DataBean> deleteNotice(NoticeResponse.DataBean systemBean) {
        return mLocalDataSource.deleteNotice(systemBean);
    }

    @Override
    public Observable<NoticeResponseNew.DataBean> deleteNoticeNew(NoticeResponseNew.DataBean systemBean) {
        return mLocalDataSource.deleteNoticeNew(systemBean);
    }

    @Override
    public Observable<List<NoticeResponseNew.DataBean>> noticeListNew() {
        return mLocalDataSource.noticeListNew();
    }

    @Override
    public Observable<NoticeResponse.DataBean> updateNotice(NoticeResponse.DataBean systemBean) {
        return mLocalDataSource.updateNotice(systemBean);
    }

    @Override
    public Observable<NoticeResponseNew.DataBean> updateNoticeNew(NoticeResponseNew.DataBean systemBean) {
        return mLocalDataSource.updateNoticeNew(systemBean);
    }

    /**
     * Overload of updateNoticeNew taking a list; it sets both unread and commentReadStatus on each
     * bean and emits the whole table.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> updateNoticeNew(List<NoticeResponseNew.DataBean> systemBean) {
        return mLocalDataSource.updateNoticeNew(systemBean);
    }


    /**
     * Sets only commentReadStatus, unlike the list form of updateNoticeNew above.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> updateNoticeNew2(List<NoticeResponseNew.DataBean> systemBean) {
        return mLocalDataSource.updateNoticeNew2(systemBean);
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> updateNotices(List<NoticeResponse.DataBean> systemBean) {
        return mLocalDataSource.updateNotices(systemBean);
    }

    /**
     * The list overload of deleteNotice completes without emitting any list.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> deleteNotice(List<NoticeResponse.DataBean> systemBean) {
        return mLocalDataSource.deleteNotice(systemBean);
    }

    @Override
    public Observable<List<NoticeResponseNew.DataBean>> deleteNoticeNew(List<NoticeResponseNew.DataBean> systemBean) {
        return mLocalDataSource.deleteNoticeNew(systemBean);
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> clearNoticesUnread() {
        return mLocalDataSource.clearNoticesUnread();
    }

    @Override
    public Observable<List<NoticeResponseNew.DataBean>> clearNoticesUnreadNew() {
        return mLocalDataSource.clearNoticesUnreadNew();
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> noticeList() {
        return mLocalDataSource.noticeList();
    }

    /**
     * Passed beans are merged into the stored list for display only and are not written to the
     * database.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> noticeListNew(List<NoticeResponseNew.DataBean> systemBeanList) {
        return mLocalDataSource.noticeListNew(systemBeanList);
    }

}
