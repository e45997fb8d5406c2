/*
 * Static helpers that read Android connectivity and network-interface state, open system settings
 * screens, send a background HTTP request, and keep a shared set of id strings. None of the
 * methods depend on each other. Interface scans go through java.net.NetworkInterface, while
 * network type and connection checks go through ConnectivityManager. The id set is the only state
 * in the class and is changed only by addId and removeId.
 */
package com.talrarel.pro.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.talrarel.pro.base.App;
import com.talrarel.pro.helper.ThreadUtils;

import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class NetworkUtils {

    /**
     * Static HashSet shared by every caller, so adding an id twice keeps one entry and removing an
     * absent id does nothing.
     */
    private static final Set<String> ids = new HashSet<>();
    
    public static String getEmptyString() {
        return "";
    }
    
    /**
     * Returns the ConnectivityManager type constant of the active network if one is available, and
     * 2 if there is none or it is unavailable. Any exception, such as a null manager, leaves the
     * initial 0, which is the same value as ConnectivityManager.TYPE_MOBILE.
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                netType = networkInfo.getType();
            } else {
                netType = 2;
            }
        } catch (Exception ignored) {
        }
        return netType;
    }
    
    /**
     * Builds a comma-terminated list of interfaces that are up and have at least one address. For
     * example, loopback plus Wi-Fi gives "lo,wlan0," with a trailing comma. The result is "" when
     * nothing qualifies or the scan throws.
     */
    public static String getActiveInterfaceNames() {
        String inUse = "";
        try {
            Enumeration<NetworkInterface> dataInterfaces = NetworkInterface.getNetworkInterfaces();
            if (dataInterfaces != null) {
                for (NetworkInterface nif : Collections.list(dataInterfaces)) {
                    boolean isInterfaceUp = nif.isUp();
                    boolean hasInterfaceAddresses = nif.getInterfaceAddresses().size() != 0;
                    
                    if (isInterfaceUp && hasInterfaceAddresses) {
                        inUse += nif.getName() + ",";
                    }
                }
            }
            
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return inUse;
    }
    
    
    /**
     * Reads the system service through the App's static context, so the App must be set up first.
     * Returns "" when Wi-Fi is disabled.
     */
    public static String getWifiSsid() {
        WifiManager wifiManager = (WifiManager) App.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (!wifiManager.isWifiEnabled()) return "";

        WifiInfo info = wifiManager.getConnectionInfo();
        
        // Android reports a named SSID wrapped in double quotes, and this replace strips every
        // quote character.
        return info.getSSID().replace("\"", "");
    }
    
    /**
     * Returns true at the first interface that is up, has an address and passes the name check. It
     * returns false when none do, when the enumeration is null, or when any Throwable is caught.
     */
    public static boolean hasTunnelInterface() {
        try {
            Enumeration<NetworkInterface> dataInterfaces = NetworkInterface.getNetworkInterfaces();
            if (dataInterfaces != null) {
                for (NetworkInterface nif : Collections.list(dataInterfaces)) {
                    boolean isInterfaceUp = nif.isUp();
                    boolean hasInterfaceAddresses = nif.getInterfaceAddresses().size() != 0;
                    
                    if (isInterfaceUp && hasInterfaceAddresses &&
                            ("".equals(nif.getName()) || "".equals(nif.getName()))) {
                        return true;
                    }
                }
            }
            
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Fire-and-forget: the caller returns at once and the request runs on a ThreadUtils worker.
     * The response is discarded and failures are only printed.
     */
    public static void pingUrl(final String url) {
        ThreadUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    URL httpUrl = new URL(url);
                    HttpURLConnection urlc = (HttpURLConnection) httpUrl.openConnection();
                    urlc.connect();
                    // Reading the response message makes the request complete and the status line
                    // be read, which connect() alone does not do.
                    urlc.getResponseMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * True only when an active network exists and reports connected. Unlike getNetworkType,
     * exceptions here reach the caller.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void openNetworkSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // EXTRA_APP_PACKAGE picks which app's notification page the settings screen shows.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void addId(String id) {
        ids.add(id);
    }

    public static void removeId(String id) {
        ids.remove(id);
    }
}
