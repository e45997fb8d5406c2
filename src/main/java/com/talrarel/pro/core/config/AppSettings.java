package com.talrarel.pro.core.config;

/**
 * App-wide settings: the prefix of the analytics event names, and the logout flag that the server
 * sends with a movie's source.
 */
public class AppSettings {
    public static String basePrefix = "";
    public static int logout;

    public static void setLogout(int logout) {
        AppSettings.logout = logout;
    }
}
