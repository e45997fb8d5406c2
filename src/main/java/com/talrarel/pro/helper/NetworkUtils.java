/*
 * Reports whether the app currently has a connected active network, using the ConnectivityManager
 * taken from the application context.
 */
package com.talrarel.pro.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talrarel.pro.base.App;

public class NetworkUtils {
    private NetworkUtils(){

    }
    public static boolean isConnected() {
        Context context = App.getAppContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

}
