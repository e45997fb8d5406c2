package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.core.account.UserSession;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.data.bean.PlayHistoryBean;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.dialogs.ContentImageDialog;
import com.talrarel.pro.ui.dialogs.NoticeDialog;
import com.talrarel.pro.ui.popwindow.CenteredPopup;
import com.talrarel.pro.ui.popwindow.comment.ReplyInputDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ContextHandler;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.NetworkUtil;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.chromecast.PromoPopups;
import com.talrarel.pro.view.videogesture.VideoGestureHandler;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureHandler.VideoGestureListener, VideoGestureHandler.VideoLockGestureListener {

    private Context context = this;
    @BindView(R.id.dkSt)
    RelativeLayout rl_control;
    private MovieData mdatabean = new MovieData();

    private TextView tv_server1;
    private LinearLayout ly_server_all;

    @BindView(R.id.deap)
    ThemeImageView iv_movie_subtitle;

    @BindView(R.id.dkQS)
    ThemeImageView iv_movie_more;

    @BindView(R.id.dLSt)
    ThemeImageView ivScreenLock;

    @BindView(R.id.dihH)
    ThemeImageView iv_vipPlayer_bg;

    @BindView(R.id.dEYj)
    Button btn_retry;
    @BindView(R.id.ddKf)
    ProgressBar control_progress_bar;
    @BindView(R.id.dcZS)
    TextView tv_progress_message;

    @BindView(R.id.dDqY)
    RelativeLayout ib_chromecast;
    @BindView(R.id.degE)
    RelativeLayout ib_rl;
    @BindView(R.id.dFaP)
    RelativeLayout ib_rl_fake;
    @BindView(R.id.dkAE)
    RelativeLayout ib_rl_share;
    @BindView(R.id.dayK)
    RelativeLayout rl_chromecast_cover;
    @BindView(R.id.dkFs)
    View view_chromecast_cover;
    @BindView(R.id.dcLf)
    View view_progress_bar;
    @BindView(R.id.dmXu)
    View view_progress_bar_multi_line;

    @BindView(R.id.dDfC)
    View ic_remind_server;
    @BindView(R.id.dgZZ)
    View ic_remind_server2;
    @BindView(R.id.dnbY)
    View ic_remind_server3;
    @BindView(R.id.dEcn)
    ImageView iv_remind_server_close2;
    @BindView(R.id.ddcl)
    TextView tv_remind_click;
    @BindView(R.id.dNPW)
    TextView tv_remind_desc;
    @BindView(R.id.dbqN)
    LinearLayout ly_top_icon_all_view;

    @BindView(R.id.dCEv)
    TabLayout mTabLayout;
    @BindView(R.id.ddbn)
    RecyclerView m_detail_rv;
    private LinearLayoutManager linearLayoutManager;

    private CastSession mCastSession;
    private boolean isClickChromeCast;
    private String movie_id;
    private String nowPlayingUrl;


    private float mPlaySpeed = 1.0f;

    public boolean isOpenToolsDialog = false;
    private boolean isPlayAndD = false;
    boolean isShowAlreadyText = false;
    String title = "";
    private int P_AND_D_CODE = 456;

    private boolean isShowPop3 = false;
    private boolean isiVideoAdShowing = true;


    @BindView(R.id.dnRO)
    ImageView tv_prem;
    @BindView(R.id.diDB)
    ImageView tv_prem_cast;
    @BindView(R.id.dcOU)
    ImageView tv_prem_cast_chrome;
    @BindView(R.id.difQ)
    ImageView tv_prem_cast_fake;
    @BindView(R.id.dGnz)
    ThemeImageView iv_pip;
    public static int selectPlayingServerType = 2;
    private String hitTxt;

    private String gWord;

    private int lastCurrentPosition = 0;
    private int commentTopPos;
    private boolean isReportInputPoint;
    private boolean isShowNoResourceDialog = false;//No resources currently

    private void showNoResourceDialog() {
        ly_server_all.setVisibility(View.GONE);
        btn_retry.setVisibility(View.VISIBLE);
        control_progress_bar.setVisibility(View.GONE);
        tv_progress_message.setVisibility(View.GONE);
        new ContentImageDialog(this, new ContentImageDialog.Listener() {
            @Override
            public void onShown() {
                isShowNoResourceDialog = true;
            }

            @Override
            public void onClose() {
                isShowNoResourceDialog = false;
             }
        }).show();
    }

    private void showNormalAwardVideo() {
        ContextHandler.getInstance(ResourceUtil.getContext()).post(new Runnable() {
            @Override
            public void run() {
                if (AppState.getInstance().limitCount == 1) {
                    if (RewardedAdManager.getInstance().isRewardedReady(MoviePlayActivity.this)) {
                        isiVideoAdShowing = false;
                        RewardedAdManager.getInstance().showRewardedAd(MoviePlayActivity.this);
                        EventReporter.reportIntSingleB(8);
                    } else {
                        InterstitialAdManager2.getInstance().tryShowAd(ResourceUtil.getContext(), null);
                    }
                } else {
                    InterstitialAdManager2.getInstance().tryShowAd(ResourceUtil.getContext(), null);
                }
            }
        });
    }

    private void showNormalColView() {
        rl_chromecast_cover.setVisibility(View.GONE);
        showProgreesSeekBar();
        ib_rl_share.setVisibility(View.VISIBLE);
        ib_rl.setVisibility(View.VISIBLE);
        if (AppState.getInstance().getAuthInfo() != null) {
            ib_chromecast.setVisibility(View.GONE);
            ib_rl_fake.setVisibility(View.VISIBLE);
        } else {
            ib_chromecast.setVisibility(View.VISIBLE);
            ib_rl_fake.setVisibility(View.GONE);
        }
        iv_movie_subtitle.setVisibility(View.VISIBLE);
        boolean showSubTitles = (Boolean) SpCache.getSpValue(this, PrefKeys.SUBTITLE_SWITCH, Boolean.TRUE);
        if (showSubTitles) {
            iv_movie_subtitle.setMyImageDrawable(334);
        }
        iv_movie_more.setVisibility(View.VISIBLE);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                iv_pip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showNoticeDialog() {
        NoticeDialog dialog = new NoticeDialog(this,
                StringResources.getInstance().getString(705),
                StringResources.getInstance().getString(713),
                StringResources.getInstance().getString(701));
        dialog.show();
        dialog.setListener(new NoticeDialog.Listener() {
            @Override
            public void onDismiss() {
                int userType = UserSession.isLoggedIn() ? 2 : 1;
                EventReporter.reportIntPair(userType, 23);
            }

            @Override
            public void onConfirm() {
                int userType = UserSession.isLoggedIn() ? 2 : 1;
                EventReporter.reportIntPair(userType, 22);
                saveSub();
                NetworkUtil.openNetworkSettings(ResourceUtil.getContext());
            }
        });
    }

    //Landscape reminder about playing while downloading, hidden after 10 seconds
    private void showPlayWhileownloadingPOP() {
        if (!AppState.getInstance().isPaid()) return;
        if (ic_remind_server.getVisibility() == View.VISIBLE) return;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iv_remind_server_close2.setOnClickListener(this);
            EventReporter.reportIntSingle(8);
            ic_remind_server2.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ic_remind_server2.setVisibility(View.GONE);
                }
            }, 10 * 1000);
        }
    }

    private void showPremFlag() {
        try {
            int adsNum = (int) SpCache.getSpValue(context, PrefKeys.PLAY_DOWNLOAD_USE_COUNT, 0);
            int needAdsNum = AppState.getInstance().isTypeOne() ? 3 : 10;
            if (adsNum < needAdsNum) {
                tv_prem.setVisibility(View.INVISIBLE);
            } else {
                if (AppState.getInstance().isPaid()) {
                    tv_prem.setVisibility(View.VISIBLE);
                } else {
                    tv_prem.setVisibility(View.INVISIBLE);
                }
            }
            int castChromeNum = (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.CHROMECAST_USE_COUNT, 0);
            int dubNum = AppState.getInstance().isTypeOne() ? 3 : 10;
            if (castChromeNum < dubNum) {
                tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
                tv_prem_cast_fake.setVisibility(View.INVISIBLE);
            } else {
                if (AppState.getInstance().hasPaidFlags()) {
                    view_chromecast_cover.setVisibility(View.GONE);
                } else {
                    view_chromecast_cover.setVisibility(View.VISIBLE);
                }
                if (AppState.getInstance().isPaid()) {
                    tv_prem_cast_chrome.setVisibility(View.VISIBLE);
                    tv_prem_cast_fake.setVisibility(View.VISIBLE);
                } else {
                    tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
                    tv_prem_cast_fake.setVisibility(View.INVISIBLE);
                }
            }
            int readNum = (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.CAST_USE_COUNT, 0);
            int readDubNum = AppState.getInstance().isTypeOne() ? 3 : 10;
            if (readNum < readDubNum) {
                tv_prem_cast.setVisibility(View.INVISIBLE);
            } else {
                if (AppState.getInstance().isPaid()) {
                    tv_prem_cast.setVisibility(View.VISIBLE);
                } else {
                    tv_prem_cast.setVisibility(View.INVISIBLE);
                }
            }
            rl_control.setVisibility(View.VISIBLE);
            controllerTimer();
            if (TextUtils.isEmpty(nowPlayingUrl)) return;
            if (mCastSession != null && mCastSession.isConnected()) {
                if (nowPlayingUrl.contains(ResourceUtil.getContext().getPackageName())) {
                    if (isClickChromeCast) {
                        rl_chromecast_cover.setVisibility(View.VISIBLE);
                        view_progress_bar.setVisibility(View.GONE);
                        iv_vipPlayer_bg.setVisibility(View.GONE);
                        onVideoPlayPause();
                    }
                } else {
                    rl_chromecast_cover.setVisibility(View.VISIBLE);
                    view_progress_bar.setVisibility(View.GONE);
                    iv_vipPlayer_bg.setVisibility(View.GONE);
                    onVideoPlayPause();
                }
            } else {
                rl_chromecast_cover.setVisibility(View.GONE);
                showProgreesSeekBar();
            }
        } catch (Exception ignored) {
        }
    }

    private void showProgreesSeekBar() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view_progress_bar_multi_line.setVisibility(View.VISIBLE);
        } else {
            view_progress_bar.setVisibility(View.VISIBLE);
        }
    }

    private void showRemoveView(long playBackTime) {
        if (!AppState.getInstance().isPaid()) return;
        long intervalTime = playBackTime % (AppState.getInstance().maxIntervalSeconds - AppState.getInstance().maxRetry);
        long currentRetryTimes = AppState.getInstance().maxRetry;
        if (playBackTime > 0 && intervalTime == 0) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                String val = StringResources.getInstance().getString(760) + "" + currentRetryTimes + "";
                showControl();
                ic_remind_server.setVisibility(View.VISIBLE);
                EventReporter.reportIntSingle(3);
                EventReporter.reportIntPairC(5, 1);
                tv_remind_desc.setText(val);
                tv_remind_click.setText(StringResources.getInstance().getString(761));
                goneTime();
            }
        }
    }


    private String currentCommentTxt = "";
    private ReplyInputDialog popComment;

    private void showReplyEditPop(String hitText, final int episode) {
        isReportInputPoint = true;
        if (TextUtils.isEmpty(hitText)) {
            hitTxt = TextUtils.isEmpty(gWord) ? StringResources.getInstance().getString(1258) : gWord;
        } else {
            hitTxt = hitText;
        }
        sendPoint(episode, "", hitTxt);
        popComment = new ReplyInputDialog(hitTxt, currentCommentTxt, new ReplyInputDialog.InputListener() {
            @Override
            public void onTextChanged(String text) {
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    sendPoint(122);
                }
                currentCommentTxt = text;
            }

            @Override
            public void onSubmit(String text) {
                if (UserSession.isLoggedIn()) {
                    currentCommentTxt = "";
                    submitComment(text);
                } else {
                    showLoginDialog("18", 0);
                }

            }
        });
        popComment.show(getSupportFragmentManager(), "input");
        if (lastCurrentPosition < commentTopPos) {
            moveToCurrentPos(m_detail_rv, linearLayoutManager, commentTopPos);
            mTabLayout.setScrollPosition(1, 0, true, true);
        }
    }

    private void showRetryBt() {
        btn_retry.setVisibility(View.VISIBLE);
    }


    private void showScreenControl() {
        if (ivScreenLock.getVisibility() == View.VISIBLE) {
            ivScreenLock.setVisibility(View.GONE);
        } else {
            ivScreenLock.setVisibility(View.VISIBLE);
            controllerTimer();
        }
    }

    //Playback speed panel
    private void showXSpeedDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.n23surety_body, null);
        final PopupWindow popupWindow = new CenteredPopup(contentView, null).getPopupWindow();
        LinearLayout rl_cancel = contentView.findViewById(R.id.diDo);
        TextView tv_xTow = contentView.findViewById(R.id.dNTh);
        TextView tv_xOnePointFive = contentView.findViewById(R.id.dkhp);
        TextView tv_xOnePointTwentyFive = contentView.findViewById(R.id.dljf);
        TextView tv_xItem = contentView.findViewById(R.id.dnHj);
        TextView tv_xZeroPointSeventyFive = contentView.findViewById(R.id.dILS);

        if (mPlaySpeed == 1.0f) {
            tv_xItem.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 2.0f) {
            tv_xTow.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 1.5f) {
            tv_xOnePointFive.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 1.25f) {
            tv_xOnePointTwentyFive.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 0.75f) {
            tv_xZeroPointSeventyFive.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        }

        rl_cancel.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        tv_xTow.setOnClickListener((view -> {
            if (AppState.getInstance().hasPaidFlags()) {
                setPlaySpeed(2.0f);
            } else {
                UnlockActivity.startActivity(context, 0);
            }
            popupWindow.dismiss();
        }));
        tv_xOnePointFive.setOnClickListener((view -> {
            if (AppState.getInstance().hasPaidFlags()) {
                setPlaySpeed(1.5f);
            } else {
                UnlockActivity.startActivity(context, 0);
            }
            popupWindow.dismiss();
        }));
        tv_xOnePointTwentyFive.setOnClickListener((view -> {
            if (AppState.getInstance().hasPaidFlags()) {
                setPlaySpeed(1.25f);
            } else {
                UnlockActivity.startActivity(context, 0);
            }
            popupWindow.dismiss();
        }));
        tv_xItem.setOnClickListener((view -> {
            setPlaySpeed(1.0f);
            popupWindow.dismiss();
        }));
        tv_xZeroPointSeventyFive.setOnClickListener((view -> {
            if (AppState.getInstance().hasPaidFlags()) {
                setPlaySpeed(0.75f);
            } else {
                UnlockActivity.startActivity(context, 0);
            }
            popupWindow.dismiss();
        }));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                goneSystemUi();
            }
        });
    }


    private void showpop3() {
        if (selectPlayingServerType != 2) return;
        if (!isLockEpsDUB() || getDUBEpsLockTime() <= 0) return;
        if (isShowPop3) return;
        if (ly_server_all.getVisibility() != View.VISIBLE) return;
        if (tv_server1.getVisibility() != View.VISIBLE) return;
        PlayHistoryBean historyBean = MovieDataManager.getInstance().findHistory(movie_id);
        // Already watched past the locked part of this list: skip the reminder
        if (historyBean != null && historyBean.listId.equals(mdatabean.firstText) && historyBean.playProgress > 0
                && getDUBEpsLockTime() > historyBean.playProgress) {
            isShowPop3 = true;
            return;
        }
        ic_remind_server3.setVisibility(View.VISIBLE);
        ly_top_icon_all_view.setVisibility(View.GONE);
        isShowPop3 = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ic_remind_server3.setVisibility(View.GONE);
                ly_top_icon_all_view.setVisibility(View.VISIBLE);
            }
        }, 10 * 1000);

    }

    private void startAd() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BannerAdManager.getInstance().resumeListenerMrec();
            BannerAdManager.getInstance().resumeSecondBanner();
        } else {
            BannerAdManager.getInstance().resumeListenerBanner();
        }
    }


    public static void startMyActivity(Context mContext, String imgUrl, String movie_companyName, String mlis_id, String mSearchWord, int mEpisode, int mencode, String mtitleName, String mHitText, boolean mIsHideOther, boolean isShowDesc, boolean isFormSearch, boolean mIsDefaultHistory, String mSelectedServer, boolean mIsDubServer, float ratio, boolean mIsEnableAutoPlay, boolean mIsFromSearchTabSearch, String tvSeeds) {
        Intent intent = new Intent(mContext, MoviePlayActivity.class);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), imgUrl);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), movie_companyName);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mlis_id);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mencode);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mSearchWord);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mEpisode);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mHitText);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mtitleName);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsHideOther);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), isShowDesc);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), isFormSearch);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsDefaultHistory);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mSelectedServer);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsDubServer);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), ratio);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsEnableAutoPlay);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsFromSearchTabSearch);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), tvSeeds);
        mContext.startActivity(intent);
        if (mContext instanceof MoviePlayActivity) {
            ((MoviePlayActivity) mContext).finish();
        }
    }

    private void startP_And_D() {
        if (isPlayAndD) {
            return;
        }
        try {
            boolean isAuthorized = AppState.getInstance().hasPaidFlags();
            int userEnabled = (int) SpCache.getSpValue(context, PrefKeys.PLAY_DOWNLOAD_USE_COUNT, 0);
            if (isAuthorized) {
                isPlayAndD = true;
                isShowAlreadyText = false;
                goDownload(61);
                getCdnToken(mdatabean.firstText);
            } else if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                if (userEnabled < 10) {
                    isPlayAndD = true;
                    isShowAlreadyText = false;
                    goDownload(61);
                    getCdnToken(mdatabean.firstText);
                } else {
                    Intent intent = new Intent(this, UnlockActivity.class);
                    intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), 16);
                    startActivityForResult(intent, P_AND_D_CODE);
                }
            } else {
                isOpenToolsDialog = true;
                PromoPopups.showAdPopup(this, 1, new PromoPopups.PopupCloser() {
                    @Override
                    public void close() {
                        showInstallToolsFeedback();
                    }
                });
                EventReporter.reportCompoundB(movie_id, title, StringResources.fromBytes(new byte[]{}, new byte[]{}), "1", StringResources.fromBytes(new byte[]{}, new byte[]{}), 0, 12, mdatabean.firstText, "", "", "", "1");
            }

        } catch (Exception e) {
        }
    }


}
