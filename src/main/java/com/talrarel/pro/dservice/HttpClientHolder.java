/*
 * Lazily builds one shared OkHttpClient on the first getClient call and returns that same instance
 * afterwards. Its connect, read and write timeouts are all set to ten minutes.
 */
package com.talrarel.pro.dservice;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static OkHttpClient client;
    /**
     * 10 * 60 * 1000 = 600,000 ms.
     */
    private static long TIMEOUT_MILLIS = 10 * 60 * 1000;
    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
            OkHttpClient.Builder newClient = client.newBuilder();
            newClient.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            newClient.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            newClient.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            client = newClient.build();
        }
        return client;
    }
}
