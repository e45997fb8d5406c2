// Stand-in for xUtils3's RequestParams: the address, the parameters in the order added, connect timeout and,
// for a download, the file to save to.
package org.xutils.http;

import org.xutils.common.util.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    final String uri;
    final List<KeyValue> params = new ArrayList<>();
    int connectTimeout = 15000;
    String saveFilePath;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public void addParameter(String name, Object value) {
        params.add(new KeyValue(name, value));
    }

    public List<KeyValue> getStringParams() {
        return params;
    }

    public String getUri() {
        return uri;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }
}
