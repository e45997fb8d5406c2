/*
 * Keeps the app's local records of download tasks, play history, favorites and cached movie lists
 * in LiteOrm, and drives the download queue one task at a time. Queued tasks are written with type
 * 1; requeuePlayed posts message 0 to a main-thread handler, which passes the first queued
 * DownloadItem to VideoDownloader and the first queued DownloadTask to tryPlay. tryPlay is gated
 * by the ready flag and activeCount, then asks DataSource.z_link for stream links, picks an audio
 * track by spare3, and playVideo hands the resolved URL to DownloadHelper. A failure goes to
 * markFailed, which marks the task type 5, lowers activeCount and posts message 0 again so the
 * next task starts. Adding a new download may also show a premium popup with a banner ad, and
 * history changes can be synced to the server for logged-in users.
 */
package com.talrarel.pro.dservice.mservice;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.MovieSummary;
import com.talrarel.pro.data.bean.PlayHistory;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.data.bean.CloudHistoryResponse;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.ui.activity.PremiumActivity;
import com.talrarel.pro.ui.popwindow.CenteredPopup;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.BeanConvertUtils;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.DownloadHelper;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.ContextHandler;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ListUtils;

import com.talrarel.pro.util.EventBus;
import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Singleton-style manager; most callers use getInstance, and several methods inside also go
 * through getInstance rather than this.
 */
public class MovieDataManager {
    private static MovieDataManager sInstance;
    // Only one link resolution may run while this stays at 1.
    public int activeCount;
    /**
     * Captured once, when the instance is built; the handler's message 1 branch stops early when
     * it is null.
     */
    private Context context = ResourceUtil.getContext();
    /**
     * Gate for tryPlay. It is cleared when tryPlay starts a task. markFailed, a successful stream
     * callback, enqueue and resetRunningTasks set it back to true.
     */
    private boolean ready;
    private final int limit = 1;
    /**
     * Bound to the main looper, so every queue decision made by message 0 or 2 runs on the UI
     * thread, one at a time.
     */
    private Handler handler;
    private LiteOrm liteOrm;
    private HashMap<String, String> stringCache;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads that raced past the first check from building two instances.
     */
    public static MovieDataManager getInstance() {
        if (sInstance == null) {
            synchronized (MovieDataManager.class) {
                if (sInstance == null) {
                    sInstance = new MovieDataManager();
                }
            }
        }
        return sInstance;
    }

    public MovieDataManager() {
        // Starting at 1 lets the first tryPlay pass its count check; it then raises the count to
        // 2, which blocks further starts until markFailed or requeuePlayed brings it back to 1.
        this.activeCount = 1;
        // dispatchMessage is overridden directly, so messages never reach handleMessage; this
        // class only sends messages and posts no Runnables to this handler.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(Message message) {
                // Message codes: 0 scans the database for the next queued work, 1 carries a link
                // string in obj, and 2 carries a DownloadTask to start at once.
                int what = message.what;
                if (what == 0) {
                    // Only the first DownloadItem with type 1 is handed to VideoDownloader per
                    // message; the break leaves the item loop, and the task scan below still runs.
                    for (DownloadItem downloadItem : LiteOrmHelper.getInstance().query(DownloadItem.class)) {
                        if (downloadItem.type == 1) {
                            VideoDownloader.getInstance().addToQueue(downloadItem);
                            break;
                        }
                    }
                    // Only the first DownloadTask with type 1 is tried, and the return ends the
                    // message. If tryPlay refuses it because of the gate, nothing else is tried
                    // until another message 0 arrives.
                    Iterator it = LiteOrmHelper.getInstance().query(DownloadTask.class).iterator();
                    while (it.hasNext()) {
                        DownloadTask downloadTask = (DownloadTask) it.next();
                        if (downloadTask.type == 1) {
                            MovieDataManager.this.tryPlay(downloadTask);
                            return;
                        }
                    }
                } else if (what == 1) {
                    if (MovieDataManager.this.context == null) {
                        return;
                    }
                    String link = (String) message.obj;
                } else if (what == 2) {
                    // Messages with code 2 come from enqueue and start the task through
                    // markAsPlayed, which skips the ready and activeCount gate used by tryPlay.
                    MovieDataManager.this.markAsPlayed((DownloadTask) message.obj);
                }
            }
        };
        this.ready = true;
        this.liteOrm = LiteOrmHelper.getInstance();
    }

    /**
     * Thin wrapper; the timestamp it receives is the epoch-seconds string built in prepareLink.
     */
    private void resolveLink(final DownloadTask downloadTask, String timestamp) {
        fetchPlayUrl(downloadTask, timestamp);
    }

    private void fetchPlayUrl(final DownloadTask downloadTask, String timestamp) {
        // The server is asked with only the first part of the task's tvId, split by
        // extractFirstPart, plus the timestamp. The answer arrives later on the callback, so this
        // method returns before any link is chosen.
        DataSource.z_link(extractFirstPart(downloadTask.getTvId()), timestamp + "", new ICallback2<MovieShareBean>() {
            @Override
            public void onFail(Call<MovieShareBean> call, Throwable throwable) {
                // A network failure marks the task failed, which also moves the queue on.
                MovieDataManager.this.markFailed(downloadTask, StringResources.decode(new byte[]{}, new byte[]{}));
                System.out.println();
            }

            @Override
            public void onSuccessful(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                // A missing response or body counts as a failure; the early return skips the
                // database write at the end of this callback.
                if (response == null || response.body() == null) {
                    MovieDataManager.this.markFailed(downloadTask, StringResources.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                MovieShareBean shareBean = response.body();
                // spare3 holds the preferred track. With 1 the ost6 link is tried before dub6;
                // with 2 dub6 comes first; any other value, such as 0, tries ost6 then dub6.
                // Whichever link is used is written back, 1 for ost6 and 2 for dub6. Example:
                // spare3 is 2, dub6 is empty and ost6 is set, so ost6 is played and spare3 becomes
                // 1. When both links are empty the task is failed.
                if (downloadTask.getSpare3() == 1) {
                    if (!TextUtils.isEmpty(shareBean.data.ost6)) {
                        downloadTask.playingType = 6;
                        downloadTask.isPlayNowUrlType = 5;
                        MovieDataManager.this.playVideo(shareBean.data.ost6, downloadTask);
                        downloadTask.setSpare3(1L);
                    } else if (!TextUtils.isEmpty(shareBean.data.dub6)) {
                        downloadTask.playingType = 6;
                        downloadTask.isPlayNowUrlType = 5;
                        MovieDataManager.this.playVideo(shareBean.data.dub6, downloadTask);
                        downloadTask.setSpare3(2L);
                    } else {
                        MovieDataManager.this.markFailed(downloadTask, StringResources.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (downloadTask.getSpare3() == 2) {
                    if (!TextUtils.isEmpty(shareBean.data.dub6)) {
                        downloadTask.playingType = 6;
                        downloadTask.isPlayNowUrlType = 5;
                        MovieDataManager.this.playVideo(shareBean.data.dub6, downloadTask);
                        downloadTask.setSpare3(2L);
                    } else if (!TextUtils.isEmpty(shareBean.data.ost6)) {
                        downloadTask.playingType = 6;
                        downloadTask.isPlayNowUrlType = 5;
                        MovieDataManager.this.playVideo(shareBean.data.ost6, downloadTask);
                        downloadTask.setSpare3(1L);
                    } else {
                        MovieDataManager.this.markFailed(downloadTask, StringResources.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (!TextUtils.isEmpty(shareBean.data.ost6)) {
                    downloadTask.playingType = 6;
                    downloadTask.isPlayNowUrlType = 5;
                    MovieDataManager.this.playVideo(shareBean.data.ost6, downloadTask);
                    downloadTask.setSpare3(1L);
                } else if (!TextUtils.isEmpty(shareBean.data.dub6)) {
                    downloadTask.playingType = 6;
                    downloadTask.isPlayNowUrlType = 5;
                    MovieDataManager.this.playVideo(shareBean.data.dub6, downloadTask);
                    downloadTask.setSpare3(2L);
                } else {
                    MovieDataManager.this.markFailed(downloadTask, StringResources.decode(new byte[]{}, new byte[]{}));
                }
                // Runs after every branch, including one that called markFailed, so the same
                // in-memory task, then of type 5 with its error text, is written again together
                // with the updated spare3 and playing fields.
                MovieDataManager.this.liteOrm.update(downloadTask, ConflictAlgorithm.Replace);
                System.out.println();
            }
        });
    }

    /**
     * Posts the tvId on the app's event bus so listeners can refresh that one task.
     */
    private void postUpdate(String tvId) {
        EventBus.getDefault().post(tvId);
    }

    /**
     * Ends a task as failed: it reopens the ready gate, sets type 5, stores the error text and
     * reports the result, with 1 when playingType is 1 and 2 for any other value. It then lowers
     * activeCount and sends message 0 so the handler starts the next queued task. Example: after
     * one tryPlay activeCount is 2; this call brings it to 1, so the next tryPlay is admitted.
     */
    private void markFailed(DownloadTask downloadTask, String errorInfo) {
        this.ready = true;
        downloadTask.type = 5;
        downloadTask.error_Analytical_Info = errorInfo;
        String secondPart = getInstance().extractSecondPart(downloadTask.getList_id());
        String title = downloadTask.title;
        EventReporter.reportDownloadResult(downloadTask.getList_id(), downloadTask.listTitle, StringResources.decode(new byte[]{}, new byte[]{}), "", errorInfo, downloadTask.playingType == 1 ? 1 : 2, 12, downloadTask.getTvId(), downloadTask.title, secondPart, title);
        DataBase database = LiteOrmHelper.getInstance();
        // Only the first stored row with the same tvId is updated; later duplicates keep their old
        // type. The task object passed in is not saved by this loop.
        Iterator it = database.query(DownloadTask.class).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            DownloadTask storedTask = (DownloadTask) it.next();
            if (storedTask != null && storedTask.getTvId() != null && storedTask.getTvId().equals(downloadTask.getTvId())) {
                storedTask.type = 5;
                storedTask.error_Analytical_Info = errorInfo;
                database.update(storedTask, ConflictAlgorithm.Replace);
                break;
            }
        }
        // Paired with the increment in tryPlay. markAsPlayed does not increment, so a task started
        // through enqueue that then fails can take the count below 1.
        this.activeCount--;
        Message message = new Message();
        message.what = 0;
        this.handler.sendMessage(message);
        postUpdate(downloadTask.getTvId());
    }

    /**
     * Paying users return without touching the counter. When the popup is turned off the counter
     * still goes up. Otherwise the popup shows while the stored count is at most the limit (9 with
     * the extended limit, else 2), so it appears limit + 1 times. Example with limit 2: it shows
     * at counts 0, 1 and 2, with 2, 1 and 0 shows left in the text, and from count 3 on it stays
     * hidden.
     */
    private void showPremiumPopup(Context context) {
        final int shownCount = ((Integer) SpCache.get(context, PrefKeys.PREMIUM_POPUP_COUNT, 0)).intValue();
        if (AppState.getInstance().isPaid()) {
            return;
        }
        if (!AppState.getInstance().isPopupEnabled()) {
            SpCache.put(context, PrefKeys.PREMIUM_POPUP_COUNT, shownCount + 1);
            return;
        }
        int maxShows = AppState.getInstance().hasExtendedLimit() ? 9 : 2;
        if (shownCount <= maxShows) {
            final View popupView = LayoutInflater.from(context).inflate(R.layout.g6tempers_keywords, null);
            final PopupWindow popupWindow = new CenteredPopup(popupView, null).getPopupWindow();
            TextView textView = (TextView) popupView.findViewById(R.id.dgjy);
            TextView textView2 = (TextView) popupView.findViewById(R.id.dMVr);
            LinearLayout linearLayout = (LinearLayout) popupView.findViewById(R.id.dnvJ);
            TextView textView3 = (TextView) popupView.findViewById(R.id.dAIE);
            TextView textView4 = (TextView) popupView.findViewById(R.id.dEqp);
            // 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces every other paint flag rather than
            // adding to them.
            textView4.getPaint().setFlags(8);
            final RelativeLayout relativeLayout = (RelativeLayout) popupView.findViewById(R.id.dJEp);
            int remaining = maxShows - shownCount;
            // Only a remaining value of exactly 1 uses the singular, so 0 reads as "0 times".
            String countText = remaining + (remaining == 1 ? " time" : " times");
            textView.setText(String.format(StringResources.getInstance().get(791), countText));
            textView2.setText(StringResources.getInstance().get(792));
            textView3.setText(ResourceUtil.getString(R.string.Get_Premium));
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.reportPopupClick(5, 5);
                    PremiumActivity.startActivity(context, 15);
                    popupWindow.dismiss();
                }
            });
            // A tap anywhere on the popup view, outside the button and link that have their own
            // listeners, dismisses it.
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.reportPopupClick(6, 5);
                    popupWindow.dismiss();
                }
            });
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    EventReporter.reportPopupClick(2, 5);
                }
            });
            // 2 is Configuration.ORIENTATION_LANDSCAPE, so the banner is loaded only when the
            // screen is not landscape. In that case context must be an Activity, or the cast below
            // throws.
            if (context.getResources().getConfiguration().orientation != 2) {
                // Dismissing the popup destroys the banner so the ad view does not outlive it.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        BannerAdManager.getInstance().destroyBanner();
                    }
                });
                BannerAdManager.getInstance().loadBanner(relativeLayout, (Activity) context, new MaxAdViewAdListener() {
                    @Override
                    public void onAdHidden(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdCollapsed(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdExpanded(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {
                    }

                    @Override
                    public void onAdLoaded(MaxAd maxAd) {
                        // The banner container becomes visible (0 is View.VISIBLE) only once an ad
                        // has loaded.
                        if (relativeLayout != null) {
                            relativeLayout.setVisibility(0);
                        }
                    }
                });
            }
            // Counted after each show, so the next call sees one fewer remaining show.
            SpCache.put(context, PrefKeys.PREMIUM_POPUP_COUNT, shownCount + 1);
            EventReporter.reportPopupShow(5);
        }
    }

    /**
     * Returns capture group 1 of the last match, or "" when the regex is null or empty or nothing
     * matches. The regex must contain a capture group. Example: "id=(\\d+)" on "id=1&id=2" yields
     * "2".
     */
    public String extractRegexGroup(String regex, String input) {
        String result = "";
        if (regex != null && !regex.isEmpty()) {
            Matcher matcher = Pattern.compile(regex).matcher(input);
            while (matcher.find()) {
                result = matcher.toMatchResult().group(1);
                System.out.println();
            }
        }
        return result;
    }

    /**
     * Drops the last three characters; null or empty gives "". Example: "12345" becomes "12".
     * Input must be at least three characters long, or substring throws.
     */
    public String stripSuffix(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value.substring(0, value.length() - 3);
    }

    /**
     * The method name is compared case-sensitively, so only "POST" sends the params as a form
     * post; anything else is a plain GET. A maxBodySize of 0 lifts Jsoup's body size limit, the
     * timeout is 10 seconds, and the result is the parsed page serialized back to HTML.
     */
    public String fetchHtml(String method, String url, HashMap<String, String> params) throws IOException {
        return (method.equals("POST") ? Jsoup.connect(url).data(params).maxBodySize(0).timeout(10000).post() : Jsoup.connect(url).maxBodySize(0).timeout(10000).get()).html();
    }

    /**
     * Resolution is asynchronous. A code callback fails the task with the server's message; a
     * message callback reopens the gate, reports success, saves the task and starts the file
     * download through DownloadHelper.
     */
    private void playVideo(final String url, final DownloadTask downloadTask) {
        ApiService.resolveStream(url, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                MovieDataManager.this.markFailed(downloadTask, message);
            }

            @Override
            public void onMessageReceived(int code, String message) {
                // activeCount is not lowered here, so the queue stays closed to tryPlay until
                // requeuePlayed resets it.
                MovieDataManager.this.ready = true;
                String secondPart = MovieDataManager.getInstance().extractSecondPart(downloadTask.getList_id());
                String title = downloadTask.title;
                if (url.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportDownloadResult(downloadTask.getList_id(), downloadTask.listTitle, StringResources.decode(new byte[]{}, new byte[]{}), "", StringResources.decode(new byte[]{}, new byte[]{}), downloadTask.playingType == 1 ? 1 : 2, 12, downloadTask.getTvId(), downloadTask.title, secondPart, title);
                    LiteOrmHelper.getInstance().update(downloadTask, ConflictAlgorithm.Replace);
                    DownloadHelper downloadHelper = DownloadHelper.getInstance(ResourceUtil.getContext());
                    Context appContext = ResourceUtil.getContext();
                    downloadHelper.downloadTvEpisode(appContext, downloadTask.title, downloadTask.getTvId(), StringResources.decode(new byte[]{}, new byte[]{}), url);
                } else {
                    EventReporter.reportDownloadResult(downloadTask.getList_id(), downloadTask.listTitle, StringResources.decode(new byte[]{}, new byte[]{}), "", StringResources.decode(new byte[]{}, new byte[]{}), downloadTask.playingType == 1 ? 1 : 2, 12, downloadTask.getTvId(), downloadTask.title, secondPart, title);
                    LiteOrmHelper.getInstance().update(downloadTask, ConflictAlgorithm.Replace);
                    DownloadHelper downloadHelper = DownloadHelper.getInstance(ResourceUtil.getContext());
                    Context appContext = ResourceUtil.getContext();
                    downloadHelper.downloadTvEpisode(appContext, downloadTask.title, downloadTask.getTvId(), StringResources.decode(new byte[]{}, new byte[]{}), url);
                }
            }
        });
    }

    /**
     * Returns without change when the task or its tvId is null or another start is in progress. It
     * clears ready and, when activeCount is at most 1, raises it, starts link resolution, marks
     * the task type 2 (running), saves it and notifies listeners. If the count is already above 1,
     * ready is restored and the task stays queued.
     */
    private void tryPlay(DownloadTask downloadTask) {
        if (downloadTask == null || downloadTask.getTvId() == null || !this.ready) {
            return;
        }
        this.ready = false;
        int count = this.activeCount;
        if (count <= 1) {
            this.activeCount = count + 1;
            prepareLink(downloadTask);
            // type 2 is set after the asynchronous request starts; the callback writes the same
            // object later, so its own type changes are not overwritten here.
            downloadTask.type = 2;
            LiteOrmHelper.getInstance().update(downloadTask, ConflictAlgorithm.Replace);
            postUpdate(downloadTask.getTvId());
            return;
        }
        this.ready = true;
    }

    /**
     * The same start steps as tryPlay, but without the ready and activeCount checks and without
     * raising the count.
     */
    private void markAsPlayed(DownloadTask downloadTask) {
        if (downloadTask == null || downloadTask.getTvId() == null) {
            return;
        }
        prepareLink(downloadTask);
        downloadTask.type = 2;
        LiteOrmHelper.getInstance().update(downloadTask, ConflictAlgorithm.Replace);
        postUpdate(downloadTask.getTvId());
    }

    private void prepareLink(final DownloadTask downloadTask) {
        AppShareUtils.getAndroidId(App.getContext());
        // The timestamp is whole seconds since the epoch as a decimal string, e.g. 1700000000123
        // ms gives "1700000000".
        resolveLink(downloadTask, "" + System.currentTimeMillis() / 1000L);
    }

    public ArrayList<MovieSummary> getMovies() {
        return LiteOrmHelper.getInstance().query(MovieSummary.class);
    }

    /**
     * Looks up the history row whose "mid" column matches the id and returns the first hit, or
     * null when there is none.
     */
    public PlayHistory findHistory(String movieId) {
        ArrayList query = LiteOrmHelper.getInstance().query(QueryBuilder.create(PlayHistory.class).whereIn("mid", movieId));
        if (query != null && query.size() > 0) {
            return (PlayHistory) query.get(0);
        }
        return null;
    }

    /**
     * True as soon as any stored task has type 3; an empty table or no such task gives false.
     */
    public boolean hasUnfinished() {
        ArrayList tasks = LiteOrmHelper.getInstance().query(DownloadTask.class);
        if (tasks != null && tasks.size() > 0) {
            for (int i = 0; i < tasks.size(); i++) {
                int type = ((DownloadTask) tasks.get(i)).type;
                if (type == 3 && type != 6) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isFavorite(String movieId) {
        LiteOrm liteOrmHelper = LiteOrmHelper.getInstance();
        ArrayList query = liteOrmHelper.query(QueryBuilder.create(FavoriteMovie.class).whereIn("mid", movieId));
        return query != null && query.size() > 0;
    }

    /**
     * If the movie is not yet a favorite, it gets the current date and is put at the front of the
     * full favorites list, which is then inserted as a whole with Replace, followed by a toast. If
     * it is already a favorite, the first stored row with the same "mid" is deleted and no toast
     * is shown.
     */
    public void toggleFavorite(FavoriteMovie favoriteMovie) {
        final DataBase database = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isFavorite(favoriteMovie.movieId)) {
            favoriteMovie.savedate = new Date();
            ArrayList favorites = database.query(FavoriteMovie.class);
            if (favorites.isEmpty()) {
                favorites = new ArrayList();
            }
            favorites.add(0, favoriteMovie);
            database.insert(favorites, ConflictAlgorithm.Replace);
            ToastUtils.show(StringResources.getInstance().get(68));
            return;
        }
        database.delete((Object) database.query(QueryBuilder.create(FavoriteMovie.class).whereIn("mid", favoriteMovie.movieId)).get(0));
    }

    /**
     * Merges the new record with the saved one for the same movie before saving. Progress is kept
     * when the list id matches and the new progress is 0; Spare1 stays 1 once set; Spare2 and
     * FlotSpare1 are kept when the new value is 0. Example: saved listId "L1" at 300, new record
     * for "L1" at 0, so 300 is stored. With sync on and a logged-in user, the record is also sent
     * to the server, with 1 when Spare2 is 2 and 0 otherwise.
     */
    public void saveHistory(final PlayHistory record, boolean sync, boolean keepDate) {
        final DataBase database = LiteOrmHelper.getInstance();
        if (!keepDate) {
            record.savedate = new Date();
        }
        PlayHistory saved = findHistory(record.movieId);
        // record.listId must be non-null whenever a saved row exists, or equals throws.
        if (saved != null && record.listId.equals(saved.listId) && record.playProgress == 0) {
            record.playProgress = saved.playProgress;
        }
        if (saved != null && saved.Spare1 == 1) {
            record.Spare1 = 1L;
        }
        if (saved != null && record.Spare2 == 0) {
            record.Spare2 = saved.Spare2;
        }
        if (record.FlotSpare1 == 0.0f && saved != null && saved.FlotSpare1 != 0.0f) {
            record.FlotSpare1 = saved.FlotSpare1;
        }
        ArrayList<PlayHistory> allHistory = getHistory();
        // Keep at most 1000 entries: drop the last one after sorting.
        if (allHistory.size() >= 1000) {
            BeanConvertUtils.sort(allHistory);
            database.delete(allHistory.get(allHistory.size() - 1));
        }
        // Replace lets a row with the same key overwrite the old entry instead of failing.
        database.insert(record, ConflictAlgorithm.Replace);
        findHistory(record.movieId);
        if (sync && UserSession.isLoggedIn()) {
            ApiService.submitActivity(0, record.Spare2 == 2 ? 1 : 0, record.movieId, "", record.listId, record.playProgress, record.totalPlayProgress, new StatusListener() {
                @Override
                public void onCodeReceived(int code, String message) {
                    System.currentTimeMillis();
                }

                @Override
                public void onMessageReceived(int code, String message) {
                    System.currentTimeMillis();
                }
            });
        }
    }

    /**
     * Runs on a background thread and replaces the whole cached movie table: every old summary is
     * deleted before the new list is converted field by field and inserted. The list must not be
     * null and must not change while the job runs.
     */
    public void saveMovies(final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                ArrayList<MovieSummary> movies = MovieDataManager.this.getMovies();
                if (movies != null && movies.size() > 0) {
                    MovieDataManager.this.deleteMovies(movies);
                }
                DataBase database = LiteOrmHelper.getInstance();
                ArrayList summaries = new ArrayList();
                for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean : list) {
                    MovieSummary movieSummary = new MovieSummary();
                    movieSummary.sub = movies20Bean.getSub();
                    movieSummary.title = movies20Bean.getTitle();
                    movieSummary.dub = movies20Bean.getDub();
                    movieSummary.cover = movies20Bean.getCover();
                    movieSummary.id = movies20Bean.getId();
                    movieSummary.age = movies20Bean.getAge_flag();
                    movieSummary.rate = movies20Bean.getRate();
                    movieSummary.quality = movies20Bean.getQuality();
                    movieSummary.ep = movies20Bean.getEp_state();
                    movieSummary.finished = movies20Bean.finished;
                    movieSummary.title_2 = movies20Bean.title_2;
                    movieSummary.new_flag = movies20Bean.getNew_flag();
                    summaries.add(movieSummary);
                }
                database.insert(summaries, ConflictAlgorithm.Replace);
            }
        });
    }

    /**
     * Imports server history tabs as local rows with videofrom 3. keepDate true leaves savedate as
     * received, and sync false keeps these rows from being sent straight back to the server. A
     * null list does nothing.
     */
    public void saveTabItems(List<CloudHistoryResponse.DataBean.Tab1Bean> list) {
        if (list != null) {
            for (CloudHistoryResponse.DataBean.Tab1Bean tab1Bean : list) {
                PlayHistory record = new PlayHistory();
                record.movieId = tab1Bean.aid;
                record.postUrl = tab1Bean.cover;
                record.title = tab1Bean.title;
                record.videofrom = 3;
                record.listId = tab1Bean.vid;
                record.playProgress = tab1Bean.pltime;
                record.totalPlayProgress = tab1Bean.dtime;
                record.eps_cnts = "";
                record.eName = "";
                saveHistory(record, false, true);
            }
        }
    }

    public ArrayList<FavoriteMovie> getFavorites() {
        return LiteOrmHelper.getInstance().query(FavoriteMovie.class);
    }

    public void refresh() {
        requeuePlayed();
    }

    /**
     * Forces activeCount back to 1 and posts message 0, so the handler looks for the next queued
     * work even if a resolution is still in flight.
     */
    public void requeuePlayed() {
        this.activeCount = 1;
        Message message = new Message();
        message.what = 0;
        this.handler.sendMessage(message);
    }

    /**
     * Marks the task queued, reopens the gate and saves it, then sends message 2 so the handler
     * starts this exact task through markAsPlayed, without the activeCount check.
     */
    public void enqueue(Context context, DownloadTask downloadTask) {
        downloadTask.type = 1;
        this.ready = true;
        LiteOrmHelper.getInstance().update(downloadTask, ConflictAlgorithm.Replace);
        Message message = new Message();
        message.what = 2;
        message.obj = downloadTask;
        this.handler.sendMessage(message);
    }

    /**
     * Turns every running task (type 2) back into queued (type 1) so a later message 0 can pick it
     * up again. The whole list is written back, including rows that did not change.
     */
    public void resetRunningTasks() {
        this.ready = true;
        DataBase database = LiteOrmHelper.getInstance();
        ArrayList query = database.query(DownloadTask.class);
        for (int i = 0; i < query.size(); i++) {
            DownloadTask downloadTask = (DownloadTask) query.get(i);
            if (downloadTask.type == 2) {
                downloadTask.type = 1;
            }
        }
        database.update(query, ConflictAlgorithm.Replace);
    }

    /**
     * A rewarded ad is scheduled first, when enabled and the context is an Activity, even if the
     * episode list turns out to be empty. Each episode gets a pending DownloadItem registered with
     * MovieDataManager2 and a DownloadTask built from the ids. All tasks then go to
     * insertNewItems. episodeNames must have at least as many entries as episodeIds.
     */
    public void createDownloadTasks(final Context context, String movieId, String listId, List<String> episodeIds, String posterUrl, String listTitle, String titlePrefix, List<String> episodeNames) {
        if (AppState.getInstance().isRewardedEnabled()) {
            ContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        RewardedAdManager.getInstance().showRewardedAd((Activity) context);
                    }
                }
            });
        }
        if (episodeIds == null || episodeIds.size() <= 0) {
            return;
        }
        String cleanTitle = listTitle;
        ArrayList<DownloadTask> tasks = new ArrayList<>();
        for (int i = 0; i < episodeIds.size(); i++) {
            String episodeId = episodeIds.get(i);
            String episodeName = episodeNames.get(i);
            Matcher matcher = Pattern.compile("").matcher(cleanTitle);
            cleanTitle = matcher.replaceAll("");
            String address = StorageUtils.getPrivateDownloadPath(context) + "" + cleanTitle;
            DownloadItem downloadItem = new DownloadItem();
            downloadItem.setMovie_id(movieId + StringResources.decode(new byte[]{}, new byte[]{}) + listId);
            downloadItem.videofrom = 2;
            downloadItem.downPosterUrl = posterUrl;
            downloadItem.setFileName(cleanTitle);
            downloadItem.setTitle(cleanTitle);
            // Each DownloadItem is created with type 6 and downStatus 8, the status
            // getDownloadRecords filters on.
            downloadItem.type = 6;
            downloadItem.setDownStatus(8);
            downloadItem.setAddress(address);
            MovieDataManager2.getInstance().addPendingDownload(downloadItem, context);
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.setTvId(episodeId + StringResources.decode(new byte[]{}, new byte[]{}) + movieId + StringResources.decode(new byte[]{}, new byte[]{}) + StringResources.decode(new byte[]{}, new byte[]{}));
            downloadTask.setList_id(movieId + StringResources.decode(new byte[]{}, new byte[]{}) + listId);
            downloadTask.videofrom = 2;
            downloadTask.downPosterUrl = posterUrl;
            downloadTask.setVideoType("");
            downloadTask.setFileName(titlePrefix + "" + episodeName);
            downloadTask.setTitle(titlePrefix + "" + episodeName);
            downloadTask.listTitle = cleanTitle;
            downloadTask.setSpare1(System.currentTimeMillis());
            tasks.add(downloadTask);
        }
        insertNewItems(tasks, context);
    }

    /**
     * Splits the incoming tasks by tvId against the stored ones. Unknown tvIds become new tasks of
     * type 1; known rows of type 0 are switched to type 1 and resumed; any other known row is
     * counted as already present. Inserts and updates run on background threads, and each posts
     * DOWNLOAD_LIST_CHANGED and calls requeuePlayed. Example: 5 tasks, 2 already stored, gives 3
     * added and 2 reported as skipped.
     */
    public void insertNewItems(List<DownloadTask> list, Context context) {
        if (list == null || list.size() < 1) {
            return;
        }
        final List newItems = new ArrayList();
        final List resumedItems = new ArrayList();
        final LiteOrm liteOrmHelper = LiteOrmHelper.getInstance();
        int addedCount;
        ArrayList existing = liteOrmHelper.query(DownloadTask.class);
        if (existing != null && existing.size() > 0) {
            addedCount = 0;
            for (int i = 0; i < list.size(); i++) {
                DownloadTask downloadTask = list.get(i);
                boolean isNew = true;
                // The inner loop does not stop at the first match, so every stored duplicate of
                // type 0 is resumed.
                for (int j = 0; j < existing.size(); j++) {
                    DownloadTask existingTask = (DownloadTask) existing.get(j);
                    if (downloadTask != null && downloadTask.getTvId() != null && existingTask != null && existingTask.getTvId() != null && existingTask.getTvId().equals(downloadTask.getTvId())) {
                        if (existingTask.type == 0) {
                            existingTask.type = 1;
                            resumedItems.add(existingTask);
                        }
                        isNew = false;
                    }
                }
                if (isNew) {
                    addedCount++;
                    downloadTask.type = 1;
                    newItems.add(downloadTask);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                DownloadTask downloadTask = list.get(i);
                downloadTask.type = 1;
                newItems.add(downloadTask);
            }
            addedCount = newItems.size();
        }
        if (newItems.size() > 0) {
            ThreadUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    liteOrmHelper.insert(newItems);
                    EventBus.getInstance().post(PrefKeys.DOWNLOAD_LIST_CHANGED);
                    MovieDataManager.this.requeuePlayed();
                }
            });
        }
        if (resumedItems.size() > 0) {
            ThreadUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    liteOrmHelper.update(resumedItems);
                    EventBus.getInstance().post(PrefKeys.DOWNLOAD_LIST_CHANGED);
                    MovieDataManager.this.requeuePlayed();
                }
            });
        }
        // The summary is built on the calling thread and the toast shows even when nothing was
        // added.
        final String summary = TextFormatter.format(StringResources.getInstance().get(323), addedCount, list.size() - addedCount);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(ResourceUtil.getContext(), summary);
            }
        });
    }

    public String joinWithSeparator(String first, String second) {
        return first + StringResources.decode(new byte[]{}, new byte[]{}) + second;
    }

    /**
     * Single-episode version of createDownloadTasks. The audio type is appended to the tvId and
     * stored in spare3, so fetchPlayUrl later prefers ost6 for 1 and dub6 for 2. The result comes
     * from addOrUpdateItem.
     */
    public boolean addDownload(final Context context, String movieId, String listId, String episodeId, String posterUrl, String listTitle, String titlePrefix, String episodeName, int audioType, String source) {
        if (AppState.getInstance().isRewardedEnabled()) {
            ContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        RewardedAdManager.getInstance().showRewardedAd((Activity) context);
                    }
                }
            });
        }
        Matcher matcher = Pattern.compile("").matcher(listTitle);
        String cleanTitle = matcher.replaceAll("");
        String address = StorageUtils.getPrivateDownloadPath(context) + "" + cleanTitle;
        DownloadItem downloadItem = new DownloadItem();
        downloadItem.setMovie_id(movieId + StringResources.decode(new byte[]{}, new byte[]{}) + listId);
        downloadItem.videofrom = 2;
        downloadItem.downPosterUrl = posterUrl;
        downloadItem.setFileName(cleanTitle + " " + titlePrefix);
        downloadItem.setTitle(cleanTitle + " " + titlePrefix);
        downloadItem.type = 6;
        downloadItem.setDownStatus(8);
        downloadItem.setAddress(address);
        MovieDataManager2.getInstance().addPendingDownload(downloadItem, context);
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setTvId(episodeId + StringResources.decode(new byte[]{}, new byte[]{}) + movieId + StringResources.decode(new byte[]{}, new byte[]{}) + StringResources.decode(new byte[]{}, new byte[]{}) + audioType);
        downloadTask.setList_id(movieId + StringResources.decode(new byte[]{}, new byte[]{}) + listId);
        downloadTask.videofrom = 2;
        downloadTask.downPosterUrl = posterUrl;
        downloadTask.setVideoType(StringResources.decode(new byte[]{}, new byte[]{}));
        downloadTask.setSpare3(audioType);
        downloadTask.setFileName(titlePrefix + "" + episodeName);
        downloadTask.setTitle(titlePrefix + "" + episodeName);
        downloadTask.listTitle = cleanTitle;
        return getInstance().addOrUpdateItem(downloadTask, context, source);
    }

    /**
     * Returns false for a missing or empty tvId. A stored task with the same tvId and videofrom is
     * re-queued only when its type is 0, returning true without calling requeuePlayed; any other
     * state shows a toast and returns false. A new task is inserted as type 1, the queue is
     * restarted, the HAS_DOWNLOAD preference is set and the premium popup may appear. Title,
     * listTitle and fileName must be non-null for the matcher calls.
     */
    public boolean addOrUpdateItem(DownloadTask downloadTask, Context context, String source) {
        if (downloadTask == null || downloadTask.getTvId() == null || downloadTask.getTvId().length() < 1) {
            return false;
        }
        downloadTask.setSpare1(System.currentTimeMillis());
        Pattern pattern = Pattern.compile("");
        downloadTask.setTitle(pattern.matcher(downloadTask.getTitle()).replaceAll(""));
        downloadTask.listTitle = pattern.matcher(downloadTask.listTitle).replaceAll("");
        downloadTask.setFileName(pattern.matcher(downloadTask.getFileName()).replaceAll(""));
        String secondPart = getInstance().extractSecondPart(downloadTask.getList_id());
        String title = downloadTask.title;
        EventReporter.reportCompoundB(downloadTask.getList_id(), downloadTask.listTitle, StringResources.decode(new byte[]{}, new byte[]{}), "", StringResources.decode(new byte[]{}, new byte[]{}), 1, 12, downloadTask.getTvId(), downloadTask.title, secondPart, title, source);
        ArrayList query = liteOrm.query(DownloadTask.class);
        if (query != null && query.size() > 0) {
            for (int i = 0; i < query.size(); i++) {
                DownloadTask storedTask = (DownloadTask) query.get(i);
                if (storedTask != null && storedTask.getTvId() != null && storedTask.getTvId().equals(downloadTask.getTvId()) && storedTask.videofrom == downloadTask.videofrom) {
                    if (storedTask.type == 0) {
                        storedTask.type = 1;
                        liteOrm.update(storedTask, ConflictAlgorithm.Replace);
                        ToastUtils.showToast(ResourceUtil.getContext(), StringResources.getInstance().get(126));
                        EventBus.getInstance().post(PrefKeys.DOWNLOAD_LIST_CHANGED);
                        return true;
                    }
                    ToastUtils.showToast(ResourceUtil.getContext(), StringResources.getInstance().get(70));
                    return false;
                }
            }
        }
        downloadTask.type = 1;
        liteOrm.insert(downloadTask, ConflictAlgorithm.Replace);
        ToastUtils.showToast(ResourceUtil.getContext(), StringResources.getInstance().get(126));
        requeuePlayed();
        PreferenceUtils.putBoolean(context, PrefKeys.HAS_DOWNLOAD, true);
        EventBus.getInstance().post(PrefKeys.DOWNLOAD_LIST_CHANGED);
        // Only a newly inserted task reaches the popup; re-queued or duplicate tasks return
        // earlier.
        showPremiumPopup(context);
        return true;
    }

    /**
     * Deletes locally first. When sync is on, the user is logged in and the list is not null, the
     * movie ids are sent as Arrays.toString text, e.g. ids "12" and "34" become "[12, 34]".
     */
    public void deleteHistory(List<PlayHistory> list, boolean sync) {
        LiteOrmHelper.getInstance().delete(list);
        if (sync && UserSession.isLoggedIn() && list != null) {
            ArrayList movieIds = new ArrayList();
            for (PlayHistory record : list) {
                movieIds.add(record.getMovieId());
            }
            ApiService.deleteHistory(0, Arrays.toString(ListUtils.toArray(movieIds)), "", new StatusListener() {
                @Override
                public void onCodeReceived(int code, String message) {
                    System.currentTimeMillis();
                }

                @Override
                public void onMessageReceived(int code, String message) {
                    System.currentTimeMillis();
                }
            });
        }
    }

    public void deleteMovies(List<MovieSummary> list) {
        LiteOrmHelper.getInstance().delete(list);
    }

    public List<DownloadTask> findItemsByList(String value) {
        return LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadTask.class).whereIn("", value));
    }

    public List<DownloadTask> findItemsByKeys(String value) {
        return LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadTask.class).whereIn("", value));
    }

    /**
     * A null or empty value gives an empty list.
     */
    public List<String> splitToList(String value) {
        ArrayList parts = new ArrayList();
        if (TextUtils.isEmpty(value)) {
            return parts;
        }
        if (!value.contains("")) {
            parts.add(value);
            return parts;
        }
        String[] split = value.split("");
        if (split.length > 0) {
            parts.addAll(Arrays.asList(split));
        }
        return parts;
    }

    /**
     * Returns the piece before the separator only when splitting yields at least two pieces; a
     * value without the separator comes back unchanged. The separator is used as a regular
     * expression by String.split.
     */
    public String extractLeadingPart(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String[] split = value.split(StringResources.decode(new byte[]{}, new byte[]{}));
        return split.length > 1 ? split[0] : value;
    }

    /**
     * Returns the first split piece whenever the split yields any piece, so a value without the
     * separator comes back whole. When the value consists only of separators the split is empty
     * and the value itself is returned.
     */
    public String extractFirstPart(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String[] split = value.split(StringResources.decode(new byte[]{}, new byte[]{}));
        return split.length > 0 ? split[0] : value;
    }

    /**
     * For a value made of A, the separator and B this returns B; a value without the separator
     * comes back whole rather than as "".
     */
    public String extractSecondPart(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String[] split = value.split(StringResources.decode(new byte[]{}, new byte[]{}));
        return split.length > 1 ? split[1] : value;
    }

    public ArrayList<PlayHistory> getHistory() {
        return LiteOrmHelper.getInstance().query(PlayHistory.class);
    }

    /**
     * Returns the same full history table as getHistory, with no extra filter.
     */
    public ArrayList<PlayHistory> getTvHistory() {
        return getHistory();
    }

    // The play history of the finished downloads.
    public ArrayList<PlayHistory> getDownloadRecords() {
        ArrayList<PlayHistory> records = new ArrayList<>();
        for (DownloadItem downloadItem : LiteOrmHelper.getInstance().query(DownloadItem.class)) {
            // Only items with downStatus 8 are looked up, and an item counts only when a history
            // row exists under its movie id; createDownloadTasks and addDownload create items with
            // this status.
            PlayHistory record = downloadItem.downStatus == 8 ? findHistory(downloadItem.getMovie_id()) : null;
            if (record != null) {
                records.add(record);
            }
        }
        return records;
    }

    // The server's id of a stored movie id (the part before the separator).
    public String resolveMovieId(String movieId) {
        return extractFirstPart(movieId);
    }

    /**
     * Same result as resolveMovieId: the first separator part of the id.
     */
    public String getDataSourceId(String movieId) {
        return extractFirstPart(movieId);
    }

    /**
     * Returns the first separator part of the id, the same as resolveMovieId, not a URL built from
     * it.
     */
    public String getPlayUrl(String movieId) {
        return extractFirstPart(movieId);
    }
}
