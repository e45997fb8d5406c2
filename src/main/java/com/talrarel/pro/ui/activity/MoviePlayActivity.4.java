package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.FileCallback;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.SubtitleInfoBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.dialogs.CastAppChooserDialog;
import com.talrarel.pro.ui.popwindow.DropDownPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.MyAnimationUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.AppConstants;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.DisplayUtils;
import com.talrarel.pro.util.chromecast.PromoPopups;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {

    private Context context = this;
    private int mSource;
    private int localParsingmSource;
    private PlayDataBean mdatabean = new PlayDataBean();
    public boolean isOpenToolsDialog = false;
    String title = "";
    private boolean isToolsOut = false;
    private boolean isClickChromeCast;
    private boolean isPIPMode;

    private String subLink = "";
    boolean cc_switch = true;
    private long is_local = 0;
    private String chromecastCDNOrToUrl = "";

    private CastContext mCastContext;

    private SessionManager mSessionManager;

    private CastStateListener mCastStateListener;

    @BindView(R.id.dMDI)
    ThemeImageView ib_tv;

    @BindView(R.id.dlKS)
    MediaRouteButton mMediaRouteButton;

    @BindView(R.id.dihH)
    ThemeImageView iv_vipPlayer_bg;
    @BindView(R.id.dcLf)
    View view_progress_bar;


    @BindView(R.id.dkFs)
    View view_chromecast_cover;

    @BindView(R.id.dkfF)
    MediaRouteButton media_route_cover_button;

    @BindView(R.id.dAZy)
    TextView tv_play_chromecast;

    //底部view
    @BindView(R.id.dkSt)
    RelativeLayout rl_control;
    @BindView(R.id.deEp)
    TextView tv_subtitle;
    @BindView(R.id.dLSt)
    ThemeImageView ivScreenLock;

    @BindView(R.id.dddo)
    FrameLayout h_comment_layout;
    @BindView(R.id.dLZc)
    TextView tv_h_current_text;
    @BindView(R.id.ddkx)
    FrameLayout fl_h_c;
    @BindView(R.id.dNuM)
    TextView tv_title2;
    @BindView(R.id.deLt)
    LinearLayout control_progress_bar2;

    //底部几个功能区域。
    @BindView(R.id.ddWG)
    RelativeLayout rl_botton_view;

    @BindView(R.id.dDfC)
    View ic_remind_server;
    @BindView(R.id.dHMk)
    public RelativeLayout rl_playerview_container;

    private String nowPlayingUrl;
    private String subtitlePath;
    private long currentTime;
    private String MOVIE_SUBTITLE;

    private void goSelectTheme(int lockFlag) {
        sendPoint(lockFlag);
        ThemeSelectActivity.startMyActivity(this, 230, "2");
    }

    private String movie_id;
    private int playUrlType;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private MovieDetailBean2 movieTVHomeBean;

    private void goFeedBack(PageType feedback) {
        String episode_id = movieTVSeriesMyflixerDetailEPSBeanNew3 == null ? "0" : movieTVSeriesMyflixerDetailEPSBeanNew3.id + "";
        sendPoint(60);
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, feedback.getValue());
        intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), movie_id + "_" + episode_id);
        context.startActivity(intent);
    }

    private void goTools() {
        if (ShareIntents.isAppInstalled(this, ShareIntents.getShareTargetPackage())) {
            App.ready = false;
            ShareIntents.shareWithCode(this, "1", mSource);
        } else {
            AdInfo authInfo = AppState.getInstance().getAuthInfo();
            if (authInfo != null) {
                App.ready = false;
                String appRunLinkFromConfig = AppShareUtils.buildShareLink(authInfo.l1, authInfo.bundleid, "2", authInfo.l2, "1", mSource);
                StorageUtils.openUri(this, appRunLinkFromConfig);
            }
        }
        rl_botton_view.setVisibility(View.GONE);
    }

    private void goDownload(int lockFlag) {
        sendPoint(lockFlag);
        int download_open_time = (int) SpCache.getSpValue(context, AppConstants.KEY_DOWNLOAD_COUNT, 0);

        if (AppState.getInstance().hasPaidFlags()) {
            addDTask("3");
        } else {
            if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                if (download_open_time < 3) {
                    addDTask("2");
                } else {
                    PremiumActivity.startActivity(this, 10);
                }
            } else {
                isOpenToolsDialog = true;
                PromoPopups.showAdPopup(this, 1, new PromoPopups.PopupCloser() {
                    @Override
                    public void close() {
                        showInstallToolsFeedback();
                    }
                });
                EventReporter.reportCompoundB(movie_id, title, StringResources.decrypt(new byte[]{}, new byte[]{}), "1", StringResources.decrypt(new byte[]{}, new byte[]{}), 0, 12, mdatabean.firstText, "", "", "", "1");
            }
        }
    }

    private void gotoDLAN() {
        if (AppState.getInstance().getAuthInfo() == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.l21indefinite_weakens, null);
            PopupWindow popupWindow = new DropDownPopup(-160, inflate, ib_tv).show();


            TextView tv_use_other_use = inflate.findViewById(R.id.dmKT);
            tv_use_other_use.setText(StringResources.getInstance().getString(977));
            tv_use_other_use.setOnClickListener(v -> {
                EventReporter.reportRecordCount(movie_id, title, mSource, 73, "", "", 5, 0, "", (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0));

                ActivityNavigator.startVideoPlayer(this, is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl, title, movie_id, 0);
                popupWindow.dismiss();
            });

            TextView tv_hd_player = inflate.findViewById(R.id.deqr);
            tv_hd_player.setText(StringResources.getInstance().getString(991));
            tv_hd_player.setOnClickListener(v -> {
                EventReporter.reportRecordCount(movie_id, title, mSource, 74, "", "", 5, 0, "", (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0));

                ActivityNavigator.startVideoPlayer(this, is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl, title, movie_id, 1);
                popupWindow.dismiss();
            });

            TextView tv_cast_to_tv = inflate.findViewById(R.id.dHSW);
            tv_cast_to_tv.setText(StringResources.getInstance().getString(1077));
            tv_cast_to_tv.setOnClickListener(v -> {
                EventReporter.reportRecordCount(movie_id, title, mSource, 78, "", "", 5, 0, "", (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0));
                CastAppChooserDialog castAppChooserDialog = new CastAppChooserDialog(this, is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl, movie_id, title, mSource);
                castAppChooserDialog.show();
                popupWindow.dismiss();
            });
        } else {
            boolean isInstalled = ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage());
            if (isInstalled) {
                isToolsOut = true;
                getCastCDNUrl(movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", new CastUrlCallback() {
                    @Override
                    public void onTextReceived(String url) {
                        dismissProgressDialog();
                        String movieBackedrop = "";
                        if (movieTVHomeBean != null && movieTVHomeBean.data != null && !TextUtils.isEmpty(movieTVHomeBean.data.cover)) {
                            movieBackedrop = movieTVHomeBean.data.cover + "";
                        }
                        if (subLink == null) {
                            subLink = "";
                        }
                        if (TextUtils.isEmpty(url)) {
                            ShareIntents.shareWithDetails(MoviePlayActivity.this, title, movie_id, "", movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl, StringResources.decrypt(new byte[]{}, new byte[]{}), movieBackedrop, cc_switch ? subLink : "");
                        } else {
                            ShareIntents.shareWithDetails(MoviePlayActivity.this, title, movie_id, "", movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", url, StringResources.decrypt(new byte[]{}, new byte[]{}), movieBackedrop, cc_switch ? subLink : "");
                        }
                    }

                    @Override
                    public void onListReceived(List<String> urls) {
                    }
                });
            } else {
                isOpenToolsDialog = true;
                if (TextUtils.isEmpty(subLink)) {
                    subLink = "";
                }
                PromoPopups.showPromoPopup(this, nowPlayingUrl, title, movie_id, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", cc_switch ? subLink : "", movieTVHomeBean.data.cover);
            }
        }
    }

    private void hideControl() {
        if (isPIPMode) {
            tv_subtitle.setVisibility(View.GONE);
            ivScreenLock.setVisibility(View.GONE);
            rl_control.setVisibility(View.GONE);
        }
    }

    private void initChromecast() {
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mMediaRouteButton);
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), media_route_cover_button);
                mCastContext = CastContext.getSharedInstance(this);
                mSessionManager = mCastContext.getSessionManager();
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int newState) {
                        if (newState != CastState.NO_DEVICES_AVAILABLE) {
                            mMediaRouteButton.setVisibility(View.VISIBLE);
                        }
                    }
                };
                mMediaRouteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int adtime = (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0);
                        EventReporter.reportRecordCount(movie_id, title, mSource, 14, "", "", 5, 0, "", adtime);
                    }
                });
                mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.g24loading_inhale));

                if (tv_play_chromecast != null) {
                    tv_play_chromecast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int adtime = (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0);
                            EventReporter.reportRecordCount(movie_id, title, mSource, 72, "", "", 5, 0, "", adtime);

                            gotoChromecast(false);

                        }
                    });
                }

                if (mSessionManager.getCurrentCastSession() != null) {
                    if (mSessionManager.getCurrentCastSession().isConnected() && view_progress_bar != null) {
                        view_progress_bar.setVisibility(View.GONE);
                        iv_vipPlayer_bg.setVisibility(View.GONE);
                    }
                }

                if (view_chromecast_cover != null) {
                    view_chromecast_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PremiumActivity.startActivity(MoviePlayActivity.this, 22);
                        }
                    });
                }

            }
        } catch (Exception ignored) {

        }

    }

    private void getSubtitleData(SubtitleInfoBean.MovieSubittleInfoBean2 t, final boolean isShow, String key) {
        subtitlePath = StorageUtils.getDownloadDirPath() + File.separator + t.t_name;
        MOVIE_SUBTITLE = key + t.lang;
        File tempFile = new File(StorageUtils.getDownloadDirPath() + File.separator + t.t_name);
        if (tempFile.exists()) {
            long currentTime1 = PreferenceUtils.getLong2(getApplicationContext(), MOVIE_SUBTITLE, 0);
            long currentTime2 = PreferenceUtils.getLong2(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
            currentTime = currentTime2 + currentTime1;
            setSubtitle(isShow);
        } else {
            ApiService.requestWithListener(t.sub, StorageUtils.getDownloadDirPath() + File.separator + t.t_name + StringResources.decrypt(new byte[]{}, new byte[]{}), new FileCallback() {
                @Override
                public void onSuccess(File subfile) {
                    try {
                        FileUtil.unzipFile(subfile.getAbsolutePath(), StorageUtils.getDownloadDirPath(), true);
                        // The subtitle offset (in seconds) depends on the playback source
                        boolean isMflix = localParsingmSource == 5 || localParsingmSource == 1 && (playUrlType == 7 || playUrlType == 8);
                        double subtitleses;
                        if (isMflix) {
                            if (t.mflx_forward > 0) {
                                subtitleses = t.mflx_forward;
                            } else if (t.mflx_delay > 0) {
                                subtitleses = -t.mflx_delay;
                            } else {
                                subtitleses = 0;
                            }
                        } else {
                            if (t.m123_forward > 0) {
                                subtitleses = t.m123_forward;
                            } else if (t.m123_delay > 0) {
                                subtitleses = -t.m123_delay;
                            } else {
                                subtitleses = 0;
                            }
                        }
                        currentTime = (long) (subtitleses * 1000);
                        PreferenceUtils.putLong2(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), currentTime);
                        setSubtitle(isShow);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (control_progress_bar2 != null) {
                        control_progress_bar2.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void hideHCommentLayout(int isloading) {
        sentPointCommentLen();
        tv_title2.setVisibility(View.VISIBLE);
        tv_h_current_text.setVisibility(View.VISIBLE);

        fl_h_c.setVisibility(View.VISIBLE);

        goneSystemUi();
        if (isloading == 0) {
            int dispalyWidth = (DisplayUtils.getScreenWidth(this)) / 5;
            MyAnimationUtils.animateWidth(rl_playerview_container, dispalyWidth * 3, DisplayUtils.getScreenWidth(this), value -> {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -1);
                rl_playerview_container.setLayoutParams(layoutParams1);
                h_comment_layout.setVisibility(View.GONE);
            });
        } else {
            h_comment_layout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -1);
            rl_playerview_container.setLayoutParams(layoutParams1);
        }

    }

    private void goShare(int lockFlag) {
        sendPoint(lockFlag);
        ShareUtils.shareLink(this, StringResources.decrypt(new byte[]{}, new byte[]{}), movie_id, title, 3);
    }

    private void goneTime() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ic_remind_server.getVisibility() == View.VISIBLE) {
                    ic_remind_server.setVisibility(View.GONE);
                }
            }
        }, 8000);
    }

    private void gotoChromecast(boolean isChromecasting) {
        if (AppState.getInstance().hasPaidFlags()) {
            loadRemoteMedia(isChromecasting);
        } else {
            if (AppState.getInstance().isTypeZero()) {
                if (isClickChromeCast) {
                    loadRemoteMedia(isChromecasting);
                } else {
                    showLockDialog("3");
                }
            } else {

                int adTimes = (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_CAST_COUNT, 0);
                if (adTimes < 3) {
                    loadRemoteMedia(isChromecasting);
                } else {
                    PremiumActivity.startActivity(this, 22);
                }
            }
        }
    }

    private interface CastUrlCallback {
        void onTextReceived(String text);

        void onListReceived(List<String> list);
    }
}
