// Stand-in for the Kochava install attribution (a() = its raw JSON): empty here.
package com.kochava.tracker.d;

import org.json.JSONObject;

public class b {
    public JSONObject a() {
        return new JSONObject();
    }
}
