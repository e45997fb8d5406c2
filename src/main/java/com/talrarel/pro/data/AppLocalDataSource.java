/*
 * Keeps two kinds of notice records, NoticeResponse.DataBean and NoticeResponseNew.DataBean, in a
 * LiteOrm database, and saves a downloaded image to a chosen path. Every public operation is
 * wrapped in an RxJava 1 Observable.create, so nothing touches the database or network until
 * someone subscribes, and the work runs on whatever scheduler the subscriber picks. The list-based
 * inserts and updates and the two clear operations re-query the whole table afterwards and emit
 * that, so callers get every stored row rather than only what they passed. The list reads sort by
 * push_time through the two nested comparators, and the image path downloads through Glide and
 * then copies the file out with copyFile.
 */
package com.talrarel.pro.data;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.data.bean.NoticeResponse;
import com.talrarel.pro.util.StringResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;

/**
 * Package-private, so outside this package it is reached through AppRepository, which builds one
 * instance and forwards each call to it unchanged.
 */
class AppLocalDataSource implements AppContract {

    private Context mContext;
    /**
     * Shared by every operation below; all reads and writes of both notice tables go through this
     * one instance.
     */
    private LiteOrm mLiteOrm; //数据库

    public AppLocalDataSource(Context context, LiteOrm liteOrm) {
        mContext = context;
        mLiteOrm = liteOrm;
    }

    /**
     * Copies oldPath to newPath byte for byte, creating the target's parent directories first. If
     * oldPath does not exist nothing is written and nothing is reported, and any exception is
     * printed and not rethrown, so a caller must check the target file itself, as
     * saveImageToLocal2 does.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            // Running total of bytes copied, printed after each chunk: a 2500-byte file typically
            // reads as 1024, 1024 and 452, printing 1024, 2048 and 2500.
            int bytesum = 0;
            int byteread = 0;
            // make sure the directory of the target file exists
            File mPath = new File(newPath).getParentFile();
            // FileOutputStream cannot create missing directories and throws FileNotFoundException
            // if the parent is absent, so the directories are made before the stream is opened.
            if (mPath != null && !mPath.exists()) {
                mPath.mkdirs();
            }
            File oldFile = new File(oldPath);
            if (oldFile.exists()) {
                InputStream is = new FileInputStream(oldPath);
                // Opening the stream truncates any existing file at newPath, so an older copy is
                // replaced, not appended to.
                FileOutputStream fs = new FileOutputStream(newPath + "");
                byte[] buffer = new byte[1024];
                // read returns -1 at end of file; only the first byteread bytes of buffer are
                // valid, so write uses that count, otherwise the last, shorter chunk would carry
                // stale bytes from the one before.
                while ((byteread = is.read(buffer)) != -1) {
                    bytesum += byteread;
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
                fs.close();
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads url through Glide and blocks on get() until the file is available, so this must be
     * subscribed on a background thread. Success is judged only by whether a file exists at path
     * afterwards, since copyFile reports no errors of its own.
     */
    @Override
    public Observable<File> saveImageToLocal2(String url, String path) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {


                try {
                    //保存图片 (Integer.MIN_VALUE keeps the original size)
                    File file = (File) Glide.with(App.getInstance().getApplicationContext())
                            .download(url)
                            .Z0(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    // Copies the image out so it lives at the caller's path rather than inside
                    // Glide's cache directory.
                    copyFile(file.getAbsolutePath(), path);


                    // A missing file here means the copy failed or the cached source was absent.
                    File file2 = new File(path+"");
                    if (file2.exists()) {
                        subscriber.onNext(file2);
                    } else subscriber.onError(new Exception("Save Cover failed"));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

                subscriber.onCompleted();
            }
        });

    }


    /**
     * Inserts each bean with ConflictAlgorithm.Abort, so a bean whose key clashes with a stored
     * row does not write over it, then emits every row now in the table, not just the inserted
     * ones. An empty input list inserts nothing and the emitted list is whatever was already
     * stored.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> insertNotices(final List<NoticeResponse.DataBean> systemBeanList) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> subscriber) {
                try {
                    for (NoticeResponse.DataBean systemBean : systemBeanList) {
                        mLiteOrm.insert(systemBean, ConflictAlgorithm.Abort);
                    }
                    // Read back after the inserts so the result reflects what the database
                    // actually holds.
                    List<NoticeResponse.DataBean> systemBeans = mLiteOrm.query(NoticeResponse.DataBean.class);
                    // A null or empty table after inserting is treated as the failure case.
                    if (systemBeans != null && systemBeans.size() > 0) {
                    } else {
                        subscriber.onError(new Exception("insert notice failed"));
                    }
                    subscriber.onNext(systemBeans);
                    subscriber.onCompleted();
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Same steps as insertNotices, applied to the NoticeResponseNew.DataBean table.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> insertNoticesNew(final List<NoticeResponseNew.DataBean> systemBeanList) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponseNew.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponseNew.DataBean>> subscriber) {
                try {
                    for (NoticeResponseNew.DataBean systemBean : systemBeanList) {
                        mLiteOrm.insert(systemBean, ConflictAlgorithm.Abort);
                    }
                    List<NoticeResponseNew.DataBean> systemBeans = mLiteOrm.query(NoticeResponseNew.DataBean.class);
                    if (systemBeans != null && systemBeans.size() > 0) {
                    } else {
                        subscriber.onError(new Exception(StringResources.decode(new byte[]{}, new byte[]{})));
                    }
                    subscriber.onNext(systemBeans);
                    subscriber.onCompleted();
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Emits the bean only when LiteOrm reports at least one row removed; a count of zero, such as
     * for a bean that was never stored, goes to onError instead.
     */
    @Override
    public Observable<NoticeResponse.DataBean> deleteNotice(final NoticeResponse.DataBean systemBean) {
        return Observable.create(new Observable.OnSubscribe<NoticeResponse.DataBean>() {
            @Override
            public void call(Subscriber<? super NoticeResponse.DataBean> subscriber) {
                if (mLiteOrm.delete(systemBean) > 0) {
                    subscriber.onNext(systemBean);
                } else {
                    subscriber.onError(new Exception("Delete SystemBean  failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same as the single-bean deleteNotice, for the NoticeResponseNew.DataBean table.
     */
    @Override
    public Observable<NoticeResponseNew.DataBean> deleteNoticeNew(final NoticeResponseNew.DataBean systemBean) {
        return Observable.create(new Observable.OnSubscribe<NoticeResponseNew.DataBean>() {
            @Override
            public void call(Subscriber<? super NoticeResponseNew.DataBean> subscriber) {
                if (mLiteOrm.delete(systemBean) > 0) {
                    subscriber.onNext(systemBean);
                } else {
                    subscriber.onError(new Exception(StringResources.decode(new byte[]{}, new byte[]{})));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Marks one notice with unread set to 1 and writes it back, emitting it when at least one row
     * was changed.
     */
    @Override
    public Observable<NoticeResponse.DataBean> updateNotice(final NoticeResponse.DataBean systemBean) {
        return Observable.create(new Observable.OnSubscribe<NoticeResponse.DataBean>() {
            @Override
            public void call(Subscriber<? super NoticeResponse.DataBean> subscriber) {
                // systemBean2 is the same reference as the caller's bean, not a copy, so setUnread
                // changes the caller's object even when the database update matches no row.
                NoticeResponse.DataBean systemBean2 = systemBean;
                systemBean2.setUnread(1);
                // update returns the number of rows changed; zero means no stored row matched this
                // bean.
                if (mLiteOrm.update(systemBean2) > 0) {
                    subscriber.onNext(systemBean2);
                } else {
                    subscriber.onError(new Exception("Update SystemBean failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sets unread and commentReadStatus to 1 on each bean, writes each with
     * ConflictAlgorithm.Replace, then emits the whole table. The per-bean update counts are
     * ignored, so a bean that matches no row does not stop the loop or cause an error.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> updateNoticeNew(final List<NoticeResponseNew.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponseNew.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponseNew.DataBean>> subscriber) {
                for (NoticeResponseNew.DataBean dataBean : systemBean) {
                    dataBean.setUnread(1);
                    dataBean.setCommentReadStatus(1);
                    mLiteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }

                // Re-queried so the emitted list holds all stored rows, including ones the caller
                // did not pass.
                List<NoticeResponseNew.DataBean> noticeResponses = mLiteOrm.query(NoticeResponseNew.DataBean.class);
                if (noticeResponses != null && noticeResponses.size() > 0) {

                } else {
                    subscriber.onError(new Exception(StringResources.decode(new byte[]{}, new byte[]{})));

                }
                subscriber.onNext(noticeResponses);

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Like the list form of updateNoticeNew but sets only commentReadStatus to 1; each bean's
     * unread value is written back as it stands on the bean.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> updateNoticeNew2(final List<NoticeResponseNew.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponseNew.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponseNew.DataBean>> subscriber) {
                for (NoticeResponseNew.DataBean dataBean : systemBean) {
                    dataBean.setCommentReadStatus(1);
                    mLiteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }

                List<NoticeResponseNew.DataBean> noticeResponses = mLiteOrm.query(NoticeResponseNew.DataBean.class);
                if (noticeResponses != null && noticeResponses.size() > 0) {

                } else {
                    subscriber.onError(new Exception(StringResources.decode(new byte[]{}, new byte[]{})));

                }
                subscriber.onNext(noticeResponses);

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sets unread to 1 on each passed bean, writes each with ConflictAlgorithm.Replace, then emits
     * the whole NoticeResponse.DataBean table.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> updateNotices(final List<NoticeResponse.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> subscriber) {
                for (NoticeResponse.DataBean dataBean : systemBean) {
                    dataBean.setUnread(1);
                    mLiteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }

                List<NoticeResponse.DataBean> noticeResponses = mLiteOrm.query(NoticeResponse.DataBean.class);
                if (noticeResponses != null && noticeResponses.size() > 0) {

                } else {
                    subscriber.onError(new Exception("update notices failed"));

                }
                subscriber.onNext(noticeResponses);

                subscriber.onCompleted();
            }
        });

    }

    /**
     * Deletes each passed bean and then only completes: onNext is not called here, so subscribers
     * receive no list, just completion.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> deleteNotice(final List<NoticeResponse.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> subscriber) {
                // A null or empty list skips the loop, so the observable simply completes.
                if (systemBean != null && systemBean.size() > 0) {
                    for (int i = 0; i < systemBean.size(); i++) {
                        mLiteOrm.delete(systemBean.get(i));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same as the list form of deleteNotice, for the NoticeResponseNew.DataBean table.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> deleteNoticeNew(final List<NoticeResponseNew.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponseNew.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponseNew.DataBean>> subscriber) {
                if (systemBean != null && systemBean.size() > 0) {
                    for (int i = 0; i < systemBean.size(); i++) {
                        mLiteOrm.delete(systemBean.get(i));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Resets unread to 0 on every stored notice, the opposite of the value the update methods set,
     * writing rows back one at a time. For a table of three rows this makes three updates and then
     * emits the three-row list from a fresh query.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> clearNoticesUnread() {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> subscriber) {

                // The full table is loaded first because every row is changed, not only ones a
                // caller names.
                List<NoticeResponse.DataBean> noticeResponses = mLiteOrm.query(NoticeResponse.DataBean.class);
                for (NoticeResponse.DataBean dataBean : noticeResponses) {
                    dataBean.setUnread(0);
                    mLiteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }

                // Queried again after the writes so the emitted rows show the stored unread value
                // of 0.
                List<NoticeResponse.DataBean> noticeResponsess = mLiteOrm.query(NoticeResponse.DataBean.class);
                if (noticeResponsess != null && noticeResponsess.size() > 0) {

                } else {
                    subscriber.onError(new Exception("update notices failed"));

                }

                subscriber.onNext(noticeResponsess);

                subscriber.onCompleted();
            }
        });

    }

    /**
     * Same as clearNoticesUnread for the NoticeResponseNew.DataBean table; commentReadStatus is
     * left as it is.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> clearNoticesUnreadNew() {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponseNew.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponseNew.DataBean>> subscriber) {

                List<NoticeResponseNew.DataBean> noticeResponses = mLiteOrm.query(NoticeResponseNew.DataBean.class);
                for (NoticeResponseNew.DataBean dataBean : noticeResponses) {
                    dataBean.setUnread(0);
                    mLiteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }

                List<NoticeResponseNew.DataBean> noticeResponsess = mLiteOrm.query(NoticeResponseNew.DataBean.class);
                if (noticeResponsess != null && noticeResponsess.size() > 0) {

                } else {
                    subscriber.onError(new Exception(StringResources.decode(new byte[]{}, new byte[]{})));

                }

                subscriber.onNext(noticeResponsess);

                subscriber.onCompleted();
            }
        });

    }

    /**
     * Emits all stored notices sorted with NoticeComparator, or a single null item when the table
     * is empty, so subscribers must handle null rather than an empty list.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> noticeList() {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(final Subscriber<? super List<NoticeResponse.DataBean>> subscriber) {
                List<NoticeResponse.DataBean> noticeResponses = mLiteOrm.query(NoticeResponse.DataBean.class);
                if (!noticeResponses.isEmpty()) {
                    // Sorts in place the list LiteOrm returned; nothing in the database is
                    // reordered.
                    Collections.sort(noticeResponses, new NoticeComparator());
                    subscriber.onNext(noticeResponses);

                } else {
                    subscriber.onNext(null);
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same as noticeList for the NoticeResponseNew.DataBean table, sorted with
     * NoticeNewComparator.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> noticeListNew() {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponseNew.DataBean>>() {
            @Override
            public void call(final Subscriber<? super List<NoticeResponseNew.DataBean>> subscriber) {
                List<NoticeResponseNew.DataBean> noticeResponses = mLiteOrm.query(NoticeResponseNew.DataBean.class);
                if (!noticeResponses.isEmpty()) {
                    Collections.sort(noticeResponses, new NoticeNewComparator());
                    subscriber.onNext(noticeResponses);

                } else {
                    subscriber.onNext(null);
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Merges the stored rows with the passed beans in memory and emits them sorted together; the
     * passed beans are not saved. With stored push_time values 50 and 10 and a passed bean at 30,
     * the emitted order is 50, 30, 10.
     */
    @Override
    public Observable<List<NoticeResponseNew.DataBean>> noticeListNew(final List<NoticeResponseNew.DataBean> systemBeanList) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponseNew.DataBean>>() {
            @Override
            public void call(final Subscriber<? super List<NoticeResponseNew.DataBean>> subscriber) {
                List<NoticeResponseNew.DataBean> noticeResponses = mLiteOrm.query(NoticeResponseNew.DataBean.class);
                if (noticeResponses != null) {
                    // addAll does not remove duplicates, so a bean that is both stored and passed
                    // appears twice in the result.
                    noticeResponses.addAll(systemBeanList);
                }
                if (!noticeResponses.isEmpty()) {
                    Collections.sort(noticeResponses, new NoticeNewComparator());
                    subscriber.onNext(noticeResponses);

                } else {
                    subscriber.onNext(null);
                }

                subscriber.onCompleted();
            }
        });
    }

    // newest push_time first
    class NoticeComparator implements Comparator<NoticeResponse.DataBean> {
        /**
         * Returns -1 when lhs has the larger push_time, so it sorts earlier: 300 against 200 gives
         * -1 and 300 comes first. Equal times return 0, and since Collections.sort is stable such
         * beans keep their query order.
         */
        @Override
        public int compare(NoticeResponse.DataBean lhs, NoticeResponse.DataBean rhs) {
            int lhsTime = lhs.getPush_time();
            int rhsTime = rhs.getPush_time();

            if (lhsTime > rhsTime) {
                return -1;
            } else if (lhsTime == rhsTime) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    // newest push_time first
    class NoticeNewComparator implements Comparator<NoticeResponseNew.DataBean> {
        /**
         * Same ordering as NoticeComparator, applied to NoticeResponseNew.DataBean: larger
         * push_time first, ties kept in query order.
         */
        @Override
        public int compare(NoticeResponseNew.DataBean lhs, NoticeResponseNew.DataBean rhs) {
            int lhsTime = lhs.getPush_time();
            int rhsTime = rhs.getPush_time();

            if (lhsTime > rhsTime) {
                return -1;
            } else if (lhsTime == rhsTime) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Same as updateNotice for a single NoticeResponseNew.DataBean: sets unread to 1 on the
     * caller's own bean, then emits it only if at least one row changed.
     */
    @Override
    public Observable<NoticeResponseNew.DataBean> updateNoticeNew(final NoticeResponseNew.DataBean systemBean) {
        return Observable.create(new Observable.OnSubscribe<NoticeResponseNew.DataBean>() {
            @Override
            public void call(Subscriber<? super NoticeResponseNew.DataBean> subscriber) {
                NoticeResponseNew.DataBean systemBean2 = systemBean;
                systemBean2.setUnread(1);
                if (mLiteOrm.update(systemBean2) > 0) {
                    subscriber.onNext(systemBean2);
                } else {
                    subscriber.onError(new Exception(StringResources.decode(new byte[]{}, new byte[]{})));
                }
                subscriber.onCompleted();
            }
        });
    }


}
