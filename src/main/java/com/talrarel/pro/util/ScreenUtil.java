package com.talrarel.pro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.talrarel.pro.base.App;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Screen sizes and unit conversion, the device and install facts that the requests and reports
 * send, and opening a link. The instance holds the card sizes of the home lists, worked out from
 * the screen width by register().
 */
public class ScreenUtil {

    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public int width;
    public int height;
    public int itemWidth;
    public int itemHeight;
    public int posterWidth;
    public int posterHeight;

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Three cards fit the width beside the 180 px of margins; a card is 112:160.
     */
    public void register(Activity activity) {
        int cardWidth = (getScreenWidth(activity) - 180) / 3;
        int cardHeight = cardWidth * 160 / 112;
        width = itemWidth = posterWidth = cardWidth;
        height = itemHeight = posterHeight = cardHeight;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * The screen height as the request headers send it.
     */
    public static String getScreenHeight() {
        return String.valueOf(getScreenHeight(App.getAppContext()));
    }

    public static int getShortSide(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getLongSide(Context context) {
        return Math.max(getScreenWidth(context), getScreenHeight(context));
    }

    /**
     * In landscape a panel keeps the width it has in portrait.
     */
    public static int getLandscapeWidth(Context context) {
        return getShortSide(context);
    }

    public static int getWindowWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getWindowHeight(Context context) {
        return getScreenHeight(context);
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float px2sp(Context context, float px) {
        return px / metrics(context).scaledDensity;
    }

    public static int getScreenDensity(Context context) {
        return metrics(context).densityDpi;
    }

    public static String getDensity() {
        return String.valueOf(metrics(App.getAppContext()).density);
    }

    public static String getScreenSize(Context context) {
        return getScreenWidth(context) + "x" + getScreenHeight(context);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the link in the browser or the app that handles it.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An id made once per install and kept in the preferences.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = prefs.getString("id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    public static String getAndroidId(Context context) {
        return AppShareUtils.getAndroidId(context);
    }

    /**
     * The advertising id that the splash screen stored.
     */
    public static String getAdId(Context context) {
        return PreferenceUtils.getString2(context, PrefKeys.ADVERTISING_ID, "");
    }

    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getVersionName(Context context) {
        return AppShareUtils.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppShareUtils.getVersionCode(context);
    }

    public static int getVersionCode() {
        return getVersionCode(App.getAppContext());
    }

    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getCountry(Locale locale) {
        return locale.getCountry();
    }

    public static String getCountryName(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getRegion() {
        return getCountry();
    }

    /**
     * The store the app was installed from.
     */
    public static String getChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    /**
     * The offset of the device time zone from UTC, in hours.
     */
    public static int getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }

    public static long getUptimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    public static long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    private static Intent batteryIntent(Context context) {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * The battery level in percent, as the request headers send it.
     */
    public static String getBatteryLevel(Context context) {
        Intent battery = batteryIntent(context);
        if (battery == null) {
            return "0";
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return String.valueOf(scale > 0 ? level * 100 / scale : 0);
    }

    /**
     * BatteryManager.BATTERY_STATUS_*, 0 when unknown.
     */
    public static int getBatteryStatus(Context context) {
        Intent battery = batteryIntent(context);
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
    }

    public static boolean isCharging() {
        Intent battery = batteryIntent(App.getAppContext());
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    /**
     * The time of the first launch in milliseconds, stored by the splash screen.
     */
    public static long getFirstOpenTime() {
        return (long) SpCache.getSpValue(App.getAppContext(), PrefKeys.INSTALL_TIME, 0L);
    }

    public static long getRegisterTime() {
        return getFirstOpenTime() / 1000L;
    }

    public static long getStartTime() {
        return getFirstOpenTime() / 1000L;
    }

    /**
     * The install time in seconds.
     */
    public static long getInstallSeconds() {
        try {
            return App.getAppContext().getPackageManager()
                    .getPackageInfo(App.getAppContext().getPackageName(), 0).firstInstallTime / 1000L;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The buffering popup shows when this is above 2; no server setting for it is stored, so it
     * stays off.
     */
    public static float getBufferPopRatio() {
        return 0f;
    }
}
