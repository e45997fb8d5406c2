package com.talrarel.pro.ui.activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.google.android.exoplayer2.Player;
import com.talrarel.pro.R;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.SubtitleInfoBean;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.ui.dialogs.UnlockVideoDialog;
import com.talrarel.pro.ui.dialogs.MovieSubtitleDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TimeFormatter;
import com.talrarel.pro.util.AppConstants;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.ToastUtils;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.view.SrtView.SrtPlayer;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /** 视频播放页面 */
 public class MoviePlayActivity extends BaseActivity2
         implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener,
         VideoGestureLayout.VideoGestureListener,
         VideoGestureLayout.VideoLockGestureListener {

    private Context context = this;
    private TextView tv_server1;
    private LinearLayout ly_server_all;
    private int localParsingmSource;
    private boolean isPIPMode;
    private int click_playing_Type;
    //player(播放)
    private VideoPlayer player;
    // 播放视频id，name（名称）
    private PlayDataBean mdatabean = new PlayDataBean();
    String title = "";
    private int playUrlType;
    public static int selectPlayingServerType = 2;
    private String subLink = "";
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private MovieShareBean movieShareBean;
    private long contentPosition;
    private long total_len = 0;
    private HashMap<Long,Long> startVideoAdtime = new HashMap<>();
    int jiange_data = (int) SpCache.get(ResourceUtil.getContext(), AppConstants.AD_INTERVAL_TIME, 0);//广告播放间隔时间

    String cc_lang = AppShareUtils.getLanguage2();//cc默认展示语言
    boolean cc_switch = true;//cc默认开关状态
    MovieSubtitleDialog movieSubtitleDialog;    private boolean isLockMovie;    private long currentTime;
    private String movie_id;
    private UnlockVideoDialog unLockVideoDialog;
    boolean mVideoCached = false;
    private int mPercent = 0;

    @BindView(R.id.dDKO)
    SeekBar progressSeekBar;
    @BindView(R.id.ddqZ)
    SeekBar progressSeekBarLand;    private int mPage = 1;
    @BindView(R.id.dmBx)
    SeekBar progressSeekBarPip;
    @BindView(R.id.dJtg)
    TextView progressCurrentTime;
    @BindView(R.id.dMJe)
    TextView progressCurrentTimeLand;
    @BindView(R.id.dJZt)
    ImageView iv_banner_close;
    @BindView(R.id.deap)
    ThemeImageView iv_movie_subtitle;
    @BindView(R.id.deEp)
    TextView tv_subtitle;
    @BindView(R.id.deLt)
    LinearLayout control_progress_bar2;
      @BindView(R.id.dHMk)
    public RelativeLayout rl_playerview_container;

     @Override
     protected void configTheme(io.github.leonhover.theme.a myTheme) {
         ThemeStore.registerThemeStyles(myTheme);
         myTheme.u(true);
     }

     private void subtitleSetting(boolean isLand) {
        if(SubittleInfoBean!=null&&SubittleInfoBean.data.subtitle!=null&&SubittleInfoBean.data.subtitle.size()>0){
            control_progress_bar2.setVisibility(View.GONE);
            int orientation = getResources().getConfiguration().orientation;
            int myorientation = 1;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏显示
                myorientation = 2;
            }
            ViewGroup.LayoutParams lp = rl_playerview_container.getLayoutParams();
            if(movieSubtitleDialog!=null&&movieSubtitleDialog.isShowing()) {

            }else {
                cc_switch = (boolean) SpCache.get(MoviePlayActivity.this, AppConstants.SUBTITLE_SWITCH, true);

                movieSubtitleDialog = new MovieSubtitleDialog(MoviePlayActivity.this,cc_switch,mdatabean.movieId,title,myorientation, SubittleInfoBean.data.subtitle, lp.height, new MovieSubtitleDialog.OnSubtitleSelectListener() {
                    @Override
                    public void onSubtitleSelected(SubtitleInfoBean.MovieSubittleInfoBean2 subtitle) {
                        if (subtitle != null) {
                            mSubtitles.clear();
                            String loadOffString = context.getResources().getString(R.string.submit_off);
                            if (TextUtils.equals(subtitle.lang,loadOffString)) {
                                cc_switch = false;
                                tv_subtitle.setText("");
                                tv_subtitle.setVisibility(View.GONE);//及隐藏自定义字幕
                                iv_movie_subtitle.setMyImageDrawable(333);
                            } else {
                                //切换字幕时保存字幕语言
                                cc_lang = subtitle.l_short;
                                cc_switch = true;
                                getSubtitleData(subtitle,false , mdatabean.movieId);
                                tv_subtitle.setVisibility(View.VISIBLE);//显示自定义字幕
                                iv_movie_subtitle.setMyImageDrawable(334);
                            }
                            subLink = subtitle.sub1;
                            SpCache.put(context, AppConstants.SUBTITLE_SWITCH, cc_switch);
                            loadSubtitleStatus = false;
                            movieSubtitleDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            goneSystemUi();
                        }              
                    }

                    @Override
                    public void onSwitchChanged(boolean isChecked) {
                        cc_switch = isChecked;
                        SpCache.put(context, AppConstants.SUBTITLE_SWITCH, cc_switch);
                        if(cc_switch) {
                            iv_movie_subtitle.setMyImageDrawable(334);
                            tv_subtitle.setVisibility(View.VISIBLE);//显示自定义字幕
                            EventReporter.reportFiveFields(6,mdatabean.movieId,title,"","",4);
                            //字幕开启
                        }else{
                            iv_movie_subtitle.setMyImageDrawable(333);
                            tv_subtitle.setVisibility(View.GONE);//及隐藏自定义字幕
                            EventReporter.reportFiveFields(5,mdatabean.movieId,title,"","",4);
                            //字幕关闭
                        }                   
                    }
                }, 2);
                movieSubtitleDialog.show();
                long cu_time = player!=null&&total_len != 0?player.getCurrentPosition()+currentTime : 0;//获取当前时间
                movieSubtitleDialog.setSubtitles(mSubtitles, cu_time);//加载自定义字幕
                movieSubtitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            goneSystemUi();
                        }
                    }
                });
                movieSubtitleDialog.setOnPlayClickListener(new SrtPlayer.OnPlayClickListener() {
                    @Override
                    public void onPause() {
                        if(player!=null)
                            onVideoPlayPause();
                    }
                    @Override
                    public boolean onPlayClick(long progress){
                        if(player!=null) {
                            if(progress!=-100) {
                                currentTime = progress - player.playbackInfo().getContentPosition();
                                mSubtitleEngine.u(currentTime);
                                if(currentTime > 0) {
                                    ToastUtils.show(getApplicationContext(),String.format(StringResources.getInstance().getString(435),String.format("", Math.abs((double) currentTime/1000))+""));
                                }else{
                                    ToastUtils.show(getApplicationContext(),String.format(StringResources.getInstance().getString(326),String.format("", Math.abs((double) currentTime/1000))+""));
                                }
                            }
                            if(isPlaying()||click_playing_Type == 1){
                                
                            }else {
                                onVideoPlayStart();//双击字幕穿透播放
                            }
                            return true;
                        }else {
                            return false;
                        }
                    }
                });
                movieSubtitleDialog.setOnRewindLargeClickListener(v -> {
                    currentTime = currentTime - 500;
                    mSubtitleEngine.u(currentTime);
                    long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    String capText = String.format("", Math.abs((double) currentTime1/1000));
                    if(currentTime1 > 0) {
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(405),capText+""));
                    }else{
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(572),capText+""));
                    }
                });
                movieSubtitleDialog.setOnForwardLargeClickListener(v -> {
                    currentTime = currentTime + 500;
                    mSubtitleEngine.u(currentTime);
                    long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    String capText = String.format("", Math.abs((double) currentTime1/1000));
                    if(currentTime1 > 0) {
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(650),capText+""));
                    }else{
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(456),capText+""));
                    }
                });
                movieSubtitleDialog.setOnRewindSmallClickListener(v -> {
                    currentTime = currentTime - 500;
                    mSubtitleEngine.u(currentTime);
                    long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    String capText = String.format("", Math.abs((double) currentTime1/1000));
                    if(currentTime1 > 0) {
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(405),capText+""));
                    }else{
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(572),capText+""));
                    }
                });
                movieSubtitleDialog.setOnForwardSmallClickListener(v -> {
                    currentTime = currentTime + 500;
                    mSubtitleEngine.u(currentTime);
                    long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    String capText = String.format("", Math.abs((double) currentTime1/1000));
                    if(currentTime1 > 0) {
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(650),capText+""));
                    }else{
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(456),capText+""));
                    }
                });
                movieSubtitleDialog.setOnResetClickListener(v -> {
                    currentTime = PreferenceUtils.getLong(getApplicationContext(),MOVIE_SUBTITLE+ StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    mSubtitleEngine.u(currentTime);
                    PreferenceUtils.putLong(getApplicationContext(), MOVIE_SUBTITLE, 0);
                    ToastUtils.show(ResourceUtil.getContext(),StringResources.getInstance().getString(620));
                });
                movieSubtitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        int pagekey = 5;
                        if(localParsingmSource == 5) {
                            pagekey = 4;
                        }else if(localParsingmSource == 1) {
                            if(playUrlType == 7||playUrlType == 8){
                                pagekey = 6;
                            }else{
                                pagekey = 5;
                            }                          
                        }else{
                            pagekey = 3;
                        }
                        if(loadSubtitleStatus) {
                            long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                            String capText = String.format("", Math.abs((double) currentTime1 / 1000));//计算字幕时间
                            if (currentTime1 == 0) {
                                EventReporter.reportSubtitleOffset(title, 4, mdatabean.movieId, capText, "3", pagekey + "",cc_lang);                    //未调整
                            } else if (currentTime1 > 0) {
                                EventReporter.reportSubtitleOffset(title, 4, mdatabean.movieId, capText, "1", pagekey + "",cc_lang);
                            } else {
                                EventReporter.reportSubtitleOffset(title, 4, mdatabean.movieId, capText, "2", pagekey + "",cc_lang);
                            }
                            PreferenceUtils.putLong(getApplicationContext(), MOVIE_SUBTITLE, currentTime1);
                        }
                    }
                });
                movieSubtitleDialog.setOnFeedbackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pagekey = 5;
                        if(localParsingmSource == 5) {
                            pagekey = 4;
                        }else if(localParsingmSource == 1) {
                            if(playUrlType == 7||playUrlType == 8){
                                pagekey =6;
                            }else{
                                pagekey =5;
                            }
                        }else{
                            pagekey = 3;
                        }                  
                        ActivityNavigator.startSubtitleFeedback(context,title,movie_id,pagekey,cc_lang);
                        movieSubtitleDialog.dismiss();
                    }
                });
            }
        }else{//此处去获取字幕
            if (mdatabean != null && !TextUtils.isEmpty(mdatabean.movieId)) {
                loadSubTitleInfo(isLand , mdatabean.movieId );
            }              
        }
    }

     private long showTime;
     private class PlayDataBean {
        private String movieId;
        private int type;
        private String name;
        private int index;
    }

     private void startVideoAd(long ssclg) {//es 秒
         if(isLockMovie){//视频已锁，提示用户开会员
             if( ssclg >= AppState.getInstance().cacheTtl) {
                 boolean is_lock = PreferenceUtils.getBoolean(this, AppConstants.MOVIE_UNLOCKED+movie_id, false);
                 if(!is_lock) {
                     if (DateTimeUtils.isNewDay()) {//新的一天
                         PreferenceUtils.putInt(context, AppConstants.LOCK_TIP_COUNT, 0);
                         showLockDialog("1");
                         onVideoPlayPause();
                         PreferenceUtils.putString(App.getAppContext(), AppConstants.LOCK_TIP_DATE, DateTimeUtils.formatDateFallback(System.currentTimeMillis()));
                         return;
                     } else {
                         if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
                         } else {
                             int videoTipCountToday = PreferenceUtils.getInt(context, AppConstants.LOCK_TIP_COUNT, 0);//今日广告提示次数
                             if (videoTipCountToday < 2) {//今日2次以内
                                 showLockDialog("1");
                                 onVideoPlayPause();
                                 return;
                             }
                         }
                     }
                 }
             }
         }
         if( ssclg > getDUBEpsLockTime() && selectPlayingServerType==2&&!AppState.getInstance().hasPaidFlags()&& isLockEpsDUB()&&getDUBEpsLockTime()!=0&&ly_server_all.getVisibility()==View.VISIBLE&&tv_server1.getVisibility()==View.VISIBLE) {
             onVideoPlayPause();
             if(setDubLockType(movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",movieShareBean,selectPlayingServerType,0))
                 return;
         }
         //观看次时间后每隔 m 秒出现广告，最小间隔时间n
         if(isPIPMode){
                 return;
         }

         long umd_ms = ssclg % AppState.getInstance().maxIntervalSeconds;
         if (AppState.getInstance().limitCount == 1) {
             if (RewardedAdManager.getInstance().isRewardedReady(this)) {
                 showRemoveView(ssclg);
             }
             Long startVideoAdtime1 = startVideoAdtime.get(ssclg);
             if (ssclg > 0 && umd_ms == 0 &&  System.currentTimeMillis()-showTime  > jiange_data  && startVideoAdtime1 == null) {
                 if (RewardedAdManager.getInstance().isRewardedReady(this)) {
                     startVideoAdtime.put(ssclg, ssclg);
                     showAdRewarded();
                     return;
                 } else {
                     RewardedAdManager.getInstance().loadRewardedAd(this);
                 }
             }
         } else {
             Long startVideoAdtime1 = startVideoAdtime.get(ssclg);
             if (ssclg > 0 && umd_ms == 0 && startVideoAdtime1 == null) {//每隔 m 秒展示插屏广告
                 if (InterstitialAdManager2.getInstance().tryShowAd(ResourceUtil.getContext(), null)) {
                     startVideoAdtime.put(ssclg, ssclg);
                     return;
                 }
             }
         }

         long umi = AppState.getInstance().minIntervalSeconds;
         long uxsual = ssclg<=umi?ssclg%umi:(ssclg-umi)%AppState.getInstance().minIntervalSeconds;
         if( ssclg > 0 && uxsual==0&&iv_banner_close.getVisibility()==View.GONE) {
             if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE)
                showAD3();

         }
     }

    private void stopAd() {
        BannerAdManager.getInstance().pauseListenerBanner();
        BannerAdManager.getInstance().pauseListenerMrec();
        BannerAdManager.getInstance().pauseSecondBanner();
    }

     public boolean isPlaying() {
         return player!=null&&player.isPlaying();
     }

     public void getMoreHCommentData() {
         mPage++;
         getCommentList(false);
     }

     private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();
     private SubtitleInfoBean SubittleInfoBean;
     public void goneSystemUi() {
         getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                 // Hide the nav bar and status bar
                 | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                 | View.SYSTEM_UI_FLAG_FULLSCREEN);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
     }

    private void triggerProgressUpdate() {
        
        if(player!=null) {
            long contenttime = player.getCurrentPosition();
            if (movieSubtitleDialog != null)
                movieSubtitleDialog.updateProgress(contenttime + currentTime);
            long currentPosition = player.playbackInfo().getBufferedPercentage();
            contentPosition = player.playbackInfo().getContentPosition();
            long duration = player.getDuration();
            String startTime = TimeFormatter.formatTime(contentPosition / 1000);
            progressCurrentTime.setText(startTime);
            progressCurrentTimeLand.setText(startTime);

            progressSeekBar.setMax((int) duration);
            progressSeekBarLand.setMax((int) duration);
            progressSeekBarPip.setMax((int) duration);

            progressSeekBar.setProgress((int) contentPosition);
            progressSeekBarLand.setProgress((int) contentPosition);
            progressSeekBarPip.setProgress((int) contentPosition);
            if (mVideoCached) {
                progressSeekBar.setSecondaryProgress((int) ((long) mPercent * duration / 100));
                progressSeekBarLand.setSecondaryProgress((int) ((long) mPercent * duration / 100));
                progressSeekBarPip.setSecondaryProgress((int) ((long) mPercent * duration / 100));
            } else {
                progressSeekBar.setSecondaryProgress((int) (duration * currentPosition / 100));
                progressSeekBarLand.setSecondaryProgress((int) (duration * currentPosition / 100));
                progressSeekBarPip.setSecondaryProgress((int) (duration * currentPosition / 100));
            }
            hideControl();

            if (mSubtitleEngine != null && player!=null) {
                mSubtitleEngine.v(isPlaying(), player.getCurrentPosition());
            }
            startVideoAd(contentPosition / 1000);
        }
    }

     private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();

     private boolean loadSubtitleStatus;
     private String MOVIE_SUBTITLE;
}
