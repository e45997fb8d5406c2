package com.talrarel.pro.ui.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.facebook.CallbackManager;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.account.UserSession;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.DetailItemBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.comment.CommentSubmitBean;
import com.talrarel.pro.data.event.LoginEvent;
import com.talrarel.pro.data.event.CommentChangedEvent;
import com.talrarel.pro.data.event.IdEvent;
import com.talrarel.pro.data.event.UnlockEvent;
import com.talrarel.pro.data.event.SeasonEvent;
import com.talrarel.pro.data.event.SeasonBeansEvent;
import com.talrarel.pro.ui.adapter.PlayDetailAdapter;
import com.talrarel.pro.ui.dialogs.UnlockVideoDialog;
import com.talrarel.pro.ui.popwindow.ShareTargetPopup;
import com.talrarel.pro.ui.popwindow.comment.LoginPopup;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.chromecast.PromoPopups;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener,View.OnClickListener, VideoGestureLayout.VideoGestureListener,VideoGestureLayout.VideoLockGestureListener {

    private Context context = this;
    private VideoPlayer player;
    private String movie_id;
    private String season_id;
    String title = "";
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String clickShareUnlockType;
    private String movieTVSeasonBean4;
    private String hitTxt;
    private String ori_type = "1";
    private String mRootId = "";
    private boolean isClickEspToChromecast;
    private UnlockVideoDialog unLockVideoDialog;
    private MovieDetailBean2 movieTVHomeBean;
    private boolean isToolsOut = false;
    private int mSource;
    private CastSession mCastSession;
    private ShareTargetPopup browsePop;
    private int subtitleIsHave = 0;//是否有字幕？
    private List<DetailItemBean> mDTypeList = new ArrayList<>();
    @BindView(R.id.dCEv)
    TabLayout mTabLayout;
    @BindView(R.id.ddbn)
    RecyclerView m_detail_rv;
    private int mPage = 1;
    private LoginPopup loginDetailPop;
    private int loginFrom;
    private CallbackManager myCallbackManager;
    private String commentCount = "0";
    private PlayDetailAdapter playDetailAdapter;
    private String mtitle;

    @Override
    protected int getLayoutId() {
        return R.layout.m17close_logged;
    }

    public void showLockDialog(String s) {
       clickShareUnlockType = s;
        if (unLockVideoDialog!=null&&unLockVideoDialog.isShowing()){
            return;
        }
       if (browsePop!=null&&browsePop.isShowing()){
           return;
       }
        unLockVideoDialog = new UnlockVideoDialog(this, s,mtitle,movie_id,
                new UnlockVideoDialog.VipListener() {
                    @Override
                    public void onVipSubmit() {
                        if (TextUtils.equals(s, "3")){
                            return;
                        }else {
                           VipActivity.startActivity(context,6);
                        }
                    }

                    @Override
                    public void onShare() {
                        if (null != movieTVHomeBean && null != movieTVHomeBean.data.share) {
                            String url = movieTVHomeBean.data.share + StringResources.decode(new byte[]{}, new byte[]{}) + movie_id + StringResources.decode(new byte[]{}, new byte[]{}) + StringResources.decode(new byte[]{}, new byte[]{}) + title.replace(" ", "_");
                            String string = TextFormatter.format(movieTVHomeBean.data.text, title);
                            browsePop = new ShareTargetPopup(MoviePlayActivity.this, string, url);
                        }
                    }
                }, getResources().getConfiguration().orientation);
        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventReporter.reportUnlock(s, movie_id, title, "3");
            }
        });
        unLockVideoDialog.show();
    }
    public void showLoginDialog(String title1, int type) {
        this.loginFrom = type;
        myCallbackManager = CallbackManager.Factory.create();
        loginDetailPop = new LoginPopup(this,myCallbackManager);
        loginDetailPop.show(title1);
    }
    protected void startProgressLoop() {
        Disposable reactor = progressUpdateReactor;
        if (reactor != null) {
            reactor.dispose();
        }
        progressUpdateReactor = getProgressReactor();
    }

    protected void stopProgressLoop() {
        Disposable reactor = progressUpdateReactor;
        if(reactor != null) {
            reactor.dispose();
        }
        progressUpdateReactor = null;
    }

    public void submitComment(String content) {
        sendPoint(90, "", hitTxt);
        hitTxt = "";
        ApiService.submitFiveFields("3", UserSession.getToken(), "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, content, UserSession.getUser().user_name,
                new StatusListener() {
                    @Override
                    public void onSuccess(int code, String result) {
                        CommentSubmitBean response = JsonUtils.fromJson(result, CommentSubmitBean.class);
                        if (response != null) {
                            EventBus.getInstance().post(new CommentChangedEvent(1, null));
                            playDetailAdapter.removeFooterView();
                            DetailItemBean data = response.getData();
                            data.mtype = 6;
                            if (TextUtils.isEmpty(commentCount) || TextUtils.equals(commentCount, "0")) {
                                // first comment: add the comment header item if it is missing
                                DetailItemBean header = null;
                                for (DetailItemBean item : mDTypeList) {
                                    if (item.mtype == 10) {
                                        header = item;
                                        break;
                                    }
                                }
                                if (header == null) {
                                    DetailItemBean newHeader = new DetailItemBean();
                                    newHeader.data_type = cSelectType;
                                    newHeader.mtype = 10;
                                    mDTypeList.add(newHeader);
                                }
                                mDTypeList.add(data);
                            } else if (TextUtils.isEmpty(mRootId)) {
                                mDTypeList.add(commentTopPos + 1, data);
                            } else {
                                mDTypeList.add(commentTopPos + 2, data);
                            }
                            playDetailAdapter.setDatas(mDTypeList, movieTVHomeBean.data.ep, movie_id, season_id,
                                    "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, mRootId, movieTVHomeBean.data.unixt);
                            playDetailAdapter.notifyDataSetChanged();
                            mTabLayout.setScrollPosition(1, 0.0F, true);
                            moveToCurrentPos(m_detail_rv, linearLayoutManager, commentTopPos);
                            notifyHCommentData(null, false, true);
                            ToastUtils.show(StringResources.getInstance().getString(1247));
                        }
                    }

                    @Override
                    public void onFailure(int code, String result) {
                    }
                });
    }

    protected Disposable progressUpdateReactor;
    private String nowPlayingUrl;
    private LinearLayoutManager linearLayoutManager;
    private String currentCommentTxt = "";
    private String cSelectType = "2";
    @BindView(R.id.dfej)
    ImageView iv_comment_header;
    private int commentTopPos;
    private boolean isClickHome;
    private boolean isLoginRes;

    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance()
                .toObservable()
                .Y2(AndroidSchedulers.mainThread())
                .g1(new Action1<Object>() {
                    @Override
                    public void call(Object t) {
                        if (t instanceof SeasonEvent) {
                            SeasonEvent myEvent = (SeasonEvent) t;
                            movieTVSeasonBean4 = myEvent.bean;
                            sendPoint(12);
                        } else if (t instanceof SeasonBeansEvent) {
                            SeasonBeansEvent myEvent = (SeasonBeansEvent) t;
                            loadMflxEps(myEvent.bean, myEvent.season_id, myEvent.season_id, myEvent.status);
                        } else if (t instanceof UnlockEvent) {
                            setUnLockType();
                        } else if (t instanceof LoginEvent) {
                            if (isLoginRes){
                                isLoginRes = false;
                                gotoDLAN();
                            }
                        }else if (t.equals(ConfigKeys.LOGIN_SUCCESS)||t.equals(ConfigKeys.ACCOUNT_CHANGED)){
                            ImageLoader.loadUrlRounded(context,iv_comment_header,UserSession.getUser().user_face,R.drawable.q15pompous_front);
                            if (!TextUtils.isEmpty(currentCommentTxt)&&loginFrom == 0){
                                submitComment(currentCommentTxt);
                                currentCommentTxt = "";
                            }else if (loginFrom == 1&&playDetailAdapter!=null){
                                //回复一级
                                playDetailAdapter.submitLoginReplyData();
                            }else if (loginFrom == 2&&playDetailAdapter!=null&&playDetailAdapter.replyListPop!=null){
                                //回复二级
                                playDetailAdapter.replyListPop.submitLoginReply();
                            }else if (loginFrom == 3&&playDetailAdapter!=null&&playDetailAdapter.replyListPop!=null&&playDetailAdapter.replyListPop.replyAdapter!=null){
                                //回复三级
                                playDetailAdapter.replyListPop.replyAdapter.submitLoginReplyData();
                            }
                            if (loginDetailPop!=null){
                                loginDetailPop.dismiss();
                            }

                        }else if (t instanceof CommentChangedEvent) {
                            int count = ((CommentChangedEvent) t).count;
                            setCommentCount(count);
                        }else if (t instanceof IdEvent){
                            IdEvent idEvent = (IdEvent) t;
                            mPage = 1;
                            getCommentList(true);
                        }
                    }
                })
                .H4(EventBus.defaultSubscriber());

    }

    public void visibleSystemUi(){
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void showInstallToolsFeedback() {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected String pageName() {
        return null;
    }

    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action , "android.intent.action.CLOSE_SYSTEM_DIALOGS")){
                String reason = intent.getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
                if (!isToolsOut&& TextUtils.equals(reason, StringResources.decode(new byte[]{}, new byte[]{}))) {
                    isClickHome = true;
                    enterPicInPic("2");
                }
            }
        }
    }

    public void sendPoint(int i,String point,String point2) {
        String duration = "0";
        String position = "0";
        if (player != null && player.getDuration() > 0) {
            duration = player.getDuration() / 1000 + "";
            position = player.getCurrentPosition() / 1000 + "";
        }
        EventReporter.reportLargeRecordB(movie_id, title, mSource,i, "", "", 5,subtitleIsHave, "", ori_type, 0, point, point2,duration, position);
    }

    private class CastSessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            isClickEspToChromecast = false;
            showColView(1);
            onVideoPlayStart();
        }

        @Override
        public void onSessionEnding(@NonNull CastSession arg0) {
        }

        @Override
        public void onSessionResumeFailed(@NonNull CastSession arg0, int arg1) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {

        }

        @Override
        public void onSessionResuming(@NonNull CastSession arg0, @NonNull String arg1) {

        }

        @Override
        public void onSessionStartFailed(@NonNull CastSession session, int error) {
            EventReporter.reportCast("1", movie_id, title, "2", "2", "2","",error+"",nowPlayingUrl,"","");
        }

        @Override
        public void onSessionStarted(CastSession session, String arg1) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                saveHistoryTime(false);
            }
            EventReporter.reportCast("1", movie_id, title, "2", "2", "1","","1",nowPlayingUrl,"","");

            mCastSession = session;
            gotoChromecast(false);
            PromoPopups.showPremiumNudge(MoviePlayActivity.this);
        }

        @Override
        public void onSessionStarting(@NonNull CastSession arg0) {
        }

        @Override
        public void onSessionSuspended(@NonNull CastSession arg0, int arg1) {
        }

    }

    private interface CastUrlCallback {
        void onTextReceived(String url);

        void onListReceived(List<String> srt);
    }
    private class MovieData{
        private String movieTitle;
        private String firstText;
        private int sourceType;
        private int episodeIndex;
    }
}
