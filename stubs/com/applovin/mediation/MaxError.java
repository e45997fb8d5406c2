// Stand-in for AppLovin MAX's MaxError: what a failed load reports (here always "no fill").
package com.applovin.mediation;

public class MaxError {
    private final String info;

    public MaxError(String info) {
        this.info = info;
    }

    public String getAdLoadFailureInfo() {
        return info;
    }

    /** No network was asked, so there is no waterfall. */
    public Object getWaterfall() {
        return null;
    }
}
