/*
 * Turns a flag string into a user-facing action, such as opening the main screen, a web page, the
 * browser, the player, a movie detail page, the movies or TV tab, or a remove-ads dialog.
 * dispatchBeanFlag handles message-box records and reports a per-job count value once it has
 * dispatched. dispatchPushFlag handles push payloads and reports the push event before it
 * dispatches. Both use showNoticeDialog, which turns off interstitials and saves a preference
 * recording that the dialog was shown.
 */
package com.talrarel.pro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.data.bean.PushNoticeBean;
import com.talrarel.pro.receiver.ReceiverKeys;
import com.talrarel.pro.ui.activity.NoticeActivity;
import com.talrarel.pro.ui.activity.MovieDetailActivity;
import com.talrarel.pro.ui.activity.WebPageActivity;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.ui.dialogs.RemoveAdsDialog;

public class PushActionHandler {
    
    /**
     * Flags are checked with equals from top to bottom, and the first match wins. A null flag
     * returns without reporting. An unknown flag does nothing but still reports 0. result becomes
     * 1 for ACKNOWLEDGE and 2 for PLAY_LINK; for example, a PLAY_LINK bean navigates nowhere and
     * reports (jobid, 2).
     */
    public static void dispatchBeanFlag(Context context, NoticeResponseNew.DataBean bean) {
        String flag = bean.getFlag();
        if (flag == null) return;

        int result = 0;
        if (flag.equals(ReceiverKeys.FLAG_OPEN_MAIN)) {
            ActivityNavigator.openMainTask(context);
            
        } else if (flag.equals(ReceiverKeys.FLAG_OPEN_MAIN_ACTION)) {
            ActivityNavigator.openMainWithAction(context);
            
        } else if (flag.equals(ReceiverKeys.FLAG_NO_ACTION)) {
            
        } else if (flag.equals(ReceiverKeys.FLAG_REMOVE_ADS)) {
            // The dialog needs an Activity to attach to. With any other context nothing happens,
            // and the interstitial flag keeps its value.
            if (context instanceof Activity) {
                // Static flag, so every later reader of InterstitialAdManager2.enabled sees
                // interstitials as off.
                InterstitialAdManager2.enabled = false;
                showNoticeDialog((Activity) context);
            }
            
        } else if (flag.equals(ReceiverKeys.FLAG_WEB_PAGE)) {
            // The trailing "8" differs from the "9" that the push path passes for the same flag.
            WebPageActivity.startActivity(context, bean.getUrl(), "", 1, "8");
            
        } else if (flag.equals(ReceiverKeys.FLAG_BROWSER)) {
            // No NEW_TASK flag is set and ActivityNotFoundException is not caught here, so a URL
            // no app can open propagates to the caller.
            Uri mydownurl = Uri.parse(bean.getUrl());
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW,mydownurl);
            context.startActivity(downloadIntent);
            
        } else if (flag.equals(ReceiverKeys.FLAG_ACKNOWLEDGE)) {
            result = 1;
            
        } else if (flag.equals(ReceiverKeys.FLAG_IGNORE)) {
            
        } else if (flag.equals(ReceiverKeys.FLAG_PLAY_LINK)) {
            result = 2;
            
        } else if (flag.equals(ReceiverKeys.FLAG_PLAY)) {
            // Player gets the bean's aid and v_id. The bean path is the only one that passes a
            // v_id.
            ActivityNavigator.startPlayerAndFinish(context, bean.getAid(), "", bean.getV_id(), 8, 4, bean.getTTname(), 4, "","", false);
            
        } else if (flag.equals(ReceiverKeys.FLAG_MOVIE_DETAIL)) {
            MovieDetailActivity.startMyActivity(context, bean.getAid(), bean.getTitle(), MovieDetailActivity.Z_MOVIE, "1", "8", "MessageBox");
            
        } else if (flag.equals(ReceiverKeys.FLAG_OPEN_MOVIES)) {
            // Tab switching works only when the context is the HomeActivity itself: OPEN_MOVIES
            // passes 0 and OPEN_TV passes 1. Other contexts ignore the flag.
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(0);
            }
        } else if (flag.equals(ReceiverKeys.FLAG_OPEN_TV)) {
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(1);
            }
        }

        // Runs for every non-null flag, including the no-op branches, so each handled bean yields
        // one count report.
        EventReporter.reportCountValue(bean.getJobid(),result);
    }
    
    /**
     * Reporting comes first inside its own try, so a failed report cannot stop dispatch. It is
     * sent only when both the flag and the job id are non-empty. A null flag skips the report,
     * because isEmpty(null) is true, and then returns.
     */
    public static void dispatchPushFlag(Context context, PushNoticeBean pushBean) {
        String flag = pushBean.getFlag();
        
        try {
            if (!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(pushBean.getJobid())) {
                EventReporter.reportPushEvent("0", flag,
                        pushBean.getJobid(), pushBean.getText(), "7");
            }
        } catch (Exception e) {
        }
        
        if (flag == null) return;

        if (flag.equals(ReceiverKeys.FLAG_OPEN_MAIN)) {
            ActivityNavigator.openMainTask(context);
        } else if (flag.equals(ReceiverKeys.FLAG_OPEN_MAIN_ACTION)) {
            ActivityNavigator.openMainWithAction(context);
        } else if (flag.equals(ReceiverKeys.FLAG_NO_ACTION)) {

        } else if (flag.equals(ReceiverKeys.FLAG_PUSH_NO_ACTION)) {

        } else if (flag.equals(ReceiverKeys.FLAG_REMOVE_ADS)) {
            if (context instanceof Activity) {
                InterstitialAdManager2.enabled = false;
                showNoticeDialog((Activity) context);
            }

        } else if (flag.equals(ReceiverKeys.FLAG_WEB_PAGE)) {
            WebPageActivity.startActivity(context, pushBean.getUrl(), "", 1, "9");

        } else if (flag.equals(ReceiverKeys.FLAG_BROWSER)) {
            Uri mydownurl = Uri.parse(pushBean.getUrl());
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, mydownurl);
            context.startActivity(downloadIntent);

        } else if (flag.equals(ReceiverKeys.FLAG_ACKNOWLEDGE)) {

        } else if (flag.equals(ReceiverKeys.FLAG_IGNORE)) {

        } else if (flag.equals(ReceiverKeys.FLAG_PLAY_LINK)) {
            // Here PLAY_LINK and PLAY behave the same, both starting the player with mid and mname
            // and an empty v_id. On the bean path, PLAY_LINK only sets result 2.
            String aid = pushBean.getMid();
            ActivityNavigator.startPlayerAndFinish(context, aid, "", "", 8, 4, pushBean.getMname(), 4, "", "", false);
        } else if (flag.equals(ReceiverKeys.FLAG_PLAY)) {
            String aid = pushBean.getMid();
            ActivityNavigator.startPlayerAndFinish(context, aid, "", "", 8, 4, pushBean.getMname(), 4, "", "", false);

        } else if (flag.equals(ReceiverKeys.FLAG_MOVIE_DETAIL)) {
            // Same detail screen as the bean path, but with the source label "Push" instead of
            // "MessageBox".
            MovieDetailActivity.startMyActivity(context,
                    pushBean.getMid(), pushBean.getTitle(), MovieDetailActivity.Z_MOVIE, "1", "8", "Push");

        } else if (flag.equals(ReceiverKeys.FLAG_OPEN_MOVIES)) {
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(0);
            }
        } else if (flag.equals(ReceiverKeys.FLAG_OPEN_TV)) {
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(1);
            }
        } else if (flag.equals(ReceiverKeys.FLAG_NOTICE)) {
            // NOTICE is handled only for push payloads; dispatchBeanFlag has no branch for it.
            NoticeActivity.startActivity(context,"2");
        }
    }
    
    /**
     * onSubmit reports ad event 2 only when a rewarded ad is ready, but it calls showRewardedAd
     * either way. onClose does nothing.
     */
    private static void showNoticeDialog(Activity activity) {
        RemoveAdsDialog removeAdsDialog = new RemoveAdsDialog(activity, new RemoveAdsDialog.RemoveAdsListener() {
            @Override
            public void onSubmit() {
                if (RewardedAdManager.getInstance().isRewardedReady(activity)) {
                    EventReporter.reportAdEvent(2);
                }
                RewardedAdManager.getInstance().showRewardedAd(activity);
            }

            @Override
            public void onClose() {

            }
        });
        removeAdsDialog.show();
        // The flag is saved right after show(), so it is stored even if the user closes the dialog
        // at once. The application context is used so the write does not depend on the Activity.
        SpCache.putSpValue(App.getAppContext(), AppConstants.KEY_REMOVE_ADS_SHOWN, Boolean.TRUE);
    }
}
