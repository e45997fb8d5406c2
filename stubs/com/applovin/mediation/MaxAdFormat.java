// Stand-in for AppLovin MAX's MaxAdFormat (the ad view sizes the app asks for).
package com.applovin.mediation;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();
    public static final MaxAdFormat MREC = new MaxAdFormat();
}
