/*
 * Opens the app's screens: each static method either fills an Intent and calls startActivity or
 * startActivityForResult, or forwards its arguments to a start helper on the target activity.
 * Pages hosted by PageContainerActivity are picked by a PageType value under BUNDLE_KEY_PAGE, with
 * titles and other arguments passed as extras. The three helpers that launch MoviePlayActivity
 * directly first reset UserSession's play state to 0, then finish the caller when it is a
 * PlaceholderActivity. postPlayRequest instead packs its arguments into a MediaPlayInfo and passes
 * it to InterstitialAdManager2 on the main thread. The class keeps no state of its own, so its
 * methods can be called in any order.
 */
package com.talrarel.pro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.talrarel.pro.R;
import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.data.bean.MovieDetailResponse;
import com.talrarel.pro.data.bean.PlayList;
import com.talrarel.pro.data.event.MediaPlayInfo;
import com.talrarel.pro.mvc.activity.LoginActivity;
import com.talrarel.pro.mvc.activity.SignUpActivity;
import com.talrarel.pro.mvc.activity.EmailRegisterActivity;
import com.talrarel.pro.mvc.activity.VerifyCodeActivity;
import com.talrarel.pro.ui.activity.PageType;
import com.talrarel.pro.ui.activity.CancelSubscriptionActivity;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.activity.HistoryDetailActivity;
import com.talrarel.pro.ui.activity.TvSeasonActivity;
import com.talrarel.pro.ui.activity.PageContainerActivity;
import com.talrarel.pro.ui.activity.UrlPlayActivity;
import com.talrarel.pro.ui.activity.NoticeActivity2;
import com.talrarel.pro.ui.activity.PlaceholderActivity;
import com.talrarel.pro.ui.activity.SearchActivity;
import com.talrarel.pro.ui.activity.WebPageActivity;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.ui.fragment.FeedbackFragment;
import com.talrarel.pro.ui.fragment.SearchFragment2;

import java.util.List;

public class ActivityNavigator {

    /**
     * Opens the FAMILFAQ page inside PageContainerActivity and passes the caller's source string
     * under the plain "source" key.
     */
    public static void startFamilyFaq(Context context, String source) {
        Intent intent = new Intent(context, PageContainerActivity.class);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, PageType.FAMILFAQ.getValue());
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Starts SignUpActivity for a result unless ResourceUtil.isActivityRunning already reports it
     * by class name. In that case nothing starts, and no onActivityResult arrives for resultCode.
     * Both extras use keys from ByteTextUtil.decode rather than the literal "source" that
     * startSourcePage uses.
     */
    public static void startSourcePageForResult(Activity activity, String value, int source, int resultCode) {
        if (ResourceUtil.isActivityRunning(activity, SignUpActivity.class.getName())) {
            return;
        }
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), value);
        intent.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), source);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Opens SignUpActivity without the running check and stores the string under the literal
     * "source" key.
     */
    public static void startSourcePage(Context context, String value) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("source", value);
        context.startActivity(intent);
    }

    /**
     * Result-returning form of startSourcePage: it puts the same "source" extra, skips the running
     * check, and ties the launch to resultCode for onActivityResult.
     */
    public static void startSourcePageForResultCode(Activity activity, String value, int resultCode) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("source", value);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Opens SignUpActivity with one string extra whose key comes from ByteTextUtil.decode.
     */
    public static void startKeyedPage(Context context, String value) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), value);
        context.startActivity(intent);
    }

    /**
     * Opens LoginActivity with two string extras keyed through ByteTextUtil.decode.
     */
    public static void startDetailPage(Activity activity, String value, String value1) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), value);
        intent.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), value1);
        activity.startActivity(intent);
    }

    /**
     * Forwards all arguments unchanged to VerifyCodeActivity.startActivity.
     */
    public static void startChannelPage(Context context, String value, String value1, String value2, int source) {
        VerifyCodeActivity.startActivity(context, value, value1, value2, source);
    }

    /**
     * Forwards to CancelSubscriptionActivity.startActivity exactly as startCancelSubscription
     * does.
     */
    public static void startCategoryPage(Context context, int source) {
        CancelSubscriptionActivity.startActivity(context, source);
    }

    public static void startCancelSubscription(Context context, int source) {
        CancelSubscriptionActivity.startActivity(context, source);
    }

    /**
     * Opens HomeActivity with the type stored under PrefKeys.EXTRA_TYPE.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(PrefKeys.EXTRA_TYPE, type);
        // setFlags replaces any flags already on the intent with 268435456. The same value is also
        // set by openMainWithAction, openMainTask, both search launchers and startSettingsPage.
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Opens HomeActivity with AppConstants.MAIN_ACTION as the intent action and no extras.
     */
    public static void openMainWithAction(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(AppConstants.MAIN_ACTION);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Opens HomeActivity with neither an action nor extras, only the flag value.
     */
    public static void openMainTask(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Starts NoticeActivity2 with no extras or flags.
     */
    public static void openSplashPage(Context context) {
        context.startActivity(new Intent(context, NoticeActivity2.class));
    }

    /**
     * Forwards its arguments in the same order to TvSeasonActivity.startMyActivity.
     */
    public static void startMyPlayer(Context context, String value, String value1, int source, String value2) {
        TvSeasonActivity.startMyActivity(context, value, value1, source, value2);
    }

    /**
     * Opens UrlPlayActivity for a URL and returns silently in three cases: the activity is null,
     * the URL is null or empty (TextUtils.isEmpty covers both), or the URL text contains the app's
     * own package name. The extras playUrl, movieName and movieId take value, value1 and value2.
     */
    public static void startVideoPlayer(Activity activity, String value, String value1, String value2, int source) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // contains matches anywhere in the string, so the package name appearing in a path or
        // query is enough to drop the URL.
        if (value.contains(activity.getPackageName())) {
            return;
        }
        Intent intent = new Intent(activity, UrlPlayActivity.class);
        intent.putExtra("playUrl", value);
        intent.putExtra("movieName", value1);
        intent.putExtra("movieId", value2);
        activity.startActivity(intent);
    }

    /**
     * Opens WebPageActivity through its start helper, with a fixed 1 as the fourth argument
     * between value1 and value2.
     */
    public static void startResourcePlayer(Context context, String value, String value1, String value2) {
        WebPageActivity.startActivity(context, value, value1, 1, value2);
    }

    // Opens the player for the play list's id, as the request that the interstitial manager hands on.
    public static void placeholderPlayRequest(Context context, PlayList playList, int source, boolean flag, int source1, int type, int source2, String value) {
        // Maps onto startPlayerAndFinish with empty strings for the other text fields and false
        // for its flag. This method's source1 lands in that method's type slot, and this method's
        // type lands in its source1 slot.
        startPlayerAndFinish(context, value, "", "", source, source1, "", type, "", "", false);
    }

    /**
     * Builds a MediaPlayInfo with showType fixed at 1, the caller's flag stored as the shuffle
     * flag, and the context kept inside it. The ints are stored as follows: source as type,
     * source1 as source, source2 as source1, and type as page_type. The ad attempt then runs from
     * a main-thread runnable.
     */
    public static void postPlayRequest(final Context context, PlayList playList, int source, int source1, boolean flag, int source2, int type, String value) {
        final MediaPlayInfo info = new MediaPlayInfo();
        info.setShowType(1);
        info.setPlayList(playList);
        info.setType(source);
        info.setSource(source1);
        info.setSource1(source2);
        info.setPage_type(type);
        info.setPlaylist_id(value);
        info.setShuffed(flag);
        info.setContext(context);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Integer num;
                // This flag is a new local, separate from the method's flag that was already
                // copied into info. It is true when either the PreferenceUtils flag or the SpCache
                // switch is set, and each defaults to false.
                boolean flag = PreferenceUtils.getBoolean2(context, AppConstants.KEY_AD_REPORT_FLAG, false) || (Boolean) SpCache.getSpValue(context, AppConstants.KEY_AD_REPORT_SWITCH, Boolean.FALSE);
                // A missing show mode reads as -1, which takes the non-zero branch.
                num = (Integer) SpCache.getSpValue(context, AppConstants.KEY_AD_SHOW_MODE, Integer.valueOf(-1));
                // tryShowAd runs exactly once on every path; only the reporting differs. Example:
                // with mode -1 and both report settings false, tryShowAd is called and its result
                // ignored. With mode 0, or with any mode when the report flag is set,
                // reportAdShow(3) is called when tryShowAd returns true.
                if (num.intValue() != 0) {
                    if (!flag) {
                        InterstitialAdManager2.getInstance().tryShowAd(context, info);
                    } else if(InterstitialAdManager2.getInstance().tryShowAd(context, info)) {
                        EventReporter.reportAdShow(3);
                    }
                } else if(InterstitialAdManager2.getInstance().tryShowAd(context, info)) {
                    EventReporter.reportAdShow(3);
                }
            }
        });
    }

    /**
     * Opens the feedback page with FB_TYPE 5 and the subtitle tips text. It also passes the title,
     * value1 under FB_MID, and the subtitle source and caption language under literal keys.
     */
    public static void startSubtitleFeedback(Context context, String value, String value1, int source, String value2) {
        Intent intent = new Intent(context, PageContainerActivity.class);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_TITLE, value);
        intent.putExtra(FeedbackFragment.FB_TYPE, 5);
        intent.putExtra(FeedbackFragment.FB_TEXT, FeedbackFragment.subtitleTips);
        intent.putExtra(FeedbackFragment.FB_MID, value1);
        intent.putExtra("fb_subtitle_source", source);
        intent.putExtra("fb_subtitle_cc_lang", value2);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK.getValue());
        context.startActivity(intent);
    }

    /**
     * Opens the FEEDBACK_INSTALL_APP page with BUNDLE_KEY_INSTALL_TOOLS set to 1.
     */
    public static void startFeedbackInstallApp(Context context) {
        Intent intent = new Intent(context, PageContainerActivity.class);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_INSTALL_APP.getValue());
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_INSTALL_TOOLS, 1);
        context.startActivity(intent);
    }

    /**
     * Opens the FEEDBACK page with no FB_TYPE extra, unlike startSubtitleFeedback (5) and
     * startFeedbackFaq (19).
     */
    public static void startFeedbackPage(Context context) {
        Intent intent = new Intent(context, PageContainerActivity.class);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK.getValue());
        context.startActivity(intent);
    }

    public static void startFeedbackFaq(Context context) {
        Intent intent = new Intent(context, PageContainerActivity.class);
        intent.putExtra(FeedbackFragment.FB_TYPE, 19);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        context.startActivity(intent);
    }

    /**
     * Forwards to HistoryDetailActivity.startMyActivity, which receives the activity, source and
     * request code.
     */
    public static void startMyActivityForResult(Activity activity, int source, int resultCode) {
        HistoryDetailActivity.startMyActivity(activity, source, resultCode);
    }

    /**
     * value1 fills both the third and the fourth argument of PlaceholderActivity.startMyActivity.
     */
    public static void startMyPage(Context context, String value, String value1) {
        PlaceholderActivity.startMyActivity(context, value, value1, value1);
    }

    /**
     * Opens HomeActivity with EXTRA_OPEN_FROM set to 1, then merges in the optional bundle and
     * URI. Any exception while building or starting the intent is caught and dropped, so the
     * caller cannot tell that nothing opened.
     */
    public static void startMainWithData(Context context, Bundle bundle, Uri uri) {
        try {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra(AppConstants.EXTRA_OPEN_FROM, 1);
            if (bundle != null) {
                // putExtras runs after EXTRA_OPEN_FROM is put, so a bundle holding that same key
                // replaces the 1.
                intent.putExtras(bundle);
            }
            if (uri != null) {
                intent.setData(uri);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Passes value4, value6 and value5 as the player's first three strings and value1 as value3,
     * together with source, type 1 and source1 5. The caller's flag becomes flag2 of
     * startPlayerWithFlags.
     */
    public static void startDetailsWithEpisodes(Context context, String value, String value1, String value2, String value3, String value4, String value5, String value6, int source, List<MovieDetailResponse.MovieTVSeriesMyflixerDetailEPSBean2> list, String value7, boolean flag) {
        startPlayerWithFlags(context, value4, value6, value5, source, 1, value1, 5, "", "", false, flag);
    }

    /**
     * When the context is a PlaceholderActivity, it is only finished and no player starts. Any
     * other context goes to startPlayerWithFlags with flag2 false.
     */
    public static void startPlayerOrFinish(Context context, String value, String value1, String value2, int source, int type, String value3, int source1, String value4, String value5, boolean flag) {
        if (context instanceof PlaceholderActivity) {
            ((PlaceholderActivity) context).finish();
        } else {
            startPlayerWithFlags(context, value, value1, value2, source, type, value3, source1, value4, value5, flag, false);
        }
    }

    /**
     * Starts MoviePlayActivity with the last three options fixed at false, false and an empty
     * string. Arguments go in the order value, value1, value2, value3, source1, source, value4,
     * value5, so source1 comes before source.
     */
    public static void startPlayerAndFinish(Context context, String value, String value1, String value2, int source, int type, String value3, int source1, String value4, String value5, boolean flag) {
        UserSession.setPlayState(0);
        MoviePlayActivity.startMyActivity(context, value, value1, value2, value3, source1, source, value4, value5, false, false, false, false, "", flag, 1.0f, false, false, "");
        // The placeholder is finished only after startMyActivity has used it as the context for
        // the launch.
        if (context instanceof PlaceholderActivity) {
            ((PlaceholderActivity) context).finish();
        }
    }

    /**
     * Same launch as startPlayerAndFinish, except that flag2 fills the slot after the fixed 1.0f,
     * where that method passes false.
     */
    public static void startPlayerWithFlags(Context context, String value, String value1, String value2, int source, int type, String value3, int source1, String value4, String value5, boolean flag, boolean flag2) {
        UserSession.setPlayState(0);
        MoviePlayActivity.startMyActivity(context, value, value1, value2, value3, source1, source, value4, value5, false, false, false, false, "", flag, 1.0f, flag2, false, "");
        if (context instanceof PlaceholderActivity) {
            ((PlaceholderActivity) context).finish();
        }
    }

    /**
     * flag2, flag3 and value6 fill the last three MoviePlayActivity arguments that the other two
     * launchers fix.
     */
    public static void startPlayerWithOptions(Context context, String value, String value1, String value2, int source, int type, String value3, int source1, String value4, String value5, boolean flag, boolean flag2, boolean flag3, String value6) {
        UserSession.setPlayState(0);
        MoviePlayActivity.startMyActivity(context, value, value1, value2, value3, source1, source, value4, value5, false, false, false, false, "", flag, 1.0f, flag2, flag3, value6);
        if (context instanceof PlaceholderActivity) {
            ((PlaceholderActivity) context).finish();
        }
    }

    /**
     * Opens the POLICY page titled with the app name. The title sits in a nested Bundle under
     * BUNDLE_KEY_ARGS, not as a top-level extra as in startSubtitleFeedback.
     */
    public static void startPolicyPage(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(PageContainerActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.app_name));
        Intent intent = new Intent(context, PageContainerActivity.class);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_ARGS, bundle);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, PageType.POLICY.getValue());
        context.startActivity(intent);
    }

    /**
     * Opens SearchActivity with an int under "source", whereas the sign-up launchers put a String
     * under that key.
     */
    public static void startSearchPage(Context context, int source) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Same as startSearchPage, plus the initial search text under SearchFragment2.SEARCHWORD.
     */
    public static void startSearchPageWithWord(Context context, int source, String value) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("source", source);
        intent.putExtra(SearchFragment2.SEARCHWORD, value);
        context.startActivity(intent);
    }

    /**
     * Opens the SETTING page titled with action_settings, launched from an Activity without
     * setting flags.
     */
    public static void startSettingsFromActivity(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(PageContainerActivity.BUNDLE_KEY_TITLE, activity.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(activity, PageContainerActivity.class);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_ARGS, bundle);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        activity.startActivity(intent);
    }

    /**
     * Context-based twin of startSettingsFromActivity; the only difference is the
     * setFlags(268435456) call.
     */
    public static void startSettingsPage(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(PageContainerActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(context, PageContainerActivity.class);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_ARGS, bundle);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Opens EmailRegisterActivity with a fixed int 0 under a key from ByteTextUtil.decode.
     */
    public static void startLoginPage(Context context, String value) {
        Intent intent = new Intent(context, EmailRegisterActivity.class);
        intent.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), 0);
        context.startActivity(intent);
    }
}
