/*
 * Keeps the app's local favorites, collected media lists, history beans, follows, play records,
 * downloads and search entries in a LiteOrm database. When a user is logged in, some changes are
 * also sent to the server through ApiService. Most save methods work as toggles. Each looks the id
 * up in its table, then either prepends the item to the whole table and re-inserts it, or deletes
 * the first matching row. Download methods add or update DownloadItem and DownloadTask rows and
 * announce changes on the EventBus. A fresh download can also trigger a rewarded ad and a
 * premium-upgrade popup whose show count lives in preferences.
 */
package com.talrarel.pro.dservice.mservice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.FavoriteBean;
import com.talrarel.pro.data.bean.SearchRecord;
import com.talrarel.pro.data.bean.MovieBean;
import com.talrarel.pro.data.bean.PlayHistory;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.data.bean.FollowRecord;
import com.talrarel.pro.data.bean.SearchKeyword;
import com.talrarel.pro.data.bean.MediaListItem;
import com.talrarel.pro.data.bean.CollectListResponse;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.ui.activity.PremiumActivity;
import com.talrarel.pro.ui.popwindow.CenteredPopup;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.NetworkUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ContextHandler;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared access point for these tables, normally reached through getInstance. Its only state is
 * the database handle, the context and the cache-level constant; every list itself lives in the
 * database.
 */
public class MovieDataManager2 {
    /**
     * Created lazily by getInstance and then reused by every caller, including the background task
     * in clearAllHistory.
     */
    private static MovieDataManager2 instance;
    private LiteOrm liteOrm;
    private Context context;
    private MovieBean settingsBean;
    public int mode;
    /**
     * Compared with the level passed to initImageCache: a match selects the download cache path,
     * and any other value selects the external cache path.
     */
    private final int defaultLevel;

    /**
     * clearAllHistory calls this once, on the main thread, after the clearing work finishes, or
     * directly if scheduling that work throws.
     */
    public interface OnCompleteListener2 {
        void onComplete();
    }

    /**
     * Takes the app context from ResourceUtil and the shared LiteOrm handle, so creating an
     * instance opens no new database.
     */
    public MovieDataManager2() {
        this.mode =1;

        this.defaultLevel = 1;
        this.context = ResourceUtil.getContext();
        this.liteOrm = LiteOrmHelper.getInstance();
    }

    /**
     * Decides whether to show the upgrade popup, using the PREMIUM_PROMPT_COUNT preference as a
     * counter across calls. If hasPaidFlags is set, nothing happens. If isPaid is false, only the
     * counter is raised. Otherwise the popup appears while the counter is within the limit, and
     * each showing raises the counter by one.
     */
    private void showPremiumPrompt(Context context) {
        // 获取提醒次数
        int showCount = (int) SpCache.getSpValue(context, PrefKeys.PREMIUM_PROMPT_COUNT, 0);

        if (AppState.getInstance().hasPaidFlags()) {
            return;
        } else if (!AppState.getInstance().isPaid()) {
            // 增加次数并保存
            showCount++;
            // The counter grows here without any popup. Later checks compare this same counter
            // with the limit, so calls made in this state use up the allowance.
            SpCache.putSpValue(context, PrefKeys.PREMIUM_PROMPT_COUNT, showCount);
            return;
        } else {
            // 设置提示次数上限
            int maxCount = 2;
            // Type-two apps get a limit of 9 instead of 2, so they see the popup more times.
            if (AppState.getInstance().isTypeTwo()) {
                maxCount = 9;
            }

            // 超过上限则不显示
            if (showCount > maxCount) {
                return;
            }

            // 加载布局
            View contentView = LayoutInflater.from(context).inflate(R.layout.g6tempers_keywords, null);
            PopupWindow popupWindow = new CenteredPopup(contentView, null).getPopupWindow();

            // 获取界面控件
            TextView titleText = contentView.findViewById(R.id.dgjy);
            TextView messageText = contentView.findViewById(R.id.dMVr);
            LinearLayout actionContainer = contentView.findViewById(R.id.dnvJ);
            TextView upgradeText = contentView.findViewById(R.id.dAIE);
            TextView cancelText = contentView.findViewById(R.id.dEqp);

            // 给取消文字加下划线样式
            cancelText.getPaint().setFlags(8);

            // 计算剩余可提醒次数
            int remain = maxCount - showCount;
            String timesText;
            if (remain == 1) {
                timesText = remain + " time";
            } else {
                timesText = remain + " times";
            }

            // 设置标题和内容文字
            titleText.setText(String.format(StringResources.getInstance().getString(791), timesText));
            messageText.setText(StringResources.getInstance().getString(792));
            upgradeText.setText(ResourceUtil.getString(R.string.Get_Premium));

            // 点击升级按钮
            actionContainer.setOnClickListener(v -> {
                EventReporter.reportPopupClick(5, 5);
                PremiumActivity.startActivity(context, 15);
                popupWindow.dismiss();
            });

            // 点击弹窗外层
            contentView.setOnClickListener(v -> {
                EventReporter.reportPopupClick(6, 5);
                popupWindow.dismiss();
            });

            // 点击取消文字
            cancelText.setOnClickListener(v -> {
                popupWindow.dismiss();
                EventReporter.reportPopupClick(2, 5);
            });

            // 次数加一并保存
            SpCache.putSpValue(context, PrefKeys.PREMIUM_PROMPT_COUNT, showCount + 1);

            // 上传弹窗曝光事件
            EventReporter.reportPopupShow(5);
        }
    }

    /**
     * Double-checked creation: the second null test, made inside the class lock, stops two threads
     * that both saw null from each building an instance.
     */
    public static MovieDataManager2 getInstance() {
        if (instance == null) {
            synchronized (MovieDataManager2.class) {
                if (instance == null) {
                    instance = new MovieDataManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the FavoriteMovie table has at least one row whose mid column matches the
     * id. saveFavorite relies on this to choose between adding and removing.
     */
    public boolean isInCollection(String movieId) {
        if (!movieId.contains("")) {
            movieId = movieId +StringResources.decode(new byte[]{}, new byte[]{}) + 3;
        }
        ArrayList<FavoriteMovie> query = LiteOrmHelper.getInstance().query(QueryBuilder.create(FavoriteMovie.class).whereIn("mid", movieId));
        if (query != null && query.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Same answer as isInCollection; it exists only as a second name.
     */
    public boolean isFavorite(String movieId) {
        return isInCollection(movieId);
    }

    /**
     * Membership test on the FavoriteBean table, used by saveHistory to decide its toggle
     * direction.
     */
    public boolean isInHistory(String movieId) {
        ArrayList<FavoriteBean> query = LiteOrmHelper.getInstance().query(QueryBuilder.create(FavoriteBean.class).whereIn("mid", movieId));
        if (query != null && query.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Membership test on the FollowRecord table, which decides whether toggleFollow adds or
     * deletes.
     */
    public boolean isFollowed(String movieId) {
        ArrayList<FollowRecord> query = LiteOrmHelper.getInstance().query(QueryBuilder.create(FollowRecord.class).whereIn("mid", movieId));
        if (query != null && query.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Membership test on the MediaListItem table, which decides whether saveMedia adds or deletes.
     */
    public boolean isInMediaList(String movieId) {
        ArrayList<MediaListItem> query = LiteOrmHelper.getInstance().query(QueryBuilder.create(MediaListItem.class).whereIn("mid", movieId));
        if (query != null && query.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Toggles a favorite: it is added when absent and removed when present. showToast marks a user
     * action. It controls the toast, the login redirect and the server sync, so imports that pass
     * false change only local rows. useProvidedTimestamp keeps the item's own savedate instead of
     * stamping the current time.
     */
    public void saveFavorite(FavoriteMovie movie, boolean showToast, boolean useProvidedTimestamp) {

        // A type-two app with no logged-in user is sent to the source page with code "17" instead,
        // and nothing is stored.
        if (AppState.getInstance().isTypeTwo() && showToast && !UserSession.isLoggedIn()) {
            ActivityNavigator.startSourcePage(App.currentActivity, "17");
            return;
        }

        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isInCollection(movie.movieId)) {
            if (!useProvidedTimestamp) {
                movie.savedate = new Date();
            }
            // The whole table is read, the new movie is put at index 0, and the full list is
            // inserted again with Replace. Existing rows are rewritten and the new row is added in
            // the same call.
            ArrayList<FavoriteMovie> query = dataBase.query(FavoriteMovie.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, movie);
            dataBase.insert(query, ConflictAlgorithm.Replace);
            if (showToast) {
                ToastUtils.showShortToast(StringResources.getInstance().getString(762));
            }
            if (UserSession.isLoggedIn() && showToast) {
                // The server expects its own id, so resolveMovieId converts the local one first.
                // Both callbacks ignore the response.
                ApiService.submitActivity(1, 0, MovieDataManager.getInstance().resolveMovieId(movie.movieId), "", "", 0L, 0L, new StatusListener() {
                    @Override
                    public void onCodeReceived(int i, String str) {
                        System.currentTimeMillis();
                    }

                    @Override
                    public void onMessageReceived(int i, String str) {
                        System.currentTimeMillis();
                    }
                });
            }
        } else {
            // Only the first matching row is deleted locally. The server request, however, is
            // built from every matching row in query2.
            ArrayList<FavoriteMovie> query2 = dataBase.query(QueryBuilder.create(FavoriteMovie.class).whereIn("mid", movie.movieId));
            dataBase.delete(query2.get(0));

            if (UserSession.isLoggedIn() && showToast) {
                List<String> arrayList = new ArrayList<>();
                Iterator it = query2.iterator();
                while (it.hasNext()) {
                    arrayList.add(MovieDataManager.getInstance().resolveMovieId(((FavoriteMovie) it.next()).getMovieId()));
                }
                // The ids are joined with Arrays.toString; for example, ids a and b become "[a,
                // b]". Favorites pass this string as the second argument of deleteCollect, while
                // saveMedia passes it as the third.
                ApiService.deleteCollect(1, Arrays.toString(ListUtils.toArray(arrayList)), "", new StatusListener() {
                    @Override
                    public void onCodeReceived(int i, String str) {
                        System.currentTimeMillis();
                    }

                    @Override
                    public void onMessageReceived(int i, String str) {
                        System.currentTimeMillis();
                    }
                });
            }
        }
    }

    /**
     * Prepends a play record and rewrites the table. useOldDate keeps the item's savedate, and
     * syncToServer adds a server call when the user is logged in.
     */
    public void savePlayRecord(DownloadItem2 item, boolean syncToServer, boolean useOldDate) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        if (!useOldDate) {
            item.savedate = new Date();
        }

        DownloadItem2 existing = findPlayRecord(item.movieId);
        // A progress of zero on the new item is replaced by the stored record's progress. Saving a
        // record again without progress therefore keeps where playback stopped.
        if (existing != null && item.playProgress == 0) {
            item.playProgress = existing.playProgress;
        }
        ArrayList<DownloadItem2> playRecords = getPlayRecords();
        // The list passed to insert is capped at 1000 entries. For example, with 1000 stored, the
        // last entry of the query result is dropped before the new item goes in at index 0, so the
        // list stays at 1000.
        if (playRecords.size() >= 1000) {
            playRecords.remove(playRecords.size() - 1);
            playRecords.add(0, item);
        } else {
            playRecords.add(0, item);
        }
        dataBase.insert(playRecords, ConflictAlgorithm.Replace);
        if (syncToServer && UserSession.isLoggedIn()) {
            ApiService.addPlayRecord(item.getMovieId(), new StatusListener() {
                @Override
                public void onCodeReceived(int i, String str) {
                }

                @Override
                public void onMessageReceived(int i, String str) {
                }
            });
        }
    }

    /**
     * Turns server collect entries into FavoriteMovie objects with videofrom 3 and the numeric
     * aid_id as text. Each goes through saveFavorite with no toast or sync and without a new date.
     * Because saveFavorite toggles, an id that is already stored locally is removed rather than
     * kept.
     */
    public void saveFavoritesFromList(List<CollectListResponse.DataBean.Tab1Bean> list) {
        if (list != null) {
            for (CollectListResponse.DataBean.Tab1Bean bean : list) {
                FavoriteMovie favoriteMovie = new FavoriteMovie();
                favoriteMovie.videofrom = 3;
                favoriteMovie.movieId = bean.aid_id+"";
                favoriteMovie.postUrl = bean.cover;
                favoriteMovie.title = bean.title;
                saveFavorite(favoriteMovie, false, true);
            }
        }
    }

    /**
     * Turns server collect entries into MediaListItem objects and passes each to saveMedia without
     * sync or a new date. A ttype of "0" maps to videofrom 0, and any other value maps to 4.
     * saveMedia shows its toast on every add, so each new imported item shows one.
     */
    public void saveMediaFromList(List<CollectListResponse.DataBean.Tab1Bean> list) {
        if (list != null) {
            for (CollectListResponse.DataBean.Tab1Bean bean : list) {
                MediaListItem itemMediaList = new MediaListItem();
                itemMediaList.movieId = bean.ast_id;
                itemMediaList.title = bean.title;
                itemMediaList.postUrl = bean.cover;
                itemMediaList.total = bean.cnt;
                itemMediaList.videofrom = TextUtils.equals(bean.ttype, "0") ? 0 : 4;
                itemMediaList.info_type_2 = StringResources.decode(new byte[]{}, new byte[]{});
                itemMediaList.data_type = "";
                itemMediaList.desc = "";
                itemMediaList.browser = "";
                saveMedia(itemMediaList, false, true);
            }
        }
    }

    /**
     * Toggles a FavoriteBean entry and keeps the id set in NetworkUtils in step with it. Items
     * with videofrom 0 use the raw movieId there, while every other source uses the id from
     * resolveMovieId.
     */
    public void saveHistory(FavoriteBean favoriteBean, boolean showToast, boolean useOldDate) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isInHistory(favoriteBean.movieId)) {
            if (!useOldDate) {
                favoriteBean.savedate = new Date();
            }
            ArrayList<FavoriteBean> query = dataBase.query(FavoriteBean.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, favoriteBean);
            dataBase.insert(query, ConflictAlgorithm.Replace);
            // The add path makes no server call; the only outside change is the NetworkUtils id
            // set below.
            if (showToast) {
                ToastUtils.showShortToast(StringResources.getInstance().getString(762));
            }
            if (favoriteBean.videofrom == 0) {
                NetworkUtils.addId("" + favoriteBean.movieId);
            } else {
                if (favoriteBean.videofrom == 3) {
                    NetworkUtils.addId("" + MovieDataManager.getInstance().resolveMovieId(favoriteBean.movieId));
                }else{
                    NetworkUtils.addId(MovieDataManager.getInstance().resolveMovieId(favoriteBean.movieId));
                }

            }
        } else {
            // The id is removed from NetworkUtils before the row is deleted, using the same source
            // rule as the add path.
            if (favoriteBean.videofrom == 0) {
                NetworkUtils.removeId("" + favoriteBean.movieId);
            } else {
                if (favoriteBean.videofrom == 3) {
                    NetworkUtils.removeId("" + MovieDataManager.getInstance().resolveMovieId(favoriteBean.movieId));
                }else{
                    NetworkUtils.removeId(MovieDataManager.getInstance().resolveMovieId(favoriteBean.movieId));
                }

            }
            // Only the first matching row is deleted, which matches the single row the add path
            // inserts.
            ArrayList<FavoriteBean> query2 = dataBase.query(QueryBuilder.create(FavoriteBean.class).whereIn("mid", favoriteBean.movieId));
            dataBase.delete((Object) query2.get(0));
        }
    }

    /**
     * Toggles a media-list item. It follows the same pattern as saveFavorite, with the same
     * type-two login redirect, and uses server activity type 2 with the raw movieId.
     */
    public void saveMedia(MediaListItem itemMediaList, boolean showToast, boolean useOldDate) {
        if (AppState.getInstance().isTypeTwo() && showToast && !UserSession.isLoggedIn()) {
            ActivityNavigator.startSourcePage(App.currentActivity, "17");
            return;
        }

        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isInMediaList(itemMediaList.movieId)) {
            if (!useOldDate) {
                itemMediaList.savedate = new Date();
            }
            ArrayList<MediaListItem> query = dataBase.query(MediaListItem.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, itemMediaList);
            dataBase.insert(query, ConflictAlgorithm.Replace);
            // Unlike saveFavorite, this toast does not depend on showToast.
            ToastUtils.showShortToast(StringResources.getInstance().getString(762));
            if (UserSession.isLoggedIn() && showToast) {
                // The media id goes in the fourth argument and the third is left empty, the
                // opposite of the favorite call.
                ApiService.submitActivity(2, 0, "", itemMediaList.movieId, "", 0L, 0L, new StatusListener() {
                    @Override
                    public void onCodeReceived(int i, String str) {
                        System.currentTimeMillis();
                    }

                    @Override
                    public void onMessageReceived(int i, String str) {
                        System.currentTimeMillis();
                    }
                });
            }
        } else {
            ArrayList<MediaListItem> query2 = dataBase.query(QueryBuilder.create(MediaListItem.class).whereIn("mid", itemMediaList.movieId));
            dataBase.delete(query2.get(0));

            if (UserSession.isLoggedIn() && showToast) {
                List<String> arrayList = new ArrayList<>();
                Iterator it = query2.iterator();
                while (it.hasNext()) {
                    arrayList.add(((MediaListItem) it.next()).getMovieId());
                }
                ApiService.deleteCollect(2, "", Arrays.toString(ListUtils.toArray(arrayList)), new StatusListener() {
                    @Override
                    public void onCodeReceived(int i, String str) {
                        System.currentTimeMillis();
                    }

                    @Override
                    public void onMessageReceived(int i, String str) {
                        System.currentTimeMillis();
                    }
                });
            }
        }
    }

    /**
     * Toggles a follow record. Adds always get the current date and a toast; deletes remove the
     * first match silently. Neither path calls the server.
     */
    public void toggleFollow(FollowRecord followEntity) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isFollowed(followEntity.movieId)) {
            followEntity.savedate = new Date();
            ArrayList<FollowRecord> query = dataBase.query(FollowRecord.class);
            if (query.isEmpty()) {
                query = new ArrayList<>();
            }
            query.add(0, followEntity);
            dataBase.insert(query, ConflictAlgorithm.Replace);
            ToastUtils.showShortToast(StringResources.getInstance().getString(762));
        } else {
            ArrayList<FollowRecord> query2 = dataBase.query(QueryBuilder.create(FollowRecord.class).whereIn("mid", followEntity.movieId));
            dataBase.delete((Object) query2.get(0));
        }
    }

    /**
     * Copies a download's new status into its stored row. videoFrom 0 updates the DownloadItem
     * found by mid, and any other value updates a DownloadTask, whose title is also refreshed. If
     * no row is found, nothing changes.
     */
    public void updateDownloadStatus(VideoDownloadInfo videoDownloadInfo) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        if (videoDownloadInfo.videoFrom == 0) {
            ArrayList<DownloadItem> query = dataBase.query(QueryBuilder.create(DownloadItem.class).whereIn("mid", videoDownloadInfo.movieId));
            if (query != null && query.size() > 0) {
                DownloadItem downloadItem = query.get(0);
                downloadItem.downStatus = videoDownloadInfo.status;
                // The URL is overwritten only when a non-empty one is given, so status-only
                // updates keep the stored URL.
                if (videoDownloadInfo.url != null && !videoDownloadInfo.url.isEmpty()) {
                    downloadItem.downUrl = videoDownloadInfo.url;
                }
                dataBase.update(downloadItem, ConflictAlgorithm.Replace);
            }
        } else {
            ArrayList<DownloadTask> query2 = dataBase.query(QueryBuilder.create(DownloadTask.class).whereIn("", videoDownloadInfo.movieId));
            if (query2 != null && query2.size() > 0) {
                DownloadTask task = query2.get(0);
                task.downStatus = videoDownloadInfo.status;
                task.setTitle(videoDownloadInfo.name);
                if (videoDownloadInfo.url != null && !videoDownloadInfo.url.isEmpty()) {
                    task.downUrl = videoDownloadInfo.url;
                }
                dataBase.update(task, ConflictAlgorithm.Replace);
            }
        }
    }

    /**
     * Works like updateDownloadStatus and also stores the error text in error_Analytical_Info on
     * whichever row is updated.
     */
    public void updateDownloadError(VideoDownloadInfo videoDownloadInfo, String str) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        if (videoDownloadInfo.videoFrom == 0) {
            ArrayList<DownloadItem> query = dataBase.query(QueryBuilder.create(DownloadItem.class).whereIn("mid", videoDownloadInfo.movieId));
            if (query != null && query.size() > 0) {
                DownloadItem downloadItem = query.get(0);
                downloadItem.downStatus = videoDownloadInfo.status;
                downloadItem.error_Analytical_Info = str;
                if (videoDownloadInfo.url != null && !videoDownloadInfo.url.isEmpty()) {
                    downloadItem.downUrl = videoDownloadInfo.url;
                }
                dataBase.update(downloadItem, ConflictAlgorithm.Replace);
            }
        } else {
            ArrayList<DownloadTask> query2 = dataBase.query(QueryBuilder.create(DownloadTask.class).whereIn("", videoDownloadInfo.movieId));
            if (query2 != null && query2.size() > 0) {
                DownloadTask task = query2.get(0);
                task.downStatus = videoDownloadInfo.status;
                task.error_Analytical_Info = str;
                task.setTitle(videoDownloadInfo.name);
                if (videoDownloadInfo.url != null && !videoDownloadInfo.url.isEmpty()) {
                    task.downUrl = videoDownloadInfo.url;
                }
                dataBase.update(task, ConflictAlgorithm.Replace);
            }
        }
    }

    /**
     * Keeps search records near a cap of 30. When 30 or more exist, the first record returned is
     * deleted before the insert, so 30 stays at 30. If there are more than 30, only one is removed
     * per call. The result is true when the insert wrote at least one row.
     */
    public boolean saveSearchRecord(SearchRecord record) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        List<SearchRecord> records = getSearchRecords();
        if (records.size() >= 30) {
            dataBase.delete((Object) records.get(0));
        }
        return dataBase.insert(record, ConflictAlgorithm.Replace) > 0;
    }

    /**
     * Adds a download, or turns an existing type-0 entry into a download. It returns true when a
     * type-1 row results and false for invalid input or an existing download.
     */
    public boolean addDownload(final DownloadItem downloadItem, final Context ctx) {
        // The ad request is posted before validation, so it can happen even when the method
        // returns false. It only runs when ctx is an Activity.
        if (AppState.getInstance().shouldShowRewardAd()) {
            ContextHandler.getInstance(ctx).post(new Runnable() {
                @Override
                public void run() {
                    if (ctx instanceof Activity) {
                        RewardedAdManager.getInstance().showRewardedAd((Activity) ctx);
                    }
                }
            });
        }

        if (downloadItem == null || downloadItem.getMovie_id() == null || downloadItem.getMovie_id().length() < 1) {
            return false;
        }

        Pattern pattern = Pattern.compile("");
        downloadItem.setTitle(pattern.matcher(downloadItem.getTitle()).replaceAll(""));
        downloadItem.setFileName(pattern.matcher(downloadItem.getFileName()).replaceAll(""));
        // spare1 records the time the download was requested, in milliseconds.
        downloadItem.setSpare1(System.currentTimeMillis());
        EventReporter.reportCompound(downloadItem.getMovie_id(), downloadItem.title,
                StringResources.decode(new byte[]{}, new byte[]{}), "1",
                StringResources.decode(new byte[]{}, new byte[]{}), 0, 11, "", "", "", "");

        ArrayList<DownloadItem> downloads = this.liteOrm.query(DownloadItem.class);
        if (downloads != null && downloads.size() > 0) {
            for (int i = 0; i < downloads.size(); i++) {
                DownloadItem existing = downloads.get(i);
                // A match needs both the same movie id and the same videofrom. The same id from
                // another source counts as a new download.
                if (existing != null && existing.getMovie_id() != null
                        && existing.getMovie_id().equals(downloadItem.getMovie_id())
                        && existing.videofrom == downloadItem.videofrom) {
                    // an existing entry of type 0 is turned into a download
                    if (existing.type == 0) {
                        existing.type = 1;
                        this.liteOrm.update(existing, ConflictAlgorithm.Replace);
                        ToastUtils.showToast(ResourceUtil.getContext(), StringResources.getInstance().getString(126));
                        EventBus.getInstance().post(PrefKeys.DOWNLOAD_LIST_CHANGED);
                        return true;
                    }
                    // Any matching entry whose type is not 0 is reported with string 70 and left
                    // unchanged.
                    ToastUtils.showToast(ResourceUtil.getContext(), StringResources.getInstance().getString(70));
                    return false;
                }
            }
        }

        // New downloads are stored as type 1. The new-download flag and the premium popup are
        // reached only on this path, not when an existing row is converted.
        downloadItem.type = 1;
        this.liteOrm.insert(downloadItem, ConflictAlgorithm.Replace);
        ToastUtils.showToast(ResourceUtil.getContext(), StringResources.getInstance().getString(126));
        PreferenceUtils.putBoolean(ctx, PrefKeys.HAS_NEW_DOWNLOAD, true);
        EventBus.getInstance().post(PrefKeys.DOWNLOAD_LIST_CHANGED);
        showPremiumPrompt(ctx);
        return true;
    }

    /**
     * Stores an item as pending (type 6) with no ad, toast or event. Unlike addDownload, any
     * existing row with the same mid blocks it, whatever its videofrom.
     */
    public boolean addPendingDownload(final DownloadItem downloadItem, final Context ctx) {
        if (downloadItem == null || downloadItem.getMovie_id() == null || downloadItem.getMovie_id().length() < 1) {
            return false;
        }

        downloadItem.setSpare1(System.currentTimeMillis());

        Pattern pattern = Pattern.compile("");

        downloadItem.setTitle(pattern.matcher(downloadItem.getTitle()).replaceAll(""));
        downloadItem.setFileName(pattern.matcher(downloadItem.getFileName()).replaceAll(""));
        ArrayList<DownloadItem> existing = this.liteOrm.query(QueryBuilder.create(DownloadItem.class)
                .whereIn("mid", downloadItem.getMovie_id()));

        if (existing != null) {
            if (existing.size() > 0) {
                return false;
            }
        }

        downloadItem.type = 6;
        this.liteOrm.insert(downloadItem, ConflictAlgorithm.Replace);
        return true;
    }

    /**
     * Inserts one keyword with no duplicate check or cap. The result is true when the insert wrote
     * a row.
     */
    public boolean saveSearchKeyword(String keyword) {
        SearchKeyword searchKeyword = new SearchKeyword();
        searchKeyword.setText(keyword);
        return LiteOrmHelper.getInstance().insert(searchKeyword, ConflictAlgorithm.Replace) > 0;
    }

    /**
     * Returns true only if rows were removed, so an already empty table gives false.
     */
    public boolean clearSearchKeywords() {
        return LiteOrmHelper.getInstance().deleteAll(SearchKeyword.class) > 0;
    }

    /**
     * Clears play records, MovieDataManager history, favorites, FavoriteBean history and media
     * lists on a background thread. All five lists are read before any deletion. Play records and
     * history are deleted with sync off, so the server is not told.
     */
    public void clearAllHistory(OnCompleteListener2 listener) {
        try {
            ThreadUtils.executeAsync(new Runnable() {
                @Override
                public void run() {
                    ArrayList<DownloadItem2> records = getInstance().getPlayRecords();
                    ArrayList<PlayHistory> media = MovieDataManager.getInstance().getHistory();
                    ArrayList<FavoriteMovie> favorites = getInstance().getFavorites();
                    ArrayList<FavoriteBean> history = getInstance().getHistory();
                    ArrayList<MediaListItem> mediaList = getInstance().getMediaList();

                    if (records != null) {
                        getInstance().deletePlayRecords(records, false);
                    }
                    if (media != null) {
                        MovieDataManager.getInstance().deleteHistory(media, false);
                    }
                    if (favorites != null) {
                        getInstance().deleteFavorites(favorites);
                    }
                    if (history != null) {
                        getInstance().deleteHistory(history);
                    }
                    if (mediaList != null) {
                        getInstance().deleteMedia(mediaList);
                    }

                    // The listener is posted to the main thread, so UI updates can run directly
                    // inside onComplete.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    public void deleteFavorites(List<FavoriteMovie> list) {
        LiteOrmHelper.getInstance().delete(list);
    }

    /**
     * Local rows are always deleted. Their ids go to the server's play-history delete only when
     * syncDelete is set and a user is logged in.
     */
    public void deletePlayRecords(List<DownloadItem2> list, boolean syncDelete) {
        LiteOrmHelper.getInstance().delete(list);
        if (syncDelete && UserSession.isLoggedIn() && list != null) {
            List<String> arrayList = new ArrayList<>();
            Iterator<DownloadItem2> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getMovieId());
            }
            ApiService.deletePlayHistory(Arrays.toString(ListUtils.toArray(arrayList)), "0", new StatusListener() {
                @Override
                public void onCodeReceived(int code, String msg) {
                }

                @Override
                public void onMessageReceived(int code, String msg) {
                }
            });
        }
    }

    /**
     * Deletes play records and PlayHistory rows locally. For a logged-in user it sends both kinds
     * of ids in one play-history delete request, formatted as "[a, b]".
     */
    public void deleteRecordsAndFavorites(List<DownloadItem2> list, ArrayList<PlayHistory> favorites) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        dataBase.delete(list);
        dataBase.delete(favorites);
        if (UserSession.isLoggedIn()) {
            List<String> arrayList = new ArrayList<>();
            if (list != null) {
                Iterator<DownloadItem2> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().getMovieId());
                }

                Iterator<PlayHistory> it2 = favorites.iterator();
                while (it2.hasNext()) {
                    arrayList.add(it2.next().getMovieId());
                }
            }
            ApiService.deletePlayHistory(Arrays.toString(ListUtils.toArray(arrayList)), "0", new StatusListener() {
                @Override
                public void onCodeReceived(int code, String msg) {
                }

                @Override
                public void onMessageReceived(int code, String msg) {
                }
            });
        }
    }

    public void deleteHistory(List<FavoriteBean> list) {
        LiteOrmHelper.getInstance().delete(list);
    }

    public boolean deleteSearchKeyword(SearchKeyword record) {
        return LiteOrmHelper.getInstance().delete(record) > 0;
    }

    public void deleteMedia(List<MediaListItem> list) {
        LiteOrmHelper.getInstance().delete(list);
    }

    public String sanitize(String text) {
        return Pattern.compile("").matcher(text).replaceAll("");
    }

    public List<SearchRecord> getSearchRecords() {
        return LiteOrmHelper.getInstance().query(SearchRecord.class);
    }

    public ArrayList<FavoriteMovie> getFavorites() {
        return LiteOrmHelper.getInstance().query(FavoriteMovie.class);
    }

    public ArrayList<DownloadItem2> getPlayRecords() {
        return LiteOrmHelper.getInstance().query(DownloadItem2.class);
    }

    public ArrayList<DownloadItem2> getMovieHistory() {
        return getPlayRecords();
    }

    /**
     * Returns the first record with this mid, or null. savePlayRecord uses it to carry over
     * playback progress.
     */
    public DownloadItem2 findPlayRecord(String mid) {
        ArrayList<DownloadItem2> records = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadItem2.class).whereIn("mid", mid));
        if (records != null && records.size() > 0) {
            return records.get(0);
        }
        return null;
    }

    public ArrayList<FollowRecord> getSubscribes() {
        return LiteOrmHelper.getInstance().query(FollowRecord.class);
    }

    public List<SearchKeyword> getSearchKeywords() {
        return LiteOrmHelper.getInstance().query(SearchKeyword.class);
    }

    /**
     * Returns capture group 1 of the last match, because each find overwrites group. For example,
     * "id=(\d+)" on "id=1&id=2" gives "2". With no match, or a null or empty pattern, the result
     * is "". A pattern without a capturing group throws IndexOutOfBoundsException once it matches.
     */
    public String extractGroup(String pattern, String text) {
        String group = "";
        if (pattern == null || pattern.isEmpty()) {
            return "";
        }
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        while (matcher.find()) {
            group = matcher.toMatchResult().group(1);
            System.out.println();
        }
        return group;
    }

    public ArrayList<FavoriteBean> getHistory() {
        return LiteOrmHelper.getInstance().query(FavoriteBean.class);
    }

    public ArrayList<MediaListItem> getMediaList() {
        return LiteOrmHelper.getInstance().query(MediaListItem.class);
    }

    public void initImageCache(String primaryCachePath, int level) {
        File cacheDir;
        com.media.cache.l.d.l(primaryCachePath);

        String dirPath;

        // A level equal to defaultLevel (1) selects the download cache path; any other value
        // selects the external cache path.
        if (level == defaultLevel) {
            dirPath = StorageUtils.getDownloadCachePath(ResourceUtil.getContext());
        } else {
            dirPath = StorageUtils.getExternalCachePath(ResourceUtil.getContext());
        }

        cacheDir = new File(dirPath);
        // The directory is created before it is handed to the cache configuration, so a missing
        // folder is not passed on.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        com.media.cache.d config = new com.media.cache.f.f_2(ResourceUtil.getContext()).d(cacheDir).l(false).k(30000, 30000, 60000).f(3).i(true).b();
        com.media.cache.f.l().m(config);
    }

    /**
     * Returns true as soon as any DownloadItem has type 3. Rows of type 1 or pending type 6 do not
     * count, and an empty table gives false.
     */
    public boolean hasDownloadingTask() {
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem> query = dataBase.query(DownloadItem.class);
        if (query == null || query.size() <= 0) {
            return false;
        }
        for (int i = 0; i < query.size(); i++) {
            int downStatus = query.get(i).type;
            if (downStatus == 3 && downStatus != 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up search records by their mid column and returns true if any row matches.
     */
    public boolean isInSearchRecords(String str) {
        ArrayList query = LiteOrmHelper.getInstance().query(QueryBuilder.create(SearchRecord.class).whereIn("mid", str));
        return query != null && query.size() > 0;
    }
}
