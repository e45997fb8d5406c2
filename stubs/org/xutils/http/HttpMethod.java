// Stand-in for xUtils3's HttpMethod.
package org.xutils.http;

public enum HttpMethod {
    GET,
    POST
}
