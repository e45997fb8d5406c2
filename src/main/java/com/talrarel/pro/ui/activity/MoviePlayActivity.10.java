package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastSession;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.billing.SubscriptionFlowImpl;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.MovieHistoryBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.dialogs.ToolbarDialog;
import com.talrarel.pro.ui.dialogs.MovieSubtitleDialog;
import com.talrarel.pro.ui.fragment.MovieDetailFragment;
import com.talrarel.pro.ui.widget.DownloadTextView;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.MyAnimationUtils;
import com.talrarel.pro.util.DisplayUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.AdUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.EmoticonHelper;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {
    public static int selectPlayingServerType = 2;

    @BindView(R.id.dHMk)
    public RelativeLayout rl_playerview_container;

    @BindView(R.id.dJuQ)
    ImageView iv_native_close;


    @BindView(R.id.dHIx)
    TextView tv_on_dub_more;

    @BindView(R.id.deEp)
    TextView tv_subtitle;

    @BindView(R.id.dfHP)
    FrameLayout fl_detail_info;


    @BindView(R.id.dNuM)
    TextView tv_title2;
    @BindView(R.id.dHfX)
    TextView tv_progress_message2;
    @BindView(R.id.dLZc)
    TextView tv_h_current_text;

    private CastSession mCastSession;
    int countDownTime = 5;

    @BindView(R.id.dLSt)
    ThemeImageView ivScreenLock;

    @BindView(R.id.dBbG)
    LinearLayout ly_power_view;

    @BindView(R.id.dCAD)
    RelativeLayout layout_new_remove;

    @BindView(R.id.dNlO)
    GifImageView  iv_center4;


    @BindView(R.id.dEdj)
    TextView tv_on_dub_continue;

    @BindView(R.id.dDap)
    DownloadTextView tv_already_down;


    @BindView(R.id.dcLf)
    View view_progress_bar;

    private Context context = this;

    @BindView(R.id.diXa)
    TextView tv_float_remove;

    @BindView(R.id.ddkx)
    FrameLayout fl_h_c;

    @BindView(R.id.dndx)
    TextView tv_float_timer;

    boolean isShowAlreadyText = false;

    @BindView(R.id.dfOc)
    RelativeLayout ll_ad_stop_view;

    private LinearLayout ly_server_all;
    private TextView tv_server1;
    private TextView tv_server2;

    MovieSubtitleDialog movieSubtitleDialog;

    @BindView(R.id.ddWG)
    RelativeLayout rl_botton_view;

    @BindView(R.id.dmRH)
    ThemeImageView iv_botton_close;

    @BindView(R.id.dmpb)
    LinearLayout ly_no_dub_view;

    @BindView(R.id.dddo)
    FrameLayout h_comment_layout;
    long showCommentCurrentTime = 0L;

    private VideoPlayer player;
    private String subtitlePath;

    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();

    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    private long currentTime;

    private boolean isPlayAndD = false;

    private long total_len = 0;

    private boolean isiVideoAdShowing = true;


    private boolean banner3Loaded = false;
    private boolean banner3Showed = false;

    boolean isOkBannnerNative = false;

    boolean cc_switch = true;


    private long is_local = 0;

    private String ori_type = "1";
    private String movie_id;
    private int mSource;
    String title = "";
    private String lockTvId;
    private boolean isClickPip;
    private boolean isPIPMode;


    private void showNativeAdRemoveView() {
        if (AppState.getInstance().isPaid()) {
            if (TextUtils.equals("2", ori_type)) {
                AdUtils.addCloseView(this, ll_ad_stop_view, ll_ad_stop_view.getWidth(), ll_ad_stop_view.getHeight(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeNativeAd();
                    }
                });
            }
        } else {
            closeNativeAd();
        }
    }


    private boolean loadSubtitleStatus = false;

    private void showColView(int type) {
        if (is_local == 1) {
            if (type == 0) {
                return;
            } else if (type == 1) {
                if (!TextUtils.isEmpty(chromecastCDNOrToUrl)) {
                    showNormalColView();
                    return;
                }
            } else if (type == 2) {
                if (!TextUtils.isEmpty(chromecastCDNOrToUrl)) {
                    showNormalColView();
                    ly_server_all.setVisibility(View.INVISIBLE);
                    if (!isClickPip && !isPIPMode) {
                        showControl();
                    }
                    return;
                }
            }
        }
        if (mCastSession != null && mCastSession.isConnected()) {
            showChromeCastColView();
        } else {
            showNormalColView();
        }
    }

    private String chromecastCDNOrToUrl = "";

    private void showChromeCastColView() {
        rl_chromecast_cover.setVisibility(View.VISIBLE);
        view_progress_bar.setVisibility(View.GONE);
        iv_vipPlayer_bg.setVisibility(View.GONE);
        onVideoPlayPause();
        if (isClickEspToChromecast){
            isClickEspToChromecast = false;
            gotoChromecast(true);
        }
    }

    private void setServiceIsShow(String servicename) {
        String tv1 = tv_server1.getText().toString();
        String tv2 = tv_server2.getText().toString();
        if (servicename.equals(tv1)) {
            tv_server1.setVisibility(View.GONE);
        }
        if (servicename.equals(tv2)) {
            tv_server2.setVisibility(View.GONE);
        }
    }


    private void setSubTitleLocation(int type) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_subtitle.getLayoutParams();
        if (type == 0) {
            marginLayoutParams.setMargins(0, 0, 0, ResourceUtil.dp2px(this, 10));
        } else if (type == 1) {
            if (TextUtils.equals("1", ori_type)) {
                marginLayoutParams.setMargins(0, 0, 0, ResourceUtil.dp2px(this, 45));
            } else if (TextUtils.equals("2", ori_type)) {
                marginLayoutParams.setMargins(0, 0, 0, ResourceUtil.dp2px(this, 75));
            }
        }
        tv_subtitle.setLayoutParams(marginLayoutParams);
    }

    private void setSubTitleLocation2() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_progress_message2.getLayoutParams();
        if (TextUtils.equals("1", ori_type)) {
            marginLayoutParams.setMargins(0, ResourceUtil.dp2px(this, 5), 0, 0);
        } else if (TextUtils.equals("2", ori_type)) {
            marginLayoutParams.setMargins(0, ResourceUtil.dp2px(this, 50), 0, 0);
        }
        tv_progress_message2.setLayoutParams(marginLayoutParams);
    }

    private void setSubtitle(boolean isForceOpen) {
        mSubtitleEngine.b(player.getMediaPlayer());
        mSubtitleEngine.setSubtitlePath(subtitlePath);
        mSubtitleEngine.setOnSubtitlePreparedListener(new com.avery.subtitle.c.b() {
            @Override
            public void a(@Nullable List<com.avery.subtitle.i.c> list) {
                mSubtitleEngine.start();
                mSubtitles.clear();
                mSubtitles.addAll(list);
                loadSubtitleStatus = true;
                if (MoviePlayActivity.this.movieSubtitleDialog != null && player != null && total_len != 0) {
                    MoviePlayActivity.this.movieSubtitleDialog.setSubtitleData(mSubtitles, 0);
                }
                mSubtitleEngine.u(currentTime);
            }
        });

        mSubtitleEngine.setOnSubtitleChangeListener(new com.avery.subtitle.c.a() {
            @Override
            public void c(@Nullable com.avery.subtitle.i.c subtitle) {
                if (cc_switch&&!isPIPMode) {
                    if (subtitle != null && !TextUtils.isEmpty(subtitle.f)) {
                        tv_subtitle.setVisibility(View.VISIBLE);
                        tv_subtitle.setText(subtitle.f);
                    } else {
                        tv_subtitle.setVisibility(View.GONE);
                        tv_subtitle.setText("");
                    }
                } else {
                    tv_subtitle.setVisibility(View.GONE);
                }
            }
        });

        if (isForceOpen) {
            subtitleSetting(true);
        }
    }

    private boolean isLockMovie;


    private void setUnLockType() {
        isLockMovie = false;
        PreferenceUtils.putBoolean2(context, PrefKeys.UNLOCK_TV + lockTvId, true);
        int i = PreferenceUtils.getInt2(context, PrefKeys.UNLOCK_COUNT, 0);
        PreferenceUtils.putInt2(context, PrefKeys.UNLOCK_COUNT, i + 1);
    }

    private void showAD2(RelativeLayout ll_ad_native) {
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (AppState.getInstance().hasPaidFlags()) {
                return;
            }
            iv_native_close.setVisibility(View.VISIBLE);
            rl_native_all.setVisibility(View.VISIBLE);
            BannerAdManager.getInstance().showListenerMrec(ll_ad_native, this, adlistener2);
            if (isOkBannnerNative) {
                BannerAdManager.getInstance().resumeListenerMrec();
            }
        }
    }

    private void showAD3() {
        if (AppState.getInstance().hasPaidFlags()) {
            return;
        }
        banner3Showed = true;
        BannerAdManager.getInstance().showSecondBanner(ll_adcontainer, this, adlistener3);
        if (banner3Showed && banner3Loaded && iv_banner_close.getVisibility() == View.GONE) {
            iv_banner_close.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.dHmU)
    public LinearLayout ll_container;

    @BindView(R.id.dKvr)
    LinearLayout rl_native_all;

    @BindView(R.id.dJZt)
    ImageView iv_banner_close;
    @BindView(R.id.dJZK)
    LinearLayout ll_adcontainer;

    @BindView(R.id.dAgk)
    RelativeLayout ly_bottom_prem_link;

    private long showTime;
    int jiange_data = (int) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.AD_INTERVAL, 0);


    private void showAdRewarded() {
        if (AppState.getInstance().hasPaidFlags()) {
            return;
        }
        if (PreferenceUtils.getBoolean2(ResourceUtil.getAppContext(), PrefKeys.REWARD_AD_OFF, false)) return;
        long mShowTime = System.currentTimeMillis() - showTime;
        if (mShowTime > jiange_data) {
            if (AppState.getInstance().limitCount == 1) {
                if (RewardedAdManager.getInstance().isRewardedReady(this)) {
                    isiVideoAdShowing = false;
                    onVideoPlayPause();
                    RewardedAdManager.getInstance().showRewardedAd(this);
                    EventReporter.reportIntSingleB(8);
                } else {
                    RewardedAdManager.getInstance().loadRewardedAd(this);
                }
            } else {
                InterstitialAdManager2.getInstance().tryShowAd(ResourceUtil.getAppContext(), null);
            }
        }
    }

    private void showAlreadyText(boolean isMoviedownload) {
        isShowAlreadyText = true;
        tv_already_down.setVisibility(View.VISIBLE);
        if (isMoviedownload) {
            tv_already_down.start(StringResources.getInstance().getText(772));
        } else {
            tv_already_down.start(StringResources.getInstance().getText(191));
        }
        tv_already_down.setOnTypeViewListener(new DownloadTextView.OnTypeViewListener() {
            @Override
            public void onTypeFinished() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tv_already_down != null) {
                            tv_already_down.setVisibility(View.GONE);
                        }

                    }
                }, 3000);
            }
        });
    }

    private void showBottonDialog() {
        if (SubscriptionFlowImpl.getInstance().toolGuide!=null){
            iv_center4.setVisibility(View.VISIBLE);
            ly_bottom_prem_link.setVisibility(View.GONE);
            EmoticonHelper.loadGifInto(iv_center4, SubscriptionFlowImpl.getInstance().toolGuide.getGif());
        }else {
            iv_center4.setVisibility(View.GONE);
            ly_bottom_prem_link.setVisibility(View.VISIBLE);
            ThemeImageView iv_logo = findViewById(R.id.dedF);
            ThemeImageView iv_image = findViewById(R.id.dliw);
            TextView tv_name = findViewById(R.id.dblZ);
            TextView tv_content = findViewById(R.id.daXk);
            AdInfo authInfo = AppState.getInstance().getAuthInfo();
            if (authInfo != null) {
                tv_content.setText(authInfo.name);
                ImageLoader.loadUrlAsBitmapWithPlaceholder(this, iv_logo, authInfo.logo);
                iv_image.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.y24publish_hangman));
                tv_name.setText(ResourceUtil.getString(R.string.app_name));
            }
        }

        iv_botton_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_botton_view.setVisibility(View.GONE);
            }
        });
        rl_botton_view.setVisibility(View.VISIBLE);
        rl_botton_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rl_botton_view.getVisibility() == View.VISIBLE) {
                    goTools();
                }
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rl_botton_view.getVisibility() == View.VISIBLE) {
                    goTools();
                }
            }
        }, 5000);
    }

    private boolean isClickEspToChromecast;
    private void showCastDialog() {
        if (selectPlayingServerType == 2 && !AppState.getInstance().hasPaidFlags()) {
            if (isLockEpsDUB() && getDUBEpsLockTime() != 0) {
                if (ly_server_all.getVisibility() == View.VISIBLE && tv_server1.getVisibility() == View.VISIBLE) {
                    PremiumActivity.startActivity(context, 0);
                    return;
                }
            }
        }
        gotoDLAN();
    }

    private void showControl() {
        if (rl_control.getVisibility() == View.VISIBLE) {
            rl_control.setVisibility(View.GONE);
            setSubTitleLocation(0);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivScreenLock.setVisibility(View.GONE);
            }
        } else {
            rl_control.setVisibility(View.VISIBLE);
            setSubTitleLocation(1);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivScreenLock.setVisibility(View.VISIBLE);
                ly_power_view.setVisibility(View.VISIBLE);
                setPowerType();
            } else {
                ly_power_view.setVisibility(View.GONE);
            }
            controllerTimer();
        }
    }


    private MovieDetailFragment detailFragment;
    @BindView(R.id.dayK)
    RelativeLayout rl_chromecast_cover;

    @BindView(R.id.dihH)
    ThemeImageView iv_vipPlayer_bg;


    @BindView(R.id.dkSt)
    RelativeLayout rl_control;

    private void showDetailPage(MovieDetailBean2 detailBean) {
        try {
            if (detailFragment == null) {
                detailFragment = MovieDetailFragment.newInstance(detailBean);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.dfHP, detailFragment);
                ft.commitAllowingStateLoss();
            }
            if (fl_detail_info != null) {
                fl_detail_info.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    private void showDlDialog() {
        int orientation = this.getResources().getConfiguration().orientation;
        int ORI = 1;
        if (orientation == 2) {
            ORI = 2;
        }
        ViewGroup.LayoutParams layoutParams = rl_playerview_container.getLayoutParams();
        ToolbarDialog dl = new ToolbarDialog(this, new ToolbarDialog.OnToolClickListener() {
            @Override
            public void onPremiumClick() {
                MoviePlayActivity.this.controllerTimer();
                PremiumActivity.startActivity(MoviePlayActivity.this, 3);
                EventReporter.reportRecordCount(movie_id, title, mSource, 32, "", "", 5, 0, StringResources.decode(new byte[]{}, new byte[]{}), (int) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.REPORT_EXTRA, 0));
            }

            @Override
            public void onFavoriteClick() {
                MoviePlayActivity.this.controllerTimer();
                MoviePlayActivity.this.saveFav(7);
            }

            @Override
            public void onDownloadClick() {
                MoviePlayActivity.this.controllerTimer();
                MoviePlayActivity.this.goDownload(68);
            }

            @Override
            public void onPlayAndDownloadClick() {
                MoviePlayActivity.this.controllerTimer();
                MoviePlayActivity.this.sendPoint(69);
                MoviePlayActivity.this.startP_And_D();
            }

            @Override
            public void onCancel() {
            }
        }, ORI, layoutParams.height, movie_id + StringResources.decode(new byte[]{}, new byte[]{}) + "2", isPlayAndD);
        dl.show();
    }

    // Returns "1" while the remove-ad prompt is counting down, "2" otherwise.
    private String showFirstAD() {
        try {
            if (AppState.getInstance().firstAdType == 1 && !AppState.getInstance().hasPaidFlags()) {
                if (PreferenceUtils.getInt2(context, PrefKeys.FIRST_AD_SKIP_COUNT, 3) > 0) {
                    PreferenceUtils.putInt2(context, PrefKeys.FIRST_AD_SKIP_COUNT, PreferenceUtils.getInt2(context, PrefKeys.FIRST_AD_SKIP_COUNT, 3) - 1);
                    return "2";
                }
                if (PreferenceUtils.getBoolean2(context, PrefKeys.FIRST_AD_SHOWN + movie_id, false)) {
                    showNormalAwardVideo();
                    return "2";
                }
                PreferenceUtils.putBoolean2(context, PrefKeys.FIRST_AD_SHOWN + movie_id, true);
                layout_new_remove.setVisibility(View.VISIBLE);
                tv_float_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendPoint(64);
                        layout_new_remove.setVisibility(View.GONE);
                        PremiumActivity.startActivity(MoviePlayActivity.this, 8, movie_id, 132);
                    }
                });
                new CountDownTimer(5000, 1000) {
                    @Override
                    public void onFinish() {
                        if (layout_new_remove.getVisibility() == View.VISIBLE && !isFinishing()) {
                            showNormalAwardVideo();
                        }
                        layout_new_remove.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_float_timer.setText(countDownTime-- + "");
                    }
                }.start();
                return "1";
            }
            showNormalAwardVideo();
            return "2";
        } catch (Exception e) {
            showNormalAwardVideo();
            return "2";
        }
    }

    private void showHCommentLayout() {
        showCommentCurrentTime = System.currentTimeMillis();
        rl_control.setVisibility(View.GONE);
        setSubTitleLocation(0);
        ivScreenLock.setVisibility(View.GONE);

        tv_title2.setVisibility(View.GONE);
        tv_h_current_text.setVisibility(View.GONE);
        fl_h_c.setVisibility(View.GONE);
        visibleSystemUi();
        h_comment_layout.setVisibility(View.VISIBLE);
        int width = DisplayUtils.getScreenWidth(this) / 5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        ll_container.setLayoutParams(layoutParams);
        MyAnimationUtils.animateWidth(rl_playerview_container, DisplayUtils.getScreenWidth(this), width * 3, null);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width * 2, -1);
        h_comment_layout.setLayoutParams(layoutParams2);
        notifyHCommentData(null, false, false);
    }

    private boolean showNoDubDialog(String notice, MovieShareBean mMovieShareBeanList, int type) {
        MovieHistoryBean findHistoryBean = MovieDataManager.getInstance().findHistory(movie_id);
        tv_on_dub_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreSourceActivity.startActivity(context, mSource);
                sendPoint(152);
            }
        });
        tv_on_dub_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ly_no_dub_view.setVisibility(View.GONE);
                ParsingControl(notice, mMovieShareBeanList, type);
                sendPoint(151);
            }
        });
        ly_no_dub_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (findHistoryBean != null && findHistoryBean.Spare1 != 1) {
            ly_no_dub_view.setVisibility(View.VISIBLE);
            saveHistoryTime(true);
            return true;
        }
        return false;
    }

}
