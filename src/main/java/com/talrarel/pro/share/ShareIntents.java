/*
 * Builds explicit ACTION_SEND intents for one package and starts each in a new, cleared task. The
 * package is the auth info's bundleid when present, otherwise ConfigKeys.defaultBundleId. All
 * three share methods add the session id, Android id, config value and, when non-empty, a Base64
 * copy of the auth info's l2. shareWithDetails adds the caller's strings and the stored share
 * code. shareWithCode and shareWithText add a numeric content and a code; a code of "10" replaces
 * the stored share code. The package-name fields and isAppInstalled serve the ShareTarget classes,
 * which check a package before sending to it.
 */
package com.talrarel.pro.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ToastUtils;

public class ShareIntents {


    // Package that receives the share intents; falls back to the default bundle id.
    public static String getShareTargetPackage(){
        // Auth info is read on every call, so a bundleid that arrives later applies to the next
        // share. Null info and an empty bundleid both fall through to the default.
        AdInfo info = AppState.getInstance().getAuthInfo();
        if (info != null && !TextUtils.isEmpty(info.bundleid)) {
            return info.bundleid;
        }

        return ConfigKeys.defaultBundleId;
    }

    /**
     * Starts the target package with the caller's strings plus session, device and config extras.
     * A null or finishing activity is ignored, and an empty content shows a toast and sends
     * nothing.
     */
    public static void shareWithDetails(Activity activity, String detail, String sub, String url, String title, String content, String referer, String id, String num) {
        try {
            if (null != activity) {
                if (activity.isFinishing()) return;

                // TextUtils.isEmpty treats null and "" alike, so either one stops the share before
                // any intent is built.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(activity, ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                // setPackage makes the intent explicit, so no chooser appears. If that package is
                // absent, startActivity throws ActivityNotFoundException, which the outer catch
                // swallows.
                i.setPackage(getShareTargetPackage());
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), sub);
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), detail);
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), url);
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), title);
                // The Android id is read through the application context, not the passed activity.
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), AppShareUtils.getAndroidId(App.getAppContext()));
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), content);
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), UserSession.getSessionId());
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "406");
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ResourceUtil.getString(R.string.app_name));
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ConfigKeys.getConfigValue());
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), referer);
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "1");
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "1");

                // The share code comes from preferences with "" as the default, so a user with no
                // stored code sends an empty string rather than omitting the extra.
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), PreferenceUtils.getString2(App.getAppContext(), PrefKeys.shareCodeKey, ""));
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), id);
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), num);

                // The paid state is sent as the text "1" or "0", not as a boolean extra.
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), AppState.getInstance().hasPaidFlags() ? "1" : "0");

                // This extra is added only when auth info exists and l2 is non-empty, so the
                // receiver can find it missing.
                AdInfo info = AppState.getInstance().getAuthInfo();
                if (info != null && !TextUtils.isEmpty(info.l2)) {
                    // Base64.DEFAULT wraps long lines and ends with a newline, so an l2 of "ab" is
                    // sent as "YWI=\n". The bytes use the platform default charset.
                    String newSub = Base64.encodeToString(info.l2.getBytes(), Base64.DEFAULT);
                    i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), newSub);
                }

                i.setType(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), AppShareUtils.getPriceFlag());
                // setFlags replaces any earlier flags. NEW_TASK with CLEAR_TASK starts the target
                // as the root of a freshly cleared task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shares by code: content is sent as decimal text, and a code of "10" sends an empty string in
     * place of the stored share code. Package, l2, type and flag handling match shareWithDetails,
     * but there is no empty-content check and no toast.
     */
    public static void shareWithCode(Activity activity, String code, int content) {
        try {
            if (null != activity) {
                if (activity.isFinishing()) return;
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setPackage(getShareTargetPackage());
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), UserSession.getSessionId());
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "406");
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ResourceUtil.getString(R.string.app_name));
                // Turns the int into text, so 3 becomes "3".
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), content + "");
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "2");
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ConfigKeys.getConfigValue());
                // TextUtils.equals accepts null, so a null code takes the else branch and sends
                // the stored share code.
                if (TextUtils.equals(code, "10")) {
                    i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "");
                } else {
                    i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), PreferenceUtils.getString2(App.getAppContext(), PrefKeys.shareCodeKey, ""));
                }
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), code);
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), AppShareUtils.getAndroidId(App.getAppContext()));
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
                AdInfo info = AppState.getInstance().getAuthInfo();
                if (info != null && !TextUtils.isEmpty(info.l2)) {
                    String newSub = Base64.encodeToString(info.l2.getBytes(), Base64.DEFAULT);
                    i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), newSub);
                }

                i.setType(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), AppShareUtils.getPriceFlag());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
            }


        } catch (Exception e) {
        }

    }

    /**
     * Same as shareWithCode, except that a code of "10" sends the caller's mainText where
     * shareWithCode sends an empty string.
     */
    public static void shareWithText(Activity activity, String code, String mainText, int content) {
        try {
            if (null != activity) {
                if (activity.isFinishing()) return;
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setPackage(getShareTargetPackage());
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), UserSession.getSessionId());
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "406");
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ResourceUtil.getString(R.string.app_name));

                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "2");
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), content + "");
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ConfigKeys.getConfigValue());

                // mainText is passed through unchecked, so a null mainText is put as a null extra.
                if (TextUtils.equals(code, "10")) {
                    i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), mainText);
                } else {
                    i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), PreferenceUtils.getString2(App.getAppContext(), PrefKeys.shareCodeKey, ""));
                }
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), code);
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), AppShareUtils.getAndroidId(App.getAppContext()));
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
                AdInfo info = AppState.getInstance().getAuthInfo();
                if (info != null && !TextUtils.isEmpty(info.l2)) {
                    String newSub = Base64.encodeToString(info.l2.getBytes(), Base64.DEFAULT);
                    i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), newSub);
                }

                i.setType(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                i.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), AppShareUtils.getPriceFlag());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
            }


        } catch (Exception e) {
        }

    }


    /**
     * Package names decoded once, when the class is initialised. The ShareTarget classes pass them
     * to both isAppInstalled and setPackage. ShareToAppE uses sharePackageH and ShareToAppF uses
     * sharePackageF.
     */
    public static String sharePackageE = ByteTextUtil.decode(new byte[]{}, new byte[]{});
    public static String sharePackageF = ByteTextUtil.decode(new byte[]{}, new byte[]{});
    public static String sharePackageH = ByteTextUtil.decode(new byte[]{}, new byte[]{});

    /**
     * The target of ShareMultipleToApp.
     */
    public static String multiSharePackage = ByteTextUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Checks whether a package is installed by asking PackageManager for its ApplicationInfo.
     * NameNotFoundException means the package is absent. Other exceptions, such as the
     * NullPointerException from a null context, reach the caller.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * More package names decoded at class initialisation. ShareToAppH sends to sharePackageD.
     */
    public static String sharePackageK = ByteTextUtil.decode(new byte[]{}, new byte[]{});
    public static String sharePackageD = ByteTextUtil.decode(new byte[]{}, new byte[]{});
    public static String sharePackageG = ByteTextUtil.decode(new byte[]{}, new byte[]{});

    /**
     * ShareToAppD sends to sharePackageI and ShareToAppK sends to sharePackageJ.
     */
    public static String sharePackageI = ByteTextUtil.decode(new byte[]{}, new byte[]{});
    public static String sharePackageJ = ByteTextUtil.decode(new byte[]{}, new byte[]{});
    public static String sharePackageB = ByteTextUtil.decode(new byte[]{}, new byte[]{});
    public static String sharePackageC = ByteTextUtil.decode(new byte[]{}, new byte[]{});

}
