// Stand-in for xUtils3's x: x.http() sends the app's requests.
package org.xutils;

import org.xutils.http.HttpManager;

public final class x {

    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }
}
