/*
 * Turns Firebase data messages into local reminder notifications by comparing the pushed payload
 * with the app's stored recommendations, favorites and download records. onMessageReceived reads a
 * flag from the message data and passes the message to one of four handlers. Each handler does its
 * lookups inside an RxJava Observable on the io scheduler and shows the resulting PushNoticeBean
 * through NotificationHelper on the Android main thread. The handlers keep no fields; they read
 * the singleton data managers, and handleDownloadPlay also keeps one preference across messages.
 * Several checks ignore records saved more than three weeks ago.
 */
package com.talrarel.pro.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.EpisodeItem;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.MovieSummary;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.data.bean.PushNoticeBean;
import com.talrarel.pro.data.bean.EpisodeUpdate;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.receiver.ReceiverKeys;
import com.talrarel.pro.ui.notifications.NotificationHelper;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.BeanConvertUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PushMessagingService extends FirebaseMessagingService {

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void p(String s) {
        super.p(s);
    }

    @Override
    public void q(String s) {
        super.q(s);
    }

    /**
     * Dispatches on the flag value "9", "10", "11" or "12"; any other value, including a missing
     * key that yields null, is ignored. Each handler only builds and subscribes an Observable, so
     * this returns before the database work finishes. Exceptions thrown while dispatching are
     * swallowed.
     */
    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        try {
            // The data key is built by StringResources.decode at call time.
            String flag = remoteMessage.getData().get(StringResources.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.equals(flag, "9")) {
                //开始播放下载的视频(下载完毕)，需要判断最新下载的视频的进度与视频总时长的比率
                handleDownloadPlay(remoteMessage);
            } else if (TextUtils.equals(flag, "10")) {//推荐，历史记录的视频是否有更新
                handleHistoryUpdates(flag, remoteMessage);
            } else if (TextUtils.equals(flag, "11")) {
                //收藏的视频是否有更新
                handleFavoriteEpisodes(remoteMessage);
            } else if (TextUtils.equals(flag, "12")) {
                handleDubbed(remoteMessage);
            }
        } catch (Exception e) {

        }
    }
    //12.推荐里面未下载的配音视频的提醒
    public static void handleDubbed(final RemoteMessage remoteMessage){
        // Finds the first recommended movie that has no download record and is marked dub "1", and
        // shows one notification for it.
        Observable.create(new Observable.OnSubscribe<PushNoticeBean>() {
            @Override
            public void call(Subscriber<? super PushNoticeBean> subscriber) {
                PushNoticeBean pushNoticeBean=null;
                try {
                     ArrayList<MovieSummary> recommendList=MovieDataManager.getInstance().getMovies();//推荐里面的视频
                     ArrayList<DownloadItem2> downloadItem2s=BeanConvertUtils.toDownloadItems(MovieDataManager.getInstance().getDownloadRecords());//下载好了的
                     // Returning here skips onNext, so the Action1 below never runs and nothing is
                     // shown when either list is null or empty.
                     if(recommendList==null||recommendList.size()<1||downloadItem2s==null||downloadItem2s.size()<1){
                        return;
                    }
                    BeanConvertUtils.sort(downloadItem2s);
                    boolean isMatch=false;
                    // isMatch is reset for each recommended movie, and the inner loop scans every
                    // download even after a hit, so a movie counts as downloaded if any record has
                    // the same movieId.
                    for (MovieSummary d:recommendList) {
                        String id=d.id;
                        isMatch=false;
                        for(DownloadItem2 downloadItem2: downloadItem2s){
                            if(TextUtils.equals(id,downloadItem2.movieId)){
                                isMatch=true;
                            }
                        }
                        if(!isMatch){
                            // Only an unmatched, dubbed movie is used; the break below stops at
                            // the first one, so at most one bean is built.
                            if(TextUtils.equals(d.dub,"1")){
                                Map<String, String> param = remoteMessage.getData();
                                pushNoticeBean=new PushNoticeBean();
                                pushNoticeBean.setCtype("4");
                                pushNoticeBean.setFrom("1");
                                pushNoticeBean.setFb_Id(d.id);
                                pushNoticeBean.setTTname(d.title);
                                pushNoticeBean.setUrl(d.cover);
                                pushNoticeBean.setMid(d.id);
                                pushNoticeBean.setFlag(ReceiverKeys.keyUpperV);
                                pushNoticeBean.setTitle(param.get(StringResources.decode(new byte[]{}, new byte[]{})));

                                break;
                            }
                        }
                    }

                } catch (Exception e) {
                }
                // Emits null when nothing matched or an exception was caught, which the
                // main-thread action checks before notifying.
                subscriber.onNext(pushNoticeBean);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PushNoticeBean>() {
            @Override
            public void call(PushNoticeBean recommendList) {
                if(recommendList!=null){
                    NotificationHelper notifier=NotificationHelper.getInstance(App.getContext());
                    notifier.showFbNotification(recommendList);
                }
            }
        });
    }


    //11.收藏的视频是否有更新。
    private void handleFavoriteEpisodes(final RemoteMessage remoteMessage){
        // Collects new-episode notices for favorites and downloads saved in the last three weeks,
        // merges them by episode id and shows one combined notification.
        Observable.create(new Observable.OnSubscribe<Map<String, PushNoticeBean>>() {
            @Override
            public void call(Subscriber<? super Map<String, PushNoticeBean>> subscriber) {
                Map<String, PushNoticeBean> pushNoticeBeans=new HashMap<>();
                try {
                    long anchor=System.currentTimeMillis();
                    // 21*24*60*60*1000 = 1,814,400,000 ms, which still fits in an int, so the
                    // cutoff is exactly three weeks before now.
                    long dadElf=anchor-21*24*60*60*1000;//3周以内的
                    String mids=remoteMessage.getData().get(StringResources.decode(new byte[]{}, new byte[]{}));//推送的数据
                    // The pushed JSON array lists candidate episodes; each item carries the movie
                    // id plus eps_key, eps_id and eps_state used below.
                    List<EpisodeItem> idsList= JSON.parseArray(mids,EpisodeItem.class);//所有可能更新的id列表
                    ArrayList<FavoriteMovie> favoriteMovies=MovieDataManager2.getInstance().getFavorites();//所有收藏
                    if(favoriteMovies!=null&&favoriteMovies.size()>0){
                        BeanConvertUtils.sort(favoriteMovies);
                        // Every pushed episode is compared with every favorite, so the cost grows
                        // as episodes times favorites.
                        for(EpisodeItem e:idsList){
                            for(FavoriteMovie f:favoriteMovies){
                                if(f.savedate.getTime()>dadElf){//三周以内的,否则就不提醒
                                    // The favorite's movieId is passed through resolveMovieId
                                    // before comparing, whereas the download loop below compares
                                    // movieId directly.
                                    String id=MovieDataManager.getInstance().resolveMovieId(f.movieId);//收藏得id
                                    if(TextUtils.equals(id,e.id)){//一样的id
                                        PushNoticeBean pushNoticeBean =new PushNoticeBean();
                                        pushNoticeBean.setCtype("100");
                                        pushNoticeBean.setFrom("3");
                                        pushNoticeBean.setFb_Id(id);
                                        pushNoticeBean.setTTname(f.getTitle());
                                        pushNoticeBean.setUrl(f.postUrl);
                                        pushNoticeBean.setMid(id);
                                        pushNoticeBean.setFlag(ReceiverKeys.keyUpperV);
                                        pushNoticeBean.setTTeps(e.eps_key);
                                        pushNoticeBean.setEid(e.eps_id);//集数唯一
                                        pushNoticeBean.setEps_num(e.eps_state);
                                        pushNoticeBean.setTTid(e.eps_id);
                                        pushNoticeBean.setTitle(remoteMessage.getData().get(StringResources.decode(new byte[]{}, new byte[]{})));
                                        // Keyed by episode id, so the same episode reported for
                                        // several favorites ends up as one entry.
                                        pushNoticeBeans.put(pushNoticeBean.getEid(),pushNoticeBean);
                                    }
                                }
                            }
                        }
                    }
                    // Downloads are checked after favorites, so for an episode id present in both
                    // the download bean replaces the favorite bean.
                    ArrayList<DownloadItem2> downloadItem2s=BeanConvertUtils.toDownloadItems(MovieDataManager.getInstance().getDownloadRecords());//全部下载视频
                    if(downloadItem2s!=null&&downloadItem2s.size()>0){//下载视频总数大于0
                        BeanConvertUtils.sort(downloadItem2s);
                        for(EpisodeItem e:idsList){
                            for(DownloadItem2 f:downloadItem2s){
                                // Both the three-week cutoff and an exact movieId match are
                                // required.
                                if(f.savedate.getTime()>dadElf&&TextUtils.equals(f.movieId,e.id)){//最近3周以内的,否则就不提醒
                                        PushNoticeBean pushNoticeBean =new PushNoticeBean();
                                        pushNoticeBean.setCtype("100");
                                        pushNoticeBean.setFrom("3");
                                        pushNoticeBean.setFb_Id(f.movieId);
                                        pushNoticeBean.setTTname(f.getTitle());
                                        pushNoticeBean.setUrl(f.postUrl);
                                        pushNoticeBean.setMid(f.movieId);
                                        pushNoticeBean.setFlag(ReceiverKeys.keyUpperV);
                                        pushNoticeBean.setTTeps(e.eps_key);
                                        pushNoticeBean.setEid(e.eps_id);//集数唯一ID
                                        pushNoticeBean.setEps_num(e.eps_state);
                                        pushNoticeBean.setTTid(e.eps_id);
                                        pushNoticeBean.setTitle(remoteMessage.getData().get(StringResources.decode(new byte[]{}, new byte[]{})));
                                        pushNoticeBeans.put(pushNoticeBean.getEid(),pushNoticeBean);
                                }
                            }
                        }
                    }
                }catch (Exception e){

                }
                // The map is emitted even after a caught exception, carrying whatever entries were
                // added before the failure.
                subscriber.onNext(pushNoticeBeans);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Map<String, PushNoticeBean>>() {
            @Override
            public void call(Map<String, PushNoticeBean> realNotice) {
                // Joins every entry as quoted title, the decoded label and the episode key, each
                // followed by a comma; with titles A and B and keys 3 and 4 this gives 'A'
                // <label>3,'B' <label>4, and the substring call cuts the trailing comma.
                if(realNotice.size()>0){
                    Set<String> keys=realNotice.keySet();
                    String list="";
                    for (String k:keys) {
                        PushNoticeBean notice=realNotice.get(k);
                        list=list+"'"+notice.getTTname()+"' "+StringResources.decode(new byte[]{}, new byte[]{})+notice.getTTeps()+",";
                    }
                    list=list.substring(0,list.lastIndexOf(","));
                    // The bean shown is whichever key the HashMap iterates first, so which movie
                    // supplies the other fields is not fixed; only its title is replaced by the
                    // joined list.
                    Iterator ite=keys.iterator();
                    if(ite.hasNext()){
                        PushNoticeBean d=realNotice.get(ite.next());
                        d.setTTname(list);
                    NotificationHelper notifier=NotificationHelper.getInstance(App.getContext());
                    notifier.showEidNotification(d);
                    }
                }
            }
        });


    }


    //9.最新下载的视频播放不足90%的提醒
    public static void handleDownloadPlay(final RemoteMessage remoteMessage){
        // Reminds about the download the sort puts first when less than 90% of it has been played,
        // at most on every other push for the same movie.
        Observable.create(new Observable.OnSubscribe<PushNoticeBean>() {
            @Override
            public void call(Subscriber<? super PushNoticeBean> subscriber) {
                PushNoticeBean pushNoticeBean=null;
                try {
                ArrayList<DownloadItem2> downloadItem2s=new ArrayList<>();//所有总的下载视频
                ArrayList<DownloadItem2> realDownloadItems=BeanConvertUtils.toDownloadItems(MovieDataManager.getInstance().getDownloadRecords());
                if(realDownloadItems!=null&&realDownloadItems.size()>0){
                    downloadItem2s.addAll(realDownloadItems);
                }
                if(downloadItem2s.size()>0){
                BeanConvertUtils.sort(downloadItem2s);
                DownloadItem2 downloadItem2=downloadItem2s.get(0);
                // The float cast happens before division, so 450/600 gives 0.75 and triggers the
                // reminder; a zero total gives Infinity or NaN, both failing the b<0.9 test.
                float b=(float)downloadItem2.playProgress/downloadItem2.totalPlayProgress;
                if(b<0.9){//第一个播放不足90%,并且没有提醒过的
                  // The preference holds the last movieId reminded about; if the head download is
                  // the same movie, the else branch clears it instead, so the next push for that
                  // movie reminds again.
                  if(!TextUtils.equals(PreferenceUtils.getString2(App.getContext(), PrefKeys.lastDownloadNotice,""),downloadItem2s.get(0).movieId)){
                      Map<String,String> data=remoteMessage.getData();
                      // The id is stored before the bean is built, so an exception while building
                      // still marks the movie as reminded.
                      PreferenceUtils.putString2(App.getContext(),PrefKeys.lastDownloadNotice,downloadItem2s.get(0).movieId);
                      pushNoticeBean=new PushNoticeBean();
                      pushNoticeBean.setCtype("4");
                      pushNoticeBean.setFrom("4");
                      pushNoticeBean.setFb_Id(downloadItem2.movieId);
                      pushNoticeBean.setTTname(downloadItem2.getTitle());
                      pushNoticeBean.setUrl(downloadItem2.postUrl);
                      pushNoticeBean.setMid(downloadItem2.movieId);
                      pushNoticeBean.setFlag(ReceiverKeys.keyUpperV);
                      pushNoticeBean.setTTeps(downloadItem2.eName);
                      // Eid here receives the episode count field, not an episode id.
                      pushNoticeBean.setEid(downloadItem2.eps_cnts);//集数
                      pushNoticeBean.setTitle(data.get(StringResources.decode(new byte[]{}, new byte[]{})));
                  }else{
                      //已经提醒过的,清除记录
                      PreferenceUtils.putString2(App.getContext(),PrefKeys.lastDownloadNotice,"");
                  }
                }
                }
                }catch (Exception e){

                }
                // Emits null when no reminder is due, which the action below skips.
                subscriber.onNext(pushNoticeBean);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PushNoticeBean>() {
            @Override
            public void call(PushNoticeBean pushNoticeBeans) {
                if(pushNoticeBeans!=null){
                    NotificationHelper notifier=NotificationHelper.getInstance(App.getContext());
                    notifier.showFbNotification(pushNoticeBeans);
                }
            }
        });


    }

    //10.收藏，下载里面，更新和历史数据的比对
    public static void handleHistoryUpdates(final String type, final RemoteMessage remoteMessage){
        // Builds candidate notices from favorites and recent downloads keyed by movie id, keeps
        // only those named in the pushed update list, and shows one text notification listing
        // them.
        Observable.create(new Observable.OnSubscribe<List<PushNoticeBean>>() {
            @Override
            public void call(Subscriber<? super List<PushNoticeBean>> subscriber) {
                // A failed parse leaves episodeUpdates null, which later produces an empty list
                // and no notification.
                List<EpisodeUpdate> episodeUpdates=null;
                try {
                    String mids = remoteMessage.getData().get(StringResources.decode(new byte[]{}, new byte[]{}));
                    episodeUpdates = JSON.parseArray(mids, EpisodeUpdate.class);
                }catch (Exception e){

                }
                 List<PushNoticeBean> realNotice=new ArrayList<>();
                 Map<String,PushNoticeBean> notices=new HashMap<>();
                // Favorites are taken regardless of age and keyed by their resolved id.
                ArrayList<FavoriteMovie> favoriteMovies=MovieDataManager2.getInstance().getFavorites();
                if (favoriteMovies!=null){
                    for (FavoriteMovie f:favoriteMovies){
                        // The check runs before each insert, so a loop adds at most one entry
                        // after the map passes 200 and the map tops out at 201 distinct ids.
                        if(notices.size()>200){
                            break;
                        }
                        String id=MovieDataManager.getInstance().resolveMovieId(f.movieId);
                        PushNoticeBean pushNoticeBean =new PushNoticeBean();
                        pushNoticeBean.setCtype("5");
                        pushNoticeBean.setFrom("2");
                        pushNoticeBean.setFb_Id(id);
                        pushNoticeBean.setTTname(f.getTitle());
                        pushNoticeBean.setUrl(f.postUrl);
                        pushNoticeBean.setMid(id);
                        pushNoticeBean.setTTid(f.listId+"");
                        pushNoticeBean.setFlag(ReceiverKeys.keyUpperV);
                        pushNoticeBean.setEid(f.eps_cnts);//集数
                        pushNoticeBean.setTitle(remoteMessage.getData().get(StringResources.decode(new byte[]{}, new byte[]{})));
                        notices.put(id,pushNoticeBean);
                    }
                }

                // Unlike handleDownloadPlay, an empty but non-null result is also copied; the size
                // test below covers both cases.
                ArrayList<DownloadItem2> downloadItem2s = new ArrayList<>();
                ArrayList<DownloadItem2> realDownloadItems = BeanConvertUtils.toDownloadItems(MovieDataManager.getInstance().getDownloadRecords());
                if (realDownloadItems != null) {
                    downloadItem2s.addAll(realDownloadItems);
                }
                if(downloadItem2s.size()>0){
                    BeanConvertUtils.sort(downloadItem2s);
                    for (DownloadItem2 downloadItem2 : downloadItem2s) {
                        if(notices.size()>200){
                            break;
                        }
                        // A bean is created for every download but stored only when the condition
                        // below holds.
                        PushNoticeBean pushNoticeBean = new PushNoticeBean();
                        // A download qualifies when playProgress exceeds 60*1000 = 60,000 and it
                        // was saved less than 1,814,400,000 ms ago; something saved 22 days ago is
                        // skipped.
                        if (downloadItem2.playProgress > 60 * 1000 && ((System.currentTimeMillis() - downloadItem2.savedate.getTime()) < (21 * 24 * 60 * 60 * 1000))) {//超过三周的就不要提醒了
                            pushNoticeBean.setCtype("5");
                            pushNoticeBean.setFrom("2");
                            pushNoticeBean.setFb_Id(downloadItem2.movieId);
                            pushNoticeBean.setTTname(downloadItem2.getTitle());
                            pushNoticeBean.setUrl(downloadItem2.postUrl);
                            pushNoticeBean.setMid(downloadItem2.movieId);
                            pushNoticeBean.setTTid(downloadItem2.listId+"");
                            pushNoticeBean.setFlag(ReceiverKeys.keyUpperV);
                            pushNoticeBean.setTTeps(downloadItem2.eps_cnts);
                            pushNoticeBean.setEid(downloadItem2.eps_cnts);//集数
                            pushNoticeBean.setTitle(remoteMessage.getData().get(StringResources.decode(new byte[]{}, new byte[]{})));
                            // A qualifying download replaces a favorite entry with the same movie
                            // id.
                            notices.put(downloadItem2.movieId, pushNoticeBean);
                        }
                    }
                }

                // Only updates whose id has an entry become notices, and realNotice keeps the
                // order of the pushed list.
                if(episodeUpdates!=null&&episodeUpdates.size()>0){
                    for (EpisodeUpdate e:episodeUpdates){
                        PushNoticeBean pushNoticeBean=notices.get(e.getId());
                        if(pushNoticeBean!=null){
                            // The emitted bean comes from getNewData() of the stored one, with its
                            // episode name, TTid and Eid replaced by the update's values.
                            PushNoticeBean pushNoticeBean1=pushNoticeBean.getNewData();
                            pushNoticeBean1.setTTeps(e.getEps());
                            pushNoticeBean1.setTTid(e.getId());
                            pushNoticeBean1.setEid(e.getEid());
                            remoteMessage.getData();
                            realNotice.add(pushNoticeBean1);
                        }
                    }
                }
                subscriber.onNext(realNotice);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<PushNoticeBean>>() {
            @Override
            public void call(List<PushNoticeBean> pushNoticeBeans) {
                // The first notice carries the joined list of every notice's quoted title, decoded
                // label and episode, with the trailing comma removed.
                if(pushNoticeBeans.size()>0){
                    PushNoticeBean pushNoticeBean =pushNoticeBeans.get(0);
                    String list="";
                    for (PushNoticeBean p:pushNoticeBeans) {
                        list=list+"'"+p.getTTname()+"' "+StringResources.decode(new byte[]{}, new byte[]{})+p.getTTeps()+",";
                    }
                    list=list.substring(0,list.lastIndexOf(","));
                    pushNoticeBean.setTTname(list);
                NotificationHelper notifier=NotificationHelper.getInstance(App.getContext());
                // The type passed in is the original flag value, "10" when called from
                // onMessageReceived.
                notifier.showTextNotification(pushNoticeBean,type, pushNoticeBean.getTitle());
                }
            }
        }, new Action1<Throwable>() {
            // Errors from the io-side work, which has no try block after the parse, end here and
            // are dropped, so nothing is shown.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }


}
